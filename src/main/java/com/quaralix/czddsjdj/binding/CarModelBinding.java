/*
 * Binds the car-model registration layout to a CarModelViewModel and wires that model's
 * backCommand as the click action of the root layout. The static inflate and bind methods create
 * the binding, and bind first checks the root view's layout tag. setViewModel sets a dirty bit and
 * asks for a rebind. executeBindings then copies and clears the bits under the object lock and
 * applies the command. The card and the two XRecyclerView fields get no data here; they are only
 * exposed for the caller to fill.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.register.common.car.model.CarModelViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class CarModelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array built by mapBindings. Slot 0, the root, is
     * absent because it is found through its binding tag, which the constructor then clears.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    public final CardView cvColor;
    public final XRecyclerView xrvColor;
    public final XRecyclerView xrvModel;
    private final LinearLayout llRoot;
    private CarModelViewModel viewModel;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind. The starting value -1 sets every
     * bit, but only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public CarModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are built: 0 is the root layout, and 1 to 3 are filled from sViewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.cvColor = (CardView) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.xrvColor = (XRecyclerView) bindings[3];
        this.xrvModel = (XRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits already set are replaced by 0x2. That is
            // harmless because the 0x3 mask in executeBindings covers it.
            dirtyFlags = 0x2L;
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
        // Any id other than 137 returns false, so a caller setting variables generically can tell
        // this layout does not hold it. A value of another type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 137:
                setViewModel((CarModelViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CarModelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the bits, so a
            // concurrent rebind cannot drop this change.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public CarModelViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen in one locked step. A setViewModel arriving while views are
            // written therefore sets a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand viewModelBackReply = null;
        com.quaralix.czddsjdj.main.frag.register.common.car.model.CarModelViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // With a null view model the reply stays null and is still passed to the click
                // adapter below.
                viewModelBackReply = viewModel.backCommand;
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.llRoot, viewModelBackReply);
        }
    }

    public static CarModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CarModelBinding) DataBindingUtil.inflate(inflater, R.layout.frag_register_car_model, root, attachToRoot, bindingComponent);
    }

    public static CarModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CarModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_register_car_model, null, false), bindingComponent);
    }

    public static CarModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CarModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout or one carrying no tag. In that case the
        // message shows the tag actually found, for example null.
        if (!"layout/frag_register_car_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarModelBinding(bindingComponent, view);
    }

    static {
        sViewIds.put(R.id.xrv_model, 1);
        sViewIds.put(R.id.cv_color, 2);
        sViewIds.put(R.id.xrv_color, 3);
    }
}
