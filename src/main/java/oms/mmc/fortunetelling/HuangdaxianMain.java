/*
 * Runs the shaking draw screen. onCreate binds a Procedure to the surface view, gives it the
 * window background as a bitmap and starts it. The start button turns on the Procedure's auto tag.
 * When the Procedure runs its endOperate, jieQian shows the button again and rebinds it. The next
 * tap draws a number from DoModel, passes it as the "rand" extra to HuangdaxianResult and finishes
 * this screen. onResume and onPause hold and drop a screen wake lock and call
 * procedure.onPainting. The help dialog calls onPainted while it opens and onPainting when it is
 * closed by back or OK.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

/**
 * 黄大仙摇签界面
 */
public class HuangdaxianMain extends ThemeControlActivity {
	/**
	 * Name and schema version passed to SQLiteOpenHelper by DatabaseHelper; raising the version
	 * makes the helper call onUpgrade.
	 */
	private static final String DB_NAME = "HDXDB.db";
	private static final int DB_VERSION = 2;
	private Cursor cur;
	private SQLiteDatabase db;
	private DatabaseHelper mOpenHelper;
	private PowerManager mPowerManager;
	private PowerManager.WakeLock mWakeLock;

	private Procedure procedure;
	
	static final int DIALOG_PAUSED_ID = 0;
	static final int info_id = 0;
	
	// 菜单ID
	public static final int CHG_ID = Menu.FIRST;

	/**
	 * Id of the help item that addPopupMenuItem adds to the popup menu.
	 */
	public static final int HELP_ID = Menu.FIRST + 1;

	public static final int EXIT_ID = Menu.FIRST + 2;

	// 震动有关
	private Vibrator mVibrator01;

	private Date lastUpdateTime;

	private TextView TextProgress;

	ImageView iv;

	Button ibt;

	Button delBtn;

	Button isSave;

	Button btstart;

	private ImageButton right_bt;

	TextView tips;

	TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv6saveTitle, tv6up, tv6err;

	EditText etInput6;

	ArrayAdapter<String> adapter;

	ListView lv2, lv3, lv4, lv5, lv6, lv7;

	RelativeLayout layout2, ll;

	File file;

	View myV;

	UserFile uf;

	DoModel dm;

	int selArgs;

	private float velocityFinal = 0f;

	private boolean playing = false;

	private final int WC = LayoutParams.WRAP_CONTENT;

	//查找的条件和值
	private String[] data = new String[1];
	private String[] data2 = new String[1];
	private Hashtable<String, String> map =new Hashtable<String, String>();
	
	//记录返回的列表数据;
	List<String> resultList = null;
	
	//抽取签的编号1-100;
	private int rand = 0;
	
	//记录树形标记，true为树状，false为散状
	 boolean selection = true ;
	 
	//记录自动开始标记
	 boolean startStatus = false;
	 
	//记录按钮是否载入完成
	 int btReturn = 0;
	 
	//记录进度条停止标记
	 private  boolean progressStatus = false;
	 private static int progress = 0;
	 private ProgressBar progressBar;
	 
	 
	 /**
	  * Created while the activity is being constructed, so it is bound to the main thread; jieQian
	  * uses it to run view updates there.
	  */
	 private Handler handler = new Handler();

	 private File SDFile = Environment.getExternalStorageDirectory();
	 
	/**
	 * Acquires the wake lock before the Procedure resumes painting. mWakeLock was created in
	 * onCreate, which always runs before the first onResume.
	 */
	@Override
	protected void onResume() {
		wakeLock();
		procedure.onPainting();
		super.onResume();
	};

	/**
	 * Drops the wake lock so the screen can dim again while the activity is not in front.
	 */
	@Override
	protected void onPause() {
		isOnPause=true;
		wakeUnlock();
		super.onPause();
	};
	
	/**
	 * Keeps the menu items the base class adds and appends a help item. Its handler closes the
	 * menu, calls procedure.onPainted and shows a help dialog.
	 */
	protected void addPopupMenuItem(ArrayList<PopupMenu.PopupMenuDomain> popupMenuList) {
		super.addPopupMenuItem(popupMenuList);
	
		popupMenuList.add(new PopupMenu.PopupMenuDomain(HELP_ID, R.drawable.bt_help,
				getString(R.string.text_help),
				new PopupMenu.OnMenuItemClickListener() {
					public void onClick(View v,
							PopupMenu popupMenu) {
						popupMenu.close();
						procedure.onPainted();
						//设定交互效果
				    	  	AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
				    	  	alphaAnimation.setDuration(100);
				    	  	v.startAnimation(alphaAnimation);
				    	  	AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.5f, 1.0f);
				    	  	alphaAnimation1.setDuration(100);
				    	  	v.startAnimation(alphaAnimation1);
				    	  	View myView1 = LayoutInflater.from(HuangdaxianMain.this).inflate(R.layout.chouqian_help_dialog, null);
							final AlertDialog searchDialog =
				    	  		new AlertDialog.Builder(HuangdaxianMain.this).create();
							searchDialog.setIcon(R.drawable.logo_2_2);
				    	  	searchDialog.setTitle(R.string.chouqian_app_name);
				    	    searchDialog  .setView(myView1);
				    	    searchDialog.setCanceledOnTouchOutside(false);
				    	    // The listener returns true for every key, so the dialog consumes all
				    	    // key presses. Only back closes it, after first calling
				    	    // procedure.onPainting.
				    	    searchDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
						  		public boolean onKey(DialogInterface dialog,
						    			int keyCode,
						    			KeyEvent event){
						    			if (keyCode == KeyEvent.KEYCODE_BACK){
						    				procedure.onPainting();
						    				searchDialog.cancel();
						    			}
						    			return true;
						    		}
						  	});
				    	  	// Tapping OK dismisses the dialog and calls procedure.onPainting,
				    	  	// matching what the back key does.
				    	  	searchDialog.setButton(getResources()
				        		.getString(R.string.text_ok),
				                new DialogInterface.OnClickListener(){
				            		public void onClick(DialogInterface dialog,
				            				int which){
				            			procedure.onPainting();
				            		}
				            });
				    	  	searchDialog.show();							
						
					}
				}));
	}
	@Override
	protected void onDestroy() {
		// 回收动画资源
		super.onDestroy();
		// onPainted runs after super.onDestroy, so the Procedure is told last, once the base class
		// has done its teardown.
		procedure.onPainted();
	};
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		//先把Activity设置成无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//后设置想要显示的view;
		this.setContentView(R.layout.huangdaxian_main);
		
		//显示提醒
		Info_PopupUtil info_PopupUtil=new Info_PopupUtil();
		info_PopupUtil.invoke(this,HuangdaxianMain.info_id,2);
		
		mySurfaceView = findViewById(R.id.mySurv);
		// The Procedure drives the drawing on this surface view. It must be created after
		// setContentView, because findViewById needs the inflated layout.
		procedure = new Procedure(this, mySurfaceView);
		// Uses the content view's background drawable, converted to a bitmap by ChangeBitmap, as
		// the Procedure's background; this also depends on setContentView having run.
		procedure.setBackgroudBitmap(ChangeBitmap.drawableToBitmap(getContentView().getBackground()));
		procedure.onStart();
		// The Procedure calls this hook through endOperate; it calls jieQian and returns null.
		procedure.endOperate=new Operatable.FreeOperate<Object>(){
			@Override
			public <F extends Object> F frOperate(Object ob) {
				jieQian();
				return null;
			}
		};
		//获取电源管理器对象
		mPowerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// Only created here; onResume and onPause acquire and release it through wakeLock and
		// wakeUnlock.
		mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,"BackLight");
		mVibrator01=(Vibrator)getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		lastUpdateTime = new Date(System.currentTimeMillis());
		btstart = findViewById(R.id.reqStart);
		btstart.setOnClickListener(new View.OnClickListener(){
			//继承OnclickListener这个接口，重写接口里的唯一方法onClick
		  	public void onClick(View v){
				// Sets the Procedure's auto tag and hides the button, so it cannot be tapped again
				// until jieQian shows it.
				procedure.setAutoTag(true);
		  		btstart.setVisibility(View.GONE);
			}
		});
		tips=findViewById(R.id.tips);
	}
	
	private MySurfaceView mySurfaceView = null;
	
	/**
	 * Tracks whether mWakeLock is held, so acquire and release stay paired even when onResume or
	 * onPause run more than once in a row.
	 */
	private boolean ifLocked=false;
	/**
	 * Acquires only when the lock is not already held, so a repeated onResume does not acquire
	 * twice.
	 */
	private void wakeLock(){
		if(!ifLocked){
			ifLocked=true;
			mWakeLock.acquire();
		}
	}
	/**
	 * Releases only when this class acquired the lock, so an onPause without an earlier acquire
	 * does not call release.
	 */
	private void wakeUnlock(){
		if(ifLocked){
			mWakeLock.release();
			ifLocked=false;
		}
	}
	
	private boolean isOnPause=false;
	/**
	 * Turns the start button into a "go to result" button once the Procedure's end operation
	 * fires.
	 */
	private void jieQian() {
		btstart = findViewById(R.id.reqStart);
		// The view changes are posted to the main-thread handler, because the thread that calls
		// endOperate is not fixed by this class.
		handler.post(new Runnable(){
			public void run(){
				TextView tt=findViewById(R.id.tips);
				tt.setText(R.string.chouqian_app_rocked_text);
				btstart.setVisibility(View.VISIBLE);
				btstart.setText(R.string.qiangua_progress_toload);
			}
		});
		// Replaces the onCreate listener, so from now on a tap leaves for the result screen
		// instead of setting the auto tag again. This assignment runs right away, not inside the
		// posted Runnable.
		btstart.setOnClickListener(new View.OnClickListener(){
			//继承OnclickListener这个接口，重写接口里的唯一方法onClick
		  	public void onClick(View v){
				  	// The drawn number travels to HuangdaxianResult under the "rand" key, which
				  	// HuangdaxianResult reads with 1 as its default.
				  	dm = new DoModel();
					rand = dm.getRandomNum();
				  	Intent in= new Intent(HuangdaxianMain.this,HuangdaxianResult.class);
				  	Bundle mbundle=new Bundle(); 
				  	mbundle.putInt("rand", rand);
				  	in.putExtras(mbundle);
				  	startActivity(in);
				  	// Finishing means back from the result screen cannot return to this instance;
				  	// HuangdaxianResult starts a new HuangdaxianMain when back is pressed.
				  	HuangdaxianMain.this.finish();
			}
		});
	}
	/**
	 * 内部存储
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		/**
		 * Opens DB_NAME at DB_VERSION with the default cursor factory (null).
		 */
		DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		/**
		 * Runs only when the database file does not yet exist. It creates user_record with
		 * record_no as a text primary key, so two rows with the same record_no are rejected.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + "user_record" + "(" + "record_no"
					+ " TEXT PRIMARY KEY," + "username" + " TEXT" + ");");
		}

		/**
		 * Left empty, so a version change keeps the existing table and data as they are.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
