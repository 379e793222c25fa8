/*
 * Keeps the order amount screen in step with an OrderAmountWithRuleBean and an
 * OrderAmountViewModel. Setters and bean property callbacks OR bits into mDirtyFlags under the
 * object lock. The base class later runs executeBindings, which takes and clears those bits,
 * recomputes only the values whose masks match, and then writes them to the views. For each fee,
 * the bean supplies an amount, whose row is hidden when it is exactly zero, and a rule text, which
 * is wrapped in two string resources and hidden when empty. The view model only supplies click
 * commands, and the static inflate and bind factories build instances from the
 * activity_order_amount layout.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.quaralix.czddsjdj.order.amount.OrderAmountViewModel;
import com.quaralix.czddsjdj.order.bean.OrderAmountWithRuleBean;
import com.quaralix.czddsjdj.util.AmountFormatter;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Holds every view it touches as a field, so the update pass never searches by id. Public fields
 * are exposed to callers, and the private ones are written only by executeBindings.
 */
public class OrderAmountBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that this layout has no included binding layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expression to their slots in the
     * bindings array. It is filled once by the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * llCommonFee and the tvXxxAmount fields come from the id-only slots 28–36 and are never
     * written by executeBindings. The tvXxxAmountText fields and llChargeRule are bound views,
     * from slots 0–27.
     */
    public final LinearLayout llCommonFee;
    public final LinearLayout llChargeRule;
    public final TextView tvAddAmount;
    public final TextView tvAddAmountText;
    public final TextView tvBackAmount;
    public final TextView tvBackAmountText;
    public final TextView tvBaseAmount;
    public final TextView tvBaseAmountText;
    public final TextView tvDistanceAmount;
    public final TextView tvDistanceAmountText;
    public final TextView tvMinAmount;
    public final TextView tvMinAmountText;
    public final TextView tvTimeAmount;
    public final TextView tvTimeAmountText;
    public final TextView tvWaitAmount;
    public final TextView tvWaitAmountText;
    public final TextView tvZxLineAmount;
    public final TextView tvZxLinePriceText;
    /**
     * These private views are binding targets: each amount row layout gets a visibility, and each
     * amount TextView gets formatted text.
     */
    private final RelativeLayout rootLayout;
    private final TextView totalAmountView;
    private final TextView distanceAmountView;
    private final RelativeLayout timeAmountLayout;
    private final TextView timeAmountView;
    private final RelativeLayout waitAmountLayout;
    private final TextView waitAmountView;
    private final RelativeLayout addAmountLayout;
    private final TextView addAmountView;
    private final RelativeLayout baseAmountLayout;
    private final RelativeLayout backAmountLayout;
    private final TextView backAmountView;
    private final RelativeLayout zxLinePriceLayout;
    private final TextView zxLinePriceView;
    private final ImageView ivClose;
    private final TextView baseAmountView;
    private final RelativeLayout minAmountLayout;
    private final TextView minAmountView;
    private final RelativeLayout distanceAmountLayout;
    /**
     * Source of the two click commands. It is never registered with updateRegistration, so changes
     * inside it are not observed; only a new call to setViewModel triggers a rebind.
     */
    private OrderAmountViewModel viewModel;
    /**
     * Registered as observable local field 0 in setAmountBean, so its property changes reach
     * onFieldChange.
     */
    private OrderAmountWithRuleBean amountBean;
    /**
     * Bit set of pending work, one bit per input plus bit 19 for a full rebind. It starts at -1
     * only until the constructor's invalidateAll replaces it. After construction, every read or
     * write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    static {
        // The id-only slots start at 28 because slots 0–27 are taken by the tagged views. That is
        // why the constructor asks mapBindings for 37 slots.
        sViewsWithIds.put(R.id.ll_common_fee, 28);
        sViewsWithIds.put(R.id.tv_base_amount, 29);
        sViewsWithIds.put(R.id.tv_min_amount, 30);
        sViewsWithIds.put(R.id.tv_distance_amount, 31);
        sViewsWithIds.put(R.id.tv_time_amount, 32);
        sViewsWithIds.put(R.id.tv_wait_amount, 33);
        sViewsWithIds.put(R.id.tv_add_amount, 34);
        sViewsWithIds.put(R.id.tv_back_amount, 35);
        sViewsWithIds.put(R.id.tv_zx_line_amount, 36);
    }

    public OrderAmountBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields; only amountBean, local field 0, is
        // observed.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills 37 slots. Slots 0–27 come from the layout's binding
        // tags, and slots 28–36 come from the ids in sViewsWithIds. Every tagged slot must exist
        // in the layout, because setTag is called on it below without a null check.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.llCommonFee = (LinearLayout) bindings[28];
        this.llChargeRule = (LinearLayout) bindings[26];
        // Clearing the tag after lookup frees the view's tag once the binding has found it. Only
        // bound views get this; the id-only views keep their tags.
        this.llChargeRule.setTag(null);
        // Slot 0 is the layout's root RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalAmountView = (TextView) bindings[1];
        this.totalAmountView.setTag(null);
        this.distanceAmountView = (TextView) bindings[10];
        this.distanceAmountView.setTag(null);
        this.timeAmountLayout = (RelativeLayout) bindings[11];
        this.timeAmountLayout.setTag(null);
        this.timeAmountView = (TextView) bindings[13];
        this.timeAmountView.setTag(null);
        this.waitAmountLayout = (RelativeLayout) bindings[14];
        this.waitAmountLayout.setTag(null);
        this.waitAmountView = (TextView) bindings[16];
        this.waitAmountView.setTag(null);
        this.addAmountLayout = (RelativeLayout) bindings[17];
        this.addAmountLayout.setTag(null);
        this.addAmountView = (TextView) bindings[19];
        this.addAmountView.setTag(null);
        this.baseAmountLayout = (RelativeLayout) bindings[2];
        this.baseAmountLayout.setTag(null);
        this.backAmountLayout = (RelativeLayout) bindings[20];
        this.backAmountLayout.setTag(null);
        this.backAmountView = (TextView) bindings[22];
        this.backAmountView.setTag(null);
        this.zxLinePriceLayout = (RelativeLayout) bindings[23];
        this.zxLinePriceLayout.setTag(null);
        this.zxLinePriceView = (TextView) bindings[25];
        this.zxLinePriceView.setTag(null);
        this.ivClose = (ImageView) bindings[27];
        this.ivClose.setTag(null);
        this.baseAmountView = (TextView) bindings[4];
        this.baseAmountView.setTag(null);
        this.minAmountLayout = (RelativeLayout) bindings[5];
        this.minAmountLayout.setTag(null);
        this.minAmountView = (TextView) bindings[7];
        this.minAmountView.setTag(null);
        this.distanceAmountLayout = (RelativeLayout) bindings[8];
        this.distanceAmountLayout.setTag(null);
        // tvAddAmount and the other slots 29–36 are located by id only; their text comes from the
        // layout, not from this class.
        this.tvAddAmount = (TextView) bindings[34];
        this.tvAddAmountText = (TextView) bindings[18];
        this.tvAddAmountText.setTag(null);
        this.tvBackAmount = (TextView) bindings[35];
        this.tvBackAmountText = (TextView) bindings[21];
        this.tvBackAmountText.setTag(null);
        this.tvBaseAmount = (TextView) bindings[29];
        this.tvBaseAmountText = (TextView) bindings[3];
        this.tvBaseAmountText.setTag(null);
        this.tvDistanceAmount = (TextView) bindings[31];
        this.tvDistanceAmountText = (TextView) bindings[9];
        this.tvDistanceAmountText.setTag(null);
        this.tvMinAmount = (TextView) bindings[30];
        this.tvMinAmountText = (TextView) bindings[6];
        this.tvMinAmountText.setTag(null);
        this.tvTimeAmount = (TextView) bindings[32];
        this.tvTimeAmountText = (TextView) bindings[12];
        this.tvTimeAmountText.setTag(null);
        this.tvWaitAmount = (TextView) bindings[33];
        this.tvWaitAmountText = (TextView) bindings[15];
        this.tvWaitAmountText.setTag(null);
        this.tvZxLineAmount = (TextView) bindings[36];
        this.tvZxLinePriceText = (TextView) bindings[24];
        this.tvZxLinePriceText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 19 (0x80000) is part of every mask tested in
            // executeBindings, so replacing any pending bits with it loses nothing and forces
            // every value to be recomputed.
            mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter, a bean property change or invalidateAll is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7 and 137 are the only variables this layout declares. A value of the wrong type
        // throws ClassCastException through the casts below. Returning false for other ids tells
        // the caller this binding does not own that variable.
        switch (variableId) {
            case 7:
                setAmountBean((OrderAmountWithRuleBean) variable);
                return true;
            case 137:
                setViewModel((OrderAmountViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAmountBean(OrderAmountWithRuleBean amountBean) {
        // This moves the observer on local field 0 to the new bean, so its later property changes
        // arrive through onFieldChange. With null, executeBindings falls back to 0.0 amounts and
        // null texts, which hides every fee row and rule text while the total shows formatted 0.0.
        updateRegistration(0, amountBean);
        this.amountBean = amountBean;
        synchronized (this) {
            // Bit 0 is in every bean mask, so a new bean refreshes every bean-driven view at once.
            mDirtyFlags |= 0x1L;
        }
        // The flag is set before the rebind request, so the scheduled pass is sure to see bit 0.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public OrderAmountWithRuleBean getAmountBean() {
        return amountBean;
    }

    /**
     * No updateRegistration call is made here, so commands swapped inside the same view model are
     * not picked up until this setter is called again.
     */
    public void setViewModel(OrderAmountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 (0x2) is excluded from the 0xffffd bean gate in executeBindings. A
            // view-model-only change therefore rewires the two click commands without re-reading
            // any bean value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public OrderAmountViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bean registered in setAmountBean. Returning true asks the base
        // class to schedule a rebind, and returning false ignores the event.
        switch (localFieldId) {
            case 0:
                return updateAmountBeanDirty((OrderAmountWithRuleBean) object, fieldId);
        }
        return false;
    }

    // Each observed property of the bean marks its own dirty bit.
    private boolean updateAmountBeanDirty(OrderAmountWithRuleBean amountBean, int fieldId) {
        // Bit map: 0x1 is the whole bean, 0x4 total, 0x8/0x10 base, 0x20/0x40 min, 0x80/0x100
        // distance, 0x200/0x400 time, 0x800/0x1000 wait, 0x2000/0x4000 add, 0x8000/0x10000 back,
        // and 0x20000/0x40000 zxLinePrice. In each pair, the first bit is the amount and the
        // second is the rule text.
        switch (fieldId) {
            // fieldId 0 means the bean reported that all its properties changed. It sets the same
            // bit as replacing the bean, so every bean-driven view is refreshed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: { // addAmount
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 4: { // addAmountText
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 8: { // backAmount
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 9: { // backAmountText
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 11: { // baseAmount
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 12: { // baseAmountText
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 44: { // distanceAmount
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 45: { // distanceAmountText
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 72: { // minAmount
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 73: { // minAmountText
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 127: { // timeAmount
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 128: { // timeAmountText
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 132: { // totalAmount
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 140: { // waitAmount
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 141: { // waitAmountText
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 146: { // zxLinePrice
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 147: { // zxLinePriceText
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        // An unrecognised fieldId returns false, so no bit is set and no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so one pass works from a single bean and view model even if a
        // setter runs meanwhile.
        OrderAmountWithRuleBean amountBean = this.amountBean;
        OrderAmountViewModel viewModel = this.viewModel;
        // These defaults (null text, 0 which equals View.VISIBLE) never reach a view. Each write
        // block below uses exactly the mask of the compute block that assigns its values.
        String amountBeanBackAmountText = null;
        String amountBeanBackAmountAndRuleText = null;
        int amountBeanBackAmountTextVisibility = 0;
        String amountBeanBaseAmountAndRuleText = null;
        int amountBeanBaseAmountTextVisibility = 0;
        String amountBeanTimeAmountAndRuleText = null;
        int amountBeanTimeAmountTextVisibility = 0;
        String amountBeanMinAmountAndRuleText = null;
        int amountBeanMinAmountTextVisibility = 0;
        String amountBeanBackAmountString = null;
        int amountBeanBackAmountVisibility = 0;
        String amountBeanDistanceAmountAndRuleText = null;
        int amountBeanDistanceAmountTextVisibility = 0;
        String amountBeanWaitAmountString = null;
        int amountBeanWaitAmountVisibility = 0;
        String amountBeanAddAmountString = null;
        int amountBeanAddAmountVisibility = 0;
        String amountBeanBaseAmountString = null;
        int amountBeanBaseAmountVisibility = 0;
        String amountBeanWaitAmountAndRuleText = null;
        int amountBeanWaitAmountTextVisibility = 0;
        String amountBeanTimeAmountString = null;
        int amountBeanTimeAmountVisibility = 0;
        String amountBeanDistanceAmountString = null;
        int amountBeanDistanceAmountVisibility = 0;
        String amountBeanZxLinePriceString = null;
        int amountBeanZxLinePriceVisibility = 0;
        String amountBeanZxLinePriceAndRuleText = null;
        int amountBeanZxLinePriceTextVisibility = 0;
        String amountBeanMinAmountString = null;
        int amountBeanMinAmountVisibility = 0;
        String amountBeanAddAmountAndRuleText = null;
        int amountBeanAddAmountTextVisibility = 0;
        String amountBeanTotalAmountString = null;
        ReplyCommand viewModelChargeRuleCommand = null;
        ReplyCommand viewModelCloseCommand = null;
        // 0xffffd covers bits 0–19 except bit 1. A change to only the view model therefore skips
        // every bean read.
        if ((dirtyFlags & 0xffffdL) != 0) {

            // 0x90001 is bit 0 (bean replaced), bit 16 (backAmountText) and bit 19 (full rebind).
            // The same mask gates the write to tvBackAmountText further down.
            if ((dirtyFlags & 0x90001L) != 0) {
                if (amountBean != null) {
                    amountBeanBackAmountText = amountBean.getBackAmountText();
                }
                boolean backAmountTextEmpty = TextUtils.isEmpty(amountBeanBackAmountText);
                // The text is wrapped between the symbol_kuoHao_little_left and
                // symbol_kuoHao_little_right resources. If the text is null, Java concatenation
                // puts the word null between them, but the view is GONE in that case, so it never
                // shows.
                String backAmountLeftText = tvBackAmountText.getResources().getString(R.string.symbol_kuoHao_little_left) + amountBeanBackAmountText;
                if ((dirtyFlags & 0x90001L) != 0) {
                    if (backAmountTextEmpty) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // For example, null or "" gives GONE, and any non-empty text gives VISIBLE with
                // the wrapped string.
                amountBeanBackAmountTextVisibility = backAmountTextEmpty ? View.GONE : View.VISIBLE;
                amountBeanBackAmountAndRuleText = backAmountLeftText + tvBackAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            }

            // 0x80011 is bit 0, bit 4 (baseAmountText) and bit 19. It wraps and hides the text
            // exactly like the back rule text above.
            if ((dirtyFlags & 0x80011L) != 0) {
                String amountBeanBaseAmountText = null;
                if (amountBean != null) {
                    amountBeanBaseAmountText = amountBean.getBaseAmountText();
                }
                boolean baseAmountTextEmpty = TextUtils.isEmpty(amountBeanBaseAmountText);
                String baseAmountLeftText = tvBaseAmountText.getResources().getString(R.string.symbol_kuoHao_little_left) + amountBeanBaseAmountText;
                if ((dirtyFlags & 0x80011L) != 0) {
                    if (baseAmountTextEmpty) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                amountBeanBaseAmountTextVisibility = baseAmountTextEmpty ? View.GONE : View.VISIBLE;
                amountBeanBaseAmountAndRuleText = baseAmountLeftText + tvBaseAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            }

            // 0x80401 is bit 0, bit 10 (timeAmountText) and bit 19. Both the text and its
            // visibility are computed from the single getter call.
            if ((dirtyFlags & 0x80401L) != 0) {
                String amountBeanTimeAmountText = null;
                if (amountBean != null) {
                    amountBeanTimeAmountText = amountBean.getTimeAmountText();
                }
                String timeAmountLeftText = tvTimeAmountText.getResources().getString(R.string.symbol_kuoHao_little_left) + amountBeanTimeAmountText;
                boolean timeAmountTextEmpty = TextUtils.isEmpty(amountBeanTimeAmountText);
                if ((dirtyFlags & 0x80401L) != 0) {
                    if (timeAmountTextEmpty) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                amountBeanTimeAmountAndRuleText = timeAmountLeftText + tvTimeAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
                amountBeanTimeAmountTextVisibility = timeAmountTextEmpty ? View.GONE : View.VISIBLE;
            }

            // 0x80041 is bit 0, bit 6 (minAmountText) and bit 19.
            if ((dirtyFlags & 0x80041L) != 0) {
                String amountBeanMinAmountText = null;
                if (amountBean != null) {
                    amountBeanMinAmountText = amountBean.getMinAmountText();
                }
                String minAmountLeftText = tvMinAmountText.getResources().getString(R.string.symbol_kuoHao_little_left) + amountBeanMinAmountText;
                boolean minAmountTextEmpty = TextUtils.isEmpty(amountBeanMinAmountText);
                if ((dirtyFlags & 0x80041L) != 0) {
                    if (minAmountTextEmpty) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                amountBeanMinAmountAndRuleText = minAmountLeftText + tvMinAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
                amountBeanMinAmountTextVisibility = minAmountTextEmpty ? View.GONE : View.VISIBLE;
            }

            // 0x88001 is bit 0, bit 15 (backAmount) and bit 19.
            if ((dirtyFlags & 0x88001L) != 0) {
                // A null bean leaves 0.0 here, which hides the back amount row.
                double amountBeanBackAmount = 0.0;
                if (amountBean != null) {
                    amountBeanBackAmount = amountBean.getBackAmount();
                }
                // Only exact equality with 0.0 hides the row, and -0.0 also compares equal. For
                // example, 0.0 gives GONE, while 3.5 or -2.0 stays VISIBLE with the text from
                // AmountFormatter.scaleNumberString.
                boolean backAmountZero = amountBeanBackAmount == 0.0;
                amountBeanBackAmountString = AmountFormatter.scaleNumberString(amountBeanBackAmount);
                if ((dirtyFlags & 0x88001L) != 0) {
                    if (backAmountZero) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                amountBeanBackAmountVisibility = backAmountZero ? View.GONE : View.VISIBLE;
            }

            // 0x80101 is bit 0, bit 8 (distanceAmountText) and bit 19.
            if ((dirtyFlags & 0x80101L) != 0) {
                String amountBeanDistanceAmountText = null;
                if (amountBean != null) {
                    amountBeanDistanceAmountText = amountBean.getDistanceAmountText();
                }
                boolean distanceAmountTextEmpty = TextUtils.isEmpty(amountBeanDistanceAmountText);
                String distanceAmountLeftText = tvDistanceAmountText.getResources().getString(R.string.symbol_kuoHao_little_left) + amountBeanDistanceAmountText;
                if ((dirtyFlags & 0x80101L) != 0) {
                    if (distanceAmountTextEmpty) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                amountBeanDistanceAmountTextVisibility = distanceAmountTextEmpty ? View.GONE : View.VISIBLE;
                amountBeanDistanceAmountAndRuleText = distanceAmountLeftText + tvDistanceAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            }

            // 0x80801 is bit 0, bit 11 (waitAmount) and bit 19. It uses the same zero test as the
            // back amount.
            if ((dirtyFlags & 0x80801L) != 0) {
                double amountBeanWaitAmount = 0.0;
                if (amountBean != null) {
                    amountBeanWaitAmount = amountBean.getWaitAmount();
                }
                amountBeanWaitAmountString = AmountFormatter.scaleNumberString(amountBeanWaitAmount);
                boolean waitAmountZero = amountBeanWaitAmount == 0.0;
                if ((dirtyFlags & 0x80801L) != 0) {
                    if (waitAmountZero) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                amountBeanWaitAmountVisibility = waitAmountZero ? View.GONE : View.VISIBLE;
            }

            // 0x82001 is bit 0, bit 13 (addAmount) and bit 19. For example, a change of only
            // addAmount leaves mDirtyFlags at 0x2000, and this is the only compute block whose
            // mask matches it.
            if ((dirtyFlags & 0x82001L) != 0) {
                double amountBeanAddAmount = 0.0;
                if (amountBean != null) {
                    amountBeanAddAmount = amountBean.getAddAmount();
                }
                amountBeanAddAmountString = AmountFormatter.scaleNumberString(amountBeanAddAmount);
                boolean addAmountZero = amountBeanAddAmount == 0.0;
                if ((dirtyFlags & 0x82001L) != 0) {
                    if (addAmountZero) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                amountBeanAddAmountVisibility = addAmountZero ? View.GONE : View.VISIBLE;
            }

            // 0x80009 is bit 0, bit 3 (baseAmount) and bit 19.
            if ((dirtyFlags & 0x80009L) != 0) {
                double amountBeanBaseAmount = 0.0;
                if (amountBean != null) {
                    amountBeanBaseAmount = amountBean.getBaseAmount();
                }
                amountBeanBaseAmountString = AmountFormatter.scaleNumberString(amountBeanBaseAmount);
                boolean baseAmountZero = amountBeanBaseAmount == 0.0;
                if ((dirtyFlags & 0x80009L) != 0) {
                    if (baseAmountZero) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                amountBeanBaseAmountVisibility = baseAmountZero ? View.GONE : View.VISIBLE;
            }

            // 0x81001 is bit 0, bit 12 (waitAmountText) and bit 19.
            if ((dirtyFlags & 0x81001L) != 0) {
                String amountBeanWaitAmountText = null;
                if (amountBean != null) {
                    amountBeanWaitAmountText = amountBean.getWaitAmountText();
                }
                String waitAmountLeftText = tvWaitAmountText.getResources().getString(R.string.symbol_kuoHao_little_left) + amountBeanWaitAmountText;
                boolean waitAmountTextEmpty = TextUtils.isEmpty(amountBeanWaitAmountText);
                if ((dirtyFlags & 0x81001L) != 0) {
                    if (waitAmountTextEmpty) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                amountBeanWaitAmountAndRuleText = waitAmountLeftText + tvWaitAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
                amountBeanWaitAmountTextVisibility = waitAmountTextEmpty ? View.GONE : View.VISIBLE;
            }

            // 0x80201 is bit 0, bit 9 (timeAmount) and bit 19.
            if ((dirtyFlags & 0x80201L) != 0) {
                double amountBeanTimeAmount = 0.0;
                if (amountBean != null) {
                    amountBeanTimeAmount = amountBean.getTimeAmount();
                }
                boolean timeAmountZero = amountBeanTimeAmount == 0.0;
                amountBeanTimeAmountString = AmountFormatter.scaleNumberString(amountBeanTimeAmount);
                if ((dirtyFlags & 0x80201L) != 0) {
                    if (timeAmountZero) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                amountBeanTimeAmountVisibility = timeAmountZero ? View.GONE : View.VISIBLE;
            }

            // 0x80081 is bit 0, bit 7 (distanceAmount) and bit 19.
            if ((dirtyFlags & 0x80081L) != 0) {
                double amountBeanDistanceAmount = 0.0;
                if (amountBean != null) {
                    amountBeanDistanceAmount = amountBean.getDistanceAmount();
                }
                boolean distanceAmountZero = amountBeanDistanceAmount == 0.0;
                amountBeanDistanceAmountString = AmountFormatter.scaleNumberString(amountBeanDistanceAmount);
                if ((dirtyFlags & 0x80081L) != 0) {
                    if (distanceAmountZero) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                amountBeanDistanceAmountVisibility = distanceAmountZero ? View.GONE : View.VISIBLE;
            }

            // 0xa0001 is bit 0, bit 17 (zxLinePrice) and bit 19.
            if ((dirtyFlags & 0xa0001L) != 0) {
                double amountBeanZxLinePrice = 0.0;
                if (amountBean != null) {
                    amountBeanZxLinePrice = amountBean.getZxLinePrice();
                }
                boolean zxLinePriceZero = amountBeanZxLinePrice == 0.0;
                amountBeanZxLinePriceString = AmountFormatter.scaleNumberString(amountBeanZxLinePrice);
                if ((dirtyFlags & 0xa0001L) != 0) {
                    if (zxLinePriceZero) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                amountBeanZxLinePriceVisibility = zxLinePriceZero ? View.GONE : View.VISIBLE;
            }

            // 0xc0001 is bit 0, bit 18 (zxLinePriceText) and bit 19.
            if ((dirtyFlags & 0xc0001L) != 0) {
                String amountBeanZxLinePriceText = null;
                if (amountBean != null) {
                    amountBeanZxLinePriceText = amountBean.getZxLinePriceText();
                }
                boolean zxLinePriceTextEmpty = TextUtils.isEmpty(amountBeanZxLinePriceText);
                String zxLinePriceLeftText = tvZxLinePriceText.getResources().getString(R.string.symbol_kuoHao_little_left) + amountBeanZxLinePriceText;
                if ((dirtyFlags & 0xc0001L) != 0) {
                    if (zxLinePriceTextEmpty) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                amountBeanZxLinePriceTextVisibility = zxLinePriceTextEmpty ? View.GONE : View.VISIBLE;
                amountBeanZxLinePriceAndRuleText = zxLinePriceLeftText + tvZxLinePriceText.getResources().getString(R.string.symbol_kuoHao_little_right);
            }

            // 0x80021 is bit 0, bit 5 (minAmount) and bit 19.
            if ((dirtyFlags & 0x80021L) != 0) {
                double amountBeanMinAmount = 0.0;
                if (amountBean != null) {
                    amountBeanMinAmount = amountBean.getMinAmount();
                }
                boolean minAmountZero = amountBeanMinAmount == 0.0;
                amountBeanMinAmountString = AmountFormatter.scaleNumberString(amountBeanMinAmount);
                if ((dirtyFlags & 0x80021L) != 0) {
                    if (minAmountZero) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                amountBeanMinAmountVisibility = minAmountZero ? View.GONE : View.VISIBLE;
            }

            // 0x84001 is bit 0, bit 14 (addAmountText) and bit 19.
            if ((dirtyFlags & 0x84001L) != 0) {
                String amountBeanAddAmountText = null;
                if (amountBean != null) {
                    amountBeanAddAmountText = amountBean.getAddAmountText();
                }
                boolean addAmountTextEmpty = TextUtils.isEmpty(amountBeanAddAmountText);
                String addAmountLeftText = tvAddAmountText.getResources().getString(R.string.symbol_kuoHao_little_left) + amountBeanAddAmountText;
                if ((dirtyFlags & 0x84001L) != 0) {
                    if (addAmountTextEmpty) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                amountBeanAddAmountTextVisibility = addAmountTextEmpty ? View.GONE : View.VISIBLE;
                amountBeanAddAmountAndRuleText = addAmountLeftText + tvAddAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            }

            // 0x80005 is bit 0, bit 2 (totalAmount) and bit 19. The total has no visibility rule,
            // so a zero or missing bean still shows formatted 0.0.
            if ((dirtyFlags & 0x80005L) != 0) {
                amountBeanTotalAmountString = AmountFormatter.scaleNumberString(amountBean != null ? amountBean.getTotalAmount() : 0.0);
            }
        }

        // 0x80002 is bit 1 (view model set) plus bit 19. With a null view model, both commands
        // stay null and are passed on as null.
        if ((dirtyFlags & 0x80002L) != 0) {
            if (viewModel != null) {
                viewModelChargeRuleCommand = viewModel.chargeRuleCommand;
                viewModelCloseCommand = viewModel.closeCommand;
            }
        }

        if ((dirtyFlags & 0x80002L) != 0) {
            // The charge-rule row and the close icon are the only click targets; each gets its
            // command from the current view model.
            ViewBindingAdapter.clickCommand(llChargeRule, viewModelChargeRuleCommand);
            ViewBindingAdapter.clickCommand(ivClose, viewModelCloseCommand);
        }
        // Write phase: each block repeats its compute mask, so a view is only touched when one of
        // its inputs changed. In the addAmount-only case, just addAmountLayout and addAmountView
        // are written.
        if ((dirtyFlags & 0x80005L) != 0) {
            TextViewBindingAdapter.setText(totalAmountView, amountBeanTotalAmountString);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            TextViewBindingAdapter.setText(distanceAmountView, amountBeanDistanceAmountString);
            // The visibility goes on the whole row layout, so a zero amount hides the row, not
            // just the number.
            distanceAmountLayout.setVisibility(amountBeanDistanceAmountVisibility);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            timeAmountLayout.setVisibility(amountBeanTimeAmountVisibility);
            TextViewBindingAdapter.setText(timeAmountView, amountBeanTimeAmountString);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            waitAmountLayout.setVisibility(amountBeanWaitAmountVisibility);
            TextViewBindingAdapter.setText(waitAmountView, amountBeanWaitAmountString);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            addAmountLayout.setVisibility(amountBeanAddAmountVisibility);
            TextViewBindingAdapter.setText(addAmountView, amountBeanAddAmountString);
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            baseAmountLayout.setVisibility(amountBeanBaseAmountVisibility);
            TextViewBindingAdapter.setText(baseAmountView, amountBeanBaseAmountString);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            backAmountLayout.setVisibility(amountBeanBackAmountVisibility);
            TextViewBindingAdapter.setText(backAmountView, amountBeanBackAmountString);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            zxLinePriceLayout.setVisibility(amountBeanZxLinePriceVisibility);
            TextViewBindingAdapter.setText(zxLinePriceView, amountBeanZxLinePriceString);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            minAmountLayout.setVisibility(amountBeanMinAmountVisibility);
            TextViewBindingAdapter.setText(minAmountView, amountBeanMinAmountString);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            // Rule text views get both the wrapped text and their own visibility, which is
            // independent of the amount row's visibility.
            TextViewBindingAdapter.setText(tvAddAmountText, amountBeanAddAmountAndRuleText);
            tvAddAmountText.setVisibility(amountBeanAddAmountTextVisibility);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            TextViewBindingAdapter.setText(tvBackAmountText, amountBeanBackAmountAndRuleText);
            tvBackAmountText.setVisibility(amountBeanBackAmountTextVisibility);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            TextViewBindingAdapter.setText(tvBaseAmountText, amountBeanBaseAmountAndRuleText);
            tvBaseAmountText.setVisibility(amountBeanBaseAmountTextVisibility);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            TextViewBindingAdapter.setText(tvDistanceAmountText, amountBeanDistanceAmountAndRuleText);
            tvDistanceAmountText.setVisibility(amountBeanDistanceAmountTextVisibility);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            TextViewBindingAdapter.setText(tvMinAmountText, amountBeanMinAmountAndRuleText);
            tvMinAmountText.setVisibility(amountBeanMinAmountTextVisibility);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            TextViewBindingAdapter.setText(tvTimeAmountText, amountBeanTimeAmountAndRuleText);
            tvTimeAmountText.setVisibility(amountBeanTimeAmountTextVisibility);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
            TextViewBindingAdapter.setText(tvWaitAmountText, amountBeanWaitAmountAndRuleText);
            tvWaitAmountText.setVisibility(amountBeanWaitAmountTextVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // This is the last write. With bit 19 set, all fifteen bound views have been refreshed
            // by this point.
            TextViewBindingAdapter.setText(tvZxLinePriceText, amountBeanZxLinePriceAndRuleText);
            tvZxLinePriceText.setVisibility(amountBeanZxLinePriceTextVisibility);
        }
    }

    public static OrderAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates activity_order_amount under root through DataBindingUtil, which creates the
        // binding for the inflated layout. attachToRoot has its usual LayoutInflater meaning.
        return (OrderAmountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_amount, root, attachToRoot, bindingComponent);
    }

    public static OrderAmountBinding inflate(LayoutInflater inflater) {
        // This form has no parent, so the view is created detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderAmountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's own layout params from the XML are not applied. The
        // detached view is then checked and bound by bind.
        return bind(inflater.inflate(R.layout.activity_order_amount, null, false), bindingComponent);
    }

    public static OrderAmountBinding bind(View view) {
        // Uses the default component, as the inflate variants do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderAmountBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_order_amount carries this exact tag. Any other view, including one
        // with a null tag, throws RuntimeException with the tag in the message.
        if (!"layout/activity_order_amount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full pass.
        return new OrderAmountBinding(bindingComponent, view);
    }
}
