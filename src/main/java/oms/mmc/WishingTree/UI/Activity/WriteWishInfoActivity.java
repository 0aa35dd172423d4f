/*
 * Collects a name and wish text for a wish plate, then either creates and pays for a new plate or
 * rewrites the text of an existing one. setupRightButton reads the write type and plate wrapper
 * from the intent and wires the right-hand button to one of two flows. The pay flow validates,
 * confirms, creates the plate, then pays through BaZiProducts or, for a free plate, opens the
 * detail screen directly. The rewrite flow validates, confirms and sends an update through
 * WishUserInfoRepository. Payment results return through onActivityResult with this activity as
 * the BaziViewCallback, and onSuccess then asks the server to finish creation, using the shared
 * listId.
 */
package oms.mmc.WishingTree.UI.Activity;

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
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;

import java.util.Collections;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.bean.CreateWishFinishBean;
import oms.mmc.WishingTree.bean.UserReturnWishBean;
import oms.mmc.WishingTree.dataset.WishDetailDataSet;
import oms.mmc.WishingTree.wrapper.ElveVexCreateInfoWrapper;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.pay.MMCPayController;
import oms.mmc.widget.MMCTopBarView;

import lib.modules.bazi.core.feature.pay.BaZiProducts;
import lib.modules.bazi.core.feature.pay.BaziViewCallback;
import lib.modules.bazi.core.stat.StatisticsUtil;
import lib.modules.fude.task.FuDeZhiManager;
import lib.modules.wishing.api.WishApi;
import lib.modules.wishing.api.callback.WishJsonCallback;
import lib.modules.wishing.data.WishPlatePayManager;
import lib.modules.wishing.data.WishUserInfoSource;
import lib.modules.wishing.data.remote.WishUserInfoRepository;
import lib.modules.wishing.event.WishPlateSuccEvent;
import lib.modules.wishing.event.WishUserInfoChangedEvent;
import lib.modules.wishing.model.convert.WishPlateCreateInfoConverter;
import lib.modules.wishing.navigation.WishNavigator;
import lib.modules.wishing.ui.base.FullScreenUtils;
import lib.modules.wishing.ui.base.WishBaseActivity;
import lib.modules.wishing.ui.dialog.WishConfirmDialog;
import lib.modules.wishing.ui.dialog.WishLoadingDialog;
import lib.modules.wishing.util.SimpleTextWatcher;
import lib.modules.wishing.util.WishPlateUtils;
import media.image.UrlImageLoader;

/**
 * 书写姓名和愿望
 */
public class WriteWishInfoActivity extends WishBaseActivity implements BaziViewCallback {

    /**
     * Intent extra key for the write mode; when absent, setupRightButton falls back to
     * TYPE_PAY_WRITE.
     */
    public static final String BUNDLE_KEY_WRITE_WISH_TYPE = "write_wish_type";

    public static final int TYPE_PAY_WRITE = 1; // 支付后的书写
    public static final int TYPE_WRITE_AGAIN = 2; // 再次书写

    public ImageView plateIcon;
    public EditText nameInput; // 姓名输入框
    public EditText wishContentInput; // 愿望输入框
    public TextView limitTip; // 详情可编辑限制

    /**
     * Read from the "wish_plate_type_wrapper" extra in setupRightButton; its level picks the
     * button label, its cover URL feeds the icon and its pay ID becomes the product ID.
     */
    public ElveVexTypeWrapper plateType;
    public String listId; // 愿望列表ID
    /**
     * Only TYPE_WRITE_AGAIN selects the rewrite flow; any other value, including an unknown one,
     * selects the pay flow.
     */
    public int wishType;

    @Override
    public void setupTitle(TextView titleView) {
        super.setupTitle(titleView);
        titleView.setText(R.string.Wishingtree_write_wish_content_title);
        titleView.setTextColor(Color.parseColor("#b79360"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    @Override
    public void setupTopBar(MMCTopBarView topView) {
        super.setupTopBar(topView);
        topView.setBackgroundColor(Color.parseColor("#FBF8F6"));
    }

    @Override
    public void setupRightButton(Button rightButton) {
        super.setupRightButton(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightButton.setTextColor(Color.parseColor("#b79360"));

        // plateType is assigned here rather than in initData, so bindWishInfo sees a loaded
        // plateType only if this callback has already run.
        wishType = getIntent().getIntExtra(BUNDLE_KEY_WRITE_WISH_TYPE, TYPE_PAY_WRITE);
        plateType = (ElveVexTypeWrapper) getIntent().getSerializableExtra("wish_plate_type_wrapper");

        View.OnClickListener rightReq;

        // The rewrite flow needs listId from the intent; the pay flow gets a new listId once the
        // plate is created.
        if (wishType == TYPE_WRITE_AGAIN) {
            rightButton.setText(R.string.wishingtree_write_wish_again_complete);
            rightReq = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmAndUpdateWish();
                }
            };
        } else {
            // A free plate still goes through goToPay. Only the button label changes, and the
            // split between free and paid happens later in the ElveVexCallback.
            boolean free = WishPlateUtils.isFreePlate(plateType.getLevel());
            rightButton.setText(free ? R.string.wishingtree_write_wish_again_complete : R.string.Wishingtree_go_to_pay);
            rightReq = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onEvent("许愿流程_支付愿望：v1024_xys_xy_pay");
                    goToPay();
                }
            };
        }
        rightButton.setOnClickListener(rightReq);
    }

    /**
     * Validation gates the confirm dialog, so nothing is created while either field is blank.
     */
    public final void goToPay() {
        if (!validateInput()) return;
        showPayConfirm();
    }

    /**
     * With no "list_id" extra this is null, and confirmAndUpdateWish then returns without doing
     * anything.
     */
    public final void initData() {
        listId = getIntent().getStringExtra("list_id");
    }

    /**
     * Must run before bindWishInfo and validateInput, which dereference these fields.
     */
    public final void initView() {
        TextView desc = (TextView) findView(R.id.plate_desc_tv);

        plateIcon = (ImageView) findView(R.id.plate_icon_iv);
        nameInput = (EditText) findView(R.id.name_input_edt);
        wishContentInput = (EditText) findView(R.id.wish_content_input_edt);
        limitTip = (TextView) findView(R.id.edit_limit_tip);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes this activity as the callback, so payment results land in onSuccess or onFail
        // below.
        BaZiProducts.handlePayResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_write_wish_info);
        requestTopView(true);
        FullScreenUtils.cancelFullScreen(getActivity());
        // initData and initView must come before bindWishInfo, which writes to limitTip and
        // attaches a watcher to wishContentInput.
        initData();
        initView();
        bindWishInfo();
    }

    /**
     * Runs after a paid plate clears payment. The first argument and listId, set in
     * onCreatePlateSuccess, are sent in the finish request; the detail screen opens only when that
     * request succeeds.
     */
    @Override
    public void onSuccess(String s, String s1) {
        FuDeZhiManager.task_XuYuan();

        // Dismissed in onFinish, so it closes after both a successful and a failed finish request.
        final WishLoadingDialog dialog = new WishLoadingDialog(this);
        dialog.show();

        WishApi.requestCreateWishFinish(new WishJsonCallback<CreateWishFinishBean>() {
            @Override
            public void onSuccess(g.q.a.i.a_2<CreateWishFinishBean> response) {
                CreateWishFinishBean bean = response.body();

                // The server response, not local state, supplies the display, status, list ID,
                // expiry and level for the detail screen.
                ElveVexCreateInfoWrapper wrapper = new WishPlateCreateInfoConverter().convertToWrapper(bean);
                WishPlateSuccEvent.send(true);

                dismissLoading();

                toast(R.string.wishingtree_pay_result_tip_pay_success);

                // Name and wish are re-read from the inputs and trimmed here, so they reflect the
                // fields as they stand when the response arrives.
                WishNavigator.showElveVexDetail(getActivity(), 1,
                        new WishDetailDataSet(
                                plateType, nameInput.getText().toString().trim(), wishContentInput.getText().toString().trim(),
                                wrapper.getDisplay(), wrapper.getStatus(), wrapper.getListId(), wrapper.getExpiredTime(), String.valueOf(
                                    wrapper.getLevel())
                        )
                );
                // Closing here keeps the user from returning to a form for a plate that is already
                // created.
                finish();
            }

            @Override
            public void onError(g.q.a.i.a_2<CreateWishFinishBean> response) {
                super.onError(response);
                // On error the activity stays open with the input intact, so the user can see the
                // server message and stay on the form.
                Toast.makeText(WriteWishInfoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialog.dismiss();
            }
        }, s, listId);
    }

    /**
     * A failed payment does nothing here; the form stays as filled in.
     */
    @Override
    public void onFail() {

    }

    public final void bindWishInfo() {
        if (plateType != null) {
            // 愿望牌图标
            UrlImageLoader.getInstance().loadUrlImage(getActivity(), plateType.getCoverUrl(), plateIcon, R.drawable.aldalor_default_ic);
        }

        // Starts the hint at the full 90-character allowance before any text is typed.
        limitTip.setText(getResources().getString(R.string.Wishingtree_write_tip2, String.valueOf(90)));

        wishContentInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, whitespace included, not the trimmed value. For example, 85
                // characters shows 5 remaining, exactly 90 shows the upper-limit message, and an
                // empty field restores the initial hint.
                final int wordCount = s.length();
                if (s.length() == 0) {
                    limitTip.setText(getResources().getString(R.string.Wishingtree_write_tip2, String.valueOf(90)));
                } else if (90 == s.length()) {
                    limitTip.setText(getResources().getString(R.string.wishingtree_write_wish_content_text_upper_limit_text));
                } else {
                    limitTip.setText(getResources().getString(R.string.wishingtree_write_wish_content_text_limit_residue_text, String.valueOf(90 - wordCount)));
                }
            }
        });
    }

    // 检查name和content是否已经填写有效值了
    public final boolean validateInput() {
        // Both fields are trimmed, so whitespace-only input counts as empty. The name is checked
        // first, so only one toast appears per attempt.
        String name = nameInput.getText().toString().trim();
        String content = wishContentInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.wishingtree_write_wish_content_name_input_not_empty);
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            toast(R.string.wishingtree_write_wish_content_content_input_not_empty);
            return false;
        }
        return true;
    }

    /**
     * Nothing is created until the user confirms. Cancel only records a statistics event and
     * leaves the form as it is.
     */
    public final void showPayConfirm() {
        final WishConfirmDialog confirmDialog = new WishConfirmDialog(getActivity());
        confirmDialog.render(R.string.wishingtree_write_wish_content_last_confirm_info, new WishConfirmDialog.ConfirmListener() {
            @Override
            public void onClickCancel() {
                super.onClickCancel();
                StatisticsUtil.onEvent("许愿流程_确认愿望_取消：v1024_xys_xy_cancle");
            }

            @Override
            public void onClickOk() {
                StatisticsUtil.onEvent("许愿流程_确认愿望_确认：v1024_xys_xy_ok");
                // Captured once at confirmation, so the free-plate path shows exactly the text
                // that was sent to createElveVex.
                final String name = nameInput.getText().toString().trim();
                final String wishContent = wishContentInput.getText().toString().trim();
                // onPayStart shows the loading dialog. Exactly one of the later callbacks
                // dismisses it: a paid plate continues to payment, a free plate goes straight to
                // the detail screen, and cancel, fail or error show a toast.
                createElveVex(plateType, name, wishContent, new WishPlatePayManager.ElveVexCallback() {
                    @Override
                    public void onCreatePlateSuccess(ElveVexCreateInfoWrapper wrapper, String platFormId, String productId) {
                        dismissLoading();
                        PayParams.Products serviceContent = new PayParams.Products();
                        // The product ID comes from the plate type, not from the created wrapper.
                        serviceContent.setId(plateType.getPayId());

                        JsonObject body = new JsonObject();
                        body.addProperty("list_id", String.valueOf(wrapper.getListId()));
                        body.addProperty("type", "create");
                        // Level 1 is sent as "lower" and every other level as "higher"; for
                        // example, level 2 gives "higher".
                        body.addProperty("wish_level", wrapper.getLevel() == 1 ? "lower" : "higher");
                        body.addProperty("wish_id", String.valueOf(wrapper.getWishId()));
                        serviceContent.setParameters(body);

                        RecordModel recordModel = new RecordModel();
                        recordModel.setId(String.valueOf(wrapper.getListId()));

                        // Stored so that onSuccess, reached after payment, can pass the new
                        // plate's list ID to the finish request.
                        listId = String.valueOf(wrapper.getListId());

                        PayParams payParam = PayParams.genPayParams(
                                WriteWishInfoActivity.this,
                                "YOUR_PAY_APP_ID",
                                "wishingtree",
                                "unique_wt",
                                recordModel,
                                Collections.singletonList(serviceContent)
                        );

                        // The coupon rule follows the same level split: index 0 for level 1 and
                        // index 1 for any other level.
                        payParam.setCouponRule(wrapper.getLevel() == 1 ?
                                BaZiProducts.XU_YUAN_SHU_PRIZE[0] :
                                BaZiProducts.XU_YUAN_SHU_PRIZE[1]);
                        payParam.setUseCoupon(true);
                        payParam.setCouponAppId("YOUR_COUPON_APP_ID");
                        // The result returns through onActivityResult, not through this callback
                        // object.
                        BaZiProducts.goPay(WriteWishInfoActivity.this, payParam);
                    }

                    @Override
                    public void onPayStart() {
                        showLoading(false);
                    }

                    @Override
                    public void onCreateFreePlateSuccess(ElveVexCreateInfoWrapper wrapper, String platformId, String productId) {
                        dismissLoading();
                        // A free plate skips both payment and the finish request, so onSuccess
                        // never runs for it.
                        WishNavigator.showElveVexDetail(getActivity(), 1,
                                new WishDetailDataSet(
                                    plateType, name, wishContent,
                                    wrapper.getDisplay(), wrapper.getStatus(), wrapper.getListId(), wrapper.getExpiredTime(), String.valueOf(
                                    wrapper.getLevel())
                            )
                        );
                        finish();
                    }

                    // Cancel, fail and error all keep the user on the form, so they can confirm
                    // again.
                    @Override
                    public void onPayCancel(String listId, String wishId, String tradeId, MMCPayController.ServiceContent serviceCont) {
                        dismissLoading();
                        toast(R.string.wishingtree_pay_result_tip_pay_cancle);
                    }

                    @Override
                    public void onPayError(String msg) {
                        dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onPayFail(String listId, String wishId, String tradeId, MMCPayController.ServiceContent serviceCont) {
                        dismissLoading();
                        toast(R.string.wishingtree_pay_result_tip_pay_fail);
                    }
                });
            }
        });
        confirmDialog.show();
    }

    /**
     * Returns silently if listId is empty or either field is blank, so the confirm dialog only
     * appears when an update can be sent.
     */
    public final void confirmAndUpdateWish() {
        if (TextUtils.isEmpty(listId)) return;
        if (!validateInput()) return;

        // 做最后的确认工作
        final WishConfirmDialog confirmDialog = new WishConfirmDialog(getActivity());
        confirmDialog.render(R.string.wishingtree_write_wish_content_last_confirm_info, new WishConfirmDialog.ConfirmListener() {
            @Override
            public void onClickOk() {
                final String name = nameInput.getText().toString().trim();
                final String content = wishContentInput.getText().toString().trim();

                // Only the list ID, name and content vary here; the two numeric arguments are
                // always passed as -1 and -1L.
                WishUserInfoRepository.getInstance().updateWishUserInfo(listId, name, content, -1, -1L, new WishUserInfoSource.UpdateCallback() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onError(Throwable err) {
                        dismissLoading();
                        toast(R.string.wshingtree_write_wish_again_error);
                    }

                    @Override
                    public void onSuccess(UserReturnWishBean result) {
                        dismissLoading();
                        // The event is sent before the activity closes, carrying the same trimmed
                        // name and content that were sent to the server.
                        WishUserInfoChangedEvent.send(name, content);
                        getActivity().finish();
                        toast(R.string.wshingtree_write_wish_again_success);
                    }
                });
            }
        });
        confirmDialog.show();
    }
}
