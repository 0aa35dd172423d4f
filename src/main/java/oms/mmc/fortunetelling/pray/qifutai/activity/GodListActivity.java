/*
 * Shows the gods in two tabs, one per category, and opens an intro dialog for a god named by the
 * launch intent. From that dialog the user can add the god through GodAddClickListener and
 * AddGodCallback. Those helpers reach this activity's dialogs, HTTP client, user id and user god
 * id through the static accessors. After a god is added, hasAddedGod makes back return result 900
 * with the new user god id. saveNewUserGod writes the local record for the added god.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.login.MsgHandler;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dialog.GodIntroduceDialog;
import oms.mmc.fortunetelling.pray.qifutai.fragment.GodListFragmet;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuHelper;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.LogUtil;

public class GodListActivity extends BaseActivity {

  public DrameVexApi httpClient;
  public TabPagerAdapter pagerAdapter;
  public SlidingTabLayout tabLayout;
  public ViewPager viewPager;
  public String userId = "";
  public GodIntroduceDialog godIntroDialog;
  public LoadingDialog loadingDialog;
  /**
   * This flag is set by AddGodCallback after a successful add. It switches onBackPressed to
   * finishWithUserGodId.
   */
  public boolean hasAddedGod;
  public long userGodId;
  public static final String CATEGORY_KEY = "category";
  public static final String KEY_REFRESHGOD = "refrshgod";
  /**
   * This handler defers view and data setup until after onCreate returns.
   */
  public Handler handler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qifu_gods_view_pager_layout);
    EventTagUtils.onEvent("进入恭请神明：v1024_gqsm_enter");
    // The null checks keep any values that were already set. On a fresh activity they always
    // create the values.
    if (null == httpClient) {
      httpClient = DrameVexApi.getInstance();
    }
    if (TextUtils.isEmpty(userId)) {
      TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
      if (userInFo != null) {
        userId = String.valueOf(userInFo.getUserId());
      }
    }
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }

    try {
      findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
    } catch (Exception e) {
      LogUtil.e(e.getMessage());
    }

    // The tabs are built 50 ms after onCreate. Then, if the "wucaishen" extra holds a god id other
    // than -1, that god's intro dialog opens.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        reloadViews(GodListActivity.this);
        reloadData(GodListActivity.this);

        Intent intent = getIntent();
        if (intent != null) {
          int wucaishen = intent.getIntExtra("wucaishen", -1);
          if (wucaishen != -1) {
            God god = QifutaiDbUtil.queryGodById(wucaishen);
            showGodIntroDialog(god);
          }
        }
      }
    }, 50);
  }

  private void initView() {
    viewPager = findViewById(R.id.dramevex_tab_common_viewpager);
    tabLayout = findViewById(R.id.dramevex_common_tablayout);

  }

  /**
   * These static accessors let GodAddClickListener and AddGodCallback read and change this
   * activity's state.
   */
  public static GodIntroduceDialog getGodIntroDialog(GodListActivity activity) {
    return activity.godIntroDialog;
  }

  public static DrameVexApi getHttpClient(GodListActivity activity) {
    return activity.httpClient;
  }

  public static String getUserId(GodListActivity activity) {
    return activity.userId;
  }

  public static long getUserGodId(GodListActivity activity) {
    return activity.userGodId;
  }

  public static LoadingDialog getLoadingDialog(GodListActivity activity) {
    return activity.loadingDialog;
  }

  public static void setHasAddedGod(GodListActivity activity, boolean hasAddedGod) {
    activity.hasAddedGod = hasAddedGod;
  }

  public static void setUserGodId(GodListActivity activity, long userGodId) {
    activity.userGodId = userGodId;
  }

  /**
   * This saves the local record for a god the server has confirmed as added.
   */
  public static void addUserGodRecord(GodListActivity activity, long userGodId, int godid, int wishid) {
    activity.saveNewUserGod(userGodId, godid, wishid);
  }

  public static void reloadData(GodListActivity activity) {
    activity.initData();
  }

  public static void reloadViews(GodListActivity activity) {
    activity.initView();
  }

  private void initData() {
    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getActivity());
    Bundle bundle1 = new Bundle();
    bundle1.putInt(CATEGORY_KEY, 1);
    Bundle bundle2 = new Bundle();
    bundle2.putInt(CATEGORY_KEY, 2);

    // Both tabs use the same fragment class and differ only by category 1 or 2. Their tags follow
    // the pager's own naming, so existing fragments can be found again.
    pagerAdapter.addTab(makeSwitcherTag(viewPager.getId(), 0), GodListFragmet.class, bundle1);
    pagerAdapter.addTab(makeSwitcherTag(viewPager.getId(), 1), GodListFragmet.class, bundle2);
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.qifu_god_category));
    // The offscreen limit equals the tab count, which is 2, so neither page is destroyed when the
    // other is shown.
    viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    //根据年运的请神入口来确定页面显示
    int newYearId = getIntent().getIntExtra("qifu_newyear_id", -1);
    int newYearType = getIntent().getIntExtra("qifu_newyear_type", -1);
    // Type 101 selects the first tab or opens the god's dialog. Type 102 selects the second tab
    // and also opens the dialog when an id is given. Any other type changes nothing.
    if (newYearType == 101) {//道教请神
      if (newYearId == -1) {
        viewPager.setCurrentItem(0);//显示道教
      } else {
        God god = QifutaiDbUtil.queryGodById(newYearId);
        showGodIntroDialog(god);
      }
    } else if (newYearType == 102) { //佛教请神
      if (newYearId == -1) {
        viewPager.setCurrentItem(1);//显示佛教
      } else {
        viewPager.setCurrentItem(1);
        God god = QifutaiDbUtil.queryGodById(newYearId);
        showGodIntroDialog(god);
      }
    }
    Bundle bundle = getIntent().getBundleExtra("DATA_KEY");
    if (bundle != null) {
      // The bundle is cleared on the intent so a later run of initData on the same intent does not
      // act on it again.
      getIntent().putExtra("DATA_KEY", (Bundle) null);
      int godid = bundle.getInt("godid");
      int godType = bundle.getInt("godtype");
      // 选中指定神明
      viewPager.setCurrentItem(godType - 1);
      // 弹出神道介绍
      God god = QifutaiDbUtil.queryGodById(godid);
      showGodIntroDialog(god);
    }
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(final int arg0) {

      }

      @Override
      public void onPageScrolled(final int arg0, final float arg1, final int arg2) {

      }

      @Override
      public void onPageSelected(final int arg0) {
        if (arg0 == 0) {
          EventTagUtils.onEvent("恭请神明_选择道教神明：v1024_gqsm_shen_dao");
        } else if (arg0 == 1) {
          EventTagUtils.onEvent("恭请神明_选择佛教神明：v1024_gqsm_shen_fo");
        }
      }
    });
  }

  //详情框
  public void showGodIntroDialog(final God god) {
    // Each call makes a new dialog and replaces the field, so AddGodCallback dismisses the most
    // recent one.
    godIntroDialog = new GodIntroduceDialog(getActivity());
    godIntroDialog.show();
    godIntroDialog.setData(god);
    godIntroDialog.setOnAddButtonClick(new GodAddClickListener(this, god));
  }

  // Fragment tag in the form a FragmentPagerAdapter gives its pages
  private String makeSwitcherTag(int viewPagerId, long id) {
    return "android:switcher:" + viewPagerId + ":" + id;
  }

  @Override
  public void setupLeftButton(Button btn) {
    btn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

  }

  @Override
  public void setupTitle(TextView titleTextView) {
    super.setupTitle(titleTextView);
    titleTextView.setText(R.string.qifu_qingxian);

  }

  @Override
  public void onBackPressed() {
    // Without a successful add, back behaves normally and sets no result here.
    if (hasAddedGod) {
      finishWithUserGodId();
    } else {
      super.onBackPressed();
    }
  }

  public final void finishWithUserGodId() {
    Intent intent = new Intent();
    intent.putExtra("usergodid", userGodId);
    // Result code 900 carries the new user god id back to the caller.
    setResult(900, intent);
    finish();
  }

  public final void saveNewUserGod(long userGodId, int godid, int wishid) {
    long currentTimeMillis = System.currentTimeMillis();
    // Times are stored in whole seconds. For example, 90,000,000 ms gives 90,000, and the field
    // one day earlier gets 90,000 − 86,400 = 3,600.
    long date = currentTimeMillis / 1000L;
    UserGod userGod = new UserGod(userGodId, godid, 0, date - 24 * 60 * 60, 1, date, wishid, 0, 0, 0, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0, -1, 0L, "", -1, 0L, -1,
        0L);
    // A god added with no wish gets the hearts for level 0. With a wish, it gets the sum of the
    // hearts for levels 0 and 1.
    if (wishid == 0) {
      userGod.setHearts(QifuHelper.getHearts(0));
    } else {
      int hearts = QifuHelper.getHearts(0);
      int hearts2 = QifuHelper.getHearts(1);
      userGod.setHearts(hearts + hearts2);
    }

    QifutaiDbUtil.saveUserGod(userGod);
  }
}
