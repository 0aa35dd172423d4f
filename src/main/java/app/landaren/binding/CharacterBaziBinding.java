/*
 * Binds a character chart layout to thirteen variables: strings looked up through cHolder fill
 * paired label and value views, a lock flag switches between two containers, and five
 * RecyclerViews each get an adapter and a list. Each setter stores its value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and rewrites only the views whose mask overlaps them. Bit 0x2000, set by
 * invalidateAll, is part of every mask, so a full invalidation rewrites every view. The listener
 * on unlockContainer is a PositionClickListener holding this binding as its callback;
 * _internalCallbackOnClick hands each click to the current cHolder's unlock function.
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

import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import kotlin.jvm.functions.Function1;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter2;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CharacterBaZiMingGeShiShen;
import oms.mmc.liba_bzpp.bean.CharacterBean;
import oms.mmc.liba_bzpp.holder.CharacterChartShiShenBinder;

/**
 * The m-prefixed variable fields (mBean, mCHolder, mTextList1 and the rest) and vRvFour1 are
 * inherited from CharacterChartShiShenBinding, whose setters are overridden here. This class adds
 * the view references, the dirty bits and the binding logic.
 */
public class CharacterBaziBinding extends CharacterChartShiShenBinding   implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them and only walks this layout's own
        // views.
        sIncludes = null;
        // Views with no binding expression are found by id and stored in the extra slots 33 to 35,
        // after the slots of the bound views. All three are handed to the superclass constructor
        // rather than kept in fields here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFlBzOne1, 33);
        sViewsWithIds.put(R.id.vTvBzTwo1, 34);
        sViewsWithIds.put(R.id.vTvBzThree1, 35);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView valueFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView valueFive;
    @NonNull
    public final LinearLayout unlockContainer;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView valueSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView valueSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView valueEight;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView valueNine;
    @NonNull
    public final RecyclerView recyclerOne;
    @NonNull
    public final LinearLayout visibilityContainer;
    @NonNull
    public final RecyclerView recyclerTwo;
    @NonNull
    public final RecyclerView recyclerThree;
    @NonNull
    public final RecyclerView recyclerFour;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final TextView labelTwelve;
    @NonNull
    public final ImageView iconFour;
    /**
     * Created once in the constructor and, being final, never replaced. It is attached to
     * unlockContainer only on a full rebind, since nothing about it changes between data updates.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Allocates 36 binding slots, indices 0 to 35. mapBindings fills them from the tagged views
     * and from the sViewsWithIds entries, and the second constructor then casts them.
     */
    public CharacterBaziBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root LinearLayout and slots 1 to 32 are bound views; slot 28 goes to the
     * superclass instead of a field here. A cast to the wrong view type throws ClassCastException
     * while the binding is being built.
     */
    public CharacterBaziBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange ignoring every field change.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view has been located, so the marker used for mapping no
        // longer sits on the view.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.labelOne = (android.widget.TextView) bindings[10];
        this.labelOne.setTag(null);
        this.iconOne = (android.widget.ImageView) bindings[11];
        this.iconOne.setTag(null);
        this.labelTwo = (android.widget.TextView) bindings[12];
        this.labelTwo.setTag(null);
        this.valueTwo = (android.widget.TextView) bindings[13];
        this.valueTwo.setTag(null);
        this.labelThree = (android.widget.TextView) bindings[14];
        this.labelThree.setTag(null);
        this.valueThree = (android.widget.TextView) bindings[15];
        this.valueThree.setTag(null);
        this.labelFour = (android.widget.TextView) bindings[16];
        this.labelFour.setTag(null);
        this.valueFour = (android.widget.TextView) bindings[17];
        this.valueFour.setTag(null);
        this.labelFive = (android.widget.TextView) bindings[18];
        this.labelFive.setTag(null);
        this.valueFive = (android.widget.TextView) bindings[19];
        this.valueFive.setTag(null);
        this.unlockContainer = (LinearLayout) bindings[2];
        this.unlockContainer.setTag(null);
        this.labelSix = (android.widget.TextView) bindings[20];
        this.labelSix.setTag(null);
        this.valueSix = (android.widget.TextView) bindings[21];
        this.valueSix.setTag(null);
        this.labelSeven = (android.widget.TextView) bindings[22];
        this.labelSeven.setTag(null);
        this.valueSeven = (android.widget.TextView) bindings[23];
        this.valueSeven.setTag(null);
        this.labelEight = (android.widget.TextView) bindings[24];
        this.labelEight.setTag(null);
        this.valueEight = (android.widget.TextView) bindings[25];
        this.valueEight.setTag(null);
        this.labelNine = (android.widget.TextView) bindings[26];
        this.labelNine.setTag(null);
        this.valueNine = (android.widget.TextView) bindings[27];
        this.valueNine.setTag(null);
        this.recyclerOne = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        this.recyclerOne.setTag(null);
        this.visibilityContainer = (LinearLayout) bindings[3];
        this.visibilityContainer.setTag(null);
        this.recyclerTwo = (androidx.recyclerview.widget.RecyclerView) bindings[30];
        this.recyclerTwo.setTag(null);
        this.recyclerThree = (androidx.recyclerview.widget.RecyclerView) bindings[31];
        this.recyclerThree.setTag(null);
        this.recyclerFour = (androidx.recyclerview.widget.RecyclerView) bindings[32];
        this.recyclerFour.setTag(null);
        this.labelTen = (android.widget.TextView) bindings[4];
        this.labelTen.setTag(null);
        this.iconTwo = (android.widget.ImageView) bindings[5];
        this.iconTwo.setTag(null);
        this.labelEleven = (android.widget.TextView) bindings[6];
        this.labelEleven.setTag(null);
        this.iconThree = (android.widget.ImageView) bindings[7];
        this.iconThree.setTag(null);
        this.labelTwelve = (android.widget.TextView) bindings[8];
        this.labelTwelve.setTag(null);
        this.iconFour = (android.widget.ImageView) bindings[9];
        this.iconFour.setTag(null);
        // vRvFour1 is a superclass field; its tag is cleared here in the same way as the views
        // declared in this class.
        this.vRvFour1.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view later.
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Must come after every view field and the listener are assigned, because it schedules the
        // first executeBindings, which reads all of them.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x2000 instead of OR-ing it in. That one bit is enough
     * because every mask in executeBindings contains 0x2000, so the next pass rewrites every view.
     * It also replaces the initial -1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2000L;
        }
        // Called outside the synchronized block, so the lock is held only while the flags are
        // written.
        requestRebind();
    }

    /**
     * Reports only this binding's own dirty bits, read under the lock. Because the field starts at
     * -1, a binding counts as pending even before its constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares variableId with the BR ids of the thirteen variables and forwards to the typed
     * setter. An unknown id changes nothing and returns false. Each cast throws ClassCastException
     * if the value has the wrong type, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.textAdapter1 == variableId) {
            setTextAdapter1((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BR.textList2 == variableId) {
            setTextList2((java.util.List) variable);
        }
        else if (BR.cHolder == variableId) {
            setCHolder((oms.mmc.liba_bzpp.holder.CharacterChartShiShenBinder) variable);
        }
        else if (BR.textList3 == variableId) {
            setTextList3((java.util.List) variable);
        }
        else if (BR.shiShenList == variableId) {
            setShiShenList((java.util.List) variable);
        }
        else if (BR.isLock == variableId) {
            setIsLock((java.lang.Boolean) variable);
        }
        else if (BR.textAdapter3 == variableId) {
            setTextAdapter3((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BR.textList4 == variableId) {
            setTextList4((java.util.List) variable);
        }
        else if (BR.textAdapter2 == variableId) {
            setTextAdapter2((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BR.textAdapter4 == variableId) {
            setTextAdapter4((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BR.shiShenAdapter == variableId) {
            setShiShenAdapter((oms.mmc.liba_bzpp.adapter.ShiShenAdapter2) variable);
        }
        else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.CharacterBean) variable);
        }
        else if (BR.textList1 == variableId) {
            setTextList1((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same four steps: store the value, OR in its own bit under the lock,
     * notify the BR property, then request a rebind. For example, textAdapter1 sets 0x1, and of
     * all the masks in executeBindings only 0x3001 contains it, so only vRvFour1 is rebound.
     */
    @Override
    public void setTextAdapter1(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter1) {
        this.mTextAdapter1 = TextAdapter1;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textAdapter1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in mask 0x2102, so a new list resets recyclerOne together with the current
     * textAdapter2.
     */
    @Override
    public void setTextList2(@Nullable java.util.List TextList2) {
        this.mTextList2 = TextList2;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textList2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0x2804, so all 36 getDataForPosition lookups run again. Clicks read
     * mCHolder directly at click time, so a new holder handles clicks even before the rebind has
     * run.
     */
    @Override
    public void setCHolder(@Nullable oms.mmc.liba_bzpp.holder.CharacterChartShiShenBinder CHolder) {
        this.mCHolder = CHolder;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in mask 0x2048, so recyclerTwo is reset with the current textAdapter3 and this
     * list.
     */
    @Override
    public void setTextList3(@Nullable java.util.List TextList3) {
        this.mTextList3 = TextList3;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textList3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in mask 0x2410, so recyclerFour is reset with the current shiShenAdapter and
     * this list.
     */
    @Override
    public void setShiShenList(@Nullable java.util.List ShiShenList) {
        this.mShiShenList = ShiShenList;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.shiShenList);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is only in mask 0x2020, so a lock change touches only the visibility of
     * unlockContainer and visibilityContainer.
     */
    @Override
    public void setIsLock(@Nullable java.lang.Boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isLock);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in mask 0x2048, the same mask as textList3, so recyclerTwo gets this adapter
     * with the current textList3.
     */
    @Override
    public void setTextAdapter3(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter3) {
        this.mTextAdapter3 = TextAdapter3;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.textAdapter3);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in mask 0x2280, so recyclerThree is reset with the current textAdapter4 and this
     * list.
     */
    @Override
    public void setTextList4(@Nullable java.util.List TextList4) {
        this.mTextList4 = TextList4;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textList4);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in mask 0x2102, so recyclerOne is reset with this adapter and the current
     * textList2.
     */
    @Override
    public void setTextAdapter2(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter2) {
        this.mTextAdapter2 = TextAdapter2;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.textAdapter2);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in mask 0x2280, the same mask as textList4, so recyclerThree is reset.
     */
    @Override
    public void setTextAdapter4(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter4) {
        this.mTextAdapter4 = TextAdapter4;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textAdapter4);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in mask 0x2410, the same mask as shiShenList, so recyclerFour is reset.
     */
    @Override
    public void setShiShenAdapter(@Nullable oms.mmc.liba_bzpp.adapter.ShiShenAdapter2 ShiShenAdapter) {
        this.mShiShenAdapter = ShiShenAdapter;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.shiShenAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in both 0x2804 and 0x2800, because every holder lookup takes bean and the title
     * is read from bean. Worked example: with dirtyFlags 0x800, 0x800 & 0x2804 = 0x800, so the
     * lookups rerun; 0x800 & 0x2020 = 0, so the lock visibility is left alone.
     */
    @Override
    public void setBean(@Nullable oms.mmc.liba_bzpp.bean.CharacterBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in mask 0x3001 only, so just vRvFour1 is reset with the current textAdapter1
     * and this list.
     */
    @Override
    public void setTextList1(@Nullable java.util.List TextList1) {
        this.mTextList1 = TextList1;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.textList1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a change inside a bound object never triggers a
     * rebind; only the setters and invalidateAll do.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are copied and cleared in one locked step, and the fields are then copied to
     * locals. A setter that runs during the pass sets its bit again, and its own requestRebind
     * brings a later pass, so no change is lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // textAdapter1
        TextAdapter textAdapter1 = this.mTextAdapter1;
        // textList2
        List textList2 = this.mTextList2;
        // cHolder
        CharacterChartShiShenBinder cHolder = this.mCHolder;
        // textList3
        List textList3 = this.mTextList3;
        // shiShenList
        List shiShenList = this.mShiShenList;
        // isLock
        Boolean isLock = this.mIsLock;
        // textAdapter3
        TextAdapter textAdapter3 = this.mTextAdapter3;
        // textList4
        List textList4 = this.mTextList4;
        // textAdapter2
        TextAdapter textAdapter2 = this.mTextAdapter2;
        // textAdapter4
        TextAdapter textAdapter4 = this.mTextAdapter4;
        // shiShenAdapter
        ShiShenAdapter2 shiShenAdapter = this.mShiShenAdapter;
        // bean
        CharacterBean bean = this.mBean;
        // textList1
        List textList1 = this.mTextList1;
        // safeUnbox(isLock)
        boolean safeUnboxIsLock = false;
        // safeUnbox(!safeUnbox(isLock))
        boolean safeUnboxNotIsLock = false;
        // (bean != null) ? bean.getBaZiMingGeShiShen() : null
        CharacterBaZiMingGeShiShen beanBaZiMingGeShiShen = null;
        // cHolder?.getDataForPosition(28, bean)
        java.lang.String cHolderGetDataForPosition28Bean = null;
        // cHolder?.getDataForPosition(19, bean)
        java.lang.String cHolderGetDataForPosition19Bean = null;
        // cHolder?.getDataForPosition(24, bean)
        java.lang.String cHolderGetDataForPosition24Bean = null;
        // cHolder?.getDataForPosition(26, bean)
        java.lang.String cHolderGetDataForPosition26Bean = null;
        // cHolder?.getDataForPosition(30, bean)
        java.lang.String cHolderGetDataForPosition30Bean = null;
        // cHolder?.getDataForPosition(41, bean)
        java.lang.String cHolderGetDataForPosition41Bean = null;
        // cHolder?.getDataForPosition(21, bean)
        java.lang.String cHolderGetDataForPosition21Bean = null;
        // cHolder?.getDataForPosition(50, bean)
        java.lang.String cHolderGetDataForPosition50Bean = null;
        // cHolder?.getDataForPosition(16, bean)
        java.lang.String cHolderGetDataForPosition16Bean = null;
        // cHolder?.getDataForPosition(9, bean)
        java.lang.String cHolderGetDataForPosition9Bean = null;
        // cHolder?.getDataForPosition(22, bean)
        java.lang.String cHolderGetDataForPosition22Bean = null;
        // cHolder?.getDataForPosition(46, bean)
        java.lang.String cHolderGetDataForPosition46Bean = null;
        // cHolder?.getDataForPosition(45, bean)
        java.lang.String cHolderGetDataForPosition45Bean = null;
        // cHolder?.getDataForPosition(14, bean)
        java.lang.String cHolderGetDataForPosition14Bean = null;
        // cHolder?.getDataForPosition(40, bean)
        java.lang.String cHolderGetDataForPosition40Bean = null;
        // cHolder?.getDataForPosition(31, bean)
        java.lang.String cHolderGetDataForPosition31Bean = null;
        // cHolder?.getDataForPosition(11, bean)
        java.lang.String cHolderGetDataForPosition11Bean = null;
        // cHolder?.getDataForPosition(17, bean)
        java.lang.String cHolderGetDataForPosition17Bean = null;
        // cHolder?.getDataForPosition(51, bean)
        java.lang.String cHolderGetDataForPosition51Bean = null;
        // cHolder?.getDataForPosition(12, bean)
        java.lang.String cHolderGetDataForPosition12Bean = null;
        // cHolder?.getDataForPosition(18, bean)
        java.lang.String cHolderGetDataForPosition18Bean = null;
        // cHolder?.getDataForPosition(25, bean)
        java.lang.String cHolderGetDataForPosition25Bean = null;
        // cHolder?.getDataForPosition(42, bean)
        java.lang.String cHolderGetDataForPosition42Bean = null;
        // cHolder?.getDataForPosition(43, bean)
        java.lang.String cHolderGetDataForPosition43Bean = null;
        // cHolder?.getDataForPosition(48, bean)
        java.lang.String cHolderGetDataForPosition48Bean = null;
        // cHolder?.getDataForPosition(15, bean)
        java.lang.String cHolderGetDataForPosition15Bean = null;
        // cHolder?.getDataForPosition(47, bean)
        java.lang.String cHolderGetDataForPosition47Bean = null;
        // cHolder?.getDataForPosition(20, bean)
        java.lang.String cHolderGetDataForPosition20Bean = null;
        // cHolder?.getDataForPosition(23, bean)
        java.lang.String cHolderGetDataForPosition23Bean = null;
        // cHolder?.getDataForPosition(29, bean)
        java.lang.String cHolderGetDataForPosition29Bean = null;
        // cHolder?.getDataForPosition(49, bean)
        java.lang.String cHolderGetDataForPosition49Bean = null;
        // cHolder?.getDataForPosition(27, bean)
        java.lang.String cHolderGetDataForPosition27Bean = null;
        // cHolder?.getDataForPosition(44, bean)
        java.lang.String cHolderGetDataForPosition44Bean = null;
        // cHolder?.getDataForPosition(13, bean)
        java.lang.String cHolderGetDataForPosition13Bean = null;
        // cHolder?.getDataForPosition(8, bean)
        java.lang.String cHolderGetDataForPosition8Bean = null;
        // cHolder?.getDataForPosition(10, bean)
        java.lang.String cHolderGetDataForPosition10Bean = null;
        // bean?.getBaZiMingGeShiShen()?.title
        java.lang.String beanBaZiMingGeShiShenTitle = null;

        // The holder strings depend on both cHolder and bean, so this block runs when either one
        // changes or on a full rebind. If cHolder is null, every string stays null and the views
        // are given null.
        if ((dirtyFlags & 0x2804L) != 0) {

                // A null holder skips all 36 lookups, positions 8 to 31 and 40 to 51. bean is
                // passed as it is, null or not.
                if (cHolder != null) {
                    // read cHolder?.getDataForPosition(28, bean)
                    cHolderGetDataForPosition28Bean = cHolder.getDataForPosition(28, bean);
                    // read cHolder?.getDataForPosition(48, bean)
                    cHolderGetDataForPosition48Bean = cHolder.getDataForPosition(48, bean);
                    // read cHolder?.getDataForPosition(15, bean)
                    cHolderGetDataForPosition15Bean = cHolder.getDataForPosition(15, bean);
                    // read cHolder?.getDataForPosition(25, bean)
                    cHolderGetDataForPosition25Bean = cHolder.getDataForPosition(25, bean);
                    // read cHolder?.getDataForPosition(18, bean)
                    cHolderGetDataForPosition18Bean = cHolder.getDataForPosition(18, bean);
                    // read cHolder?.getDataForPosition(45, bean)
                    cHolderGetDataForPosition45Bean = cHolder.getDataForPosition(45, bean);
                    // read cHolder?.getDataForPosition(12, bean)
                    cHolderGetDataForPosition12Bean = cHolder.getDataForPosition(12, bean);
                    // read cHolder?.getDataForPosition(8, bean)
                    cHolderGetDataForPosition8Bean = cHolder.getDataForPosition(8, bean);
                    // read cHolder?.getDataForPosition(22, bean)
                    cHolderGetDataForPosition22Bean = cHolder.getDataForPosition(22, bean);
                    // read cHolder?.getDataForPosition(42, bean)
                    cHolderGetDataForPosition42Bean = cHolder.getDataForPosition(42, bean);
                    // read cHolder?.getDataForPosition(14, bean)
                    cHolderGetDataForPosition14Bean = cHolder.getDataForPosition(14, bean);
                    // read cHolder?.getDataForPosition(29, bean)
                    cHolderGetDataForPosition29Bean = cHolder.getDataForPosition(29, bean);
                    // read cHolder?.getDataForPosition(47, bean)
                    cHolderGetDataForPosition47Bean = cHolder.getDataForPosition(47, bean);
                    // read cHolder?.getDataForPosition(19, bean)
                    cHolderGetDataForPosition19Bean = cHolder.getDataForPosition(19, bean);
                    // read cHolder?.getDataForPosition(24, bean)
                    cHolderGetDataForPosition24Bean = cHolder.getDataForPosition(24, bean);
                    // read cHolder?.getDataForPosition(44, bean)
                    cHolderGetDataForPosition44Bean = cHolder.getDataForPosition(44, bean);
                    // read cHolder?.getDataForPosition(27, bean)
                    cHolderGetDataForPosition27Bean = cHolder.getDataForPosition(27, bean);
                    // read cHolder?.getDataForPosition(16, bean)
                    cHolderGetDataForPosition16Bean = cHolder.getDataForPosition(16, bean);
                    // read cHolder?.getDataForPosition(17, bean)
                    cHolderGetDataForPosition17Bean = cHolder.getDataForPosition(17, bean);
                    // read cHolder?.getDataForPosition(26, bean)
                    cHolderGetDataForPosition26Bean = cHolder.getDataForPosition(26, bean);
                    // read cHolder?.getDataForPosition(46, bean)
                    cHolderGetDataForPosition46Bean = cHolder.getDataForPosition(46, bean);
                    // read cHolder?.getDataForPosition(50, bean)
                    cHolderGetDataForPosition50Bean = cHolder.getDataForPosition(50, bean);
                    // read cHolder?.getDataForPosition(30, bean)
                    cHolderGetDataForPosition30Bean = cHolder.getDataForPosition(30, bean);
                    // read cHolder?.getDataForPosition(40, bean)
                    cHolderGetDataForPosition40Bean = cHolder.getDataForPosition(40, bean);
                    // read cHolder?.getDataForPosition(23, bean)
                    cHolderGetDataForPosition23Bean = cHolder.getDataForPosition(23, bean);
                    // read cHolder?.getDataForPosition(13, bean)
                    cHolderGetDataForPosition13Bean = cHolder.getDataForPosition(13, bean);
                    // read cHolder?.getDataForPosition(43, bean)
                    cHolderGetDataForPosition43Bean = cHolder.getDataForPosition(43, bean);
                    // read cHolder?.getDataForPosition(49, bean)
                    cHolderGetDataForPosition49Bean = cHolder.getDataForPosition(49, bean);
                    // read cHolder?.getDataForPosition(51, bean)
                    cHolderGetDataForPosition51Bean = cHolder.getDataForPosition(51, bean);
                    // read cHolder?.getDataForPosition(31, bean)
                    cHolderGetDataForPosition31Bean = cHolder.getDataForPosition(31, bean);
                    // read cHolder?.getDataForPosition(9, bean)
                    cHolderGetDataForPosition9Bean = cHolder.getDataForPosition(9, bean);
                    // read cHolder?.getDataForPosition(21, bean)
                    cHolderGetDataForPosition21Bean = cHolder.getDataForPosition(21, bean);
                    // read cHolder?.getDataForPosition(41, bean)
                    cHolderGetDataForPosition41Bean = cHolder.getDataForPosition(41, bean);
                    // read cHolder?.getDataForPosition(11, bean)
                    cHolderGetDataForPosition11Bean = cHolder.getDataForPosition(11, bean);
                    // read cHolder?.getDataForPosition(20, bean)
                    cHolderGetDataForPosition20Bean = cHolder.getDataForPosition(20, bean);
                    // read cHolder?.getDataForPosition(10, bean)
                    cHolderGetDataForPosition10Bean = cHolder.getDataForPosition(10, bean);
                }
            // Nesting this block inside the holder block loses nothing, because 0x2800 is a subset
            // of 0x2804. It runs whether or not cHolder is null.
            if ((dirtyFlags & 0x2800L) != 0) {

                    if (bean != null) {
                        // read bean.getBaZiMingGeShiShen()
                        beanBaZiMingGeShiShen = bean.getBaZiMingGeShiShen();
                    }
                    // A null bean or a null getBaZiMingGeShiShen result leaves the title null, and
                    // the title view is then given null.
                    if (beanBaZiMingGeShiShen != null) {
                        // read bean.getBaZiMingGeShiShen()?.title
                        beanBaZiMingGeShiShenTitle = beanBaZiMingGeShiShen.getTitle();
                    }
            }
        }
        // safeUnbox turns a null isLock into false. The second value is simply its negation, so a
        // null or false isLock gives false and true.
        if ((dirtyFlags & 0x2020L) != 0) {

                // read safeUnbox(isLock)
                safeUnboxIsLock = ViewDataBinding.safeUnbox(isLock);
                // read safeUnbox(!safeUnbox(isLock))
                safeUnboxNotIsLock = ViewDataBinding.safeUnbox(!safeUnboxIsLock);
        }

        // Uses exactly the mask under which the title local was computed. Outside that mask the
        // local is only its null default, and writing it would blank the title.
        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, beanBaZiMingGeShiShenTitle);
        }
        // Each row takes three consecutive positions: two for setParseText on the label and one
        // for the following icon or value view. labelOne to labelFive use 17 to 31, labelSix to
        // labelNine use 40 to 51, and labelTen to labelTwelve use 8 to 16. For example, labelTwo
        // gets 20 and 21, and valueTwo gets 22.
        if ((dirtyFlags & 0x2804L) != 0) {
            CommonBindingExt.setParseText(this.labelOne, cHolderGetDataForPosition17Bean, cHolderGetDataForPosition18Bean);
            // For icon rows the third string only controls the icon's visibility through
            // visibleForTextEmpty; it is never shown as text.
            CommonBindingExt.visibleForTextEmpty(this.iconOne, cHolderGetDataForPosition19Bean);
            CommonBindingExt.setParseText(this.labelTwo, cHolderGetDataForPosition20Bean, cHolderGetDataForPosition21Bean);
            // For value rows the same third string goes both to visibleForTextEmpty and to
            // setText, so the visibility and the text always come from one value.
            CommonBindingExt.visibleForTextEmpty(this.valueTwo, cHolderGetDataForPosition22Bean);
            TextViewBindingAdapter.setText(this.valueTwo, cHolderGetDataForPosition22Bean);
            CommonBindingExt.setParseText(this.labelThree, cHolderGetDataForPosition23Bean, cHolderGetDataForPosition24Bean);
            CommonBindingExt.visibleForTextEmpty(this.valueThree, cHolderGetDataForPosition25Bean);
            TextViewBindingAdapter.setText(this.valueThree, cHolderGetDataForPosition25Bean);
            CommonBindingExt.setParseText(this.labelFour, cHolderGetDataForPosition26Bean, cHolderGetDataForPosition27Bean);
            CommonBindingExt.visibleForTextEmpty(this.valueFour, cHolderGetDataForPosition28Bean);
            TextViewBindingAdapter.setText(this.valueFour, cHolderGetDataForPosition28Bean);
            CommonBindingExt.setParseText(this.labelFive, cHolderGetDataForPosition29Bean, cHolderGetDataForPosition30Bean);
            CommonBindingExt.visibleForTextEmpty(this.valueFive, cHolderGetDataForPosition31Bean);
            TextViewBindingAdapter.setText(this.valueFive, cHolderGetDataForPosition31Bean);
            CommonBindingExt.setParseText(this.labelSix, cHolderGetDataForPosition40Bean, cHolderGetDataForPosition41Bean);
            CommonBindingExt.visibleForTextEmpty(this.valueSix, cHolderGetDataForPosition42Bean);
            TextViewBindingAdapter.setText(this.valueSix, cHolderGetDataForPosition42Bean);
            CommonBindingExt.setParseText(this.labelSeven, cHolderGetDataForPosition43Bean, cHolderGetDataForPosition44Bean);
            CommonBindingExt.visibleForTextEmpty(this.valueSeven, cHolderGetDataForPosition45Bean);
            TextViewBindingAdapter.setText(this.valueSeven, cHolderGetDataForPosition45Bean);
            CommonBindingExt.setParseText(this.labelEight, cHolderGetDataForPosition46Bean, cHolderGetDataForPosition47Bean);
            CommonBindingExt.visibleForTextEmpty(this.valueEight, cHolderGetDataForPosition48Bean);
            TextViewBindingAdapter.setText(this.valueEight, cHolderGetDataForPosition48Bean);
            CommonBindingExt.setParseText(this.labelNine, cHolderGetDataForPosition49Bean, cHolderGetDataForPosition50Bean);
            CommonBindingExt.visibleForTextEmpty(this.valueNine, cHolderGetDataForPosition51Bean);
            TextViewBindingAdapter.setText(this.valueNine, cHolderGetDataForPosition51Bean);
            CommonBindingExt.setParseText(this.labelTen, cHolderGetDataForPosition8Bean, cHolderGetDataForPosition9Bean);
            CommonBindingExt.visibleForTextEmpty(this.iconTwo, cHolderGetDataForPosition10Bean);
            CommonBindingExt.setParseText(this.labelEleven, cHolderGetDataForPosition11Bean, cHolderGetDataForPosition12Bean);
            CommonBindingExt.visibleForTextEmpty(this.iconThree, cHolderGetDataForPosition13Bean);
            CommonBindingExt.setParseText(this.labelTwelve, cHolderGetDataForPosition14Bean, cHolderGetDataForPosition15Bean);
            CommonBindingExt.visibleForTextEmpty(this.iconFour, cHolderGetDataForPosition16Bean);
        }
        // The listener never changes, so it is attached only on the full-rebind bit and not again
        // on each data change.
        if ((dirtyFlags & 0x2000L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.unlockContainer, clickListener);
        }
        // The two containers always get opposite booleans from the same isLock. A null isLock
        // passes false for unlockContainer and true for visibilityContainer.
        if ((dirtyFlags & 0x2020L) != 0) {
            CommonBindingExt.visible(this.unlockContainer, safeUnboxIsLock);
            CommonBindingExt.visible(this.visibilityContainer, safeUnboxNotIsLock);
        }
        // Each RecyclerView is reset when its adapter bit, its list bit or the full-rebind bit is
        // set; here 0x2102 = textAdapter2 0x100 + textList2 0x2 + 0x2000. The adapter and list
        // always travel together, and the last argument is always null.
        if ((dirtyFlags & 0x2102L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerOne, textAdapter2, textList2, null);
        }
        if ((dirtyFlags & 0x2048L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerTwo, textAdapter3, textList3, null);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerThree, textAdapter4, textList4, null);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerFour, shiShenAdapter, shiShenList, null);
        }
        // vRvFour1 pairs textAdapter1 (0x1) with textList1 (0x1000), which together with the
        // full-rebind bit gives 0x3001.
        if ((dirtyFlags & 0x3001L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cHolder
        oms.mmc.liba_bzpp.holder.CharacterChartShiShenBinder cHolder = this.mCHolder;

        // sourceId is not used. The holder is read from the field at click time, not taken from
        // the last bind, so a click goes to whichever cHolder was set most recently. A null
        // holder, or a null getOnUnLockClick result, makes the click do nothing.
        if (cHolder != null) {
            // cHolder?.getOnUnLockClick()
            Function1<View, Unit> cHolderGetOnUnLockClick = cHolder.getOnUnLockClick();
            // The clicked view is passed as the function's argument, and the Unit it returns is
            // discarded.
            if (cHolderGetOnUnLockClick != null) {
                cHolderGetOnUnLockClick.invoke(callbackArg_0);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): textAdapter1
        flag 1 (0x2L): textList2
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): textList3
        flag 4 (0x10L): shiShenList
        flag 5 (0x20L): isLock
        flag 6 (0x40L): textAdapter3
        flag 7 (0x80L): textList4
        flag 8 (0x100L): textAdapter2
        flag 9 (0x200L): textAdapter4
        flag 10 (0x400L): shiShenAdapter
        flag 11 (0x800L): bean
        flag 12 (0x1000L): textList1
        flag 13 (0x2000L): null
    flag mapping end*/
}
