/*
 * Lists MusiModel entries in the item_play_music layout, showing each as a numbered title.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eualha.oshsau.hsuga.R;

import java.util.List;

import tai.mengzhu.circle.entity.MusiModel;

public class PlayMusicAdapter extends BaseCheckPositionAdapter<MusiModel, BaseViewHolder> {

    public PlayMusicAdapter(List<MusiModel> data) {
        super(R.layout.item_play_music,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusiModel item) {
        // Evaluated left to right, so position plus one is added as a number first: the item at
        // position 0 titled X shows "1.X".
        helper.setText(R.id.tv_item,getItemPosition(item)+1+"."+item.title);
    }
}
