/*
 * Binds a ranked list of wishes, showing avatar, name, content, praise count, up to three praiser
 * avatars and a rank badge. An empty userId is treated as logged out: the pray button is never
 * shown selected, and tapping it opens a login prompt. When logged in, a tap on a wish the user
 * has not praised yet sends a praise request. The result callback then updates both the bean and
 * the bound row directly, without refreshing the adapter. Tapping a row's detail area fills the
 * one shared detail dialog with that wish.
 */
package aldalor.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.login.MsgHandler;
import app.wish.PraiseState;
import app.wish.WishStatEvents;
import app.elvevex.cache.WishNavigator;
import event.PraiseEvent;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import app.callback.StringApiCallback;
import mmc.aldalor.WishRequests;
import app.http3.ApiResponse;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.PrayBangBean;

import on.BangDetailDialog;
import on.LoadingDialog;
import on.LoginTipDialog;
import on.TipDialog;

public class PrayBangAdapter extends RecyclerView.Adapter<PrayBangAdapter.PrayBangViewHolder> {

    public Activity activity;

    public List<PrayBangBean> beans = new ArrayList<>();

    /**
     * Empty means logged out; it decides both the pray button state and whether tapping it sends a
     * request.
     */
    public String userId = "";

    /**
     * Created on the first logged-out tap and reused for later ones.
     */
    public LoginTipDialog loginDialog;

    /**
     * One dialog instance serves every row; its text is replaced on each tap.
     */
    public BangDetailDialog contentDialog;

    //等待dialog
    public LoadingDialog waitDialog;

    /**
     * The wait dialog cannot be cancelled by the user and covers each praise request until its
     * callback runs.
     */
    public PrayBangAdapter(Activity activity) {
        this.activity = activity;
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(activity);
            waitDialog.setWtCancelable(false);
        }
        if (contentDialog == null)
            contentDialog = new BangDetailDialog(activity);
    }

    public void addAll(List<PrayBangBean> lb) {
        // A null or empty list is ignored, like setList, which accepts any non-empty
        // list.
        if (lb != null && lb.size() > 0) {
            beans.addAll(lb);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * A null or empty list is ignored, so an empty result leaves the previous rows on screen;
     * otherwise the rows are replaced, e.g. 10 old rows plus a new list of 5 gives 5 rows.
     */
    public void setList(List<PrayBangBean> lb) {
        if (lb != null && lb.size() > 0) {
            if (beans.size() > 0)
                beans.clear();
            beans.addAll(lb);
            notifyDataSetChanged();
        }
    }

    /**
     * No refresh is triggered, so rows already bound keep their old button state until they are
     * bound again.
     */
    public void setmUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onBindViewHolder(final PrayBangViewHolder holder, int position) {
        final PrayBangBean bean = beans.get(position);
        String avatar = bean.getAvatar();
        final int sort = bean.getSort();
        int praise_num = bean.getPraise_num();
        String wish_content = bean.getWish_content();
        String nickname = bean.getNickname();

        // Loaded round, with the default user image as placeholder.
        ImageLoader2.getInstance().loadUrlImageToRound(activity,
                avatar,
                holder.mAvatar,
                R.drawable.dramevex_default_user_img_big);

        if (!TextUtils.isEmpty(wish_content)) {
            holder.mContent.setText(wish_content);
        }
        if (!TextUtils.isEmpty(nickname)) {
            holder.mName.setText(nickname);
        }
        // 给我加油的前三个人的头像 praiseUser
        List<PrayBangBean.PraiseUserBean> praiseUser = bean.getPraiseUser();
        // Fills up to three praiser slots and puts the circle placeholder in any slot the list
        // does not reach, e.g. two praisers load slots 1 and 2 and reset slot 3.
        if (praiseUser != null) {
            if (praiseUser.size() > 0) {
                PrayBangBean.PraiseUserBean praiseUserBean = praiseUser.get(0);
                ImageLoader2.getInstance().loadUrlImageToRound(activity,
                        praiseUserBean.getAvatar(),
                        holder.mZanAv1,
                        R.drawable.aldalor_bang_circle);
            } else {
                holder.mZanAv1.setImageResource(R.drawable.aldalor_bang_circle);
            }
            if (praiseUser.size() > 1) {
                PrayBangBean.PraiseUserBean praiseUserBean = praiseUser.get(1);
                ImageLoader2.getInstance().loadUrlImageToRound(activity,
                        praiseUserBean.getAvatar(),
                        holder.mZanAv2,
                        R.drawable.aldalor_bang_circle);
            } else {
                holder.mZanAv2.setImageResource(R.drawable.aldalor_bang_circle);
            }
            if (praiseUser.size() > 2) {
                PrayBangBean.PraiseUserBean praiseUserBean = praiseUser.get(2);
                ImageLoader2.getInstance().loadUrlImageToRound(activity,
                        praiseUserBean.getAvatar(),
                        holder.mZanAv3,
                        R.drawable.aldalor_bang_circle);
            } else {
                holder.mZanAv3.setImageResource(R.drawable.aldalor_bang_circle);
            }
        } else {
            holder.mZanAv1.setImageResource(R.drawable.aldalor_bang_circle);
            holder.mZanAv2.setImageResource(R.drawable.aldalor_bang_circle);
            holder.mZanAv3.setImageResource(R.drawable.aldalor_bang_circle);
        }
        // Logged out always shows the button unselected, whatever isPraise says.
        if (TextUtils.isEmpty(userId)) {
            holder.mPray.setSelected(false);
        } else {
            boolean praise = PraiseState.isPraise(bean.getIsPraise());
            holder.mPray.setSelected(praise);
        }

        holder.mPrayNum.setText(praise_num + "");
        // The top three positions use badge images at 27×30 dp with no text. Other rows show the
        // bean's sort value as text on a transparent background with wrap_content size. Layout
        // params are set in every branch because holders are recycled.
        if (position == 0) {
            holder.mSort.setText(""); // 排序
            holder.mSort.setBackgroundResource(R.drawable.aldalor_bang_rank1);
            holder.mSort.setLayoutParams(new LinearLayout.LayoutParams(
                    WishNavigator.dip2px(activity, 27), WishNavigator.dip2px(activity, 30)));

        } else if (position == 1) {
            holder.mSort.setText(""); // 排序
            holder.mSort.setBackgroundResource(R.drawable.aldalor_bang_rank2);

            holder.mSort.setLayoutParams(new LinearLayout.LayoutParams(
                    WishNavigator.dip2px(activity, 27), WishNavigator.dip2px(activity, 30)));
        } else if (position == 2) {
            holder.mSort.setText(""); // 排序
            holder.mSort.setBackgroundResource(R.drawable.aldalor_bang_rank3);
            holder.mSort.setLayoutParams(new LinearLayout.LayoutParams(
                    WishNavigator.dip2px(activity, 27), WishNavigator.dip2px(activity, 30)));
        } else {
            holder.mSort.setText(sort + ""); // 排序
            holder.mSort.setBackgroundColor(Color.TRANSPARENT);
            holder.mSort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A new listener is attached on every bind, holding this row's bean and holder.
        holder.mPray.setOnClickListener(new PraiseClickListener(this, bean, holder));

        holder.mDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTagUtils.onEvent("心愿树_心愿排行榜_点击愿望：v1024_xys_xyphb_click");
                // The shared dialog is filled with this row's wish content and name just before it
                // is shown.
                contentDialog.setConten(bean.getWish_content());
                contentDialog.setName(bean.getWish_name());
                contentDialog.show();
            }
        });
    }

    @Override
    public PrayBangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.aldalor_item_bottom_praybang,
                parent, false);
        PrayBangViewHolder viewHolder = new PrayBangViewHolder(view);
        return viewHolder;
    }

    /**
     * Inner class, so it reads userId, loginDialog and waitDialog from the adapter that created
     * it.
     */
    public class PraiseClickListener implements View.OnClickListener {

        private PrayBangAdapter adapter;

        private PrayBangBean bean;

        private PrayBangViewHolder holder;

        public PraiseClickListener(PrayBangAdapter adapter, PrayBangBean bean, PrayBangViewHolder holder) {
            this.adapter = adapter;
            this.bean = bean;
            this.holder = holder;
        }

        /**
         * Inner to the listener, so bean here is the same object as clickListener.bean.
         */
        public class PraiseResultCallback extends StringApiCallback<String> {

            private PraiseClickListener clickListener;

            public PraiseResultCallback(PraiseClickListener listener) {
                clickListener = listener;
            }

            @Override
            public void onError(ApiResponse response) {
                super.onError(response);
                // Reverts the local state to not praised and deselects the button.
                clickListener.bean.setIsPraise("no");
                clickListener.holder.mPray.setSelected(false);
                waitDialog.dismiss();
                Toast.makeText(activity, R.string.aldalor_bang_pray_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ApiResponse response) {
                super.onSuccess(response);
                // Updates the count locally without fetching it again, e.g. 7 becomes 8 and the
                // row shows "8".
                int pray_num = bean.getPraise_num();
                int new_pray_num = pray_num + 1;
                clickListener.bean.setPraise_num(new_pray_num);
                clickListener.holder.mPrayNum.setText(new_pray_num + "");
                clickListener.bean.setIsPraise("yes");
                clickListener.holder.mPray.setSelected(true);
                waitDialog.dismiss();
                Toast.makeText(activity, R.string.aldalor_bang_pray_succ, Toast.LENGTH_SHORT).show();
                // Only when the praised wish belongs to the current user is a PraiseEvent sent;
                // Long.valueOf throws NumberFormatException if the list id is not numeric.
                if (userId.equals(bean.getUser_id())) {
                    PraiseEvent.send(Long.valueOf(bean.getList_id()));
                }
                MobclickAgent.onEvent(activity, WishStatEvents.WT_LIKE_CLICK);
            }
        }

        @Override
        public void onClick(View v) {
            // 给他加油
            if (TextUtils.isEmpty(userId)) {
                //初始化登录dialog
                if (loginDialog == null) {
                    // Built lazily with the login tip text and a listener tied to this click
                    // listener.
                    loginDialog = new LoginTipDialog(activity);
                    loginDialog.setContentStr(R.string.aldalor_pray_login_tip);
                    loginDialog.addListener(new LoginDialogListener(this));
                }
                loginDialog.show();
                return;
            }
            // An already praised wish sends no request and shows no dialog.
            final boolean praise = PraiseState.isPraise(bean.getIsPraise());
            if (praise) return;
            waitDialog.show();
            // Sends the list id, the current user and the wish owner's id.
            WishRequests.requestPrayZan(bean.getList_id(), userId, bean.getUser_id(),
                    new PraiseResultCallback(this));
        }

        /**
         * Confirming goes to login using the adapter's activity, closes the prompt and records a
         * statistics event; cancelling does nothing.
         */
        public class LoginDialogListener implements TipDialog.TipListener {

            PraiseClickListener clickListener;

            public LoginDialogListener(PraiseClickListener listener) {
                clickListener = listener;
            }

            @Override
            public void onConfirm() {
                MsgHandler.getMsgHandler().getMsgClick().goLogin(clickListener.adapter.activity);
                loginDialog.dismiss();
                MobclickAgent.onEvent(clickListener.adapter.activity, "UFE_login_1", "心愿树进入登录");
            }

            @Override
            public void onCancel() {

            }
        }
    }

    /**
     * Static, so it holds only view references and no link to the adapter.
     */
    public static class PrayBangViewHolder extends RecyclerView.ViewHolder {

        //详细的布局
        public LinearLayout mDetail;

        //头像
        public ImageView mAvatar;

        //为他加油的按钮
        public ImageView mPray;

        //名称
        public TextView mName;

        //心愿内容
        public TextView mContent;

        //排序
        public TextView mSort;

        //给他加油的次数
        public TextView mPrayNum;

        //给我加油的前三排人的头像
        public ImageView mZanAv1;

        /**
         * Second of the three praiser avatar slots.
         */
        public ImageView mZanAv2;

        /**
         * Third praiser avatar slot.
         */
        public ImageView mZanAv3;


        public PrayBangViewHolder(View v) {
            super(v);
            mDetail = v.findViewById(R.id.aldalor_bang_detail);
            mAvatar = v.findViewById(R.id.aldalor_bang_avatar);
            mPray = v.findViewById(R.id.aldalor_bang_pray);
            mName = v.findViewById(R.id.aldalor_bang_name);
            mContent = v.findViewById(R.id.aldalor_bang_content);
            mSort = v.findViewById(R.id.aldalor_bang_mynum);
            mPrayNum = v.findViewById(R.id.aldalor_bang_praynum);
            mZanAv1 = v.findViewById(R.id.aldalor_bang_zaniv1);
            mZanAv2 = v.findViewById(R.id.aldalor_bang_zaniv2);
            mZanAv3 = v.findViewById(R.id.aldalor_bang_zaniv3);
        }
    }

}
