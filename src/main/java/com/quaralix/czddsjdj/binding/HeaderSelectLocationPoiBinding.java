/*
 * Binds a location search header to a SelectLocationPoiViewModel. The city TextView and keyword
 * EditText show the view model's poiBean, taps and the search action fire its commands, and edits
 * flow back into poiBean.keyword. setViewModel sets bit 0x2, poiBean notifications set 0x1, 0x4 or
 * 0x8, and invalidateAll sets 0x10. executeBindings re-reads poiBean on each pass, re-registers it
 * as observed slot 0 and applies only the parts whose mask overlaps the pending bits.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.citylocation.bean.SelectLocationPoiBean;
import com.quaralix.czddsjdj.citylocation.locationpoi.SelectLocationPoiViewModel;

public class HeaderSelectLocationPoiBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The circle image has no binding expression and is found by id into slot 4.
        sViewsWithIds.put(R.id.iv_circle, 4);
    }

    /**
     * Dirty bits: 0x1 means the whole poiBean changed, 0x2 the view model was replaced, 0x4 and
     * 0x8 single poiBean fields changed, and 0x10 a full rebind was requested.
     */
    private long mDirtyFlags = -1L;
    private SelectLocationPoiViewModel viewModel;
    public final AppCompatEditText etKeyword;

    public final ImageView ivCircle;
    public final RelativeLayout root;

    public final TextView tvConfirm;

    public final TextView tvCity;

    /**
     * One observed slot is reserved for poiBean. mapBindings returns five entries: root 0, confirm
     * 1, city 2, keyword 3 and circle 4.
     */
    public HeaderSelectLocationPoiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etKeyword = (AppCompatEditText) bindings[3];
        this.etKeyword.setTag(null);

        this.ivCircle = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvConfirm = (TextView) bindings[1];
        this.tvConfirm.setTag(null);
        this.tvCity = (TextView) bindings[2];
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 also installs the keyword watcher, so replacing the flags with it both
            // rebinds every expression and attaches the two-way listener.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            case 137:
                setViewModel((SelectLocationPoiViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass re-reads the commands and poiBean from the new view model. A
     * null view model empties the city and keyword texts and passes null commands to the click and
     * search adapters.
     */
    public void setViewModel(SelectLocationPoiViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public SelectLocationPoiViewModel getViewModel() {
        return viewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((SelectLocationPoiBean) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is a whole-bean change and sets bit 0x1. Id 25 sets 0x4, which only the city mask
     * 0x17 contains, and id 64 sets 0x8, which only the keyword mask 0x1b contains. Any other
     * field id is ignored and returns false.
     */
    private boolean onChangeBean(SelectLocationPoiBean bean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;

            case 25:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;

            case 64:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so notifications that arrive during the
        // pass queue a new one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanKeyword = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSelectCityCommand = null;
        SelectLocationPoiViewModel viewModel = this.viewModel;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.String> viewModelSearchCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelFinishCommand = null;
        com.quaralix.czddsjdj.citylocation.bean.SelectLocationPoiBean bean = null;
        java.lang.String beanCity = null;

        // 0x1f is the union of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x12 is the view model bit 0x2 plus the full bit 0x10, so the commands are re-read
            // only when the view model itself is replaced or everything is rebound.
            if ((dirtyFlags & 0x12L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectCityCommand
                    viewModelSelectCityCommand = viewModel.selectCityCommand;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.finishCommand
                    viewModelFinishCommand = viewModel.finishCommand;
                }
            }
            // read viewModel.poiBean
            bean = viewModel != null ? viewModel.poiBean : null;
            // Moves the slot-0 observation to the bean the view model now holds, or drops it when
            // there is none, so later notifications come from the current bean.
            updateRegistration(0, bean);


            // 0x17 = 0x10 | 0x4 | 0x2 | 0x1. The city is re-read on a full rebind, a new view
            // model, the city field's notification or a whole-bean change, but not on a
            // keyword-only change (0x8).
            if ((dirtyFlags & 0x17L) != 0) {

                if (bean != null) {
                    // read viewModel.poiBean.city
                    beanCity = bean.getCity();
                }
            }
            // 0x1b = 0x10 | 0x8 | 0x2 | 0x1, the keyword counterpart of the city mask; a city-only
            // change (0x4) leaves the keyword untouched.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (bean != null) {
                    // read viewModel.poiBean.keyword
                    beanKeyword = bean.getKeyword();
                }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // setText skips identical text, so text the watcher has just copied into poiBean is
            // not set again and does not fire the watcher a second time.
            TextViewBindingAdapter.setText(this.etKeyword, beanKeyword);
        }
        // Installed only on a full rebind (0x10). The watcher reads viewModel at call time, so it
        // need not be reattached when the view model changes. The field is initialised before the
        // constructor body runs, so it exists when invalidateAll queues the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etKeyword, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , keywordWatcher);
        }
        // The search command goes to the third command parameter of editTextCommand, with the
        // other two null. The finish command goes to taps on the confirm view and the select-city
        // command to taps on the city view.
        if ((dirtyFlags & 0x12L) != 0) {

            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.etKeyword, (com.kelin.mvvmlight.command.ReplyCommand) null, (com.kelin.mvvmlight.command.ReplyCommand) null, viewModelSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvConfirm, viewModelFinishCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvCity, viewModelSelectCityCommand);
        }
        // Runs on the same mask as the city read, so the city text updates independently of the
        // keyword.
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.tvCity, beanCity);
        }
    }

    // Two-way binding: writes the edited text back to viewModel.poiBean.keyword
    private InverseBindingListener keywordWatcher = new InverseBindingListener() {
        // Runs after each edit. When the view model or its poiBean is null, the typed text is not
        // stored anywhere. If setKeyword notifies field 64, the change returns as bit 0x8 and
        // triggers a keyword-only pass, whose setText then finds the text unchanged.
        @Override
        public void onChange() {
            String keyword = TextViewBindingAdapter.getTextString(etKeyword);
            SelectLocationPoiViewModel vm = viewModel;
            final boolean vmJavaLangObjectNull = vm != null;
            if (vmJavaLangObjectNull) {
                final SelectLocationPoiBean poiBean = vm.poiBean;
                final boolean poiBeanJavaLangObjectNull = poiBean == null;
                if (!poiBeanJavaLangObjectNull) {
                    poiBean.setKeyword(keyword);
                }
            }
        }
    };

    public static HeaderSelectLocationPoiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderSelectLocationPoiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderSelectLocationPoiBinding) DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.header_select_location_poi, root, attachToRoot, bindingComponent);
    }

    public static HeaderSelectLocationPoiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderSelectLocationPoiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.header_select_location_poi, null, false), bindingComponent);
    }

    public static HeaderSelectLocationPoiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects with a RuntimeException any view not tagged "layout/header_select_location_poi_0".
     */
    public static HeaderSelectLocationPoiBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/header_select_location_poi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderSelectLocationPoiBinding(bindingComponent, view);
    }

}
