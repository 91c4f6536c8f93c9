// Stand-in for Glide's entry point under its shipped short name (glide.b); it is Glide.
package com.bumptech.glide;

import android.content.Context;

public final class b {
    private b() {
    }

    /** Glide.with. */
    public static RequestManager u(Context context) {
        return Glide.with(context);
    }
}
