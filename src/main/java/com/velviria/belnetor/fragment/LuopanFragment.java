/*
 * Drives a compass screen: an orientation sensor feeds azimuth readings into CompassView and two
 * text labels, while a ring of five markers is placed from almanac data for the date taken from
 * the intent. Sensor listening and a screen-dim wake lock start in onResume or when the fragment
 * becomes visible, and stop in onPause or when it is hidden. The second to fifth dial images are
 * gated by PayManager unlock checks, and a payment result or a broadcast redraws their grey lock
 * overlays. Devices without the sensor get a non-cancelable dialog instead of live updates.
 */
package com.velviria.belnetor.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.PayResultCallback;
import com.talvavan.pay.PayManager2;
import com.velviria.alg.belnetor.core.BelneTor;
import com.velviria.alg.belnetor.core.BelneTorFactory;
import com.velviria.belnetor.R;
import com.velviria.belnetor.base.fragment.AlcBaseFragment;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.customview.CompassView;
import com.velviria.belnetor.customview.LuopanCorrectWindow;
import com.velviria.belnetor.dialog.BuyLuoPanDialog;
import com.velviria.belnetor.util.PayManager;
import com.velviria.belnetor.util.ChannelUtils;
import com.velviria.belnetor.util.PreferenceUtils;
import com.velviria.belnetor.util.AlmanacDataUtil;

import java.util.Calendar;

import oms.mmc.centerservice.manage.SuperOnlineManage;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.util.MmkvStore;
import app.core.ViewUtils;
import oms.mmc.util.LogUtil;

/**
 * 罗盘
 */
public class LuopanFragment extends AlcBaseFragment implements View.OnClickListener, CompassView.OnCompassViewClickListener, PayResultCallback {

    /**
     * Created only when the sensor exists; acquired in registerSensor and released in
     * unregisterSensor.
     */
    public PowerManager.WakeLock wakeLock = null;
    public SensorManager sensorManager = null;
    public Sensor compassSensor = null;
    public SensorEventListener sensorListener = null;

    public CompassView compassView = null;
    public TextView fangweiText = null;
    public TextView fangxiangText = null;
    public RadioButton selectedFanweiButton;

    public TextView proTextView;

    /**
     * Static, so its value outlives this fragment instance; once set, it keeps showing the
     * correction tip on later creations until the "no_more" preference is true.
     */
    public static boolean isLuopanCorrected;
    public Dialog exitDialog = null;

    public TextView analysisText = null;
    public RadioGroup optionGroup = null;

    public BelneTor belneTor = null;
    public AlmanacData almanacData = null;

    /**
     * Loaded in onViewCreated; updateFangweiText indexes fangweiNames by slots 0 to 23 and
     * updateFangxiangText indexes fangxiangNames by slots 0 to 7.
     */
    public String[] fangweiNames = null;
    public String[] fangxiangNames = null;

    /**
     * Azimuth of the last applied reading; readings within 1 degree of it are dropped in
     * updateFromSensor.
     */
    public float lastAzimuth = 0f;
    /**
     * When false, registerSensor and unregisterSensor skip the sensor manager entirely.
     */
    public boolean hasSensor = false;
    public Calendar calendar = null;

    public LinearLayout imgOneLayout;//综合罗盘
    public ConstraintLayout imgTwoLayout;
    public ConstraintLayout imgThreeLayout;
    public ConstraintLayout imgFourLayout;
    public ConstraintLayout imgFiveLayout;//方向罗盘

    // 置灰锁
    public LinearLayout compassLockOneLayout;
    public LinearLayout compassLockTwoLayout;
    public LinearLayout compassLockThreeLayout;
    public LinearLayout compassLockFourLayout;//方向罗盘

    // 切换方位方位
    public RadioButton fanweiOneButton;//阴贵人
    public RadioButton fanweiTwoButton;//阳神
    public RadioButton fanweiThreeButton;//喜神
    public RadioButton fanweiFourButton;//生门
    public RadioButton fanweiFiveButton;//财神

    /**
     * Set in onViewCreated; setUserVisibleHint can run before that, while the views and sensor
     * fields are still null.
     */
    public boolean viewCreated;

    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_activity_luopan, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The two actions are handled by loginReceiver; the matching unregister is in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mmc.talvavan.login.action");
        intentFilter.addAction("keyLoadingOrderFinish");
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the payment library with this fragment as the callback, which leads
        // to onPaySuccess or onPayFail.
        PayManager2.handlePayResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.alc_yueli_exit_waive_btn) {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
        } else if (v.getId() == R.id.alc_yueli_exit_cancel_btn) {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
        } else if (v.getId() == R.id.alc_luopan_pro_tv) {
        } else if (v.getId() == R.id.luopan_img_one) {
            EventTagUtils.onEvent("罗盘方位_综合罗盘：v1024_luopan_zonghe");
            // The first image is never gated and switches back to the default dial.
            compassView.setLuopanImg(R.drawable.alc_luopan_bg);
        } else if (v.getId() == R.id.luopan_img_two) {
            EventTagUtils.onEvent("罗盘方位_罗盘1：v1024_luopan_1");
            // Images two to five check skin ids "0" to "3" in order; a locked skin opens the
            // purchase dialog and leaves the current dial unchanged.
            if (!PayManager.getInstance().getIsUnlockLuopanSkin(getContext(), "0")) {
                EventTagUtils.onEvent("v586_hl_luopan_detail_buy");
                new BuyLuoPanDialog().show(getChildFragmentManager(), "");
            } else {
                compassView.setLuopanImg(R.drawable.fslp_high_luopan_one);
            }
        } else if (v.getId() == R.id.luopan_img_three) {
            if (!PayManager.getInstance().getIsUnlockLuopanSkin(getContext(), "1")) {
                EventTagUtils.onEvent("v586_hl_luopan_detail_buy");
                new BuyLuoPanDialog().show(getChildFragmentManager(), "");
            } else {
                //切换罗盘
                compassView.setLuopanImg(R.drawable.fslp_high_luopan_two);
            }
        } else if (v.getId() == R.id.luopan_img_four) {
            if (!PayManager.getInstance().getIsUnlockLuopanSkin(getContext(), "2")) {
                EventTagUtils.onEvent("v586_hl_luopan_detail_buy");
                new BuyLuoPanDialog().show(getChildFragmentManager(), "");
            } else {
                //  切换罗盘
                compassView.setLuopanImg(R.drawable.fslp_high_luopan_three);
            }
        } else if (v.getId() == R.id.luopan_img_five) {
            EventTagUtils.onEvent("罗盘方位_罗盘4：v1024_luopan_4");
            if (!PayManager.getInstance().getIsUnlockLuopanSkin(getContext(), "3")) {
                EventTagUtils.onEvent("v586_hl_luopan_detail_buy");
                new BuyLuoPanDialog().show(getChildFragmentManager(), "");
            } else {
                compassView.setLuopanImg(R.drawable.fslp_fangxiang_dish);
            }
        } else if (v.getId() == R.id.alc_change_fanwei_one) {
            // 阴贵人
            EventTagUtils.onEvent("罗盘方位_阴贵人：v1024_luopan_yingr");
            // Indices 0 to 4 passed to setShowJiShen match the marker order of the fangweis array
            // in updateFangweiRing and the "position" extra read in onViewCreated.
            compassView.setShowJiShen(0);
            selectedFanweiButton = fanweiOneButton;
        } else if (v.getId() == R.id.alc_change_fanwei_two) {
            // 阳神
            EventTagUtils.onEvent("罗盘方位_阳神：v1024_luopan_yanggr");
            compassView.setShowJiShen(1);
            selectedFanweiButton = fanweiTwoButton;
        } else if (v.getId() == R.id.alc_change_fanwei_three) {
            // 喜神
            EventTagUtils.onEvent("罗盘方位_喜神：v1024_luopan_xishen");
            compassView.setShowJiShen(2);
            selectedFanweiButton = fanweiThreeButton;
        } else if (v.getId() == R.id.alc_change_fanwei_four) {
            // 生门
            EventTagUtils.onEvent("罗盘方位_生门：v1024_luopan_shengmen");
            compassView.setShowJiShen(3);
            selectedFanweiButton = fanweiFourButton;
        } else if (v.getId() == R.id.alc_change_fanwei_five) {
            // 财神
            EventTagUtils.onEvent("罗盘方位_财神：v1024_luopan_caishen");
            compassView.setShowJiShen(4);
            selectedFanweiButton = fanweiFiveButton;
        }
    }

    @Override
    public void onCompassViewClick(int fangwei) {
        // fangwei is used directly as an index into the analysis array, so it must fall within
        // that array's length.
        analysisText.setText(getFangweiAnalysis(fangwei));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, for example when
            // onActivityCreated never ran; the error is only logged.
            getActivity().unregisterReceiver(loginReceiver);
        } catch (Exception e) {
            LogUtil.e("日志", e.getLocalizedMessage());
        }
    }

    @Override
    public void onPause() {
        // Stops the sensor and releases the wake lock before the base pause, mirroring onResume,
        // which starts them.
        unregisterSensor();
        super.onPause();
    }

    @Override
    public void onPayFail(PayOrderModel payOrderModel) {
    }

    @Override
    public void onPaySuccess(PayOrderModel payOrderModel) {
        // Stores the same skin ids "0" to "3" that onClick and refreshLockViews query, then
        // redraws the overlays from those queries.
        MmkvStore.put(getContext(), "key_unlock_compass_skin_status", "[\"0\",\"1\",\"2\",\"3\"]");
        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
        refreshLockViews();
    }

    @Override
    public void onResume() {
        registerSensor();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        calendar = Calendar.getInstance();
        if (getActivity() != null) {
            if (getActivity().getIntent() != null) {
                // An intent without "ext_data" yields 0, which sets the calendar to the epoch
                // instead of leaving the current time.
                long time = getActivity().getIntent().getLongExtra("ext_data", 0);
                calendar.setTimeInMillis(time);
            }
        }

        fangweiNames = getResources().getStringArray(R.array.alc_luopan_fangwei);
        fangxiangNames = getResources().getStringArray(R.array.alc_luopan_fangxiang);
        fangweiText = findViewById(R.id.alc_luopan_fangwei);
        fangxiangText = findViewById(R.id.alc_luopan_fangxiang);

        proTextView = findViewById(R.id.alc_luopan_pro_tv);
        proTextView.setOnClickListener(this);
        imgOneLayout = findViewById(R.id.luopan_img_one);
        imgTwoLayout = findViewById(R.id.luopan_img_two);
        imgThreeLayout = findViewById(R.id.luopan_img_three);
        imgFourLayout = findViewById(R.id.luopan_img_four);
        imgFiveLayout = findViewById(R.id.luopan_img_five);
        // 置灰
        compassLockOneLayout = findViewById(R.id.alc_compass_lock_one);
        compassLockTwoLayout = findViewById(R.id.alc_compass_lock_two);
        compassLockThreeLayout = findViewById(R.id.alc_compass_lock_three);
        compassLockFourLayout = findViewById(R.id.alc_compass_lock_four);
        // 选择方位
        fanweiOneButton = findViewById(R.id.alc_change_fanwei_one);
        fanweiTwoButton = findViewById(R.id.alc_change_fanwei_two);
        fanweiThreeButton = findViewById(R.id.alc_change_fanwei_three);
        fanweiFourButton = findViewById(R.id.alc_change_fanwei_four);
        fanweiFiveButton = findViewById(R.id.alc_change_fanwei_five);


        imgOneLayout.setOnClickListener(this);
        imgFiveLayout.setOnClickListener(this);
        imgTwoLayout.setOnClickListener(this);
        imgThreeLayout.setOnClickListener(this);
        imgFourLayout.setOnClickListener(this);
        fanweiOneButton.setOnClickListener(this);
        fanweiTwoButton.setOnClickListener(this);
        fanweiThreeButton.setOnClickListener(this);
        fanweiFourButton.setOnClickListener(this);
        fanweiFiveButton.setOnClickListener(this);
        selectedFanweiButton = fanweiFiveButton;

        if (ChannelUtils.isHuawei(getActivity()) || ChannelUtils.isOppo(getActivity())) {
            proTextView.setVisibility(View.GONE);
        }

        analysisText = findViewById(R.id.alc_luopan_fangwei_analysis);
        compassView = findViewById(R.id.alc_luopan_compass);
        optionGroup = (RadioGroup) ViewUtils.findView(getActivity(), R.id.alc_luopan_item_opt_layout);
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // The direction box is hidden only when the shield check is on and the named online
        // channel switch is off; in every other case it is shown.
        if (SuperShieldManage.INSTANCE.isShieldQiFu() && !SuperOnlineManage.INSTANCE.checkChannelIsOpen("lj_channel_is_check_for_0208", null)) {
            findViewById(R.id.alc_luopan_fangwei_box).setVisibility(View.GONE);
        } else {
            findViewById(R.id.alc_luopan_fangwei_box).setVisibility(View.VISIBLE);
        }


        // 打开方式
        if (getActivity().getIntent() != null) {
            // 打开的方式
            int prePosition = getActivity().getIntent().getIntExtra("position", -1);
            // A "position" extra of 0 to 4 preselects the matching marker and radio button, and
            // -1, the default when the extra is absent, leaves the view's own default. Other
            // values still reach setShowJiShen but check no button.
            if (prePosition != -1) {
                compassView.setShowJiShen(prePosition);
                switch (prePosition) {
                    case 0:
                        fanweiOneButton.setChecked(true);
                        break;
                    case 1:
                        fanweiTwoButton.setChecked(true);
                        break;
                    case 2:
                        fanweiThreeButton.setChecked(true);
                        break;
                    case 3:
                        fanweiFourButton.setChecked(true);
                        break;
                    case 4:
                        fanweiFiveButton.setChecked(true);
                        break;
                }
            }
        }

        compassView.setOnCompassViewClickListener(this);
        // Must come after compassView is found, because it pushes the computed angles into it.
        updateFangweiRing();

        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onOptionSelected(checkedId);
            }
        });
        // The listener fires only on later changes, so the handler is run once here for the
        // default option.
        onOptionSelected(R.id.alc_luopan_cai_rb);

        // The first time "key_luopan" is reported as first use, the tip is shown and nothing else
        // is checked.
        if (PreferenceUtils.isFirst(getActivity(), "key_luopan")) {
            showCorrectionTip();
        } else {
            boolean needCheck = PreferenceUtils.isFirst(getActivity(), "key_correct");
            // On later runs the tip shows when "key_correct" is reported as first use, or when the
            // static flag is already set and "no_more" is false; setting the flag keeps later
            // creations showing it too.
            if (needCheck || (isLuopanCorrected && !PreferenceUtils.getSp(getActivity(), "luopan").getBoolean("no_more", false))) {
                isLuopanCorrected = true;
                showCorrectionTip();
            }
        }

        // Without the orientation sensor no listener or wake lock is created, so register and
        // unregister do nothing, refreshLockViews is not called, and the dialog appears after 1.5
        // seconds.
        if (compassSensor == null) {
            hasSensor = false;
            scheduleUnsupportedDialog();
        } else {
            hasSensor = true;
            sensorListener = new SensorEventListener() {

                @Override
                public void onSensorChanged(SensorEvent event) {
                    updateFromSensor(event);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "LuoPanActivity");
            refreshLockViews();
        }
    }

    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("mmc.talvavan.login.action")) {
                // After a login, the stored skin status is cleared and the pay order is requested
                // again; the overlays are redrawn when the loading-finish action arrives.
                MmkvStore.put(context, "key_unlock_compass_skin_status", "");
                PayManager.getInstance().getPayOrder(context);
            } else if (action.equals("keyLoadingOrderFinish")) {
                // 显示
                refreshLockViews();
            }
        }
    };

    /**
     * 更新方位神圈的上的文字与位置
     */
    public final void updateFangweiRing() {
        // Reloads almanac data for the current calendar each time, so calling this again after the
        // calendar changes moves the markers.
        almanacData = AlmanacDataUtil.getFullData(getActivity(), calendar);
        belneTor = almanacData;
        int[] fangweis = new int[5];
        // The row is cyclicalDay % 10, and columns 4, 3, 0 and 2 feed markers 0, 1, 2 and 4;
        // marker 3 instead reads DATA_FANWEI_SHENGMEN with the full cyclicalDay, since belneTor is
        // the same object. Each value becomes a slot and is multiplied by 45, so slot 2 gives 90
        // degrees.
        int cyclicalDay = almanacData.cyclicalDay;
        fangweis[0] = toFangweiIndex(BelneTorFactory.DATA_FANWEI[cyclicalDay % 10][4]) * 45;
        fangweis[1] = toFangweiIndex(BelneTorFactory.DATA_FANWEI[cyclicalDay % 10][3]) * 45;
        fangweis[2] = toFangweiIndex(BelneTorFactory.DATA_FANWEI[cyclicalDay % 10][0]) * 45;
        fangweis[3] = toFangweiIndex(BelneTorFactory.DATA_FANWEI_SHENGMEN[belneTor.cyclicalDay]) * 45;
        fangweis[4] = toFangweiIndex(BelneTorFactory.DATA_FANWEI[cyclicalDay % 10][2]) * 45;
        compassView.updateFangWei(fangweis);
    }

    // 方位编号转为罗盘上的格位
    public final int toFangweiIndex(int f) {
        // Rotates by four slots, (f + 4) mod 8, so 0 maps to 4 and 4 maps to 0; any value outside
        // 0 to 7 falls to the default and gives 4, like 0.
        switch (f) {
            default:
            case 0:
                return 4;
            case 1:
                return 5;
            case 2:
                return 6;
            case 3:
                return 7;
            case 4:
                return 0;
            case 5:
                return 1;
            case 6:
                return 2;
            case 7:
                return 3;
        }
    }

    public final void onOptionSelected(int flag) {


    }

    public final void registerSensor() {
        if (wakeLock != null) {
            // The lock is acquired without a timeout, so it stays held until unregisterSensor
            // releases it.
            wakeLock.acquire();
        }
        if (hasSensor) {
            sensorManager.registerListener(sensorListener, compassSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public final void updateFromSensor(SensorEvent event) {
        // The difference is not wrapped: a move from 359.5 to 0.2 counts as 359.3 degrees and is
        // applied. Because lastAzimuth starts at 0, a first reading below 1 is skipped.
        final float deltaX = Math.abs(lastAzimuth - event.values[0]);
        if (deltaX < 1) {
            return;
        }
        lastAzimuth = event.values[0];

        // values[0] is the azimuth; values[1] and values[2] go into sinPair, which returns
        // sin(values[2]) first and sin(values[1]) second.
        compassView.update(lastAzimuth, sinPair(event.values[1], event.values[2]));
        updateFangweiText(event.values[0]);
        updateFangxiangText(event.values[0]);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }

        // Visibility changes start and stop the sensor and wake lock in the same way as onResume
        // and onPause.
        if (isVisibleToUser) {
            registerSensor();
        } else {
            unregisterSensor();
        }

    }

    public final void refreshLockViews() {
        boolean isUnlockLuopan = PayManager.getInstance().getIsUnlockLuopanSkin(getContext(), "0");
        boolean isUnLockLuopanOne = PayManager.getInstance().getIsUnlockLuopanSkin(getContext(), "1");
        boolean isUnlockLuopanTwo = PayManager.getInstance().getIsUnlockLuopanSkin(getContext(), "2");
        boolean isUnlockLuopanThree = PayManager.getInstance().getIsUnlockLuopanSkin(getContext(), "3");
        // Overlays one to four follow skin ids "0" to "3": an unlocked skin hides its grey overlay
        // and a locked one shows it.
        if (isUnlockLuopan) {
            compassLockOneLayout.setVisibility(View.GONE);
        } else {
            compassLockOneLayout.setVisibility(View.VISIBLE);
        }
        if (isUnLockLuopanOne) {
            compassLockTwoLayout.setVisibility(View.GONE);
        } else {
            compassLockTwoLayout.setVisibility(View.VISIBLE);
        }
        if (isUnlockLuopanTwo) {
            compassLockThreeLayout.setVisibility(View.GONE);
        } else {
            compassLockThreeLayout.setVisibility(View.VISIBLE);
        }
        if (isUnlockLuopanThree) {
            compassLockFourLayout.setVisibility(View.GONE);
        } else {
            compassLockFourLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void showCorrectionTip() {
        final View rootView = getActivity().getWindow().getDecorView();
        // Posted 500 ms later on the decor view; by then the activity may be finishing, which the
        // check below handles, and any exception while showing the window is swallowed.
        rootView.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    if (getActivity() != null && getActivity().isFinishing()) {
                        return;
                    }
                    new LuopanCorrectWindow(getActivity()).show(rootView, false);
                } catch (Exception e) {
                }
            }
        }, 500L);
    }

    public final void showUnsupportedDialog() {
        // Built once and reused; later calls only show it again if it is hidden.
        if (exitDialog == null) {
            exitDialog = new Dialog(getActivity(), R.style.alc_yueli_jishi_style);
            LinearLayout exitView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.alc_layout_yueli_exit_dialog, null);
            TextView exitTextView = (TextView) ViewUtils.findView(exitView, R.id.alc_yueli_exit_text);
            exitTextView.setText(R.string.alc_luopan_title_unsupport);
            Button surbtn = (Button) ViewUtils.findViewAndClick(exitView, R.id.alc_yueli_exit_waive_btn, this);
            Button cancelbtn = (Button) ViewUtils.findViewAndClick(exitView, R.id.alc_yueli_exit_cancel_btn, this);
            surbtn.setText(R.string.alc_title_share);
            // The first button is hidden, leaving only the exit button; both buttons route to
            // onClick, which dismisses the dialog, and setCancelable(false) stops back presses
            // from closing it.
            surbtn.setVisibility(View.GONE);
            cancelbtn.setText(R.string.alc_luopan_exit);
            exitDialog.setCancelable(false);
            // The dialog is 80% of the display width, for example 864 pixels on a screen 1080
            // pixels wide.
            int width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
            LinearLayout.LayoutParams vl = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            exitDialog.setContentView(exitView, vl);
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    public final void scheduleUnsupportedDialog() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                showUnsupportedDialog();
            }
        }, 1500);
    }

    public final void unregisterSensor() {
        // Release is attempted only while the lock is held, because releasing an unheld lock
        // throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (hasSensor) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public final void updateFangxiangText(float az) {
        // Splits the circle into eight 45-degree slots centred on multiples of 45: az 100 gives
        // 77.5, offset 1, and remainder 32.5 truncates to 32 > 0, so slot 2. Az 350 gives 327.5,
        // offset 7 + 1 = 8, which wraps to 0 below.
        float newAngle = (float) (az - 22.5);
        int offset = (int) (newAngle / 45);
        if ((int) ((newAngle) % 45) > 0) {
            offset += 1;
        }
        if (offset > 7) {
            offset = 0;
        }
        // Returns without updating the label if the names array is missing or too short for the
        // slot.
        if (fangxiangNames == null || fangxiangNames.length <= offset) {
            return;
        }
        if (offset < 0) {
            offset = 0;
        }
        // The label shows the slot name followed by the raw azimuth formatted by the angle string.
        fangxiangText.setText(fangxiangNames[offset] + " " + getString(R.string.alc_luopan_fangwei_jiaodu, String.valueOf(az)));
    }

    public final void updateFangweiText(float az) {
        // Splits the circle into 24 slots of 15 degrees offset by 7.5: az 100 gives 92.5, offset
        // 6, and remainder 2.5 truncates to 2, so slot 7. Az 97.9 gives 90.4 with remainder 0.4,
        // which truncates to 0, so it stays 6. Az 355 reaches 24 and wraps to 0.
        float newAngle = (float) (az - 7.5);
        int offset = (int) (newAngle / 15);
        if ((int) ((newAngle) % 15) > 0) {
            offset += 1;
        }
        if (offset > 23 || offset < 0) {
            offset = 0;
        }
        fangweiText.setText(fangweiNames[offset]);
    }

    public final String getFangweiAnalysis(int index) {
        // index is not range-checked against the array.
        String[] names = getResources().getStringArray(R.array.alc_luopan_fangwei_analysis);
        return names[index];
    }

    // 两个角度的正弦值，顺序与传入相反
    public double[] sinPair(float roll, float pitch) {
        // Example: sinPair(30, 90) returns {1.0, 0.5}.
        return new double[]{Math.sin(Math.toRadians(pitch)), Math.sin(Math.toRadians(roll))};
    }
}
