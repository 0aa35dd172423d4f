/*
 * Lets the user pick a start date, a period and a yi or ji condition, then asks a remote service
 * for matching days and lists them. The date dialog writes the chosen date into the mYear1 fields.
 * The condition dialog sets yiji_num and code_select, and the check button reads the period into
 * length before starting a background thread. That thread builds the request from these shared
 * fields, stores the reply in show_comment and posts back to the UI thread. There the reply is
 * parsed into records for MyAdapter, or the query may run again against the backup address after a
 * failed request.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.FontConversion;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Lunar;
import oms.mmc.util.Print;
import oms.mmc.util.Record;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.ArrayWheelAdapter;
import oms.mmc.view.NumericWheelAdapter;
import oms.mmc.view.OnWheelChangedListener;
import oms.mmc.view.OnWheelScrollListener;
import oms.mmc.view.WheelView;

import org.json.JSONArray;

public class BelnetorJiri extends ThemeControlActivity {

	Button fromDate;
	Spinner period;
	Button condition;
	Button gocheck;
	private ListView jiriList;
	private TextView tx;
	/**
	 * Condition names shown in the picker; a position here selects the same position in
	 * yiji_detail and codes.
	 */
	String[] yiji; 
	Calendar c;
	String yj_str;
	String []yiji_detail;
	String detail_str;
	LinearLayout reslayout;
	private String postUrl;
	private String putData;
	private String result_comment;
	private String show_comment;
	/**
	 * doGetHttpData1 takes the URL from urlManage_2 while isBackup is true and from urlManage
	 * otherwise.
	 */
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private HttpGetConnection httpConnection;
	private String date;
	private String length;
	/**
	 * When true, the request goes through conByCnwap instead of getContentFromURL.
	 */
	private boolean isCmwap;
	/**
	 * Result rows parsed by array_index; MyAdapter and the list click handler read this field
	 * directly rather than a copy.
	 */
	private List<Record> records;
	/**
	 * Query start date; the month is zero-based like Calendar.MONTH, so March is stored as 2 and
	 * sent as 3.
	 */
	private int mYear1;
	private int mMonthOfYear1;
	private int mDayOfMonth1;
	/**
	 * Second date, only set to today in onCreate; displayDialog reads it when id is not 1.
	 */
	private int mYear2;
	private int mMonthOfYear2;
	private int mDayOfMonth2;
	ImageButton back;
	Button begincv;
	private boolean isBelnetorBackup;
	private byte[] decode_str;
	Lunar mLunar;
	WheelView dateType;
	WheelView years;
	WheelView months;
	WheelView days;
	TextView cvdate;
	TextView cvresult;
	String cv_str;//转换日期
	private boolean timeChanged = false;
	private boolean timeScrolled = false;//是否正在滚动
	
	/**
	 * 1 queries by yi, 2 by ji; sent as the first field of the request.
	 */
	int yiji_num = 1;
	/**
	 * Request codes indexed by the position picked in the condition list, e.g. position 9 sends
	 * "a".
	 */
	String[] codes = {"1","2","3","4","5","6","7","8","9","a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y"};
	/**
	 * Code for the default first condition, matching codes[0].
	 */
	String code_select = "1";
	/**
	 * Loop flag for the worker thread; doSomeWork1 always returns false, so the loop body runs
	 * once per start.
	 */
	private boolean progressStatus_belnetor = true; //线程的标志位
	/**
	 * Created with the activity on the main thread, so runnables posted from the worker run on the
	 * UI thread where views may be touched.
	 */
	private Handler handler = new Handler();
	private Runnable loading_belnetor = new Runnable() {
		public void run() {
			processWork1();
		}
	};
	
     /** Called when the activity is first created. */
     @Override
     public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasAdView(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.belnetor_jiri);
                
        // isCmwap is read only here, so a changed preference takes effect the next time the
        // activity is created.
        SharedPreferences settings = getSharedPreferences("UserInfo",MODE_PRIVATE);
        isCmwap = settings.getBoolean("isCmwap", false);
        
        urlManage = new URLManage(getContext());
        urlManage_2 = new URLManage_2(getContext());
        fromDate = findViewById(R.id.from_date);
        period = findViewById(R.id.period);
        condition = findViewById(R.id.condition);
        gocheck = findViewById(R.id.begin);
        jiriList = findViewById(R.id.jirilist);
        tx = findViewById(R.id.text);
        
        // This local Calendar hides the field c, which is never assigned.
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);//当前公历时间
        int curMonth = c.get(Calendar.MONTH);//当前公历时间
        int curDay = c.get(Calendar.DAY_OF_MONTH);//当前公历时间
        // Shows today with a one-based month, e.g. Calendar month 0 shows as 1月.
        fromDate.setText(getString(R.string.gl_str) + curYear + "年" + (curMonth + 1) + "月" + curDay + "日");//当前日期公历
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.period, R.layout.shengchen_my_normal_spinner_item_style);
            adapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            period.setAdapter(adapter);
            
    		// Both dates start at today, so a query made before opening the date dialog searches
    		// from today.
    		mYear2 = curYear;
    		mYear1 = curYear;
    		mMonthOfYear2 = curMonth;
    		mMonthOfYear1 = curMonth;
    		mDayOfMonth2 = curDay;
    		mDayOfMonth1 = curDay;
    		fromDate.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					displayDialog(1);
				}
            });
            
    		// AppAdapter reads yiji and yiji_detail at the same index, so yiji_detail needs at
    		// least as many entries as yiji.
    		yiji =getResources().getStringArray(R.array.yiji); 
    		yiji_detail =getResources().getStringArray(R.array.yiji_detail); 
    		yj_str = getString(R.string.text_yi);
    		// The default condition is yi with the first item, matching yiji_num 1 and code_select
    		// "1".
    		detail_str = yiji[0];
    		
			condition.setText(yj_str + "  " + detail_str);
			condition.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					View myView2= LayoutInflater.from(BelnetorJiri.this)
					.inflate(R.layout.yiji_dialog, null);
					final Dialog InputMeagessDialog = new Dialog(BelnetorJiri.this,R.style.LoginStyle2);
					// -1 and -2 are the platform MATCH_PARENT and WRAP_CONTENT values: full width,
					// height fitted to the content.
					InputMeagessDialog.getWindow().setLayout(-1, -2);
					InputMeagessDialog.setContentView(myView2);
		            InputMeagessDialog.show();
		            
		            // 宜忌
		            RadioGroup rg = myView2.findViewById(R.id.myRadioButton); 
		            final RadioButton rb1 =myView2.findViewById(R.id.myRadioButton1);
		            final RadioButton rb2 =myView2.findViewById(R.id.myRadioButton2);
		          	// The listener is attached before the switch below, so checking the saved
		          	// button fires it and keeps yj_str in step with yiji_num.
		          	rg.setOnCheckedChangeListener(
		          		new RadioGroup.OnCheckedChangeListener(){

							@Override
							public void onCheckedChanged(RadioGroup arg0,
									int checkedId) {
								if(checkedId== rb1.getId()){
									yj_str = getString(R.string.text_yi);
									yiji_num = 1;
								}									
								if(checkedId== rb2.getId()){
									yiji_num = 2;
									yj_str = getString(R.string.text_ji);
								}
							}       			
		          	});
		          	
		          	// Restores the yi or ji choice from the last visit; yiji_num only ever holds 1
		          	// or 2, so one branch always runs.
		          	switch(yiji_num){
		        	case 1:rb1.setChecked(true);
		        	       break;
		        	case 2:rb2.setChecked(true);
	     	               break;
		          	}
		          	
					ListView yiji_list = myView2.findViewById(R.id.yiji_list);
					AppAdapter adapter = new AppAdapter(BelnetorJiri.this);
					yiji_list.setAdapter(adapter);
			
					yiji_list.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							// Picking an item closes the dialog and commits the condition: its
							// name for the button text and the code at the same index for the
							// request.
							detail_str = yiji[arg2];
							
								InputMeagessDialog.cancel();
								condition.setText(yj_str + "  " + detail_str);
								code_select = codes[arg2];				
						}
						
					});
				}
				});

			gocheck.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// An ArrayAdapter's item id is its position, which indexes real_period for the
					// value sent as the request's last field.
					length =getResources().getStringArray(R.array.real_period)[(int)period.getSelectedItemId()];
					// Called directly on the UI thread; processWork1 only starts the worker, so
					// the network call does not block here.
					loading_belnetor.run();
				}
				});
			
			jiriList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					final AlertDialog dialog = new AlertDialog.Builder(BelnetorJiri.this).create();
					// The Ndate text loses its last three characters here, as it does in
					// MyAdapter.
					dialog.setMessage(BelnetorJiri.this.getString(R.string.gl_str)+":"+records.get(arg2).getGdate()+"\n"+
							BelnetorJiri.this.getString(R.string.nl_str)+":"
							+records.get(arg2).getNdate().substring(0, records.get(arg2).getNdate().length() - 3)+"\n"+
							BelnetorJiri.this.getString(R.string.text_yi)+":"+records.get(arg2).getYi()+"\n"+
							BelnetorJiri.this.getString(R.string.text_ji)+":"+records.get(arg2).getJi()+"\n"+
							BelnetorJiri.this.getString(R.string.text_taishen)+BelnetorJiri.this.records.get(arg2).getTaishen()+"\n"+
							BelnetorJiri.this.getString(R.string.text_cong)+BelnetorJiri.this.records.get(arg2).getCong());
					dialog.setButton(getString(R.string.text_ok),
							new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							dialog.cancel();
						}
					});
					dialog.show();
					
				}
			});
        }
        
        private void processWork1(){ //进度条
    		// The text view stays visible until array_index hides it after a parsed, non-null
    		// result.
    		tx.setVisibility(View.VISIBLE);
    		progressStatus_belnetor = true;//线程运行标志
        	// Each call starts a new thread; the fields it writes are read later by the UI-thread
        	// code it posts.
        	Thread thread =new Thread(new Runnable(){      		
        		public void run() {
        			// 后台获取数据
        			 while( progressStatus_belnetor )
        			 {
        				 progressStatus_belnetor = doSomeWork1();       				 
        			 }
        			 handler. post(new Runnable() {
        	                 public void run() {
        	                         
        	                 			if(show_comment != null && !"".equals(show_comment) ){
        	                 				// indexOf must be above 0, so a reply starting with
        	                 				// '{' counts as no result, while one such as [{...}]
        	                 				// goes on to parsing.
        	                 				if(show_comment.indexOf("{") > 0){ //返回结果包含'{'
        	                 					array_index();
        	                 				}else{
        	                 					tx.setText(getString(R.string.find_zero));  
        	                 				}
        	                 			}else if(isBackup == true && show_comment == null){
        	                 				processWork1();
        	                 			}
        	                 			else{
        	                 				Toast.makeText(BelnetorJiri.this, R.string.belnetor_data_acquisition_failure, Toast.LENGTH_LONG).show();
        	                 			}
        	                 	
        	                 }
        	         });
        		 }
        		
        		// Swallows any exception and returns false to end the loop; a request that throws
        		// leaves show_comment and isBackup as they were.
        		private boolean doSomeWork1() {
        			try {
        				doGetHttpData1();//得到数据
        			} catch (final Exception e) {
        				e.printStackTrace();
        			}
        			return false;
        		}
        		
        	});
        	thread.start();
        }
        	
        private void array_index(){
        	try{
        		// When isTD is true, the reply must parse as a JSON array; it is re-serialized and
        		// passed through FontConversion.simpleToCompl before parsing. A reply that is not
        		// an array throws and ends in the error toast.
        		if(new URLManage(getBaseContext()).isTD()){
       			 JSONArray array = new JSONArray(show_comment);
       			 show_comment = FontConversion.simpleToCompl(array.toString());
       		 	}
				// On a null result, the list and the progress text are left as they were.
				records=Record.findElectSet(show_comment);
				if(records != null){
					MyAdapter adapter = new MyAdapter(BelnetorJiri.this);
					jiriList.setAdapter(adapter);
					tx.setVisibility(View.GONE);
				}	 
	        
        	} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(BelnetorJiri.this, R.string.array_index_error, Toast.LENGTH_LONG).show();
			}
        }
           
        //后台获取jiri文件
        private void doGetHttpData1() {
			// The date is sent without zero padding, e.g. year 2012, month index 2 and day 5 give
			// 2012-3-5.
			date = mYear1 + "-"+ (mMonthOfYear1 + 1) + "-"+ mDayOfMonth1;
			// Fields are joined by '#': yiji_num 2, code "a" and that date give 2#a#2012-3-5#
			// followed by length.
			putData = yiji_num + "#" + code_select + "#" + date + "#" + length;
			Log.v("jiri", putData);//putData是按公历时间来的
    				if (isBackup) {
    					// The request's bytes, in the platform default charset, are encoded and
    					// appended to the URL with key 63 from the manager isBackup selects.
    					postUrl = urlManage_2.getURL(63) + UtilsTools.encode(putData.getBytes());
    				} else {
    					postUrl = urlManage.getURL(63) + UtilsTools.encode(putData.getBytes());
    				}
    				Log.v("jiri", postUrl);
    				httpConnection = new HttpGetConnection();
    				if (isCmwap) {
    					result_comment = httpConnection.conByCnwap(postUrl);
    				} else {
    					result_comment = httpConnection.getContentFromURL(postUrl);
    				}			
    				// Only a non-empty reply is kept; anything else clears show_comment and flips
    				// isBackup so the next attempt uses the other address.
    				if (result_comment != null && !"".equals(result_comment)) {
    					show_comment = result_comment;
    					Log.v("show_comment", show_comment);

    				} else {
    					show_comment = null;
    					isBackup = !isBackup;
    				}
        }
        
        /**
         * Keeps its value between queries, so after a backup success later queries start from the
         * backup address.
         */
        private boolean isBackup = false; //记录备用地址的开关状态
        
        /**
         * Builds the wheel date dialog from date set 1 for id 1 and from date set 2 otherwise;
         * only date set 1 is written back from the wheels.
         */
        public void displayDialog(final int id) {
    		View myView2 = LayoutInflater.from(BelnetorJiri.this).inflate(
    				R.layout.date_layout, null);
    		final Dialog InputMeagessDialog = new Dialog(BelnetorJiri.this);
    		InputMeagessDialog.setContentView(myView2);
    		InputMeagessDialog.getWindow().setLayout(-1, -2);
    		InputMeagessDialog.show();
    		int curYear,curMonth,curDay;
    		if(id==1){
    			curYear = mYear1;
    			curMonth = mMonthOfYear1;
    			curDay = mDayOfMonth1;
    		}else{
    			curYear = mYear2;
    			curMonth = mMonthOfYear2;
    			curDay = mDayOfMonth2;
    		}
    		// 公历
    		dateType = myView2.findViewById(R.id.date_type);
    		String[] type = new String[]{this.getString(R.string.gl_str)};
    		dateType.setAdapter(new ArrayWheelAdapter<String>(type));
    		
    		// 年份
    		years = myView2.findViewById(R.id.year);
    		// Years 2006 to 2013; the wheel position is the year minus 2006, e.g. 2010 is position
    		// 4.
    		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
    				2006, 2013);
    		years.setAdapter(numericWheelAdapter1);
    		
    		// 月份
    		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1,
    				12);
    		months = myView2.findViewById(R.id.month);
    		months.setAdapter(numericWheelAdapter2);
    		// The month position equals the zero-based month, so Calendar.MONTH values map
    		// straight onto it.
    		months.setCyclic(true);
    		
    		years.setCurrentItem(curYear-2006);//滚轮当前指向
    		months.setCurrentItem(curMonth);
    		
    		days = myView2.findViewById(R.id.day);
    		// The day count follows the shown month: 31, 30, or 28 or 29 by isLeapYear, e.g.
    		// February 2012 gives 29 days.
    		switch (months.getCurrentItem() + 1) {
    		case 1:
    		case 3:
    		case 5:
    		case 7:
    		case 8:
    		case 10:
    		case 12:
    			days.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
    			break;
    		case 2: // leap year
    			if (isLeapYear(years.getCurrentItem() + 2006)) {
    				days.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
    			} else {
    				days.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
    			}
    			break;
    		case 4:
    		case 6:
    		case 9:
    		case 11:
    			days.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
    			break;
    		}
    		days.setCyclic(true);
    		// Day positions are zero-based, so day 15 is position 14.
    		days.setCurrentItem(curDay - 1);
    		cv_str = getString(R.string.gl_str) + curYear + "年" +(curMonth+1)+ "月" + curDay + "日";
    		InputMeagessDialog.setTitle(cv_str);
    		// Copies the wheel positions back so the start date matches what the dialog shows
    		// before any scroll.
    		if(id==1){
    			mYear1 = years.getCurrentItem() + 2006;
    			mMonthOfYear1 = months.getCurrentItem();
    			mDayOfMonth1 = days.getCurrentItem() + 1;
    		}
    		
    		// 添加listener
    		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
    			@Override
    			public void onChanged(WheelView wheel, int oldValue, int newValue) {
    				if (!timeScrolled) {
    					timeChanged = true;
    					timeChanged = false;
    				}
    			}
    		};
    		years.addChangingListener(wheelListener);
    		months.addChangingListener(wheelListener);
    		days.addChangingListener(wheelListener);
    		
    		// Each wheel stop, including the type wheel's, rebuilds the day range for the shown
    		// month and year, retitles the dialog and stores date set 1.
    		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
    			public void onScrollingStarted(WheelView wheel) {
    				timeScrolled = true;
    			}
     			public void onScrollingFinished(WheelView wheel) {
    				timeScrolled = false;
    				timeChanged = true;
    				switch (months.getCurrentItem() + 1) {
    				case 1:
    				case 3:
    				case 5:
    				case 7:
    				case 8:
    				case 10:
    				case 12:
    					days.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
    					break;
    				case 2: // leap year
    					if (isLeapYear(years.getCurrentItem() + 2006)) {
    						days.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
    					} else {
    						days.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
    					}
    					break;
    				case 4:
    				case 6:
    				case 9:
    				case 11:
    					days.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
    					break;
    				}
    				cv_str = getString(R.string.gl_str) + (years.getCurrentItem() + 2006) + "年" +(months.getCurrentItem()+1)+ "月" + (days.getCurrentItem()+1) + "日";
    				Print.log(Log.DEBUG, "BelnetorJiri", cv_str);
    				InputMeagessDialog.setTitle(cv_str);
    				
    	    		// The start date changes as soon as scrolling stops, so the next query uses it
    	    		// even if the dialog is closed without the button, while fromDate's text keeps
    	    		// its old value.
    	    		if(id==1){
    		    		mYear1 = years.getCurrentItem() + 2006;
    		    		mMonthOfYear1 = months.getCurrentItem();
    		    		mDayOfMonth1 = days.getCurrentItem() + 1;
    	    		}
    				
    				timeChanged = false;
    			}
    		};
    		dateType.addScrollingListener(scrollListener);
    		years.addScrollingListener(scrollListener);
    		months.addScrollingListener(scrollListener);
    		days.addScrollingListener(scrollListener);
    		
    		// The button closes the dialog and, for date set 1, puts the last built cv_str into
    		// fromDate whatever the comparison with date set 2 gives.
    		Button begin = myView2.findViewById(R.id.beginconv);
    		begin.setText(getString(R.string.text_ok));
    		begin.setOnClickListener(new 
    				Button.OnClickListener(){
    			public void onClick(
    					View arg0) {
    				InputMeagessDialog.cancel();
    				if(id==1){
    					if (!(mYear2 < mYear1
    				    			||(mYear2 == mYear1 && mMonthOfYear2 < mMonthOfYear1)
    				    			||(mYear2 == mYear1 && mMonthOfYear2 == mMonthOfYear1 && mDayOfMonth2 < mDayOfMonth1))){
    				            	fromDate.setText(cv_str);
    				    	}else {
    				    			fromDate.setText(cv_str);
    				    	
    				    	}		
    				}
    				
    	        }});
    	}
        
    	/**
    	 * Gregorian rule: divisible by 4 but not by 100, or divisible by 400; e.g. 2012 and 2000
    	 * are leap years, 1900 is not.
    	 */
    	boolean isLeapYear(int year) {
    		if (year % 4 == 0 && year % 100 != 0)
    			return true;
    		if (year % 400 == 0)
    			return true;
    		return false;
    	}
    	  
    	  /**
    	   * Rows show each record's getGdate text and its getNdate text minus the last three
    	   * characters; count and rows read the records field at call time.
    	   */
    	  class MyAdapter extends BaseAdapter{
    		  Context context;
    		  MyAdapter(Context context){
    			this.context = context;	  
    		  }
    		  
    		  @Override
  			public int getCount() {
  				return records.size();
  			}

  			@Override
  			public Object getItem(int position) {
  				return records.get(position);
  			}

  			@Override
  			public long getItemId(int position) {
  				return position;
  			}

  			@Override
  			public View getView(int position, View convertView, ViewGroup parent) {
  				// Reuses a recycled row and inflates jiri_item only when none is given.
  				if(convertView == null){
  					LayoutInflater inflater = LayoutInflater.from(context);
  					convertView = inflater.inflate(R.layout.jiri_item, null);
  				}
  				
  				TextView time = convertView.findViewById(R.id.number);
  				TextView detail = convertView.findViewById(R.id.name);
  				time.setText(records.get(position).getGdate());
  				detail.setText(records.get(position).getNdate().substring(0,records.get(position).getNdate().length() - 3));
  				time.setTextColor(Color.BLACK);
  				detail.setTextColor(Color.BLACK);	
  				
  				return convertView;
  			}     		    		
    	  }
    	  
    	  /**
    	   * Feeds the condition picker with yiji[i] next to yiji_detail[i]; the row position is
    	   * what the click handler uses to index yiji and codes.
    	   */
    	  class AppAdapter extends BaseAdapter{
    		  Context context;
    		  AppAdapter(Context context){
    			  this.context = context;
    		  }
    		  
			@Override
			public int getCount() {
				return yiji.length;
			}

			@Override
			public Object getItem(int position) {
				return yiji[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

					if(convertView == null){
					LayoutInflater inflater = LayoutInflater.from(context);
					convertView = inflater.inflate(R.layout.yiji_item, null);
				}
				
				TextView time = convertView.findViewById(R.id.time);
				TextView detail = convertView.findViewById(R.id.detail);
				
				time.setText(yiji[position]);
				detail.setText(yiji_detail[position]);
				return convertView;
			}
    		  
    	  }

}
