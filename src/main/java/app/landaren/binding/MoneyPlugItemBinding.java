/*
 * Binds one money row layout to its variables and its pay taps. Each setter stores a value in a
 * parent field, sets that value's bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits and updates only the dependent views. isTypeNoPay chooses between
 * showing the two pay layouts and showing both recycler views. The bean's nested liCaiFangShi data
 * fills five text views. The holder affects no view and is only read when a pay layout is tapped,
 * with position 1 or 2 arriving through PositionClickListener.
 */
package app.landaren.binding;

import android.view.View;

import oms.mmc.liba_bzpp.BR;

public class MoneyPlugItemBinding extends MoneyInvestBinding implements app.click.PositionClickListener.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bit layout: 0x1 isTypeNoPay, 0x2 badList, 0x4 badAdapter, 0x8 goodList, 0x10 goodAdapter,
     * 0x20 cHolder, 0x40 bean, 0x80 full invalidation. The methods below touch it only under
     * synchronized(this), and the initial -1 reads as pending.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.TextView buJianYiText;
    public final android.widget.LinearLayout payLayout1;
    public final android.widget.LinearLayout payLayout2;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView shiHeText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView zongShuText;
    public final android.widget.TextView decText;

    public MoneyPlugItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the bound views into a 10-element array whose slot indices the next constructor
        // depends on.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MoneyPlugItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 6 go to the parent, which exposes the recycler views used as vRvBad and
        // vRvGood. The 0 means no observable fields are tracked, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
, (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        this.buJianYiText = (android.widget.TextView) bindings[7];
        this.buJianYiText.setTag(null);
        this.payLayout1 = (android.widget.LinearLayout) bindings[5];
        this.payLayout1.setTag(null);
        this.payLayout2 = (android.widget.LinearLayout) bindings[8];
        this.payLayout2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shiHeText = (android.widget.TextView) bindings[4];
        this.shiHeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.vRvBad.setTag(null);
        this.vRvGood.setTag(null);
        this.zongShuText = (android.widget.TextView) bindings[2];
        this.zongShuText.setTag(null);
        this.decText = (android.widget.TextView) bindings[3];
        this.decText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.click.PositionClickListener(this, 2);
        mCallback1 = new app.click.PositionClickListener(this, 1);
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
        // Routes a variable by its BR id to the typed setter. The wrong type throws
        // ClassCastException, and an unknown id returns false.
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
            // The holder type here differs from the cause row's holder, even though the BR id is
            // shared.
            setCHolder((oms.mmc.liba_bzpp.holder.MoneyInvestBinder) variable);
        }
        else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.MoneyPlugBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTypeNoPay(java.lang.Boolean IsTypeNoPay) {
        // Setters store the field, set their bit under the lock, notify observers, then schedule a
        // rebind, and the bit must be set before the rebind.
        this.mIsTypeNoPay = IsTypeNoPay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }
    @Override
    public void setBadList(java.util.List BadList) {
        this.mBadList = BadList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.badList);
        super.requestRebind();
    }
    @Override
    public void setBadAdapter(oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2 BadAdapter) {
        this.mBadAdapter = BadAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.badAdapter);
        super.requestRebind();
    }
    @Override
    public void setGoodList(java.util.List GoodList) {
        this.mGoodList = GoodList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.goodList);
        super.requestRebind();
    }
    @Override
    public void setGoodAdapter(oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2 GoodAdapter) {
        this.mGoodAdapter = GoodAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.goodAdapter);
        super.requestRebind();
    }
    @Override
    public void setCHolder(oms.mmc.liba_bzpp.holder.MoneyInvestBinder CHolder) {
        this.mCHolder = CHolder;
        synchronized(this) {
            // No mask in executeBindings includes 0x20, so a new holder triggers a pass that
            // changes no view and is only used by later taps.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }
    @Override
    public void setBean(oms.mmc.liba_bzpp.bean.MoneyPlugBean Bean) {
        this.mBean = Bean;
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
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock keeps bits set by concurrent setters for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTypeNoPay = this.mIsTypeNoPay;
        java.util.List badList = this.mBadList;
        java.util.List goodList = this.mGoodList;
        oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2 badAdapter = this.mBadAdapter;
        oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2 goodAdapter = this.mGoodAdapter;
        boolean payLayout1IsPayboolean = false;
        java.lang.String zongShuTextTitleNullZongShuTitle = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugLiCaiFangShi beanLiCaiFangShi = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugBuJianYiFangShi liCaiFangShiBuJianYiFangShi = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugBean bean = this.mBean;
        boolean payLayout1IsNopayboolean = false;
        oms.mmc.liba_bzpp.bean.MoneyPlugBuJianYiFangShi liCaiFangShiShiHeFangShi = null;
        java.lang.String zongShuTextTitle = null;
        java.lang.String decTextDecString = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugDecStr liCaiFangShiZongShu = null;
        java.lang.String buJianYiTextTitle = null;
        java.lang.String shiHeTextTitle = null;

        // 0x81 is isTypeNoPay or full invalidation. A true value shows the pay layouts and hides
        // both lists, while false or null (unboxed to false) does the reverse.
        if ((dirtyFlags & 0x81L) != 0) {
                payLayout1IsNopayboolean = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                payLayout1IsPayboolean = androidx.databinding.ViewDataBinding.safeUnbox(!payLayout1IsNopayboolean);
        }
        // 0xc0 is bean or full invalidation. Each null link in the bean and liCaiFangShi chain
        // leaves its strings null, and the text views below are then set to null.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (bean != null) {
                    beanLiCaiFangShi = bean.getLiCaiFangShi();
                }

                if (beanLiCaiFangShi != null) {
                    liCaiFangShiBuJianYiFangShi = beanLiCaiFangShi.getBuJianYiFangShi();
                    liCaiFangShiShiHeFangShi = beanLiCaiFangShi.getShiHeFangShi();
                    zongShuTextTitle = beanLiCaiFangShi.getTitle();
                    liCaiFangShiZongShu = beanLiCaiFangShi.getZongShu();
                }

                // zongShu supplies both the zongShuText title and the decText description, so a
                // null zongShu clears both.
                if (liCaiFangShiZongShu != null) {
                    zongShuTextTitleNullZongShuTitle = liCaiFangShiZongShu.getTitle();
                    decTextDecString = liCaiFangShiZongShu.getDec();
                }

                if (liCaiFangShiShiHeFangShi != null) {
                    shiHeTextTitle = liCaiFangShiShiHeFangShi.getTitle();
                }
                if (liCaiFangShiBuJianYiFangShi != null) {
                    buJianYiTextTitle = liCaiFangShiBuJianYiFangShi.getTitle();
                }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payLayout1, payLayout1IsNopayboolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payLayout2, payLayout1IsNopayboolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vRvBad, payLayout1IsPayboolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vRvGood, payLayout1IsPayboolean);
        }
        // Only full invalidation attaches the listeners, so variable changes do not rewire them.
        if ((dirtyFlags & 0x80L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.payLayout1, mCallback1);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.payLayout2, mCallback2);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buJianYiText, buJianYiTextTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiHeText, shiHeTextTitle);
            // titleText shows liCaiFangShi's own title, and zongShuText shows the nested zongShu
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, zongShuTextTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zongShuText, zongShuTextTitleNullZongShuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.decText, decTextDecString);
        }
        // 0x86 is badList, badAdapter or full invalidation, and 0x98 is the good pair, so each
        // list refreshes with its own adapter.
        if ((dirtyFlags & 0x86L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRvBad, badAdapter, badList, null);
        }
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
        oms.mmc.liba_bzpp.holder.MoneyInvestBinder cHolder = this.mCHolder;

        // Both ids call clickPay with no argument, so the holder is not told which layout was
        // tapped. A null holder or any other id does nothing.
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
