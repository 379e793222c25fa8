/*
 * Binds the registration display layout: its button runs the view model's buttonCommand on click,
 * and the web view is only located and exposed for the caller to drive. setVm, or setVariable with
 * id 139, stores the view model and raises dirty bit 1, while invalidateAll raises bit 2.
 * executeBindings rebinds the click command whenever either bit was set. Nothing inside the view
 * model is observed, so a replaced buttonCommand is picked up only on the next flagged pass.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.webview.RegistrationDisplayViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class RegistrationDisplayBinding extends ViewDataBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	public final Button button;
	private long dirtyFlags = -1L;
	private final RelativeLayout rootLayout;
	private RegistrationDisplayViewModel vm;
	public final WebView webView;

	static
	{
		viewIds = new SparseIntArray();
		// The web view has no binding expression, so it is found by id into slot 2; the button, at
		// slot 1, is found through its binding tag.
		viewIds.put(R.id.webview_detail, 2);
	}

	public RegistrationDisplayBinding(DataBindingComponent bindingcomponent, View view)
	{
		super(bindingcomponent, view, 0);
		// Three slots: root, button and web view.
		Object aobj[] = mapBindings(bindingcomponent, view, 3, includes, viewIds);
		button = (Button)aobj[1];
		button.setTag(null);
		rootLayout = (RelativeLayout)aobj[0];
		rootLayout.setTag(null);
		// There is no setTag(null) here because this view was located by id, not by a marker tag.
		webView = (WebView)aobj[2];
		setRootTag(view);
		invalidateAll();
	}

	public static RegistrationDisplayBinding bind(View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static RegistrationDisplayBinding bind(View view, DataBindingComponent bindingcomponent)
	{
		// Any other root tag, or none, throws with the actual tag appended.
		if (!"layout/activity_registration_display_0".equals(view.getTag()))
		{
			throw new RuntimeException((new StringBuilder("view tag isn't correct on view:")).append(view.getTag()).toString());
		} else
		{
			return new RegistrationDisplayBinding(bindingcomponent, view);
		}
	}

	public static RegistrationDisplayBinding inflate(LayoutInflater layoutinflater)
	{
		return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
	}

	public static RegistrationDisplayBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
	{
		return bind(layoutinflater.inflate(R.layout.activity_registration_display, null, false), bindingcomponent);
	}

	public static RegistrationDisplayBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag)
	{
		return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
	}

	public static RegistrationDisplayBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, 
			boolean flag, DataBindingComponent bindingcomponent)
	{
		// The cast relies on DataBindingUtil returning this class for this layout id.
		return (RegistrationDisplayBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_registration_display, viewgroup, flag, bindingcomponent);
	}

	/**
	 * Returns the view model last passed to setVm, or null.
	 */
	public RegistrationDisplayViewModel getVm()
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
			// Flags are taken and zeroed under the lock, so a setVm that runs during the binding
			// below schedules its own pass.
			l = dirtyFlags;
			dirtyFlags = 0L;
		}
		RegistrationDisplayViewModel vm = this.vm;
		ReplyCommand replycommand = null;
		// E.g. after setVm(model) on a fresh binding the flags are 2 | 1 = 3, so buttonCommand is
		// read. With a null view model the button is bound to a null command instead.
		if ((l & 3L) != 0L && vm != null)
		{
			replycommand = vm.buttonCommand;
		}
		if ((l & 3L) != 0L)
		{
			ViewBindingAdapter.clickCommand(button, replycommand);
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
		// Only id 139 is accepted, and the value is cast without a check.
		if (139 != i)
		{
			flag = false;
		} else
		{
			setVm((RegistrationDisplayViewModel)obj);
		}
		return flag;
	}

	public void setVm(RegistrationDisplayViewModel viewModel)
	{
		// Stored before the flag is raised, so the requested rebind sees it.
		vm = viewModel;
		synchronized (this)
		{
			// OR keeps a pending bit 2 from invalidateAll.
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(139);
		super.requestRebind();
	}
}
