/*
 * Binds one passenger row (item_order_zx_passenger) to a Passenger, showing its name and its phone
 * after the phone is passed through CryptoUtils.decryptHttp. The passenger is registered in
 * observable slot 0, so a change notification from it, as well as a new setPassenger call, sets
 * dirty bit 0x1 and leads to a rebind. executeBindings takes and clears the bits under the lock,
 * reads the fields, and writes both text views whenever bit 0x1 or bit 0x2 (full refresh) is set.
 * The static factories inflate or bind the layout, and bind checks the root tag first.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.order.bean.Passenger;
import com.zalnonix.utils.crypto.CryptoUtils;

public class PassengerItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists tv_call and iv_client, which occupy slots 3 and 4. Slots 0 to 2 are the root and the
     * two text views that the binding writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivClient;
    public final TextView tvCall;
    public final TextView tvName;
    public final TextView tvPhone;
    private Passenger passenger;
    private final RelativeLayout rlRoot;
    /**
     * Begins all-ones but is reset to 0x2 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_call, 3);
        sViewsWithIds.put(R.id.iv_client, 4);
    }

    public PassengerItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and setPassenger fills it through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // Uses a length of 5 so that indices 0 to 4 fit. iv_client in slot 4 is the highest.
        Object[] bindings = mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds);
        this.ivClient = (ImageView) bindings[4];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvCall = (TextView) bindings[3];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full refresh, so executeBindings rewrites the name and phone even if no
            // passenger is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 92 is the only variable this layout accepts. Other ids return false, and a
            // non-Passenger value fails the cast.
            case 92:
                setPassenger((Passenger) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPassenger(Passenger Passenger) {
        // Replaces whatever object was observed in slot 0, so only the current passenger's
        // notifications reach onFieldChange.
        updateRegistration(0, Passenger);
        this.passenger = Passenger;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 92 and then queues the pass that reads the new passenger.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public Passenger getPassenger() {
        return passenger;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so any other slot number is ignored.
                return onChangePassenger((Passenger) object, fieldId);
        }
        return false;
    }

    private boolean onChangePassenger(Passenger Passenger, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the whole object and marks the row dirty. Any other field
            // id returns false and triggers no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // Reads and zeroes the flags under the lock, so a concurrent change sets bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Passenger passenger = this.passenger;
        java.lang.String passengerName = null;
        java.lang.String passengerPhone = null;
        // Holds the decrypted phone, which is the value actually shown.
        java.lang.String passengerPhonePassengerPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null passenger leaves the name and phone null.
            if (passenger != null) {
                // read passenger.phone
                passengerPhone = passenger.getPhone();
                // read passenger.name
                passengerName = passenger.getName();
            }

            // Runs on every matching pass, so it is also called when the phone is null.
            passengerPhonePassengerPhone = CryptoUtils.decryptHttp(passengerPhone);
        }
        // For example, after setPassenger the flags are 0x1, so 0x1 & 0x3 is non-zero and both
        // texts are written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, passengerName);
            TextViewBindingAdapter.setText(this.tvPhone, passengerPhonePassengerPhone);
        }
    }

    public static PassengerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PassengerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PassengerItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_zx_passenger, root, attachToRoot, bindingComponent);
    }

    public static PassengerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PassengerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_zx_passenger, null, false), bindingComponent);
    }

    public static PassengerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PassengerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this check and throws a RuntimeException
        // that names its tag.
        if (!"layout/item_order_zx_passenger_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PassengerItemBinding(bindingComponent, view);
    }
}
