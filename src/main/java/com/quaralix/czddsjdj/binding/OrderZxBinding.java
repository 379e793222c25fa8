/*
 * Binds a WayPointBean to an item_order_zx row. The check box follows the bean's check state, and
 * the address text with its enclosing layoutWayPoint is shown or hidden depending on whether the
 * address is empty. The navigation, icon and arrow images, their layouts and the passenger
 * XRecyclerView are exposed by ID for callers. setWayPoint, or a change reported by the registered
 * bean, sets a bit in dirtyFlags and requests a rebind. executeBindings snapshots and clears the
 * flags, then writes the check box on any bit and the address views only on bit 1 or 4.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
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
import com.quaralix.czddsjdj.order.bean.WayPointBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderZxBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds;
   public final AppCompatCheckBox cbCheck;
   /**
    * Bit 1 means the bean was replaced or reported field 0, bit 2 means field 22 changed, and bit
    * 4 means a full rebind.
    */
   private long dirtyFlags;
   public final ImageView ivArrow;
   public final ImageView ivIcon;
   public final ImageView ivNavi;
   public final LinearLayout layoutWayPoint;
   public final LinearLayout rootLayout;
   public final RelativeLayout rlNavi;
   public final RelativeLayout rlWayPoint;
   public final TextView tvAddress;
   public final XRecyclerView xrvPassenger;
   private WayPointBean wayPoint;

   static {
      viewsWithIds = new SparseIntArray();
      // Slots 4 to 9 hold the ID-only views; slots 1 to 3 are the check box, the way point layout
      // and the address text, which take expressions.
      viewsWithIds.put(R.id.rl_wayPoint, 4);
      viewsWithIds.put(R.id.rl_navi, 5);
      viewsWithIds.put(R.id.iv_navi, 6);
      viewsWithIds.put(R.id.iv_icon, 7);
      viewsWithIds.put(R.id.iv_arrow, 8);
      viewsWithIds.put(R.id.xrv_passenger, 9);
   }

   public OrderZxBinding(DataBindingComponent component, View root) {
      // One observable slot, index 0, which setWayPoint registers.
      super(component, root, 1);
      this.dirtyFlags = -1L;
      // Size 10 covers the root and nine child slots.
      Object[] bindings = mapBindings(component, root, 10, includes, viewsWithIds);
      this.cbCheck = (AppCompatCheckBox)bindings[1];
      this.cbCheck.setTag(null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.ivArrow = (ImageView)bindings[8];
      this.ivIcon = (ImageView)bindings[7];
      this.ivNavi = (ImageView)bindings[6];
      this.layoutWayPoint = (LinearLayout)bindings[2];
      this.layoutWayPoint.setTag(null);
      this.rlNavi = (RelativeLayout)bindings[5];
      this.rlWayPoint = (RelativeLayout)bindings[4];
      this.tvAddress = (TextView)bindings[3];
      this.tvAddress.setTag(null);
      this.xrvPassenger = (XRecyclerView)bindings[9];
      this.setRootTag(root);
      // Bit 4 makes the first pass write the check box and address views even before a bean is
      // set.
      this.invalidateAll();
   }

   public static OrderZxBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static OrderZxBinding bind(View view, DataBindingComponent component) {
      // Only a root tagged with this exact layout string is accepted; anything else throws.
      if("layout/item_order_zx_0".equals(view.getTag())) {
         return new OrderZxBinding(component, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   public static OrderZxBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static OrderZxBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflated with no parent, so the caller attaches it.
      return bind(inflater.inflate(R.layout.item_order_zx, null, false), component);
   }

   public static OrderZxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static OrderZxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      return (OrderZxBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_zx, parent, attachToParent, component);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the way point registered in setWayPoint; other slots are ignored.
      switch(localFieldId) {
      case 0:
         return this.markWayPointDirty((WayPointBean)object, fieldId);
      default:
         return false;
      }
   }

   // Maps a changed way point property to its dirty bit: 1 whole bean, 2 check state.
   private boolean markWayPointDirty(WayPointBean changedPoint, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      // Field 22 sets bit 2, which lies outside mask 5, so it refreshes only the check box and
      // leaves the address views untouched.
      case 22:
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      int visibility = 0;
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      WayPointBean point = this.wayPoint;
      String address = null;
      boolean checked;
      // Mask 7 covers every bit, so any change recomputes checked; a null bean leaves the box
      // unchecked.
      if((dirty & 7L) != 0L) {
         checked = point != null ? point.isCheck() : false;
         // Mask 5 means bean replaced or full rebind; a field-22 change alone skips the address
         // lookup.
         if((dirty & 5L) != 0L) {
            if(point != null) {
               address = point.getPointAddress();
            }

            boolean addressEmpty = TextUtils.isEmpty(address);
            if((dirty & 5L) != 0L) {
               if(addressEmpty) {
                  dirty |= 16L;
               } else {
                  dirty |= 8L;
               }
            }

            // A null bean or an empty address gives visibility 8 (View.GONE), which collapses
            // layoutWayPoint; a non-empty address keeps it at 0 (View.VISIBLE).
            if(addressEmpty) {
               visibility = 8;
            }
         }
      } else {
         checked = false;
      }

      // For example, dirty 2 from field 22 reaches only this block and not the address block
      // below.
      if((dirty & 7L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.cbCheck, checked);
      }

      if((dirty & 5L) != 0L) {
         this.layoutWayPoint.setVisibility(visibility);
         TextViewBindingAdapter.setText(this.tvAddress, address);
      }
   }

   public WayPointBean getWayPoint() {
      return this.wayPoint;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 4 alone passes both masks 7 and 5, so a full rebind rewrites every bound view.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if(this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }
         return pending;
      }
   }

   public void setWayPoint(WayPointBean wayPoint) {
      // Moves the observed slot 0 to the new way point, so change reports from the previous one
      // stop reaching this binding.
      this.updateRegistration(0, wayPoint);
      this.wayPoint = wayPoint;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies this binding's listeners that variable 144 changed before scheduling the rebind.
      this.notifyPropertyChanged(144);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      switch(variableId) {
      // ID 144 is the only variable accepted; a value that is neither a WayPointBean nor null
      // fails the cast.
      case 144:
         this.setWayPoint((WayPointBean)value);
         return true;
      default:
         return false;
      }
   }
}
