// Stand-in for ButterKnife's bind (outside library, called under its shipped name).
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Creates the activity's generated <Activity>_ViewBinding(target, decorView), if it has one. */
    public static Unbinder bind(Activity target) {
        View source = target.getWindow().getDecorView();
        Class<?> cls;
        try {
            cls = Class.forName(target.getClass().getName() + "_ViewBinding", true, target.getClassLoader());
        } catch (ClassNotFoundException e) {
            return Unbinder.EMPTY;
        }
        try {
            return (Unbinder) cls.getConstructor(target.getClass(), View.class).newInstance(target, source);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("Cannot bind " + target.getClass().getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot bind " + target.getClass().getName(), e);
        }
    }
}
