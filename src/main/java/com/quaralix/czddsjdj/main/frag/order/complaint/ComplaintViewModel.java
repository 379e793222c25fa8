/*
 * Loads complaint reasons, tracks which list positions were picked and files a complaint for the
 * order supplied by ComplaintView. init binds this model to the layout and starts the reason
 * request. Its result goes both to the view, which builds the adapter, and to the binding. On
 * submit, buildSelectedIds turns the selected positions into reason ids through that stored list.
 * A successful request then shows the server message and closes the screen.
 */
package com.quaralix.czddsjdj.main.frag.order.complaint;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityComplaintsBinding;
import com.quaralix.czddsjdj.main.frag.order.bean.ComplaintsBean;
import com.quaralix.czddsjdj.main.frag.order.bean.ComplaintsListBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

public class ComplaintViewModel extends BaseViewModel<ActivityComplaintsBinding, ComplaintView>{
    public ComplaintViewModel(ActivityComplaintsBinding binding, ComplaintView view) {
        super(binding, view);
    }
    /**
     * Adapter positions as decimal strings, replaced by the activity's listener on every selection
     * change.
     */
    public ArrayList<String> selectedIndexes = new ArrayList<>();
    private String selectedIds = "";//投诉的所选择的原因的id
    public ReplyCommand submitCommand = new ReplyCommand(() ->submitComplaint() );


    @Override
    protected void init() {
        // Exposes this model to the layout as its binding variable, which lets the layout reach
        // submitCommand.
        getmBinding().setComplaintVM(this);
        loadComplaints();
    }

    private void loadComplaints() {
        add(DriverApi.ApiService.getInstance().getComplaints(5), new HttpSubscriber<HttpResponse<ComplaintsListBean>, ComplaintView>(getmView(),false) {
            @Override
            protected void onSuccess(HttpResponse<ComplaintsListBean> response) {
                LogUtils.d(response.toString());
                if (response.getData()!=null){
                    ComplaintViewModel.this.getmView().setAdapter(response.getData());
                    // Kept on the binding because buildSelectedIds reads reason ids back from it.
                    // A null payload skips both steps, so later submits send an empty id string.
                    ComplaintViewModel.this.getmBinding().setComplaintBean(response.getData());
                }
            }
        },true);
    }

    final void submitComplaint(){
        OrderDetailsBean orderDetailsBean = getmView().getOrderDetails();
        // The ids are rebuilt on every submit, so a cleared selection sends "" rather than the
        // reasons of an earlier try. The complaint is still sent.
        try {
            selectedIds = buildSelectedIds();
        }catch (NumberFormatException e){
            LogUtils.d(e.toString());
        }
        // Without order details no complaint is sent and the screen stays open.
        if (orderDetailsBean != null){
            // Sends the member and order id as strings, then the order number, the service type
            // and the comma-terminated reason ids, with the literal arguments passed as given.
            add(DriverApi.ApiService.getInstance().complants(
                    String.valueOf(orderDetailsBean.getMember()),
                    String.valueOf(orderDetailsBean.getId()),
                    orderDetailsBean.getNo(),
                    orderDetailsBean.getService_type(),
                    selectedIds,2), new HttpSubscriber<HttpResponse, ComplaintView>(getmView(),true) {
                @Override
                protected void onSuccess(HttpResponse httpResponse) {
                    ComplaintViewModel.this.getmView().showToast(httpResponse.getMsg());
                    ComplaintViewModel.this.getmView().getmActivity().finish();
                }

                @Override
                protected void onFailure(int code, String message, String showMessage) {
                    super.onFailure(code, message, showMessage);
                    ComplaintViewModel.this.getmView().showTip(showMessage);
                }
            },true);
        }
    }
    /**
     * 判断选中的投诉
     */
    private String buildSelectedIds() {
        // Produces a comma-terminated list. With reason ids 21, 22 and 23 and selectedIndexes
        // ["1", "2"], the result is "22,23,".
        StringBuilder str = new StringBuilder();
        try {
            if(EmptyUtils.isNotEmpty(selectedIndexes)){
                int i = 0;
                while (i < selectedIndexes.size()) {
                    // Checked on every pass, so when no list is loaded the result is an empty
                    // string.
                    if (getmBinding().getComplaintBean()!= null){
                        List<ComplaintsBean> item = getmBinding().getComplaintBean().getComplaintsList();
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
}
