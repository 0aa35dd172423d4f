/*
 * Implements the wish main screen binding by turning LiveData held by WishMainModel into view
 * state and turning view clicks into model calls. Each observed LiveData, each of the three
 * variables, and a full invalidation owns one bit in mDirtyFlags. Change callbacks and setters OR
 * their bit in and request a rebind. executeBindings then takes and clears the bits, re-reads only
 * the sources whose masks overlap them, and writes only the affected views. Eight ClickCallback
 * listeners carry fixed ids back into _internalCallbackOnClick, which reads the current model at
 * click time. Every branch mask includes the 0x200 bit, so a full invalidation re-runs every
 * branch.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import listener2.ClickCallback;
import binding2.BR;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishCenterBeanItem;
import oms.mmc.aldalor.bean.WishNotifyBeanItem;
import oms.mmc.aldalor.bean.AldaLorShowBean;
import oms.mmc.aldalor.power.main.WishMainModel;
import oms.mmc.aldalor.power.main.WishMainNotifyAdapter;
import oms.mmc.aldalor.power.wishcenter.WishCenterAdapter;

/**
 * As ClickCallback.Listener, this class receives every click from the ClickCallback instances
 * created with this and an id, and routes each one by that id.
 */
public class WishMainFragmentBindingImpl extends WishMainFragmentBinding implements ClickCallback.Listener {

    /**
     * Null means the layout has no include tags whose bindings need to be mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19–34 of the bindings array. Slots 0–18 belong to views that carry
     * binding expressions and are found through their layout tags, which is why mapBindings is
     * asked for 35 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSmartRefreshLayout, 19);
        sViewsWithIds.put(R.id.vNsvWish, 20);
        sViewsWithIds.put(R.id.vVp2AldaLor, 21);
        sViewsWithIds.put(R.id.vSuperShapeFlowViewWish, 22);
        sViewsWithIds.put(R.id.vIndicatorView, 23);
        sViewsWithIds.put(R.id.vTvAldaLorNotify, 24);
        sViewsWithIds.put(R.id.vFlWishCard, 25);
        sViewsWithIds.put(R.id.vIvWishShowCard, 26);
        sViewsWithIds.put(R.id.vClNotify, 27);
        sViewsWithIds.put(R.id.vIvWishNotifyClose, 28);
        sViewsWithIds.put(R.id.vBaseTopLayoutWish, 29);
        sViewsWithIds.put(R.id.vBaseTopViewWish, 30);
        sViewsWithIds.put(R.id.vFlWishCenter, 31);
        sViewsWithIds.put(R.id.vNslWishCenterB, 32);
        sViewsWithIds.put(R.id.vBaseLoadViewWish, 33);
        sViewsWithIds.put(R.id.vViewWishGuide, 34);
    }
    // views
    public final TextView tvNotifyContent;
    /**
     * Views that have bindings but no id-based field in the base class are reached only through
     * their slot numbers.
     */
    public final ConstraintLayout clCardRoot;
    public final TextView tvWishCenterContent;
    public final TextView tvWishCenterName;
    public final TextView tvWishCenterNum;
    public final ImageView ivBackHome;
    public final ImageView ivWishCenterNext;
    public final ImageView ivWishCenterPrev;
    public final LinearLayout llEmpty;
    public final RecyclerView rvWishCenter;
    // listeners
    public final View.OnClickListener onWishCenterNextClick;
    public final View.OnClickListener onWishServiceClick;
    public final View.OnClickListener onAldaLorMyClick;
    public final View.OnClickListener onAldaLorBgClick;
    public final View.OnClickListener onNotifyCardClick;
    public final View.OnClickListener onWishCenterBClick;
    public final View.OnClickListener onWishLikeClick;
    public final View.OnClickListener onWishCenterBackClick;
    // dirtyFlag
    public  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root tree once and fills a 35-element array that is indexed by tag
     * number for tagged views and through sViewsWithIds for id-only views.
     */
    public WishMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public WishMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 reserves observer slots 0–5, matching the ids passed to
        // updateLiveDataRegistration and the cases in onFieldChange. bindings[0] is the root
        // FrameLayout, which becomes vFlWishParent.
        super(bindingComponent, root, 6
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[33]
            , (android.widget.FrameLayout) bindings[29]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[25]
            , (oms.mmc.CalteTor.UI.View.FlipLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[0]
            , (oms.mmc.fortunetelling.baselibrary.widget.IndicatorView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (oms.mmc.centerservice.widget.SuperShapeFlowView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[34]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            );
        // mapBindings locates these views by their layout tags. Clearing each tag after the lookup
        // frees it for other code.
        this.tvNotifyContent = (TextView) bindings[11];
        this.tvNotifyContent.setTag(null);
        this.clCardRoot = (ConstraintLayout) bindings[13];
        this.clCardRoot.setTag(null);
        this.tvWishCenterContent = (TextView) bindings[16];
        this.tvWishCenterContent.setTag(null);
        this.tvWishCenterName = (TextView) bindings[17];
        this.tvWishCenterName.setTag(null);
        this.tvWishCenterNum = (TextView) bindings[18];
        this.tvWishCenterNum.setTag(null);
        this.ivBackHome = (ImageView) bindings[3];
        this.ivBackHome.setTag(null);
        this.ivWishCenterNext = (ImageView) bindings[4];
        this.ivWishCenterNext.setTag(null);
        this.ivWishCenterPrev = (ImageView) bindings[6];
        this.ivWishCenterPrev.setTag(null);
        this.llEmpty = (LinearLayout) bindings[8];
        this.llEmpty.setTag(null);
        this.rvWishCenter = (RecyclerView) bindings[9];
        this.rvWishCenter.setTag(null);
        this.vFlWishParent.setTag(null);
        this.vIvWishCenterA.setTag(null);
        this.vIvWishCenterB.setTag(null);
        this.vIvAldaLorBg.setTag(null);
        this.vIvAldaLorMy.setTag(null);
        this.vRvCard.setTag(null);
        this.vTvWishNotifyName.setTag(null);
        this.vTvWishNotifyZan.setTag(null);
        this.vTvWishService.setTag(null);
        // Stores this binding on the root so a later lookup from the root view can return this
        // instance.
        setRootTag(root);
        // The ids are fixed here and are matched by number in the click switch, so adding a
        // listener needs a new unused id and a new case.
        this.onWishCenterNextClick = new ClickCallback(this, 6);
        this.onWishServiceClick = new ClickCallback(this, 2);
        this.onAldaLorMyClick = new ClickCallback(this, 5);
        this.onAldaLorBgClick = new ClickCallback(this, 1);
        this.onNotifyCardClick = new ClickCallback(this, 8);
        this.onWishCenterBClick = new ClickCallback(this, 4);
        this.onWishLikeClick = new ClickCallback(this, 7);
        this.onWishCenterBackClick = new ClickCallback(this, 3);
        // Runs last, because the first binding pass reads the listener and view fields assigned
        // above. It replaces the initial -1 flags with the single full-invalidation bit.
        this.invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int McallbackId, View mView) {
        // Every case reads mVm when the click happens and does nothing if no model is set. Cases
        // 2–6 differ only in the number passed to goToUi: 4, 6, 5, 1 and 3 respectively.
        switch (McallbackId) {
            case 1: {
                WishMainModel mVm = this.mVm;
                if (mVm != null) {
                    mVm.showDetailDialog();
                }
                break;
            }
            case 2: {
                WishMainModel mVm = this.mVm;
                if (mVm != null) {
                    mVm.goToUi(4);
                }
                break;
            }
            case 3: {
                WishMainModel mVm = this.mVm;
                if (mVm != null) {
                    mVm.goToUi(6);
                }
                break;
            }
            case 4: {
                WishMainModel mVm = this.mVm;
                if (mVm != null) {
                    mVm.goToUi(5);
                }
                break;
            }
            case 5: {
                WishMainModel mVm = this.mVm;
                if (mVm != null) {
                    mVm.goToUi(1);
                }
                break;
            }
            case 6: {
                WishMainModel mVm = this.mVm;
                if (mVm != null) {
                    mVm.goToUi(3);
                }
                break;
            }
            case 7: {
                WishMainModel mVm = this.mVm;
                if (mVm != null) {
                    mVm.requestWishLike();
                }
                break;
            }
            case 8: {
                WishMainModel mVm = this.mVm;
                if (mVm != null) {
                    // The card click passes false and the current value of clickWishData. If that
                    // LiveData is null, the click is ignored; if only its value is null, the null
                    // value is still passed on.
                    LiveData<AldaLorShowBean> mVmClickWishData = mVm.getClickWishData();
                    if (mVmClickWishData != null) {
                        mVm.showCardDetail(false, mVmClickWishData.getValue());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishMainModel vm = this.mVm;
        WishMainNotifyAdapter notifyAdapter = this.mNotifyAdapter;
        WishCenterAdapter wishAdapter = this.mWishAdapter;
        // These defaults are what the views receive when the model or a value is missing, so for
        // example a null model hides clCardRoot and ivBackHome and sets every bound text to null.
        boolean mVmVmShowClickWishGetValue = false;
        boolean mVmShowBackHomeGetValue = false;
        String mVmVmCurWishDataGetValueWishContent = null;
        List<WishCenterBeanItem> mVmVmWishListGetValue = null;
        String mVmVmClickWishDataGetValueShowUrlB = null;
        String mVmVmClickWishDataGetValueWishNum = null;
        String mVmVmCurWishDataGetValueWishName = null;
        String mVmVmClickWishDataGetValueShowUrlA = null;
        java.lang.String mVmClickWishDataGetValueWishNumText = null;
        List<WishNotifyBeanItem> mVmVmNotifyListGetValue = null;
        int mVmVmCurWishDataGetValueWishPraiseEquals12 = 0;
        boolean mVmVmCurWishDataGetValueWishPraiseEquals11 = false;
        LiveData<AldaLorShowBean> mVmClickWishData = null;
        AldaLorShowBean mVmClickWishDataGetValue = null;
        String mVmVmClickWishDataGetValueWishName = null;
        String mVmVmCurWishDataGetValueWishPraise = null;
        java.lang.String mVmCurWishDataGetValueWishPraiseText = null;
        String mVmVmClickWishDataGetValueWishContent = null;
        LiveData<Boolean> mVmShowBackHome = null;
        LiveData<WishCenterBeanItem> mVmCurWishData = null;
        WishCenterBeanItem mVmVmCurWishDataGetValue = null;
        LiveData<Boolean> mVmShowClickWish = null;
        LiveData<List<WishCenterBeanItem>> mVmWishList = null;
        LiveData<List<WishNotifyBeanItem>> mVmNotifyList = null;

        // 0x3ff covers all ten mapped bits, so model reads are skipped entirely when only bits
        // outside the mapping are set.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x241 is the full-invalidation bit 0x200 plus vm 0x40 plus showClickWish 0x1. A new
            // model therefore re-reads this LiveData as well.
            if ((dirtyFlags & 0x241L) != 0) {

                if (vm != null) {
                    // read vm.showClickWish
                    mVmShowClickWish = vm.getShowClickWish();
                }
                // Registering in slot 0 replaces any previous observer in that slot. Passing null,
                // which happens when vm is null, leaves the slot unobserved.
                updateLiveDataRegistration(0, mVmShowClickWish);


                // safeUnbox turns a null Boolean into false, so a LiveData that has not received a
                // value yet hides the card.
                if (mVmShowClickWish != null) {
                    // read vm.showClickWish.getValue()
                    mVmVmShowClickWishGetValue = safeUnbox(mVmShowClickWish.getValue());
                }
            }
            // 0x242 is 0x200 plus vm 0x40 plus showBackHome 0x2.
            if ((dirtyFlags & 0x242L) != 0) {
                if (vm != null) {
                    // read vm.showBackHome
                    mVmShowBackHome = vm.getShowBackHome();
                }
                updateLiveDataRegistration(1, mVmShowBackHome);


                if (mVmShowBackHome != null) {
                    // read vm.showBackHome.getValue()
                    mVmShowBackHomeGetValue = safeUnbox(mVmShowBackHome.getValue());
                }
            }
            // 0x344 adds the wishAdapter bit 0x100 to 0x200, 0x40 and wishList 0x4. A new adapter
            // alone then still re-reads the list it has to be given at the setAdapter call further
            // down.
            if ((dirtyFlags & 0x344L) != 0) {
                // read vm.wishList
                if (vm != null) {
                    // read vm.wishList
                    mVmWishList = vm.getWishList();
                }
                updateLiveDataRegistration(2, mVmWishList);


                if (mVmWishList != null) {
                    // read vm.wishList.getValue()
                    mVmVmWishListGetValue = mVmWishList.getValue();
                }
            }
            // 0x248 is 0x200 plus vm 0x40 plus clickWishData 0x8.
            if ((dirtyFlags & 0x248L) != 0) {
                // read vm.clickWishData
                if (vm != null) {
                    // read vm.clickWishData
                    mVmClickWishData = vm.getClickWishData();
                }
                updateLiveDataRegistration(3, mVmClickWishData);


                if (mVmClickWishData != null) {
                    // read vm.clickWishData.getValue()
                    mVmClickWishDataGetValue = mVmClickWishData.getValue();
                }


                // When the value is null, all five bean fields stay null, so the centre texts
                // clear and loadImage gets null URLs.
                if (mVmClickWishDataGetValue != null) {
                    // read vm.clickWishData.getValue().wishName
                    mVmVmClickWishDataGetValueWishName = mVmClickWishDataGetValue.getWishName();
                    // read vm.clickWishData.getValue().showUrlB
                    mVmVmClickWishDataGetValueShowUrlB = mVmClickWishDataGetValue.getShowUrlB();
                    // read vm.clickWishData.getValue().wishNum
                    mVmVmClickWishDataGetValueWishNum = mVmClickWishDataGetValue.getWishNum();
                    // read vm.clickWishData.getValue().showUrlA
                    mVmVmClickWishDataGetValueShowUrlA = mVmClickWishDataGetValue.getShowUrlA();
                    // read vm.clickWishData.getValue().wishContent
                    mVmVmClickWishDataGetValueWishContent = mVmClickWishDataGetValue.getWishContent();
                }
                // read vm.clickWishData.getValue().wishNum + @string/lj_wish_renzhufu
                mVmClickWishDataGetValueWishNumText = mVmVmClickWishDataGetValueWishNum + this.tvWishCenterNum.getResources().getString(R.string.lj_wish_renzhufu);
            }
            // 0x250 is 0x200 plus vm 0x40 plus curWishData 0x10.
            if ((dirtyFlags & 0x250L) != 0) {
                // read vm.curWishData
                if (vm != null) {
                    // read vm.curWishData
                    mVmCurWishData = vm.getCurWishData();
                }
                updateLiveDataRegistration(4, mVmCurWishData);


                if (mVmCurWishData != null) {
                    // read vm.curWishData.getValue()
                    mVmVmCurWishDataGetValue = mVmCurWishData.getValue();
                }


                if (mVmVmCurWishDataGetValue != null) {
                    // read vm.curWishData.getValue().wish_name
                    mVmVmCurWishDataGetValueWishName = mVmVmCurWishDataGetValue.getWish_name();
                    // read vm.curWishData.getValue().is_praise
                    mVmVmCurWishDataGetValueWishPraise = mVmVmCurWishDataGetValue.is_praise();
                    // read vm.curWishData.getValue().wish_content
                    mVmVmCurWishDataGetValueWishContent = mVmVmCurWishDataGetValue.getWish_content();
                }
                // read vm.curWishData.getValue().is_praise != null ? (vm.curWishData.getValue().is_praise.equals("1")) : false
                mVmVmCurWishDataGetValueWishPraiseEquals11 = (mVmVmCurWishDataGetValueWishPraise) != (null);
                // The praised state is true only for the exact string 1. For example, is_praise
                // "1" gives true, while "0", "" or null give false, and a null value never reaches
                // equals.
                if (mVmVmCurWishDataGetValueWishPraiseEquals11) {


                    mVmVmCurWishDataGetValueWishPraiseEquals11 = (mVmVmCurWishDataGetValueWishPraise.equals("1"));
                }
                // Sets bits above the documented flag mapping, 0x800 and 0x2000 when praised and
                // 0x400 and 0x1000 otherwise. The change only affects the local copy of the flags,
                // because mDirtyFlags was already cleared.
                if((dirtyFlags & 0x250L) != 0) {
                    if(mVmVmCurWishDataGetValueWishPraiseEquals11) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }
                // praised ? @color/lj_service_color_999999 : @color/lj_service_color_eb3f3f
                mVmVmCurWishDataGetValueWishPraiseEquals12 = getColorFromResource(this.vTvWishNotifyZan, mVmVmCurWishDataGetValueWishPraiseEquals11 ? R.color.lj_service_color_999999 : R.color.lj_service_color_eb3f3f);
                // praised ? @string/lj_wish_yidianzan : @string/lj_wish_dianzanzhufu
                mVmCurWishDataGetValueWishPraiseText = mVmVmCurWishDataGetValueWishPraiseEquals11 ? this.vTvWishNotifyZan.getResources().getString(R.string.lj_wish_yidianzan) : this.vTvWishNotifyZan.getResources().getString(R.string.lj_wish_dianzanzhufu);
            }
            // 0x2e0 combines 0x200, notifyAdapter 0x80, vm 0x40 and notifyList 0x20.
            if ((dirtyFlags & 0x2e0L) != 0) {
                // read vm.notifyList
                if (vm != null) {
                    // read vm.notifyList
                    mVmNotifyList = vm.getNotifyList();
                }
                updateLiveDataRegistration(5, mVmNotifyList);


                if (mVmNotifyList != null) {
                    // read vm.notifyList.getValue()
                    mVmVmNotifyListGetValue = mVmNotifyList.getValue();
                }
            }
        }
        // All five writes share one mask because they all come from the current wish item, so they
        // always update together.
        if ((dirtyFlags & 0x250L) != 0) {
            TextViewBindingAdapter.setText(this.tvNotifyContent, mVmVmCurWishDataGetValueWishContent);
            TextViewBindingAdapter.setText(this.vTvWishNotifyName, mVmVmCurWishDataGetValueWishName);
            ViewBindingAdapter.setBackground(this.vTvWishNotifyZan, Converters.convertColorToDrawable(mVmVmCurWishDataGetValueWishPraiseEquals12));
            // The like button is disabled once the item is praised. With the colour and text
            // above, a praised item shows the grey lj_wish_yidianzan state and an unpraised one
            // shows the red, clickable lj_wish_dianzanzhufu state.
            this.vTvWishNotifyZan.setEnabled(!mVmVmCurWishDataGetValueWishPraiseEquals11);
            TextViewBindingAdapter.setText(this.vTvWishNotifyZan, mVmCurWishDataGetValueWishPraiseText);
        }
        // Only a full invalidation sets 0x200 alone, so listeners and the rounded corner are
        // attached once after construction and not on every data change.
        if ((dirtyFlags & 0x200L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.clCardRoot, this.onNotifyCardClick);
            CommonBindingExt.onClickWithDebouncing(this.ivBackHome, this.onWishCenterBackClick);
            // ivWishCenterNext gets callback 4, which calls goToUi(5), and ivWishCenterPrev gets
            // callback 6, which calls goToUi(3).
            CommonBindingExt.onClickWithDebouncing(this.ivWishCenterNext, this.onWishCenterBClick);
            CommonBindingExt.onClickWithDebouncing(this.ivWishCenterPrev, this.onWishCenterNextClick);
            CommonBindingExt.onClickWithDebouncing(this.vIvAldaLorBg, this.onAldaLorBgClick);
            CommonBindingExt.onClickWithDebouncing(this.vIvAldaLorMy, this.onAldaLorMyClick);
            CommonBindingExt.onClickWithDebouncing(this.vTvWishNotifyZan, this.onWishLikeClick);
            // Gives the like button a corner radius of 5; it runs in the same one-time block as
            // the listeners.
            CommonBindingExt.setRound(this.vTvWishNotifyZan, 5f);
            CommonBindingExt.onClickWithDebouncing(this.vTvWishService, this.onWishServiceClick);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // clCardRoot shows or hides according to showClickWish, so the notify-card click
            // target is visible only while that flag is true.
            CommonBindingExt.visible(this.clCardRoot, mVmVmShowClickWishGetValue);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            TextViewBindingAdapter.setText(this.tvWishCenterContent, mVmVmClickWishDataGetValueWishContent);
            TextViewBindingAdapter.setText(this.tvWishCenterName, mVmVmClickWishDataGetValueWishName);
            TextViewBindingAdapter.setText(this.tvWishCenterNum, mVmClickWishDataGetValueWishNumText);
            // The two nulls pass no placeholder and no extra option to CommonBindingExt.loadImage,
            // which receives each URL as it is, null included.
            CommonBindingExt.loadImage(this.vIvWishCenterA, mVmVmClickWishDataGetValueShowUrlA, (Integer) null, (Boolean) null);
            CommonBindingExt.loadImage(this.vIvWishCenterB, mVmVmClickWishDataGetValueShowUrlB, (Integer) null, (Boolean) null);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            CommonBindingExt.visible(this.ivBackHome, mVmShowBackHomeGetValue);
        }
        // 0x244 omits the adapter bit, so the empty view reacts to the list value and the model
        // but not to an adapter swap.
        if ((dirtyFlags & 0x244L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.llEmpty, mVmVmWishListGetValue);
        }
        if ((dirtyFlags & 0x344L) != 0) {
            // Runs whenever the list, the model or the wish adapter changes, so a new adapter
            // always receives the current list. A null adapter or list is passed through
            // unchanged.
            RecyclerViewExtKt.setAdapter(this.rvWishCenter, wishAdapter, mVmVmWishListGetValue, null);
        }
        if ((dirtyFlags & 0x2e0L) != 0) {
            // Same pattern for the notification cards, which are driven by notifyAdapter and the
            // notifyList value.
            RecyclerViewExtKt.setAdapter(this.vRvCard, notifyAdapter, mVmVmNotifyListGetValue, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowClickWishChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onShowBackHomeChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onWishListChanged((MediatorLiveData<List<WishCenterBeanItem>>) object, fieldId);
            case 3 :
                return onClickWishDataChanged((MediatorLiveData<AldaLorShowBean>) object, fieldId);
            case 4 :
                return onCurWishDataChanged((MediatorLiveData<WishCenterBeanItem>) object, fieldId);
            case 5 :
                return onNotifyListChanged((MediatorLiveData<List<WishNotifyBeanItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below accepts only BR._all, the id a LiveData change reports. It then ORs its
     * own bit, which is 0x1 here and 0x2 through 0x20 in the following handlers in slot order, and
     * returns true so the base class schedules a rebind.
     */
    public final boolean onShowClickWishChanged(MutableLiveData<Boolean> ShowClickWish, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onShowBackHomeChanged(MutableLiveData<Boolean> ShowBackHome, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    public final boolean onWishListChanged(MediatorLiveData<List<WishCenterBeanItem>> WishList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x4L;
        }
        return true;
    }
    public final boolean onClickWishDataChanged(MediatorLiveData<AldaLorShowBean> ClickWishData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x8L;
        }
        return true;
    }
    public final boolean onCurWishDataChanged(MediatorLiveData<WishCenterBeanItem> CurWishData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x10L;
        }
        return true;
    }
    public final boolean onNotifyListChanged(MediatorLiveData<List<WishNotifyBeanItem>> NotifyList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Replaces rather than ORs the flags. Pending bits are still covered, because 0x200 is part of
     * every mask tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag counts as pending, including bits outside the documented mapping.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((WishMainModel) variable);
        }
        else if (BR.notifyAdapter == variableId) {
            setNotifyAdapter((WishMainNotifyAdapter) variable);
        }
        else if (BR.wishAdapter == variableId) {
            setWishAdapter((WishCenterAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x40, which is part of every model-reading mask. The next pass therefore re-reads all
     * six LiveData from the new model and moves each observer slot onto it.
     */
    @Override
    public void setVm(WishMainModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Marks 0x80, which re-runs only the notifyList read and the vRvCard setAdapter call.
     */
    @Override
    public void setNotifyAdapter(WishMainNotifyAdapter NotifyAdapter) {
        this.mNotifyAdapter = NotifyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.notifyAdapter);
        super.requestRebind();
    }
    /**
     * Marks 0x100, which re-runs the wishList read and the rvWishCenter setAdapter call but not
     * the empty-view update.
     */
    @Override
    public void setWishAdapter(WishCenterAdapter WishAdapter) {
        this.mWishAdapter = WishAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.wishAdapter);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): showClickWish
        flag 1 (0x2L): showBackHome
        flag 2 (0x4L): wishList
        flag 3 (0x8L): clickWishData
        flag 4 (0x10L): curWishData
        flag 5 (0x20L): notifyList
        flag 6 (0x40L): vm
        flag 7 (0x80L): notifyAdapter
        flag 8 (0x100L): wishAdapter
        flag 9 (0x200L): null
    flag mapping end*/
}
