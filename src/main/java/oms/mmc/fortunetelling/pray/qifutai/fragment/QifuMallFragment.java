/*
 * Lists the items of one category as rows of item ids. Each row has three cells, except type 7,
 * which has one per row. The category comes from the "type" argument and defaults to 1. Views and
 * the adapter are built 100 ms after the activity is created. Tapping a cell opens a reusable
 * detail dialog whose confirm button is wired to a GongPingBuyClickListener. After a successful
 * buy, BuyResultCallback calls addGongPing, which adds the item's count to the user's stored
 * count. buyEnabled, detailDialog and activity are public so that the listener and callback can
 * share them.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.dramevex.plug.R;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.pray.qifutai.adapter.GongPingAdapter;
import oms.mmc.fortunetelling.pray.qifutai.adapter.GongPingSpecialAdapter;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;

/**
 * 供坪Fragment
 */
public class QifuMallFragment extends BaseDramevexFragment implements View.OnClickListener {
    public ListView listView;
    /**
     * 数据类型
     */
    public int type = 1;
    public QifuMallActivity activity;
    public TextView hintText;
    /**
     * 数据Id
     */
    public Integer[][] idGrid;
    public GongPingAdapter adapter;

    /**
     * 详情页面
     */
    public Dialog detailDialog;
    /**
     * 获取积分提示弹窗
     */
    public Dialog scoreTipsDialog;
    /**
     * Guard against duplicate purchases. GongPingBuyClickListener clears it before a request, and
     * BuyResultCallback.onFinish sets it again.
     */
    public boolean buyEnabled = true;
    /**
     * Set only if a user is logged in when initData runs; otherwise it stays null.
     */
    public String userId;
    /**
     * Carries the delayed initialization posted in onActivityCreated; onDestroyView removes it.
     */
    public Handler handler = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qifu_mall_fragment, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化View
     */
    public final void initView() {
        // Runs from the delayed post in onActivityCreated, which onDestroyView drops, so the view
        // and arguments exist; the cast fails if the host is not a QifuMallActivity.
        activity = (QifuMallActivity) getActivity();
        hintText = findViewById(R.id.dramevex_qifutai_gongping_text);
        hintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(hintText, View.GONE);
        listView = findViewById(R.id.dramevex_qifutai_gongping_listview);
        // getArguments() must be non-null here; a missing "type" key gives category 1.
        type = getArguments().getInt("type", 1);
    }

    public final void initData() {
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            userId = MsgHandler.getMsgHandler().getUserId();
        }
        // Types 1, 5, 7 and 9 each have their own row layout, and any other type uses the item_2
        // layout. Type 3 gets the special adapter along with the number of subclass-2 items, which
        // buildIdGrid places one per row at the top.
        if (type == 1) {
            adapter = new GongPingAdapter(activity, R.layout.dramevex_qifutai_gongping_listview_item_1, type);
        } else if (type == 3) {
            int giveOrBegNums = QifutaiDbUtil.queryGongPingBySubclassType2(type, 2).size();
            adapter = new GongPingSpecialAdapter(activity, R.layout.dramevex_qifutai_gongping_listview_item_3,
                    R.layout.dramevex_gongping_listview_item_3_special, type, giveOrBegNums);
        } else if (type == 5) {
            adapter = new GongPingAdapter(activity, R.layout.dramevex_qifutai_gongping_listview_item_5, type);
        } else if (type == 7) {
            adapter = new GongPingAdapter(activity, R.layout.dramevex_qifutai_gongping_listview_item_7, type);
        } else if (type == 9) {
            adapter = new GongPingAdapter(activity, R.layout.dramevex_qifutai_gongping_listview_item_9, type);
        } else {
            adapter = new GongPingAdapter(activity, R.layout.dramevex_qifutai_gongping_listview_item_2, type);
        }

        // Cell clicks come back to onClick here, which expects each cell view's tag to hold its
        // row position as an Integer.
        adapter.setClickListener(this);
        listView.setAdapter(adapter);
        setData(type);
    }

    /**
     * 供坪详情信息
     */
    public final void showGongPingDetail(int id) {

        String logText = "-------------GongPingDetailDialog-------------id=" + id;

        // The item is read from the local database by the id taken from idGrid.
        GongPing gongPing = QifutaiDbUtil.queryGongPingById(id);

        // One dialog is created and reused. Its content view is replaced on each call, so the
        // views below are looked up fresh every time.
        if (detailDialog == null) {
            detailDialog = new Dialog(activity, R.style.qifu_xian_dialog);
        }
        // Type 3, subclass 2 items use a separate detail layout; every other item uses the
        // standard one.
        if (gongPing.getType() == 3 && gongPing.getSubclassification() == 2) {
            detailDialog.setContentView(R.layout.dramevex_qifutai_gongpingdetail_gao_dialog);
        } else {
            detailDialog.setContentView(R.layout.dramevex_qifutai_gongpingdetail_dialog);
        }

        TextView nameTv = detailDialog.findViewById(R.id.dramevex_qifutai_gongping_nameTv);
        TextView content = detailDialog.findViewById(R.id.dramevex_qifutai_gongping_contentTv);
        Button confirm = detailDialog.findViewById(R.id.dramevex_qifutai_gongping_confirmBtn);

        nameTv.setText(gongPing.getName());
        content.setText(gongPing.getDescription());

        // Builds the label from the exchange text, then "(", the score, the score unit and ")". A
        // score of 30 gives the exchange text followed by "(30" plus the unit and ")".
        confirm.setText(getString(R.string.qifu_qingxian_duihuan_text) + "(" + gongPing.getScore() + getString(R.string.qifu_gongping_score) + ")");

        int score = gongPing.getScore();
        // A new listener is attached on every show, so the button always buys the item currently
        // displayed.
        confirm.setOnClickListener(new GongPingBuyClickListener(this, id, score));

        detailDialog.show();
        VdsAgent.showDialog(detailDialog);
    }

    /**
     * Adds one purchase's quantity to the user's stored count. For example, if the user holds 2
     * and the item grants 3 per purchase, a record with 5 is saved. An item id not in the database
     * saves nothing.
     */
    public void addGongPing(int gongPingId) {
        GongPing gongPing = QifutaiDbUtil.queryGongPingById(gongPingId);
        UserGongPing ugp = QifutaiDbUtil.queryUserGongPingById(gongPingId);
        int numbers = 0;
        if (ugp != null) {
            numbers = ugp.getNums();
        }
        if (gongPing == null) {
            return;
        }
        UserGongPing userGongPing = new UserGongPing();
        userGongPing.setOfferid(gongPingId);
        userGongPing.setNums(numbers + gongPing.getNums());
        QifutaiDbUtil.saveUserGongPing(userGongPing);
        // Redraws the rows so the updated count appears without rebuilding idGrid.
        adapter.notifyDataSetChanged();
        MobclickAgent.onEvent(getContext(), "V950_qifu_qifutai_gongping_buy_click", gongPing.getName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Delay of 100 ms before initView and initData; if the view is destroyed first (the user
        // leaves the page), onDestroyView drops the post.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                initData();
            }
        }, 100);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The tag is the row index, and the view id picks column 0, 1 or 2 of that row. Any other
        // view id leaves the id at 0, which is still passed to showGongPingDetail.
        int position = (Integer) view.getTag();
        int id = 0;

        if (view.getId() == R.id.dramevex_qifutai_gongping_iv1) {
            id = idGrid[position][0];
        } else if (view.getId() == R.id.dramevex_qifutai_gongping_iv2) {
            id = idGrid[position][1];
        } else if (view.getId() == R.id.dramevex_qifutai_gongping_iv3) {
            id = idGrid[position][2];
        }
        showGongPingDetail(id);
    }


    /**
     * 设置数据类型并刷新列表
     *
     * @param type
     */
    public void setData(int type) {
        this.type = type;
        idGrid = buildIdGrid(type);
        // The adapter gets a fixed-size list view over the new array, one element per row.
        adapter.setData(Arrays.asList(idGrid));
    }

    /**
     * 把供坪id排成表格：类型7每行一个，其余每行三个
     */
    public final Integer[][] buildIdGrid(int type) {

        // Type 7 has one id per row, in query order.
        if (type == 7) {
            List<GongPing> datas = QifutaiDbUtil.queryGongPingByType2(type);

            Integer[][] finalGridData = new Integer[datas.size()][1];
            int row = 0;
            for (GongPing gongping : datas) {
                finalGridData[row][0] = gongping.getId();
                row++;
            }
            return finalGridData;
        }
        List<GongPing> datas;
        if (type == 3) {
            List<GongPing> givePing = QifutaiDbUtil.queryGongPingBySubclassType2(type, 2);
            datas = QifutaiDbUtil.queryGongPingBySubclassType2(type, 1);
            List<GongPing> newDatas = new ArrayList<>();
            // The subclass-1 items are copied first because the queried list is cleared and reused
            // below.
            List<GongPing> backDatas = new ArrayList<>(datas);
            // 第2子类的每个供坪占满一整行
            for (GongPing gp : givePing) {
                newDatas.add(gp);
                newDatas.add(gp);
                newDatas.add(gp);
            }

            // The resulting order is subclass-2 rows first, then subclass-1 items packed three per
            // row.
            datas.clear();
            datas.addAll(newDatas);
            datas.addAll(backDatas);
        } else {
            datas = QifutaiDbUtil.queryGongPingByType2(type);
        }
        // The row count rounds up. For example, 2 subclass-2 items plus 4 subclass-1 items give 10
        // entries, which means 4 rows, and the last row holds one id followed by two nulls.
        int row = datas.size() / 3;
        if (datas.size() % 3 > 0) {
            row++;
        }

        Integer[][] finalGridData = new Integer[row][3];
        row = 0;
        int count = 0;
        for (GongPing gongping : datas) {
            finalGridData[row][count++] = gongping.getId();

            // After every third id, the column wraps back to 0 and moves to the next row.
            if (count == 3) {
                count = 0;
                row++;
            }
        }

        return finalGridData;
    }


    /**
     * 显示获取福币提示弹窗
     */
    public void showScoreTipsDialog() {
        // The dialog is created once; its content and button listeners are reset on each call.
        if (scoreTipsDialog == null) {
            scoreTipsDialog = new Dialog(activity, R.style.qifu_xian_dialog);
        }
        scoreTipsDialog.setContentView(R.layout.qifu_get_score_tips_dialog);
        Button cancelBtn = scoreTipsDialog.findViewById(R.id.qifutai_score_cancelBtn);
        Button confirmBtn = scoreTipsDialog.findViewById(R.id.qifutai_score_confirmBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                scoreTipsDialog.cancel();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the user's score page and closes both the detail dialog and this one, so
                // neither remains on return.
                BaseLingJiApplication.getApp().gotoUserScore();
                if (detailDialog != null) {
                    detailDialog.dismiss();
                }
                scoreTipsDialog.dismiss();
            }
        });
        scoreTipsDialog.show();
        VdsAgent.showDialog(scoreTipsDialog);
    }

}
