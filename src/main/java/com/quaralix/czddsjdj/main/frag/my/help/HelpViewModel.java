/*
 * Drives the help screen. It fetches the common-question list from DriverApi and passes it to the
 * view, and it sends taps to the order detection and contact-us screens. init binds the view model
 * as helpVM, attaches the detection text's click listener, and then starts the request.
 */
package com.quaralix.czddsjdj.main.frag.my.help;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityHelpBinding;
import com.quaralix.czddsjdj.main.frag.my.help.bean.HelpBean;
import com.quaralix.czddsjdj.main.frag.my.help.detection.OrderDetectionActivity;
import com.quaralix.czddsjdj.main.frag.my.set.cotactus.ContactUsActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.zalnonix.utils.LogUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

public class HelpViewModel extends BaseViewModel<ActivityHelpBinding,HelpView> {

    /**
     * A public field on the bound view model. Running it opens ContactUsActivity through
     * openContactUs.
     */
    public ReplyCommand contactUsCommand= new ReplyCommand(()->{openContactUs();});

    public HelpViewModel(ActivityHelpBinding mBinding, HelpView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setHelpVM(this);
        bindClickListeners();
        loadCommonProblems();
    }

    /**
     * 请求常用问题
     */
    private void  loadCommonProblems(){
        HttpSubscriber<HttpResponse<HelpBean>,HelpView> subscriber = new HttpSubscriber<HttpResponse<HelpBean>, HelpView>(getmView(),false) {
            @Override
            protected void onSuccess(HttpResponse<HelpBean> response) {
                LogUtils.d(response.toString());
                // The view is told to build its list only when the data and its sysProvisions list
                // are present and non-empty. Otherwise nothing changes on screen.
                if (response.getData()!=null&&response.getData().getSysProvisions()!=null&&response.getData().getSysProvisions().size()>0){
                    HelpViewModel.this.getmView().setRecycler(response.getData().getSysProvisions());
                }
            }

            @Override
            protected void onFailure(int code, String message, String tip) {
                super.onFailure(code, message, tip);
                // After the base failure handling, the server's tip text is shown to the user.
                HelpViewModel.this.getmView().showTip(tip);
            }
        };
        // Requests the TYPE_ONE help items and passes the request and subscriber to the base
        // class's add.
        add(DriverApi.ApiService.getInstance().commonProble(HelpBean.HelpType.TYPE_ONE),subscriber,true);
    }

    /**
     * Opens OrderDetectionActivity from the hosting activity.
     */
    final void openOrderDetection(SuperTextView st){
        OrderDetectionActivity.start(getmView().getmActivity());
    }

    /**
     * Routes a click on the detection text to openOrderDetection.
     */
    private void bindClickListeners(){
        //设置超级文本的点击监听器
        getmBinding().detectText.setOnSuperTextViewClickListener(superTextView -> openOrderDetection(superTextView));
    }

    /**
     * Opens the contact-us screen from the hosting activity. It is reached through
     * contactUsCommand.
     */
    final void openContactUs(){
        ContactUsActivity.startContact(getmView().getmActivity());
    }


}
