/*
 * Holds the welcome screen's views: the root RelativeLayout and a background image looked up by
 * id. The root must carry this layout's tag. No variable is bound, so setVariable declines every
 * id. executeBindings only clears the dirty bits, which lets hasPendingBindings report false once
 * the first pass after construction has run.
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
import android.widget.RelativeLayout;

import com.quaralix.czddsjdj.R;

public class ActivityWelcomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The background image is found by id into slot 1, so it keeps its tag; the root in slot 0
        // is tag-found and has its tag cleared.
        sViewsWithIds.put(R.id.iv_bg, 1);

    }

    /**
     * -1 until invalidateAll sets 0x1, the only bit this layout uses.
     */
    private long dirtyFlags = -1;
    public final ImageView bgImage;
    private final RelativeLayout rootLayout;

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags to 0 is the whole of this pass; there are no expressions to
        // evaluate.
        synchronized (this) {
            long temp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityWelcomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return ActivityWelcomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so this path also checks the tag.
        return ActivityWelcomeBinding.bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }

    public static ActivityWelcomeBinding bind(View view) {
        return ActivityWelcomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWelcomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that names the tag it had.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
