package com.quaralix.czddsjdj.main.frag.cygo.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * The home screen's state of the driver: the last service type used, the licence application (null
 * when there is none) and today's figures.
 */
public class LastServiceTypeBean extends BaseBean {
    private ServiceTypeItemBean serviceTypeItemBean;
    private DriverLicenseInfoBean driverLicenseInfoBean;
    private int orderNumber;
    private double orderAllAmount;
    private String onlineTime;

    public ServiceTypeItemBean getServiceTypeItemBean() {
        return serviceTypeItemBean;
    }

    public DriverLicenseInfoBean getDriverLicenseInfoBean() {
        return driverLicenseInfoBean;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public double getOrderAllAmount() {
        return orderAllAmount;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    @Override
    public String toString() {
        return "LastServiceTypeBean{" +
                "serviceTypeItemBean=" + serviceTypeItemBean +
                ", driverLicenseInfoBean=" + driverLicenseInfoBean +
                ", orderNumber=" + orderNumber +
                ", orderAllAmount=" + orderAllAmount +
                ", onlineTime='" + onlineTime + '\'' +
                '}';
    }

    /**
     * A service type: type is its big type, id the service type itself.
     */
    public static class ServiceTypeItemBean extends BaseBean {
        private int type;
        private int id;

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return "ServiceTypeItemBean{" +
                    "type=" + type +
                    ", id=" + id +
                    '}';
        }
    }
}
