/*
 * Contract for activity screens built around one paged XRecyclerView. The implementer supplies the
 * layout manager and adapter, chooses whether refresh and load-more are on, and handles both
 * gestures. Loaded lists come back through setRecyclerData or addRecyclerData, with page and
 * pageSize describing the request.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * listactivity view
 */
public interface ListActivityView extends BaseView {

    void showToolbar(boolean isShow);

    AppCompatActivity getmActivity();

    void onActivityStart(Bundle savedInstanceState);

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
