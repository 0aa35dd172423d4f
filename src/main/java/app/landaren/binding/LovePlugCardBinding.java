/*
 * Binds a card layout's views to thirteen variables: text and mark adapters with their lists, a
 * LoveCharacterBinder, a LovePlugBean and a no-pay flag. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of the flags and
 * refreshes only the views whose inputs changed. The LoveCharacterBinder supplies most of the
 * strings, looked up by position against the bean. Clicks on the pay layout go through a
 * PositionClickListener back to _internalCallbackOnClick, which calls the holder's clickPay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.bean.LovePlugGanQingX;
import oms.mmc.liba_bzpp.bean.LovePlugYinYuan;
import oms.mmc.liba_bzpp.holder.LoveCharacterBinder;

/**
 * Extends LoveCharacterBinding, which owns the m-prefixed variable fields and the vRvFour1 list,
 * and implements the click callback that PositionClickListener invokes with source id 1.
 */
public class LovePlugCardBinding extends LoveCharacterBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds only the views that are addressed by id. All other slots are located through their
     * tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;

    // views held by the base binding, mapped to their slots in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFlBzOne1, 32);
        sViewsWithIds.put(R.id.vTvBzTwo1, 33);
        sViewsWithIds.put(R.id.vTvBzThree1, 34);
    }

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView pairText1;
    public final TextView noteText1;
    public final TextView pairText2;
    public final TextView noteText2;
    public final TextView pairText3;
    public final TextView noteText3;
    public final TextView pairText4;
    public final TextView noteText4;
    public final TextView pairText5;
    public final TextView noteText5;
    public final TextView pairText6;
    public final TextView pairText7;
    public final TextView noteText6;
    public final TextView pairText8;
    public final TextView noteText7;
    public final TextView pairText9;
    public final TextView noteText8;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final ImageView iconImage1;
    public final LinearLayout payLayout;
    public final RecyclerView decorRecycler;
    public final TextView pairText10;
    public final ImageView iconImage2;
    public final TextView pairText11;
    public final ImageView iconImage3;
    public final TextView pairText12;
    public final ImageView iconImage4;

    /**
     * Bits 0x1 through 0x1000 mark one setter each, in the order the setters appear below. Bit
     * 0x2000 means rebind everything, and it appears in every mask in executeBindings. The -1
     * start value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * Built once and never replaced, so executeBindings only has to attach it on a full rebind.
     */
    public final View.OnClickListener clickListener;

    /**
     * Maps the inflated hierarchy into a 35-slot array, indices 0 to 34, and passes it to the main
     * constructor.
     */
    public LovePlugCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public LovePlugCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 32, 26, 34 and 33 go to the base class. Slot 26 becomes the base's vRvFour1, which
        // is why this class has no field for it.
        super(bindingComponent, root, 0, (FrameLayout) bindings[32], (RecyclerView) bindings[26], (TextView) bindings[34], (TextView) bindings[33]);
        rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared right after it is taken from the array, because the tag was
        // only needed to locate the view during mapping.
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        pairText1 = (TextView) bindings[10];
        pairText1.setTag(null);
        noteText1 = (TextView) bindings[11];
        noteText1.setTag(null);
        pairText2 = (TextView) bindings[12];
        pairText2.setTag(null);
        noteText2 = (TextView) bindings[13];
        noteText2.setTag(null);
        pairText3 = (TextView) bindings[14];
        pairText3.setTag(null);
        noteText3 = (TextView) bindings[15];
        noteText3.setTag(null);
        pairText4 = (TextView) bindings[16];
        pairText4.setTag(null);
        noteText4 = (TextView) bindings[17];
        noteText4.setTag(null);
        pairText5 = (TextView) bindings[18];
        pairText5.setTag(null);
        noteText5 = (TextView) bindings[19];
        noteText5.setTag(null);
        pairText6 = (TextView) bindings[2];
        pairText6.setTag(null);
        pairText7 = (TextView) bindings[20];
        pairText7.setTag(null);
        noteText6 = (TextView) bindings[21];
        noteText6.setTag(null);
        pairText8 = (TextView) bindings[22];
        pairText8.setTag(null);
        noteText7 = (TextView) bindings[23];
        noteText7.setTag(null);
        pairText9 = (TextView) bindings[24];
        pairText9.setTag(null);
        noteText8 = (TextView) bindings[25];
        noteText8.setTag(null);
        recyclerView1 = (RecyclerView) bindings[27];
        recyclerView1.setTag(null);
        recyclerView2 = (RecyclerView) bindings[28];
        recyclerView2.setTag(null);
        recyclerView3 = (RecyclerView) bindings[29];
        recyclerView3.setTag(null);
        iconImage1 = (ImageView) bindings[3];
        iconImage1.setTag(null);
        payLayout = (LinearLayout) bindings[30];
        payLayout.setTag(null);
        decorRecycler = (RecyclerView) bindings[31];
        decorRecycler.setTag(null);
        pairText10 = (TextView) bindings[4];
        pairText10.setTag(null);
        iconImage2 = (ImageView) bindings[5];
        iconImage2.setTag(null);
        pairText11 = (TextView) bindings[6];
        pairText11.setTag(null);
        iconImage3 = (ImageView) bindings[7];
        iconImage3.setTag(null);
        pairText12 = (TextView) bindings[8];
        pairText12.setTag(null);
        iconImage4 = (ImageView) bindings[9];
        iconImage4.setTag(null);
        // vRvFour1 is set by the base constructor above, so its tag can only be cleared here,
        // after super returns.
        vRvFour1.setTag(null);
        setRootTag(root);

        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this
        // layout has only one click target.
        clickListener = new PositionClickListener(this, 1);
        // Must come last so that the first executeBindings runs with every view field already
        // assigned and the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any single-variable bits pending at this moment are
            // dropped. That loses nothing, because every mask in executeBindings also tests
            // 0x2000.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Becomes true as soon as any setter or invalidateAll has run, and stays true until
        // executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a BR id to its typed setter and returns true only for the thirteen ids this
        // layout declares. A value of the wrong type for a known id fails with ClassCastException
        // at the cast.
        if (BR.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        } else if (BR.textList2 == variableId) {
            setTextList2((List) variable);
        } else if (BR.cHolder == variableId) {
            setCHolder((LoveCharacterBinder) variable);
        } else if (BR.textList3 == variableId) {
            setTextList3((List) variable);
        } else if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        } else if (BR.textAdapter3 == variableId) {
            setTextAdapter3((TextAdapter) variable);
        } else if (BR.textList4 == variableId) {
            setTextList4((List) variable);
        } else if (BR.textAdapter2 == variableId) {
            setTextAdapter2((TextAdapter) variable);
        } else if (BR.markList == variableId) {
            setMarkList((List) variable);
        } else if (BR.textAdapter4 == variableId) {
            setTextAdapter4((TextAdapter) variable);
        } else if (BR.markAdapter == variableId) {
            setMarkAdapter((BZNormaMarkCardAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean((LovePlugBean) variable);
        } else if (BR.textList1 == variableId) {
            setTextList1((List) variable);
        } else {
            // Unknown ids are left unhandled so the caller can report or ignore them.
            return false;
        }
        return true;
    }

    @Override
    public void setTextAdapter1(TextAdapter TextAdapter) {
        // The field is assigned before the dirty bit is raised. A rebind that sees the bit
        // therefore also sees the new value.
        this.mTextAdapter1 = TextAdapter;
        synchronized (this) {
            // Bit 0x1 is tested only by mask 0x3001, together with textList1's 0x1000, so only
            // vRvFour1 is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textAdapter1);
        super.requestRebind();
    }

    @Override
    public void setTextList2(List textList2) {
        this.mTextList2 = textList2;
        synchronized (this) {
            // Bit 0x2 is paired with textAdapter2's 0x80 in mask 0x2082 for recyclerView1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textList2);
        super.requestRebind();
    }

    @Override
    public void setCHolder(LoveCharacterBinder cHolder) {
        // Bit 0x4 falls under mask 0x2804, so a new holder recomputes every positional string and
        // rewrites all pair, note and icon views.
        this.mCHolder = cHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }

    @Override
    public void setTextList3(List textList3) {
        this.mTextList3 = textList3;
        synchronized (this) {
            // Bit 0x8 is paired with textAdapter3's 0x20 in mask 0x2028 for recyclerView2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textList3);
        super.requestRebind();
    }

    @Override
    public void setIsTypeNoPay(Boolean isTypeNoPay) {
        this.mIsTypeNoPay = isTypeNoPay;
        synchronized (this) {
            // Bit 0x10 drives mask 0x2010, which decides whether payLayout or decorRecycler is
            // shown.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter3(TextAdapter TextAdapter) {
        this.mTextAdapter3 = TextAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textAdapter3);
        super.requestRebind();
    }

    @Override
    public void setTextList4(List textList4) {
        this.mTextList4 = textList4;
        synchronized (this) {
            // Bit 0x40 is paired with textAdapter4's 0x200 in mask 0x2240 for recyclerView3.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.textList4);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter2(TextAdapter TextAdapter) {
        this.mTextAdapter2 = TextAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textAdapter2);
        super.requestRebind();
    }

    @Override
    public void setMarkList(List markList) {
        this.mMarkList = markList;
        synchronized (this) {
            // Bit 0x100 is paired with markAdapter's 0x400 in mask 0x2500 for decorRecycler.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.markList);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter4(TextAdapter TextAdapter) {
        this.mTextAdapter4 = TextAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textAdapter4);
        super.requestRebind();
    }

    @Override
    public void setMarkAdapter(BZNormaMarkCardAdapter markAdapter) {
        this.mMarkAdapter = markAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.markAdapter);
        super.requestRebind();
    }

    @Override
    public void setBean(LovePlugBean bean) {
        this.mBean = bean;
        synchronized (this) {
            // Bit 0x800 is in both mask 0x2804 and mask 0x2800. A new bean therefore refreshes the
            // holder-derived strings, which are looked up against the bean, and also the title.
            // For example, 0x800 & 0x2804 is 0x800, which is non-zero.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setTextList1(List textList1) {
        this.mTextList1 = textList1;
        synchronized (this) {
            // Bit 0x1000 is paired with textAdapter1's 0x1 in mask 0x3001 for vRvFour1.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.textList1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so no local field id is ever handled and this
        // always reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock. A setter that runs while this method
        // is executing sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied into a local once, so the whole pass works from one consistent
        // set of values even if a setter runs midway.
        TextAdapter textAdapter1 = this.mTextAdapter1;
        List textList2 = this.mTextList2;
        LoveCharacterBinder cHolder = this.mCHolder;
        List textList3 = this.mTextList3;
        Boolean isTypeNoPay = this.mIsTypeNoPay;
        TextAdapter textAdapter3 = this.mTextAdapter3;
        List textList4 = this.mTextList4;
        TextAdapter textAdapter2 = this.mTextAdapter2;
        List markList = this.mMarkList;
        TextAdapter textAdapter4 = this.mTextAdapter4;
        BZNormaMarkCardAdapter markAdapter = this.mMarkAdapter;
        LovePlugBean bean = this.mBean;
        List textList1 = this.mTextList1;

        // Every string starts as null. When its block is skipped, or the holder or bean chain is
        // null, the views are given null.
        String cHolderDataForPosition45 = null;
        String cHolderDataForPosition21 = null;
        String beanGetYinYuanGetGanQingGetTitle = null;
        String cHolderDataForPosition31 = null;
        String cHolderDataForPosition16 = null;
        String cHolderDataForPosition42 = null;
        String cHolderDataForPosition14 = null;
        String cHolderDataForPosition18 = null;
        String cHolderDataForPosition23 = null;
        String cHolderDataForPosition51 = null;
        String cHolderDataForPosition41 = null;
        String cHolderDataForPosition15 = null;
        String cHolderDataForPosition11 = null;
        String cHolderDataForPosition26 = null;
        String cHolderDataForPosition22 = null;
        String cHolderDataForPosition19 = null;
        String cHolderDataForPosition25 = null;
        String cHolderDataForPosition50 = null;
        String cHolderDataForPosition43 = null;
        String cHolderDataForPosition28 = null;
        String cHolderDataForPosition9 = null;
        String cHolderDataForPosition49 = null;
        String cHolderDataForPosition12 = null;
        String cHolderDataForPosition10 = null;
        String cHolderDataForPosition44 = null;
        String cHolderDataForPosition46 = null;
        String cHolderDataForPosition17 = null;
        String cHolderDataForPosition48 = null;
        String cHolderDataForPosition8 = null;
        String cHolderDataForPosition29 = null;
        String cHolderDataForPosition13 = null;
        String cHolderDataForPosition30 = null;
        String cHolderDataForPosition47 = null;
        String cHolderDataForPosition24 = null;
        String cHolderDataForPosition40 = null;
        String cHolderDataForPosition20 = null;
        String cHolderDataForPosition27 = null;
        // Both default to false. With a null or unset isTypeNoPay, payLayout gets false and
        // decorRecycler gets true.
        boolean isTypeNoPayUnboxed = false;
        boolean notTypeNoPay = false;

        // Runs when the holder (0x4), the bean (0x800) or the full-rebind bit changes. The bean is
        // an argument to every lookup, so either input can change the strings.
        if ((dirtyFlags & 0x2804L) != 0) {


            // A null holder skips every lookup. All pair, note and icon bindings below then
            // receive null strings.
            if (cHolder != null) {
                // Lookups cover positions 8 to 31 and 40 to 51. Positions 32 to 39 are not
                // requested by this layout.
                cHolderDataForPosition45 = cHolder.getDataForPosition(45, bean);
                cHolderDataForPosition21 = cHolder.getDataForPosition(21, bean);
                cHolderDataForPosition31 = cHolder.getDataForPosition(31, bean);
                cHolderDataForPosition16 = cHolder.getDataForPosition(16, bean);
                cHolderDataForPosition42 = cHolder.getDataForPosition(42, bean);
                cHolderDataForPosition14 = cHolder.getDataForPosition(14, bean);
                cHolderDataForPosition18 = cHolder.getDataForPosition(18, bean);
                cHolderDataForPosition23 = cHolder.getDataForPosition(23, bean);
                cHolderDataForPosition51 = cHolder.getDataForPosition(51, bean);
                cHolderDataForPosition41 = cHolder.getDataForPosition(41, bean);
                cHolderDataForPosition15 = cHolder.getDataForPosition(15, bean);
                cHolderDataForPosition11 = cHolder.getDataForPosition(11, bean);
                cHolderDataForPosition26 = cHolder.getDataForPosition(26, bean);
                cHolderDataForPosition22 = cHolder.getDataForPosition(22, bean);
                cHolderDataForPosition19 = cHolder.getDataForPosition(19, bean);
                cHolderDataForPosition25 = cHolder.getDataForPosition(25, bean);
                cHolderDataForPosition50 = cHolder.getDataForPosition(50, bean);
                cHolderDataForPosition43 = cHolder.getDataForPosition(43, bean);
                cHolderDataForPosition28 = cHolder.getDataForPosition(28, bean);
                cHolderDataForPosition9 = cHolder.getDataForPosition(9, bean);
                cHolderDataForPosition49 = cHolder.getDataForPosition(49, bean);
                cHolderDataForPosition12 = cHolder.getDataForPosition(12, bean);
                cHolderDataForPosition10 = cHolder.getDataForPosition(10, bean);
                cHolderDataForPosition44 = cHolder.getDataForPosition(44, bean);
                cHolderDataForPosition46 = cHolder.getDataForPosition(46, bean);
                cHolderDataForPosition17 = cHolder.getDataForPosition(17, bean);
                cHolderDataForPosition48 = cHolder.getDataForPosition(48, bean);
                cHolderDataForPosition8 = cHolder.getDataForPosition(8, bean);
                cHolderDataForPosition29 = cHolder.getDataForPosition(29, bean);
                cHolderDataForPosition13 = cHolder.getDataForPosition(13, bean);
                cHolderDataForPosition30 = cHolder.getDataForPosition(30, bean);
                cHolderDataForPosition47 = cHolder.getDataForPosition(47, bean);
                cHolderDataForPosition24 = cHolder.getDataForPosition(24, bean);
                cHolderDataForPosition40 = cHolder.getDataForPosition(40, bean);
                cHolderDataForPosition20 = cHolder.getDataForPosition(20, bean);
                cHolderDataForPosition27 = cHolder.getDataForPosition(27, bean);
            }


        }
        // Walks bean, then getYinYuan, then getGanQing, then getTitle. A null at any step leaves
        // the title null rather than throwing.
        if ((dirtyFlags & 0x2800L) != 0) {

            LovePlugYinYuan yinYuan = null;
            if (bean != null) {
                yinYuan = bean.getYinYuan();
            }
            LovePlugGanQingX ganQing = null;
            if (yinYuan != null) {
                ganQing = yinYuan.getGanQing();
            }
            if (ganQing != null) {
                beanGetYinYuanGetGanQingGetTitle = ganQing.getTitle();
            }
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            // safeUnbox turns a null Boolean into false. The second call only reboxes the negated
            // primitive, so the two values are always opposites.
            isTypeNoPayUnboxed = ViewDataBinding.safeUnbox(isTypeNoPay);
            notTypeNoPay = ViewDataBinding.safeUnbox(!isTypeNoPayUnboxed);
        }
        // Only the full-rebind bit reaches here. The debounced click on payLayout and the
        // decoration with spacing 10.0F on decorRecycler are applied once and never repeated for
        // single-variable changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.payLayout, clickListener);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.decorRecycler, null, null, null, null, 10.0F, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            // payLayout takes the flag and decorRecycler takes its negation. For example,
            // isTypeNoPay true passes true to payLayout and false to decorRecycler.
            CommonBindingExt.visible(this.payLayout, isTypeNoPayUnboxed);
            CommonBindingExt.visible(this.decorRecycler, notTypeNoPay);
        }
        // On a full rebind this comes after the decoration block above, so decorRecycler already
        // has its decoration when the adapter and list arrive. Either a new markAdapter (0x400) or
        // a new markList (0x100) re-applies both.
        if ((dirtyFlags & 0x2500L) != 0) {


            RecyclerViewExtKt.setAdapter(this.decorRecycler, markAdapter, markList, null);
        }
        // Each RecyclerView is refreshed when either its adapter or its list changes. Both values
        // are passed together, so the adapter is always paired with its current list.
        if ((dirtyFlags & 0x2082L) != 0) {

            RecyclerViewExtKt.setAdapter(this.recyclerView1, textAdapter2, textList2, null);
        }
        if ((dirtyFlags & 0x2028L) != 0) {

            RecyclerViewExtKt.setAdapter(this.recyclerView2, textAdapter3, textList3, null);
        }
        if ((dirtyFlags & 0x2240L) != 0) {

            RecyclerViewExtKt.setAdapter(this.recyclerView3, textAdapter4, textList4, null);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, beanGetYinYuanGetGanQingGetTitle);
        }
        // Each pair view takes two consecutive positions, and the note view after it takes the
        // next one, for both its visibility and its text. For example, pairText1 uses 20 and 21,
        // and noteText1 uses 22.
        if ((dirtyFlags & 0x2804L) != 0) {

            CommonBindingExt.setParseText(this.pairText1, cHolderDataForPosition20, cHolderDataForPosition21);
            CommonBindingExt.visibleForTextEmpty(this.noteText1, cHolderDataForPosition22);
            TextViewBindingAdapter.setText(this.noteText1, cHolderDataForPosition22);
            CommonBindingExt.setParseText(this.pairText2, cHolderDataForPosition23, cHolderDataForPosition24);
            CommonBindingExt.visibleForTextEmpty(this.noteText2, cHolderDataForPosition25);
            TextViewBindingAdapter.setText(this.noteText2, cHolderDataForPosition25);
            CommonBindingExt.setParseText(this.pairText3, cHolderDataForPosition26, cHolderDataForPosition27);
            CommonBindingExt.visibleForTextEmpty(this.noteText3, cHolderDataForPosition28);
            TextViewBindingAdapter.setText(this.noteText3, cHolderDataForPosition28);
            CommonBindingExt.setParseText(this.pairText4, cHolderDataForPosition29, cHolderDataForPosition30);
            CommonBindingExt.visibleForTextEmpty(this.noteText4, cHolderDataForPosition31);
            TextViewBindingAdapter.setText(this.noteText4, cHolderDataForPosition31);
            CommonBindingExt.setParseText(this.pairText5, cHolderDataForPosition40, cHolderDataForPosition41);
            CommonBindingExt.visibleForTextEmpty(this.noteText5, cHolderDataForPosition42);
            TextViewBindingAdapter.setText(this.noteText5, cHolderDataForPosition42);
            // pairText6 uses positions 8 and 9 and has no note view of its own.
            CommonBindingExt.setParseText(this.pairText6, cHolderDataForPosition8, cHolderDataForPosition9);
            CommonBindingExt.setParseText(this.pairText7, cHolderDataForPosition43, cHolderDataForPosition44);
            CommonBindingExt.visibleForTextEmpty(this.noteText6, cHolderDataForPosition45);
            TextViewBindingAdapter.setText(this.noteText6, cHolderDataForPosition45);
            CommonBindingExt.setParseText(this.pairText8, cHolderDataForPosition46, cHolderDataForPosition47);
            CommonBindingExt.visibleForTextEmpty(this.noteText7, cHolderDataForPosition48);
            TextViewBindingAdapter.setText(this.noteText7, cHolderDataForPosition48);
            CommonBindingExt.setParseText(this.pairText9, cHolderDataForPosition49, cHolderDataForPosition50);
            CommonBindingExt.visibleForTextEmpty(this.noteText8, cHolderDataForPosition51);
            TextViewBindingAdapter.setText(this.noteText8, cHolderDataForPosition51);
            // The four icon rows run through positions 10 to 19. Each icon's visibility depends on
            // one string, and the pair text beside it uses the next two. For example, iconImage1
            // uses 10, and pairText10 uses 11 and 12.
            CommonBindingExt.visibleForTextEmpty(this.iconImage1, cHolderDataForPosition10);
            CommonBindingExt.setParseText(this.pairText10, cHolderDataForPosition11, cHolderDataForPosition12);
            CommonBindingExt.visibleForTextEmpty(this.iconImage2, cHolderDataForPosition13);
            CommonBindingExt.setParseText(this.pairText11, cHolderDataForPosition14, cHolderDataForPosition15);
            CommonBindingExt.visibleForTextEmpty(this.iconImage3, cHolderDataForPosition16);
            CommonBindingExt.setParseText(this.pairText12, cHolderDataForPosition17, cHolderDataForPosition18);
            CommonBindingExt.visibleForTextEmpty(this.iconImage4, cHolderDataForPosition19);
        }
        // Mask 0x3001 joins textList1's 0x1000 and textAdapter1's 0x1 with the full-rebind bit for
        // the base's vRvFour1.
        if ((dirtyFlags & 0x3001L) != 0) {

            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Reads the current holder at click time. A click that arrives before a holder is set does
        // nothing.
        LoveCharacterBinder cHolder = this.mCHolder;
        if (cHolder != null) {
            cHolder.clickPay();
        }
    }
}
