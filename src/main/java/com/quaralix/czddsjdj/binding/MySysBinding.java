/*
 * Holds the views of an item_my_sys row, exposing its time and content text views by ID and
 * keeping a SystemBean reference that callers can set and read. Instances come from bind or
 * inflate, which accept only a root tagged with this layout. The layout binds no expressions, so
 * executeBindings only clears dirtyFlags. onFieldChange sets bit 1 when the object in slot 0
 * reports field 0, and invalidateAll sets bit 2.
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
import com.quaralix.czddsjdj.main.frag.my.system.bean.SystemBean;

public class MySysBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds;
   private long dirtyFlags;
   private SystemBean sysBean;
   private final LinearLayout rootLayout;
   public final TextView tvContent;
   public final TextView tvTime;

   static {
      viewsWithIds = new SparseIntArray();
      // Both text views are found by ID, at slots 1 and 2; slot 0 is the root, so the array has 3
      // entries.
      viewsWithIds.put(R.id.tv_sys_time, 1);
      viewsWithIds.put(R.id.tv_sys_content, 2);
   }

   public MySysBinding(DataBindingComponent component, View root) {
      // Declares one observable slot, the index 0 that onFieldChange dispatches on.
      super(component, root, 1);
      this.dirtyFlags = -1L;
      Object[] bindings = mapBindings(component, root, 3, includes, viewsWithIds);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.tvContent = (TextView)bindings[2];
      this.tvTime = (TextView)bindings[1];
      this.setRootTag(root);
      // Leaves bit 2 set until the first executeBindings clears it, so hasPendingBindings reports
      // true until then.
      this.invalidateAll();
   }

   public static MySysBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static MySysBinding bind(View view, DataBindingComponent component) {
      // Only a root whose tag equals this layout string is accepted; any other tag, or none,
      // throws.
      if("layout/item_my_sys_0".equals(view.getTag())) {
         return new MySysBinding(component, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   public static MySysBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static MySysBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflated with no parent, so attaching the row is left to the caller.
      return bind(inflater.inflate(R.layout.item_my_sys, null, false), component);
   }

   public static MySysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static MySysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      return (MySysBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_sys, parent, attachToParent, component);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0 is handled; any other slot returns false and marks nothing.
      switch(localFieldId) {
      case 0:
         return this.markSysBeanDirty((SystemBean)object, fieldId);
      default:
         return false;
      }
   }

   private boolean markSysBeanDirty(SystemBean changedBean, int fieldId) {
      switch(fieldId) {
      // Field ID 0 sets bit 1 and returns true to request a rebind; every other field ID is
      // ignored.
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      // the layout binds no expressions, so only the flags are cleared
      synchronized(this) {
         long dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
   }

   public SystemBean getSysBean() {
      return this.sysBean;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites any pending bits with the full-rebind bit 2.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      // True while any bit from a change report or invalidateAll is still waiting for
      // executeBindings.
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

   public void setSysBean(SystemBean sysBean) {
      // Only stores the reference; within this binding it is read back only by getSysBean.
      this.sysBean = sysBean;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      switch(variableId) {
      // ID 125 is the one variable accepted; a value that is neither a SystemBean nor null makes
      // the cast throw.
      case 125:
         this.setSysBean((SystemBean)value);
         return true;
      default:
         return false;
      }
   }
}
