/* Stand-in for MultiChoiceRecyclerView's adapter (com.nordemex.multichoicerecyclerview): a
 * RecyclerView adapter whose rows toggle their selection on a tap. */
package com.nordemex.multichoicerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Subclasses keep the selection themselves: binding a row installs the click handler that the
 * subclass gives for it in a(holder, position), so a tap anywhere on the row toggles it.
 */
public abstract class MultiChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setOnClickListener(a(holder, position));
    }

    /** The handler that toggles the row at this position. */
    protected abstract View.OnClickListener a(VH holder, int position);
}
