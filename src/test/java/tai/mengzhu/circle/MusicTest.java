/*
 * Exercises MusicActivity and the shared MusicPlayer: playing, seeking, the song list, play modes
 * at a song's end, the sleep timer, shutdown of progress updates when the screen closes, and
 * settings that a new player reads back. Time moves only when the tests advance the main looper,
 * so reaching a song's end or the timer firing means idling for that long.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eualha.oshsau.hsuga.R;

import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import tai.mengzhu.circle.activty.MusicActivity;
import tai.mengzhu.circle.entity.MusiModel;
import tai.mengzhu.circle.support.MusicPlayer;

public class MusicTest extends Screens {

    private static MusicActivity openPlayer() {
        Activity main = launch();
        main.findViewById(R.id.player).performClick();
        return next(main);
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advancing the main looper's clock by the given time runs the callbacks due within it, such
     * as a song's completion or the sleep timer.
     */
    private static void play(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void playerShowsPlaysSeeksListsAndClosesPanelsFirst() {
        MusicActivity screen = openPlayer();
        List<MusiModel> songs = MusiModel.getdata();
        assertEquals(songs.get(0).name, shown(screen, R.id.tv_music_title));
        assertEquals("01:00", shown(screen, R.id.tv_time_count));
        // The player that read the duration is released; only the shared one is left.
        assertEquals(1, unreleased());

        screen.findViewById(R.id.ibToggle).performClick();
        idle();
        assertTrue(MusicPlayer.getInstance().isPlaying());
        assertEquals(R.mipmap.ic_music_pause, image(screen.findViewById(R.id.ibToggle)));

        SeekBar bar = screen.findViewById(R.id.seeb_bar_music);
        // The listener is taken from the shadow so that a drag can be replayed exactly: start
        // tracking, move, stop tracking.
        SeekBar.OnSeekBarChangeListener seeking = shadowOf(bar).getOnSeekBarChangeListener();
        seeking.onStartTrackingTouch(bar);
        // Progress is in milliseconds: 30 000 shows 00:30 while the thumb is held, and letting go
        // seeks the player there, so its position divided by 1000 is 30.
        bar.setProgress(30_000);
        assertEquals("00:30", shown(screen, R.id.tv_time_current));
        seeking.onStopTrackingTouch(bar);
        idle();
        assertEquals(30, MusicPlayer.getInstance().getPlaybackPosition() / 1000);

        screen.findViewById(R.id.ibToggle).performClick();
        assertFalse(MusicPlayer.getInstance().isPlaying());
        assertEquals(R.mipmap.ic_music_play, image(screen.findViewById(R.id.ibToggle)));

        screen.findViewById(R.id.ibList).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_music);
        idle();
        assertEquals(songs.size(), list.getAdapter().getItemCount());
        // Rows are numbered from 1, so position 2 reads 3. followed by the title.
        assertEquals("3." + songs.get(2).title, ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        tapRow(list, 2);
        assertEquals(songs.get(2).name, shown(screen, R.id.tv_music_title));
        assertEquals(songs.get(2).path, MusicPlayer.getInstance().getCurrentSong().path);
        assertTrue(MusicPlayer.getInstance().isPlaying());
        // Choosing a song also hides the list panel.
        assertEquals(View.GONE, screen.findViewById(R.id.qll_music_list).getVisibility());

        screen.findViewById(R.id.ibModel).performClick();
        assertEquals(2, MusicPlayer.getInstance().getPlayType());
        assertEquals(R.mipmap.ic_music_play_type2, image(screen.findViewById(R.id.ibModel)));

        // With the clock panel open, the first back only closes the panel; the second finishes the
        // screen.
        screen.findViewById(R.id.ibClock).performClick();
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.qcl_music_clock).getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Finds the current song by path in the playlist, giving -1 when it is not there.
     */
    private static int current() {
        MusicPlayer player = MusicPlayer.getInstance();
        List<MusiModel> songs = player.getPlaylist();
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).path.equals(player.getCurrentSong().path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Plays the song at position and advances a full song length, so the song ends and the current
     * play mode picks what comes next.
     */
    private static void playToTheEnd(int position) {
        MusicPlayer.getInstance().setCurrentPosition(position);
        assertTrue(MusicPlayer.getInstance().playCurrent());
        idle();
        play(Duration.ofMillis(SONG_MS));
    }

    @Test
    public void eachPlayModeAtTheEndOfASong() {
        MusicPlayer player = MusicPlayer.getInstance();
        int last = player.getPlaylist().size() - 1;

        // In mode 1 the next song follows, and after the last the position wraps to 0 but playback
        // stops.
        playToTheEnd(0);
        assertEquals(1, current());
        assertTrue(player.isPlaying());
        playToTheEnd(last);
        assertEquals(0, current());
        assertFalse(player.isPlaying());

        // In the second mode, shuffle, any other song comes next.
        player.togglePlayType();
        playToTheEnd(3);
        assertTrue(current() != 3);
        assertTrue(player.isPlaying());
        Set<Integer> picked = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            player.setCurrentPosition(0);
            player.playRandom();
            picked.add(current());
        }
        // Every other song, the last one too, can come next.
        assertEquals(last, picked.size());
        assertFalse(picked.contains(0));

        // The third mode repeats the same song; the fourth continues past the last song back to 0
        // still playing, and a fourth toggle returns to mode 1.
        player.togglePlayType();
        playToTheEnd(3);
        assertEquals(3, current());
        assertTrue(player.isPlaying());

        player.togglePlayType();
        playToTheEnd(last);
        assertEquals(0, current());
        assertTrue(player.isPlaying());

        player.togglePlayType();
        assertEquals(1, player.getPlayType());
    }

    @Test
    public void closingThePlayerStopsItsProgressUpdates() throws ReflectiveOperationException {
        ActivityController<MusicActivity> controller = Robolectric.buildActivity(MusicActivity.class).setup();
        controller.get().findViewById(R.id.ibToggle).performClick();
        idle();
        // executor is private, so reflection reads it; the screen must shut it down when it is
        // destroyed.
        Field field = MusicActivity.class.getDeclaredField("executor");
        field.setAccessible(true);
        ExecutorService updates = (ExecutorService) field.get(controller.get());
        controller.pause().stop().destroy();
        assertTrue(updates.isShutdown());
    }

    @Test
    public void aPositionOutsideTheListIsIgnored() {
        MusicPlayer player = MusicPlayer.getInstance();
        player.setCurrentPosition(2);
        // Both -1 and the playlist size lie outside the list, so position 2 is kept.
        player.setCurrentPosition(-1);
        player.setCurrentPosition(player.getPlaylist().size());
        assertEquals(2, current());
    }

    private static void touch(View view, int action, float x) {
        // Sends a touch at x, halfway down the view, with zero down and event times.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
    }

    private static String label(RangeSeekBar bar) throws ReflectiveOperationException {
        // The minute label lives in a private field of the left thumb, which reflection reads.
        Field label = bar.getLeftSeekBar().getClass().getDeclaredField("label");
        label.setAccessible(true);
        return (String) label.get(bar.getLeftSeekBar());
    }

    @Test
    public void sleepTimerLabelsItsMinutesAndStopsPlaybackWhenItRunsOut() throws ReflectiveOperationException {
        // The media is ten song lengths long, so the one-minute timer, rather than the song's end,
        // stops playback.
        media(10 * SONG_MS);
        MusicActivity screen = openPlayer();
        screen.findViewById(R.id.ibClock).performClick();
        idle();
        RangeSeekBar clock = screen.findViewById(R.id.range_seek_bar_clock);
        // Labels use minutes up to 60, so 60 reads 60分钟; above that they show hours and the
        // remaining minutes, leaving out zero minutes, so 90 gives 1小时30分钟 and 120 gives 2小时.
        assertEquals("1分钟", label(clock));
        clock.setProgress(90);
        assertEquals("1小时30分钟", label(clock));
        clock.setProgress(60);
        assertEquals("60分钟", label(clock));

        // A touch released at the right edge sets the maximum, 120 minutes, and one at the left
        // edge sets the minimum, 1; the player stores either value.
        touch(clock, MotionEvent.ACTION_DOWN, clock.getWidth());
        touch(clock, MotionEvent.ACTION_UP, clock.getWidth());
        assertEquals("2小时", label(clock));
        assertEquals(120, MusicPlayer.getInstance().getClockMinute());
        touch(clock, MotionEvent.ACTION_DOWN, 0);
        touch(clock, MotionEvent.ACTION_UP, 0);
        assertEquals(1, MusicPlayer.getInstance().getClockMinute());

        screen.findViewById(R.id.ibClockSwitch).performClick();
        assertEquals(R.mipmap.ic_music_clock_sel, image(screen.findViewById(R.id.ibClockSwitch)));
        screen.findViewById(R.id.ibToggle).performClick();
        idle();
        // One minute after play starts with the timer on, playback stops, and both the toggle icon
        // and the timer switch icon return to their off states.
        play(Duration.ofMinutes(1));
        assertFalse(MusicPlayer.getInstance().isPlaying());
        assertEquals(R.mipmap.ic_music_play, image(screen.findViewById(R.id.ibToggle)));
        assertEquals(R.mipmap.ic_music_clock_nor, image(screen.findViewById(R.id.ibClockSwitch)));
    }

    @Test
    public void aNewPlayerReadsTheSettingsBack() throws ReflectiveOperationException {
        MusicPlayer player = MusicPlayer.getInstance();
        player.togglePlayType();
        player.setClockMinute(30);
        player.setPlaylistType(2);
        player.setCurrentPosition(3);

        // After freshStart a new MusicPlayer must read back the play type, the timer minutes, and
        // the playlist with its position; playlist type 2 is the MusiModel.getjddata list.
        freshStart();
        MusicPlayer again = MusicPlayer.getInstance();
        assertTrue(again != player);
        assertEquals(2, again.getPlayType());
        assertEquals(30, again.getClockMinute());
        assertEquals(MusiModel.getjddata().get(3).path, again.getCurrentSong().path);
    }
}
