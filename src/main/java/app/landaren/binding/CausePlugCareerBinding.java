/*
 * Binds a career-reading screen to a data bean, a holder object, a no-pay flag and four
 * adapter/list pairs held in superclass fields. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Texts come from the bean's career titles and from strings
 * the holder returns for numbered positions of the bean. The no-pay flag switches between three
 * clickable layouts and three labels. Clicks on the layouts reach _internalCallbackOnClick, which
 * asks the holder to pay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.bean.CausePlugCareer;
import oms.mmc.liba_bzpp.bean.CausePlugDecList;
import oms.mmc.liba_bzpp.holder.CauseBusinessBinder;

// 解说Binding

public class CausePlugCareerBinding extends CauseBusinessBinding implements PositionClickListener.ItemClickCallback


{

    /**
     * Null because this layout includes no other binding layouts, so mapBindings gets no include
     * table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. The views found here
     * end up at indices 43 to 45, which the second constructor hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each put pairs a resource id with the array index where mapBindings stores that view.
        // For example, the view with id vFlBzOne1 lands in bindings[43], and the constructor casts
        // it to FrameLayout.
        sViewsWithIds.put(R.id.vFlBzOne1, 43);
        sViewsWithIds.put(R.id.vTvBzTwo1, 44);
        sViewsWithIds.put(R.id.vTvBzThree1, 45);
    }

    /**
     * Index 0 of the bindings array, the outermost layout. The remaining final view fields are
     * filled from fixed indices in the second constructor, so those indices must match the
     * layout's order.
     */
    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final TextView mCareerTitle;
    @NonNull
    public final TextView mParseValue1;
    @NonNull
    public final ImageView mIconOne;
    @NonNull
    public final TextView mParseValue2;
    @NonNull
    public final TextView mTextLine1;
    @NonNull
    public final TextView mParseValue3;
    @NonNull
    public final TextView mTextLine2;
    @NonNull
    public final TextView mParseValue4;
    @NonNull
    public final TextView mTextLine3;
    @NonNull
    public final TextView mParseValue5;
    @NonNull
    public final TextView mTextLine4;
    @NonNull
    public final TextView mZongShuTitle;
    @NonNull
    public final TextView mParseValue6;
    @NonNull
    public final TextView mTextLine5;
    @NonNull
    public final TextView mParseValue7;
    @NonNull
    public final TextView mTextLine6;
    @NonNull
    public final TextView mParseValue8;
    @NonNull
    public final TextView mTextLine7;
    @NonNull
    public final TextView mParseValue9;
    @NonNull
    public final TextView mTextLine8;
    @NonNull
    public final RecyclerView mRecyclerGood;
    @NonNull
    public final TextView mTextNote1;
    @NonNull
    public final RecyclerView mRecyclerBad;
    @NonNull
    public final RecyclerView mRecyclerExtra;
    @NonNull
    public final TextView mTextNote2;
    @NonNull
    public final TextView mTextNote3;
    @NonNull
    public final TextView mGoodCareerTitle;
    @NonNull
    public final LinearLayout mLayoutOne;
    @NonNull
    public final TextView mLabelOne;
    @NonNull
    public final TextView mBadCareerTitle;
    @NonNull
    public final LinearLayout mLayoutTwo;
    @NonNull
    public final TextView mLabelTwo;
    @NonNull
    public final TextView mParseValue10;
    @NonNull
    public final TextView mCompanyTitle;
    @NonNull
    public final LinearLayout mLayoutThree;
    @NonNull
    public final TextView mLabelThree;
    @NonNull
    public final ImageView mIconTwo;
    @NonNull
    public final TextView mParseValue11;
    @NonNull
    public final ImageView mIconThree;
    @NonNull
    public final TextView mParseValue12;
    @NonNull
    public final ImageView mIconFour;
    /**
     * The three click listeners are created once in the constructor and never replaced. They are
     * attached to the three layouts only when a full-rebind pass of executeBindings runs.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallbackTwo;
    @Nullable
    public final android.view.View.OnClickListener mCallbackThree;
    @Nullable
    public final android.view.View.OnClickListener mCallbackOne;
    // one bit per variable; 0x800 requests a full rebind
    public long mDirtyFlags = -1L;

    /**
     * Entry point from inflation. mapBindings walks the root and returns an array of 46 slots,
     * indices 0 to 45. The highest index used below is 45, so the size must stay at least one past
     * it.
     */
    public CausePlugCareerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the array filled by mapBindings. Each index must match the view type it is cast to,
     * or the cast throws ClassCastException at construction.
     */
    public CausePlugCareerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which is why
        // onFieldChange never reports a change. The superclass receives the frame layout at 43,
        // the recycler at 28 and the two text views at 45 and 44.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[44]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // mapBindings locates views through the tags the layout tools put on them. Each tag is
        // cleared once the view is held in a field, so the view is not mapped again.
        this.mRootLayout.setTag(null);
        this.mCareerTitle = (TextView) bindings[1];
        this.mCareerTitle.setTag(null);
        this.mParseValue1 = (TextView) bindings[10];
        this.mParseValue1.setTag(null);
        this.mIconOne = (ImageView) bindings[11];
        this.mIconOne.setTag(null);
        this.mParseValue2 = (TextView) bindings[12];
        this.mParseValue2.setTag(null);
        this.mTextLine1 = (TextView) bindings[13];
        this.mTextLine1.setTag(null);
        this.mParseValue3 = (TextView) bindings[14];
        this.mParseValue3.setTag(null);
        this.mTextLine2 = (TextView) bindings[15];
        this.mTextLine2.setTag(null);
        this.mParseValue4 = (TextView) bindings[16];
        this.mParseValue4.setTag(null);
        this.mTextLine3 = (TextView) bindings[17];
        this.mTextLine3.setTag(null);
        this.mParseValue5 = (TextView) bindings[18];
        this.mParseValue5.setTag(null);
        this.mTextLine4 = (TextView) bindings[19];
        this.mTextLine4.setTag(null);
        this.mZongShuTitle = (TextView) bindings[2];
        this.mZongShuTitle.setTag(null);
        this.mParseValue6 = (TextView) bindings[20];
        this.mParseValue6.setTag(null);
        this.mTextLine5 = (TextView) bindings[21];
        this.mTextLine5.setTag(null);
        this.mParseValue7 = (TextView) bindings[22];
        this.mParseValue7.setTag(null);
        this.mTextLine6 = (TextView) bindings[23];
        this.mTextLine6.setTag(null);
        this.mParseValue8 = (TextView) bindings[24];
        this.mParseValue8.setTag(null);
        this.mTextLine7 = (TextView) bindings[25];
        this.mTextLine7.setTag(null);
        this.mParseValue9 = (TextView) bindings[26];
        this.mParseValue9.setTag(null);
        this.mTextLine8 = (TextView) bindings[27];
        this.mTextLine8.setTag(null);
        this.mRecyclerGood = (RecyclerView) bindings[29];
        this.mRecyclerGood.setTag(null);
        this.mTextNote1 = (TextView) bindings[3];
        this.mTextNote1.setTag(null);
        this.mRecyclerBad = (RecyclerView) bindings[30];
        this.mRecyclerBad.setTag(null);
        this.mRecyclerExtra = (RecyclerView) bindings[31];
        this.mRecyclerExtra.setTag(null);
        this.mTextNote2 = (TextView) bindings[32];
        this.mTextNote2.setTag(null);
        this.mTextNote3 = (TextView) bindings[33];
        this.mTextNote3.setTag(null);
        this.mGoodCareerTitle = (TextView) bindings[34];
        this.mGoodCareerTitle.setTag(null);
        this.mLayoutOne = (LinearLayout) bindings[35];
        this.mLayoutOne.setTag(null);
        this.mLabelOne = (TextView) bindings[36];
        this.mLabelOne.setTag(null);
        this.mBadCareerTitle = (TextView) bindings[37];
        this.mBadCareerTitle.setTag(null);
        this.mLayoutTwo = (LinearLayout) bindings[38];
        this.mLayoutTwo.setTag(null);
        this.mLabelTwo = (TextView) bindings[39];
        this.mLabelTwo.setTag(null);
        this.mParseValue10 = (TextView) bindings[4];
        this.mParseValue10.setTag(null);
        this.mCompanyTitle = (TextView) bindings[40];
        this.mCompanyTitle.setTag(null);
        this.mLayoutThree = (LinearLayout) bindings[41];
        this.mLayoutThree.setTag(null);
        this.mLabelThree = (TextView) bindings[42];
        this.mLabelThree.setTag(null);
        this.mIconTwo = (ImageView) bindings[5];
        this.mIconTwo.setTag(null);
        this.mParseValue11 = (TextView) bindings[6];
        this.mParseValue11.setTag(null);
        this.mIconThree = (ImageView) bindings[7];
        this.mIconThree.setTag(null);
        this.mParseValue12 = (TextView) bindings[8];
        this.mParseValue12.setTag(null);
        this.mIconFour = (ImageView) bindings[9];
        this.mIconFour.setTag(null);
        // vRvFour1 is a superclass field. Its tag is cleared here like the views assigned above,
        // and the last block of executeBindings uses it to show textAdapter1 and textList1.
        this.vRvFour1.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.mCallbackTwo = new PositionClickListener(this, 2);
        // Each listener is built with this binding and a number from 1 to 3. The numbers match the
        // cases in _internalCallbackOnClick, and mCallbackOne goes on mLayoutOne, mCallbackTwo on
        // mLayoutTwo, mCallbackThree on mLayoutThree.
        this.mCallbackThree = new PositionClickListener(this, 3);
        this.mCallbackOne = new PositionClickListener(this, 1);
        // Must run after the listeners exist. It sets the full-rebind bit, so the first
        // executeBindings pass fills every view and attaches the click listeners. Without it,
        // nothing would be bound until some setter ran, and the listeners would never be attached.
        invalidateAll();
    }

    /**
     * Routes a click by the number given to its listener. The holder is copied into a local before
     * the null check, so a click that arrives before setCHolder, or after it was set to null, does
     * nothing. An unknown sourceId falls through the switch with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // all three pay buttons lead to the same payment
        switch (sourceId) {
            // Case 1 comes from mLayoutOne, case 2 from mLayoutTwo and case 3 from mLayoutThree.
            case 1: {
                CauseBusinessBinder cHolder = this.cHolder;
                if (cHolder != null) {
                    cHolder.clickPay();
                }
                break;
            }
            case 2: {
                CauseBusinessBinder cHolder = this.cHolder;
                if (cHolder != null) {
                    cHolder.clickPay();
                }
                break;
            }
            case 3: {
                CauseBusinessBinder cHolder = this.cHolder;
                if (cHolder != null) {
                    cHolder.clickPay();
                }
                break;
            }
        }
    }

    /**
     * Overwrites the flags with just the full-rebind bit rather than OR-ing it in. Every mask
     * tested in executeBindings includes 0x800, so the next pass refreshes every view regardless
     * of which single-variable bits were set before.
     */
    @Override
    public void invalidateAll() {
        // The lock on this guards every read and write of mDirtyFlags, so a setter on another
        // thread cannot lose its bit while executeBindings swaps the flags.
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // can be handled by a single pass.
        requestRebind();
    }

    /**
     * Any set bit means a pass is still due. Before invalidateAll runs, the field's starting value
     * of -1 also reports pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter and returns false for ids this layout
     * does not use. A value of the wrong type makes the cast throw ClassCastException rather than
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true, and only the final else clears it, so the result is true exactly when one
        // of the eleven ids matched.
        boolean variableSet = true;
        if (BzppViewKeys.textAdapter1 == variableId) {
            setTextAdapter1((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        } else if (BzppViewKeys.textList2 == variableId) {
            setTextList2((List) variable);
        } else if (BzppViewKeys.cHolder == variableId) {
            setCHolder((oms.mmc.liba_bzpp.holder.CauseBusinessBinder) variable);
        } else if (BzppViewKeys.textList3 == variableId) {
            setTextList3((List) variable);
        } else if (BzppViewKeys.isTypeNoPay == variableId) {
            setIsTypeNoPay((java.lang.Boolean) variable);
        } else if (BzppViewKeys.textAdapter3 == variableId) {
            setTextAdapter3((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        } else if (BzppViewKeys.textList4 == variableId) {
            setTextList4((List) variable);
        } else if (BzppViewKeys.textAdapter2 == variableId) {
            setTextAdapter2((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        } else if (BzppViewKeys.textAdapter4 == variableId) {
            setTextAdapter4((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        } else if (BzppViewKeys.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.CausePlugBean) variable);
        } else if (BzppViewKeys.textList1 == variableId) {
            setTextList1((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Like every setter below, it stores the value, sets its own bit under the lock, notifies
     * observers of the property, then requests a rebind. Here the bit is 0x1, which only the last
     * recycler block in executeBindings tests, together with textList1 and the full-rebind bit.
     */
    @Override
    public void setTextAdapter1(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter1) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.textAdapter1 = textAdapter1;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter1);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2. That bit is tested with textAdapter2 in mask 0x882, so changing either one
     * re-sets the adapter on mRecyclerGood.
     */
    @Override
    public void setTextList2(@Nullable List textList2) {
        this.textList2 = textList2;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.textList2);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which is part of mask 0xa04. A new holder makes the next pass re-read every
     * position string, but not the career titles, which depend only on the bean.
     */
    @Override
    public void setCHolder(@Nullable oms.mmc.liba_bzpp.holder.CauseBusinessBinder cHolder) {
        this.cHolder = cHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8. Mask 0x828 joins it with textAdapter3's bit 0x20 to refresh mRecyclerBad.
     */
    @Override
    public void setTextList3(@Nullable List textList3) {
        this.textList3 = textList3;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.textList3);
        super.requestRebind();
    }

    /**
     * Sets bit 0x10. Only the two 0x810 blocks read it, so a change here only flips which layouts
     * or labels are visible and touches no text.
     */
    @Override
    public void setIsTypeNoPay(@Nullable java.lang.Boolean isTypeNoPay) {
        this.isTypeNoPay = isTypeNoPay;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
        super.requestRebind();
    }

    /**
     * Sets bit 0x20, paired with textList3 for mRecyclerBad.
     */
    @Override
    public void setTextAdapter3(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter3) {
        this.textAdapter3 = textAdapter3;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter3);
        super.requestRebind();
    }

    /**
     * Sets bit 0x40. Mask 0x940 joins it with textAdapter4's bit 0x100 for mRecyclerExtra.
     */
    @Override
    public void setTextList4(@Nullable List textList4) {
        this.textList4 = textList4;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.textList4);
        super.requestRebind();
    }

    /**
     * Sets bit 0x80, paired with textList2 in mask 0x882 for mRecyclerGood.
     */
    @Override
    public void setTextAdapter2(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter2) {
        this.textAdapter2 = textAdapter2;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter2);
        super.requestRebind();
    }

    /**
     * Sets bit 0x100, paired with textList4 in mask 0x940 for mRecyclerExtra.
     */
    @Override
    public void setTextAdapter4(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter4) {
        this.textAdapter4 = textAdapter4;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter4);
        super.requestRebind();
    }

    /**
     * Sets bit 0x200. It is the one bit in both mask 0xa00 and mask 0xa04, because the titles come
     * from the bean and every holder lookup also takes the bean.
     */
    @Override
    public void setBean(@Nullable oms.mmc.liba_bzpp.bean.CausePlugBean bean) {
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }

    /**
     * Sets bit 0x400. Mask 0xc01 joins it with textAdapter1's bit for vRvFour1.
     */
    @Override
    public void setTextList1(@Nullable List textList1) {
        this.textList1 = textList1;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BzppViewKeys.textList1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the superclass got a count of 0), so there is never a
     * field change to report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass. The bits taken at the start decide which blocks run. For example,
     * after only setBean the flags are 0x200: the position strings and titles are refreshed, but
     * visibility, adapters and listeners are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock before any work starts. A setter called
        // during the pass then sets a fresh bit for the next pass instead of having it erased by
        // this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All inputs are copied to locals once, so every block in this pass works from the same
        // values even if a setter changes a field meanwhile.
        TextAdapter textAdapter1 = this.textAdapter1;
        List textList2 = this.textList2;
        CauseBusinessBinder cHolder = this.cHolder;
        List textList3 = this.textList3;
        java.lang.Boolean isTypeNoPay = this.isTypeNoPay;
        TextAdapter textAdapter3 = this.textAdapter3;
        List textList4 = this.textList4;
        TextAdapter textAdapter2 = this.textAdapter2;
        TextAdapter textAdapter4 = this.textAdapter4;
        List textList1 = this.textList1;
        CausePlugBean bean = this.bean;

        // These locals start null and are only assigned inside the same masks that later write
        // them to views. A pass that skips a lookup also skips the matching writes, so a stale
        // null never reaches a view.
        java.lang.String beanCareerTitle = null;
        java.lang.String beanCareerGoodCareerTitle = null;
        java.lang.String beanCareerCompanyTitle = null;
        java.lang.String beanCareerZongShuTitle = null;
        java.lang.String beanCareerBadCareerTitle = null;
        java.lang.String cHolderDataForPositionStrBean1 = null;
        java.lang.String cHolderDataForPositionStrBean2 = null;
        java.lang.String cHolderDataForPositionStrBean3 = null;
        java.lang.String cHolderDataForPositionStrBean4 = null;
        java.lang.String cHolderDataForPositionStrBean5 = null;
        java.lang.String cHolderDataForPositionStrBean6 = null;
        java.lang.String cHolderDataForPositionStrBean8 = null;
        java.lang.String cHolderDataForPositionStrBean9 = null;
        java.lang.String cHolderDataForPositionStrBean10 = null;
        java.lang.String cHolderDataForPositionStrBean11 = null;
        java.lang.String cHolderDataForPositionStrBean12 = null;
        java.lang.String cHolderDataForPositionStrBean13 = null;
        java.lang.String cHolderDataForPositionStrBean14 = null;
        java.lang.String cHolderDataForPositionStrBean15 = null;
        java.lang.String cHolderDataForPositionStrBean16 = null;
        java.lang.String cHolderDataForPositionStrBean17 = null;
        java.lang.String cHolderDataForPositionStrBean18 = null;
        java.lang.String cHolderDataForPositionStrBean19 = null;
        java.lang.String cHolderDataForPositionStrBean20 = null;
        java.lang.String cHolderDataForPositionStrBean21 = null;
        java.lang.String cHolderDataForPositionStrBean22 = null;
        java.lang.String cHolderDataForPositionStrBean23 = null;
        java.lang.String cHolderDataForPositionStrBean24 = null;
        java.lang.String cHolderDataForPositionStrBean25 = null;
        java.lang.String cHolderDataForPositionStrBean26 = null;
        java.lang.String cHolderDataForPositionStrBean27 = null;
        java.lang.String cHolderDataForPositionStrBean28 = null;
        java.lang.String cHolderDataForPositionStrBean29 = null;
        java.lang.String cHolderDataForPositionStrBean30 = null;
        java.lang.String cHolderDataForPositionStrBean31 = null;
        java.lang.String cHolderDataForPositionStrBean40 = null;
        java.lang.String cHolderDataForPositionStrBean41 = null;
        java.lang.String cHolderDataForPositionStrBean42 = null;
        java.lang.String cHolderDataForPositionStrBean43 = null;
        java.lang.String cHolderDataForPositionStrBean44 = null;
        java.lang.String cHolderDataForPositionStrBean45 = null;
        java.lang.String cHolderDataForPositionStrBean46 = null;
        java.lang.String cHolderDataForPositionStrBean47 = null;
        java.lang.String cHolderDataForPositionStrBean48 = null;
        java.lang.String cHolderDataForPositionStrBean49 = null;
        java.lang.String cHolderDataForPositionStrBean50 = null;
        java.lang.String cHolderDataForPositionStrBean51 = null;
        // Both start false and are only computed under mask 0x810, which is also the only mask
        // that reads them.
        boolean enable = false;
        boolean notEnable = false;

        // Mask 0xa04 is full rebind, bean (0x200) or holder (0x4). The position strings depend on
        // both, so a change to either re-reads them all.
        if ((dirtyFlags & 0xa04L) != 0) {



            // With no holder, every position string stays null and the views below receive null.
            // The positions read are 1 to 6, 8 to 31 and 40 to 51, each into the local with the
            // matching number.
            if (cHolder != null) {
                // read cHolder.getDataForPosition(28, bean)
                cHolderDataForPositionStrBean28 = cHolder.getDataForPosition(28, bean);
                // read cHolder.getDataForPosition(48, bean)
                cHolderDataForPositionStrBean48 = cHolder.getDataForPosition(48, bean);
                // read cHolder.getDataForPosition(15, bean)
                cHolderDataForPositionStrBean15 = cHolder.getDataForPosition(15, bean);
                // read cHolder.getDataForPosition(25, bean)
                cHolderDataForPositionStrBean25 = cHolder.getDataForPosition(25, bean);
                // read cHolder.getDataForPosition(18, bean)
                cHolderDataForPositionStrBean18 = cHolder.getDataForPosition(18, bean);
                // read cHolder.getDataForPosition(45, bean)
                cHolderDataForPositionStrBean45 = cHolder.getDataForPosition(45, bean);
                // read cHolder.getDataForPosition(12, bean)
                cHolderDataForPositionStrBean12 = cHolder.getDataForPosition(12, bean);
                // read cHolder.getDataForPosition(8, bean)
                cHolderDataForPositionStrBean8 = cHolder.getDataForPosition(8, bean);
                // read cHolder.getDataForPosition(22, bean)
                cHolderDataForPositionStrBean22 = cHolder.getDataForPosition(22, bean);
                // read cHolder.getDataForPosition(2, bean)
                cHolderDataForPositionStrBean2 = cHolder.getDataForPosition(2, bean);
                // read cHolder.getDataForPosition(42, bean)
                cHolderDataForPositionStrBean42 = cHolder.getDataForPosition(42, bean);
                // read cHolder.getDataForPosition(14, bean)
                cHolderDataForPositionStrBean14 = cHolder.getDataForPosition(14, bean);
                // read cHolder.getDataForPosition(29, bean)
                cHolderDataForPositionStrBean29 = cHolder.getDataForPosition(29, bean);
                // read cHolder.getDataForPosition(47, bean)
                cHolderDataForPositionStrBean47 = cHolder.getDataForPosition(47, bean);
                // read cHolder.getDataForPosition(19, bean)
                cHolderDataForPositionStrBean19 = cHolder.getDataForPosition(19, bean);
                // read cHolder.getDataForPosition(24, bean)
                cHolderDataForPositionStrBean24 = cHolder.getDataForPosition(24, bean);
                // read cHolder.getDataForPosition(44, bean)
                cHolderDataForPositionStrBean44 = cHolder.getDataForPosition(44, bean);
                // read cHolder.getDataForPosition(27, bean)
                cHolderDataForPositionStrBean27 = cHolder.getDataForPosition(27, bean);
                // read cHolder.getDataForPosition(16, bean)
                cHolderDataForPositionStrBean16 = cHolder.getDataForPosition(16, bean);
                // read cHolder.getDataForPosition(17, bean)
                cHolderDataForPositionStrBean17 = cHolder.getDataForPosition(17, bean);
                // read cHolder.getDataForPosition(26, bean)
                cHolderDataForPositionStrBean26 = cHolder.getDataForPosition(26, bean);
                // read cHolder.getDataForPosition(46, bean)
                cHolderDataForPositionStrBean46 = cHolder.getDataForPosition(46, bean);
                // read cHolder.getDataForPosition(50, bean)
                cHolderDataForPositionStrBean50 = cHolder.getDataForPosition(50, bean);
                // read cHolder.getDataForPosition(30, bean)
                cHolderDataForPositionStrBean30 = cHolder.getDataForPosition(30, bean);
                // read cHolder.getDataForPosition(40, bean)
                cHolderDataForPositionStrBean40 = cHolder.getDataForPosition(40, bean);
                // read cHolder.getDataForPosition(23, bean)
                cHolderDataForPositionStrBean23 = cHolder.getDataForPosition(23, bean);
                // read cHolder.getDataForPosition(13, bean)
                cHolderDataForPositionStrBean13 = cHolder.getDataForPosition(13, bean);
                // read cHolder.getDataForPosition(1, bean)
                cHolderDataForPositionStrBean1 = cHolder.getDataForPosition(1, bean);
                // read cHolder.getDataForPosition(43, bean)
                cHolderDataForPositionStrBean43 = cHolder.getDataForPosition(43, bean);
                // read cHolder.getDataForPosition(49, bean)
                cHolderDataForPositionStrBean49 = cHolder.getDataForPosition(49, bean);
                // read cHolder.getDataForPosition(51, bean)
                cHolderDataForPositionStrBean51 = cHolder.getDataForPosition(51, bean);
                // read cHolder.getDataForPosition(31, bean)
                cHolderDataForPositionStrBean31 = cHolder.getDataForPosition(31, bean);
                // read cHolder.getDataForPosition(9, bean)
                cHolderDataForPositionStrBean9 = cHolder.getDataForPosition(9, bean);
                // read cHolder.getDataForPosition(21, bean)
                cHolderDataForPositionStrBean21 = cHolder.getDataForPosition(21, bean);
                // read cHolder.getDataForPosition(41, bean)
                cHolderDataForPositionStrBean41 = cHolder.getDataForPosition(41, bean);
                // read cHolder.getDataForPosition(3, bean)
                cHolderDataForPositionStrBean3 = cHolder.getDataForPosition(3, bean);
                // read cHolder.getDataForPosition(11, bean)
                cHolderDataForPositionStrBean11 = cHolder.getDataForPosition(11, bean);
                // read cHolder.getDataForPosition(4, bean)
                cHolderDataForPositionStrBean4 = cHolder.getDataForPosition(4, bean);
                // read cHolder.getDataForPosition(20, bean)
                cHolderDataForPositionStrBean20 = cHolder.getDataForPosition(20, bean);
                // read cHolder.getDataForPosition(10, bean)
                cHolderDataForPositionStrBean10 = cHolder.getDataForPosition(10, bean);
                // read cHolder.getDataForPosition(5, bean)
                cHolderDataForPositionStrBean5 = cHolder.getDataForPosition(5, bean);
                // read cHolder.getDataForPosition(6, bean)
                cHolderDataForPositionStrBean6 = cHolder.getDataForPosition(6, bean);
            }


            // Nested under 0xa04 because 0xa00 is a subset of it. The titles need re-reading only
            // on a full rebind or a new bean, not on a new holder.
            if ((dirtyFlags & 0xa00L) != 0) {
                CausePlugCareer beanCareer = null;
                CausePlugDecList beanCareerGoodCareer = null;
                CausePlugDecList beanCareerCompany = null;
                CausePlugDecList beanCareerZongShu = null;
                CausePlugDecList beanCareerBadCareer = null;

                // Null-guards the chain step by step. A missing bean, career or sub-section leaves
                // its title null and does not throw.
                if (bean != null) {
                    // read bean.getCareer()
                    beanCareer = bean.getCareer();
                }


                // Four sub-sections and the career's own title are read. Each sub-section is
                // checked for null separately below, so one missing section does not block the
                // others.
                if (beanCareer != null) {
                    // read bean.getCareer().getGoodCareer()
                    beanCareerGoodCareer = beanCareer.getGoodCareer();
                    // read bean.getCareer().getCompany()
                    beanCareerCompany = beanCareer.getCompany();
                    // read bean.getCareer().getZongShu()
                    beanCareerZongShu = beanCareer.getZongShu();
                    // read bean.getCareer().getBadCareer()
                    beanCareerBadCareer = beanCareer.getBadCareer();
                    // read bean.getCareer().getTitle()
                    beanCareerTitle = beanCareer.getTitle();
                }


                // Each of the four sub-sections only supplies its title here. The remaining
                // content shown for them comes from the holder's position strings.
                if (beanCareerGoodCareer != null) {
                    // read bean.getCareer().getGoodCareer().getTitle()
                    beanCareerGoodCareerTitle = beanCareerGoodCareer.getTitle();
                }
                if (beanCareerCompany != null) {
                    // read bean.getCareer().getCompany().getTitle()
                    beanCareerCompanyTitle = beanCareerCompany.getTitle();
                }
                if (beanCareerZongShu != null) {
                    // read bean.getCareer().getZongShu().getTitle()
                    beanCareerZongShuTitle = beanCareerZongShu.getTitle();
                }
                if (beanCareerBadCareer != null) {
                    // read bean.getCareer().getBadCareer().getTitle()
                    beanCareerBadCareerTitle = beanCareerBadCareer.getTitle();
                }
            }
        }
        // Mask 0x810 is full rebind or isTypeNoPay. safeUnbox turns a null Boolean into false, so
        // an unset flag hides the layouts and shows the labels.
        if ((dirtyFlags & 0x810L) != 0) {

                // read safeUnbox(isTypeNoPay)
                enable = ViewDataBinding.safeUnbox(isTypeNoPay);
                // read safeUnbox(!enable)
                notEnable = ViewDataBinding.safeUnbox(!enable);
        }

        // Writes the five titles gathered above, under the same mask that computed them.
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.mCareerTitle, beanCareerTitle);
            TextViewBindingAdapter.setText(this.mZongShuTitle, beanCareerZongShuTitle);
            TextViewBindingAdapter.setText(this.mGoodCareerTitle, beanCareerGoodCareerTitle);
            TextViewBindingAdapter.setText(this.mBadCareerTitle, beanCareerBadCareerTitle);
            TextViewBindingAdapter.setText(this.mCompanyTitle, beanCareerCompanyTitle);
        }
        // Writes the holder's strings, under the same mask that read them.
        if ((dirtyFlags & 0xa04L) != 0) {
            // setParseText takes two consecutive positions for one view, here 17 and 18. The
            // single-string calls for the icons and lines use the position that follows each pair,
            // such as 19 for mIconOne.
            CommonBindingExt.setParseText(this.mParseValue1, cHolderDataForPositionStrBean17, cHolderDataForPositionStrBean18);
            CommonBindingExt.visibleForTextEmpty(this.mIconOne, cHolderDataForPositionStrBean19);
            CommonBindingExt.setParseText(this.mParseValue2, cHolderDataForPositionStrBean20, cHolderDataForPositionStrBean21);
            // Each text line gets the same string twice: first to visibleForTextEmpty, then as its
            // text. Positions 22, 25, 28 and 31, then 42, 45, 48 and 51, feed mTextLine1 through
            // mTextLine8 in turn.
            CommonBindingExt.visibleForTextEmpty(this.mTextLine1, cHolderDataForPositionStrBean22);
            TextViewBindingAdapter.setText(this.mTextLine1, cHolderDataForPositionStrBean22);
            CommonBindingExt.setParseText(this.mParseValue3, cHolderDataForPositionStrBean23, cHolderDataForPositionStrBean24);
            CommonBindingExt.visibleForTextEmpty(this.mTextLine2, cHolderDataForPositionStrBean25);
            TextViewBindingAdapter.setText(this.mTextLine2, cHolderDataForPositionStrBean25);
            CommonBindingExt.setParseText(this.mParseValue4, cHolderDataForPositionStrBean26, cHolderDataForPositionStrBean27);
            CommonBindingExt.visibleForTextEmpty(this.mTextLine3, cHolderDataForPositionStrBean28);
            TextViewBindingAdapter.setText(this.mTextLine3, cHolderDataForPositionStrBean28);
            CommonBindingExt.setParseText(this.mParseValue5, cHolderDataForPositionStrBean29, cHolderDataForPositionStrBean30);
            CommonBindingExt.visibleForTextEmpty(this.mTextLine4, cHolderDataForPositionStrBean31);
            TextViewBindingAdapter.setText(this.mTextLine4, cHolderDataForPositionStrBean31);
            CommonBindingExt.setParseText(this.mParseValue6, cHolderDataForPositionStrBean40, cHolderDataForPositionStrBean41);
            CommonBindingExt.visibleForTextEmpty(this.mTextLine5, cHolderDataForPositionStrBean42);
            TextViewBindingAdapter.setText(this.mTextLine5, cHolderDataForPositionStrBean42);
            CommonBindingExt.setParseText(this.mParseValue7, cHolderDataForPositionStrBean43, cHolderDataForPositionStrBean44);
            CommonBindingExt.visibleForTextEmpty(this.mTextLine6, cHolderDataForPositionStrBean45);
            TextViewBindingAdapter.setText(this.mTextLine6, cHolderDataForPositionStrBean45);
            CommonBindingExt.setParseText(this.mParseValue8, cHolderDataForPositionStrBean46, cHolderDataForPositionStrBean47);
            CommonBindingExt.visibleForTextEmpty(this.mTextLine7, cHolderDataForPositionStrBean48);
            TextViewBindingAdapter.setText(this.mTextLine7, cHolderDataForPositionStrBean48);
            CommonBindingExt.setParseText(this.mParseValue9, cHolderDataForPositionStrBean49, cHolderDataForPositionStrBean50);
            CommonBindingExt.visibleForTextEmpty(this.mTextLine8, cHolderDataForPositionStrBean51);
            TextViewBindingAdapter.setText(this.mTextLine8, cHolderDataForPositionStrBean51);
            // Positions 1 to 3 go to the three notes and 4 to 6 to the three labels. Those labels
            // are the ones shown in place of the clickable layouts when the no-pay flag is false.
            TextViewBindingAdapter.setText(this.mTextNote1, cHolderDataForPositionStrBean1);
            TextViewBindingAdapter.setText(this.mTextNote2, cHolderDataForPositionStrBean2);
            TextViewBindingAdapter.setText(this.mTextNote3, cHolderDataForPositionStrBean3);
            TextViewBindingAdapter.setText(this.mLabelOne, cHolderDataForPositionStrBean4);
            TextViewBindingAdapter.setText(this.mLabelTwo, cHolderDataForPositionStrBean5);
            // mParseValue10 takes positions 8 and 9, and the last group follows the same pattern
            // of a parse pair plus an icon position: 10, then 11 and 12 with 13, then 14 and 15
            // with 16.
            CommonBindingExt.setParseText(this.mParseValue10, cHolderDataForPositionStrBean8, cHolderDataForPositionStrBean9);
            TextViewBindingAdapter.setText(this.mLabelThree, cHolderDataForPositionStrBean6);
            CommonBindingExt.visibleForTextEmpty(this.mIconTwo, cHolderDataForPositionStrBean10);
            CommonBindingExt.setParseText(this.mParseValue11, cHolderDataForPositionStrBean11, cHolderDataForPositionStrBean12);
            CommonBindingExt.visibleForTextEmpty(this.mIconThree, cHolderDataForPositionStrBean13);
            CommonBindingExt.setParseText(this.mParseValue12, cHolderDataForPositionStrBean14, cHolderDataForPositionStrBean15);
            CommonBindingExt.visibleForTextEmpty(this.mIconFour, cHolderDataForPositionStrBean16);
        }
        // Each recycler is refreshed when its adapter, its list or the full-rebind bit changes.
        // The trailing null is passed for the extension's last parameter in every call.
        if ((dirtyFlags & 0x882L) != 0) {
            RecyclerViewExtKt.setAdapter(this.mRecyclerGood, textAdapter2, textList2, null);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            RecyclerViewExtKt.setAdapter(this.mRecyclerBad, textAdapter3, textList3, null);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            RecyclerViewExtKt.setAdapter(this.mRecyclerExtra, textAdapter4, textList4, null);
        }
        // Only a full rebind reaches this block, so the listeners are attached during the first
        // pass after invalidateAll and are not re-set when a single variable changes.
        if ((dirtyFlags & 0x800L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.mLayoutOne, mCallbackOne);
            CommonBindingExt.onClickWithDebouncing(this.mLayoutTwo, mCallbackTwo);
            CommonBindingExt.onClickWithDebouncing(this.mLayoutThree, mCallbackThree);
        }
        // enable and notEnable are opposites, so in each pair exactly one of the layout and its
        // label is passed true. For example, isTypeNoPay true shows mLayoutOne and hides
        // mLabelOne.
        if ((dirtyFlags & 0x810L) != 0) {
            CommonBindingExt.visible(this.mLayoutOne, enable);
            CommonBindingExt.visible(this.mLabelOne, notEnable);
            CommonBindingExt.visible(this.mLayoutTwo, enable);
            CommonBindingExt.visible(this.mLabelTwo, notEnable);
            CommonBindingExt.visible(this.mLayoutThree, enable);
            CommonBindingExt.visible(this.mLabelThree, notEnable);
        }
        // Mask 0xc01 is full rebind, textList1 (0x400) or textAdapter1 (0x1). It refreshes
        // vRvFour1, the recycler held by the superclass.
        if ((dirtyFlags & 0xc01L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }
}
