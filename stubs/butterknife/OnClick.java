// Stand-in for ButterKnife's @OnClick (outside library, called under its shipped name).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that the screen's _ViewBinding sets as a click listener. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    /** The ids of the views to listen to. */
    int[] value();
}
