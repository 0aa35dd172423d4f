/*
 * Shows the user's own bags in a three-column grid, filled by one records request when the screen
 * is created. loadBags sends the device ID and user ID, then turns each service's params under
 * each returned record into a FuDai and appends it to the shared bags list, which the adapter was
 * given in initView. Tapping a bag opens its detail screen for a result, and result code 2 clears
 * the list and runs loadBags again. The tag field links the request to the cancel in onDestroy.
 */
package oms.mmc.CalteTor.UI.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvavan.pay.PayCallback;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.ArrayList;
import java.util.List;

import app.caltetor.ui.FuDaiItemAdapter;
import app.activity3.BaseActivity;
import app.http2.MMCHttp;
import app.login.MsgHandler;

import oms.mmc.CalteTor.Bean.FuDai;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.liba_fudai.R;

public class BagsOfMeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag passed to reqRecords and cancelled in onDestroy, so a response is not delivered to a
     * screen that has been destroyed.
     */
    public final String tag = "MMCHTTP_FUDAI";
    public RecyclerView recyclerView;
    public FuDaiItemAdapter adapter;
    /**
     * Shared list: initView hands it to the adapter, loadBags appends to it and onActivityResult
     * clears it. The click handler indexes it by adapter position, so it must match what the
     * adapter shows.
     */
    public List<FuDai> bags = new ArrayList<>();
    public View backButton;
    public View recoverButton;

    /**
     * Makes the given button behave like the system back key.
     */
    public void setupBackButton(Button bt) {
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BagsOfMeActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caltetor_activity_bag_of_me);
        initView();
        // Runs after initView because the request callback uses the adapter and recyclerView set
        // up there.
        loadBags();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_mybags);

        adapter = new FuDaiItemAdapter();
        adapter.upData(bags, false);
        // The adapter takes a Kotlin function type, so this Java lambda has to return
        // Unit.INSTANCE.
        adapter.setAdapterItemOnClickListener((v, position) -> {
                Intent intent = new Intent(BagsOfMeActivity.this, BagDetailOfMeActivity.class);
                // Passes the tapped FuDai object itself as an extra, which putExtra allows only
                // for a Serializable or Parcelable value.
                intent.putExtra("ext_data_3", bags.get(position));
                // Request code 100 is the one onActivityResult checks before reloading.
                BagsOfMeActivity.this.startActivityForResult(intent, 100);
                return kotlin.Unit.INSTANCE;
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        backButton = findViewById(R.id.btn_back);
        recoverButton = findViewById(R.id.btn_recover);
        backButton.setOnClickListener(this);
        recoverButton.setOnClickListener(this);
    }

    public final void loadBags() {
        TalvavanUserInFo user = MsgHandler.getMsgHandler().getUserInFo();
        // With no logged-in user an empty user ID is sent, and the request still carries the
        // device ID.
        String userId = user != null ? user.getUserId() : "";
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the user cannot close it while the request runs; the callback
        // dismisses it on both success and failure.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        PayRequest.reqRecords(this, tag, AppManager.getDeviceID(), userId, "fudai", "unique", 1, 1000,
                new PayCallback<ResultModel<RecordModel>>() {
                    @Override
                    public void onCallBack(final ResultModel<RecordModel> resultModel) {
                        loadingDialog.dismiss();
                        // A null result counts as failure: a toast is shown, the list is left as
                        // it is and the empty view is not inflated.
                        if (resultModel == null) {
                            Toast.makeText(BagsOfMeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        } else {
                            // Every service of a record becomes one bag that carries the record's
                            // id, so bags can share an id. For example, records holding 3 and 1
                            // services give 4 bags.
                            for (int i = 0; i < resultModel.getList().size(); i++) {
                                // The outer try covers a null services list. The inner try covers
                                // one service, so a missing params key skips only that service.
                                try {
                                    for (int j = 0; j < resultModel.getList().get(i).getServices().getList().size(); j++) {
                                      try {
                                        FuDai fudai = new FuDai();
                                        fudai.setId(resultModel.getList().get(i).getId());
                                        JsonObject object = resultModel.getList().get(i).getServices().getList().get(j).getParams();
                                        // A missing key makes get return null and getAsString
                                        // throw, which the inner catch turns into skipping this
                                        // one bag.
                                        fudai.setFudai_id(object.get("fudai_id").getAsString());
                                        fudai.setFudai_level(object.get("fudai_level").getAsString());
                                        fudai.setList_id(object.get("list_id").getAsString());
                                        fudai.setWish_content(object.get("wish_content").getAsString());
                                        fudai.setWish_name_a(object.get("wish_name_a").getAsString());
                                        fudai.setWish_name_b(object.get("wish_name_b").getAsString());
                                        bags.add(fudai);
                                      } catch (Exception e) {
                                          e.printStackTrace();
                                      }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The empty view appears only when nothing could be parsed from a
                            // non-null result.
                            if (bags.size() == 0) {
                                showNoDataView();
                            }
                            // The adapter is refreshed once, after every bag has been appended.
                            adapter.upData(bags, true);
                        }
                    }
                });

    }

    /**
     * Inflates the empty-state stub and makes its text close the screen when tapped.
     */
    public final void showNoDataView() {
        ViewStub stub = findViewById(R.id.noDataView);
        stub.inflate();
        findViewById(R.id.tv_nodata).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the detail screen triggers a reload. The list is cleared first
        // because loadBags only appends, so reloading without clearing would duplicate every bag.
        if (requestCode == 100 && resultCode == 2) {
            bags.clear();
            adapter.upData(bags, true);
            loadBags();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any request still pending under this screen's tag.
        MMCHttp.getInstance().cancelTag(tag);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            EventTagUtils.onEvent("心愿福袋_我的福袋返回：v1024_fudai_my_back");
            finish();
        } else if (id == R.id.tv_nodata) {
            finish();
        }
    }
}
