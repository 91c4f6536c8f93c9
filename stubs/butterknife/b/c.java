// Stand-in for ButterKnife's view lookup helpers, under the short name the bindings call (butterknife.b.c).
package butterknife.b;

import android.view.View;

public final class c {
    private c() {
    }

    /** Finds a required view; a missing one is an error naming what it was for. */
    public static View b(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("The layout has no view " + source.getResources().getResourceEntryName(id) + " for " + who);
        }
        return view;
    }

    /** Finds a required view and casts it to the type the field has. */
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        View view = b(source, id, who);
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + source.getResources().getResourceEntryName(id) + " for " + who
                    + " is not a " + cls.getSimpleName(), e);
        }
    }
}
