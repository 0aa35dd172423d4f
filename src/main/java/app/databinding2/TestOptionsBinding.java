/*
 * Binds a question screen: a title, an image address and six answer strings go into a title view,
 * an image view and six radio buttons. Each of the eight setters stores its string, sets its own
 * dirty bit from 0x1 to 0x80, and requests a rebind. invalidateAll sets 0x100 instead.
 * executeBindings takes and clears the bits, then tests each view against its own bit combined
 * with 0x100. So one setter refreshes only its own view, while a full invalidation refreshes all
 * eight. Each string goes to CommonBindingExt.visibleForTextEmpty before it is applied.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.R;

public class TestOptionsBinding extends PsychologyQuestionBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * vRg, the radio group, has no expression and gets the last slot, 9.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.vRg, 9);
    }

	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final AppCompatTextView titleView;
	@NonNull
	public final AppCompatImageView imageView;
	/**
	 * Holds one dirty bit per setter plus 0x100 for a full refresh, guarded by synchronizing on
	 * this. The flag listing at the end of the class shows which bit belongs to which variable.
	 */
	public long mDirtyFlags = -1L;
	public TestOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Uses ten slots: 0 to 2 are the scroll view, title view and image view, 3 to 8 are radio
		// buttons, and 9 is the radio group.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	public TestOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// Slots 3 to 9 go to the superclass constructor. The vRb fields whose tags are cleared
		// below are inherited from it.
		super(bindingComponent, root, 0
			, (RadioButton) bindings[3]
			, (RadioButton) bindings[4]
			, (RadioButton) bindings[5]
			, (RadioButton) bindings[6]
			, (RadioButton) bindings[7]
			, (RadioButton) bindings[8]
			, (RadioGroup) bindings[9]
			);
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.titleView = (AppCompatTextView) bindings[1];
		this.titleView.setTag(null);
		this.imageView = (AppCompatImageView) bindings[2];
		this.imageView.setTag(null);
		this.vRb1.setTag(null);
		this.vRb2.setTag(null);
		this.vRb3.setTag(null);
		this.vRb4.setTag(null);
		this.vRb5.setTag(null);
		this.vRb6.setTag(null);
		setRootTag(root);
		// The first bind is scheduled only after every view field is assigned. All eight strings
		// are still null at that point.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning instead of OR-ing loses nothing, because 0x100 is in every mask in
				// executeBindings and so covers any bits it replaces.
				mDirtyFlags = 0x100L;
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
		// Each variable id maps to one setter. An unlisted id returns false, and a value that is
		// not a String fails on its cast.
		boolean variableSet = true;
		if (oms.mmc.liba_power.ExtraKeys.rbData2 == variableId) {
			setRbData2((String) variable);
		}
		else if (oms.mmc.liba_power.ExtraKeys.rbData3 == variableId) {
			setRbData3((String) variable);
		}
		else if (oms.mmc.liba_power.ExtraKeys.rbData4 == variableId) {
			setRbData4((String) variable);
		}
		else if (oms.mmc.liba_power.ExtraKeys.rbData5 == variableId) {
			setRbData5((String) variable);
		}
		else if (oms.mmc.liba_power.ExtraKeys.title == variableId) {
			setTitle((String) variable);
		}
		else if (oms.mmc.liba_power.ExtraKeys.rbData1 == variableId) {
			setRbData1((String) variable);
		}
		else if (oms.mmc.liba_power.ExtraKeys.imgUrl == variableId) {
			setImgUrl((String) variable);
		}
		else if (oms.mmc.liba_power.ExtraKeys.rbData6 == variableId) {
			setRbData6((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bits follow the order of the setters, not the numbers in the names: rbData2 takes 0x1, while
	 * rbData1 takes 0x20 and rbData6 takes 0x80.
	 */
	@Override
	public void setRbData2(@Nullable String RbData2) {
		this.rbData2 = RbData2;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData2);
		super.requestRebind();
	}

	@Override
	public void setRbData3(@Nullable String RbData3) {
		this.rbData3 = RbData3;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData3);
		super.requestRebind();
	}

	@Override
	public void setRbData4(@Nullable String RbData4) {
		this.rbData4 = RbData4;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData4);
		super.requestRebind();
	}

	@Override
	public void setRbData5(@Nullable String RbData5) {
		this.rbData5 = RbData5;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData5);
		super.requestRebind();
	}

	@Override
	public void setTitle(@Nullable String Title) {
		this.title = Title;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.title);
		super.requestRebind();
	}

	@Override
	public void setRbData1(@Nullable String RbData1) {
		this.rbData1 = RbData1;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData1);
		super.requestRebind();
	}

	@Override
	public void setImgUrl(@Nullable String ImgUrl) {
		this.imgUrl = ImgUrl;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.imgUrl);
		super.requestRebind();
	}

	@Override
	public void setRbData6(@Nullable String RbData6) {
		this.rbData6 = RbData6;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData6);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and zeroed under one lock, so a setter that runs during this pass
		// sets a new bit and requests another rebind.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// imgUrl
		String imgUrl = this.imgUrl;
		// title
		String title = this.title;
		// rbData2
		String rbData2 = this.rbData2;
		// rbData3
		String rbData3 = this.rbData3;
		// rbData5
		String rbData5 = this.rbData5;
		// rbData4
		String rbData4 = this.rbData4;
		// rbData1
		String rbData1 = this.rbData1;
		// rbData6
		String rbData6 = this.rbData6;
		// Each mask pairs one setter's bit with 0x100. After setTitle alone, dirtyFlags is 0x10:
		// 0x110 gives a nonzero result and the other masks give zero, so only the title is
		// rebound. After invalidateAll, dirtyFlags is 0x100 and every mask is nonzero.
		long dirtyFlagsCopy0 = dirtyFlags & 0x101L;
        long dirtyFlagsCopy1 = dirtyFlags & 0x102L;
        long dirtyFlagsCopy2 = dirtyFlags & 0x104L;
        long dirtyFlagsCopy3 = dirtyFlags & 0x108L;
        long dirtyFlagsCopy4 = dirtyFlags & 0x110L;
        long dirtyFlagsCopy5 = dirtyFlags & 0x140L;
        long dirtyFlagsCopy6 = dirtyFlags & 0x180L;
        long dirtyFlagsCopy7 = dirtyFlags & 0x120L;
	if (dirtyFlagsCopy4 != 0) {
	    CommonBindingExt.visibleForTextEmpty(this.titleView, title);
	    TextViewBindingAdapter.setText(this.titleView, title);
	}
	// The image view's visibility is decided from the address string, with the same helper used
	// for texts, before the image is loaded.
	if (dirtyFlagsCopy5 != 0) {
	    CommonBindingExt.visibleForTextEmpty(this.imageView, imgUrl);
	    CommonBindingExt.loadImage(this.imageView, imgUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
	}
	// rbData1's mask is 0x120 because its setter uses bit 0x20, not 0x1.
	if (dirtyFlagsCopy7 != 0) {
	    oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb1, rbData1);
	    TextViewBindingAdapter.setText(this.vRb1, rbData1);
	}
	if (dirtyFlagsCopy0 != 0) {
	    oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb2, rbData2);
	    TextViewBindingAdapter.setText(this.vRb2, rbData2);
	}
	if (dirtyFlagsCopy1 != 0) {
	    oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb3, rbData3);
	    TextViewBindingAdapter.setText(this.vRb3, rbData3);
	}
	if (dirtyFlagsCopy2 != 0) {
	    oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb4, rbData4);
	    TextViewBindingAdapter.setText(this.vRb4, rbData4);
	}
	if (dirtyFlagsCopy3 != 0) {
	    oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb5, rbData5);
	    TextViewBindingAdapter.setText(this.vRb5, rbData5);
	}
	if (dirtyFlagsCopy6 != 0) {
	    oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb6, rbData6);
	    TextViewBindingAdapter.setText(this.vRb6, rbData6);
	}
	}

	// flag mapping
	//   flag 0 (0x1L): rbData2
	//   flag 1 (0x2L): rbData3
	//   flag 2 (0x4L): rbData4
	//   flag 3 (0x8L): rbData5
	//   flag 4 (0x10L): title
	//   flag 5 (0x20L): rbData1
	//   flag 6 (0x40L): imgUrl
	//   flag 7 (0x80L): rbData6
	//   flag 8 (0x100L): null
	// flag mapping end
}
