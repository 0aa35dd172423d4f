/*
 * Shows one finished plaque with its picture, tinted back, wish text, name and lock state. The
 * plaque is reloaded from the local repository by the order id in the WishingBar passed in. The
 * state extra and the bar's purchase flags choose between the celebration view (state 0, with
 * fireworks and a share action) and the view that offers the paid return (state 1). Taps arrive in
 * click, which opens the return or edit dialogs, updates visibility on the server or starts a
 * payment, and asks for storage permission before saving. pendingAction records which paid action
 * was started, so onPaySuccess knows whether hiding or the return was bought and can update the
 * bar and the screen.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import java.util.Random;

import oms.mmc.WishingTree.App.AppConfig;
import oms.mmc.WishingTree.Model.WishingBar;
import oms.mmc.WishingTree.data.WishingBarRepository;
import oms.mmc.WishingTree.convert.WishingBarConverter;
import oms.mmc.WishingTree.util.ResourceUtil;
import oms.mmc.WishingTree.UI.View.CountView;
import oms.mmc.WishingTree.UI.View.CustomToast;
import oms.mmc.WishingTree.UI.View.FlipLayout;
import oms.mmc.permissionshelper.PermissionHelper;
import oms.mmc.util.IntentHelper;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.CustomDialog;

public class WtEndActivity extends BasePayActivity {

    WishingBar wishingBar;

    TextView backButton;
    TextView saveButton;
    TextView returnButton;
    TextView extraText;

    TextView wishMessageText;
    TextView nameText;

    ImageView lockIcon;
    ImageView returnIcon;

    ImageView fireworksIcon;
    ImageView fireworksBgIcon;

    ImageView wishTagIcon;

    /**
     * At 0, the return button shares the result; at 1, it opens the paid return dialog.
     */
    int state;

    FlipLayout flipLayout;

    AnimationDrawable fireworksAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_end);

        httpClient = HttpRequestManager.getInstance(getApplicationContext());

        Bundle bundle = getIntent().getExtras();
        wishingBar = (WishingBar) bundle.get("ext_data");

        // Only the _id of the bar passed in is used; the stored record then replaces it
        // completely.
        wishingBar = WishingBarConverter.toWishingBar(WishingBarRepository.query(this, wishingBar._id));

        state = bundle.getInt("ext_data_1");

        AppCompatImageView imgImageBack=(AppCompatImageView)findViewById(R.id.img_image_back);
        // wishingBarType 1 selects the second backing and mask images; every other type uses the
        // first pair.
        imgImageBack.setImageResource(wishingBar.wishingBarType==1?R.drawable.wishingtree_xuyuanpai_back2:R.drawable.wishingtree_xuyuanpai_back1);
        // The tint is colorPairs[wishingBarID][wishingBarType], a table of 12 rows by 2 columns,
        // so the ID must be below 12 and the type below 2; for example, ID 1 with type 1 gives
        // 0xFFE25169.
        imgImageBack.getDrawable().mutate().setColorFilter(colorPairs[wishingBar.wishingBarID][wishingBar.wishingBarType], PorterDuff.Mode.SRC_ATOP);

        ImageView imgMaskBack=(ImageView)findViewById(R.id.img_image_mask_back);
        imgMaskBack.setImageResource(wishingBar.wishingBarType==1?R.drawable.wishingtree_xuyuanpai_mask_back2:R.drawable.wishingtree_xuyuanpai_mask_back1);

        ImageView imgImage=(ImageView)findViewById(R.id.img_image);
        imgImage.setImageResource(ResourceUtil.getResId(this, "drawable", "wishingtree_image_"+wishingBar.wishingBarID+"_"+wishingBar.wishingBarType));


        fireworksIcon =(ImageView)findViewById(R.id.img_yanhua);
        nameText = (TextView) findViewById(R.id.text_name);
        fireworksBgIcon=(ImageView)findViewById(R.id.img_yanhua_bg);
        wishTagIcon=(ImageView)findViewById(R.id.img_xuyuanpai);

        // The fireworks image must hold an AnimationDrawable, otherwise this cast throws.
        fireworksAnimation=(AnimationDrawable)fireworksIcon.getDrawable();

        flipLayout = (FlipLayout) findViewById(R.id.flipLayout);
        flipLayout.setOnFlipListener(new EndFlipListener(this));

        backButton = (TextView) findViewById(R.id.btn_back);
        saveButton = (TextView) findViewById(R.id.btn_save);
        returnButton = (TextView) findViewById(R.id.btn_return);
        extraText = (TextView) findViewById(R.id.view_extra);
        lockIcon = (ImageView) findViewById(R.id.img_lock);
        returnIcon = (ImageView) findViewById(R.id.img_return);
        wishMessageText = (TextView) findViewById(R.id.text_wish_message);

        // When the stored text is empty, the layout's default wish text and name are kept.
        if(!TextUtils.isEmpty(wishingBar.wish_message))
        wishMessageText.setText(wishingBar.wish_message);

        if(!TextUtils.isEmpty(wishingBar.name))
            nameText.setText(wishingBar.name);

        if (wishingBar.isHidden)
            lockIcon.setImageResource(R.drawable.wishingtree_lock2);
        else
            lockIcon.setImageResource(R.drawable.wishingtree_unlock2);

        // A bought return overrides the state passed in and always shows the celebration view with
        // the return icon.
        if (wishingBar.is_buy_return)
        {
            state=0;
            showFirstGuide();
            returnIcon.setVisibility(View.VISIBLE);
            returnButton.setText(R.string.Wishingtree_btn_3);
            extraText.setText(R.string.Wishingtree_end_tip1);
            fireworksAnimation.start();
        }
        else
        {

            findViewById(R.id.img_return).setVisibility(View.GONE);

            if(state==0)
            {
                extraText.setVisibility(View.VISIBLE);
                returnButton.setText(R.string.Wishingtree_btn_3);
                fireworksAnimation.start();
            }
            else if(state==1)
            {
                // State 1 shows the first-time guide and hides the fireworks; any state other than
                // 0 or 1 leaves the layout's defaults.
                showFirstGuide();
                extraText.setVisibility(View.INVISIBLE);
                returnButton.setText(R.string.Wishingtree_btn_1);
                fireworksAnimation.stop();
                findViewById(R.id.img_yanhua).setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * 确认提示框：type 为 0 时提示未填写心愿
     */
    static void showConfirmDialog(WtEndActivity activity, int type, String message, String name, Dialog writeDialog) {
        // Works like the WtDetailActivity dialog, but the OK listener takes the type, the dialog,
        // the message, the name and the write dialog in a different parameter order.
        CustomDialog confirmDialog = new CustomDialog(activity);
        confirmDialog.setLayout(R.layout.wishingtree_dialog_no_message);
        confirmDialog.setCancelable(true);
        ((TextView) confirmDialog.findViewById(R.id.title))
                .setText(type == 0 ? R.string.wishingtree_no_message : R.string.wishingtree_write_message);
        confirmDialog.findViewById(R.id.btn_ok).setOnClickListener(new EndConfirmOkListener(activity, type, confirmDialog, message, name, writeDialog));
        confirmDialog.findViewById(R.id.btn_cancel).setOnClickListener(new EndConfirmCancelListener(activity, confirmDialog));

        Display display = activity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lpWm = confirmDialog.getWindow().getAttributes();
        lpWm.width = display.getWidth() - IntentHelper.dipToPx(activity, 29.0F);
        confirmDialog.getWindow().setAttributes(lpWm);
        confirmDialog.getWindow().setWindowAnimations(R.style.WtDialogAnimation);
        confirmDialog.show();
    }

    /**
     * 首次重绕说明
     */
    private void showFirstGuide() {
        final SharedPreferences firstPrefs = getSharedPreferences("wt_config", MODE_PRIVATE);
        // The mask guide appears at most once, because the flag is cleared as soon as it is shown.
        if (firstPrefs.getBoolean("is_first_yindao", true)) {
            findViewById(R.id.img_mask).setVisibility(View.VISIBLE);
            firstPrefs.edit().putBoolean("is_first_yindao", false).apply();
        }
    }


    /**
     * 支付成功
     */
    @Override
    protected final void onPaySuccess(String orderNb) {

        super.onPaySuccess(orderNb);

        // pendingAction is set just before requestPay and tells which purchase succeeded: 1 for
        // hiding, 2 for the return.
        if (pendingAction == 1) {
            CustomToast.makeSuccess(this, R.string.wishingtree_buy_ok).show();
            wishingBar.is_buy_hidden = true;

        } else if (pendingAction == 2) {

            // Switches this screen to the celebration view in place, the same way onCreate does
            // for a bar whose return was bought.
            wishingBar.is_buy_return = true;

            CustomToast.makeSuccess(WtEndActivity.this, R.string.Wishingtree_ofme_tip1).show();

            state=0;
            returnIcon.setVisibility(View.VISIBLE);


            returnButton.setText(R.string.Wishingtree_btn_3);
            extraText.setVisibility(View.VISIBLE);
            extraText.setText(R.string.Wishingtree_end_tip1);

            fireworksIcon.setVisibility(View.VISIBLE);
            fireworksAnimation.start();

            // Result code 100 tells the calling screen that a return was bought.
            setResult(100, null);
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

    public void click(View view) {
        final int id = view.getId();

        if (id == R.id.btn_return) {
            // 重绕
            if (state == 1) {

                final Random random=new Random();

                final Dialog dialog = new Dialog(this, R.style.WtDialogFullscreen);
                // Each time the return dialog opens, it resets the progress fields that its
                // listeners share with this activity.
                returnStep=1;
                returnCount=0;
                returnProgress=0;

                View contentView = LayoutInflater.from(this).inflate(R.layout.wishingtree_dialog_return, null);
                TextView textChange=(TextView)contentView.findViewById(R.id.text_change);
                final CountView textNum=(CountView)contentView.findViewById(R.id.text_change_num);

                // The price is cast to int, so a configured 6.5 shows as "6" and any fraction is
                // dropped.
                textNum.setNumberText(String.valueOf((int) AppConfig.prices[1]));

                // The change listener reuses the same Random for every tap while this dialog is
                // open.
                textChange.setOnClickListener(new ReturnChangeListener(this,textNum,random));

                contentView.findViewById(R.id.btn_close).setOnClickListener(new ReturnCloseListener(this, dialog));

                contentView.findViewById(R.id.btn_return_buy).setOnClickListener(new ReturnBuyListener(this, dialog));

                dialog.setContentView(contentView);

                // Unlike the write dialog in WtDetailActivity, this dialog closes on back or an
                // outside tap.
                dialog.setCancelable(true);

                dialog.setCanceledOnTouchOutside(true);

                Display display = getWindowManager().getDefaultDisplay();

                WindowManager.LayoutParams lpWm = dialog.getWindow().getAttributes();

                // A 36 dp total margin makes this dialog a little narrower than the confirm
                // dialog, which uses 29 dp.
                lpWm.width = display.getWidth()-IntentHelper.dipToPx(this, 36.0F);


                dialog.getWindow().setAttributes(lpWm);
                dialog.getWindow().setWindowAnimations(R.style.WtDialogAnimation);

                dialog.show();


            } else if (state == 0)
                // 开心收下
                IntentHelper.share(this, "", "", getString(R.string.Wishingtree_end_tip3));


        } else if (id == R.id.btn_again) {
            // 再买一袋：此处不处理
        } else if (id == R.id.btn_back) {
            // 返回
            finish();
        } else if (id == R.id.img_mask) {
            view.setVisibility(View.INVISIBLE);
        } else if (id == R.id.img_xuyuanpai) {

            //编辑
            final int imageRes = ResourceUtil.getResId(this, "drawable", "wishingtree_image_"+wishingBar.wishingBarID+"_"+wishingBar.wishingBarType);

            final Dialog dialog = new Dialog(this, R.style.WtDialogFullscreen);

            View contentView = LayoutInflater.from(this).inflate(R.layout.wishingtree_dialog_write, null);
            contentView.findViewById(R.id.img_lock).setVisibility(View.INVISIBLE);
            TextView textNum = (TextView) contentView.findViewById(R.id.text_num);
            EditText editWriting = (EditText) contentView.findViewById(R.id.tv_message);
            EditText editName = (EditText) contentView.findViewById(R.id.edit_name);

            editWriting.addTextChangedListener(new EndTextCountWatcher(this,textNum));

            TextView textTitle = (TextView) contentView.findViewById(R.id.toolbar_title);
            textTitle.setText(R.string.Wishingtree_bag_write);

            ImageView imageIcon = (ImageView) contentView.findViewById(R.id.img_icon);
            imageIcon.setImageResource(imageRes);

            TextView textSumbit = (TextView) contentView.findViewById(R.id.toolbar_right_btn);

            contentView.findViewById(R.id.toolbar_left_btn).setOnClickListener(new EndWriteCloseListener(this, dialog));
            textSumbit.setText(R.string.Wishingtree_next);
            textSumbit.setVisibility(View.VISIBLE);
            textSumbit.setOnClickListener(new EndWriteNextListener(this, editWriting, editName, dialog));
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Display display = getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams lpWm = dialog.getWindow().getAttributes();
            lpWm.width = display.getWidth();
            lpWm.height = display.getHeight();
            dialog.getWindow().setAttributes(lpWm);
            dialog.show();


        } else if (id == R.id.img_lock) {
            // 设置心愿袋是否公开
            if (wishingBar.is_buy_hidden) {
                // This local state hides the field of the same name. The request sends the current
                // isHidden as 1 or 0 together with the order id, is tagged with this activity, and
                // its reply goes to DisplayUpdateCallback.
                int state=wishingBar.isHidden?1:0;
                HttpRequest.Builder builder = new HttpRequest.Builder("https://api.example".concat("/api/v1/wish/user/display"));
                builder.method = 1;
                httpClient.sendRequest(builder.addParam("list_id", wishingBar._id).addParam("display", state).build(), new DisplayUpdateCallback(this), this);
            } else {
                // Hiding is not bought yet: action 1 is recorded and payment is requested with the
                // existing order id, so onPaySuccess can set is_buy_hidden.
                pendingAction=1;
                requestPay(wishingBar, pendingAction, wishingBar._id);
            }

        } else if (id == R.id.btn_save) {

            // The helper is created once and reused; its callback and activity are set again on
            // every tap, before the permission is requested with request code 100.
            if (permissionHelper == null) {
                permissionHelper = new PermissionHelper();
            }

            permissionHelper.callback =new SavePermissionCallback(this);
            permissionHelper.activity=this;

            permissionHelper.requestPermissions(WtEndActivity.this, 100, new String[]{getResources().getString(R.string.Wishingtree_permission)}, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Progress of the return dialog, shared with its listeners and reset each time the dialog
     * opens.
     */
    int returnStep;
    int returnCount;
    float returnProgress;

    /**
     * Stays 0 until a paid action is started; click sets it just before calling requestPay.
     */
    int pendingAction=0;

    /**
     * Set in onCreate and used for the display update request.
     */
    HttpRequestManager httpClient;

    private PermissionHelper permissionHelper;

    CustomDialog loadingDialog;


    /**
     * 许愿牌背景颜色
     */
    int colorPairs[][]=new int[][]{
            {0xFFCAAA57,0xFFDE9B26},
            {0xFFED9393,0xFFE25169},
            {0xFFDE3C37,0xFFCA231D},
            {0xFFB83F3C,0xFFA7231F},
            {0xFFE0BC30,0xFFE3B70F},
            {0xFFFA4D4D,0xFFDD3C36},
            {0xFF5A84B9,0xFF326FBD},
            {0xFFDA6054,0xFFDE4836},
            {0xFFBFAC4D,0xFFC39E0F},
            {0xFF4F98B1,0xFF118BB3},
            {0xFFEC9898,0xFFEB6A6A},
            {0xFFE08B37,0xFFD86000},
    };


    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper exists only after the save button has been tapped, so the result is forwarded
        // only in that case.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
