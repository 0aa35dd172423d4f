/*
 * Shows the variants of one plaque, chosen by the barId extra, as swipeable pages, and lets the
 * user buy the page on screen. onPageSelected keeps the page index in typeIndex, and startBuy
 * reads it when it fills a new WishingBar for requestPay. When payment succeeds in mode 0,
 * onPaySuccess stores the order number and opens a full-screen writing dialog; its listener
 * classes call back into this activity, including the static showConfirmDialog. updateArrowColors
 * sets the arrow tint and the marquee tip for the first and last pages, and the marquee is started
 * and stopped with the activity's visibility.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.base.http.HttpRequestManager;

import oms.mmc.WishingTree.App.AppConfig;
import oms.mmc.WishingTree.Model.WishingBar;
import oms.mmc.WishingTree.UI.View.CustomToast;
import oms.mmc.WishingTree.UI.View.MarqueeTextView;
import oms.mmc.WishingTree.adapter.BagPagerAdapter;
import oms.mmc.WishingTree.util.ResourceUtil;
import oms.mmc.common.PayNotifier;
import oms.mmc.util.IntentHelper;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.CustomDialog;

public class WtDetailActivity extends BasePayActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ImageView backButton;

    private TextView titleView;

    private AppCompatImageView leftArrow;
    private AppCompatImageView rightArrow;

    private ViewPager viewPager;

    private MarqueeTextView marqueeTextView;

    private boolean firstResume = true;

    private TextView buyButton;

    /**
     * barId selects the plaque row used for resources and the title; typeIndex is the current page
     * and is the variant that gets bought.
     */
    private int barId, typeIndex;

    /**
     * At 0, a successful purchase opens the writing dialog; any other value instead marks hiding
     * as bought on the bar.
     */
    private int mode = 0;

    /**
     * One drawable per page, filled in parallel to messages in onCreate, so both arrays have the
     * same length.
     */
    private int[] imageResIds;
    private String[] messages;

    /**
     * Used here only so onDestroy can cancel requests tagged with this activity.
     */
    HttpRequestManager httpClient;

    CustomDialog dialog;
    /**
     * Created by startBuy and updated by onPaySuccess, so it is null until the first purchase
     * attempt.
     */
    WishingBar wishingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_bag_detail);

        httpClient=HttpRequestManager.getInstance(getApplicationContext());

        Bundle bundle = getIntent().getExtras();
        // Both extras default to 0 when absent; barId must be a valid index into
        // AppConfig.bagMessageArrays and R.array.wt_name.
        barId = bundle.getInt("ext_data_1", 0);
        typeIndex = bundle.getInt("ext_data_2", 0);

        // The number of messages for this plaque sets the page count. Images are looked up by
        // name, so barId 3 with three messages gives wishingtree_image_3_0 through
        // wishingtree_image_3_2.
        messages = getResources().getStringArray(AppConfig.bagMessageArrays[barId]);
        imageResIds = new int[messages.length];
        for (int i = 0; i < messages.length; i++) {
            imageResIds[i] = ResourceUtil.getResId(this, "drawable", "wishingtree_image_" + barId + "_" + i);
        }

        backButton = (ImageView) findViewById(R.id.toolbar_left_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getResources().getStringArray(R.array.wt_name)[barId]);

        leftArrow = (AppCompatImageView) findViewById(R.id.viewpager_left_btn);
        rightArrow = (AppCompatImageView) findViewById(R.id.viewpager_right_btn);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        // The arrows show the images of the first two pages, so the message array needs at least
        // two entries.
        leftArrow.setImageResource(imageResIds[0]);
        rightArrow.setImageResource(imageResIds[1]);

        viewPager = (ViewPager) findViewById(R.id.viewpager_bag_detail);
        viewPager.addOnPageChangeListener(this);


        viewPager.setAdapter(new BagPagerAdapter(getSupportFragmentManager(), this, barId, imageResIds, messages));
        // Opens on the requested variant; typeIndex already holds it, so buying without a swipe
        // purchases that page.
        viewPager.setCurrentItem(typeIndex);

        marqueeTextView = (MarqueeTextView) findViewById(R.id.view_pmd);
        marqueeTextView.setRepeat(true);

        findViewById(R.id.view_toptip).setVisibility(View.VISIBLE);

        buyButton = (TextView) findViewById(R.id.textview_buy_bag);
        buyButton.setOnClickListener(this);

        // The guide overlay appears only on the first visit. The flag is cleared at once, so the
        // overlay does not come back even if the user leaves without tapping it.
        SharedPreferences prefs = getSharedPreferences("wt_config", MODE_PRIVATE);
        if (prefs.getBoolean("is_first_yindao2", true)) {
            findViewById(R.id.img_yindao).setVisibility(View.VISIBLE);
            findViewById(R.id.img_yindao).setOnClickListener(this);
            prefs.edit().putBoolean("is_first_yindao2", false).apply();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any HTTP request still tagged with this activity, so no callback reaches a
        // destroyed screen.
        httpClient.cancelRequests((Object) this);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeping typeIndex in step with the pager is what makes startBuy buy the page on screen.
        this.typeIndex = position;
        updateArrowColors(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the marquee that onStop halted, now that the activity is visible again.
        marqueeTextView.startScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        marqueeTextView.stopScroll();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, on the first focus gain, after the views are laid out. Page 0 is tinted here
        // explicitly, and the marquee is started for whichever page is showing.
        if (firstResume) {
            if (typeIndex == 0) {
                updateArrowColors(typeIndex);
            }
            marqueeTextView.startScroll();
            firstResume = false;
        }
    }

    /**
     * 更新箭头
     */
    private void updateArrowColors(int index) {
        // Only the first and last pages change anything; a middle page keeps the previous tint and
        // text. The 0x55000000 filter lays black at alpha 0x55 (about one third) over the arrow
        // that points past the edge, while 0x00000000 is fully transparent and leaves the other
        // arrow as drawn. mutate keeps the tint from spreading to other users of the same
        // drawable.
        if (index == 0) {
            leftArrow.getDrawable().mutate().setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            rightArrow.getDrawable().mutate().setColorFilter(0x55000000, PorterDuff.Mode.SRC_ATOP);
            marqueeTextView.setScrollText(getResources().getString(R.string.Wishingtree_top_tip1));
            marqueeTextView.startScroll();
        } else if (index == messages.length - 1) {
            leftArrow.getDrawable().mutate().setColorFilter(0x55000000, PorterDuff.Mode.SRC_ATOP);
            rightArrow.getDrawable().mutate().setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            marqueeTextView.setScrollText(getResources().getString(R.string.Wishingtree_top_tip2));
            marqueeTextView.startScroll();
        }
    }

    /**
     * 确认提示框：type 为 0 时提示未填写心愿
     */
    static void showConfirmDialog(WtDetailActivity activity, int type, String message, String name, Dialog writeDialog) {
        // Static, and given the activity explicitly, so the writing-dialog listener classes can
        // open it. The OK listener receives the message, the name and both dialogs so it can
        // finish the flow and close them.
        CustomDialog confirmDialog = new CustomDialog(activity);
        confirmDialog.setLayout(R.layout.wishingtree_dialog_no_message);
        confirmDialog.setCancelable(true);
        ((TextView) confirmDialog.findViewById(R.id.title))
                .setText(type == 0 ? R.string.wishingtree_no_message : R.string.wishingtree_write_message);
        confirmDialog.findViewById(R.id.btn_ok).setOnClickListener(new DetailConfirmOkListener(activity, type, message, name, confirmDialog, writeDialog));
        confirmDialog.findViewById(R.id.btn_cancel).setOnClickListener(new DetailConfirmCancelListener(activity, confirmDialog));

        Display display = activity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lpWm = confirmDialog.getWindow().getAttributes();
        // The dialog width leaves a 29 dp margin in total; on a 1080 px screen at density 3 that
        // is about 1080 − 87 = 993 px.
        lpWm.width = display.getWidth() - IntentHelper.dipToPx(activity, 29.0F);
        confirmDialog.getWindow().setAttributes(lpWm);
        confirmDialog.getWindow().setWindowAnimations(R.style.WtDialogAnimation);
        confirmDialog.show();
    }

    /**
     * 支付成功
     */
    @Override
    protected final void onPaySuccess(String orderNb) {
        // The base class handles the order first, then the order number becomes the bar's _id;
        // this needs wishingBar to exist already, from startBuy.
        super.onPaySuccess(orderNb);

        wishingBar._id = orderNb;

        if(mode==0) {

            final int imageRes = imageResIds[typeIndex];

            // The write dialog fills the screen and cannot be closed with back or an outside tap,
            // so the user leaves only through its close or next buttons.
            final Dialog dialog = new Dialog(this, R.style.WtDialogFullscreen);

            View contentView = LayoutInflater.from(this).inflate(R.layout.wishingtree_dialog_write, null);

            final TextView textNum = (TextView) contentView.findViewById(R.id.text_num);
            final EditText editWriting = (EditText) contentView.findViewById(R.id.tv_message);
            final EditText editName = (EditText) contentView.findViewById(R.id.edit_name);
            contentView.findViewById(R.id.img_lock).setVisibility(View.INVISIBLE);

            // DetailTextCountWatcher updates the character count in textNum as the wish text
            // changes.
            editWriting.addTextChangedListener(new DetailTextCountWatcher(this, textNum));

            TextView textTitle = (TextView) contentView.findViewById(R.id.toolbar_title);
            textTitle.setText(R.string.Wishingtree_bag_write);

            ImageView imageIcon = (ImageView) contentView.findViewById(R.id.img_icon);
            imageIcon.setImageResource(imageRes);

            TextView textSumbit = (TextView) contentView.findViewById(R.id.toolbar_right_btn);

            contentView.findViewById(R.id.toolbar_left_btn).setOnClickListener(new DetailWriteCloseListener(this, dialog));
            textSumbit.setText(R.string.Wishingtree_next);
            textSumbit.setVisibility(View.VISIBLE);
            textSumbit.setOnClickListener(new DetailWriteNextListener(this, editWriting, editName, dialog));
            dialog.setContentView(contentView);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Display display = getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams lpWm = dialog.getWindow().getAttributes();
            lpWm.width = display.getWidth();
            lpWm.height = display.getHeight();
            dialog.getWindow().setAttributes(lpWm);

            dialog.show();

            // The shared pay callback is told about the payment only after the writing dialog is
            // on screen.
            PayNotifier.Holder.getInstance().getCallback().onPaid();

        }
        else
        {
            // Any mode other than 0 only marks hiding as bought on the in-memory bar.
            wishingBar.is_buy_hidden=true;
        }
    }

    /**
     * 支付失败
     */
    @Override
    protected final void onPayFailed(String orderNb, String message) {
        super.onPayFailed(orderNb, message);
        CustomToast.makeError(this, R.string.wishingtree_pay_fail).show();
    }

    /**
     * 启动支付
     */
    public final void startBuy() {

        // A fresh bar is built for each attempt, so a retry after a failed payment carries nothing
        // over from the previous one.
        wishingBar = new WishingBar();

        wishingBar.is_buy_return=false;

        // New bars start hidden, and they take their ID and type from the catalogue row and the
        // visible page. requestPay gets an empty order id because the bar has no _id yet.
        wishingBar.isHidden=true;
        wishingBar.wishingBarID=barId;
        wishingBar.wishingBarType=typeIndex;
        wishingBar.payType=0;

        new StringBuilder("[去支付][支付信息]").append(wishingBar.toString());
        requestPay(wishingBar, 0, "");

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.textview_buy_bag) {
            // 购买福袋
            startBuy();
        } else if (id == R.id.toolbar_left_btn) {
            finish();
        } else if (id == R.id.viewpager_right_btn) {
            // The arrows jump to the fixed pages 1 and 0 rather than stepping one page, matching
            // the two images they show.
            viewPager.setCurrentItem(1, true);
        } else if (id == R.id.viewpager_left_btn) {
            viewPager.setCurrentItem(0, true);
        } else if (id == R.id.img_yindao) {
            // Tapping the guide overlay only hides it; the preference was already cleared in
            // onCreate.
            v.setVisibility(View.INVISIBLE);
        }
    }
}
