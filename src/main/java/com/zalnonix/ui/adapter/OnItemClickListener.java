package com.zalnonix.ui.adapter;

import android.view.View;

/**
 * Row click of a BaseRecyclerViewAdapter: the clicked view, its position and the row's item.
 */
public interface OnItemClickListener<T> {

    void onClick(View view, int position, T data);
}
