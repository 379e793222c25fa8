/*
 * Holds the form data for a driver and vehicle registration and checks it before it is sent. Each
 * field carries a @ParamName key, and several keys differ from the field names, such as bigType
 * and smallType. The static isAvailable method runs its checks in a fixed order. It shows the
 * first failing prompt through the given BaseView and returns whether every check passed. Callers
 * therefore fill the fields through the setters or the full constructor before validating.
 * toString lists every field and is what isAvailable writes to the log.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import android.text.TextUtils;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ValidateUtils;

public class RegisterParams extends BaseBean {
    @ParamName("bigType")
    private int serviceType;//业务模块

    @ParamName("taxiCompany")
    private int taxiCompany;

    @ParamName("smallType")
    private int zcBusiness;

    @ParamName("carBrand")
    private int carBrand;

    @ParamName("carModel")
    private int carModel;

    /**
     * Zero means unset here. isAvailable rejects 0 and accepts any other value, including negative
     * ones.
     */
    @ParamName("certifyDateA")
    private long certifyDateA; //行驶证注册日期

    /**
     * Like certifyDateA, a value of 0 is treated as not yet chosen.
     */
    @ParamName("getDriverLicenseDate")
    private long getDriverLicenseDate; //初次领取驾驶证日期

    /**
     * isAvailable never reads this field; it checks the separate carNo argument instead.
     */
    @ParamName("carNo")
    private String carNo;

    @ParamName("carColor")
    private String carColor;

    @ParamName("ownerName")
    private String ownerName;

    @ParamName("driverLicense")
    private String driverLicense;

    @ParamName("drivingLicense")
    private String drivingLicense;

    /**
     * Required only when serviceType is 3.
     */
    @ParamName("peopleAndCarGroupPhoto")
    private String peopleAndCarGroupPhoto;

    @ParamName("driverName")
    private String driverName;

    @ParamName("idCard")
    private String idCard;

    @ParamName("cityCode")
    private String cityCode;

    @ParamName("driverType")
    private String driverType;

    /**
     * Returns true only when every check passes; a null baseView or params returns false without
     * showing a tip. Checks run top to bottom and stop at the first failure, so each call shows at
     * most one prompt. Example: all common fields are filled and the plate is valid, with
     * serviceType 4, zcBusiness 2 and carBrand 0. The call shows the brand prompt and returns
     * false.
     */
    public static boolean isAvailable(BaseView baseView, RegisterParams params, String carNo) {
        boolean isTrue = false;
        if (baseView != null && params != null) {
            // The raw plate and the full field dump are logged before any check runs.
            LogUtils.i(carNo);
            LogUtils.i(params.toString());
            // The common checks apply to every service type, in the order city, driver name, ID
            // number, driver licence image and date, owner name, vehicle licence image and date,
            // then plate.
            if (TextUtils.isEmpty(params.getCityCode())) {
                baseView.showTip("请选择所在城市");
            } else if (TextUtils.isEmpty(params.getDriverName())) {
                baseView.showTip("请输入司机姓名");
            } else if (TextUtils.isEmpty(params.getIdCard())) {
                baseView.showTip("请输入身份证号");
            } else if (TextUtils.isEmpty(params.getDriverLicense())) {
                baseView.showTip("请上传驾驶证图片");
            } else if (params.getGetDriverLicenseDate() == 0) {
                baseView.showTip("请选择初次领取驾照日期");
            } else if (TextUtils.isEmpty(params.getOwnerName())) {
                baseView.showTip("请输入车辆所有人名称");
            } else if (TextUtils.isEmpty(params.getDrivingLicense())) {
                baseView.showTip("请上传行驶证图片");
            } else if (params.getCertifyDateA() == 0) {
                baseView.showTip("请选择车辆注册日期");
            } else if (!ValidateUtils.isCarPlateNumber(carNo)) {
                baseView.showTip("请输入正确的车牌号");
            } else {
                // Service types other than 1, 3 and 4 need no extra fields and go straight to
                // isTrue = true.
                switch (params.getServiceType()) {
                    case 1:
                    case 4:
                        if (params.getZcBusiness() == 0) {
                            baseView.showTip("请选择业务");
                            // Returning here skips the isTrue assignment after the switch, so the
                            // result stays false.
                            return isTrue;
                        }
                        if (params.getCarBrand() == 0) {
                            baseView.showTip("请选择车辆品牌");
                            return isTrue;
                        }
                        if (params.getCarModel() == 0) {
                            baseView.showTip("请选择车辆型号");
                            return isTrue;
                        }
                        if (TextUtils.isEmpty(params.getCarColor())) {
                            baseView.showTip("请选择车辆颜色");
                            return isTrue;
                        }
                        break;
                    // Beyond the common fields, type 3 only requires the group photo to be
                    // non-empty before it succeeds.
                    case 3:
                        if (TextUtils.isEmpty(params.getPeopleAndCarGroupPhoto())){
                            baseView.showTip("请上传人车合影照片");
                            return isTrue;
                        }
                        if (params.getTaxiCompany()==0){
                        }
                        break;
                }
                // Reached only after all common checks and the type-specific checks have passed.
                isTrue = true;
            }
        }
        return isTrue;
    }

    /**
     * Leaves the ints and dates at 0 and the strings null, which isAvailable treats as unset.
     */
    public RegisterParams() {
    }

    /**
     * Stores all seventeen arguments as given, without checks; validation happens only in
     * isAvailable.
     */
    public RegisterParams(int serviceType, int taxiCompany, int zcBusiness, int carBrand, int carModel, long certifyDateA, long getDriverLicenseDate, String carNo, String carColor, String ownerName, String driverLicense, String drivingLicense, String peopleAndCarGroupPhoto, String driverName, String idCard, String cityCode, String driverType) {
        this.serviceType = serviceType;
        this.taxiCompany = taxiCompany;
        this.zcBusiness = zcBusiness;
        this.carBrand = carBrand;
        this.carModel = carModel;
        this.certifyDateA = certifyDateA;
        this.getDriverLicenseDate = getDriverLicenseDate;
        this.carNo = carNo;
        this.carColor = carColor;
        this.ownerName = ownerName;
        this.driverLicense = driverLicense;
        this.drivingLicense = drivingLicense;
        this.peopleAndCarGroupPhoto = peopleAndCarGroupPhoto;
        this.driverName = driverName;
        this.idCard = idCard;
        this.cityCode = cityCode;
        this.driverType = driverType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getTaxiCompany() {
        return taxiCompany;
    }

    public void setTaxiCompany(int taxiCompany) {
        this.taxiCompany = taxiCompany;
    }

    public int getZcBusiness() {
        return zcBusiness;
    }

    public void setZcBusiness(int zcBusiness) {
        this.zcBusiness = zcBusiness;
    }

    public int getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(int carBrand) {
        this.carBrand = carBrand;
    }

    public int getCarModel() {
        return carModel;
    }

    public void setCarModel(int carModel) {
        this.carModel = carModel;
    }

    public long getCertifyDateA() {
        return certifyDateA;
    }

    public void setCertifyDateA(long certifyDateA) {
        this.certifyDateA = certifyDateA;
    }

    /**
     * The doubled "Get" comes from the field name getDriverLicenseDate.
     */
    public long getGetDriverLicenseDate() {
        return getDriverLicenseDate;
    }

    public void setGetDriverLicenseDate(long getDriverLicenseDate) {
        this.getDriverLicenseDate = getDriverLicenseDate;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getPeopleAndCarGroupPhoto() {
        return peopleAndCarGroupPhoto;
    }

    public void setPeopleAndCarGroupPhoto(String peopleAndCarGroupPhoto) {
        this.peopleAndCarGroupPhoto = peopleAndCarGroupPhoto;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    /**
     * Prints all seventeen fields in declaration order, with string values wrapped in single
     * quotes; isAvailable sends this text to the log.
     */
    @Override
    public String toString() {
        return "RegisterParams{" +
                "serviceType=" + serviceType +
                ", taxiCompany=" + taxiCompany +
                ", zcBusiness=" + zcBusiness +
                ", carBrand=" + carBrand +
                ", carModel=" + carModel +
                ", certifyDateA=" + certifyDateA +
                ", getDriverLicenseDate=" + getDriverLicenseDate +
                ", carNo='" + carNo + '\'' +
                ", carColor='" + carColor + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", driverLicense='" + driverLicense + '\'' +
                ", drivingLicense='" + drivingLicense + '\'' +
                ", peopleAndCarGroupPhoto='" + peopleAndCarGroupPhoto + '\'' +
                ", driverName='" + driverName + '\'' +
                ", idCard='" + idCard + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", driverType='" + driverType + '\'' +
                '}';
    }
}
