/*
 * Drives the driver-registration form, turning the bound command fields into dialogs, pickers and
 * screens that fill a set of private form fields. Names and ID numbers come from one shared text
 * dialog, the licence date and type come from picker wheels, and the city comes from a
 * city-selection screen. Each photo goes through a source sheet, then the camera and storage
 * permission checks, then capture or gallery, then an upload that swaps the local path for the
 * server path. submit checks every field in a fixed order, sends them in one request, then
 * broadcasts a message and finishes the activity with RESULT_OK.
 */
package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.app.AppStorage;
import com.quaralix.czddsjdj.binding.RegisterDjDriverBinding;
import com.quaralix.czddsjdj.citylocation.locationcity.SelectLocationCityActivity;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.quaralix.czddsjdj.main.bean.UploadFileBean;
import com.quaralix.czddsjdj.main.frag.cygo.registerdriver.bean.PickerItem;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.quaralix.czddsjdj.weight.TextEditDialog;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zalnonix.http.HttpManager;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.http.file.upload.core.HttpUploader;
import com.zalnonix.http.file.upload.core.UploadTask;
import com.zalnonix.http.file.upload.core.callback.UploadCallback;
import com.zalnonix.http.file.upload.core.listener.UploadProgressListener;
import com.zalnonix.http.file.upload.core.processor.ImageCompressProcessor;
import com.zalnonix.http.file.upload.core.request.UploadRequestBuilder;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.DateUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.ValidateUtils;
import com.zalnonix.utils.permission.PermissionRequest;
import com.zalnonix.utils.permission.helper.PermissionUtils;
import com.zalnonix.utils.photo.helper.PhotoPicker;
import com.zalnonix.utils.photo.model.PhotoResult;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DriverRegisterViewModel extends BaseViewModel<RegisterDjDriverBinding, RegisterDriverView> {

    /**
     * Kept as fields so that onRequestPermissionsResult can hand the system's answer back to the
     * request that asked for it.
     */
    private PermissionRequest cameraPermission, storagePermission;
    /**
     * Set when a photo source is chosen and read when the picked photo returns; each upload keeps
     * the value it started with.
     */
    private int photoType;//0 身份证 1 驾驶证
    /**
     * One dialog serves both name and ID-card entry; showInputDialog reconfigures it on each call.
     */
    private TextEditDialog inputDialog;
    /**
     * Holds the last text read in confirmInput, whether or not it passed validation.
     */
    private String inputText;//输入的文字
    /**
     * Created on the first upload and reused; its progress runs from 0 to 100.
     */
    private ProgressDialog uploadDialog;
    /**
     * Built on first use only, so its range and start date stay as they were on that first call.
     */
    private TimePickerView datePicker;
    private OptionsPickerView licenseTypePicker;
    private ArrayList<PickerItem> licenseTypes = new ArrayList<>();

    /**
     * Each command only forwards to its method; the layout reaches them through the binding set in
     * init.
     */
    public ReplyCommand inputNameCommand = new ReplyCommand(() -> {
        inputName();
    });
    public ReplyCommand inputCardIdCommand = new ReplyCommand(() -> {
        inputCardId();
    });
    public ReplyCommand selectCityCommand = new ReplyCommand(() -> {
        selectCity();
    });

    public ReplyCommand selectDateCommand = new ReplyCommand(() -> {
        showDatePicker();
    });
    public ReplyCommand selectLicenseTypeCommand = new ReplyCommand(() -> {
        showLicenseTypePicker();
    });


    public ReplyCommand pickIdCardPhotoCommand = new ReplyCommand(() -> {
        pickIdCardPhoto();
    });

    public ReplyCommand pickLicensePhotoCommand = new ReplyCommand(() -> {
        pickLicensePhoto();
    });

    public ReplyCommand submitCommand = new ReplyCommand(() -> {
        submit();
    });

    /**
     * Form state checked by submit. The two photo paths first hold the local file path and are
     * replaced by the server path once an upload succeeds.
     */
    private String name, idCard, city, cityAdcode, driverLicenseDate, driverLicenseType, idCardPhotoPath, drivingLicensePhotoPath;

    public DriverRegisterViewModel(RegisterDjDriverBinding mBinding, RegisterDriverView driverView) {
        super(mBinding, driverView);
    }

    @Override
    protected void init() {
        // The binding must point at this view model before any command can fire.
        getmBinding().setDjVM(this);
        // Appends to the list without clearing it, so it must run once per instance or the picker
        // would show each type twice.
        loadLicenseTypes();
    }


    /**
     * 输入姓名
     */

    final void inputName() {
        // Type 1 makes showInputDialog use the name settings and store the result in name.
        showInputDialog(getmView().getmActivity().getResources().getString(R.string.input_name), 1);
    }

    /**
     * 输入身份证 （验证正确性）*
     */
    final void inputCardId() {
        // Type 2 selects the ID-card settings, and confirmInput checks the 15- or 18-character
        // format.
        showInputDialog(getmView().getmActivity().getResources().getString(R.string.input_card_id), 2);
    }

    /**
     * 选择城市
     */
    final void selectCity() {
        AMapLocation location = LocationHolder.getmIntance().getmLocation();
        String cityCode = null;
        // The current fix seeds the city screen only when its accuracy is non-zero and below 1000
        // with a non-empty adcode; an accuracy of 35 passes its adcode, while 0 or 1500 passes
        // null.
        if (location != null && 0 != location.getAccuracy() && location.getAccuracy() < 1000
                && !TextUtils.isEmpty(location.getAdCode())) {
            cityCode = location.getAdCode();
        }
        //选择城市请求码
        SelectLocationCityActivity.startForResult(getmView().getmActivity(), cityCode, false,
                1116);
    }

    /**
     * Ignores a null city. The adcode is what registerDj sends, while the name is only checked for
     * emptiness and shown on the first row.
     */
    void applyCity(AMapCityEntity city) {
        if (city != null) {
            LogUtils.i(city.toString());
            this.cityAdcode = city.getAdcode();
            this.city = city.getName();
            getmBinding().firstItem.setRightString(city.getName());
        }
    }

    /**
     * 拍照——身份证
     */
    final void pickIdCardPhoto() {
        showPhotoSourceDialog(0);
    }


    /**
     * 拍照——驾驶证
     */

    final void pickLicensePhoto() {
        showPhotoSourceDialog(1);
    }


    /**
     * 提交并且校验
     */

    final void submit() {
        // Checks fields in screen order and shows only the first problem. An empty name or ID
        // falls through the else-if chain, and each later check returns early.
        if (TextUtils.isEmpty(name)) {
            getmView().showTip("姓名不能为空");
        } else if (TextUtils.isEmpty(idCard)) {
            getmView().showTip("身份证不能为空");
        } else {
            // The ID is checked again here with a different validator than the regex used when it
            // was typed.
            if (!ValidateUtils.getValidIdCard(idCard)) {
                getmView().showTip("身份证不正确");
                return;
            }
            if (TextUtils.isEmpty(city)) {
                getmView().showTip("城市不能为空");
                return;
            }
            if (TextUtils.isEmpty(driverLicenseDate)) {
                getmView().showTip("驾驶证日期不能为空");
                return;
            }
            if (TextUtils.isEmpty(driverLicenseType)) {
                getmView().showTip("驾驶证类型不能为空");
                return;
            }
            if (TextUtils.isEmpty(idCardPhotoPath)) {
                getmView().showTip("身份证照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(drivingLicensePhotoPath)) {
                getmView().showTip("驾驶证照片不能为空");
                return;
            }

            // Reached only when all eight values are non-empty and the ID passes.
            registerDriver();

        }
    }


    /**注册司机**/
    private void registerDriver() {
        // Sends the city adcode rather than its name, plus whatever photo paths the uploads have
        // set.
        add(DriverApi.ApiService.getInstance().registerDj(name,idCard,cityAdcode,driverLicenseDate
                ,driverLicenseType,idCardPhotoPath,drivingLicensePhotoPath),new HttpSubscriber<HttpResponse, RegisterDriverView>(getmView(),true) {
            @Override
            protected void onSuccess(HttpResponse data) {
                LogUtils.d(data.toString());
                LogUtils.d("注册司机成功");
                DriverRegisterViewModel.this.getmView().showToast(data.getMsg());
                // Posts message 1211 with no payload to any Messenger receivers before the screen
                // closes.
                Messenger.getDefault().sendNoMsg(1211);
                DriverRegisterViewModel.this.getmView().getmActivity().setResult(Activity.RESULT_OK);
                DriverRegisterViewModel.this.getmView().getmActivity().finish();
            }

            @Override
            protected void onFailure(int errorCode, String failMsg, String server_msg) {
                // The base handling runs first, then the server's own message is shown as a tip.
                super.onFailure(errorCode, failMsg, server_msg);
                DriverRegisterViewModel.this.getmView().showTip(server_msg);
            }
        }, true);
    }

    /**
     * Reconfigures the shared dialog for the given type and rewires both buttons so their lambdas
     * capture that type. It returns inputText as it stands before the dialog opens, not the text
     * about to be entered.
     */
    private String showInputDialog(String hint, final int type) {
        if (inputDialog == null) {
            inputDialog = new TextEditDialog(getmView().getmActivity());
        }
        inputDialog.getmTvContent().setHint(hint);
        // setInputType also replaces the digits-and-letters key listener that an earlier ID-card
        // entry left on the field, so a name can take any text again, up to 6 characters.
        if (type == 1) {//姓名类型==》纯文本
            inputDialog.getmTvContent().setInputType(InputType.TYPE_CLASS_TEXT);
            //限制输入的长度
            inputDialog.getmTvContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else if (type == 2) {//身份证类型
            // Limits the field to 18 characters drawn only from digits and upper-case letters.
            inputDialog.getmTvContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            inputDialog.getmTvContent().setKeyListener(DigitsKeyListener.getInstance
                    ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        }
        inputDialog.getmTvCancel().setOnClickListener(view -> cancelInput(type, view));
        inputDialog.getmTvSure().setText("确认");
        inputDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmInput(type, view);
            }
        });
        // Opens the dialog only when it is not already on screen, so a second tap just rebinds it.
        if (inputDialog != null && !inputDialog.isShowing()) {
            inputDialog.show();
        }
        return inputText;
    }

    /**
     * 取消输入
     */
    void cancelInput(int type, View view) {
        // Cancelling closes the dialog and clears the field for both known types, so the next
        // opening starts empty.
        inputDialog.cancel();
        if (type == 1) {
            inputDialog.getmTvContent().setText("");
        } else if (type == 2) {
            inputDialog.getmTvContent().setText("");
        }
    }

    private void confirmInput(int type, View view) {
        // Closes the dialog before reading it; the field's text survives dismissal.
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
        }
        inputText = inputDialog.getmTvContent().getText().toString();
        if (type == 1) {
            name = inputText;
            getmBinding().seventhItem.setRightString(inputText);
            inputDialog.getmTvContent().setText("");
        } else if (type == 2) {
            // A value of the wrong length or form shows a tip and leaves idCard unchanged. The
            // field keeps its text, so the rejected entry reappears next time.
            if (!RegexUtils.isIDCard15(inputText) && !RegexUtils.isIDCard18(inputText)) {
                getmView().showTip("身份证不正确");
            } else {
                idCard = inputText;
                getmBinding().thirdItem.setRightString(inputText);
                inputDialog.getmTvContent().setText("");
            }
        }
    }

    /**
     * 日期选择
     */
    final void showDatePicker() {
        // The start date, minimum and maximum are computed on every call but are used only when
        // the picker is first built.
        Calendar selDate = Calendar.getInstance();

        LogUtils.d("select:" + selDate.toString());
        Calendar minDate = Calendar.getInstance();
        // Calendar months count from zero, so this sets the earliest date to 1 February 1960.
        minDate.set(1960, 1, 1);
        Calendar maxDate = Calendar.getInstance();
        // Caps the range at today's date, so no later date can be picked.
        maxDate.set(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE));

        if (datePicker == null) {
            datePicker = new TimePickerBuilder(getmView().getmActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    onDateSelected(date, v);
                }
            })
                    .setDate(selDate)
                    .setRangDate(minDate, maxDate)//起始终止年月日设定
                    .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            bindPickerButtons(v);
                        }
                    })
                    .setDividerColor(Color.BLACK)
                    .build();
        }
        if (datePicker != null && !datePicker.isShowing()) {
            datePicker.show();
        }

    }

    private void onDateSelected(Date date, View v) {
        // Formats the date with DateUtils.getTime, then converts that text through date2TimeStamp
        // with a yyyy-MM-dd pattern. The converted value is sent to the server, and the row shows
        // the formatted text.
        driverLicenseDate = DateUtils.date2TimeStamp(DateUtils.getTime(date), "yyyy-MM-dd");
        getmBinding().fourthItem.setRightString(DateUtils.getTime(date));
    }

    private void bindPickerButtons(View v) {
        // The custom layout replaces the picker's own buttons, so these views must exist in
        // R.layout.pickerview_custom_date or the listeners cannot be attached.
        final TextView tvOk = (TextView) v.findViewById(R.id.tv_finish);
        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvOk.setOnClickListener(view -> {
            confirmDatePicker(view);
        });
        ivCancel.setOnClickListener(view -> {
            cancelDatePicker(view);
        });
    }

    /**
     * 确认日期
     */
    final void confirmDatePicker(View view) {
        // returnData passes the wheel's current date to the OnTimeSelectListener, which calls
        // onDateSelected before the picker closes.
        datePicker.returnData();
        if (datePicker != null) {
            if (datePicker.isShowing()) {
                datePicker.dismiss();
            }
        }

    }

    /**
     * 取消日期选择
     */
    void cancelDatePicker(View view) {
        // Closes without calling returnData, so the stored date stays as it was.
        datePicker.dismiss();
    }


    /**选择驾驶证类型**/
    final void showLicenseTypePicker() {
        // Rebuilt and re-filled on every call, so it always reflects licenseTypes as they are now.
        licenseTypePicker = new OptionsPickerBuilder(getmView().getmActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column matters; the stored value is the item's name, for example
                // index 2 gives B1.
                driverLicenseType  = licenseTypes.get(options1).getName();
                getmBinding().sixthItem.setRightString(licenseTypes.get(options1).getName());
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setCancelColor(getmView().getmActivity().getResources().getColor(R.color.color_dis_enable))
                .setSubmitColor(getmView().getmActivity().getResources().getColor(R.color.color_btn_login_out))
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)
                .build();
        licenseTypePicker.setPicker(licenseTypes);
        licenseTypePicker.show();
    }

    /**驾驶证类型列表**/
    private void loadLicenseTypes(){
        // Six fixed types, with ids 0 to 5, and each item's name becomes the value sent as the
        // licence type.
        licenseTypes.add(new PickerItem(0L,"C1","描述部分"));
        licenseTypes.add(new PickerItem(1L,"C2","描述部分"));
        licenseTypes.add(new PickerItem(2L,"B1","描述部分"));
        licenseTypes.add(new PickerItem(3L,"B2","描述部分"));
        licenseTypes.add(new PickerItem(4L,"A1","描述部分"));
        licenseTypes.add(new PickerItem(5L,"A2","描述部分"));
    }

    /**
     * Item 0 of the sheet is the camera and item 1 is the album. The clicked position travels
     * through both permission checks and picks the source in onPhotoSourceGranted.
     */
    private void showPhotoSourceDialog(final int photoType) {
        String[] itemTexts = {ResourceUtils.getString(getmView().getmActivity(), R.string.photo_camera),
                ResourceUtils.getString(getmView().getmActivity(), R.string.photo_album)};
        final ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), itemTexts, null);
        // The sheet can't be dismissed by the back key or by tapping outside, so the user must
        // pick one of the two items.
        dialog.setCancelable(false);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPhotoSourceChosen(photoType, dialog, parent, view, position, id);
            }
        });
    }


    final void onPhotoSourceChosen(int type, final ActionSheetDialog dialog,
                                   AdapterView<?> parent, View view, int position, long id) {

        // Records which document is being photographed before the permission chain runs, so that
        // onPhotoPicked and uploadPhoto read the right type.
        photoType = type;
        dialog.dismiss();
        checkCameraPermission(position);
    }

    void onPhotoPicked(PhotoResult photoResult) {
        // A result with no image, or with an empty path, stops here, and no field changes and no
        // upload starts.
        if (EmptyUtils.isEmpty(photoResult.getImage()) || EmptyUtils.isEmpty(photoResult.getImage().getPath())) {
            getmView().showTip("未获取到图片");
            return;
        }
        // Stores the local path and marks the row before the upload. uploadPhoto replaces the path
        // with the server's path on success.
        switch (photoType) {
            case 0://身份证
                idCardPhotoPath = photoResult.getImage().getPath();
                getmBinding().secondItem.setRightString(getmView().getmActivity().getString(R.string.commit_success));
                break;
            case 1:
                drivingLicensePhotoPath = photoResult.getImage().getPath();
                getmBinding().fifthItem.setRightString(getmView().getmActivity().getString(R.string.commit_success));
                break;
            default:
                break;
        }
        //上传照片
        uploadPhoto(photoResult.getImage().getPath());
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission(int position) {
        // Only when the camera permission is granted does the chain go on to check storage
        // permission, with the sheet position passed through unchanged.
        cameraPermission = PermissionUtils.checkCameraPermission(getmView()
                        .getmActivity(),
                (requestCode, perms) -> checkStoragePermission(position, requestCode, perms),//check write external storage permission
                (requestCode, perms) -> onCameraDenied(requestCode, perms));
    }

    void checkStoragePermission(int type, int requestCode, List<String> granted) {
        // A grant here calls onPhotoSourceGranted with the same position, and a denial shows a
        // tip.
        storagePermission = PermissionUtils.checkStoragePermission(getmView().getmActivity(),
                (storageRequestCode, perms) -> onPhotoSourceGranted(type, storageRequestCode, perms),
                (storageRequestCode, perms) -> onStorageDenied(storageRequestCode, perms));
    }

    final void onPhotoSourceGranted(int type, int requestCode, List<String> granted) {
        // The type here is the sheet position, not the document type; the document type is read
        // from photoType only to name the capture file.
        switch (type) {
            case 0://拍照

                // Each photo type captures to its own file (ID0.jpg, ID1.jpg), so a capture of one
                // never overwrites the other's file.
                PhotoPicker.onPickFromCaptureWithCrop(getmView().getTakePhoto(), AppStorage.IMAGE_DIR + File.separator + "ID" + photoType + ".jpg");
                break;
            case 1://相册
                // Gallery picks need no file name, and the chosen image comes back through
                // onPhotoPicked like a capture.
                PhotoPicker.onPickFromGallery(getmView().getTakePhoto());
                break;
            default:
                break;
        }
    }

    /**
     * 拒绝打开相机
     */
    void onCameraDenied(int requestCode, List<String> denied) {
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    /**
     * 拒绝访问储存
     */
    void onStorageDenied(int requestCode, List<String> denied) {
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards only the two request codes the stored requests use; the matching request field
        // must already be set by its check method.
        if (requestCode == 1113) {//存储权限
            storagePermission.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
        } else if (requestCode == 1111) {//相机权限
            cameraPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
        }
    }

    /**
     * 上传图片照片
     */

    private void uploadPhoto(String filepath) {
        // Captures the type when the upload starts, because photoType changes whenever another
        // photo source is chosen.
        final int type = photoType;
        if (uploadDialog == null) {
            uploadDialog = new ProgressDialog(getmView().getmActivity());
            uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            uploadDialog.setMax(100);
        }
        if (uploadDialog != null && !uploadDialog.isShowing()) {
            uploadDialog.show();
        }

        // Only setProgress does real work, moving the bar. The other listener methods log and
        // return fixed values. The file is compressed into IMAGE_DIR with the 1280 and 720
        // arguments before it is sent to api/uploadPhoto on the base URL.
        HttpUploader.getInstance().uploadFile(new UploadProgressListener() {
            @Override
            public boolean setProgress(int progress) {
                LogUtils.i(progress);
                if (uploadDialog != null) {
                    uploadDialog.setProgress(progress);
                }
                return false;
            }

            @Override
            public void setVisibility(int visibility) {
                LogUtils.i(visibility);

            }

            @Override
            public View getWrappedView() {
                LogUtils.i();
                return null;
            }

            @Override
            public boolean isCollected() {
                LogUtils.i();
                return false;
            }

            @Override
            public int getId() {
                LogUtils.i();
                return 0;
            }
        }, null, filepath, filepath, "multipart/form-data",
                HttpManager.getBaseUrl() + "api/uploadPhoto", new UploadCallback<HttpResponse>() {
            @Override
            public void onError(UploadTask task, int errCode, String msg) {
                LogUtils.i(errCode);
                LogUtils.i(msg);
                LogUtils.d("上传文件失败");
                ToastUtils.showLongSafe("上传文件失败");
                if (uploadDialog != null) {
                    if (uploadDialog.isShowing()) {
                        uploadDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(UploadTask task, HttpResponse data) {
                if (uploadDialog != null) {
                    if (uploadDialog.isShowing()) {
                        uploadDialog.dismiss();
                    }
                }
                LogUtils.i(data.toString());
                LogUtils.i(task.getId());
                // The response data is turned back into text and parsed with fastjson. Only a
                // non-empty path replaces the stored one for the captured type.
                if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData())) {
                    UploadFileBean fileBean = JSON.parseObject(data.getData().toString(), UploadFileBean.class);
                    LogUtils.i(fileBean.toString());
                    if (EmptyUtils.isNotEmpty(fileBean) && EmptyUtils.isNotEmpty(fileBean.getPath())) {
                        if (EmptyUtils.isNotEmpty(fileBean.getPath())) {
                            // The type is the one the upload started with, so a photo picked
                            // meanwhile does not take this server path.
                            switch (type) {
                                case 0://身份证
                                    idCardPhotoPath = fileBean.getPath();
                                    getmBinding().secondItem.setRightString(getmView().getmActivity().getString(R.string.commit_success));
                                    break;
                                case 1:
                                    drivingLicensePhotoPath = fileBean.getPath();
                                    getmBinding().fifthItem.setRightString(getmView().getmActivity().getString(R.string.commit_success));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } else {
                    // A response without data marks the row as failed but keeps the local path
                    // stored earlier.
                    LogUtils.d("onSuccess + 上传文件失败");
                    ToastUtils.showLongSafe("上传文件失败");
                    switch (type) {
                        case 0://身份证
                            getmBinding().secondItem.setRightString(getmView().getmActivity().getString(R.string.commit_fail));
                            break;
                        case 1:
                            getmBinding().fifthItem.setRightString(getmView().getmActivity().getString(R.string.commit_fail));
                            break;
                        default:
                            break;
                    }
                }
            }

        }, new UploadRequestBuilder()
                .setPreProcessor(new ImageCompressProcessor(new File(AppStorage.IMAGE_DIR), 1280, 720))
                .build());
    }


    @Override
    public void unBind() {
        // Drops the dialog reference and removes Messenger registrations made under the activity.
        super.unBind();
        if (inputDialog != null) {
            inputDialog = null;
        }
        Messenger.getDefault().unregister(getmView().getmActivity());
    }
}
