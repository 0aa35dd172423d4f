/*
 * Binds a detail screen's views to a MoneyPlugBean, a MoneyAnalyseBinder and four adapter/list
 * pairs, as a ViewDataBinding subclass built on MoneyAnalyseBinding. Each setter stores its value
 * and sets one bit in mDirtyFlags, then asks for a rebind. executeBindings later takes and clears
 * those bits, and refreshes only the views whose inputs changed. The bean's caiYunAnalysis
 * supplies four titles. cHolder turns the bean into the strings shown in the twenty value rows and
 * the four icons, and each adapter/list pair is given to its own RecyclerView.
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
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.MoneyPlugBean;
import oms.mmc.liba_bzpp.bean.MoneyPlugCaiYunAnalysis;
import oms.mmc.liba_bzpp.bean.MoneyPlugDecList;
import oms.mmc.liba_bzpp.bean.MoneyPlugDecStr;
import oms.mmc.liba_bzpp.holder.MoneyAnalyseBinder;

/**
 * The bound variables (textList1–4, textAdapter1–4, bean, cHolder) and vRvFour1 are not declared
 * here, so they are inherited from MoneyAnalyseBinding. This class writes those variables in its
 * setters and reads them in executeBindings.
 */
public class MoneyPlugDetailBinding extends MoneyAnalyseBinding {

    /**
     * Null means no included layouts are passed to mapBindings, so every view is found within this
     * root.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // These four views are located by resource ID into binding slots 33 to 36. Those same
        // slots are the ones passed to the superclass constructor, together with slot 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFlBzOne1, 33);
        sViewsWithIds.put(R.id.vTvBzTwo1, 34);
        sViewsWithIds.put(R.id.vTvBzThree1, 35);
        sViewsWithIds.put(R.id.vTvRead, 36);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * Each view field below is assigned exactly once, from the bindings array in the constructor.
     * The number in a field's name does not follow its array index: row1ValueText comes from index
     * 10 and row11ValueText from index 2.
     */
    public final TextView titleText;
    public final TextView row1ValueText;
    public final TextView row2ValueText;
    public final ImageView icon1ImageView;
    public final TextView row18ValueText;
    public final TextView row16ValueText;
    public final TextView row14ValueText;
    public final TextView row12ValueText;
    public final TextView row7ValueText;
    public final TextView row5ValueText;
    public final TextView row3ValueText;
    public final TextView row9ValueText;
    public final TextView row13ValueText;
    public final TextView row8ValueText;
    public final TextView row15ValueText;
    public final TextView row17ValueText;
    public final TextView row10ValueText;
    public final RecyclerView secondListRecyclerView;
    public final TextView row19ValueText;
    public final ImageView icon2ImageView;
    public final RecyclerView thirdListRecyclerView;
    public final TextView row20ValueText;
    public final ImageView icon3ImageView;
    public final TextView row6ValueText;
    public final RecyclerView firstListRecyclerView;
    public final TextView row4ValueText;
    public final TextView row11ValueText;
    public final ImageView icon4ImageView;
    public final TextView title1Text;
    public final TextView decText;
    public final TextView guShuTitleText;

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
    public long mDirtyFlags = -1;

    /**
     * Has mapBindings fill a 37-entry array, indexes 0 to 36, then delegates to the array
     * constructor. That array size must cover the highest index read, which is 36.
     */
    public MoneyPlugDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Takes views out of the array by fixed index and casts them. A layout whose views sit at
     * other indexes or have other types would fail here with a ClassCastException.
     */
    public MoneyPlugDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 passed to the superclass is the count of observed local fields, which matches
        // onFieldChange never reacting. The views at indexes 33, 26, 35, 34 and 36 go to the
        // superclass in that order.
        super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[33]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[36]
        );
        // Each view's tag is cleared once the view has been captured, so the tag used to locate it
        // does not stay on the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.row1ValueText = (android.widget.TextView) bindings[10];
        this.row1ValueText.setTag(null);
        this.row2ValueText = (android.widget.TextView) bindings[11];
        this.row2ValueText.setTag(null);
        this.icon1ImageView = (android.widget.ImageView) bindings[3];
        this.icon1ImageView.setTag(null);
        this.row18ValueText = (android.widget.TextView) bindings[4];
        this.row18ValueText.setTag(null);
        this.row16ValueText = (android.widget.TextView) bindings[24];
        this.row16ValueText.setTag(null);
        this.row14ValueText = (android.widget.TextView) bindings[22];
        this.row14ValueText.setTag(null);
        this.row12ValueText = (android.widget.TextView) bindings[20];
        this.row12ValueText.setTag(null);
        this.row7ValueText = (android.widget.TextView) bindings[16];
        this.row7ValueText.setTag(null);
        this.row5ValueText = (android.widget.TextView) bindings[14];
        this.row5ValueText.setTag(null);
        this.row3ValueText = (android.widget.TextView) bindings[12];
        this.row3ValueText.setTag(null);
        this.row9ValueText = (android.widget.TextView) bindings[18];
        this.row9ValueText.setTag(null);
        this.row13ValueText = (android.widget.TextView) bindings[21];
        this.row13ValueText.setTag(null);
        this.row8ValueText = (android.widget.TextView) bindings[17];
        this.row8ValueText.setTag(null);
        this.row15ValueText = (android.widget.TextView) bindings[23];
        this.row15ValueText.setTag(null);
        this.row17ValueText = (android.widget.TextView) bindings[25];
        this.row17ValueText.setTag(null);
        // vRvFour1 is assigned by the superclass constructor, so here it is only cleared and never
        // read from the array.
        this.vRvFour1.setTag(null);
        this.row10ValueText = (android.widget.TextView) bindings[19];
        this.row10ValueText.setTag(null);
        this.secondListRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[28];
        this.secondListRecyclerView.setTag(null);
        this.row19ValueText = (android.widget.TextView) bindings[6];
        this.row19ValueText.setTag(null);
        this.icon2ImageView = (android.widget.ImageView) bindings[5];
        this.icon2ImageView.setTag(null);
        this.thirdListRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        this.thirdListRecyclerView.setTag(null);
        this.row20ValueText = (android.widget.TextView) bindings[8];
        this.row20ValueText.setTag(null);
        this.icon3ImageView = (android.widget.ImageView) bindings[7];
        this.icon3ImageView.setTag(null);
        this.row6ValueText = (android.widget.TextView) bindings[15];
        this.row6ValueText.setTag(null);
        this.firstListRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[27];
        this.firstListRecyclerView.setTag(null);
        this.row4ValueText = (android.widget.TextView) bindings[13];
        this.row4ValueText.setTag(null);
        this.row11ValueText = (android.widget.TextView) bindings[2];
        this.row11ValueText.setTag(null);
        this.icon4ImageView = (android.widget.ImageView) bindings[9];
        this.icon4ImageView.setTag(null);
        this.title1Text = (android.widget.TextView) bindings[30];
        this.title1Text.setTag(null);
        this.decText = (android.widget.TextView) bindings[31];
        this.decText.setTag(null);
        this.guShuTitleText = (android.widget.TextView) bindings[32];
        this.guShuTitleText.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Running this last makes the first executeBindings pass refresh every view, even before
        // any setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 1024, which is 0x400 or bit 10, not ORed. Every mask tested
        // in executeBindings includes 0x400, so this one bit forces all branches to run. It also
        // drops the -1 the field starts with.
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is done under the same lock the setters use, so a bit set on another thread is
        // seen. Any set bit counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable ID from BzppViewKeys to its typed setter and casts the value without
     * checking it. A value of the wrong type throws a ClassCastException, while null passes the
     * cast and is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BzppViewKeys.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        }
        else if (BzppViewKeys.textList2 == variableId) {
            setTextList2((List) variable);
        }
        else if (BzppViewKeys.cHolder == variableId) {
            setCHolder((MoneyAnalyseBinder) variable);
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
            setBean((MoneyPlugBean) variable);
        }
        else if (BzppViewKeys.textList1 == variableId) {
            setTextList1((List) variable);
        }
        else {
            // For an ID this binding does not know, nothing is stored and false is returned so the
            // caller can tell.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All ten setters follow one pattern: store the value, set the variable's own bit under the
     * lock, announce the change, then request a rebind. The bit is set even when the new value
     * equals the old one, so every call triggers a refresh of that variable's views.
     */
    @Override
    public void setTextList1(@Nullable List textList1) {
        this.textList1 = textList1;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies any listeners registered for this property ID before the rebind is requested.
        notifyPropertyChanged(BzppViewKeys.textList1);
        // The rebind runs later, so several setters called in a row are merged into one
        // executeBindings pass with all their bits ORed together.
        super.requestRebind();
    }
    @Override
    public void setTextAdapter2(@Nullable TextAdapter textAdapter2) {
        this.textAdapter2 = textAdapter2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter2);
        super.requestRebind();
    }
    @Override
    public void setTextList4(@Nullable List textList4) {
        this.textList4 = textList4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.textList4);
        super.requestRebind();
    }
    @Override
    public void setTextList2(@Nullable List textList2) {
        this.textList2 = textList2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.textList2);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable MoneyPlugBean bean) {
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter3(@Nullable TextAdapter textAdapter3) {
        this.textAdapter3 = textAdapter3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter3);
        super.requestRebind();
    }
    @Override
    public void setCHolder(@Nullable MoneyAnalyseBinder cHolder) {
        this.cHolder = cHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }
    @Override
    public void setTextList3(@Nullable List textList3) {
        this.textList3 = textList3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.textList3);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter4(@Nullable TextAdapter textAdapter4) {
        this.textAdapter4 = textAdapter4;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter4);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter1(@Nullable TextAdapter textAdapter1) {
        this.textAdapter1 = textAdapter1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter1);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only views whose inputs changed are refreshed. For example, after setBean alone the flags
     * are 0x100. That passes the 0x504 and 0x500 tests, so the rows and titles are redrawn. It
     * fails 0x442, 0x418, 0x4a0 and 0x601, so none of the RecyclerViews is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset together under the lock. A setter that runs during this
        // pass sets new bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every step in this pass sees the same values even
        // if a setter changes a field meanwhile.
        TextAdapter textAdapter1 = this.textAdapter1;
        List textList2 = this.textList2;
        MoneyAnalyseBinder cHolder = this.cHolder;
        List textList3 = this.textList3;
        TextAdapter textAdapter3 = this.textAdapter3;
        List textList4 = this.textList4;
        TextAdapter textAdapter2 = this.textAdapter2;
        TextAdapter textAdapter4 = this.textAdapter4;
        MoneyPlugBean bean = this.bean;
        List textList1 = this.textList1;
        MoneyPlugCaiYunAnalysis caiYunAnalysis = null;
        MoneyPlugDecStr bzCaiZuHeBaZi = null;
        MoneyPlugDecList bzCaiGuShuShiYi = null;
        String bzGuZhiCaiYunTitle = null;
        String bzZuHeBaZiTitle = null;
        String bzZuHeBaZiDec = null;
        String bzGuShuShiYiTitle = null;
        String dataForPosition8 = null;
        String dataForPosition9 = null;
        String dataForPosition10 = null;
        String dataForPosition11 = null;
        String dataForPosition12 = null;
        String dataForPosition13 = null;
        String dataForPosition14 = null;
        String dataForPosition15 = null;
        String dataForPosition16 = null;
        String dataForPosition17 = null;
        String dataForPosition18 = null;
        String dataForPosition19 = null;
        String dataForPosition20 = null;
        String dataForPosition21 = null;
        String dataForPosition22 = null;
        String dataForPosition23 = null;
        String dataForPosition24 = null;
        String dataForPosition25 = null;
        String dataForPosition26 = null;
        String dataForPosition27 = null;
        String dataForPosition28 = null;
        String dataForPosition29 = null;
        String dataForPosition30 = null;
        String dataForPosition31 = null;
        String dataForPosition40 = null;
        String dataForPosition41 = null;
        String dataForPosition42 = null;
        String dataForPosition43 = null;
        String dataForPosition44 = null;
        String dataForPosition45 = null;
        String dataForPosition46 = null;
        String dataForPosition47 = null;
        String dataForPosition48 = null;
        String dataForPosition49 = null;
        String dataForPosition50 = null;
        String dataForPosition51 = null;

        // The masks pair each group of views with its inputs plus bit 0x400. 0x601 covers
        // textAdapter1 and textList1, 0x442 covers textAdapter2 and textList2, and 0x504 covers
        // cHolder and bean.
        long p0dirtyFlags = dirtyFlags & 0x601L;
        long p0dirtyFlags1 = dirtyFlags & 0x442L;
        long p0dirtyFlags2 = dirtyFlags & 0x504L;
        if (p0dirtyFlags2 != 0) {
            // With cHolder null, all 36 position strings stay null, and the rows below are still
            // updated with those nulls. Positions 8 to 31 and 40 to 51 are requested, each with
            // the current bean, which may itself be null.
            if (cHolder != null) {
                dataForPosition28 = cHolder.getDataForPosition(28, bean);
                dataForPosition48 = cHolder.getDataForPosition(48, bean);
                dataForPosition15 = cHolder.getDataForPosition(15, bean);
                dataForPosition25 = cHolder.getDataForPosition(25, bean);
                dataForPosition18 = cHolder.getDataForPosition(18, bean);
                dataForPosition45 = cHolder.getDataForPosition(45, bean);
                dataForPosition12 = cHolder.getDataForPosition(12, bean);
                dataForPosition8 = cHolder.getDataForPosition(8, bean);
                dataForPosition22 = cHolder.getDataForPosition(22, bean);
                dataForPosition42 = cHolder.getDataForPosition(42, bean);
                dataForPosition14 = cHolder.getDataForPosition(14, bean);
                dataForPosition29 = cHolder.getDataForPosition(29, bean);
                dataForPosition47 = cHolder.getDataForPosition(47, bean);
                dataForPosition19 = cHolder.getDataForPosition(19, bean);
                dataForPosition24 = cHolder.getDataForPosition(24, bean);
                dataForPosition44 = cHolder.getDataForPosition(44, bean);
                dataForPosition27 = cHolder.getDataForPosition(27, bean);
                dataForPosition16 = cHolder.getDataForPosition(16, bean);
                dataForPosition17 = cHolder.getDataForPosition(17, bean);
                dataForPosition26 = cHolder.getDataForPosition(26, bean);
                dataForPosition46 = cHolder.getDataForPosition(46, bean);
                dataForPosition50 = cHolder.getDataForPosition(50, bean);
                dataForPosition30 = cHolder.getDataForPosition(30, bean);
                dataForPosition40 = cHolder.getDataForPosition(40, bean);
                dataForPosition23 = cHolder.getDataForPosition(23, bean);
                dataForPosition13 = cHolder.getDataForPosition(13, bean);
                dataForPosition43 = cHolder.getDataForPosition(43, bean);
                dataForPosition49 = cHolder.getDataForPosition(49, bean);
                dataForPosition51 = cHolder.getDataForPosition(51, bean);
                dataForPosition31 = cHolder.getDataForPosition(31, bean);
                dataForPosition9 = cHolder.getDataForPosition(9, bean);
                dataForPosition21 = cHolder.getDataForPosition(21, bean);
                dataForPosition41 = cHolder.getDataForPosition(41, bean);
                dataForPosition11 = cHolder.getDataForPosition(11, bean);
                dataForPosition20 = cHolder.getDataForPosition(20, bean);
                dataForPosition10 = cHolder.getDataForPosition(10, bean);
            }

            // Only a bean change (0x100) or a full invalidation re-reads the titles. 0x500 is
            // contained in 0x504, so this nested test is reached whenever it could pass.
            if ((dirtyFlags & 0x500L) != 0) {
                // Each step of the bean to caiYunAnalysis to guShuShiYi and zuHeBaZi chain checks
                // for null. A missing link leaves the titles that depend on it null, and those are
                // then set as the text.
                caiYunAnalysis = (bean != null) ? bean.getCaiYunAnalysis() : null;

                if (caiYunAnalysis != null) {
                    bzCaiGuShuShiYi = caiYunAnalysis.getGuShuShiYi();
                    bzGuZhiCaiYunTitle = caiYunAnalysis.getTitle();
                    bzCaiZuHeBaZi = caiYunAnalysis.getZuHeBaZi();
                }

                bzGuShuShiYiTitle = (bzCaiGuShuShiYi != null) ? bzCaiGuShuShiYi.getTitle() : null;
                if (bzCaiZuHeBaZi != null) {
                    bzZuHeBaZiTitle = bzCaiZuHeBaZi.getTitle();
                    bzZuHeBaZiDec = bzCaiZuHeBaZi.getDec();
                }
            }
        }
        // The four titles are set only when the bean changed or after invalidateAll. A cHolder
        // change alone does not touch them.
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, bzGuZhiCaiYunTitle);
            TextViewBindingAdapter.setText(this.title1Text, bzZuHeBaZiTitle);
            TextViewBindingAdapter.setText(this.decText, bzZuHeBaZiDec);
            TextViewBindingAdapter.setText(this.guShuTitleText, bzGuShuShiYiTitle);
        }
        if (p0dirtyFlags2 != 0) {
            // Odd-numbered rows pass a pair of consecutive positions to setParseText, such as 20
            // and 21 for row1. Row11 uses positions 8 and 9, and row18 to row20 use 11/12, 14/15
            // and 17/18.
            CommonBindingExt.setParseText(this.row1ValueText, dataForPosition20, dataForPosition21);
            // The even-numbered rows pass a single position first to visibleForTextEmpty and then
            // to setText. In that sense row2 uses 22, and row4 uses 25.
            CommonBindingExt.visibleForTextEmpty(this.row2ValueText, dataForPosition22);
            TextViewBindingAdapter.setText(this.row2ValueText, dataForPosition22);
            CommonBindingExt.setParseText(this.row3ValueText, dataForPosition23, dataForPosition24);
            CommonBindingExt.visibleForTextEmpty(this.row4ValueText, dataForPosition25);
            TextViewBindingAdapter.setText(this.row4ValueText, dataForPosition25);
            CommonBindingExt.setParseText(this.row5ValueText, dataForPosition26, dataForPosition27);
            CommonBindingExt.visibleForTextEmpty(this.row6ValueText, dataForPosition28);
            TextViewBindingAdapter.setText(this.row6ValueText, dataForPosition28);
            CommonBindingExt.setParseText(this.row7ValueText, dataForPosition29, dataForPosition30);
            CommonBindingExt.visibleForTextEmpty(this.row8ValueText, dataForPosition31);
            TextViewBindingAdapter.setText(this.row8ValueText, dataForPosition31);
            CommonBindingExt.setParseText(this.row9ValueText, dataForPosition40, dataForPosition41);
            CommonBindingExt.visibleForTextEmpty(this.row10ValueText, dataForPosition42);
            TextViewBindingAdapter.setText(this.row10ValueText, dataForPosition42);
            CommonBindingExt.setParseText(this.row11ValueText, dataForPosition8, dataForPosition9);
            CommonBindingExt.setParseText(this.row12ValueText, dataForPosition43, dataForPosition44);
            CommonBindingExt.visibleForTextEmpty(this.row13ValueText, dataForPosition45);
            TextViewBindingAdapter.setText(this.row13ValueText, dataForPosition45);
            CommonBindingExt.setParseText(this.row14ValueText, dataForPosition46, dataForPosition47);
            CommonBindingExt.visibleForTextEmpty(this.row15ValueText, dataForPosition48);
            TextViewBindingAdapter.setText(this.row15ValueText, dataForPosition48);
            CommonBindingExt.setParseText(this.row16ValueText, dataForPosition49, dataForPosition50);
            CommonBindingExt.visibleForTextEmpty(this.row17ValueText, dataForPosition51);
            TextViewBindingAdapter.setText(this.row17ValueText, dataForPosition51);
            // The four icons receive only visibleForTextEmpty, with positions 10, 13, 16 and 19.
            // No text or image is set on them here.
            CommonBindingExt.visibleForTextEmpty(this.icon1ImageView, dataForPosition10);
            CommonBindingExt.setParseText(this.row18ValueText, dataForPosition11, dataForPosition12);
            CommonBindingExt.visibleForTextEmpty(this.icon2ImageView, dataForPosition13);
            CommonBindingExt.setParseText(this.row19ValueText, dataForPosition14, dataForPosition15);
            CommonBindingExt.visibleForTextEmpty(this.icon3ImageView, dataForPosition16);
            CommonBindingExt.setParseText(this.row20ValueText, dataForPosition17, dataForPosition18);
            CommonBindingExt.visibleForTextEmpty(this.icon4ImageView, dataForPosition19);
        }
        // firstListRecyclerView gets textAdapter2 and textList2 whenever either one changes. Each
        // setAdapter call passes null as its fourth argument.
        if (p0dirtyFlags1 != 0) {
            RecyclerViewExtKt.setAdapter(this.firstListRecyclerView, textAdapter2, textList2, null);
        }
        // 0x418 joins textAdapter3 (0x10) and textList3 (0x8) with the full-invalidation bit, and
        // drives secondListRecyclerView.
        if ((dirtyFlags & 0x418L) != 0) {
            RecyclerViewExtKt.setAdapter(this.secondListRecyclerView, textAdapter3, textList3, null);
        }
        // 0x4a0 joins textList4 (0x20) and textAdapter4 (0x80), and drives thirdListRecyclerView.
        if ((dirtyFlags & 0x4a0L) != 0) {
            RecyclerViewExtKt.setAdapter(this.thirdListRecyclerView, textAdapter4, textList4, null);
        }
        // The inherited vRvFour1 gets textAdapter1 and textList1, so the first adapter/list pair
        // goes to the inherited list rather than to firstListRecyclerView.
        if (p0dirtyFlags != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }
}
