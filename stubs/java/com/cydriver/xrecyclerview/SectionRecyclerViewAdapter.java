/* Stand-in for the section adapter of com.cydriver.xrecyclerview: a RecyclerView adapter of
 * sections, each a header row followed by its child rows. */
package com.cydriver.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are laid out section by section: the section's header, then one row per child from
 * {@link Section#getChildList()} (a null list counts as empty). S is the section bean, C its child
 * bean, SVH and CVH the holders of header and child rows.
 */
public abstract class SectionRecyclerViewAdapter<S extends SectionRecyclerViewAdapter.Section<C>, C,
        SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_CHILD = 1;

    private final List<S> sections = new ArrayList<>();

    /**
     * The context is for subclasses, which inflate their rows with it; a null list starts empty.
     */
    public SectionRecyclerViewAdapter(Context context, List<S> sections) {
        if (sections != null) {
            this.sections.addAll(sections);
        }
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindSectionViewHolder(SVH holder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH holder, int sectionPosition, int childPosition, C child);

    /** The sections shown, in order. */
    public List<S> getData() {
        return sections;
    }

    /** Replaces all sections; null clears the list. */
    public void setData(List<S> data) {
        sections.clear();
        if (data != null) {
            sections.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Appends sections after the present ones. */
    public void addData(List<S> data) {
        if (data != null) {
            sections.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (S section : sections) {
            count += 1 + childCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_SECTION : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION) {
            return onCreateSectionViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        S section = sections.get(place[0]);
        if (place[1] < 0) {
            onBindSectionViewHolder((SVH) holder, place[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, place[0], place[1], section.getChildList().get(place[1]));
        }
    }

    /** {section index, child index}, the child index being -1 for the section's header row. */
    private int[] locate(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + childCount(sections.get(i));
            if (position < start + size) {
                return new int[]{i, position - start - 1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + ", rows " + start);
    }

    private int childCount(S section) {
        List<C> children = section.getChildList();
        return children == null ? 0 : children.size();
    }

    /** Implemented by a section bean to hand its child rows to the adapter. */
    public interface Section<C> {

        List<C> getChildList();
    }
}
