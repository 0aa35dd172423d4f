/*
 * Binds one fun-read list item to its views. The item's data supplies a super type and a super
 * title, which are written into superTypeView and titleView. setItem marks dirty bit 0x1 and
 * requests a rebind, and invalidateAll marks bit 0x2. Both bits fall inside executeBindings' 0x3
 * mask, so a full refresh and an item change run the same update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.FunTestData;
import oms.mmc.liba_power.tool.adapter.ToolFunReadBinder;

public class FunTestItemBinding extends ToolFunReadItemBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Holds views that have an id but no expression, each mapped to its slot in the bindings
	 * array; line_view gets slot 3.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.line_view, 3);
    }

	@NonNull
	public final AppCompatTextView superTypeView;
	/**
	 * Holds pending-update bits, guarded by synchronizing on this. The -1 start value is replaced
	 * by invalidateAll in the constructor.
	 */
	public long mDirtyFlags = -1L;
	public FunTestItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Uses four slots: 0 to 2 are the root layout and the two text views used below, and 3 is
		// line_view.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	public FunTestItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[3]
			, (ConstraintLayout) bindings[0]
			, (AppCompatTextView) bindings[1]
			);
		this.superTypeView = (AppCompatTextView) bindings[2];
		this.superTypeView.setTag(null);
		this.parentLayout.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		// Schedules the first bind at once, so with no item set both text views receive null text.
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
		// Any other variable id returns false, so the caller can tell the value was not taken.
		if (oms.mmc.liba_power.ExtraKeys.item == variableId) {
			setItem((ToolFunReadBinder.FunReadItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable ToolFunReadBinder.FunReadItem Item) {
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
		ToolFunReadBinder.FunReadItem item = this.item;
		long dirtyFlagsCopy0 = dirtyFlags & 0x3L;
		// item.data.superType
		java.lang.String str = null;
		// item.data.superTitle
		java.lang.String superTitle = null;
	if (dirtyFlagsCopy0 != 0) {
			// A null item or null data leaves both strings null, so both views are set to null
			// text instead of keeping earlier values.
			FunTestData data = item == null ? null : item.getData();
			if (data != null) {
				str = data.getSuperType();
				superTitle = data.getSuperTitle();
			}
	}

	if (dirtyFlagsCopy0 != 0) {
	    TextViewBindingAdapter.setText(this.superTypeView, str);
	    TextViewBindingAdapter.setText(this.titleView, superTitle);
	}
	}

	// flag mapping
	//   flag 0 (0x1L): item
	//   flag 1 (0x2L): null
	// flag mapping end
}
