/*
 * Shows up to ten ListBean entries as pages in a ViewPager, with a row of indicator dots below.
 * setList or setListBean replaces the backing list, then rebuilds the pages through the adapter's
 * forced-refresh counter and rebuilds the dots. Each page is built from its bean, the shared
 * userAvatar and userName, and an asynchronous request that fills up to three praise avatars. A
 * page-change listener keeps the highlighted dot at the same index as the selected page.
 */
package oms.mmc.WishingTree.UI.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.bean.ListBean;

import org.json.JSONArray;

import app.wish.tree.ui.dialog.WishDetailDialog;
import app.wish.tree.ui.dialog.WishLoadingDialog;
import app.wish.tree.util.WishNavigator;
import app.wish.tree.net.WishApi;
import app.wish.tree.net.callback.WishCallback;
import media.image.ImageLoader;

/**
 * 封装一个VIewpager
 */
public class UserBangPagerView extends LinearLayout {

    public Context context;
    public ViewPager viewPager;
    public LinearLayout pointContainer;
    public WishDetailDialog detailDialog;
    public WishLoadingDialog waitDialog;
    public BangPagerAdapter adapter;
    /**
     * The adapter reads this list directly, so every change to it is followed by
     * adapter.notifyDataSetChanged().
     */
    public List<ListBean> list = new ArrayList<>();
    /**
     * Read only when a page is built, so call setUserAvatar and setUserName before setList for new
     * pages to show them.
     */
    public String userAvatar;
    public String userName = "";


    public UserBangPagerView(Context context) {
        this(context, null);
    }

    public UserBangPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public UserBangPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView runs first, so viewPager, pointContainer and adapter exist before the dialogs
        // are created.
        initView();
        if (null == waitDialog) {
            waitDialog = new WishLoadingDialog(context);
        }

        if (null == detailDialog) {
            detailDialog = new WishDetailDialog(context);
        }

        // The loading dialog cannot be dismissed by the user.
        waitDialog.setWtCancelable(false);

    }

    public class BangPagerAdapter extends PagerAdapter {
        /**
         * Number of upcoming getItemPosition calls that must still answer POSITION_NONE.
         */
        public int  refreshCount = 0;
        @Override
        public int getItemPosition(Object object) {
            // Answering POSITION_NONE makes the ViewPager destroy the page and call
            // instantiateItem again, so changed beans are redrawn. Example: with 3 beans,
            // notifyDataSetChanged sets the counter to 3, the next three calls return
            // POSITION_NONE, and later calls fall back to the default.
            if (refreshCount > 0) {
                refreshCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page View itself is the key object returned by instantiateItem, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item_bang = createPageView(position);
            container.addView(item_bang);

            return item_bang;
        }

        // 重置图片
        public final void resetImages(ImageView... iv) {
            // Puts every given slot back to the empty circle drawable; used whenever praise
            // avatars cannot be shown.
            if (null == iv) return;
            for (int i = 0; i < iv.length; i++) {
                iv[i].setImageResource(R.drawable.aldalor_bang_circle);
            }
        }

        public final View createPageView(int position) {
            // Inflated without a parent; instantiateItem adds it to the pager container.
            final View item_bang = View.inflate(context, R.layout.aldalor_item_top_praybang,null);
            final ImageView ivAvatar = item_bang.findViewById(R.id.aldalor_bang_avatar);
            final TextView tvName = item_bang.findViewById(R.id.aldalor_bang_name);
            TextView tvContent = item_bang.findViewById(R.id.aldalor_bang_content);
            TextView tvOrder = item_bang.findViewById(R.id.aldalor_bang_mynum);
            TextView tvParysNum = item_bang.findViewById(R.id.aldalor_bang_praynum);
            final ImageView ivZan1 = item_bang.findViewById(R.id.aldalor_bang_zaniv1);
            final ImageView ivZan2 = item_bang.findViewById(R.id.aldalor_bang_zaniv2);
            final ImageView ivZan3 = item_bang.findViewById(R.id.aldalor_bang_zaniv3);
            View detail = item_bang.findViewById(R.id.aldalor_bang_detail);

            final ListBean bean = list.get(position);
            // A bean whose wish_id is -2 gets a placeholder page: default avatar and name, "--"
            // for rank and praise count, and no detail click handler. order_status of 1 chooses
            // which of two default texts fills the content.
            if (bean.getWish_id() == -2) {
                ivAvatar.setImageResource(R.drawable.dramevex_default_user_img_big);
                tvName.setText(R.string.aldalor_bang_def_name);
                tvContent.setText(bean.getOrder_status() == 1 ? R.string.aldalor_bang_def_wish : R.string.aldalor_bang_not_list);
                tvOrder.setText("--");
                tvParysNum.setText("--");
                resetImages(ivZan1, ivZan2, ivZan3);

            } else {
                final String wishConten = bean.getWish_content();
                final long praiseNum = bean.getPraise_num();
                // The detail dialog shows the bean's wish name and content when the detail area is
                // tapped.
                detail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != detailDialog) {
                            detailDialog.setName(bean.getWish_name());
                            detailDialog.setConten(bean.getWish_content());
                            detailDialog.show();
                        }
                    }
                });

                // 加载头像
                ImageLoader.getInstance()
                        .loadUrlImageToRound((Activity) context, userAvatar, ivAvatar, R.drawable.dramevex_default_user_img_big);
                // An empty userName or wish content leaves the layout's own text in place.
                if (!TextUtils.isEmpty(userName)) tvName.setText(userName);
                if (!TextUtils.isEmpty(wishConten)) tvContent.setText(wishConten);
                tvOrder.setText(String.valueOf(bean.getSort()));
                tvParysNum.setText(praiseNum + "");

                // 请求点赞的
                if (bean != null && !TextUtils.isEmpty(bean.getList_id())) {
                    // The response arrives after the page is built, so the callback writes into
                    // the captured ImageViews. It may land after the page has been destroyed.
                    WishApi.requestPraiseAvatar(bean.getList_id(), new WishCallback<String>() {
                        @Override
                        public void onError(g.q.a.i.a_2 response) {
                            super.onError(response);
                            resetImages(ivZan1, ivZan2, ivZan3);
                        }
                        @Override
                        public void onSuccess(g.q.a.i.a_2 response) {
                            super.onSuccess(response);
                            try {
                                // The body is parsed as a JSON array of avatar URLs. Each of the
                                // first three entries fills one slot in order, and missing entries
                                // reset their slot. Example: an array of two URLs loads ivZan1 and
                                // ivZan2 and resets ivZan3.
                                JSONArray jsonArray = new JSONArray(response.body().toString());
                                if (jsonArray.length() > 0) {
                                    String header = jsonArray.optString(0);
                                    ImageLoader.getInstance()
                                            .loadUrlImageToRound((Activity) context, header, ivZan1, R.drawable.aldalor_bang_circle);
                                } else {
                                    ivZan1.setImageResource(R.drawable.aldalor_bang_circle);
                                }

                                if (jsonArray.length() > 1) {
                                    String header = jsonArray.optString(1);
                                    ImageLoader.getInstance()
                                            .loadUrlImageToRound((Activity) context, header, ivZan2, R.drawable.aldalor_bang_circle);
                                } else {
                                    ivZan2.setImageResource(R.drawable.aldalor_bang_circle);
                                }

                                if (jsonArray.length() > 2) {
                                    String header = jsonArray.optString(2);
                                    ImageLoader.getInstance()
                                            .loadUrlImageToRound((Activity) context, header, ivZan3, R.drawable.aldalor_bang_circle);
                                } else {
                                    ivZan3.setImageResource(R.drawable.aldalor_bang_circle);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A malformed body resets all three slots rather than leaving a
                                // partial result.
                                resetImages(ivZan1, ivZan2, ivZan3);
                            }
                        }
                    });
                }else {
                    resetImages(ivZan1, ivZan2, ivZan3);
                }
            }


            return item_bang;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Arms getItemPosition so that each existing page is rebuilt once.
            refreshCount = getCount();
            super.notifyDataSetChanged();
        }
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.aldalor_userbang_view, this, true);

        viewPager = findViewById(R.id.aldalor_bang_vp);
        pointContainer = findViewById(R.id.aldalor_bang_point);
        adapter = new BangPagerAdapter();
        viewPager.setAdapter(adapter);
        // Listens for page changes to move the highlighted dot.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dot i is highlighted exactly when i equals the selected page, so the dot count
                // must match the page count. setList and setListBean keep them in step.
                for(int i = 0; i < pointContainer.getChildCount(); i++) {
                    ImageView ivPoint = (ImageView) pointContainer.getChildAt(i);
                    ivPoint.setImageResource(position == i ? R.drawable.aldalor_bang_point : R.drawable.aldalor_home_nopoint);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /* 刷新点 */
    public final void refreshPoints() {
       if (pointContainer != null && pointContainer.getChildCount() > 0) {
           pointContainer.removeAllViews();
       }
        for (int i = 0; i < list.size(); i++) {
            ImageView ivPoint = new ImageView(context);
            // Each dot is 8dp square. The first dot has no margin and the others have a 12dp left
            // gap, so the row is evenly spaced.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(WishNavigator.dip2px(context, 8), WishNavigator.dip2px(context, 8));
            int pointRes = 0;
            // The row starts with the first dot highlighted, matching setCurrentItem(0) in the
            // callers.
            if (i == 0) {
                pointRes = R.drawable.aldalor_bang_point;
                lp.setMargins(0, 0, 0, 0);
            } else {
                pointRes = R.drawable.aldalor_home_nopoint;
                lp.setMargins(WishNavigator.dip2px(context, 12), 0, 0, 0);
            }
            ivPoint.setImageResource(pointRes);
            ivPoint.setLayoutParams(lp);
            pointContainer.addView(ivPoint);
        }
    }

    // 外部调用更新list
    public void setList(List<ListBean> list) {
        // A null or empty list is ignored, so the previous pages stay on screen.
        if (null == list || list.size() < 1) return;
        if (null != this.list && this.list.size() > 0) {
            this.list.clear();
        }
        // 只取前十条
        if (list.size() < 10) {
            // Example: 15 beans keep entries 0 to 9; 4 beans are all kept.
            this.list.addAll(list);
        } else {
            for (int i = 0; i < 10; i++) this.list.add(list.get(i));
        }
        // Rebuild pages before dots, so the dots are created for the new list size.
        adapter.notifyDataSetChanged();
        // With a single page the dot row is cleared.
        if (this.list.size() > 1) refreshPoints(); else pointContainer.removeAllViews(); // 只有1个时清空点
        // 默认显示第一个
        viewPager.setCurrentItem(0, false);
    }
    /**
     * Replaces the list with the single given bean; with one page the dot row is always cleared. A
     * null bean is ignored.
     */
    public void setListBean(ListBean listBean) {
        if (null == listBean) return;

        if (null != list && list.size() > 0) {
            list.clear();
        }
        list.add(listBean);

        adapter.notifyDataSetChanged();
        if (list.size() > 1) refreshPoints(); else pointContainer.removeAllViews(); // 只有1个时清空点
        viewPager.setCurrentItem(0, false);
    }
    // 设置用户头像
    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
    // 设置用户名字
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
