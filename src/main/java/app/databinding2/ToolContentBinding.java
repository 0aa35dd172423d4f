/*
 * Binds a titled content row that shows either a content text or a pay section with an unlock
 * label. setItem marks bit 0x1 and invalidateAll marks 0x2. When either bit is set,
 * executeBindings clears the bits and writes the title, content, unlock text and two visibility
 * flags from the item. The item's pay flag decides which of vATvContent and vLlPay receives true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleContentBinder;

public class ToolContentBinding extends ToolNormalTitleContentBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// tool_guide_ask_view has no expression and fills slot 5, which is the first view passed
		// to the superclass.
		sViewsWithIds.put(R.id.tool_guide_ask_view, 5);
    }

	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView unlockView;
	public long mDirtyFlags = -1L;
	public ToolContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Uses six slots: 0 is the root layout and 4 the unlock text view, both kept here, while 1
		// to 3 and 5 go to the superclass.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	public ToolContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0
			, (ToolGuideAskView) bindings[5]
			, (AppCompatTextView) bindings[2]
			, (AppCompatTextView) bindings[1]
			, (LinearLayout) bindings[3]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.unlockView = (TextView) bindings[4];
		this.unlockView.setTag(null);
		// These three views are inherited fields, but their binding tags are cleared here like
		// this class's own views.
		this.vATvContent.setTag(null);
		this.vATvTitle.setTag(null);
		this.vLlPay.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (oms.mmc.liba_power.ExtraKeys.item == variableId) {
			setItem((ToolNormalTitleContentBinder.NormalTitleItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable ToolNormalTitleContentBinder.NormalTitleItem Item) {
		this.item = Item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.item);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// item
		ToolNormalTitleContentBinder.NormalTitleItem item = this.item;
		long dirtyFlagsCopy0 = dirtyFlags & 0x3L;
		String unlockStr = null;
		String title = null;
		String dec = null;
		boolean itemIsPay = false;
		// the pay layout is shown only while the content is not
		boolean notPay = false;
	if (dirtyFlagsCopy0 != 0) {
			if (item != null) {
				title = item.getTitle();
				unlockStr = item.getUnlockStr();
				dec = item.getDec();
				itemIsPay = item.isPay();
			}
			// This is computed outside the null check. A null item leaves itemIsPay false and
			// notPay true, so vATvContent gets false, vLlPay gets true and all three texts are set
			// to null.
			notPay = !itemIsPay;
		}

	if (dirtyFlagsCopy0 != 0) {
		// The unlock text is written whatever the pay state is; only the two visibility calls
		// depend on it.
		TextViewBindingAdapter.setText(this.unlockView, unlockStr);
		CommonBindingExt.visible(this.vATvContent, itemIsPay);
		TextViewBindingAdapter.setText(this.vATvContent, dec);
		TextViewBindingAdapter.setText(this.vATvTitle, title);
		CommonBindingExt.visible(this.vLlPay, notPay);
	}
	}

	// flag mapping
	//   flag 0 (0x1L): item
	//   flag 1 (0x2L): null
	// flag mapping end
}
