/*
 * Binds a DreamSearchModel and a DreamResultAdapter to a layout whose RecyclerView shows the
 * model's list of DreamHot entries. executeBindings reads vm.getMBean(), registers that LiveData
 * under local field id 0, and passes the adapter and the list's current value to
 * RecyclerViewExtKt.setAdapter. Later changes to that LiveData come back through onFieldChange and
 * onChangeMBean, which set bit 0x1 so the next executeBindings reapplies the list. setVm,
 * setResultAdapter and invalidateAll set bits 0x2, 0x4 and 0x8, which lead to the same path.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_power.BR;

public class DreamSearchViewBindingImpl extends DreamSearchActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public long mDirtyFlags = 0xffffffffffffffffL; // 初始化的时候给个值，就会改变初始数据

    static {
        sIncludes = null;
        // The top bar, load view and multi-user view are reached only by id, in slots 2 to 4 of
        // the 5-slot array. The root and the list come from tags in slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        {
            sViewsWithIds.put(oms.mmc.liba_power.R.id.vBaseTopView, 2);
            sViewsWithIds.put(oms.mmc.liba_power.R.id.vBaseLoadView, 3);
            sViewsWithIds.put(oms.mmc.liba_power.R.id.vMultipleUserView, 4);
        }
    }


    public DreamSearchViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DreamSearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 observed local field: the mBean LiveData. Its id 0 must match both
        // updateLiveDataRegistration below and the case in onFieldChange.
        super(bindingComponent, root, 1
                // views
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[3]
                , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[2]
                , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[4]
        );
        // views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only id 0 is registered. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeMBean((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.dream.bean.DreamHot>>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeMBean(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.dream.bean.DreamHot>> mBean, int fieldId) {
        // Only a change reported with BR._all marks the list dirty. Returning true asks the base
        // class for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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

    // 如果数据变化，会执行这里
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 定义变量
        // vm
        oms.mmc.liba_power.dream.model.DreamSearchModel vm = this.mVm;
        java.util.List<oms.mmc.liba_power.dream.bean.DreamHot> mBeanValues = null;
        // resultAdapter
        oms.mmc.liba_power.dream.adapter.DreamResultAdapter resultAdapter = this.mResultAdapter;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.liba_power.dream.bean.DreamHot>> mBean = null;


        // 给变量定义值
        // 判断更新 vm
        boolean vmDirtyFlagVar = (dirtyFlags & 0xfL) != 0;
        if (vmDirtyFlagVar) { // vm 有更新的变量
            // 改变子变量
            // mBean 是 vm 的子变量
            mBean = (vm != null) ? vm.getMBean() : null;
            // Also runs when mBean is null. After setVm(null), this drops the LiveData registered
            // earlier under id 0, so its updates no longer mark this binding dirty.
            updateLiveDataRegistration(0, mBean);
            if (mBean != null) {
                // 取出子变量的值
                mBeanValues = mBean.getValue();
            }
        }


        // 更新视图
        if ((dirtyFlags & 0xfL) != 0) {
            // vm 有更新
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.mboundView1, resultAdapter, mBeanValues, null);
        }
    }
    // 强制刷新
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes the 0xf mask, so a refresh rebuilds the registration and the list.
            mDirtyFlags = (long)0x8;

        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Two variable ids are accepted; any other id returns false.
            setVm((oms.mmc.liba_power.dream.model.DreamSearchModel) variable);
        }
        else if (BR.resultAdapter == variableId) {
            setResultAdapter((oms.mmc.liba_power.dream.adapter.DreamResultAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(oms.mmc.liba_power.dream.model.DreamSearchModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x2 re-reads getMBean on the next rebind, which swaps the observed LiveData to
            // the new model's.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);

        super.requestRebind();
    }

    @Override
    public void setResultAdapter(oms.mmc.liba_power.dream.adapter.DreamResultAdapter resultAdapter) {
        this.mResultAdapter = resultAdapter;
        synchronized(this) {
            // Bit 0x4 also passes the 0xf mask, so changing only the adapter still re-reads the
            // list and hands both to setAdapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resultAdapter);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): vm.mBean
        flag 1 (0x2L): vm
        flag 2 (0x4L): resultAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
