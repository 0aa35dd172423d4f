/*
 * Takes an ID number typed by the user and checks it with IdcardValidator. If it passes, the
 * number is sent with the stored user ID, phone model and IMEI as an encoded GET request on a
 * worker thread. The worker leaves its outcome in fields, mainly show_comment and isBackup. A
 * Runnable posted back through the main-thread Handler reads them and either opens
 * ShenFenZhengResult, retries on the backup address, or shows a failure toast. isClick blocks a
 * second submit while a request runs; dialog 2 is the help text and dialog 3 the invalid-number
 * alert.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.IdcardValidator;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.PopupMenu;

public class ShenFenZheng extends ThemeControlActivity {

	static final int info_id = 5;
	/**
	 * Selects urlManage_2 instead of urlManage for the next request; it is flipped on each failed
	 * request, so attempts alternate between the two addresses.
	 */
	private boolean isBackup = false;
	private EditText input_et;
	private Button sumbit_bt;
	private Button clear_bt;
	private ProgressBar progressBar;
	private TextView textProgress;
	private String RequestEncode_str = "";
	private int inputNum;// 输入的内容
	private int requestData;
	private String localPhoneType = "";// 获取本机类型
	private String UserId = "";// 获取用户ID
	private String IMEI = "";
	private Boolean isPopup = true; // 是都弹出对话框
	private String inputText = null;// 输入内容
	private boolean isId = false; // 判断是否是正确的身份证号
	/**
	 * Cleared when a request starts and set again when its outcome is handled on the main thread,
	 * so taps made during a request are ignored.
	 */
	private boolean isClick = true; // 判断onclick事件是否发生
	private byte[] decode_str;
	private NetworkInfo netWrokInfo = null; // 获取网络信息
	private boolean connetionNet = false; // 是否连接上网络
	private boolean isCmwap; // 判断是cmnet还是cmwap
	private HttpGetConnection httpConnection;
	private String HTTP_URL = ""; // 请求的URL地址
	private String postUrl = null; // 完整的请求地址
	private String allPostEncodeData = null; // 编码后的请求数据
	private String allPostData = null;
	/**
	 * Starts as an empty, non-null string, becomes null after a failed request and holds the
	 * decoded reply after a successful one.
	 */
	private String show_comment = ""; // 解码后的结果
	private String result_comment = null; // 服务器返回的结果
	private String show_comment_title = null; // 算命结果的标题
	private String show_comment_proverb = null; // 算命结果的谚语
	private String show_comment_info = null; // 算命结果的说明
	private final static String fileId = "33";// 请求的文件ID
	private Vibrator mVibrator01;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	boolean startStatus = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shenfenzheng_main);
		Info_PopupUtil info_PopupUtil = new Info_PopupUtil();
		info_PopupUtil.invoke(this, info_id, 2);

		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		// Missing entries give an empty user ID and the plain, non-cmwap connection path.
		SharedPreferences passwdfile = getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		UserId = passwdfile.getString("UserId", "");
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		GetMobileInfo get = new GetMobileInfo(ShenFenZheng.this);
		localPhoneType = get.GetMODEL();
		IMEI = get.GetIMEI();
		mVibrator01 = (Vibrator) getApplication().getSystemService(
				VIBRATOR_SERVICE);
		textProgress = findViewById(R.id.textProgress);
		// 清除EditText的内容
		input_et = findViewById(R.id.input_et);
		clear_bt = findViewById(R.id.clear_bt);
		clear_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mVibrator01.vibrate(30);
				AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
				aa.setDuration(100);
				v.startAnimation(aa);
				AlphaAnimation aa2 = new AlphaAnimation(0.5f, 1.0f);
				aa2.setDuration(100);
				v.startAnimation(aa2);
				String value = "";
				input_et.setText(value);
			}
		});

		// 提交配对并跳转到配对结果的界面
		sumbit_bt = findViewById(R.id.submitBt);
		sumbit_bt.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// 震动代码
				mVibrator01.vibrate(50);
				AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
				aa.setDuration(100);
				v.startAnimation(aa);
				AlphaAnimation aa2 = new AlphaAnimation(0.5f, 1.0f);
				aa2.setDuration(100);
				v.startAnimation(aa2);
				// 把获取到的内容转换成字符
				String Edit_str = input_et.getText().toString();
				String Edit_trim = Edit_str.trim();

				try {
					IdcardValidator idcard = new IdcardValidator();
					isId = idcard.isValidatedAllIdcard(Edit_trim);

				} catch (Exception e) {
					e.printStackTrace();
					showDialog(3);
				}

				// Only a number accepted by IdcardValidator starts a request, and only when none
				// is running; the trimmed text is kept in inputText for the request string and the
				// result title.
				if (isId) {
					if (isClick) {
						isClick = false;
						inputText = Edit_trim;
						processWork();
					}
				} else {
					showDialog(3);
				}
			}
		});

	}

	// 在弹出菜单中添加帮助项
	@Override
	protected void addPopupMenuItem(ArrayList<PopupMenu.PopupMenuDomain> popupMenuList) {
		// Keeps the base class menu items and appends a help entry whose click closes the menu and
		// opens dialog 2.
		super.addPopupMenuItem(popupMenuList);
		popupMenuList.add(new PopupMenu.PopupMenuDomain(
				2,
				R.drawable.bt_help,
				getString(R.string.text_help),
				new PopupMenu.OnMenuItemClickListener() {
					public void onClick(View v, PopupMenu popupMenu) {
						popupMenu.close();
						showDialog(2);
					}
				}));
	}

	/**
	 * Dialog 2 (help, titled with the app name) and dialog 3 (invalid-number alert title) share
	 * one layout; any other id returns null. Each OK button dismisses its own dialog id.
	 */
	protected Dialog onCreateDialog(int id) {
		AlertDialog searchDialog = null;
		switch (id) {
		case 2: {

			LayoutInflater factory = LayoutInflater.from(this);
			final View myView = factory.inflate(
					R.layout.shenfenzheng_alert_dialog, null);
			searchDialog = new AlertDialog.Builder(this).create();
			searchDialog.setView(myView);
			searchDialog.setTitle(R.string.shenfenzheng_app_name);
			searchDialog.setIcon(R.drawable.logo_7_3);
			searchDialog.setButton(getResources().getString(R.string.text_ok),
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dismissDialog(2);
						}
					});
			break;
		}

		case 3: {

			LayoutInflater factory2 = LayoutInflater.from(this);
			final View myView2 = factory2.inflate(
					R.layout.shenfenzheng_alert_dialog, null);
			searchDialog = new AlertDialog.Builder(this).create();
			searchDialog.setView(myView2);
			searchDialog.setTitle(R.string.shenfenzheng_alert_title_str);
			searchDialog.setIcon(R.drawable.logo_7_3);
			searchDialog.setButton(getResources().getString(R.string.text_ok),
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dismissDialog(3);
						}
					});
			break;
		}

		}
		return searchDialog;
	}

	private boolean progressStatus = false;
	/**
	 * Created with the activity on the main thread, so runnables the worker posts to it run on the
	 * main thread, where views may be changed.
	 */
	private Handler handler = new Handler();

	// 创建线程，获取网络数据
	private void processWork() {

		// The worker loop calls doSomeWork while this is true; doSomeWork always returns false, so
		// each thread makes exactly one request.
		progressStatus = true;
		progressBar = findViewById(R.id.progressbar);

		progressBar.setVisibility(View.VISIBLE);
		textProgress.setVisibility(View.VISIBLE);

		new Thread(new Runnable() {
			public void run() {
				while (progressStatus) {
					progressStatus = doSomeWork();
				}

				// 当progressStatus = false时，更新任务执行进度
				handler.post(new Runnable() {
					public void run() {

						progressBar.setVisibility(View.INVISIBLE);
						textProgress.setVisibility(View.INVISIBLE);
						isClick = true;

						// show_comment is set to null when a request returns empty or throws.
						// isPopup stops a second result screen from opening.
						if (show_comment != null && isPopup == true) {
							Intent in = new Intent(ShenFenZheng.this,
									ShenFenZhengResult.class);
							Bundle dl = new Bundle();

							dl.putString("show_comment_title",
									show_comment_title);
							dl.putString("show_comment", show_comment);
							in.putExtras(dl);
							startActivity(in);
							isPopup = false;
							finish();
						} else if (isBackup == true && show_comment == null) {
							// 主地址失败时改用备用地址重试
							isClick = false;
							processWork();
						} else {
							Toast.makeText(ShenFenZheng.this,
									R.string.text_data_acquisition_failure,
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}

			private boolean doSomeWork() {
				try {
					// Exceptions count as a failed request, like an empty reply.
					doGetHttpData();

				} catch (Exception e) {
					e.printStackTrace();
					show_comment = null;
					// Same toggle as the empty-reply path in doGetHttpData, so a thrown error also
					// leads to the backup retry.
					isBackup = isBackup ? false : true;
				}

				return false;// 返回的是一个新建任务完成释放
								// progressStatus的值
			}
		}).start();
	}

	/**
	 * 判断联网方式来获取网络数据 使用GET方式 ps:访问需要的URL，使用发送请求url
	 */
	private void doGetHttpData() {
		// 创建请求内容
		RequestEncode_str = UserId + "#" + 1 + "#" + fileId + "#"
				+ localPhoneType + "#" + inputText + "#" + IMEI;
		// 把请求内容进行编码
		allPostEncodeData = UtilsTools.encode(RequestEncode_str.getBytes());
		// Both managers are asked for entry 20; only the manager differs between the primary and
		// backup attempts.
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(20);
		} else {
			HTTP_URL = urlManage.getURL(20);
		}
		postUrl = HTTP_URL + allPostEncodeData;

		httpConnection = new HttpGetConnection();

		// The connection method follows the isCmwap flag read from preferences in onCreate.
		if (isCmwap) {
			result_comment = httpConnection.conByCnwap(postUrl);
		} else {
			result_comment = httpConnection.getContentFromURL(postUrl);
		}

		// Null and empty replies both count as failure; a non-empty reply is decoded and turned
		// into text with the platform default charset.
		if (result_comment != null && !"".equals(result_comment)) {
			decode_str = UtilsTools.decode(result_comment);
			show_comment = new String(decode_str, 0, decode_str.length);
			formatDisplayComment(show_comment);
		} else {
			show_comment = null;
			isBackup = isBackup ? false : true;
		}
	}

	/**
	 * 生成结果标题
	 */
	private void formatDisplayComment(String show_comment) {
		// The title is built from a label string and the submitted ID number, not from the reply;
		// the whole reply is passed on and split in ShenFenZhengResult.
		show_comment.split("#");
		show_comment_title = getResources().getString(
				R.string.shenfenzheng_check_number)
				+ "\n" + inputText;
	}

	@Override
	public void setTitleViewOrText(TextView titleTextView) {
		titleTextView.setText(R.string.shenfenzheng_app_name);
	}
}
