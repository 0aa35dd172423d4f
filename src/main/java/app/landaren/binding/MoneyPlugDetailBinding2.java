/*
 * Binds a detail layout's views to five variables: a MoneyLevelBinder holder, an isTypeNoPay flag,
 * a list, a CharacterChartAdapter and a MoneyPlugBean. Each setter stores its value, sets one bit
 * in mDirtyFlags under the object lock and calls requestRebind. executeBindings later takes and
 * clears those bits and updates only the view groups whose mask they hit. Most text comes from the
 * holder's getDataForPosition with the bean, titles and age ranges come straight from the bean's
 * getRenShenCaiFu tree, the flag toggles two opposite groups of views, and the list and adapter
 * reach the RecyclerView together. Two PositionClickListener instances lead taps on the clickable
 * layouts to _internalCallbackOnClick, which calls the holder's clickPay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.RLinearGraphView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter;
import oms.mmc.liba_bzpp.bean.MoneyPlugBean;
import oms.mmc.liba_bzpp.bean.MoneyPlugCaiFuRiQi;
import oms.mmc.liba_bzpp.bean.MoneyPlugDecStr;
import oms.mmc.liba_bzpp.bean.MoneyPlugRenShenCaiFu;
import oms.mmc.liba_bzpp.holder.MoneyLevelBinder;

/**
 * Implementing ItemClickCallback lets this binding be handed to the PositionClickListener
 * instances built in the constructor.
 */
public class MoneyPlugDetailBinding2 extends MoneyLevelBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no binding expressions, mapped to their slot in the bindings array
     * so mapBindings can place them there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 39 to 41 are not kept in fields of this class; the constructor hands them to the
        // superclass constructor.
        sViewsWithIds.put(R.id.vFlBzOne1,39);
        sViewsWithIds.put(R.id.vTvBzTwo1,40);
        sViewsWithIds.put(R.id.vTvBzThree1,41);
    }

    /**
     * Slot 0, the layout root; it gets no expressions, and only its binding tag is cleared in the
     * constructor.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView valueTextOne;

    /**
     * Its only binding is visibleForTextEmpty, driven by one holder string; it never receives
     * text.
     */
    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final android.widget.TextView textTwo;

    @NonNull
    public final android.widget.TextView textThree;

    @NonNull
    public final android.widget.TextView textFour;

    @NonNull
    public final android.widget.TextView textFive;

    @NonNull
    public final android.widget.TextView textSix;

    @NonNull
    public final android.widget.TextView textSeven;

    @NonNull
    public final android.widget.TextView textEight;

    @NonNull
    public final android.widget.TextView textNine;

    @NonNull
    public final android.widget.TextView titleTwo;

    @NonNull
    public final android.widget.TextView textTen;

    @NonNull
    public final android.widget.TextView textEleven;

    @NonNull
    public final android.widget.TextView textTwelve;

    @NonNull
    public final android.widget.TextView textThirteen;

    @NonNull
    public final android.widget.TextView textFourteen;

    @NonNull
    public final android.widget.TextView textFifteen;

    @NonNull
    public final android.widget.TextView textSixteen;

    @NonNull
    public final android.widget.TextView textSeventeen;

    @NonNull
    public final android.widget.TextView baZiDaYunText;

    @NonNull
    public final android.widget.TextView decText;

    @NonNull
    public final android.widget.TextView titleOneText;

    /**
     * Gets the debounced clickListenerOne and is toggled by typeNoPay, the opposite of
     * ageRangeOneText.
     */
    @NonNull
    public final LinearLayout clickableLayoutOne;

    @NonNull
    public final android.widget.TextView ageRangeOneText;

    @NonNull
    public final android.widget.TextView titleThreeText;

    /**
     * Gets the debounced clickListenerTwo and is toggled by typeNoPay, the opposite of
     * ageRangeText.
     */
    @NonNull
    public final LinearLayout clickableLayoutTwo;

    @NonNull
    public final android.widget.TextView ageRangeText;

    @NonNull
    public final android.widget.TextView labelFour;

    /**
     * iconTwo, iconThree and iconFour, like iconOne, are only passed to visibleForTextEmpty, each
     * with its own holder string.
     */
    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final android.widget.TextView labelFive;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final android.widget.TextView labelSix;

    @NonNull
    public final ImageView iconFour;

    /**
     * Created in the constructor with index 2, and index 1 for clickListenerOne; both are attached
     * only on an invalidate-all pass.
     */
    public final View.OnClickListener clickListenerTwo;
    public final View.OnClickListener clickListenerOne;

    // bits: 0x1 cHolder, 0x2 isTypeNoPay, 0x4 dyList, 0x8 dyAdapter, 0x10 bean, 0x20 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 42-entry array, indexes 0 to 41, from
     * the views' binding tags and sViewsWithIds; the other constructor then picks views out by
     * index.
     */
    public MoneyPlugDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * True while any dirty bit is set, including right after construction, since invalidateAll
     * leaves 0x20 until the first executeBindings clears it.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing, which loses nothing because every mask in
            // executeBindings includes 0x20, so all view groups and the click listeners are
            // refreshed on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
        if (BzppViewKeys.cHolder == variableId) {
                    setCHolder((MoneyLevelBinder) variable);
                }
        else if (BzppViewKeys.isTypeNoPay == variableId) {
                    setIsTypeNoPay((java.lang.Boolean) variable);
                }
        else if (BzppViewKeys.dyList == variableId) {
                    setDyList((java.util.List) variable);
                }
        else if (BzppViewKeys.dyAdapter == variableId) {
                    setDyAdapter((CharacterChartAdapter) variable);
                }
        else if (BzppViewKeys.bean == variableId) {
                    setBean((oms.mmc.liba_bzpp.bean.MoneyPlugBean) variable);
                }
        else {
                    variableSet = false;
                }
                return variableSet;
        }

        @Override
        public void setCHolder(@Nullable MoneyLevelBinder CHolder) {
                    this.mCHolder = CHolder;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BzppViewKeys.cHolder);
                    super.requestRebind();
        }
        @Override
        public void setIsTypeNoPay(@Nullable java.lang.Boolean IsTypeNoPay) {
                    this.mIsTypeNoPay = IsTypeNoPay;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
                    super.requestRebind();
        }
        @Override
        public void setDyList(@Nullable java.util.List DyList) {
                    this.mDyList = DyList;
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BzppViewKeys.dyList);
                    super.requestRebind();
        }
        @Override
        public void setDyAdapter(@Nullable CharacterChartAdapter DyAdapter) {
                    this.mDyAdapter = DyAdapter;
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BzppViewKeys.dyAdapter);
                    super.requestRebind();
        }
        @Override
        public void setBean(@Nullable oms.mmc.liba_bzpp.bean.MoneyPlugBean Bean) {
                    this.mBean = Bean;
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BzppViewKeys.bean);
                    super.requestRebind();
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Take and clear the flags in one locked step; a setter that runs during this pass
            // sets a fresh bit and requests another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Each variable is read into a local once, so all blocks of this pass use the same
            // values even if a setter runs meanwhile.
            MoneyLevelBinder cHolder = this.mCHolder;
        java.lang.Boolean isTypeNoPay = this.mIsTypeNoPay;
        java.util.List dyList = this.mDyList;
        CharacterChartAdapter dyAdapter = this.mDyAdapter;
        oms.mmc.liba_bzpp.bean.MoneyPlugBean bean = this.mBean;
        // Derived values start as null or false; when their source is null they stay so and are
        // still written to the views, replacing the old text.
        java.lang.String beanRenShenCaiFuCaiFuRiQiForecast2 = null;
        java.lang.String beanPoCaiRiQiDate = null;
        java.lang.String beanBaZiDaYunMean = null;
        java.lang.String beanRenShenCaiFuCaiFuRiQiForecast3 = null;
        java.lang.String beanPoCaiRiQiKeywords = null;
        java.lang.String beanPoCaiRiQiDate2 = null;
        java.lang.String beanBaZiDaYunKeywords3 = null;
        java.lang.String beanBaZiDaYunKeywords = null;
        java.lang.String beanRenShenCaiFuCaiFuRiQiForecast4 = null;
        java.lang.String beanPoCaiRiQiDate3 = null;
        java.lang.String beanBaZiDaYunSubTitle = null;
        java.lang.String beanRenShenCaiFuPoCaiRiQiForecast = null;
        java.lang.String beanBaZiDaYunKeywords4 = null;
        java.lang.String beanBaZiDaYunPercentage = null;
        java.lang.String beanBaZiDaYunState = null;
        java.lang.String beanPoCaiRiQiKeywords3 = null;
        java.lang.String beanRenShenCaiFuPoCaiRiQiForecast2 = null;
        java.lang.String beanRenShenCaiFuDesc = null;
        java.lang.String beanBaZiDaYunDesc = null;
        java.lang.String beanRenShenCaiFuCaiFuRiQiForecast = null;
        java.lang.String beanBaZiDaYunSubTitle2 = null;
        java.lang.String beanPoCaiRiQiKeywords2 = null;
        java.lang.String beanRenShenCaiFuPoCaiRiQiForecast4 = null;
        java.lang.String beanPoCaiRiQiDesc = null;
        java.lang.String beanBaZiDaYunDate = null;
        java.lang.String beanBaZiDaYunKeywords2 = null;
        java.lang.String beanPoCaiRiQiKeywords4 = null;
        java.lang.String beanPoCaiRiQiDate4 = null;
        java.lang.String beanPoCaiRiQiUseLv = null;
        java.lang.String beanRenShenCaiFuPoCaiRiQiForecast3 = null;
        java.lang.String beanBaZiDaYunKeywords5 = null;
        java.lang.String beanRenShenCaiFuCaiFuRiQiForecast5 = null;
        java.lang.String beanPoCaiRiQiKeywords5 = null;
        java.lang.String beanBaZiDaYunTips = null;
        java.lang.String beanBaZiDaYunTitle = null;
        java.lang.String beanPoCaiRiQiKeywords6 = null;
        java.lang.String beanRenShenCaiFuTitle = null;
        java.lang.String beanRenShenCaiFuBaZiDaYun = null;
        java.lang.String renShenCaiFuDesc = null;
        java.lang.String beanRenShenCaiFuCaiFuRiQiTitle = null;
        java.lang.String beanRenShenCaiFuCaiFuRiQiAgeRange = null;
        java.lang.String beanRenShenCaiFuPoCaiRiQiAgeRange = null;
        java.lang.String beanRenShenCaiFuPoCaiRiQiTitle = null;
        java.lang.String beanRenShenCaiFuZongShuDec = null;
        java.lang.String beanRenShenCaiFuZongShuTitle = null;
        boolean typeNoPay = false;
        boolean notTypeNoPay = false;

        // Mask 0x31: holder, bean or invalidate-all. The holder strings depend on both holder and
        // bean, so a change to either re-reads all of them.
        if ((dirtyFlags & 0x31L) != 0) {

                            // With a null holder every holder string stays null; the bean is
                            // passed as is, null or not.
                            if(cHolder != null) {
                                // Each call passes a fixed index and the bean; the local names do
                                // not decide which view a string reaches, only the setter calls
                                // further down do.
                                beanRenShenCaiFuCaiFuRiQiForecast2 = cHolder.getDataForPosition(28, bean);
                                beanPoCaiRiQiDate = cHolder.getDataForPosition(48, bean);
                                beanBaZiDaYunMean = cHolder.getDataForPosition(15, bean);
                                beanRenShenCaiFuCaiFuRiQiForecast3 = cHolder.getDataForPosition(25, bean);
                                beanPoCaiRiQiKeywords = cHolder.getDataForPosition(18, bean);
                                beanPoCaiRiQiDate2 = cHolder.getDataForPosition(45, bean);
                                beanBaZiDaYunKeywords3 = cHolder.getDataForPosition(12, bean);
                                beanBaZiDaYunKeywords = cHolder.getDataForPosition(8, bean);
                                beanRenShenCaiFuCaiFuRiQiForecast4 = cHolder.getDataForPosition(22, bean);
                                beanPoCaiRiQiDate3 = cHolder.getDataForPosition(42, bean);
                                beanBaZiDaYunSubTitle = cHolder.getDataForPosition(14, bean);
                                beanRenShenCaiFuPoCaiRiQiForecast = cHolder.getDataForPosition(29, bean);
                                beanBaZiDaYunKeywords4 = cHolder.getDataForPosition(47, bean);
                                beanBaZiDaYunPercentage = cHolder.getDataForPosition(19, bean);
                                beanBaZiDaYunState = cHolder.getDataForPosition(24, bean);
                                beanPoCaiRiQiKeywords3 = cHolder.getDataForPosition(44, bean);
                                beanRenShenCaiFuPoCaiRiQiForecast2 = cHolder.getDataForPosition(27, bean);
                                beanRenShenCaiFuDesc = cHolder.getDataForPosition(16, bean);
                                beanBaZiDaYunDesc = cHolder.getDataForPosition(17, bean);
                                beanRenShenCaiFuCaiFuRiQiForecast = cHolder.getDataForPosition(26, bean);
                                beanBaZiDaYunSubTitle2 = cHolder.getDataForPosition(46, bean);
                                beanPoCaiRiQiKeywords2 = cHolder.getDataForPosition(50, bean);
                                beanRenShenCaiFuPoCaiRiQiForecast4 = cHolder.getDataForPosition(30, bean);
                                beanPoCaiRiQiDesc = cHolder.getDataForPosition(40, bean);
                                beanBaZiDaYunDate = cHolder.getDataForPosition(23, bean);
                                beanBaZiDaYunKeywords2 = cHolder.getDataForPosition(13, bean);
                                beanPoCaiRiQiKeywords4 = cHolder.getDataForPosition(43, bean);
                                beanPoCaiRiQiDate4 = cHolder.getDataForPosition(49, bean);
                                beanPoCaiRiQiUseLv = cHolder.getDataForPosition(51, bean);
                                beanRenShenCaiFuPoCaiRiQiForecast3 = cHolder.getDataForPosition(31, bean);
                                beanBaZiDaYunKeywords5 = cHolder.getDataForPosition(9, bean);
                                beanRenShenCaiFuCaiFuRiQiForecast5 = cHolder.getDataForPosition(21, bean);
                                beanPoCaiRiQiKeywords5 = cHolder.getDataForPosition(41, bean);
                                beanBaZiDaYunTips = cHolder.getDataForPosition(11, bean);
                                beanBaZiDaYunTitle = cHolder.getDataForPosition(20, bean);
                                beanPoCaiRiQiKeywords6 = cHolder.getDataForPosition(10, bean);
                            }
            // Nested mask 0x30: bean or invalidate-all; a holder-only change skips this walk, and
            // the bean-driven setText block below stays off too.
            if ((dirtyFlags & 0x30L) != 0) {

                // Each level of the bean tree is null-checked, so a missing getRenShenCaiFu,
                // getCaiFuRiQi, getPoCaiRiQi or getZongShu leaves only that branch's strings null.
                if(bean != null) {
                    MoneyPlugRenShenCaiFu beanRenShenCaiFu = bean.getRenShenCaiFu();

                    if(beanRenShenCaiFu != null) {
                        MoneyPlugCaiFuRiQi beanRenShenCaiFuCaiFuRiQi = beanRenShenCaiFu.getCaiFuRiQi();
                        beanRenShenCaiFuBaZiDaYun = beanRenShenCaiFu.getBaZiDaYun();
                        // getCaiFuRiQi and getPoCaiRiQi both yield MoneyPlugCaiFuRiQi and are read
                        // the same way, for title and age range.
                        MoneyPlugCaiFuRiQi beanRenShenCaiFuPoCaiRiQi = beanRenShenCaiFu.getPoCaiRiQi();
                        renShenCaiFuDesc = beanRenShenCaiFu.getDesc();
                        MoneyPlugDecStr beanRenShenCaiFuZongShu = beanRenShenCaiFu.getZongShu();
                        beanRenShenCaiFuTitle = beanRenShenCaiFu.getTitle();

                        if(beanRenShenCaiFuCaiFuRiQi != null) {
                            beanRenShenCaiFuCaiFuRiQiTitle = beanRenShenCaiFuCaiFuRiQi.getTitle();
                            beanRenShenCaiFuCaiFuRiQiAgeRange = beanRenShenCaiFuCaiFuRiQi.getAgeRange();
                        }
                        if(beanRenShenCaiFuPoCaiRiQi != null) {
                            beanRenShenCaiFuPoCaiRiQiAgeRange = beanRenShenCaiFuPoCaiRiQi.getAgeRange();
                            beanRenShenCaiFuPoCaiRiQiTitle = beanRenShenCaiFuPoCaiRiQi.getTitle();
                        }
                        if(beanRenShenCaiFuZongShu != null) {
                            beanRenShenCaiFuZongShuDec = beanRenShenCaiFuZongShu.getDec();
                            beanRenShenCaiFuZongShuTitle = beanRenShenCaiFuZongShu.getTitle();
                        }
                    }
                }
            }
        }
        // Mask 0x22: flag or invalidate-all. safeUnbox turns a null Boolean into false, so a null
        // isTypeNoPay gives typeNoPay false and notTypeNoPay true; wherever they are used the two
        // are opposite.
        if ((dirtyFlags & 0x22L) != 0) {
            typeNoPay = ViewDataBinding.safeUnbox(isTypeNoPay);
            notTypeNoPay = ViewDataBinding.safeUnbox(!typeNoPay);
        }
        // Writes the bean-derived strings; vTvMean is inherited and receives the bean's getDesc
        // result.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, beanRenShenCaiFuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleTwo, beanRenShenCaiFuZongShuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(baZiDaYunText, beanRenShenCaiFuBaZiDaYun);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(decText, beanRenShenCaiFuZongShuDec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleOneText, beanRenShenCaiFuCaiFuRiQiTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ageRangeOneText, beanRenShenCaiFuCaiFuRiQiAgeRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleThreeText, beanRenShenCaiFuPoCaiRiQiTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ageRangeText, beanRenShenCaiFuPoCaiRiQiAgeRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(vTvMean, renShenCaiFuDesc);
        }
        // Views paired with visibleForTextEmpty get the same string as their text; for example
        // textThree uses the string from index 22 both for visibleForTextEmpty and for setText.
        if ((dirtyFlags & 0x31L) != 0) {
            // setParseText receives two holder strings per view, and their order here decides
            // which argument each fills.
            CommonBindingExt.setParseText(valueTextOne, beanBaZiDaYunDesc, beanPoCaiRiQiKeywords);
            CommonBindingExt.visibleForTextEmpty(iconOne, beanBaZiDaYunPercentage);
            CommonBindingExt.setParseText(textTwo, beanBaZiDaYunTitle, beanRenShenCaiFuCaiFuRiQiForecast5);
            CommonBindingExt.visibleForTextEmpty(textThree, beanRenShenCaiFuCaiFuRiQiForecast4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textThree, beanRenShenCaiFuCaiFuRiQiForecast4);
            CommonBindingExt.setParseText(textFour, beanBaZiDaYunDate, beanBaZiDaYunState);
            CommonBindingExt.visibleForTextEmpty(textFive, beanRenShenCaiFuCaiFuRiQiForecast3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textFive, beanRenShenCaiFuCaiFuRiQiForecast3);
            CommonBindingExt.setParseText(textSix, beanRenShenCaiFuCaiFuRiQiForecast, beanRenShenCaiFuPoCaiRiQiForecast2);
            CommonBindingExt.visibleForTextEmpty(textSeven, beanRenShenCaiFuCaiFuRiQiForecast2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textSeven, beanRenShenCaiFuCaiFuRiQiForecast2);
            CommonBindingExt.setParseText(textEight, beanRenShenCaiFuPoCaiRiQiForecast, beanRenShenCaiFuPoCaiRiQiForecast4);
            CommonBindingExt.visibleForTextEmpty(textNine, beanRenShenCaiFuPoCaiRiQiForecast3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textNine, beanRenShenCaiFuPoCaiRiQiForecast3);
            CommonBindingExt.setParseText(textTen, beanPoCaiRiQiDesc, beanPoCaiRiQiKeywords5);
            CommonBindingExt.visibleForTextEmpty(textEleven, beanPoCaiRiQiDate3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textEleven, beanPoCaiRiQiDate3);
            CommonBindingExt.setParseText(textTwelve, beanPoCaiRiQiKeywords4, beanPoCaiRiQiKeywords3);
            CommonBindingExt.visibleForTextEmpty(textThirteen, beanPoCaiRiQiDate2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textThirteen, beanPoCaiRiQiDate2);
            CommonBindingExt.setParseText(textFourteen, beanBaZiDaYunSubTitle2, beanBaZiDaYunKeywords4);
            CommonBindingExt.visibleForTextEmpty(textFifteen, beanPoCaiRiQiDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textFifteen, beanPoCaiRiQiDate);
            CommonBindingExt.setParseText(textSixteen, beanPoCaiRiQiDate4, beanPoCaiRiQiKeywords2);
            CommonBindingExt.visibleForTextEmpty(textSeventeen, beanPoCaiRiQiUseLv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textSeventeen, beanPoCaiRiQiUseLv);
            CommonBindingExt.setParseText(labelFour, beanBaZiDaYunKeywords, beanBaZiDaYunKeywords5);
            CommonBindingExt.visibleForTextEmpty(iconTwo, beanPoCaiRiQiKeywords6);
            CommonBindingExt.setParseText(labelFive, beanBaZiDaYunTips, beanBaZiDaYunKeywords3);
            CommonBindingExt.visibleForTextEmpty(iconThree, beanBaZiDaYunKeywords2);
            CommonBindingExt.setParseText(labelSix, beanBaZiDaYunSubTitle, beanBaZiDaYunMean);
            CommonBindingExt.visibleForTextEmpty(iconFour, beanRenShenCaiFuDesc);
        }
        // Mask 0x20 alone: the debounced click listeners are attached only on an invalidate-all
        // pass, as after construction, never on ordinary setter changes.
        if ((dirtyFlags & 0x20L) != 0) {
            CommonBindingExt.onClickWithDebouncing(clickableLayoutOne, clickListenerOne);
            CommonBindingExt.onClickWithDebouncing(clickableLayoutTwo, clickListenerTwo);
        }
        // The two clickable layouts get typeNoPay, while both age-range texts, both graph views
        // and vTvMean get notTypeNoPay, so the two groups are always toggled oppositely.
        if ((dirtyFlags & 0x22L) != 0) {
            CommonBindingExt.visible(clickableLayoutOne, typeNoPay);
            CommonBindingExt.visible(ageRangeOneText, notTypeNoPay);
            CommonBindingExt.visible(clickableLayoutTwo, typeNoPay);
            CommonBindingExt.visible(ageRangeText, notTypeNoPay);
            CommonBindingExt.visible(vRLinearGraphViewBad, notTypeNoPay);
            CommonBindingExt.visible(vRLinearGraphViewGood, notTypeNoPay);
            CommonBindingExt.visible(vTvMean, notTypeNoPay);
        }
        // Mask 0x2c: list, adapter or invalidate-all; both go to vRv together, with null as the
        // last argument.
        if ((dirtyFlags & 0x2cL) != 0) {
            RecyclerViewExtKt.setAdapter(vRv, dyAdapter, dyList, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int __internalCallbackFnIndex,
		 android.view.View __internalCallbackComponentView) {
        switch(__internalCallbackFnIndex) {
            case 1: {
                    MoneyLevelBinder cHolder = this.mCHolder;
                    if (cHolder != null) {
                        cHolder.clickPay();
                    }
                return;
            }
            case 2: {
                    MoneyLevelBinder cHolder = this.mCHolder;
                    if (cHolder != null) {
                        cHolder.clickPay();
                    }
                return;
            }
        }
    }

    /**
     * Slots 39, 37, 33, 28, 41, 40 and 38 go to the superclass constructor with a local field
     * count of 0, matching onFieldChange; the remaining slots up to 36 fill the fields here. Each
     * slot must hold the cast view type or the cast throws.
     */
    public MoneyPlugDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[39], (RLinearGraphView) bindings[37], (RLinearGraphView) bindings[33],
                (RecyclerView) bindings[28], (TextView) bindings[41], (TextView) bindings[40], (TextView) bindings[38]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, leaving it free for other use; the
        // same is done for each bound view below.
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        valueTextOne = (TextView) bindings[10];
        valueTextOne.setTag(null);
        iconOne = (ImageView) bindings[11];
        iconOne.setTag(null);
        textTwo = (TextView) bindings[12];
        textTwo.setTag(null);
        textThree = (TextView) bindings[13];
        textThree.setTag(null);
        textFour = (TextView) bindings[14];
        textFour.setTag(null);
        textFive = (TextView) bindings[15];
        textFive.setTag(null);
        textSix = (TextView) bindings[16];
        textSix.setTag(null);
        textSeven = (TextView) bindings[17];
        textSeven.setTag(null);
        textEight = (TextView) bindings[18];
        textEight.setTag(null);
        textNine = (TextView) bindings[19];
        textNine.setTag(null);
        titleTwo = (TextView) bindings[2];
        titleTwo.setTag(null);
        textTen = (TextView) bindings[20];
        textTen.setTag(null);
        textEleven = (TextView) bindings[21];
        textEleven.setTag(null);
        textTwelve = (TextView) bindings[22];
        textTwelve.setTag(null);
        textThirteen = (TextView) bindings[23];
        textThirteen.setTag(null);
        textFourteen = (TextView) bindings[24];
        textFourteen.setTag(null);
        textFifteen = (TextView) bindings[25];
        textFifteen.setTag(null);
        textSixteen = (TextView) bindings[26];
        textSixteen.setTag(null);
        textSeventeen = (TextView) bindings[27];
        textSeventeen.setTag(null);
        baZiDaYunText = (TextView) bindings[29];
        baZiDaYunText.setTag(null);
        decText = (TextView) bindings[3];
        decText.setTag(null);
        titleOneText = (TextView) bindings[30];
        titleOneText.setTag(null);
        clickableLayoutOne = (LinearLayout) bindings[31];
        clickableLayoutOne.setTag(null);
        ageRangeOneText = (TextView) bindings[32];
        ageRangeOneText.setTag(null);
        titleThreeText = (TextView) bindings[34];
        titleThreeText.setTag(null);
        clickableLayoutTwo = (LinearLayout) bindings[35];
        clickableLayoutTwo.setTag(null);
        ageRangeText = (TextView) bindings[36];
        ageRangeText.setTag(null);
        labelFour = (TextView) bindings[4];
        labelFour.setTag(null);
        iconTwo = (ImageView) bindings[5];
        iconTwo.setTag(null);
        labelFive = (TextView) bindings[6];
        labelFive.setTag(null);
        iconThree = (ImageView) bindings[7];
        iconThree.setTag(null);
        labelSix = (TextView) bindings[8];
        labelSix.setTag(null);
        iconFour = (ImageView) bindings[9];
        iconFour.setTag(null);
        // These four views are the inherited ones filled by the super call; their tags are cleared
        // the same way.
        vRLinearGraphViewBad.setTag(null);
        vRLinearGraphViewGood.setTag(null);
        vRv.setTag(null);
        vTvMean.setTag(null);
        // Links the root view to this binding, so a DataBindingUtil lookup on that view returns
        // this object.
        setRootTag(root);
        // The listeners must exist before the first executeBindings, which attaches them under
        // mask 0x20.
        clickListenerTwo = new PositionClickListener(this, 2);
        clickListenerOne = new PositionClickListener(this, 1);
        // Sets 0x20 and requests the first full bind of every view group.
        invalidateAll();
    }
}
