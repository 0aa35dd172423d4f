/*
 * Default lock-screen page that shows a push item's downloaded image above a title and a slide
 * hint, whose text, color and size come from the item's action content. getLayoutId and onFindView
 * supply the layout and bind the three views used later, so onFindView must run before
 * onDisplayLastReadyPushInfo renders anything. The action content is parsed as a URL payload or an
 * inner-module payload depending on the action code. A failure while parsing or rendering reports
 * an error event and closes the page.
 */
package oms.mmc.push.lock.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.core.action.model.BaseScreenLockInfo;
import com.velviria.core.action.model.GoMoudleWithScreenLockInfo;
import com.velviria.core.action.model.UrlWithScreenLockInfo;

import java.io.File;

import oms.mmc.push.lock.BaseScreenLockActivity;
import oms.mmc.push.lock.R;
import oms.mmc.push.lock.constants.ScreenLockConstants;
import oms.mmc.push.lock.model.ScreenLockPushInfoModel;
import oms.mmc.push.lock.util.ScreenLockMobEventUtil;

/**
 * 锁屏界面默认样式
 *
 */
public class DefaultScreenLockActivity extends BaseScreenLockActivity {

    /**
     * Bound in onFindView; a null here makes the render steps throw into their catch blocks.
     */
    private ImageView mScreenLockIv;
    private TextView mContentTitleTv;
    private TextView mLockSwipeTip;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_lock_screen;
    }

    @Override
    public boolean hasFullScreenUi() {
        return true;
    }

    @Override
    public void onDisplayLastReadyPushInfo(ScreenLockPushInfoModel pushInfo) {
        try {
            /**
             * 1.渲染图片部分
             *
             */
            File file = new File(pushInfo.getDownloadImageFileParentDirPath(), pushInfo.getDownloadImageFileName());
            String imagePath = file.getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            mScreenLockIv.setImageBitmap(bitmap);

            /**
             * 2.渲染文字部分
             *
             */
            BaseScreenLockInfo screenLockInfo;
            String action = pushInfo.getAction();
            String actionContent = pushInfo.getActionContent();
            // Only the URL and inner-module action codes render text. For an unknown action or a
            // null parse result the method returns quietly, leaving the image shown and the text
            // views at their layout defaults without closing the page.
            if (ScreenLockConstants.ActionCode.isOpenUrl(action)) {
                screenLockInfo = UrlWithScreenLockInfo.parseModuleData(actionContent);
                if (screenLockInfo == null) return;
            } else if (ScreenLockConstants.ActionCode.isOpenInnerModule(action)) {
                screenLockInfo = GoMoudleWithScreenLockInfo.parseModuleData(actionContent);
                if (screenLockInfo == null) return;
            } else {
                //无法识别的action,不渲染
                return;
            }

            //渲染ui部分
            renderUI(screenLockInfo);
        } catch (Exception e) {
            // Exceptions from file access, decoding or parsing end up here; the error event
            // carries the push item's import type, and the page is then closed.
            e.printStackTrace();
            //上报解析失败事件并关闭页面
            ScreenLockMobEventUtil.onScreenLockEvent(
                    ScreenLockMobEventUtil.MobEvent.SCREEN_LOCK_UI_ACTIVITY_PARSE_PUSH_INFO_ERROR,
                    ScreenLockMobEventUtil.MobEventType.getTargetImportType(
                            pushInfo.getImportType()));
            finish();
        }
    }

    /**
     * Each of the six styling values falls back on its own. Empty text becomes an empty string,
     * and an empty or unparsable color becomes the black color resource. An empty or non-integer
     * size becomes 28 for the title or 20 for the hint; for example, "32" gives 32, while "32sp"
     * fails Integer.valueOf and gives 28.
     */
    private void renderUI(BaseScreenLockInfo screenLockInfo) {
        String resultContentTitle = screenLockInfo.contentTitle;
        String resultContentTitleColor = screenLockInfo.contentTitleColor;
        String resultContentTitleTextSize = screenLockInfo.contentTitleTextSize;
        String resultLockSwipeTip = screenLockInfo.lockSwipeTip;
        String resultLockSwipeTipColor = screenLockInfo.lockSwipeTipColor;
        String resultLockSwipeTipSize = screenLockInfo.lockSwipeTipTextSize;

        try {
            /**
             * 1.标题部分
             * a.设置标题文字
             * b.设置颜色
             * c.设置字体大小
             */
            if (!TextUtils.isEmpty(resultContentTitle)) {
                // The title text is read as HTML, so simple inline markup in the payload is
                // rendered as styling instead of shown literally.
                mContentTitleTv.setText(Html.fromHtml(resultContentTitle));
            } else {
                mContentTitleTv.setText("");
            }

            if (!TextUtils.isEmpty(resultContentTitleColor)) {
                try {
                    // Color.parseColor throws for a string it cannot read, such as a hex value
                    // without the leading hash; that case is caught here and replaced by black.
                    mContentTitleTv.setTextColor(Color.parseColor(resultContentTitleColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    mContentTitleTv.setTextColor(getResources().getColor(
                            R.color.screen_lock_black_color));
                }
            } else {
                //默认黑色
                mContentTitleTv.setTextColor(getResources().getColor(
                        R.color.screen_lock_black_color));
            }

            if (!TextUtils.isEmpty(resultContentTitleTextSize)) {
                try {
                    Integer textSize = Integer.valueOf(resultContentTitleTextSize);
                    // The integer is taken as scaled pixels, the unit TextView.setTextSize(float)
                    // assumes.
                    mContentTitleTv.setTextSize(textSize);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mContentTitleTv.setTextSize(28);
                }
            } else {
                mContentTitleTv.setTextSize(28);
            }

            /**
             * 2.滑动提示部分
             * a.设置提示文字
             * b.设置颜色
             * c.设置字体大小
             */
            if (!TextUtils.isEmpty(resultLockSwipeTip)) {
                mLockSwipeTip.setText(Html.fromHtml(resultLockSwipeTip));
            } else {
                mLockSwipeTip.setText("");
            }

            if (!TextUtils.isEmpty(resultLockSwipeTipColor)) {
                try {
                    mLockSwipeTip.setTextColor(Color.parseColor(resultLockSwipeTipColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    // getActivity() returns this activity, so this resolves the same black color
                    // as the title's fallback.
                    mLockSwipeTip.setTextColor(getActivity().getResources().getColor(R.color.screen_lock_black_color));
                }
            } else {
                //默认黑色
                mLockSwipeTip.setTextColor(getActivity().getResources().getColor(R.color.screen_lock_black_color));
            }

            if (!TextUtils.isEmpty(resultLockSwipeTipSize)) {
                try {
                    Integer textSize = Integer.valueOf(resultLockSwipeTipSize);
                    mLockSwipeTip.setTextSize(textSize);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mLockSwipeTip.setTextSize(20);
                }
            } else {
                mLockSwipeTip.setTextSize(20);
            }
        } catch (Exception e) {
            // An outer failure sends the same error event as the display path, but takes the
            // import type from the parsed payload, then closes the page.
            e.printStackTrace();
            //上报解析失败事件并关闭页面
            ScreenLockMobEventUtil.onScreenLockEvent(
                    ScreenLockMobEventUtil.MobEvent.SCREEN_LOCK_UI_ACTIVITY_PARSE_PUSH_INFO_ERROR,
                    ScreenLockMobEventUtil.MobEventType.getTargetImportType(
                            screenLockInfo.importType));
            finish();
        }
    }

    @Override
    public void onFindView() {
        // These ids must exist in the layout returned by getLayoutId; a missing id leaves its
        // field null.
        mScreenLockIv = findViewById(R.id.screen_lock_iv);

        mContentTitleTv = findViewById(R.id.content_title);

        mLockSwipeTip = findViewById(R.id.lock_swipe_tip);
    }
}
