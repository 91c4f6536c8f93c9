/*
 * Runs a guess-the-song quiz in which a randomly chosen playlist supplies one level per entry.
 * Each level's answer is that entry's getMiaoshu text, and the same text names the mp3 asset
 * played as the clue. Tapping characters in the list2 grid fills the list1 slots left to right,
 * and once every slot is full the joined slots are compared with the answer. A correct answer
 * offers the next level until the last entry, while a wrong one clears the slots. answer,
 * answerChars and filledCount are shared by showLevel, resetAnswerSlots, setupChoices and the
 * click handler, and the single MediaPlayer field is swapped by playSong and paused or released by
 * the lifecycle callbacks.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eualha.oshsau.hsuga.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.support.NumberUtils;
import tai.mengzhu.circle.support.SongListProvider;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.GuessAnswerAdater;
import tai.mengzhu.circle.adapter.GuessChooseAdater;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.Data1Model;

public class GuessSingerActivity extends AdActivity {

    /**
     * Answer slots; resetAnswerSlots gives its grid one column per answer character.
     */
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.level)
    TextView level;
    /**
     * Used only as a view to post the wrong-answer handling onto the UI message queue.
     */
    @BindView(R.id.img)
    ImageView img;
    /**
     * Play/pause button; togglePlay, the player callbacks and onPause switch its icon between
     * yp_start and yp_stop.
     */
    @BindView(R.id.ivbf)
    ImageView ivbf;



    /**
     * Expected text for the current level, copied from currentSong.getMiaoshu() in showLevel; its
     * length sets how many slots exist.
     */
    private String answer;

    private List<Data1Model> songs;
    private Data1Model currentSong;
    /**
     * Position saved in onPause when a playing track is interrupted and sought back to in
     * onResume; starts at 0.
     */
    private int playPosition = 0;
    /**
     * Replaced by a fresh instance on every playSong call, so other code must read the field
     * instead of holding a reference.
     */
    private MediaPlayer player = new MediaPlayer();
    private GuessAnswerAdater answerAdapter;
    private GuessChooseAdater chooseAdapter;
    /**
     * One entry per answer character, with an empty string marking an unfilled slot.
     */
    private List<String> answerChars;
    /**
     * Index of the next slot to fill; it runs from 0 up to answer.length() and is set back to 0 as
     * soon as the last slot is filled.
     */
    private int filledCount = 0;
    /**
     * Zero-based index into songs for the current level; the level label shows it plus one.
     */
    private int levelIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess_singer;
    }

    /**
     * Starts this screen, passing data as the "title" extra.
     */
    public static void launch(Context context, String data) {
        final Intent intent = new Intent(context, GuessSingerActivity.class);
        intent.putExtra("title", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ViewGroup bannerView2 = findViewById(R.id.bannerView2);

        showBannerAd(bannerView, bannerView2);

        setupLists();
        setupListeners();
    }

    // RecyclerView 的 Adapter 和 LayoutManager 配置
    private void setupLists() {
        // Created empty; showLevel fills both adapters once a song has been chosen.
        answerAdapter = new GuessAnswerAdater(null);
        list1.setAdapter(answerAdapter);

        chooseAdapter = new GuessChooseAdater(null);
        list2.setLayoutManager(new GridLayoutManager(context, 5));
        // 添加网格间距
        list2.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 24)));
        list2.setAdapter(chooseAdapter);

        // Must come after both adapters are created, because it reaches showLevel, which feeds
        // them.
        pickRandomSongs();
    }

    // 设置各个控件事件监听
    private void setupListeners() {
        // The play button is wired by hand, while back and hint are routed through the @OnClick
        // binding.
        ivbf.setOnClickListener(this::togglePlay);
    }


    @OnClick({R.id.back, R.id.hint})
    public void onClick(View v) {
        // The hint dialog's message shows getMiaoshu, the same text stored in answer, so it
        // reveals the current answer.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.hint:
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
                builder.setTitle("歌手：" + currentSong.getTitle())
                        .setMessage("歌曲：" + currentSong.getMiaoshu())
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    // 播放/暂停音乐
    private void togglePlay(View v) {
        // When not playing, playSong builds a new player and loads the track from its start
        // instead of resuming the paused one; the stop icon is set before preparation finishes.
        if (player.isPlaying()) {
            ivbf.setImageResource(R.mipmap.yp_start);
            player.pause();
        } else {
            playSong(currentSong.getMiaoshu());
            ivbf.setImageResource(R.mipmap.yp_stop);
        }
    }

    // 点击备选项事件
    private void onChooseItemClick(StringBuffer sb, BaseQuickAdapter adapter, View view, int position) {
        // Tapped choices are not removed, so the same character can be placed in several slots.
        String picked = chooseAdapter.getItem(position);
        // Slots fill strictly left to right, with filledCount as the slot index.
        answerChars.set(filledCount, picked);  // 填充到答案区
        filledCount++;
        answerAdapter.setNewInstance(answerChars);
        answerAdapter.notifyDataSetChanged();

        // For example, with a three-character answer this check passes on the third tap, and the
        // three slots are joined in sb and compared with answer as a whole.
        if (filledCount == answer.length()) {
            for (String str : answerChars) {
                sb.append(str);
            }
            if (sb.toString().equals(answer)) {
                onAnswerCorrect();  // 答案正确
            } else {
                // Deferred through img.post so the error tip and the slot reset run after this
                // click callback returns.
                img.post(new Runnable() {
                    @Override
                    public void run() {
                        showErrorTip(list1, "回答错误");
                        resetAnswerSlots();  // 答案错误
                    }
                });
            }
            // Cleared synchronously, before the posted reset runs, so the next round starts at
            // slot 0 with an empty buffer; sb persists across taps through the listener's closure.
            filledCount = 0;
            sb.delete(0, sb.length());

        }
    }

    // 准备音频资源
    private void loadAudio(String name) {
        try {
            // reset returns the player to its idle state so setDataSource can be called again.
            player.reset();
            // Tracks are looked up as music/<name>.mp3 in assets, so the answer text must match an
            // asset file name exactly.
            AssetFileDescriptor afd = App.getContext().getAssets().openFd("music/" + name + ".mp3");
            // An asset is handed over as a byte range of the packaged file, hence the start offset
            // and length; the descriptor may be closed once setDataSource returns.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare blocks until the player is ready, which is why playSong runs this method on
            // a worker thread; it then triggers the OnPreparedListener.
            player.prepare();
        } catch (Exception e) {
            // Failures are only logged.
            e.printStackTrace();
        }
    }

    // 显示当前关卡
    private void showLevel() {
        level.setText("关卡" + NumberUtils.toChinese(levelIndex + 1));
        // Must precede resetAnswerSlots and setupChoices, which both read answer.
        answer = currentSong.getMiaoshu();
        resetAnswerSlots();
        setupChoices();     // 加载备选字
    }

    // 随机选择一个歌单作为题目列表
    private void pickRandomSongs() {
        Random random = new Random();
        // Values 0 to 10 each pick one playlist.
        switch (random.nextInt(11)) {
            case 0:
                songs = SongListProvider.getPlaylist1();
                break;
            case 1:
                songs = SongListProvider.getPlaylist4();
                break;
            case 2:
                songs = SongListProvider.getPlaylist5();
                break;
            case 3:
                songs = SongListProvider.getPlaylist6();
                break;
            case 4:
                songs = SongListProvider.getPlaylist7();
                break;
            case 5:
                songs = SongListProvider.getPlaylist8();
                break;
            case 6:
                songs = SongListProvider.getPlaylist9();
                break;
            case 7:
                songs = SongListProvider.getPlaylist10();
                break;
            case 8:
                songs = SongListProvider.getPlaylist11();
                break;
            case 9:
                songs = SongListProvider.getPlaylist2();
                break;
            case 10:
                songs = SongListProvider.getPlaylist3();
                break;
        }


        // pickRandomSongs runs once per screen and levelIndex starts at 0, so the first level is
        // entry 0.
        currentSong = songs.get(0);
        showLevel();  // 显示第一关
    }

    // 清空答案填充区
    private void resetAnswerSlots() {
        // Builds a new list rather than clearing the old one, and passes that new instance to the
        // adapter.
        answerChars = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            answerChars.add("");
        }

        // The column count equals the answer length, so all slots sit on one row; a four-character
        // answer gives four columns.
        list1.setLayoutManager(new GridLayoutManager(context, answer.length()));
        answerAdapter.setNewInstance(answerChars);
    }

    // 配置备选字
    private void setupChoices() {
        List<String> words = new ArrayList<>();      // 备选字最终列表
        List<String> fillers = new ArrayList<>();      // 常用字候选池
        // Splitting on the empty pattern yields one string per char, and the isEmpty check below
        // drops any empty piece.
        String[] letters = answer.trim().split("");

        // 将正确答案也放入备选项
        for (String c : letters) {
            if (!TextUtils.isEmpty(c)) {
                words.add(c);
            }
        }


        // Filler pool with one entry per line of the newline-separated literal.
        String[] pool = "\u7684\n\u4e00\n\u662f\n\u5728\n\u4e0d\n\u4e86\n\u6709\n\u548c\n\u4eba\n\u8fd9\n\u4e2d\n\u5927\n\u4e3a\n\u4e0a\n\u4e2a\n\u56fd\n\u6211\n\u4ee5\n\u8981\n\u4ed6\n\u65f6\n\u6765\n\u7528\n\u4eec\n\u751f\n\u5230\n\u4f5c\n\u5730\n\u4e8e\n\u51fa\n\u5c31\n\u5206\n\u5bf9\n\u6210\n\u4f1a\n\u53ef\n\u4e3b\n\u53d1\n\u5e74\n\u52a8\n\u540c\n\u5de5\n\u4e5f\n\u80fd\n\u4e0b\n\u8fc7\n\u5b50\n\u8bf4\n\u4ea7\n\u79cd\n\u9762\n\u800c\n\u65b9\n\u540e\n\u591a\n\u5b9a\n\u884c\n\u5b66\n\u6cd5\n\u6240\n\u6c11\n\u5f97\n\u7ecf\n\u5341\n\u4e09\n\u4e4b\n\u8fdb\n\u7740\n\u7b49\n\u90e8\n\u5ea6\n\u5bb6\n\u7535\n\u529b\n\u91cc\n\u5982\n\u6c34\n\u5316\n\u9ad8\n\u81ea\n\u4e8c\n\u7406\n\u8d77\n\u5c0f\n\u7269\n\u73b0\n\u5b9e\n\u52a0\n\u91cf\n\u90fd\n\u4e24\n\u4f53\n\u5236\n\u673a\n\u5f53\n\u4f7f\n\u70b9\n\u4ece\n\u4e1a\n\u672c\n\u53bb\n\u628a\n\u6027\n\u597d\n\u5e94\n\u5f00\n\u5b83\n\u5408\n\u8fd8\n\u56e0\n\u7531\n\u5176\n\u4e9b\n\u7136\n\u524d\n\u5916\n\u5929\n\u653f\n\u56db\n\u65e5\n\u90a3\n\u793e\n\u4e49\n\u4e8b\n\u5e73\n\u5f62\n\u76f8\n\u5168\n\u8868\n\u95f4\n\u6837\n\u4e0e\n\u5173\n\u5404\n\u91cd\n\u65b0\n\u7ebf\n\u5185\n\u6570\n\u6b63\n\u5fc3\n\u53cd\n\u4f60\n\u660e\n\u770b\n\u539f\n\u53c8\n\u4e48\n\u5229\n\u6bd4\n\u6216\n\u4f46\n\u8d28\n\u6c14\n\u7b2c\n\u5411\n\u9053\n\u547d\n\u6b64\n\u53d8\n\u6761\n\u53ea\n\u6ca1\n\u7ed3\n\u89e3\n\u95ee\n\u610f\n\u5efa\n\u6708\n\u516c\n\u65e0\n\u7cfb\n\u519b\n\u5f88\n\u60c5\n\u8005\n\u6700\n\u7acb\n\u4ee3\n\u60f3\n\u5df2\n\u901a\n\u5e76\n\u63d0\n\u76f4\n\u9898\n\u515a\n\u7a0b\n\u5c55\n\u4e94\n\u679c\n\u6599\n\u8c61\n\u5458\n\u9769\n\u4f4d\n\u5165\n\u5e38\n\u6587\n\u603b\n\u6b21\n\u54c1\n\u5f0f\n\u6d3b\n\u8bbe\n\u53ca\n\u7ba1\n\u7279\n\u4ef6\n\u957f\n\u6c42\n\u8001\n\u5934\n\u57fa\n\u8d44\n\u8fb9\n\u6d41\n\u8def\n\u7ea7\n\u5c11\n\u56fe\n\u5c71\n\u7edf\n\u63a5\n\u77e5\n\u8f83\n\u5c06\n\u7ec4\n\u89c1\n\u8ba1\n\u522b\n\u5979\n\u624b\n\u89d2\n\u671f\n\u6839\n\u8bba\n\u8fd0\n\u519c\n\u6307\n\u51e0\n\u4e5d\n\u533a\n\u5f3a\n\u653e\n\u51b3\n\u897f\n\u88ab\n\u5e72\n\u505a\n\u5fc5\n\u6218\n\u5148\n\u56de\n\u5219\n\u4efb\n\u53d6\n\u636e\n\u5904\n\u961f\n\u5357\n\u7ed9\n\u8272\n\u5149\n\u95e8\n\u5373\n\u4fdd\n\u6cbb\n\u5317\n\u9020\n\u767e\n\u89c4\n\u70ed\n\u9886\n\u4e03\n\u6d77\n\u53e3\n\u4e1c\n\u5bfc\n\u5668\n\u538b\n\u5fd7\n\u4e16\n\u91d1\n\u589e\n\u4e89\n\u6d4e\n\u9636\n\u6cb9\n\u601d\n\u672f\n\u6781\n\u4ea4\n\u53d7\n\u8054\n\u4ec0\n\u8ba4\n\u516d\n\u5171\n\u6743\n\u6536\n\u8bc1\n\u6539\n\u6e05\n\u5df1\n\u7f8e\n\u518d\n\u91c7\n\u8f6c\n\u66f4\n\u5355\n\u98ce\n\u5207\n\u6253\n\u767d\n\u6559\n\u901f\n\u82b1\n\u5e26\n\u5b89\n\u573a\n\u8eab\n\u8f66\n\u4f8b\n\u771f\n\u52a1\n\u5177\n\u4e07\n\u6bcf\n\u76ee\n\u81f3\n\u8fbe\n\u8d70\n\u79ef\n\u793a\n\u8bae\n\u58f0\n\u62a5\n\u6597\n\u5b8c\n\u7c7b\n\u516b\n\u79bb\n\u534e\n\u540d\n\u786e\n\u624d\n\u79d1\n\u5f20\n\u4fe1\n\u9a6c\n\u8282\n\u8bdd\n\u7c73\n\u6574\n\u7a7a\n\u5143\n\u51b5\n\u4eca\n\u96c6\n\u6e29\n\u4f20\n\u571f\n\u8bb8\n\u6b65\n\u7fa4\n\u5e7f\n\u77f3\n\u8bb0\n\u9700\n\u6bb5\n\u7814\n\u754c\n\u62c9\n\u6797\n\u5f8b\n\u53eb\n\u4e14\n\u7a76\n\u89c2\n\u8d8a\n\u7ec7\n\u88c5\n\u5f71\n\u7b97\n\u4f4e\n\u6301\n\u97f3\n\u4f17\n\u4e66\n\u5e03\n\u590d\n\u5bb9\n\u513f\n\u987b\n\u9645\n\u5546\n\u975e\n\u9a8c\n\u8fde\n\u65ad\n\u6df1\n\u96be\n\u8fd1\n\u77ff\n\u5343\n\u5468\n\u59d4\n\u7d20\n\u6280\n\u5907\n\u534a\n\u529e\n\u9752\n\u7701\n\u5217\n\u4e60\n\u54cd\n\u7ea6\n\u652f\n\u822c\n\u53f2\n\u611f\n\u52b3\n\u4fbf\n\u56e2\n\u5f80\n\u9178\n\u5386\n\u5e02\n\u514b\n\u4f55\n\u9664\n\u6d88\n\u6784\n\u5e9c\n\u79f0\n\u592a\n\u51c6\n\u7cbe\n\u503c\n\u53f7\n\u7387\n\u65cf\n\u7ef4\n\u5212\n\u9009\n\u6807\n\u5199\n\u5b58\n\u5019\n\u6bdb\n\u4eb2\n\u5feb\n\u6548\n\u65af\n\u9662\n\u67e5\n\u6c5f\n\u578b\n\u773c\n\u738b\n\u6309\n\u683c\n\u517b\n\u6613\n\u7f6e\n\u6d3e\n\u5c42\n\u7247\n\u59cb\n\u5374\n\u4e13\n\u72b6\n\u80b2\n\u5382\n\u4eac\n\u8bc6\n\u9002\n\u5c5e\n\u5706\n\u5305\n\u706b\n\u4f4f\n\u8c03\n\u6ee1\n\u53bf\n\u5c40\n\u7167\n\u53c2\n\u7ea2\n\u7ec6\n\u5f15\n\u542c\n\u8be5\n\u51af\n\u4ef7\n\u4e25\n\u9f99\n\u98de".split("\n");
        for (String s : pool) {
            fillers.add(s);
        }

        Collections.shuffle(fillers); // 随机打乱
        for (String w : fillers) {
            // 排除与答案相同的字
            if (!answer.contains(w)) {
                words.add(w);
            }

            // Stops once the list holds 20 entries in total; for example, a three-character answer
            // gets 17 fillers.
            if (words.size() == 20) {
                break;
            }
        }

        // Shuffled again so the answer characters are not grouped at the front.
        Collections.shuffle(words); // 随机打乱
        // A fresh buffer for each level, captured by the new click listener, which replaces the
        // previous level's listener.
        StringBuffer sb = new StringBuffer();
        chooseAdapter.setNewInstance(words);
        chooseAdapter.setOnItemClickListener((adapter, view, position) -> onChooseItemClick(sb, adapter, view, position));
    }

    // 进入下一关
    private void nextLevel() {
        // The pre-increment moves to the next entry; onAnswerCorrect calls this only while
        // levelIndex < songs.size() - 1, so the index stays inside the list.
        currentSong = songs.get(++levelIndex);
        showLevel();
    }

    // 播放音乐
    private void playSong(String name) {
        // The old player is stopped while it is playing, and released in every state before it
        // is replaced.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        // Hidden again in onPrepared, or in the catch below.
        showLoading("");
        player = new MediaPlayer(); // 每次都重新创建一个完整的

        try {
            // loadAudio reads the player field, so the worker thread prepares this new instance
            // off the UI thread.
            new Thread(() -> {
                loadAudio(name);
            }).start();

            // When preparation finishes, playback starts and the loading indicator is hidden; when
            // the track completes, the icon returns to the play image so the next tap starts over.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    ivbf.setImageResource(R.mipmap.yp_stop);
                    hideLoading();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivbf.setImageResource(R.mipmap.yp_start);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }

    }

    // 所有题目做完，显示通关
    private void showFinishedDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setMessage("恭喜您已通关")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Cancel keeps the last level open with empty slots.
                        resetAnswerSlots();
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Confirm closes the screen.
                        finish();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // 回答正确，准备进入下一关
    private void onAnswerCorrect() {
        // Last valid index; with 10 songs, levels 0 to 8 offer the next level and level 9 shows
        // the finished dialog.
        int count = songs.size() - 1;
        if (levelIndex < count) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setMessage("回答正确,是否进入下一关？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Cancel stays on the same level with cleared slots, so the answer can
                            // be entered again.
                            resetAnswerSlots();
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // nextLevel rebuilds the slots and choices for the new song, and the
                            // player is then stopped so the previous clue does not keep playing.
                            nextLevel();

                            player.stop();
                            ivbf.setImageResource(R.mipmap.yp_start);
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            showFinishedDialog();
        }
    }


    @Override
    protected void onPause() {
        // Only a playing track saves its position; a paused one keeps the earlier playPosition.
        if (player.isPlaying()) {
            playPosition = player.getCurrentPosition();
            ivbf.setImageResource(R.mipmap.yp_start);
            player.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks back to the saved position without starting playback; the next tap on ivbf goes
        // through playSong.
        player.seekTo(playPosition);
    }
}
