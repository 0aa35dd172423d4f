/*
 * Shows the offering-items page for one god: a horizontal list of owned packages and a vertical
 * shop list, both filled from one server response in loadTaoCanList. Owned incense goes through
 * requestGongFeng and owned type 8 packages through useTaoCan. Each success updates the local
 * UserGod record, the stored item count and the daily streak, then finishes the activity with a
 * result intent keyed by the constants below. Shop items are bought with coins through a quantity
 * dialog, or with cash through another activity whose result comes back to onActivityResult.
 * userInFo, userGod and pendingTaoCan are set up in onViewCreated and read by every later handler.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;

import account.login.sdk.info.UserInfoFetcher;
import account.login.sdk.user.LingjiUser;

import router.facade.LittleMonkFacade;
import oms.mmc.util.LogUtils;
import app.core.module.base.net.HoroscopeRepository;
import app.core.module.base.net.ResultConverter;
import app.core.module.base.net.model.ResultData;
import app.core.module.base.util.DateUtils;
import app.core.module.base.util.SpUtils;
import app.core.module.base.util.StatUtils;
import app.core.module.base.widget.BuChangDialog;
import app.core.module.pray.qifu.data.CaiYunLiBaoRequester;
import app.core.module.pray.qifu.data.FuDeHelper;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import com.velviria.callerel.ui.IntroDialog;
import app.core.module.pray.qifu.view.TaoCanPackageDialog;
import app.core.stat.MobStatWrapper;
import oms.mmc.lib_im.activity.ActivityUtils;
import app.core.tools.ClickAction;
import app.core.tools.LP;

import com.google.gson.Gson;
import i.q.a.i.a;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.TaoCanBean;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.pray.qifutai.activity.NewYearXiangActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanGongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.dramevex.plug.R;
import oms.mmc.view.VipBottomView;

import org.json.JSONObject;

public class TaoCanNewFragment extends BaseDramevexFragment {
    /**
     * Extra keys for the result intent that requestGongFeng and useTaoCan set before finishing the
     * host activity. The host reads the god id, the item id, the two score values, the granted
     * merit and the page type from it.
     */
    public static final String QIFUTAI_TAOCAN_GODID = "qifutai_taocan_godid";
    public static final String QIFUTAI_TAOCAN_TAOCANID = "qifutai_taocan_taocanid";
    public static final String QIFUTAI_TAOCAN_ZENGFUDE = "qifutai_taocan_zengfude";
    public static final String QIFUTAI_TAOCAN_TYPE = "qifutai_taocan_zengfude_type";//用于跳过去判断当前面类型
    public static final String QIFUTAI_TAOCAN_GONGPING_TYPE = "qifutai_taocan_zengfude_gongpin_type";//供奉的是什么供品
    public static final String QIFUTAI_QIAN_FRESH = "qifutai_qian_fresh";
    public static final String QIFUTAI_TAOCAN_SCORE = "qifutai_taocan_score";
    public static final String QIFUTAI_TAOCAN_PRIZESCORE = "qifutai_taocan_prizescore";
    /**
     * Captured once in onViewCreated. It supplies the user id for every request and the per-user
     * preference keys. buyTaoCan reads a fresh copy only for its balance check.
     */
    private TalvavanUserInFo userInFo;
    private MyTaoCanAdapter myAdapter;
    private TaoCanListAdapter listAdapter;
    private UserGod userGod;
    /**
     * The cash-purchase item whose activity is still open. It is kept as JSON across
     * instance-state saves so that onActivityResult can still offer it after the fragment is
     * recreated.
     */
    private TaoCanBean.ContentBean pendingTaoCan;
    private TextView scoreTextView;
    /**
     * The id passed to newInstance. It is used as the god id to load userGod and is echoed back in
     * the result intent.
     */
    private int goodId;
    private IntroDialog introDialog;
    /**
     * Parallel to introTexts: slide n of the intro dialog shows introImages[n] with introTexts[n],
     * four slides in all.
     */
    private int[] introImages = new int[]{
            R.drawable.qifutai_taocan_intro_0, R.drawable.qifutai_taocan_intro_1, R.drawable.qifutai_taocan_intro_2, R.drawable.qifutai_taocan_intro_3
    };
    private int[] introTexts = new int[]{
            R.string.qifu_intro_dialog_content0, R.string.qifu_intro_dialog_content1, R.string.qifu_intro_dialog_content2, R.string.qifu_intro_dialog_content3
    };

    /**
     * The id is stored under "goodid", the same key onViewCreated reads back, so the two must stay
     * in step.
     */
    public static TaoCanNewFragment newInstance(int goodId) {
        TaoCanNewFragment fragment = new TaoCanNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodid", goodId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dramevex_qifutai_taocan_new_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a logged-in user the page cannot work, because every request needs a user id.
        // The early return means goodId, userGod and the views are never set up, so no other
        // handler will run against null state.
        userInFo = LingjiUser.getMsgHandler().getUserInFo();
        if (userInFo == null) {
            Toast toast = Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            getActivity().finish();
            return;
        }
        goodId = getArguments().getInt("goodid");
        // userGod is the local record that the isXxxToday checks, saveTaoCanGifts and
        // updateDailyStats all read and change. It is only written back to the database at the end
        // of the success paths.
        userGod = QifutaiDbUtil.queryUserGodByGodId(goodId);
        // Restores the item saved by onSaveInstanceState, so a cash purchase that finishes after
        // recreation can still be offered through onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("pendingTaoCan") != null) {
            pendingTaoCan = new Gson().fromJson(savedInstanceState.getString("pendingTaoCan"), TaoCanBean.ContentBean.class);
        }

        initView(view);
        loadTaoCanList();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingTaoCan != null) {
            outState.putString("pendingTaoCan", new Gson().toJson(pendingTaoCan));
        }
    }

    private void initView(@NonNull View view) {
        // The score label, VIP banner, back button, title and intro link are looked up in the
        // activity's layout, while the two lists come from this fragment's own view. The host
        // activity layout must therefore contain these ids.
        scoreTextView = getActivity().findViewById(R.id.qifutai_taocan_score_tv);
        VipBottomView vipBottomView = getActivity().findViewById(R.id.vip_ad);
        ImageView backIv = getActivity().findViewById(R.id.qifutai_taocan_back);
        TextView titleTv = getActivity().findViewById(R.id.qifutai_taocan_top_title);
        TextView introTv = getActivity().findViewById(R.id.qifutai_taocan_intro);
        RecyclerView myRv = view.findViewById(R.id.qifutai_taocan_my_rv);
        RecyclerView listRv = view.findViewById(R.id.qifutai_taocan_list_rv);

        vipBottomView.setText("免费领6666福币", "功德无限 充值享7折", "立省￥68");//文案
        vipBottomView.setClickCallback(new VipBottomView.ItemViewClickCallback() {
            @Override
            public void itemViewClick() {
                StatUtils.onEvent("祈福台_供奉道具_VIP：v1024_qifutai_gfdj_VIP");

            }
        });
        titleTv.setText("供奉道具");
        // Shows the score as it was at login. buyTaoCan refreshes this label after a successful
        // coin purchase.
        scoreTextView.setText(getString(R.string.dramevex_user_score) + " " + userInFo.getScore());
        backIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        introTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showIntroDialog(0);
            }
        });

        // Owned packages scroll horizontally, while the shop list below uses a default vertical
        // layout.
        LinearLayoutManager myLayNanager = new LinearLayoutManager(getActivity());
        myLayNanager.setOrientation(RecyclerView.HORIZONTAL);
        myRv.setLayoutManager(myLayNanager);
        myAdapter = new MyTaoCanAdapter(R.layout.dramevex_qifutai_taocan_my_item);
        myRv.setAdapter(myAdapter);
        LinearLayoutManager listLayNanager = new LinearLayoutManager(getActivity());
        listRv.setLayoutManager(listLayNanager);
        listAdapter = new TaoCanListAdapter(R.layout.dramevex_qifutai_taocan_list_item);
        listRv.setAdapter(listAdapter);
    }

    private void showIntroDialog(int position) {
        // The dialog is built and sized to the full display only once, so the position argument
        // only takes effect on that first call. The slide images and texts are reapplied on every
        // show.
        if (introDialog == null) {
            boolean autoReport = true;

            introDialog = new IntroDialog(getActivity(), position, autoReport);
            Display d = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = introDialog.getWindow().getAttributes();
            lp.width = d.getWidth();
            lp.height = d.getHeight();
            introDialog.getWindow().setGravity(Gravity.CENTER);
            introDialog.getWindow().setAttributes(lp);
        }

        introDialog.setImageRes(introImages).setContentRes(introTexts).init();
        introDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by the cash-purchase click in TaoCanListAdapter. The "use"
        // extra tells whether the bought item should be offered right away. If it is true, the
        // same incense rules as MyTaoCanAdapter apply: nothing is offered if incense was already
        // given today, flowers and fruit must both be given today first, and only then is
        // pendingTaoCan sent through requestGongFeng.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            boolean use = false;
            if (data != null) {
                use = data.getBooleanExtra("use", false);
            }

            if (use) {
                Toast toast;
                if (isXiangToday()) {//已经供奉了香
                    loadTaoCanList();
                    // Marking the result OK even without an offering tells the caller that a
                    // purchase happened, so it can refresh.
                    getActivity().setResult(Activity.RESULT_OK);
                    toast = Toast.makeText(getActivity(), "您已供奉香", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (isFlowerToday() && isFruitToday()) {
                    //调用贡奉接口
                    requestGongFeng(pendingTaoCan);
                } else {
                    loadTaoCanList();
                    getActivity().setResult(Activity.RESULT_OK);
                    toast = Toast.makeText(getActivity(), "您需先供奉鲜花和水果，才能供奉香", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } else {
                // The purchase happened but nothing was offered, so only the owned counts need
                // reloading.
                loadTaoCanList();
            }
        }
    }

    /**
     * Shown by buyTaoCan when the balance is below the price. Cancel just closes it, and confirm
     * opens the score page and then closes it.
     */
    private void showBuyJiFenDialog() {
        //积分不足，出现buyJiFenDialog
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.qifu_get_score_tips_dialog);
        Button cancelBtn = (Button) dialog.findViewById(R.id.qifutai_score_cancelBtn);
        Button confirmBtn = (Button) dialog.findViewById(R.id.qifutai_score_confirmBtn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLingJiApplication.getApp().gotoUserScore();
                dialog.dismiss();
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void showPackageNumsDialog(TaoCanBean.ContentBean bean) {
        // A package with no quantity options opens no dialog, so the click does nothing.
        if (bean.getInfo().getPackages_nums().size() == 0) {
            return;
        }
        TaoCanPackageDialog dialog = new TaoCanPackageDialog(getActivity(), bean.getImage(), bean.getInfo().getName(), bean.getInfo().getPackages_nums());
        dialog.setListener(new TaoCanPackageDialog.OnBuyClickListener() {
            @Override
            public void onBuyTaoCanClick(int score, int num) {
                // The dialog reports the total price in score and the chosen quantity, and both
                // are passed straight to buyTaoCan.
                buyTaoCan(dialog, bean, score, num);
            }
        });
        dialog.show();
    }

    private void buyTaoCan(TaoCanPackageDialog dialog, TaoCanBean.ContentBean bean, int score, int i) {
        TalvavanUserInFo userInFo = LingjiUser.getMsgHandler().getUserInFo();
        // The balance is read from the current user in the handler, while the request uses the id
        // held in the userInFo field. For example, a balance of 400 against a price of 500 opens
        // the buy-score dialog and sends no request.
        if (userInFo.getScore() < score) {//积分不足
            showBuyJiFenDialog();
        } else {
            //开启购买的DialogProgress
            final BuChangDialog loadingDialog = new BuChangDialog(getActivity());
            loadingDialog.show();
            CaiYunLiBaoRequester.getInstance(HoroscopeRepository.getInstance()).buyMultiSelectTaoCan(this.userInFo.getUserId(), bean.getInfo().getId(), i, new CaiYunLiBaoRequester.RequestCallback<Object>() {
                public void onSuccess(Object pObj) {
                    // The callback may arrive after the page is gone, so no dialog or view is
                    // touched in that case.
                    if (ActivityUtils.isFinishing(getActivity())) return;
                    loadingDialog.dismiss();
                    //更新内存中的个数
                    updateGongPingCount(i, bean.getInfo().getId());
                    LittleMonkFacade.task_UseFuBi(score);
                    if (LingjiUser.getMsgHandler().getUserInFo() != null) {
                        //刷新页面积分
                        new UserInfoFetcher()
                                .getUserInFo(getActivity(), new UserInfoFetcher.Callback() {
                                    @Override
                                    public void onReceivedUserInFo(TalvavanUserInFo pTalvavanUserInFo) {
                                        // 更新页面积分
                                        scoreTextView.setText(getString(R.string.dramevex_user_score) + " " + pTalvavanUserInFo.getScore());
                                    }
                                });
                    }
                    dialog.dismiss();
                    // A RESULT_OK with no intent tells the caller that something changed without
                    // this being an offering.
                    getActivity().setResult(Activity.RESULT_OK);
                    Toast toast = Toast.makeText(getActivity(), R.string.qifu_libao_buy_success, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    loadTaoCanList();
                    MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_daojupage_libaoduihuan_success", bean.getInfo().getName());
                }

                @Override
                public void onFaile(Object pObj) {
                    // Like success, this path checks for a finishing activity before touching
                    // dialogs.
                    if (ActivityUtils.isFinishing(getActivity())) return;
                    loadingDialog.dismiss();
                    dialog.dismiss();
                    Toast toast = Toast.makeText(getActivity(), R.string.qifu_libao_buy_failure, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
        }
    }

    /**
     * Read-modify-write of the stored count for one item. With an existing count of 3 and a
     * purchase of 2, it saves 5. With no stored row the count starts at 0, so it saves 2. A fresh
     * record holding only the offer id and the summed count is written.
     */
    private void updateGongPingCount(int i, int id) {
        UserGongPing gongPingNums = QifutaiDbUtil.queryUserGongPingById(id);
        int nums = 0;
        if (gongPingNums != null) {
            nums = gongPingNums.getNums();
        }
        UserGongPing userGongPing = new UserGongPing();
        userGongPing.setOfferid(id);
        userGongPing.setNums(nums + i);
        QifutaiDbUtil.saveUserGongPing(userGongPing);
    }

    //使用供品的接口
    public void useTaoCan(TaoCanBean.ContentBean bean) {
        if (isFlowerToday() || isFruitToday()) {
            Toast toast = Toast.makeText(getActivity(), getActivity().getString(R.string.qifu_guide_text5), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        //加载提示框
        final BuChangDialog loadingDialog = new BuChangDialog(getActivity());
        loadingDialog.show();

        //供奉网络请求  然后就是对套餐的发送
        CaiYunLiBaoRequester.getInstance(HoroscopeRepository.getInstance()).useTaoCan(userInFo.getUserId(), userGod, bean.getInfo().getId(), new CaiYunLiBaoRequester.RequestCallback<int[]>() {
            public void onSuccess(int[] results) {
                if (ActivityUtils.isFinishing(getActivity())) return;
                try {
                    loadingDialog.dismiss();
                    //保存赠福德的套餐礼物
                    saveTaoCanGifts(bean);
                    //更新天数等信息
                    updateDailyStats(getActivity());

                    //删除对应的供品
                    UserGongPing gongPing = QifutaiDbUtil.queryUserGongPingById(bean.getInfo().getId());
                    LogUtils.e("日志", "贡品信息：" + new Gson().toJson(gongPing));
                    if (gongPing != null) {
                        gongPing.setNums(gongPing.getNums() - 1);//使用成功，库存减一
                        QifutaiDbUtil.saveUserGongPing(gongPing);
                    }

                    // Persists everything saveTaoCanGifts and updateDailyStats changed. Neither of
                    // them writes userGod back themselves.
                    QifutaiDbUtil.saveUserGod(userGod);
                    //固定加上10福德
                    int fude = bean.getInfo().getGrant_fude_num() + 10;
                    FuDeHelper.setFuDeValues(fude, userGod);

                    //【完成，每日任务】供奉任何东西也算
                    LittleMonkFacade.task_GongXiang();

                    Intent intent = new Intent();
                    intent.putExtra(QIFUTAI_TAOCAN_TAOCANID, bean.getInfo().getId());
                    intent.putExtra(QIFUTAI_TAOCAN_GODID, goodId);
                    // The server callback supplies two values, read as score and prize score. The
                    // array is assumed to hold at least two entries, and a shorter one would be
                    // caught by the catch below before the page finishes.
                    intent.putExtra(QIFUTAI_TAOCAN_SCORE, results[0]);
                    intent.putExtra(QIFUTAI_TAOCAN_PRIZESCORE, results[1]);
                    intent.putExtra(QIFUTAI_TAOCAN_ZENGFUDE, fude);
                    // Type 1 marks a package offering. requestGongFeng sends 0 for a single item.
                    intent.putExtra(QIFUTAI_TAOCAN_TYPE, 1);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } catch (Exception e) {
                    LP.e(e.toString());
                }
            }

            public void onFaile(int[] paramInt) {
                if (ActivityUtils.isFinishing(getActivity())) return;
                loadingDialog.dismiss();
                Toast toast = Toast.makeText(getActivity(), getActivity().getString(R.string.qifutai_gongfeng_error), Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Counts the day once per calendar day, only when flowers, fruit and incense all carry today's
     * date and the last update was on another day. Setting update_time to now at the end makes
     * later calls on the same day do nothing. It changes userGod in memory only. Any exception,
     * such as a bad day-gap string, aborts the whole update. Since that happens before any setter
     * runs, no partial update is left.
     */
    private void updateDailyStats(Context context) {
        try {
            long oldFlowTime = userGod.getFlowerTime();


            long oldFriutTime = userGod.getFriutTime();
            long oldXiangTime = userGod.getXiangTime();

            int continue_days = userGod.getContinue_days();
            String todayDate = DateUtils.getStringDateShort();
            String lastDate;

            // The stored times are in seconds, while Date expects milliseconds, hence the
            // multiplication by 1000.
            Date oldFlowDate = new Date(oldFlowTime * 1000);//鲜花
            Date oldFriutDate = new Date(oldFriutTime * 1000);//水果
            Date oldXiangDate = new Date(oldXiangTime * 1000);//香

            lastDate = DateUtils.dateToStr(new Date(userGod.getUpdate_time() * 1000));

            if (todayDate.equals(DateUtils.dateToStr(oldFlowDate))
                    && todayDate.equals(DateUtils.dateToStr(oldFriutDate))
                    && todayDate.equals(DateUtils.dateToStr(oldXiangDate))//供奉了鲜花、水果与香
                    && !todayDate.equals(lastDate)) {//避免重复记录天数
                int gapDays;
                // With no formatted last date the gap is treated as one day, so the streak
                // continues.
                if ("".equals(lastDate)) {
                    gapDays = 1;
                } else {
                    gapDays = Integer.valueOf(DateUtils.getTwoDay(todayDate, lastDate));//隔了这么久天数
                }

                // Streak rules, traced: gap 1 with streak 10 gives 11; gap 3 with streak 10 resets
                // to 1; gap 3 with streak 90 gives 91; gap 7 with streak 90 leaves 90 unchanged.
                // In every case the total days grow by one.
                if (gapDays <= 1) {
                    userGod.setContinue_days(userGod.getContinue_days() + 1);//连续天数加1
                } else {
                    if (continue_days >= 81) {

                        if (gapDays > 5) {

                        } else {
                            userGod.setContinue_days(continue_days + 1);

                        }
                    } else {
                        userGod.setContinue_days(1);//中间断开
                    }

                }
                userGod.setTotal_days(userGod.getTotal_days() + 1);//总天数

                userGod.setUpdate_time(System.currentTimeMillis() / 1000);//更新时间
                userGod.setHearts(userGod.getHearts() + FuDeHelper.getHearts(2));

                // 保存大仙信息
                God god = QifutaiDbUtil.queryGodById(userGod.getGodid());
                if (god != null) {
                    String userId = userInFo.getUserId();
                    SpUtils.put(context, "qifutai_last_daxian_url" + userId, god.getUrl());
                    SpUtils.put(context, "qifutai_last_daxian_name2" + userId, god.getName());
                    SpUtils.put(context, "qifutai_last_daxian_type" + userId, god.getType());
                }
                SpUtils.put(context, "qifutai_last_daxian_index" + userInFo.getUserId(), userGod.getGodid());
                SpUtils.put(context, "qifutai_last_daxian_continue_day" + userInFo.getUserId(), userGod.getContinue_days());
                SpUtils.put(context, "qifutai_last_daxian_total_day" + userInFo.getUserId(), userGod.getTotal_days());
                SpUtils.put(context, "qifutai_last_daxian_time" + userInFo.getUserId(), userGod.getUpdate_time());


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存送的东西，送供品+节日礼包
    private void saveTaoCanGifts(TaoCanBean.ContentBean bean) {
        try {
            long time = System.currentTimeMillis() / 1000;
            List<TaoCanGongPing> packagesListBeans = new ArrayList<>();
            if (bean.getInfo().getPackages_list() != null && bean.getInfo().getPackages_list().size() > 0) {
                for (TaoCanBean.ContentBean.InfoBean.PackagesListBean packagesListBean : bean.getInfo().getPackages_list()) {
                    TaoCanGongPing pro = new TaoCanGongPing();
                    pro.setOfferid(packagesListBean.getOfferid());
                    pro.setType(packagesListBean.getType());
                    packagesListBeans.add(pro);
                }
            }
            for (TaoCanGongPing pro : packagesListBeans) {
                //鲜花
                if (pro.getType() == 1) {
                    if (pro.getOfferid() != null) {
                        userGod.setFlowerId(pro.getOfferid());
                        userGod.setFlowerTime(time);
                    }
                } else if (pro.getType() == 2) {//水果
                    if (pro.getOfferid() != null) {
                        userGod.setFriutId(pro.getOfferid());
                        userGod.setFriutTime(time);
                    }
                } else if (pro.getType() == 3) {//香
                    if (pro.getOfferid() != null) {
                        userGod.setXiangId(pro.getOfferid());
                        userGod.setXiangTime(time);
                    }
                } else if (pro.getType() == 5) {//水杯
                    if (pro.getOfferid() != null) {
                        userGod.setCupId(pro.getOfferid());
                        userGod.setCupTime(time);
                    }
                } else if (pro.getType() == 7) {//屏风
                    if (pro.getOfferid() != null) {
                        userGod.setWallId(pro.getOfferid());
                        userGod.setWallTime(time);
                    }
                } else if (pro.getType() == 9) {//蜡烛
                    if (pro.getOfferid() != null) {
                        userGod.setLazhuId(pro.getOfferid());
                        userGod.setLazhuTime(time);
                    }
                }
            }
            // Records which package was used and when, whatever its entries contained.
            userGod.setTaocanId(bean.getInfo().getId());
            userGod.setTaocanTime(time);
        } catch (Exception e) {

        }

    }

    //供奉单个供品
    private void requestGongFeng(TaoCanBean.ContentBean bean) {
        //开启DialogProgress
        final BuChangDialog loadingDialog = new BuChangDialog(getActivity());
        loadingDialog.show();
        HoroscopeRepository.getInstance().RequestNewGongFeng(userGod.getGodid() + "", userInFo.getUserId(), bean.getInfo().getId() + "", userGod.getId() + "", isFlowerFruitToday(), userGod.getWishid() + "", new i.q.a.d.f_2() {

            @Override
            public void onError(a<String> response) {
                if (ActivityUtils.isFinishing(getActivity())) return;
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(a<String> response) {
                if (ActivityUtils.isFinishing(getActivity())) return;
                loadingDialog.dismiss();

                ResultData resultData = ResultConverter.convert2(response.body());
                Toast toast;

                int gongpintype = bean.getInfo().getType();
                int offerId = bean.getInfo().getId();

                // A failed result shows the server message, or a default error text when it has
                // none, and the page stays open.
                if (resultData.isSuccess()) {
                    // Each branch records the offer id and, for flower, fruit, incense and candle,
                    // the current time in seconds, the same unit the isXxxToday checks read.
                    long time = System.currentTimeMillis() / 1000;
                    if (gongpintype == 1) {//花点击,花供奉完成
                        MobclickAgent.onEvent(getActivity(), "V950_qifu_qifutai_gongping_use_click", "花点击，花供奉完成");
                        userGod.setFlowerId(offerId);
                        userGod.setFlowerTime(time);
                    } else if (gongpintype == 2) {//水果点击,水果供奉完成
                        MobclickAgent.onEvent(getActivity(), "V950_qifu_qifutai_gongping_use_click", "水果点击，水果供奉完成");
                        userGod.setFriutId(offerId);
                        userGod.setFriutTime(time);
                    } else if (gongpintype == 3) {//点击香，香供奉完成：
                        // A missing row for incense reports an empty name.
                        GongPing xiangGongPing = QifutaiDbUtil.queryGongPingById(offerId);
                        MobclickAgent.onEvent(getActivity(), "V950_qifu_qifutai_gongping_use_click", "点击香，香供奉完成： " + (xiangGongPing == null ? "" : xiangGongPing.getName()));
                        userGod.setXiangId(offerId);
                        userGod.setXiangTime(time);
                    } else if (gongpintype == 5) {//水杯点击,水杯供奉完成
                        MobclickAgent.onEvent(getActivity(), "V950_qifu_qifutai_gongping_use_click", "水杯点击，水杯供奉完成");
                        userGod.setCupId(offerId);
                    } else if (gongpintype == 7) {//屏风点击,屏风供奉完成
                        MobclickAgent.onEvent(getActivity(), "V950_qifu_qifutai_gongping_use_click", "屏风点击，屏风供奉完成");
                        userGod.setWallId(offerId);
                    } else if (gongpintype == 9) {//蜡烛点击,蜡烛供奉完成
                        MobclickAgent.onEvent(getActivity(), "V950_qifu_qifutai_gongping_use_click", "蜡烛点击，蜡烛供奉完成");
                        userGod.setLazhuId(offerId);
                        userGod.setLazhuTime(time);
                    }

                    // Runs for every type, but only incense, cup and screen report a task, and
                    // only for catalog rows with a positive score.
                    triggerGongPingTask(gongpintype, offerId);
                    int score = 0;
                    int prizescore = 0;
                    //是否是鲜花与水果
                    if (isFlowerFruitToday()) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultData.getContent());
                            score = jsonObject.optInt("score", 0);
                            prizescore = jsonObject.optInt("prizescore", 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //每日签到==确认一天中有无供奉过鲜花、水果与香,供奉了就保存最后签到时间，次日递增，保留连续天数与总体天数
                        updateDailyStats(getActivity());
                    }
                    //供品-1
                    UserGongPing gongPingNums = QifutaiDbUtil.queryUserGongPingById(offerId);
                    if (gongPingNums != null) {
                        gongPingNums.setNums(gongPingNums.getNums() - 1);
                        QifutaiDbUtil.saveUserGongPing(gongPingNums);
                    }
                    Intent intent = new Intent();
                    // Saves the offer time and any streak changes before the host activity is
                    // finished.
                    QifutaiDbUtil.saveUserGod(userGod);
                    intent.putExtra(QIFUTAI_TAOCAN_GODID, goodId);
                    intent.putExtra(QIFUTAI_TAOCAN_TAOCANID, offerId);
                    intent.putExtra(QIFUTAI_TAOCAN_TYPE, 0);//从供品
                    intent.putExtra(QIFUTAI_TAOCAN_GONGPING_TYPE, gongpintype);
                    intent.putExtra(QIFUTAI_TAOCAN_SCORE, score);
                    intent.putExtra(QIFUTAI_TAOCAN_PRIZESCORE, prizescore);
                    // A single offering returns the grant alone, without the extra 10 that
                    // useTaoCan adds.
                    intent.putExtra(QIFUTAI_TAOCAN_ZENGFUDE, bean.getInfo().getGrant_fude_num());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();


                } else {
                    toast = Toast.makeText(BaseLingJiApplication.getContext(), resultData.getMsg() == null ? getActivity().getString(R.string.qifutai_gongfeng_error) : resultData.getMsg(),
                            Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });
    }

    /**
     * True only when flowers and fruit both carry today's date and update_time does not, meaning
     * the day has not yet been counted by updateDailyStats. Any exception returns false.
     */
    private boolean isFlowerFruitToday() {
        try {
            String today = DateUtils.getStringDateShort();
            long oldFlowTime = userGod.getFlowerTime();
            long update_time = userGod.getUpdate_time();
            long oldFriutTime = userGod.getFriutTime();
            Date oldFlowDate = new Date(oldFlowTime * 1000);//鲜花
            Date oldFriutDate = new Date(oldFriutTime * 1000);//水果
            String lastDate = DateUtils.dateToStr(new Date(update_time * 1000));
            if (today.equals(DateUtils.dateToStr(oldFlowDate)) && today.equals(DateUtils.dateToStr(oldFriutDate)) && !today.equals(lastDate)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }

    private void triggerGongPingTask(int gongpintype, int offerId) {
        GongPing peoGongPin = QifutaiDbUtil.queryGongPingById(offerId);

        // A missing catalog row or a score of 0 reports no task. Types other than 3, 5 and 7
        // report nothing.
        if (peoGongPin != null && peoGongPin.getScore() > 0) {
            if (gongpintype == 3) {
                LittleMonkFacade.task_GongXiang();
            } else if (gongpintype == 5) {
                //【完成，每日任务】享受供茶
                LittleMonkFacade.task_GongCha();
            } else if (gongpintype == 7) {
                //【完成，每日任务】享受供屏风
                LittleMonkFacade.task_GongPingFeng();
            }

        }
    }

    //查询套餐列表
    private void loadTaoCanList() {
        // Both the cached and the network response go through onSuccess, so the lists may be
        // filled twice: first from cache, then from the server.
        HoroscopeRepository.getInstance().getQiFuTaiTaoCanList(userInFo.getUserId(), new i.q.a.d.e_2<TaoCanBean>() {
            @Override
            public void onCacheSuccess(a<TaoCanBean> response) {
                onSuccess(response);
            }

            @Override
            public void onError(a<TaoCanBean> response) {
                if (ActivityUtils.isFinishing(getActivity())) return;
                Toast t = Toast.makeText(BaseLingJiApplication.getContext(), i.q.a.k.b.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG);
                t.show();
                VdsAgent.showToast(t);
            }

            public void onSuccess(a<TaoCanBean> response) {
                if (ActivityUtils.isFinishing(getActivity())) return;
                // Only a status of 1 with content fills the lists. Any other status shows the
                // error message and leaves the current lists unchanged.
                if (response.body().getStatus() == 1 && response.body().getContent() != null) {
                    List<TaoCanBean.ContentBean> myTaoCanList = new ArrayList<>();
                    List<TaoCanBean.ContentBean> listTaoCanList = new ArrayList<>();

                    for (TaoCanBean.ContentBean contentBean : response.body().getContent()) {
                        // An item the user still holds appears in the owned row, and an item
                        // flagged for display appears in the shop. One item can appear in both or
                        // in neither.
                        if (contentBean.getSurplus() > 0) {
                            myTaoCanList.add(contentBean);
                        }
                        if (contentBean.getInfo().getIs_show() == 1) {
                            listTaoCanList.add(contentBean);
                        }
                    }

                    // setNewData replaces each list's contents entirely, so used-up items drop out
                    // after every reload.
                    myAdapter.setNewData(myTaoCanList);
                    listAdapter.setNewData(listTaoCanList);
                } else {
                    Toast t = Toast.makeText(getActivity(), i.q.a.k.b.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG);
                    t.show();
                    VdsAgent.showToast(t);
                }
            }
        });
    }

    /**
     * Compares the formatted day of the stored flower time with today. A time of 0 therefore never
     * matches, and errors give false. isFruitToday and isXiangToday do the same comparison without
     * a catch.
     */
    private boolean isFlowerToday() {
        try {
            long oldFlowTime = userGod.getFlowerTime();
            Date oldFlowDate = new Date(oldFlowTime * 1000);//鲜花
            return DateUtils.getStringDateShort().equals(DateUtils.dateToStr(oldFlowDate));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private boolean isFruitToday() {

        long oldFriutTime = userGod.getFriutTime();
        Date oldFriutDate = new Date(oldFriutTime * 1000);//水果
        return DateUtils.getStringDateShort().equals(DateUtils.dateToStr(oldFriutDate));

    }

    private boolean isXiangToday() {
        long oldXiangTime = userGod.getXiangTime();
        Date oldXiangDate = new Date(oldXiangTime * 1000);//香
        return DateUtils.getStringDateShort().equals(DateUtils.dateToStr(oldXiangDate));
    }

    /**
     * Binds the horizontal row of owned items. Each cell shows the name with the remaining count,
     * for example "name x3" for a count of 3, and its use button starts the offering for that
     * item.
     */
    private class MyTaoCanAdapter extends BaseQuickAdapter<TaoCanBean.ContentBean, BaseViewHolder> {
        public MyTaoCanAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TaoCanBean.ContentBean bean) {
            try {
                ImageView iconIv = helper.getView(R.id.qifutai_taocan_my_item_icon_iv);
                ImageLoader2.getInstance().loadUrlImage(getActivity(), bean.getImage(), iconIv, 0);
                helper.setText(R.id.qifutai_taocan_my_item_title_tv, bean.getInfo().getName() + "x" + bean.getSurplus());
                helper.getView(R.id.qifutai_taocan_my_item_use_tv).setOnClickListener(new ClickAction() {
                    @Override
                    public void onViewClick(View v) {
                        String key;

                        MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_daojupage_use_click", bean.getInfo().getName());
                        // Name matches only choose which statistics event is sent. They do not
                        // affect what the click does.
                        if (bean.getInfo().getName().contains("鸿运礼包")) {
                            key = "祈福台_供奉道具_使用鸿运礼包：v1024_qifutai_gfdj_use_hongyun";
                            StatUtils.onEvent(key);
                        } else if (bean.getInfo().getName().contains("财运礼包")) {
                            key = "祈福台_供奉道具_使用财运礼包：v1024_qifutai_gfdj_use_caiyun";
                            StatUtils.onEvent(key);
                        }

                        // Incense follows a fixed order: incense only once per day, and only after
                        // flowers and fruit have both been offered today. Type 8 is handed to
                        // useTaoCan, and any other type does nothing on click.
                        if (bean.getInfo().getType() == 3) {//是香的话
                            Toast toast;
                            if (isXiangToday()) {//已经供奉了香
                                toast = Toast.makeText(getActivity(), "您已供奉香", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            } else if (isFlowerToday() && isFruitToday()) {
                                //调用贡奉接口
                                requestGongFeng(bean);
                            } else {
                                toast = Toast.makeText(getActivity(), "您需先供奉鲜花和水果，才能供奉香", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }

                        } else if (bean.getInfo().getType() == 8) {
                            useTaoCan(bean);
                        }
                    }
                });
            } catch (Exception e) {

            }

        }
    }

    /**
     * Binds the shop list. A null pay point marks a coin exchange through the quantity dialog.
     * Otherwise the item is sold for cash through NewYearXiangActivity, and the result comes back
     * to onActivityResult.
     */
    private class TaoCanListAdapter extends BaseQuickAdapter<TaoCanBean.ContentBean, BaseViewHolder> {
        public TaoCanListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TaoCanBean.ContentBean bean) {
            try {
                ImageView iconIv = helper.getView(R.id.qifutai_taocan_list_item_icon_iv);
                ImageLoader2.getInstance().loadUrlImage(getActivity(), bean.getImage(), iconIv, 0);
                helper.setText(R.id.qifutai_taocan_list_item_title_tv, bean.getInfo().getName());
                StringBuilder taocanSpecial = new StringBuilder();
                // Each special line is followed by a newline, so the text always ends with one.
                // For example, ["a","b"] becomes "a\nb\n".
                for (String s : bean.getSpecial()) {
                    taocanSpecial.append(s).append("\n");
                }
                helper.setText(R.id.qifutai_taocan_list_texiao_des_tv, taocanSpecial.toString());

                if (bean.getInfo().getProducts().getPay_point() == null) {
                    helper.setText(R.id.qifutai_taocan_list_buy_tv, "立即兑换");
                    // The coin price shown is the first quantity option; an empty list shows no
                    // price.
                    helper.setText(R.id.qifutai_taocan_list_price_tv, bean.getInfo().getPackages_nums().size() > 0 ? bean.getInfo().getPackages_nums().get(0).getScore() + "福币" : "");
                    helper.getView(R.id.ly_item).setOnClickListener(new ClickAction() {
                        @Override
                        public void onViewClick(View v) {
                            String key;
                            if (bean.getInfo().getName().equals("鸿运礼包")) {
                                key = "祈福台_供奉道具_兑换鸿运礼包：v1024_qifutai_gfdj_duihuan_hongyun";
                                StatUtils.onEvent(key);
                            } else if (bean.getInfo().getName().equals("财运礼包")) {
                                key = "祈福台_供奉道具_兑换财运礼包：v1024_qifutai_gfdj_duihuan_caiyun";
                                StatUtils.onEvent(key);
                            } else if (bean.getInfo().getName().equals("新年大礼包")) {
                                key = "祈福台_供奉道具_兑换新年礼包：v1024_qifutai_gfdj_duihuan_xinnian";
                                StatUtils.onEvent(key);
                            }
                            showPackageNumsDialog(bean);
                        }
                    });
                } else {
                    helper.setText(R.id.qifutai_taocan_list_buy_tv, "立即购买");
                    helper.setText(R.id.qifutai_taocan_list_price_tv, "¥ " + bean.getInfo().getProducts().getAmount());
                    helper.getView(R.id.ly_item).setOnClickListener(new ClickAction() {
                        @Override
                        public void onViewClick(View v) {
                            String key;
                            if (bean.getInfo().getName().equals("鸿运礼包")) {
                                key = "祈福台_供奉道具_兑换鸿运礼包：v1024_qifutai_gfdj_duihuan_hongyun";
                                StatUtils.onEvent(key);
                            } else if (bean.getInfo().getName().equals("财运礼包")) {
                                key = "祈福台_供奉道具_兑换财运礼包：v1024_qifutai_gfdj_duihuan_caiyun";
                                StatUtils.onEvent(key);
                            } else if (bean.getInfo().getName().equals("新年礼包")) {
                                key = "祈福台_供奉道具_兑换新年礼包：v1024_qifutai_gfdj_duihuan_xinnian";
                                StatUtils.onEvent(key);
                            }

                            MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_daojupage_xinnianxiangduihuan_click");
                            Intent intent = new Intent(getActivity(), NewYearXiangActivity.class);
                            // The whole bean is passed as the "data" extra. It is remembered in
                            // pendingTaoCan so that onActivityResult can offer it if the purchase
                            // screen asks for it.
                            intent.putExtra("data", bean);
                            startActivityForResult(intent, 1001);
                            pendingTaoCan = bean;
                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }
}
