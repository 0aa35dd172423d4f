/*
 * Shows the daily practice screen: a task list, a heart-value progress bar and four gift boxes
 * unlocked at 25, 50, 75 and 100 percent of 800 heart points. The TaskPresenter must be supplied
 * through setPresenter before onCreate, since onCreate registers the user-change receiver through
 * it and onActivityCreated starts the load. The presenter then calls back into refrestData,
 * refreshHeartValue, refreshGiftStatus and showOnPrizeFinishDialog. userId is shared by the
 * adapter and every DayTaskRepository query. Flags set before leaving the screen (rating, profile
 * completion) are consumed once in onResume.
 */
package oms.mmc.meirixiuxing.activity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.BroadcastHelper;
import app.helper.FragmentUtils;
import app.helper.CountTimer;
import app.helper.DayTaskRepository;
import app.helper.DayTaskUtils;
import app.helper.NetToasts;

import app.login.MsgHandler;

import dailytask.contract.TaskPresenter;
import dailytask.contract.TaskView;

import dailytask.DayTaskAdapter;

import dialog.PrizeDialog;

import router.facade.LittleMonkFacade;
import router.facade.RouteNavigator;

import java.util.List;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.util.RatingManager;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseXXZFragment;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.meirixiuxing.R;
import oms.mmc.meirixiuxing.bean.DayTask;
import oms.mmc.meirixiuxing.bean.UserDayTask;
import oms.mmc.meirixiuxing.view.GameProgressBar;

/**
 * 每日修行页面
 */
public class DayTaskFragment extends BaseXXZFragment implements TaskView, View.OnClickListener {
    public RecyclerView recyclerView;
    public DayTaskAdapter adapter;
    public TaskPresenter presenter;
    public LoadingDialog loadingDialog;
    public boolean hasLoaded = false;
    /**
     * Set by startHaoPingTask just before the rating flow opens; onResume clears it and judges the
     * result from the time spent away.
     */
    public boolean waitingHaoPing;//等待好评

    public TextView heartTextView;

	/**
	 * Set only by the task 47 branch of handleTaskAction; the next onResume clears it and asks the
	 * presenter to re-check the profile.
	 */
	public boolean waitingUserInfoCheck;


    public UserinfoChaneBroadcast userInfoChangeReceiver;
    /**
     * Stays "0" when no user info exists at onCreate; replaced on login and used as the key for
     * every DayTaskRepository read and save here.
     */
    public String userId = "0";

    /**
     * The icons take clicks and play the claimable animation; the switch views are made visible
     * only for gifts whose task status is 2.
     */
    public ImageView giftIcon1, giftIcon2, giftIcon3, giftIcon4;
    public ImageView giftSwitch1, giftSwitch2, giftSwitch3, giftSwitch4;

    public GameProgressBar progressBar;

    /**
     * A single Animation instance, loaded lazily in refreshGiftStatus and shared by all four gift
     * icons.
     */
    public Animation giftAnimation;

    public PrizeDialog prizeDialog;
    public LocalDataRefreshBroadcast localDataRefreshReceiver;

    /**
     * 初始化 View
     */
    private void initView() {
        // Called from onActivityCreated, after onCreateView has inflated the layout, so these ids
        // resolve against it.
        recyclerView = findViewById(R.id.fojing_daytask_recyclerView);
	      progressBar = findViewById(R.id.fojing_daytask_GameProgressBar);
        heartTextView = findViewById(R.id.daytask_heart_tv);

        giftIcon1 = findViewById(R.id.daytask_gift_icon1);
        giftIcon2 = findViewById(R.id.daytask_gift_icon2);
        giftIcon3 = findViewById(R.id.daytask_gift_icon3);
        giftIcon4 = findViewById(R.id.daytask_gift_icon4);

        giftSwitch1 = findViewById(R.id.daytask_gift_switch1);
        giftSwitch2 = findViewById(R.id.daytask_gift_switch2);
        giftSwitch3 = findViewById(R.id.daytask_gift_switch3);
        giftSwitch4 = findViewById(R.id.daytask_gift_switch4);

        // All four icons share this fragment as listener; onClick tells them apart by reference.
        giftIcon1.setOnClickListener(this);
        giftIcon2.setOnClickListener(this);
        giftIcon3.setOnClickListener(this);
        giftIcon4.setOnClickListener(this);


    }

    /**
     * The adapter already exists here because onCreate builds it before any view is created.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes no arguments; the caller must still call setPresenter before the fragment reaches
     * onCreate.
     */
    public static DayTaskFragment newInstance() {
        DayTaskFragment fragment = new DayTaskFragment();
        return fragment;
    }

    @Override
    public void closeLoadDialog() {
        // startLoadDialog can return without creating a dialog when the activity is gone, so this
        // must tolerate null.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();

        initRecycler();

        // The dialog is shown before the presenter starts loading so that refrestData's
        // closeLoadDialog has something to dismiss.
        startLoadDialog();

        // The presenter loads the tasks, and a signed-in user's done tasks after them; nothing else
        // starts the load, so a signed-in user's list stayed loading when only a signed-out one's started here.
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        // Each icon maps to one gift-box task id, 69 to 72, the same ids refreshGiftStatus checks
        // against the 25, 50, 75 and 100 percent thresholds.
        if (v == giftIcon1) {//福德值200领取
            awardGiftBox(69);
            EventTagUtils.onEvent("祈福台_每日修行_200福德值礼包：v1024_qifutai_mrxx_200fude");
        } else if (v == giftIcon2) {//福德值400领取
            awardGiftBox(70);
            EventTagUtils.onEvent("祈福台_每日修行_400福德值礼包：v1024_qifutai_mrxx_400fude");
        } else if (v == giftIcon3) {//福德值600领取
            EventTagUtils.onEvent("祈福台_每日修行_600福德值礼包：v1024_qifutai_mrxx_600fude");
            awardGiftBox(71);
        } else if (v == giftIcon4) {//福德值800领取
            EventTagUtils.onEvent("祈福台_每日修行_800福德值礼包：v1024_qifutai_mrxx_800fude");
            awardGiftBox(72);
        }
    }

    //礼包奖励
    public final void awardGiftBox(int mId) {
        // Only a task with status 1, which refreshGiftStatus sets once the threshold is reached,
        // triggers the award request and the statistics call; clicks in any other state do
        // nothing.
        UserDayTask task = DayTaskRepository.queryUserDayTaskByMId(userId, mId);
        if (task.getStatus() == 1) {//可领取
            presenter.obtainTaskAward(mId);

            DayTaskUtils.tongjiLingqulibao(getContext(), mId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without user info, userId keeps its "0" default and the adapter is built for that id.
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            userId = MsgHandler.getMsgHandler().getUserId();
        }

        // Later user changes reach the adapter through refreshUserId in UserinfoChaneBroadcast,
        // not by rebuilding it.
        adapter = new DayTaskAdapter(getActivity(), userId, taskListener);
        //广播注册
        userInfoChangeReceiver = new UserinfoChaneBroadcast();
        localDataRefreshReceiver = new LocalDataRefreshBroadcast();
        // Paired with the unregisterReceiver call in onDestroy, so registration and removal span
        // the same lifecycle.
        BroadcastHelper.registerRefreshLocalDayTask(getActivity(), localDataRefreshReceiver);

        // A fragment created without setPresenter asks its host activity to finish; the following
        // registration is wrapped so a failure is only logged.
        if (presenter == null) {
            getActivity().finish();
        }
        try {
            presenter.registerUserChange(getActivity(), userInfoChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.meirixiuxing_day_task_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are removed in onDestroy, not onDestroyView, to mirror their registration in
        // onCreate.
        if (userInfoChangeReceiver != null && getActivity() != null && presenter != null) {
            presenter.unRegisterUserChange(getActivity(), userInfoChangeReceiver);
        }

        // Each icon is null-checked because onDestroy can run without the view ever having been
        // created.
        if (giftIcon1 != null) {
            giftIcon1.clearAnimation();
        }

        if (giftIcon2 != null) {
            giftIcon2.clearAnimation();
        }

        if (giftIcon3 != null) {
            giftIcon3.clearAnimation();
        }

        if (giftIcon4 != null) {
            giftIcon4.clearAnimation();
        }

        if (localDataRefreshReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(localDataRefreshReceiver);
        }

        if (giftAnimation != null) {
            giftAnimation.cancel();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refrestData(List<DayTask> data) {
        // The dialog is closed before the adapter check so the loading indicator goes away even
        // when nothing can be shown.
        closeLoadDialog();
        if (adapter == null) {
            return;
        }
        adapter.loadData(data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When NetToasts.checkNetNoStatus returns false, a long network-unavailable toast is shown
        // on every resume.
        if (!NetToasts.checkNetNoStatus()) {
            Toast.makeText(BaseLingJiApplication.getContext(), BaseLingJiApplication.getContext().getString(R.string.meiri_netwrok_unavailable), Toast.LENGTH_LONG).show();
        }

        // Re-reads the id on each resume, since a login may have finished in another screen while
        // this one was paused.
        if (presenter.checkLoginStatus()) {
            userId = MsgHandler.getMsgHandler().getUserId();
        }
        //好评判断
        if (waitingHaoPing) {
            waitingHaoPing = false;
            CountTimer.stopHaoPingTime();

            if (CountTimer.getHaoPingTimeInSecond() > 7) {
                Toast.makeText(getActivity(), getString(R.string.fojing_haoping_success), Toast.LENGTH_SHORT).show();
                LittleMonkFacade.task_HaoPing();
            } else {
                Toast.makeText(getActivity(), getString(R.string.fojing_haoping_fail), Toast.LENGTH_SHORT).show();
            }

        }

		// One-shot check after returning from the login or profile screen opened for task 47.
		if (waitingUserInfoCheck) {
    	    waitingUserInfoCheck = false;
    	    presenter.checkUserInfoFinish();

        }
    }

    @Override
    public void refreshHeartValue(int heartValue) {
        // getString needs an attached fragment, so callbacks arriving after detach are dropped.
        if (!isAdded()) {
            return;
        }
        // The label is the localized title, a space, then the raw number, for example title plus "
        // 320".
        String heart = getString(R.string.today_gongde_title) + " " + heartValue;
        heartTextView.setText(heart);

        updateProgress(heartValue);
    }

    /**
     * Converts heart value to a percentage of 800 and truncates it: 300 gives 37.5, shown as 37.
     * Values of 800 or more clamp to 100 and results below zero to 0; the 75, 50 and 25 bands all
     * pass the value through unchanged.
     */
    public final void updateProgress(int heartValue) {
        double ratio = heartValue * 1.0 / 800;
        ratio *= 100;
        int value = (int) ratio;
        if (value >= 100) {
            progressBar.setRatio(100);
        } else if (value >= 75) {
            progressBar.setRatio(value);

        } else if (value >= 50) {
            progressBar.setRatio(value);

        } else if (value >= 25) {
            progressBar.setRatio(value);

        } else if (value >= 0) {
            progressBar.setRatio(value);

        } else {
            progressBar.setRatio(0);
        }
    }

    @Override
    public void refreshGiftStatus(int heartValue) {
        // Same percentage as updateProgress, for example 450 gives 56, so gifts 1 and 2 qualify
        // and 3 and 4 do not.
        double ratio = heartValue * 1.0 / 800;
        ratio *= 100;
        int value = (int) ratio;//换算进度
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Loaded once and reused for every icon and every later refresh.
        if (giftAnimation == null) {
            giftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.daytask_gift_anim);
        }

        // Reads the four gift-box tasks for the current userId; their stored status decides each
        // icon's state below.
        UserDayTask giftTask1 = DayTaskRepository.queryUserDayTaskByMId(userId, 69);//福礼包1
        UserDayTask giftTask2 = DayTaskRepository.queryUserDayTaskByMId(userId, 70);//福礼包2
        UserDayTask giftTask3 = DayTaskRepository.queryUserDayTaskByMId(userId, 71);//福礼包3
        UserDayTask giftTask4 = DayTaskRepository.queryUserDayTaskByMId(userId, 72);//福礼包4

        // Each gift follows the same three cases. If it is not yet status 2 and the threshold is
        // reached, it is marked 1, saved, animated and its switch hidden. Status 2 stops the
        // animation and shows the switch. Otherwise the animation stops and the switch stays
        // hidden.
        if (giftTask1.getStatus() != 2
                && value >= 25) {//可领取
            // Only the first gift reports to LittleMonkFacade, and it does so on every refresh
            // while that gift qualifies and is unclaimed.
            LittleMonkFacade.task_GiftLittle();
            giftTask1.setStatus(1);
            DayTaskRepository.saveOneUserDayTask(giftTask1, userId);

            // The flag keeps repeated refreshes from restarting the animation from its first
            // frame.
            if (!giftAnimStarted1) {
                giftIcon1.startAnimation(giftAnimation);
                giftAnimStarted1 = true;
            }

            giftSwitch1.setVisibility(View.GONE);
        } else if (giftTask1.getStatus() == 2) {//已领取
            giftIcon1.clearAnimation();
            giftSwitch1.setVisibility(View.VISIBLE);
        } else {//不可领取
            giftIcon1.clearAnimation();
            giftSwitch1.setVisibility(View.GONE);
        }

        // Second gift: needs 50 percent, which is 400 heart points.
        if (giftTask2.getStatus() != 2
                && value >= 50) {//可领取
            giftTask2.setStatus(1);
            DayTaskRepository.saveOneUserDayTask(giftTask2, userId);

            if (!giftAnimStarted2) {
                giftIcon2.startAnimation(giftAnimation);
                giftAnimStarted2 = true;
            }

            giftSwitch2.setVisibility(View.GONE);
        } else if (giftTask2.getStatus() == 2) {//已领取
            giftIcon2.clearAnimation();
            giftSwitch2.setVisibility(View.VISIBLE);
        } else {//不可领取
            giftIcon2.clearAnimation();
            giftSwitch2.setVisibility(View.GONE);
        }

        // Third gift: needs 75 percent; 600 heart points gives exactly 75 and qualifies.
        if (giftTask3.getStatus() != 2
                && value >= 75) {//可领取
            giftTask3.setStatus(1);
            DayTaskRepository.saveOneUserDayTask(giftTask3, userId);

            if (!giftAnimStarted3) {
                giftIcon3.startAnimation(giftAnimation);
                giftAnimStarted3 = true;
            }

            giftSwitch3.setVisibility(View.GONE);
        } else if (giftTask3.getStatus() == 2) {//已领取
            giftIcon3.clearAnimation();
            giftSwitch3.setVisibility(View.VISIBLE);
        } else {//不可领取
            giftIcon3.clearAnimation();
            giftSwitch3.setVisibility(View.GONE);
        }

        // Fourth gift: needs 100 percent, reached at 800 heart points or more.
        if (giftTask4.getStatus() != 2
                && value >= 100) {//可领取
            giftTask4.setStatus(1);
            DayTaskRepository.saveOneUserDayTask(giftTask4, userId);

            if (!giftAnimStarted4) {
                giftIcon4.startAnimation(giftAnimation);
                giftAnimStarted4 = true;
            }

            giftSwitch4.setVisibility(View.GONE);
        } else if (giftTask4.getStatus() == 2) {//已领取
            giftIcon4.clearAnimation();
            giftSwitch4.setVisibility(View.VISIBLE);
        } else {//不可领取
            giftIcon4.clearAnimation();
            giftSwitch4.setVisibility(View.GONE);
        }

    }

    /**
     * One flag per icon, set when refreshGiftStatus first starts that icon's animation.
     */
    public boolean giftAnimStarted1, giftAnimStarted2, giftAnimStarted3, giftAnimStarted4;

    @Override
    public void showOnPrizeFinishDialog(int heart, int currency) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        prizeDialog = new PrizeDialog(getActivity());
        prizeDialog.show();
        prizeDialog.setHeartText(heart);
        prizeDialog.setCurrencyText(currency);
        prizeDialog.setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTagUtils.onEvent("每日修行福币获取：v1024_qifutai_mrxx_fubi");
                prizeDialog.dismiss();
            }
        });
        prizeDialog.setCurrencyVisibility(View.VISIBLE);
        prizeDialog.setHeartVisibility(View.VISIBLE);
        if (currency <= 0) {
            prizeDialog.setCurrencyVisibility(View.GONE);
        }
        if (heart <= 0) {
            prizeDialog.setHeartVisibility(View.GONE);
        }
    }

    @Override
    public void startLoadDialog() {
        // Each call creates and shows a new dialog, replacing the stored reference; nothing is
        // shown when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loadingDialog = null;
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void setPresenter(TaskPresenter presenter) {
        this.presenter = FragmentUtils.checkNotNull(presenter);
    }

    /**
     * The adapter calls back through this listener; it is a field initializer, so it exists before
     * onCreate hands it to the adapter.
     */
    public DayTaskAdapter.TaskActionListener taskListener = new DayTaskAdapter.TaskActionListener() {
        @Override
        public void getAward(DayTask task) {
            // Requests the award by the task's m_id, then records statistics for the claim.
            presenter.obtainTaskAward(task.getM_id());
            DayTaskUtils.tongjiLingqu(getActivity(), task);
        }

        @Override
        public void gotoModule(DayTask task) {

            // Analytics are logged by action code before the login check, so taps by signed-out
            // users are counted too.
            if (task.getAction().equals("22")) {
                EventTagUtils.onEvent("祈福台_每日修行_屏风：v1024_qifutai_mrxx_pingfeng");
            } else if (task.getAction().equals("4")) {//供茶
                EventTagUtils.onEvent("祈福台_每日修行_供茶：v1024_qifutai_mrxx_gongcha");
            } else if (task.getAction().equals("3")) {//上香祈福
                EventTagUtils.onEvent("祈福台_每日修行_上香祈福：v1024_qifutai_mrxx_shangxiang");
            } else if (task.getAction().equals("13")) {//好评鼓励
                EventTagUtils.onEvent("祈福台_每日修行_好评鼓励：v1024_qifutai_mrxx_haoping");
            } else if (task.getAction().equals("7")) {//每日心愿树
                EventTagUtils.onEvent("祈福台_每日修行_每日心愿树：v1024_qifutai_mrxx_meirixuyuan");
            }

            //未登录时先提示登录
            if (!MsgHandler.getMsgHandler().isLogin()) {
                showNoLoginDialog();
                return;
            }

            handleTaskAction(task.getM_id(), task);

            DayTaskUtils.tongjiQianWang(getActivity(), task);
        }
    };

    /**
     * 根据任务的 mid 特殊处理某些任务
     */
    public final void handleTaskAction(int mid, DayTask task) {
        // Dispatches on the task's m_id. Tasks 51 and 53 also finish the host activity after
        // opening their module, task 63 does nothing, and any id not listed shows the
        // update-required toast.
        if (mid == 48) {
            RouteNavigator.login(getActivity(), 2);
        } else if (mid == 49) {// 祭祖
            SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_QIFUTAI, "3###3");
        } else if (mid == 50) {// 供茶
            SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_QIFUTAI, "3###5");
        } else if (mid == 68) {//买开心果
            SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_QIFUTAI, "3###7");
        } else if (mid == 51) {//祈福明灯
            SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_QIFUMINGDENG, "");
            getActivity().finish();
        } else if (mid == 53) {//许愿树
            SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_XUYUANSHU, "");
            getActivity().finish();
        } else if (mid == 54) {
            showShareDialog();
        } else if (mid == 58) {//上香祈福
            SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_QIFUTAI, "3###1");
        } else if (mid == 59) {//好评
            startHaoPingTask();
        } else if (mid == 60) {//排行榜
            RouteNavigator.sfd_launchRanking(getActivity());
        } else if (mid == 47) {
			// The flag is set before navigating so the return to this screen triggers the profile
			// check; users without user info are sent to login first.
			waitingUserInfoCheck = true;
			// 补资料签到
			if (null == MsgHandler.getMsgHandler().getUserInFo()) {
				RouteNavigator.login(getActivity(), 2);
			} else {
				RouteNavigator.login_launchUserinfo(getActivity());
			}
        } else if (mid == 62) {// 关注微信
            // Task 62 copies "lingjishuo" to the clipboard and opens the messaging app.
            joinWeiXinGroup("lingjishuo");
        } else if (mid == 63) {
            // 不做处理
        } else if (mid == 74) {
            // Task 74 opens whatever URL the task carries in its android field.
            SuperIntentManage.INSTANCE.openUrl(getActivity(), task.getAndroid());
        } else if (mid == 75) {
            SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_ZUO_CHAN, "");
        } else {
            Toast.makeText(getActivity(), getString(R.string.daytask_power_update), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The flag and timer start come before opening the rating flow, so onResume can measure the
     * whole time spent away.
     */
    public final void startHaoPingTask() {
        waitingHaoPing = true;
        //记录跳转去好评前的时间
        CountTimer.startHaoPingTime();
        RatingManager.getInstance().goAllMark(getActivity());
    }

    /**
     * Builds a join intent with the key appended to a fixed URI; it returns true when the activity
     * starts and false, with a toast, when startActivity throws.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // 此Flag可根据具体产品需要自定义，如设置，则在加群界面按返回，返回手Q主界面，不设置，按返回会返回到呼起产品界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(getActivity(), getString(R.string.ssdk_qq_client_inavailable), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void joinWeiXinGroup(String key) {
        // Proceeds only when AppManager reports the package present. The key goes to the clipboard
        // before the app's launcher screen opens, and a null clipboard service stops the method
        // before anything is launched.
        if (AppManager.INSTANCE.checkIsInstantApk(getActivity(), "com.tencent.mm")) {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb == null) {
                return;
            }
            cmb.setPrimaryClip(ClipData.newPlainText(null, key));
            Toast.makeText(getActivity(), getString(R.string.fojing_guanzhu_weixing_copy), Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivityForResult(intent, 0);
        } else {
            Toast.makeText(getActivity(), getString(R.string.oms_mmc_notfoundweixin), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showShareDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Every share argument is null; when sharing finishes, the share task is reported on the
        // UI thread because the callback thread is not guaranteed.
        ShareHelper.INSTANCE.showShareUrl(null, null, null, null, null, null, new ShareHelper.ShareFinishListener() {
            @Override
            public void shareFinish(String path, int dialogType, String msg) {
                ThreadPoolManager.runOnUiThread(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        LittleMonkFacade.task_Share();
                    }
                });
            }
        });
    }

    /**
     * 点击任务列表 -> 未登录时弹出提示
     */
    public final void showNoLoginDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The prompt comes from a plugin-main service; if that service is not available, the tap
        // does nothing.
        ARouteServices aRouteServices = ARouteServices.INSTANCE;
        if (aRouteServices.getARouteServiceForPluginsMain() != null) {
            aRouteServices.getARouteServiceForPluginsMain().showQiFuNoLoginDialog(getContext());
        }
    }

    public class UserinfoChaneBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a signed-in change it reports the daily login task, then updates userId and
            // pushes it to the adapter; broadcasts while signed out are ignored.
            if (MsgHandler.getMsgHandler().isLogin()) {
                //签到
                LittleMonkFacade.task_DayLogin();
                userId = MsgHandler.getMsgHandler().getUserId();
                adapter.refreshUserId(userId);
            }
        }
    }

    public class LocalDataRefreshBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in onCreate through BroadcastHelper; each broadcast makes the presenter
            // reload the task data from the local database.
            presenter.refreshDBData();
        }
    }
}
