/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a list grouped by index letter,
 * with an index bar that scrolls to a group. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.Transliterator;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Rows: each header adapter's title and items, then for each letter A-Z (and "#" for names that do
 * not start with a letter or a Chinese character) a title row and the items whose
 * getFieldIndexBy() begins with it, ordered by pinyin. Touching the index bar on the right scrolls
 * to a group and shows its letter in the overlay.
 */
public class IndexableLayout extends FrameLayout {

    private static Transliterator pinyin;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<SimpleHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private IndexableAdapter<?> adapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(32);
        overlay.setVisibility(GONE);
        int size = dp(72);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        setOverlayStyle_MaterialDesign(Color.GRAY);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** The overlay becomes a circle of this colour. */
    public void setOverlayStyle_MaterialDesign(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        overlay.setBackground(circle);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.setDataObserver(null);
        }
        this.adapter = adapter;
        adapter.setDataObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        recyclerView.setAdapter(rowAdapter);
        rebuild();
    }

    public void addHeaderAdapter(SimpleHeaderAdapter<?> headerAdapter) {
        headerAdapters.add(headerAdapter);
        rebuild();
    }

    public void removeHeaderAdapter(SimpleHeaderAdapter<?> headerAdapter) {
        headerAdapters.remove(headerAdapter);
        rebuild();
    }

    private void rebuild() {
        List<Row> rows = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        List<Integer> letterRows = new ArrayList<>();
        for (SimpleHeaderAdapter<?> header : headerAdapters) {
            letters.add(header.index);
            letterRows.add(rows.size());
            rows.add(new Row(header.adapter, header.indexTitle, null, -1));
            for (Object entity : header.datas) {
                rows.add(new Row(header.adapter, null, entity, -1));
            }
        }
        if (adapter != null) {
            List<Entry> entries = new ArrayList<>();
            List<? extends IndexableEntity> datas = adapter.getDatas();
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                String py = toPinyin(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(py);
                entries.add(new Entry(entity, py, i));
            }
            Collections.sort(entries, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) {
                    int byLetter = sortKey(a.letter).compareTo(sortKey(b.letter));
                    return byLetter != 0 ? byLetter : a.pinyin.compareTo(b.pinyin);
                }
            });
            String current = null;
            for (Entry entry : entries) {
                if (!entry.letter.equals(current)) {
                    current = entry.letter;
                    letters.add(current);
                    letterRows.add(rows.size());
                    rows.add(new Row(adapter, current, null, -1));
                }
                rows.add(new Row(adapter, null, entry.entity, entry.originalPosition));
            }
        }
        rowAdapter.setRows(rows);
        indexBar.setLetters(letters, letterRows);
    }

    /** "#" sorts after the letters. */
    private static String sortKey(String letter) {
        return "#".equals(letter) ? "~" : letter;
    }

    /**
     * Upper-case pinyin of Chinese characters, other text upper-cased. Before Android 7 (no ICU
     * transliterator) Chinese text is not converted and falls into "#".
     */
    private static String toPinyin(String text) {
        // The stub converts Chinese only through the platform ICU transliterator, so before
        // Android 7 such names fall into "#"; the library converts with its own bundled pinyin
        // dictionary on every Android version.
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return text.trim().toUpperCase(Locale.ROOT);
        }
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        return pinyin.transliterate(text).trim();
    }

    private void scrollToRow(int position) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static final class Entry {
        final IndexableEntity entity;
        final String pinyin;
        final String letter;
        final int originalPosition;

        Entry(IndexableEntity entity, String pinyin, int originalPosition) {
            this.entity = entity;
            this.pinyin = pinyin;
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            this.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            this.originalPosition = originalPosition;
        }
    }

    /** A title row (title set) or a content row (entity set), with the adapter that draws it. */
    private static final class Row {
        final IndexableAdapter<?> adapter;
        final String title;
        final Object entity;
        final int originalPosition;

        Row(IndexableAdapter<?> adapter, String title, Object entity, int originalPosition) {
            this.adapter = adapter;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    /** View types: 2 per IndexableAdapter in use, title rows even, content rows odd. */
    private static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Row> rows = new ArrayList<>();
        private final List<IndexableAdapter<?>> adapters = new ArrayList<>();

        void setRows(List<Row> rows) {
            this.rows = rows;
            for (Row row : rows) {
                if (!adapters.contains(row.adapter)) {
                    adapters.add(row.adapter);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Row row = rows.get(position);
            return adapters.indexOf(row.adapter) * 2 + (row.title != null ? 0 : 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IndexableAdapter<?> owner = adapters.get(viewType / 2);
            return viewType % 2 == 0 ? owner.onCreateTitleViewHolder(parent) : owner.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.title != null) {
                row.adapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
            } else {
                row.adapter.bindContent(holder, row.entity);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        row.adapter.clickContent(v, row.originalPosition, holder.getAdapterPosition(), row.entity);
                    }
                });
            }
        }
    }

    /** The letters of the groups, stacked; touching one scrolls to its group. */
    private final class IndexBar extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float rowHeight = dp(16);
        private List<String> letters = new ArrayList<>();
        private List<Integer> letterRows = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setLetters(List<String> letters, List<Integer> letterRows) {
            this.letters = letters;
            this.letterRows = letterRows;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(resolveSize(dp(24), widthMeasureSpec),
                    resolveSize((int) (letters.size() * rowHeight), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, (i + 1) * rowHeight - paint.descent(), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int i = (int) (event.getY() / rowHeight);
                    if (i >= 0 && i < letters.size()) {
                        overlay.setText(letters.get(i));
                        overlay.setVisibility(VISIBLE);
                        scrollToRow(letterRows.get(i));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    overlay.setVisibility(GONE);
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
