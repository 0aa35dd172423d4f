/*
 * Binds a BirthdayTotemItem to a card layout. The item's bean supplies an image URL, a title and a
 * guide text, getUnlockStr fills a text view, and isPay chooses between the pay row and the
 * description list. setItem or invalidateAll marks mDirtyFlags and requests a rebind.
 * executeBindings swaps the flags to zero under the lock, reads every value from the item in one
 * pass, and writes all six bound views whenever bit 0x1 or 0x2 is set. The three views reached
 * only by id are mapped into the superclass but never written here.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_power.BR;

public class BirthdayTotemDecViewBindingImpl extends ToolBinderBirthdayTotemDecBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView6;
    public long mDirtyFlags = 0xffffffffffffffffL; // 初始化的时候给个值，就会改变初始数据

    static {
        sIncludes = null;
        // These three views have ids but no binding expression, so mapBindings places them by id
        // into slots 7, 8 and 9 of the 10-slot array. Slots 0 to 6 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        {
            sViewsWithIds.put(oms.mmc.liba_power.R.id.vClContent, 7);
            sViewsWithIds.put(oms.mmc.liba_power.R.id.vATvWord, 8);
            sViewsWithIds.put(oms.mmc.liba_power.R.id.tool_guide_ask_view, 9);
        }
    }


    public BirthdayTotemDecViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public BirthdayTotemDecViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Changes reach the views only through
        // setItem or invalidateAll.
        super(bindingComponent, root, 0
                // views
                , (oms.mmc.centerservice.widget.ToolGuideAskView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Only the views that receive values in executeBindings get their binding tags cleared,
        // along with the root and mboundView6.
        this.vAIvContent.setTag(null);
        this.vATvIntro.setTag(null);
        this.vATvTitle.setTag(null);
        this.vLlPay.setTag(null);
        this.vRvDec.setTag(null);
        setRootTag(root);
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
        // item
        oms.mmc.liba_power.tool.adapter.ToolBirthdayTotemDecBinder.BirthdayTotemItem item = this.mItem;
        java.lang.String itemBeanTuTengImgUrl = null;
        java.lang.String itemBeanTitle = null;
        java.lang.String itemBeanGuide = null;
        oms.mmc.liba_power.tool.bean.BirthdayTotemTuTeng itemBeanTuTeng = null;
        oms.mmc.liba_power.tool.bean.BirthdayTotemDec itemBean = null;
        java.lang.String itemUnlockStr = null;
        boolean itemIsNotPay = false;
        boolean itemIsPay = false;


        // 给变量定义值
        // 判断更新 item
        boolean itemDirtyFlagVar = (dirtyFlags & 0x3L) != 0;
        // For a null item, itemIsPay stays false and all text and URL values stay null. The views
        // are still written with those values.
        if (itemDirtyFlagVar) { // item 有更新的变量
            if (item != null) {
                // 改变子变量
                // itemBean 是 item 的子变量
                itemBean = item.getBean();
                // 改变子变量
                // itemUnlockStr 是 item 的子变量
                itemUnlockStr = item.getUnlockStr();
                // 改变子变量
                // itemIsPay 是 item 的子变量
                itemIsPay = item.isPay();
            }
            // Sits outside the null check, so the pair is always complementary. For example, a
            // null item gives itemIsNotPay true, which passes true for vLlPay and false for
            // vRvDec.
            itemIsNotPay = !itemIsPay;
        }

        // itemBean.tuTeng
        if (itemDirtyFlagVar) {
            // Each step checks for null. An item whose bean is null yields null for the URL, the
            // title and the guide, instead of throwing.
            itemBeanTuTeng = (itemBean != null) ? itemBean.getTuTeng() : null;
            if (itemBeanTuTeng != null) {
                // 取出子变量的值
                itemBeanTuTengImgUrl = itemBeanTuTeng.getImgUrl();
            }

            // itemBean.title
            itemBeanTitle = itemBean != null ? itemBean.getTitle() : null;
            // itemBean.guide
            itemBeanGuide = itemBean != null ? itemBean.getGuide() : null;
        }

        // 更新视图
        if (itemDirtyFlagVar) {
            // One flag covers the whole item, so all six views are rewritten together. A change
            // made inside the item object shows only after setItem or invalidateAll runs again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemUnlockStr);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vAIvContent, itemBeanTuTengImgUrl, (java.lang.Integer)null, (java.lang.Boolean)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvIntro, itemBeanGuide);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTitle, itemBeanTitle);
            // vLlPay and vRvDec always receive opposite booleans. For example, isPay true gives
            // visible(vLlPay, false) and visible(vRvDec, true).
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vLlPay, itemIsNotPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vRvDec, itemIsPay);
        }
    }
    // 强制刷新
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment of 0x2, which alone passes the 0x3 test in executeBindings, so
            // every view is recomputed from mItem.
            mDirtyFlags = (long)0x2;

        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.ToolBirthdayTotemDecBinder.BirthdayTotemItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(oms.mmc.liba_power.tool.adapter.ToolBirthdayTotemDecBinder.BirthdayTotemItem item) {
        this.mItem = item;
        synchronized(this) {
            // Sets bit 0x1 while keeping any pending refresh bit. executeBindings clears both at
            // once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);

        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
