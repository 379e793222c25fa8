/*
 * Binds a trip order item layout: two TextViews show a MainCyBean's destination and reservation
 * address, and an empty value is shown as the tv_no_location string. Three more TextViews are
 * found by view id and exposed as public fields. The bean comes through setBean or setVariable(14,
 * ...) and is observed in slot 0, so a change to the whole bean or to field 0 sets dirty bit 0x1.
 * invalidateAll sets 0x2. executeBindings recomputes both texts when either bit is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.bean.MainCyBean;

public class ItemMainCyOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the desc, order state and order time views are located by id, at indexes 3 to 5. The
     * two address views and the root are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_orderState, 4);
        sViewsWithIds.put(R.id.tv_order_time, 5);
    }

    public final TextView desc;
    public final TextView destination;
    public final TextView orderState;
    public final TextView orderTime;
    public final TextView reservationAddress;
    private final LinearLayout root;
    private MainCyBean bean;
    /**
     * Only bits 0x1 (bean) and 0x2 (full invalidation) are stored here; -1 keeps
     * hasPendingBindings true before the first pass.
     */
    private long dirtyFlags = -1;

    public ItemMainCyOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 6 is the array size: the root, the two tagged address views and the three id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.desc = (TextView) bindings[3];
        this.destination = (TextView) bindings[2];
        // The tag is cleared only on views found by tag; the id-mapped views keep theirs.
        this.destination.setTag(null);
        this.orderState = (TextView) bindings[4];
        this.orderTime = (TextView) bindings[5];
        this.reservationAddress = (TextView) bindings[1];
        this.reservationAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so after invalidateAll both address texts are
            // recomputed even when no bean is set.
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
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setBean(
                        (MainCyBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(MainCyBean Bean) {
        // Registers the new bean in slot 0 before storing it, so that its changes reach
        // onChangeBean.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public MainCyBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((MainCyBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(MainCyBean object, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false.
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
            dirtyFlags = this.dirtyFlags;
            // The copy and the reset happen in one locked step, so a bean change during this pass
            // triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String destinationText = null;
        java.lang.String beanDestination = null;
        java.lang.String beanReservationAddress = null;
        boolean hasDestination = false;
        boolean hasReservationAddress = false;
        MainCyBean bean = this.bean;

        // Both addresses are read together, since either bit can change either text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.destination
                beanDestination = bean.getDestination();
                // read bean.reservation_address
                beanReservationAddress = bean.getReservation_address();
            }

            // TextUtils.isEmpty treats null and "" alike, so a null bean also counts as having no
            // destination.
            hasDestination = !TextUtils.isEmpty(beanDestination);
            hasReservationAddress = !TextUtils.isEmpty(beanReservationAddress);
            if (hasDestination) {
                // The bits 0x4 to 0x20 go only into the local copy and never reach the stored
                // flags.
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (hasReservationAddress) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // empty addresses fall back to the "no location" text
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: destination "" gives hasDestination false, so the view shows
            // tv_no_location; a non-empty destination is shown as it is.
            destinationText = hasDestination ? beanDestination : this.destination.getResources().getString(R.string.tv_no_location);
            if (!hasReservationAddress) {
                // The address variable itself is overwritten with the fallback text, and that is
                // the value given to the view below.
                beanReservationAddress = this.reservationAddress.getResources().getString(R.string.tv_no_location);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written in the same pass, so the destination and the address always
            // come from the same bean.
            TextViewBindingAdapter.setText(this.destination, destinationText);
            TextViewBindingAdapter.setText(this.reservationAddress, beanReservationAddress);
        }
    }

    public static ItemMainCyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainCyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMainCyOrderBinding) DataBindingUtil.<ItemMainCyOrderBinding>inflate(inflater, R.layout.item_main_cy_order, root, attachToRoot, bindingComponent);
    }

    public static ItemMainCyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainCyOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_main_cy_order, null, false), bindingComponent);
    }

    public static ItemMainCyOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainCyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException that includes the tag it
        // carries.
        if (!"layout/item_main_cy_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainCyOrderBinding(bindingComponent, view);
    }
}
