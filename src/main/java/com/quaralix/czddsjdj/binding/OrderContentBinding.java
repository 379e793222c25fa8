/*
 * Holds the views of an item_order_content row: the ivTime icon and the tvOrderTime, tvOrderState,
 * tvStartAdd and tvEndAdd text views, all found by resource ID for callers to fill. There are no
 * bound variables and no observed objects, so setVariable and onFieldChange always return false.
 * executeBindings only clears the flag that invalidateAll sets. bind and inflate check the root's
 * layout tag before building an instance.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class OrderContentBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds;
   private long dirtyFlags;
   public final ImageView ivTime;
   private final LinearLayout rootLayout;
   public final TextView tvEndAdd;
   public final TextView tvOrderState;
   public final TextView tvOrderTime;
   public final TextView tvStartAdd;

   static {
      // Maps each ID-only view to its slot in the bindings array, 1 through 5; slot 0 is the root.
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.iv_order_time, 1);
      viewsWithIds.put(R.id.tv_order_time, 2);
      viewsWithIds.put(R.id.tv_orderState, 3);
      viewsWithIds.put(R.id.tv_startAdd, 4);
      viewsWithIds.put(R.id.tv_endAdd, 5);
   }

   public OrderContentBinding(DataBindingComponent component, View root) {
      // Zero observable slots, since nothing in this layout is watched for changes.
      super(component, root, 0);
      this.dirtyFlags = -1L;
      // Size 6 covers the root plus the five ID-only views.
      Object[] bindings = mapBindings(component, root, 6, includes, viewsWithIds);
      this.ivTime = (ImageView)bindings[1];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.tvEndAdd = (TextView)bindings[5];
      this.tvOrderState = (TextView)bindings[3];
      this.tvOrderTime = (TextView)bindings[2];
      this.tvStartAdd = (TextView)bindings[4];
      this.setRootTag(root);
      // Sets bit 1, so hasPendingBindings reports true until the first pass clears it.
      this.invalidateAll();
   }

   public static OrderContentBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static OrderContentBinding bind(View view, DataBindingComponent component) {
      // A root with any other tag, or with none, is rejected with an exception.
      if("layout/item_order_content_0".equals(view.getTag())) {
         return new OrderContentBinding(component, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   public static OrderContentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static OrderContentBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflated with no parent; the caller attaches the row.
      return bind(inflater.inflate(R.layout.item_order_content, null, false), component);
   }

   public static OrderContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static OrderContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      return (OrderContentBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_content, parent, attachToParent, component);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No objects are ever registered, so no change report can trigger a rebind.
      return false;
   }

   @Override
   protected void executeBindings() {
      // the layout binds no expressions, so only the flags are cleared
      synchronized(this) {
         long dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag this binding uses.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      // True only between invalidateAll and the next executeBindings.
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

   @Override
   public boolean setVariable(int variableId, Object value) {
      // The layout declares no variables, so every ID is rejected.
      return false;
   }
}
