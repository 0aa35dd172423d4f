/*
 * Binds a BirthdayTotemDec object to a layout made of a root ConstraintLayout and one image view.
 * The image URL is read from data.getTuTeng().getImgUrl() and passed to loadImage. setData and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, and reloads the image when bit 0x1 (data) or bit 0x2 (full
 * refresh) is set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_power.BR;

public class BirthdayTotemDataViewBindingImpl extends TotemDetailTitleCardBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-to-slot map, and fills its
     * 2 slots from binding tags alone.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * invalidateAll in the constructor overwrites this all-ones value with 0x2. The first
     * executeBindings therefore sees only the refresh bit, which still passes the 0x3 test.
     */
    public long mDirtyFlags = 0xffffffffffffffffL; // 初始化的时候给个值，就会改变初始数据

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public BirthdayTotemDataViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has length 2: slot 0 holds the root and slot 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BirthdayTotemDataViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after both view fields are assigned, because the rebind it requests writes to
        // mboundView1.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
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
        // data
        oms.mmc.liba_power.tool.bean.BirthdayTotemDec data = this.mData;
        java.lang.String dataTuTengImgUrl = null;
        oms.mmc.liba_power.tool.bean.BirthdayTotemTuTeng dataTuTeng = null;


        // 给变量定义值


        // 判断更新 data
        boolean dataDirtyFlagVar = (dirtyFlags & 0x3L) != 0;
        if (dataDirtyFlagVar) { // data 有更新的变量
            // 改变子变量
            // dataTuTeng 是 data 的子变量
            dataTuTeng = (data != null) ? data.getTuTeng() : null;
            // 是否为空判断
            if (dataTuTeng != null) {
                // 取出子变量的值
                dataTuTengImgUrl = dataTuTeng.getImgUrl();
            }
        }

        // 更新视图
        // data.tuTeng
        if (dataDirtyFlagVar) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.mboundView1, dataTuTengImgUrl, (android.graphics.drawable.Drawable) null, (java.lang.Float) null);
        }
    }
    // 强制刷新
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so it replaces any pending data bit. Nothing
            // is lost, because 0x2 alone passes the 0x3 mask and executeBindings reads mData
            // fresh.
            mDirtyFlags = (long)0x2;

        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves variableSet false, which tells the caller this binding has
        // no such variable.
        if (BR.data == variableId) {
            setData((oms.mmc.liba_power.tool.bean.BirthdayTotemDec) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(oms.mmc.liba_power.tool.bean.BirthdayTotemDec data) {
        this.mData = data;
        synchronized(this) {
            // The OR keeps other pending bits. The bit stays set until executeBindings clears it,
            // so repeated setData calls before a rebind still lead to one image load with the
            // latest data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);

        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
