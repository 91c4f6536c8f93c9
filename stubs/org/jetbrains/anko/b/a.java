// Stand-in for Anko's activity starter under its shipped short name (anko.b.a.c).
package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import f.m;

public final class a {
    private a() {
    }

    /** Starts the activity with each pair as a string extra. */
    public static void c(Context context, Class<? extends Activity> activity, m<?, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (m<?, ?> param : params) {
            intent.putExtra((String) param.a, (String) param.b);
        }
        context.startActivity(intent);
    }
}
