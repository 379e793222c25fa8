/*
 * Hosts the order list screen. It inflates fragment_main_order, builds an OrderViewModel over the
 * content binding with itself as the view, and forwards lifecycle events to that model.
 * onFragStart calls init, and lazyLoad asks for a reload unless shouldSkipLoad says otherwise. New
 * intents and error retries reach the model after the base class has handled them, and each
 * forward first checks that a model exists.
 */
package com.quaralix.czddsjdj.main.frag.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.FragmentMainOrderBinding;
import com.quaralix.czddsjdj.main.frag.base.BaseMainFragment;
import com.zalnonix.ui.presenter.BaseViewModel;

public class MainOrderFragment extends BaseMainFragment implements OrderView {

    @Override
    protected BaseViewModel createViewModel() {
        return initRefreshListener();
    }

    @Override
    public int setContentResId() {
        return R.layout.fragment_main_order;
    }

    /**
     * The model is built on contentBinding, so the content binding must already be inflated when
     * createViewModel runs.
     */
    protected OrderViewModel initRefreshListener()  {
        return new OrderViewModel((FragmentMainOrderBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((OrderViewModel) getmViewModel()).init();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (shouldSkipLoad()) {
            return;
        } else {
            if (getmViewModel() != null) {
                ((OrderViewModel) getmViewModel()).reload();
                // The flag is cleared only when a reload was actually started. With no model, it
                // is left as it was.
                lazyLoadEnabled = false;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getmViewModel() != null) {
            ((OrderViewModel) getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if (getmViewModel() != null) {
            ((OrderViewModel) getmViewModel()).errorRefresh(view);
        }
    }
}
