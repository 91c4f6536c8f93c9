// Stand-in for Anko's activity starter under its shipped short name (anko.b.a.c).
package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class a {
    private a() {
    }

    /** Starts the activity with each pair as a string extra. */
    public static void c(Context context, Class<? extends Activity> activity, Pair<?, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<?, ?> param : params) {
            intent.putExtra((String) param.getFirst(), (String) param.getSecond());
        }
        context.startActivity(intent);
    }
}
