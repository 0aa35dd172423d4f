/*
 * Lets a signed-in user edit profile fields, avatar, birthday, region and privacy flags, and sends
 * the changes through AccountApi. onCreate finds the views, registers an account observer, and
 * either fills the form with bindUserInfo or asks FortuneSettings to fetch the user. The
 * infoChanged, headChanged and birthChanged flags record edits. saveUserInfo compares each field
 * with the cached UserInfo and uploads the avatar on its own only when no other info changed. Back
 * presses and the title button go through confirmExit. Avatar picking, email verification and
 * third-party binding return through onActivityResult and the OAuthListener callbacks.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import oms.mmc.fortunetelling.base.BaseActivity;
import oms.mmc.fortunetelling.core.AccountApi;
import oms.mmc.fortunetelling.core.FortuneSettings;
import oms.mmc.fortunetelling.core.StorageHelper;
import oms.mmc.fortunetelling.location.parser.CityParser;
import oms.mmc.fortunetelling.location.parser.CountryParser;
import oms.mmc.fortunetelling.location.parser.ProvinceParser;
import oms.mmc.fortunetelling.model.UserInfo;
import oms.mmc.fortunetelling.network.request.RequestParams;
import oms.mmc.fortunetelling.network.request.ResultCallback;
import oms.mmc.fortunetelling.util.ImageLoaderHelper;
import oms.mmc.fortunetelling.util.UserInfoHelper;
import oms.mmc.fortunetelling.widget.InfoDialog;
import oms.mmc.fortunetelling.widget.LoadingDialog;
import oms.mmc.oauth.OAuthHelper;
import oms.mmc.oauth.OAuthListener;
import oms.mmc.oauth.qq.QqOAuth;
import oms.mmc.oauth.sina.SinaOAuth;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.DatePickerPopup;
import oms.mmc.widget.OnDateSetListener;

public class ModifyUserInfoActivity extends BaseActivity implements
	View.OnClickListener, RadioGroup.OnCheckedChangeListener, OAuthListener
{
    /**
     * Set to this activity in onCreate; used for toasts, dialogs and for registering and
     * unregistering the observer.
     */
    private Context context;
    /**
     * One loading dialog shared by the save, email, avatar and binding requests; it is dismissed
     * on any key press and on third-party cancel or error.
     */
    LoadingDialog progressDialog;//loading
    private CheckBox qqCheck, phoneCheck, birthdayCheck;//公开性checkbox
    UserInfo userInfo;
    FortuneSettings accountManager;
    /**
     * Dirty flags. bindButton and confirmExit read them to decide whether to ask before leaving,
     * and saveUserInfo reads them to choose between a full info update and an avatar-only upload.
     */
    boolean infoChanged = false, headChanged = false, birthChanged = false;
    private RadioGroup sexGroup, workGroup, marriageGroup;//性别、婚姻、工作状态RadioGroup
    private RadioButton maleRadio, femaleRadio, singleRadio, marriedRadio,
	    workedRadio, workingRadio;//性别、工作状态、婚姻状态
    private EditText nicknameEdit, qqEdit, phoneEdit, emailEdit,
	    usernameEdit;//个人信息
    private Button saveButton, verifyEmailButton, changePasswordButton;//保存修改信息、验证邮箱、修改密码按钮
    Button sinaButton, qqButton;//绑定新浪微博、绑定QQ按钮
    private TextView scoreText,jifenText;//用户修行值
    ImageView headImage;//用户头像
    /**
     * Compared with the current calendar year before saving; a later year blocks the save with a
     * toast.
     */
    int birthYear;
    /**
     * For request code 1 the crop starts from this URI, not from the returned intent.
     */
    Uri photoUri;
    /**
     * Cropped avatar saved under a random UUID name; uploadHead sends this file.
     */
    public File headFile;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private AccountObserver accountObserver;
    /**
     * The OAuth flow in progress. onActivityResult forwards every result to it, and onLoginResult
     * picks the bind call by its concrete type.
     */
    OAuthHelper thirdPartyLogin;
    TextView birthdayText, locationText;//地区选取
    /**
     * Codes sent on save: sex 0 for male and 1 otherwise, work 1 for the worked radio and 0
     * otherwise, marriage 1 for married and 0 otherwise. They are seeded in bindUserInfo and
     * updated in onCheckedChanged.
     */
    private int sexValue, workValue, marriageValue;
    /**
     * Holds the birthday; saveUserInfo derives the constellation and the timestamp from it.
     */
    Calendar calendar;

    @Override
    public void onClick(View view)
    {
	// Every click is ignored until a UserInfo has loaded, because most branches read it.
	if (userInfo != null)
	{
	    if (view == birthdayText)
	    {
		datePopup.show(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		return;
	    }
	    if (view == headImage)
	    {
		//更改头像
		AlertDialog dialog = new AlertDialog.Builder(
			this).create();
		// The avatar source choices come from a string array; the chosen source is handled by
		// AvatarSourceClickListener, which receives this activity and the dialog.
		dialog
			.setTitle(R.string.dramevex_modify_upload_file_title);
		ListView listView = new ListView(getBaseContext());
		listView.setAdapter(ArrayAdapter.createFromResource(
			getBaseContext(),
			R.array.DrameVex_uploadFile_array,
			android.R.layout.simple_expandable_list_item_1));
		listView
			.setOnItemClickListener(new AvatarSourceClickListener(this, dialog));
		dialog.setView(listView);
		dialog.show();
		return;
	    }
	    if (view == locationText)
	    {
		showLocationPicker();
		return;
	    }
	    if (view == verifyEmailButton)
	    {
		// Request code 2348 is matched in onActivityResult. On success the verify button is hidden
		// and the email field is locked to the returned address.
		Intent intent = new Intent(this, EmailCheckActivity.class);
		intent.putExtra("KEY_DATA", this.userInfo);
		intent.putExtra("KEY_EMAIL", this.emailEdit.getText()
			.toString().trim());
		startActivityForResult(intent, 2348);
		return;
	    }
	    if (view == changePasswordButton)
	    {
		Intent intent = new Intent(this, ChangePasswordActivity.class);
		startActivity(intent);
		return;
	    }
	    if (view == sinaButton)
	    {
		// A value of "1" means Sina is already bound, so no second bind is started.
		if ((userInfo.getIsWeiboSina().equals("1"))
			|| (userInfo.getIsWeiboSina() == "1"))
		    return;
		//绑定新浪微博
		thirdPartyLogin = new SinaOAuth(this, true);
		thirdPartyLogin.authorize(this, this);
		// The loading dialog stays up during authorization; onThirdPartyCancel and
		// onThirdPartyError dismiss it.
		progressDialog.setMessage(R.string.dramevex_other_bind);
		progressDialog.dialog.show();
		return;
	    }
	    if (view == qqButton)
	    {
		// A value of "1" means QQ is already bound, so the click does nothing.
		if ((userInfo.getIsWeiboQq().equals("1"))
			|| (userInfo.getIsWeiboQq() == "1"))
		    return;
		//绑定QQ
		thirdPartyLogin = new QqOAuth(this, true);
		thirdPartyLogin.authorize(this, this);
		progressDialog.setMessage(R.string.dramevex_other_bind);
		progressDialog.dialog.show();
		return;
	    }
	    if (view == jifenText)
	    {
		InfoDialog dialog = new InfoDialog(ModifyUserInfoActivity.this,R.style.OMSMMCTransparentDialog,"Jifen");
		dialog.show();
		return;
	    }
	    if (view == saveButton)
	    {
		this.saveUserInfo();
	    }

	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    { 
	// Handled before the avatar chain below, so the email result and an OAuth result can both be
	// processed for the same call.
	if (requestCode == 2348 && resultCode == Activity.RESULT_OK)
	{
	    verifyEmailButton.setVisibility(View.GONE);
	    emailEdit.setText(data.getStringExtra("Email"));
	    emailEdit.setEnabled(false);
	}

	if (thirdPartyLogin != null)
	{
	    // Forwarded for every request so the OAuth helper can finish its own flow.
	    thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
	}
	//判断是否进行下一步
	if (resultCode == 0)
	{
	    super.onActivityResult(requestCode, resultCode, data);
	}
	else if (requestCode == 1)
	{
	    // Camera result: the photo is at photoUri, so the returned intent is not needed.
	    startCrop(this.photoUri);
	}
	else if (data == null)
	{
	    super.onActivityResult(requestCode, resultCode, data);
	}
	else if (requestCode == 2)
	{
	    // Gallery result: the picked image URI is taken from the intent and cropped.
	    startCrop(data.getData());
	}
	else if (requestCode == 3)
	{
	    // Crop result. startCrop asks for return-data, so the 96x96 bitmap arrives in the "data"
	    // extra. It is shown at once, saved as a JPEG with a UUID name, and marked as changed.
	    Bundle extras = data.getExtras();
	    if (extras != null)
	    {
		Bitmap bitmap = (Bitmap) extras.getParcelable("data");
		this.headImage.setImageBitmap(bitmap);
		File imageDir = StorageHelper.getImageDir();
		this.headFile = ImageLoaderHelper.saveBitmap(bitmap,
			new File(imageDir, UUID.randomUUID().toString() + ".jpg")
				.getAbsolutePath());
		this.headChanged = true;
	    }
	}
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
	//记录更改内容
	this.infoChanged = true;
	if (group == this.marriageGroup)
	{
	    if (checkedId == R.id.user_radio_marray)
		this.marriageValue = 1;
	    else
		this.marriageValue = 0;
	}
	else if (group == this.sexGroup)
	{
	    if (checkedId == R.id.user_radio_male)
		this.sexValue = 0;
	    else
		this.sexValue = 1;
	}
	else if (group == this.workGroup)
	{
	    if (checkedId == R.id.user_radio_worked)
		this.workValue = 1;
	    else
		this.workValue = 0;
	}
    }
    
    //设置个人信息布局
    protected final void bindUserInfo()
    {
	// The photo is loaded through a listener, so the head image may fill in after the rest of the
	// form.
	this.accountManager.loadUserPhoto(new UserPhotoListener(this));
	//昵称
	this.nicknameEdit.setText(this.userInfo.getName());
	//修行
	this.scoreText.setText(getString(R.string.dramevex_custom_score,
		Integer.valueOf(userInfo.getSocre())));
	// Month is stored one-based and shifted for Calendar.set, whose months are zero-based. The
	// stored raw values are printed in the text.
	int year = this.userInfo.getYear();
	int month = this.userInfo.getMonth();
	int day = this.userInfo.getDay();
	int hour = this.userInfo.getHour();
	this.calendar.set(year, month - 1, day, hour, 0);
	String timeText = getString(R.string.dramevex_modifyinfo_time_format,
		new Object[]
		{ Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day),
			Integer.valueOf(hour) });
	// The date 1970-01-01 means no birthday, so the text stays empty. saveUserInfo, confirmExit
	// and onKeyDown then refuse to continue until a birthday is picked.
	if ((year == 1970) && (month == 1) && (day == 1))
	    timeText = "";
	//生日
	this.birthdayText.setText(timeText);
	//个人信息
	this.qqEdit.setText(this.userInfo.getQq());
	this.phoneEdit.setText(this.userInfo.getMobilePhone());
	this.emailEdit.setText(this.userInfo.getEmail());
	//地区
	String country = String.valueOf(this.userInfo.getCountry());
	String province = String.valueOf(this.userInfo.getProvince());
	String city = String.valueOf(this.userInfo.getCity());
	//是否绑定QQ
	if (this.userInfo.getIsWeiboQq().equals("0"))
	    this.qqButton
		    .setBackgroundResource(R.drawable.dramevex_share_qq_gray);
	else
	    this.qqButton
		    .setBackgroundResource(R.drawable.dramevex_share_qq_selected);
	//是否绑定新浪微博
	if (this.userInfo.getIsWeiboSina().equals("0"))
	    this.sinaButton
		    .setBackgroundResource(R.drawable.dramevex_share_sina_gray);
	else
	    this.sinaButton
		    .setBackgroundResource(R.drawable.dramevex_share_sina_selected);
	//绑定地区
	this.locationText.setText(UserInfoHelper.getLocationName(country, province, city,
		this));
	if (this.userInfo.getVerifyemail() == 1)
	{//已验证邮箱自动禁用输入
	    this.emailEdit.setEnabled(false);
	    this.verifyEmailButton.setVisibility(View.GONE);
	}//未填写邮箱则隐藏验证邮箱按钮
	else if (this.userInfo.getEmail() == null)
	{
	    this.verifyEmailButton.setVisibility(View.GONE);
	}
	// The boxes are only ever checked here; a value other than 1 leaves the layout default.
	if (this.userInfo.getShowQQ() == 1)
	    this.qqCheck.setChecked(true);
	if (this.userInfo.getShowBirhtday() == 1)
	    this.birthdayCheck.setChecked(true);
	if (this.userInfo.getShowPhone() == 1)
	    this.phoneCheck.setChecked(true);
	// Sex, work and love values outside 0 and 1 leave the radios as laid out.
	if (this.userInfo.getSex() == 0)
	    this.maleRadio.setChecked(true);
	else if (this.userInfo.getSex() == 1)
	{
	    this.femaleRadio.setChecked(true);
	}
	if (this.userInfo.getWork() == 1)
	    this.workedRadio.setChecked(true);
	else if (this.userInfo.getWork() == 0)
	{
	    this.workingRadio.setChecked(true);
	}
	if (this.userInfo.getLove() == 0)
	    this.singleRadio.setChecked(true);
	else if (this.userInfo.getLove() == 1)
	{
	    this.marriedRadio.setChecked(true);
	}
	// Seeded from the stored values so that radios the user never touches still send their current
	// value on save.
	this.sexValue = this.userInfo.getSex();
	this.workValue = this.userInfo.getWork();
	this.marriageValue = this.userInfo.getLove();
	// 记录参数
	StringBuilder logBuilder = new StringBuilder("性别：").append(
		this.userInfo.getSex()).append(" 工作：");
	logBuilder.append(this.userInfo.getWork()).append(
		" 爱情：");
	logBuilder.append(this.userInfo.getLove());
	// Listeners are attached only after the setChecked calls above, so filling the form does not
	// set infoChanged.
	this.sexGroup.setOnCheckedChangeListener(this);
	this.marriageGroup.setOnCheckedChangeListener(this);
	this.workGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected final void bindButton(Button button)
    {
	button.setOnClickListener(new View.OnClickListener()
	{
	    public void onClick(View v)
	    {
		// With nothing changed the screen closes at once; otherwise confirmExit asks whether to
		// save.
		if ((!ModifyUserInfoActivity.this.infoChanged)
			&& (!ModifyUserInfoActivity.this.headChanged)
			&& (!ModifyUserInfoActivity.this.birthChanged))
		{
		    ModifyUserInfoActivity.this.finish();
		    return;
		}
		ModifyUserInfoActivity.this.confirmExit();
	    }
	});
    }

    @Override
    protected final void bindTitle(TextView textView)
    {
	textView.setText(R.string.dramevex_modifyinfo_userinfo_center);
    }

    @Override
    protected final void configureSaveButton(Button button)
    {
	// The header save button is shown and wired straight to saveUserInfo, with no exit prompt.
	button.setVisibility(View.VISIBLE);
	button.setText(R.string.dramevex_sure_modify);
	button.setBackgroundResource(R.drawable.dramevex_cmmon_button);
	button.setOnClickListener(new View.OnClickListener()
	{
	    public void onClick(View v)
	    {
		ModifyUserInfoActivity.this.saveUserInfo();
	    }
	});
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.dramevex_activity_modifyinfo);
	this.context=this;
	this.progressDialog = new LoadingDialog(this);
	this.progressDialog.setCancelable(true);
	//获取观察者，AccountManager
	this.accountObserver = new AccountObserver(this);
	//绑定FortuneSettings需要观察者
	FortuneSettings.registerObserver(this.context, this.accountObserver);
	this.headImage = ((ImageView) findViewById(R.id.image_modify_head));
	this.sinaButton = ((Button) findViewById(R.id.btn_modify_sina));
	this.qqButton = ((Button) findViewById(R.id.btn_modify_qq));
	this.verifyEmailButton = ((Button) findViewById(R.id.user_btn_yanzheng));
	this.birthdayText = ((TextView) findViewById(R.id.edit_modify_brithday));
	this.changePasswordButton = ((Button) findViewById(R.id.btn_modify_change_pw));
	this.saveButton = ((Button) findViewById(R.id.btn_modify));
	//设置监听器
	this.headImage.setOnClickListener(this);
	this.birthdayText.setOnClickListener(this);
	this.verifyEmailButton.setOnClickListener(this);
	this.sinaButton.setOnClickListener(this);
	this.qqButton.setOnClickListener(this);
	this.changePasswordButton.setOnClickListener(this);
	this.saveButton.setOnClickListener(this);
	//初始化各个参数
	this.sexGroup = ((RadioGroup) findViewById(R.id.radioGroup_sex));
	this.marriageGroup = ((RadioGroup) findViewById(R.id.radioGroup_marray));
	this.workGroup = ((RadioGroup) findViewById(R.id.radioGroup_work));
	this.maleRadio = ((RadioButton) findViewById(R.id.user_radio_male));
	this.femaleRadio = ((RadioButton) findViewById(R.id.user_radio_female));
	this.singleRadio = ((RadioButton) findViewById(R.id.user_radio_single));
	this.marriedRadio = ((RadioButton) findViewById(R.id.user_radio_marray));
	this.workedRadio = ((RadioButton) findViewById(R.id.user_radio_worked));
	this.workingRadio = ((RadioButton) findViewById(R.id.user_radio_working));
	this.scoreText = ((TextView) findViewById(R.id.tv_integration));
	this.locationText = ((TextView) findViewById(R.id.edit_modify_location));
	this.jifenText=((TextView) findViewById(R.id.tv_jifen_ruslt));
	this.jifenText.setOnClickListener(this);
	this.locationText.setOnClickListener(this);
	this.nicknameEdit = ((EditText) findViewById(R.id.edit_modify_nickname));
	this.usernameEdit = ((EditText) findViewById(R.id.edit_modify_username));
	this.phoneEdit = ((EditText) findViewById(R.id.edit_modify_phone));
	this.emailEdit = ((EditText) findViewById(R.id.edit_modify_email));
	this.qqEdit = ((EditText) findViewById(R.id.edit_modify_qq));
	this.birthdayCheck = ((CheckBox) findViewById(R.id.user_check_birthday));
	this.phoneCheck = ((CheckBox) findViewById(R.id.user_check_phone));
	this.qqCheck = ((CheckBox) findViewById(R.id.user_check_qq));
	//得到FortuneSettings
	accountManager = FortuneSettings.getInstance();
	// May be null when the account data has not been loaded yet.
	userInfo = accountManager.getUserInfo();
	//选择时间适配器
	datePopup = new DatePickerPopup(this,
		this.dateSetListener);
	calendar = Calendar.getInstance();
	// One dialog is reused for every country, province and city step of showLocationPicker.
	// Touching outside does not close it, so only an item pick or a cancel ends a step.
	locationDialog = new Dialog(this,
		R.style.DrameVexSubjectDialog);
	locationDialog.setCanceledOnTouchOutside(false);
	if (userInfo != null)
	{
	    bindUserInfo();
	}
	else
	{
	    // No form binding happens on this path; onClick ignores all clicks while userInfo is null.
	    accountManager.requestUserInfo();
	}

    }

    @Override
    protected void onDestroy()
    {
	super.onDestroy();

	if (this.accountObserver != null)
	    FortuneSettings.unregisterObserver(this.context, this.accountObserver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
	// Any key press dismisses the loading dialog, including one shown for a pending request.
	progressDialog.dialog.dismiss();
	// The first-setup flow skips the birthday check and the exit prompt.
	if ("oms.mmc.fortunetelling.ACTION_REGISTER_FIRST_SETUP"
		.equals(getIntent().getAction()))
	    return super.onKeyDown(keyCode, event);
	// Key code 4 is KEYCODE_BACK.
	if (keyCode == 4)
	{
	    String birthday = birthdayText.getText().toString();
	    // An empty birthday blocks leaving: a toast is shown and false is returned, so the back
	    // key is not handled here.
	    if ((birthday.equals("")) || (birthday.equals(null)))
	    {
		Toast.makeText(this.context,
			R.string.dramevex_modifyinfo_tip_datatime,
			Toast.LENGTH_SHORT).show();
		birthdayText.setFocusable(true);
		return false;
	    }
	    // Returning true consumes the back key; confirmExit decides whether to finish.
	    confirmExit();
	    return true;
	}
	return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onLoginResult(Bundle bundle)
    {
	// Ignored unless a bind was started from onClick.
	if (thirdPartyLogin != null) {
	    progressDialog.setCancelable(true);
	    progressDialog.setMessage(R.string.dramevex_login_tips);
	    if (accountManager != null) {
	        // The bind sends the stored account credentials and the current nickname.
	        String userid = accountManager.getValue("userid");
	        String password = accountManager.getValue("password");
	        String nickname=userInfo.getName();
	        // The bundle keys differ by provider. QQ uses token and openid. Sina also passes
	        // "secret" as the access token and uses "weiboid" as the id.
	        if (thirdPartyLogin instanceof QqOAuth) {
	          String accessToken = bundle.getString("secret");
	          String token = bundle.getString("token");
	          String openId = bundle.getString("openid");
	          AccountApi.bindQq(token, openId, userid, password,nickname, loginListener);
	        } else if (thirdPartyLogin instanceof SinaOAuth) {
	          String accessToken = bundle.getString("secret");
	          String openId = bundle.getString("weiboid");
	          String token = bundle.getString("token");
	          AccountApi.bindSina(token, openId, accessToken, userid, password,nickname, loginListener);
	        }
	      }
	}

    }

    @Override
    public final void onThirdPartyCancel()
    {
	progressDialog.dialog.dismiss();
    }

    @Override
    public final void onThirdPartyError()
    {
	progressDialog.dialog.dismiss();
    }

    //绑定第三方回调
    public ResultCallback<RequestParams> loginListener = new ThirdPartyBindCallback(this);

      //上传修改后信息
      public final void saveUserInfo() {
        String logStr = "性别：" + sexValue;
        logStr = logStr + " 工作：" + workValue;
        logStr = logStr + " 爱情：" + marriageValue;
        String deviceModel = android.os.Build.MODEL;
        String osVersion = StringUtils.getVersionName(this);
        String userId = String.valueOf(userInfo.getId());
        String userinfo = accountManager.getValue("userid");
        String password = accountManager.getValue("password");
        // Privacy boxes become "1" or "0" strings and are compared with the stored ints as text.
        // For example, a checked QQ box with showQQ 0 compares "1" with "0" and marks the info
        // changed.
        String share_qq = qqCheck.isChecked() ? "1" : "0";
        String share_phone = phoneCheck.isChecked() ? "1" : "0";
        String share_birthday = birthdayCheck.isChecked() ? "1" : "0";
        if ((!share_qq.equals(String.valueOf(userInfo.getShowQQ())))
            || (!share_phone.equals(String.valueOf(userInfo.getShowPhone())))
            || (!share_birthday.equals(String.valueOf(userInfo
                .getShowBirhtday()))))
          infoChanged = true;
        String nickname = nicknameEdit.getText().toString().trim();
        String qqNumber = qqEdit.getText().toString().trim();
        String phoneNumber = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        // An empty nickname stops the save after a toast; nothing is sent.
        if (StringUtils.isEmpty(nickname)) {
          Toast
              .makeText(this, R.string.dramevex_user_name_is_null, 0)
              .show();
        } else {
          //判断信息是否有变化
          if (nickname.equals(userInfo.getName()))
            nickname =null;
          else
            infoChanged = true;
          if (phoneNumber.equals(userInfo.getMobilePhone()))
            phoneNumber =null;
          else
            infoChanged = true;
          if (qqNumber.equals(userInfo.getQq()))
            qqNumber =null;
          else
            infoChanged = true;
          // The email is skipped when it equals the stored one, or when it is empty and none is
          // stored. Otherwise an invalid address returns early, and a valid one starts a
          // verification email. The new address itself is not part of modifyUserInfo.
          if (!email.equals(userInfo.getEmail())
              && !(email.length() == 0 && userInfo.getEmail() == null)) {
            if(!StringUtils.isEmail(email)){
          	  Toast.makeText(this, R.string.dramevex_regis_email_not_EmailFormat, Toast.LENGTH_SHORT).show();
                return;
                }
            progressDialog.setMessage(R.string.dramevex_modify_upload_tips);//更改邮箱，验证提示
            progressDialog.dialog.show();
            AccountApi.sendVerifyEmail(userinfo, password, email, new EmailVerifyCallback(this));
           
          } 
          
          //保存头像
          if ((headChanged) && (!infoChanged))
            uploadHead();
          //保存基本信息
          if (infoChanged) {
            String brithday = birthdayText.getText().toString();
            // An empty birthday blocks the info upload with a toast.
            if ((!brithday.equals("")) && (!brithday.equals(null))) {
              // Calendar field 1 is YEAR.
              int nowYear = Calendar.getInstance().get(1);
              if (birthYear > nowYear) {
                Toast.makeText(this,
                    R.string.dramevex_user_modify_birthtime_out,
                    0).show();
              } else {
                progressDialog.setMessage(R.string.dramevex_modify_upload_tips);
                progressDialog.dialog.show();

                calendar.get(1);
                // Fields 2 and 5 are MONTH (zero-based) and DAY_OF_MONTH. For example, a stored
                // birthday of 1990/3/15 gives month 2 and day 15 for the constellation lookup.
                int month = calendar.get(2);
                int day = calendar.get(5);
                // The timestamp is seconds since the epoch, and it is replaced by null unless
                // birthChanged is set, so no birthday is sent when it was not edited.
                String timestamp = String.valueOf(calendar.getTimeInMillis() / 1000L);
                if (!birthChanged)
                  timestamp =null;
                int constellation = UserInfoHelper.getConstellation(month,
                    day);
                String constellationString = String.valueOf(constellation);
                String sexString = String.valueOf(sexValue);
                String marriageString = String.valueOf(marriageValue);
                String workString = String.valueOf(workValue);
                // otherIds holds the country, province and city picked in showLocationPicker. An
                // entry that was never picked is still null here.
                AccountApi.modifyUserInfo(userId, deviceModel, nickname, qqNumber, phoneNumber, constellationString, osVersion, sexString, marriageString, workString, userinfo, password, timestamp, 
                	otherIds[0], otherIds[1], otherIds[2], share_phone, share_qq, share_birthday, saveListener);
              }
            } else {
              Toast.makeText(this.context,
                  R.string.dramevex_modityinfo_brithday_isnull,
                  0).show();
            }
          }
        }
      }

      //上传头像
      public final void uploadHead() {
        // Uses the stored credentials and headFile; headUploadListener handles the response.
        progressDialog.dialog.show();
        progressDialog.setMessage(R.string.dramevex_user_modify_upload_head);
        String userinfo = accountManager.getValue("userid");
        String password = accountManager.getValue("password");
        AccountApi.uploadAvatar(userinfo, password, headFile,
            headUploadListener);
      }

      //保存修改信息回调
      public ResultCallback<RequestParams> saveListener = new ModifyInfoCallback(this);

      //确认退出
      public final void confirmExit() {
        // A birthday is required before leaving: without one, a toast is shown and focus moves to
        // the birthday field.
        String birthday = birthdayText.getText().toString();
        if ((!birthday.equals("")) && (!birthday.equals(null))) {
          // The prompt appears only for avatar or info changes; birthChanged alone finishes
          // without asking.
          if ((headChanged) || (infoChanged))
          {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.oms_mmc_tips);
            builder.setMessage(R.string.dramevex_modifyinfo_dialog_tips);
            builder.setPositiveButton(getString(R.string.dramevex_modifyinfo_save),
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    // Saving does not finish the activity here.
                    saveUserInfo();

                    dialog.dismiss();
                  } });
            builder.setNegativeButton(getString(R.string.oms_mmc_cancel),
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    // Cancel throws away the edits and closes the screen.
                    finish();
                    dialog.dismiss();
                  }
                });
            builder.show();
          } else {
            finish();
          }
        } else {
          Toast.makeText(context, R.string.dramevex_modifyinfo_tip_datatime, 0).show();
          birthdayText.requestFocus();
        }
      }

      //上传头像回调
      public ResultCallback<RequestParams> headUploadListener = new AvatarUploadCallback(this);
   
      //设置地区
      public final void showLocationPicker()
      {
	// Each call shows one level of a country, province and city picker in locationDialog, and each
	// item click calls it again to move on. locationStage moves forward before the list is shown,
	// so inside the click handler it names the level just picked: 1 for country, 2 for province, 3
	// for city. After the city the next call dismisses the dialog and sets locationReset, so the
	// next opening starts again at country.
	String title;
	// Opening the picker counts as a change even if nothing is picked.
	infoChanged = true;
	// The raw location resource is opened again on each call, and the parser for the current level
	// reads it and fills its items list.
	InputStream provinceSax = getResources().openRawResource(
		R.raw.location);
	new StringBuilder("indexOfSax:").append(locationStage);
	if (locationReset)
	    locationStage = 0;
	if (locationStage == 0)//选择国家
	{
	    locationReset = false;
	    title = getString(R.string.dramevex_user_location_counntry);
	    CountryParser.parse(provinceSax);
	    locationList = CountryParser.items;
	    locationStage++;

	}
	else if (locationStage == 1)//选择省份
	{
	    title = getString(R.string.dramevex_user_location_province);
	    ProvinceParser.parse(provinceSax);
	    locationList = ProvinceParser.items;
	    locationStage = 2;
	}
	else if (locationStage == 2)//选择城市
	{
	    title = getString(R.string.dramevex_user_location_city);
	    CityParser.parse(provinceSax);
	    locationList = CityParser.items;
	    locationStage = 3;
	}
	else
	{
	    locationDialog.dismiss();
	    locationReset = true;
	    return;
	}
	// A level with no entries closes the dialog without showing a list.
	if (locationList.size() == 0)//判断所选是否存在
	{
	    locationDialog.dismiss();
	    return;
	}
	//显示选中项
	ArrayAdapter arrayAdapter = new ArrayAdapter(this,
		R.layout.dramevex_location_list_item, locationList);
	View contentView = getLayoutInflater().inflate(
		R.layout.dramevex_choose_location_list, null);
	TextView tvTitle = (TextView) contentView
		.findViewById(R.id.location_tv_title);
	ListView lvDialog = (ListView) contentView
		.findViewById(R.id.contacts_list);
	lvDialog.setAdapter(arrayAdapter);

	//选择地区列表
	lvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener()
	{
	    public void onItemClick(AdapterView parent,
		    View view, int position, long id)
	    {
		String item = parent
			.getItemAtPosition(position).toString();
		locationText.setText(item);
		infoChanged = true;
		// The 全部 and 其他 entries clear the level just picked and every level below it. A normal
		// pick stores its text at its level and blanks the lower ones. For example, picking a
		// province at stage 2 sets otherIds[1] and blanks otherIds[2].
		if ((item.equals("全部")) || (item.equals("其他")))//选择“全部”&&“其他”
		{
		    switch (locationStage)
		    {
			default:
			    break;
			case 1:
			    otherIds[0] = "";
			    otherIds[1] = "";
			    otherIds[2] = "";
			    break;
			case 2:
			    otherIds[1] = "";
			    otherIds[2] = "";
			    break;
			case 3:
			    otherIds[2] = "";
		    }
		}//选择对应项
		else
		{
		    switch (locationStage)
		    {
			default:
			    break;
			case 1:
			    otherIds[0] = item;
			    otherIds[1] = "";
			    otherIds[2] = "";
			    break;
			case 2:
			    otherIds[1] = item;
			    otherIds[2] = "";
			    break;
			case 3:
			    otherIds[2] = item;
		    }
		}
		// Moves on to the next level, or closes the dialog after the city.
		showLocationPicker();
	    }
	});
	tvTitle.setText(title);
	locationDialog.setContentView(contentView);
	locationDialog.show();
	locationDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
	{
	    public void onCancel(DialogInterface dialog)
	    {
		// A cancelled picker restarts at the country level the next time it opens.
		locationReset = true;
	    }
	});

      }

      //获取地址数据
      public int locationStage = 0;
      /**
       * The names chosen at index 0 country, 1 province and 2 city; they are sent on save.
       */
      public String[] otherIds = new String[3];
      public boolean locationReset = false;
      public List<String> locationList;
      public Dialog locationDialog;

      //选定生日
      public OnDateSetListener dateSetListener = new BirthdayPickListener(this);

      private DatePickerPopup datePopup;

      //获取图片
      public static File createImageFile() {
        File picDir;
        // Uses the public Pictures directory on Froyo and later, and the external storage root
        // otherwise. It returns null when that directory neither exists nor can be created.
        if (StringUtils.hasFroyo())
        {
          picDir = Environment .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
          picDir = Environment.getExternalStorageDirectory();
        }
        File file = null;
        if ((picDir.exists()) || (picDir.mkdirs()))
        {
          // The name is IMG_ followed by the local time in yyyyMMdd_HHmmss form.
          String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
          file = new File(picDir.getPath() + File.separator
              + "IMG_" + time + ".jpg");
        }
        return file;
      }

      //裁剪图片  
      private void startCrop(Uri uri) {
        // Asks for a square 96x96 crop returned inline, which onActivityResult reads under request
        // code 3. If no activity handles the crop action, the exception is only logged and the
        // avatar stays unchanged.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 96);
        intent.putExtra("outputY", 96);
        intent.putExtra("return-data", true);
        try {
          startActivityForResult(intent, 3);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

}
