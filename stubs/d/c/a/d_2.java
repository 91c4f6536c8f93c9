// Stand-in for XXPermissions' OnPermissionCallback under its shipped short name (d.c.a.d_2).
package d.c.a;

import java.util.List;

public interface d_2 {
    /** Some were refused; never is true when one may not be asked for again. */
    void a(List<String> permissions, boolean never);

    /** Some were granted; all is true when every one asked for was. */
    void b(List<String> permissions, boolean all);
}
