/*
 * Shows Qupmodel entries as rows of the tab2_item layout, each with its name and its mipmap image.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eualha.oshsau.hsuga.R;

import tai.mengzhu.circle.entity.Qupmodel;

public class Tab2Adater extends BaseQuickAdapter<Qupmodel, BaseViewHolder> {

    public Tab2Adater() {
        // Skips the first entry of getlist, so 13 of the 14 entries are shown, starting with the
        // second one.
        super(R.layout.tab2_item, Qupmodel.getlist().subList(1,Qupmodel.getlist().size()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Qupmodel item) {
        helper.setText(R.id.tv,item.name);
        helper.setImageResource(R.id.iv,item.picid);
    }
}
