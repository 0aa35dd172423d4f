/*
 * Binds one speciality list item: the item's bean supplies a title, a sub-title and an image
 * address for titleView, subTitleView and imageView. setBean marks dirty bit 0x1 and invalidateAll
 * marks 0x2, and each requests a rebind. executeBindings takes and clears the bits under the lock,
 * then updates all three views when either bit is set. Each text first goes to
 * CommonBindingExt.visibleForTextEmpty and then to setText, and the image address goes to
 * CommonBindingExt.loadImage.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.ToolSpecialityBean;
import oms.mmc.liba_power.tool.adapter.ToolSpecialityBinder;

public class SpecialityItemBinding extends ToolSpecialityContentBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * img_bg_view has no expression and gets slot 4, which goes to the superclass constructor
	 * instead of a field here.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.img_bg_view, 4);
    }

	@NonNull
	public final LinearLayoutCompat layoutRoot;
	@NonNull
	public final AppCompatTextView titleView;
	@NonNull
	public final AppCompatTextView subTitleView;
	@NonNull
	public final AppCompatImageView imageView;
	public long mDirtyFlags = -1L;
	public SpecialityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Uses five slots: 0 to 3 are the root layout, the title and sub-title views and the image
		// view, and 4 is img_bg_view.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public SpecialityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[4]
			);
		this.layoutRoot = (LinearLayoutCompat) bindings[0];
		this.layoutRoot.setTag(null);
		this.titleView = (AppCompatTextView) bindings[1];
		this.titleView.setTag(null);
		this.subTitleView = (AppCompatTextView) bindings[2];
		this.subTitleView.setTag(null);
		this.imageView = (AppCompatImageView) bindings[3];
		this.imageView.setTag(null);
		setRootTag(root);
		// Runs the first bind with no bean set, so every string passed to the views is null.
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
		if (oms.mmc.liba_power.ExtraKeys.bean == variableId) {
			setBean((ToolSpecialityBinder.SpecialityItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setBean(@Nullable ToolSpecialityBinder.SpecialityItem Bean) {
		this.bean = Bean;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bean);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Reading and zeroing the flags in one locked step matters: a setBean call during the bind
		// sets a fresh bit and requests another pass, so its update is not lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// bean
		ToolSpecialityBinder.SpecialityItem bean = this.bean;
		// bean.bean.image
		java.lang.String beanImage = null;
		// bean.bean.sub_title
		java.lang.String beanSubTitle = null;
		// bean.bean.title
		java.lang.String beanTitle = null;
		long dirtyFlagsCopy0 = dirtyFlags & 0x3L;
        ToolSpecialityBean tmpBean = null;
    if (dirtyFlagsCopy0 != 0) {
			// A null at either level, item or its bean, leaves all three strings null, so the
			// views are cleared instead of keeping the previous values.
			tmpBean = bean == null ? null : bean.getBean();
			if (tmpBean != null) {
				beanImage = tmpBean.getImage();
				beanSubTitle = tmpBean.getSub_title();
				beanTitle = tmpBean.getTitle();
			}
		}

	if (dirtyFlagsCopy0 != 0) {
		CommonBindingExt.visibleForTextEmpty(this.titleView, beanTitle);
		TextViewBindingAdapter.setText(this.titleView, beanTitle);
		CommonBindingExt.visibleForTextEmpty(this.subTitleView, beanSubTitle);
		TextViewBindingAdapter.setText(this.subTitleView, beanSubTitle);
		// Passes null for both of loadImage's trailing Integer and Boolean arguments.
		CommonBindingExt.loadImage(this.imageView, beanImage, (java.lang.Integer) null, (java.lang.Boolean) null);
	}
	}

	// flag mapping
	//   flag 0 (0x1L): bean
	//   flag 1 (0x2L): null
	// flag mapping end
}
