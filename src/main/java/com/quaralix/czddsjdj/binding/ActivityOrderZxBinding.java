/*
 * Binds the order screen layout to a TakeOrderBean, showing its reservation address, destination
 * and formatted amount. setOrder stores the bean and registers it as observed field 0, so later
 * property changes on the bean arrive in onFieldChange. That method maps each property id to a
 * dirty bit. executeBindings then recomputes only the blocks whose masks intersect the snapshot of
 * those bits. All reads and writes of dirtyFlags happen under the binding's lock, and the static
 * bind and inflate helpers check the layout tag before construction.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.util.AmountFormatter;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.zalnonix.ui.widget.smrv.SwipeHorizontalMenuLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityOrderZxBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 5 (root, reservation and destination rows and texts, amount) are not listed
     * because they are located through binding tags; the ids below fill slots 6 to 18.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shml_controller, 6);
        sViewsWithIds.put(R.id.smMenuViewLeft, 7);
        sViewsWithIds.put(R.id.smContentView, 8);
        sViewsWithIds.put(R.id.tv_slide_text, 9);
        sViewsWithIds.put(R.id.nsv, 10);
        sViewsWithIds.put(R.id.ll_order, 11);
        sViewsWithIds.put(R.id.rl_navi, 12);
        sViewsWithIds.put(R.id.iv_navi, 13);
        sViewsWithIds.put(R.id.btn_navi, 14);
        sViewsWithIds.put(R.id.iv_time, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
        sViewsWithIds.put(R.id.xrv, 17);
        sViewsWithIds.put(R.id.rl_frag_navi, 18);
    }

    public final TextView btnNavi;
    public final ImageView ivNavi;
    public final ImageView ivTime;
    public final LinearLayout llDestination;
    public final LinearLayout llOrder;
    public final LinearLayout llReservation;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout rlFragNavi;
    public final RelativeLayout rlNavi;
    public final SwipeHorizontalMenuLayout shmlController;
    public final RelativeLayout smContentView;
    public final RelativeLayout smMenuViewLeft;
    public final TextView tvAmount;
    public final TextView tvSlideText;
    public final TextView tvTime;
    public final XRecyclerView xrv;
    /**
     * The bound order, which may be null; every read of it in executeBindings is null-guarded.
     */
    private TakeOrderBean order;
    /**
     * Bits: 0x1 order replaced or all its properties changed, 0x2 property 106 changed, 0x4
     * property 39 changed, 0x8 full rebind.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final TextView tvDestination;
    private final TextView tvReservationAddress;

    public ActivityOrderZxBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves one observed-field slot, which setOrder uses as local field 0.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1;
        // 19 slots, indexes 0 to 18, matching the highest id mapped above.
        Object[] bindings = mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds);
        this.btnNavi = (TextView) bindings[14];
        this.ivNavi = (ImageView) bindings[13];
        this.ivTime = (ImageView) bindings[15];
        this.llDestination = (LinearLayout) bindings[3];
        this.llDestination.setTag(null);
        this.llOrder = (LinearLayout) bindings[11];
        this.llReservation = (LinearLayout) bindings[1];
        this.llReservation.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReservationAddress = (TextView) bindings[2];
        this.tvReservationAddress.setTag(null);
        this.tvDestination = (TextView) bindings[4];
        this.tvDestination.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[10];
        this.rlFragNavi = (RelativeLayout) bindings[18];
        this.rlNavi = (RelativeLayout) bindings[12];
        this.shmlController = (SwipeHorizontalMenuLayout) bindings[6];
        this.smContentView = (RelativeLayout) bindings[8];
        this.smMenuViewLeft = (RelativeLayout) bindings[7];
        this.tvAmount = (TextView) bindings[5];
        this.tvAmount.setTag(null);
        this.tvSlideText = (TextView) bindings[9];
        this.tvTime = (TextView) bindings[16];
        this.xrv = (XRecyclerView) bindings[17];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which every mask in executeBindings (0xd, 0xb, 0x9) includes, so all
            // three blocks rerun.
            this.dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 81 is the variable id for the order; other ids return false.
            case 81:
                setOrder((TakeOrderBean) variable);
                return true;
        }
        return false;
    }

    public void setOrder(TakeOrderBean order) {
        // Moves the field-0 listener from the previous bean to this one before storing it, so only
        // the current order can trigger onFieldChange.
        updateRegistration(0, order);
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public TakeOrderBean getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only registered observable, so every other id is ignored.
                return handleFieldChange((TakeOrderBean) object, fieldId);
        }
        return false;
    }

    private boolean handleFieldChange(TakeOrderBean udOrder, int fieldId) {
        switch (fieldId) {
            // Property 106 sets 0x2, which only mask 0xb contains, so just the reservation row and
            // text refresh.
            case 106: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            // Property 39 sets 0x4, which only mask 0xd contains, so just the destination row and
            // text refresh.
            case 39: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
            // Id 0 signals that all properties changed, so it sets 0x1, the same bit as replacing
            // the order, and every block reruns.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        // Returning false for other property ids tells the base class no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so changes made during this pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TakeOrderBean order = this.order;
        String orderReservationAddress = null;
        String chineseAmountSimpleAmount = null;
        int llDestinationVisibleGone = 0;
        String udOrderDestination = null;
        int llReservationVisibleGone = 0;

        // 0xf covers all four input bits; with none of them set nothing is computed or written.
        if ((dirtyFlags & 0xf) != 0) {


            // 0xd is 0x1, 0x4 and 0x8; for example a snapshot of 0x4 enters here but skips the 0xb
            // and 0x9 blocks.
            if (((dirtyFlags & 0xd) != 0)) {
                if (order != null) {
                    // read order.destination
                    udOrderDestination = order.getDestination();
                }


                // TextUtils.isEmpty is true for null and for "", so a null order or an empty
                // destination hides the row.
                boolean udOrderDestinationInt0NlGetVisibilityVISIBLEGONE = TextUtils.isEmpty(udOrderDestination);
                if ((dirtyFlags & 0xd) != 0) {
                    if (udOrderDestinationInt0NlGetVisibilityVISIBLEGONE) {
                        dirtyFlags |= 0x80;
                    } else {
                        dirtyFlags |= 0x40;
                    }
                }

                // read TextUtils.isEmpty(order.destination) ? View.GONE : View.VISIBLE
                llDestinationVisibleGone = udOrderDestinationInt0NlGetVisibilityVISIBLEGONE ? View.GONE : View.VISIBLE;
            }


            // 0xb is 0x1, 0x2 and 0x8; a snapshot of 0x2 updates only this reservation block.
            if (((dirtyFlags & 0xb) != 0)) {
                if (order != null) {
                    // read order.reservationAddress
                    orderReservationAddress = order.getReservationAddress();
                }


                boolean orderReservationAddressInt0NlGetVisibilityVISIBLEGONE = TextUtils.isEmpty(orderReservationAddress);
                if ((dirtyFlags & 0xb) != 0) {
                    if (orderReservationAddressInt0NlGetVisibilityVISIBLEGONE) {
                        dirtyFlags |= 0x20;
                    } else {
                        dirtyFlags |= 0x10;
                    }
                }
                // Empty or null address hides the reservation row; otherwise it is shown.
                if (orderReservationAddressInt0NlGetVisibilityVISIBLEGONE) {
                    // read TextUtils.isEmpty(order.reservationAddress) ? View.GONE : View.VISIBLE
                    llReservationVisibleGone = View.GONE;
                } else {
                    // read TextUtils.isEmpty(order.reservationAddress) ? View.GONE : View.VISIBLE
                    llReservationVisibleGone = View.VISIBLE;
                }
            }


            // 0x9 is 0x1 and 0x8, so the amount is reformatted only on order replacement or a full
            // rebind, not when property 106 or 39 changes; with no order it formats 0.0.
            if (((dirtyFlags & 0x9) != 0)) {
                // read order.amount, or 0 without an order
                chineseAmountSimpleAmount = AmountFormatter.chineseAmountSimple(order != null ? order.getAmount() : 0.0);
            }
        }
        // Views are written after all values are computed, each guarded by the same mask that
        // computed its value, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0xd) != 0) {

            this.llDestination.setVisibility(llDestinationVisibleGone);
            // Sets the text even when the row is hidden, so a null destination clears stale text.
            TextViewBindingAdapter.setText(this.tvDestination, udOrderDestination);
        }
        if ((dirtyFlags & 0xb) != 0) {

            this.llReservation.setVisibility(llReservationVisibleGone);
            TextViewBindingAdapter.setText(this.tvReservationAddress, orderReservationAddress);
        }
        if ((dirtyFlags & 0x9) != 0) {

            TextViewBindingAdapter.setText(this.tvAmount, chineseAmountSimpleAmount);
        }
    }

    public static ActivityOrderZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderZxBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_zx, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check below also applies here.
        return bind(inflater.inflate(R.layout.activity_order_zx, null, false), bindingComponent);
    }

    public static ActivityOrderZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view whose tag equals this layout's tag is accepted; anything else throws
        // with the tag it found.
        if (!"layout/activity_order_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderZxBinding(bindingComponent, view);
    }
}
