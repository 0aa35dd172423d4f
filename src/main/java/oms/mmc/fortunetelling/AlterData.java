/*
 * Shows and edits the signed-in user's profile: onCreate and SetView copy values from the
 * "suanming" and "UserInfo" preferences into widgets, and each toggle, date pick or new portrait
 * sets infoChanged. The birth date is held as offsets (year minus 1941, zero-based month and day)
 * and mirrored in birthCal. Location is picked through one dialog that steps from country to
 * province to city, with indexOfSax as the step counter. Saving validates on the UI thread, then a
 * worker thread stores the values locally, sends a '#'-joined encoded record to the server and
 * uploads any new portrait. The worker posts the outcome back through handler. The back key and
 * the change-password item ask to save first when infoChanged is set.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.DataChange;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.L;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.NetUtil;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.widget.PickerPopup;
import oms.mmc.widget.LunarDateTimeView;

import org.json.JSONObject;

/*
 * 个人资料界面
 * */
public class AlterData extends ThemeControlActivity
{
	/**
	 * Loaded from "xingzuo_num_new" and recomputed in sendUserData from the birth month and day
	 * through dataChange.getStar before it is stored and sent.
	 */
	private String xingzuo_num = "0";

	InputStream locationFileInput;
	/**
	 * Country, province and city codes in that order, "-1" when nothing is saved; the location
	 * dialog fills them and sendUserData sends them as three fields of the record.
	 */
	String[] locationCodes = new String[3];
	/**
	 * Date/time picker whose choice arrives in dataSetListener.
	 */
	public PickerPopup dataTimePopupWindow;
	private SharedPreferences data;
	private boolean isCmwap;
	private Button yanzheng, go_email;
	private EditText userName_In, qqNumber_In, ophone_In;// 关于个人生辰页面相关的EditText录入个人信息

	private ToggleButton work_toggle, love_toggle, sex_change;
	private ImageView iv_userHeadPortrait;// 用户头像
	/**
	 * Inverted against the toggles: a checked toggle stores false. The record sends true as 0 and
	 * false as 1.
	 */
	private boolean workState, loveState;
	private Bitmap userHeadPortrait;
	private TextView user_email,alterPassword_tv;// 邮箱地址
	private MD5Encryption MD5;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	/**
	 * 0 when the sex toggle is checked (boy avatar), 1 when unchecked (girl avatar).
	 */
	private int sex_meg = 0;
	/**
	 * 1 when the matching toggle is checked, 0 otherwise; stored under qq_isPublic, phone_isPublic
	 * and borndate_isPublic.
	 */
	private int qq_bm = 0, shouji_bm = 0, shengri_bm = 0;
	private String userName_meg = "", userEmail_meg = "";// 个人信息内的显示
	private DataChange dataChange = new DataChange();

	// 保存用户当前资料：年月日时分
	private int user_year_point,user_month_point,user_day_point,
				user_hour_point,user_minute_point = 1;
	
	private String qqNumber_meg = null, ophone_meg = null, UserId = "",
			IMEI = "", localPhoneType = "";
	private HttpGetConnection hConnection;
	private int screen_x;
	/**
	 * True once a saved portrait file was decoded in onCreate; while it is true, changing sex no
	 * longer swaps the default avatar.
	 */
	private boolean isHastx = false;
	private String HTTP_URL = "", postUrl = null;
	private String url;
	private ArrayAdapter<String> adapterDay, adapterMonth;
	private ArrayAdapter<CharSequence> adapterYear;
	Dialog addEmaildialog;
	/**
	 * result_comment and email_comment are written by worker threads and read inside handler
	 * posts, so a reply is only read after the worker that set it has finished.
	 */
	private String result_comment = null, email_comment, show_comment = "";
	private boolean isWeiboSaved = false;
	private File SDFile = Environment.getExternalStorageDirectory();
	private String password,userName;
	private String AccessToken = "", TokenSecret = "", WeiBoLoginName = "",WeiBoUserName = "";
	/**
	 * Flipped by doSendEmail after each empty reply; while true, the email request goes to
	 * urlManage_2.
	 */
	private boolean isBackup;
	private SharedPreferences weiboInfo;
	private String RequestEncode_str = "", id = "";
	/**
	 * Created with the activity on the main thread, so every Runnable posted to it runs on the UI
	 * thread.
	 */
	protected Handler handler = new Handler();
	private TextView user_bornHour, location_btn;
	public TextView user_borndate;

	/**
	 * Set by the toggles, the date picker and a new cropped portrait; typing in the text fields
	 * does not set it.
	 */
	private boolean infoChanged = false;
	/**
	 * Request codes shared by startActivityForResult and onActivityResult; NONE is compared
	 * against resultCode and equals the value of Activity.RESULT_CANCELED.
	 */
	public static final int PHOTOHRAPH = 1;// 拍照
	public static final int PHOTOZOOM = 2; // 缩放
	public static final int PHOTORESOULT = 3;// 结果
	public static final String IMAGE_UNSPECIFIED = "image/*";
	public static final int NONE = 0;

	Dialog locationDialog;
	/**
	 * Names shown by the current location step, shared between getZoneDialog and its item click
	 * listener.
	 */
	List list = null;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature has to run before setContentView, or Android throws.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		hasAdView(false);
		setContentView(R.layout.user_info);

		
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screen_x = dm.widthPixels;
		// This stream is replaced by getCityNameByCode and again by each getZoneDialog call,
		// because every parse needs a fresh stream.
		locationFileInput = getResources().openRawResource(R.raw.location);
        dataTimePopupWindow = new PickerPopup(this, dataSetListener);
		data = this.getSharedPreferences("suanming", Context.MODE_PRIVATE);
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		location_btn=findViewById(R.id.location_btn);
		locationCodes[0] = data.getString("country", "-1");
		locationCodes[1] = data.getString("province", "-1");
		locationCodes[2] = data.getString("city", "-1");
		
		// Turns the three stored codes into a display name for the location button.
		String cityName = getCityNameByCode(locationCodes[0],locationCodes[1],locationCodes[2]);
		location_btn.setText(cityName);
		MD5 = new MD5Encryption();
		urlManage = new URLManage(getContext());
		urlManage_2=new URLManage_2(getContext());
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		SharedPreferences passwdfile = getSharedPreferences("UserInfo",
		Context.MODE_PRIVATE);
		id = passwdfile.getString("id", "");
		password = passwdfile.getString("Password", "");
		userName = passwdfile.getString("UserName", "");
		isWeiboSaved = passwdfile.getBoolean("isWeiboSaved", false);
		// One Dialog is reused by every step of the location chain; each step swaps its title and
		// content.
		locationDialog = new Dialog(this);
		// For accountType 2 the change-password row is hidden.
		if (passwdfile.getInt("accountType", -1) == 2)
		{
			findViewById(R.id.alterPasswordItem).setVisibility(View.GONE);
		}
		/*--------------------------用户基本信息-----------------------------------*/
		iv_userHeadPortrait = findViewById(R.id.iv_user_head_portrait);
		// Opens a chooser: position 1 picks from the gallery (PHOTOZOOM), and any other position
		// shoots into temp.jpg on external storage (PHOTOHRAPH). Both paths continue to cropping
		// in onActivityResult.
		findViewById(R.id.bt_select_head_portrait).setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				final AlertDialog searchDialog = new AlertDialog.Builder(AlterData.this).create();
				searchDialog.setTitle(R.string.uploadFile_title);
				ListView listView = new ListView(getBaseContext());
				ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(getBaseContext(), R.array.uploadFile_array,
						android.R.layout.simple_expandable_list_item_1);
				listView.setAdapter(arrayAdapter);
				listView.setOnItemClickListener(new OnItemClickListener()
				{
					public void onItemClick(AdapterView<?> parent, View view, int position, long id)
					{
						if (position == 1)
						{
							Intent intent = new Intent(Intent.ACTION_PICK, null);
							intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
							startActivityForResult(intent, PHOTOZOOM);
						}
						else
						{
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
							startActivityForResult(intent, PHOTOHRAPH);
						}
						searchDialog.cancel();
					}
				});
				searchDialog.setView(listView);
				searchDialog.show();
			}
		});
		userName_In = findViewById(R.id.userName_In);
		sex_change = findViewById(R.id.toggleButton);
		// Checked means sex_meg 0 and the boy avatar, unchecked means 1 and the girl avatar. The
		// default avatar only changes when neither a saved file nor a newly cropped bitmap is
		// present.
		sex_change.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				infoChanged = true;
				if (sex_change.isChecked())
				{
					sex_change.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
					if (!isHastx && userHeadPortrait==null)
						iv_userHeadPortrait.setImageResource(R.drawable.sns_boy);
					sex_meg = 0;
				}
				else
				{
					sex_change.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
					if (!isHastx && userHeadPortrait==null)
						iv_userHeadPortrait.setImageResource(R.drawable.sns_girl);
					sex_meg = 1;

				}
			}
		});
		((ToggleButton) findViewById(R.id.tb_qq)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				infoChanged = true;
				if (((ToggleButton) v).isChecked())
				{
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
					qq_bm = 1;
				}
				else
				{
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
					qq_bm = 0;
				}
			}
		});
		((ToggleButton) findViewById(R.id.tb_shouji)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				infoChanged = true;
				if (((ToggleButton) v).isChecked())
				{
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
					shouji_bm = 1;
				}
				else
				{
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
					shouji_bm = 0;
				}
			}
		});
		((ToggleButton) findViewById(R.id.tb_shengri)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				infoChanged = true;
				if (((ToggleButton) v).isChecked())
				{
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
					shengri_bm = 1;
				}
				else
				{
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
					shengri_bm = 0;
				}
			}
		});

		work_toggle = findViewById(R.id.work_toggle);
		// Checked stores workState false, unchecked true; love_toggle below follows the same
		// inverted rule.
		work_toggle.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				infoChanged = true;
				if (work_toggle.isChecked())
				{
					work_toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
					workState = false;
				}
				else
				{
					work_toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
					workState = true;
				}
			}
		});
		love_toggle = findViewById(R.id.love_toggle);
		love_toggle.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				infoChanged = true;
				if (love_toggle.isChecked())
				{
					love_toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
					loveState = false;
				}
				else
				{
					love_toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
					loveState = true;
				}
			}
		});
		qqNumber_In = findViewById(R.id.qqNumber_In);
		ophone_In = findViewById(R.id.ophone_In);
		/*--------------------------绑定邮箱相关-----------------------------------*/
		user_email = findViewById(R.id.user_email);
		go_email = findViewById(R.id.go_email);
		go_email.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showAddEmaiDialog();
			}
		});
		yanzheng = findViewById(R.id.yanzheng);
		yanzheng.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent in = new Intent(AlterData.this, EmailCheck.class);
				startActivity(in);
				finish();
			}
		});
		location_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				// Restarts the chain at the country step; without this reset a second tap would
				// find the step at 3 and show nothing.
				indexOfSax=0;
				
				getZoneDialog();
			}
			
		});
		// The day point is loaded here rather than in SetView, and it has to come first because
		// SetView formats the date label from it. The default 14 means day 15.
		user_day_point=data.getInt("user_day_point", 14);
		L.e("======user_hour_point===="+user_hour_point);
        SetView();
        // birthCal is built only after SetView has loaded the points. With the defaults 46, 5, 14
        // and hour 0, it becomes 1987, Calendar month 5 (June), day 15, 00:01:00.
        birthCal.set(user_year_point+1941, user_month_point, user_day_point+1);
        birthCal.set(Calendar.HOUR_OF_DAY, user_hour_point);
        birthCal.set(Calendar.MINUTE, user_minute_point);
        birthCal.set(Calendar.SECOND, 0);

		// The main save button passes true, so a successful save returns to SnsManager.
		Button btnCancel = findViewById(R.id.btnOk);
		btnCancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				sendUserInfo(true);
			}
		});
		alterPassword_tv=this.findViewById(R.id.alterPassword);
		alterPassword_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Brief fade to half opacity and back as tap feedback.
				AlphaAnimation on = new AlphaAnimation(1.0f, 0.5f);

				on.setDuration(100);

				v.startAnimation(on);

				AlphaAnimation down = new AlphaAnimation(0.5f, 1.0f);

				down.setDuration(100);

				v.startAnimation(down);
				// With unsaved changes the user may save first; sendUserInfo(false) sends a
				// successful save on to AlterPassword instead of SnsManager. Declining skips the
				// save and goes straight there.
				if(infoChanged){
					AlertDialog.Builder builder = new AlertDialog.Builder(AlterData.this).setTitle(getString(R.string.wenxin)).setMessage(getResources().getString(R.string.warn_no_save));
					builder.setPositiveButton("保存", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							sendUserInfo(false);
						}
					});
					builder.setNegativeButton("不保存", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							Intent in = new Intent(AlterData.this, AlterPassword.class);
							startActivity(in);
							finish();
						}
					});
					builder.show();
					}
				else{
					Intent in = new Intent(AlterData.this, AlterPassword.class);
					startActivity(in);
					finish();
				}
			}
		});

		// The same path uploadFile writes after a successful upload. This runs after SetView, so a
		// decoded file replaces the default sex avatar.
		String srcPath = SDFile.getAbsolutePath() + File.separator + "Immortal/picture/userHeadPortrait.jpg";
		Bitmap headPortrait = BitmapFactory.decodeFile(srcPath);
		if (headPortrait != null)
		{
			isHastx = true;
			iv_userHeadPortrait.setImageBitmap(headPortrait);
		}
	}

	/**
	 * Parses the raw location XML and looks up a name for the three codes. When the result equals
	 * sns_location_PullXMLCheckCityName.value, it parses a second fresh stream through
	 * readXMLAgain and returns that result.
	 */
	String getCityNameByCode(String countryCode,String provniceCode,String cityCode){
		Print.System("AlterData  验证codes  "+countryCode+"  "+provniceCode+"  "+cityCode);
		locationFileInput = getResources().openRawResource(R.raw.location);
		sns_location_PullXMLCheckCityName.readXML(locationFileInput);
		String cityName = sns_location_PullXMLCheckCityName.checkCodes(countryCode, provniceCode, cityCode);
		if(cityName.equals(sns_location_PullXMLCheckCityName.value)){
			cityName = sns_location_PullXMLCheckCityName.readXMLAgain(getResources().openRawResource(R.raw.location), countryCode, provniceCode, cityCode);
		}
		
		return cityName;
	}
	/**
	 * Closes the given stream if it is non-null; a failing close is only printed.
	 */
	private void closeLocationInput(InputStream in)
	{
		if (in != null)
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * Next step of the location chain: 0 country, 1 province, 2 city, 3 finished. It advances as
	 * each list is shown, so inside the click listener a value of 1 means the country list was on
	 * screen.
	 */
	int indexOfSax = 0;
	/**
	 * Each call parses a fresh stream for the current step and shows its list in locationDialog. A
	 * click records the choice for the step just shown and calls this method again, which shows
	 * the next list or, at step 3, closes the stream and returns. An empty list dismisses the
	 * dialog and ends the chain.
	 */
	void getZoneDialog(){

		locationFileInput = getResources().openRawResource(R.raw.location);
		String title;
			if (indexOfSax == 0){
				title = getString(R.string.choose_country);
				sns_location_RegionSax.readXML(locationFileInput);
				list = sns_location_RegionSax.countryNameList;
				indexOfSax++;
			}else if(indexOfSax == 1){
				title = getString(R.string.choose_proince);
				sns_loacation_PullXMLGetProvinces.readXML(locationFileInput);
				list = sns_loacation_PullXMLGetProvinces.provinceNameList;
				indexOfSax = 2;
			}else if(indexOfSax==2){
				title = getString(R.string.choose_city);
				sns_location_PullXMLGetCitys.readXML(locationFileInput);
				list = sns_location_PullXMLGetCitys.cityNameList;
				indexOfSax = 3;
			}else{closeLocationInput(locationFileInput); return ;}
			
			Print.System("list is "+list);
			if(list.size() == 0){
				locationDialog.dismiss();
				return;
			}
			
			
	        	ArrayAdapter<String> arrayAdapter =new ArrayAdapter<String>(this,R.layout.sns_choose_location_list_item, list);
	        	if(arrayAdapter!=null){
	        			View myView = getLayoutInflater().inflate(R.layout.sns_choose_location_list, null);

	        		ListView listView = myView.findViewById(R.id.contacts_list);
	        		listView.setAdapter(arrayAdapter);
	        		listView.setOnItemClickListener(new OnItemClickListener(){

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Print.System(position);
							if(indexOfSax == 1){
								// The province parser gets the selected list entry as its default
								// country. The code and label are taken from the country lists at
								// the same position, so those lists must stay aligned by index.
								sns_loacation_PullXMLGetProvinces.defaultContryCode = list.get(position).toString();
			                	locationCodes[0] = sns_location_RegionSax.countryCodeList.get(position);
			                	location_btn.setText(sns_location_RegionSax.countryNameList.get(position));
			                	
							}
							if(indexOfSax == 2){
		                		// The chosen province's code and name go to the city parser, so
		                		// the next step lists that province's cities.
		                		sns_location_PullXMLGetCitys.defaultprovinceCode = sns_loacation_PullXMLGetProvinces.provinceCodeList.get(position);
		                		sns_location_PullXMLGetCitys.defaultprovinceName = sns_loacation_PullXMLGetProvinces.provinceNameList.get(position);
		                		locationCodes[1]= sns_location_PullXMLGetCitys.defaultprovinceCode;
		                		location_btn.setText(sns_location_PullXMLGetCitys.defaultprovinceName);
		                		
							}
							if(indexOfSax == 3){
		                		// The label becomes "province.city". Dismissing here matters
		                		// because the call below now finds step 3 and only closes the
		                		// stream.
		                		location_btn.setText(sns_location_PullXMLGetCitys.defaultprovinceName+"."+sns_location_PullXMLGetCitys.cityNameList.get(position));
		                		locationCodes[2] = sns_location_PullXMLGetCitys.cityCodeList.get(position);
		                		locationDialog.dismiss();
								
								
							}

		                	// Moves the chain to its next step.
		                	getZoneDialog();
							
						}
	        		});
	        		locationDialog.setTitle(title);
	        		locationDialog.setContentView(myView);
	        		locationDialog.show();
	        	}

	        	}

	/**
	 * Prompt shown by the back key when edits are unsaved: saving goes through sendUserInfo(true),
	 * while discarding returns to SnsManager without storing anything.
	 */
	public void ShowDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.wenxin)).setMessage(
				getResources().getString(R.string.warn_no_save));
		builder.setPositiveButton("保存", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				sendUserInfo(true);
			}
		});
		builder.setNegativeButton("不保存", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				Intent in = new Intent(AlterData.this, SnsManager.class);
				startActivity(in);
				finish();
			}
		});
		builder.show();
	}

	/**
	 * The back key always leads to SnsManager, either directly or through the save prompt. Every
	 * key returns false, so the event is not reported as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (infoChanged)
			{
				ShowDialog();
			}
			else
			{
				Intent in = new Intent(AlterData.this, SnsManager.class);
				startActivity(in);
				finish();
			}
		}
		return false;
	}

	/** 设置 页面显示，获取保存的数据 */
	private void SetView()
	{
		// Defaults 46 and 5 give 1987 and June; the hour default 0 shows the first entry of
		// R.array.hour.
		user_year_point = data.getInt("user_year_point", 46);
		user_month_point = data.getInt("user_month_point", 5);
		user_hour_point = data.getInt("user_hour_point", 0);
		L.e("=========user_hour_point======="+user_hour_point);
		// Minute is always forced to 1, whatever was stored.
		user_minute_point = 1;
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		userName_meg = data.getString("userName_meg", "");
		userEmail_meg = data.getString("userEmail_meg", "");
		sex_meg = data.getInt("sex_meg", 0);
		workState = data.getBoolean("workState", false);
		loveState = data.getBoolean("loveState", false);
		qqNumber_meg = data.getString("qqNumber_meg", "");
		ophone_meg = data.getString("ophone_meg", "");

		qq_bm = data.getInt("qq_isPublic", 0);
		shouji_bm = data.getInt("phone_isPublic", 0);
		shengri_bm = data.getInt("borndate_isPublic", 0);
		
		((TextView)findViewById(R.id.tv_age)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				showTimeChoose();
			}
		});

		userName_In.setText(userName_meg);
		userEmail_meg = data.getString("userEmail_meg", "");
		// Status "yes" shows the verified suffix; otherwise it shows the unverified suffix and the
		// verify button. The empty-address check below runs afterwards and, for a non-empty
		// address, rewrites the label without any suffix while leaving yanzheng as set here.
		if (data.getString("email_status", "no").equals("yes"))
		{
			user_email.setText(getString(R.string.ur_email) + userEmail_meg + getString(R.string.check_yes));
		}
		else
		{
			user_email.setText(getString(R.string.ur_email) + userEmail_meg + getString(R.string.check_no));
			yanzheng.setVisibility(View.VISIBLE);
		}

		if (userEmail_meg.equals(""))
		{
			go_email.setVisibility(View.VISIBLE);
			yanzheng.setVisibility(View.GONE);
		}
		else
		{
			go_email.setVisibility(View.GONE);
			user_email.setText(getString(R.string.ur_email) + userEmail_meg);
		}

		// Syncs the publicity toggles with the stored flags; only the off state sets its
		// background explicitly here.
		if (qq_bm == 0)
		{
			((ToggleButton) findViewById(R.id.tb_qq)).setChecked(false);
			((ToggleButton) findViewById(R.id.tb_qq)).setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
		}
		else
		{
			((ToggleButton) findViewById(R.id.tb_qq)).setChecked(true);
		}

		if (shouji_bm == 0)
		{
			((ToggleButton) findViewById(R.id.tb_shouji)).setChecked(false);
			((ToggleButton) findViewById(R.id.tb_shouji)).setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
		}
		else
		{
			((ToggleButton) findViewById(R.id.tb_shouji)).setChecked(true);
		}

		if (shengri_bm == 0)
		{
			((ToggleButton) findViewById(R.id.tb_shengri)).setChecked(false);
			((ToggleButton) findViewById(R.id.tb_shengri)).setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
		}
		else
		{
			((ToggleButton) findViewById(R.id.tb_shengri)).setChecked(true);
		}

		// sex_meg 1 unchecks the toggle with the girl avatar; any other value checks it with the
		// boy avatar.
		if (sex_meg == 1)
		{
			sex_change.setChecked(false);
			sex_change.invalidate();
			if (!isHastx)
				iv_userHeadPortrait.setImageResource(R.drawable.sns_girl);
			sex_change.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
		}
		else
		{
			sex_change.setChecked(true);
			sex_change.invalidate();
			if (!isHastx)
				iv_userHeadPortrait.setImageResource(R.drawable.sns_boy);
			sex_change.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
		}
		// Inverted like the click handlers: a true state shows an unchecked toggle.
		if (workState)
		{
			work_toggle.setChecked(false);
			work_toggle.invalidate();
			work_toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
		}
		else
		{
			work_toggle.setChecked(true);
			work_toggle.invalidate();
			work_toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
		}
		if (loveState)
		{
			love_toggle.setChecked(false);
			love_toggle.invalidate();
			love_toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_off));
		}
		else
		{
			love_toggle.setChecked(true);
			love_toggle.invalidate();
			love_toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_switch_on));
		}

		qqNumber_In.setText(qqNumber_meg);
		ophone_In.setText(ophone_meg);
		user_borndate = findViewById(R.id.user_borndate);
		
		// Recomputes the age on every change to the date label: current year minus birth year,
		// minus one more when the current zero-based month is before the birth month. For year
		// point 46 (1987) and month 5, in 2020 during March (month 2) it shows 2020-1987-1 = 32.
		TextWatcher watcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				Time t = new Time();
				t.setToNow();
				TextView view = findViewById(R.id.tv_age);
				view.setText(String.valueOf((t.year - (user_year_point + 1941) + (t.month < user_month_point ? -1 : 0))));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		};

		// The watcher is attached before the setText below, so the initial date text already fills
		// in the age.
		user_borndate.addTextChangedListener(watcher);

		user_bornHour = findViewById(R.id.user_birth_hour);
		user_bornHour.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Resets the minute to 1 before the picker opens.
				user_minute_point = 1;
				showTimeChoose();
			}
		});
		user_borndate.setText((user_year_point + 1941) + "." + (user_month_point + 1) + "." + (user_day_point+1));
		// 通过生辰点为小时找到对应的中文小时字符串
	    user_bornHour.setText(getResources().getStringArray(R.array.hour)[getTimeZhi(user_hour_point)]);
		user_borndate.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				showTimeChoose();
			}
		});

	}

	/**
	 * Maps an hour 0-23 to one of 12 two-hour slots: 0→0, 1 and 2→1, 21 and 22→11, and
	 * 23→(24/2)%12=0, so 23 and 0 share slot 0.
	 */
	private int getTimeZhi(int time)
    {
      return (1 + time) / 2 % 12;
    }

	

	/**
	 * Anchored to the decor view so the picker opens at the bottom centre of the window.
	 */
	public void showTimeChoose()
	{
	    View view = getWindow().getDecorView();
	    dataTimePopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	

	// ---------------------------------------数据向服务器发送------------------------------------
	/* 下面这段是发送个人资料到服务器 */
	private void sendUserInfo(final boolean state)
	{

		// state picks the screen after a successful save: true opens SnsManager, false
		// AlterPassword. The checks run in order: blank nickname, then birth year after the
		// current year (for example point 90 means 2031), then no network; each shows a toast and
		// nothing is sent.
		userName_meg = userName_In.getText().toString();
		if (userName_meg ==null || userName_meg.trim().equals(""))
		{
			Toast.makeText(this, R.string.error_msg_nickname_null,
					Toast.LENGTH_LONG).show();
		}
		else
		{
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			L.e("====yearyear========"+year+"user_year_point"+user_year_point);
			if(user_year_point+1941 > year){
				Toast.makeText(this, R.string.userinfo_year,Toast.LENGTH_SHORT).show();
				return;
			}
			else if (!NetUtil.hasNetWorkStatus(this, false))
			{
				Toast.makeText(this, R.string.network_is_unable,
						Toast.LENGTH_SHORT).show();
			}
			else
			{
				LayoutInflater inflater = LayoutInflater.from(this);
				View inputMeagessDialog = inflater.inflate(
						R.layout.wait_dialog, null);
				final Dialog InputMeagessDialog = new Dialog(this);

				InputMeagessDialog.setContentView(inputMeagessDialog);
				InputMeagessDialog.setTitle(getString(R.string.dealing));
				InputMeagessDialog.show();
				// The network work runs off the UI thread; the wait dialog is closed and the reply
				// handled in a Runnable posted to handler.
				new Thread(new Runnable()
				{
					public void run()
					{
						sendUserData();
						handler.post(new Runnable()
						{
							public void run()
							{
								InputMeagessDialog.cancel();
								{
									L.e("result_comment=="+result_comment);
									// Only the exact reply "1" counts as success. Any other reply
									// or null shows the error toast and returns, so the activity
									// stays open and dataChanged is not set.
									if (result_comment != null && result_comment.equals("1"))
									{
										Toast.makeText(AlterData.this, getResources().getString(R.string.DataSaveSucess), Toast.LENGTH_LONG)
												.show();
										// WeiBoUserName was just loaded from WeiboInfo by
										// sendUserData; when it is non-empty the save is recorded
										// as isWeiboSaved in UserInfo.
										if (!WeiBoUserName.equals(""))
										{
											isWeiboSaved = true;
											SharedPreferences spf = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
											SharedPreferences.Editor editor = spf.edit();
											editor.putBoolean("isWeiboSaved", isWeiboSaved);
											editor.commit();
										}
									}
									else
									{
										Toast.makeText(AlterData.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
										return;
									}
									// Reached only on success; this local data shadows the field
									// of the same name.
									SharedPreferences data = getSharedPreferences("suanming",
											Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = data.edit();
									// 标记资料已更改
									editor.putBoolean("dataChanged", true);
									// 将上一次起运时间设为空
									editor.putString("dataTime_ys", "");
									editor.commit();
									
									if (state)
									{
										Intent in = new Intent(AlterData.this, SnsManager.class);
										startActivity(in);
										finish();
									}
									else
									{
										Intent in = new Intent(AlterData.this, AlterPassword.class);
										startActivity(in);
										finish();
									}
								}
							}
						});
					}
				}).start();
			}
		}
	}

	private void sendUserData()
	{
		// Runs on the worker thread. The values are committed to the "suanming" preferences before
		// the request is made, so they stay stored locally even if the upload fails.
		userName_meg = userName_In.getText().toString();
		qqNumber_meg = qqNumber_In.getText().toString();
		ophone_meg = ophone_In.getText().toString();
		// Recomputed from the zero-based month and day indexes.
		xingzuo_num = dataChange.getStar(user_month_point, user_day_point);
		Print.System("存储shared中与发送到服务器的    年份是  "+user_year_point);
		SharedPreferences sharedPreferences = getSharedPreferences("suanming", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putInt("user_year_point", user_year_point);
		Print.System("editor:user_year_point"+user_year_point);
		edit.putInt("user_month_point", user_month_point);
		edit.putInt("user_day_point", user_day_point);	
		edit.putInt("user_hour_point", user_hour_point);
		L.e("=======user_month_point========"+user_hour_point);
		edit.putInt("user_minute_point", user_minute_point);
		edit.putString("xingzuo_num_new", xingzuo_num);
		edit.putString("userName_meg", userName_meg);
		edit.putInt("sex_meg", sex_meg);
		edit.putInt("qq_isPublic", qq_bm);
		edit.putInt("phone_isPublic", shouji_bm);
		edit.putInt("borndate_isPublic", shengri_bm);
		edit.putString("qqNumber_meg", qqNumber_meg);
		edit.putString("ophone_meg", ophone_meg);
		edit.putBoolean("workState", workState);
		edit.putBoolean("loveState", loveState);
		edit.commit();
		
		weiboInfo = getSharedPreferences("WeiboInfo",Context.MODE_PRIVATE);
		AccessToken = weiboInfo.getString("AccessToken", "");
		TokenSecret = weiboInfo.getString("TokenSecret", "");
		WeiBoUserName = weiboInfo.getString("WeiBoUserName", "");
		WeiBoLoginName = weiboInfo.getString("WeiBoLoginName", "");
		
		// The record is a fixed positional layout joined by '#', so adding, removing or reordering
		// a field shifts every later one. The twelfth field is a literal 0, work and love states
		// go out inverted (true→0), and the last field is birthCal in whole seconds since the
		// epoch.
		String postInfo = UserId+"#" + localPhoneType + "#" + userName_meg+"#"+qqNumber_meg+"#"+ophone_meg+"#"
						+xingzuo_num+"#"+IMEI+"#"+sex_meg+"#"
							+user_year_point+"#"+user_month_point+"#"
								+user_day_point+"#"
						+0+"#"+userName+"#"+userEmail_meg+"#"+AccessToken+"#"+TokenSecret+
						"#"+WeiBoUserName+"#"+WeiBoLoginName+"#"+(workState==true?0:1)+"#"+
						+(loveState==true?0:1)+"#"+shouji_bm+"#"+qq_bm+"#"+shengri_bm+
						"#"+locationCodes[0]+"#"+locationCodes[1]+
						"#"+locationCodes[2]+"#"+birthCal.getTimeInMillis()/1000;
		L.e("Calendar.HOUR_OF_DAY "+birthCal.get(Calendar.HOUR_OF_DAY )+"birthCal.getTimeInMillis()="+birthCal.getTimeInMillis());
		Print.System("AlertData 上传服务器的code是     "+locationCodes[0]+"  "+locationCodes[0]+"  "+locationCodes[0]);
		// Builds the URL from urlManage id 69 plus the encoded record; if that throws, it builds
		// the same request on urlManage_2.
		try {
			url = urlManage.getURL(69)+ UtilsTools.encode(postInfo.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			url = urlManage_2.getURL(69)+ UtilsTools.encode(postInfo.getBytes());}
		
		// 请求地址中含有令牌，不写入日志
		Print.log(3, "Alterdata", "Alterdata");
		hConnection = new HttpGetConnection();
		// isCmwap selects conByCnwap; otherwise a plain getContentFromURL is used. The reply goes
		// to result_comment for the UI post.
		if (isCmwap)
		{
			result_comment = hConnection.conByCnwap(url);
		}
		else
		{
			result_comment = hConnection.getContentFromURL(url);
		}
		
		Print.System("AlertData 查看上传的接口");
		
		
		//检测头像是否修改，如果修改了，就上传
		
		URLManage chushenUrlManage = new URLManage(this);
		String usePicUrl = "http://img.example/newwap/data.php?softid=getUserPic&channel=lingjimiaosuan&data=";
		// The portrait is uploaded only when a new cropped bitmap exists in this session, with the
		// encoded UserInfo id appended to the URL.
		if(userHeadPortrait!=null){
			String actionUrl = usePicUrl+UtilsTools.encode(id
					.getBytes());
			String result = uploadFile(actionUrl);
			if (result != null && result.contains("success")){}
		}
	}

	/** Alter Email Address 绑定邮箱相关 */
	private void showAddEmaiDialog()
	{
		addEmaildialog = new Dialog(this,R.style.TANCStyle);
		addEmaildialog.setContentView(R.layout.email_dialog);
		addEmaildialog.setCancelable(true);
		final EditText email_edit = addEmaildialog.findViewById(R.id.email_In);
		Button btnCancel = addEmaildialog.findViewById(R.id.btnOk);
		btnCancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Pattern emailPattern = Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
				Matcher matcherEmail = emailPattern.matcher(email_edit.getText());
				if (!matcherEmail.matches())
				{
					Toast.makeText(AlterData.this, getText(R.string.suggust_userEmail), Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The raw text, surrounding whitespace included, is sent, and the dialog
					// closes before any reply arrives.
					getEmailByUserName(email_edit.getText().toString());
					addEmaildialog.cancel();
				}
			}
		});
		addEmaildialog.show();
	}

	/**
	 * The worker calls doSendEmail and then posts the outcome. "yes", "no" and "cannot" map to
	 * toasts, and "yes" also stores isEmailSave. An empty reply flips isBackup: the first failure
	 * flips it false→true and retries once on the backup; a second failure flips it back to false
	 * and shows the error toast.
	 */
	private void getEmailByUserName(final String email)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				doSendEmail(email);
				handler.post(new Runnable()
				{
					public void run()
					{
						if (email_comment != null && email_comment.equals("yes"))
						{
							Toast.makeText(AlterData.this, getResources().getString(R.string.emailSend), Toast.LENGTH_LONG).show();
							SharedPreferences spf = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = spf.edit();
							editor.putString("isEmailSave", "notempty");
							editor.commit();
						}
						else if (email_comment != null && email_comment.equals("no"))
						{
							Toast.makeText(AlterData.this, getResources().getString(R.string.emailNotSend), Toast.LENGTH_LONG).show();
						}
						else if (email_comment != null && email_comment.equals("cannot"))
						{
							Toast.makeText(AlterData.this, getResources().getString(R.string.emailExist), Toast.LENGTH_LONG).show();
						}
						else if (isBackup && email_comment == null)
						{
							getEmailByUserName(email);
						}
						else if(email_comment == null)
						{
							Toast.makeText(AlterData.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}

	private void doSendEmail(String email)
	{
		PackageInfo pinfo = null;
		try
		{
			// Package info gives the versionCode that is sent as the last field.
			pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		String versionCode = String.valueOf(pinfo.versionCode);
		// Fields are userName, the MD5 of the stored password joined with a fixed suffix, the
		// email and the version code, joined by '#'.
		RequestEncode_str = userName + "#"+MD5Encryption.MD5(password+"@#23$%asd")+"#" + email + "#" + versionCode;
		if (isBackup)
		{
			HTTP_URL = urlManage_2.getURL(48);
		}
		else
		{
			HTTP_URL = urlManage.getURL(48);
		}
		postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap)
		{
			result_comment = hConnection.conByCnwap(postUrl);
		}
		else
		{
			result_comment = hConnection.getContentFromURL(postUrl);
		}
		
		// A null or empty reply clears email_comment and flips isBackup, which the caller uses to
		// decide on a retry.
		if (result_comment == null || "".equals(result_comment))
		{
			email_comment = null;
			isBackup = isBackup ? false : true;
		}
		else
		{
			email_comment = result_comment;
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled result (0) is ignored, and super is not called.
		if (resultCode == NONE)
		{
			return;
            }
			// 拍照
			if (requestCode == PHOTOHRAPH)
			{
				// 设置文件保存路径这里放在跟目录下
				File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
				// The camera writes to temp.jpg through EXTRA_OUTPUT, so data may be null; this
				// case has to be handled before the null check below.
				startPhotoZoom(Uri.fromFile(picture));
			}

			// Gallery and crop results both need the returned intent.
			if (data == null)
				return;
			// 读取相册缩放图片
			if (requestCode == PHOTOZOOM)
			{
				startPhotoZoom(data.getData());
			}
			// 处理结果
			if (requestCode == PHOTORESOULT)
			{
				Bundle extras = data.getExtras();
				if (extras != null)
				{
					// return-data puts the cropped bitmap in the "data" extra. It is only shown
					// and kept here; the upload waits for a save.
					userHeadPortrait = extras.getParcelable("data");
					iv_userHeadPortrait.setImageBitmap(userHeadPortrait);
					infoChanged = true;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/***
	 * 裁剪图片方法实现
	 */
	public void startPhotoZoom(Uri uri)
	{
		// Asks the system crop activity for a square 96x96 crop returned inline as a bitmap; the
		// result comes back as PHOTORESOULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 96);
		intent.putExtra("outputY", 96);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTORESOULT);
	}

	/**
	 * Runs on the save worker thread. It POSTs one multipart part named "file" holding
	 * userHeadPortrait as JPEG quality 75, not the file at uploadFile, then reads the first reply
	 * line as JSON. Status 1 also saves the bitmap where onCreate looks for it. It returns
	 * "success", "" for any other status, or null on an exception, and toasts through
	 * runOnUiThread.
	 */
	private String uploadFile(String actionUrl)
	{
		String uploadUrl = actionUrl;
		String uploadFile = "/sdcard/Immortal/picture/userHeadPortrait.jpg";// 要上传的文件路径
		String end = "\r\n";
		String twoHyphens = "--";
		String boundary = "******";
		DataOutputStream ds = null;
		InputStream is = null;
		String result = null;

		try
		{
			URL url = new URL(uploadUrl);
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);

			ds = new DataOutputStream(httpURLConnection.getOutputStream());
			ds.writeBytes(twoHyphens + boundary + end);
			// The part's filename is the text after the last '/', here "userHeadPortrait.jpg".
			ds.writeBytes("Content-Disposition: form-data; " + "name=\"file\"; filename=\"" + uploadFile.substring(uploadFile.lastIndexOf("/") + 1)
					+ "\"" + end);
			ds.writeBytes(end);

			userHeadPortrait.compress(Bitmap.CompressFormat.JPEG, 75, ds);
			ds.writeBytes(end);
			// The closing boundary is the boundary with "--" on both sides, ending the single-part
			// body.
			ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
			ds.flush();

			is = httpURLConnection.getInputStream();
			InputStreamReader isr = new InputStreamReader(is, "utf-8");
			BufferedReader br = new BufferedReader(isr);
			String works = br.readLine();
			JSONObject jsObj = new JSONObject(works);
			// A missing status reads as -1 and counts as failure.
			int resultCode = jsObj.optInt("status", -1);
			String uploadResult;
			if (1 == resultCode)
			{
				uploadResult = "success";
			}
			else
			{
				uploadResult = "";
			}
			/***************************** 存入图片本地 *************************************/
			if (uploadResult != null && uploadResult.contains("success"))
			{
				FileOutputStream os = null;
				String filePath = SDFile.getAbsolutePath() + File.separator + "Immortal/picture/userHeadPortrait.jpg";
				try
				{
					// Keeps the trailing '/' so mkdirs creates the picture folder before the file
					// is opened.
					int endIndex = filePath.lastIndexOf("/");
					String dirPath = filePath.substring(0, endIndex + 1);
					File dirPathFile = new File(dirPath);
					dirPathFile.mkdirs();
					File file = new File(filePath);
					// createNewFile returns false when the file exists; the FileOutputStream
					// overwrites it either way.
					if (!file.createNewFile())
					{
					}
					os = new FileOutputStream(file);
					userHeadPortrait.compress(Bitmap.CompressFormat.JPEG, 75, os);
					os.flush();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					if (os != null)
					{
						try
						{
							os.close();
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
			// Copied into a final local so the UI Runnable can read it.
			final String resultCopy = uploadResult;
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					if (resultCopy != null && resultCopy.contains("success"))
					{
						Toast.makeText(getBaseContext(), R.string.upload_head_portrait_success, Toast.LENGTH_LONG).show();
					}
					else
					{
						Toast.makeText(getBaseContext(), R.string.upload_head_portrait_fail, Toast.LENGTH_LONG).show();
					}
				}
			});
			result = uploadResult;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					Toast.makeText(getBaseContext(), R.string.upload_head_portrait_fail, Toast.LENGTH_LONG).show();
				}
			});
		}
		finally
		{
			// Both streams are closed here whether the upload succeeded or threw.
			try
			{
				if (ds != null)
					ds.close();
				if (is != null)
					is.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}
	
    /**
     * An instance field, so it is set up when the activity is constructed, before onCreate sets
     * its date.
     */
    private Calendar birthCal = Calendar.getInstance();
	/**
	 * Also an instance field, so it is non-null when onCreate hands it to PickerPopup. It turns
	 * the picked values back into offsets, rebuilds birthCal and the labels, and marks the profile
	 * changed.
	 */
	public LunarDateTimeView.BasicDateSetListener dataSetListener = new LunarDateTimeView.BasicDateSetListener()
	  {
	    public void onDateSet(LunarDateTimeView view, int startFlag, int year, int monthOfYear, int dayOfMonth, int hour, String days)
	    {
	      
	      // The picker gives a 1-based month and day. For example 1990, 3, 8 at hour 14 becomes
	      // points 49, 2, 7 and 14, birthCal 1990-03-08 14:01:00, the label "1990.3.8" and hour
	      // slot (15/2)%12=7.
	      user_year_point = year - 1941;
	      user_hour_point = hour;
	      user_month_point = monthOfYear - 1;
	      user_day_point = dayOfMonth - 1;
	      birthCal.set(year, user_month_point, user_day_point + 1);
	      birthCal.set(Calendar.HOUR_OF_DAY, user_hour_point);
	      // The minute comes from user_minute_point, which is 1 whenever this listener runs.
	      birthCal.set(Calendar.MINUTE, user_minute_point);
	      birthCal.set(Calendar.SECOND, 0);
	     
	      user_borndate.setText(new StringBuilder().append(user_year_point + 1941).append(".").append(user_month_point + 1).append(".").append(user_day_point + 1).toString());
	      user_bornHour.setText(AlterData.this.getResources().getStringArray(R.array.hour)[AlterData.this.getTimeZhi(user_hour_point)]);
	      infoChanged = true;
	      L.e("OnDateSetListener=== "+birthCal.get(Calendar.MONTH)+"birthCal.getTimeInMillis()="+birthCal.getTimeInMillis());
	    }
	  };

}
