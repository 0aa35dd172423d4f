/*
 * Binds a day-fortune list card to three variables: a list adapter, a data item whose list feeds
 * the RecyclerView, and a flag for the bottom view. Each setter stores its value, sets one dirty
 * bit (0x1 adapter, 0x2 data, 0x4 bottom flag; 0x8 marks a full invalidate) and requests a rebind.
 * executeBindings then runs only the steps whose mask meets the pending bits. The RecyclerView
 * decoration step is reached only on a full invalidate. No observable fields are registered, so
 * onFieldChange has no cases.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.HomeTitleBinding;
import app.databinding3.BindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ToolGuideUserVipView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.FortuneHistogramView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeDayFortuneBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzDayFortuneContentAdapter;

public class HomeHoroscopeBinding extends HomeXzDayContentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_title_layout, 3);
        sViewsWithIds.put(R.id.vFortuneHistogramView, 4);
        sViewsWithIds.put(R.id.tool_guide_user_vip_view, 5);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final View bottomView;

    public HomeHoroscopeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HomeHoroscopeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is an included layout. When it is absent the title binding is null; otherwise
        // HomeTitleBinding.bind wraps the included root.
        super(bindingComponent, root, 0
                , bindings[3] != null ? HomeTitleBinding.bind((View) bindings[3]) : null
                , (ToolGuideUserVipView) bindings[5]
                , (FortuneHistogramView) bindings[4]
                , (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomView = (View) bindings[2];
        this.bottomView.setTag(null);
        this.vRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone meets both masks used in executeBindings, and it is the only bit that
            // applies the decoration.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.mAdapter == variableId) {
            setMAdapter((HomeXzDayFortuneContentAdapter) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((HomeDayFortuneBinder.HomeDayFortuneItem) variable);
        }
        else if (BindingIds.isShowBottom == variableId) {
            setIsShowBottom((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable HomeXzDayFortuneContentAdapter mAdapter) {
        this.mAdapter = mAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable HomeDayFortuneBinder.HomeDayFortuneItem data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }
    @Override
    public void setIsShowBottom(@Nullable Boolean isShowBottom) {
        this.mIsShowBottom = isShowBottom;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.isShowBottom);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so bits set during binding wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        HomeXzDayFortuneContentAdapter mAdapter = this.mAdapter;
        HomeDayFortuneBinder.HomeDayFortuneItem data = this.mData;
        Boolean isShowBottom = this.mIsShowBottom;
        List list = null;
        boolean showBottom = false;

        // 0xb is 0x1 | 0x2 | 0x8, so a new adapter, new data or a full invalidate re-reads the
        // list. For example, setIsShowBottom alone leaves 0x4, and 0x4 & 0xb is 0, so the list is
        // not touched.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (data != null) {
                        list = data.getList();
                    }
        }
        // 0xc is 0x4 | 0x8. safeUnbox turns a null flag into false, so visible receives false
        // until the flag is set to true.
        if ((dirtyFlags & 0xcL) != 0) {
                    showBottom = ViewDataBinding.safeUnbox(isShowBottom);
        }

        if ((dirtyFlags & 0xcL) != 0) {
                    CommonBindingExt.visible(this.bottomView, showBottom);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                    // Adapter and list are passed together, so a change to either one rebinds
                    // both; a null data item passes a null list.
                    RecyclerViewExtKt.setAdapter(this.vRecyclerView, mAdapter, list, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                    // Runs on each invalidateAll, including the one in the constructor, and not on
                    // ordinary variable changes.
                    RecyclerViewExtKt.setAdapterLinearDecoration(this.vRecyclerView, null, null, null, null,
                            16.0f, null, null, null, null, null, null);
        }
    }

    /**
     * Although declared last, it is still initialized to -1 before the constructor body runs, so
     * the constructor's invalidateAll overwrites it with 0x8.
     */
    public long mDirtyFlags = -1;
}
