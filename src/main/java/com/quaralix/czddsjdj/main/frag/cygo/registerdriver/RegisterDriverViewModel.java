/*
 * Binds itself to the driver-type layout in init, and its command opens the registration type list
 * from the view's activity.
 */
package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.quaralix.czddsjdj.binding.ChooseDriverTypeBinding;
import com.quaralix.czddsjdj.main.frag.cygo.register.type.RegisterTypeActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * View model of the "choose driver type" entry: a tap opens the list of registration types.
 */
public class RegisterDriverViewModel extends BaseViewModel<ChooseDriverTypeBinding, DriverActivityView> {

    public RegisterDriverViewModel(ChooseDriverTypeBinding binding, DriverActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setDriverTypeVM(this);
    }

    /**
     * The lambda looks up the activity only when tapped, so the view must be attached by then, not
     * at construction.
     */
    public ReplyCommand chickDriverTypeCommand = new ReplyCommand(() -> RegisterTypeActivity.start(getmView().getmActivity()));
}
