/*
 * Binds an ActionBarBean to an action bar layout made of a container, a left image, a title text,
 * a right image and a right text. setActionbarBean, or setVariable with id 1, stores the bean,
 * registers it for observation in slot 0 and sets dirty bit 1. Later property changes arrive
 * through onFieldChange and each sets its own bit. executeBindings takes the accumulated bits and
 * rewrites only the views whose mask they hit, reading the bean's getters when the bean is not
 * null and writing null otherwise. invalidateAll sets bit 0x20, which every mask includes, so the
 * first pass fills all four views.
 */
package com.zalnonix.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.zalnonix.ui.bean.ActionBarBean;

public class LayoutActionbarBaseBinding extends ViewDataBinding
  {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because the views are found by their layout tags, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bean is held here and observed through slot 0; it may be null.
     */
    private ActionBarBean actionbarBean;
    private final RelativeLayout containerLayout;
    public final ImageView leftImage;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x20.
     */
    private long mDirtyFlags = -1L;
    public final ImageView rightImage;
    public final TextView rightText;
    private final TextView titleText;
    
    public LayoutActionbarBaseBinding(DataBindingComponent bindingComponent, View root)
      {
        // The 1 reserves one observable slot, which setActionbarBean fills at index 0.
        super(bindingComponent, root, 1);
        // The size 5 is the container at slot 0 and the four bound views at slots 1 to 4.
        Object[] views = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.leftImage = ((ImageView)views[1]);
        // Each bound view's binding tag is cleared once it has been mapped.
        this.leftImage.setTag(null);
        this.containerLayout = ((RelativeLayout)views[0]);
        this.containerLayout.setTag(null);
        this.titleText = ((TextView)views[2]);
        this.titleText.setTag(null);
        this.rightImage = ((ImageView)views[3]);
        this.rightImage.setTag(null);
        this.rightText = ((TextView)views[4]);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
      }
    
    public static LayoutActionbarBaseBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static LayoutActionbarBaseBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent)
      {
        return (LayoutActionbarBaseBinding)bind(inflater.inflate(R.layout.layout_actionbar_base,
                null, false), bindingComponent);
      }
    
    public static LayoutActionbarBaseBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root,
                                                     boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static LayoutActionbarBaseBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root,
                                                     boolean attachToRoot,
                                                     DataBindingComponent bindingComponent)
      {
        return (LayoutActionbarBaseBinding) DataBindingUtil.inflate(inflater, R.layout.layout_actionbar_base,
                root, attachToRoot, bindingComponent);
      }
    
    public static LayoutActionbarBaseBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static LayoutActionbarBaseBinding bind(View view,
                                                  DataBindingComponent bindingComponent)
      {
        // Rejects any view not inflated from layout_actionbar_base, including one whose tag is
        // null.
        if (!"layout/layout_actionbar_base_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new LayoutActionbarBaseBinding(bindingComponent, view);
      }
    
    public ActionBarBean getActionbarBean()
      {
        return this.actionbarBean;
      }
    
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            // 0x20 is included in every view mask (0x23, 0x25, 0x29 and 0x31), so all four views
            // are refreshed on the next pass.
            this.mDirtyFlags = 32L;
          }
        requestRebind();
      }
    
    @Override
    public boolean hasPendingBindings()
      {
        synchronized (this)
          {
            return this.mDirtyFlags != 0L;
          }
      }
    
    @Override
    public boolean setVariable(int variableId, Object variable)
      {
        switch (variableId)
          {
            // Id 1 is the bean variable; any other id is ignored and returns false.
            case 1:
              {
                setActionbarBean((ActionBarBean) variable);
                return true;
              }
          }
        return false;
      }
    
    public void setActionbarBean(ActionBarBean actionbarBean)
      {
        // Moves slot 0's observation from the previous bean to this one, so later property changes
        // reach onFieldChange.
        updateRegistration(0, actionbarBean);
        this.actionbarBean = actionbarBean;
        synchronized (this)
          {
            // Bit 1 is in every view mask, so a new bean rewrites all four views.
            this.mDirtyFlags |= 1L;
          }
        // Notifies listeners on this binding that variable 1 changed, before requestRebind
        // schedules the view update.
        notifyPropertyChanged(1);
        super.requestRebind();
      }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
      {
        switch (localFieldId)
          {
            // Slot 0 is the only registered observable, so every other slot returns false.
            case 0:
              {
                return onChangeActionbarBean((ActionBarBean) object, fieldId);
              }
          }
        return false;
      }
    
    // maps a changed bean property to the dirty flag of the views bound to it
    private boolean onChangeActionbarBean(ActionBarBean actionbarBean, int fieldId)
      {
        switch (fieldId)
          {
            // Field id 0 signals that the whole bean changed, so it sets bit 1 and every view is
            // refreshed.
            case 0:
              {
                synchronized (this)
                  {
                    this.mDirtyFlags |= 1L;
                  }
                return true;
              }
            // Sets bit 2, which appears only in the left image's 0x23 mask.
            case 65:
              {
                synchronized (this)
                  {
                    this.mDirtyFlags |= 2L;
                  }
                return true;
              }
            // Sets bit 8, which appears only in the right image's 0x29 mask.
            case 109:
              {
                synchronized (this)
                  {
                    this.mDirtyFlags |= 8L;
                  }
                return true;
              }
            // Sets bit 0x10, which appears only in the right text's 0x31 mask.
            case 110:
              {
                synchronized (this)
                  {
                    this.mDirtyFlags |= 0x10L;
                  }
                return true;
              }
            // Sets bit 4, which appears only in the title's 0x25 mask.
            case 130:
              {
                synchronized (this)
                  {
                    this.mDirtyFlags |= 4L;
                  }
                return true;
              }
          }
        // Any other field id returns false and sets no bit, so no rebind follows.
        return false;
      }
    
    @Override
    protected void executeBindings()
      {
        long dirtyFlags = 0;
        Drawable actionbarBeanRightDrawable = null;
        String actionbarBeanTitle = null;
        Drawable actionbarBeanLeftDrawable = null;
        String actionbarBeanRightTv = null;
        synchronized (this)
          {
            // Taking and zeroing the flags under the lock means that a change arriving during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
          }
        ActionBarBean actionbarBean = this.actionbarBean;
        // 0x3f is the union of all six bits. For example, after a change to field 109 the flags
        // are 8: only 8 & 0x29 is nonzero, so only getRight is read and only the right image is
        // set.
        if ((dirtyFlags & (0x3fL)) != 0)
          {
            if ((dirtyFlags & (0x23L)) != 0)
              {
                // With a null bean the local stays null, and the view below is given null.
                if (actionbarBean != null)
                  {
                    actionbarBeanLeftDrawable = actionbarBean.getLeft();
                  }
              }
            if ((dirtyFlags & (0x25L)) != 0)
              {
                if (actionbarBean != null)
                  {
                    actionbarBeanTitle = actionbarBean.getTitle();
                  }
              }
            if ((dirtyFlags & (0x29L)) != 0)
              {
                if (actionbarBean != null)
                  {
                    actionbarBeanRightDrawable = actionbarBean.getRight();
                  }
              }
            if ((dirtyFlags & (0x31L)) != 0)
              {
                if (actionbarBean != null)
                  {
                    actionbarBeanRightTv = actionbarBean.getRightTv();
                  }
              }
          }
        // batch finished
        if ((dirtyFlags & (0x23L)) != 0)
          {
            // The write uses the same mask as the read above, so a view is written only when its
            // value was just read.
            ImageViewBindingAdapter.setImageDrawable(this.leftImage,
                                 actionbarBeanLeftDrawable);
          }
        if ((dirtyFlags & (0x25L)) != 0)
          {
            TextViewBindingAdapter.setText(this.titleText, actionbarBeanTitle);
          }
        if ((dirtyFlags & (0x29L)) != 0)
          {
            ImageViewBindingAdapter.setImageDrawable(this.rightImage,
                                 actionbarBeanRightDrawable);
          }
        if ((dirtyFlags & (0x31L)) != 0)
          {
            // Right text is written only for bits 1, 0x10 or 0x20.
            TextViewBindingAdapter.setText(this.rightText, actionbarBeanRightTv);
          }
      }
  }
