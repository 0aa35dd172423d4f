/*
 * Binds a ToolBeadVM to a layout with two counter text views. The VM's liveTodayNum and
 * liveTotalNum LiveData values are each prefixed with a fixed label and a line break, and shown in
 * todayNumView and totalNumView. executeBindings gets each LiveData from the VM, registers it
 * under local field id 0 or 1, and reads its current value. Later changes return through
 * onFieldChange, which routes id 0 to bit 0x1 and id 1 to bit 0x2. setVm sets 0x4 and
 * invalidateAll sets 0x8; either refreshes both counters, while a LiveData change refreshes only
 * its own view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_power.BR;

public class ToolBeadViewBindingImpl extends ToolBeadBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL; // 初始化的时候给个值，就会改变初始数据

    static {
        sIncludes = null;
        // The top view, the bead list and the get-one layout are reached only by id, in slots 3 to
        // 5 of the 6-slot array. The two counters fill slots 1 and 2 from tags.
        sViewsWithIds = new android.util.SparseIntArray();
        {
            sViewsWithIds.put(oms.mmc.liba_power.R.id.top_view, 3);
            sViewsWithIds.put(oms.mmc.liba_power.R.id.bead_view, 4);
            sViewsWithIds.put(oms.mmc.liba_power.R.id.get_one_layout, 5);
        }
    }


    public ToolBeadViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ToolBeadViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 observed local fields, matching ids 0 and 1 used in
        // updateLiveDataRegistration and in onFieldChange.
        super(bindingComponent, root, 2
                // views
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.todayNumView.setTag(null);
        this.totalNumView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any id other than 0 or 1 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeLiveTodayNum((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1:
                return onChangeLiveTotalNum((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }


    public final boolean onChangeLiveTodayNum(androidx.lifecycle.MutableLiveData<java.lang.Long> liveTodayNum, int fieldId) {
        // Only a change reported with BR._all sets today's bit. Returning true asks the base class
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLiveTotalNum(androidx.lifecycle.MutableLiveData<java.lang.Long> liveTotalNum, int fieldId) {
        // Same pattern for the total counter, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        oms.mmc.liba_power.tool.vm.ToolBeadVM vm = this.mVm;
        java.lang.Long liveTodayNumValues = null;
        java.lang.String liveTodayNumTodayNum = null;
        java.lang.String liveTotalNumConcatGuo = null;
        java.lang.Long liveTotalNumValues = null;
        androidx.lifecycle.LiveData<java.lang.Long> liveTodayNum = null;
        androidx.lifecycle.LiveData<java.lang.Long> liveTotalNum = null;


        // 给变量定义值
        // 判断更新 vm
        boolean vmDirtyFlagVar = (dirtyFlags & 0xfL) != 0;
        if (vmDirtyFlagVar) { // vm 有更新的变量
            // 0xd combines today 0x1, vm 0x4 and refresh 0x8. A change to the total alone (0x2)
            // skips this block, leaving today's registration and text untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                // 改变子变量
                // liveTodayNum 是 vm 的子变量
                liveTodayNum = (vm != null) ? vm.getLiveTodayNum() : null;
                // With a null vm, this passes null and drops any LiveData registered earlier under
                // id 0.
                updateLiveDataRegistration(0, liveTodayNum);
                if (liveTodayNum != null) {
                    // 取出子变量的值
                    liveTodayNumValues = liveTodayNum.getValue();
                }
                // String concatenation turns a value of 12 into the label, a line break, then 12.
                // A null LiveData or null value yields the literal text null after the line break.
                liveTodayNumTodayNum = ("今天" + "\n" + liveTodayNumValues);
            }
            // 0xe combines total 0x2, vm 0x4 and refresh 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                // 改变子变量
                // liveTotalNum 是 vm 的子变量
                liveTotalNum = (vm != null) ? vm.getLiveTotalNum() : null;
                updateLiveDataRegistration(1, liveTotalNum);
                if (liveTotalNum != null) {
                    // 取出子变量的值
                    liveTotalNumValues = liveTotalNum.getValue();
                }
                // The char '\n' concatenates as a line break. For example, a value of 300 gives
                // the label, a newline, then 300.
                liveTotalNumConcatGuo = (("过往累计" + '\n') + liveTotalNumValues);
            }
        }

        // 更新视图
        if ((dirtyFlags & 0xdL) != 0) {
            // These masks repeat the compute masks above. A view is written only when its string
            // was just computed; otherwise the local stays null and would blank the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayNumView, liveTodayNumTodayNum);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNumView, liveTotalNumConcatGuo);
        }
    }
    // 强制刷新
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both 0xd and 0xe, so both LiveData are fetched, registered again, and
            // both texts rewritten.
            mDirtyFlags = (long)0x8;

        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_power.tool.vm.ToolBeadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(oms.mmc.liba_power.tool.vm.ToolBeadVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 sits in both masks, so a new VM makes executeBindings fetch and register
            // both of its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);

        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveTodayNum
        flag 1 (0x2L): vm.liveTotalNum
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
