/*
 * Fragment version of ListActivityView, implemented by BaseListFragFragment. The implementer
 * supplies the layout manager and adapter and handles refresh and load-more. Loaded lists come
 * back through setRecyclerData or addRecyclerData. There, page starts at 1 and is never set below
 * 1, and a non-positive pageSize is ignored.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * listfragment view
 */
public interface ListFragmentView extends BaseView{

    Fragment getmFragment();

    FragmentActivity getmActivity();

    void onFragStart(Bundle savedInstanceState);

    XRecyclerView getXRecyclerView();

    boolean setRecyclerRefreshEnable();

    boolean setRecyclerLoadMoreEnable();

    RecyclerView.LayoutManager setRecyclerViewLayoutManager();

    BaseRecyclerViewAdapter setRecyclerViewAdapter();

    void onRecyclerRefresh();

    void onRecyclerLoadMore();

    void setRecyclerData(List list);

    void addRecyclerData(List list);

    int getPage();

    int getPageSize();

    void setPage(int page);

    void setPageSize(int pageSize);
}
