// Stand-in for ButterKnife's @BindView (outside library, called under its shipped name).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that the screen's _ViewBinding fills. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    /** The id of the view to bind. */
    int value();
}
