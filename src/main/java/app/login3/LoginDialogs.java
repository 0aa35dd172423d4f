/*
 * Configures and opens login dialogs. getDefaultDialogLoginUiConfigBuilder fills an AuthUiConfig
 * builder for a one-tap phone-number login dialog: background, close button, app icon as logo,
 * number and button styling, a custom "other login methods" text view and the privacy-terms line.
 * showQuickLoginDialog asks ShanYanLoginHelper to show its one-tap dialog. It falls back to
 * showPhoneLoginDialog on an SDK error, a nonzero code or a response that fails to parse, and
 * passes the "data" field to LoginHelper when the code is 0.
 */
package app.login3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.fragment.QuickLoginDialogFragment;

import listener.OtherLoginClickListener;

import privacy.AuthUiConfig;

import app.login.MsgHandler;
import app.login2.ActivityStack;
import app.login2.LoginHelper;

import auth.AuthPageManager;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import oms.mmc.shanyan.ShanYanLoginHelper;

import oms.mmc.util.DateUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialogs {
    public static AuthUiConfig.AuthUiConfigBuilder getDefaultDialogLoginUiConfigBuilder(Context context) {
        Drawable authBGImgPath = context.getResources().getDrawable(R.drawable.talvavan_login_dialog_bg);
        Drawable navReturnImgPath = context.getResources().getDrawable(R.drawable.talvavan_login_close);
        Drawable logBtnImgPath = context.getResources().getDrawable(oms.mmc.shanyan.R.drawable.shanyan_login_btn_bg);
        Drawable logoImgPath = PackageUtils.getApplicationIcon(context);
        int navTextColor = Color.parseColor("#000000");
        int logBtnTextColor = Color.parseColor("#FFFFFF");
        int privacyStateDialogTextColor = Color.parseColor("#000000");
        TextUtils.isEmpty(PackageUtils.getAppName(context));
        // Custom view labelled "other login methods", placed below the login button and centered
        // horizontally; tapping it closes the auth page and opens another login dialog.
        TextView otherLoginView = new TextView(context);
        otherLoginView.setText("其他方式登录");
        otherLoginView.setTextColor(privacyStateDialogTextColor);
        // Padding is in pixels; the 20 above and below enlarges the tap area without changing the
        // text.
        otherLoginView.setPadding(0, 20, 0, 20);
        otherLoginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DateUtils.dip2px(context, 180), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginView.setLayoutParams(layoutParams);
        // The builder is returned unbuilt, so callers can change more settings before it is used.
        return new AuthUiConfig.AuthUiConfigBuilder()
                .setAuthBGImgPath(authBGImgPath)
                .setStatusBarHidden(true)
                .setNavReturnImgPath(navReturnImgPath)
                .setNavReturnBtnWidth(20)
                .setNavReturnBtnHeight(20)
                .setNavText("")
                .setAuthNavHidden(false)
                .setNavReturnBtnOffsetX(10)
                .setLogoImgPath(logoImgPath)
                .setLogoWidth(60)
                .setLogoHeight(60)
                .setLogoOffsetY(0)
                .setLogoHidden(false)
                .setNumberColor(navTextColor)
                .setNumFieldOffsetY(80)
                .setNumberSize(20)
                .setLogBtnText("    本机号码一键登录    ")
                .setLogBtnTextColor(logBtnTextColor)
                .setLogBtnImgPath(logBtnImgPath)
                .setLogBtnOffsetY(130)
                .setLogBtnTextSize(17)
                .setLogBtnHeight(40)
                .addCustomView(otherLoginView, false, false,
                        new OtherLoginClickListener() {
                            @Override
                            public void onClick(Context context, View view) {
                                //处理点击事件 其他方式登录
                                AuthPageManager.getInstance().finishAuthActivity();
                                // The loop keeps the last FragmentActivity in the stack's
                                // iteration order; if none is found, or all references have been
                                // cleared, null is passed to goLoginDialog.
                                FragmentActivity activity = null;
                                for (WeakReference<Activity> activityRef : ActivityStack.getInstance().getStack()) {
                                    if (activityRef.get() instanceof FragmentActivity) {
                                        activity = (FragmentActivity) activityRef.get();
                                    }
                                }
                                MsgHandler.getMsgHandler().getMsgClick().goLoginDialog(activity);
                            }
                        })
                //隐私条款相关配置
                .setAppPrivacyColor(Color.parseColor("#000000"),
                        Color.parseColor("#4876FF"))
                .setPrivacyOffsetBottomY(12)//设置隐私条款与底部的偏移量
                .setPrivacyTextSize(12)
                .setAppPrivacyOne("服务协议", "1")
                .setAppPrivacyTwo("隐私协议", "1")
                .setCheckBoxHidden(false)
                .setPrivacyState(false)
                .setPrivacySmhHidden(true)
                .setPrivacyOffsetGravityLeft(true)
                .setPrivacyText("登录即代表您同意", "、", "、", "、", "")//自定义隐私条款文字
                .setOperatorPrivacyAtLast(true)
                .setSloganHidden(true);
    }

    /**
     * 手机号登录
     */
    public static void showPhoneLoginDialog(Context context) {
        // The fragment's tag is its simple class name; a context that is not a FragmentActivity
        // shows nothing.
        QuickLoginDialogFragment loginFragment = new QuickLoginDialogFragment();
        if (context instanceof FragmentActivity) {
            loginFragment.show(((FragmentActivity) context).getSupportFragmentManager(), QuickLoginDialogFragment.class.getSimpleName());
        }
    }

    /**
     * 一键登录弹窗
     */
    public static void showQuickLoginDialog(Activity activity) {
        final AuthUiConfig.AuthUiConfigBuilder authUiConfigBuilder = ShanYanLoginHelper.getInstance().getShanYanDialogUIConfigBuilder();
        ShanYanLoginHelper.getInstance().setShanYanDialogUIConfigBuilder(authUiConfigBuilder);

        // A null or finishing activity shows nothing, and no fallback dialog opens either.
        if (activity != null && !activity.isFinishing()) {
            ShanYanLoginHelper.getInstance().showQuickLoginDialog(activity, new ShanYanLoginHelper.LoginCallback() {
                @Override
                public void onError(String msg) {
                    // Any SDK error falls back to the phone-number login dialog.
                    showPhoneLoginDialog(activity);
                }

                @Override
                public void onSuccess(String status, String msg) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(msg);
                        // optInt is used only for logging and gives 0 when "code" is missing, but
                        // getInt on the next line throws JSONException in that case, which leads
                        // to the fallback dialog.
                        LogUtil.e("日志", "登录数据：" + jsonObject.optInt("code"));
                        // Example: {"code":0,"data":"…"} hands the "data" string to LoginHelper,
                        // while {"code":1} opens the phone-number dialog; a missing "data" also
                        // throws and falls back.
                        if (jsonObject.getInt("code") == 0) {
                            new LoginHelper(true).loginResultHandle(activity, jsonObject.getString("data"));
                        } else {
                            showPhoneLoginDialog(activity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showPhoneLoginDialog(activity);
                    }
                }
            });
        }
    }
}
