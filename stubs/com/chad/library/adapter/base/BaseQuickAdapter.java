// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (outside library, called under its shipped short names).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.d.d_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of layoutResId per item, filled by convert; while there are no items, the empty view
 * (if one is set) is the only row.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int EMPTY_VIEW = -1;

    private final int layoutResId;
    private List<T> data;
    private d_2 onItemClickListener;
    private FrameLayout emptyLayout;
    private Context context;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull VH helper, T item);

    public T getItem(int position) {
        return data.get(position);
    }

    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    /** The context of the RecyclerView this adapter is attached to. */
    public Context m() {
        return context;
    }

    /** Replaces the rows. */
    public void P(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** Sets what a tap on a row does. */
    public void T(d_2 listener) {
        onItemClickListener = listener;
    }

    /** Sets the view shown while there are no rows. */
    public void N(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return emptyLayout != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() != null) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            return (VH) new BaseViewHolder(emptyLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        VH holder = (VH) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.a(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, data.get(position));
        }
    }
}
