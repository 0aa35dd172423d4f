/*
 * Connects a layout of text, image and list views to thirteen bindable variables and refreshes
 * only the blocks whose inputs changed. Each setter stores its value in a superclass field, sets
 * one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings then takes
 * and clears those bits and runs only the blocks whose mask meets them. Most texts come from
 * CauseNextDayBinder.getDataForPosition applied to the bean, three titles come from walking the
 * bean's nested objects, and five lists go with their adapters to RecyclerViewExtKt.setAdapter.
 * isTypeNoPay picks between the layoutClickable group and the shi-shen group, and a click on
 * layoutClickable ends in clickPay on the current holder.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.holder.CauseNextDayBinder;

/**
 * Implements ItemClickCallback so this binding can be handed to PositionClickListener as the
 * target of its clicks.
 */
public class BaZiDetailBinding extends CauseNextDayBinderBinding implements app.click.PositionClickListener.ItemClickCallback {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them and resolves only
     * views inside this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Places four views that have no binding expressions at fixed slots 35 to 38 of the bindings
     * array. The constructor passes those four views to the superclass rather than keeping them
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFlBzOne1, 35);
        sViewsWithIds.put(R.id.vTvBzTwo1, 36);
        sViewsWithIds.put(R.id.vTvBzThree1, 37);
        sViewsWithIds.put(R.id.vRHistogramView, 38);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * Receives houTian.getTitle() from the bean. It is rewritten only when the bean bit or the
     * invalidate-all bit is set.
     */
    public final android.widget.TextView titleView;
    /**
     * tvParse1 to tvParse12 each receive a value and key pair from the holder through
     * setParseText. tvText1 to tvText8 each receive one holder string, passed to both
     * visibleForTextEmpty and setText.
     */
    public final android.widget.TextView tvParse1;
    public final android.widget.TextView tvText1;
    public final android.widget.TextView tvParse2;
    public final android.widget.TextView tvText2;
    public final android.widget.TextView tvParse3;
    public final android.widget.TextView tvText3;
    public final android.widget.TextView tvParse4;
    public final android.widget.TextView tvText4;
    public final android.widget.TextView tvParse5;
    public final android.widget.TextView tvText5;
    public final android.widget.TextView tvParse6;
    public final android.widget.TextView tvParse7;
    public final android.widget.TextView tvText6;
    public final android.widget.TextView tvParse8;
    public final android.widget.TextView tvText7;
    public final android.widget.TextView tvParse9;
    public final android.widget.TextView tvText8;
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    public final androidx.recyclerview.widget.RecyclerView recyclerView3;
    /**
     * imageView1 to imageView4 only receive a holder string through visibleForTextEmpty; no image
     * is set on them in this class.
     */
    public final android.widget.ImageView imageView1;
    /**
     * Gets the true value of isTypeNoPay through CommonBindingExt.visible and carries the
     * debounced clickListener.
     */
    public final android.widget.LinearLayout layoutClickable;
    /**
     * Lists shiShenList through shiShenAdapter and gets the negated isTypeNoPay through
     * CommonBindingExt.visible.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView4;
    /**
     * Holds bzBaZi.getGuide() from the bean and takes the same visibility value as recyclerView4.
     */
    public final android.widget.TextView tvGuide;
    /**
     * Holds the title of the bean's zhiYe list and takes the same visibility value as
     * recyclerView4.
     */
    public final android.widget.TextView tvTitle1;
    /**
     * Holds a holder string through setText only, unlike tvText1 to tvText8, and takes the same
     * visibility value as recyclerView4.
     */
    public final android.widget.TextView tvText9;
    public final android.widget.TextView tvParse10;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView tvParse11;
    public final android.widget.ImageView imageView3;
    public final android.widget.TextView tvParse12;
    public final android.widget.ImageView imageView4;
    /**
     * A single listener instance for the whole binding, built once in the constructor.
     */
    public final android.view.View.OnClickListener clickListener;

    /**
     * Builds a 39-slot array from the inflated root. Slots 0 to 34 come from the views mapBindings
     * locates, and slots 35 to 38 come from sViewsWithIds.
     */
    public BaZiDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the layout puts the matching view type at that slot; otherwise a
     * ClassCastException is thrown during construction.
     */
    public BaZiDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 35 to 38 and the RecyclerView at slot 26 are passed to the superclass, which keeps
        // them in its own fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[35]
            , (oms.mmc.centerservice.widget.RHistogramView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            );
        // Each view is stored in a final field and then has its tag cleared. This removes the
        // marker that the layout left for mapBindings.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.tvParse1 = (android.widget.TextView) bindings[10];
        this.tvParse1.setTag(null);
        this.tvText1 = (android.widget.TextView) bindings[11];
        this.tvText1.setTag(null);
        this.tvParse2 = (android.widget.TextView) bindings[12];
        this.tvParse2.setTag(null);
        this.tvText2 = (android.widget.TextView) bindings[13];
        this.tvText2.setTag(null);
        this.tvParse3 = (android.widget.TextView) bindings[14];
        this.tvParse3.setTag(null);
        this.tvText3 = (android.widget.TextView) bindings[15];
        this.tvText3.setTag(null);
        this.tvParse4 = (android.widget.TextView) bindings[16];
        this.tvParse4.setTag(null);
        this.tvText4 = (android.widget.TextView) bindings[17];
        this.tvText4.setTag(null);
        this.tvParse5 = (android.widget.TextView) bindings[18];
        this.tvParse5.setTag(null);
        this.tvText5 = (android.widget.TextView) bindings[19];
        this.tvText5.setTag(null);
        this.tvParse6 = (android.widget.TextView) bindings[2];
        this.tvParse6.setTag(null);
        this.tvParse7 = (android.widget.TextView) bindings[20];
        this.tvParse7.setTag(null);
        this.tvText6 = (android.widget.TextView) bindings[21];
        this.tvText6.setTag(null);
        this.tvParse8 = (android.widget.TextView) bindings[22];
        this.tvParse8.setTag(null);
        this.tvText7 = (android.widget.TextView) bindings[23];
        this.tvText7.setTag(null);
        this.tvParse9 = (android.widget.TextView) bindings[24];
        this.tvParse9.setTag(null);
        this.tvText8 = (android.widget.TextView) bindings[25];
        this.tvText8.setTag(null);
        this.recyclerView1 = (androidx.recyclerview.widget.RecyclerView) bindings[27];
        this.recyclerView1.setTag(null);
        this.recyclerView2 = (androidx.recyclerview.widget.RecyclerView) bindings[28];
        this.recyclerView2.setTag(null);
        this.recyclerView3 = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        this.recyclerView3.setTag(null);
        this.imageView1 = (android.widget.ImageView) bindings[3];
        this.imageView1.setTag(null);
        this.layoutClickable = (android.widget.LinearLayout) bindings[30];
        this.layoutClickable.setTag(null);
        this.recyclerView4 = (androidx.recyclerview.widget.RecyclerView) bindings[31];
        this.recyclerView4.setTag(null);
        this.tvGuide = (android.widget.TextView) bindings[32];
        this.tvGuide.setTag(null);
        this.tvTitle1 = (android.widget.TextView) bindings[33];
        this.tvTitle1.setTag(null);
        this.tvText9 = (android.widget.TextView) bindings[34];
        this.tvText9.setTag(null);
        this.tvParse10 = (android.widget.TextView) bindings[4];
        this.tvParse10.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[5];
        this.imageView2.setTag(null);
        this.tvParse11 = (android.widget.TextView) bindings[6];
        this.tvParse11.setTag(null);
        this.imageView3 = (android.widget.ImageView) bindings[7];
        this.imageView3.setTag(null);
        this.tvParse12 = (android.widget.TextView) bindings[8];
        this.tvParse12.setTag(null);
        this.imageView4 = (android.widget.ImageView) bindings[9];
        this.imageView4.setTag(null);
        // vRvFour1 is a superclass field; its tag is cleared the same way as the views above.
        this.vRvFour1.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        clickListener = new app.click.PositionClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. 0x2000 is part of every mask in
                // executeBindings, so this one bit makes every block run. For example, 0x2000 &
                // 0x2102 is not zero.
                mDirtyFlags = 0x2000L;
        }
        // Called outside the lock, so the lock is held only while the flags change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including invalidate-all; there are no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BzppViewKeys id to its typed setter. A wrong object type throws ClassCastException
     * at the cast. An unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BzppViewKeys.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        }
        else if (BzppViewKeys.textList2 == variableId) {
            setTextList2((List) variable);
        }
        else if (BzppViewKeys.cHolder == variableId) {
            setCHolder((CauseNextDayBinder) variable);
        }
        else if (BzppViewKeys.textList3 == variableId) {
            setTextList3((List) variable);
        }
        else if (BzppViewKeys.shiShenList == variableId) {
            setShiShenList((List) variable);
        }
        else if (BzppViewKeys.isTypeNoPay == variableId) {
            // A null Boolean is stored as is; executeBindings later unboxes it to false.
            setIsTypeNoPay((Boolean) variable);
        }
        else if (BzppViewKeys.textAdapter3 == variableId) {
            setTextAdapter3((TextAdapter) variable);
        }
        else if (BzppViewKeys.textList4 == variableId) {
            setTextList4((List) variable);
        }
        else if (BzppViewKeys.textAdapter2 == variableId) {
            setTextAdapter2((TextAdapter) variable);
        }
        else if (BzppViewKeys.textAdapter4 == variableId) {
            setTextAdapter4((TextAdapter) variable);
        }
        else if (BzppViewKeys.shiShenAdapter == variableId) {
            setShiShenAdapter((ShiShenAdapter) variable);
        }
        else if (BzppViewKeys.bean == variableId) {
            setBean((CausePlugBean) variable);
        }
        else if (BzppViewKeys.textList1 == variableId) {
            setTextList1((List) variable);
        }
        else {
            variableSet = false;
        }
            // This is true only when one of the thirteen known ids matched.
            return variableSet;
    }

    @Override
    public void setTextAdapter1(TextAdapter TextAdapter1) {
        // Every setter works the same way: store the value, set its own bit under the lock, notify
        // that property id, then request a rebind. Views change only when executeBindings runs,
        // and setting an equal value still sets the bit.
        this.mTextAdapter1 = TextAdapter1;
        synchronized(this) {
            // Bit 0x1 is in mask 0x3001, so a new adapter rebinds vRvFour1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter1);
        super.requestRebind();
    }

    @Override
    public void setTextList2(List TextList2) {
        this.mTextList2 = TextList2;
        synchronized(this) {
            // Bit 0x2 is in mask 0x2102, so this list rebinds recyclerView1 together with
            // textAdapter2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.textList2);
        super.requestRebind();
    }

    @Override
    public void setCHolder(CauseNextDayBinder CHolder) {
        this.mCHolder = CHolder;
        synchronized(this) {
            // Bit 0x4 is in mask 0x2804, so a new holder recomputes every holder-derived string.
            // It does not reread the three bean titles, which need bit 0x800.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }

    @Override
    public void setTextList3(List TextList3) {
        this.mTextList3 = TextList3;
        synchronized(this) {
            // Bit 0x8 is in mask 0x2048, which rebinds recyclerView2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.textList3);
        super.requestRebind();
    }

    @Override
    public void setShiShenList(List ShiShenList) {
        this.mShiShenList = ShiShenList;
        synchronized(this) {
            // Bit 0x10 is in mask 0x2410, which rebinds recyclerView4.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.shiShenList);
        super.requestRebind();
    }

    @Override
    public void setIsTypeNoPay(Boolean IsTypeNoPay) {
        this.mIsTypeNoPay = IsTypeNoPay;
        synchronized(this) {
            // Bit 0x20 is in mask 0x2020, which reruns only the visibility block.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter3(TextAdapter TextAdapter3) {
        this.mTextAdapter3 = TextAdapter3;
        synchronized(this) {
            // Bit 0x40 is in mask 0x2048, paired with textList3 on recyclerView2.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter3);
        super.requestRebind();
    }

    @Override
    public void setTextList4(List TextList4) {
        this.mTextList4 = TextList4;
        synchronized(this) {
            // Bit 0x80 is in mask 0x2280, which rebinds recyclerView3.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.textList4);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter2(TextAdapter TextAdapter2) {
        this.mTextAdapter2 = TextAdapter2;
        synchronized(this) {
            // Bit 0x100 is in mask 0x2102, so this adapter feeds recyclerView1, not recyclerView2.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter2);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter4(TextAdapter TextAdapter4) {
        this.mTextAdapter4 = TextAdapter4;
        synchronized(this) {
            // Bit 0x200 is in mask 0x2280, paired with textList4 on recyclerView3.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter4);
        super.requestRebind();
    }

    @Override
    public void setShiShenAdapter(ShiShenAdapter ShiShenAdapter) {
        this.mShiShenAdapter = ShiShenAdapter;
        synchronized(this) {
            // Bit 0x400 is in mask 0x2410, paired with shiShenList on recyclerView4.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BzppViewKeys.shiShenAdapter);
        super.requestRebind();
    }

    @Override
    public void setBean(CausePlugBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x800 is in both 0x2804 and 0x2800. A new bean therefore refreshes the holder
            // strings, which take the bean as an argument, and also the three titles.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }

    @Override
    public void setTextList1(List TextList1) {
        this.mTextList1 = TextList1;
        synchronized(this) {
            // Bit 0x1000 is in mask 0x3001, paired with textAdapter1 on vRvFour1.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BzppViewKeys.textList1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered, so no field change
        // ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step, then works only from that snapshot. A
        // setter that runs during the pass sets a fresh bit and requests another pass, so its
        // change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every block in the pass sees one value even if
        // a setter replaces the field meanwhile.
        java.util.List textList2 = mTextList2;
        // Derived values start as null or false. When their source is null or their block is
        // skipped, null is what later view calls receive.
        java.lang.String tvParse2Value = null;
        java.lang.String tvText1Value = null;
        oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter1 = mTextAdapter1;
        oms.mmc.liba_bzpp.adapter.ShiShenAdapter shiShenAdapter = mShiShenAdapter;
        oms.mmc.liba_bzpp.bean.CausePlugBean bean = mBean;
        java.lang.String bzHouTianGuide = null;
        java.lang.String tvParse2Key = null;
        java.lang.String tvParse11Key = null;
        java.util.List textList3 = mTextList3;
        oms.mmc.liba_bzpp.bean.CausePlugHouTian houTian = null;
        java.lang.String tvParse9Key = null;
        java.lang.String tvParse6Value = null;
        java.lang.String tvText7Value = null;
        java.util.List shiShenList = mShiShenList;
        java.lang.String bzHouTianTitle = null;
        java.lang.String tvParse4Key = null;
        java.lang.String tvText4Value = null;
        java.lang.String tvText8Value = null;
        java.util.List textList4 = mTextList4;
        java.lang.String tvParse10Key = null;
        oms.mmc.liba_bzpp.holder.CauseNextDayBinder cHolder = mCHolder;
        oms.mmc.liba_bzpp.bean.CausePlugBaZi baZi = null;
        java.lang.String tvParse11Value = null;
        java.util.List textList1 = mTextList1;
        boolean isTypeNoPayGetValue = false;
        oms.mmc.liba_bzpp.bean.CausePlugDecList bzZhiYe = null;
        oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter2 = mTextAdapter2;
        java.lang.Boolean isTypeNoPay = mIsTypeNoPay;
        java.lang.String tvParse3Value = null;
        java.lang.String tvText5Value = null;
        boolean notTypeNoPay = false;
        java.lang.String tvParse8Key = null;
        java.lang.String tvParse6Key = null;
        java.lang.String tvText3Value = null;
        java.lang.String bzZhiYeTitle = null;
        java.lang.String tvParse1Value = null;
        java.lang.String imageView1NullableLocalizedString = null;
        java.lang.String tvText6Value = null;
        java.lang.String tvParse7Value = null;
        java.lang.String tvText9Value = null;
        java.lang.String imageView2NullableLocalizedString = null;
        oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter4 = mTextAdapter4;
        java.lang.String tvParse1Key = null;
        java.lang.String tvParse4Value = null;
        oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter3 = mTextAdapter3;
        oms.mmc.liba_bzpp.bean.CausePlugBaZiX bzBaZi = null;
        java.lang.String tvParse5Key = null;
        java.lang.String tvParse3Key = null;
        java.lang.String tvParse5Value = null;
        java.lang.String imageView3NullableLocalizedString = null;
        java.lang.String tvParse7Key = null;
        java.lang.String tvParse9Value = null;
        java.lang.String tvParse10Value = null;
        java.lang.String tvText2Value = null;
        java.lang.String imageView4NullableLocalizedString = null;
        java.lang.String tvParse12Key = null;
        java.lang.String tvParse12Value = null;
        java.lang.String tvParse8Value = null;
        // Mask 0x2804 combines cHolder (0x4), bean (0x800) and invalidate-all (0x2000). For
        // example, setBean alone leaves 0x800, and 0x800 & 0x2804 = 0x800, so this block runs.
        if ((dirtyFlags & 0x2804L) != 0) {
            // With a null holder every string here stays null, and the view block with the same
            // mask still passes those nulls to the views.
            if (cHolder != null) {
                // Each string comes from getDataForPosition with a fixed position and the current
                // bean, which may be null. The value and key of one tvParse view come from two
                // separate positions.
                tvText3Value = cHolder.getDataForPosition(28, bean);
                tvText7Value = cHolder.getDataForPosition(48, bean);
                tvParse11Key = cHolder.getDataForPosition(15, bean);
                tvText2Value = cHolder.getDataForPosition(25, bean);
                tvParse12Key = cHolder.getDataForPosition(18, bean);
                tvText6Value = cHolder.getDataForPosition(45, bean);
                tvParse10Key = cHolder.getDataForPosition(12, bean);
                tvParse6Value = cHolder.getDataForPosition(8, bean);
                tvText1Value = cHolder.getDataForPosition(22, bean);
                tvText5Value = cHolder.getDataForPosition(42, bean);
                tvParse11Value = cHolder.getDataForPosition(14, bean);
                tvParse4Value = cHolder.getDataForPosition(29, bean);
                tvParse8Key = cHolder.getDataForPosition(47, bean);
                imageView4NullableLocalizedString = cHolder.getDataForPosition(19, bean);
                tvParse2Key = cHolder.getDataForPosition(24, bean);
                tvParse7Key = cHolder.getDataForPosition(44, bean);
                tvParse3Key = cHolder.getDataForPosition(27, bean);
                imageView3NullableLocalizedString = cHolder.getDataForPosition(16, bean);
                tvParse12Value = cHolder.getDataForPosition(17, bean);
                tvParse3Value = cHolder.getDataForPosition(26, bean);
                tvParse8Value = cHolder.getDataForPosition(46, bean);
                tvParse9Key = cHolder.getDataForPosition(50, bean);
                tvParse4Key = cHolder.getDataForPosition(30, bean);
                tvParse5Value = cHolder.getDataForPosition(40, bean);
                tvParse2Value = cHolder.getDataForPosition(23, bean);
                imageView2NullableLocalizedString = cHolder.getDataForPosition(13, bean);
                tvText9Value = cHolder.getDataForPosition(1, bean);
                tvParse7Value = cHolder.getDataForPosition(43, bean);
                tvParse9Value = cHolder.getDataForPosition(49, bean);
                tvText8Value = cHolder.getDataForPosition(51, bean);
                tvText4Value = cHolder.getDataForPosition(31, bean);
                tvParse6Key = cHolder.getDataForPosition(9, bean);
                tvParse1Key = cHolder.getDataForPosition(21, bean);
                tvParse5Key = cHolder.getDataForPosition(41, bean);
                tvParse10Value = cHolder.getDataForPosition(11, bean);
                tvParse1Value = cHolder.getDataForPosition(20, bean);
                imageView1NullableLocalizedString = cHolder.getDataForPosition(10, bean);
            }
            // the bean texts are only read when the bean itself changed
            if ((dirtyFlags & 0x2800L) != 0) {
                // Walks bean, then baZi, then houTian, then bzBaZi and bzZhiYe. Each step runs
                // only when the previous one gave a non-null object, so any null link leaves the
                // later titles null instead of throwing.
                if(bean != null) {
                    // read bean.getBaZi()
                    baZi = bean.getBaZi();
                }
                if(baZi != null) {
                    // read CausePlugBaZi.getHouTian()
                    houTian = baZi.getHouTian();
                }
                // One houTian supplies three things: its own title, plus the two objects that hold
                // the guide and the zhiYe title.
                if(houTian != null) {
                    // read CausePlugHouTian.getTitle()
                    bzHouTianTitle = houTian.getTitle();
                    // read CausePlugHouTian.getBaZi()
                    bzBaZi = houTian.getBaZi();
                    // read CausePlugHouTian.getZhiYe()
                    bzZhiYe = houTian.getZhiYe();
                }
                if(bzBaZi != null) {
                    // read CausePlugBaZiX.getGuide()
                    bzHouTianGuide = bzBaZi.getGuide();
                }
                if(bzZhiYe != null) {
                    // read CausePlugDecList.getTitle()
                    bzZhiYeTitle = bzZhiYe.getTitle();
                }
            }
        }
        // Mask 0x2020 combines isTypeNoPay (0x20) and invalidate-all.
        if ((dirtyFlags & 0x2020L) != 0) {
            // safeUnbox turns a null Boolean into false. So for null, isTypeNoPayGetValue is false
            // and notTypeNoPay is true, exactly as for false.
            isTypeNoPayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
            notTypeNoPay = androidx.databinding.ViewDataBinding.safeUnbox(!isTypeNoPayGetValue);
        }
        // Uses the same mask as the bean walk, so these texts always come from values read in this
        // pass. When only the holder changed, the block is skipped and the views keep their
        // previous text.
        if ((dirtyFlags & 0x2800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bzHouTianTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuide, bzHouTianGuide);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle1, bzZhiYeTitle);
        }
        if ( (dirtyFlags & 0x2804L) != 0) {
            // Applies every holder string in one block. tvParse6 gets only a pair, tvText9 gets
            // only setText, and each image view gets only visibleForTextEmpty.
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse1, tvParse1Value, tvParse1Key);
            // For each tvText view, visibleForTextEmpty receives the same string just before
            // setText does.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvText1, tvText1Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText1, tvText1Value);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse2, tvParse2Value, tvParse2Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvText2, tvText2Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText2, tvText2Value);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse3, tvParse3Value, tvParse3Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvText3, tvText3Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText3, tvText3Value);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse4, tvParse4Value, tvParse4Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvText4, tvText4Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText4, tvText4Value);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse5, tvParse5Value, tvParse5Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvText5, tvText5Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText5, tvText5Value);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse6, tvParse6Value, tvParse6Key);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse7, tvParse7Value, tvParse7Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvText6, tvText6Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText6, tvText6Value);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse8, tvParse8Value, tvParse8Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvText7, tvText7Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText7, tvText7Value);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse9, tvParse9Value, tvParse9Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvText8, tvText8Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText8, tvText8Value);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.imageView1, imageView1NullableLocalizedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText9, tvText9Value);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse10, tvParse10Value, tvParse10Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.imageView2, imageView2NullableLocalizedString);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse11, tvParse11Value, tvParse11Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.imageView3, imageView3NullableLocalizedString);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvParse12, tvParse12Value, tvParse12Key);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.imageView4, imageView4NullableLocalizedString);
        }
        // Mask 0x2102 combines textList2, textAdapter2 and invalidate-all, so recyclerView1 shows
        // the second adapter and list pair. The fourth argument is null in every setAdapter call
        // here.
        if ((dirtyFlags & 0x2102L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView1, textAdapter2, textList2, null);
        }
        // Mask 0x2048 combines textList3 (0x8) and textAdapter3 (0x40).
        if ((dirtyFlags & 0x2048L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView2, textAdapter3, textList3, null);
        }
        // Mask 0x2280 combines textList4 (0x80) and textAdapter4 (0x200).
        if ((dirtyFlags & 0x2280L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView3, textAdapter4, textList4, null);
        }
        // No setter sets bit 0x2000, so the debounced listener is attached only on a pass
        // following invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.layoutClickable, clickListener);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // The two values are always opposites. True goes to layoutClickable and false to
            // recyclerView4, tvGuide, tvTitle1 and tvText9; a false or null isTypeNoPay swaps
            // them.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.layoutClickable, isTypeNoPayGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.recyclerView4, notTypeNoPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvGuide, notTypeNoPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvTitle1, notTypeNoPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvText9, notTypeNoPay);
        }
        // Mask 0x2410 combines shiShenList (0x10) and shiShenAdapter (0x400).
        if ((dirtyFlags & 0x2410L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView4, shiShenAdapter, shiShenList, null);
        }
        // Mask 0x3001 combines textList1 (0x1000) and textAdapter1 (0x1); this pair goes to the
        // superclass's vRvFour1.
        if ((dirtyFlags & 0x3001L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }

    /**
     * Both the source id and the clicked view are unused; the only possible effect is clickPay on
     * the current holder.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        oms.mmc.liba_bzpp.holder.CauseNextDayBinder cHolder = mCHolder;
        // cHolder != null
        boolean cHolderJavaLangObjectNull = false;

        // mCHolder was read once into a local above, so the null check and the call use the same
        // object even if setCHolder runs in between. With no holder, the click does nothing.
        cHolderJavaLangObjectNull = (cHolder) != (null);
        if (cHolderJavaLangObjectNull) {

            cHolder.clickPay();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textAdapter1
        flag 1 (0x2L): textList2
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): textList3
        flag 4 (0x10L): shiShenList
        flag 5 (0x20L): isTypeNoPay
        flag 6 (0x40L): textAdapter3
        flag 7 (0x80L): textList4
        flag 8 (0x100L): textAdapter2
        flag 9 (0x200L): textAdapter4
        flag 10 (0x400L): shiShenAdapter
        flag 11 (0x800L): bean
        flag 12 (0x1000L): textList1
        flag 13 (0x2000L): invalidate all
    flag mapping end*/
}
