/*
 * Binds the activity_contact_us layout to a ContactUsViewModel, attaching the model's
 * callPhoneCommand to clicks on the tvContactUs text view. setContactVM sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears these bits under the object lock
 * and rebinds the click command when either is set. No observable fields are tracked, so only a
 * new view model or a full invalidation updates the view.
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
import com.quaralix.czddsjdj.main.frag.my.set.cotactus.ContactUsViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityContactUsBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	public final TextView tvContactUs;
	private ContactUsViewModel contactVM;
	private long mDirtyFlags = -1;

	private final LinearLayout mboundView0;

	public ActivityContactUsBinding(DataBindingComponent bindingComponent, View root) {
		// Zero observable slots: nothing is registered for field changes, which is why
		// onFieldChange always reports false.
		super(bindingComponent, root, 0);
		// Both mapped views are found by binding tag; sViewsWithIds is null because no view is
		// looked up by id alone.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
				sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvContactUs = (TextView) bindings[1];
		this.tvContactUs.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the full-invalidation bit; together with 0x1 it forms the 0x3 mask that
			// executeBindings tests.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including the all-ones initial value before the
			// constructor's invalidateAll.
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
		case 32:
			setContactVM((ContactUsViewModel) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setContactVM(ContactUsViewModel contactVM) {
		// Sets bit 0x1, notifies listeners of this variable, then requests a rebind; the views
		// change only later, in executeBindings.
		this.contactVM = contactVM;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	public ContactUsViewModel getContactVM() {
		return contactVM;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock so a setter racing with this pass leaves its bit
			// for the next pass instead of losing it.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ReplyCommand callPhoneCommand_contactVMCallPhoneCommand = null;

		ContactUsViewModel contactVM = this.contactVM;
		// Example: after setContactVM alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
		// command is read and rebound.
		if ((dirtyFlags & 0x3L) != 0) {

			if (contactVM != null) {
				// read contactVM.callPhoneCommand
				callPhoneCommand_contactVMCallPhoneCommand = contactVM.callPhoneCommand;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindingAdapter.clickCommand(this.tvContactUs,
					callPhoneCommand_contactVMCallPhoneCommand);
		}
	}

	public static ActivityContactUsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityContactUsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ActivityContactUsBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_contact_us, root, attachToRoot,
				bindingComponent);
	}

	public static ActivityContactUsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityContactUsBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent and routes through bind, so the layout tag is verified.
		return bind(inflater.inflate(R.layout.activity_contact_us, null, false),
				bindingComponent);
	}

	public static ActivityContactUsBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityContactUsBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects any view whose root tag does not name this layout, including a view with no tag
		// at all.
		if (!"layout/activity_contact_us_0".equals(view.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityContactUsBinding(bindingComponent, view);
	}
}
