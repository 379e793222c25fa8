/*
 * Keeps the title view of the base header layout in step with an ActionBarBean and exposes the
 * layout's other views as public fields, found by slot. Calling setBean, or a change reported by
 * the bean, sets dirty bits under the object's lock and requests a rebind. executeBindings later
 * takes and clears those bits and, if any is set, writes the bean's title (null when there is no
 * bean) into the title view. The constructor must end with invalidateAll so that the first pass
 * runs. The static inflate overloads all end in bind or DataBindingUtil.inflate, and bind rejects
 * a view whose tag is not this layout's.
 */
package com.zalnonix.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.widget.ObservableScrollView;
import com.zalnonix.ui.widget.statelayout.StateLayout;

/**
 * Binding for activity_base_header: a scroll view holding the header and content containers (the
 * content inside the state layout), the toolbar background image, and the toolbar whose title
 * text follows the bean's title.
 */
public class ActivityBaseHeaderBinding extends ViewDataBinding
  {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the tagged title; ids fill slots 2 to 7, so mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static
      {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.header_container, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.toolbar_bg, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
      }
    
    /**
     * The current bean, possibly null; setBean replaces it and executeBindings reads it on the
     * next binding pass.
     */
    private ActionBarBean mBean;
    public final RelativeLayout contentContainer;
    /**
     * Dirty bits: 0x1 bean replaced or all its properties changed, 0x2 title, 0x4 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout headerContainer;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    public final ObservableScrollView scrollView;
    public final StateLayout stateLayout;
    public final Toolbar toolbar;
    public final ImageView toolbarBg;
    
    public ActivityBaseHeaderBinding(DataBindingComponent bindingComponent, View root)
      {
        // One observable slot (local field 0) holds the bean's change listener.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and puts each view in its slot: the tagged title at 1
        // and the id views at the numbers in sViewsWithIds, so views[7] is the toolbar.
        Object[] views = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentContainer = ((RelativeLayout)views[5]);
        this.headerContainer = ((RelativeLayout)views[3]);
        this.mboundView0 = ((RelativeLayout)views[0]);
        // With the root's layout tag cleared, a second bind on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView)views[1]);
        // The title's tag only served to find it during mapping, so it is cleared.
        this.mboundView1.setTag(null);
        this.scrollView = ((ObservableScrollView)views[2]);
        this.stateLayout = ((StateLayout)views[4]);
        this.toolbar = ((Toolbar)views[7]);
        this.toolbarBg = ((ImageView)views[6]);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the -1 start value with 4 and asks for a first pass, so the title is written
        // even if setBean is never called.
        invalidateAll();
      }
    
    public static ActivityBaseHeaderBinding inflate(LayoutInflater inflater)
      {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }
    
    public static ActivityBaseHeaderBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent)
      {
        // Inflates with no parent and goes through bind, so a layout root without the expected tag
        // throws.
        return (ActivityBaseHeaderBinding)bind(inflater.inflate(R.layout.activity_base_header, null, false), bindingComponent);
      }
    
    public static ActivityBaseHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot)
      {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }
    
    public static ActivityBaseHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent)
      {
        // This path passes root and attachToRoot on to the inflater, which the two-argument
        // overload does not.
        return (ActivityBaseHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base_header, root, attachToRoot,
                bindingComponent);
      }
    
    public static ActivityBaseHeaderBinding bind(View view)
      {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
    
    public static ActivityBaseHeaderBinding bind(View view, DataBindingComponent bindingComponent)
      {
        // A view from another layout fails here, and so does one already bound, because its tag
        // was cleared to null.
        if (!"layout/activity_base_header_0".equals(view.getTag()))
          {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
          }
        return new ActivityBaseHeaderBinding(bindingComponent, view);
      }
    
    public ActionBarBean getBean()
      {
        return this.mBean;
      }
    
    public void setBean(ActionBarBean bean)
      {
        // Moves the change listener from the old bean to the new one.
        updateRegistration(0, bean);
        this.mBean = bean;
        synchronized (this)
          {
            // Bit 1 makes the next pass reread the title from the new bean.
            this.mDirtyFlags |= 1L;
          }
        // Reports the change under id 14, the same id that setVariable routes to this method.
        notifyPropertyChanged(14);
        super.requestRebind();
      }
    
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            // Assigns rather than ORs: 4 alone is enough, since any nonzero value passes the 0x7
            // mask in executeBindings.
            this.mDirtyFlags = 4L;
          }
        requestRebind();
      }
    
    @Override
    public boolean hasPendingBindings()
      {
        synchronized (this)
          {
            // True from construction until a pass clears the flags, and true again after any later
            // change.
            return this.mDirtyFlags != 0L;
          }
      }
    
    @Override
    public boolean setVariable(int variableId, Object variable)
      {
        switch (variableId)
          {
            // 14 is the only variable. A value that is not an ActionBarBean throws
            // ClassCastException in the cast, and any other id returns false.
            case 14:
              {
                setBean((ActionBarBean) variable);
                return true;
              }
          }
        return false;
      }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
      {
        switch (localFieldId)
          {
            // Local field 0, registered by updateRegistration in setBean, is the only observed
            // object.
            case 0:
              {
                return onChangeBean((ActionBarBean) object, fieldId);
              }
          }
        return false;
      }
    
    private boolean onChangeBean(ActionBarBean bean, int fieldId)
      {
        switch (fieldId)
          {
            // Field id 0 sets bit 1 and 130 sets the title bit. Any other id returns false, so
            // nothing is marked dirty.
            case 0:
              {
                synchronized (this)
                  {
                    this.mDirtyFlags |= 1L;
                  }
                return true;
              }
            case 130:
              {
                synchronized (this)
                  {
                    this.mDirtyFlags |= 2L;
                  }
                return true;
              }
          }
        return false;
      }
    
    @Override
    protected void executeBindings()
      {
        long dirtyFlags = 0;
        synchronized (this)
          {
            // Copying and zeroing the flags under the lock means that a change arriving during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
          }
        ActionBarBean bean = this.mBean;
        String beanTitle = null;
        // The mask covers all three bits, so every dirty case refreshes the single title view. For
        // example, a title change leaves flags at 2, and 2 & 7 = 2, so setText runs.
        if ((dirtyFlags & 0x7L) != 0)
          {
            // With no bean, beanTitle stays null and null is passed to the title view.
            if (bean != null)
              {
                beanTitle = bean.getTitle();
              }
            TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
          }
      }
  }
