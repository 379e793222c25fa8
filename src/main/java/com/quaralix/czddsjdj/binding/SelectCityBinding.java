/*
 * Binds the city picker layout to a SelectCityViewModel: text changes in searchEdit go to
 * searchCommand, and clicks on actionView go to finishCommand, while the indexable list is only
 * located. setViewModel, or setVariable with id 137, stores the view model and raises dirty bit 1,
 * and invalidateAll raises bit 2. When either bit is set, executeBindings reads both commands and
 * rebinds both views together. No field of the view model is observed, so a replaced command is
 * used only after the next flagged pass.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.citylocation.locationcity.SelectCityViewModel;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityBinding extends ViewDataBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	public final TextView actionView;
	public final IndexableLayout indexLayout;
	private long dirtyFlags = -1L;
	private final LinearLayout rootLayout;
	public final AppCompatEditText searchEdit;
	private SelectCityViewModel vm;

	static
	{
		viewIds = new SparseIntArray();
		// The indexable list has no expression, so it is found by id into slot 3.
		viewIds.put(R.id.indexLayout, 3);
	}

	public SelectCityBinding(DataBindingComponent bindingcomponent, View view)
	{
		super(bindingcomponent, view, 0);
		// Four slots: the root at 0, actionView at 1, searchEdit at 2 and indexLayout at 3.
		Object aobj[] = mapBindings(bindingcomponent, view, 4, includes, viewIds);
		searchEdit = (AppCompatEditText)aobj[2];
		searchEdit.setTag(null);
		indexLayout = (IndexableLayout)aobj[3];
		rootLayout = (LinearLayout)aobj[0];
		rootLayout.setTag(null);
		actionView = (TextView)aobj[1];
		// Marker tags are cleared only on views found by tag; indexLayout keeps its own.
		actionView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public static SelectCityBinding bind(View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static SelectCityBinding bind(View view, DataBindingComponent bindingcomponent)
	{
		// Any other root tag, or none, throws with the actual tag appended.
		if (!"layout/activity_select_city_0".equals(view.getTag()))
		{
			throw new RuntimeException((new StringBuilder("view tag isn't correct on view:")).append(view.getTag()).toString());
		} else
		{
			return new SelectCityBinding(bindingcomponent, view);
		}
	}

	public static SelectCityBinding inflate(LayoutInflater layoutinflater)
	{
		return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
	}

	public static SelectCityBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
	{
		// Inflates with no parent and without attaching, then runs the tag check in bind.
		return bind(layoutinflater.inflate(R.layout.activity_select_city, null, false), bindingcomponent);
	}

	public static SelectCityBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag)
	{
		return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
	}

	public static SelectCityBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag, DataBindingComponent bindingcomponent)
	{
		return (SelectCityBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_select_city, viewgroup, flag, bindingcomponent);
	}

	/**
	 * Returns the view model last passed to setViewModel, or null.
	 */
	public SelectCityViewModel getViewModel()
	{
		return vm;
	}

	@Override
	protected boolean onFieldChange(int i, Object obj, int j)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long l;
		synchronized (this)
		{
			l = dirtyFlags;
			// Taking and zeroing the flags under the lock means a setViewModel during this pass
			// triggers another one.
			dirtyFlags = 0L;
		}
		SelectCityViewModel vm = this.vm;
		ReplyCommand replycommand = null;
		// Typed for String, so the search command receives text; the click command is raw.
		ReplyCommand<String> replycommand1 = null;
		// With a null vm both commands stay null and are still bound below, which detaches the
		// earlier ones.
		if ((l & 3L) != 0L && vm != null)
		{
			replycommand = vm.finishCommand;
			replycommand1 = vm.searchCommand;
		}
		if ((l & 3L) != 0L)
		{
			// only the after-text-changed command is bound
			ViewBindingAdapter.editTextCommand(searchEdit, (ReplyCommand) null, (ReplyCommand) null, replycommand1);
			// Fully qualified because the edittext adapter holds the simple name
			// ViewBindingAdapter here; this one is the view adapter's click binding.
			com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(actionView, replycommand);
			return;
		} else
		{
			return;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 2L;
		}
		requestRebind();
		return;
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			boolean flag;
			if (dirtyFlags != 0L)
			{
				flag = true;
			} else
			{
				flag = false;
			}
			return flag;
		}
	}

	@Override
	public boolean setVariable(int i, Object obj)
	{
		boolean flag = true;
		// Only id 137 is accepted, and the value is cast without a check.
		if (137 != i)
		{
			flag = false;
		} else
		{
			setViewModel((SelectCityViewModel)obj);
		}
		return flag;
	}

	public void setViewModel(SelectCityViewModel viewModel)
	{
		// Stored before flagging, so the requested rebind sees the new view model.
		vm = viewModel;
		synchronized (this)
		{
			// OR keeps a pending bit 2, e.g. 2 | 1 = 3.
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(137);
		super.requestRebind();
	}
}
