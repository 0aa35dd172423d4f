/*
 * Runs the draw screen and hands its outcome to TianhouResult. onCreate attaches a Procedure to
 * the surface view and gives it an endOperate callback that runs jieQian. The start button first
 * switches the Procedure to auto mode; after jieQian it instead picks a random number from
 * DoModel, sends it as "rand" to TianhouResult and closes this screen. A screen-bright wake lock
 * is held from onResume to onPause. The help popup entry calls procedure.onPainted while its
 * dialog is open and onPainting when the dialog is dismissed.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

public class TianhouMain extends ThemeControlActivity 
{ 

	private float velocityFinal = 0;
	private boolean playing = false;
	
	private int rand;
	static final int info_id = 0;

	public static final int CHG_ID = Menu.FIRST;

	public static final int HELP_ID = Menu.FIRST + 1;
	public static final int EXIT_ID = Menu.FIRST + 2;
	static final int DIALOG_PAUSED_ID = 0;
	private Procedure procedure;

	Button btstart;
	TextView tips;


	private Vibrator mVibrator01;

	private static int progress = 0;
	private TextView TextProgress;
	ArrayAdapter<String> adapter;
	Button delBtn;
	EditText etInput6;
	File file;
	Button ibt;
	Button isSave;
	ImageView iv;
	RelativeLayout layout2;
	RelativeLayout ll;
	ListView lv2;
	ListView lv3;
	ListView lv4;
	ListView lv5;
	ListView lv6;
	ListView lv7;
	View myV;
	private ProgressBar progressBar;
	private ImageButton right_bt;
	int selArgs;
	TextView tv1;
	TextView tv2;
	TextView tv3;
	TextView tv4;
	TextView tv5;
	TextView tv6;
	TextView tv6err;
	TextView tv6saveTitle;
	TextView tv6up;
	TextView tv7;
	UserFile uf;
	private final int WC = -2;
	private String[] data = new String[1];
	private String[] data2 = new String[1];
	private Hashtable<String, String> map = new Hashtable<String, String>();
	List<String> resultList = null;
	boolean selection = true;
	boolean startStatus = false;
	int btReturn = 0;
	private boolean progressStatus = false;
	private Handler handler = new Handler();
	private boolean isOnPause = false;

	/**
	 * The wake lock is taken before painting restarts; onPause releases it, but painting is only
	 * ended through onPainted in onDestroy or when the help dialog opens.
	 */
	@Override
	protected void onResume(){
		wakeLock();
		procedure.onPainting();
		super.onResume();
	}

	@Override
	protected void onPause(){
		isOnPause = true;
		wakeUnlock();
		super.onPause();
	}
	
	/**
	 * requestWindowFeature has to come before setContentView, or Android throws. The Procedure
	 * needs the surface view found first, and it takes its background bitmap from the content
	 * view's own background.
	 */
	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tianhou_main);

		new Info_PopupUtil().invoke(this, info_id, HELP_ID);

		mySurfaceView = findViewById(R.id.mySurv);
		procedure = new Procedure(this, mySurfaceView);
		procedure.setBackgroudBitmap(ChangeBitmap.drawableToBitmap(getContentView().getBackground()));
		procedure.onStart();
		// When the Procedure calls this callback, it ignores the argument, runs jieQian and
		// returns null.
		procedure.endOperate = new Operatable.FreeOperate<Object>(){
			public <F> F frOperate(Object ob)
			{
				jieQian();
				return null;
			}
		};
		// The wake lock is made here because onResume, which Android runs after onCreate, acquires
		// it right away.
		mPowerManager = (PowerManager)getSystemService(POWER_SERVICE); 
		mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "BackLight");
		

		mVibrator01 = (Vibrator) getApplication().getSystemService(
				Context.VIBRATOR_SERVICE);


		lastUpdateTime = new Date(System.currentTimeMillis());

		btstart  = findViewById(R.id.reqStart);
		// This first listener only starts auto mode and hides the button; jieQian later replaces
		// it with the listener that opens the result screen.
		btstart.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
				
				procedure.setAutoTag(true);
				btstart.setVisibility(View.GONE);
			}
		});

		tips = findViewById(R.id.tips);
	}

	@Override
	protected void addPopupMenuItem(ArrayList<PopupMenu.PopupMenuDomain> pList)
	{
		super.addPopupMenuItem(pList);
		pList.add(new PopupMenu.PopupMenuDomain(HELP_ID, R.drawable.bt_help, getString(R.string.text_help),
				new PopupMenu.OnMenuItemClickListener()
		{
			public void onClick(View v, PopupMenu popupMenu)
			{
				popupMenu.close();
				procedure.onPainted();

				Animation alphaAnimation = new AlphaAnimation(1f, 0.5f);
				alphaAnimation.setDuration(100);
				v.startAnimation(alphaAnimation);

				alphaAnimation = new AlphaAnimation(0.5f, 1f);
				alphaAnimation.setDuration(100);
				v.startAnimation(alphaAnimation);

				LayoutInflater factoryHelp = LayoutInflater.from(TianhouMain.this);
				final View myView1 = factoryHelp.inflate(R.layout.chouqian_help_dialog, null);
				TextView tv = myView1.findViewById(R.id.about_tv);
				tv.setText(R.string.yaoqian_helpInfo);

				final AlertDialog searchDialog = new AlertDialog.Builder(TianhouMain.this).create();
				searchDialog.setIcon(R.drawable.logo_2_3);
				searchDialog.setTitle(R.string.tianhou_app_name);
				searchDialog.setView(myView1);
				searchDialog.setCanceledOnTouchOutside(false);
				searchDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					public boolean onKey(DialogInterface arg0, int KeyCode,
							KeyEvent Event) {
						if (KeyCode == KeyEvent.KEYCODE_BACK) {
							procedure.onPainting();
							searchDialog.cancel();
						}
						return true;
					}
				});
				searchDialog.setButton(
						TianhouMain.this.getResources().getString(R.string.text_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								procedure.onPainting();
							}
						});
				searchDialog.show();
			}
		}));
	}

	/**
	 * The text and visibility changes are posted to a Handler made on the activity's thread, so
	 * they run on the UI thread even if the Procedure calls back from elsewhere. The click
	 * listener is swapped in directly.
	 */
	private void jieQian(){

		btstart = findViewById(R.id.reqStart);
		handler.post(new Runnable(){
			public void run(){
				TextView tx=findViewById(R.id.tips);
				tx.setText(R.string.chouqian_app_rocked_text);
				btstart.setVisibility(View.VISIBLE);
				btstart.setText(R.string.qiangua_progress_toload);

			}
		});
		btstart.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
				// TianhouResult reads "rand" with a default of 1 and uses it as the number of CSV
				// records to skip. Finishing here means Back on the result screen starts a fresh
				// TianhouMain.
				dm = new DoModel();
				rand = dm.getRandomNum2();

				Intent in = new Intent(TianhouMain.this,TianhouResult.class);
				Bundle mbundle = new Bundle();
				mbundle.putInt("rand", rand);
				in.putExtras(mbundle);
				startActivity(in);
				TianhouMain.this.finish();
			}
		}); 
	}

	DoModel dm;
	 @Override
    protected void onDestroy() {
		 super.onDestroy();
		 // Painting is ended after super.onDestroy, so the Procedure stops with the activity.
		 procedure.onPainted();

	}
	 

	private Date lastUpdateTime;

	private MySurfaceView mySurfaceView=null; 
    
    
    
    private PowerManager mPowerManager;    
	private PowerManager.WakeLock mWakeLock;

    /**
     * ifLocked keeps acquire and release paired. A WakeLock is reference-counted by default, so a
     * second acquire without this guard would need a second release before the screen could dim.
     */
    private boolean ifLocked = false;
    
	  private void wakeLock(){ 
	   if(!ifLocked){
	    ifLocked = true; 
	   mWakeLock.acquire(); 
	   }
	  } 
	  private void wakeUnlock(){ 
	
	   if(ifLocked){
	    mWakeLock.release(); 
	    ifLocked = false;
	   }
	  }  
	
	/**
	 * DatabaseHelper opens THDB.db at version 2. On first creation it builds user_record with
	 * record_no as primary key, so SQLite rejects a second row with the same record number.
	 * onUpgrade is empty, so an older file keeps its schema.
	 */
	private static final String DB_NAME = "THDB.db";
	private static final int DB_VERSION = 2;
	private DatabaseHelper mOpenHelper;
	private SQLiteDatabase db;
	private Cursor cur;
	private File SDFile = Environment.getExternalStorageDirectory(); 

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(final Context pContext) {
			super(pContext, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE user_record(" +
					"record_no TEXT PRIMARY KEY," +
					"username TEXT);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){}
	}

	
}
