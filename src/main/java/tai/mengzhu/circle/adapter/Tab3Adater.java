/*
 * Shows DataModel items in the tab3_item1 layout, with the title as text and an image loaded by
 * Glide. No data is passed in, so items must be set later.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eualha.oshsau.hsuga.R;

import tai.mengzhu.circle.entity.DataModel;

public class Tab3Adater extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab3Adater() {
        super(R.layout.tab3_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.tv,item.title);
        // Uses the item's type field as the image source, not a separate picture field.
        Glide.with(getContext())
                .load(item.type)
                .into((ImageView) helper.getView(R.id.iv));
    }
}
