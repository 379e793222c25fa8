package com.zalnonix.ui.adapter;

/**
 * Other name of OnItemClickListener.
 */
public interface ItemClickListener<T> extends OnItemClickListener<T> {
}
