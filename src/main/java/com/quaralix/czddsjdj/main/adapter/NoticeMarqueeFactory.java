/*
 * Turns each NoticeBean into a marquee item view: generateMarqueeItemView builds a vertically
 * centred LinearLayout that holds one TextView with the notice title, using the Context kept by
 * MarqueeFactory.
 */
package com.quaralix.czddsjdj.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.main.bean.NoticeBean;
import com.zalnonix.ui.widget.marqueen.MarqueeFactory;

/**
 * One marquee row per notice of the main screen, showing the notice's title on a single line.
 */
public class NoticeMarqueeFactory extends MarqueeFactory<LinearLayout, NoticeBean> {

    public NoticeMarqueeFactory(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(NoticeBean data) {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(mContext);
        // A single line with an end ellipsis keeps every item one line tall, so a long title is
        // cut short instead of wrapping.
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(data.getTitle());
        row.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
