/*
 * Binds a PredestinationItem and six flower strings to a vertical layout. The item's bean supplies
 * an image URL for imgView and a title for mboundView1. Each flower string both fills its own text
 * view and decides that view's visibility. Every variable has its own bit in mDirtyFlags, so
 * executeBindings rewrites only the views whose bits are set. Bit 0x80, set by invalidateAll,
 * forces all of them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_power.BR;

public class PredestinationViewBindingImpl extends PredestinationContentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public long mDirtyFlags = 0xffffffffffffffffL; // 初始化的时候给个值，就会改变初始数据

    static {
        sIncludes = null;
        // Both null: all nine views carry binding tags, so mapBindings fills slots 0 to 8 from
        // tags alone.
        sViewsWithIds = null;
    }


    public PredestinationViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PredestinationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed local fields. The strings and the item reach the views only
        // through their setters or invalidateAll.
        super(bindingComponent, root, 0
                // views
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        // views
        this.flower1View.setTag(null);
        this.flower2View.setTag(null);
        this.flower3View.setTag(null);
        this.flower4View.setTag(null);
        this.flower5View.setTag(null);
        this.flower6View.setTag(null);
        this.imgView.setTag(null);
        // The root and the title view are held in this class's own fields, from slots 0 and 1.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // flower3
        java.lang.String flower3 = this.mFlower3;
        // flower4
        java.lang.String flower4 = this.mFlower4;
        // flower5
        java.lang.String flower5 = this.mFlower5;
        // flower6
        java.lang.String flower6 = this.mFlower6;
        // flower1
        java.lang.String flower1 = this.mFlower1;
        // flower2
        java.lang.String flower2 = this.mFlower2;
        // bean
        oms.mmc.liba_power.tool.adapter.ToolPredestinationBinder.PredestinationItem bean = this.mBean;
        java.lang.String beanBeanImage = null;
        java.lang.String beanBeanTitle = null;
        oms.mmc.liba_power.bean.ToolPredestinationBean beanBean = null;


        // 给变量定义值


        // 判断更新 bean
        boolean beanDirtyFlagVar = (dirtyFlags & 0xc0L) != 0;
        if (beanDirtyFlagVar) { // bean 有更新的变量
            // 改变子变量
            // beanBean 是 bean 的子变量
            beanBean = (bean != null) ? bean.getBean() : null;
            // 是否为空判断
            if (beanBean != null) {
                // 取出子变量的值
                beanBeanImage = beanBean.getImage();
            }

            // beanBean.title
            beanBeanTitle = beanBean != null ? beanBean.getTitle() : null;
        }

        // 更新视图
        // flower1
        if ((dirtyFlags & 0x90L) != 0) {
            // Bits do not follow name order: flower3 to flower6 use 0x1 to 0x8, and flower1 and
            // flower2 use 0x10 and 0x20. For example, setFlower1 then setFlower4 gives 0x12, which
            // passes 0x90 and 0x82, so only flower1View and flower4View are rewritten. Visibility
            // and text both come from the same string, null included.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.flower1View, flower1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flower1View, flower1);
        }
        // flower2
        if ((dirtyFlags & 0xa0L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.flower2View, flower2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flower2View, flower2);
        }
        // flower3
        if ((dirtyFlags & 0x81L) != 0) {
            // 0x81 pairs flower3's bit 0x1 with the refresh bit 0x80.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.flower3View, flower3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flower3View, flower3);
        }
        // flower4
        if ((dirtyFlags & 0x82L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.flower4View, flower4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flower4View, flower4);
        }
        // flower5
        if ((dirtyFlags & 0x84L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.flower5View, flower5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flower5View, flower5);
        }
        // flower6
        if ((dirtyFlags & 0x88L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.flower6View, flower6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flower6View, flower6);
        }
        // bean
        if (beanDirtyFlagVar) {
            // Image and title are written together, since both hang off the single bean bit.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.imgView, beanBeanImage, (java.lang.Integer)null, (java.lang.Boolean)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanBeanTitle);
        }
    }
    // 强制刷新
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a refresh rewrites all eight views
            // from the current fields.
            mDirtyFlags = (long)0x80;

        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Seven variable ids are accepted, each routed to its own setter; any other id returns
        // false.
        if (BR.flower3 == variableId) {
            setFlower3((java.lang.String) variable);
        }
        else if (BR.flower4 == variableId) {
            setFlower4((java.lang.String) variable);
        }
        else if (BR.flower5 == variableId) {
            setFlower5((java.lang.String) variable);
        }
        else if (BR.flower6 == variableId) {
            setFlower6((java.lang.String) variable);
        }
        else if (BR.flower1 == variableId) {
            setFlower1((java.lang.String) variable);
        }
        else if (BR.flower2 == variableId) {
            setFlower2((java.lang.String) variable);
        }
        else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_power.tool.adapter.ToolPredestinationBinder.PredestinationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlower3(java.lang.String flower3) {
        this.mFlower3 = flower3;
        synchronized(this) {
            // flower3 owns the lowest bit 0x1, matched by the 0x81 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flower3);

        super.requestRebind();
    }
    @Override
    public void setFlower4(java.lang.String flower4) {
        this.mFlower4 = flower4;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flower4);

        super.requestRebind();
    }
    @Override
    public void setFlower5(java.lang.String flower5) {
        this.mFlower5 = flower5;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flower5);

        super.requestRebind();
    }
    @Override
    public void setFlower6(java.lang.String flower6) {
        this.mFlower6 = flower6;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flower6);

        super.requestRebind();
    }
    @Override
    public void setFlower1(java.lang.String flower1) {
        this.mFlower1 = flower1;
        synchronized(this) {
            // flower1 owns 0x10, not 0x1, matched by the 0x90 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.flower1);

        super.requestRebind();
    }
    @Override
    public void setFlower2(java.lang.String flower2) {
        this.mFlower2 = flower2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.flower2);

        super.requestRebind();
    }
    @Override
    public void setBean(oms.mmc.liba_power.tool.adapter.ToolPredestinationBinder.PredestinationItem bean) {
        this.mBean = bean;
        synchronized(this) {
            // Only this bit and the refresh bit touch imgView and mboundView1.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bean);

        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): flower3
        flag 1 (0x2L): flower4
        flag 2 (0x4L): flower5
        flag 3 (0x8L): flower6
        flag 4 (0x10L): flower1
        flag 5 (0x20L): flower2
        flag 6 (0x40L): bean
        flag 7 (0x80L): null
    flag mapping end*/
}
