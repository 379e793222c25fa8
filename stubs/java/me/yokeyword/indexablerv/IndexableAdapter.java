/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): the rows of an IndexableLayout. */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes and binds the title row of each letter group and the content row of each item. The
 * IndexableLayout it is set on sorts and groups the items whenever setDatas is called.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private final List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private Runnable dataObserver;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Replaces the items; null clears them. */
    public void setDatas(List<T> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        if (dataObserver != null) {
            dataObserver.run();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    List<T> getDatas() {
        return datas;
    }

    void setDataObserver(Runnable observer) {
        this.dataObserver = observer;
    }

    @SuppressWarnings("unchecked")
    void bindContent(RecyclerView.ViewHolder holder, Object entity) {
        onBindContentViewHolder(holder, (T) entity);
    }

    @SuppressWarnings("unchecked")
    void clickContent(View view, int originalPosition, int currentPosition, Object entity) {
        if (contentClickListener != null) {
            contentClickListener.onItemClick(view, originalPosition, currentPosition, (T) entity);
        }
    }

    /**
     * originalPosition is the item's index in the list given to setDatas (-1 for a header's item),
     * currentPosition the row's position in the shown list.
     */
    public interface OnItemContentClickListener<T> {

        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
