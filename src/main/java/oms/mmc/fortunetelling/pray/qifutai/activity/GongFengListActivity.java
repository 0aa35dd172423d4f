/*
 * Shows the current user's list of entries fetched from the server and lets the user attach the
 * item carried in the "data" intent extra (a GongFengData) to one of them. onCreate needs a
 * logged-in user and that extra; otherwise it finishes before any request is made. After each list
 * load, showLimitDialog may open a dialog that starts a god list with request code 100, and a 900
 * result for that request reloads the list. Tapping a row runs canOfferGod and then shows a toast,
 * asks for confirmation, or calls requestOffering directly. A successful request broadcasts
 * "qifutai_daxian_update", refreshes the adapter and shows the success dialog. gongFengData and
 * userInfo are set once in onCreate and read by every later step.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.multitype.BaseViewHolder;
import analytics2.EventTracker;
import app.activity3.BaseActivity;
import app.callback8.DialogRequestCallback;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import app.login.MsgHandler;
import app.http3.ApiResponse;
import oms.mmc.fortunetelling.baselibrary.bean.GongFengBean;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFengData;
import oms.mmc.fortunetelling.pray.qifutai.dao.Treasure;
import oms.mmc.fortunetelling.pray.qifutai.dialog.GongfengSuccessDialog;
import oms.mmc.fortunetelling.pray.qifutai.dialog.LampGFLimitDialog;
import oms.mmc.fortunetelling.pray.qifutai.dialog.TitleContentDialog;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.AppUtil;
import oms.mmc.util.DebouncedClickListener;

public class GongFengListActivity extends BaseActivity {
    /**
     * Created in initView; its data is set both by the list load and by a successful offering.
     */
    public GongFengAdapter adapter;
    /**
     * Read only after the login check passes; loadGongFengList and requestOffering send its user
     * id.
     */
    public TalvavanUserInFo userInfo;
    /**
     * The item being placed; its limit list, r_type, list_id and r_* fields drive the limit
     * checks, the click decision and the request parameters.
     */
    public GongFengData gongFengData;

    private void initView() {
        RecyclerView rvList = findViewById(R.id.qifutai_gongfeng_list_rv);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GongFengAdapter();
        rvList.setAdapter(adapter);
    }

    @Override
    public void setupTitle(TextView tvTitle) {
        super.setupTitle(tvTitle);
        tvTitle.setText("选择供奉的神明");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifutai_gongfeng_list_activity);
        // Finishes early when not logged in, because every request below needs userInfo's user id.
        if (!MsgHandler.getMsgHandler().isLogin()) {
            finish();
            return;
        }
        userInfo = MsgHandler.getMsgHandler().getUserInFo();

        // Without the "data" extra there is nothing to place, so the screen closes before initView
        // and loadGongFengList run.
        GongFengData g = (GongFengData) getIntent().getSerializableExtra("data");
        if (g != null) {
            gongFengData = g;
        } else {
            finish();
            return;
        }
        initView();
        loadGongFengList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 900 for request code 100, the god list launched from showLimitDialog,
        // reloads the list; every other result is ignored.
        if (resultCode == 900) {
            switch (requestCode) {
                case 100:
                    loadGongFengList();
                    break;
            }
        }
    }

    /**
     * Returns true only when limit offering is on with a non-empty allowed list and no allowed
     * godid appears among the content entries. For example, allowed ["5"] with entries 3 and 7
     * gives true, and entries 3 and 5 give false. A null content list also gives true when a limit
     * applies. A null gongFengData, no limit, or any exception gives false.
     */
    public final boolean isLimitOfferingPending(List<GongFengBean.ContentBean> content) {
        try {
            if (gongFengData == null) {
                return false;
            } else {
                if (gongFengData.isIs_limit_offering() && gongFengData.getLimit_offering_data() != null && gongFengData.getLimit_offering_data().size() > 0) {
                    for (GongFengData.OfferingDataBean m : gongFengData.getLimit_offering_data()) {
                        if (content != null) {
                            for (GongFengBean.ContentBean n : content) {
                                // The entry's numeric godid is turned into a string with "" + so
                                // it can be compared with the allowed godid string.
                                if (m.getGodid().equals("" + n.getGodid())) {
                                    return false;
                                }
                            }
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike isLimitOfferingPending, this defaults to permissive: no limit or an exception allows
     * the god. Only a null gongFengData, or an active limit whose list lacks godId, refuses it.
     * For example, allowed ["5","8"] and godId "8" gives true, while godId "3" gives false.
     */
    public final boolean canOfferGod(String godId) { //是否可以供奉此神明
        try {
            if (gongFengData == null) {
                return false;
            } else {
                if (gongFengData.isIs_limit_offering() && gongFengData.getLimit_offering_data() != null && gongFengData.getLimit_offering_data().size() > 0) {
                    for (GongFengData.OfferingDataBean m : gongFengData.getLimit_offering_data()) {
                        if (m.getGodid().equals(godId)) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private void loadGongFengList() {
        // The callback's constructor takes the activity; the request is sent with the logged-in
        // user id.
        DrameVexApi.getInstance().getGongfengList(userInfo.getUserId(), new DialogRequestCallback<GongFengBean>(this) {
            @Override
            public void onSuccess(ApiResponse<GongFengBean> response) {
                // Skips all view work if the activity is already finishing when the response
                // arrives.
                if (AppUtil.isFinishing(GongFengListActivity.this.getActivity())) {
                    return;
                }
                // A usable list needs status 1 and at least one entry; any other response,
                // including a non-1 status, takes the empty-state branch.
                if (response.body().getStatus() == 1 && response.body().getContent() != null && response.body().getContent().size() > 0) {
                    findViewById(R.id.rl_empty).setVisibility(View.GONE);
                    adapter.upData(response.body().getContent(), true);
                    // The limit check runs against the entries just received.
                    showLimitDialog(response.body().getContent());
                } else {
                    // Passing an empty list makes isLimitOfferingPending true whenever a limit
                    // list is set, so the limit dialog still appears on the empty screen.
                    showLimitDialog(new ArrayList<GongFengBean.ContentBean>());
                    findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
                    // The empty-state button opens the ACTION_QIFUTAI module and closes this
                    // screen.
                    findViewById(R.id.tv_gongfeng).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            SuperIntentManage.INSTANCE.openModule(GongFengListActivity.this, ActionConstants.ACTION_QIFUTAI, "");
                            finish();
                        }
                    });
                }

            }

            // Errors show a message; the list simply stays as it was.
            @Override
            public void onError(ApiResponse<GongFengBean> response) {
                Toast.makeText(GongFengListActivity.this.getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void requestOffering(final GongFengBean.ContentBean contentBean) {
        // Sends the tapped entry's godid and id together with the item's list id, r_type, r_id,
        // r_name, r_image and end time taken from gongFengData.
        DrameVexApi.getInstance().gongfengShengPin(userInfo.getUserId(), contentBean.getGodid(), contentBean.getId(),
                gongFengData.getList_id(), gongFengData.getR_type(), gongFengData.getR_id(), gongFengData.getR_name(),
                gongFengData.getR_image(), gongFengData.getEnd_time(),
                new DialogRequestCallback<GongFengBean>(this) {
                    @Override
                    public void onSuccess(ApiResponse<GongFengBean> response) {
                        GongFengBean gongFengBean = response.body();
                        // A null body or a status other than 1 counts as failure and only shows a
                        // toast.
                        if (gongFengBean != null && gongFengBean.getStatus() == 1) {
                            Intent intent = new Intent();
                            intent.setAction("qifutai_daxian_update");
                            // Broadcasts "qifutai_daxian_update" before the list and dialog
                            // update, so listeners hear of the change.
                            sendBroadcast(intent);
                            // The response content goes to the adapter so rows show the item in
                            // its new slot.
                            adapter.upData(gongFengBean.getContent(), true);
                            showOfferSuccess(contentBean);
                        } else {
                            Toast.makeText(GongFengListActivity.this.getActivity(), "供奉失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiResponse<GongFengBean> response) {
                        Toast.makeText(GongFengListActivity.this.getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Used when the tapped entry's slot already holds a different item; only the confirm click
     * sends requestOffering, so dismissing the dialog changes nothing.
     */
    public final void showConfirmDialog(GongFengBean.ContentBean contentBean) {
        TitleContentDialog titleContentDialog = new TitleContentDialog(GongFengListActivity.this, "", "");
        titleContentDialog.setmClickKnowListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                requestOffering(contentBean);
            }
        });
        titleContentDialog.show();
    }

    public final void showLimitDialog(List<GongFengBean.ContentBean> content) {
        try {
            // The dialog is built from the first allowed entry only: its image is shown, and its
            // godid picks the god list to open.
            if (isLimitOfferingPending(content)) {
                new LampGFLimitDialog(GongFengListActivity.this, gongFengData.getLimit_offering_data().get(0).getGod_image(), () -> {
                    int id = -1;
                    try {
                        // A godid that is not an integer leaves id at -1 and is still passed to
                        // the navigator.
                        id = Integer.parseInt(gongFengData.getLimit_offering_data().get(0).getGodid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Request code 100 is the one onActivityResult checks, so a 900 result from
                    // this screen triggers loadGongFengList.
                    QifuNavigator.launchGodList(GongFengListActivity.this, 100, id, 102);
                    return null;
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showOfferSuccess(GongFengBean.ContentBean contentBean) {
        // r_type "treasure" selects one analytics event name; any other type selects the other.
        if (gongFengData.getR_type().equals("treasure")) {
            EventTracker.onEvent(getActivity(), "V1014_callerel_gongfeng_success");
        } else {
            EventTracker.onEvent(getActivity(), "V1014_mingdeng_gongfeng_success");
        }
        // The dialog text joins the god name into the message, and shows the item's image and
        // gongFengData's getFudeNum value.
        GongfengSuccessDialog gongfengSuccessDialog = new GongfengSuccessDialog(GongFengListActivity.this, "供奉" + contentBean.getGod_name() + "成功", gongFengData.getR_image(), gongFengData.getFudeNum());
        gongfengSuccessDialog.show();
    }

    /**
     * 神明列表适配器
     */
    public class GongFengAdapter extends BaseItemAdapter<GongFengBean.ContentBean> {

        @Override
        public int getItemLayoutId(int position) {
            // Every row uses the same layout, whatever the position.
            return R.layout.qifutai_gongfeng_list_item;
        }

        @Override
        public void convertData(BaseViewHolder holder, GongFengBean.ContentBean contentBean, int position) {
            holder.getTextView(R.id.gongfeng_list_item_name_tv).setText("大仙：" + contentBean.getGod_name());
            holder.getTextView(R.id.gongfeng_list_item_chengxin_tv).setText("诚心值：" + contentBean.getHearts());
            holder.getTextView(R.id.gongfeng_list_item_day_tv).setText("供奉天数：" + contentBean.getTotal_days() + "天");
            ImageView icon = (ImageView) holder.getView(R.id.gongfeng_list_item_icon_iv);

            ImageView imgCardIcon = (ImageView) holder.getView(R.id.gongfeng_list_card_icon);
            ImageView imgLampIcon = (ImageView) holder.getView(R.id.gongfeng_list_lamp_icon);


            ImageLoader2.getInstance().loadUrlImage(GongFengListActivity.this, contentBean.getUrl(), icon, 0);
            Gson gson = new Gson();
            // treasureData can be null, and each use below checks it before reading the lamp or
            // treasure slot.
            Treasure treasureData = gson.fromJson(contentBean.getTreasure(), Treasure.class);


            // A slot counts as filled only when it exists and has a non-null r_image. Filled slots
            // show image and name in dark text; empty ones show the default drawable and "空缺" in
            // red.
            if (treasureData != null && treasureData.getLamp() != null && treasureData.getLamp().getR_image() != null) {
                ImageLoader2.getInstance().loadUrlImage(GongFengListActivity.this.getActivity(), treasureData.getLamp().getR_image(), imgLampIcon, R.drawable.lamp_default);
                holder.getTextView(R.id.gongfeng_list_lamp_name_tv).setText(treasureData.getLamp().getR_name());
                holder.getTextView(R.id.gongfeng_list_lamp_name_tv).setTextColor(Color.parseColor("#333333"));
            } else {
                ImageLoader2.getInstance().loadUrlImage(GongFengListActivity.this.getActivity(), "", imgLampIcon, R.drawable.lamp_default);
                holder.getTextView(R.id.gongfeng_list_lamp_name_tv).setText("空缺");
                holder.getTextView(R.id.gongfeng_list_lamp_name_tv).setTextColor(Color.parseColor("#f00000"));
            }

            // Same rule as the lamp slot, applied to the treasure slot with its own default
            // drawable.
            if (treasureData != null && treasureData.getTreasure() != null && treasureData.getTreasure().getR_image() != null) {
                ImageLoader2.getInstance().loadUrlImage(GongFengListActivity.this.getActivity(), treasureData.getTreasure().getR_image(), imgCardIcon, R.drawable.qifu_callerel);
                holder.getTextView(R.id.gongfeng_list_card_name_tv).setText(treasureData.getTreasure().getR_name());
                holder.getTextView(R.id.gongfeng_list_card_name_tv).setTextColor(Color.parseColor("#333333"));
            } else {
                ImageLoader2.getInstance().loadUrlImage(GongFengListActivity.this.getActivity(), "", imgCardIcon, R.drawable.qifu_callerel);
                holder.getTextView(R.id.gongfeng_list_card_name_tv).setText("空缺");
                holder.getTextView(R.id.gongfeng_list_card_name_tv).setTextColor(Color.parseColor("#f00000"));
            }


            // Decision on tap: an id refused by canOfferGod shows a toast. Otherwise r_type picks
            // the slot to compare: "treasure" uses the treasure slot, anything else uses the lamp
            // slot. An empty slot sends requestOffering at once. A slot holding the same list_id
            // as gongFengData only shows a toast. A slot holding a different list_id asks through
            // showConfirmDialog first.
            holder.getView(R.id.ly_item).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    EventTagUtils.onEvent("明灯_灯_供奉神明选择：v1024_mingdeng_gongfeng");
                    if (canOfferGod("" + contentBean.getGodid())) {

                        if (gongFengData.getR_type().equals("treasure")) {
                            if (treasureData != null && treasureData.getTreasure() != null && treasureData.getTreasure().getR_image() != null) {
                                // Equal list ids mean this item is already in this entry, so
                                // nothing is sent.
                                if (gongFengData.getList_id().equals(treasureData.getTreasure().getList_id())) {
                                    Toast.makeText(GongFengListActivity.this.getActivity(), "您已供奉在" + contentBean.getGod_name(), Toast.LENGTH_SHORT).show();
                                } else {
                                    showConfirmDialog(contentBean);
                                }
                            } else {
                                requestOffering(contentBean);
                            }
                        } else {
                            if (treasureData != null && treasureData.getLamp() != null && treasureData.getLamp().getR_image() != null) {
                                // Same check as the treasure branch, against the lamp slot's list
                                // id.
                                if (gongFengData.getList_id().equals(treasureData.getLamp().getList_id())) {
                                    Toast.makeText(GongFengListActivity.this.getActivity(), "您已供奉在" + contentBean.getGod_name(), Toast.LENGTH_SHORT).show();
                                } else {
                                    showConfirmDialog(contentBean);
                                }

                            } else {
                                requestOffering(contentBean);
                            }
                        }
                    } else {
                        Toast.makeText(GongFengListActivity.this.getActivity(), "此灯无法供奉至此神明，请选择正确的供奉神明～", Toast.LENGTH_SHORT).show();
                    }

                }
            });


        }
    }
}
