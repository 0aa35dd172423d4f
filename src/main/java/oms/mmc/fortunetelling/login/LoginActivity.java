/*
 * Runs the login screen: it takes a user name and password, or starts a QQ, Sina or WeChat
 * sign-in, and shows an animated car dialog while a request is running. Account logins go through
 * LoginPresenter, QQ and Sina go through ThirdPartyPresenter with a ThirdPartyHandler, and WeChat
 * goes through its SDK, whose auth reply is read in onResume from a static field on
 * BaseLingJiApplication. The presenters call back through the LoginView methods, and the login
 * result is handed to the caller with setResult before the activity finishes. Results for
 * registration (request 1300), for request 1336 and from the third-party SDKs all arrive in
 * onActivityResult. The launch intent's action ("yunshi" or "yuncheng") decides which analytics
 * events are sent and which screens follow.
 */
package oms.mmc.fortunetelling.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.CacheRecord;
import oms.mmc.fortunetelling.baselibrary.http.model.HttpResult;
import oms.mmc.fortunetelling.baselibrary.storage.CacheStorage;
import oms.mmc.fortunetelling.baselibrary.ui.base.BaseLingJiActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ChangeUserPwByPhoneActivity;
import oms.mmc.fortunetelling.corelibrary.activity.FindPassWordActivity;
import oms.mmc.fortunetelling.corelibrary.activity.RegisterActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserYunShiActivity;
import oms.mmc.fortunetelling.corelibrary.activity.perfectionUserInfoActivity;
import oms.mmc.fortunetelling.corelibrary.core.CoreManager;
import oms.mmc.fortunetelling.corelibrary.thirdparty.ThirdPartyHandler;
import oms.mmc.fortunetelling.corelibrary.thirdparty.ThirdPartyUtils;
import oms.mmc.fortunetelling.corelibrary.thirdparty.qq.QQLoginHandler;
import oms.mmc.fortunetelling.corelibrary.thirdparty.sina.SinaLoginHandler;
import oms.mmc.fortunetelling.login.mvp.LoginPresenter;
import oms.mmc.fortunetelling.login.mvp.ThirdPartyPresenter;
import oms.mmc.fortunetelling.login.mvp.WeChatLoginHelper;
import oms.mmc.fortunetelling.login.mvp.LoginView;
import oms.mmc.pay.util.MetaDataUtil;
import oms.mmc.util.StringUtil;
import oms.mmc.widget.CustomDialog;

import org.json.JSONObject;

/**
 * One onClick handles every clickable view on the screen, telling them apart by identity, and the
 * LoginView methods are the callbacks the presenters use to drive this screen.
 */
public class LoginActivity extends BaseLingJiActivity implements android.view.View.OnClickListener, LoginView {
	
	/**
	 * 登录
	 */
	protected LoginPresenter loginPresenter;
	
	/**
	 * 微信登录
	 */
	protected WeChatLoginHelper weChatHelper;
	
	/**
	 * 三方登录
	 */
	protected ThirdPartyHandler thirdPartyHandler;
	
	/**
	 * 三方处理代理
	 */
	protected ThirdPartyPresenter thirdPartyPresenter;
	
    //登陆加载框
    protected CustomDialog carDialog;
    /**
     * Frame animation taken from the dialog image's background; onCreate sets it to loop,
     * showLoading starts it and hideLoading stops it.
     */
    protected AnimationDrawable carAnimation;

    protected Button submitButton;
    protected Button registerButton;
    protected ImageButton qqButton;
    protected ImageButton sinaButton;
    protected ImageButton wechatButton;
    protected ImageView backButton;
    protected EditText userNameInput;
    protected EditText passwordInput;
    /**
     * Holds the result intent from the last onLoginResponse, so that a later request-1336 result
     * with code 1337 can finish the login using it.
     */
    public Intent pendingIntent = null;
    //标识哪个方式登陆
    protected boolean thirdPartyFlag = false;
    protected TextView findPasswordText;
    protected TextView findPasswordPhoneText;

    /**
     * Read only in the fallback path of onLoginResponse, where it chooses between the sign-up and
     * login analytics labels and decides whether perfectionUserInfoActivity is opened.
     */
    private boolean signupFlow = false;

    /**
     * Replaced with a new dialog on every showTipsDialog call.
     */
    protected CustomDialog tipsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters and the WeChat helper are given this activity both as context and as the
        // LoginView they report back to.
        loginPresenter = new LoginPresenter(this, this);
        weChatHelper = new WeChatLoginHelper(this, this);
        thirdPartyPresenter = new ThirdPartyPresenter(this, this);
        CoreManager.init((Context) this);
        setContentView(R.layout.dramevex_activity_login);
        // titleBar comes from the base activity; the right-hand view is hidden on this screen.
        titleBar.rightView.setVisibility(View.GONE);
        submitButton = (Button) findViewById(R.id.btn_login_sumbit);
        registerButton = (Button) findViewById(R.id.btn_login_regis);
        qqButton = (ImageButton) findViewById(R.id.btn_login_qq);
        wechatButton = (ImageButton) findViewById(R.id.btn_login_wechat);
        sinaButton = (ImageButton) findViewById(R.id.btn_login_sina);
        backButton = (ImageView) findViewById(R.id.btn_back);
        userNameInput = (EditText) findViewById(R.id.eit_login_userName);
        passwordInput = (EditText) findViewById(R.id.eit_login_userPassword);

        findPasswordText = (TextView) findViewById(R.id.tv_login_findPassword);
        findPasswordPhoneText = (TextView) findViewById(R.id.tv_login_findPassword_phone);

        // Wrapping the text in <u> and passing it through Html.fromHtml underlines both
        // password-recovery texts so they look like links.
        findPasswordText.setText(Html.fromHtml("<u>" + getString(R.string.dramevex_forget_password) + "</u>"));
        findPasswordPhoneText.setText(Html.fromHtml("<u>" + getString(R.string.dramevex_forget_password_phone) + "</u>"));

        submitButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        findPasswordText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        findPasswordPhoneText.setOnClickListener(this);

        // The dialog is built once here and reused by showLoading and hideLoading. The background
        // resource must be set before getBackground can be cast to AnimationDrawable.
        carDialog = new CustomDialog(LoginActivity.this);
        carDialog.setContentView(R.layout.dramevex_login_car_dialog);
        //动画背景
        ImageView carImage = (ImageView) carDialog.findViewById(R.id.login_car_image);
        carImage.setBackgroundResource(R.drawable.dramevex_login_car);
        carAnimation = (AnimationDrawable) carImage.getBackground();
        carAnimation.setOneShot(false);
    }

	@Override
	protected void onResume() {
		super.onResume();
		WeChatLoginHelper helper = weChatHelper;
		// WeChat returns by resuming this activity, so a stored auth response is checked for here,
		// not in a callback.
		if (BaseLingJiApplication.wxResp != null) {
			// 类型 1 为微信授权登录的回调
			if (BaseLingJiApplication.wxResp.getType() == 1) {
				// The cast to SendAuth.Resp relies on the type-1 check above.
				helper.code = ((SendAuth.Resp) BaseLingJiApplication.wxResp).code;
				if (helper.code != null) {
					// The token URL is built from the auth code and stored in a static field of
					// WeChatLoginHelper before the token task starts.
					WeChatLoginHelper.accessTokenUrl = WeChatLoginHelper.buildAccessTokenUrl(helper.code);
					// The token task runs on its own thread, so the UI thread is not blocked while
					// it finishes. The code after this point does not depend on its result.
					Thread thread = new Thread(helper.tokenTask);
					thread.start();
				}
			}
			// Cleared for every response type, so the same reply is not handled again on the next
			// resume.
			BaseLingJiApplication.wxResp = null;
		}
	}

	@Override
	public void onClick(View view) {
        // The order of the checks matters, because the final else treats every remaining view as a
        // third-party login button.
        if (view == submitButton) {
        	String name = userNameInput.getText().toString().trim();
        	String password = passwordInput.getText().toString().trim();
            // Both inputs are trimmed first, so an entry of only spaces counts as empty. The name
            // is checked before the password, so at most one toast appears.
            if (StringUtil.isEmpty((CharSequence) name)) {
                Toast.makeText(this, R.string.dramevex_tip_name_null, Toast.LENGTH_LONG).show();
            } else if (StringUtil.isEmpty((CharSequence) password)) {
                Toast.makeText(this, R.string.dramevex_tip_password_null, Toast.LENGTH_LONG).show();
            } else {
            	showLoading();
            	// thirdPartyFlag is only reset by the register button, so after a third-party
            	// attempt this call passes true.
            	loginPresenter.login(name, password, thirdPartyFlag);
            }
        } else if (view == backButton) {
        	// Tells the caller that login was abandoned.
        	setResult(RESULT_CANCELED);
        	finish();
        } else if (view == registerButton) {
            // The "yunshi" action selects the analytics event and is passed on to
            // RegisterActivity. Both branches go through startForResult, so the result comes back
            // with code 1300.
            String action = getIntent().getAction();
            if (action != null && action.equals("yunshi")) {
                MobclickAgent.onEvent(LoginActivity.this, "fortunetelling_signup", "用户点击注册的次数");//微观次数
                thirdPartyFlag = false;
                Intent regisintent = new Intent(LoginActivity.this, RegisterActivity.class);
                regisintent.setAction("yunshi");
                startForResult(regisintent);
            } else {
                MobclickAgent.onEvent(LoginActivity.this, "fortunetelling_signup2", "用户点击注册的次数");//微观次数
                thirdPartyFlag = false;
                Intent regisintent = new Intent(LoginActivity.this, RegisterActivity.class);
                startForResult(regisintent);
            }
        } else if (view == findPasswordText) {
            startActivity(new Intent(LoginActivity.this, FindPassWordActivity.class));
        } else if (view == findPasswordPhoneText) {
            startActivity(new Intent(LoginActivity.this, ChangeUserPwByPhoneActivity.class));
        } else {
        	// The loading dialog is shown for every third-party button, and the WeChat branch
        	// hides it again once the request has been sent.
        	showLoading();
            if (view == wechatButton) {
                thirdPartyFlag = true;
                WeChatLoginHelper helper = weChatHelper;
                helper.isThirdParty = thirdPartyFlag;
                // The app ID is read from the manifest meta-data key WX_PAY_ID. The API is created
                // and registered again on every tap before the request is sent.
                WeChatLoginHelper.wxApi = WXAPIFactory.createWXAPI(helper.context.getApplicationContext(),
                        MetaDataUtil.getString(helper.context.getApplicationContext(), "WX_PAY_ID"), true);
                WeChatLoginHelper.wxApi.registerApp(MetaDataUtil.getString(helper.context.getApplicationContext(), "WX_PAY_ID"));
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for access to the user's profile. WeChat echoes the state
                // string back in its response.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                WeChatLoginHelper.wxApi.sendReq(req);
                // The WeChat reply arrives later through BaseLingJiApplication.wxResp in onResume,
                // so the dialog does not wait for it.
                helper.loginView.hideLoading();
            } else {
                if (view == qqButton) {
                    thirdPartyFlag = true;
                    thirdPartyHandler = new QQLoginHandler(LoginActivity.this);
                } else if (view == sinaButton) {
                    thirdPartyFlag = true;
                    thirdPartyHandler = new SinaLoginHandler(LoginActivity.this);
                }
                // The SDK's activity results come back through the last branch of onActivityResult
                // to this same handler.
                thirdPartyPresenter.startLogin(thirdPartyHandler, thirdPartyFlag);
            }
        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Code 1337 completes the login with the saved pendingIntent and flag true, which opens
        // perfectionUserInfoActivity. Any other code logs out, blanks the cached records and
        // closes the screen.
        if (requestCode == 1336) {
        	if (resultCode == 1337) {
        		finishLogin(pendingIntent, true);
        	} else {
        		CoreManager.getInstance().logout();

                // 清除未支付订单记录
                CacheRecord pOrder = new CacheRecord();
                pOrder.key = "nopay_order";
                pOrder.value = "";
                pOrder.flag = false;
                CacheStorage.save(pOrder);
                CacheRecord npOrder = new CacheRecord();
                npOrder.key = "pay_order";
                npOrder.value = "";
                npOrder.flag = false;
                CacheStorage.save(npOrder);
                CacheRecord pData = new CacheRecord();
                pData.key = "prize_data";
                pData.value = "";
                pData.flag = false;
                CacheStorage.save(pData);
                CacheRecord xingzuoDay = new CacheRecord();
                xingzuoDay.key = "xingzuo_day";
                xingzuoDay.value = "";
                xingzuoDay.flag = false;
                CacheStorage.save(xingzuoDay);

            	finish();
        	}
        	
        } else if (requestCode == 1300) {
            if (resultCode == RESULT_OK) {
                //注册成功之后的动作
                String name = data.getStringExtra("user_name");
                String password = data.getStringExtra("user_password");
                loginPresenter.loginAfterRegister(name, password);
            } else {
                // When registration is cancelled or fails, any stored third-party authorization is
                // cleared.
                ThirdPartyUtils.clearAuthCache(LoginActivity.this);
                ThirdPartyUtils.clearAuthInfo(LoginActivity.this);
            }
        } else {
        	// All other request codes belong to the QQ or Sina SDK. The handler is null until one
        	// of those buttons is tapped.
        	if (thirdPartyHandler != null) {
        		thirdPartyHandler.onActivityResult(requestCode, resultCode, data);
        	}
        }
        
	}
	
	@Override
	public final void onLoginResponse(Intent result, HttpResult resp) {
		// Kept for a later request-1336 result.
		pendingIntent = result;
        try {
            // The profile-completion flag is true only when sex is 2 and the birthday is missing
            // or 0. For example, {"sex":2} gives birth 0 and flag true, while
            // {"sex":1,"birthday":0} gives false.
            JSONObject json = new JSONObject(resp.getContent());
            int sex = json.optInt("sex");
            long birth = json.optLong("birthday", 0);
            int mobile = json.optInt("verifymobile");
            long id = json.optLong("id");

            boolean flag = sex == 2 && birth == 0;
            finishLogin(result, flag);
        } catch (Exception e) {
            super.setResult(RESULT_OK, result);

            String action = getIntent().getAction();
            if (action != null && getIntent().getAction().equals("yuncheng")) {
                if (signupFlow) {
                    MobclickAgent.onEvent(LoginActivity.this, "独家运程中“我的运程”点击量", "点击后成功注册人数");
                } else {
                    MobclickAgent.onEvent(LoginActivity.this, "独家运程中“我的运程”点击量", "点击后成功登录人数");
                }
                Intent yunshiIntent = new Intent(LoginActivity.this, UserYunShiActivity.class);
                startActivity(yunshiIntent);
            }
            finish();

            if (signupFlow) {
                Intent regisintent = new Intent(LoginActivity.this, perfectionUserInfoActivity.class);
                if (action != null && getIntent().getAction().equals("yunshi")) {
                    MobclickAgent.onEvent(LoginActivity.this, "fortunetelling_signup", "点击注册后点击确认注册");//微观次数
                    regisintent.setAction(action);
                } else {
                    MobclickAgent.onEvent(LoginActivity.this, "fortunetelling_signup2", "点击注册后点击确认注册");//微观次数
                }
                startActivity(regisintent);
            }
        }
	}
	
	private void finishLogin(Intent result, boolean flag) {
		// The result is set before finish so the caller receives it.
		super.setResult(RESULT_OK, result);

        String action = getIntent().getAction();
        // A "yuncheng" launch sends an analytics event and also opens UserYunShiActivity.
        if (action != null && getIntent().getAction().equals("yuncheng")) {
            if (flag) {//是注册
                MobclickAgent.onEvent(LoginActivity.this, "独家运程中“我的运程”点击量", "点击后成功注册人数");
            } else {
                MobclickAgent.onEvent(LoginActivity.this, "独家运程中“我的运程”点击量", "点击后成功登录人数");
            }
            Intent yunshiIntent = new Intent(LoginActivity.this, UserYunShiActivity.class);
            startActivity(yunshiIntent);
        }
        // finish only schedules the close, so the startActivity below still launches the profile
        // screen.
        finish();

        if (flag) {
            Intent regisintent = new Intent(LoginActivity.this, perfectionUserInfoActivity.class);
            if (action != null && getIntent().getAction().equals("yunshi")) {
                MobclickAgent.onEvent(LoginActivity.this, "fortunetelling_signup", "点击注册后点击确认注册");//微观次数
                regisintent.setAction(action);
            } else {
                MobclickAgent.onEvent(LoginActivity.this, "fortunetelling_signup2", "点击注册后点击确认注册");//微观次数
            }
            startActivity(regisintent);
        }
	}
	
	private void showLoading() {
		// AnimationDrawable.run advances the frames, starting the looping animation before the
		// dialog is shown.
		carAnimation.run();
		carDialog.show();
	}
	
	@Override
	public final void hideLoading() {
		// The running check means that calling this when the animation was never started just
		// dismisses the dialog.
		if (carAnimation.isRunning()) {
			carAnimation.stop();
		}
		carDialog.dismiss();
	}
	
	@Override
	public final void startForResult(Intent intent) {
		// Request code 1300 is matched in onActivityResult as the registration result.
		startActivityForResult(intent, 1300);
	}

    @Override
    public final void showTipsDialog() {
        tipsDialog = new CustomDialog(this);
        tipsDialog.setContentView(R.layout.dramevex_login_tipsdialog_layout);
        // The dialog can only be closed with its own buttons. Each button listener is given this
        // activity.
        tipsDialog.setCanceledOnTouchOutside(false);

        Button ok = (Button) tipsDialog.findViewById(R.id.dramevex_dialog_ok);
        Button cancel = (Button) tipsDialog.findViewById(R.id.dramevex_dialog_cancel);
        ok.setOnClickListener(new TipsDialogOkListener(this));
        cancel.setOnClickListener(new TipsDialogCancelListener(this));
        tipsDialog.show();
    }
	
	@Override
    public final Intent getLaunchIntent() {
    	// Lets the presenters read the launch intent and its action.
    	return getIntent();
    }
}
