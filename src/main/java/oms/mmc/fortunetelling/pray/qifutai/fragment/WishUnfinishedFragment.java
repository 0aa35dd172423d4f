/*
 * Lists the user's gods that still have wishes in progress, shown from the local database and
 * refreshed from the server. A pull-to-refresh requests the user gods and resets each god's
 * offering slots. It then fills those slots from the god's offerings, resolving package offerings
 * through the local offering table. Finally it replaces the stored user gods and reloads the list
 * from the database. Tapping a row opens the wish progress screen. An empty list shows a view
 * whose button opens the god list, and returning from that list or from the make-wish screen
 * reloads from the database.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.login.MsgHandler;
import data.model.BaseData;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.pray.qifutai.activity.WishProgressActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.UserGodAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.Offer;
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanGongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.LogUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 消愿中
 */
public class WishUnfinishedFragment extends BaseDramevexFragment {

    public static final int KEY_XUWISH_RESULT = 1000;

    public UserGodAdapter adapter;
    public List<UserGod> userGods;

    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public DrameVexApi wishApi;
    public String userId = "";
    public Context context;
    public LinearLayout emptyView;


    /**
     * 跳转到神灵还愿页面
     */
    public void gotoMakeWish(int godId, long userGodId) {
        // onActivityResult matches request code 502 and reloads the list after a 901 result.
        QifuNavigator.launchMarkActivity(getActivity(), godId, userGodId, 502);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both matching results only reload from the local database; no network request is made.
        if (requestCode == 502 && resultCode == 901) {
            loadUserGodsFromDb();
        }
        //从神灵列表返回
        if (requestCode == 500 && resultCode == 900) {
            loadUserGodsFromDb();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        // The null checks keep the list and API instance if they are already set.
        if (userGods == null) {
            userGods = new ArrayList<UserGod>();
        }
        if (wishApi == null) {
            wishApi = DrameVexApi.getInstance();
        }

        TalvavanUserInFo userInfo = MsgHandler.getMsgHandler().getUserInFo();
        if (userInfo != null) {
            // Without a logged-in user, userId stays empty, and that empty string is sent in
            // requestUserGods.
            userId = userInfo.getUserId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qifu_xuwish_pray_fragment, null);
    }

    private void initData() {
        adapter = new UserGodAdapter(context, R.layout.qifu_wishunfinished_item, this);
        listView.setAdapter(adapter);
        // Shows the stored gods straight away, before any server response arrives.
        loadUserGodsFromDb();
    }

    private void initView() {
        listView = findViewById(R.id.qifu_progress_list);
        refreshLayout = findViewById(R.id.qifu_godlist_ptclayout);
        emptyView = findViewById(R.id.qifu_shenming_notelt);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes userGods, which loadUserGodsFromDb keeps in step with the
                // adapter data.
                if (userGods != null && userGods.size() > 0) {
                    UserGod userGod = userGods.get(position);
                    toProgressActivity(userGod.getId());
                }
            }
        });
        // Only pull-to-refresh is used; this list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestUserGods();
            }
        });

        findViewById(R.id.qifu_shenming_notebtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                QifuNavigator.launchGodList(getActivity(), 500);

            }
        });

        // Fires the refresh listener after 300 ms, which starts requestUserGods.
        triggerRefresh();
    }


    /**
     * 进入许愿进度页面
     *
     * @param id userGodId
     */
    public void toProgressActivity(long id) {
        Intent i = new Intent(getActivity(), WishProgressActivity.class);
        i.putExtra("usergodId", id);
        startActivity(i);
    }

    public final void triggerRefresh() {
        refreshLayout.autoRefresh(300);
    }

    public final void loadUserGodsFromDb() {
        List<UserGod> ugs;
        if (userGods != null) {
            // userGods is cleared and refilled in place rather than replaced, so the item click
            // handler sees the new rows. The adapter receives the query result list itself.
            userGods.clear();
            ugs = QifutaiDbUtil.queryAllUserGods();
            userGods.addAll(ugs);
            adapter.setData(ugs);
        }

        if (userGods != null) {
            // When there are fewer than one row, the refresh layout is swapped for the empty view.
            boolean empty = userGods.size() < 1;
            setEmptyState(empty);
        }
    }

    /**
     * Copies one offering into the god's slot for its type: 1 Flower, 2 Friut, 3 Xiang, 5 Cup, 7
     * Wall, 9 Lazhu; any other type is ignored. For types 1, 2, 3 and 9, the offer id is first
     * tried as a package. If the package holds an entry of that type, the entry's id fills the
     * slot and the package id goes into the Taocan slot. Offers are applied in order, so a later
     * offer of the same type overwrites an earlier one.
     */
    private void applyOfferToGod(Offer sd, UserGod ug) {
        if (sd.getType().intValue() == 1) {
            if (sd.getOfferid() != null) {
                // Example: offer 12 of type 1, whose package list holds a type-1 entry with id 40,
                // sets FlowerId 40 and TaocanId 12. With no such entry, FlowerId becomes 12.
                int flowerId = findPackageOfferId(sd.getOfferid(), 1);
                if (flowerId > 0) {
                    ug.setFlowerId(flowerId);
                    ug.setTaocanId(sd.getOfferid());
                } else {
                    ug.setFlowerId(sd.getOfferid());
                }
            }

            if (sd.getCreate_time() != null) {
                ug.setFlowerTime(sd.getCreate_time());
            }
        } else if (sd.getType().intValue() == 2) {
            if (sd.getOfferid() != null) {
                int fruitId = findPackageOfferId(sd.getOfferid(), 2);
                if (fruitId > 0) {
                    ug.setFriutId(fruitId);
                    ug.setTaocanId(sd.getOfferid());
                } else {
                    ug.setFriutId(sd.getOfferid());
                }
            }
            if (sd.getCreate_time() != null) {
                ug.setFriutTime(sd.getCreate_time());
            }

        } else if (sd.getType().intValue() == 3) {
            if (sd.getOfferid() != null) {
                int xiangId = findPackageOfferId(sd.getOfferid(), 3);
                if (xiangId > 0) {
                    ug.setXiangId(xiangId);
                    ug.setTaocanId(sd.getOfferid());
                } else {
                    ug.setXiangId(sd.getOfferid());
                }
            }

            if (sd.getCreate_time() != null) {
                ug.setXiangTime(sd.getCreate_time());
            }
        } else if (sd.getType().intValue() == 5) {
            // Cup and Wall offers are stored directly, without a package lookup.
            if (sd.getOfferid() != null) {
                ug.setCupId(sd.getOfferid());
            }
            if (sd.getCreate_time() != null) {
                ug.setCupTime(sd.getCreate_time());
            }
        } else if (sd.getType().intValue() == 7) {
            if (sd.getOfferid() != null) {
                ug.setWallId(sd.getOfferid());
            }
            if (sd.getCreate_time() != null) {
                ug.setWallTime(sd.getCreate_time());
            }
        } else if (sd.getType().intValue() == 9) {
            if (sd.getOfferid() != null) {
                int lazhuId = findPackageOfferId(sd.getOfferid(), 9);
                if (lazhuId > 0) {
                    ug.setLazhuId(lazhuId);
                    ug.setTaocanId(sd.getOfferid());
                } else {
                    ug.setLazhuId(sd.getOfferid());
                }
            }
            if (sd.getCreate_time() != null) {
                ug.setLazhuTime(sd.getCreate_time());
            }
        }
    }

    /**
     * 查找组合供奉中的 组合offerId
     */
    private int findPackageOfferId(Integer offerId, int type) {
        // Reads the package list of the offering with this id from the local table. An empty list
        // means the offering is not a package.
        String offeRingList = QifutaiDbUtil.queryGongPingById(offerId).getPackages_list();
        if (StringUtils.isEmpty(offeRingList)) {
            return -1;
        }
        List<TaoCanGongPing> taoCanGongPing = JsonUtil.getInstance().jsonToList(TaoCanGongPing.class, offeRingList);
        // Returns the offer id of the first entry with the requested type, or -1 when none
        // matches. Callers treat anything not above 0 as no match.
        for (TaoCanGongPing db : taoCanGongPing) {
            if (db.getType() == type) {
                return db.getOfferid();
            }
        }

        return -1;
    }

    public final void requestUserGods() {
        wishApi.RequestUserGods(userId, new StringHttpCallback() {

            @Override
            public void onSuccess(String response) {
                BaseData baseData = HttpResponseParser.convertData(response);
                if (baseData.isSuccess()) {
                    List<UserGod> ugs = JsonUtil.getInstance().jsonToList(UserGod.class, baseData.getContent());
                    // Every slot is reset to id -1 and time 0 before offerings are applied. A slot
                    // with no offering in the response therefore ends up empty instead of keeping
                    // a parsed value.
                    for (UserGod ug : ugs) {
                        //默认值
                        ug.setFlowerId(-1);//鲜花id
                        ug.setFlowerTime(0L);//鲜花供奉时间
                        ug.setFriutId(-1);//水果id
                        ug.setFriutTime(0L);//水果供奉时间
                        ug.setXiangId(-1);//香id
                        ug.setXiangTime(0L);//香供奉时间
                        ug.setCupId(-1);
                        ug.setCupTime(0L);
                        ug.setWallId(-1);
                        ug.setWallTime(0L);
                        ug.setLazhuId(-1);//蜡烛id
                        ug.setLazhuTime(0L);//蜡烛供奉时间
                        ug.setTaocanId(-1);//套餐id
                        ug.setTaocanTime(0L);//套餐供奉时间
                        //更新供品
                        List<Offer> ofs = ug.getOffering();
                        for (Offer of : ofs) {
                            applyOfferToGod(of, ug);
                        }
                    }
                    // Only a non-empty response replaces the stored user gods. An empty one leaves
                    // the database and the list unchanged and records an analytics event instead.
                    if (ugs.size() > 0) {//添加到数据库
                        QifutaiDbUtil.deleteAllUserGod();
                        QifutaiDbUtil.saveUserGodList(ugs);
                        LogUtil.e("ugs = " + QifutaiDbUtil.queryAllUserGods().toString());
                        loadUserGodsFromDb();
                    } else {
                        //祈福台新增用户

                        EventTagUtils.onEvent("祈福台新增用户数", "祈福台每天新使用的用户数");
                    }

                }
                // The refresh indicator is finished whether or not the response reported success.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiResult result) {
                refreshLayout.finishRefresh();
                Toast.makeText(context, R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void setEmptyState(boolean isEmpty) {
        // After this call, exactly one of the refresh layout and the empty view is visible.
        if (isEmpty) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
