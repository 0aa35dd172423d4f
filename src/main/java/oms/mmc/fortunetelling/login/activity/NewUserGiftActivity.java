/*
 * Builds a gift page from two independent requests started in onCreate. Each request fills its own
 * RecyclerView when it returns. The gift list comes from an HTTP GET that is cached for two hours,
 * and the user's login state decides each row's label and click action. The promoted list comes
 * from the ad controller's "gift" list and shows the materials of the first entity it returns.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.model.CalraVioEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.base.Request;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import ads.cesuan.sdk.core.CeSuanController;
import ads.cesuan.sdk.core.callback.CeSuanCallback;

import vendor.net.http.HttpClient;
import vendor.net.http.callback.JsonCallback;
import vendor.net.http.model.HttpResponse;
import vendor.account.login.core.handler.LingjiUser;

import java.util.List;

import media.image.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.GiftModel;

import platform.app.core.ui.BaseActivity;
import platform.app.module.base.api.ApiConstants;
import platform.app.stat.MobStatWrapper;

/**
 * Gift landing page with two lists: the user's gifts from the gift API and promoted items from the
 * CalraVio "gift" list.
 */
public class NewUserGiftActivity extends BaseActivity {
    /**
     * Read once in onCreate; null is treated as logged out, which drops the token header and makes
     * every gift row take the "claim" path.
     */
    public TalvavanUserInFo userInfo;

    @Override
    public void setupTitle(TextView titleTextView) {
        super.setupTitle(titleTextView);
        titleTextView.setText("百元大礼包");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_login_user_gift);
        MobStatWrapper.onEvent(this, "v996_xslb_ldy_rs");
        userInfo = LingjiUser.getMsgHandler().getUserInFo();
        // The two loads run in parallel with no ordering between them, so either list may appear
        // first.
        fetchGiftModel();
        loadGiftList();
    }

    public final void loadGiftList() {
        CeSuanController.getInstance().getList(this, "gift", new CeSuanCallback() {
            @Override
            public void onSuccess(List<CalraVioEntity> calraVioEntities) {
                RecyclerView recyclerView = findViewById(R.id.rv_ad);
                // The layout manager is attached before the empty check, so an empty result leaves
                // an attached but adapter-less list.
                recyclerView.setLayoutManager(new LinearLayoutManager(NewUserGiftActivity.this));
                if (calraVioEntities.isEmpty()) {
                    return;
                }
                // Only the materials of the first returned entity are shown; an empty result list
                // shows nothing.
                recyclerView.setAdapter(new BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder>(R.layout.talvavan_login_ad_item, calraVioEntities.get(0).getMaterial()) {
                    @Override
                    public void convert(BaseViewHolder helper, final CalraVioEntity.MaterialBean item) {
                        helper.setText(R.id.tv_title, item.getTitle());
                        ImageView view = helper.getView(R.id.iv_banner);
                        ImageLoader2.getInstance().loadUrlImage(NewUserGiftActivity.this, item.getImg_url(), view, 0);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each banner hands its whole material bean to the plugin service,
                                // which decides where to navigate.
                                BaseLingJiApplication.getApp().getPluginService().openModule(NewUserGiftActivity.this, item);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFail(String error) {
                // The controller's error text is shown to the user as it stands.
                Toast.makeText(NewUserGiftActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void fetchGiftModel() {
        Request request = HttpClient.get(ApiConstants.GIFT_GET);
        if (userInfo != null) {
            // The access token header is added only when a user was found at creation time.
            request.headers("X-ACCESS-TOKEN",LingjiUser.getMsgHandler().getToken());
        }
        request.cacheMode(CacheMode.LING_JI_CACHE);
        // 1000 × 60 × 60 × 2 = 7,200,000 ms, so a cached response is valid for two hours.
        request.cacheTime(1000 * 60 * 60 * 2);
        request.execute(new JsonCallback<GiftModel>() {
            @Override
            public void onCacheSuccess(HttpResponse<GiftModel> response) {
                // A cached body is rendered the same way as a network one, so the list may be
                // built twice: first from cache, then replaced by a fresh adapter when the network
                // reply arrives.
                onSuccess(response);
            }

            @Override
            public void onSuccess(HttpResponse<GiftModel> response) {
                GiftModel model = response.body();
                buildGiftList(model);
            }
        });
    }

    public final void buildGiftList(final GiftModel model) {
        RecyclerView recyclerView = findViewById(R.id.rv_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each entry of the model's data list becomes one row; a new adapter is created on every
        // call rather than the old one being updated.
        recyclerView.setAdapter(new BaseQuickAdapter<GiftModel.DataBean, BaseViewHolder>(R.layout.talvavan_login_gift_item, model.getData()) {
            @Override
            public void convert(BaseViewHolder helper, final GiftModel.DataBean dataBean) {
                helper.setText(R.id.tv_title, dataBean.getName());
                // The label and the click branch below use the same test: "has" must equal "yes"
                // and a user must be logged in.
                helper.setText(R.id.tv_status, dataBean.getHas().equals("yes") && userInfo != null ? "马上使用" : "马上领取");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.getHas().equals("yes") && userInfo != null) {
                            MobStatWrapper.onEvent(NewUserGiftActivity.this, "v996_xs_txzl_banner_click");
                            Intent intent = new Intent();
                            // The prize screen is started by class name string, so it is resolved
                            // only at runtime and no compile-time reference is needed.
                            intent.setClassName(NewUserGiftActivity.this, "oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity");
                            startActivity(intent);
                        } else {
                            // For any unclaimed gift or a logged-out user, the row just closes
                            // this page and returns to the previous screen.
                            finish();
                        }
                    }
                });
            }
        });
    }
}
