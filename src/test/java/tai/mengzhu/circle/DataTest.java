/*
 * Checks the data layer under Robolectric: DatabaseCopier copies the bundled database only when no
 * copy exists, both Tab3 adapters render one row per DataModel, every song path the screens use
 * names an existing asset, and Data1Model keeps all its fields through a Parcel, null id and clock
 * included.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eualha.oshsau.hsuga.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.adapter.Tab3Adater;
import tai.mengzhu.circle.adapter.Tab3Adater1;
import tai.mengzhu.circle.entity.Data1Model;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.MusiModel;
import tai.mengzhu.circle.support.DatabaseCopier;
import tai.mengzhu.circle.support.SongListProvider;

public class DataTest extends Screens {

    @Test
    public void bundledDatabaseIsCopiedOnFirstUseThenOpened() throws IOException {
        // The app's data folder, as a device has it.
        File folder = new File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/databases");
        folder.getParentFile().mkdirs();
        // Removing any earlier copy makes the first openDatabase call the one that has to copy the
        // bundled file.
        new File(folder, "lyou.db").delete();

        SQLiteDatabase first = new DatabaseCopier().openDatabase();
        // The bundled file has user_version 1; a new empty database would have 0.
        assertEquals(1, first.getVersion());
        // Version 7 marks this copy: a second open that copied again would read 1, so reading 7
        // shows the existing file was reused.
        first.setVersion(7);
        first.close();

        SQLiteDatabase again = new DatabaseCopier().openDatabase();
        assertEquals(7, again.getVersion());
        again.close();
    }

    private static List<DataModel> rows(String... titles) {
        List<DataModel> rows = new ArrayList<>();
        for (String title : titles) {
            DataModel row = new DataModel();
            row.title = title;
            // rows.size() is read before the add, so the first title gets 0.png and the third gets
            // 2.png.
            row.type = "http://localhost:1/" + rows.size() + ".png";
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void listsGivenToTheAdaptersShowARowPerItem() {
        for (BaseQuickAdapter<DataModel, ?> adapter : Arrays.<BaseQuickAdapter<DataModel, ?>>asList(new Tab3Adater(), new Tab3Adater1())) {
            RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
            list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
            list.setAdapter(adapter);
            adapter.setNewInstance(rows("浮夸", "默", "送别"));
            // A fixed 320 by 480 measure and layout make the RecyclerView bind its rows now;
            // without them it would have no children to count.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 480);
            assertEquals(3, list.getChildCount());
            assertNotNull(text(list.getChildAt(2), "送别"));
            assertNotNull(list.getChildAt(2).findViewById(R.id.iv));
        }
    }

    @Test
    public void everySongThatTheScreensPlayHasItsAudio() throws IOException {
        List<String> paths = new ArrayList<>();
        for (List<MusiModel> list : Arrays.asList(MusiModel.getdata(), MusiModel.getqcdata(), MusiModel.getjddata())) {
            list.forEach(song -> paths.add(song.path));
        }
        for (List<Data1Model> list : Arrays.asList(SongListProvider.getPlaylist1(), SongListProvider.getPlaylist2(),
                SongListProvider.getPlaylist3(), SongListProvider.getPlaylist4(), SongListProvider.getPlaylist5(),
                SongListProvider.getPlaylist6(), SongListProvider.getPlaylist7(), SongListProvider.getPlaylist8(),
                SongListProvider.getPlaylist9(), SongListProvider.getPlaylist10(), SongListProvider.getPlaylist11())) {
            // Each of the eleven playlists holds four songs, and a song's audio is found under
            // music/ by its getMiaoshu value plus .mp3.
            assertEquals(4, list.size());
            list.forEach(song -> paths.add("music/" + song.getMiaoshu() + ".mp3"));
        }
        // 44 is the eleven playlists times four; the other 23 come from the three MusiModel lists
        // together.
        assertEquals(23 + 44, paths.size());
        for (String path : paths) {
            // openFd throws when the asset is absent, which fails the test.
            RuntimeEnvironment.getApplication().getAssets().openFd(path).close();
        }
    }

    private static Data1Model throughParcel(Data1Model model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed because writing leaves the position at the end, where
        // createFromParcel would find nothing to read.
        parcel.setDataPosition(0);
        Data1Model copy = Data1Model.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void data1ModelSurvivesAParcelWithAndWithoutIdAndClock() {
        Data1Model full = new Data1Model("cover.png", "讲不出再见", "谭咏麟", "text", 42).setType("song");
        full.setId(9L);
        Data1Model copy = throughParcel(full);
        assertEquals(Long.valueOf(9), copy.getId());
        assertEquals(Integer.valueOf(42), copy.getClock());
        assertEquals(Arrays.asList("cover.png", "讲不出再见", "谭咏麟", "text", "song"),
                Arrays.asList(copy.getImage(), copy.getMiaoshu(), copy.getTitle(), copy.getContent(), copy.getType()));

        // In the three-argument constructor the title comes last: getMiaoshu returns its third
        // argument, and id and clock stay null, which the parcel has to carry as null rather than
        // as numbers.
        Data1Model bare = throughParcel(new Data1Model("text", "谭咏麟", "讲不出再见"));
        assertNull(bare.getId());
        assertNull(bare.getClock());
        assertEquals("讲不出再见", bare.getMiaoshu());
    }
}
