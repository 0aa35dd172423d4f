/*
 * Loads a MingPan result for the local user and shows it as a RecyclerView list. The base class
 * hooks supply the MingPanAdapter and add the row divider. In onRecyclerViewDataSourceReady they
 * also show the wait view and send ApiClient.getMingPan with this fragment as the callback.
 * onApiSuccess hides the wait view and replaces the list with rows from getMingPanDataSource.
 * onLayoutAfter hides the fragment's own top bar and registers scroll-to-top for pager index 0,
 * while onClick and share handle the back and share buttons.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.adapter.MingPanAdapter;
import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.AdType;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.bean.Result;
import oms.mmc.mingpanyunshi.inter.LayoutCallback;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.MingPanAdModel;
import oms.mmc.mingpanyunshi.model.destiny.MingPanDividerModel;
import oms.mmc.mingpanyunshi.model.destiny.MingPanUserInfoProfileModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianAiQingModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianCaiYunModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianShiYeModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianZongYunModel;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;
import oms.mmc.mingpanyunshi.ui.activity.MingPanActivity;
import oms.mmc.mingpanyunshi.util.ApiClient;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.util.MMCTopBarViewDoubleClickAction;
import oms.mmc.mingpanyunshi.util.ShareUtil;
import oms.mmc.mingpanyunshi.widget.TopBarView;
import oms.mmc.mingpanyunshi.widget.recyclerview.divider.RecycleViewDivider;

public class MingPanFragment extends BaseLazyRecyclerListFragment implements View.OnClickListener, ApiCallback, LayoutCallback {
    public static final String TAG = MingPanFragment.class.getSimpleName();

    /**
     * Rows are added in fixed order with ids 0 to 6. The divider and the ad are always present.
     * The profile row needs both getSelf and getMing_zhu, and each of the four section rows needs
     * its own section. For example, a result with only zong_yun gives three rows: divider 0,
     * XianTianZongYunModel 2 and ad 6.
     */
    private List<Item> getMingPanDataSource(MingPan mingPan) {
        List<Item> list = new ArrayList<>();
        list.add(new MingPanDividerModel(0));
        if (mingPan.getSelf() != null && mingPan.getMing_zhu() != null)
            list.add(new MingPanUserInfoProfileModel(1, new BaseDataWrapper().putBeans(mingPan)));
        if (mingPan.getZong_yun() != null)
            list.add(new XianTianZongYunModel(2, new BaseDataWrapper().putBeans(mingPan.getZong_yun())));
        if (mingPan.getCai_yun() != null)
            list.add(new XianTianCaiYunModel(3, new BaseDataWrapper().putBeans(mingPan.getCai_yun())));
        if (mingPan.getAi_qing() != null)
            list.add(new XianTianAiQingModel(4, new BaseDataWrapper().putBeans(mingPan.getAi_qing())));
        if (mingPan.getShi_ye() != null)
            list.add(new XianTianShiYeModel(5, new BaseDataWrapper().putBeans(mingPan.getShi_ye())));
        AdType adType = new AdType();
        // Ad type 2 here; TodayDestinyAnalyzeFragment uses 1 for the same row id 6.
        adType.setAdType(2);
        list.add(new MingPanAdModel(6, new BaseDataWrapper().putBeans(adType)));
        return list;
    }

    /**
     * Without a local user the request is skipped, so no reply follows and the list keeps its
     * current rows.
     */
    protected void getMingPan() {
        UserInfo userInfo = BaseLingJiApplication.getApp().getUserController().getLocalUserInfo();
        if (userInfo != null) {
            String sex = Const.UserGender.mapping(userInfo.getSex());
            // Uses the same inputs as share(): name, mapped gender and the birthday divided by
            // 1000 (946684800000 becomes 946684800).
            ApiClient.getMingPan(this, userInfo.getName(), sex, userInfo.getBirthdayDate() / 1000, generationTag(Thread.currentThread().getStackTrace()));
        }
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        super.onApiSuccess(result, tag);
        hideWaitView();
        // Every successful reply, whatever its tag, is cast to MingPan and replaces the whole
        // list.
        getRecyclerViewAdapter().setDataAndNotify(getMingPanDataSource((MingPan) result));
    }

    @Override
    protected BaseRvAdapter onGetRecyclerViewAdapter(Context context) {
        return new MingPanAdapter(getActivity());
    }

    @Override
    protected void onRecyclerViewDataSourceReady() {
        // Without a local user, getMingPan sends nothing, so no wait view is shown.
        if (BaseLingJiApplication.getApp().getUserController().getLocalUserInfo() != null) {
            showWaitView();
        }
        getMingPan();
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView rv_list, BaseRvAdapter adapter) {
        super.onRecyclerViewReady(rv_list, adapter);
        // Separates rows with the same divider drawable as the today page.
        rv_list.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.dramevex_bg_destiny_analyze_rv_divider_item));
        // Both callbacks are empty, so touching a row has no effect here.
        adapter.setOnItemTouchListener(new BaseRvAdapter.OnItemTouchListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // iv_left closes the hosting activity and iv_right opens the share dialog; any other id is
        // ignored.
        int id = v.getId();
        if (id == R.id.iv_left) {
            getActivity().finish();
        } else if (id == R.id.iv_right) {
            share();
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.dramevex_ming_pan_list_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        ((TopBarView) findViewById(R.id.topBar)).setVisibility(View.GONE);
        MingPanActivity activity = (MingPanActivity) getActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.addTopBarDoubleClickAction(new MMCTopBarViewDoubleClickAction.OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    // Index 0 is this page; DestinyAnalyzeFragment acts at index 1.
                    if (activity.getCurrentPagerIndex() == 0) {
                        // 双击，回到顶部
                        quickToTop();
                    }

                }
            });
        }
    }

    /**
     * Shares a link built from the local user's name, mapped gender and birthday divided by 1000,
     * with a localized title and text. Without a local user, no dialog is shown. Both callbacks
     * are empty, so the share outcome is not handled.
     */
    public void share() {
        UserInfo userInfo = BaseLingJiApplication.getApp().getUserController().getLocalUserInfo();
        if (userInfo != null) {
            String sex = Const.UserGender.mapping(userInfo.getSex());
            String title = getContext().getResources().getString(R.string.dramevex_destiny_analyze_dramevex_share_ming_pan_action_title);
            String txt = getContext().getResources().getString(R.string.dramevex_destiny_analyze_dramevex_share_ming_pan_action_content);
            String url = ShareUtil.getMingPanShareUrl(userInfo.getName(), sex, userInfo.getBirthdayDate() / 1000);
            ShareDialogHelper.show(getActivity(), title, txt, url, null, null, R.drawable.ic_launcher, new ShareCallback() {
                @Override
                public void onCancel(Platform platform) {
                }

                @Override
                public void onComplete(Platform platform) {
                }
            });
        }
    }
}
