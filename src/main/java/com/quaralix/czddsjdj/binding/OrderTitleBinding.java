/*
 * Holds an item_order_title row whose single date text view, tvDate, is found by ID and left for
 * callers to fill. With no bound variables or observed objects, the only state is the bit that
 * invalidateAll sets and executeBindings clears. bind and inflate check the root's layout tag
 * before building an instance.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class OrderTitleBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds;
   private long dirtyFlags;
   private final LinearLayout rootLayout;
   public final TextView tvDate;

   static {
      viewsWithIds = new SparseIntArray();
      // tvDate is the one ID-only view, at slot 1 after the root.
      viewsWithIds.put(R.id.tv_order_date, 1);
   }

   public OrderTitleBinding(DataBindingComponent component, View root) {
      // Zero observable slots, because nothing here is watched.
      super(component, root, 0);
      this.dirtyFlags = -1L;
      // Size 2 holds just the root and tvDate.
      Object[] bindings = mapBindings(component, root, 2, includes, viewsWithIds);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.tvDate = (TextView)bindings[1];
      this.setRootTag(root);
      // Leaves bit 1 pending until the first executeBindings.
      this.invalidateAll();
   }

   public static OrderTitleBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static OrderTitleBinding bind(View view, DataBindingComponent component) {
      // Any root whose tag differs from this string, or is null, throws.
      if("layout/item_order_title_0".equals(view.getTag())) {
         return new OrderTitleBinding(component, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   public static OrderTitleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static OrderTitleBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflated with no parent, so attaching it is up to the caller.
      return bind(inflater.inflate(R.layout.item_order_title, null, false), component);
   }

   public static OrderTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static OrderTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      return (OrderTitleBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_title, parent, attachToParent, component);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered, so no change report can mark this binding dirty.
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
         // Bit 1 is the only flag in use.
         this.dirtyFlags = 1L;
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

   @Override
   public boolean setVariable(int variableId, Object value) {
      // No variables exist, so every ID returns false.
      return false;
   }
}
