/*
 * Item adapter in which each item is a list of DataBean entries drawn into one fixed layout with a
 * banner and up to four tiles. convertData loads the first entry's banner, and loads entry i's
 * picture into tile i+1 for i from 0 to 3. Each click listener sends an analytics event chosen by
 * isYunshi, then opens the entry's link through ApiConfig with the same channel string. The banner
 * and the first tile both open the first entry's link.
 */
package oms.mmc.fortunetelling.baselibrary.adapter;

import android.app.Activity;
import android.view.View;

import java.util.List;

import app.endpoints2.ApiConfig;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineCalraVioBean;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.util.DebouncedClickListener;

import app.multitype.BaseViewHolder;

/**
 * 测算
 *
 */
public class CalraVioAdapter extends BaseItemAdapter<List<OnlineCalraVioBean.DataBean>> {

    /**
     * Chooses which event text a click sends. Listeners read it at click time, so changing it also
     * affects listeners already set.
     */
    public boolean isYunshi = false;

    public CalraVioAdapter(Activity activity, List<List<OnlineCalraVioBean.DataBean>> list) {
        super(activity);
        upData(list, false);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses the same layout, which must contain iv_banner and iv_res_1 to
        // iv_res_4.
        return R.layout.dramevex_adapter_normal_ce_suan;
    }

    @Override
    public void convertData(BaseViewHolder holder, List<OnlineCalraVioBean.DataBean> data, int position) {
        // A null or empty item leaves the views as they were. A shorter list likewise leaves its
        // unused tiles untouched.
        if (data != null && !data.isEmpty()) {
            // The banner image comes from the first entry, whatever the list length.
            ImageLoader2.getInstance().loadUrlImage(getActivity(), data.get(0).getBanner(), holder.getImageView(R.id.iv_banner), 0);
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    ImageLoader2.getInstance().loadUrlImage(getActivity(), data.get(i).getPic(), holder.getImageView(R.id.iv_res_1), 0);
                    // Final copy of the loop index so the anonymous listener can capture it. In
                    // this branch j is always 0.
                    final int j = i;
                    // The banner gets the same action as the first tile, so both open
                    // data.get(0)'s link.
                    holder.getImageView(R.id.iv_banner).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (isYunshi) {
                                EventTagUtils.onEvent("运势页_点击测算：v1024_yunshi_cs");
                            } else {
                                EventTagUtils.onEvent("命主分析_内容跳转测算：v1024_mzfx_nrtz");
                            }
                            // The link is read from the captured list when the view is tapped, not
                            // when it is bound.
                            ApiConfig.openUrlChangeChannel(getActivity(), data.get(j).getLink(), "appzxcs_az_2000_sy_mrys");
                        }
                    });

                    holder.getImageView(R.id.iv_res_1).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (isYunshi) {
                                EventTagUtils.onEvent("运势页_点击测算：v1024_yunshi_cs");
                            } else {
                                EventTagUtils.onEvent("命主分析_内容跳转测算：v1024_mzfx_nrtz");
                            }
                            ApiConfig.openUrlChangeChannel(getActivity(), data.get(j).getLink(), "appzxcs_az_2000_sy_mrys");
                        }
                    });
                } else if (i == 1) {
                    // Example: with three entries, i runs 0, 1, 2 and fills iv_res_1 to iv_res_3,
                    // while iv_res_4 gets no new image or listener.
                    ImageLoader2.getInstance().loadUrlImage(getActivity(), data.get(i).getPic(), holder.getImageView(R.id.iv_res_2), 0);
                    final int j = i;
                    holder.getImageView(R.id.iv_res_2).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (isYunshi) {
                                EventTagUtils.onEvent("运势页_点击测算：v1024_yunshi_cs");
                            } else {
                                EventTagUtils.onEvent("命主分析_内容跳转测算：v1024_mzfx_nrtz");
                            }
                            ApiConfig.openUrlChangeChannel(getActivity(), data.get(j).getLink(), "appzxcs_az_2000_sy_mrys");
                        }
                    });
                } else if (i == 2) {
                    ImageLoader2.getInstance().loadUrlImage(getActivity(), data.get(i).getPic(), holder.getImageView(R.id.iv_res_3), 0);
                    final int j = i;
                    holder.getImageView(R.id.iv_res_3).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (isYunshi) {
                                EventTagUtils.onEvent("运势页_点击测算：v1024_yunshi_cs");
                            } else {
                                EventTagUtils.onEvent("命主分析_内容跳转测算：v1024_mzfx_nrtz");
                            }
                            ApiConfig.openUrlChangeChannel(getActivity(), data.get(j).getLink(), "appzxcs_az_2000_sy_mrys");
                        }
                    });
                } else if (i == 3) {
                    // Last slot. With five or more entries, indices 4 and up match no branch and
                    // are skipped.
                    ImageLoader2.getInstance().loadUrlImage(getActivity(), data.get(i).getPic(), holder.getImageView(R.id.iv_res_4), 0);
                    final int j = i;
                    holder.getImageView(R.id.iv_res_4).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (isYunshi) {
                                EventTagUtils.onEvent("运势页_点击测算：v1024_yunshi_cs");
                            } else {
                                EventTagUtils.onEvent("命主分析_内容跳转测算：v1024_mzfx_nrtz");
                            }
                            ApiConfig.openUrlChangeChannel(getActivity(), data.get(j).getLink(), "appzxcs_az_2000_sy_mrys");
                        }
                    });
                }

            }
        }
    }

}
