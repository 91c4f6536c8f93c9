/*
 * Keeps one shared MediaPlayer plus playback settings, restoring the playlist choice, folder, play
 * mode, timer length and track index from the "musicInfo" preferences and writing all but the
 * folder back when they change. The navigation methods only move currentPosition; playCurrent
 * loads that index from the assets, and the completion handler chains further tracks by play mode.
 * A countdown stops playback after clockMinute minutes, and one Listener is told of track changes,
 * preparation and timer expiry.
 */
package tai.mengzhu.circle.support;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.MusiModel;

/**
 * Singleton class to manage music playback and settings
 */
public class MusicPlayer {
    /**
     * Created lazily by getInstance and then kept in this static field.
     */
    private static MusicPlayer instance;
    
    private final MediaPlayer player;
    
    private List<MusiModel> playlist;
    /**
     * Selects the list in loadPlaylist: 0, 1 or 2; any other value keeps whatever list was loaded
     * before, which at first is the empty ArrayList from the constructor.
     */
    private int playlistType;
    private String folder;
    private int playType;
    private int clockMinute;
    /**
     * Index into playlist; it is not adjusted when the list changes, so it may point past the end,
     * and getCurrentSong then yields null.
     */
    private int currentPosition;
    
    private Listener listener;
    // Tracks whether the sleep timer is active.
    private boolean timerRunning;
    private CountDownTimer timer;
    
    private final PrefsStore prefs;
    
    public interface Listener {
        void onSongChanged(MusiModel song);
        void onTimerFinished();
        void onPrepared(MediaPlayer mediaPlayer);
    }
    
    
    private MusicPlayer() {
        
        
        player = new MediaPlayer();
        playlist = new ArrayList<>();
        playlistType = 0;
        folder = "nature";
        playType = 1;
        // 1=Sequential, 2=Random, 3=LoopOne, 4=Sequential Loop
        clockMinute = 1;
        
        timerRunning = false;
        prefs = new PrefsStore(App.getContext(), "musicInfo");
        // Persisted values override the defaults above. playlistType must be restored before loadPlaylist
        // runs, because it picks the list.
        playlistType = prefs.getInt("title", playlistType);
        folder = prefs.getString("folder", folder);
        playType = prefs.getInt("playType", playType);
        clockMinute = prefs.getInt("clockMinute", clockMinute);
        // Restore the persisted playback position.
        currentPosition = prefs.getInt("currentPosition", 0);
        loadPlaylist();
    }
    
    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }
    
    /**
     * Registered as the prepared listener in playCurrent, so playback starts here rather than in
     * playCurrent itself, and the listener hears of it only after start.
     */
    private void onPrepared(MediaPlayer mp) {
        player.start();
        if (listener != null) {
            listener.onPrepared(mp);
            
        }
    }
    
    /**
     * In mode 1, playNext wraps to 0 after the last track and index 0 is not played, so a 3-track
     * list ending at index 2 stops, yet the listener still gets the song at index 0. Mode 3
     * replays the same track and returns without notifying.
     */
    private void onCompletion(MediaPlayer mp) {
        switch (playType) {
            case 1:
                // Sequential
                playNext();
                if (currentPosition != 0) {
                    playCurrent();
                }
                break;
            
            case 2:
                // Random
                playRandom();
                playCurrent();
                break;
            case 3:
                playCurrent();
                return;
            
            case 4:
                // Sequential Loop
                playNext();
                playCurrent();
                break;
            
            default:
                return;
        }
        if (listener != null) {
            listener.onSongChanged(getCurrentSong());
        }
    }
    
    private void loadPlaylist() {
        switch (playlistType) {
            case 0:
                playlist = MusiModel.getdata();
                break;
            case 1:
                playlist = MusiModel.getqcdata();
                break;
            case 2:
                playlist = MusiModel.getjddata();
                break;
        }
    }
    
    /**
     * Cancels any earlier timer so that one countdown runs. The length is clockMinute minutes in
     * int milliseconds, for example 30 gives 1,800,000; the once-a-minute ticks do nothing.
     */
    private void startClockTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        
        
        timer = new CountDownTimer(clockMinute * 60 * 1000, 60000) {
            @Override
            public void onTick(long millisUntilFinished) { }
            
            @Override
            public void onFinish() {
                if (isPlaying()) {
                    stopPlayback();
                }
                timerRunning = false;
                if (listener != null) {
                    listener.onTimerFinished();
                }
            }
        };
        timer.start();
    }
    
    /**
     * Saved under the key "title", the same key the constructor reads. currentPosition is kept, so
     * it may exceed the new list's size.
     */
    public void setPlaylistType(int playlistType) {
        if (this.playlistType == playlistType) {
            return;
        }
        this.playlistType = playlistType;
        prefs.putInt("title", playlistType);
        // Reload the playlist only when the type actually changes.
        loadPlaylist();
    }
    
    public void togglePlayType() {
        playType++;
        if (playType == 5) {
            playType = 1;
        }
        prefs.putInt("playType", playType);
    }
    
    public int getClockMinute() {
        return clockMinute;
    }
    
    public MusiModel getCurrentSong() {
        // Return null for out-of-range indices.
        if (currentPosition >= 0 && currentPosition < this.playlist.size()) {
            return this.playlist.get(currentPosition);
        }
        return null;
    }
    
    /**
     * Returns a new list, so callers can reorder or trim it without changing the player's list;
     * the song objects themselves are shared.
     */
    public List<MusiModel> getPlaylist() {
        return new ArrayList<>(playlist);
    }
    
    public int getPlaybackPosition() {
        return player.getCurrentPosition();
    }
    
    public int getPlayType() {
        return playType;
    }
    
    public boolean isTimerRunning() {
        return timerRunning;
    }
    
    public boolean isPlaying() {
        return player.isPlaying();
    }
    
    /**
     * Returns false when no song exists at currentPosition or when any step throws; true means
     * prepare returned without error.
     */
    public boolean playCurrent() {
        try {
            // Stop any active playback before switching tracks.
            if (player.isPlaying()) {
                player.stop();
            }
            // Reset the player before loading new media.
            player.reset();
            MusiModel model = getCurrentSong();
            if (model == null) {
                return false;
            }
            // Open the selected asset and bind it to the player.
            AssetFileDescriptor afd = App.getContext().getResources().getAssets().openFd(model.path);
            
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.setOnPreparedListener(this::onPrepared);
            
            player.setOnCompletionListener(this::onCompletion);
            
            player.prepare();
            
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    
    /**
     * Exceptions, such as those from seeking in a state the player does not allow, are printed and
     * ignored.
     */
    public void seekTo(int msec) {
        try {
            player.seekTo(msec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void stopPlayback() {
        player.stop();
    }
    
    public void clearListener() {
        listener = null;
    }
    
    /**
     * A running countdown keeps its length; the new value applies the next time startClockTimer
     * builds a timer.
     */
    public void setClockMinute(int clockMinute) {
        if (this.clockMinute == clockMinute) {
            return;
        }
        this.clockMinute = clockMinute;
        prefs.putInt("clockMinute", clockMinute);
    }
    
    /**
     * Flips the timer flag and returns the new state: turning it on starts a fresh full-length
     * countdown, and turning it off cancels the current one.
     */
    public boolean toggleClockTimer() {
        timerRunning = !timerRunning;
        if (timerRunning) {
            startClockTimer();
        } else {
            timer.cancel();
            timer = null;
        }
        
        return timerRunning;
    }
    
    /**
     * Out-of-range indices and the current index are ignored without error; a valid index is
     * saved, but nothing is played.
     */
    public void setCurrentPosition(int currentPosition) {
        if (currentPosition == this.currentPosition) {
            return;
        }
        if (currentPosition >= 0 && currentPosition < playlist.size()) {
            this.currentPosition = currentPosition;
            prefs.putInt("currentPosition", currentPosition);
        }
    }
    
    /**
     * Only moves and persists the index; for example, a list of 4 at index 3 goes to 0. Callers
     * then call playCurrent to hear it.
     */
    public void playNext() {
        currentPosition++;
        if (currentPosition >= this.playlist.size()) {
            this.currentPosition = 0;
        }
        
        prefs.putInt("currentPosition", currentPosition);
    }
    
    public void playRandom() {
        Random random = new Random();
        // Needs at least two tracks, because nextInt rejects a bound of zero or less. A draw at or
        // above the current index is bumped by one, so every other track is equally likely and the
        // current track is never picked again.
        int next = random.nextInt(this.playlist.size() - 1);
        // Example with 4 tracks at index 1: nextInt(3) gives 0, 1 or 2, and the bump maps them to
        // 0, 2 or 3.
        if (next >= currentPosition) {
            next++;
        }
        this.currentPosition = next;
        if (currentPosition >= this.playlist.size()) {
            this.currentPosition = 0;
        }
        prefs.putInt("currentPosition", currentPosition);
    }
    
}
