/*
 * Renders the advertisement row of the fortune list. render takes an AdType from the first bean,
 * stores its type in mType and requests ads of that type through ApiClient.getAd. Both the cached
 * and the network response go to initData, which fills a two-level list: the outer list shows one
 * titled group per Ad.ListBeanX, and each group's inner list shows its pictures. Tapping a picture
 * broadcasts a WEB_ACTION intent carrying the link and sends an analytics event whose id depends
 * on mType.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.http.callback.JsonCallback;
import app.http3.ApiResponse;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.adapter.CommonAdapter;
import oms.mmc.fortunetelling.baselibrary.util.ImageHelper.ImageLoader;
import oms.mmc.fortunetelling.baselibrary.viewholder.CommonViewHolder;
import oms.mmc.fortunetelling.baselibrary.widget.ListViewForScrollView;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.bean.Ad;
import oms.mmc.mingpanyunshi.bean.AdType;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.MingPanAdModel;
import oms.mmc.mingpanyunshi.util.ApiClient;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class MingPanAdAdapterDelegate extends BaseAdapterDelegate {

    Context context;
    /**
     * Ad type from the most recent render; the click listeners read it when the tap happens, not
     * when the row was built.
     */
    int mType;

    public MingPanAdAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
        this.context = context;
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return MingPanAdModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }


    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analyze_xian_zhuan_yun_bi_bei;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder viewHolder) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // getBeans()[0] must be an AdType, or the cast throws.
        AdType adType = (AdType) getBeans()[0];
        mType = adType.getAdType();
        // Each render starts a new request. A cached response can fill the list first, and the
        // fresh response then replaces that adapter with a new one.
        ApiClient.getAd(context, adType.getAdType(), new JsonCallback<Ad>() {
            @Override
            public void onSuccess(ApiResponse<Ad> response) {
                Ad body = response.body();
                initData(holder, body);
            }


            @Override
            public void onCacheSuccess(ApiResponse<Ad> response) {
                Ad body = response.body();
                initData(holder, body);

            }
        });


    }

    final void initData(ViewHolder holder, final Ad body) {
        // Keeps the nested list from taking focus inside the scrolling RecyclerView.
        holder.mLv.setFocusable(false);

        // Outer adapter has one row per group in body.getList(); each row gets its own inner
        // picture adapter built in convert.
        holder.mLv.setAdapter(new CommonAdapter<Ad.ListBeanX>(context, body.getList(), R.layout
                .dramevex_item_destiny_analyze_xian_zhuan_yun_bi_bei_item) {

            @Override
            public void convert(CommonViewHolder helper, final Ad.ListBeanX ad) {
                helper.setText(R.id.tv_ad_title, ad.getName());
                final ListViewForScrollView lv_ad_pic = (ListViewForScrollView)
                        helper.convertView.findViewById(R.id.lv_ad_pic);
                lv_ad_pic.setFocusable(false);
                lv_ad_pic.setAdapter(new CommonAdapter<Ad.ListBeanX.ListBean>(context, ad.getList(), R.layout
                        .dramevex_item_ad_pic) {

                    @Override
                    public void convert(CommonViewHolder helper,
                                        final Ad.ListBeanX.ListBean bean) {
                        helper.setText(R.id.tv_ad_title, bean.getTitle());
                        ImageView iv_ad = helper.convertView.findViewById(R.id.iv_ad);

                        ImageLoader.getInstance().displayImage(bean.getPic_url(), iv_ad);
                        iv_ad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link is opened only by broadcasting a WEB_ACTION intent with
                                // the link in the "url" extra; whatever receiver is registered for
                                // that action handles it.
                                context.sendBroadcast(new Intent().setAction("WEB_ACTION").putExtra
                                        ("url", bean.getLink_url()));
                                // The event id follows mType: type 2 logs the mingpan click id,
                                // and any other type, such as 1, logs the today click id. The
                                // group name is the event value, so groups without a name are not
                                // logged.
                                if (ad != null && ad.getName() != null) {
                                    //友盟埋点
                                    MobclickAgent.onEvent(context, mType == 2 ?
                                            "V962_yunshi_mingpan_click" : "V962_yunshi_today_click", ad
                                            .getName());

                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Holds the outer list view that initData fills on every render.
     */
    static class ViewHolder extends BaseRvViewHolder {
        ListViewForScrollView mLv;

        public ViewHolder(View view) {
            super(view);
            mLv = view.findViewById(R.id.lv_ad);
        }
    }
}
