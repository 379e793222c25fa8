/*
 * Wraps the inflated create-order layout and turns a view-model's three ReplyCommand objects into
 * click handlers on three of its views. The constructor resolves every view from one array built
 * by mapBindings, then calls invalidateAll so a first executeBindings pass is scheduled.
 * setCreatedjVM and the field callback OR bits into dirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, and reattaches the handlers when the
 * view-model bit or the full-invalidate bit is present. Instances come from the static inflate and
 * bind methods, which accept only a root carrying this layout's tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.bean.EstimatePriceBean;
import com.quaralix.czddsjdj.main.frag.cygo.createorder.CreateDjOrderViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityCreateOrderDjBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps layout ids of views that have an id but no bound expression to slots 4 to 10 of the
     * mapBindings array. Slots 0 to 3 hold the root and the three click-bound views, whose tags
     * the constructor clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button confirmButton;
    public final TextView backText;
    private EstimatePriceBean estimatePriceBean;
    private CreateDjOrderViewModel createOrderVM;
    /**
     * Pending-rebind bits: 0x1 means an estimate-price field changed, 0x2 means the view-model was
     * replaced, 0x4 means full invalidate. The -1 start value is overwritten with 0x4 by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    // views
    private final LinearLayout rootLayout;

    public final EditText phoneEdit;
    public final TextView actionText;
    public final ImageView endImage;
    public final ImageView phoneImage;
    public final ImageView startImage;
    public final LinearLayout addressLayout;
    public final RelativeLayout amountLayout;
    public final TextView estimatedAmountText;

    static {

        viewsWithIds.put(R.id.ll_address, 4);
        viewsWithIds.put(R.id.iv_start, 5);
        viewsWithIds.put(R.id.iv_end, 6);
        viewsWithIds.put(R.id.iv_phone, 7);
        viewsWithIds.put(R.id.et_phone, 8);
        viewsWithIds.put(R.id.rl_amount, 9);
        viewsWithIds.put(R.id.tv_estimatedestimated_amount, 10);
    }

    public ActivityCreateOrderDjBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-listener slot, which onFieldChange receives as local id 0.
        super(bindingComponent, root, 1);
        // 11 covers slots 0 to 10. Each cast below reads a fixed slot, so these indices must stay
        // in step with viewsWithIds and the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.phoneEdit = (EditText) bindings[8];
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.endImage = (ImageView) bindings[6];
        this.phoneImage = (ImageView) bindings[7];
        this.startImage = (ImageView) bindings[5];
        this.addressLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountLayout = (RelativeLayout) bindings[9];
        this.estimatedAmountText = (TextView) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first pass even before a view-model exists. In that pass the three click
        // handlers are attached with null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x4 alone already passes the 0x6
            // test in executeBindings and rebinds everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 38 is the same id setCreatedjVM reports to notifyPropertyChanged. An object
        // of the wrong type for a matched id fails its cast with ClassCastException, and unknown
        // ids return false.
        switch (variableId) {
            case 57:
                setEstimatePriceBean((EstimatePriceBean) variable);
                return true;
            case 38:
                setCreatedjVM((CreateDjOrderViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only stores the reference: it sets no dirty bit, registers no listener and requests no
     * rebind, and executeBindings does not read it.
     */
    public void setEstimatePriceBean(EstimatePriceBean estimatePriceBean) {
        this.estimatePriceBean = estimatePriceBean;
    }

    public EstimatePriceBean getEstimatePriceBean() {
        return estimatePriceBean;
    }
    public void setCreatedjVM(CreateDjOrderViewModel createOrderVM) {
        this.createOrderVM = createOrderVM;
        // Bit 0x2 makes the next executeBindings reread all three commands from the new
        // view-model.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public CreateDjOrderViewModel getCreatedjVM() {
        return createOrderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEstimatePriceChanged((EstimatePriceBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts as a change; any other id returns false and leaves the flags
     * untouched.
     */
    private boolean onEstimatePriceChanged(EstimatePriceBean estimatePriceBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside the same lock means bits set while bindings run are kept
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CreateDjOrderViewModel createOrderVM = this.createOrderVM;

        ReplyCommand selectEndCommand = null;
        ReplyCommand selectStartCommand = null;
        ReplyCommand submitCommand = null;

        // 0x6 is the view-model bit 0x2 plus the full-invalidate bit 0x4. For example, flags of
        // 0x4 after construction give 0x4 & 0x6 = 0x4, so the commands are read. A lone 0x1 gives
        // 0, so both blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view-model leaves all three commands null, and the handlers below are then
            // set with null.
            if (createOrderVM != null) {
                // read createOrderVM.selectEndCommand
                selectEndCommand = createOrderVM.selectEndCommand;
                // read createOrderVM.selectStartCommand
                selectStartCommand = createOrderVM.selectStartCommand;
                // read createOrderVM.submitCommand
                submitCommand = createOrderVM.submitCommand;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.clickCommand(this.confirmButton, submitCommand);
            ViewBindingAdapter.clickCommand(this.backText, selectStartCommand);
            ViewBindingAdapter.clickCommand(this.actionText, selectEndCommand);
        }
    }

    public static ActivityCreateOrderDjBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOrderDjBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCreateOrderDjBinding>inflate(inflater, R.layout.activity_create_order_dj, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateOrderDjBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOrderDjBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_create_order_dj, null, false), bindingComponent);
    }

    public static ActivityCreateOrderDjBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOrderDjBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag generated for this layout. Any other view, or one without a
        // tag, throws RuntimeException instead of being cast into the wrong slots.
        if (!"layout/activity_create_order_dj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateOrderDjBinding(bindingComponent, view);
    }
}
