/*
 * Runs a membership screen for a logged-in user. It builds a header with avatar, name, VIP expiry,
 * a remotely configured banner, button and renewal price, then loads a benefit list inside the
 * header and an item list below it. Goods items open an address form that AddressSubmitListener
 * and ConfirmOrderListener pass on to submitPrizeOrder. startRenewPay begins a payment, and
 * onActivityResult hands a success to renewVip, which reports the order and then reloads user info
 * and lists. Tap handlers store selectedPosition, headerPosition and the picked region in fields
 * that later network callbacks read.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.login.MsgHandler;
import account.sdk.login.core.user.UserInfoFetcher;
import account.sdk.vip.cache.VipStatusCache;

import i.q.a.d.f_2;
import i.q.a.i.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.image.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;
import oms.mmc.fortunetelling.baselibrary.core.pay.PayManager;
import oms.mmc.fortunetelling.baselibrary.ui.activity.DramevexAreaChoiceActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.VipCoupleEntiy;

import org.json.JSONObject;

import shared.core.analytics.MobStatWrapper;
import shared.core.analytics.RemoteConfig;
import oms.mmc.centerservice.manage.pay.PayConstants;
import shared.core.module.base.dialog.BuChangDialog;
import shared.core.module.base.dialog.ScoreTipsDialog;
import shared.core.module.base.dialog.VipRenewDialog;
import shared.core.module.base.http.ActivityStringCallback;
import shared.core.module.base.pay.callback.PayResultCallback;
import shared.core.module.base.repository.HoroscopeRepository;
import base.ui.BaseTopBarActivity;
import shared.core.module.base.util.DateUtils;
import shared.core.module.base.util.OnlineConfigManager;
import app.bridge.ModuleRouter;
import shared.core.pay.PayActivityProvider;
import shared.core.util.PrefsUtil;
import shared.core.util.SingleClickListener;

/**
 * Acts as its own pay activity: getPayActClass returns this class, and payment results are handed
 * on in onActivityResult.
 */
public class MemberDiscountActivity extends BaseTopBarActivity implements PayActivityProvider {

    /**
     * Captured once in onCreate. renewVip reads it, and refreshUserInfo replaces it after a
     * successful renewal; startRenewPay reads MsgHandler directly instead.
     */
    public TalvavanUserInFo userInfo;
    public RecyclerView contentRecyclerView;
    public RecyclerView headerRecyclerView;
    public View headerView;
    public VipAdapter vipAdapter;
    public VipHeaderAdapter headerAdapter;
    /**
     * renewVip replaces this dialog before each renewal request, and its callbacks dismiss
     * whichever instance the field then holds.
     */
    public BuChangDialog loadingDialog;

    /**
     * Bound to the newest address dialog's area text; onActivityResult writes the picked region
     * into it.
     */
    public TextView areaTextView;
    /*area*/
    public int areaSelected = 0;
    /**
     * Filled together with areaSelected from the picker's extras. submitPrizeOrder sends province,
     * city, district and areaSelected, while country only appears in the displayed text.
     */
    public String country, province, city, district;
    /**
     * A data index, not an adapter position: VipAdapter subtracts one for the header view.
     * submitPrizeOrder's success callback marks the item at this index as fetched.
     */
    public int selectedPosition = 0;
    /**
     * Adapter position of the last tapped header-list item. claimWeal's success callback reads
     * that item's title and then removes it.
     */
    public int headerPosition = 0;
    /**
     * Set on the first drag and never cleared, so showRenewDialog does its work at most once per
     * activity instance.
     */
    public boolean renewDialogShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_activity_member_discount);
        MobStatWrapper.onEvent(this, "huiyuanzhongxin", "会员中心页进入次数");

        loadingDialog = new BuChangDialog(this);

        // With no logged-in user, nothing is built or loaded, and the screen keeps only the
        // inflated layout.
        userInfo = MsgHandler.getMsgHandler().getUserInFo();
        if (userInfo != null) {
            // initView must run first because the load callbacks write into headerAdapter,
            // vipAdapter and headerRecyclerView, which it creates.
            initView();
            initData();
        }
    }

    @Override
    public Class<?> getPayActClass() {
        return MemberDiscountActivity.class;
    }

    /**
     * Starts three independent requests whose callbacks may finish in any order. Each callback
     * touches only its own list. renewVip calls this again after a successful renewal.
     */
    public final void initData() {
        loadVipInfoList();
        loadVipHeader();
        requestVipWeal();
    }

    public final void loadVipHeader() {
        HoroscopeRepository.getInstance().RequestVipInfoHeader(new f_2() {
            @Override
            public void onSuccess(a<String> response) {
                Gson gson = new Gson();
                List<VipCoupleEntiy> vips = gson.fromJson(response.body(), new TypeToken<List<VipCoupleEntiy>>() {
                }.getType());
                // A null parse leaves the header list as it was, which is hidden after initView.
                // An empty array hides it, and any entries show it and replace its data; for
                // example, a body of "[]" keeps the section gone.
                if (vips != null) {
                    if (vips.size() > 0) {
                        headerRecyclerView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(headerRecyclerView, View.VISIBLE);
                        headerAdapter.setNewData(vips);
                    } else {
                        headerRecyclerView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(headerRecyclerView, View.GONE);
                    }
                }
            }
        });
    }

    public final void loadVipInfoList() {
        HoroscopeRepository.getInstance().RequestVipInfoList(new ActivityStringCallback(this) {
            @Override
            public void onSuccess(a<String> response) {
                Gson gson = new Gson();
                List<VipCoupleEntiy> vips = gson.fromJson(response.body(), new TypeToken<List<VipCoupleEntiy>>() {
                }.getType());
                // Only a non-null parse replaces the items, so a body that parses to null keeps
                // the current list.
                if (vips != null) {
                    vipAdapter.setNewData(vips);
                }
            }
        });
    }

    /**
     * Builds the header by hand and attaches it to vipAdapter as a header view, which puts every
     * main-list item one adapter position after its data index.
     */
    public final void initView() {
        contentRecyclerView = findViewById(R.id.rv_content);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        /*header*/
        headerView = LayoutInflater.from(this).inflate(R.layout.dramevex_vip_couple_header, null);
        headerRecyclerView = headerView.findViewById(R.id.rv_header);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        ImageView headIv = headerView.findViewById(R.id.iv_head);
        TextView nameTv = headerView.findViewById(R.id.tv_name);
        TextView dateTv = headerView.findViewById(R.id.tv_date);

        LinearLayout llOnline = headerView.findViewById(R.id.vLlOnline);
        TextView tvOnline = headerView.findViewById(R.id.vTvOnline);
        ImageView ivOnline = headerView.findViewById(R.id.vIvOnline);

        // The banner row shows only when online config returns a bean for this key. Its title,
        // image and tap target all come from that bean, and the tap target is opened as a URL
        // through the plugin service.
        OnlineNormalImageBean imgBean = OnlineConfigManager.getNormalImgBean("dramevex_vip_center_res", "");
        if (imgBean == null) {
            llOnline.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llOnline, View.GONE);
        } else {
            llOnline.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llOnline, View.VISIBLE);
            tvOnline.setText(imgBean.getTitle());
            ImageLoader2.getInstance().loadUrlImage(this, imgBean.getImg(), ivOnline, 0);

            ivOnline.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    BaseLingJiApplication.getApp().getPluginService().openUrl(MemberDiscountActivity.this, imgBean.getContent());
                }
            });
        }

        // The avatar falls back to the default user icon drawable. The expiry line is filled only
        // for VIP users; others keep the layout's text.
        ImageLoader2.getInstance().loadUrlImageToRound(this, userInfo.getAvatar(), headIv, R.drawable.dramevex_user_icon);
        nameTv.setText(userInfo.getNickName());
        if (userInfo.isVip()) {
            dateTv.setText(getString(R.string.dramevex_huiyuan_youxiaoqi) + userInfo.getVipEndDate());
        }
        ImageView ivOtherPay = findViewById(R.id.iv_btn);
        // This first listener opens a built-in link. It stays if the remote config below fails to
        // parse; when show is true it is replaced by a listener using the configured link.
        ivOtherPay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ModuleRouter.gotoOnlineListPage(MemberDiscountActivity.this, "https://hd.vipcenter.example/spa/qrcode?open=1");
            }
        });

        try {
            // The default JSON applies when the key is absent: show is true with an empty imgUrl.
            // Any JSON error, such as a missing field or bad syntax, is caught and leaves the
            // button with its earlier listener. When show is false, its visibility is not touched.
            String vip = RemoteConfig.getInstance().getKey(MemberDiscountActivity.this, "dramevex_vip_btn", "{\"imgUrl\":\"\",\"link\":\"https://hd.vipcenter.example/spa/qrcode?open=1\",\"show\":true}");
            JSONObject object = new JSONObject(vip);
            final boolean show = object.getBoolean("show");
            if (show) {
                ivOtherPay.setVisibility(View.VISIBLE);
                final String link = object.getString("link");
                // The youhui drawable is passed as the loader's fallback, which covers the empty
                // imgUrl of the default config.
                ImageLoader2.getInstance().loadUrlImage(MemberDiscountActivity.this, object.getString("imgUrl"), ivOtherPay, R.drawable.dramevex_vip_youhui_btn);
                ivOtherPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ModuleRouter.gotoOnlineListPage(MemberDiscountActivity.this, link);
                        MobStatWrapper.onEvent(MemberDiscountActivity.this, "dramevex_vip_btn_click", "vip底部按钮点击");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //续费相关
        String renewPrice = RemoteConfig.getInstance().getKey(MemberDiscountActivity.this, "dramevex_vip_renew_price", "89");
        TextView tvPrice = headerView.findViewById(R.id.tv_price);
        tvPrice.setText(getString(R.string.dramevex_format_renew_price, renewPrice));
        //续费区域相关
        View renewView = headerView.findViewById(R.id.cl_renew);
        // Tapping the renew area and the renew dialog's enter button both log the same event and
        // start the same payment.
        renewView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MobStatWrapper.onEvent(MemberDiscountActivity.this, "v1016_vip_renew_click", "vip-续费点击");
                startRenewPay();
            }
        });

        /*header content*/
        headerAdapter = new VipHeaderAdapter(R.layout.dramevex_vip_introduce_item, new ArrayList<VipCoupleEntiy>());
        headerRecyclerView.setAdapter(headerAdapter);
        // Stays hidden until loadVipHeader receives a non-empty list.
        headerRecyclerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(headerRecyclerView, View.GONE);

        vipAdapter = new VipAdapter(R.layout.dramevex_vip_couple_item, new ArrayList<VipCoupleEntiy>());
        // The header must be added before any items arrive, because the minus-one offset in
        // VipAdapter's tap handler depends on it.
        vipAdapter.addHeaderView(headerView);
        contentRecyclerView.setAdapter(vipAdapter);

        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag triggers the renew prompt, not a programmatic scroll. The flag
                // in showRenewDialog limits it to the first drag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    showRenewDialog();
                }
            }
        });
    }

    /**
     * Shows the renew dialog at most N times per calendar day, where N is the remote
     * "dramevex_vip_renew_dialog_count" (default 0, meaning never). Example: with N=2 and a stored
     * "<today>&1", it shows once more and stores "<today>&2"; after that it stops until the date
     * changes.
     */
    public final void showRenewDialog() {
        if (renewDialogShown) {
            return;
        }
        // The flag is set before any check, so even when the stored value is malformed or today's
        // limit is reached, later drags do nothing.
        renewDialogShown = true;

        try {
            // stored as "<date>&<times shown on that date>"
            String[] split = ((String) PrefsUtil.get(this, "SHOW_VIP_RENEW_DIALOG_COUNT", "0&0")).split("&");
            // A stored value that does not split into exactly two parts ends here, with nothing
            // shown or written back.
            if (split.length != 2) {
                return;
            }

            String sd = "";
            // Same date as today: the dialog shows only while the count is below the remote
            // maximum. For example, with max "3", a stored "<today>&3" returns at once, while
            // "<today>&1" shows and stores "<today>&2".
            if (split[0].equals(DateUtils.getStringDateShort())) {
                // Integer.valueOf throws on a non-numeric remote value or stored count. The catch
                // below swallows it, so nothing is shown or stored.
                int dialogCountMax = Integer.valueOf(RemoteConfig.getInstance().getKey(this, "dramevex_vip_renew_dialog_count", "0"));
                int count = Integer.valueOf(split[1]);
                if (count >= dialogCountMax) {
                    return;
                }
                VipRenewDialog dialog = new VipRenewDialog(this, true);
                dialog.setmEnterListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        MobStatWrapper.onEvent(MemberDiscountActivity.this, "v1016_vip_renew_click", "vip-续费点击");
                        startRenewPay();
                    }
                });
                dialog.show();
                sd = DateUtils.getStringDateShort() + "&" + (count + 1);
            } else {

                // Any other date restarts the count. With a positive maximum, the dialog shows and
                // the entry becomes today's date with count 1, replacing the old date.
                int dialogCountMax = Integer.valueOf(RemoteConfig.getInstance().getKey(this, "dramevex_vip_renew_dialog_count", "0"));
                if (dialogCountMax <= 0) {
                    return;
                }

                VipRenewDialog dialog = new VipRenewDialog(this, true);
                dialog.setmEnterListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        MobStatWrapper.onEvent(MemberDiscountActivity.this, "v1016_vip_renew_click", "vip-续费点击");
                        startRenewPay();
                    }
                });
                dialog.show();
                sd = DateUtils.getStringDateShort() + "&" + 1;
            }

            // Reached only after a dialog was shown, so the stored count tracks showings, not
            // drags.
            PrefsUtil.put(this, "SHOW_VIP_RENEW_DIALOG_COUNT", sd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The success body is unused; nothing on screen depends on this response.
     */
    public final void requestVipWeal() {
        HoroscopeRepository.getInstance().RequestVipWEAL(new f_2() {
            @Override
            public void onSuccess(a<String> response) {
            }
        });
    }

    @Override
    public void setupTopRightButton(Button button) {
        super.setupTopRightButton(button);
        // The top-right button is forced visible and opens a fixed statement page through
        // ModuleRouter.
        button.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(button, View.VISIBLE);
        button.setText(R.string.dramevex_vip_discount_shuoming);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String url = "http://protocol.vipcenter.example/vip/state.html";
                ModuleRouter.gotoOnlineListPage(MemberDiscountActivity.this, url);
            }
        });
    }

    @Override
    public void setupTopTitle(TextView titleView) {
        super.setupTopTitle(titleView);
        titleView.setText(R.string.dramevex_vip_discount_title);
    }

    /**
     * Each call builds a new dialog and rebinds areaTextView to it. areaSelected and the region
     * fields are not reset, so a region picked for an earlier dialog still counts for checking and
     * sending.
     */
    public final void showAddressDialog() {
        final ScoreTipsDialog dialog = new ScoreTipsDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dramevex_dialog_vip_address, null);
        areaTextView = view.findViewById(R.id.tv_select_address);
        EditText nameEt = view.findViewById(R.id.et_name);
        EditText phoneEt = view.findViewById(R.id.et_phone);
        EditText addressEt = view.findViewById(R.id.et_address);
        areaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent area = new Intent(MemberDiscountActivity.this, DramevexAreaChoiceActivity.class);
                // Request code 1 is sent, but onActivityResult ignores the request code and checks
                // only resultCode 2.
                startActivityForResult(area, 1);
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        // The dialog is handed to the submit listener, which shows the confirmation. It is
        // dismissed only when the user confirms.
        view.findViewById(R.id.btn_send).setOnClickListener(new AddressSubmitListener(this, nameEt, phoneEt, addressEt, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Claims a header-list benefit. The success callback uses headerPosition as it stands when the
     * response arrives, both to name the claimed entry and to remove it.
     */
    public final void claimWeal(String id) {
        HoroscopeRepository.getInstance().RequestVipWEALOne(id, new ActivityStringCallback(this) {
            @Override
            public void onSuccess(a<String> response) {
                final ScoreTipsDialog dialog = new ScoreTipsDialog(MemberDiscountActivity.this);
                View view = LayoutInflater.from(MemberDiscountActivity.this).inflate(R.layout.dramevex_dialog_vip_tip_dialog, null);
                TextView tvContent = view.findViewById(R.id.tv_content);
                TextView btn = view.findViewById(R.id.btn_ok);

                tvContent.setText(headerAdapter.getData().get(headerPosition).getTitle() + "已领取");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.dismiss();
                        // OK closes the tip and opens PrizeActivity.
                        startActivity(new Intent(MemberDiscountActivity.this, PrizeActivity.class));
                    }
                });

                dialog.setContentView(view);
                dialog.show();
                // Removal follows the dialog at once, so the claimed benefit leaves the header
                // list without a reload.
                headerAdapter.remove(headerPosition);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            areaSelected = 1;
            country = data.getStringExtra("country");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            // The parts are joined with no separator; for example, "A", "B", "C" and "D" display
            // as "ABCD".
            areaTextView.setText(country + province + city + district);
        }

        PayManager.handlePayResult(requestCode, resultCode, data, new PayResultCallback() {
            @Override
            public void onFail() {
                Toast toast = Toast.makeText(MemberDiscountActivity.this, "续费失败", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onSuccess(String orderCode, String type) {
                // A successful payment yields only an order code, which renewVip reports before
                // user info is refreshed.
                renewVip(orderCode);
            }
        });
    }

    public final void renewVip(String orderCode) {
        if (userInfo == null) {
            return;
        }
        (loadingDialog = new BuChangDialog(this)).show();
        // Sends the user-centre id when it is non-null and non-empty, otherwise the plain user id;
        // for example, a user-centre id of "" sends getUserId().
        String userCenterId = userInfo.getUserCenterId() == null || userInfo.getUserCenterId().isEmpty() ? userInfo.getUserId() : userInfo.getUserCenterId();
        HoroscopeRepository.getInstance().RequestVipBug(orderCode, userCenterId, new ActivityStringCallback(this) {
            @Override
            public void onError(a<String> response) {
                loadingDialog.dismiss();
                Toast toast = Toast.makeText(MemberDiscountActivity.this, "续费失败", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onSuccess(a<String> response) {
                loadingDialog.dismiss();
                // Both user info and all three lists are reloaded after the order is accepted.
                refreshUserInfo();
                initData();
            }
        });
    }

    public final void refreshUserInfo() {
        new UserInfoFetcher().getUserInFo(this, new UserInfoFetcher.UserInfoCallback() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo fetchedUserInfo) {
                // A null fetch leaves the old userInfo and the cached VIP flag untouched and shows
                // no toast.
                if (fetchedUserInfo != null) {
                    try {
                        VipStatusCache.getInstance(MemberDiscountActivity.this).setVip(fetchedUserInfo.isVip());
                        userInfo = fetchedUserInfo;

                        // The success toast depends on the fetched user being VIP. If the fetched
                        // info does not yet show VIP, neither a success nor a failure toast
                        // appears.
                        if (userInfo.isVip()) {
                            TextView dateTv = headerView.findViewById(R.id.tv_date);
                            dateTv.setText(getString(R.string.dramevex_huiyuan_youxiaoqi) + userInfo.getVipEndDate());

                            Toast toast = Toast.makeText(MemberDiscountActivity.this, "续费成功", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Does nothing without a logged-in user.
     */
    public final void startRenewPay() {
        TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
        if (userInFo == null) return;

        PayParams.Products product = new PayParams.Products();
        product.setId(PayConstants.PointIds.INSTANCE.getPOINT_VIP());/*商品ID*/

        JsonObject parameters = new JsonObject();
        // _duration is 86400 * 365 = 31536000, which is 365 days counted in seconds.
        parameters.addProperty("_duration", 86400 * 365);
        // user_center_id is added only when non-empty. Unlike renewVip, there is no fallback to
        // the user id here.
        if (!TextUtils.isEmpty(userInFo.getUserCenterId())) {
            parameters.addProperty("user_center_id", userInFo.getUserCenterId());
        }
        product.setParameters(parameters);

        // The literal arguments and the coupon settings below go to PayParams unchanged; this
        // screen never reads them back.
        PayParams payParams = PayParams.genPayParams(
                getActivity(),//activity
                "10016",
                "vip",
                "user",
                new RecordModel(),
                Collections.singletonList(product)
        );
        payParams.setCouponRule("0716001");
        payParams.setUseCoupon(true);
        payParams.setCouponAppId("4");
        payParams.setPriceProductId(PayConstants.PayProductIds.INSTANCE.getPRODUCT_ID_LJ_VIP_RENEW_SALE());

        // The outcome is handled later in onActivityResult through PayManager.handlePayResult.
        PayManager.goPay(getActivity(), payParams);
    }

    /**
     * The success body is ignored. submitPrizeOrder calls this with the id of the item just
     * ordered.
     */
    public final void requestVipWealOne(String id) {
        HoroscopeRepository.getInstance().RequestVipWEALOne(id, new f_2() {
            @Override
            public void onSuccess(a<String> response) {

            }
        });
    }

    /**
     * The region fields and areaSelected are read from the activity when the request is sent, so
     * they carry the last picker result.
     */
    public final void submitPrizeOrder(String name, String productId, String address, String phone) {
        HoroscopeRepository.getInstance().RequestShopPrize(name, productId, address, phone, province, city, district, areaSelected, new ActivityStringCallback(this) {
            @Override
            public void onError(a<String> response) {
                Toast toast = Toast.makeText(MemberDiscountActivity.this, R.string.dramevex_vip_discount_send_order_fail, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onSuccess(a<String> response) {
                // Uses the data index saved at tap time. Marking the item "yes" makes a later tap
                // on it show the already-received toast instead of the address form, and
                // notifyDataSetChanged rebinds every row.
                VipCoupleEntiy vip = vipAdapter.getItem(selectedPosition);
                vip.setIs_fetch("yes");
                vipAdapter.getData().set(selectedPosition, vip);
                vipAdapter.notifyDataSetChanged();

                requestVipWealOne(vip.getId());
                Toast toast = Toast.makeText(MemberDiscountActivity.this, R.string.dramevex_vip_discount_send_order_success, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Binds each main-list entry's image and routes its tap by type and jump.
     */
    public class VipAdapter extends BaseQuickAdapter<VipCoupleEntiy, BaseViewHolder> {
        public VipAdapter(int layoutResId, List<VipCoupleEntiy> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(final BaseViewHolder helper, final VipCoupleEntiy item) {
            ImageView iv = helper.getView(R.id.iv_img);

            ImageLoader2.getInstance().loadUrlImage(MemberDiscountActivity.this, item.getImg(), iv, 0);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    MobStatWrapper.onEvent(MemberDiscountActivity.this, "huiyuan_qifuki_click", item.getTitle());
                    // the list has a header view at position 0
                    selectedPosition = helper.getAdapterPosition() - 1;
                    // Type "goods" opens the address form unless is_fetch is "yes". Any other type
                    // navigates by jump: "web" opens url as a page, "module" parses url as JSON,
                    // and other jump values do nothing.
                    if ("goods".equals(item.getType())) {
                        if ("yes".equals(item.getIs_fetch())) {
                            Toast toast = Toast.makeText(MemberDiscountActivity.this, R.string.dramevex_vip_discount_you_haver, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }

                        showAddressDialog();
                    } else {

                        String jumpWay = item.getJump();
                        if ("web".equals(jumpWay)) {
                            ModuleRouter.gotoOnlineListPage(MemberDiscountActivity.this, item.getUrl());
                        } else if ("module".equals(jumpWay)) {
                            try {
                                JSONObject jsonObject = new JSONObject(item.getUrl());
                                // getString throws when modulename is missing, and the catch drops
                                // the tap. optString gives "" when data is absent.
                                ModuleRouter.getInstance().openModule(MemberDiscountActivity.this, jsonObject.getString("modulename"), jsonObject.optString("data"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * A header-list tap claims the benefit at once, with no confirmation. The raw adapter position
     * is kept because this adapter has no header view of its own.
     */
    public class VipHeaderAdapter extends BaseQuickAdapter<VipCoupleEntiy, BaseViewHolder> {
        public VipHeaderAdapter(int layoutResId, List<VipCoupleEntiy> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(final BaseViewHolder helper, final VipCoupleEntiy item) {
            ImageView iv = helper.getView(R.id.iv_img);

            ImageLoader2.getInstance().loadUrlImage(MemberDiscountActivity.this, item.getImg(), iv, 0);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    MobStatWrapper.onEvent(MemberDiscountActivity.this, "huiyuan_qifuki_click", item.getTitle());
                    headerPosition = helper.getAdapterPosition();
                    claimWeal(item.getId());
                }
            });
        }
    }

}
