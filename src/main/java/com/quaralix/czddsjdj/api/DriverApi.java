/*
 * Wraps the server endpoints in typed Java methods on the nested ApiService singleton. Each method
 * lists its arguments as alternating name and value pairs and hands them to the private call
 * helper, together with the endpoint name and the expected response type. call builds an ordered
 * map from the pairs and passes it to HttpManager.getInstance().post. The response type is either
 * a Gson TypeToken holding the full generic payload type, or the raw HttpResponse class when no
 * payload type is named. registerServiceType alone skips call and posts a map the caller built.
 */
package com.quaralix.czddsjdj.api;

import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;
import com.quaralix.czddsjdj.login.bean.IsRegisBean;
import com.quaralix.czddsjdj.login.bean.TokenBean;
import com.quaralix.czddsjdj.main.bean.IsOnLineBean;
import com.quaralix.czddsjdj.main.bean.NoticeBean;
import com.quaralix.czddsjdj.main.bean.ZXModeBean;
import com.quaralix.czddsjdj.main.bean.ZXRouteBean;
import com.quaralix.czddsjdj.main.bean.ZXRouteTimeBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.EstimatePriceBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.LastServiceTypeBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.MainCyBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.MemberLoginBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterTypeBean;
import com.quaralix.czddsjdj.main.frag.my.bean.ContactUsBean;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationBean;
import com.quaralix.czddsjdj.main.frag.my.bean.LoginInfoBean;
import com.quaralix.czddsjdj.main.frag.my.bean.OrderDetectionBean;
import com.quaralix.czddsjdj.main.frag.my.bean.StatisticsBean;
import com.quaralix.czddsjdj.main.frag.my.help.bean.HelpBean;
import com.quaralix.czddsjdj.main.frag.my.set.appupdate.AppInfo;
import com.quaralix.czddsjdj.main.frag.my.system.bean.SystemBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BalanceBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BankBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BillAllBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.CanTXAmountBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.PresentRecordBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.PresentRecordDetailBean;
import com.quaralix.czddsjdj.main.frag.order.bean.ComplaintsListBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderCancelListBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean;
import com.quaralix.czddsjdj.main.model.bean.ModelBean;
import com.quaralix.czddsjdj.order.bean.OrderAmountBean;
import com.quaralix.czddsjdj.order.bean.OrderAmountWithRuleBean;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.thridparty.ali.ThirdpartyPayBean;
import com.google.gson.reflect.TypeToken;
import com.zalnonix.http.HttpManager;
import com.zalnonix.http.bean.HttpResponse;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The app's server API. Each call POSTs its arguments as a JSON object (keys = parameter names) to
 * {@code <base url><method name>} and emits the answer as {@link HttpResponse}; see {@link HttpManager}.
 */
public class DriverApi {

    /**
     * Holds no fields except the shared instance. Every endpoint method only builds arguments and
     * returns whatever HttpManager gives back, so nothing here caches, retries or depends on an
     * earlier call.
     */
    public static class ApiService {
        /**
         * Created lazily on the first getInstance call and then kept for the life of the process.
         */
        private static ApiService instance;

        /**
         * synchronized so that two threads calling for the first time at once cannot each create
         * an instance; after that the lock only guards a null check.
         */
        public static synchronized ApiService getInstance() {
            if (instance == null) {
                instance = new ApiService();
            }
            return instance;
        }

        /**
         * Sends {@code method} with the arguments given as name, value, name, value, ...
         */
        private static <T> Observable<T> call(String method, Type type, Object... nameValues) {
            // LinkedHashMap keeps keys in insertion order, so the JSON object lists fields in the
            // order the method passes them. A repeated name keeps its first position but takes the
            // last value.
            Map<String, Object> params = new LinkedHashMap<>();
            // Steps two at a time over the name and value pairs. An odd-length list makes
            // nameValues[i + 1] throw ArrayIndexOutOfBoundsException on the last name, and a
            // non-String in a name slot throws ClassCastException. With no pairs the map stays
            // empty, as for getBalance.
            for (int i = 0; i < nameValues.length; i += 2) {
                // Primitive arguments arrive already boxed by varargs, so serviceType 2 is stored
                // as Integer 2 and latitude 30.5 as Double 30.5. The map holds each value with
                // exactly the type its parameter declares.
                params.put((String) nameValues[i], nameValues[i + 1]);
            }
            // The method string is the only thing that names the endpoint. Renaming a Java method
            // changes nothing on the wire, but changing the literal changes the path appended to
            // the base url.
            return HttpManager.getInstance().post(method, params, type);
        }

        /**
         * orderId travels as a String here, while getOrderGoDetail, payOrder, takeOrder and others
         * pass orderId as an int. Each method's parameter type decides which kind of value the map
         * holds under that key.
         */
        public Observable<HttpResponse<OrderDetailsItemBean>> OrderDetail(String orderId, int serviceType) {
            // An anonymous TypeToken subclass is created so that getType returns the full
            // parameterized type HttpResponse<OrderDetailsItemBean>, which a plain class literal
            // cannot express because of erasure.
            return call("OrderDetail", new TypeToken<HttpResponse<OrderDetailsItemBean>>() {}.getType(),
                    "orderId", orderId, "serviceType", serviceType);
        }

        public Observable<HttpResponse<AppInfo>> appUpdate(int versionCode) {
            return call("appUpdate", new TypeToken<HttpResponse<AppInfo>>() {}.getType(),
                    "versionCode", versionCode);
        }

        public Observable<HttpResponse<BillAllBean>> billDetail(String type, String month) {
            return call("billDetail", new TypeToken<HttpResponse<BillAllBean>>() {}.getType(),
                    "type", type, "month", month);
        }

        /**
         * Methods that pass HttpResponse.class name no payload type, so their callers receive a
         * raw HttpResponse. cancelIds is a single String, so any joining of several ids is done
         * before this call.
         */
        public Observable<HttpResponse> cancleOrder(String cancelIds, String orderId) {
            return call("cancleOrder", HttpResponse.class, "cancelIds", cancelIds, "orderId", orderId);
        }

        public Observable<HttpResponse> changePhone(String phone, String smsCode) {
            return call("changePhone", HttpResponse.class, "phone", phone, "smsCode", smsCode);
        }

        public Observable<HttpResponse> commintAdvice(String content) {
            return call("commintAdvice", HttpResponse.class, "content", content);
        }

        public Observable<HttpResponse<HelpBean>> commonProble(String type) {
            return call("commonProble", new TypeToken<HttpResponse<HelpBean>>() {}.getType(), "type", type);
        }

        /**
         * serviceType and member are Strings here, whereas most other methods send serviceType as
         * an int and pleasePayMoney sends member as an int. The six pairs appear in the JSON in
         * parameter order.
         */
        public Observable<HttpResponse> complants(String member, String orderId, String orderNo, String serviceType,
                String complaintIds, int type) {
            return call("complants", HttpResponse.class,
                    "member", member, "orderId", orderId, "orderNo", orderNo, "serviceType", serviceType,
                    "complaintIds", complaintIds, "type", type);
        }

        /**
         * Coordinates, distance and duration are Strings and are put in the map unchanged, so any
         * formatting happens in the caller. estimatedAmount is the only numeric field of the
         * seventeen.
         */
        public Observable<HttpResponse> createDjOrder(String startAddress, String startAddressDetail, String startLatitude,
                String startLongitude, String endAddress, String endAddressDetail,
                String endLatitude, String endLongitude, String phone, String distance,
                String duration, String reserve1, double estimatedAmount, String reserve2,
                String reserve3, String reserve4, String reserve5) {
            // The seventeen pairs follow the parameter order one for one, so a new field must be
            // added both to the signature and as a pair here, or it never reaches the map.
            return call("createDjOrder", HttpResponse.class,
                    "startAddress", startAddress, "startAddressDetail", startAddressDetail,
                    "startLatitude", startLatitude, "startLongitude", startLongitude,
                    "endAddress", endAddress, "endAddressDetail", endAddressDetail,
                    "endLatitude", endLatitude, "endLongitude", endLongitude, "phone", phone,
                    "distance", distance, "duration", duration, "reserve1", reserve1,
                    "estimatedAmount", estimatedAmount, "reserve2", reserve2, "reserve3", reserve3,
                    "reserve4", reserve4, "reserve5", reserve5);
        }

        public Observable<HttpResponse> driverRegister(String phone, String password) {
            return call("driverRegister", HttpResponse.class, "phone", phone, "password", password);
        }

        /**
         * All three values are sent as given. This method does not compare newPassword with
         * confirmPassword, so no match check happens in this class.
         */
        public Observable<HttpResponse> editPassword(String oldPassword, String newPassword, String confirmPassword) {
            return call("editPassword", HttpResponse.class,
                    "oldPassword", oldPassword, "newPassword", newPassword,
                    "confirmPassword", confirmPassword);
        }

        /**
         * bigType is an int, while duration and distance are Strings here even though
         * getOrderTotalAmount sends distance as a double.
         */
        public Observable<HttpResponse<EstimatePriceBean>> estimatedAmount(int bigType, String cityCode, String reserve, String duration, String distance) {
            return call("estimatedAmount", new TypeToken<HttpResponse<EstimatePriceBean>>() {}.getType(),
                    "bigType", bigType, "cityCode", cityCode, "reserve", reserve, "duration", duration,
                    "distance", distance);
        }

        /**
         * Takes no arguments, so call receives an empty varargs array and posts an empty JSON
         * object.
         */
        public Observable<HttpResponse<BalanceBean>> getBalance() {
            return call("getBalance", new TypeToken<HttpResponse<BalanceBean>>() {}.getType());
        }

        public Observable<HttpResponse<BankBean>> getBankList() {
            return call("getBankList", new TypeToken<HttpResponse<BankBean>>() {}.getType());
        }

        public Observable<HttpResponse<OrderCancelListBean>> getCancelReason() {
            return call("getCancelReason", new TypeToken<HttpResponse<OrderCancelListBean>>() {}.getType());
        }

        public Observable<HttpResponse<ComplaintsListBean>> getComplaints(int type) {
            return call("getComplaints", new TypeToken<HttpResponse<ComplaintsListBean>>() {}.getType(),
                    "type", type);
        }

        public Observable<HttpResponse<ContactUsBean>> getConcat() {
            return call("getConcat", new TypeToken<HttpResponse<ContactUsBean>>() {}.getType());
        }

        public Observable<HttpResponse<LoginInfoBean>> getDriverInfo(int serviceType) {
            return call("getDriverInfo", new TypeToken<HttpResponse<LoginInfoBean>>() {}.getType(),
                    "serviceType", serviceType);
        }

        /**
         * flag is boxed as an Integer; loginId and extra go as Strings in that order.
         */
        public Observable<HttpResponse<LastServiceTypeBean>> getLastServiceType(String loginId, int flag, String extra) {
            return call("getLastServiceType", new TypeToken<HttpResponse<LastServiceTypeBean>>() {}.getType(),
                    "loginId", loginId, "flag", flag, "extra", extra);
        }

        public Observable<HttpResponse> getLoginSms(String phone, int type) {
            return call("getLoginSms", HttpResponse.class, "phone", phone, "type", type);
        }

        public Observable<HttpResponse<MemberLoginBean>> getMemberLogin() {
            return call("getMemberLogin", new TypeToken<HttpResponse<MemberLoginBean>>() {}.getType());
        }

        /**
         * List responses capture the element type too, so each entry is built as an OrderBean
         * rather than a generic map. page is sent as given, with no lower bound checked here.
         */
        public Observable<HttpResponse<List<OrderBean>>> getMyTrip(int page, int serviceType) {
            return call("getMyTrip", new TypeToken<HttpResponse<List<OrderBean>>>() {}.getType(),
                    "page", page, "serviceType", serviceType);
        }

        /**
         * orderId is an int here, and multipleFlag is passed as a String.
         */
        public Observable<HttpResponse<TakeOrderBean>> getOrderGoDetail(int orderId, int serviceType, String multipleFlag) {
            return call("getOrderGoDetail", new TypeToken<HttpResponse<TakeOrderBean>>() {}.getType(),
                    "orderId", orderId, "serviceType", serviceType, "multipleFlag", multipleFlag);
        }

        /**
         * Takes the same four arguments as getOrderTotalAmountLast. The two differ only in
         * endpoint and in the payload they expect: OrderAmountBean here, OrderAmountWithRuleBean
         * there.
         */
        public Observable<HttpResponse<OrderAmountBean>> getOrderTotalAmount(int orderId, int serviceType, long waitTime, double distance) {
            // waitTime is boxed as a Long and distance as a Double; their units are whatever the
            // caller supplies.
            return call("getOrderTotalAmount", new TypeToken<HttpResponse<OrderAmountBean>>() {}.getType(),
                    "orderId", orderId, "serviceType", serviceType, "waitTime", waitTime,
                    "distance", distance);
        }

        public Observable<HttpResponse<OrderAmountWithRuleBean>> getOrderTotalAmountLast(int orderId, int serviceType, long waitTime, double distance) {
            return call("getOrderTotalAmountLast", new TypeToken<HttpResponse<OrderAmountWithRuleBean>>() {}.getType(),
                    "orderId", orderId, "serviceType", serviceType, "waitTime", waitTime,
                    "distance", distance);
        }

        public Observable<HttpResponse<List<RegisterTypeBean>>> getRegisterType() {
            return call("getRegisterType", new TypeToken<HttpResponse<List<RegisterTypeBean>>>() {}.getType());
        }

        public Observable<HttpResponse<TakeOrderBean>> getUnfinishOrder() {
            return call("getUnfinishOrder", new TypeToken<HttpResponse<TakeOrderBean>>() {}.getType());
        }

        public Observable<HttpResponse<List<MainCyBean>>> getYyueOrderList(int page) {
            return call("getYyueOrderList", new TypeToken<HttpResponse<List<MainCyBean>>>() {}.getType(),
                    "page", page);
        }

        public Observable<HttpResponse<ZXModeBean>> getZXMode() {
            return call("getZXMode", new TypeToken<HttpResponse<ZXModeBean>>() {}.getType());
        }

        public Observable<HttpResponse<List<ZXRouteBean>>> getZXRouteList(int page) {
            return call("getZXRouteList", new TypeToken<HttpResponse<List<ZXRouteBean>>>() {}.getType(),
                    "page", page);
        }

        public Observable<HttpResponse<List<ZXRouteTimeBean>>> getZXRouteTimeList(int routeId) {
            return call("getZXRouteTimeList", new TypeToken<HttpResponse<List<ZXRouteTimeBean>>>() {}.getType(),
                    "routeId", routeId);
        }

        /**
         * Sends page, pageSize and brandName together. getcarHotBrands uses a separate endpoint
         * with no arguments but expects the same CarBrandBean list.
         */
        public Observable<HttpResponse<List<CarBrandBean>>> getcarBrands(int page, int pageSize, String brandName) {
            return call("getcarBrands", new TypeToken<HttpResponse<List<CarBrandBean>>>() {}.getType(),
                    "page", page, "pageSize", pageSize, "brandName", brandName);
        }

        public Observable<HttpResponse<List<CarBrandBean>>> getcarHotBrands() {
            return call("getcarHotBrands", new TypeToken<HttpResponse<List<CarBrandBean>>>() {}.getType());
        }

        /**
         * brandId is an int and key a String; paging works the same way as in getcarBrands.
         */
        public Observable<HttpResponse<List<CarModelBean>>> getcarModels(int page, int pageSize, int brandId, String key) {
            return call("getcarModels", new TypeToken<HttpResponse<List<CarModelBean>>>() {}.getType(),
                    "page", page, "pageSize", pageSize, "brandId", brandId, "key", key);
        }

        /**
         * Sends no fields. Neither this nor httpOnLine touches DrApp's online flag, so keeping
         * DrApp.setIsOnline in step is up to the caller.
         */
        public Observable<HttpResponse> httpOffLine() {
            return call("httpOffLine", HttpResponse.class);
        }

        public Observable<HttpResponse> httpOnLine(int serviceType) {
            return call("httpOnLine", HttpResponse.class, "serviceType", serviceType);
        }

        public Observable<HttpResponse> isLogin() {
            return call("isLogin", HttpResponse.class);
        }

        public Observable<HttpResponse<IsOnLineBean>> isOnlineInMain() {
            return call("isOnlineInMain", new TypeToken<HttpResponse<IsOnLineBean>>() {}.getType());
        }

        public Observable<HttpResponse<IsRegisBean>> isRegister(String phone) {
            return call("isRegister", new TypeToken<HttpResponse<IsRegisBean>>() {}.getType(),
                    "phone", phone);
        }

        public Observable<HttpResponse<List<SelectLimitedCityBean>>> limitedCitiesDj() {
            return call("limitedCitiesDj", new TypeToken<HttpResponse<List<SelectLimitedCityBean>>>() {}.getType());
        }

        public Observable<HttpResponse<ModelBean>> listenModel() {
            return call("listenModel", new TypeToken<HttpResponse<ModelBean>>() {}.getType());
        }

        /**
         * startTime and endTime are longs, boxed as Long; listenType is a String.
         */
        public Observable<HttpResponse> listenModelSet(String loginId, String listenType, long startTime, long endTime) {
            return call("listenModelSet", HttpResponse.class,
                    "loginId", loginId, "listenType", listenType, "startTime", startTime,
                    "endTime", endTime);
        }

        /**
         * Sends fourteen fields. latitude and longitude are doubles; the network and device
         * identifiers and the version are Strings passed straight through. The payload is read as
         * a TokenBean.
         */
        public Observable<HttpResponse<TokenBean>> login(String phone, int type, String smsCode, String password, String ip, String mac,
                String ipPort, String imei, String imsi, double latitude, double longitude,
                String device, String version, String uuid) {
            // The pairs mirror the parameter order, so a field added to the signature must also be
            // added here as a pair, or it never reaches the map.
            return call("login", new TypeToken<HttpResponse<TokenBean>>() {}.getType(),
                    "phone", phone, "type", type, "smsCode", smsCode, "password", password, "ip", ip,
                    "mac", mac, "ipPort", ipPort, "imei", imei, "imsi", imsi, "latitude", latitude,
                    "longitude", longitude, "device", device, "version", version, "uuid", uuid);
        }

        public Observable<HttpResponse> logout() {
            return call("logout", HttpResponse.class);
        }

        public Observable<HttpResponse> messageRead(int messageId) {
            return call("messageRead", HttpResponse.class, "messageId", messageId);
        }

        public Observable<HttpResponse<List<NoticeBean>>> notice(int type) {
            return call("notice", new TypeToken<HttpResponse<List<NoticeBean>>>() {}.getType(), "type", type);
        }

        public Observable<HttpResponse<OrderDetectionBean>> orderDetection() {
            return call("orderDetection", new TypeToken<HttpResponse<OrderDetectionBean>>() {}.getType());
        }

        public Observable<HttpResponse<EvaluationBean>> passengersEvaluation() {
            return call("passengersEvaluation", new TypeToken<HttpResponse<EvaluationBean>>() {}.getType());
        }

        /**
         * All four values are ints; couponId is sent even when the caller has no coupon to apply.
         */
        public Observable<HttpResponse<ThirdpartyPayBean>> payOrder(int orderId, int serviceType, int payChannel, int couponId) {
            return call("payOrder", new TypeToken<HttpResponse<ThirdpartyPayBean>>() {}.getType(),
                    "orderId", orderId, "serviceType", serviceType, "payChannel", payChannel,
                    "couponId", couponId);
        }

        /**
         * member is an int here but a String in complants. orderId is a String, although most
         * order calls take it as an int.
         */
        public Observable<HttpResponse> pleasePayMoney(int member, String orderId, int serviceType) {
            return call("pleasePayMoney", HttpResponse.class,
                    "member", member, "orderId", orderId, "serviceType", serviceType);
        }

        public Observable<HttpResponse<List<PresentRecordBean>>> presentRecord(int page, String state) {
            return call("presentRecord", new TypeToken<HttpResponse<List<PresentRecordBean>>>() {}.getType(),
                    "page", page, "state", state);
        }

        public Observable<HttpResponse<PresentRecordDetailBean>> recordDetail(int recordId) {
            return call("recordDetail", new TypeToken<HttpResponse<PresentRecordDetailBean>>() {}.getType(),
                    "recordId", recordId);
        }

        /**
         * Takes the same three arguments, with the same types, as takeOrder; only the endpoint
         * differs.
         */
        public Observable<HttpResponse> refuseOrder(int orderId, int serviceType, String orderNo) {
            return call("refuseOrder", HttpResponse.class,
                    "orderId", orderId, "serviceType", serviceType, "orderNo", orderNo);
        }

        /**
         * Seven String fields in parameter order. The photo fields are Strings, so whatever they
         * hold is prepared by the caller.
         */
        public Observable<HttpResponse> registerDj(String name, String idCard, String cityAdcode, String driverLicenseDate,
                String driverLicenseType, String idCardPhoto, String drivingLicensePhoto) {
            return call("registerDj", HttpResponse.class,
                    "name", name, "idCard", idCard, "cityAdcode", cityAdcode,
                    "driverLicenseDate", driverLicenseDate, "driverLicenseType", driverLicenseType,
                    "idCardPhoto", idCardPhoto, "drivingLicensePhoto", drivingLicensePhoto);
        }

        /**
         * Sends the registration fields themselves as the JSON object.
         */
        public Observable<HttpResponse> registerServiceType(Map<String, String> params) {
            // Skips call, so the caller's map goes to HttpManager as the same object, with its own
            // keys and iteration order. An empty map posts an empty object.
            return HttpManager.getInstance().post("registerServiceType", params, HttpResponse.class);
        }

        public Observable<HttpResponse> resetPwd(String phone, String smsCode, String password, String confirmPassword) {
            return call("resetPwd", HttpResponse.class,
                    "phone", phone, "smsCode", smsCode, "password", password,
                    "confirmPassword", confirmPassword);
        }

        /**
         * trace goes as a single String value, so whatever structure it carries is built by the
         * caller.
         */
        public Observable<HttpResponse> saveOrderLocation(int orderId, int serviceType, String trace) {
            return call("saveOrderLocation", HttpResponse.class,
                    "orderId", orderId, "serviceType", serviceType, "trace", trace);
        }

        /**
         * Both push ids are sent in one request, in the order jpushRegistrationId then
         * gtpushClientId.
         */
        public Observable<HttpResponse> setPushId(String jpushRegistrationId, String gtpushClientId) {
            return call("setPushId", HttpResponse.class,
                    "jpushRegistrationId", jpushRegistrationId, "gtpushClientId", gtpushClientId);
        }

        /**
         * Both bounds are longs, boxed as Long; no ordering between them is checked here.
         */
        public Observable<HttpResponse<StatisticsBean>> statistics(long startTime, long endTime) {
            return call("statistics", new TypeToken<HttpResponse<StatisticsBean>>() {}.getType(),
                    "startTime", startTime, "endTime", endTime);
        }

        public Observable<HttpResponse<List<SystemBean>>> sysMess(int page) {
            return call("sysMess", new TypeToken<HttpResponse<List<SystemBean>>>() {}.getType(),
                    "page", page);
        }

        /**
         * Expects the same MainCyBean list type as getYyueOrderList, only from a different
         * endpoint.
         */
        public Observable<HttpResponse<List<MainCyBean>>> sysMessInMain(int page) {
            return call("sysMessInMain", new TypeToken<HttpResponse<List<MainCyBean>>>() {}.getType(),
                    "page", page);
        }

        public Observable<HttpResponse> takeOrder(int orderId, int serviceType, String orderNo) {
            return call("takeOrder", HttpResponse.class,
                    "orderId", orderId, "serviceType", serviceType, "orderNo", orderNo);
        }

        /**
         * amount is a String, so no numeric parsing or range check happens before it is sent; the
         * password travels in the same map.
         */
        public Observable<HttpResponse> tixian(String name, String cardNumber, String bankId, String bankName, String amount,
                String password) {
            return call("tixian", HttpResponse.class,
                    "name", name, "cardNumber", cardNumber, "bankId", bankId, "bankName", bankName,
                    "amount", amount, "password", password);
        }

        /**
         * type is a String here, whereas getComplaints and notice take type as an int.
         */
        public Observable<HttpResponse<CanTXAmountBean>> tixianjine(String type) {
            return call("tixianjine", new TypeToken<HttpResponse<CanTXAmountBean>>() {}.getType(),
                    "type", type);
        }

        /**
         * reserve is a double here, whereas estimatedAmount takes reserve as a String.
         */
        public Observable<HttpResponse> updateEndPoint(int orderId, int serviceType, String address, String addressDetail,
                double latitude, double longitude, double reserve) {
            return call("updateEndPoint", HttpResponse.class,
                    "orderId", orderId, "serviceType", serviceType, "address", address,
                    "addressDetail", addressDetail, "latitude", latitude, "longitude", longitude,
                    "reserve", reserve);
        }

        /**
         * Seven values, each boxed: locationType as an Integer, time as a Long, the rest as
         * Doubles.
         */
        public Observable<HttpResponse> updateLocation(double latitude, double longitude, int locationType, double accuracy, double speed,
                double bearing, long time) {
            return call("updateLocation", HttpResponse.class,
                    "latitude", latitude, "longitude", longitude, "locationType", locationType,
                    "accuracy", accuracy, "speed", speed, "bearing", bearing, "time", time);
        }

        /**
         * Sends the kind under the key type rather than serviceType, unlike most order calls.
         * status is an int chosen by the caller.
         */
        public Observable<HttpResponse> updateOrderStatus(int orderId, int type, String orderNo, int status, String poiName, String address,
                double latitude, double longitude) {
            return call("updateOrderStatus", HttpResponse.class,
                    "orderId", orderId, "type", type, "orderNo", orderNo, "status", status,
                    "poiName", poiName, "address", address, "latitude", latitude, "longitude", longitude);
        }

        /**
         * The endpoint string contains an underscore and is used verbatim in the path. Each fee is
         * sent as its own double, and no total is computed here.
         */
        public Observable<HttpResponse> updateOrderStatus_orderArrived(int orderId, int serviceType, int payChannel, double distance, double roadToll,
                double remoteFee, double otherCharges, double taxiFee) {
            return call("updateOrderStatus_orderArrived", HttpResponse.class,
                    "orderId", orderId, "serviceType", serviceType, "payChannel", payChannel,
                    "distance", distance, "roadToll", roadToll, "remoteFee", remoteFee,
                    "otherCharges", otherCharges, "taxiFee", taxiFee);
        }

        /**
         * Takes the same argument list as takeOrder and refuseOrder, posted to its own endpoint.
         */
        public Observable<HttpResponse> updateOrderStatus_orderStart(int orderId, int serviceType, String orderNo) {
            return call("updateOrderStatus_orderStart", HttpResponse.class,
                    "orderId", orderId, "serviceType", serviceType, "orderNo", orderNo);
        }

        /**
         * id is a long, boxed as a Long, unlike the int ids used elsewhere.
         */
        public Observable<HttpResponse> updatePushStatus(long id, int state) {
            return call("updatePushStatus", HttpResponse.class, "id", id, "state", state);
        }

        /**
         * ids is a single String, so any list of ids is joined before this call.
         */
        public Observable<HttpResponse> updateZXMode(int mode, String ids) {
            return call("updateZXMode", HttpResponse.class, "mode", mode, "ids", ids);
        }

        /**
         * type is an int sent after phone and smsCode.
         */
        public Observable<HttpResponse> validation(String phone, String smsCode, int type) {
            return call("validation", HttpResponse.class, "phone", phone, "smsCode", smsCode, "type", type);
        }
    }
}
