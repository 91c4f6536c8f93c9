/*
 * LitePal entity that pairs a mipmap resource id with a display name. getlist builds a new list of
 * 14 fixed entries each time it is called, always in the same order from ic1 to ic14. Tab2Adater
 * reads this list but leaves out index 0.
 */
package tai.mengzhu.circle.entity;

import com.eualha.oshsau.hsuga.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class Qupmodel extends LitePalSupport {
    /**
     * An R.mipmap id, not a file path; Tab2Adater passes it straight to setImageResource.
     */
    public int picid;
    public String name;

    public Qupmodel(int picid, String name) {
        this.picid = picid;
        this.name = name;
    }
    /**
     * Builds the list again on each call, so two calls return separate lists with equal contents,
     * and editing one leaves the other unchanged.
     */
    public static List<Qupmodel> getlist(){
        List<Qupmodel> list = new ArrayList<>();
        list.add(new Qupmodel(R.mipmap.ic1,"春天里"));
        list.add(new Qupmodel(R.mipmap.ic2,"大海"));
        list.add(new Qupmodel(R.mipmap.ic3,"当你孤单你会想起谁"));
        list.add(new Qupmodel(R.mipmap.ic4,"丁香花"));
        list.add(new Qupmodel(R.mipmap.ic5,"军中绿花"));
        list.add(new Qupmodel(R.mipmap.ic6,"老男孩"));
        list.add(new Qupmodel(R.mipmap.ic7,"凉凉"));
        list.add(new Qupmodel(R.mipmap.ic8,"男人哭吧不是罪"));
        list.add(new Qupmodel(R.mipmap.ic9,"热带雨林"));
        list.add(new Qupmodel(R.mipmap.ic10,"天使的翅膀"));
        list.add(new Qupmodel(R.mipmap.ic11,"童话"));
        list.add(new Qupmodel(R.mipmap.ic12,"想太多"));
        list.add(new Qupmodel(R.mipmap.ic13,"小情歌"));
        list.add(new Qupmodel(R.mipmap.ic14,"小幸运"));
        return list;
    }
}
