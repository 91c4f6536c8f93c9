/*
 * Runs a music playback screen on top of the shared MusicPlayer singleton, which this activity
 * registers with as a listener for song changes, preparation and timer completion. initView wires
 * up the player first, then the controls, because every handler reads the lateinit player. A
 * scheduled pool posts to a main-looper Handler every 50 ms, and the Handler copies the playback
 * position into the seek bar and time label. isTouch is shared between the seek bar listener and
 * that Handler so that user drags are not overwritten. Two overlay panels, the playlist and the
 * sleep clock, are shown by buttons and closed by back or by tapping the cover.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.eualha.oshsau.hsuga.R
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quexin.pickmedialib.TimeUtils
import kotlinx.android.synthetic.main.activity_music.*
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.App
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.PlayMusicAdapter
import tai.mengzhu.circle.entity.MusiModel
import tai.mengzhu.circle.support.MusicPlayer
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * 音乐播放页面
 */
class MusicActivity : AdActivity(), MusicPlayer.Listener {
    companion object {
        fun start(context: Context) {
            context.startActivity<MusicActivity>()
        }
    }

    /**
     * Handler bound to the main looper, so its messages update views on the UI thread even though
     * the executor sends them from pool threads.
     */
    private val progressHandler: ProgressHandler = ProgressHandler()
    private lateinit var mMusicUtils: MusicPlayer
    /**
     * Guards startTimer and stopTimer; it is true only while the 50 ms progress task is scheduled.
     */
    private var isStartTimer = false
    private var executor: ScheduledThreadPoolExecutor? = null
    /**
     * True while the user holds the seek bar thumb, so periodic updates don't pull the thumb back
     * under the finger.
     */
    private var isTouch = false
    private lateinit var mAdapter: PlayMusicAdapter

    /**
     * 进度监听
     */
    @SuppressLint("HandlerLeak")
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Nothing changes while paused or dragging, so the last shown position stays put.
            if (mMusicUtils.isPlaying && !isTouch) {
                val currentPosition = mMusicUtils.playbackPosition
                tv_time_current.text = TimeUtils.formatTime(currentPosition)
                seeb_bar_music.progress = currentPosition
            }
        }
    }

    /**
     * Passed to the adapter as its empty view, so it appears when the playlist has no entries.
     */
    private fun createEmptyView(): TextView {
        return TextView(this).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            text = "暂无音乐"
            textSize = 20f
            setTextColor(Color.GRAY)
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun bindClickListeners() {
        refreshModeButton()

        // Cycles the player's play type and then redraws the icon from the new value.
        ibModel.setOnClickListener {
            mMusicUtils.togglePlayType()
            refreshModeButton()
        }

        ibClock.setOnClickListener {
            qcl_music_clock.visibility = View.VISIBLE
        }

        ibToggle.setOnClickListener {
            autoTogglePlay()
        }

        ibList.setOnClickListener {
            qll_music_list.visibility = View.VISIBLE
        }

        seeb_bar_music.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags update the label here; programmatic progress changes already set
                // the label in ProgressHandler.
                if (isTouch) {
                    tv_time_current.text = TimeUtils.formatTime(seeb_bar_music.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouch = false
                // Seeking happens once on release instead of on every drag step; the value is in
                // the same unit as the max set from the duration.
                mMusicUtils.seekTo(seeb_bar_music.progress)
            }
        })
        // Tapping the cover dismisses whichever overlay panel is open.
        iv_music.setOnClickListener {
            if (qll_music_list.isVisible) {
                qll_music_list.visibility = View.GONE
            }
            if (qcl_music_clock.isVisible) {
                qcl_music_clock.visibility = View.GONE
            }
        }
    }

    private fun setupClockSeekBar() {
        range_seek_bar_clock.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Values above 60 are split into hours and minutes, for example 135 gives 2 and
                // 15, so "2小时15分钟" is built; 120 gives minutes 0, so only "2小时" is built.
                if (leftValue > 60) {
                    val totalMinutes = leftValue.toInt()
                    val hours = totalMinutes / 60
                    val minutes = totalMinutes % 60
                    if (minutes == 0) {
                        range_seek_bar_clock.leftSeekBar.L("${hours}小时")
                    } else {
                        range_seek_bar_clock.leftSeekBar.L("${hours}小时${minutes}分钟")
                    }
                } else {
                    range_seek_bar_clock.leftSeekBar.L("${leftValue.toInt()}分钟")
                }
            }

            override fun b(view: RangeSeekBar?, isLeft: Boolean) {

            }

            // Converts leftSeekBar.s() to Int, dropping any fraction, and stores it as the
            // player's clock minute count.
            override fun c(view: RangeSeekBar?, isLeft: Boolean) {
                val availableMinutes =
                    range_seek_bar_clock.leftSeekBar.s().toInt()
                mMusicUtils.setClockMinute(availableMinutes)
            }
        })
        // Restores the thumb to the minute count already stored in the player.
        range_seek_bar_clock.setProgress(mMusicUtils.clockMinute.toFloat())

        //检测是否有定时任务 有就让它被选中
        if (mMusicUtils.isTimerRunning) {
            ibClockSwitch.setImageResource(R.mipmap.ic_music_clock_sel)
        }

        ibClockSwitch.setOnClickListener {
            // toggleClockTimer's Boolean result decides the icon, so the selected icon is shown
            // only when it returns true.
            if (mMusicUtils.toggleClockTimer()) {
                ibClockSwitch.setImageResource(R.mipmap.ic_music_clock_sel)
            } else {
                ibClockSwitch.setImageResource(R.mipmap.ic_music_clock_nor)
            }
        }
    }

    private fun setupMusicList() {
        tv_music_list_title.text = mMusicUtils.currentSong.title

        val data = mMusicUtils.playlist
        mAdapter = PlayMusicAdapter(data).apply {
            // Picking a row switches the player's index, starts that song, starts progress polling
            // and closes the list.
            setOnItemClickListener { _, _, pos ->
                mMusicUtils.setCurrentPosition(pos)
                mMusicUtils.playCurrent()
                startTimer()
                ibToggle.setImageResource(R.mipmap.ic_music_pause)
                bindModel(mMusicUtils.currentSong)
                qll_music_list.visibility = View.GONE
            }
            setEmptyView(createEmptyView())
        }
        recycler_music.layoutManager = LinearLayoutManager(this)
        (recycler_music.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_music.adapter = mAdapter
    }

    /**
     * Reads only the track duration on a background thread so that opening the asset and preparing
     * do not block the UI thread; the path is opened as an asset, relative to the app's assets.
     */
    private fun preMusic(path: String?) {
        thread {
            if (path.isNullOrEmpty()) {
                //没有音乐
                runOnUiThread {
                    tv_time_count.setText(R.string._00_00)
                    seeb_bar_music.max = 100
                }
                return@thread
            }
            val mediaPlayer = MediaPlayer()
            val afd = resources.assets.openFd(path)
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            // This player only reads the duration, so it is released once it has it.
            mediaPlayer.setOnPreparedListener {
                val duration = it.duration
                it.release()
                runOnUiThread {
                    tv_time_count.text = TimeUtils.formatTime(duration)
                    seeb_bar_music.max = duration
                }

            }
            mediaPlayer.prepare()
        }
    }

    /**
     * mMusicUtils must be assigned first, since bindModel, the clock setup and the list setup all
     * read it.
     */
    private fun initMusicUtils() {
        mMusicUtils = MusicPlayer.getInstance()
        mMusicUtils.setListener(this)
        val model = mMusicUtils.currentSong
        bindModel(model)
        preMusic(model?.path)

        // When returning to a song that is already playing, the pause icon and polling resume at
        // once.
        if (mMusicUtils.isPlaying) {
            ibToggle.setImageResource(R.mipmap.ic_music_pause)
            startTimer()
        }

        val radius = QMUIDisplayHelper.dp2px(this, 20)
        qcl_music_clock.radius = radius
        setupClockSeekBar()

        qll_music_list.radius = radius
        setupMusicList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_music
    }

    override fun initView() {
        // Back from the top bar stops playback before closing, unlike the system back press, which
        // first closes open panels.
        val backButton = topBar.addLeftBackImageButton()
        backButton.setColorFilter(Color.WHITE)
        backButton.setOnClickListener {
            mMusicUtils.stopPlayback()
            finish()
        }

        initMusicUtils()
        bindClickListeners()
    }

    override fun shouldShowAd(): Boolean {
        return false
    }

    /**
     * 自动播放和暂停 并 触发刷新
     */
    private fun autoTogglePlay() {
        // Pausing goes through stopPlayback; on the play branch the icon changes only if
        // playCurrent reports true.
        if (mMusicUtils.isPlaying) {
            ibToggle.setImageResource(R.mipmap.ic_music_play)
            mMusicUtils.stopPlayback()
        } else {
            if (mMusicUtils.playCurrent()) {
                ibToggle.setImageResource(R.mipmap.ic_music_pause)
            }
        }
    }

    /**
     * Called by the player when the sleep timer ends; both icons return to their idle state.
     */
    override fun onTimerFinished() {
        ibToggle.setImageResource(R.mipmap.ic_music_play)
        ibClockSwitch.setImageResource(R.mipmap.ic_music_clock_nor)
    }

    /**
     * 切换歌曲回调
     */
    override fun onSongChanged(model: MusiModel) {
        bindModel(model)
    }

    /**
     * Back closes the playlist first, then the clock panel, and only when neither is visible does
     * the page handle it.
     */
    override fun doOnBackPressed() {
        when {
            qll_music_list.isVisible -> qll_music_list.visibility = View.GONE
            qcl_music_clock.isVisible -> qcl_music_clock.visibility = View.GONE
            else -> super.doOnBackPressed()
        }
    }

    /**
     * With null the screen resets to placeholders and the seek bar is disabled with a max of 100;
     * with a song, the current drawable is kept as Glide's placeholder while the cover loads.
     */
    private fun bindModel(model: MusiModel?) {
        if (model == null) {
            tv_music_title.setText(R.string.app_name)
            tv_time_current.setText(R.string._00_00)
            tv_time_count.setText(R.string._00_00)
            seeb_bar_music.apply {
                isEnabled = false
                progress = 0
                max = 100
            }
            //如果当前播放器没有音乐则是默认图
            iv_music.setImageResource(R.mipmap.ic_tomato_clock_bg)
        } else {
            //更新图片
            Glide.with(App.getContext()).load(model.pic).placeholder(iv_music.drawable).into(iv_music)
            tv_music_title.text = model.name
            tv_time_current.setText(R.string._00_00)
            seeb_bar_music.progress = 0
        }

    }

    /**
     * Player callback for a newly prepared track; the seek bar max becomes the real duration, and
     * startTimer does nothing if polling is already running.
     */
    override fun onPrepared(mp: MediaPlayer) {
        val duration = mp.duration
        seeb_bar_music.max = duration
        tv_time_count.text = TimeUtils.formatTime(duration)
        seeb_bar_music.progress = 0
        startTimer()
    }

    /**
     * 开启进度更新线程
     */
    private fun startTimer() {
        if (!isStartTimer) {
            isStartTimer = true
            stopTimer(false)
            // stopTimer(false) is what builds the pool, since executor starts out null.
            // isStartTimer is set to true first so that stopTimer enters its branch; without that,
            // the executor!! call would find null. stopTimer clears it, so it is set again, and
            // onDestroy's stopTimer(true) shuts the pool down. The task posts every 50 ms, about 20
            // progress updates per second.
            isStartTimer = true
            executor!!.scheduleAtFixedRate(
                { progressHandler.sendEmptyMessage(0) },
                0, 50, TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * 停止进度更新线程
     * @param isFinish 为 true 时不再重建线程池
     */
    private fun stopTimer(isFinish: Boolean) {
        // Does nothing when polling isn't running, so repeated calls are harmless.
        if (isStartTimer) {
            isStartTimer = false
            try {
                if (executor != null) {
                    executor!!.shutdown()
                    executor = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even if shutdown throws, so a fresh two-thread pool is always ready for the
                // next startTimer unless the page is finishing.
                if (!isFinish) {
                    executor = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }

    /**
     * Stops playback, cancels polling without rebuilding the pool and drops the listener so the
     * singleton player holds no reference to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMusicUtils.stopPlayback()
        stopTimer(true)
        mMusicUtils.clearListener()
    }

    private fun refreshModeButton() {
        // Play types 1 to 4 each have their own icon; any other value leaves the current icon
        // unchanged.
        when(mMusicUtils.getPlayType()){
            1 -> ibModel.setImageResource(R.mipmap.ic_music_play_type1)
            2 -> ibModel.setImageResource(R.mipmap.ic_music_play_type2)
            3 -> ibModel.setImageResource(R.mipmap.ic_music_play_type3)
            4 -> ibModel.setImageResource(R.mipmap.ic_music_play_type4)
        }
    }
}
