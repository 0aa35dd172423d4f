/*
 * Plays a disappearing animation for a bag while asking the server to delete its record, then
 * shows the outcome in a dialog and closes. onCreate reads the FuDai, sets up the views and calls
 * submitReturn, which records startTime, starts the animation and sends the delete request. The
 * request callback sets returnSucceeded or returnFailed and the activity result (2 or 1). A
 * runnable polling every 200 ms shows the outcome only once a flag is set and more than 3000 ms
 * have passed, so the dialog never appears before the 3-second animation ends. Back is blocked
 * throughout.
 */
package oms.mmc.CalteTor.UI.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvavan.pay.PayCallback;
import com.talvavan.pay.http.PayRequest;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.http2.MMCHttp;
import app.login.MsgHandler;

import oms.mmc.CalteTor.Bean.FuDai;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.liba_fudai.R;
import oms.mmc.util.AppUtil;
import oms.mmc.widget.MMCAlertDialog;

import app.fortune.CalteTorSaver;

// remove 放入指定福袋
public class BagReturnActivity extends app.activity3.BaseActivity implements View.OnClickListener {
    public ImageView fireImage;
    public ImageView detailImage;

    public ImageView leftButton;
    public TextView titleView;

    public int bagIndex;
    public int level;
    /**
     * Set in submitReturn just before the animation starts; the runnable waits until more than
     * 3000 ms have passed since this time.
     */
    public long startTime;
    /**
     * Set by the request callback for any code other than -1; read by the polling runnable.
     */
    public boolean returnSucceeded = false;
    public FuDai fuDai;

    /**
     * Set by the request callback when it reports -1.
     */
    public boolean returnFailed = false;

    /**
     * Bag index and level are derived as on the detail page: the id must parse as an int, and
     * level is 0 only for "lower".
     */
    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        fuDai = (FuDai)bundle.get("ext_data_3");
        bagIndex = Integer.parseInt(fuDai.getFudai_id());
        if (fuDai.getFudai_level().equals("lower")) {
            level = 0;
        } else {
            level = 1;
        }
    }

    private void initView() {
        // 火苗
        fireImage = findViewById(R.id.img_return_fire);

        // 最上面的工具栏
        leftButton = findViewById(R.id.toolbar_left_btn);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(R.string.CalteTor_bag_return);
        detailImage = findViewById(R.id.img_detail);

        detailImage.setImageResource(CalteTorSaver.makeResourcesId(this,
                "drawable", "caltetor_image_" + bagIndex + "_" + level));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caltetor_activity_bag_return);
        initData();
        initView();
        // submitReturn needs fuDai from initData and both image views from initView.
        submitReturn();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_left_btn) {
        }
    }

    /**
     * Every back press is consumed, so the page closes only through the result dialog's OK.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 放入过程中屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fades the bag image to zero alpha while shrinking it to 30% around a pivot of half the
     * screen width and height, given in pixels relative to the image; on a 1080x1920 screen the
     * pivot is (540, 960).
     */
    public final void startFireAnimation() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.3f, 1.0f, 0.3f,
                screenWidth / 2, (float) (screenHeight * 0.5));// 设置缩放动画的中心点坐标
        // With false, each animation keeps its own interpolator. The duration set here applies to
        // both animations, and fillAfter keeps the image faded out after 3000 ms.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(3000);

        // 将 set 设置给图片
        detailImage.startAnimation(animationSet);

        // Runs every 200 ms on fireImage's queue. Each tick first checks for an outcome: once a
        // flag is set and more than 3000 ms have passed, it stops and shows the dialog (0 for
        // success, 1 for failure), so a reply at 1200 ms shows on the first tick after 3000 ms.
        // Otherwise it starts the fire frame animation on the first tick that finds a drawable,
        // then schedules itself again.
        runnable = new Runnable() {
            @Override
            public void run() {
                // 接口已返回且动画已超过 3000ms 时显示结果
                if ((returnSucceeded || returnFailed) && System.currentTimeMillis() - startTime > 3000) {
                    if (returnSucceeded) {
                        fireImage.removeCallbacks(this);
                        showResultAndFinish(0);
                        return;
                    } else if (returnFailed) {
                        fireImage.removeCallbacks(this);
                        showResultAndFinish(1);
                        return;
                    }
                }
                System.out.println("野火在摇曳");
                if (animateFrame) {
                    AnimationDrawable ad = (AnimationDrawable)fireImage.getDrawable();
                    if (ad != null) {
                        ad.start();
                        animateFrame = false;
                    }
                }

                fireImage.postDelayed(this, 200);
            }
            public float x = 0.1f;
        };

        fireImage.postDelayed(runnable, 200);
    }

    /**
     * Kept so that onDestroy can remove pending ticks.
     */
    public Runnable runnable;

    /**
     * Removing the ticks and cancelling requests under the tag stops a late tick or reply from
     * acting on a destroyed page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        fireImage.removeCallbacks(runnable);
        MMCHttp.getInstance().cancelTag(TAG_MMCHTTP_REQUEST);
    }

    /**
     * Cleared once the fire frame animation has been started, so it is started only once.
     */
    public boolean animateFrame = true;

    /**
     * Returns early if the page is already finishing. The dialog cannot be cancelled and its
     * cancel button is hidden, so OK is the only way out; it dismisses and finishes with the
     * result the request callback set. resultCode here only picks the message, with 0 meaning
     * success.
     */
    public final void showResultAndFinish(int resultCode) {
        if(isFinishing()){
            return;
        }
        final MMCAlertDialog dialog = new MMCAlertDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.caltetor_dialog_no_message);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth() - AppUtil.dipTopx(this, 29f);
        dialog.getWindow().setAttributes(lp);
        TextView titleTextView = dialog.findViewById(R.id.title);
        titleTextView.setText(resultCode == 0 ?
                R.string.CalteTor_bag_return_ok :
                R.string.CalteTor_bag_return_fail);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(View v) {
                                                                         dialog.dismiss();
                                                                         finish();
                                                                     }
                                                                 }
        );
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.INVISIBLE);
        dialog.show();
    }

    /**
     * Tag for the delete request, which onDestroy uses to cancel it.
     */
    public final String TAG_MMCHTTP_REQUEST = "mmcfudai";

    public final void submitReturn() {
        // 记录开始时间并播放福袋消失动画
        startTime = System.currentTimeMillis();
        startFireAnimation();

        // Without user info the user id stays empty, and the request still goes out with the
        // device ID.
        TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
        String userId = "";
        if (userInFo != null) {
            userId = userInFo.getUserId();
        }

        PayRequest.delRecord(this, TAG_MMCHTTP_REQUEST,
                fuDai.getId(),
                AppManager.getDeviceID(),
                userId,
                new PayCallback<Integer>() {
            @Override
            public void onCallBack(Integer integer) {
                // -1 means failure and sets result 1; any other value counts as success and sets
                // result 2. These are the codes BagDetailOfMeActivity checks.
                if (integer == -1) {
                    // fail
                    setResult(1, null);
                    returnFailed = true;
                } else {
                    setResult(2, null);
                    returnSucceeded = true;
                }
            }
        });

    }
}
