/*
 * Static UI helpers shared by screens: building the bottom bar, adding a launcher shortcut, adding
 * or replacing fragments in main_container with a common animation set, and turning views into
 * bitmaps for sharing. setupBottomBarView fills the bar with a share item, then either a
 * fortune-charm or an elrevan item, then an info item. Each item forwards its click to
 * BottomBarListener and logs an analytics event. The image share path runs through
 * showShareJionPhoto, which renders one view below another with convertViewToBitmap and hands the
 * result to showSharePhoto and ShareHelper.
 */
package dramevex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import screen.ScreenUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.widget.MMCBottomBarView;

/**
 * 灵机类的UI配置（一般用来配置统一的界面UI）
 */
public class DramevexUiController {

    /**
     * 配置底部栏接口
     */
    public interface BottomBarListener {

        void onClickElrevan();

        void onClickMark();

        void onClickFuYun();

        void onClickInfo();

        /**
         * The bar's share item calls this overload with the listener given to setupBottomBarView,
         * which may be null.
         */
        void onClickShare(ShareHelper.ShareFinishListener shareFinishListener);

        void onClickShare();

        void onClickShop();
    }

    /**
     * 配置底部的bottombar
     *
     * @param context
     * @param bottombarview        bottombar
     * @param bottomBarLister      点击事件
     * @param shareFinishListener  点击分享的回调
     */
    public static void setupBottomBarView(Context context, String liujiaName, MMCBottomBarView bottombarview,
                                          BottomBarListener bottomBarLister, ShareHelper.ShareFinishListener shareFinishListener) {
        // Defaults to showing the fortune-charm item; use the overload taking isFuYun to show the
        // elrevan item instead.
        setupBottomBarView(context, liujiaName, bottombarview, true, bottomBarLister, shareFinishListener);
    }

    /**
     * Returns early with a log line when the bar view or context is null, leaving the bar
     * untouched. Without a listener, the items are still shown but do nothing when tapped.
     * liujiaName goes into events through String.valueOf, so null is sent as "null".
     */
    public static void setupBottomBarView(Context context, String liujiaName, MMCBottomBarView bottomBarView,
                                          boolean isFuYun, BottomBarListener bottomBarLister, ShareHelper.ShareFinishListener shareFinishListener) {
        if (bottomBarView == null) {
            LogUtil.e("DramevexUicontroller setupBottomBarView is null~");
            return;
        }

        if (context == null) {
            LogUtil.e("DramevexUicontroller context is null~");
            return;
        }

        bottomBarView.setEnableShowMoreItem(false);
        bottomBarView.setMaxBottomBarItem(5);
        // 分享
        Button shareItem = bottomBarView.getInflaterBottomBarItem();
        shareItem.setText(R.string.dramevex_bottom_bar_share);
        shareItem.setTextColor(context.getResources().getColor(R.color.dramevex_bottom_text_color));
        shareItem.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.dramevex_bottom_bar_share, 0, 0);
        if (bottomBarLister != null) {
            shareItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The share listener is passed through unchanged, and the event records
                    // liujiaName.
                    bottomBarLister.onClickShare(shareFinishListener);
                    EventTagUtils.onEvent("go_share", String.valueOf(liujiaName));
                }
            });
        }
        bottomBarView.addBottomBarItem(shareItem);

        // The second slot is either fortune charm or elrevan, never both, so the bar always holds
        // exactly three items.
        if (isFuYun) {
            Button fuItem = bottomBarView.getInflaterBottomBarItem();
            fuItem.setText(R.string.dramevex_bottom_bar_yunfu);
            fuItem.setTextColor(context.getResources().getColor(R.color.dramevex_bottom_text_color));
            fuItem.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.dramevex_bottom_bar_fuyun, 0, 0);
            if (bottomBarLister != null) {
                fuItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomBarLister.onClickFuYun();
                        EventTagUtils.onEvent("lucky_lingfu", String.valueOf(liujiaName));
                    }
                });
            }
            bottomBarView.addBottomBarItem(fuItem);

        } else {
            Button elrevanItem = bottomBarView.getInflaterBottomBarItem();
            elrevanItem.setText(R.string.dramevex_bottom_bar_elrevan);
            elrevanItem.setTextColor(context.getResources().getColor(R.color.dramevex_bottom_text_color));
            elrevanItem.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.dramevex_bottom_bar_elrevan, 0, 0);
            if (bottomBarLister != null) {
                elrevanItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomBarLister.onClickElrevan();
                        // Unlike the other items, this event carries no liujiaName.
                        EventTagUtils.onEvent("Dibulan_elrevan");
                    }
                });
            }
            bottomBarView.addBottomBarItem(elrevanItem);
        }

        // 详情
        Button infoItem = bottomBarView.getInflaterBottomBarItem();
        infoItem.setText(R.string.dramevex_bottom_bar_infomation);
        infoItem.setTextColor(context.getResources().getColor(R.color.dramevex_bottom_text_color));
        infoItem.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.dramevex_bottom_bar_info, 0, 0);
        if (bottomBarLister != null) {
            infoItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomBarLister.onClickInfo();
                    EventTagUtils.onEvent("more_info", String.valueOf(liujiaName));

                }
            });
        }
        bottomBarView.addBottomBarItem(infoItem);
    }

    public static void setupTopRightBottom(Activity activity, Button bt_topright){
    }
    /**
     * Broadcasts the launcher install-shortcut action with the name, icon and target intent. The
     * launcher sends no reply, so success here means only that the broadcast went out.
     */
    public static void addShortcutToDesktop(Context context, Intent targetIntent, String shortName, Bitmap bitmap) {
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 用来表示快捷方式的名称
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortName);
        // 用来表示快捷方式的图标
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
        // 用来表示是否允许重复创建
        intent.putExtra("duplicate", false);
        // 用来表示快捷方式的动作
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntent);
        try {
            // If sending throws, the error is logged as a warning and the success toast is
            // skipped.
            context.sendBroadcast(intent);
        } catch (Exception e) {
            LogUtil.w(e.getMessage(), e);
            return;
        }

        Toast.makeText(context, R.string.dramevex_add_shortcut_success, Toast.LENGTH_LONG).show();
    }
    /**
     * 显示分享
     */
    public static void showShare() {
        // Passes null for every argument to ShareHelper.
        ShareHelper.INSTANCE.showShareUrl(null, null, null, null, null, null, null);
    }
    /**
     * 添加Fragment
     * @param activity
     * @param fragment 添加的Fragment
     * @param addToBackStackName 添加到StackName的名字
     */
    public static void addFragment(FragmentActivity activity, Fragment fragment, String addToBackStackName) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 设置切换动画
        int stayAnim = R.anim.dramevex_stay;
        // The order is enter, exit, popEnter, popExit: the new fragment slides in with right_in
        // and leaves on back with left_out, while stay keeps the one underneath still. add keeps
        // the current fragment under the new one. commitAllowingStateLoss lets the transaction run
        // after the activity saved its state, at the cost of it being lost on restore.
        transaction.setCustomAnimations(R.anim.dramevex_right_in, stayAnim,stayAnim, R.anim.dramevex_left_out);
        transaction.add(R.id.main_container, fragment).addToBackStack(addToBackStackName).commitAllowingStateLoss();
    }
    /**
     * 替换Fragment
     * @param activity
     * @param newFragment 替换的Fragment
     * @param addToBackStackName 添加到StackName的名字
     */
    public static void replaceFragment(FragmentActivity activity, Fragment newFragment, String addToBackStackName) {
        // Uses the same animations and back stack as addFragment, but replace removes the
        // fragments in main_container, and popping the back stack brings them back.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 设置切换动画
        int stayAnim = R.anim.dramevex_stay;
        transaction.setCustomAnimations(R.anim.dramevex_right_in, stayAnim ,stayAnim, R.anim.dramevex_left_out);
        transaction.replace(R.id.main_container, newFragment).addToBackStack(addToBackStackName).commitAllowingStateLoss();
    }

    /**
     * 把view转化为bitmap
     *
     * @param context
     * @param v
     * @return
     */
    public static Bitmap convertViewToBitmap(Context context, View v) {
        // Measures the view at exactly the screen width and exactly 120 dp high, whatever its
        // layout params, then lays it out at the origin so it can draw off screen.
        int w = View.MeasureSpec.makeMeasureSpec(ScreenUtils.widthPixels(context), View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(ScreenUtils.dip2px(context, 120), View.MeasureSpec.EXACTLY);
        v.measure(w, h);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        // The bitmap is the view's own drawing cache, so it belongs to the view and can change or
        // be freed when that cache is rebuilt or destroyed.
        Bitmap bitmap = v.getDrawingCache();
        return bitmap;
    }

    /**
     * 分享jionphoto
     */
    public static void showShareJionPhoto(Activity activity, View v,
                                          View insertionView) {
        // v must already be laid out with a non-zero width, since Bitmap.createBitmap rejects zero
        // sizes. The result stacks v above the insertion bitmap: v at 1080 by 1500 with an
        // insertion 360 px high gives 1080 by 1860. The insertion is screen-wide, so any part
        // wider than v is cut off.
        Bitmap view_a_bitmp = convertViewToBitmap(activity, insertionView);
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight() + view_a_bitmp.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas bitmap_Canvas = new Canvas(bitmap);
        v.draw(bitmap_Canvas);
        bitmap_Canvas.drawBitmap(view_a_bitmp, 0,
                v.getHeight(), null);
        showSharePhoto(activity, bitmap);
    }

    /* 分享图片 */
    public static void showSharePhoto(Context context, Bitmap bitmap) {
        // A null bitmap is ignored without any message.
        if (bitmap != null) {
            ShareHelper.INSTANCE.showSharePhotoBitmap(context, bitmap, null, null);
        }
    }

    /* 分享view */
    public static void showSharePhotoView(Context context, View view) {
        if (view != null) {
            ShareHelper.INSTANCE.showSharePhotoView(context, view, null, null);
        }
    }

}
