/*
 * Binds one row layout to its variables and its pay taps. Each setter stores a value in a parent
 * field, sets that value's bit in mDirtyFlags and requests a rebind. executeBindings later reads
 * and clears those bits and updates only the views the changed values feed. isTypeNoPay switches
 * between showing the two pay layouts and showing the pay texts plus both recycler views. The bean
 * fills the three title texts, and the holder fills the pay texts and receives taps. The
 * constructor ends with invalidateAll, so the first pass binds every view and attaches the click
 * listeners.
 */
package app.landaren.binding;

import android.view.View;

import oms.mmc.liba_bzpp.BR;

public class CausePlugItemBinding extends CauseGoodBinding implements app.click.PositionClickListener.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bit layout: 0x1 isTypeNoPay, 0x2 badList, 0x4 badAdapter, 0x8 goodList, 0x10 goodAdapter,
     * 0x20 cHolder, 0x40 bean, 0x80 full invalidation. The methods below read and write it only
     * inside synchronized(this). Starting at -1 makes hasPendingBindings report true until the
     * first pass clears it.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.TextView guiRenText;
    public final android.widget.LinearLayout payLayout1;
    public final android.widget.LinearLayout payLayout2;
    public final android.widget.TextView payText1;
    public final android.widget.TextView payText2;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView xiaoRenText;

    public CausePlugItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the layout's bound views into a 10-element array, and the second constructor
        // reads slots 0 to 9 by fixed index, so both must agree with the layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CausePlugItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 4 go to the parent, which exposes the two recycler views used below as
        // vRvBad and vRvGood. The 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.guiRenText = (android.widget.TextView) bindings[2];
        this.guiRenText.setTag(null);
        this.payLayout1 = (android.widget.LinearLayout) bindings[3];
        this.payLayout1.setTag(null);
        this.payLayout2 = (android.widget.LinearLayout) bindings[7];
        this.payLayout2.setTag(null);
        this.payText1 = (android.widget.TextView) bindings[5];
        this.payText1.setTag(null);
        this.payText2 = (android.widget.TextView) bindings[9];
        this.payText2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.vRvBad.setTag(null);
        this.vRvGood.setTag(null);
        this.xiaoRenText = (android.widget.TextView) bindings[6];
        this.xiaoRenText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new app.click.PositionClickListener(this, 1);
        mCallback2 = new app.click.PositionClickListener(this, 2);
        // This must run after the listeners exist, because the 0x80 pass it schedules is what
        // attaches mCallback1 and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable by its BR id to the typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false so the caller knows it was not
        // taken.
        boolean variableSet = true;
        if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((java.lang.Boolean) variable);
        }
        else if (BR.badList == variableId) {
            setBadList((java.util.List) variable);
        }
        else if (BR.badAdapter == variableId) {
            setBadAdapter((oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2) variable);
        }
        else if (BR.goodList == variableId) {
            setGoodList((java.util.List) variable);
        }
        else if (BR.goodAdapter == variableId) {
            setGoodAdapter((oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2) variable);
        }
        else if (BR.cHolder == variableId) {
            setCHolder((oms.mmc.liba_bzpp.holder.CauseGoodBinder) variable);
        }
        else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.CausePlugBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTypeNoPay(java.lang.Boolean IsTypeNoPay) {
        // Every setter keeps the same order: store the field, set its bit under the lock, notify
        // observers, then schedule a rebind. The bit has to be set before requestRebind so the
        // scheduled pass sees it.
        this.isTypeNoPay = IsTypeNoPay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }
    @Override
    public void setBadList(java.util.List BadList) {
        this.badList = BadList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.badList);
        super.requestRebind();
    }
    @Override
    public void setBadAdapter(oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2 BadAdapter) {
        this.badAdapter = BadAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.badAdapter);
        super.requestRebind();
    }
    @Override
    public void setGoodList(java.util.List GoodList) {
        this.goodList = GoodList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.goodList);
        super.requestRebind();
    }
    @Override
    public void setGoodAdapter(oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2 GoodAdapter) {
        this.goodAdapter = GoodAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.goodAdapter);
        super.requestRebind();
    }
    @Override
    public void setCHolder(oms.mmc.liba_bzpp.holder.CauseGoodBinder CHolder) {
        this.cHolder = CHolder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }
    @Override
    public void setBean(oms.mmc.liba_bzpp.bean.CausePlugBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        // Copying and clearing the flags under one lock means a setter that runs during this pass
        // sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTypeNoPay = this.isTypeNoPay;
        java.util.List badList = this.badList;
        java.util.List goodList = this.goodList;
        oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2 badAdapter = this.badAdapter;
        java.lang.String payText1JavaLangStringIsPay = null;
        oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2 goodAdapter = this.goodAdapter;
        boolean payLayout1IsPayboolean = false;
        oms.mmc.liba_bzpp.holder.CauseGoodBinder cHolder = this.cHolder;
        java.lang.String xiaoRenTextTitle = null;
        oms.mmc.liba_bzpp.bean.CausePlugBean bean = this.bean;
        java.lang.String titleTextTitle = null;
        boolean payLayout1IsNopayboolean = false;
        java.lang.String guiRenTextTitle = null;
        java.lang.String payText2JavaLangStringIsPay = null;
        oms.mmc.liba_bzpp.bean.CausePlugShiYeGuiRen beanShiYeGuiRen = null;

        // 0x81 is isTypeNoPay or full invalidation. For example, setIsTypeNoPay(true) sets 0x1,
        // and 0x1 & 0x81 != 0, so the pay layouts show while the pay texts and lists hide. A null
        // Boolean unboxes to false and gives the opposite state.
        if ((dirtyFlags & 0x81L) != 0) {
                payLayout1IsNopayboolean = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                payLayout1IsPayboolean = androidx.databinding.ViewDataBinding.safeUnbox(!payLayout1IsNopayboolean);
        }
        // 0xc0 is bean (0x40) or full invalidation. A null anywhere in bean, shiYeGuiRen, guiRen
        // or xiaoRen leaves the dependent titles null, and the text views below are then set to
        // null.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (bean != null) {
                    beanShiYeGuiRen = bean.getShiYeGuiRen();
                }

                if (beanShiYeGuiRen != null) {
                    titleTextTitle = beanShiYeGuiRen.getTitle();
                    oms.mmc.liba_bzpp.bean.CausePlugGuiRen beanIyeGuiRenGuiRen = beanShiYeGuiRen.getGuiRen();
                    oms.mmc.liba_bzpp.bean.CausePlugGuiRen beanIyeGuiRenXiaoRen = beanShiYeGuiRen.getXiaoRen();

                    if (beanIyeGuiRenGuiRen != null) {
                        guiRenTextTitle = beanIyeGuiRenGuiRen.getTitle();
                    }
                    if (beanIyeGuiRenXiaoRen != null) {
                        xiaoRenTextTitle = beanIyeGuiRenXiaoRen.getTitle();
                    }
                }
        }

        // 0xe0 adds the holder bit 0x20, because the pay texts depend on both cHolder and bean.
        // With a null holder, both pay texts are set to null.
        if ((dirtyFlags & 0xe0L) != 0) {
                if (cHolder != null) {
                    payText1JavaLangStringIsPay = cHolder.getDataForPosition(1, bean);
                    payText2JavaLangStringIsPay = cHolder.getDataForPosition(2, bean);
                }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payLayout1, payLayout1IsNopayboolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payText1, payLayout1IsPayboolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payLayout2, payLayout1IsNopayboolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payText2, payLayout1IsPayboolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vRvBad, payLayout1IsPayboolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vRvGood, payLayout1IsPayboolean);
        }
        // Only full invalidation attaches the click listeners, so changing a variable never
        // rewires them.
        if ((dirtyFlags & 0x80L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.payLayout1, mCallback1);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.payLayout2, mCallback2);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guiRenText, guiRenTextTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xiaoRenText, xiaoRenTextTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payText1, payText1JavaLangStringIsPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payText2, payText2JavaLangStringIsPay);
        }
        // 0x86 is badList, badAdapter or full invalidation. The adapter and its list are passed
        // together, so a change to either refreshes vRvBad.
        if ((dirtyFlags & 0x86L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRvBad, badAdapter, badList, null);
        }
        // 0x98 is goodList, goodAdapter or full invalidation, which updates vRvGood the same way.
        if ((dirtyFlags & 0x98L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRvGood, goodAdapter, goodList, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean cHolderJavaLangObjectNull = false;
        // Reading the field once gives the switch a single reference even if setCHolder runs
        // during the tap.
        oms.mmc.liba_bzpp.holder.CauseGoodBinder cHolder = this.cHolder;

        // Ids 1 and 2 both call clickPay with no argument, so the holder is not told which layout
        // was tapped. A null holder makes the tap do nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                cHolderJavaLangObjectNull = (cHolder) != (null);
                if (cHolderJavaLangObjectNull) {
                    cHolder.clickPay();
                }
                break;
            }
            case 2: {
                cHolderJavaLangObjectNull = (cHolder) != (null);
                if (cHolderJavaLangObjectNull) {
                    cHolder.clickPay();
                }
                break;
            }
        }
    }
}
