/*
 * Carries one order's details: identifiers, trip time and addresses, status, a fee breakdown held
 * as doubles, passenger count, a send flag and a passenger phone number. Each field carries a
 * @ParamName key, mostly equal to the field name, though phone is tagged autcal_passenger_phone.
 * Setters of every double field and of the set-out time, reservation address and destination also
 * call the inherited notifyPropertyChanged with a fixed id. The other setters and the all-args
 * constructor only assign. OrderDetailsItemBean nests this bean under its orderDetail key.
 */
package com.quaralix.czddsjdj.main.frag.order.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.io.Serializable;

/**
 * 类描述：订单详情
 * 数值参数为数据绑定的属性 id
 */
public class OrderDetailsBean extends BaseBean implements Serializable {
    @ParamName("id")
    private int id;
    @ParamName("no")
    private String no;
    /**
     * Held as text rather than a boolean; the bean never interprets its value.
     */
    @ParamName("multiple_flag")
    private String multiple_flag;//是否拼车
    /**
     * Kept as plain text; no parsing or validation happens here.
     */
    @ParamName("setouttime")
    private String setouttime;//订单时间
    @ParamName("reservation_address")
    private String reservation_address;//预约地址
    @ParamName("destination")
    private String destination;//目的地址
    /**
     * Plain int with no range check in the bean.
     */
    @ParamName("status")
    private int status;//订单状态
    /**
     * No relation among the money fields is enforced: amount, real_pay and each fee part below are
     * set independently.
     */
    @ParamName("amount")
    private double amount;//订单金额
    @ParamName("update_time")
    private String update_time;//更新时间
    @ParamName("service_type")
    private String service_type;//服务类型
    @ParamName("base_amount")
    private double base_amount;
    @ParamName("distance_amount")
    private double distance_amount;//行驶费
    @ParamName("time_out_amount")
    private double time_out_amount;//超时费
    @ParamName("wait_amount")
    private double wait_amount;//等时费
    @ParamName("real_pay")
    private double real_pay;//实际支付
    @ParamName("yh_amount")
    private double yh_amount;//优惠价格
    @ParamName("other_amount")
    private double other_amount;//其他费用
    @ParamName("road_toll")
    private double road_toll;//过路费
    @ParamName("remote_fee")
    private double remote_fee;//远程费
    /**
     * No bounds checks on type or member; both start at 0 with the no-argument constructor.
     */
    @ParamName("type")
    private int type;//类型
    @ParamName("member")
    private int member;//乘客人数
    @ParamName("is_send")
    private int is_send;//是否已发送
    /**
     * The key differs from the accessor name: getPhone and setPhone follow the field, while the
     * tag is autcal_passenger_phone.
     */
    @ParamName("autcal_passenger_phone")
    private String phone;

   /**
    * Leaves numbers at 0 and strings null; values filled in later through the fee and address
    * setters fire notifications, unlike the all-args constructor.
    */
   public OrderDetailsBean(){}


    /**
     * Argument order does not follow the field order: after amount come real_pay, yh_amount and
     * other_amount, then base_amount through remote_fee, then update_time. Ten doubles sit in a
     * row, so a swapped pair compiles without error, and callers must follow this signature
     * exactly.
     */
    public OrderDetailsBean(int id, String no, String multiple_flag, String setouttime,
                            String reservation_address, String destination, int status,
                            double amount, double real_pay, double yh_amount, double other_amount,
                            double base_amount, double distance_amount, double time_out_amount,
                            double wait_amount, double road_toll, double remote_fee, String update_time,
                            int type, String service_type, int member, int is_send,String phone) {
        // Assigns fields directly, so no notifyPropertyChanged call is made during construction.
        this.id = id;
        this.no = no;
        this.multiple_flag = multiple_flag;
        this.setouttime = setouttime;
        this.reservation_address = reservation_address;
        this.destination = destination;
        this.status = status;
        this.amount = amount;
        this.update_time = update_time;
        this.service_type = service_type;
        this.base_amount = base_amount;
        this.distance_amount = distance_amount;
        this.time_out_amount = time_out_amount;
        this.wait_amount = wait_amount;
        this.real_pay = real_pay;
        this.yh_amount = yh_amount;
        this.other_amount = other_amount;
        this.road_toll = road_toll;
        this.remote_fee = remote_fee;
        this.type = type;
        this.member = member;
        this.is_send = is_send;
        this.phone = phone;
    }


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getNo() {
        return no;
    }

    public String getMultiple_flag() {
        return multiple_flag;
    }

    public void setMultiple_flag(String multiple_flag) {
        this.multiple_flag = multiple_flag;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_type() {
        return service_type;
    }

    public String getSetouttime() {
        return setouttime;
    }


    /**
     * The notify call follows the assignment, so a listener that reads getSetouttime during the
     * callback gets the new value.
     */
    public void setSetouttime(String setouttime) {
        this.setouttime = setouttime;
        notifyPropertyChanged(119);
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public void setReservation_address(String reservation_address) {
        this.reservation_address = reservation_address;
        notifyPropertyChanged(107);
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
        notifyPropertyChanged(39);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Unlike the fee and address setters, this only assigns, and status changes raise no
     * notification.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        // Changing amount alone does not touch real_pay or any fee part; each of those has its own
        // setter and notification.
        this.amount = amount;
        notifyPropertyChanged(6);
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public double getBase_amount() {
        return base_amount;
    }

    public void setBase_amount(double base_amount) {
        this.base_amount = base_amount;
        notifyPropertyChanged(13);
    }

    public double getDistance_amount() {
        return distance_amount;
    }

    public void setDistance_amount(double distance_amount) {
        this.distance_amount = distance_amount;
        notifyPropertyChanged(46);
    }

    public double getTime_out_amount() {
        return time_out_amount;
    }

    public void setTime_out_amount(double time_out_amount) {
        this.time_out_amount = time_out_amount;
        notifyPropertyChanged(129);
    }

    public double getWait_amount() {
        return wait_amount;
    }

    public void setWait_amount(double wait_amount) {
        this.wait_amount = wait_amount;
        notifyPropertyChanged(142);
    }

    public void setOther_amount(double other_amount) {
        this.other_amount = other_amount;
        notifyPropertyChanged(89);
    }

    public double getOther_amount() {
        return other_amount;
    }

    public void setReal_pay(double real_pay) {
        this.real_pay = real_pay;
        notifyPropertyChanged(100);
    }

    public double getReal_pay() {
        return real_pay;
    }

    public double getYh_amount() {
        return yh_amount;
    }

    public void setYh_amount(double yh_amount) {
        this.yh_amount = yh_amount;
        notifyPropertyChanged(145);
    }

    public void setRemote_fee(double remote_fee) {
        this.remote_fee = remote_fee;
        notifyPropertyChanged(105);
    }

    public double getRemote_fee() {
        return remote_fee;
    }

    /**
     * Each fee setter notifies with its own id; reusing another setter's id would signal a
     * different property.
     */
    public void setRoad_toll(double road_toll) {
        this.road_toll = road_toll;
        notifyPropertyChanged(112);
    }

    /**
     * Assign-only, like setType, setIs_send and setPhone below.
     */
    public void setMember(int member) {
        this.member = member;
    }

    public int getMember() {
        return member;
    }

    public double getRoad_toll() {
        return road_toll;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        // Prints fields in a different order than declared and includes the phone number; a
        // no-argument instance prints id=0, no='null', status=0, amount=0.0 and so on.
        return "OrderDetailsBean{" +
                "id=" + id +
                ", no='" + no + '\'' +
                ", multiple_flag='" + multiple_flag + '\'' +
                ", setouttime='" + setouttime + '\'' +
                ", reservation_address='" + reservation_address + '\'' +
                ", destination='" + destination + '\'' +
                ", status=" + status +
                ", amount=" + amount +
                ", update_time='" + update_time + '\'' +
                ", type=" + type +
                ", member=" + member +
                ", phone='" + phone + '\'' +
                ", service_type='" + service_type + '\'' +
                ", real_pay=" + real_pay +
                ", yh_amount=" + yh_amount +
                ", base_amount=" + base_amount +
                ", distance_amount=" + distance_amount +
                ", time_out_amount=" + time_out_amount +
                ", wait_amount=" + wait_amount +
                ", other_amount=" + other_amount +
                ", road_toll=" + road_toll +
                ", remote_fee=" + remote_fee +
                ", is_send=" + is_send +
                '}';
    }
}
