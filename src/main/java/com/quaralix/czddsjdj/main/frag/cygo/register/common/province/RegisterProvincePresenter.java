/*
 * Drives the province picker: init binds itself into the layout, reads the tag from the fragment
 * arguments and sets up the recycler list. The list is filled once from a fixed array, since
 * pull-to-refresh and load-more are switched off and their listener does nothing. A tap passes the
 * chosen string to the view and then hides the fragment under the saved tag, and closeCommand
 * hides it without a choice.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.province;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.FragRegisterProvinceBinding;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegisterProvincePresenter extends BaseViewModel<FragRegisterProvinceBinding, RegisterProvinceView> {

    /**
     * The tag stays null if the fragment has no arguments, and hideFragment then receives null.
     */
    private String tag;
    private RegisterProvinceAdapter adapter;

    public RegisterProvincePresenter(FragRegisterProvinceBinding binding, RegisterProvinceView view) {
        super(binding, view);

    }

    @Override
    protected void init() {
        (getmBinding()).setViewModel(this);
        Bundle bundle = getmView().getmFragment().getArguments();
        if (bundle != null) {
            tag = bundle.getString("mTag");
        }
        initRecyclerView();
    }

    private void loadProvinces() {

        List<String> list = new ArrayList<>();
        // The string is split on the full-width comma, giving one list item per label; copying
        // into an ArrayList gives a resizable list instead of the fixed-size one from
        // Arrays.asList.
        list.addAll(Arrays.asList("京，津，沪，渝，冀，豫，云，辽，黑，湘，皖，鲁，新，苏，浙，赣，鄂，桂，甘，晋，蒙，陕，吉，闽，贵，粤，青，藏，川，宁，琼，使，领，A，B，C，D，E，F，G，H，I，J，K，L，M，N，O，P，Q，R，S，T，U，V，W，X，Y，Z".split("，")));
        // adapter is set in initRecyclerView before that method calls this one, so the check only
        // matters if that order changes.
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    private void initRecyclerView() {
        getmBinding().xrv.setPullRefreshEnabled(false);
        getmBinding().xrv.setLoadingMoreEnabled(false);
        getmBinding().xrv.setRefreshProgressStyle(22);
        getmBinding().xrv.setLoadingMoreProgressStyle(7);
        getmBinding().xrv.setArrowImageView(R.drawable.ic_xr_arrow_down);
        getmBinding().xrv.setNestedScrollingEnabled(false);
        getmBinding().xrv.setHasFixedSize(false);
        getmBinding().xrv.setItemAnimator(new DefaultItemAnimator());
        getmBinding().xrv.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        // The adapter is created and stored in a single step, because the click listener and
        // loadProvinces below both depend on it.
        getmBinding().xrv.setAdapter(adapter = new RegisterProvinceAdapter());
        getmBinding().xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(View view, int position, String bean) {
                getmView().onConfirmProvince(bean);
                getmView().hideFragment(tag);
            }
        });

        loadProvinces();


    }

    // Hides this picker without choosing a province
    public ReplyCommand closeCommand = new ReplyCommand<>(() -> closeFragment());

    final void closeFragment() {
        LogUtils.i();
        getmView().hideFragment(tag);
    }
}
