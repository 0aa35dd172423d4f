/*
 * Binds one card view to a MoneyPlugBean and a few flags. Each setter stores a value, marks a bit
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and
 * refreshes only the views whose group of bits was set. The bean feeds five text views through a
 * chain of nullable getters, isTypeNoPay gives buttonLayout and cardLayout opposite values, and
 * adapter plus list go to the RecyclerView. A click on buttonLayout returns through
 * PositionClickListener into _internalCallbackOnClick, which forwards to the holder's clickPay,
 * and mDirtyFlags is shared by setters and executeBindings and only touched under the instance
 * lock.
 */
package app.landaren.binding;

import android.view.View;

import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;

public class MoneyPlugCardBinding extends MoneyPlugBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings fills slots only from tagged views and the id table
     * below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the vRPyramidView id to slot 9 of the 10-slot bindings array; that view is found by id
     * and handed to the superclass constructor rather than kept in a field here.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.vRPyramidView, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final android.widget.LinearLayout buttonLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView analysisView;
    public final android.widget.TextView titleView;
    /**
     * Created once in the constructor with id 1 and attached to buttonLayout only on a full rebind
     * (bit 0x20), since the listener object never changes.
     */
    public final View.OnClickListener clickListener;

    public MoneyPlugCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills a 10-slot array: slots 0 to 8 come from tagged views and slot 9 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public MoneyPlugCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (oms.mmc.centerservice.widget.RPyramidView) bindings[9]
            );
        // Each setTag(null) clears the tag that mapBindings read to find this slot, leaving the
        // view's tag empty after binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[2];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[3];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[4];
        this.textView3.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[5];
        this.buttonLayout.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.cardLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.analysisView = (android.widget.TextView) bindings[8];
        this.analysisView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Runs after the field initializer set mDirtyFlags to all ones and replaces that with
        // 0x20, so the first executeBindings refreshes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 is part of every guard in executeBindings
                // (0x21, 0x28, 0x20, 0x34), so any pending per-variable bits are already covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included child bindings exist, so only this object's own bits decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored; a value of the wrong type for a known id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
            if (BzppViewKeys.isTypeNoPay == variableId) {
                setIsTypeNoPay((java.lang.Boolean) variable);
            }
            else if (BzppViewKeys.cHolder == variableId) {
                setCHolder((oms.mmc.liba_bzpp.holder.MoneyGeJuBinder) variable);
            }
            else if (BzppViewKeys.adapter == variableId) {
                setAdapter((oms.mmc.liba_bzpp.adapter.SelectableTitleAdapter) variable);
            }
            else if (BzppViewKeys.bean == variableId) {
                setBean((oms.mmc.liba_bzpp.bean.MoneyPlugBean) variable);
            }
            else if (BzppViewKeys.list == variableId) {
                setList((java.util.List) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores the field, ORs its bit under the lock, notifies the property and only
     * then requests a rebind, so the scheduled pass sees the bit. Bit 0x1 matches only the 0x21
     * guard, refreshing just the two visibility calls.
     */
    @Override
    public void setIsTypeNoPay(java.lang.Boolean IsTypeNoPay) {
        this.isTypeNoPay = IsTypeNoPay;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
            super.requestRebind();
    }
    /**
     * No guard in executeBindings tests bit 0x2; the holder is read only when the button is
     * clicked, so changing it redraws nothing.
     */
    @Override
    public void setCHolder(oms.mmc.liba_bzpp.holder.MoneyGeJuBinder CHolder) {
        this.cHolder = CHolder;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BzppViewKeys.cHolder);
            super.requestRebind();
    }
    /**
     * Bit 0x4 matches only the 0x34 guard, which passes the adapter to the RecyclerView together
     * with the current list.
     */
    @Override
    public void setAdapter(oms.mmc.liba_bzpp.adapter.SelectableTitleAdapter Adapter) {
        this.adapter = Adapter;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BzppViewKeys.adapter);
            super.requestRebind();
    }
    /**
     * Bit 0x8 matches only the 0x28 guard, so a new bean refreshes the five text views and nothing
     * else.
     */
    @Override
    public void setBean(oms.mmc.liba_bzpp.bean.MoneyPlugBean Bean) {
        this.bean = Bean;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BzppViewKeys.bean);
            super.requestRebind();
    }
    /**
     * Bit 0x10 shares the 0x34 guard with adapter, so changing the list also passes the adapter
     * again.
     */
    @Override
    public void setList(java.util.List List) {
        this.list = List;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BzppViewKeys.list);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs while views
        // are updated marks a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotIsTypeNoPay = false;
        // Fields are read once into locals so a single pass works with one set of values even if a
        // setter replaces a field meanwhile.
        java.lang.Boolean isTypeNoPay = this.isTypeNoPay;
        oms.mmc.liba_bzpp.bean.MoneyPlugCaiFuGeJu beanCaiFuGeJu = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugGeJu beanCaiFuGeJuGeJu = null;
        java.lang.String beanCaiFuGeJuZongShuDec = null;
        java.lang.String beanCaiFuGeJuZongShuTitle = null;
        oms.mmc.liba_bzpp.adapter.SelectableTitleAdapter adapter = this.adapter;
        oms.mmc.liba_bzpp.bean.MoneyPlugBean bean = this.bean;
        java.util.List list = this.list;
        oms.mmc.liba_bzpp.bean.MoneyPlugDecStr beanCaiFuGeJuZongShu = null;
        java.lang.String beanCaiFuGeJuGeJuTitle = null;
        java.lang.String beanCaiFuGeJuGeJuAnalysis = null;

        // safeUnbox turns a null Boolean into false, so with isTypeNoPay unset buttonLayout
        // receives false and cardLayout receives true.
        if ((dirtyFlags & 0x21L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                androidxDatabindingViewDataBindingSafeUnboxNotIsTypeNoPay = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Any of bean, getCaiFuGeJu, getZongShu or getGeJu may be null; a null at any step
                // leaves every string below it null, and those nulls are then passed to setText.
                if (bean != null) {
                    beanCaiFuGeJu = bean.getCaiFuGeJu();
                }

                if (beanCaiFuGeJu != null) {
                    beanCaiFuGeJuZongShu = beanCaiFuGeJu.getZongShu();
                    beanCaiFuGeJuGeJu = beanCaiFuGeJu.getGeJu();
                }

                if (beanCaiFuGeJuZongShu != null) {
                    beanCaiFuGeJuZongShuTitle = beanCaiFuGeJuZongShu.getTitle();
                    beanCaiFuGeJuZongShuDec = beanCaiFuGeJuZongShu.getDec();
                }

                if (beanCaiFuGeJuGeJu != null) {
                    beanCaiFuGeJuGeJuTitle = beanCaiFuGeJuGeJu.getTitle();
                    beanCaiFuGeJuGeJuAnalysis = beanCaiFuGeJuGeJu.getAnalysis();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // titleView and textView3 both receive the same GeJu title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanCaiFuGeJuGeJuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, beanCaiFuGeJuZongShuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, beanCaiFuGeJuZongShuDec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, beanCaiFuGeJuGeJuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.analysisView, beanCaiFuGeJuGeJuAnalysis);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.buttonLayout, this.clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The two layouts always receive opposite values from the same flag.
            CommonBindingExt.visible(this.buttonLayout, androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay);
            CommonBindingExt.visible(this.cardLayout, androidxDatabindingViewDataBindingSafeUnboxNotIsTypeNoPay);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: setAdapter sets 0x4; 0x4 & 0x34 is nonzero so this runs, while 0x4 & 0x28
            // and 0x4 & 0x21 are zero and those blocks are skipped.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        oms.mmc.liba_bzpp.holder.MoneyGeJuBinder cHolder = this.cHolder;
        if (cHolder != null) {
            cHolder.clickPay();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTypeNoPay
        flag 1 (0x2L): cHolder
        flag 2 (0x4L): adapter
        flag 3 (0x8L): bean
        flag 4 (0x10L): list
        flag 5 (0x20L): all bindings (set by invalidateAll)
    flag mapping end*/
}
