/*
 * Fragment that shows the driver's account info through MainMyViewModel. It builds the view model
 * over its content binding and calls init when the fragment starts. Lazy loads, new intents and
 * error retries are forwarded to the view model, and each of them ends in a driver-info request.
 */
package com.quaralix.czddsjdj.main.frag.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.FragmentMainMyBinding;
import com.quaralix.czddsjdj.main.frag.base.BaseMainFragment;
import com.zalnonix.ui.presenter.BaseViewModel;

public class MainMyFragment extends BaseMainFragment implements MainMyView {

    @Override
    protected BaseViewModel createViewModel() {
        return createMainMyViewModel();
    }

    @Override
    public int setContentResId() {
        return R.layout.fragment_main_my;
    }

    /**
     * The cast requires the fragment_main_my layout to produce a FragmentMainMyBinding, because
     * the view model reads its views directly.
     */
    protected MainMyViewModel createMainMyViewModel(){
        return new MainMyViewModel((FragmentMainMyBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((MainMyViewModel)getmViewModel()).init();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoadEnabled is cleared only after a refresh is issued, so a skipped pass or a
        // missing view model leaves it set.
        if (shouldSkipLoad() || getmViewModel() == null) {
            return;
        }
        ((MainMyViewModel) getmViewModel()).refresh(); //加载网络数据
        lazyLoadEnabled = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(getmViewModel()!=null){
            ((MainMyViewModel)getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if(getmViewModel()!=null){
            ((MainMyViewModel)getmViewModel()).loadDriverInfo();
        }
    }
}
