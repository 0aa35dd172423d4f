/*
 * Drives a scrolling banner of recent wishes. Wishes arrive through AllWishEvent and plate names
 * come from ElveVexTypeTable. Because either can be ready first, both onRefreshAllWish and
 * onElveVexTableInitSuccess try render, which converts wishes to BannerData and starts the banner.
 * WishReturnEvent later inserts a return entry next in line, and the banner's start callback swaps
 * the text to match each entry.
 */
package oms.mmc.wishtree.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.elvevex.cache.EventBusUtil;
import app.elvevex.cache.WishTextHelper;

import app.aldalor.impl.ElveVexTypeTable;

import event.AllWishEvent;
import event.PlateTypeEvent;
import event.WishReturnEvent;

import java.util.ArrayList;

import oms.mmc.wishtree.R;
import oms.mmc.wishtree.bean.ListBean;
import oms.mmc.wishtree.bean.TreeAllWishBean;
import oms.mmc.wishtree.widget.BillboardBannerView;
import oms.mmc.wishtree.widget.holder.BaseHolder;
import oms.mmc.wishtree.wrapper.ElveVexTypeWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import banner.BannerData;

public class TopBannerHolder extends BaseHolder {

    private BillboardBannerView bannerView;
    /**
     * Filled only while empty, so the first event carrying wishes fixes its contents and later
     * events are ignored.
     */
    private ArrayList<ListBean> wishList = new ArrayList<>();
    /**
     * Entries built by render; while empty, render has not yet produced any entries.
     */
    private ArrayList<BannerData> bannerData = new ArrayList<>();
    private TextView contentView;

    public TopBannerHolder(Context context, @Nullable ViewGroup parentView) {
        super(context, parentView);
    }

    public TopBannerHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.wishingtree_layout_top_banner;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        bannerView = findView(R.id.wishingtree_banner_view);
        contentView =findView(R.id.wishingtree_banner_content_view);
    }


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Registration here is paired with unregistration on detach; the subscriber methods below
        // need bannerView, found in onLayoutAfter.
        EventBusUtil.register(this);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }


    //收到全部笔记信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllWish(AllWishEvent event) {
        TreeAllWishBean bean = event.getAllWishBean();
        if (bean != null) {
            if (wishList.size() == 0) {
                // Banner order follows this sequence: new year, most praised, then the high,
                // middle and low groups.
                wishList.addAll(bean.getNew_year().getList());
                wishList.addAll(bean.getMax_praise().getList());
                wishList.addAll(bean.getHigh_still().getList());
                wishList.addAll(bean.getMiddle_still().getList());
                wishList.addAll(bean.getLow_still().getList());

                // If the plate table is still empty, rendering waits for PlateTypeEvent instead.
                if (wishList.size() > 0 && ElveVexTypeTable.getInstance().tableHasData()) {
                    render();
                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onElveVexTableInitSuccess(PlateTypeEvent event) {
        // The bannerData check stops a second render after the wish event has already rendered; if
        // no wishes have arrived yet, nothing happens.
        if (wishList.size() > 0 && bannerData.isEmpty()) {
            render();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnWishEvent(WishReturnEvent event) {
        if (event.getBean() != null) {

            // Return entries need no plate lookup and go straight to bannerView.insertToNext
            // without re-rendering.
            BannerData data = buildReturnBannerData(event.getBean().getWish_name());
            bannerView.insertToNext(data);
        }

    }

    private BannerData buildReturnBannerData(String wishName) {
        long originStartTime = System.currentTimeMillis();
        long originEndTime = System.currentTimeMillis();
        // The scroll duration is measured from the wish name in contentView; type 2 marks a return
        // entry, versus 1 from buildBannerData.
        long animatorDuration = WishTextHelper.getReturnTextScrollTime(getRoot().getContext(), wishName, contentView);

        return new BannerData(wishName, null, originStartTime, originEndTime, animatorDuration, 2);
    }

    private void render() {
        if (ElveVexTypeTable.getInstance().tableHasData()) {
            // The banner is made visible first, then hidden again with INVISIBLE if every wish was
            // dropped, so it keeps its layout space.
            bannerView.setVisibility(View.VISIBLE);
            for (ListBean listBean : wishList) {
                BannerData data = buildBannerData(listBean.getWish_name(), listBean.getWish_id(), listBean.getLevel());
                if (data != null) {
                    // Wishes whose plate cannot be found are dropped.
                    bannerData.add(data);
                }
            }
            if (bannerData.isEmpty()) {
                bannerView.setVisibility(View.INVISIBLE);
                return;
            }

            // The first entry's text is shown immediately; later entries update it from
            // onStartPlay according to their type.
            BannerData data = bannerData.get(0);
            WishTextHelper.setText(getRoot().getContext(), data.getUserName(), data.getElveVexName(), data.getAnimatorDuration(), contentView);
            bannerView.setOnRepeatScrollListener(new BillboardBannerView.RepeatScrollListener() {
                @Override
                public void onOneCycleFinish() {

                }

                @Override
                public void onRepeat(BannerData bannerData) {

                }

                @Override
                public void onStartPlay(BannerData bannerData) {
                    if (bannerData.isWishType()) {
                        WishTextHelper.setText(getRoot().getContext(), bannerData.getUserName(), bannerData.getElveVexName(), bannerData.getAnimatorDuration(), contentView);
                    } else {

                        // Return entries were built with a null plate name, so only the first
                        // field and the duration are passed.
                        WishTextHelper.setReturnWishText(getRoot().getContext(), bannerData.getUserName(), bannerData.getAnimatorDuration(), contentView);

                    }
                }
            });
            bannerView.setDataList(bannerData);
            bannerView.start();
        } else {
            bannerView.setVisibility(View.INVISIBLE);
        }


    }

    private BannerData buildBannerData(String wishName, int wishId, int level) {

        // A null result means no plate matches this wish id and level; render then skips the wish.
        ElveVexTypeWrapper plateTypeWrapper = ElveVexTypeTable.getInstance().queryPlateInfoByWishIdAndLevel(wishId, level);
        if (plateTypeWrapper != null) {
            String plateName = plateTypeWrapper.getTitle();
            long originStartTime = System.currentTimeMillis();
            long originEndTime = System.currentTimeMillis();
            // The duration depends on both names and is measured against contentView.
            long animatorDuration = WishTextHelper.getTextScrollTime(getRoot().getContext(), wishName, plateName, originStartTime, contentView);

            return new BannerData(wishName, plateName, originStartTime, originEndTime, animatorDuration, 1);
        }
        return null;
    }

}
