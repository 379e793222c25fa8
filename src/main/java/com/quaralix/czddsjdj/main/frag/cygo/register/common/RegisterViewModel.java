/*
 * Runs a driver registration form for one service type, storing every answer in one shared
 * RegisterParams. init reads the launching intent's bundle for a city adcode and a
 * RegisterTypeBean, then sets the title and shows rows by the type id. Text dialogs, action
 * sheets, returned activity results and child photo or date fragments each write one field into
 * params and mirror it in a row. Child fragments go into rl_frag through switchFragment, which
 * records the fragment last shown for canReturn and onRequestPermissionsResult. submit builds the
 * plate, checks the params through RegisterParams.isAvailable, and passes three personal fields
 * through CryptoUtils around the request.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.fragment.BaseDriverFrag;
import com.quaralix.czddsjdj.binding.CommonRegisterBinding;
import com.quaralix.czddsjdj.citylocation.locationcity.SelectLocationCityActivity;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.quaralix.czddsjdj.api.DriverApi.ApiService;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterDateParams;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterParams;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterPhotoParams;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterSmallTypeBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterTypeBean;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.car.RegisterCarActivity;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.date.RegisterDateFrag;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.photo.RegisterPhotoFrag;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.province.RegisterProvinceFrag;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.dialog.EditTextDialog;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/********************
 * 用于服务类型注册的ViewModel
 */
public class RegisterViewModel extends BaseViewModel<CommonRegisterBinding, CommonRegisterView> {


    /*******************
     * 所有参数封装bean
     **************/
    private RegisterParams params = new RegisterParams();

    /**
     * Every read and write of params goes through this getter, so a null field is replaced by a
     * fresh RegisterParams and never reaches callers.
     */
    private RegisterParams getParams2() {
        if (params == null) params = new RegisterParams();
        return params;
    }

    /**
     * Set only in init from the intent bundle; its id becomes the service type and is passed on to
     * RegisterCarActivity.
     */
    private RegisterTypeBean typeBean;

    public RegisterViewModel(CommonRegisterBinding mBinder, CommonRegisterView mView) {
        super(mBinder, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        // Runs before the adcode lookup further down in this method.
        CityDatabase.getInstance().initAMapCityEntityIfNeeded();
        /*隐藏指定view*/
        getmBinding().stvCarType.setVisibility(View.GONE);
        // These rows start hidden; the switch on the type id below shows only the ones that type
        // uses.
        getmBinding().stvChoosePay.setVisibility(View.GONE);
        getmBinding().stvCarInsuranceDate.setVisibility(View.GONE);
        getmBinding().stvMoney.setVisibility(View.GONE);
        Intent intent = getmView().getmActivity().getIntent();
        if (intent != null) {
            // The bundle is read under the Bundle class name as its key.
            Bundle bundle = intent.getBundleExtra(Bundle.class.getName());
            if (bundle != null) {
                String adCode = bundle.getString("adcode");
                // Without an adcode in the bundle, the current location's adcode from
                // LocationHolder is used instead.
                if (TextUtils.isEmpty(adCode)) {
                    adCode = LocationHolder.getmIntance().getmLocation().getAdCode();
                }
                // If both sources are empty, no city is stored and the city row keeps its text.
                if (!TextUtils.isEmpty(adCode)) {
                    updateCity(AMapCityEntity.getCityAMapCityEntity(adCode));
                }
                typeBean = bundle.getParcelable(RegisterTypeBean.class.getName());
                if (typeBean != null) {
                    smallTypeBeans = typeBean.getSmallTypeBeans();
                    // Exactly one small type is chosen at once so the user never has to pick it;
                    // with zero or several, the pay row stays blank until showServiceType.
                    if (EmptyUtils.isNotEmpty(smallTypeBeans) && smallTypeBeans.size() == 1) {
                        getParams2().setZcBusiness(smallTypeBeans.get(0).getId());
                        getmBinding().stvChoosePay.setRightString(smallTypeBeans.get(0).getName());
                    }
                    int mType = typeBean.getId();
                    getParams2().setServiceType(mType);
                    // Ids 1, 4 and 6 show the car type and pay rows, 3 shows the money row and
                    // sets taxi company 0, and 2 only sets a title. Any other id leaves the title
                    // unset and those rows hidden.
                    switch (mType) {
                        case 1: {
                            getmView().setTitle("专车车主加盟");
                            getmBinding().stvCarType.setVisibility(View.VISIBLE);
                            getmBinding().stvChoosePay.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 2: {
                            getmView().setTitle("基本信息录入");
                            break;
                        }
                        case 3: {
                            getmView().setTitle("出租车司机注册");
                            getParams2().setTaxiCompany(0);
                            getmBinding().stvMoney.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 4: {
                            getmView().setTitle("快车车主加盟");
                            getmBinding().stvCarType.setVisibility(View.VISIBLE);
                            getmBinding().stvChoosePay.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 6: {
                            getmView().setTitle("专线司机加盟");
                            getmBinding().stvCarType.setVisibility(View.VISIBLE);
                            getmBinding().stvChoosePay.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
        }
    }

    /************************
     * 开启城市选择界面
     *************/
    public ReplyCommand selectCityCommand = new ReplyCommand(() -> {
        startSelectCity();
    });

    final void startSelectCity() {
        // Opens the city picker seeded with the current location's adcode, passing false and
        // request code 1116.
        SelectLocationCityActivity.startForResult(getmView().getmActivity(), LocationHolder.getmIntance().getmLocation().getAdCode(), false, 1116);
    }

    /**
     * A null entity is ignored; otherwise the adcode goes into params and the name into the city
     * row. init also calls this method.
     */
    void updateCity(AMapCityEntity cityEntity) {
        if (cityEntity != null) {
            LogUtils.i(cityEntity.toString());
            getParams2().setCityCode(cityEntity.getAdcode());
            getmBinding().stvSelectCity.setRightString(cityEntity.getName());
        }
    }

    /*************************
     * 显示车牌省市
     ****************/
    private RegisterProvinceFrag provinceFragment;
    /**
     * Filled from typeBean in init; stays null when the bundle carried no type bean.
     */
    private ArrayList<RegisterSmallTypeBean> smallTypeBeans;
    public ReplyCommand showProvinceCommand = new ReplyCommand(() -> showProvinceFrag());

    /*******************
     * 加载车牌省市界面
     *****************/
    final void showProvinceFrag() {
        // Built once and reused, so later calls reach the show branch of switchFragment instead of
        // creating a new instance.
        if (provinceFragment == null) {
            provinceFragment = RegisterProvinceFrag.newInstance("mProvinceFrag");
        }
        switchFragment(provinceFragment, "mProvinceFrag").commit();
    }

    /*********************
     * 输入姓名，身份证号码
     ***************/
    public ReplyCommand idCardCommand = new ReplyCommand(() -> showIdCardInput());
    public ReplyCommand ownerNameCommand = new ReplyCommand(() -> showOwnerNameInput());
    public ReplyCommand driverNameCommand = new ReplyCommand(() -> showDriverNameInput());

    final void showDriverNameInput() {
        // Prefills the dialog with the row's current text, turning the placeholder '请输入' into an
        // empty field.
        String name = getmBinding().stvCountry.getRightTextView().getText().toString();
        if ("请输入".equals(name)) {
            name = "";
        }
        EditTextDialog dialog = new EditTextDialog(getmView().getmActivity(), name, "请输入姓名");
        // A non-cancelable dialog cannot be closed by back or by an outside touch, only through
        // its own controls.
        dialog.setCancelable(false);
        dialog.setCallback(editString -> setDriverName2(editString));
        dialog.show();
    }

    /**
     * Stores the name as typed; submit passes it through encryptHttp only when sending.
     */
    final void setDriverName2(String name) {
        getParams2().setDriverName(name);
        getmBinding().stvCountry.setRightString(name);
    }

    final void showOwnerNameInput() {
        String name = getmBinding().stvCarLicence.getRightTextView().getText().toString();
        if ("请输入".equals(name)) {
            name = "";
        }
        EditTextDialog dialog = new EditTextDialog(getmView().getmActivity(), name, "请输入车辆所有人姓名");
        dialog.setCancelable(false);
        dialog.setCallback(editString -> setOwnerName2(editString));
        dialog.show();
    }

    final void setOwnerName2(String name) {
        getParams2().setOwnerName(name);
        getmBinding().stvCarLicence.setRightString(name);
    }

    final void showIdCardInput() {
        String idCard = getmBinding().stvIdentityCard.getRightTextView().getText().toString();
        if ("请输入".equals(idCard)) {
            idCard = "";
        }
        EditTextDialog dialog = new EditTextDialog(getmView().getmActivity(), idCard, "请输入身份证信息");
        dialog.setCancelable(false);
        dialog.setCallback(editString -> setIdCard2(editString));
        dialog.show();
    }

    final void setIdCard2(String idCard) {
        // Accepts 18- or 15-character ID formats through RegexUtils. Anything else shows a tip and
        // keeps the earlier value in both params and the row.
        if (!RegexUtils.isIDCard18(idCard) && !RegexUtils.isIDCard15(idCard)) {
            getmView().showTip("请输入正确的身份证号码");
        } else {
            getParams2().setIdCard(idCard);
            getmBinding().stvIdentityCard.setRightString(idCard);
        }
    }


    /******************************
     * 输入车牌号码
     *******************/
    public ReplyCommand carNumberCommand = new ReplyCommand(() -> showCarNumberInput());

    final void showCarNumberInput() {
        // phoneText holds only the plate number; the province prefix is kept in
        // tvDrivingCarNoProvince and joined to it at submit.
        String number = getmBinding().phoneText.getText().toString();
        if ("请输入".equals(number)) {
            number = "";
        }
        EditTextDialog dialog = new EditTextDialog(getmView().getmActivity(), number, "请输入车牌号");
        dialog.setCancelable(false);
        dialog.setCallback(editString -> setCarNumber(editString));
        dialog.show();
    }

    /******************************
     * 设置车牌号码
     ****************************************************/
    final void setCarNumber(String number) {
        String province = getmBinding().tvDrivingCarNoProvince.getText().toString();
        // Only the text view changes here; params receive the full plate in submit.
        getmBinding().phoneText.setText(number);
    }


    /*********************************
     * SwtichFragment加载fragment
     ********************/
    private RegisterPhotoFrag driverLicenseFrag;
    private RegisterPhotoFrag drivingLicenseFrag;
    private RegisterPhotoFrag peopleCarFrag;

    /**===============证件照片================**/
    public ReplyCommand driverLicensePhotoCommand = new ReplyCommand(() -> showDriverLicensePhoto());
    public ReplyCommand drivingLicensePhotoCommand = new ReplyCommand(() -> showDrivingLicensePhoto());
    public ReplyCommand peopleCarPhotoCommand = new ReplyCommand(() -> showPeopleCarPhoto());

    /***************************
     * 显示驾驶证照片上传
     ***************/
    final void showDriverLicensePhoto() {
        // The first argument 1 is the type that setLicensePhoto matches in case 1, and the tag is
        // the same one switchFragment registers it under.
        if (driverLicenseFrag == null) {
            driverLicenseFrag
                    = RegisterPhotoFrag.newInstance(new RegisterPhotoParams(1, R.drawable.ic_register_driver_license,
                    "上传您的驾驶证",
                    "      照片须符合以下条件：\n        ·请保证证件信息清晰可见\n        ·证件无遮挡无反光",
                    "", "", "mDriverLicenseFrag"));
        }
        switchFragment(driverLicenseFrag, "mDriverLicenseFrag").commit();
    }

    /***************************
     * 显示行驶证照片上传
     ***************/
    final void showDrivingLicensePhoto() {
        // Type 2 matches case 2 of setLicensePhoto, which stores the path as the driving license.
        if (drivingLicenseFrag == null) {
            drivingLicenseFrag
                    = RegisterPhotoFrag.newInstance(new RegisterPhotoParams(2, R.drawable.ic_register_driving_license,
                    "上传您的行驶证",
                    "      照片须符合以下条件：\n        ·请保证证件信息清晰可见\n        ·证件无遮挡无反光",
                    "", "", "mDrivingLicenseFrag"));
        }
        switchFragment(drivingLicenseFrag, "mDrivingLicenseFrag").commit();
    }

    /***************************
     * 显示人车合照上传
     ***************/
    final void showPeopleCarPhoto() {
        // Type 3 matches case 3 of setLicensePhoto, which stores the path as the group photo and
        // shows the text in stvMoney.
        if (peopleCarFrag == null) {
            peopleCarFrag
                    = RegisterPhotoFrag.newInstance(new RegisterPhotoParams(3, R.drawable.ic_register_people_car,
                    "四角对齐，清晰，无反光无遮挡", "", "", "", "mPeopleCarFrag"));
        }
        switchFragment(peopleCarFrag, "mPeopleCarFrag").commit();
    }

    /**********************
     * 设置车牌省份简称
     *****************/
    void setCarPrefix(String province) {
        // An empty province is ignored, so the earlier prefix stays in place.
        if (!TextUtils.isEmpty(province)) {
            getmBinding().tvDrivingCarNoProvince.setText(province);
        }
    }

    private RegisterDateFrag driverLicenseDateFrag;
    private RegisterDateFrag carCertifyDateFrag;


    /***************************
     * 显示领取驾驶证日期
     ***************/
    final void showDriverLicenseDate() {
        // Type 4 here is the value that setLicenseDate handles as the driver license date.
        if (driverLicenseDateFrag == null) {
            driverLicenseDateFrag
                    = RegisterDateFrag.newInstance(new RegisterDateParams(4,
                    R.drawable.ic_register_get_driver_license_date, "请输入框内日期\n请确保驾照领取时间超过3年", "", "", "mDriverLicenseDateFrag"));
        }
        switchFragment(driverLicenseDateFrag, "mDriverLicenseDateFrag").commit();
    }

    /*********************
     * 显示车辆注册日期
     **************/
    final void showCarCertifyDate() {
        // Type 5 here is the value that setLicenseDate handles as the certify date.
        if (carCertifyDateFrag == null) {
            carCertifyDateFrag
                    = RegisterDateFrag.newInstance(new RegisterDateParams(5,
                    R.drawable.ic_register_certify_date, "请输入框内日期\n请确保车辆注册时间在8年内", "", "", "mCarCertifyDateFrag"));
        }
        switchFragment(carCertifyDateFrag, "mCarCertifyDateFrag").commit();
    }

    /**====================日期选择==========================**/
    public ReplyCommand driverLicenseDateCommand = new ReplyCommand(() -> showDriverLicenseDate());
    public ReplyCommand carCertifyDateCommand = new ReplyCommand(() -> showCarCertifyDate());

    /**
     * Type 4 stores the driver license date and type 5 the certify date, both as epoch millis; any
     * other type is ignored. The row shows the date in a year-month-day pattern under the default
     * locale.
     */
    void setLicenseDate(int type, long millis) {
        switch (type) {
            case 4: {
                getParams2().setGetDriverLicenseDate(millis);
                getmBinding().stvDrivingLicenceDate.setRightString(TimeUtils.millis2String(millis, new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
                break;
            }
            case 5: {
                getParams2().setCertifyDateA(millis);
                getmBinding().stvCarDate.setRightString(TimeUtils.millis2String(millis, new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
                break;
            }
        }
    }

    /**====================车辆信息===============**/
    public ReplyCommand carActivityCommand = new ReplyCommand(() -> startCarActivity());

    final void startCarActivity() {
        // Passes the type id and request code 1130; the chosen brand, model and color come back
        // through showCarInfo.
        RegisterCarActivity.startForResult(getmView().getmActivity(), typeBean.getId(), 1130);
    }

    /**
     * Builds a label joined by '·'. For example, brand A, model B and color C give 'A·B·C', while
     * a null brand with model B and color C gives '·B·C'. Null parts leave their params fields
     * unchanged.
     */
    void showCarInfo(CarBrandBean brand, CarModelBean model, CarColorBean color) {
        StringBuilder info = new StringBuilder();
        if (brand != null) {
            getParams2().setCarBrand(brand.getId());
            info.append(brand.getName());
        }
        if (model != null) {
            getParams2().setCarModel(model.getId());
            info.append("·").append(model.getName());
        }
        if (color != null) {
            getParams2().setCarColor(color.getColorText());
            info.append("·").append(color.getColorText());
        }
        // The StringBuilder is passed as is to setRightString.
        getmBinding().stvCarType.setRightString(info);
    }

    /*********************************
     * 服务类型
     *********************************/
    public ReplyCommand serviceTypeCommand = new ReplyCommand(() -> showServiceType());

    final void showServiceType() {
        // One small type is chosen at once without a dialog, several open an action sheet, and
        // none shows a tip.
        if (EmptyUtils.isNotEmpty(smallTypeBeans)) {
            if (smallTypeBeans.size() == 1) {
                getParams2().setZcBusiness(smallTypeBeans.get(0).getId());
                getmBinding().stvChoosePay.setRightString(smallTypeBeans.get(0).getName());
            } else {
                // Names follow list order, so the position the sheet reports indexes
                // smallTypeBeans directly.
                String[] names = new String[smallTypeBeans.size()];
                for (int i = 0; i < smallTypeBeans.size(); i++) {
                    names[i] = smallTypeBeans.get(i).getName();
                }
                ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), names, null);
                dialog.setCancelable(false);
                dialog.titleTextColor(ResourceUtils.getColor(R.color.color_text_second))
                        .itemTextColor(ResourceUtils.getColor(R.color.color_text_dark))
                        .cancelText(ResourceUtils.getColor(R.color.color_text_second))
                        .title("请选择加盟业务").show();
                // The item listener is attached after show() and calls back with the dialog so the
                // handler can close it.
                dialog.setOnOperItemClickL((parent, view, position, id) -> onServiceTypeSelected(dialog, parent, view, position, id));
            }
        } else {
            getmView().showTip("未获取到服务类型");
        }
    }

    /**
     * Stores the id of the item at the clicked position, shows its name, and then closes the
     * sheet.
     */
    final void onServiceTypeSelected(ActionSheetDialog dialog, AdapterView parent, View view, int position, long id) {
        getParams2().setZcBusiness(smallTypeBeans.get(position).getId());
        getmBinding().stvChoosePay.setRightString(smallTypeBeans.get(position).getName());
        dialog.dismiss();
    }

    /**
     * Gives a binding a command whose execution has no effect.
     */
    public ReplyCommand doNothingCommand = new ReplyCommand(() -> RegisterViewModel.doNothing());

    static void doNothing() {
    }

    /*************************
     * 提交注册
     ******************/
    public ReplyCommand submitCommand = new ReplyCommand(() -> submit());

    final void submit() {
        // The prefix and the number are read from separate views; a number still showing the
        // placeholder counts as empty.
        String carPrefix = getmBinding().tvDrivingCarNoProvince.getText().toString();
        String carNumber = getmBinding().phoneText.getText().toString();
        // For example, prefix X and number 12345 give 'X12345', and an untouched number gives just
        // 'X'.
        String carNo = carPrefix + ("请输入".equals(carNumber) ? "" : carNumber);
        // RegisterParams.isAvailable receives the view, the params and the plate; when it returns
        // false, nothing is stored or sent.
        if (RegisterParams.isAvailable(getmView(), getParams2(), carNo)) {
            getParams2().setCarNo(carNo);
            // From here until a reply arrives, params hold the encrypted forms of these three
            // fields.
            getParams2().setOwnerName(CryptoUtils.encryptHttp(getParams2().getOwnerName()));
            getParams2().setDriverName(CryptoUtils.encryptHttp(getParams2().getDriverName()));
            getParams2().setIdCard(CryptoUtils.encryptHttp(getParams2().getIdCard()));
            add(ApiService.getInstance().registerServiceType(getParams2().getParams()),
                    new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                        @Override
                        protected void onSuccess(HttpResponse httpResponse) {
                            LogUtils.i(httpResponse.toString());
                            // Restores the plain values in params before the screen closes.
                            getParams2().setOwnerName(CryptoUtils.decryptHttp(getParams2().getOwnerName()));
                            getParams2().setDriverName(CryptoUtils.decryptHttp(getParams2().getDriverName()));
                            getParams2().setIdCard(CryptoUtils.decryptHttp(getParams2().getIdCard()));
                            RegisterViewModel.this.getmView().showToast(httpResponse.getMsg());
                            // Broadcasts message token 1211 with no payload, then finishes the
                            // activity.
                            Messenger.getDefault().sendNoMsg(1211);
                            RegisterViewModel.this.getmView().getmActivity().finish();
                        }

                        @Override
                        protected void onFailure(int code, String msg, String throwMessage) {
                            // Base failure handling runs first. The plain values are then restored
                            // so that a second submit encrypts plain text again, not the already
                            // encrypted text.
                            super.onFailure(code, msg, throwMessage);
                            getParams2().setOwnerName(CryptoUtils.decryptHttp(getParams2().getOwnerName()));
                            getParams2().setDriverName(CryptoUtils.decryptHttp(getParams2().getDriverName()));
                            getParams2().setIdCard(CryptoUtils.decryptHttp(getParams2().getIdCard()));
                        }
                    }, true);
        }
    }

    /*****************************************
     * switchFragment
     ***********************/
    private String currentFragTag;
    /**
     * Together with currentFragTag, tracks the fragment last passed to switchFragment; canReturn
     * and the permission forwarding both read it.
     */
    private BaseDriverFrag currentFrag;

    /**
     * Returns the transaction uncommitted, and every caller in this class commits it. A null
     * fragment yields an empty transaction and leaves the tracked fragment and tag unchanged.
     */
    private FragmentTransaction switchFragment(BaseDriverFrag mFrag, String currentTag) {
        FragmentManager manager = getmView().getmActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (mFrag != null) {
            // A fragment not yet added replaces the container content under its tag, after the
            // current one is removed.
            if (!mFrag.isAdded()) {  // 先判断是否被add过
                if (currentFrag != null && currentFrag.isAdded()) {
                    transaction.remove(currentFrag); // 移除当前的fragment，替换为下一个
                }
                transaction.replace(R.id.rl_frag, mFrag, currentTag);
            } else {
                // A fragment that is already added is shown while the current one is hidden, so
                // its state is kept.
                transaction.hide(currentFrag).show(mFrag); // 隐藏当前的fragment，显示下一个
            }
            // Recorded before commit, so the tracked fragment already points at the new one when
            // the caller commits.
            currentFragTag = currentTag;
            currentFrag = mFrag;
        }
        return transaction;
    }

    /*****************************
     * 根据TAG删除fragment
     **************************/
    void removeFragmentByTag(String tag) {
        // Looks the fragment up by tag in the activity's support FragmentManager; an unknown tag
        // does nothing.
        FragmentManager manager = getmView().getmActivity().getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null)
            manager.beginTransaction().remove(fragment).commit();
    }

    /*************************
     * canReturn
     *******************/
    boolean canReturn() {
        // While a child fragment is added, a back request removes it and returns false so the form
        // stays open. The cached field keeps the instance, so the next show adds it again.
        if (currentFrag != null && currentFrag.isAdded()) {
            LogUtils.i("canReturn false");
            removeFragmentByTag(currentFragTag);
            return false;
        } else {
            return true;
        }
    }

    /*********************************
     * 上传图片时的回调方法
     *****************************/
    void setLicensePhoto(int type, String path, String rightText) {
        // Types 1 to 3 come from the photo fragments built above; each stores the path in params
        // and shows rightText in its row, and other types are ignored.
        switch (type) {
            case 1: {
                getParams2().setDriverLicense(path);
                getmBinding().stvDrivingLicence.setRightString(rightText);
                break;
            }
            case 2: {
                getParams2().setDrivingLicense(path);
                getmBinding().stvBankCardOwner.setRightString(rightText);
                break;
            }
            case 3: {
                getParams2().setPeopleAndCarGroupPhoto(path);
                getmBinding().stvMoney.setRightString(rightText);
                break;
            }
        }
    }

    /*******************************************************
     * 将权限请求返回结果回传到当前显示的Fragment中
     ******************************/
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the fragment last passed to switchFragment receives the result; nothing happens
        // before any fragment has been shown.
        if (currentFrag != null) {
            currentFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
