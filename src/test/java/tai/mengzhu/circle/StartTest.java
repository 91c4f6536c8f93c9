/*
 * Launches the app's launcher screen and checks three things: App.getContext() is the Robolectric
 * application, the grid shows 13 categories, and tapping each of four entries starts the expected
 * activity, with the "type" extra that the More screen needs.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eualha.oshsau.hsuga.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.GuessSingerActivity;
import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.activty.MusicActivity;

public class StartTest extends Screens {

    @Test
    public void launcherOpensEachScreenAndShowsTheCategoryGrid() {
        Activity main = launch();
        assertSame(RuntimeEnvironment.getApplication(), App.getContext());

        RecyclerView grid = main.findViewById(R.id.grid);
        assertEquals(13, grid.getAdapter().getItemCount());

        // Each row holds a view id, the activity class that its click must start, and the expected
        // int extra "type", or null where the extra is not checked.
        Object[][] entries = {
                {R.id.guess, GuessSingerActivity.class, null},
                {R.id.classic, MoreActivity.class, 2},
                {R.id.youth, MoreActivity.class, 1},
                {R.id.player, MusicActivity.class, null},
        };
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass reads
            // only the intent its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry[2] != null) {
                // The -1 default makes a missing extra fail the check instead of matching.
                assertEquals(entry[2], next.getIntExtra("type", -1));
            }
        }
    }
}
