/*
 * Shows a category strip (DadeTopLayout) over a list of LingFu entries grouped by category, and
 * swaps groups with a hide-then-show list animation whenever the selected tab changes. Data comes
 * from the shared FuDataManager: onCreate calls loadData, onResume and onPause add and remove this
 * activity as listener, and onDataLoaded hands the groups to updateLingFu on the main thread,
 * which drives playSwitchAnimation. The 0-based tab index lives in currentSelected and is read and
 * written by the tab listener, the animation callbacks, onNewIntent and the data callbacks. Taps
 * on an entry log an analytics event through MobclickAgent and open it through FuLauncher. A login
 * prompt and a UserService receiver tie the list to the logged-in user, and the receiver starts a
 * one-time server sync per activity instance.
 */
package oms.mmc.fu;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.base.http.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.app.adapter.ItemCreatorAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.EventIds;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.helper.guide.GuideHelper;
import oms.mmc.fortunetelling.baselibrary.helper.stat.PageTracker;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.data.FuDataListener;
import oms.mmc.fu.module.data.FuDataManager;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.ui.dialog.FuShuoMingDialog;
import oms.mmc.fu.util.EventLogger;
import oms.mmc.fu.util.FuAsyncTask;
import oms.mmc.fu.util.FuLauncher;
import oms.mmc.fu.util.FuPrefs;
import oms.mmc.fu.util.FuRequestHelper;
import oms.mmc.fu.util.FuSyncCallback;
import oms.mmc.fu.util.FuUtils;
import oms.mmc.fu.util.LingFuRepository;
import oms.mmc.fu.view.DadeTopLayout;
import oms.mmc.fu.view.FyTitleView;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.ViewFinder;
import oms.mmc.widget.CustomDialog;

@Route(path = "/dadefuyun/activity/fychoice")
public class HomeActivity extends BaseFuActivity implements View.OnClickListener, GuideHelper.OnHighLightListener, FuDataListener, DadeFuyunItemsCreator.ItemActions {

    /**
     * Receives the hide and show animations; it is made INVISIBLE while a group swap is in
     * progress.
     */
    ListView listView = null;
    ItemCreatorAdapter<DadeFuyunItemsCreator.LingFuWrapper> adapter = null;
    /**
     * Groups last delivered by the data manager, or null until data exists; a null value makes
     * every update path call loadData again instead of animating.
     */
    List<List<DadeFuyunItemsCreator.LingFuWrapper>> lingFuGroups = null;
    FuDataManager lingFuManager = null;
    DadeTopLayout topLayout = null;
    private View redPointView;
    private UserService userService;
    private UserInfoChaneBroadcast broadcast;
    CustomDialog loginDialog;
    /**
     * Set by the receiver on its first run with a logged-in user, so each activity instance syncs
     * at most once however many user-change broadcasts arrive.
     */
    private boolean synced = false;
    /**
     * Shared out-animation; its listener is replaced on every playSwitchAnimation call, so only
     * the latest call's isFirst flag takes effect.
     */
    private AnimationSet hideAnimation = null;
    AnimationSet showAnimation = null;
    private PageTracker tracker;

    @Override
    public final void showTip(final View targetView) {
        runDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 0);
    }

    /**
     * Logs a per-entry click event chosen by category type (1 to 9) and entry id, then opens the
     * entry in mode 0. For example, type 9 with id 11 logs the HuaTaiSui_ShiEr event. A pair with
     * no matching branch logs no per-entry event but still opens the entry and logs the generic
     * event.
     */
    @Override
    public void onBoxClick(LingFu lingFu) {
        int type = lingFu.getType();
        int select = lingFu.getId();
        Context context = getApplicationContext();
        if(type == 1) {
            if(select == 5) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_BaFang_click");
            } else if(select == 0) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_Wugui_click");
            } else if(select == 4) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_PianCai_click");
            } else  if(select == 8) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_WenWu_click");
            } else if(select == 7) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_KaiDian_click");
            } else if(select == 1) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_BoYi_click");
            } else if(select == 6) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_WuLui_click");
            } else if(select == 3) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_QianGui_click");
            } else if(select == 2) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_WuFang_click");
            } else if(select == 9) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_JiaZhai_click");
            }
        } else if(type == 4) {
            if(select == 1) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_TaoHua_ZhaoTaoHua_click");
            } else if(select == 0) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_TaoHuan_TaoHua_click");
            } else if(select == 2) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_TaoHuan_HuiXin_click");
            } else if(select == 3) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_TaoHua_FuQihehe_click");
            } else if(select == 4) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_TaoHua_NanQiuNv_click");
            } else if(select == 5) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_TaoHua_NvQiuNan_click");
            }
        } else if(type == 2) {
            if(select == 0) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_PingAn_SuiXi_click");
            } else if(select == 1) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_PingAn_ChangShou_click");
            } else if (select == 2) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_PingAn_FangXiaoRen_click");
            } else if (select == 3) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_PingAn_BaZhi_click");
            } else if (select == 4) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_PingAn_QuHui_click");
            } else if (select == 5) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_PingAn_PingAn_click");
            } else if (select == 6) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_PingAn_BaZhi_CheLiang_click");
            }
        } else if(type == 3) {
            if(select == 0) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_WenChang_BuBu_click");
            } else if(select == 1) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_WenChang_JinBang_click");
            } else if(select == 2) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_WenChang_KaoShi_click");
            }
        } else if(type == 5) {
            if(select == 0) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_ZiBing_click");
            } else if(select == 1) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_ChuHuaJi_click");
            } else if(select == 2) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_ChaoDu_click");
            } else if(select == 3) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_ZhenE_click");
            } else if(select == 4) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_GuanSi_click");
            } else if(select == 5) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_BiHuoZhenSha_click");
            } else if(select == 6) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_ChuCuanE_click");
            } else if(select == 7) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_XiaoRr_click");
            }
        } else if(type == 6) {
            if(select == 0) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_SongZi_MuZiPingAn_click");
            } else if(select == 1) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_SongZi_GuanYin_click");
            }
        } else if(type == 7) {
            if(select == 3) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_KaiYun_GeRen_click");
            } else if(select == 4) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_KaiYun_HeJia_click");
            } else if(select == 5) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_JiNian_click");
            } else if(select == 6) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_KaiYun_ZhaoCai_click");
            } else if(select == 7) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_KaiYun_66DaShun_click");
            } else if(select == 8) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_GouNian_click");
            }
        } else if(type == 8) {
            if(select == 0) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_AnJia_FengShui_click");
            } else if(select == 1) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_AnJia_PoXi_click");
            }
        } else if(type == 9) {
			if(select == 0) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_ZhengYue_click");
			} else if(select == 1) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_ErYue_click");
			} else if(select == 2) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_SanYue_click");
            } else if(select == 3) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_SiYue_click");
            } else if(select == 4) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_WuYue_click");
            } else if(select == 5) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_LiuYue_click");
            } else if(select == 6) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_QiYue_click");
            } else if(select == 7) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_BaYue_click");
            } else if(select == 8) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_JiuYue_click");
            } else if(select == 9) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_ShiYue_click");
            } else if(select == 10) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_ShiYi_click");
            } else if(select == 11) {
                MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_ShiEr_click");
            }
        }
        // The last argument is 0 here and 1 in onQingClick, which is the only difference in how
        // the two taps open an entry.
        FuLauncher.openFu(this, type, select, 0);
        // Logged for every tap, with the entry name as the event value, whether or not a per-entry
        // event matched above.
        MobclickAgent.onEvent(this, "UFE_dade_3", lingFu.fuName);
    }

    @Override
    public final void onHighLightClick(HighLightView view) {
        // A tap on the highlight guide overlay only dismisses it.
        view.dismiss();
    }

    /**
     * Second tap target on an entry: opens the same type and id as onBoxClick, but in mode 1, and
     * logs only the generic event.
     */
    @Override
    public void onQingClick(LingFu lingFu) {
        //得到类型和id
        int type=lingFu.getType();
        int id=lingFu.getId();
        FuLauncher.openFu(this, type,id, 1);
        MobclickAgent.onEvent(this, "UFE_dade_3", lingFu.fuName);
    }



    /**
     * Shows the explanation dialog for the given type at full display width. It cannot be
     * cancelled by back or an outside touch, so it closes only from inside the dialog; if the
     * dialog has no window, nothing is shown.
     */
    private void showDialog(int type) {
        FuShuoMingDialog dialog = new FuShuoMingDialog(HomeActivity.this, type);
        Display display = getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = display.getWidth();
            dialog.getWindow().setAttributes(wlp);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            dialog.show();
        }
    }


    /**
     * Logs the event for the 0-based tab index (0 to 8; other values log nothing), then fades the
     * list out. A full switch runs like this: a tab pick calls this with isFirst true; the hide
     * end calls loadData; onDataLoaded calls updateLingFu(groups), which calls this again with
     * isFirst false; that hide end now finds groups, re-selects the tab and plays the show
     * animation; the show end calls updateLingFu(true).
     */
    private void playSwitchAnimation(int type, final boolean isFirst) {
        Context context = getApplicationContext();
        if (type == 0) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_JingQian_click");
        } else if (type == 1) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_PingAn_click");
        } else if (type == 2) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_WenChang_click");
        } else if (type == 3) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_TaoHua_click");
        } else if (type == 4) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_KaiYun_click");
        } else if (type == 5) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_SongZi_click");
        } else if (type == 6) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_BiHuo_click");
        } else if (type == 7) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_AnJia_click");
        } else if (type == 8) {
            MobclickAgent.onEvent(context, "V930_CalraVio_DaDe_HuaTaiSui_click");
        }

        // When the list has slid back in, updateLingFu(true) only re-pushes currentSelected to the
        // top layout; it does not start another animation.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Callbacks can fire after finish() has begun; returning early keeps them from
                // touching views or starting loads on a closing screen.
                if (animation == null || isFinishing()) {
                    return;
                }
                updateLingFu(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	if(animation == null || isFinishing()){
            		return;
            	}
                // INVISIBLE, not GONE, so the list keeps its place in the layout while it waits
                // for data.
                listView.setVisibility(View.INVISIBLE);
                // A first switch always reloads, so a newly picked tab never shows stale groups. A
                // repeat switch reloads only when nothing has been cached yet.
                if (isFirst) {
                    lingFuManager.loadData();
                } else {
                    if (lingFuGroups == null) {
                        lingFuManager.loadData();
                    } else {
                        // If the top layout reports this same position back, onItemSelected sees
                        // no change and does not restart the cycle.
                        topLayout.setSelection(currentSelected);
                        listView.startAnimation(showAnimation);
                        listView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        listView.startAnimation(hideAnimation);
    }

    /**
     * 0-based tab index. onCreate sets it from the 1-based "ext_data" extra, so the default 5
     * gives 4 and an extra of 0 gives -1.
     */
    int currentSelected = 0;
    /**
     * Reads the cached groups. With reselect true it only syncs the top layout; with reselect
     * false it replays the switch animation for the current tab. With no groups it asks for a
     * load, whose result comes back through onDataLoaded.
     */
    private void updateLingFu(boolean reselect) {
        lingFuGroups = lingFuManager.getData();
        new StringBuilder("updateLingFu =>mCurrentSelected:").append(currentSelected);
        if (lingFuGroups != null) {
            if (reselect) {
                topLayout.setSelection(currentSelected);
            }else{
                playSwitchAnimation(currentSelected, false);
            }
        } else {
            lingFuManager.loadData();
        }
    }

    /**
     * Prefers the groups passed in from a load callback and falls back to the manager's cache; any
     * available data always leads to a non-first switch animation.
     */
    private void updateLingFu(List<List<DadeFuyunItemsCreator.LingFuWrapper>> groups) {
        if (groups != null) {
            lingFuGroups = groups;
        } else {
            lingFuGroups = lingFuManager.getData();
        }
        new StringBuilder("updateLingFu =>mCurrentSelected:").append(currentSelected);
        if (lingFuGroups != null) {
            playSwitchAnimation(currentSelected, false);
        } else {
            lingFuManager.loadData();
        }
    }

    /**
     * Starts a background FuAsyncTask in mode 1 only when FuPrefs reports that a sync is pending.
     */
    private void syncIfNeeded() {
        if (FuPrefs.needSync(getApplicationContext())) {
            new FuAsyncTask(getApplicationContext(), 1).execute();
        }
    }

    /**
     * The manager may call this from any thread, so the update is posted to the main looper, where
     * view and animation calls are allowed. The finishing check runs when the post executes, not
     * when it is queued.
     */
    @Override
    public final void onDataLoaded(final List<List<DadeFuyunItemsCreator.LingFuWrapper>> lingFuGroups) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    updateLingFu(lingFuGroups);
                }
            }
        });
    }

    /**
     * Any child screen can ask for a refresh by returning "ext_flag" true; the request code is
     * ignored. The refresh replays the switch animation for the current tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            boolean flag = data.getBooleanExtra("ext_flag", false);
            if (flag) {
                updateLingFu(false);
            }
        }
    }

    /**
     * Two separate checks, not else-if, but a view has only one id, so at most one branch runs.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fy_top_back_image) {
            finish();
        }
        if (v.getId() == R.id.fy_top_menu_image) {
            MobclickAgent.onEvent(getApplicationContext(), "V930_CalraVio_DaDe_WoDeLiFu_click");
            // The red point is marked read in prefs before it is hidden, so it stays hidden on the
            // next launch; onCreate reads the same pref.
            FuPrefs.markRedPointRead(getApplicationContext());
            redPointView.setVisibility(View.GONE);
            FuLauncher.openMyFu(this, true);
        }
    }

    /**
     * Order matters: the list, adapter, both animations and the data manager must all exist before
     * updateLingFu at the end, because that call can reach playSwitchAnimation, which uses all of
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_dadefuyun);
        userService = ((BaseLingJiApplication)getApplication()).getUserService();
        broadcast = new UserInfoChaneBroadcast();
        // The receiver is registered here and unregistered in onDestroy, so it stays active for
        // the whole life of the activity, including while paused.
        if (userService != null) {
            userService.registerUserChanger(broadcast);
        }
        // The login prompt appears only when UserService exists, no user is logged in, and at
        // least one entry is saved locally.
        if (userService != null && userService.getLocalUserInfo() == null) {
            List<?> entities = FuUtils.getLocalFuList(getApplicationContext());
            if (entities.size() > 0) {

                if(loginDialog == null) {
                    loginDialog = new CustomDialog(this);
                }
                loginDialog.setContentView(R.layout.qifutai_score_login_dialog);
                loginDialog.setCanceledOnTouchOutside(false);
                Button loginBtn = (Button) loginDialog.findViewById(R.id.dramevex_dialog_login);
                ImageView cancel = (ImageView) loginDialog.findViewById(R.id.dramevex_dialog_cancel);
                TextView warningText = (TextView) loginDialog.findViewById(R.id.dramevex_score_login_text);
                warningText.setText(getString(R.string.fy_fu_login_text));
                loginBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the login flow. Once login completes, a user-change broadcast
                        // reaches UserInfoChaneBroadcast, which starts the sync.
                        userService.startOtherLoginActivity(HomeActivity.this);
                        loginDialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginDialog.dismiss();
                    }
                });
                loginDialog.show();
            }
        }



        // Both title buttons route to onClick: the left one goes back, and the right one opens the
        // user's own list.
        FyTitleView title = (FyTitleView) ViewFinder.findView(this, R.id.fy_dade_choice_title_view);
        title.getTopRightView().setOnClickListener(this);
        title.setupTopRightView(R.drawable.fy_dade_top_menu2);
        title.setupTopTitleImage(R.drawable.fy_dade_title);
        title.getTopLeftView().setOnClickListener(this);

        redPointView = findViewById(R.id.fy_my_lingfu_redpoint);
        boolean hasRedpoint = FuPrefs.hasRedPoint(getApplicationContext());
        redPointView.setVisibility(hasRedpoint ? View.VISIBLE : View.GONE);

        topLayout = (DadeTopLayout) findViewById(R.id.fy_dadefuyun_top);
        // Compares the previous and new index, so re-selecting the current tab does not restart
        // the animation. The list is hidden at once, not when the fade ends.
        topLayout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final int temp = currentSelected;
                currentSelected = position;
                if(temp != currentSelected) {
                    listView.setVisibility(View.INVISIBLE);
                    playSwitchAnimation(currentSelected, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Cancels a posted notification by its fixed id whenever this screen is created.
        NotificationManager nm = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(2580);
        }
        Intent intent = getIntent();
        // Converts the 1-based extra to the 0-based tab index; see the field comment for worked
        // values.
        currentSelected = intent.getIntExtra("ext_data", 5) - 1;
        // An "ext_tag" of 1 or 2 records the entry source; any other value records nothing.
        int entry = intent.getIntExtra("ext_tag", 0);
        if(entry == 1) {
            EventLogger.logEnterFromDialog(this);
        } else if(entry == 2) {
            EventLogger.logEnterFromToast(this);
        }
        new StringBuilder("current selected =").append(currentSelected);
        listView = (ListView) ViewFinder.findView(this, R.id.fy_dadefuyun_listview);
        adapter = new ItemCreatorAdapter<DadeFuyunItemsCreator.LingFuWrapper>(getLayoutInflater(), new DadeFuyunItemsCreator(this));
        listView.setAdapter(adapter);
        // The casts assume each animation resource has a set as its root.
        showAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fy_dade_bottom_in);
        hideAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fy_dade_bottom_out);
        // Keeps the list in its slid-out end state until the show animation replaces it, so it
        // does not flash back between the two animations.
        hideAnimation.setFillAfter(true);
        // A shared manager instance; the listener is attached only in onResume, so loads that
        // finish before then do not reach onDataLoaded.
        lingFuManager = FuDataManager.getInstance(getApplicationContext());
        lingFuManager.loadData();
        // A non-negative index only syncs the top layout. A negative one (ext_data of 0 or less)
        // plays the switch animation at once. Either way, if no groups exist yet, loadData is
        // called again.
        updateLingFu(currentSelected >= 0);
        LingFuRepository.Holder.get().load(getApplicationContext(), lingFuManager);

        // When "ext_data_2" is true, this screen immediately opens entry type 2, id 4 in mode 1 on
        // top of itself.
        if (intent.getBooleanExtra("ext_data_2",false)) {
            FuLauncher.openFu(this, 2, 4, 1);
        }
        MobclickAgent.onEvent(this, "dade_home");
        MobclickAgent.onEvent(this, "highincome_dadefuyun_analyse", "选择灵符");

        // Paired with tracker.end in onDestroy under the same event id.
        tracker = new PageTracker(this);
        tracker.start(EventIds.DADE_FUYUN);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent calls see the new extras.
        setIntent(intent);
        new StringBuilder("onNewIntent =>mCurrentSelected:").append(currentSelected);
        // The new "ext_data" is 1-based like in onCreate; without it the current tab stays. The
        // selection listener then updates currentSelected and plays the switch animation.
        topLayout.setSelection(intent.getIntExtra("ext_data", currentSelected + 1) - 1);
    }

    /**
     * Cancels every pending helper request by tag, including the "syncAllTag" request the receiver
     * sends, and unregisters the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LingFuRepository.Holder.get();
        Context context = this.getApplicationContext();
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        FuRequestHelper.getInstance(context).cancel("uploadAllTag");
        FuRequestHelper.getInstance(context).cancel("uploadOneTag");
        FuRequestHelper.getInstance(context).cancel("getAllTag");
        FuRequestHelper.getInstance(context).cancel("syncAllTag");
        if (userService != null) {
            userService.unregisterUserChanger(broadcast);
        }
        tracker.end(EventIds.DADE_FUYUN);
    }

    /**
     * Stops data callbacks while the screen is not in front. onResume adds the listener back
     * before calling super.
     */
    @Override
    protected void onPause() {
        lingFuManager.removeListener(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        lingFuManager.addListener(this);
        super.onResume();
    }


    /**
     * The first time the window gains focus, for a given version key, the explanation dialog is
     * shown and the key is marked as opened, so later focus changes skip it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            String version = "2017";
            if ( FuPrefs.isFirstOpen(this, version)) {
                showDialog(0);//说明用
                FuPrefs.setFirstOpened(this, version);
            }
        }
    }

    /**
     * Runs on every user-change broadcast but acts only once per instance, when a logged-in user
     * is present. It reloads the repository, starts a FuAsyncTask in mode 1, and sends a sync
     * request whose result goes to FuSyncCallback.
     */
    public class UserInfoChaneBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取当前用户状态
            if (userService != null && userService.getLocalUserInfo() != null && !synced) {
                // The flag is set before any work starts, so a broadcast arriving during the sync
                // does not start a second one.
                synced = true;
                LingFuRepository.Holder.get().load(getApplicationContext(), lingFuManager);
				FuAsyncTask task = new FuAsyncTask(getApplicationContext(), 1);
                task.execute();

                LingFuRepository repository = LingFuRepository.Holder.get();
                Context appContext = getApplicationContext();
                String userId = LingFuRepository.getUserId(appContext);
                if (appContext instanceof Activity) {
                    appContext = appContext.getApplicationContext();
                }
                FuRequestHelper requestHelper = FuRequestHelper.getInstance(appContext);
                FuSyncCallback callback = new FuSyncCallback(repository, appContext);
                // Both string arguments are passed unchanged to createBuilder; method is set to 1
                // and the user id is added as the only parameter shown.
                HttpRequest.Builder builder = requestHelper.createBuilder("c3luY1VzZXJBbXVsZXQ=", "djIv");
                builder.method = 1;
                builder.addParam("user_id", userId);
                // Each build() call constructs a request from the builder's current state; this
                // line logs the URL and parameters before sending.
                FuRequestHelper.logRequest(builder.build().config.url, builder.build().config.params);
                // Sent under the "syncAllTag" tag, which onDestroy cancels if the request is still
                // pending when the activity is destroyed.
                requestHelper.client.send(builder.build(), callback, "syncAllTag");
            }
        }
    }
}
