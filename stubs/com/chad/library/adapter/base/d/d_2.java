// Stand-in for BaseRecyclerViewAdapterHelper's item-click listener, under its shipped short name (d.d_2).
package com.chad.library.adapter.base.d;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface d_2 {
    void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
