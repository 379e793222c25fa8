/*
 * Loads the driver's account info into the page binding and turns the page's commands into screen
 * launches. init binds the view model and shows the head portrait already saved on disk. refresh,
 * onNewIntent and error retries all go through loadDriverInfo. Its success handler caches the
 * name, company and job type in shared preferences and saves the portrait to storage before
 * rebinding the bean. loginInfo is shared state, and each successful response replaces it.
 */
package com.quaralix.czddsjdj.main.frag.my;

import android.content.Intent;
import android.text.TextUtils;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.app.AppStorage;
import com.quaralix.czddsjdj.binding.FragmentMainMyBinding;
import com.quaralix.czddsjdj.main.frag.my.assessment.AssessmentActivity;
import com.quaralix.czddsjdj.main.frag.my.bean.CarBaseBean;
import com.quaralix.czddsjdj.main.frag.my.bean.DriverInfoBean;
import com.quaralix.czddsjdj.main.frag.my.bean.LoginInfoBean;
import com.quaralix.czddsjdj.main.frag.my.evaluation.EvaluationActivity;
import com.quaralix.czddsjdj.main.frag.my.help.HelpActivity;
import com.quaralix.czddsjdj.main.frag.my.set.SetActivity;
import com.quaralix.czddsjdj.main.frag.my.system.SystemActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.WalletActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.io.File;

public class MainMyViewModel extends BaseViewModel<FragmentMainMyBinding, MainMyView> {

    /**
     * Starts with empty driver and car beans until the first successful load replaces the whole
     * object.
     */
    private LoginInfoBean loginInfo = new LoginInfoBean(new DriverInfoBean(),new CarBaseBean());

    public MainMyViewModel(FragmentMainMyBinding mBinding, MainMyView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        // Shows the portrait file that saveImage writes after a successful load, with the default
        // head drawable as placeholder.
        File faceFile = new File(AppStorage.headPortraitPath);
        ImageLoaderUtils.showImageViewToCircle(getmView().getmActivity(), faceFile,
                R.drawable.iv_driver_head, getmBinding().ivHeader);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadDriverInfo();
    }

    void refresh() {
        loadDriverInfo();
    }

    /**
     * 加载账户信息
     */
    void loadDriverInfo() {
        HttpSubscriber<HttpResponse<LoginInfoBean>, BaseView> s =
                new HttpSubscriber<HttpResponse<LoginInfoBean>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<LoginInfoBean> response) {
                        LogUtils.d("driverInfo:"+response.toString());
                        // Name and company caching run only when the response carries driver info;
                        // otherwise the handler goes straight on to the bean handling below.
                        if(response.getData().getDriverInfo()!=null) {
                            //将姓名存入sp，并做隐藏处理
                            if (!TextUtils.isEmpty(response.getData().getDriverInfo().getRealName())) {
                                // The full name goes to shared preferences, but the page shows
                                // only its first character followed by 师傅, so a three-character
                                // name appears as one character plus 师傅.
                                SpHelper.getInstance().put("KEY_REAL_NAME",
                                        response.getData().getDriverInfo().getRealName());
                                String realName = response.getData().getDriverInfo().getRealName().substring(0, 1);
                                getmBinding().tvDriverName.setText(realName + "师傅");
                            } else {
                                // An empty or null name shows the honorific alone.
                                getmBinding().tvDriverName.setText("师傅");
                            }
                            //将公司存入sp
                            if(!TextUtils.isEmpty(response.getData().getDriverInfo().getCompany())){
                                // Company is stored only when non-empty, so a value stored earlier
                                // remains after a response without one.
                                SpHelper.getInstance().put("KEY_COMPANY",
                                        response.getData().getDriverInfo().getCompany());
                            }
                        }

                        // Replaces the shared bean with the response data. The checks below swap a
                        // null car or driver sub-bean for a new empty one before setBean and the
                        // job-type read; when a sub-bean is present, the setter writes back the
                        // same object.
                        loginInfo = response.getData();

                        //处理CarBaseBean
                        if(loginInfo.getCar_base()!=null) {
                            loginInfo.setCar_base(response.getData().getCar_base());
                        }else{
                            loginInfo.setCar_base(new CarBaseBean());
                        }
                        //处理DriverInfoBean
                        if(loginInfo.getDriverInfo()!=null){
                            loginInfo.setDriverInfo(response.getData().getDriverInfo());
                        }else{
                            loginInfo.setDriverInfo(new DriverInfoBean());
                        }
                        getmBinding().setBean(loginInfo);
                        //保存服务类型
                        SpHelper.getInstance().put("KEY_JOB_TYPE", String.valueOf(loginInfo.getDriverInfo().getJob_type()));
                        //保存头像
                        ImageLoaderUtils.showImageViewToCircle(getmView().getmActivity(), loginInfo.getDriverInfo().getHeadPortrait(),
                                R.drawable.iv_driver_head, getmBinding().ivHeader);
                        // Saves the portrait to headPortraitPath, the file init shows on the next
                        // start before any network reply.
                        ImageLoaderUtils.saveImage(getmView().getmActivity(), loginInfo.getDriverInfo().getHeadPortrait(),
                                R.drawable.iv_driver_head, AppStorage.headPortraitPath);
                    }
                };
        // The request is keyed by the service-type int read from shared preferences and handed,
        // with the subscriber above, to the base add method.
        add(DriverApi.ApiService.getInstance().getDriverInfo(SpHelper.getInstance().getInt("KEY_SERVICE_TYPE")), s);
    }

    /**
     * Each command wraps one of the methods below; notOpenCommand opens no screen and only shows a
     * toast.
     */
    public ReplyCommand walletCommand = new ReplyCommand(() -> openWallet());

    public ReplyCommand assessmentCommand = new ReplyCommand(() -> openAssessment());

    public ReplyCommand evaluationCommand = new ReplyCommand(() -> openEvaluation());

    public ReplyCommand systemCommand = new ReplyCommand(() -> openSystem());

    public ReplyCommand helpCommand = new ReplyCommand(() -> openHelp());

    public ReplyCommand notOpenCommand = new ReplyCommand(() -> showNotOpen());

    public ReplyCommand setCommand = new ReplyCommand(() -> openSet());

    /**
     * 打开钱包
     */
    final void openWallet() {
        WalletActivity.startWallet(getmView().getmActivity());
    }

    /**
     * 打开考核界面
     */
    final void openAssessment() {
        AssessmentActivity.startAssess(getmView().getmActivity());
    }

    /**
     * 打开评价界面
     */
    final void openEvaluation() {
        EvaluationActivity.startEvaluation(getmView().getmActivity());
    }

    final void openSystem() {
        SystemActivity.startSys(getmView().getmActivity());
    }

    final void openHelp() {
        HelpActivity.startHelp(getmView().getmActivity());
    }

    /**
     * Used for entries that have no screen yet; it shows a not-yet-developed toast.
     */
    final void showNotOpen() {
        getmView().showToast("暂未开发");
    }

    /**
     * 打开设置界面
     */
    final void openSet() {
        SetActivity.startSet(getmView().getmActivity());
    }
}
