/*
 * Binds a health-analysis screen's views to twelve bindable variables: four text adapters, four
 * lists, a holder, a bean and two Booleans. Each setter stores its value, raises one bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits, then
 * writes only the views whose masks match. Most view text comes from the holder's
 * getDataForPosition, keyed by a position number plus the bean, while the three titles come from
 * the bean's healthAnalysis chain. The two read-more buttons send click ids 1 and 2 through
 * PositionClickListener into _internalCallbackOnClick, and both ids end in the holder's clickPay.
 */
package app.landaren.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;

/**
 * Concrete binding for the health-analysis layout; it implements ItemClickCallback so that the
 * PositionClickListener instances built in the constructor can call back into
 * _internalCallbackOnClick with their id.
 */
public class HealthPlugBindingImpl extends HealthAnalyseBinding  implements PositionClickListener.ItemClickCallback  {

    /**
     * Always null here, because the layout pulls in no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indexes in the bindings array for views that are found by id
     * rather than by binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to expand.
        sIncludes = null;
        // Keys are view ids and values are array slots; slots 52 to 56 are filled this way and are
        // passed straight to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vFlBzOne1, 52);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vTvBzTwo1, 53);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vTvBzThree1, 54);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vRArcView, 55);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vTvReadHead, 56);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvAnalysisTitle;
    @NonNull
    public final android.widget.TextView tvAnalysisItem1;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail1;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail2;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail3;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail4;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail5;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail6;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail7;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail8;
    @NonNull
    public final android.widget.TextView tvAnalysisDetail9;
    @NonNull
    public final android.widget.TextView tvSuggestionDetail1;
    @NonNull
    public final android.widget.TextView tvSuggestionDetail2;
    @NonNull
    public final android.widget.TextView tvSuggestionDetail3;
    @NonNull
    public final android.widget.TextView tvSuggestionDetail4;
    @NonNull
    public final android.widget.TextView tvSuggestionDetail5;
    @NonNull
    public final android.widget.TextView tvSuggestionDetail6;
    @NonNull
    public final android.widget.TextView tvSuggestionDetail7;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAnalysisList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSuggestionList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExtraList;
    @NonNull
    public final android.widget.ImageView ivItemIcon1;
    @NonNull
    public final android.widget.ImageView ivItemIcon2;
    @NonNull
    public final android.widget.TextView tvItemTitle2;
    @NonNull
    public final android.widget.ImageView ivItemIcon3;
    @NonNull
    public final android.widget.TextView tvItemTitle3;
    @NonNull
    public final android.widget.ImageView ivItemIcon4;
    @NonNull
    public final android.widget.TextView tvItemTitle4;
    @NonNull
    public final android.widget.ImageView ivItemIcon5;
    @NonNull
    public final android.widget.TextView tvItemTitle5;
    @NonNull
    public final android.widget.ImageView ivItemIcon6;
    @NonNull
    public final android.widget.TextView tvItemTitle6;
    @NonNull
    public final android.widget.TextView tvItemDetail10;
    @NonNull
    public final android.widget.ImageView ivGenderAvatar;
    @NonNull
    public final android.widget.TextView tvGenderDetail1;
    @NonNull
    public final android.widget.TextView tvGenderDetail2;
    @NonNull
    public final android.widget.TextView tvGenderDetail3;
    @NonNull
    public final android.widget.TextView tvGenderDetail4;
    @NonNull
    public final android.widget.TextView tvGenderDetail5;
    @NonNull
    public final android.widget.TextView tvAnalysisTitleLabel;
    @NonNull
    public final android.widget.LinearLayout llReadMoreButton;
    @NonNull
    public final android.widget.TextView tvSuggestionTitle;
    @NonNull
    public final android.widget.ImageView ivLockIcon1;
    @NonNull
    public final android.widget.LinearLayout llReadMoreButton2;
    @NonNull
    public final android.widget.TextView tvLockText1;
    @NonNull
    public final android.widget.ImageView ivLockIcon2;
    @NonNull
    public final android.widget.TextView tvLockText2;
    @NonNull
    public final android.widget.ImageView ivLockIcon3;
    // listeners
    public final android.view.View.OnClickListener onReadMoreClickListener;

    /**
     * Built with id 2, so its clicks reach case 2 of _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener onReadMoreClickListener2;

    /**
     * Public entry point, which first collects the layout's views into an array and then delegates
     * to the array-taking constructor.
     */
    public HealthPlugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 57 is the array length, covering slots 0 to 56; slots 52 to 56 come from
        // sViewsWithIds and the rest come from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array, hands part of it to the superclass and assigns the rest to
     * this class's final view fields by slot index.
     */
    public HealthPlugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields to track, which is why onFieldChange has
        // nothing to handle; the remaining arguments are views at slots 52, 55, 26, 54, 53, 48, 51
        // and 56 for the superclass's own fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[52]
            , (oms.mmc.centerservice.widget.RArcView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[56]
            );
        // Slot 0 is the layout root. Every bound view has its tag cleared right after lookup,
        // because mapBindings has already used that tag to find the view.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvAnalysisTitle = (android.widget.TextView) bindings[1];
        this.tvAnalysisTitle.setTag(null);
        this.tvAnalysisItem1 = (android.widget.TextView) bindings[10];
        this.tvAnalysisItem1.setTag(null);
        this.tvAnalysisDetail1 = (android.widget.TextView) bindings[11];
        this.tvAnalysisDetail1.setTag(null);
        this.tvAnalysisDetail2 = (android.widget.TextView) bindings[12];
        this.tvAnalysisDetail2.setTag(null);
        this.tvAnalysisDetail3 = (android.widget.TextView) bindings[13];
        this.tvAnalysisDetail3.setTag(null);
        this.tvAnalysisDetail4 = (android.widget.TextView) bindings[14];
        this.tvAnalysisDetail4.setTag(null);
        this.tvAnalysisDetail5 = (android.widget.TextView) bindings[15];
        this.tvAnalysisDetail5.setTag(null);
        this.tvAnalysisDetail6 = (android.widget.TextView) bindings[16];
        this.tvAnalysisDetail6.setTag(null);
        this.tvAnalysisDetail7 = (android.widget.TextView) bindings[17];
        this.tvAnalysisDetail7.setTag(null);
        this.tvAnalysisDetail8 = (android.widget.TextView) bindings[18];
        this.tvAnalysisDetail8.setTag(null);
        this.tvAnalysisDetail9 = (android.widget.TextView) bindings[19];
        this.tvAnalysisDetail9.setTag(null);
        this.tvSuggestionDetail1 = (android.widget.TextView) bindings[2];
        this.tvSuggestionDetail1.setTag(null);
        this.tvSuggestionDetail2 = (android.widget.TextView) bindings[20];
        this.tvSuggestionDetail2.setTag(null);
        this.tvSuggestionDetail3 = (android.widget.TextView) bindings[21];
        this.tvSuggestionDetail3.setTag(null);
        this.tvSuggestionDetail4 = (android.widget.TextView) bindings[22];
        this.tvSuggestionDetail4.setTag(null);
        this.tvSuggestionDetail5 = (android.widget.TextView) bindings[23];
        this.tvSuggestionDetail5.setTag(null);
        this.tvSuggestionDetail6 = (android.widget.TextView) bindings[24];
        this.tvSuggestionDetail6.setTag(null);
        this.tvSuggestionDetail7 = (android.widget.TextView) bindings[25];
        this.tvSuggestionDetail7.setTag(null);
        this.rvAnalysisList = (androidx.recyclerview.widget.RecyclerView) bindings[27];
        this.rvAnalysisList.setTag(null);
        this.rvSuggestionList = (androidx.recyclerview.widget.RecyclerView) bindings[28];
        this.rvSuggestionList.setTag(null);
        this.rvExtraList = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        this.rvExtraList.setTag(null);
        this.ivItemIcon1 = (android.widget.ImageView) bindings[3];
        this.ivItemIcon1.setTag(null);
        this.ivItemIcon2 = (android.widget.ImageView) bindings[30];
        this.ivItemIcon2.setTag(null);
        this.tvItemTitle2 = (android.widget.TextView) bindings[31];
        this.tvItemTitle2.setTag(null);
        this.ivItemIcon3 = (android.widget.ImageView) bindings[32];
        this.ivItemIcon3.setTag(null);
        this.tvItemTitle3 = (android.widget.TextView) bindings[33];
        this.tvItemTitle3.setTag(null);
        this.ivItemIcon4 = (android.widget.ImageView) bindings[34];
        this.ivItemIcon4.setTag(null);
        this.tvItemTitle4 = (android.widget.TextView) bindings[35];
        this.tvItemTitle4.setTag(null);
        this.ivItemIcon5 = (android.widget.ImageView) bindings[36];
        this.ivItemIcon5.setTag(null);
        this.tvItemTitle5 = (android.widget.TextView) bindings[37];
        this.tvItemTitle5.setTag(null);
        this.ivItemIcon6 = (android.widget.ImageView) bindings[38];
        this.ivItemIcon6.setTag(null);
        this.tvItemTitle6 = (android.widget.TextView) bindings[39];
        this.tvItemTitle6.setTag(null);
        this.tvItemDetail10 = (android.widget.TextView) bindings[4];
        this.tvItemDetail10.setTag(null);
        this.ivGenderAvatar = (android.widget.ImageView) bindings[40];
        this.ivGenderAvatar.setTag(null);
        this.tvGenderDetail1 = (android.widget.TextView) bindings[41];
        this.tvGenderDetail1.setTag(null);
        this.tvGenderDetail2 = (android.widget.TextView) bindings[42];
        this.tvGenderDetail2.setTag(null);
        this.tvGenderDetail3 = (android.widget.TextView) bindings[43];
        this.tvGenderDetail3.setTag(null);
        this.tvGenderDetail4 = (android.widget.TextView) bindings[44];
        this.tvGenderDetail4.setTag(null);
        this.tvGenderDetail5 = (android.widget.TextView) bindings[45];
        this.tvGenderDetail5.setTag(null);
        this.tvAnalysisTitleLabel = (android.widget.TextView) bindings[46];
        this.tvAnalysisTitleLabel.setTag(null);
        this.llReadMoreButton = (android.widget.LinearLayout) bindings[47];
        this.llReadMoreButton.setTag(null);
        this.tvSuggestionTitle = (android.widget.TextView) bindings[49];
        this.tvSuggestionTitle.setTag(null);
        this.ivLockIcon1 = (android.widget.ImageView) bindings[5];
        this.ivLockIcon1.setTag(null);
        this.llReadMoreButton2 = (android.widget.LinearLayout) bindings[50];
        this.llReadMoreButton2.setTag(null);
        this.tvLockText1 = (android.widget.TextView) bindings[6];
        this.tvLockText1.setTag(null);
        this.ivLockIcon2 = (android.widget.ImageView) bindings[7];
        this.ivLockIcon2.setTag(null);
        this.tvLockText2 = (android.widget.TextView) bindings[8];
        this.tvLockText2.setTag(null);
        this.ivLockIcon3 = (android.widget.ImageView) bindings[9];
        this.ivLockIcon3.setTag(null);
        // These three views are held by the superclass but are bound in executeBindings, so their
        // lookup tags are cleared here as well.
        this.vRvFour1.setTag(null);
        this.vTvRead.setTag(null);
        this.vTvRead2.setTag(null);
        // Attaches this binding to the root view so that later lookups of the binding from that
        // view find this instance.
        setRootTag(root);
        // listeners
        onReadMoreClickListener = new PositionClickListener(this, 1);
        // Id 1 and id 2 only pick the switch branch in _internalCallbackOnClick; the second
        // listener goes on llReadMoreButton2.
        onReadMoreClickListener2 = new PositionClickListener(this, 2);
        // Forces the first pass to write every view, since the holder, the bean and the lists are
        // all null until the setters run.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x1000. That is enough because every mask tested in executeBindings
     * includes bit 0x1000, so all nine blocks run, from 0x1404 through 0x1801.
     */
    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so the flag swap there cannot lose this
        // write.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now; several setter calls made before
        // the next frame collapse into a single pass.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit remains, including right after construction, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false only for ids this layout does
     * not declare. A value of the wrong type fails the cast with ClassCastException, and the List
     * casts are unchecked, so element types are not verified.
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
            setCHolder((oms.mmc.liba_bzpp.holder.HealthAnalyseBinder) variable);
        }
        else if (BR.textList3 == variableId) {
            setTextList3((java.util.List) variable);
        }
        else if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((java.lang.Boolean) variable);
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
        else if (BR.isMan == variableId) {
            setIsMan((java.lang.Boolean) variable);
        }
        else if (BR.textAdapter4 == variableId) {
            setTextAdapter4((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.HealthPlugBean) variable);
        }
        else if (BR.textList1 == variableId) {
            setTextList1((java.util.List) variable);
        }
        else {
            // An unknown id stores nothing and sets no dirty bit, so it causes no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, raise its bit under the lock, notify
     * property observers, then request a rebind. Bit 0x1 alone matches only the 0x1801 mask, so a
     * new textAdapter1 rebinds vRvFour1 and nothing else.
     */
    @Override
    public void setTextAdapter1(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter1) {
        this.mTextAdapter1 = TextAdapter1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textAdapter1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches only the 0x1082 mask, so rvAnalysisList is re-adapted.
     */
    @Override
    public void setTextList2(@Nullable java.util.List TextList2) {
        this.mTextList2 = TextList2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textList2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches only 0x1404: every getDataForPosition value is re-read, but the titles under
     * 0x1400 are not, since 0x4 & 0x1400 is 0.
     */
    @Override
    public void setCHolder(@Nullable oms.mmc.liba_bzpp.holder.HealthAnalyseBinder CHolder) {
        this.mCHolder = CHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only 0x1028, so rvSuggestionList is re-adapted.
     */
    @Override
    public void setTextList3(@Nullable java.util.List TextList3) {
        this.mTextList3 = TextList3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textList3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches 0x1010, which drives both the read-more buttons and the vTvRead views.
     */
    @Override
    public void setIsTypeNoPay(@Nullable java.lang.Boolean IsTypeNoPay) {
        this.mIsTypeNoPay = IsTypeNoPay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }
    /**
     * Bit 0x20 also matches 0x1028, so a new adapter and a new list for rvSuggestionList take the
     * same path.
     */
    @Override
    public void setTextAdapter3(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter3) {
        this.mTextAdapter3 = TextAdapter3;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textAdapter3);
        super.requestRebind();
    }
    /**
     * Bit 0x40 matches 0x1240, so rvExtraList is re-adapted.
     */
    @Override
    public void setTextList4(@Nullable java.util.List TextList4) {
        this.mTextList4 = TextList4;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.textList4);
        super.requestRebind();
    }
    /**
     * Bit 0x80 matches 0x1082, the rvAnalysisList block.
     */
    @Override
    public void setTextAdapter2(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter2) {
        this.mTextAdapter2 = TextAdapter2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textAdapter2);
        super.requestRebind();
    }
    /**
     * Bit 0x100 matches 0x1100, which recomputes and sets the gender avatar drawable.
     */
    @Override
    public void setIsMan(@Nullable java.lang.Boolean IsMan) {
        this.mIsMan = IsMan;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isMan);
        super.requestRebind();
    }
    /**
     * Bit 0x200 matches 0x1240, the rvExtraList block.
     */
    @Override
    public void setTextAdapter4(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter4) {
        this.mTextAdapter4 = TextAdapter4;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textAdapter4);
        super.requestRebind();
    }
    /**
     * Bit 0x400 matches both 0x1404 and 0x1400, so a new bean refreshes the position texts and the
     * three titles together.
     */
    @Override
    public void setBean(@Nullable oms.mmc.liba_bzpp.bean.HealthPlugBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    /**
     * Bit 0x800 matches 0x1801, the vRvFour1 block.
     */
    @Override
    public void setTextList1(@Nullable java.util.List TextList1) {
        this.mTextList1 = TextList1;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.textList1);
        super.requestRebind();
    }

    /**
     * Always false, because the constructor registers zero observable local fields, so no field
     * change can arrive here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pending rebind by evaluating only the values whose inputs changed and writing them
     * to views, in fixed block order.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that fires during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass uses one consistent set of
        // values even if a setter runs midway.
        oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter1 = this.mTextAdapter1;
        java.util.List<?> textList2 = this.mTextList2;
        oms.mmc.liba_bzpp.holder.HealthAnalyseBinder cHolder = this.mCHolder;
        java.util.List<?> textList3 = this.mTextList3;
        java.lang.Boolean isTypeNoPay = this.mIsTypeNoPay;
        oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter3 = this.mTextAdapter3;
        java.util.List<?> textList4 = this.mTextList4;
        oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter2 = this.mTextAdapter2;
        java.lang.Boolean isMan = this.mIsMan;
        oms.mmc.liba_bzpp.adapter.TextAdapter textAdapter4 = this.mTextAdapter4;
        oms.mmc.liba_bzpp.bean.HealthPlugBean bean = this.mBean;
        java.util.List<?> textList1 = this.mTextList1;
        // These defaults are what the views receive when the holder is null, since the position
        // reads are then skipped.
        java.lang.String textPos2 = null;
        java.lang.String textPos3 = null;
        java.lang.String textPos4 = null;
        java.lang.String textPos5 = null;
        java.lang.String textPos6 = null;
        java.lang.String textPos8 = null;
        java.lang.String textPos9 = null;
        java.lang.String textPos10 = null;
        java.lang.String textPos11 = null;
        java.lang.String textPos12 = null;
        java.lang.String textPos13 = null;
        java.lang.String textPos14 = null;
        java.lang.String textPos15 = null;
        java.lang.String textPos16 = null;
        java.lang.String textPos17 = null;
        java.lang.String textPos18 = null;
        java.lang.String textPos19 = null;
        java.lang.String textPos20 = null;
        java.lang.String textPos21 = null;
        java.lang.String textPos22 = null;
        java.lang.String textPos23 = null;
        java.lang.String textPos24 = null;
        java.lang.String textPos25 = null;
        java.lang.String textPos26 = null;
        java.lang.String textPos27 = null;
        java.lang.String textPos28 = null;
        java.lang.String textPos29 = null;
        java.lang.String textPos30 = null;
        java.lang.String textPos31 = null;
        java.lang.String textPos40 = null;
        java.lang.String textPos41 = null;
        java.lang.String textPos42 = null;
        java.lang.String textPos43 = null;
        java.lang.String textPos44 = null;
        java.lang.String textPos45 = null;
        java.lang.String textPos46 = null;
        java.lang.String textPos47 = null;
        java.lang.String textPos48 = null;
        java.lang.String textPos49 = null;
        java.lang.String textPos50 = null;
        java.lang.String textPos51 = null;
        java.lang.String textPos55 = null;
        java.lang.String textPos56 = null;
        java.lang.String textPos57 = null;
        java.lang.String textPos58 = null;
        java.lang.String textPos59 = null;
        java.lang.String textPos65 = null;
        java.lang.String textPos66 = null;
        java.lang.String textPos67 = null;
        java.lang.String textPos68 = null;
        java.lang.String textPos69 = null;
        java.lang.String healthTitle = null;
        java.lang.String analysisTitle = null;
        java.lang.String suggestionTitle = null;
        // With no 0x1010 bit these stay false, but they are written to views only under that same
        // mask, so the defaults never reach a view.
        boolean noPay = false;
        boolean isTypePay = false;
        Drawable dDrawable = null;

        // Runs for a holder change (0x4), a bean change (0x400) or a full invalidate (0x1000),
        // because each position value depends on both the holder and the bean.
        if ((dirtyFlags & 0x1404L) != 0) {

                // A null holder leaves every textPos null; a null bean is still passed to the
                // holder as is.
                if (cHolder != null) {
                    // read cHolder.getDataForPosition(position, bean)
                    textPos28 = cHolder.getDataForPosition(28, bean);
                    textPos48 = cHolder.getDataForPosition(48, bean);
                    textPos15 = cHolder.getDataForPosition(15, bean);
                    textPos25 = cHolder.getDataForPosition(25, bean);
                    textPos18 = cHolder.getDataForPosition(18, bean);
                    textPos58 = cHolder.getDataForPosition(58, bean);
                    textPos45 = cHolder.getDataForPosition(45, bean);
                    textPos12 = cHolder.getDataForPosition(12, bean);
                    textPos68 = cHolder.getDataForPosition(68, bean);
                    textPos8 = cHolder.getDataForPosition(8, bean);
                    textPos22 = cHolder.getDataForPosition(22, bean);
                    textPos2 = cHolder.getDataForPosition(2, bean);
                    textPos42 = cHolder.getDataForPosition(42, bean);
                    textPos14 = cHolder.getDataForPosition(14, bean);
                    textPos29 = cHolder.getDataForPosition(29, bean);
                    textPos57 = cHolder.getDataForPosition(57, bean);
                    textPos47 = cHolder.getDataForPosition(47, bean);
                    textPos67 = cHolder.getDataForPosition(67, bean);
                    textPos19 = cHolder.getDataForPosition(19, bean);
                    textPos24 = cHolder.getDataForPosition(24, bean);
                    textPos44 = cHolder.getDataForPosition(44, bean);
                    textPos66 = cHolder.getDataForPosition(66, bean);
                    textPos56 = cHolder.getDataForPosition(56, bean);
                    textPos27 = cHolder.getDataForPosition(27, bean);
                    textPos65 = cHolder.getDataForPosition(65, bean);
                    textPos55 = cHolder.getDataForPosition(55, bean);
                    textPos16 = cHolder.getDataForPosition(16, bean);
                    textPos17 = cHolder.getDataForPosition(17, bean);
                    textPos26 = cHolder.getDataForPosition(26, bean);
                    textPos46 = cHolder.getDataForPosition(46, bean);
                    textPos50 = cHolder.getDataForPosition(50, bean);
                    textPos30 = cHolder.getDataForPosition(30, bean);
                    textPos40 = cHolder.getDataForPosition(40, bean);
                    textPos23 = cHolder.getDataForPosition(23, bean);
                    textPos13 = cHolder.getDataForPosition(13, bean);
                    textPos43 = cHolder.getDataForPosition(43, bean);
                    textPos49 = cHolder.getDataForPosition(49, bean);
                    textPos59 = cHolder.getDataForPosition(59, bean);
                    textPos69 = cHolder.getDataForPosition(69, bean);
                    textPos51 = cHolder.getDataForPosition(51, bean);
                    textPos31 = cHolder.getDataForPosition(31, bean);
                    textPos9 = cHolder.getDataForPosition(9, bean);
                    textPos21 = cHolder.getDataForPosition(21, bean);
                    textPos41 = cHolder.getDataForPosition(41, bean);
                    textPos3 = cHolder.getDataForPosition(3, bean);
                    textPos11 = cHolder.getDataForPosition(11, bean);
                    textPos4 = cHolder.getDataForPosition(4, bean);
                    textPos20 = cHolder.getDataForPosition(20, bean);
                    textPos10 = cHolder.getDataForPosition(10, bean);
                    textPos5 = cHolder.getDataForPosition(5, bean);
                    textPos6 = cHolder.getDataForPosition(6, bean);
                }

            // Titles depend only on the bean, so a holder-only change (dirtyFlags 0x4) skips this
            // nested block.
            if ((dirtyFlags & 0x1400L) != 0) {
                oms.mmc.liba_bzpp.bean.HealthPlugHealthAnalysis healthAnalysis = null;
                oms.mmc.liba_bzpp.bean.HealthPlugDecList analysis = null;
                oms.mmc.liba_bzpp.bean.HealthPlugDecList suggestion = null;

                // Each link of the bean, healthAnalysis, analysis and suggestion chain is
                // null-checked, so any missing link leaves its titles null rather than throwing.
                if (bean != null) {
                    // read bean.healthAnalysis
                    healthAnalysis = bean.getHealthAnalysis();
                }

                if (healthAnalysis != null) {
                    // read bean.healthAnalysis.analysis
                    analysis = healthAnalysis.getAnalysis();
                    // read bean.healthAnalysis.title
                    healthTitle = healthAnalysis.getTitle();
                    // read bean.healthAnalysis.suggestion
                    suggestion = healthAnalysis.getSuggestion();
                }

                // The analysis and suggestion titles are read independently, so one can be set
                // while the other stays null.
                if (analysis != null) {
                    // read bean.healthAnalysis.analysis.title
                    analysisTitle = analysis.getTitle();
                }
                if (suggestion != null) {
                    // read bean.healthAnalysis.suggestion.title
                    suggestionTitle = suggestion.getTitle();
                }
            }
        }

        // safeUnbox turns a null isTypeNoPay into false, so null behaves like a paid state: noPay
        // is false and isTypePay is true.
        if ((dirtyFlags & 0x1010L) != 0) {

                    noPay = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                    // read !isTypeNoPay
                    isTypePay = androidx.databinding.ViewDataBinding.safeUnbox(!noPay);
        }

        // A null isMan unboxes to false and selects the second drawable; the avatar view's own
        // context loads either resource.
        if ((dirtyFlags & 0x1100L) != 0) {
            boolean man = androidx.databinding.ViewDataBinding.safeUnbox(isMan);
            // Records which branch was taken in the local dirtyFlags copy only; mDirtyFlags is not
            // changed here.
            if((dirtyFlags & 0x1100L) != 0) {
                if(man) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                    // read isMan ? R.drawable.lj_bzpp_renxiang_nan : R.drawable.lj_bzpp_renxiang_nv
                    dDrawable = man ? AppCompatResources.getDrawable(ivGenderAvatar.getContext(), R.drawable.lj_bzpp_renxiang_nan) : AppCompatResources.getDrawable(ivGenderAvatar.getContext(), R.drawable.lj_bzpp_renxiang_nv);
        }

        // Runs under the same mask as the title reads, so the three title views get null when the
        // bean or any link of its chain is null.
        if ((dirtyFlags & 0x1400L) != 0) {
            TextViewBindingAdapter.setText(this.tvAnalysisTitle, healthTitle);
            TextViewBindingAdapter.setText(this.tvAnalysisTitleLabel, analysisTitle);
            TextViewBindingAdapter.setText(this.tvSuggestionTitle, suggestionTitle);
        }
        // Views alternate between a two-position setParseText call and a visibleForTextEmpty plus
        // setText pair on one position; for example, tvAnalysisItem1 takes positions 20 and 21,
        // and tvAnalysisDetail1 takes position 22 for both calls.
        if ((dirtyFlags & 0x1404L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvAnalysisItem1, textPos20, textPos21);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvAnalysisDetail1, textPos22);
            TextViewBindingAdapter.setText(this.tvAnalysisDetail1, textPos22);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvAnalysisDetail2, textPos23, textPos24);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvAnalysisDetail3, textPos25);
            TextViewBindingAdapter.setText(this.tvAnalysisDetail3, textPos25);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvAnalysisDetail4, textPos26, textPos27);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvAnalysisDetail5, textPos28);
            TextViewBindingAdapter.setText(this.tvAnalysisDetail5, textPos28);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvAnalysisDetail6, textPos29, textPos30);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvAnalysisDetail7, textPos31);
            TextViewBindingAdapter.setText(this.tvAnalysisDetail7, textPos31);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvAnalysisDetail8, textPos40, textPos41);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvAnalysisDetail9, textPos42);
            TextViewBindingAdapter.setText(this.tvAnalysisDetail9, textPos42);
            // The suggestion detail views draw on positions 8 and 9, then 43 to 51, not on one
            // contiguous range.
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvSuggestionDetail1, textPos8, textPos9);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvSuggestionDetail2, textPos43, textPos44);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvSuggestionDetail3, textPos45);
            TextViewBindingAdapter.setText(this.tvSuggestionDetail3, textPos45);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvSuggestionDetail4, textPos46, textPos47);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvSuggestionDetail5, textPos48);
            TextViewBindingAdapter.setText(this.tvSuggestionDetail5, textPos48);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvSuggestionDetail6, textPos49, textPos50);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvSuggestionDetail7, textPos51);
            TextViewBindingAdapter.setText(this.tvSuggestionDetail7, textPos51);
            // ivItemIcon1 gets only a visibility call keyed on position 10 and no image load.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.ivItemIcon1, textPos10);
            // Icons and titles pair by last digit rather than by row order: icon2 takes 65 with
            // title 55, icon3 takes 68 with 58, icon4 takes 66 with 56, icon5 takes 69 with 59 and
            // icon6 takes 67 with 57.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.ivItemIcon2, textPos65, (java.lang.Integer) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.tvItemTitle2, textPos55);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.ivItemIcon3, textPos68, (java.lang.Integer) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.tvItemTitle3, textPos58);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.ivItemIcon4, textPos66, (java.lang.Integer) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.tvItemTitle4, textPos56);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.ivItemIcon5, textPos69, (java.lang.Integer) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.tvItemTitle5, textPos59);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.ivItemIcon6, textPos67, (java.lang.Integer) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.tvItemTitle6, textPos57);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvItemDetail10, textPos11, textPos12);
            // The five gender detail views take positions 2 to 6 in order.
            TextViewBindingAdapter.setText(this.tvGenderDetail1, textPos2);
            TextViewBindingAdapter.setText(this.tvGenderDetail2, textPos3);
            TextViewBindingAdapter.setText(this.tvGenderDetail3, textPos4);
            TextViewBindingAdapter.setText(this.tvGenderDetail4, textPos5);
            TextViewBindingAdapter.setText(this.tvGenderDetail5, textPos6);
            // Each lock icon's visibility follows one position (13, 16 and 19), and the lock texts
            // between them take the pairs 14 and 15, then 17 and 18.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.ivLockIcon1, textPos13);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvLockText1, textPos14, textPos15);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.ivLockIcon2, textPos16);
            oms.mmc.centerservice.util.CommonBindingExt.setParseText(this.tvLockText2, textPos17, textPos18);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.ivLockIcon3, textPos19);
        }
        // 0x1082 combines textAdapter2 (0x80) and textList2 (0x2), so replacing either the adapter
        // or the list re-adapts rvAnalysisList.
        if ((dirtyFlags & 0x1082L) != 0) {
            RecyclerViewExtKt.setAdapter(this.rvAnalysisList, textAdapter2, textList2, null);
        }
        // 0x1028 is textAdapter3 (0x20) plus textList3 (0x8).
        if ((dirtyFlags & 0x1028L) != 0) {
            RecyclerViewExtKt.setAdapter(this.rvSuggestionList, textAdapter3, textList3, null);
        }
        // 0x1240 is textAdapter4 (0x200) plus textList4 (0x40).
        if ((dirtyFlags & 0x1240L) != 0) {
            RecyclerViewExtKt.setAdapter(this.rvExtraList, textAdapter4, textList4, null);
        }
        // dDrawable is set only when this same mask matched above, so the avatar is never given
        // the stale null default.
        if ((dirtyFlags & 0x1100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivGenderAvatar, dDrawable);
        }
        // The listener fields are final and never replaced, so they are attached only on a full
        // invalidate; no setter bit reaches this block.
        if ((dirtyFlags & 0x1000L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.llReadMoreButton, this.onReadMoreClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.llReadMoreButton2, this.onReadMoreClickListener2);
        }
        // noPay shows both read-more buttons while isTypePay shows the two vTvRead views; a null
        // isTypeNoPay therefore shows the vTvRead views and hides the buttons.
        if ((dirtyFlags & 0x1010L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.llReadMoreButton, noPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.llReadMoreButton2, noPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvRead, isTypePay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvRead2, isTypePay);
        }
        // 0x1801 is textAdapter1 (0x1) plus textList1 (0x800); vRvFour1 is a superclass field
        // whose lookup tag was cleared in the constructor.
        if ((dirtyFlags & 0x1801L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View callbackArg_0) {
        // The id is the one each PositionClickListener was built with; ids other than 1 and 2 fall
        // through and do nothing.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                // cHolder != null
                boolean cHolderJavaLangObjectNull = false;
                // cHolder
                oms.mmc.liba_bzpp.holder.HealthAnalyseBinder cHolder = this.mCHolder;



                // The check runs against the local copy, so a setCHolder(null) that arrives after
                // the check cannot turn the following call into a null dereference.
                cHolderJavaLangObjectNull = (cHolder) != (null);
                if (cHolderJavaLangObjectNull) {




                    // A click made while no holder is set is dropped silently.
                    cHolder.clickPay();
                }
                break;
            }
            // Same handling as case 1: the second read-more button also ends in clickPay.
            case 2: {
                // localize variables for thread safety
                // cHolder != null
                boolean cHolderJavaLangObjectNull = false;
                // cHolder
                oms.mmc.liba_bzpp.holder.HealthAnalyseBinder cHolder = this.mCHolder;



                // Reads the holder once here, mirroring case 1.
                cHolderJavaLangObjectNull = (cHolder) != (null);
                if (cHolderJavaLangObjectNull) {




                    cHolder.clickPay();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textAdapter1
        flag 1 (0x2L): textList2
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): textList3
        flag 4 (0x10L): isTypeNoPay
        flag 5 (0x20L): textAdapter3
        flag 6 (0x40L): textList4
        flag 7 (0x80L): textAdapter2
        flag 8 (0x100L): isMan
        flag 9 (0x200L): textAdapter4
        flag 10 (0x400L): bean
        flag 11 (0x800L): textList1
        flag 12 (0x1000L): all (invalidateAll)
        flag 13 (0x2000L): isMan false
        flag 14 (0x4000L): isMan true
    flag mapping end*/
}
