/*
 * Binds one layout's views to twelve nullable variables: four TextAdapter and List pairs, a mark
 * adapter and list pair, a LoveAnalyseBinder2 holder and a LovePlugBean. Each setter stores its
 * variable in an inherited field, sets one bit in mDirtyFlags and requests a rebind. Later,
 * executeBindings takes and clears those bits under the same lock and updates only the view groups
 * whose bits are set. Text comes from cHolder.getDataForPosition called with the bean, the title
 * comes from the bean's nested yinYuan chain, and each recycler view gets its adapter and list
 * through RecyclerViewExtKt.setAdapter. The constructor leaves the full-rebind bit set, so the
 * first pass fills every view even if no setter has run.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.bean.LovePlugGanQingX;
import oms.mmc.liba_bzpp.bean.LovePlugYinYuan;
import oms.mmc.liba_bzpp.holder.LoveAnalyseBinder2;

/**
 * The base class declares the variable fields the setters write (mTextAdapter1, mBean and the
 * rest) and the views handed to its constructor, including vRvFour1.
 */
public class LovePlugDetailBinding extends LoveAnalyseBinderBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null as its include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 31, 32 and 33, which mapBindings fills by id lookup;
     * the constructor casts those same slots for the base class, so changing an index here without
     * changing the matching cast hands over the wrong view or throws ClassCastException.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vFlBzOne1, 31);
        sViewsWithIds.put(R.id.vTvBzTwo1, 32);
        sViewsWithIds.put(R.id.vTvBzThree1, 33);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Each view field is final and filled once in the constructor; most come from the slot
     * matching their numeric suffix (textView10 from bindings[10]), while rootLayout is slot 0,
     * titleView slot 1, recyclerView1 to recyclerView3 slots 27 to 29 and markRecyclerView slot
     * 30.
     */
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.TextView textView13;
    @NonNull
    public final android.widget.TextView textView14;
    @NonNull
    public final android.widget.TextView textView15;
    @NonNull
    public final android.widget.TextView textView16;
    @NonNull
    public final android.widget.TextView textView17;
    @NonNull
    public final android.widget.TextView textView18;
    @NonNull
    public final android.widget.TextView textView19;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView20;
    @NonNull
    public final android.widget.TextView textView21;
    @NonNull
    public final android.widget.TextView textView22;
    @NonNull
    public final android.widget.TextView textView23;
    @NonNull
    public final android.widget.TextView textView24;
    @NonNull
    public final android.widget.TextView textView25;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView3;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView markRecyclerView;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.ImageView imageView7;
    @NonNull
    public final android.widget.TextView textView8;
    @NonNull
    public final android.widget.ImageView imageView9;
    @NonNull
    public final android.widget.TextView titleView;
    // one bit per variable, 0x1000 marks a full rebind
    public long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 34-slot array, which covers indices 0 through 33; 33 is the highest
     * slot used, taken from sViewsWithIds.
     */
    public LovePlugDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Takes a ready view array, so every slot read below must already hold a view of the cast type
     * or construction fails.
     */
    public LovePlugDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle; the four views go to the base class in slot order
        // 31, 26, 33, 32.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            );
        // Clearing each tag after the cast frees the view's tag, which mapBindings used to find
        // the view in the layout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[10];
        this.textView10.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[11];
        this.textView11.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[12];
        this.textView12.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[13];
        this.textView13.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[14];
        this.textView14.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[15];
        this.textView15.setTag(null);
        this.textView16 = (android.widget.TextView) bindings[16];
        this.textView16.setTag(null);
        this.textView17 = (android.widget.TextView) bindings[17];
        this.textView17.setTag(null);
        this.textView18 = (android.widget.TextView) bindings[18];
        this.textView18.setTag(null);
        this.textView19 = (android.widget.TextView) bindings[19];
        this.textView19.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[20];
        this.textView20.setTag(null);
        this.textView21 = (android.widget.TextView) bindings[21];
        this.textView21.setTag(null);
        this.textView22 = (android.widget.TextView) bindings[22];
        this.textView22.setTag(null);
        this.textView23 = (android.widget.TextView) bindings[23];
        this.textView23.setTag(null);
        this.textView24 = (android.widget.TextView) bindings[24];
        this.textView24.setTag(null);
        this.textView25 = (android.widget.TextView) bindings[25];
        this.textView25.setTag(null);
        this.recyclerView1 = (androidx.recyclerview.widget.RecyclerView) bindings[27];
        this.recyclerView1.setTag(null);
        this.recyclerView2 = (androidx.recyclerview.widget.RecyclerView) bindings[28];
        this.recyclerView2.setTag(null);
        this.recyclerView3 = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        this.recyclerView3.setTag(null);
        this.imageView3 = (android.widget.ImageView) bindings[3];
        this.imageView3.setTag(null);
        this.markRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[30];
        this.markRecyclerView.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.imageView5 = (android.widget.ImageView) bindings[5];
        this.imageView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.imageView7 = (android.widget.ImageView) bindings[7];
        this.imageView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.imageView9 = (android.widget.ImageView) bindings[9];
        this.imageView9.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        // vRvFour1 is an inherited view, so it is not assigned here, but its tag is cleared the
        // same way as the others.
        this.vRvFour1.setTag(null);
        // Marks the root view so the binding can be looked up from that view again.
        setRootTag(root);
        // Runs last, after every view field is set, because it requests a rebind that writes into
        // those views.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing in a bit: a pending 0x400 becomes 0x1000, which loses
     * nothing because every mask tested in executeBindings includes 0x1000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Called outside the lock, so the lock only ever guards the flag word itself.
        requestRebind();
    }

    /**
     * Reports true whenever any bit is still set; since the constructor leaves 0x1000, a fresh
     * binding is pending until its first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so it sees a consistent
        // flag word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, for example BzppViewKeys.bean to setBean; an
     * unknown id returns false and changes nothing. A value of the wrong type throws
     * ClassCastException before any field or flag is touched, and the raw List casts leave element
     * types unchecked.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BzppViewKeys.textAdapter1 == variableId) {
            setTextAdapter1((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BzppViewKeys.textList2 == variableId) {
            setTextList2((List) variable);
        }
        else if (BzppViewKeys.cHolder == variableId) {
            setCHolder((LoveAnalyseBinder2) variable);
        }
        else if (BzppViewKeys.textList3 == variableId) {
            setTextList3((List) variable);
        }
        else if (BzppViewKeys.textAdapter3 == variableId) {
            setTextAdapter3((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BzppViewKeys.textList4 == variableId) {
            setTextList4((List) variable);
        }
        else if (BzppViewKeys.textAdapter2 == variableId) {
            setTextAdapter2((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BzppViewKeys.markList == variableId) {
            setMarkList((List) variable);
        }
        else if (BzppViewKeys.textAdapter4 == variableId) {
            setTextAdapter4((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BzppViewKeys.markAdapter == variableId) {
            setMarkAdapter((oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter) variable);
        }
        else if (BzppViewKeys.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.LovePlugBean) variable);
        }
        else if (BzppViewKeys.textList1 == variableId) {
            setTextList1((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, OR its own bit under the lock, notify
     * listeners, then request a rebind. Here bit 0x1 pairs with textList1's 0x800, and together
     * they drive vRvFour1 through mask 0x1801.
     */
    @Override
    public void setTextAdapter1(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter1) {
        this.mTextAdapter1 = TextAdapter1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 pairs with textAdapter2's 0x40, and together they drive recyclerView1 through mask
     * 0x1042.
     */
    @Override
    public void setTextList2(@Nullable List TextList2) {
        this.mTextList2 = TextList2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.textList2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns every getDataForPosition call, but not the title lookup, because 0x4 & 0x1400
     * is zero.
     */
    @Override
    public void setCHolder(@Nullable LoveAnalyseBinder2 CHolder) {
        this.mCHolder = CHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }
    /**
     * Bit 0x8 pairs with textAdapter3's 0x10, and together they drive recyclerView2 through mask
     * 0x1018.
     */
    @Override
    public void setTextList3(@Nullable List TextList3) {
        this.mTextList3 = TextList3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.textList3);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter3(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter3) {
        this.mTextAdapter3 = TextAdapter3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter3);
        super.requestRebind();
    }
    /**
     * Bit 0x20 pairs with textAdapter4's 0x100, and together they drive recyclerView3 through mask
     * 0x1120.
     */
    @Override
    public void setTextList4(@Nullable List TextList4) {
        this.mTextList4 = TextList4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.textList4);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter2(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter2) {
        this.mTextAdapter2 = TextAdapter2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter2);
        super.requestRebind();
    }
    /**
     * Bit 0x80 pairs with markAdapter's 0x200, and together they drive markRecyclerView through
     * mask 0x1280.
     */
    @Override
    public void setMarkList(@Nullable List MarkList) {
        this.mMarkList = MarkList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.markList);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter4(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter4) {
        this.mTextAdapter4 = TextAdapter4;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter4);
        super.requestRebind();
    }
    @Override
    public void setMarkAdapter(@Nullable oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter MarkAdapter) {
        this.mMarkAdapter = MarkAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BzppViewKeys.markAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of both masks 0x1404 and 0x1400, so a new bean refreshes the title and all
     * positional strings.
     */
    @Override
    public void setBean(@Nullable oms.mmc.liba_bzpp.bean.LovePlugBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }
    @Override
    public void setTextList1(@Nullable List TextList1) {
        this.mTextList1 = TextList1;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BzppViewKeys.textList1);
        super.requestRebind();
    }

    /**
     * Always returns false, since the base class was told there are zero observable fields and no
     * field callback can need a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed in one locked step. A setter that runs after this step
        // sets its bit again and causes another pass, so no change is lost between the read and
        // the clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every variable into a local so the whole pass works from one set of values, even
        // if a setter replaces a field partway through.
        TextAdapter textAdapter1 = mTextAdapter1;
        List textList2 = mTextList2;
        LoveAnalyseBinder2 cHolder = mCHolder;
        List textList3 = mTextList3;
        TextAdapter textAdapter3 = mTextAdapter3;
        List textList4 = mTextList4;
        TextAdapter textAdapter2 = mTextAdapter2;
        List markList = mMarkList;
        TextAdapter textAdapter4 = mTextAdapter4;
        BZNormaMarkCardAdapter markAdapter = mMarkAdapter;
        LovePlugBean bean = mBean;
        List textList1 = mTextList1;
        // Every derived string starts as null and is read only under the same mask that computed
        // it, so a string from a group that is not dirty is never written to a view.
        String yinYuanTitle = null;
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

        // cHolder or bean changed
        if ((dirtyFlags & 0x1404L) != 0) {

                // When cHolder is null, every positional string stays null and the view calls
                // below still run with nulls; bean is passed through as it is, even when it is
                // null.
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
                // Inner check: the title is recomputed only for a bean change or a full rebind.
                // With only 0x4 set, 0x4 & 0x1400 is 0, so the title chain is skipped.
                if ((dirtyFlags & 0x1400L) != 0) {
                        // read bean.yinYuan.yinYuan.title
                        LovePlugYinYuan beanYinYuan = null;
                        // A null at any step of the chain leaves yinYuanTitle null, and that null
                        // is then written to titleView.
                        if (bean != null) {
                            beanYinYuan = bean.getYinYuan();
                        }
                        LovePlugGanQingX ganQing = null;
                        if (beanYinYuan != null) {
                            ganQing = beanYinYuan.getYinYuan();
                        }
                        if (ganQing != null) {
                            yinYuanTitle = ganQing.getTitle();
                        }
                }
        }
        // Uses the same mask as the inner block that computes yinYuanTitle, so the value written
        // here is always freshly computed, never the initial null from a skipped block.
        if ((dirtyFlags & 0x1400L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, yinYuanTitle);
        }
        // Each setParseText view takes two consecutive positions, for example textView10 with 20
        // and 21. The following view gets the next single position, passed first to
        // visibleForTextEmpty and then to setText, as textView11 does with 22. Positions 32 to 39
        // are never requested.
        if ((dirtyFlags & 0x1404L) != 0) {

            CommonBindingExt.setParseText(this.textView10, dataForPosition20, dataForPosition21);
            CommonBindingExt.visibleForTextEmpty(this.textView11, dataForPosition22);
            TextViewBindingAdapter.setText(this.textView11, dataForPosition22);
            CommonBindingExt.setParseText(this.textView12, dataForPosition23, dataForPosition24);
            CommonBindingExt.visibleForTextEmpty(this.textView13, dataForPosition25);
            TextViewBindingAdapter.setText(this.textView13, dataForPosition25);
            CommonBindingExt.setParseText(this.textView14, dataForPosition26, dataForPosition27);
            CommonBindingExt.visibleForTextEmpty(this.textView15, dataForPosition28);
            TextViewBindingAdapter.setText(this.textView15, dataForPosition28);
            CommonBindingExt.setParseText(this.textView16, dataForPosition29, dataForPosition30);
            CommonBindingExt.visibleForTextEmpty(this.textView17, dataForPosition31);
            TextViewBindingAdapter.setText(this.textView17, dataForPosition31);
            CommonBindingExt.setParseText(this.textView18, dataForPosition40, dataForPosition41);
            CommonBindingExt.visibleForTextEmpty(this.textView19, dataForPosition42);
            TextViewBindingAdapter.setText(this.textView19, dataForPosition42);
            // textView2 takes the lowest pair, 8 and 9, and begins the run of alternating text and
            // image views that continues through position 19.
            CommonBindingExt.setParseText(this.textView2, dataForPosition8, dataForPosition9);
            CommonBindingExt.setParseText(this.textView20, dataForPosition43, dataForPosition44);
            CommonBindingExt.visibleForTextEmpty(this.textView21, dataForPosition45);
            TextViewBindingAdapter.setText(this.textView21, dataForPosition45);
            CommonBindingExt.setParseText(this.textView22, dataForPosition46, dataForPosition47);
            CommonBindingExt.visibleForTextEmpty(this.textView23, dataForPosition48);
            TextViewBindingAdapter.setText(this.textView23, dataForPosition48);
            CommonBindingExt.setParseText(this.textView24, dataForPosition49, dataForPosition50);
            CommonBindingExt.visibleForTextEmpty(this.textView25, dataForPosition51);
            TextViewBindingAdapter.setText(this.textView25, dataForPosition51);
            // The four image views get a single position each (10, 13, 16 and 19), only through
            // visibleForTextEmpty, and never any text.
            CommonBindingExt.visibleForTextEmpty(this.imageView3, dataForPosition10);
            CommonBindingExt.setParseText(this.textView4, dataForPosition11, dataForPosition12);
            CommonBindingExt.visibleForTextEmpty(this.imageView5, dataForPosition13);
            CommonBindingExt.setParseText(this.textView6, dataForPosition14, dataForPosition15);
            CommonBindingExt.visibleForTextEmpty(this.imageView7, dataForPosition16);
            CommonBindingExt.setParseText(this.textView8, dataForPosition17, dataForPosition18);
            CommonBindingExt.visibleForTextEmpty(this.imageView9, dataForPosition19);
        }
        // Example: after setTextList2 the flags are 0x2, and 0x2 & 0x1042 is nonzero, so only
        // recyclerView1 gets its adapter and list again among the recycler views.
        if ((dirtyFlags & 0x1042L) != 0) {

            RecyclerViewExtKt.setAdapter(this.recyclerView1, textAdapter2, textList2, null);
        }
        if ((dirtyFlags & 0x1018L) != 0) {

            RecyclerViewExtKt.setAdapter(this.recyclerView2, textAdapter3, textList3, null);
        }
        if ((dirtyFlags & 0x1120L) != 0) {

            RecyclerViewExtKt.setAdapter(this.recyclerView3, textAdapter4, textList4, null);
        }
        if ((dirtyFlags & 0x1280L) != 0) {

            // markAdapter and markList always go together, so setting either one passes the
            // current value of the other as well, which may be null.
            RecyclerViewExtKt.setAdapter(this.markRecyclerView, markAdapter, markList, null);
        }
        // Runs only on a full rebind, meaning the first pass after construction or after
        // invalidateAll; changing markAdapter or markList alone does not apply the decoration
        // again.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Comes after the adapter call for the same view in the same pass, and passes only the
            // 10.0f value, leaving every other argument null.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.markRecyclerView, null, null, null, null, 10.0f, null, null, null, null, null, null);
        }
        // Mask 0x1801 combines textAdapter1's bit 0x1, textList1's bit 0x800 and the full-rebind
        // bit 0x1000.
        if ((dirtyFlags & 0x1801L) != 0) {

            // vRvFour1 is the only inherited view this pass writes to, and it is bound last.
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }
}
