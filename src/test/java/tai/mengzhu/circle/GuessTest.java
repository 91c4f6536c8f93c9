/*
 * Plays the guess game from the launcher's guess button: each level's answer is read from the hint
 * dialog, then entered by tapping candidate characters. The tests cover winning all four levels, a
 * wrong answer, and the level song's play and pause control.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eualha.oshsau.hsuga.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.GuessSingerActivity;
import tai.mengzhu.circle.adapter.GuessChooseAdater;

public class GuessTest extends Screens {

    private static GuessSingerActivity openGame() {
        Activity main = launch();
        main.findViewById(R.id.guess).performClick();
        return next(main);
    }

    /** The song's name, as the hint dialog gives it away. */
    private static String hint(Activity screen) {
        screen.findViewById(R.id.hint).performClick();
        idle();
        // The hint dialog's song line starts with the three-character prefix 歌曲：, so substring(3)
        // on a line such as 歌曲：浮夸 leaves 浮夸.
        TextView song = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t -> t.toString().startsWith("歌曲："));
        tapInDialog("确定");
        return song.getText().toString().substring(3);
    }

    private static void tapChoice(Activity screen, String character) {
        text(screen.findViewById(R.id.list2), character).performClick();
        idle();
    }

    private static String shownDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the text only when the latest dialog is still showing and contains it, so a
        // single assertNotNull checks both.
        return dialog.isShowing() && text(dialog.getWindow().getDecorView(), text) != null ? text : null;
    }

    @Test
    public void everyLevelIsGuessedFromItsCandidatesUntilTheLast() {
        GuessSingerActivity screen = openGame();
        String[] labels = {"关卡一", "关卡二", "关卡三", "关卡四"};
        for (int level = 0; level < labels.length; level++) {
            assertEquals(labels[level], ((TextView) screen.findViewById(R.id.level)).getText().toString());
            String answer = hint(screen);
            // There is one slot for every character of the answer, and 20 candidates laid out in
            // five columns.
            assertEquals(answer.length(), ((RecyclerView) screen.findViewById(R.id.list1)).getAdapter().getItemCount());
            RecyclerView choices = screen.findViewById(R.id.list2);
            assertEquals(20, choices.getAdapter().getItemCount());
            assertEquals(5, ((GridLayoutManager) choices.getLayoutManager()).getSpanCount());
            // The 20 candidates are joined into one string, so each answer character's count there
            // can be compared with its count in the answer.
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < 20; i++) {
                shown.append(((GuessChooseAdater) choices.getAdapter()).getItem(i));
            }
            for (char c : answer.toCharArray()) {
                // No filler repeats a character of the answer.
                assertEquals(answer.chars().filter(x -> x == c).count(), shown.chars().filter(x -> x == c).count());
            }

            // Tapping the answer's characters in order fills every slot, which submits the answer.
            for (char c : answer.toCharArray()) {
                tapChoice(screen, String.valueOf(c));
            }
            // Every level but the last ends with the next-level dialog; after the last, the
            // completion dialog appears instead, and confirming it finishes the screen.
            if (level < labels.length - 1) {
                assertNotNull(shownDialog("回答正确,是否进入下一关？"));
                tapInDialog("确定");
            }
        }
        assertNotNull(shownDialog("恭喜您已通关"));
        tapInDialog("确定");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongAnswerShowsTheTipAndClearsTheSlots() {
        GuessSingerActivity screen = openGame();
        String answer = hint(screen);
        RecyclerView choices = screen.findViewById(R.id.list2);
        // Picks a candidate whose first character differs from the answer's; the rest of the
        // answer then follows correctly, so only the first slot is wrong.
        String wrong = find(choices, t -> t.length() > 0 && t.charAt(0) != answer.charAt(0)).getText().toString();
        tapChoice(screen, wrong);
        for (char c : answer.substring(1).toCharArray()) {
            tapChoice(screen, String.valueOf(c));
        }
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        RecyclerView slots = screen.findViewById(R.id.list1);
        // After the wrong answer the slots remain, one per character, but all are emptied, and the
        // level stays at the first.
        assertEquals(answer.length(), slots.getChildCount());
        for (int i = 0; i < slots.getChildCount(); i++) {
            assertEquals("", ((TextView) slots.getChildAt(i)).getText().toString());
        }
        assertEquals("关卡一", ((TextView) screen.findViewById(R.id.level)).getText().toString());
    }

    @Test
    public void theLevelSongPlaysAndPausesAndBackLeaves() {
        GuessSingerActivity screen = openGame();
        View play = screen.findViewById(R.id.ivbf);
        // The same button toggles: the first tap plays and shows yp_stop, the second pauses and
        // shows yp_start, and the third plays again.
        play.performClick();
        idle();
        assertEquals(R.mipmap.yp_stop, image(play));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        play.performClick();
        assertEquals(R.mipmap.yp_start, image(play));
        play.performClick();
        idle();
        // Each new play releases the player before it, paused or not.
        assertEquals(1, unreleased());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
