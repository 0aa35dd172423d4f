/*
 * Binds a chart layout of 45 mapped views to thirteen variables: a bean and a holder that feed the
 * text, a lock flag that switches two layouts, and five adapter and list pairs for recycler views.
 * Each setter stores its value, sets one bit in mDirtyFlags under the object lock and schedules a
 * rebind. executeBindings later takes and clears those bits and updates only the view groups whose
 * masks they hit. Bit 0x2000 is set by invalidateAll and appears in every mask, so a full
 * invalidation, done once at the end of construction, refreshes every group and also attaches the
 * debounced click listener. A PositionClickListener built with this object as its callback is
 * attached to layoutClick, and _internalCallbackOnClick passes the clicked view to the holder's
 * unlock function.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CharacterBean;
import oms.mmc.liba_bzpp.bean.CharacterColorBaZiPan;
import oms.mmc.liba_bzpp.bean.CharacterDec;
import oms.mmc.liba_bzpp.bean.CharacterQiDaYun;
import oms.mmc.liba_bzpp.bean.CharacterXianTianMingPan;
import oms.mmc.liba_bzpp.holder.CharacterChartBinder;

/**
 * Passes itself as the ItemClickCallback of the PositionClickListener created in the constructor,
 * with source id 1.
 */
public class BaZiPanBinding extends BinderCharacterChartBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids that carry no bound expression to their slots in the bindings array, so
     * mapBindings can still find them by id; slots 41 to 44 are then handed to the superclass
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFlBzOne1, 41);
        sViewsWithIds.put(R.id.vTvBzTwo1, 42);
        sViewsWithIds.put(R.id.vTvBzThree1, 43);
        sViewsWithIds.put(R.id.vTvMultiWord, 44);
    }
    /* flag mapping
        flag 0 (0x1L): textAdapter1
        flag 1 (0x2L): textList2
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): textList3
        flag 4 (0x10L): isLock
        flag 5 (0x20L): textAdapter3
        flag 6 (0x40L): textList4
        flag 7 (0x80L): dyList
        flag 8 (0x100L): textAdapter2
        flag 9 (0x200L): textAdapter4
        flag 10 (0x400L): adapter
        flag 11 (0x800L): bean
        flag 12 (0x1000L): textList1
        flag 13 (0x2000L): null
    flag mapping end
    */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    /**
     * Each view field is filled from a fixed slot of the bindings array in the three-argument
     * constructor; for example tvTitle comes from slot 1 and layoutClick from slot 2.
     */
    public final TextView tvTitle;
    public final ImageView ivIconA;
    public final TextView tvTextA;
    public final ImageView ivIconB;
    public final TextView tvTextB;
    public final TextView tvValueA;
    public final TextView tvTextC;
    public final TextView tvValueB;
    public final TextView tvTextD;
    public final TextView tvValueC;
    public final TextView tvTextE;
    public final LinearLayout layoutClick;
    public final TextView tvValueD;
    public final TextView tvTextF;
    public final TextView tvValueE;
    public final TextView tvTextG;
    public final TextView tvValueF;
    public final TextView tvTextH;
    public final TextView tvValueG;
    public final TextView tvTextI;
    public final TextView tvValueH;
    public final LinearLayout layoutLock;
    public final RecyclerView rvFirst;
    public final RecyclerView rvSecond;
    public final RecyclerView rvThird;
    public final TextView tvHeaderA;
    public final TextView tvHeaderB;
    public final TextView tvHeaderC;
    public final TextView tvHeaderD;
    public final TextView tvHeaderE;
    public final TextView tvHeaderF;
    public final TextView tvHeaderG;
    public final TextView tvHeaderH;
    public final TextView tvTextJ;
    public final ImageView ivIconC;
    public final TextView tvTextK;
    public final ImageView ivIconD;
    public final TextView tvTextL;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    /**
     * Builds the 45-slot view array by walking root with sViewsWithIds, then forwards to the
     * three-argument constructor, which casts each slot to its view type.
     */
    public BaZiPanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    /**
     * Reads mCHolder once into a local, so the null check and the call see the same holder even if
     * setCHolder runs in between. Does nothing if the holder or its unlock function is null.
     * Otherwise it calls that function with the clicked view and discards the Unit it returns.
     * sourceId is not read, so every source id leads to the same call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cHolder
        oms.mmc.liba_bzpp.holder.CharacterChartBinder cHolder = this.mCHolder;
        // cHolder != null
        boolean cHolderJavaLangObjectNull = false;
        // cHolder.getOnUnLockClick()
        Function1<View, Unit> getOnUnLockClickCHolderGetOnUnLockClick = null;
        // cHolderGetOnUnLockClickCallbackInvoke
        kotlin.Unit cHolderGetOnUnLockClickCallbackInvoke = null;

        cHolderJavaLangObjectNull = (cHolder) != (null);
        if (cHolderJavaLangObjectNull) {

            getOnUnLockClickCHolderGetOnUnLockClick = cHolder.getOnUnLockClick();

            // The function can be null even when the holder is set; the click is then dropped.
            if (getOnUnLockClickCHolderGetOnUnLockClick != null) {
                cHolderGetOnUnLockClickCallbackInvoke = getOnUnLockClickCHolderGetOnUnLockClick.invoke(callbackArg_0);
            }
        }
    }

    /**
     * True from construction until the first executeBindings, because invalidateAll leaves bit
     * 0x2000 set. It is true again after any setter until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Applies pending changes in one pass: each group of views is updated only when the snapshot
     * of dirty bits meets its mask, and every mask includes 0x2000. Fields are read after the
     * flags are cleared. A setter that runs during the pass therefore sets a fresh bit and gets
     * another pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the same lock the setters use, so no bit set by a
        // setter is dropped between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextAdapter textAdapter1 = this.mTextAdapter1;
        List textList2 = this.mTextList2;
        oms.mmc.liba_bzpp.holder.CharacterChartBinder cHolder = this.mCHolder;
        List textList3 = this.mTextList3;
        java.lang.Boolean isLock = this.mIsLock;
        TextAdapter textAdapter3 = this.mTextAdapter3;
        List textList4 = this.mTextList4;
        List dyList = this.mDyList;
        TextAdapter textAdapter2 = this.mTextAdapter2;
        TextAdapter textAdapter4 = this.mTextAdapter4;
        CharacterChartAdapter adapter = this.mAdapter;
        CharacterBean bean = this.mBean;
        List textList1 = this.mTextList1;
        // 0x3001 = textList1 (0x1000) | textAdapter1 (0x1) | full invalidation (0x2000); drives
        // vRvFour1.
        long vRvFour1Dirty = dirtyFlags & 0x3001L;
        // 0x2102 = textAdapter2 (0x100) | textList2 (0x2) | 0x2000; drives rvFirst.
        long rvFirstDirty = dirtyFlags & 0x2102L;
        // 0x2804 = bean (0x800) | cHolder (0x4) | 0x2000, because the holder reads each slot from
        // the bean. Example: setIsLock alone sets 0x10, and 0x10 & 0x2804 is 0, so no text is
        // recomputed.
        long textDirty = dirtyFlags & 0x2804L;
        // Every string starts null. A group that is not dirty keeps its strings null, but its
        // views are not written either, because the same mask guards the writes below.
        java.lang.String colorQiDaYun = null;
        java.lang.String title = null;
        java.lang.String mingCiShiYiTitle = null;
        java.lang.String baZiDaYun = null;
        java.lang.String qiDaYunTitle = null;
        java.lang.String qiDaYunMingCiShiYiTitle = null;
        java.lang.String ivIconAText = null;
        java.lang.String tvTextAPart1 = null;
        java.lang.String tvTextAPart2 = null;
        java.lang.String ivIconBText = null;
        java.lang.String tvTextBPart1 = null;
        java.lang.String tvTextBPart2 = null;
        java.lang.String tvValueAText = null;
        java.lang.String tvTextCPart1 = null;
        java.lang.String tvTextCPart2 = null;
        java.lang.String tvValueBText = null;
        java.lang.String tvTextDPart1 = null;
        java.lang.String tvTextDPart2 = null;
        java.lang.String tvValueCText = null;
        java.lang.String tvTextEPart1 = null;
        java.lang.String tvTextEPart2 = null;
        java.lang.String tvValueDText = null;
        java.lang.String tvTextFPart1 = null;
        java.lang.String tvTextFPart2 = null;
        java.lang.String tvValueEText = null;
        java.lang.String tvTextGPart1 = null;
        java.lang.String tvTextGPart2 = null;
        java.lang.String tvValueFText = null;
        java.lang.String tvTextHPart1 = null;
        java.lang.String tvTextHPart2 = null;
        java.lang.String tvValueGText = null;
        java.lang.String tvTextIPart1 = null;
        java.lang.String tvTextIPart2 = null;
        java.lang.String tvValueHText = null;
        java.lang.String tvHeaderFText = null;
        java.lang.String tvHeaderHText = null;
        java.lang.String tvTextJPart1 = null;
        java.lang.String tvTextJPart2 = null;
        java.lang.String ivIconCText = null;
        java.lang.String tvTextKPart1 = null;
        java.lang.String tvTextKPart2 = null;
        java.lang.String ivIconDText = null;
        java.lang.String tvTextLPart1 = null;
        java.lang.String tvTextLPart2 = null;

        if (textDirty != 0) {
            // With no holder, every slot string stays null and the writes below still run, so the
            // text views are cleared and the helpers receive null.
            if (cHolder != null) {
                // Each call asks the holder for one numbered slot computed from the current bean,
                // and each view uses fixed numbers. For example, slot 28 feeds tvValueC, and slots
                // 17 and 18 are the two parts of tvTextA.
                tvValueCText = cHolder.getDataForPosition(28, bean);
                tvValueGText = cHolder.getDataForPosition(48, bean);
                tvTextLPart2 = cHolder.getDataForPosition(15, bean);
                tvValueBText = cHolder.getDataForPosition(25, bean);
                tvTextAPart2 = cHolder.getDataForPosition(18, bean);
                tvValueFText = cHolder.getDataForPosition(45, bean);
                tvTextKPart2 = cHolder.getDataForPosition(12, bean);
                tvTextJPart1 = cHolder.getDataForPosition(8, bean);
                tvValueAText = cHolder.getDataForPosition(22, bean);
                tvValueEText = cHolder.getDataForPosition(42, bean);
                tvTextLPart1 = cHolder.getDataForPosition(14, bean);
                tvTextEPart1 = cHolder.getDataForPosition(29, bean);
                tvTextHPart2 = cHolder.getDataForPosition(47, bean);
                ivIconBText = cHolder.getDataForPosition(19, bean);
                tvTextCPart2 = cHolder.getDataForPosition(24, bean);
                tvTextGPart2 = cHolder.getDataForPosition(44, bean);
                tvHeaderFText = cHolder.getDataForPosition(0, bean);
                tvTextDPart2 = cHolder.getDataForPosition(27, bean);
                ivIconAText = cHolder.getDataForPosition(16, bean);
                tvTextAPart1 = cHolder.getDataForPosition(17, bean);
                tvTextDPart1 = cHolder.getDataForPosition(26, bean);
                tvTextHPart1 = cHolder.getDataForPosition(46, bean);
                tvTextIPart2 = cHolder.getDataForPosition(50, bean);
                tvTextEPart2 = cHolder.getDataForPosition(30, bean);
                tvTextFPart1 = cHolder.getDataForPosition(40, bean);
                tvTextCPart1 = cHolder.getDataForPosition(23, bean);
                ivIconDText = cHolder.getDataForPosition(13, bean);
                tvHeaderHText = cHolder.getDataForPosition(1, bean);
                tvTextGPart1 = cHolder.getDataForPosition(43, bean);
                tvTextIPart1 = cHolder.getDataForPosition(49, bean);
                tvValueHText = cHolder.getDataForPosition(51, bean);
                tvValueDText = cHolder.getDataForPosition(31, bean);
                tvTextJPart2 = cHolder.getDataForPosition(9, bean);
                tvTextBPart2 = cHolder.getDataForPosition(21, bean);
                tvTextFPart2 = cHolder.getDataForPosition(41, bean);
                tvTextKPart1 = cHolder.getDataForPosition(11, bean);
                tvTextBPart1 = cHolder.getDataForPosition(20, bean);
                ivIconCText = cHolder.getDataForPosition(10, bean);
            }
            // Only a bean change or a full invalidation reaches this block. A cHolder change alone
            // (0x4) skips it, since 0x4 & 0x2800 is 0, because these titles come straight from the
            // bean without the holder.
            if ((dirtyFlags & 0x2800L) != 0) {
                CharacterXianTianMingPan xianTianMingPan = null;
                CharacterColorBaZiPan colorBaZiPan = null;
                // Walks the bean null-safely, so a null at any level leaves the titles below it
                // null. For example, if getXianTianMingPan returns null, colorQiDaYun is still
                // read from getColorBaZiPan. title, both mingCiShiYi titles, qiDaYunTitle and
                // baZiDaYun then stay null.
                if (bean != null) {
                    xianTianMingPan = bean.getXianTianMingPan();
                    colorBaZiPan = bean.getColorBaZiPan();
                }
                CharacterDec mingCiShiYi = null;
                CharacterQiDaYun qiDaYun = null;
                if (xianTianMingPan != null) {
                    title = xianTianMingPan.getTitle();
                    mingCiShiYi = xianTianMingPan.getMingCiShiYi();
                    qiDaYun = xianTianMingPan.getQiDaYun();
                }
                colorQiDaYun = colorBaZiPan != null ? colorBaZiPan.getQiDaYun() : null;
                if (mingCiShiYi != null) {
                    mingCiShiYiTitle = mingCiShiYi.getTitle();
                }
                CharacterDec qiDaYunMingCiShiYi = null;
                if (qiDaYun != null) {
                    qiDaYunTitle = qiDaYun.getTitle();
                    baZiDaYun = qiDaYun.getBaZiDaYun();
                    qiDaYunMingCiShiYi = qiDaYun.getMingCiShiYi();
                }
                if (qiDaYunMingCiShiYi != null) {
                    qiDaYunMingCiShiYiTitle = qiDaYunMingCiShiYi.getTitle();
                }
            }
        }
        // 0x2028 = textAdapter3 (0x20) | textList3 (0x8) | 0x2000; drives rvSecond.
        long rvSecondDirty = dirtyFlags & 0x2028L;
        // 0x2010 = isLock (0x10) | 0x2000; drives the two lock layouts.
        long lockDirty = dirtyFlags & 0x2010L;
        boolean layoutLockBoolean;
        boolean layoutClickBoolean;
        // safeUnbox turns a null isLock into false, so with no value layoutClick gets false and
        // layoutLock gets true.
        if (lockDirty != 0) {
            // read isLock
            layoutClickBoolean = ViewDataBinding.safeUnbox(isLock);
            // read !isLock
            layoutLockBoolean = ViewDataBinding.safeUnbox(!layoutClickBoolean);
        } else {
            // These defaults are never applied, because the writes that use them sit under the
            // same lockDirty check.
            layoutClickBoolean = false;
            layoutLockBoolean = false;
        }
        // 0x2240 = textAdapter4 (0x200) | textList4 (0x40) | 0x2000; drives rvThird.
        long rvThirdDirty = dirtyFlags & 0x2240L;
        // 0x2480 = adapter (0x400) | dyList (0x80) | 0x2000; drives vRv, a field held by the
        // superclass.
        long vRvDirty = dirtyFlags & 0x2480L;
        if ((dirtyFlags & 0x2800L) != 0) {
            // title feeds both tvTitle and tvHeaderG.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderA, mingCiShiYiTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderB, qiDaYunTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderC, colorQiDaYun);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderD, baZiDaYun);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderE, qiDaYunMingCiShiYiTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderG, title);
        }
        // Each icon and value view first receives its slot string through visibleForTextEmpty, and
        // each value view then receives the same string as its text. Split text views get two slot
        // strings through setParseText.
        if (textDirty != 0) {
            CommonBindingExt.visibleForTextEmpty(this.ivIconA, ivIconAText);
            CommonBindingExt.setParseText(this.tvTextA, tvTextAPart1, tvTextAPart2);
            CommonBindingExt.visibleForTextEmpty(this.ivIconB, ivIconBText);
            CommonBindingExt.setParseText(this.tvTextB, tvTextBPart1, tvTextBPart2);
            CommonBindingExt.visibleForTextEmpty(this.tvValueA, tvValueAText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueA, tvValueAText);
            CommonBindingExt.setParseText(this.tvTextC, tvTextCPart1, tvTextCPart2);
            CommonBindingExt.visibleForTextEmpty(this.tvValueB, tvValueBText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueB, tvValueBText);
            CommonBindingExt.setParseText(this.tvTextD, tvTextDPart1, tvTextDPart2);
            CommonBindingExt.visibleForTextEmpty(this.tvValueC, tvValueCText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueC, tvValueCText);
            CommonBindingExt.setParseText(this.tvTextE, tvTextEPart1, tvTextEPart2);
            CommonBindingExt.visibleForTextEmpty(this.tvValueD, tvValueDText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueD, tvValueDText);
            CommonBindingExt.setParseText(this.tvTextF, tvTextFPart1, tvTextFPart2);
            CommonBindingExt.visibleForTextEmpty(this.tvValueE, tvValueEText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueE, tvValueEText);
            CommonBindingExt.setParseText(this.tvTextG, tvTextGPart1, tvTextGPart2);
            CommonBindingExt.visibleForTextEmpty(this.tvValueF, tvValueFText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueF, tvValueFText);
            CommonBindingExt.setParseText(this.tvTextH, tvTextHPart1, tvTextHPart2);
            CommonBindingExt.visibleForTextEmpty(this.tvValueG, tvValueGText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueG, tvValueGText);
            CommonBindingExt.setParseText(this.tvTextI, tvTextIPart1, tvTextIPart2);
            CommonBindingExt.visibleForTextEmpty(this.tvValueH, tvValueHText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueH, tvValueHText);
            // tvHeaderF and tvHeaderH take holder slots 0 and 1. The other headers read the bean
            // directly in the block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderF, tvHeaderFText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderH, tvHeaderHText);
            CommonBindingExt.setParseText(this.tvTextJ, tvTextJPart1, tvTextJPart2);
            CommonBindingExt.visibleForTextEmpty(this.ivIconC, ivIconCText);
            CommonBindingExt.setParseText(this.tvTextK, tvTextKPart1, tvTextKPart2);
            CommonBindingExt.visibleForTextEmpty(this.ivIconD, ivIconDText);
            CommonBindingExt.setParseText(this.tvTextL, tvTextLPart1, tvTextLPart2);
        }
        // Only a full invalidation attaches the listener, and clickListener is final, so later
        // passes need not repeat it. It is attached through the debouncing helper rather than
        // setOnClickListener.
        if ((dirtyFlags & 0x2000L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.layoutClick, clickListener);
        }
        // layoutClick gets isLock and layoutLock gets its negation, so the two layouts are always
        // driven by opposite values of the same flag.
        if (lockDirty != 0) {
            CommonBindingExt.visible(this.layoutClick, layoutClickBoolean);
            CommonBindingExt.visible(this.layoutLock, layoutLockBoolean);
        }
        // Each recycler view gets its adapter and list together whenever either of them changes;
        // the last argument is always null.
        if (rvFirstDirty != 0) {
            RecyclerViewExtKt.setAdapter(this.rvFirst, textAdapter2, textList2, null);
        }
        if (rvSecondDirty != 0) {
            RecyclerViewExtKt.setAdapter(this.rvSecond, textAdapter3, textList3, null);
        }
        if (rvThirdDirty != 0) {
            RecyclerViewExtKt.setAdapter(this.rvThird, textAdapter4, textList4, null);
        }
        if (vRvDirty != 0) {
            // vRv and vRvFour1 are superclass fields filled from slots of the bindings array in
            // the constructor.
            RecyclerViewExtKt.setAdapter(this.vRv, adapter, dyList, null);
        }
        if (vRvFour1Dirty != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }

    /**
     * Sets only the 0x2000 bit rather than every bit. Because that bit is in every mask, the next
     * pass rebinds all groups and also attaches the click listener. It overwrites any pending
     * bits, which loses nothing, since 0x2000 covers all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Stores the adapter for vRv, marks bit 0x400 and notifies observers of BzppViewKeys.adapter
     * before scheduling a rebind. Every setter below follows the same order with its own bit.
     */
    @Override
    public void setAdapter(CharacterChartAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BzppViewKeys.adapter);
        super.requestRebind();
    }

    /**
     * Bit 0x800 is in both the text mask and the inner 0x2800 check, so a new bean recomputes
     * every holder slot and every bean-only title.
     */
    @Override
    public void setBean(CharacterBean bean) {
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }

    /**
     * Bit 0x4 recomputes only the holder-slot text; the bean-derived titles keep their values.
     */
    @Override
    public void setCHolder(CharacterChartBinder cHolder) {
        this.mCHolder = cHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }

    /**
     * Bit 0x80; paired with adapter to refresh vRv.
     */
    @Override
    public void setDyList(List dyList) {
        this.mDyList = dyList;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.dyList);
        super.requestRebind();
    }

    /**
     * Bit 0x10; only the two lock layouts are refreshed, and a null value counts as false.
     */
    @Override
    public void setIsLock(Boolean isLock) {
        this.mIsLock = isLock;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.isLock);
        super.requestRebind();
    }

    /**
     * Bit 0x1; paired with textList1 to refresh vRvFour1.
     */
    @Override
    public void setTextAdapter1(TextAdapter textAdapter1) {
        this.mTextAdapter1 = textAdapter1;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter1);
        super.requestRebind();
    }

    /**
     * Bit 0x100; paired with textList2 to refresh rvFirst.
     */
    @Override
    public void setTextAdapter2(TextAdapter textAdapter2) {
        this.mTextAdapter2 = textAdapter2;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter2);
        super.requestRebind();
    }

    /**
     * Bit 0x20; paired with textList3 to refresh rvSecond.
     */
    @Override
    public void setTextAdapter3(TextAdapter textAdapter3) {
        this.mTextAdapter3 = textAdapter3;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter3);
        super.requestRebind();
    }

    /**
     * Bit 0x200; paired with textList4 to refresh rvThird.
     */
    @Override
    public void setTextAdapter4(TextAdapter textAdapter4) {
        this.mTextAdapter4 = textAdapter4;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter4);
        super.requestRebind();
    }

    /**
     * Bit 0x1000; paired with textAdapter1 to refresh vRvFour1.
     */
    @Override
    public void setTextList1(List textList1) {
        this.mTextList1 = textList1;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BzppViewKeys.textList1);
        super.requestRebind();
    }

    /**
     * Bit 0x2; paired with textAdapter2 to refresh rvFirst.
     */
    @Override
    public void setTextList2(List textList2) {
        this.mTextList2 = textList2;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.textList2);
        super.requestRebind();
    }

    /**
     * Bit 0x8; paired with textAdapter3 to refresh rvSecond.
     */
    @Override
    public void setTextList3(List textList3) {
        this.mTextList3 = textList3;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.textList3);
        super.requestRebind();
    }

    /**
     * Bit 0x40; paired with textAdapter4 to refresh rvThird.
     */
    @Override
    public void setTextList4(List textList4) {
        this.mTextList4 = textList4;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.textList4);
        super.requestRebind();
    }

    /**
     * Routes a BzppViewKeys id to its typed setter and returns true. An id that matches none
     * returns false and changes nothing. A value of the wrong type fails with ClassCastException
     * at the cast, while null passes any cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BzppViewKeys.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        } else if (BzppViewKeys.textList2 == variableId) {
            setTextList2((List) variable);
        } else if (BzppViewKeys.cHolder == variableId) {
            setCHolder((CharacterChartBinder) variable);
        } else if (BzppViewKeys.textList3 == variableId) {
            setTextList3((List) variable);
        } else if (BzppViewKeys.isLock == variableId) {
            setIsLock((Boolean) variable);
        } else if (BzppViewKeys.textAdapter3 == variableId) {
            setTextAdapter3((TextAdapter) variable);
        } else if (BzppViewKeys.textList4 == variableId) {
            setTextList4((List) variable);
        } else if (BzppViewKeys.dyList == variableId) {
            setDyList((List) variable);
        } else if (BzppViewKeys.textAdapter2 == variableId) {
            setTextAdapter2((TextAdapter) variable);
        } else if (BzppViewKeys.textAdapter4 == variableId) {
            setTextAdapter4((TextAdapter) variable);
        } else if (BzppViewKeys.adapter == variableId) {
            setAdapter((CharacterChartAdapter) variable);
        } else if (BzppViewKeys.bean == variableId) {
            setBean((CharacterBean) variable);
        } else {
            // textList1 is checked last, so failing this test is what yields false for an unknown
            // id.
            if (BzppViewKeys.textList1 != variableId) {
                return false;
            }
            setTextList1((List) variable);
        }
        return true;
    }

    /**
     * No observable fields are registered, since the superclass receives a local field count of 0,
     * so there is no field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Pulls each view out of the bindings array by its fixed slot and clears its tag, which
     * mapBindings used to locate bound views. The six views kept by the superclass come from slots
     * 41, 36, 29, 43, 42 and 44. setRootTag links root back to this binding. The listener must
     * exist before invalidateAll, because the first pass attaches it.
     */
    public BaZiPanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.ivIconA = (android.widget.ImageView) bindings[10];
        this.ivIconA.setTag(null);
        this.tvTextA = (android.widget.TextView) bindings[11];
        this.tvTextA.setTag(null);
        this.ivIconB = (android.widget.ImageView) bindings[12];
        this.ivIconB.setTag(null);
        this.tvTextB = (android.widget.TextView) bindings[13];
        this.tvTextB.setTag(null);
        this.tvValueA = (android.widget.TextView) bindings[14];
        this.tvValueA.setTag(null);
        this.tvTextC = (android.widget.TextView) bindings[15];
        this.tvTextC.setTag(null);
        this.tvValueB = (android.widget.TextView) bindings[16];
        this.tvValueB.setTag(null);
        this.tvTextD = (android.widget.TextView) bindings[17];
        this.tvTextD.setTag(null);
        this.tvValueC = (android.widget.TextView) bindings[18];
        this.tvValueC.setTag(null);
        this.tvTextE = (android.widget.TextView) bindings[19];
        this.tvTextE.setTag(null);
        this.layoutClick = (android.widget.LinearLayout) bindings[2];
        this.layoutClick.setTag(null);
        this.tvValueD = (android.widget.TextView) bindings[20];
        this.tvValueD.setTag(null);
        this.tvTextF = (android.widget.TextView) bindings[21];
        this.tvTextF.setTag(null);
        this.tvValueE = (android.widget.TextView) bindings[22];
        this.tvValueE.setTag(null);
        this.tvTextG = (android.widget.TextView) bindings[23];
        this.tvTextG.setTag(null);
        this.tvValueF = (android.widget.TextView) bindings[24];
        this.tvValueF.setTag(null);
        this.tvTextH = (android.widget.TextView) bindings[25];
        this.tvTextH.setTag(null);
        this.tvValueG = (android.widget.TextView) bindings[26];
        this.tvValueG.setTag(null);
        this.tvTextI = (android.widget.TextView) bindings[27];
        this.tvTextI.setTag(null);
        this.tvValueH = (android.widget.TextView) bindings[28];
        this.tvValueH.setTag(null);
        this.layoutLock = (android.widget.LinearLayout) bindings[3];
        this.layoutLock.setTag(null);
        this.rvFirst = (androidx.recyclerview.widget.RecyclerView) bindings[30];
        this.rvFirst.setTag(null);
        this.rvSecond = (androidx.recyclerview.widget.RecyclerView) bindings[31];
        this.rvSecond.setTag(null);
        this.rvThird = (androidx.recyclerview.widget.RecyclerView) bindings[32];
        this.rvThird.setTag(null);
        this.tvHeaderA = (android.widget.TextView) bindings[33];
        this.tvHeaderA.setTag(null);
        this.tvHeaderB = (android.widget.TextView) bindings[34];
        this.tvHeaderB.setTag(null);
        this.tvHeaderC = (android.widget.TextView) bindings[35];
        this.tvHeaderC.setTag(null);
        this.tvHeaderD = (android.widget.TextView) bindings[37];
        this.tvHeaderD.setTag(null);
        this.tvHeaderE = (android.widget.TextView) bindings[38];
        this.tvHeaderE.setTag(null);
        this.tvHeaderF = (android.widget.TextView) bindings[39];
        this.tvHeaderF.setTag(null);
        this.tvHeaderG = (android.widget.TextView) bindings[4];
        this.tvHeaderG.setTag(null);
        this.tvHeaderH = (android.widget.TextView) bindings[40];
        this.tvHeaderH.setTag(null);
        this.tvTextJ = (android.widget.TextView) bindings[5];
        this.tvTextJ.setTag(null);
        this.ivIconC = (android.widget.ImageView) bindings[6];
        this.ivIconC.setTag(null);
        this.tvTextK = (android.widget.TextView) bindings[7];
        this.tvTextK.setTag(null);
        this.ivIconD = (android.widget.ImageView) bindings[8];
        this.ivIconD.setTag(null);
        this.tvTextL = (android.widget.TextView) bindings[9];
        this.tvTextL.setTag(null);
        this.vRv.setTag(null);
        this.vRvFour1.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 flags with the full-invalidation bit and schedules the first
        // binding pass.
        invalidateAll();
    }
}
