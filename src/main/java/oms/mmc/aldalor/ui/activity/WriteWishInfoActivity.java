/*
 * Collects a wish's name and content for a wish plate, then either creates a new plate order or
 * rewrites an existing one. The right top-bar button picks the path from the intent's write type.
 * Rewriting goes through showRewriteConfirmDialog to WishUserUpdater. The default path validates
 * input, confirms, and calls createPlate, which opens the detail screen at once for a free plate
 * or starts PayManager for a paid one. Payment results return through onActivityResult to
 * onSuccess, which relies on listId already holding the created list id set in
 * onCreatePlateSuccess.
 */
package oms.mmc.aldalor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;

import app.callback.ApiCallback;

import app.http3.ApiResponse;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import java.util.Collections;

import app.dramevex.FortunePayFragment;

import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.centerservice.manage.pay.PayResultListener;
import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.pay.MMCPayController;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.CreateWishFinishBean;
import oms.mmc.aldalor.bean.UserReturnWishBean;
import oms.mmc.aldalor.dataset.WishDetailDataSet;
import oms.mmc.WishingTree.wrapper.ElveVexCreateInfoWrapper;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

import router.facade.LittleMonkFacade;

import oms.mmc.lib_im.activity.ActivityUtils;
import wishbase.BaseWishActivity;

import app.wish.PlateLevel;
import wishcommon.TextWatcherAdapter;

import converter.WishOrderConverter;

import on.ConfirmDialog;
import on.LoadingDialog;

import event.WishCreatedEvent;
import event.WriteWishEvent;

import app.aldalor.impl.WishUserUpdater;

import aldalor.contract.CreateWishModel;
import aldalor.contract.UpdateUserInfoModel;

import app.elvevex.cache.WishNavigator;

import mmc.aldalor.WishRequests;

/**
 * 许愿单设置
 */
public class WriteWishInfoActivity extends BaseWishActivity implements PayResultListener {
    /**
     * Intent values for BUNDLE_KEY_WRITE_WISH_TYPE; a missing extra counts as TYPE_PAY_WRITE, and
     * any value other than TYPE_WRITE_AGAIN takes the pay path.
     */
    public static final int TYPE_PAY_WRITE = 1;
    public static final int TYPE_WRITE_AGAIN = 2;
    public static final String BUNDLE_KEY_WRITE_WISH_TYPE = "write_wish_type";
    /**
     * Plate type read from the intent in initRightButton; its level decides free versus paid, and
     * its cover URL and pay id are used later in the flow.
     */
    public ElveVexTypeWrapper plateTypeWrapper;
    /**
     * Starts as the intent's list_id, which the rewrite path requires; on the pay path it is
     * replaced with the newly created list id before payment, so onSuccess finishes that order.
     */
    public String listId;
    public TextView plateDescView;
    public ImageView coverImage;
    public EditText nameInput;
    public EditText contentInput;
    public TextView limitTip;
    public int writeType;

    @Override
    public void initTopBar(MMCTopBarView topBar) {
        super.initTopBar(topBar);
        topBar.setBackgroundColor(Color.parseColor("#FBF8F6"));
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightButton.setTextColor(Color.parseColor("#b79360"));
        // The write type and plate wrapper are read here rather than in onCreate, and
        // setupContentInput loads the cover only if plateTypeWrapper is already non-null when it
        // runs.
        writeType = getIntent().getIntExtra(BUNDLE_KEY_WRITE_WISH_TYPE, TYPE_PAY_WRITE);
        plateTypeWrapper = (ElveVexTypeWrapper) getIntent().getSerializableExtra("wish_plate_type_wrapper");
        if (writeType == TYPE_WRITE_AGAIN) {
            rightButton.setText(R.string.wishingtree_write_wish_again_complete);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRewriteConfirmDialog();
                }
            });
        } else {
            // 如果是免费版，按钮文本是完成，如果是收费版是去支付
            if (PlateLevel.isFreePlate(plateTypeWrapper.getLevel())) {
                rightButton.setText(R.string.wishingtree_write_wish_again_complete);
            } else {
                rightButton.setText(R.string.Wishingtree_go_to_pay);
            }
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTagUtils.onEvent("心愿流程_支付愿望：v1024_xys_xy_pay");
                    // Blank name or content stops here with a toast; see isInputValid.
                    checkAndShowConfirm();
                }
            });
        }
    }

    @Override
    public void initTitle(TextView title) {
        super.initTitle(title);
        title.setText(R.string.Wishingtree_write_wish_content_title);
        title.setTextColor(Color.parseColor("#b79360"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to PayManager with this activity as listener, which is how onSuccess
        // and onFail are reached after the pay screen returns.
        PayManager.handlePayResult(this, requestCode, resultCode, data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_write_wish_info);
        requestTopView(true);
        cancelFullScreen(getActivity());
        // initView must run before setupContentInput, which attaches the watcher to contentInput
        // and writes to limitTip, both found in initView.
        initData();
        initView();
        setupContentInput();
    }

    private void initData() {
        listId = getIntent().getStringExtra("list_id");
    }

    private void initView() {
        plateDescView = (TextView) findView(R.id.plate_desc_tv);
        coverImage = (ImageView)findView(R.id.plate_icon_iv);
        nameInput = (EditText) findView(R.id.name_input_edt);
        contentInput = (EditText) findView(R.id.wish_content_input_edt);
        limitTip = (TextView) findView(R.id.edit_limit_tip);
    }

    private void checkAndShowConfirm() {
        if (!isInputValid()) return;
        showPayConfirmDialog();
    }

    private void setupContentInput() {
        if (plateTypeWrapper != null) {
            ImageLoader2.getInstance().loadUrlImage(getActivity(), plateTypeWrapper.getCoverUrl(), coverImage,
                    R.drawable.aldalor_default_ic);
        }
        // Content is counted against a 90-character budget, and the tip starts by showing the full
        // 90.
        limitTip.setText(getResources().getString(R.string.Wishingtree_write_tip2, String.valueOf(90)));
        contentInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Three cases: empty text shows the initial tip, exactly 90 shows the upper-limit
                // text, and any other length shows 90 minus the length, so 30 typed characters
                // show 60 remaining.
                int length = s.length();
                if (s.length() == 0) {
                    limitTip.setText(getResources().getString(R.string.Wishingtree_write_tip2,
                            String.valueOf(90)));
                } else if (90 == s.length()) {
                    limitTip.setText(getResources().getString(R.string.wishingtree_write_wish_content_text_upper_limit_text));
                } else {
                    limitTip.setText(getResources().getString(R.string.wishingtree_write_wish_content_text_limit_residue_text,
                            String.valueOf(90 - length)));
                }
            }
        });
    }

    /**
     * Checks trimmed text, so whitespace-only input counts as empty; the name is checked first, so
     * only one toast appears per attempt. Both the pay and rewrite paths call this before showing
     * a dialog.
     */
    public final boolean isInputValid() {
        String name = nameInput.getText().toString().trim();
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.wishingtree_write_wish_content_name_input_not_empty);
            return false;
        } else if (TextUtils.isEmpty(content)) {
            toast(R.string.wishingtree_write_wish_content_content_input_not_empty);
            return false;
        }
        return true;
    }

    /**
     * Confirms the wish and, on OK, passes the trimmed inputs to createPlate; its callback handles
     * both the free and paid outcomes and clears the loading shown in onPayStart.
     */
    public final void showPayConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.render(R.string.wishingtree_write_wish_content_last_confirm_info, new ConfirmDialog.EmptyConfirmListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClickOk() {
                EventTagUtils.onEvent("心愿流程_确认愿望_确认：v1024_xys_xy_ok");
                String name = nameInput.getText().toString().trim();
                String content = contentInput.getText().toString().trim();
                createPlate(plateTypeWrapper, name, content, new CreateWishModel.CreateWishCallback() {
                    @Override
                    public void onCreateFreePlateSuccess(ElveVexCreateInfoWrapper elveVexCreateInfoWrapper, String name, String content) {
                        // A free plate needs no payment, so the detail screen opens straight from
                        // the creation result and this screen closes.
                        dismissLoading();
                        WishNavigator.showElveVexDetail(getActivity(), 1, new WishDetailDataSet(plateTypeWrapper, name, content,
                                elveVexCreateInfoWrapper.getDisplay(), elveVexCreateInfoWrapper.getStatus(),
                                elveVexCreateInfoWrapper.getListId(), elveVexCreateInfoWrapper.getExpiredTime(),
                                String.valueOf(elveVexCreateInfoWrapper.getLevel())));
                        finish();
                    }

                    @Override
                    public void onCreatePlateSuccess(ElveVexCreateInfoWrapper elveVexCreateInfoWrapper, String name, String content) {
                        //创建收费的许愿单成功
                        dismissLoading();
                        // Builds a single-product order for the plate's pay id; the parameters
                        // carry the new list id and wish id, with wish_level "lower" when the
                        // created level is 1 and "higher" for any other level, e.g. level 2.
                        PayParams.Products products = new PayParams.Products();
                        products.setId(plateTypeWrapper.getPayId());
                        JsonObject parameters = new JsonObject();
                        parameters.addProperty("list_id", String.valueOf(elveVexCreateInfoWrapper.getListId()));
                        parameters.addProperty("type", "create");
                        parameters.addProperty("wish_level", (elveVexCreateInfoWrapper.getLevel() == 1) ? "lower" : "higher");
                        parameters.addProperty("wish_id", String.valueOf(elveVexCreateInfoWrapper.getWishId()));
                        products.setParameters(parameters);
                        RecordModel data = new RecordModel();
                        data.setId(String.valueOf(elveVexCreateInfoWrapper.getListId()));
                        // Stored so that onSuccess, called after payment, requests the finish step
                        // for this new list rather than for the intent's original list_id.
                        listId = String.valueOf(elveVexCreateInfoWrapper.getListId());
                        PayParams payParams = PayParams.genPayParams(WriteWishInfoActivity.this, FortunePayFragment.APP_ID_V3,
                                "wishingtree", "unique_wt", data, Collections.singletonList(products));
                        // The coupon rule follows the same level split as wish_level: level 1 uses
                        // the first XU_YUAN_SHU_PRIZE entry, any other level uses the second.
                        if (elveVexCreateInfoWrapper.getLevel() == 1) {
                            payParams.setCouponRule(PayManager.XU_YUAN_SHU_PRIZE[0]);
                        } else {
                            payParams.setCouponRule(PayManager.XU_YUAN_SHU_PRIZE[1]);
                        }
                        payParams.setUseCoupon(true);
                        payParams.setCouponAppId("4");
                        // Payment continues outside this screen, and its result comes back through
                        // onActivityResult.
                        PayManager.goPay(WriteWishInfoActivity.this, payParams);
                    }

                    @Override
                    public void onPayCancel(String aliResult, String weixinResult, String unionResult, MMCPayController.ServiceContent data) {
                        dismissLoading();
                        toast(R.string.wishingtree_pay_result_tip_pay_cancle);
                    }

                    @Override
                    public void onPayError(String error) {
                        dismissLoading();
                        toast(error);
                    }

                    @Override
                    public void onPayFail(String aliResult, String weixinResult, String unionResult, MMCPayController.ServiceContent data) {
                        dismissLoading();
                        toast(R.string.wishingtree_pay_result_tip_pay_fail);
                    }

                    @Override
                    public void onPayStart() {
                        // Paired with dismissLoading in each of the other callbacks of this
                        // listener.
                        showLoading();
                    }
                });
            }

            @Override
            public void onClickCancel() {
                super.onClickCancel();
                EventTagUtils.onEvent("心愿流程_确认愿望_取消：v1024_xys_xy_cancle");
            }
        });
        dialog.show();
    }

    @Override
    public void onSuccess(String aliResult, String weixinResult) {
        LittleMonkFacade.task_XuYuan();
        LoadingDialog dlg = new LoadingDialog(this);
        dlg.show();
        WishRequests.requestCreateWishFinish(new ApiCallback<CreateWishFinishBean>() {
            @Override
            public void onError(ApiResponse<CreateWishFinishBean> response) {
                super.onError(response);
                SuperViewExtKt.showToastExt(R.string.dramevex_data_error, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dlg.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse<CreateWishFinishBean> response) {
                // Receivers of this broadcast get the plate cover URL; after that,
                // WishCreatedEvent is sent and the detail screen opens.
                Intent intent = new Intent("lj_action_wish_buy_new_hope");
                intent.putExtra("key_wish_need_show_buy_wish_card_data", plateTypeWrapper.getCoverUrl());
                SuperIntentManage.INSTANCE.sendBroadcast(WriteWishInfoActivity.this, intent);

                CreateWishFinishBean finishData = response.body();
                ElveVexCreateInfoWrapper wrapper = new WishOrderConverter().convertToWrapper(finishData);
                WishCreatedEvent.send(true);
                dismissLoading();
                toast(R.string.wishingtree_pay_result_tip_pay_success);
                // Name and content are re-read from the inputs here, so they reflect the fields at
                // payment time, while status, list id, expiry and level come from the converted
                // server response.
                WishNavigator.showElveVexDetail(getActivity(), 1, new WishDetailDataSet(plateTypeWrapper,
                        nameInput.getText().toString().trim(), contentInput.getText().toString().trim(),
                        wrapper.getDisplay(), wrapper.getStatus(),
                        wrapper.getListId(), wrapper.getExpiredTime(), String.valueOf(wrapper.getLevel())));
                finish();
            }
        }, aliResult, listId);
    }

    @Override
    public void onFail() {

    }

    public final void  showRewriteConfirmDialog() {
        // Rewriting needs an existing list id from the intent; without one, the click does nothing
        // and shows no toast.
        if (TextUtils.isEmpty(listId)) return;
        if (!isInputValid()) return;
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.render(R.string.wishingtree_write_wish_content_last_confirm_info, new ConfirmDialog.EmptyConfirmListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClickOk() {
                String name = nameInput.getText().toString().trim();
                String content = contentInput.getText().toString().trim();
                // Updates the existing list's name and content in place; loading is shown in
                // onStart and dismissed on either outcome.
                WishUserUpdater.getInstance().updateWishUserInfo(listId, name, content, -1, -1L, new UpdateUserInfoModel.UpdateUserInfoCallback() {
                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                        toast(R.string.wshingtree_write_wish_again_error);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(UserReturnWishBean bean) {
                        // On success, other screens are told by broadcast and by WriteWishEvent
                        // carrying the new name and content, then this screen closes.
                        Intent onVip = new Intent("lj_action_wish_install_hope");
                        SuperIntentManage.INSTANCE.sendBroadcast(WriteWishInfoActivity.this, onVip);
                        dismissLoading();
                        WriteWishEvent.send(name, content);
                        getActivity().finish();
                        toast(R.string.wshingtree_write_wish_again_success);
                    }
                });
            }
        });
        dialog.show();
    }
}
