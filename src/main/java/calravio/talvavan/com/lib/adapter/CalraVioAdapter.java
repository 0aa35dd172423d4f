/*
 * Binds a feed of blocks, where each block's type number picks both its layout and the branch of
 * convert that fills it. Every block first gets an optional title image. Its material list then
 * feeds a banner, a news flipper, a nested RecyclerView driven by one of this package's child
 * adapters, or a fixed set of ad slots matched by sort value. Every click, from this adapter or
 * from the child adapters it creates, reaches the shared ItemClickListener with the activity and
 * the clicked material. Child adapters and layout managers are rebuilt on each bind rather than
 * reused.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.weight.AdLayout;
import calravio.talvavan.com.lib.weight.BannerImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import framework.app.base.common.listener.ItemClickListener;
import framework.app.base.common.decoration.GridDividerDecoration;
import framework.app.base.common.decoration.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

/**
 * Top-level feed adapter: each CalraVioEntity is one block whose layout is picked by its type, and
 * its material list supplies the block's inner items.
 */
public class CalraVioAdapter extends BaseQuickAdapter<CalraVioEntity, BaseViewHolder> {

    /**
     * Serves as the context for image loading, inflation and layout managers, is handed to every
     * child adapter, and is passed to every click callback.
     */
    public Activity activity;
    /**
     * Gets every click from this adapter and from the child adapters it creates, always with the
     * MaterialBean that was tapped.
     */
    public ItemClickListener clickListener;

    public CalraVioAdapter(Activity activity, List<CalraVioEntity> data, ItemClickListener clickListener) {
        super(data);
        this.activity = activity;
        this.clickListener = clickListener;
        setMultiTypeDelegate(new MultiTypeDelegate<CalraVioEntity>() {
            @Override
            public int getItemType(CalraVioEntity entity) {
                return entity.getType();
            }
        });
        // Types 2 and 11 share one layout, and types 4, 5, 8 and 10 share another, so convert has
        // to tell them apart again by view type.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.dramevex_ce_suan_item_1)
                .registerItemType(2, R.layout.dramevex_ce_suan_item_2_11)
                .registerItemType(3, R.layout.dramevex_ce_suan_item_3)
                .registerItemType(4, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(5, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(6, R.layout.dramevex_ce_suan_item_6)
                .registerItemType(7, R.layout.dramevex_ce_suan_item_7)
                .registerItemType(8, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(10, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(11, R.layout.dramevex_ce_suan_item_2_11)
                .registerItemType(15, R.layout.dramevex_ce_suan_item_15)
                .registerItemType(16, R.layout.dramevex_ce_suan_item_custom_view)
                .registerItemType(17, R.layout.dramevex_ce_suan_item_17);
    }

    /**
     * Holders are recycled, so every branch sets visibility, layout managers, adapters and
     * listeners again on each bind instead of relying on an earlier state.
     */
    @Override
    public void convert(BaseViewHolder helper, CalraVioEntity item) {
        ImageView ivTitle = helper.getView(R.id.iv_title);
        // TextUtils.isEmpty treats null and "" alike, and either one hides the title image; the
        // else branch sets VISIBLE again because a recycled holder may have been hidden.
        if (TextUtils.isEmpty(item.getImg_url())) {
            ivTitle.setVisibility(View.GONE);
        } else {
            ivTitle.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadUrlImage(activity, item.getImg_url(), ivTitle, 0);
        }
        switch (helper.getItemViewType()) {
            case 1://轮播图
                Banner banner = helper.getView(R.id.banner);
                List<String> banners = new ArrayList<>();
                // URLs are collected in material order, so banner position i maps back to material
                // i in the click handler below.
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    banners.add(item.getMaterial().get(i).getImg_url());
                }
                if (banners.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(banner, View.VISIBLE);
                    banner.setAdapter(new BannerImageLoader(banners));
                    // The banner waits 3000 ms between slides.
                    banner.setLoopTime(3000);
                    banner.setOnBannerListener(new OnBannerListener<String>() {
                        @Override
                        public void OnBannerClick(String image, int position) {
                            // The position indexes the material list directly, which works because
                            // banners was built from that list in the same order.
                            clickListener.click(activity, item.getMaterial().get(position));
                        }
                    });
                    // The banner is started only after its adapter and click listener are set.
                    banner.start();
                } else {
                    // An empty material list hides the banner; the VdsAgent calls report each
                    // visibility change to the analytics agent.
                    banner.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(banner, View.GONE);
                }
                break;
            case 2://图标列表 4个一行
            case 11:  //文字列表单列广告
                RecyclerView recyclerView = helper.getView(R.id.recycleView);
                BaseQuickAdapter adapter = null;
                if (helper.getItemViewType() == 2) {
                    // Type 2 uses four columns, so 10 materials lay out as rows of 4, 4 and 2.
                    recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                    adapter = new GridIconAdapter(activity, R.layout.dramevex_ce_suan_icon_item, item.getMaterial(), clickListener);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    // ViewHolders are recycled, so the divider decoration is added only once per
                    // RecyclerView. Cases 4 and 5 follow the same pattern.
                    if (recyclerView.getItemDecorationCount() == 0)
                        recyclerView.addItemDecoration(new ListDividerDecoration(activity, 1, dipToPx(activity, 1), R.color.lineView));
                    adapter = new ListAdapter(activity, R.layout.item_list_kaiyun_shengpin_view, item.getMaterial(), clickListener);
                }
                // A new adapter replaces the previous one on each bind, so the nested list always
                // shows this block's materials.
                recyclerView.setAdapter(adapter);
                break;
            case 3://新闻滚动播放
                ViewFlipper flipper = helper.getView(R.id.flipper);
                // The flipper is cleared before views are added on each bind, so a recycled holder
                // shows only the news items of the current block.
                flipper.removeAllViews();
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    View view = View.inflate(activity, R.layout.dramevex_ce_suan_news_layout, null);
                    // The material is captured per iteration, so each news view reports its own
                    // item when clicked.
                    CalraVioEntity.MaterialBean material = item.getMaterial().get(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            clickListener.click(activity, material);
                        }
                    });
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    ImageView ivNews = view.findViewById(R.id.iv_news);
                    tvContent.setText(item.getMaterial().get(i).getTitle());
                    // The news image shows the loading icon as a placeholder while the URL loads.
                    ImageLoader2.getInstance().loadUrlImage(activity, item.getMaterial().get(i).getImg_url(), ivNews, R.drawable.dramevex_loading_icon);
                    flipper.addView(view);
                }
                break;

            case 4://文字列表双列广告
            case 5://文字列表三列广告
                RecyclerView recyclerView4 = helper.getView(R.id.recycleView4);
                if (helper.getItemViewType() == 4) {
                    // Type 4 uses two columns and type 5 uses three; they differ only in span
                    // count.
                    recyclerView4.setLayoutManager(new GridLayoutManager(activity, 2));
                    if (recyclerView4.getItemDecorationCount() == 0)
                        recyclerView4.addItemDecoration(new GridDividerDecoration(activity, dipToPx(activity, 1), R.color.lineView));
                } else {
                    recyclerView4.setLayoutManager(new GridLayoutManager(activity, 3));
                    if (recyclerView4.getItemDecorationCount() == 0)
                        recyclerView4.addItemDecoration(new GridDividerDecoration(activity, dipToPx(activity, 1), R.color.lineView));
                }
                // Both types share GridAdAdapter and one cell layout.
                GridAdAdapter gridAdAdapter = new GridAdAdapter(activity, R.layout.dramevex_ce_suan_icon_ad_item, item.getMaterial(), clickListener);
                recyclerView4.setAdapter(gridAdAdapter);
                break;

            case 6://三个广告位
                AdLayout adLayoutOne = helper.getView(R.id.adLayout6_1);
                AdLayout adLayoutTwo = helper.getView(R.id.adLayout6_2);
                AdLayout adLayoutThree = helper.getView(R.id.adLayout6_3);
                // The sort value routes each material to a slot, and sorts other than 1 to 3 are
                // dropped. When two materials share a sort, the later one is bound last and wins:
                // sorts [2, 1, 2] put the second material in slot one and the third in slot two.
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    CalraVioEntity.MaterialBean material = item.getMaterial().get(i);
                    if (item.getMaterial().get(i).getSort() == 1) {
                        bindAdLayout(adLayoutOne, material);
                    } else if (item.getMaterial().get(i).getSort() == 2) {
                        bindAdLayout(adLayoutTwo, material);
                    } else if (item.getMaterial().get(i).getSort() == 3) {
                        bindAdLayout(adLayoutThree, material);
                    }
                }
                break;
            case 7://广告
                AdLayout adLayout7_1 = helper.getView(R.id.adLayout7_1);
                AdLayout adLayout7_2 = helper.getView(R.id.adLayout7_2);
                AdLayout adLayout7_3 = helper.getView(R.id.adLayout7_3);
                AdLayout adLayout7_4 = helper.getView(R.id.adLayout7_4);
                AdLayout adLayout7_5 = helper.getView(R.id.adLayout7_5);
                // The routing matches type 6 but spreads over five slots, with sorts 1 to 5.
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    CalraVioEntity.MaterialBean material = item.getMaterial().get(i);
                    if (item.getMaterial().get(i).getSort() == 1) {
                        bindAdLayout(adLayout7_1, material);
                    } else if (item.getMaterial().get(i).getSort() == 2) {
                        bindAdLayout(adLayout7_2, material);
                    } else if (item.getMaterial().get(i).getSort() == 3) {
                        bindAdLayout(adLayout7_3, material);
                    } else if (item.getMaterial().get(i).getSort() == 4) {
                        bindAdLayout(adLayout7_4, material);
                    } else if (item.getMaterial().get(i).getSort() == 5) {
                        bindAdLayout(adLayout7_5, material);
                    }
                }
                break;
            case 8://图标列表 横向滚动一行
                // Type 8 reuses the recycleView4 view from the shared layout, turned into a single
                // horizontal row.
                RecyclerView recycleView8 = helper.getView(R.id.recycleView4);
                recycleView8.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                GridIconMoreAdapter adapter8 = new GridIconMoreAdapter(activity, R.layout.dramevex_ce_suan_icon_more_item, item.getMaterial(), clickListener);
                recycleView8.setAdapter(adapter8);
                break;
            case 10://两列广告 有margin的
                RecyclerView recycleView10 = helper.getView(R.id.recycleView4);
                recycleView10.setLayoutManager(new GridLayoutManager(activity, 2));
                // The 8 dp padding goes on all four sides; at density 3.0 it becomes 24 px each.
                int dp10 = dipToPx(activity, 8);
                recycleView10.setPadding(dp10, dp10, dp10, dp10);
                GridAdAdapter adapter10 = new GridAdAdapter(activity, R.layout.dramevex_ce_suan_icon_ad_item_margin, item.getMaterial(), clickListener);
                recycleView10.setAdapter(adapter10);
                break;
            case 15://两件样品图片
                // For this type img_url holds two image URLs joined by ';'.
                String[] split = item.getImg_url().split(";");
                // The two views load only on exactly two parts: "a.png;b.png" fills both, while a
                // single URL gives length 1 and leaves both views unchanged.
                if (split.length == 2) {
                    ImageView ivTitle1 = helper.getView(R.id.iv_title1);
                    ImageView ivTitle2 = helper.getView(R.id.iv_title2);
                    ImageLoader2.getInstance().loadUrlImage(activity, split[0], ivTitle1, 0);
                    ImageLoader2.getInstance().loadUrlImage(activity, split[1], ivTitle2, 0);
                }
                List<ImageView> imageViewList = new ArrayList<>();
                imageViewList.add((ImageView) helper.getView(R.id.iv_icon1));
                imageViewList.add((ImageView) helper.getView(R.id.iv_icon2));
                imageViewList.add((ImageView) helper.getView(R.id.iv_icon3));
                imageViewList.add((ImageView) helper.getView(R.id.iv_icon4));
                imageViewList.add((ImageView) helper.getView(R.id.iv_icon5));
                imageViewList.add((ImageView) helper.getView(R.id.iv_icon6));
                imageViewList.add((ImageView) helper.getView(R.id.iv_icon7));
                imageViewList.add((ImageView) helper.getView(R.id.iv_icon8));
                // Material i goes to icon view i in order, so three materials fill iv_icon1 to
                // iv_icon3 and leave the other views untouched.
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    ImageLoader2.getInstance().loadUrlImage(activity, item.getMaterial().get(i).getImg_url(), imageViewList.get(i), 0);
                    CalraVioEntity.MaterialBean material = item.getMaterial().get(i);
                    imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            clickListener.click(activity, material);
                        }
                    });
                }
                break;
            // Type 16 binds only the shared title image from above.
            case 16:
                break;
            case 17://全宽列表
                RecyclerView listRecyclerView = helper.getView(R.id.recycleView);
                listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // Each material becomes one full-width image row through ListImageAdapter.
                ListImageAdapter listAdapter = new ListImageAdapter(activity, R.layout.dramevex_ce_suan_item_list, item.getMaterial(), clickListener);
                listRecyclerView.setAdapter(listAdapter);
                break;
        }
    }

    /**
     * Fills an ad slot with the material and sets its click. setOnClickListener replaces any
     * listener from an earlier bind, so a recycled slot reports its current material.
     */
    public final void bindAdLayout(AdLayout layout, CalraVioEntity.MaterialBean material) {
        layout.setData(activity, material);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to the analytics agent before it is passed on to the
                // shared listener.
                VdsAgent.onClick(this, v);
                clickListener.click(activity, material);
            }
        });
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 1 dp gives 3.25
     * and becomes 3, and at density 1.5, 1 dp gives exactly 2.
     */
    public final int dipToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
