/*
 * Shows MusiModel songs in the tab4_item1 layout, filling three text views and one image. No data
 * is passed in, so items must be set later.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eualha.oshsau.hsuga.R;

import tai.mengzhu.circle.entity.MusiModel;

public class Tab4Adater extends BaseQuickAdapter<MusiModel, BaseViewHolder> {

    public Tab4Adater() {
        super(R.layout.tab4_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusiModel item) {
        helper.setText(R.id.tv1,item.title);
        // The name and time fields are shown after fixed label prefixes, while the title is shown
        // as it is.
        helper.setText(R.id.tv2,"歌手："+item.name);
        helper.setText(R.id.tv3,"发薪日期："+item.time);

        // The pic field is a web image address, so Glide fetches it into the row's iv view.
        Glide.with(getContext())
                .load(item.pic)
                .into((ImageView) helper.getView(R.id.iv));
    }
}
