// Stand-in for RxHttp's cache settings under its shipped short name (h.e_2).
package h;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;

public final class e_2 {
    static Cache cache;
    static h.f.b.b cacheMode;
    static List<String> excludedKeys;

    private e_2() {
    }

    /** The response cache: its folder, its size in bytes and when it is read. */
    public static void h(File dir, long maxSize, h.f.b.b mode) {
        cache = new Cache(dir, maxSize);
        cacheMode = mode;
    }

    /** Parameters left out of cache keys. */
    public static void j(String... keys) {
        excludedKeys = Arrays.asList(keys);
    }
}
