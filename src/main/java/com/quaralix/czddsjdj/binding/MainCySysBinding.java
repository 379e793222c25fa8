/*
 * Binds a MainCyBean to an inflated item_main_cy_sys row, putting the bean's title and content
 * into two text views and exposing the delete icon and date views to callers by ID. Instances come
 * from bind or inflate, which check the root view's layout tag before building one, and the
 * constructor maps the view tree and then calls invalidateAll. setBean, or onFieldChange when the
 * registered bean reports field 0, sets bit 1 in dirtyFlags and requests a rebind. executeBindings
 * then reads and clears the flags under the object lock and rewrites both texts only when bit 1 or
 * bit 2 is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.bean.MainCyBean;

public class MainCySysBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Views without binding expressions, keyed by resource ID to their index in the bindings array:
    * the delete icon at 3 and the date at 4.
    */
   private static final SparseIntArray viewsWithIds;
   private MainCyBean bean;
   /**
    * Bit 1 means a new bean or a field-0 change, and bit 2 means a full rebind; mask 3 in
    * executeBindings tests either. It is read and written only inside synchronized(this).
    */
   private long dirtyFlags;
   public final ImageView ivDelete;
   private final LinearLayout rootLayout;
   public final TextView tvContent;
   public final TextView tvDate;
   public final TextView tvTitle;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.iv_main_sys_delete, 3);
      viewsWithIds.put(R.id.tv_main_sys_date, 4);
   }

   public MainCySysBinding(DataBindingComponent component, View root) {
      // The count of 1 matches the single observed slot, index 0, which setBean registers and
      // onFieldChange dispatches on.
      super(component, root, 1);
      this.dirtyFlags = -1L;
      // Slot 0 is the root, slots 1 and 2 are the title and content text views, and slots 3 and 4
      // are the ID-only views, so size 5 covers all of them.
      Object[] bindings = mapBindings(component, root, 5, includes, viewsWithIds);
      this.ivDelete = (ImageView)bindings[3];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.tvContent = (TextView)bindings[2];
      this.tvContent.setTag(null);
      this.tvDate = (TextView)bindings[4];
      this.tvTitle = (TextView)bindings[1];
      this.tvTitle.setTag(null);
      this.setRootTag(root);
      // Starts with a pending full rebind, so the first executeBindings writes both texts even
      // before any bean is set, clearing them to null.
      this.invalidateAll();
   }

   public static MainCySysBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static MainCySysBinding bind(View view, DataBindingComponent component) {
      // Only a root carrying exactly this layout tag is accepted; any other tag, including null,
      // throws.
      if("layout/item_main_cy_sys_0".equals(view.getTag())) {
         return new MainCySysBinding(component, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   public static MainCySysBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static MainCySysBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflated with no parent, so the caller must attach the row itself.
      return bind(inflater.inflate(R.layout.item_main_cy_sys, null, false), component);
   }

   public static MainCySysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static MainCySysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      return (MainCySysBinding)DataBindingUtil.inflate(inflater, R.layout.item_main_cy_sys, parent, attachToParent, component);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the bean registered in setBean; changes from any other slot are ignored.
      switch(localFieldId) {
      case 0:
         return this.markBeanDirty((MainCyBean)object, fieldId);
      default:
         return false;
      }
   }

   private boolean markBeanDirty(MainCyBean changedBean, int fieldId) {
      switch(fieldId) {
      // Only field ID 0 marks the bean dirty and returns true to ask for a rebind; every other
      // field ID returns false and changes nothing.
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
      String title = null;
      long dirty;
      // Snapshot and clear under the lock, so flags set while the views are being written survive
      // for the next pass instead of being wiped.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MainCyBean currentBean = this.bean;
      String content;
      // With a null bean both strings stay null, so the text views are cleared rather than left
      // showing old text.
      if((dirty & 3L) != 0L && currentBean != null) {
         content = currentBean.getContent();
         title = currentBean.getTitle();
      } else {
         content = null;
      }

      if((dirty & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.tvContent, content);
         TextViewBindingAdapter.setText(this.tvTitle, title);
      }
   }

   public MainCyBean getBean() {
      return this.bean;
   }

   @Override
   public void invalidateAll() {
      // bit 1 marks a full rebind of every expression
      synchronized(this) {
         // Plain assignment drops a pending bit 1 as well, since a full rebind already covers it.
         this.dirtyFlags = 2L;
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

   public void setBean(MainCyBean bean) {
      // Swaps the observed object in slot 0, so later change reports come from the new bean and
      // not the old one.
      this.updateRegistration(0, bean);
      this.bean = bean;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies this binding's own listeners that variable 14 changed before the rebind is
      // scheduled.
      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // ID 14 is the only variable this layout takes; a value that is neither a MainCyBean nor
      // null makes the cast throw.
      switch(variableId) {
      case 14:
         this.setBean((MainCyBean)value);
         return true;
      default:
         return false;
      }
   }
}
