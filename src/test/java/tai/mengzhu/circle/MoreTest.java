/*
 * For each category button on the launcher, checks the song list it opens, that tapping a row
 * plays that row's song in the shared MusicPlayer and opens MusicActivity, and that the top bar's
 * back closes the list.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.eualha.oshsau.hsuga.R;

import org.junit.Test;

import java.util.List;

import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.activty.MusicActivity;
import tai.mengzhu.circle.entity.MusiModel;
import tai.mengzhu.circle.support.MusicPlayer;

public class MoreTest extends Screens {

    @Test
    public void eachCategoryListsItsSongsAndATapPlaysThatSong() {
        Activity main = launch();
        // Each entry pairs a launcher button id with the expected top bar title and the MusiModel
        // list that its screen shows.
        Object[][] categories = {{R.id.classic, "经典", MusiModel.getjddata()}, {R.id.youth, "青春", MusiModel.getqcdata()}};
        for (Object[] category : categories) {
            @SuppressWarnings("unchecked")
            List<MusiModel> songs = (List<MusiModel>) category[2];
            main.findViewById((Integer) category[0]).performClick();
            MoreActivity list = next(main);
            assertNotNull(text(list.findViewById(R.id.topbar), (String) category[1]));

            RecyclerView rows = list.findViewById(R.id.rv);
            assertEquals(songs.size(), rows.getAdapter().getItemCount());
            MusiModel song = songs.get(1);
            android.view.View row = rows.findViewHolderForAdapterPosition(1).itemView;
            assertNotNull(text(row, song.title));
            assertNotNull(text(row, "歌手：" + song.name));
            assertNotNull(text(row, "发薪日期：" + song.time));

            // Tapping row 1 makes its song the player's current one, and the player screen's title
            // shows the singer's name rather than the song title.
            tapRow(rows, 1);
            MusicActivity player = next(list);
            assertEquals(song.path, MusicPlayer.getInstance().getCurrentSong().path);
            assertNotNull(text(player.findViewById(R.id.tv_music_title), song.name));

            // Back finishes only the list, leaving the launcher for the next category.
            list.findViewById(R.id.qmui_topbar_item_left_back).performClick();
            assertTrue(list.isFinishing());
        }
    }
}
