package com.zalnonix.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Holder over a data-binding row: the constructor inflates the layout into the parent's context
 * and keeps its binding; subclasses fill the row in onBindViewHolder(int, T).
 */
public abstract class BaseRecylerViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public BaseRecylerViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
        binding = DataBindingUtil.getBinding(itemView);
    }

    /**
     * Called by the adapters; the row's bindings are applied at once so a recycled row never
     * shows the previous item.
     */
    public void onBaseBindViewHolder(int position, T data) {
        onBindViewHolder(position, data);
        binding.executePendingBindings();
    }

    protected abstract void onBindViewHolder(int position, T data);
}
