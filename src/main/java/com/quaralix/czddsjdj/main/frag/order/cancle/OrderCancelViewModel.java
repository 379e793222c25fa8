/*
 * Loads cancel reasons, remembers which list positions were picked and sends the cancellation for
 * the order supplied by OrderCancelView. init binds this model to the layout and starts the reason
 * request. Its result goes both to the view, which builds the adapter, and to the binding. On
 * submit, buildSelectedIds maps the selected positions back through that stored list to reason
 * ids. A successful request then notifies Messenger receivers, shows the server message and closes
 * the screen.
 */
package com.quaralix.czddsjdj.main.frag.order.cancle;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityOrderCancelBinding;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderCancelBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderCancelListBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelViewModel extends BaseViewModel<ActivityOrderCancelBinding, OrderCancelView>{
    public OrderCancelViewModel(ActivityOrderCancelBinding binding, OrderCancelView view) {
        super(binding, view);
    }
    /**
     * Holds adapter positions as decimal strings and is replaced by the activity's selection
     * listener on each change.
     */
    ArrayList<String> selectedIndexes = new ArrayList<>();
    private String selectedIds = "";//取消订单的所选择的原因的id
    public ReplyCommand submitCommand = new ReplyCommand(() ->submitCancel() );


    @Override
    protected void init() {
        // Exposes this model to the layout as its binding variable, which lets the layout reach
        // submitCommand.
        getmBinding().setCancelVM(this);
        loadCancelReasons();
    }

    private void loadCancelReasons() {
        add(DriverApi.ApiService.getInstance().getCancelReason(), new HttpSubscriber<HttpResponse<OrderCancelListBean>, OrderCancelView>(getmView(),false) {
            @Override
            protected void onSuccess(HttpResponse<OrderCancelListBean> response) {
                LogUtils.d(response.toString());
                if (response.getData()!=null){
                    OrderCancelViewModel.this.getmView().setAdapter(response.getData());
                    // Stored on the binding because buildSelectedIds reads reason ids back from
                    // it. A null payload skips both steps, so later submits send an empty id
                    // string.
                    OrderCancelViewModel.this.getmBinding().setCancelBean(response.getData());
                }
            }
        },true);
    }

    final void submitCancel(){
        OrderDetailsBean orderDetailsBean = getmView().getOrderDetails();
        // The ids are rebuilt on every submit, so a cleared selection sends "" rather than the
        // reasons of an earlier try. The cancel request is still sent.
        try {
            selectedIds = buildSelectedIds();
        }catch (NumberFormatException e){
            LogUtils.d(e.toString());
        }
        // Without order details no request is made and the screen stays open.
        if (orderDetailsBean != null){
            add(DriverApi.ApiService.getInstance().cancleOrder(selectedIds,String.valueOf(orderDetailsBean.getId())), new HttpSubscriber<HttpResponse, OrderCancelView>(getmView(),true) {
                @Override
                protected void onSuccess(HttpResponse httpResponse) {
                    Messenger.getDefault().sendNoMsg(1211);//取消成功后发送通知
                    OrderCancelViewModel.this.getmView().showToast(httpResponse.getMsg());
                    OrderCancelViewModel.this.getmView().getmActivity().finish();
                }

                @Override
                protected void onFailure(int code, String message, String showMessage) {
                    super.onFailure(code, message, showMessage);
                    OrderCancelViewModel.this.getmView().showTip(showMessage);
                }
            },true);
        }
    }
    /**
     * 拼接选中的取消原因的id
     */
    private String buildSelectedIds() {
        // Builds a comma-terminated list. With reason ids 11, 12 and 13 and selectedIndexes ["0",
        // "2"], the result is "11,13,".
        StringBuilder str = new StringBuilder();
        try {
            if(EmptyUtils.isNotEmpty(selectedIndexes)){
                int i = 0;
                while (i < selectedIndexes.size()) {
                    // Checked on every pass, so without a loaded list the loop appends nothing and
                    // the method returns an empty string.
                    if (getmBinding().getCancelBean()!= null){
                        List<OrderCancelBean> item = getmBinding().getCancelBean().getOrderCancelBeans();
                        if (EmptyUtils.isNotEmpty(item)){
                            str.append(item.get(Integer.parseInt(selectedIndexes.get(i))).getId());
                            str.append(",");
                        }
                    }
                    i++;
                }
            }
        }catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e){
            LogUtils.i(e.getMessage());
        }
        LogUtils.d("str :"+str.toString());
        return str.toString();
    }

    /**
     * Adds nothing beyond the base unbinding.
     */
    @Override
    public void unBind() {
        super.unBind();
    }
}
