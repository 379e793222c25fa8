/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a fixed group shown above the letter groups. */
package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

/**
 * A group with its own index text (shown in the index bar) and title row, whose items are drawn
 * by the given adapter's content rows.
 */
public class SimpleHeaderAdapter<T extends IndexableEntity> {

    final IndexableAdapter<T> adapter;
    final String index;
    final String indexTitle;
    final List<T> datas;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
    }
}
