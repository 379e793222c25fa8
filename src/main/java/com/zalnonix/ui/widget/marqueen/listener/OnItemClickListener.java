package com.zalnonix.ui.widget.marqueen.listener;

import android.view.View;

/**
 * Tap on a marquee item: its view, its data item and its position.
 */
public interface OnItemClickListener {

    void onItemClickListener(View view, Object data, int position);
}
