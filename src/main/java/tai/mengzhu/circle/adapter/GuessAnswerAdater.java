/*
 * Binds a list of strings to rows of the item_answer layout, writing each string as the text of
 * that row's tv view.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eualha.oshsau.hsuga.R;

import java.util.List;

public class GuessAnswerAdater extends BaseQuickAdapter<String, BaseViewHolder> {

    public GuessAnswerAdater(List<String> data) {
        super(R.layout.item_answer, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
