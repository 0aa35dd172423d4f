/*
 * Binds a monthly fortune card. A MonthFortuneItem supplies a title, a date string, a detail bean
 * with its own title and content, and a list shown in a recycler view fed by a
 * HomeXzMonthFortuneContentAdapter. setMAdapter and setData set dirty bits 1 and 2 and request a
 * rebind, and invalidateAll sets bit 8. executeBindings snapshots the bits, reads only the data
 * parts the masks need, then sets texts, visibility, the recycler adapter and, on full
 * invalidation only, its item decoration. No observable fields are tracked, so changes inside an
 * item that is already set appear only after another setter or invalidateAll call.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ProgressHorizontalRunView;
import oms.mmc.centerservice.widget.ToolGuideUserVipView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneContentAdapter;
import app.databinding3.BindingIds;

public class XzMonthFortuneContentBinding extends MonthFortuneContentBinding {

	
	public static final IncludedLayouts includes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {	sViewsWithIds.put(R.id.vProgressHorizontalRunView, 7);
		sViewsWithIds.put(R.id.vATvStartScore, 8);
		sViewsWithIds.put(R.id.tool_guide_user_vip_view, 9);
	}

	public final ConstraintLayout rootLayout;

	public final AppCompatTextView contentText;

	/**
	 * Starts at -1, but the constructor's invalidateAll replaces it with 8.
	 */
	public long dirtyFlags = -1;

	public  XzMonthFortuneContentBinding( DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
	}

	public  XzMonthFortuneContentBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount is 0 because nothing is observed, which is why onFieldChange always
		// returns false.
		super(bindingComponent, root, 0,  (ToolGuideUserVipView) bindings[9],  (AppCompatTextView) bindings[5],  (AppCompatTextView) bindings[3],  (AppCompatTextView) bindings[8],  (AppCompatTextView) bindings[1],  (ConstraintLayout) bindings[2],  (ProgressHorizontalRunView) bindings[7],  (RecyclerView) bindings[6] );
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		contentText = (AppCompatTextView) bindings[4];
		contentText.setTag(null);
		this.vATvDate.setTag(null);
		this.vATvSecondTitle.setTag(null);
		this.vATvTitle.setTag(null);
		this.vClContent.setTag(null);
		this.vRecyclerView.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		HomeXzMonthFortuneContentAdapter mAdapter = this.mAdapter;
		HomeXzMonthFortuneBinder.MonthFortuneItem data = this.mData;
		String dataTitle = null;
		String dataBeanTitle = null;
		String dataDateStr = null;
		String dataBeanContent = null;
		HomeXzMonthFortuneBinder.DetailItem dataBean = null;
		List dataList = null;
		// 11 covers bits 8, 2 and 1, so the list is read on any change, while titles, date and
		// bean are read only under mask 10 (bits 8 or 2). Example: setMAdapter alone leaves 1, so
		// 1&10 is 0 and only data.getList() is fetched.
		if ((dirtyFlags & 11L) != 0) {



			if ((dirtyFlags & 10L) != 0) {
					if (data != null) {
						dataTitle = data.getTitle();
						dataDateStr = data.getDateStr();
						dataBean = data.getBean();
					}

						// A null data leaves dataBean null, so all four strings stay null and the
						// text views are set to empty text.
						if (dataBean != null) {
							dataBeanTitle = dataBean.getTitle();
							dataBeanContent = dataBean.getContent();
						}
			}
			if (data != null) {
					dataList = data.getList();
			}
		}
		if ((dirtyFlags & 10L) != 0) {

				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataBeanContent);
					CommonBindingExt.visibleForTextEmpty(this.vATvDate, dataDateStr);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvDate, dataDateStr);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvSecondTitle, dataBeanTitle);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTitle, dataTitle);
				CommonBindingExt.visibleForAnyEmpty(this.vClContent, dataBean);
				CommonBindingExt.visibleForAnyEmpty(this.vRecyclerView, dataList);
		}
		if ((dirtyFlags & 11L) != 0) {

				// Runs on either the adapter bit or the data bit, so a new adapter is paired with
				// the current list and new data with the current adapter.
				RecyclerViewExtKt.setAdapter(this.vRecyclerView, mAdapter, dataList, null);
		}
		if ((dirtyFlags & 8L) != 0) {

				// Only invalidateAll sets bit 8, so the 16f decoration is added once per full
				// invalidation rather than on every data change.
				RecyclerViewExtKt.setAdapterLinearDecoration(this.vRecyclerView, null, null, null, null, 16f, null, null, null, null, null, null);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces pending bits; 8 still overlaps masks 11, 10 and 8, so every view is
			// rebound.
			dirtyFlags = 8;
		}

		requestRebind();
	}

	@Override
	public void setData(HomeXzMonthFortuneBinder.MonthFortuneItem data) {
		this.mData = data;
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(BindingIds.data);
		super.requestRebind();
	}

	@Override
	public void setIsShowBottom(Boolean isShowBottom) {
		// Stores the value without a dirty bit or rebind request, and executeBindings never reads
		// mIsShowBottom, so the views here do not change.
		this.mIsShowBottom = isShowBottom;
	}

	@Override
	public void setMAdapter(HomeXzMonthFortuneContentAdapter mAdapter) {
		this.mAdapter = mAdapter;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BindingIds.mAdapter);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Checks the ids in turn and returns false for an id this layout does not declare.
		if (BindingIds.mAdapter == variableId) {
			this.setMAdapter((HomeXzMonthFortuneContentAdapter) variable);
		} else if (BindingIds.data == variableId) {
			this.setData((HomeXzMonthFortuneBinder.MonthFortuneItem) variable);
		} else if (BindingIds.isShowBottom == variableId) {
			this.setIsShowBottom((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
