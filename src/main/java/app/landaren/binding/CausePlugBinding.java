/*
 * Binds a fixed layout of text cells, image cells and four lists to the values it is given. A
 * holder's getDataForPosition supplies one string per numbered position, a bean's nested title
 * fills the first cell, and four adapter-and-list pairs feed the RecyclerViews. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock and asks for a rebind;
 * executeBindings later takes and clears those bits and writes only the groups whose bits are set.
 * The constructor locates views in a 39-slot array, passes four of them to the parent and calls
 * invalidateAll, so the first pass writes every view. Changes inside the values are not observed,
 * so new data needs another setter call.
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
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBaZi;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.bean.CausePlugShiYe;
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder;

/**
 * Holds the view references and the dirty-bit bookkeeping for one inflated layout. It depends on
 * the parent's constructor shape, which takes a FrameLayout, a RecyclerView and two TextViews
 * picked out of the bindings array.
 */
public class CausePlugBinding extends CauseAnalyseBinderBinding  {

    /**
     * No included layouts are declared, so mapBindings gathers only the views of this layout
     * itself.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that are addressed by id to slots 36, 37 and 38 of the bindings array;
     * these slot numbers must match the casts in the second constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vFlBzOne1, 36);
        sViewsWithIds.put(R.id.vTvBzTwo1, 37);
        sViewsWithIds.put(R.id.vTvBzThree1, 38);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Receives the title read through bean.getBaZi().getShiYe().getTitle(); it is the only view
     * whose update depends on the bean bit alone.
     */
    public final TextView vCellOne1;
    public final TextView vCellText10;
    public final TextView vCellText11;
    public final TextView vCellText12;
    public final TextView vCellText13;
    public final TextView vCellText14;
    public final TextView vCellText15;
    public final TextView vCellText16;
    public final TextView vCellText17;
    public final TextView vCellText18;
    public final TextView vCellText19;
    public final TextView vCellText2;
    public final TextView vCellText20;
    public final TextView vCellText21;
    public final TextView vCellText22;
    public final TextView vCellText23;
    public final TextView vCellText24;
    public final TextView vCellText25;
    /**
     * These three lists and the parent's vRvFour1 each take one TextAdapter and one List; a change
     * to either member of a pair rebinds only that list.
     */
    public final RecyclerView vListCell27;
    public final RecyclerView vListCell28;
    public final RecyclerView vListCell29;
    /**
     * The four image cells only receive a visibleForTextEmpty call, from positions 10, 13, 16 and
     * 19; no image content is set in this class.
     */
    public final ImageView vCellImage3;
    public final TextView vCellText30;
    public final TextView vCellText31;
    public final TextView vCellText32;
    public final TextView vCellText33;
    public final TextView vCellText34;
    public final TextView vCellText35;
    public final TextView vCellText4;
    public final ImageView vCellImage5;
    public final TextView vCellText6;
    public final ImageView vCellImage7;
    public final TextView vCellText8;
    public final ImageView vCellImage9;

    /**
     * Builds the slot array from the root view, using 39 slots with indices 0 to 38 filled from
     * the layout and from sViewsWithIds, then hands it to the main constructor.
     */
    public CausePlugBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public CausePlugBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 36, 26, 38 and 37 go to the parent in that order; if a slot holds a view of a
        // different type than its cast, this line throws ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[36]
            , (RecyclerView) bindings[26]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            );
        // Slot 0 is the root LinearLayout. Each cast below reads a fixed slot, so any edit to the
        // layout must keep these indices in step.
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was only needed to locate the view, so it is cleared once the reference is held;
        // the same step repeats for every view below.
        this.rootLayout.setTag(null);
        this.vCellOne1 = (TextView) bindings[1];
        this.vCellOne1.setTag(null);
        this.vCellText10 = (TextView) bindings[10];
        this.vCellText10.setTag(null);
        this.vCellText11 = (TextView) bindings[11];
        this.vCellText11.setTag(null);
        this.vCellText12 = (TextView) bindings[12];
        this.vCellText12.setTag(null);
        this.vCellText13 = (TextView) bindings[13];
        this.vCellText13.setTag(null);
        this.vCellText14 = (TextView) bindings[14];
        this.vCellText14.setTag(null);
        this.vCellText15 = (TextView) bindings[15];
        this.vCellText15.setTag(null);
        this.vCellText16 = (TextView) bindings[16];
        this.vCellText16.setTag(null);
        this.vCellText17 = (TextView) bindings[17];
        this.vCellText17.setTag(null);
        this.vCellText18 = (TextView) bindings[18];
        this.vCellText18.setTag(null);
        this.vCellText19 = (TextView) bindings[19];
        this.vCellText19.setTag(null);
        this.vCellText2 = (TextView) bindings[2];
        this.vCellText2.setTag(null);
        this.vCellText20 = (TextView) bindings[20];
        this.vCellText20.setTag(null);
        this.vCellText21 = (TextView) bindings[21];
        this.vCellText21.setTag(null);
        this.vCellText22 = (TextView) bindings[22];
        this.vCellText22.setTag(null);
        this.vCellText23 = (TextView) bindings[23];
        this.vCellText23.setTag(null);
        this.vCellText24 = (TextView) bindings[24];
        this.vCellText24.setTag(null);
        this.vCellText25 = (TextView) bindings[25];
        this.vCellText25.setTag(null);
        this.vListCell27 = (RecyclerView) bindings[27];
        this.vListCell27.setTag(null);
        this.vListCell28 = (RecyclerView) bindings[28];
        this.vListCell28.setTag(null);
        this.vListCell29 = (RecyclerView) bindings[29];
        this.vListCell29.setTag(null);
        this.vCellImage3 = (ImageView) bindings[3];
        this.vCellImage3.setTag(null);
        this.vCellText30 = (TextView) bindings[30];
        this.vCellText30.setTag(null);
        this.vCellText31 = (TextView) bindings[31];
        this.vCellText31.setTag(null);
        this.vCellText32 = (TextView) bindings[32];
        this.vCellText32.setTag(null);
        this.vCellText33 = (TextView) bindings[33];
        this.vCellText33.setTag(null);
        this.vCellText34 = (TextView) bindings[34];
        this.vCellText34.setTag(null);
        this.vCellText35 = (TextView) bindings[35];
        this.vCellText35.setTag(null);
        this.vCellText4 = (TextView) bindings[4];
        this.vCellText4.setTag(null);
        this.vCellImage5 = (ImageView) bindings[5];
        this.vCellImage5.setTag(null);
        this.vCellText6 = (TextView) bindings[6];
        this.vCellText6.setTag(null);
        this.vCellImage7 = (ImageView) bindings[7];
        this.vCellImage7.setTag(null);
        this.vCellText8 = (TextView) bindings[8];
        this.vCellText8.setTag(null);
        this.vCellImage9 = (ImageView) bindings[9];
        this.vCellImage9.setTag(null);
        // vRvFour1 comes from the parent and must already be assigned at this point, or this call
        // throws NullPointerException; its tag is cleared like the others.
        this.vRvFour1.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Must run last: it sets only the invalidate-all bit and requests a rebind. Every mask in
        // executeBindings includes that bit, so the first pass writes all views even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing them, because bit 10 alone
                // already passes every test in executeBindings. It also overwrites the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        // The rebind is requested outside the lock, so the lock is held only while the flag is
        // written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked. Any set bit, including the invalidate-all
            // bit, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            setCHolder((CauseAnalyseBinder) variable);
        }
        else if (BzppViewKeys.textList3 == variableId) {
            setTextList3((List) variable);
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
        else if (BzppViewKeys.bean == variableId) {
            setBean((CausePlugBean) variable);
        }
        else if (BzppViewKeys.textList1 == variableId) {
            setTextList1((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextAdapter1(TextAdapter TextAdapter1) {
        this.mTextAdapter1 = TextAdapter1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter1);
        super.requestRebind();
    }
    @Override
    public void setTextList2(List textList2) {
        this.mTextList2 = textList2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.textList2);
        super.requestRebind();
    }
    @Override
    public void setCHolder(CauseAnalyseBinder cHolder) {
        this.mCHolder = cHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }
    @Override
    public void setTextList3(List textList3) {
        this.mTextList3 = textList3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.textList3);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter3(TextAdapter TextAdapter3) {
        this.mTextAdapter3 = TextAdapter3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter3);
        super.requestRebind();
    }
    @Override
    public void setTextList4(List textList4) {
        this.mTextList4 = textList4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.textList4);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter2(TextAdapter TextAdapter2) {
        this.mTextAdapter2 = TextAdapter2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter2);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter4(TextAdapter TextAdapter4) {
        this.mTextAdapter4 = TextAdapter4;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter4);
        super.requestRebind();
    }
    @Override
    public void setBean(CausePlugBean bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }
    @Override
    public void setTextList1(List textList1) {
        this.mTextList1 = textList1;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BzppViewKeys.textList1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step. A setter that runs during this pass
        // then sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals gives the whole pass one consistent set of values, even
        // if a setter stores a new value in the meantime.
        TextAdapter textAdapter1 = this.mTextAdapter1;
        List textList2 = this.mTextList2;
        CauseAnalyseBinder cHolder = this.mCHolder;
        List textList3 = this.mTextList3;
        TextAdapter textAdapter3 = this.mTextAdapter3;
        List textList4 = this.mTextList4;
        TextAdapter textAdapter2 = this.mTextAdapter2;
        TextAdapter textAdapter4 = this.mTextAdapter4;
        CausePlugBean bean = this.mBean;
        List textList1 = this.mTextList1;
        // Every string starts as null. When cHolder is null but its bit is set, the views below
        // still receive null values instead of being skipped.
        java.lang.String cHolderGetDataForPosition1Value = null;
        java.lang.String cHolderGetDataForPosition2Value = null;
        java.lang.String cHolderGetDataForPosition3Value = null;
        java.lang.String cHolderGetDataForPosition4Value = null;
        java.lang.String cHolderGetDataForPosition5Value = null;
        java.lang.String cHolderGetDataForPosition6Value = null;
        java.lang.String cHolderGetDataForPosition8Value = null;
        java.lang.String cHolderGetDataForPosition9Value = null;
        java.lang.String cHolderGetDataForPosition10Value = null;
        java.lang.String cHolderGetDataForPosition11Value = null;
        java.lang.String cHolderGetDataForPosition12Value = null;
        java.lang.String cHolderGetDataForPosition13Value = null;
        java.lang.String cHolderGetDataForPosition14Value = null;
        java.lang.String cHolderGetDataForPosition15Value = null;
        java.lang.String cHolderGetDataForPosition16Value = null;
        java.lang.String cHolderGetDataForPosition17Value = null;
        java.lang.String cHolderGetDataForPosition18Value = null;
        java.lang.String cHolderGetDataForPosition19Value = null;
        java.lang.String cHolderGetDataForPosition20Value = null;
        java.lang.String cHolderGetDataForPosition21Value = null;
        java.lang.String cHolderGetDataForPosition22Value = null;
        java.lang.String cHolderGetDataForPosition23Value = null;
        java.lang.String cHolderGetDataForPosition24Value = null;
        java.lang.String cHolderGetDataForPosition25Value = null;
        java.lang.String cHolderGetDataForPosition26Value = null;
        java.lang.String cHolderGetDataForPosition27Value = null;
        java.lang.String cHolderGetDataForPosition28Value = null;
        java.lang.String cHolderGetDataForPosition29Value = null;
        java.lang.String cHolderGetDataForPosition30Value = null;
        java.lang.String cHolderGetDataForPosition31Value = null;
        java.lang.String cHolderGetDataForPosition40Value = null;
        java.lang.String cHolderGetDataForPosition41Value = null;
        java.lang.String cHolderGetDataForPosition42Value = null;
        java.lang.String cHolderGetDataForPosition43Value = null;
        java.lang.String cHolderGetDataForPosition44Value = null;
        java.lang.String cHolderGetDataForPosition45Value = null;
        java.lang.String cHolderGetDataForPosition46Value = null;
        java.lang.String cHolderGetDataForPosition47Value = null;
        java.lang.String cHolderGetDataForPosition48Value = null;
        java.lang.String cHolderGetDataForPosition49Value = null;
        java.lang.String cHolderGetDataForPosition50Value = null;
        java.lang.String cHolderGetDataForPosition51Value = null;
        java.lang.String beanGetBaZiGetShiYeGetTitleValue = null;
        CausePlugBaZi beanGetBaZiValue = null;
        CausePlugShiYe beanGetBaZiGetShiYeValue = null;

        // Mask 0x504 covers invalidate-all, bean and cHolder. The holder is asked for positions 1
        // to 6, 8 to 31 and 40 to 51, each with the current bean, which may itself be null. The
        // order of the calls does not affect the views, because each result lands in its own
        // local.
        if ((dirtyFlags & 0x504L) != 0) {
            // read cHolder.getDataForPosition(position, bean)
            if (cHolder != null) {
                cHolderGetDataForPosition28Value = cHolder.getDataForPosition(28, bean);
                cHolderGetDataForPosition48Value = cHolder.getDataForPosition(48, bean);
                cHolderGetDataForPosition15Value = cHolder.getDataForPosition(15, bean);
                cHolderGetDataForPosition25Value = cHolder.getDataForPosition(25, bean);
                cHolderGetDataForPosition18Value = cHolder.getDataForPosition(18, bean);
                cHolderGetDataForPosition45Value = cHolder.getDataForPosition(45, bean);
                cHolderGetDataForPosition12Value = cHolder.getDataForPosition(12, bean);
                cHolderGetDataForPosition8Value = cHolder.getDataForPosition(8, bean);
                cHolderGetDataForPosition22Value = cHolder.getDataForPosition(22, bean);
                cHolderGetDataForPosition2Value = cHolder.getDataForPosition(2, bean);
                cHolderGetDataForPosition42Value = cHolder.getDataForPosition(42, bean);
                cHolderGetDataForPosition14Value = cHolder.getDataForPosition(14, bean);
                cHolderGetDataForPosition29Value = cHolder.getDataForPosition(29, bean);
                cHolderGetDataForPosition47Value = cHolder.getDataForPosition(47, bean);
                cHolderGetDataForPosition19Value = cHolder.getDataForPosition(19, bean);
                cHolderGetDataForPosition24Value = cHolder.getDataForPosition(24, bean);
                cHolderGetDataForPosition44Value = cHolder.getDataForPosition(44, bean);
                cHolderGetDataForPosition27Value = cHolder.getDataForPosition(27, bean);
                cHolderGetDataForPosition16Value = cHolder.getDataForPosition(16, bean);
                cHolderGetDataForPosition17Value = cHolder.getDataForPosition(17, bean);
                cHolderGetDataForPosition26Value = cHolder.getDataForPosition(26, bean);
                cHolderGetDataForPosition46Value = cHolder.getDataForPosition(46, bean);
                cHolderGetDataForPosition50Value = cHolder.getDataForPosition(50, bean);
                cHolderGetDataForPosition30Value = cHolder.getDataForPosition(30, bean);
                cHolderGetDataForPosition40Value = cHolder.getDataForPosition(40, bean);
                cHolderGetDataForPosition23Value = cHolder.getDataForPosition(23, bean);
                cHolderGetDataForPosition13Value = cHolder.getDataForPosition(13, bean);
                cHolderGetDataForPosition1Value = cHolder.getDataForPosition(1, bean);
                cHolderGetDataForPosition43Value = cHolder.getDataForPosition(43, bean);
                cHolderGetDataForPosition49Value = cHolder.getDataForPosition(49, bean);
                cHolderGetDataForPosition51Value = cHolder.getDataForPosition(51, bean);
                cHolderGetDataForPosition31Value = cHolder.getDataForPosition(31, bean);
                cHolderGetDataForPosition9Value = cHolder.getDataForPosition(9, bean);
                cHolderGetDataForPosition21Value = cHolder.getDataForPosition(21, bean);
                cHolderGetDataForPosition41Value = cHolder.getDataForPosition(41, bean);
                cHolderGetDataForPosition3Value = cHolder.getDataForPosition(3, bean);
                cHolderGetDataForPosition11Value = cHolder.getDataForPosition(11, bean);
                cHolderGetDataForPosition4Value = cHolder.getDataForPosition(4, bean);
                cHolderGetDataForPosition20Value = cHolder.getDataForPosition(20, bean);
                cHolderGetDataForPosition10Value = cHolder.getDataForPosition(10, bean);
                cHolderGetDataForPosition5Value = cHolder.getDataForPosition(5, bean);
                cHolderGetDataForPosition6Value = cHolder.getDataForPosition(6, bean);
            }


            // This test sits inside the 0x504 block, so the title is re-read only when the
            // invalidate-all or bean bit is set; both of those bits also pass the outer test.
            if ((dirtyFlags & 0x500L) != 0) {
                // read bean.getBaZi().getShiYe().getTitle()
                if (bean != null) {
                    // Each link is checked before the next call, so a null bean, BaZi or ShiYe
                    // leaves the title null without throwing.
                    beanGetBaZiValue = bean.getBaZi();
                }
                if (beanGetBaZiValue != null) {
                    beanGetBaZiGetShiYeValue = beanGetBaZiValue.getShiYe();
                }
                if (beanGetBaZiGetShiYeValue != null) {
                    beanGetBaZiGetShiYeGetTitleValue = beanGetBaZiGetShiYeValue.getTitle();
                }
            }
        }
        // Uses the same 0x500 test as the read above, so vCellOne1 is written exactly when its
        // title was recomputed.
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.vCellOne1, beanGetBaZiGetShiYeGetTitleValue);
        }
        // The cells follow a pattern. setParseText takes two consecutive positions, such as 20 and
        // 21 for vCellText10. The next view then gets the following position both as its
        // visibleForTextEmpty argument and as its text, such as 22 for vCellText11.
        if ((dirtyFlags & 0x504L) != 0) {
            CommonBindingExt.setParseText(this.vCellText10, cHolderGetDataForPosition20Value, cHolderGetDataForPosition21Value);
            // Visibility is applied before the text on the same view, and both calls use the same
            // string.
            CommonBindingExt.visibleForTextEmpty(this.vCellText11, cHolderGetDataForPosition22Value);
            TextViewBindingAdapter.setText(this.vCellText11, cHolderGetDataForPosition22Value);
            CommonBindingExt.setParseText(this.vCellText12, cHolderGetDataForPosition23Value, cHolderGetDataForPosition24Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText13, cHolderGetDataForPosition25Value);
            TextViewBindingAdapter.setText(this.vCellText13, cHolderGetDataForPosition25Value);
            CommonBindingExt.setParseText(this.vCellText14, cHolderGetDataForPosition26Value, cHolderGetDataForPosition27Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText15, cHolderGetDataForPosition28Value);
            TextViewBindingAdapter.setText(this.vCellText15, cHolderGetDataForPosition28Value);
            CommonBindingExt.setParseText(this.vCellText16, cHolderGetDataForPosition29Value, cHolderGetDataForPosition30Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText17, cHolderGetDataForPosition31Value);
            TextViewBindingAdapter.setText(this.vCellText17, cHolderGetDataForPosition31Value);
            CommonBindingExt.setParseText(this.vCellText18, cHolderGetDataForPosition40Value, cHolderGetDataForPosition41Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText19, cHolderGetDataForPosition42Value);
            TextViewBindingAdapter.setText(this.vCellText19, cHolderGetDataForPosition42Value);
            CommonBindingExt.setParseText(this.vCellText2, cHolderGetDataForPosition8Value, cHolderGetDataForPosition9Value);
            CommonBindingExt.setParseText(this.vCellText20, cHolderGetDataForPosition43Value, cHolderGetDataForPosition44Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText21, cHolderGetDataForPosition45Value);
            TextViewBindingAdapter.setText(this.vCellText21, cHolderGetDataForPosition45Value);
            CommonBindingExt.setParseText(this.vCellText22, cHolderGetDataForPosition46Value, cHolderGetDataForPosition47Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText23, cHolderGetDataForPosition48Value);
            TextViewBindingAdapter.setText(this.vCellText23, cHolderGetDataForPosition48Value);
            CommonBindingExt.setParseText(this.vCellText24, cHolderGetDataForPosition49Value, cHolderGetDataForPosition50Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText25, cHolderGetDataForPosition51Value);
            TextViewBindingAdapter.setText(this.vCellText25, cHolderGetDataForPosition51Value);
            // Each image position comes right after a setParseText pair: 8–9 and then 10, 11–12
            // and then 13, 14–15 and then 16, 17–18 and then 19.
            CommonBindingExt.visibleForTextEmpty(this.vCellImage3, cHolderGetDataForPosition10Value);
            // Positions 1 to 6 fill vCellText30 to vCellText35 in order; only vCellText32 and
            // vCellText35 also get a visibleForTextEmpty call.
            TextViewBindingAdapter.setText(this.vCellText30, cHolderGetDataForPosition1Value);
            TextViewBindingAdapter.setText(this.vCellText31, cHolderGetDataForPosition2Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText32, cHolderGetDataForPosition3Value);
            TextViewBindingAdapter.setText(this.vCellText32, cHolderGetDataForPosition3Value);
            TextViewBindingAdapter.setText(this.vCellText33, cHolderGetDataForPosition4Value);
            TextViewBindingAdapter.setText(this.vCellText34, cHolderGetDataForPosition5Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellText35, cHolderGetDataForPosition6Value);
            TextViewBindingAdapter.setText(this.vCellText35, cHolderGetDataForPosition6Value);
            CommonBindingExt.setParseText(this.vCellText4, cHolderGetDataForPosition11Value, cHolderGetDataForPosition12Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellImage5, cHolderGetDataForPosition13Value);
            CommonBindingExt.setParseText(this.vCellText6, cHolderGetDataForPosition14Value, cHolderGetDataForPosition15Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellImage7, cHolderGetDataForPosition16Value);
            CommonBindingExt.setParseText(this.vCellText8, cHolderGetDataForPosition17Value, cHolderGetDataForPosition18Value);
            CommonBindingExt.visibleForTextEmpty(this.vCellImage9, cHolderGetDataForPosition19Value);
        }
        // Each list block tests invalidate-all plus its own adapter and list bits, so changing one
        // list rebinds only that RecyclerView. The last argument is null in every call here.
        if ((dirtyFlags & 0x442L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vListCell27, textAdapter2, textList2, null);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vListCell28, textAdapter3, textList3, null);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vListCell29, textAdapter4, textList4, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Mask 0x601 covers invalidate-all, textList1 and textAdapter1. The target is the
            // parent's vRvFour1, not one of the fields declared in this class.
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textAdapter1
        flag 1 (0x2L): textList2
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): textList3
        flag 4 (0x10L): textAdapter3
        flag 5 (0x20L): textList4
        flag 6 (0x40L): textAdapter2
        flag 7 (0x80L): textAdapter4
        flag 8 (0x100L): bean
        flag 9 (0x200L): textList1
        flag 10 (0x400L): null
    flag mapping end*/
}
