/*
 * Holds one order's data as a bean that can be passed between Android components through a Parcel
 * and stored in a local greenDAO table. Field values arrive under the keys named by @ParamName.
 * Each stored copy is keyed by the local entityId and is found again by the pair of id and
 * serviceType. insertOrReplace looks up the newest stored row for that pair and reuses its
 * entityId, so saving the same order again overwrites that row instead of adding a second one.
 * setStatus saves the bean right away, and the string setters from setReservationAddress through
 * setDriverPic send a property-change notification. deleteAll empties this table and the
 * DistanceTimeEntity table together.
 */
package com.quaralix.czddsjdj.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.db.entity.DistanceTimeEntity;
import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;
import com.zalnonix.utils.LogUtils;

import java.util.List;

public class TakeOrderBean extends BaseBean implements Parcelable {


    /**
     * Rebuilds a bean from a Parcel. The reads must follow exactly the order and types that
     * writeToParcel writes, because a Parcel has no field names. A field added to one method but
     * not the other, or a long read where a double was written, shifts or corrupts every value
     * read after it.
     */
    protected TakeOrderBean(Parcel in) {
        // A leading flag byte tells whether a Long follows: 0 means entityId was null and no long
        // was written, and any other value means the next eight bytes are the id. Reading the long
        // without this check would consume bytes that belong to payTime.
        if (in.readByte() == 0) {
            entityId = null;
        } else {
            entityId = in.readLong();
        }
        payTime = in.readLong();
        setouttime = in.readLong();
        createTime = in.readLong();
        status = in.readInt();
        id = in.readInt();
        serviceType = in.readInt();
        type = in.readInt();
        coupon = in.readInt();
        people = in.readInt();
        timeOut = in.readInt();
        appointFlag = in.readInt();
        payChannel = in.readInt();
        payStatus = in.readInt();
        driver = in.readInt();
        member = in.readInt();
        company = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte is read as true, matching the 1
        // or 0 that writeToParcel writes.
        setOutFlag = in.readByte() != 0;
        pdFlag = in.readByte() != 0;
        addFlag = in.readByte() != 0;
        waitTime = in.readLong();
        consumeTime = in.readLong();
        // maxWaitTime is a double placed between the long waitTime values, so its position and its
        // readDouble call must stay paired with the writeDouble in writeToParcel.
        maxWaitTime = in.readDouble();
        waitTimeBefore = in.readLong();
        distance = in.readDouble();
        realDistance = in.readDouble();
        realPay = in.readDouble();
        distanceAmount = in.readDouble();
        yhAmount = in.readDouble();
        amount = in.readDouble();
        waitAmount = in.readDouble();
        timeOutAmount = in.readDouble();
        addAmount = in.readDouble();
        ygAmount = in.readDouble();
        baseAmount = in.readDouble();
        remoteFee = in.readDouble();
        roadToll = in.readDouble();
        otherCharges = in.readDouble();
        // Strings may be null, and readString returns null at the same position where writeString
        // wrote a null.
        no = in.readString();
        phone = in.readString();
        reservationAddress = in.readString();
        startAddressDetail = in.readString();
        destination = in.readString();
        endAddressDetail = in.readString();
        message = in.readString();
        remark = in.readString();
        adminRemark = in.readString();
        cancelReason = in.readString();
        headPic = in.readString();
        driverPic = in.readString();
        startLatitude = in.readDouble();
        startLongitude = in.readDouble();
        endLatitude = in.readDouble();
        endLongitude = in.readDouble();
        pointNum = in.readInt();
        // The way points are rebuilt with WayPointBean.CREATOR. A list written as null comes back
        // as null, and an empty list comes back as an empty ArrayList, so callers must still
        // handle a null wayPoints after a round trip.
        wayPoints = in.createTypedArrayList(WayPointBean.CREATOR);
    }

    /**
     * Returns 0 because none of the fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: entityId 42 is written as byte 1 followed by long 42, while a null entityId is
        // written as the single byte 0 with no long after it.
        if (entityId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(entityId);
        }
        dest.writeLong(payTime);
        dest.writeLong(setouttime);
        dest.writeLong(createTime);
        dest.writeInt(status);
        dest.writeInt(id);
        dest.writeInt(serviceType);
        dest.writeInt(type);
        dest.writeInt(coupon);
        dest.writeInt(people);
        dest.writeInt(timeOut);
        dest.writeInt(appointFlag);
        dest.writeInt(payChannel);
        dest.writeInt(payStatus);
        dest.writeInt(driver);
        dest.writeInt(member);
        dest.writeInt(company);
        // Booleans are packed as 1 or 0 bytes, since this code writes no boolean directly.
        dest.writeByte((byte) (setOutFlag ? 1 : 0));
        dest.writeByte((byte) (pdFlag ? 1 : 0));
        dest.writeByte((byte) (addFlag ? 1 : 0));
        dest.writeLong(waitTime);
        dest.writeLong(consumeTime);
        dest.writeDouble(maxWaitTime);
        dest.writeLong(waitTimeBefore);
        dest.writeDouble(distance);
        dest.writeDouble(realDistance);
        dest.writeDouble(realPay);
        dest.writeDouble(distanceAmount);
        dest.writeDouble(yhAmount);
        dest.writeDouble(amount);
        dest.writeDouble(waitAmount);
        dest.writeDouble(timeOutAmount);
        dest.writeDouble(addAmount);
        dest.writeDouble(ygAmount);
        dest.writeDouble(baseAmount);
        dest.writeDouble(remoteFee);
        dest.writeDouble(roadToll);
        dest.writeDouble(otherCharges);
        dest.writeString(no);
        dest.writeString(phone);
        dest.writeString(reservationAddress);
        dest.writeString(startAddressDetail);
        dest.writeString(destination);
        dest.writeString(endAddressDetail);
        dest.writeString(message);
        dest.writeString(remark);
        dest.writeString(adminRemark);
        dest.writeString(cancelReason);
        dest.writeString(headPic);
        dest.writeString(driverPic);
        dest.writeDouble(startLatitude);
        dest.writeDouble(startLongitude);
        dest.writeDouble(endLatitude);
        dest.writeDouble(endLongitude);
        dest.writeInt(pointNum);
        // writeTypedList writes a length followed by each WayPointBean's own parcel data, or a
        // length of -1 for a null list, which createTypedArrayList turns back into null.
        dest.writeTypedList(wayPoints);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild beans and typed arrays. Both methods only
     * delegate, to the Parcel constructor and to a plain array of the requested size.
     */
    public static final Creator<TakeOrderBean> CREATOR = new Creator<TakeOrderBean>() {
        @Override
        public TakeOrderBean createFromParcel(Parcel in) {
            return new TakeOrderBean(in);
        }

        @Override
        public TakeOrderBean[] newArray(int size) {
            return new TakeOrderBean[size];
        }
    };

    /**
     * Saves this bean to the local table, replacing an earlier row for the same order where one
     * exists. It returns what the DAO's insertOrReplace returns for this object.
     */
    public long insertOrReplace() {
        // Finds the newest stored row with the same id and serviceType. The pair is read from this
        // bean, so changing either value before the call makes it match a different row, or none.
        TakeOrderBean byOrderId = TakeOrderBean.getByOrderIdAndType(getId(),getServiceType());
        // With a match, this bean takes the stored row's entityId, so insertOrReplace overwrites
        // that row. With no match, entityId is left as it was: if it is null the DAO inserts a new
        // row, and if it is already set that row is replaced.
        if (byOrderId != null) {
            entityId = byOrderId.getEntityId();
        }
        // Logs the whole toString output, including phone and addresses, before every write.
        LogUtils.i(toString());
        // The write goes through the shared CityDatabase session's TakeOrderBeanDao. This is the
        // same DAO that getByOrderIdAndType reads from and deleteAll clears.
        return CityDatabase.getInstance().getDaoSession().getTakeOrderBeanDao().insertOrReplace(this);
    }

    /**
     * Returns the stored bean for an order id and service type, or null. If several rows share the
     * pair, the one with the highest entityId wins.
     */
    public static TakeOrderBean getByOrderIdAndType(int orderId,int orderType) {
        // The two where conditions are combined with AND, so a row must match both the order id,
        // through the CCOrderId property, and the service type. Rows are sorted by entityId
        // descending, so the most recently keyed row comes first. Example: rows with entityId 3
        // and 7 for id 10 and serviceType 1 give the row with entityId 7.
        List<TakeOrderBean> list = CityDatabase.getInstance().getDaoSession()
                .getTakeOrderBeanDao()
                .queryBuilder()
                .where(TakeOrderBeanDao.Properties.CCOrderId.eq(orderId), TakeOrderBeanDao.Properties.ServiceType.eq(orderType))
                .orderDesc(TakeOrderBeanDao.Properties.entityId)
                .list();
        // EmptyUtils.isNotEmpty is false for a null list as well as an empty one, so both cases
        // return null instead of throwing on get(0).
        return EmptyUtils.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * Removes every stored order and then every DistanceTimeEntity row, so neither table keeps
     * data for orders that are gone.
     */
    public static void deleteAll() {
        CityDatabase.getInstance().getDaoSession().getTakeOrderBeanDao().deleteAll();
        // The DistanceTimeEntity rows are cleared after the order table. If the first delete
        // throws, the second does not run.
        DistanceTimeEntity.deleteAll();
    }

    /**
     * Leaves all numbers at 0, all booleans false, and the strings, wayPoints and entityId null. A
     * bean built this way is saved as a new row unless a stored row with id 0 and serviceType 0
     * exists.
     */
    public TakeOrderBean() {
    }

    /**
     * Sets every field, including entityId and wayPoints, from arguments in field order. The list
     * is stored as given, not copied, so later changes to the caller's list show up in this bean.
     */
    public TakeOrderBean(Long entityId, long payTime, long setouttime, long createTime, int status, int id, int serviceType, int type,
            int coupon, int people, int timeOut, int appointFlag, int payChannel, int payStatus, int driver, int member, int company,
            boolean setOutFlag, boolean pdFlag, boolean addFlag, long waitTime, long consumeTime, double maxWaitTime, long waitTimeBefore,
            double distance, double realDistance, double realPay, double distanceAmount, double yhAmount, double amount, double waitAmount,
            double timeOutAmount, double addAmount, double ygAmount, double baseAmount, double remoteFee, double roadToll, double otherCharges,
            String no, String phone, String reservationAddress, String startAddressDetail, String destination, String endAddressDetail, String message,
            String remark, String adminRemark, String cancelReason, String headPic, String driverPic, double startLatitude,
            double startLongitude, double endLatitude, double endLongitude, int pointNum, List<WayPointBean> wayPoints) {
        this.entityId = entityId;
        this.payTime = payTime;
        this.setouttime = setouttime;
        this.createTime = createTime;
        this.status = status;
        this.id = id;
        this.serviceType = serviceType;
        this.type = type;
        this.coupon = coupon;
        this.people = people;
        this.timeOut = timeOut;
        this.appointFlag = appointFlag;
        this.payChannel = payChannel;
        this.payStatus = payStatus;
        this.driver = driver;
        this.member = member;
        this.company = company;
        this.setOutFlag = setOutFlag;
        this.pdFlag = pdFlag;
        this.addFlag = addFlag;
        this.waitTime = waitTime;
        this.consumeTime = consumeTime;
        this.maxWaitTime = maxWaitTime;
        this.waitTimeBefore = waitTimeBefore;
        this.distance = distance;
        this.realDistance = realDistance;
        this.realPay = realPay;
        this.distanceAmount = distanceAmount;
        this.yhAmount = yhAmount;
        this.amount = amount;
        this.waitAmount = waitAmount;
        this.timeOutAmount = timeOutAmount;
        this.addAmount = addAmount;
        this.ygAmount = ygAmount;
        this.baseAmount = baseAmount;
        this.remoteFee = remoteFee;
        this.roadToll = roadToll;
        this.otherCharges = otherCharges;
        this.no = no;
        this.phone = phone;
        this.reservationAddress = reservationAddress;
        this.startAddressDetail = startAddressDetail;
        this.destination = destination;
        this.endAddressDetail = endAddressDetail;
        this.message = message;
        this.remark = remark;
        this.adminRemark = adminRemark;
        this.cancelReason = cancelReason;
        this.headPic = headPic;
        this.driverPic = driverPic;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.pointNum = pointNum;
        this.wayPoints = wayPoints;
    }

    /**
     * Same as the full constructor but without entityId, which stays null until insertOrReplace
     * finds a stored row for the same id and serviceType, or the DAO assigns one.
     */
    public TakeOrderBean(long payTime, long setouttime, long createTime, int status, int id, int serviceType, int type, int coupon,
            int people, int timeOut, int appointFlag, int payChannel, int payStatus, int driver, int member, int company, boolean setOutFlag,
            boolean pdFlag, boolean addFlag, long waitTime, long consumeTime, double maxWaitTime, long waitTimeBefore, double distance,
            double realDistance, double realPay, double distanceAmount, double yhAmount, double amount, double waitAmount, double timeOutAmount,
            double addAmount, double ygAmount, double baseAmount, double remoteFee, double roadToll, double otherCharges, String no, String phone,
            String reservationAddress, String startAddressDetail, String destination, String endAddressDetail, String message, String remark,
            String adminRemark, String cancelReason, String headPic, String driverPic, double startLatitude, double startLongitude, double endLatitude,
            double endLongitude, int pointNum, List<WayPointBean> wayPoints) {
        this.payTime = payTime;
        this.setouttime = setouttime;
        this.createTime = createTime;
        this.status = status;
        this.id = id;
        this.serviceType = serviceType;
        this.type = type;
        this.coupon = coupon;
        this.people = people;
        this.timeOut = timeOut;
        this.appointFlag = appointFlag;
        this.payChannel = payChannel;
        this.payStatus = payStatus;
        this.driver = driver;
        this.member = member;
        this.company = company;
        this.setOutFlag = setOutFlag;
        this.pdFlag = pdFlag;
        this.addFlag = addFlag;
        this.waitTime = waitTime;
        this.consumeTime = consumeTime;
        this.maxWaitTime = maxWaitTime;
        this.waitTimeBefore = waitTimeBefore;
        this.distance = distance;
        this.realDistance = realDistance;
        this.realPay = realPay;
        this.distanceAmount = distanceAmount;
        this.yhAmount = yhAmount;
        this.amount = amount;
        this.waitAmount = waitAmount;
        this.timeOutAmount = timeOutAmount;
        this.addAmount = addAmount;
        this.ygAmount = ygAmount;
        this.baseAmount = baseAmount;
        this.remoteFee = remoteFee;
        this.roadToll = roadToll;
        this.otherCharges = otherCharges;
        this.no = no;
        this.phone = phone;
        this.reservationAddress = reservationAddress;
        this.startAddressDetail = startAddressDetail;
        this.destination = destination;
        this.endAddressDetail = endAddressDetail;
        this.message = message;
        this.remark = remark;
        this.adminRemark = adminRemark;
        this.cancelReason = cancelReason;
        this.headPic = headPic;
        this.driverPic = driverPic;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.pointNum = pointNum;
        this.wayPoints = wayPoints;
    }

    /**
     * Same as the full constructor but without wayPoints, which stays null. pointNum is still set,
     * so it can be nonzero while the list is null.
     */
    public TakeOrderBean(Long entityId, long payTime, long setouttime, long createTime, int status, int id, int serviceType, int type,
            int coupon, int people, int timeOut, int appointFlag, int payChannel, int payStatus, int driver, int member, int company,
            boolean setOutFlag, boolean pdFlag, boolean addFlag, long waitTime, long consumeTime, double maxWaitTime, long waitTimeBefore,
            double distance, double realDistance, double realPay, double distanceAmount, double yhAmount, double amount, double waitAmount,
            double timeOutAmount, double addAmount, double ygAmount, double baseAmount, double remoteFee, double roadToll, double otherCharges,
            String no, String phone, String reservationAddress, String startAddressDetail, String destination, String endAddressDetail, String message,
            String remark, String adminRemark, String cancelReason, String headPic, String driverPic, double startLatitude,
            double startLongitude, double endLatitude, double endLongitude, int pointNum) {
        this.entityId = entityId;
        this.payTime = payTime;
        this.setouttime = setouttime;
        this.createTime = createTime;
        this.status = status;
        this.id = id;
        this.serviceType = serviceType;
        this.type = type;
        this.coupon = coupon;
        this.people = people;
        this.timeOut = timeOut;
        this.appointFlag = appointFlag;
        this.payChannel = payChannel;
        this.payStatus = payStatus;
        this.driver = driver;
        this.member = member;
        this.company = company;
        this.setOutFlag = setOutFlag;
        this.pdFlag = pdFlag;
        this.addFlag = addFlag;
        this.waitTime = waitTime;
        this.consumeTime = consumeTime;
        this.maxWaitTime = maxWaitTime;
        this.waitTimeBefore = waitTimeBefore;
        this.distance = distance;
        this.realDistance = realDistance;
        this.realPay = realPay;
        this.distanceAmount = distanceAmount;
        this.yhAmount = yhAmount;
        this.amount = amount;
        this.waitAmount = waitAmount;
        this.timeOutAmount = timeOutAmount;
        this.addAmount = addAmount;
        this.ygAmount = ygAmount;
        this.baseAmount = baseAmount;
        this.remoteFee = remoteFee;
        this.roadToll = roadToll;
        this.otherCharges = otherCharges;
        this.no = no;
        this.phone = phone;
        this.reservationAddress = reservationAddress;
        this.startAddressDetail = startAddressDetail;
        this.destination = destination;
        this.endAddressDetail = endAddressDetail;
        this.message = message;
        this.remark = remark;
        this.adminRemark = adminRemark;
        this.cancelReason = cancelReason;
        this.headPic = headPic;
        this.driverPic = driverPic;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.pointNum = pointNum;
    }

    /**
     * Null until the bean has been stored, given an id by setEntityId, or rebuilt from a Parcel or
     * row that carried one.
     */
    public Long getEntityId() {
        return this.entityId;
    }

    /**
     * A value set here can be overwritten by insertOrReplace whenever a stored row with the same
     * id and serviceType already exists.
     */
    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public long getPayTime() {
        return this.payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getSetouttime() {
        return this.setouttime;
    }

    public void setSetouttime(long setouttime) {
        this.setouttime = setouttime;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Unlike the other setters, this one writes the bean to the database straight away through
     * insertOrReplace. Every status change therefore costs a lookup, a log line and a write, and
     * it also saves a bean that was never meant to be stored.
     */
    public void setStatus(int status) {
        this.status = status;
        // The save runs after the field is set, so the stored row holds the new status. The bean's
        // other fields are written as they stand at that moment too.
        insertOrReplace();
    }

    /**
     * id together with serviceType identifies the order for getByOrderIdAndType. setId and
     * setServiceType do not save, so their effect on which row is matched only shows at the next
     * insertOrReplace.
     */
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServiceType() {
        return this.serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCoupon() {
        return this.coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getPeople() {
        return this.people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getTimeOut() {
        return this.timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getAppointFlag() {
        return this.appointFlag;
    }

    public void setAppointFlag(int appointFlag) {
        this.appointFlag = appointFlag;
    }

    public int getPayChannel() {
        return this.payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getDriver() {
        return this.driver;
    }

    public void setDriver(int driver) {
        this.driver = driver;
    }

    public int getMember() {
        return this.member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getCompany() {
        return this.company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public boolean isSetOutFlag() {
        return this.setOutFlag;
    }

    public void setSetOutFlag(boolean setOutFlag) {
        this.setOutFlag = setOutFlag;
    }

    public boolean isPdFlag() {
        return this.pdFlag;
    }

    public void setPdFlag(boolean pdFlag) {
        this.pdFlag = pdFlag;
    }

    public boolean isAddFlag() {
        return this.addFlag;
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    public long getWaitTime() {
        return this.waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public long getConsumeTime() {
        return this.consumeTime;
    }

    public void setConsumeTime(long consumeTime) {
        this.consumeTime = consumeTime;
    }

    public double getMaxWaitTime() {
        return this.maxWaitTime;
    }

    public void setMaxWaitTime(double maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public long getWaitTimeBefore() {
        return this.waitTimeBefore;
    }

    public void setWaitTimeBefore(long waitTimeBefore) {
        this.waitTimeBefore = waitTimeBefore;
    }

    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getRealDistance() {
        return this.realDistance;
    }

    public void setRealDistance(double realDistance) {
        this.realDistance = realDistance;
    }

    public double getRealPay() {
        return this.realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
    }

    public double getDistanceAmount() {
        return this.distanceAmount;
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
    }

    public double getYhAmount() {
        return this.yhAmount;
    }

    public void setYhAmount(double yhAmount) {
        this.yhAmount = yhAmount;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getWaitAmount() {
        return this.waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
    }

    public double getTimeOutAmount() {
        return this.timeOutAmount;
    }

    public void setTimeOutAmount(double timeOutAmount) {
        this.timeOutAmount = timeOutAmount;
    }

    public double getAddAmount() {
        return this.addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
    }

    public double getYgAmount() {
        return this.ygAmount;
    }

    public void setYgAmount(double ygAmount) {
        this.ygAmount = ygAmount;
    }

    public double getBaseAmount() {
        return this.baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public double getRemoteFee() {
        return this.remoteFee;
    }

    public void setRemoteFee(double remoteFee) {
        this.remoteFee = remoteFee;
    }

    public double getRoadToll() {
        return this.roadToll;
    }

    public void setRoadToll(double roadToll) {
        this.roadToll = roadToll;
    }

    public double getOtherCharges() {
        return this.otherCharges;
    }

    public void setOtherCharges(double otherCharges) {
        this.otherCharges = otherCharges;
    }

    public String getNo() {
        return this.no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * Unlike the address and text setters below it, setPhone sends no property-change
     * notification, so an observer of phone is not told of the new value.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReservationAddress() {
        return this.reservationAddress;
    }

    /**
     * notifyPropertyChanged comes from BaseBean and is given a fixed property id. Each of these
     * string setters uses a different id, and the id must stay in step with whatever observers
     * listen for. Changing a number here silently stops that observer from being updated.
     */
    public void setReservationAddress(String reservationAddress) {
        this.reservationAddress = reservationAddress;
        notifyPropertyChanged(106);
    }

    public String getStartAddressDetail() {
        return this.startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
        notifyPropertyChanged(123);
    }

    public String getDestination() {
        return this.destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
        // The notification is sent after the field is assigned, so an observer that reads
        // getDestination in response sees the new value.
        notifyPropertyChanged(39);
    }

    public String getEndAddressDetail() {
        return this.endAddressDetail;
    }

    public void setEndAddressDetail(String endAddressDetail) {
        this.endAddressDetail = endAddressDetail;
        notifyPropertyChanged(56);
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(70);
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(103);
    }

    public String getAdminRemark() {
        return this.adminRemark;
    }

    public void setAdminRemark(String adminRemark) {
        this.adminRemark = adminRemark;
        notifyPropertyChanged(5);
    }

    public String getCancelReason() {
        return this.cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
        // None of these notifying setters saves the bean, so a changed cancel reason reaches the
        // database only on the next insertOrReplace or setStatus.
        notifyPropertyChanged(18);
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
        notifyPropertyChanged(60);
    }

    public String getDriverPic() {
        return this.driverPic;
    }

    public void setDriverPic(String driverPic) {
        this.driverPic = driverPic;
        notifyPropertyChanged(48);
    }

    public double getStartLatitude() {
        return this.startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return this.startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public double getEndLatitude() {
        return this.endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return this.endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public int getPointNum() {
        return this.pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    /**
     * Returns the bean's own list, not a copy, so callers that change it are changing the bean. It
     * is null when the bean was built without way points or received a null list.
     */
    public List<WayPointBean> getWayPoints() {
        return this.wayPoints;
    }

    public void setWayPoints(List<WayPointBean> wayPoints) {
        this.wayPoints = wayPoints;
    }

    /**
     * Builds a one-line dump of every field for logging, used by insertOrReplace. String fields
     * are wrapped in single quotes, so a null shows as 'null'. wayPoints is rendered through the
     * list's own toString.
     */
    @Override
    public String toString() {
        return "TakeOrderBean{" +
                "entityId=" + entityId +
                ", payTime=" + payTime +
                ", setouttime=" + setouttime +
                ", createTime=" + createTime +
                ", status=" + status +
                ", id=" + id +
                ", serviceType=" + serviceType +
                ", type=" + type +
                ", coupon=" + coupon +
                ", people=" + people +
                ", timeOut=" + timeOut +
                ", appointFlag=" + appointFlag +
                ", payChannel=" + payChannel +
                ", payStatus=" + payStatus +
                ", driver=" + driver +
                ", member=" + member +
                ", company=" + company +
                ", setOutFlag=" + setOutFlag +
                ", pdFlag=" + pdFlag +
                ", addFlag=" + addFlag +
                ", waitTime=" + waitTime +
                ", consumeTime=" + consumeTime +
                ", maxWaitTime=" + maxWaitTime +
                ", waitTimeBefore=" + waitTimeBefore +
                ", distance=" + distance +
                ", realDistance=" + realDistance +
                ", realPay=" + realPay +
                ", distanceAmount=" + distanceAmount +
                ", yhAmount=" + yhAmount +
                ", amount=" + amount +
                ", waitAmount=" + waitAmount +
                ", timeOutAmount=" + timeOutAmount +
                ", addAmount=" + addAmount +
                ", ygAmount=" + ygAmount +
                ", baseAmount=" + baseAmount +
                ", remoteFee=" + remoteFee +
                ", roadToll=" + roadToll +
                ", otherCharges=" + otherCharges +
                ", no='" + no + '\'' +
                ", phone='" + phone + '\'' +
                ", reservationAddress='" + reservationAddress + '\'' +
                ", startAddressDetail='" + startAddressDetail + '\'' +
                ", destination='" + destination + '\'' +
                ", endAddressDetail='" + endAddressDetail + '\'' +
                ", message='" + message + '\'' +
                ", remark='" + remark + '\'' +
                ", adminRemark='" + adminRemark + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", headPic='" + headPic + '\'' +
                ", driverPic='" + driverPic + '\'' +
                ", startLatitude=" + startLatitude +
                ", startLongitude=" + startLongitude +
                ", endLatitude=" + endLatitude +
                ", endLongitude=" + endLongitude +
                ", pointNum=" + pointNum +
                ", wayPoints=" + wayPoints +
                '}';
    }

    @ParamName("payTime")
    private long payTime;
    @ParamName("setouttime")
    private long setouttime;
    @ParamName("createTime")
    private long createTime;
    @ParamName("status")
    private int status;
    @ParamName("id")
    private int id;
    @ParamName("serviceType")
    private int serviceType;
    @ParamName("type")
    private int type;
    @ParamName("coupon")
    private int coupon;
    @ParamName("people")
    private int people;
    @ParamName("timeOut")
    private int timeOut;
    @ParamName("appointFlag")
    private int appointFlag;
    @ParamName("payChannel")
    private int payChannel;
    @ParamName("payStatus")
    private int payStatus;
    @ParamName("driver")
    private int driver;
    @ParamName("member")
    private int member;
    @ParamName("company")
    private int company;
    @ParamName("setOutFlag")
    private boolean setOutFlag;
    @ParamName("pdFlag")
    private boolean pdFlag;
    @ParamName("addFlag")
    private boolean addFlag;
    @ParamName("waitTime")
    private long waitTime;
    @ParamName("consumeTime")
    private long consumeTime;
    @ParamName("maxWaitTime")
    private double maxWaitTime;
    @ParamName("waitTimeBefore")
    private long waitTimeBefore;
    @ParamName("distance")
    private double distance;
    @ParamName("realDistance")
    private double realDistance;
    @ParamName("realPay")
    private double realPay;
    @ParamName("distanceAmount")
    private double distanceAmount;
    @ParamName("yhAmount")
    private double yhAmount;
    @ParamName("amount")
    private double amount;
    @ParamName("waitAmount")
    private double waitAmount;
    @ParamName("timeOutAmount")
    private double timeOutAmount;
    @ParamName("addAmount")
    private double addAmount;
    @ParamName("ygAmount")
    private double ygAmount;
    @ParamName("baseAmount")
    private double baseAmount;
    @ParamName("remoteFee")
    private double remoteFee;
    @ParamName("roadToll")
    private double roadToll;
    @ParamName("otherCharges")
    private double otherCharges;
    @ParamName("no")
    private String no;
    /**
     * phone is the one field whose key differs from its name: it is exchanged under
     * autcalPassengerPhone.
     */
    @ParamName("autcalPassengerPhone")
    private String phone;
    @ParamName("reservationAddress")
    private String reservationAddress;
    @ParamName("startAddressDetail")
    private String startAddressDetail;
    @ParamName("destination")
    private String destination;
    @ParamName("endAddressDetail")
    private String endAddressDetail;
    @ParamName("message")
    private String message;
    @ParamName("remark")
    private String remark;
    @ParamName("adminRemark")
    private String adminRemark;
    @ParamName("cancelReason")
    private String cancelReason;
    @ParamName("headPic")
    private String headPic;
    @ParamName("driverPic")
    private String driverPic;
    @ParamName("startLatitude")
    private double startLatitude;
    @ParamName("startLongitude")
    private double startLongitude;
    @ParamName("endLatitude")
    private double endLatitude;
    @ParamName("endLongitude")
    private double endLongitude;
    /**
     * pointNum is stored separately from wayPoints, and nothing in this class keeps it equal to
     * the list's size.
     */
    @ParamName("pointNum")
    private int pointNum;
    @ParamName("wayPoints")
    private List<WayPointBean> wayPoints;
    private Long entityId;
    /**
     * getSetOutFlag, getPdFlag and getAddFlag return the same fields as isSetOutFlag, isPdFlag and
     * isAddFlag. They exist alongside them for callers that look up get-prefixed accessors.
     */
    public boolean getSetOutFlag() {
        return this.setOutFlag;
    }
    public boolean getPdFlag() {
        return this.pdFlag;
    }
    public boolean getAddFlag() {
        return this.addFlag;
    }
}
