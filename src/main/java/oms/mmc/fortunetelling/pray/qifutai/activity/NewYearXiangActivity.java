/*
 * Sells one incense item through a two-step purchase. It requires a logged-in user. The item comes
 * from the "data" extra or, when that is missing, from the package list entry whose info id is
 * 179. Tapping buy creates a server order, which yields a unique id, then starts payment with it.
 * The payment result returns through onActivityResult and triggers a server notify, then a success
 * dialog. The unique id field links these steps: it is reused on a repeated tap and cleared once
 * the purchase succeeds.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import vendor.json.params.JsonParams;
import app.http.callback.JsonCallback;
import vendor.net.http.callback.StringCallback;
import app.http3.ApiResponse;
import vendor.net.http.util.ErrorInfoUtils;
import vendor.account.login.core.handler.LingjiUser;

import java.util.Collections;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.bean.TaoCanBean;
import oms.mmc.fortunetelling.baselibrary.core.pay.PayManager;
import oms.mmc.dramevex.plug.R;

import org.json.JSONObject;

import platform.app.module.base.pay.callback.PayResultCallback;
import platform.app.module.base.repository.HoroscopeRepository;
import platform.app.module.base.ui.activity.QifuBaseActivity;
import platform.app.module.base.dialog.BuChangDialog;
import platform.app.module.base.dialog.ScoreTipsDialog;
import platform.app.stat.MobStatWrapper;
import platform.app.util.ActivityUtils;
import platform.app.util.AppDebugFlags;
import platform.app.util.SimpleClickListener;

public class NewYearXiangActivity extends QifuBaseActivity {

    public TalvavanUserInFo userInfo;
    public TextView titleView;
    public TaoCanBean.ContentBean contentBean;
    public static final int CODE = 1001;
    /**
     * Empty means no order exists yet. It is set by requestPurchase and cleared in
     * showSuccessDialog, so a retry after a failed payment reuses the same order.
     */
    public String uniqueId;

    @Override
    public void setupTitle(TextView titleTextView) {
        super.setupTitle(titleTextView);
        // Kept so initView can later put the item's name in the title bar.
        titleView = titleTextView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_qifutai_new_year_xiang_activity);
        contentBean = (TaoCanBean.ContentBean) getIntent().getSerializableExtra("data");
        userInfo = LingjiUser.getMsgHandler().getUserInFo();
        // Returning here stops the rest of onCreate from running without a user id, which every
        // request needs.
        if (userInfo == null) {
            finish();
            return;
        }
        if (contentBean == null) {
            loadTaoCanList();
        } else {
            initView();
        }
        // While contentBean is still null, this call throws inside initView's try block and only
        // logs, leaving the views empty until the fetch calls initView again.
        initView();
    }

    public final void loadTaoCanList() {
        HoroscopeRepository.getInstance().getQiFuTaiTaoCanList(userInfo.getUserId(), new JsonCallback<TaoCanBean>() {
            @Override
            public void onSuccess(ApiResponse<TaoCanBean> response) {
                // Skips the response if the screen is already closing, because the views may no
                // longer be usable.
                if (ActivityUtils.isFinishing(getActivity())) return;
                if (response.body().getStatus() == 1 && response.body().getContent() != null) {
                    for (TaoCanBean.ContentBean bean : response.body().getContent()) {
                        // Only the first entry with info id 179 is used; if none matches, the
                        // views stay unfilled and no message is shown.
                        if (bean.getInfo().getId() == 179) {
                            contentBean = bean;
                            initView();
                            break;
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), ErrorInfoUtils.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCacheSuccess(ApiResponse<TaoCanBean> response) {
                // Cached data goes through the same path, so initView may run once for the cache
                // and once for the network reply.
                onSuccess(response);
            }

            @Override
            public void onError(ApiResponse<TaoCanBean> response) {
                Toast.makeText(getActivity(), ErrorInfoUtils.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void initView() {
        ImageView icon = (ImageView) findViewById(R.id.qifutai_new_year_xiang_icon_iv);
        TextView title = (TextView) findViewById(R.id.qifutai_new_year_xiang_title_tv);
        TextView bug = (TextView) findViewById(R.id.qifutai_new_year_xiang_buy_tv);
        TextView desTitle1 = (TextView) findViewById(R.id.qifutai_new_year_xiang_des_title1_tv);
        TextView desTitle2 = (TextView) findViewById(R.id.qifutai_new_year_xiang_des_title2_tv);
        TextView desContent1 = (TextView) findViewById(R.id.qifutai_new_year_xiang_des_content1_tv);
        TextView desContent2 = (TextView) findViewById(R.id.qifutai_new_year_xiang_des_content2_tv);

        // The rule list must hold at least two entries; a short list or any null link throws, and
        // every setter after the failure point is skipped.
        try {
            titleView.setText(contentBean.getInfo().getName());
            ImageLoader2.getInstance().loadUrlImage(this, contentBean.getImage(), icon, 0);
            title.setText(contentBean.getInfo().getName());
            // For example, an amount of 18 shows as "¥18马上请购".
            bug.setText("¥" + contentBean.getInfo().getProducts().getAmount() + "马上请购");
            desTitle1.setText(contentBean.getInfo().getRule_content().get(0).getTitle());
            desTitle2.setText(contentBean.getInfo().getRule_content().get(1).getTitle());
            desContent1.setText(contentBean.getInfo().getRule_content().get(0).getContent());
            desContent2.setText(contentBean.getInfo().getRule_content().get(1).getContent());
            bug.setOnClickListener(new SimpleClickListener() {
                @Override
                public void onViewClick(View v) {
                    MobStatWrapper.onEvent(getActivity(), "V1014_xinnianxiangpage_bug_click");
                    // A missing unique id means the server order has to be created first;
                    // otherwise the existing order is paid directly.
                    if (TextUtils.isEmpty(uniqueId)) {
                        requestPurchase();
                    } else {
                        pay(uniqueId);
                    }
                }
            });
        } catch (Exception e) {
            AppDebugFlags.e(e.toString());
        }
    }

    public final void requestPurchase() {
        final BuChangDialog dialog = new BuChangDialog(this);
        dialog.show();
        HoroscopeRepository.getInstance().buyNewYearXiang(userInfo.getUserId(), contentBean.getInfo().getProducts().getId(), new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    // The content field is itself a JSON string. For example,
                    // {"status":1,"content":"{\"unique_id\":\"a1\"}"} gives uniqueId "a1". Any
                    // other status only dismisses the dialog, with no message.
                    if (status == 1) {
                        String content = jsonObject.getString("content");
                        JSONObject contentJson = new JSONObject(content);
                        uniqueId = contentJson.getString("unique_id");
                        pay(uniqueId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(NewYearXiangActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ApiResponse<String> response) {
                dialog.dismiss();
                Toast.makeText(NewYearXiangActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pay manager turns the activity result into success or failure; on success, the order
        // id it reports is sent on to notifyPurchase.
        PayManager.handlePayResult(requestCode, resultCode, data, new PayResultCallback() {
            @Override
            public void onSuccess(String idString, String unique) {
                notifyPurchase(idString);
            }

            @Override
            public void onFail() {
                Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void pay(String uniqueId) {
        PayParams.Products products = new PayParams.Products();
        // The pay product uses the item's pay point, not its product id, and the order's unique id
        // is carried both as the list_id parameter and as the record id.
        products.setId(contentBean.getInfo().getProducts().getPay_point());
        JsonParams jsonParams = new JsonParams();
        jsonParams.addProperty("list_id", uniqueId);
        products.setParameters(jsonParams);
        RecordModel record = new RecordModel();
        record.setId(uniqueId);
        PayParams params = PayParams.genPayParams(this, "10016", "qifu_daoju", "unique", record, Collections.singletonList(products));
        params.setSubject(contentBean.getInfo().getName());
        PayManager.goPay(this, params);
    }

    @Override
    public void onBackPressed() {
        // Finishing here leaves the default cancelled result unless notifyPurchase has already set
        // RESULT_OK.
        finish();
    }

    public final void notifyPurchase(String orderId) {
        final BuChangDialog dialog = new BuChangDialog(this);
        dialog.show();
        HoroscopeRepository.getInstance().buyNewYearXiangNotify(orderId, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                dialog.dismiss();
                // RESULT_OK is set before the dialog appears, so the caller sees success even if
                // the user only closes the dialog and leaves.
                setResult(RESULT_OK);
                showSuccessDialog();
            }

            @Override
            public void onError(ApiResponse<String> response) {
                dialog.dismiss();
                Toast.makeText(NewYearXiangActivity.this, "请求错误，请联系客服", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void showSuccessDialog() {
        // Clearing the id makes the next tap on buy create a fresh order.
        uniqueId = "";
        final ScoreTipsDialog dialog = new ScoreTipsDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.qifutai_new_year_xiang_success_dialog, null, false);
        ImageView iconImageView = view.findViewById(R.id.qifutai_new_year_xiang_success_dialog_icon);
        TextView titleTextView = view.findViewById(R.id.qifutai_new_year_xiang_success_dialog_title_tv);
        TextView clickTextView = view.findViewById(R.id.qifutai_new_year_xiang_success_dialog_use_tv);
        ImageLoader2.getInstance().loadUrlImage(getActivity(), contentBean.getImage(), iconImageView, 0);
        titleTextView.setText(contentBean.getInfo().getName() + "购买成功");
        clickTextView.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("use", true);
                // Unlike the plain result set after notify, this result also carries the "use"
                // flag.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closing only hides the dialog; the activity stays open with RESULT_OK already
                // set.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

}
