/*
 * Shows a scrolling banner of wishes driven by EventBus events. onRefreshAllWish collects the wish
 * list once, and render turns each wish that has a matching plate in WishPlateTable into a
 * BannerData, writes the first one into contentView and starts bannerView. The plate table may be
 * ready before or after the wishes, so render runs from whichever of onRefreshAllWish and
 * onElveVexTableInitSuccess finds both ready. Return-wish events insert an extra item to play
 * next. The holder registers on the bus in onLayoutBefore and unregisters when its view detaches.
 */
package oms.mmc.WishingTree.UI.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.bean.ListBean;
import oms.mmc.WishingTree.bean.TreeAllWishBean;
import oms.mmc.WishingTree.widget.BillboardBannerView;
import oms.mmc.WishingTree.widget.holder.BaseHolder;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lib.core.wish.util.BannerTextHelper;
import lib.core.wish.util.BusRegistry;
import lib.core.wish.event.ReturnWishEvent;
import lib.core.wish.event.WishEventBus;
import lib.core.wish.event.WishPlateTableInitEvent;
import lib.core.wish.data.table.WishPlateTable;
import lib.core.wish.model.banner.BannerData;

/**
 * Describe 顶部通知播放View
 */
public class TopBannerHolder extends BaseHolder {
    //播放跑马灯的View
    public BillboardBannerView bannerView;
    //通知View，显示内容
    public TextView contentView;

    //所有愿望列表
    public ArrayList<ListBean> wishList = new ArrayList<>();

    //传入播放的数据
    public ArrayList<BannerData> bannerData = new ArrayList<>();

    public TopBannerHolder(Context context) {
        super(context);
    }

    public TopBannerHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.wishingtree_layout_top_banner;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        bannerView = findView(R.id.wishingtree_banner_view);
        contentView = findView(R.id.wishingtree_banner_content_view);

    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Paired with the unregister in onViewDetachedFromWindow.
        BusRegistry.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // After this, bus events no longer reach the holder.
        BusRegistry.unregister(this);
    }

    /**
     * MAIN thread mode makes EventBus deliver on the main thread, so the handler can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllWish(WishEventBus wishEventBus) {
        TreeAllWishBean wishBean = wishEventBus.getAllWishBean();
        // A null bean is ignored, leaving the list empty for a later event to fill.
        if (wishBean == null) return;

        // The list is filled only while it is empty, so once any wish is stored, later refreshes
        // are ignored. All five groups must be non-null. The order used here, new year, most
        // praised, then high, middle and low, is the order in which render builds the items.
        if (wishList.size() == 0) {
            wishList.addAll(wishBean.getNew_year().getList());
            wishList.addAll(wishBean.getMax_praise().getList());
            wishList.addAll(wishBean.getHigh_still().getList());
            wishList.addAll(wishBean.getMiddle_still().getList());
            wishList.addAll(wishBean.getLow_still().getList());
            // Renders only when the plate table is ready. Otherwise onElveVexTableInitSuccess
            // renders once the table loads.
            if (wishList.size() > 0 && WishPlateTable.getInstance().tableHasData()) {
                render();
            }

        }
    }
    /**
     * 刷新用户未返愿望
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnWishEvent(ReturnWishEvent event) {
        if (event.getBean() != null) {
            // The return item carries no plate name and is handed straight to bannerView rather
            // than being added to bannerData here.
            BannerData data = buildReturnBannerData(event.getBean().getWish_name());
            bannerView.insertToNext(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onElveVexTableInitSuccess(WishPlateTableInitEvent elveVexTableInitEvent) {
        // The empty check stops a repeated init event from appending a second copy of every item.
        // If render built nothing, the list stays empty, and a later event tries again.
        if (wishList.size() > 0 && this.bannerData.isEmpty()) {
            render();
        }
    }

    /**
     * wishType is the wish's level. The method returns null when the table has no plate for that
     * id and level, and render drops such wishes.
     */
    private BannerData buildBannerData(String name, int wishId, int wishType) {
        ElveVexTypeWrapper elveVexTypeWrapper = WishPlateTable.getInstance().queryPlateInfoByWishIdAndLevel(wishId, wishType);
        BannerData bannerData = null;
        if (elveVexTypeWrapper != null) {
            String elveVexName = elveVexTypeWrapper.getTitle();
            long currentTime = System.currentTimeMillis();
            long lastScrollTime = System.currentTimeMillis();
            long animatorDuration = BannerTextHelper.getTextScrollTime(getRoot().getContext(), name, elveVexName, currentTime, contentView);

            // The last argument is 1 for wish items; buildReturnBannerData passes 2 with no plate
            // name, and onStartPlay picks the text format by isWishType.
            bannerData = new BannerData(name, elveVexName, currentTime, lastScrollTime, animatorDuration, 1);

        }
        return bannerData;
    }

    private BannerData buildReturnBannerData(String name) {
        long currentTime = System.currentTimeMillis();
        long lastScrollTime = System.currentTimeMillis();
        long animatorDuration = BannerTextHelper.getReturnTextScrollTime(getRoot().getContext(), name, contentView);
        BannerData bannerData = new BannerData(name, null, currentTime, lastScrollTime, animatorDuration, 2);
        return bannerData;
    }

    private void render() {
        // Checked again because onElveVexTableInitSuccess calls render without testing the table.
        if (WishPlateTable.getInstance().tableHasData()) {
            // Shown first, then set back to INVISIBLE, which keeps its layout space, if no wish
            // has a plate.
            bannerView.setVisibility(View.VISIBLE);
            BannerData bannerData = null;
            // For example, three wishes of which one has no plate give two items, kept in wishList
            // order.
            for (ListBean Bean : wishList) {
                bannerData = buildBannerData(Bean.getWish_name(), Bean.getWish_id(), Bean.getLevel());
                if (bannerData != null) {
                    this.bannerData.add(bannerData);
                }
            }
            if (this.bannerData.isEmpty()) {
                bannerView.setVisibility(View.INVISIBLE);
                return;
            }
            // The first item's text is shown right away, before the banner starts calling
            // onStartPlay.
            bannerData = this.bannerData.get(0);
            BannerTextHelper.setText(getRoot().getContext(), bannerData.getUserName(), bannerData.getElveVexName(), bannerData.getAnimatorDuration(), contentView);
            // Each time an item starts playing, contentView is rewritten in either the wish format
            // or the return format.
            bannerView.setOnRepeatScrollListener(new BillboardBannerView.OnRepeatScrollListener() {
                @Override
                public void onStartPlay(BannerData data) {
                    if (data.isWishType()) {
                        BannerTextHelper.setText(getRoot().getContext(), data.getUserName(), data.getElveVexName(), data.getAnimatorDuration(), contentView);
                    } else {
                        BannerTextHelper.setReturnWishText(getRoot().getContext(), data.getUserName(), data.getAnimatorDuration(), contentView);
                    }

                }

                @Override
                public void onRepeat(BannerData data) {

                }

                @Override
                public void onOneCycleFinish() {

                }
            });
            // The banner receives the holder's own list.
            bannerView.setDataList(this.bannerData);
            bannerView.start();
        } else {
            bannerView.setVisibility(View.INVISIBLE);
        }
    }


}
