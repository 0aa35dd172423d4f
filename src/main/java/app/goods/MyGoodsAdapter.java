/*
 * Shows the user's owned goods, each with its name, its picture, the days it has left or an
 * expired state, and buttons that depend on that state and on the login and prayer-altar switches.
 * setUserData keeps only goods that have a record in ShengPinDao and sorts them by expire time.
 * Binding then looks each good up in the DAO again for its name, pictures and click targets. The
 * rows share one particle list that drives the light effect of non-expired rows whenever a row is
 * attached to the window. Taps are passed to the look-at and deliver-home listeners, to the altar
 * offering action or to the pay screen.
 */
package app.goods;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.core.AppPreferences;
import app.core.CbgNavigator;
import app.db.ShengPinDao;
import app.login.MsgHandler;
import app.ui2.DotParticle;
import app.ui2.Particle;
import analytics2.EventTracker;
import com.velviria.callerel.R;
import com.velviria.callerel.activity.CbgMyGoodsActivity;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.view.ShapeFlowView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import image.ImageLoader;
import oms.mmc.util.DebouncedClickListener;

public class MyGoodsAdapter extends RecyclerView.Adapter<MyGoodsAdapter.MyGoodsViewHolder> {

    public Activity activity;

    public List<ShengPin> goods;

    /**
     * Remaining seconds are divided by this to get whole days, e.g. 200000 / 86400 = 2.
     */
    public final long ONE_DAY_SECONDS = 60 * 60 * 24;  // 86400

    public OnLookAtItemClickListener lookAtListener;

    public OnDaoJiaItemClickListener daoJiaListener;

    public String accessToken;

    /**
     * 绑定点击查看我想要的。
     */
    private void bindLookAtClick(View view, final ShengPinBaseInfo shengPinInfo, final ShengPin shengPin) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookAtListener.onLookAtItemClick(shengPinInfo, shengPin);

            }
        });
    }

    //  给某商品 添加拉风 动画 效果
    public List<Particle> shapeEntities = new ArrayList<>();

    public MyGoodsAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    public class MyGoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView goodsImage;
        public TextView nameView;
        public TextView wishView;
        public TextView daxianView;
        public Button lookAtButton;
        public Button daoJiaButton;
        public Button reBuyButton;
        public Button newBuyButton;
        public TextView outTimeView;
        public ShapeFlowView lightView;
        // 下面是供奉相关view
        public Button gongFengButton;
        public TextView gongFengIntroView;

        public MyGoodsViewHolder(View viewItem) {
            super(viewItem);
            goodsImage = viewItem.findViewById(R.id.cbg_item_goods_img);
            nameView = viewItem.findViewById(R.id.cbg_item_good_name);
            lightView = viewItem.findViewById(R.id.cbg_item_lightview);
            wishView = viewItem.findViewById(R.id.cbg_goods_yuanzhu_name);
            lookAtButton = viewItem.findViewById(R.id.cbg_mygoods_lookat_btn);
            daoJiaButton = viewItem.findViewById(R.id.cbg_mygoods_daojia_btn);
            gongFengButton = viewItem.findViewById(R.id.cbg_mygoods_gongfeng_btn);
            gongFengIntroView = viewItem.findViewById(R.id.cbg_goods_gongfeng_intro_tv);
            reBuyButton = viewItem.findViewById(R.id.cbg_mygoods_rebuy_btn);
            newBuyButton = viewItem.findViewById(R.id.cbg_mygoods_newbuy_btn);
            outTimeView = viewItem.findViewById(R.id.cbg_mygoods_outtime_tv);
            daxianView = viewItem.findViewById(R.id.cbg_goods_yuanzhu_daxian);
        }
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    /**
     * 设置大仙名字
     */
    public void setDaXianList(List<CbgMyGoodsActivity.DaXianItem> daxianListInfos) {
        List<String> listNames = new ArrayList<>();
        for (ShengPin shengPin : goods) {
            String daxianName = "";
            for (CbgMyGoodsActivity.DaXianItem daxian : daxianListInfos) {
                if (String.valueOf(shengPin.getUser_goods_id()).equals(daxian.getListId())) {
                    daxianName = daxian.getName();
                }
            }
            listNames.add(daxianName);
        }
        daxianNames = listNames;
        notifyDataSetChanged();
    }

    /**
     * 给未过期的商品播放拉风动画
     */
    private void startLightAnimation(MyGoodsViewHolder holder) {
        // Only the status string decides here, not the expire time that onBindViewHolder compares.
        ShengPin shengPin = goods.get(holder.getAdapterPosition());
        String status = shengPin.getUser_goods_status();
        String status1 = "expired";
        if (!status.equals(status1)) {
            if (shapeEntities.size() < 1) {
                for (int i = 0; i < 7; i++) {
                    shapeEntities.add(new DotParticle(Math.random() * 15, 0.3f, holder.lightView));
                }
            }
            holder.lightView.setShapeEntity(shapeEntities);
            holder.lightView.start();
        }
    }

    @Override
    public void onViewAttachedToWindow(MyGoodsViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, so the animation restarts whenever a row scrolls back into view.
        startLightAnimation(holder);
    }

    /**
     * 绑定点击每个item的事件
     */
    public void setOnLookAtShengPinListener(OnLookAtItemClickListener l) {
        this.lookAtListener = l;
    }


    public void setOnGongQingDaoJiaListener(OnDaoJiaItemClickListener listener) {
        daoJiaListener = listener;
    }

    public void setUserData(List<ShengPin> data) {
        // The caller's list is kept by reference and filtered and sorted in place.
        this.goods = data;
        this.accessToken = AppPreferences.getAccessToken(activity);
        // 去掉数据库中没有的商品
        if (goods != null) {
            List<ShengPin> removeGoods = new ArrayList<ShengPin>();
            for (ShengPin shengPin : goods) {
                // Goods without a DAO record are collected first and removed after the loop, since
                // removing inside the for-each would break the iteration.
                ShengPinDao dao = ShengPinDao.getInstance(activity);
                ShengPinBaseInfo info = dao.findShengPinByGoodsId(shengPin.getGoods_id());
                if (info == null) {
                    removeGoods.add(shengPin);
                }
            }
            goods.removeAll(removeGoods);
        }
        // 按过期时间降序排列
        if (this.goods != null) Collections.sort(this.goods, new Comparator<ShengPin>() {
            @Override
            public int compare(ShengPin o1, ShengPin o2) {
                long time1 = o1.getExpire_time();
                long time2 = o2.getExpire_time();
                // Sorts in descending order: with expire times 100 and 300 this returns 200, so
                // the later-expiring good comes first.
                return (int) (time2 - time1);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 设置过期状态 显示
     */
    private void showExpiredState(MyGoodsViewHolder holder) {

        // Hides the light, look-at and offering views and shows both buy buttons. onBindViewHolder
        // then reads the new-buy button's visibility as the expired marker.
        holder.outTimeView.setVisibility(View.VISIBLE);
        holder.lightView.setVisibility(View.GONE);
        holder.lookAtButton.setVisibility(View.GONE);
        holder.gongFengButton.setVisibility(View.GONE);
        holder.gongFengIntroView.setVisibility(View.GONE);
        String strOutIime = "已过期";
        holder.outTimeView.setText(strOutIime);

        holder.reBuyButton.setVisibility(View.VISIBLE);
        holder.newBuyButton.setVisibility(View.VISIBLE);

        holder.outTimeView.setTextColor(Color.parseColor("#FF4F3B"));
        holder.goodsImage.setColorFilter(Color.parseColor("#66000000"));

    }

    @Override
    public void onBindViewHolder(final MyGoodsViewHolder holder, int position) {
        // Holders are recycled, so the buy buttons are reset here and shown again only by
        // showExpiredState.
        holder.reBuyButton.setVisibility(View.GONE);
        holder.newBuyButton.setVisibility(View.GONE);
        ShengPin shengPin = goods.get(position);
        final int goodsId = shengPin.getGoods_id();
        ShengPinDao dao = ShengPinDao.getInstance(activity);
        final ShengPinBaseInfo shengPinInfo = dao.findShengPinByGoodsId(goodsId);
        holder.itemView.setTag(shengPin);

        holder.lightView.setVisibility(View.VISIBLE); // 拉风可见
        String goodsModelUrl = "";
        if (shengPinInfo != null) {
            shengPinInfo.getGoods_shop_id();
            shengPinInfo.getGoods_expire_pic();
        }
        String yuanZhuName = shengPin.getWish_name();
        if (yuanZhuName == null || yuanZhuName.equals("")) {
            holder.wishView.setText("");
        } else {
            String yuanzhuString = activity.getString(R.string.cbg_mygoods_yuanzhu_name);
            yuanzhuString = String.format(yuanzhuString, shengPin.getWish_name());
            holder.wishView.setText(yuanzhuString);
        }
        // 文字显示剩余时间
        if (shengPin.getUser_goods_status().equals("expired")) {
            // 过期商品使用 goods_distinct_pic
            if (shengPinInfo != null) {
                // Expired goods use a different picture field from the thumbnail used for active
                // ones.
                goodsModelUrl = shengPinInfo.getGoods_distinct_pic();
            }
            ImageLoader.getInstance().loadUrlImage(activity, goodsModelUrl, holder.goodsImage, R.drawable.cbg_sp_list_default);
            showExpiredState(holder);
        } else {
            long expireTime = shengPin.getExpire_time();
            Calendar t = Calendar.getInstance();

            // The expire time is in epoch seconds, so the current millisecond clock is divided by
            // 1000 before subtracting.
            long seconds = (expireTime - (System.currentTimeMillis() / 1000));
            // A good whose status is not expired but whose time has run out still gets the expired
            // layout. With 50000 seconds left it shows 0 days and stays active.
            if (seconds > 0) {
                long day = seconds / ONE_DAY_SECONDS;
                holder.outTimeView.setVisibility(View.VISIBLE);
                String strOutIime = activity.getString(R.string.cbg_expire_time_surplus);
                strOutIime = String.format(strOutIime, day + "");
                holder.outTimeView.setText(strOutIime);
                holder.outTimeView.setTextColor(Color.parseColor("#e6c994"));
                holder.lightView.setVisibility(View.VISIBLE);
                holder.lookAtButton.setVisibility(View.VISIBLE);
                goodsModelUrl = shengPinInfo != null ? shengPinInfo.getGoods_thump_pic() : "";
                // A fully transparent filter removes the dimming that showExpiredState may have
                // left on a recycled row.
                holder.goodsImage.setColorFilter(Color.parseColor("#00000000"));
                ImageLoader.getInstance().loadUrlImage(activity, goodsModelUrl, holder.goodsImage, R.drawable.cbg_sp_list_default);
            } else {
                showExpiredState(holder);
            }
        }
        String goodsName = "";
        if (shengPinInfo != null) {
            goodsName = shengPinInfo.getGoods_name();
        }
        holder.nameView.setText(goodsName);

        bindLookAtClick(holder.lookAtButton, shengPinInfo, shengPin);
        bindLookAtClick(holder.itemView, shengPinInfo, shengPin);
        // 恭请到家: the screen's listener opens the order dialog of the good
        holder.daoJiaButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (daoJiaListener != null && shengPinInfo != null) {
                    daoJiaListener.onGongQingDaoJiaItemClick(shengPinInfo);
                }
            }
        });
        // 启用祈福台且用户已登录时显示供奉按钮
        if ((AppConfig.IS_QIFUTAI || AppConfig.IS_NATIVE_QIFUTAI) &&
                (MsgHandler.getMsgHandler().isLogin() == true || AppConfig.getInstance(activity).isLogin() == true)) {
            //  过期待购买时不显示供奉
            if (holder.newBuyButton.getVisibility() != View.VISIBLE) {
                holder.gongFengButton.setVisibility(View.VISIBLE);
                holder.gongFengIntroView.setVisibility(View.VISIBLE);
                // The offering flag is matched with contains, so any value that includes true
                // counts as offered.
                if (shengPin.is_offering.contains("true")) {
                    holder.gongFengButton.setText("切换供奉");
                } else {
                    holder.gongFengButton.setText("供奉至祈福台");
                }
                if (!TextUtils.isEmpty(shengPin.getGod_name())) {
                    holder.daxianView.setText("供奉神像：" + shengPin.getGod_name());
                } else {
                    holder.daxianView.setText("");
                }
                holder.gongFengButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (shengPin != null && shengPinInfo != null) {
                            EventTracker.onEvent(activity, "V1014_callerel_gongfeng_click");
                            AppConfig.getInstance(activity).getCalleRelClick().gongFengQifutai(activity, shengPin, shengPinInfo);
                        }
                    }
                });
            }

        } else {
            // Without the altar, the names come from setDaXianList rather than from the good
            // itself.
            holder.gongFengButton.setVisibility(View.GONE);
            //判断初始化数据并且符合长度，其他情况不显示
            if (daxianNames != null && daxianNames.size() == goods.size()) {
                if (TextUtils.isEmpty(daxianNames.get(position))) {
                    holder.daxianView.setText("");
                } else {
                    holder.daxianView.setText("供奉神像：" + daxianNames.get(position));
                }
            }
        }
        holder.reBuyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (shengPinInfo == null) {
                    return;
                }
                // Re-buy and new-buy open the same pay screen and differ only in the tag passed
                // along. Both do nothing when the good has no DAO record.
                CbgNavigator.goToShengPinDetailPay((Activity) v.getContext(), shengPinInfo, shengPin, "pay_re_buy");
            }
        });

        holder.newBuyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (shengPinInfo == null) {
                    return;
                }
                CbgNavigator.goToShengPinDetailPay((Activity) v.getContext(), shengPinInfo, shengPin, "pay_new_buy");
            }
        });
    }

    @Override
    public MyGoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cbg_mygoods_rv_item_layout, viewGroup, false);
        MyGoodsViewHolder myGoodsViewHolder = new MyGoodsViewHolder(inflateItemView);
        return myGoodsViewHolder;
    }

    public interface OnDaoJiaItemClickListener {
        public void onGongQingDaoJiaItemClick(ShengPinBaseInfo shengPinInfo);
    }

    /**
     * Filled by setDaXianList in goods order and read by position only when the altar is off.
     */
    public List<String> daxianNames;

    /**
     * 我的商品列表点击查看我想要的接口
     */
    public interface OnLookAtItemClickListener {
        /**
         * 点击实现跳转
         */
        void onLookAtItemClick(ShengPinBaseInfo shengPinInfo, ShengPin shengPin);
    }
}
