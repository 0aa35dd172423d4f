/*
 * Runs the drawing screen. onCreate hands the surface view to a Procedure, which draws until its
 * endOperate callback calls jieQian; after that, the same start button opens GuanyinResult with a
 * number from DoModel. Drawing starts in onResume. It stops in onPause, in onDestroy and while the
 * help dialog is open, and that dialog's OK button or back key restarts it. A bright-screen wake
 * lock is held between onResume and onPause, and ifLocked keeps acquire and release paired. The
 * nested DatabaseHelper defines one SQLite table.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jason.animat.util.ChangeBitmap;
import jason.animat.util.Operatable;
import jason.animat.view.MySurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import oms.mmc.model.DoModel;
import oms.mmc.model.Procedure;
import oms.mmc.model.UserFile;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.view.PopupMenu;

public class GuanyinMain extends ThemeControlActivity {

	/**
	 * These are the database file name and schema version given to SQLiteOpenHelper; raising
	 * DB_VERSION makes the helper call onUpgrade on an older existing database.
	 */
	private static final String DB_NAME = "GYDB.db";
	private static final int DB_VERSION = 2;
	static final int DIALOG_PAUSED_ID = 0;
	/**
	 * Popup menu ids start at Menu.FIRST. HELP_ID is both the help item's id and the value passed
	 * to Info_PopupUtil.invoke.
	 */
	public static final int CHG_ID = Menu.FIRST;
	public static final int HELP_ID = Menu.FIRST + 1;
	public static final int EXIT_ID = Menu.FIRST + 2;
	static final int info_id = 0;
	private static int progress = 0;
	File file;

	private ImageButton right_bt;

	private ProgressBar progressBar;
	private TextView TextProgress;

	Button ibt;
	Button isSave;
	Button delBtn;

	View myV;
	EditText etInput6;
	TextView tv6err, tv6saveTitle, tv6up;
	private final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
	
	private float velocityFinal = 0;
	private boolean playing = false;

	ImageView iv;

	ArrayAdapter<String> adapter;
	private String[] data = new String[1];
	private String[] data2 = new String[1];
	// 建立一个哈希表map
	private Hashtable<String, String> map = new Hashtable<String, String>();
	List<String> resultList = null;
	private int rand = 0;
	// 数据库操作
	int selArgs;
	boolean selection = true;
	boolean startStatus = false;
	int btReturn = 0;
	private DatabaseHelper mOpenHelper;
	private SQLiteDatabase db;
	private Cursor cur;
	private boolean progressStatus = false;
	private Handler handler = new Handler();
	
	RelativeLayout ll;

	// 摇签
	private PowerManager mPowerManager;
	private PowerManager.WakeLock mWakeLock;
	private Vibrator mVibrator01;// 震动器
	private Date lastUpdateTime;// 上次更新时间
	private boolean isOnPause = false;// 判断activity是否为暂停状态
	Button btstart;
	TextView tips;
	RelativeLayout layout2;
	ListView lv2, lv3, lv4, lv5, lv6, lv7;
	UserFile uf;
	DoModel dm;
	TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;

	private File SDFile = Environment.getExternalStorageDirectory();

	/**
	 * Starts with no surface view and ifLocked false, so the first wakeLock call acquires the
	 * lock.
	 */
	public GuanyinMain() {
		mySurfaceView = null;
		this.ifLocked = false;
		return;
	}

	@Override
	protected void onResume() {
		// Takes the wake lock before resuming and restarts Procedure drawing each time the screen
		// comes back to the front.
		wakeLock();
		super.onResume();
		procedure.onPainting();
	}

	@Override
	protected void onPause() {
		// Releases the lock and stops drawing whenever the screen leaves the front; wakeUnlock
		// does nothing if the lock is not held.
		wakeUnlock();
		isOnPause = true;
		super.onPause();
		procedure.onPainted();
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guanyin_main);

		new Info_PopupUtil().invoke(this, info_id, HELP_ID);
		
		// The Procedure draws on this surface over a bitmap made from the content view's
		// background. It must exist before onResume calls procedure.onPainting.
		mySurfaceView = this.findViewById(R.id.mySurv);
		procedure = new Procedure(this,mySurfaceView);
		procedure.setBackgroudBitmap(ChangeBitmap.drawableToBitmap(getContentView().getBackground()));
		procedure.onStart();
		// The Procedure calls this when it ends its operation; it only calls jieQian, and its
		// return value is always null.
		procedure.endOperate = new Operatable.FreeOperate<Object>() {

			@SuppressWarnings("hiding")
			@Override
			public <F> F frOperate(Object object) {
				jieQian();
				return null;
			}
		};

		mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while held. In this class the
		// lock is acquired and released only through wakeLock and wakeUnlock.
		mWakeLock = mPowerManager.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "BackLight");

		mVibrator01 = (Vibrator) getApplication().getSystemService(
				VIBRATOR_SERVICE);
		lastUpdateTime = new Date(System.currentTimeMillis());

		btstart = findViewById(R.id.reqStart);

		btstart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// On the first press the button calls setAutoTag(true) and hides itself; jieQian
				// later shows it again with a new listener that replaces this one.
				procedure.setAutoTag(true);

				// 按钮消失
				btstart.setVisibility(View.GONE);
			}

		});
		// 文字
		tips = findViewById(R.id.tips);

	}

	@Override
	protected void addPopupMenuItem(ArrayList<PopupMenu.PopupMenuDomain> arrayList) {
		super.addPopupMenuItem(arrayList);

		// --帮助
		arrayList.add(new PopupMenu.PopupMenuDomain(HELP_ID, R.drawable.bt_help,
				getString(R.string.text_help), new PopupMenu.OnMenuItemClickListener() {

					// Opening help stops Procedure drawing, which restarts only through the
					// back-key or OK handlers below.
					@Override
					public void onClick(View v, PopupMenu view) {

						// 关闭菜单
						view.close();

						procedure.onPainted();

						// 说明书
						Animation localFrom = new AlphaAnimation(1, .5f);
						localFrom.setDuration(100L);
						v.startAnimation(localFrom);

						Animation localTo = new AlphaAnimation(.5f, 1);
						localTo.setDuration(100L);
						v.startAnimation(localTo);

						// 弹出帮助说明
						LayoutInflater factory = LayoutInflater
								.from(GuanyinMain.this);
						final View myView = factory.inflate(
								R.layout.chouqian_help_dialog, null);
						TextView yh = (TextView) myView
								.findViewById(R.id.about_tv);
						yh.setText(R.string.yaoqian_helpInfo);
						final AlertDialog searchDialog = new AlertDialog.Builder(
								GuanyinMain.this).create();
						searchDialog.setIcon(R.drawable.logo_2_5);
						searchDialog.setTitle(R.string.guanyin_app_name);
						searchDialog.setView(myView);
						// Touching outside cannot dismiss the dialog, so it cannot close without
						// one of the two handlers below restarting the drawing.
						searchDialog.setCanceledOnTouchOutside(false);
						searchDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

							@Override
							public boolean onKey(DialogInterface dialog,
									int keyCode, KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									procedure.onPainting();
									searchDialog.cancel();
								}
								// Returning true for every key consumes all key events, so only
								// back closes the dialog and other keys do nothing while it is
								// shown.
								return true;
							}

						});
						searchDialog.setButton(getResources().getString(
								R.string.text_ok), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								procedure.onPainting();
							}

						});
						searchDialog.show();

					}
				}));

	}

	// 摇签结束后显示解签按钮
	@SuppressWarnings("deprecation")
	private void jieQian() {
		// handler was created with the activity on its main thread, so the posted runnable updates
		// the tips text and the button there, whichever thread runs jieQian.
		btstart = findViewById(R.id.reqStart);
		handler.post(new Runnable() {

			@Override
			public void run() {
				((TextView) findViewById(R.id.tips))
						.setText(R.string.chouqian_app_rocked_text);
				btstart.setVisibility(View.VISIBLE);
				btstart.setText(R.string.qiangua_progress_toload);
			}

		});

		btstart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number from getRandomNum goes to GuanyinResult under the key "rand", which
				// must match the key GuanyinResult reads (default 1 there). finish() removes this
				// screen, and GuanyinResult's back key later starts a new GuanyinMain.
				dm = new DoModel();
				rand = dm.getRandomNum();
				// 启动结果类
				Intent in = new Intent(GuanyinMain.this, GuanyinResult.class);
				Bundle mbundle = new Bundle();
				mbundle.putInt("rand", rand);
				in.putExtras(mbundle);// 对象数据传递
				startActivity(in);
				finish();

			}
		});
	}
	
	/**
	 * Stops Procedure drawing once more as the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.procedure.onPainted();
	}
	
	private Procedure procedure;
	private MySurfaceView mySurfaceView;
	private boolean ifLocked;
	/**
	 * Acquires only while ifLocked is false, then sets it, so repeated onResume calls take the
	 * lock once.
	 */
	private void wakeLock() {
		if (ifLocked)
			return;
		ifLocked = !ifLocked;
		mWakeLock.acquire();
		return;
	}
	
	/**
	 * Releases only while ifLocked is true, so the lock is never released more times than it was
	 * acquired; a WakeLock release without a matching acquire throws.
	 */
	private void wakeUnlock() {
		if (!ifLocked)
			return;
		mWakeLock.release();
		ifLocked = !ifLocked;
		return;
	}

	/**
	 * On first open, creates GYDB.db with a user_record table keyed by the text column record_no.
	 * onUpgrade leaves the existing table unchanged when DB_VERSION rises.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE user_record" + "(record_no TEXT PRIMARY KEY," + 
					"username TEXT);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

}
