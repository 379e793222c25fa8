/*
 * Binds a TakeOrderDetailBean to an item_new_order row with three text views: tvTitle inside
 * titleLayout, tvTitleEnd, and tvDetail. titleLayout and tvDetail are hidden when their text is
 * empty, and ivIcon is exposed by ID. Each watched bean field has its own dirty bit, set by
 * markOrderDirty when the registered bean reports a change, while setBean sets bit 1 and
 * invalidateAll sets bit 16. executeBindings snapshots and clears the flags, then refreshes only
 * the views whose mask includes a set bit, so a title change leaves the detail view alone.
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
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.order.bean.TakeOrderDetailBean;

public class NewOrderBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds;
   private TakeOrderDetailBean bean;
   /**
    * Bits 1, 2, 4 and 8 come from setBean and markOrderDirty, and bit 16 comes from invalidateAll.
    * Masks 19, 21 and 25 each combine one field bit with bits 1 and 16.
    */
   private long dirtyFlags;
   public final ImageView ivIcon;
   private final LinearLayout rootLayout;
   public final TextView tvDetail;
   public final TextView tvTitle;
   public final TextView tvTitleEnd;
   private final LinearLayout titleLayout;

   static {
      viewsWithIds = new SparseIntArray();
      // Only the icon is found by ID, at slot 5; slots 1 to 4 are the views that take expressions.
      viewsWithIds.put(R.id.iv_icon, 5);
   }

   public NewOrderBinding(DataBindingComponent component, View root) {
      super(component, root, 1);
      this.dirtyFlags = -1L;
      // Size 6 holds the root, titleLayout, tvTitle, tvTitleEnd, tvDetail and ivIcon.
      Object[] bindings = mapBindings(component, root, 6, includes, viewsWithIds);
      this.ivIcon = (ImageView)bindings[5];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.titleLayout = (LinearLayout)bindings[1];
      this.titleLayout.setTag(null);
      this.tvDetail = (TextView)bindings[4];
      this.tvDetail.setTag(null);
      this.tvTitle = (TextView)bindings[2];
      this.tvTitle.setTag(null);
      this.tvTitleEnd = (TextView)bindings[3];
      this.tvTitleEnd.setTag(null);
      this.setRootTag(root);
      // Bit 16 makes the first pass write all three texts and both visibilities, as null and
      // visible, before any bean is set.
      this.invalidateAll();
   }

   public static NewOrderBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static NewOrderBinding bind(View view, DataBindingComponent component) {
      // A root with any other tag, or with none, is rejected with an exception.
      if("layout/item_new_order_0".equals(view.getTag())) {
         return new NewOrderBinding(component, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   public static NewOrderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static NewOrderBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
      // Inflated with no parent, so the caller attaches the row.
      return bind(inflater.inflate(R.layout.item_new_order, null, false), component);
   }

   public static NewOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static NewOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      return (NewOrderBinding)DataBindingUtil.inflate(inflater, R.layout.item_new_order, parent, attachToParent, component);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the bean registered in setBean; other slots mark nothing.
      switch(localFieldId) {
      case 0:
         return this.markOrderDirty((TakeOrderDetailBean)object, fieldId);
      default:
         return false;
      }
   }

   // Maps a changed bean property to its dirty bit: 1 whole bean, 2 title, 4 title end, 8 detail.
   private boolean markOrderDirty(TakeOrderDetailBean changedBean, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      case 40:
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      case 130:
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      case 131:
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      // Any other field ID returns false, so it causes no rebind.
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = null;
      String titleEnd = null;
      String detail = null;
      TakeOrderDetailBean currentBean = this.bean;
      int detailVisibility;
      int titleVisibility;
      // Mask 31 covers every bit; with none set, every value keeps its default and no view is
      // touched below.
      if((dirty & 31L) != 0L) {
         // Mask 19 = 16 + 2 + 1, so a full rebind, a title change or a new bean recomputes the
         // title.
         if((dirty & 19L) != 0L) {
            if(currentBean != null) {
               title = currentBean.getTitle();
            }

            // A null bean leaves title null, which isEmpty treats as empty, so the title row is
            // hidden.
            boolean titleEmpty = TextUtils.isEmpty(title);
            if((dirty & 19L) != 0L) {
               if(titleEmpty) {
                  dirty |= 64L;
               } else {
                  dirty |= 32L;
               }
            }

            // 8 is View.GONE and 0 is View.VISIBLE; for example, a title of "" gives 8 and
            // titleLayout collapses.
            titleVisibility = titleEmpty ? 8 : 0;
         } else {
            title = null;
            titleVisibility = 0;
         }

         // Mask 21 = 16 + 4 + 1; with a null bean titleEnd stays null and its text is cleared.
         if((dirty & 21L) != 0L && currentBean != null) {
            titleEnd = currentBean.getTitleEnd();
         }

         // Mask 25 = 16 + 8 + 1, so only a detail change, a new bean or a full rebind re-reads the
         // detail.
         if((dirty & 25L) != 0L) {
            if(currentBean != null) {
               detail = currentBean.getDetail();
            } else {
               detail = null;
            }

            boolean detailEmpty = TextUtils.isEmpty(detail);
            detailVisibility = detailEmpty ? 8 : 0;
            if(detailEmpty) {
               dirty |= 256L;
            } else {
               dirty |= 128L;
            }
         } else {
            detailVisibility = 0;
         }
      } else {
         title = null;
         titleEnd = null;
         titleVisibility = 0;
         detailVisibility = 0;
      }

      // Each view is written under the same mask that computed its value; for example, dirty 8
      // updates tvDetail alone.
      if((dirty & 19L) != 0L) {
         this.titleLayout.setVisibility(titleVisibility);
         TextViewBindingAdapter.setText(this.tvTitle, title);
      }

      if((dirty & 25L) != 0L) {
         TextViewBindingAdapter.setText(this.tvDetail, detail);
         this.tvDetail.setVisibility(detailVisibility);
      }

      if((dirty & 21L) != 0L) {
         TextViewBindingAdapter.setText(this.tvTitleEnd, titleEnd);
      }
   }

   public TakeOrderDetailBean getBean() {
      return this.bean;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment replaces any pending field bits, which bit 16 already covers through every
         // mask.
         this.dirtyFlags = 16L;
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

   public void setBean(TakeOrderDetailBean bean) {
      // Moves observed slot 0 to the new bean, so its field changes reach markOrderDirty and the
      // old bean's no longer do.
      this.updateRegistration(0, bean);
      this.bean = bean;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies this binding's listeners that variable 14 changed before the rebind is scheduled.
      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      switch(variableId) {
      // ID 14 is the only variable accepted; a value that is neither a TakeOrderDetailBean nor
      // null fails the cast.
      case 14:
         this.setBean((TakeOrderDetailBean)value);
         return true;
      default:
         return false;
      }
   }
}
