/*
 * Binds a yearly card view to a YearPlugBean, a holder that returns text for numbered positions,
 * two visibility flags, and a RecyclerView adapter and list. Each setter records the new value,
 * sets a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * takes and clears the bits and updates only the views whose guard mask overlaps them.
 * Twenty-eight text views are filled by asking the holder for positions 1 and 10 through 36 with
 * the current bean, while titleView is read straight from the bean. isShowBuJu drives cardLayout,
 * isTypeNoPay sets buttonLayout against textView22 and the RecyclerView, and a click on
 * buttonLayout calls the holder's clickPay.
 */
package app.landaren.binding;

import android.view.View;

import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;

public class YearPlugCardBinding extends YearHomeBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so no child bindings are created for this view.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings locates all 33 views by their binding tags alone.
     */
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final android.widget.LinearLayout buttonLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
    public final android.widget.TextView textView12;
    public final android.widget.TextView textView13;
    public final android.widget.TextView textView14;
    public final android.widget.TextView textView15;
    public final android.widget.TextView textView16;
    public final android.widget.TextView textView17;
    public final android.widget.TextView textView18;
    public final android.widget.TextView titleView;
    public final android.widget.TextView textView19;
    public final android.widget.TextView textView20;
    public final android.widget.TextView textView21;
    public final android.widget.TextView textView22;
    public final android.widget.TextView textView23;
    public final android.widget.TextView textView24;
    public final android.widget.TextView textView25;
    public final android.widget.TextView textView26;
    public final android.widget.TextView textView27;
    public final android.widget.TextView textView28;
    /**
     * Created once with id 1 and attached to buttonLayout only on a full rebind (bit 0x40), since
     * the listener object never changes.
     */
    public final View.OnClickListener clickListener;

    public YearPlugCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 slots, one per view field: slots 0 to 3 hold rootLayout, titleView, buttonLayout and
        // cardLayout, slots 4 to 31 hold the 28 text views, and slot 32 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includes, viewsWithIds));
    }
    public YearPlugCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Field numbers do not follow slot order: textView1 to textView20 take slots 10 to 29,
        // textView21 and textView22 take 30 and 31, and textView23 to textView28 take 4 to 9. Each
        // setTag(null) clears the tag mapBindings read to find that slot.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[10];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[11];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[12];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[13];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[14];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[15];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[16];
        this.textView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[17];
        this.textView8.setTag(null);
        this.textView9 = (android.widget.TextView) bindings[18];
        this.textView9.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[19];
        this.textView10.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[2];
        this.buttonLayout.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[20];
        this.textView11.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[21];
        this.textView12.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[22];
        this.textView13.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[23];
        this.textView14.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[24];
        this.textView15.setTag(null);
        this.textView16 = (android.widget.TextView) bindings[25];
        this.textView16.setTag(null);
        this.textView17 = (android.widget.TextView) bindings[26];
        this.textView17.setTag(null);
        this.textView18 = (android.widget.TextView) bindings[27];
        this.textView18.setTag(null);
        this.textView19 = (android.widget.TextView) bindings[28];
        this.textView19.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[29];
        this.textView20.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.cardLayout.setTag(null);
        this.textView21 = (android.widget.TextView) bindings[30];
        this.textView21.setTag(null);
        this.textView22 = (android.widget.TextView) bindings[31];
        this.textView22.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[32];
        this.recyclerView.setTag(null);
        this.textView23 = (android.widget.TextView) bindings[4];
        this.textView23.setTag(null);
        this.textView24 = (android.widget.TextView) bindings[5];
        this.textView24.setTag(null);
        this.textView25 = (android.widget.TextView) bindings[6];
        this.textView25.setTag(null);
        this.textView26 = (android.widget.TextView) bindings[7];
        this.textView26.setTag(null);
        this.textView27 = (android.widget.TextView) bindings[8];
        this.textView27.setTag(null);
        this.textView28 = (android.widget.TextView) bindings[9];
        this.textView28.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones value left by the field initializer with 0x40, the bit that every
        // guard in executeBindings includes, so the first pass refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x40 sits in every guard mask (0x41, 0x62, 0x60,
                // 0x48, 0x40, 0x54) and already covers any per-variable bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings are included, so any nonzero bit alone means a rebind is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id; a known id given a value of another type throws
        // ClassCastException at its cast. The ids match the money card's, but here isTypeNoPay
        // owns bit 0x8 rather than 0x1, so bit numbers cannot be copied between the two.
        boolean variableSet = true;
            if (BzppViewKeys.isShowBuJu == variableId) {
                setIsShowBuJu((java.lang.Boolean) variable);
            }
            else if (BzppViewKeys.cHolder == variableId) {
                setCHolder((oms.mmc.liba_bzpp.holder.YearHomeBinder) variable);
            }
            else if (BzppViewKeys.adapter == variableId) {
                setAdapter((oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter) variable);
            }
            else if (BzppViewKeys.isTypeNoPay == variableId) {
                setIsTypeNoPay((java.lang.Boolean) variable);
            }
            else if (BzppViewKeys.list == variableId) {
                setList((java.util.List) variable);
            }
            else if (BzppViewKeys.bean == variableId) {
                setBean((oms.mmc.liba_bzpp.bean.YearPlugBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores the field, ORs its bit under the lock, notifies the property and then
     * requests a rebind, so the bit is in place before the pass runs. Bit 0x1 matches only the
     * 0x41 guard and updates cardLayout's visibility alone.
     */
    @Override
    public void setIsShowBuJu(java.lang.Boolean IsShowBuJu) {
        this.isShowBuJu = IsShowBuJu;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BzppViewKeys.isShowBuJu);
            super.requestRebind();
    }
    /**
     * Bit 0x2 matches the 0x62 guard: a new holder re-requests all 28 position strings and resets
     * the 28 text views. titleView, guarded by 0x60, is left alone.
     */
    @Override
    public void setCHolder(oms.mmc.liba_bzpp.holder.YearHomeBinder CHolder) {
        this.cHolder = CHolder;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BzppViewKeys.cHolder);
            super.requestRebind();
    }
    /**
     * Bit 0x4 matches only the 0x54 guard, which passes the adapter to the RecyclerView together
     * with the current list.
     */
    @Override
    public void setAdapter(oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter Adapter) {
        this.adapter = Adapter;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BzppViewKeys.adapter);
            super.requestRebind();
    }
    /**
     * Bit 0x8 matches only the 0x48 guard, which sets buttonLayout and gives the opposite value to
     * textView22 and the RecyclerView.
     */
    @Override
    public void setIsTypeNoPay(java.lang.Boolean IsTypeNoPay) {
        this.isTypeNoPay = IsTypeNoPay;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
            super.requestRebind();
    }
    /**
     * Bit 0x10 shares the 0x54 guard with adapter, so a new list also passes the adapter again.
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
    /**
     * Bit 0x20 sits in both 0x62 and 0x60. Example: with only 0x20 set, 0x20 & 0x62 and 0x20 &
     * 0x60 are both nonzero, so the 28 holder texts and the title refresh; 0x41, 0x48, 0x40 and
     * 0x54 all give zero.
     */
    @Override
    public void setBean(oms.mmc.liba_bzpp.bean.YearPlugBean Bean) {
        this.bean = Bean;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BzppViewKeys.bean);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the bits in one locked step means a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so a single pass uses one set of values even if a
        // setter replaces a field meanwhile.
        java.lang.Boolean isShowBuJu = this.isShowBuJu;
        oms.mmc.liba_bzpp.holder.YearHomeBinder cHolder = this.cHolder;
        oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter adapter = this.adapter;
        java.lang.Boolean isTypeNoPay = this.isTypeNoPay;
        java.util.List list = this.list;
        oms.mmc.liba_bzpp.bean.YearPlugBean bean = this.bean;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowBuJu = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotIsTypeNoPay = false;
        oms.mmc.liba_bzpp.bean.YearPlugLiuNianJiaJuBuJu beanLiuNianJiaJuBuJu = null;
        java.lang.String beanLiuNianJiaJuBuJuTitle = null;
        java.lang.String cHolderGetDataForPosition1 = null;
        java.lang.String cHolderGetDataForPosition10 = null;
        java.lang.String cHolderGetDataForPosition11 = null;
        java.lang.String cHolderGetDataForPosition12 = null;
        java.lang.String cHolderGetDataForPosition13 = null;
        java.lang.String cHolderGetDataForPosition14 = null;
        java.lang.String cHolderGetDataForPosition15 = null;
        java.lang.String cHolderGetDataForPosition16 = null;
        java.lang.String cHolderGetDataForPosition17 = null;
        java.lang.String cHolderGetDataForPosition18 = null;
        java.lang.String cHolderGetDataForPosition19 = null;
        java.lang.String cHolderGetDataForPosition20 = null;
        java.lang.String cHolderGetDataForPosition21 = null;
        java.lang.String cHolderGetDataForPosition22 = null;
        java.lang.String cHolderGetDataForPosition23 = null;
        java.lang.String cHolderGetDataForPosition24 = null;
        java.lang.String cHolderGetDataForPosition25 = null;
        java.lang.String cHolderGetDataForPosition26 = null;
        java.lang.String cHolderGetDataForPosition27 = null;
        java.lang.String cHolderGetDataForPosition28 = null;
        java.lang.String cHolderGetDataForPosition29 = null;
        java.lang.String cHolderGetDataForPosition30 = null;
        java.lang.String cHolderGetDataForPosition31 = null;
        java.lang.String cHolderGetDataForPosition32 = null;
        java.lang.String cHolderGetDataForPosition33 = null;
        java.lang.String cHolderGetDataForPosition34 = null;
        java.lang.String cHolderGetDataForPosition35 = null;
        java.lang.String cHolderGetDataForPosition36 = null;

        // safeUnbox turns a null isShowBuJu into false.
        if ((dirtyFlags & 0x41L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIsShowBuJu = androidx.databinding.ViewDataBinding.safeUnbox(isShowBuJu);
        }
        // Runs when the holder or the bean changed. The bean is passed even when null, and the
        // result for a null bean depends on the holder; with no holder every string stays null and
        // the text views below are set from null. The call order differs from the view order
        // below, so only the variable names tie each result to its view.
        if ((dirtyFlags & 0x62L) != 0) {
                if (cHolder != null) {
                    cHolderGetDataForPosition28 = cHolder.getDataForPosition(28, bean);
                    cHolderGetDataForPosition15 = cHolder.getDataForPosition(15, bean);
                    cHolderGetDataForPosition25 = cHolder.getDataForPosition(25, bean);
                    cHolderGetDataForPosition18 = cHolder.getDataForPosition(18, bean);
                    cHolderGetDataForPosition35 = cHolder.getDataForPosition(35, bean);
                    cHolderGetDataForPosition12 = cHolder.getDataForPosition(12, bean);
                    cHolderGetDataForPosition30 = cHolder.getDataForPosition(30, bean);
                    cHolderGetDataForPosition23 = cHolder.getDataForPosition(23, bean);
                    cHolderGetDataForPosition13 = cHolder.getDataForPosition(13, bean);
                    cHolderGetDataForPosition33 = cHolder.getDataForPosition(33, bean);
                    cHolderGetDataForPosition1 = cHolder.getDataForPosition(1, bean);
                    cHolderGetDataForPosition32 = cHolder.getDataForPosition(32, bean);
                    cHolderGetDataForPosition22 = cHolder.getDataForPosition(22, bean);
                    cHolderGetDataForPosition31 = cHolder.getDataForPosition(31, bean);
                    cHolderGetDataForPosition21 = cHolder.getDataForPosition(21, bean);
                    cHolderGetDataForPosition14 = cHolder.getDataForPosition(14, bean);
                    cHolderGetDataForPosition29 = cHolder.getDataForPosition(29, bean);
                    cHolderGetDataForPosition19 = cHolder.getDataForPosition(19, bean);
                    cHolderGetDataForPosition24 = cHolder.getDataForPosition(24, bean);
                    cHolderGetDataForPosition11 = cHolder.getDataForPosition(11, bean);
                    cHolderGetDataForPosition34 = cHolder.getDataForPosition(34, bean);
                    cHolderGetDataForPosition20 = cHolder.getDataForPosition(20, bean);
                    cHolderGetDataForPosition10 = cHolder.getDataForPosition(10, bean);
                    cHolderGetDataForPosition27 = cHolder.getDataForPosition(27, bean);
                    cHolderGetDataForPosition16 = cHolder.getDataForPosition(16, bean);
                    cHolderGetDataForPosition17 = cHolder.getDataForPosition(17, bean);
                    cHolderGetDataForPosition26 = cHolder.getDataForPosition(26, bean);
                    cHolderGetDataForPosition36 = cHolder.getDataForPosition(36, bean);
                }
        }
        // A null bean or a null getLiuNianJiaJuBuJu result leaves the title null.
        if ((dirtyFlags & 0x60L) != 0) {
                if (bean != null) {
                    beanLiuNianJiaJuBuJu = bean.getLiuNianJiaJuBuJu();
                }
                if (beanLiuNianJiaJuBuJu != null) {
                    beanLiuNianJiaJuBuJuTitle = beanLiuNianJiaJuBuJu.getTitle();
                }
        }
        // A null isTypeNoPay unboxes to false, so buttonLayout receives false while textView22 and
        // the RecyclerView receive true.
        if ((dirtyFlags & 0x48L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                androidxDatabindingViewDataBindingSafeUnboxNotIsTypeNoPay = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanLiuNianJiaJuBuJuTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // For slots 4 to 30 the holder position is the view's slot plus 6. For example,
            // textView1 in slot 10 shows position 16 and textView23 in slot 4 shows position 10.
            // Positions 2 to 9 are never requested.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, cHolderGetDataForPosition16);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, cHolderGetDataForPosition17);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, cHolderGetDataForPosition18);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, cHolderGetDataForPosition19);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, cHolderGetDataForPosition20);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, cHolderGetDataForPosition21);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, cHolderGetDataForPosition22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, cHolderGetDataForPosition23);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, cHolderGetDataForPosition24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, cHolderGetDataForPosition25);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, cHolderGetDataForPosition26);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, cHolderGetDataForPosition27);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, cHolderGetDataForPosition28);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, cHolderGetDataForPosition29);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, cHolderGetDataForPosition30);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, cHolderGetDataForPosition31);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, cHolderGetDataForPosition32);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, cHolderGetDataForPosition33);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, cHolderGetDataForPosition34);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, cHolderGetDataForPosition35);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, cHolderGetDataForPosition36);
            // textView22, in slot 31, is the one exception to the slot-plus-6 rule and shows
            // position 1; it is also the one text view whose visibility follows isTypeNoPay below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, cHolderGetDataForPosition1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, cHolderGetDataForPosition10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView24, cHolderGetDataForPosition11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, cHolderGetDataForPosition12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, cHolderGetDataForPosition13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView27, cHolderGetDataForPosition14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, cHolderGetDataForPosition15);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes, so it is attached only when everything is invalidated.
            CommonBindingExt.onClickWithDebouncing(this.buttonLayout, this.clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // buttonLayout always receives the opposite value of textView22 and the RecyclerView.
            CommonBindingExt.visible(this.buttonLayout, androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay);
            CommonBindingExt.visible(this.textView22, androidxDatabindingViewDataBindingSafeUnboxNotIsTypeNoPay);
            CommonBindingExt.visible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxNotIsTypeNoPay);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // cardLayout follows only isShowBuJu and does not depend on isTypeNoPay.
            CommonBindingExt.visible(this.cardLayout, androidxDatabindingViewDataBindingSafeUnboxIsShowBuJu);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Example: setList sets 0x10; 0x10 & 0x54 is nonzero, so the adapter is passed again
            // with the new list while every other block is skipped.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        oms.mmc.liba_bzpp.holder.YearHomeBinder cHolder = this.cHolder;
        if (cHolder != null) {
            cHolder.clickPay();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowBuJu
        flag 1 (0x2L): cHolder
        flag 2 (0x4L): adapter
        flag 3 (0x8L): isTypeNoPay
        flag 4 (0x10L): list
        flag 5 (0x20L): bean
        flag 6 (0x40L): all bindings (set by invalidateAll)
    flag mapping end*/
}
