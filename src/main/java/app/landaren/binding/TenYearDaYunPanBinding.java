/*
 * Concrete binding over ChartQdyBinding. The constructor maps eight tagged views, hands the
 * RecyclerView at index 3 to the parent and keeps the rest. Each setter stores its variable, sets
 * one dirty bit and requests a rebind. executeBindings later snapshots and clears the bits, reads
 * only the values whose bits are set, and pushes text into six TextViews and an adapter plus list
 * into the RecyclerView. The 0x10 bit set by invalidateAll is part of every mask tested, so a full
 * invalidation refreshes all views.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter;
import oms.mmc.liba_bzpp.bean.TenYearDYPlugColorBaZiPan;
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDaYunPaiPan;
import oms.mmc.liba_bzpp.bean.TenYearDYPlugMingCiShiYi;
import oms.mmc.liba_bzpp.bean.TenYearDYPlugQiDaYun;
import oms.mmc.liba_bzpp.holder.ChartQdyBinder;

public class TenYearDaYunPanBinding extends ChartQdyBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Both are null, so no included layouts and no extra views located by id are mapped.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces this with
     * 0x10.
     */
    public long mDirtyFlags = -1;

    public TenYearDaYunPanBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size, covering indices 0 through 7 read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TenYearDaYunPanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which matches onFieldChange
        // always returning false. bindings[3] is the RecyclerView the parent stores as vRv.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view, and vRv, has its tag cleared once it has been located.
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.vRv.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so the views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x10 is in every mask executeBindings tests, so individual bits
            // add nothing to a full rebind.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than the four handled leave this false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.mAdapter == variableId) {
            setMAdapter((ChartQdyBinder) variable);
        } else if (BR.dyList == variableId) {
            setDyList((List) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((CharacterChartAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean((TenYearDYPlugDaYunPaiPan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(ChartQdyBinder mAdapter) {
        this.mAdapter = mAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set before the rebind is requested, so the pending pass sees this change;
        // rebinding itself is deferred.
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setDyList(List dyList) {
        this.dyList = dyList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dyList);
        super.requestRebind();
    }

    @Override
    public void setAdapter(CharacterChartAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setBean(TenYearDYPlugDaYunPaiPan bean) {
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the rest of this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanColorBaZiPanQiDaYun = null;
        String beanQiDaYunMingCiShiYiTitle = null;
        String beanQiDaYunTitle = null;
        String beanQiDaYunBaZiDaYun = null;
        TenYearDYPlugMingCiShiYi beanQiDaYunMingCiShiYi = null;
        String mAdapterGetData1Bean = null;
        String mAdapterGetData0Bean = null;
        TenYearDYPlugColorBaZiPan beanColorBaZiPan = null;
        ChartQdyBinder mAdapter = this.mAdapter;
        List dyList = this.dyList;
        CharacterChartAdapter adapter = this.adapter;
        TenYearDYPlugDaYunPaiPan bean = this.bean;
        TenYearDYPlugQiDaYun beanQiDaYun = null;

        // dirty bits: 0x1 mAdapter, 0x2 dyList, 0x4 adapter, 0x8 bean, 0x10 full rebind
        if ((dirtyFlags & 0x19L) != 0) {
            // Bean-derived strings are read only for a bean (0x8) or full (0x10) change. With only
            // 0x1 set they stay null, but the views they feed are skipped at the 0x18 check below.
            if ((dirtyFlags & 0x18L) != 0) {

                // Each step of the chain is null-guarded, so a null bean or null nested object
                // leaves the matching strings null and those TextViews get null text.
                if (bean != null) {
                    // read bean.colorBaZiPan
                    beanColorBaZiPan = bean.getColorBaZiPan();
                    // read bean.qiDaYun
                    beanQiDaYun = bean.getQiDaYun();
                }

                if (beanColorBaZiPan != null) {
                    // read beanColorBaZiPan.qiDaYun
                    beanColorBaZiPanQiDaYun = beanColorBaZiPan.getQiDaYun();
                }

                if (beanQiDaYun != null) {
                    // read beanQiDaYun.mingCiShiYi
                    beanQiDaYunMingCiShiYi = beanQiDaYun.getMingCiShiYi();
                    // read beanQiDaYun.title
                    beanQiDaYunTitle = beanQiDaYun.getTitle();
                    // read beanQiDaYun.baZiDaYun
                    beanQiDaYunBaZiDaYun = beanQiDaYun.getBaZiDaYun();
                }

                if (beanQiDaYunMingCiShiYi != null) {
                    // read beanQiDaYunMingCiShiYi.title
                    beanQiDaYunMingCiShiYiTitle = beanQiDaYunMingCiShiYi.getTitle();
                }
            }

            // Reached for 0x1, 0x8 or 0x10. getData receives the bean even when it is null, and a
            // null mAdapter leaves both strings null. For example, if only setMAdapter was called,
            // flags are 0x1: 0x19 matches and 0x18 does not, so only mboundView6 and mboundView7
            // are updated.
            if (mAdapter != null) {
                // read mAdapter.getData(1, bean)
                mAdapterGetData1Bean = mAdapter.getData(1, bean);
                // read mAdapter.getData(0, bean)
                mAdapterGetData0Bean = mAdapter.getData(0, bean);
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanQiDaYunTitle);
            TextViewBindingAdapter.setText(this.mboundView2, beanColorBaZiPanQiDaYun);
            TextViewBindingAdapter.setText(this.mboundView4, beanQiDaYunBaZiDaYun);
            TextViewBindingAdapter.setText(this.mboundView5, beanQiDaYunMingCiShiYiTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, mAdapterGetData0Bean);
            TextViewBindingAdapter.setText(this.mboundView7, mAdapterGetData1Bean);
        }
        // 0x16 covers dyList, adapter and a full rebind. setDyList alone (0x2) or setAdapter alone
        // (0x4) re-runs this call with both current values, while a bean-only change (0x8) does
        // not.
        if ((dirtyFlags & 0x16L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRv, adapter, dyList, null);
        }
    }
}
