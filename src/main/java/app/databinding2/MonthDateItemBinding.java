/*
 * Renders one month cell in a list: it shows the item's year and month as text and switches the
 * cell's background and text colour by whether the cell is selected. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and redraws only the views whose inputs changed. The text depends on bit 0x1 (item),
 * the look depends on bit 0x2 (isSelect), and bit 0x4 (invalidateAll) forces both.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter;

public class MonthDateItemBinding extends MonthDateBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;


	/**
	 * Bit 0x1 is item, 0x2 is isSelect and 0x4 is a full refresh. Reads and writes happen under
	 * the instance lock.
	 */
	public long mDirtyFlags;
	public final LinearLayout layoutRoot;
	public final TextView tvMonth;

	public MonthDateItemBinding(DataBindingComponent bindingComponent, View root)
	{
		// The array has two slots, for the root layout and the month text.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public MonthDateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0);
		// All bits are set first, then invalidateAll narrows them to 0x4, which still triggers
		// both update branches.
		mDirtyFlags = -1;
		layoutRoot = (LinearLayout) bindings[0];
		layoutRoot.setTag(null);
		tvMonth = (TextView) bindings[1];
		tvMonth.setTag(null);

		setRootTag(root);
		invalidateAll();

	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		// Taking a copy and clearing the bits under the lock means a setter running during this
		// pass marks the next pass instead of being lost.
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter.Item item = mItem;
		int itemYear = 0;
		java.lang.String stringFormatItemMonthR_stringLj_service_nianStringFormatItemMonth = null;
		java.lang.Boolean isSelect = mIsSelect;
		java.lang.String stringFormatItemMonth = null;
		int itemMonth = 0;
		java.lang.String stringFormatItemYear = null;

		if ((dirtyFlags & 0x5L) != 0)
		{


						if (item != null)
						{
							// read item.month
							itemMonth = item.getMonth();
							// read item.year
							itemYear = item.getYear();
						}


			// The text is year, then the lj_service_nian string, then month, then the
			// lj_service_yue string. A null item leaves both numbers at 0, giving "0" + nian + "0"
			// + yue.
			stringFormatItemYear = (itemYear)
					+ (tvMonth.getResources().getString(R.string.lj_service_nian));


			stringFormatItemMonthR_stringLj_service_nianStringFormatItemMonth = (stringFormatItemYear)
					+ (itemMonth);


			stringFormatItemMonth = (stringFormatItemMonthR_stringLj_service_nianStringFormatItemMonth)
					+ (tvMonth.getResources().getString(R.string.lj_service_yue));
		}

		boolean isSelectBoolean = false;
		int tvMonthAndroidColorWhiteTvMonthAndroidColorLjService_color_333333 = 0;
		Drawable layoutRootMTmpDrawable = null;

		// A null isSelect unboxes to false, so the cell gets the unselected colour and the
		// transparent background.
		if ((dirtyFlags & 0x6L) != 0)
		{

					// read isSelect.boolean
					isSelectBoolean = safeUnbox(isSelect);
			if((dirtyFlags & 0x6L) != 0) {
				if(isSelectBoolean) {
						dirtyFlags |= 0x50L;
				}
				else {
						dirtyFlags |= 0x28L;
				}
			}


					// read isSelect.boolean ? @color/white : @color/lj_service_color_333333
					tvMonthAndroidColorWhiteTvMonthAndroidColorLjService_color_333333 = isSelectBoolean ? getColorFromResource(tvMonth, R.color.white) : getColorFromResource(tvMonth, R.color.lj_service_color_333333);


					// read isSelect.boolean ? @drawable/lj_xzpp_shape_choose_month_bg : @drawable/lj_service_shape_transparent
					layoutRootMTmpDrawable = isSelectBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutRoot.getContext(), R.drawable.lj_xzpp_shape_choose_month_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutRoot.getContext(), R.drawable.lj_service_shape_transparent);
		}
		if ((dirtyFlags & 0x6L) != 0)
		{
					androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRoot, layoutRootMTmpDrawable);
					this.tvMonth.setTextColor(tvMonthAndroidColorWhiteTvMonthAndroidColorLjService_color_333333);
		}
		if ((dirtyFlags & 0x5L) != 0)
		{
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, stringFormatItemMonth);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No observable fields are registered, so no field change ever triggers a rebind.
		return false;
	}





	public void setItem(XzPPMonthDateAdapter.Item Item)
	{
		this.mItem = Item;
		synchronized (this)
		{
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	public void setIsSelect(Boolean IsSelect)
	{
		this.mIsSelect = IsSelect;
		synchronized (this)
		{
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.isSelect);
		super.requestRebind();
	}

	/**
	 * Returns false for any other id. A value of the wrong type fails the cast.
	 */
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		if (BR.item == variableId)
		{
			setItem((XzPPMonthDateAdapter.Item) variable);
		}
		else if (BR.isSelect == variableId)
		{
			setIsSelect((Boolean) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

}
