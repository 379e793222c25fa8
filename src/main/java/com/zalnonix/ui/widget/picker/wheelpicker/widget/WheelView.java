/*
 * A custom View that draws a window of text rows centred on a pixel scroll position. A
 * GestureDetector turns drags into direct scrollPos changes and flings into OverScroller motion.
 * Lifting the finger, or the end of a fling, calls settle, which animates to the nearest row. Once
 * a row is reached, settle selects it and notifies the listener. The moving flag links
 * onTouchEvent, computeScroll and settle so that a running animation is allowed to finish before
 * the wheel snaps.
 */
package com.zalnonix.ui.widget.picker.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * One vertical wheel of text items. Dragging or flinging turns it, and it always comes to rest
 * on an item, which is then the selected one. offset items are shown above and below the
 * selected one, which lies between two divider lines.
 */
public class WheelView extends View {

    /**
     * One paint serves the text, the label and the divider lines, so onDraw resets its alignment
     * and alpha after changing them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private List<String> items = new ArrayList<>();
    private String label = "";
    private int selectedIndex;
    private int offset = 3;
    private int textColorNormal = 0xFFBBBBBB;
    private int textColorFocus = 0xFF333333;
    private DividerConfig dividerConfig = new DividerConfig();
    private final float textSize;
    /**
     * If 16 sp comes to 48 px, a row is 105 px tall and the side padding is 48 px.
     */
    private final int itemHeight;
    private final int padding;
    // Scroll position in pixels; item i is centred when it equals i * itemHeight.
    private float scrollPos;
    /**
     * True while a fling or a snap animation runs. Touch-up then skips settle, and computeScroll
     * settles once the scroller stops.
     */
    private boolean moving;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = (int) (textSize * 2.2f);
        padding = (int) (textSize);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch catches a turning wheel, so the drag starts from where it stopped.
                scroller.forceFinished(true);
                moving = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which increases scrollPos and
                // brings later items toward the centre. The value is clamped between the first and
                // the last item.
                scrollPos = Math.max(0, Math.min(scrollPos + distanceY, maxScroll()));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a downward fling should lower scrollPos. The
                // fling is bounded to 0..maxScroll with no overshoot.
                scroller.fling(0, (int) scrollPos, 0, (int) -velocityY, 0, 0, 0, maxScroll());
                moving = true;
                invalidate();
                return true;
            }
        });
    }

    private int maxScroll() {
        // Centres the last item. An empty list gives 0 through the max.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    /**
     * Shows the items with the given one selected, without telling the listener.
     */
    public void setItems(List<String> items, int index) {
        this.items = items == null ? new ArrayList<String>() : items;
        scroller.forceFinished(true);
        moving = false;
        // An empty list gives min(index, -1), which max turns into 0.
        selectedIndex = Math.max(0, Math.min(index, this.items.size() - 1));
        scrollPos = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setTextColor(int focusColor, int normalColor) {
        this.textColorFocus = focusColor;
        this.textColorNormal = normalColor;
        invalidate();
    }

    public void setDividerConfig(DividerConfig dividerConfig) {
        if (dividerConfig != null) {
            this.dividerConfig = dividerConfig;
        }
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        requestLayout();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String item : items) {
            maxText = Math.max(maxText, paint.measureText(item));
        }
        // The width is the widest item plus the label, plus padding on both sides.
        int width = (int) (maxText + paint.measureText(label)) + padding * 2;
        // An offset of 3 gives 7 rows, which is 735 px at a 105 px row height.
        int height = itemHeight * (offset * 2 + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // One extra row on each side draws items that are only partly scrolled into view.
        int first = (int) (scrollPos / itemHeight) - offset - 1;
        int last = (int) (scrollPos / itemHeight) + offset + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline so that the glyphs sit vertically centred on y.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = Math.max(0, first); i <= Math.min(items.size() - 1, last); i++) {
            // Item i is centred on screen when scrollPos equals i * itemHeight, and it moves up as
            // scrollPos grows.
            float y = centerY + i * itemHeight - scrollPos;
            // A row counts as focused while its centre is within half a row of the middle, so it
            // changes colour before the wheel snaps.
            boolean focus = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(focus ? textColorFocus : textColorNormal);
            canvas.drawText(items.get(i), centerX, y + baseline, paint);
            if (focus && label.length() > 0) {
                paint.setTextAlign(Paint.Align.LEFT);
                // The label starts 4 px right of the focused text's right edge. Alignment is
                // switched back because the paint is shared.
                canvas.drawText(label, centerX + paint.measureText(items.get(i)) / 2f + 4, y + baseline, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
        float lineWidth = getWidth() * dividerConfig.ratio;
        float startX = (getWidth() - lineWidth) / 2f;
        paint.setColor(dividerConfig.color);
        // setColor also sets alpha from the colour, so setAlpha has to come after it to take
        // effect.
        paint.setAlpha(dividerConfig.alpha);
        paint.setStrokeWidth(dividerConfig.thick);
        canvas.drawLine(startX, centerY - itemHeight / 2f, startX + lineWidth, centerY - itemHeight / 2f, paint);
        canvas.drawLine(startX, centerY + itemHeight / 2f, startX + lineWidth, centerY + itemHeight / 2f, paint);
        paint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // After a fling, moving is true, so snapping waits for computeScroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !moving) {
            settle();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Called during drawing. While the scroller runs, its position is copied and another frame
        // is requested. When it ends with moving set, settle runs: after a fling this starts the
        // snap, and after the snap it selects the row.
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            invalidate();
        } else if (moving) {
            moving = false;
            settle();
        }
    }

    /**
     * Slides to the nearest item; once there, selects it.
     */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // With a row height of 105, a scrollPos of 160 gives 1.52, which rounds to row 2, target
        // 210.
        int index = Math.max(0, Math.min(Math.round(scrollPos / itemHeight), items.size() - 1));
        int target = index * itemHeight;
        // startScroll takes whole pixels, so a gap under 1 px is closed by assignment instead of
        // an animation of zero length.
        if (Math.abs(target - scrollPos) >= 1) {
            scroller.startScroll(0, (int) scrollPos, 0, (int) (target - scrollPos), 200);
            moving = true;
            invalidate();
        } else {
            scrollPos = target;
            invalidate();
            // The listener is notified only when the selection actually changes.
            if (index != selectedIndex) {
                selectedIndex = index;
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(index);
                }
            }
        }
    }

    public interface OnItemSelectListener {

        void onSelected(int index);
    }

    /**
     * The two lines around the selected item: width as a share of the wheel's width, colour,
     * alpha (0-255) and thickness in pixels.
     */
    public static class DividerConfig {

        private float ratio = 0.8f;
        private int color = Color.LTGRAY;
        private int alpha = 255;
        private float thick = 2f;

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setThick(float thick) {
            this.thick = thick;
        }
    }
}
