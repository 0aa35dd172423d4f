/*
 * Shows a birthday-flower reading passed in from Birthday as a '#'-separated string. onCreate
 * splits the string and uses fields 4 to 6 as the titles of a three-row list whose rows are
 * RihuaDetailsView instances. All fields joined together form the share text handed to ShowView's
 * button group. The adapter keeps an expanded flag per row that toggle flips, and collapsed rows
 * show only their title. Both the back key and a reply with too few fields return to Birthday and
 * close this screen.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.view.ShowView;

public class BirthdayFlowersResult extends ThemeControlActivity {
	 private ListView LV;

	 Intent in;
	 Bundle dl;
	 String[] result;
	 private String share_str;
	 /**
	  * Holds exactly three entries, matching the fixed sizes of the adapter's dData and mExpanded
	  * arrays.
	  */
	 private String[] titles = new String[3];
	 
	 
	 
		@Override
		public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        showAdviewJudgeScreen();
	        //无标题栏
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.shengri_rihua);

	        in = getIntent();
			dl = in.getExtras();
			// A reply with fewer than seven fields makes the index lookups below throw.
			result = dl.getString("show_comment").split("#");
			
			try {
				titles[0] = result[4];
				titles[1] = result[5];
				titles[2] = result[6];
				LV = findViewById(R.id.shengrihua);
				LV.setAdapter(new RihuaDetailsListAdapter(BirthdayFlowersResult.this,titles));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(BirthdayFlowersResult.this, R.string.array_index_error, Toast.LENGTH_LONG).show();
				Intent intent = new Intent(BirthdayFlowersResult.this,Birthday.class);
				startActivity(intent);
				finish();
			}
	        
	        Bundle bundle = new Bundle();
            ShowView sw = new ShowView(BirthdayFlowersResult.this);
	        String strEmailSubject = "" + getResources().getString(R.string.my) +
            getResources().getString(R.string.shengri_app_name);
            bundle.putString("packageName", "oms.mmc.fortunetelling.fate.shengrimima");
            String strEmailBody = "";
            // Fields are joined with no separator, for example ["a","b","c"] gives "abc". The
            // result becomes the share body.
            for (int i = 0; i < result.length; i++) {
				strEmailBody += result[i];
			}
            share_str = strEmailBody;
            //Sina
            bundle.putString("pluginName", getResources().getString(R.string.shengri_app_name));
            bundle.putString("weiboText", share_str);
            bundle.putString("shareTitle", strEmailSubject);
            bundle.putString("goinfo","10");
            bundle.putString("gotoweb","1");
            bundle.putString("sort","ml");
            bundle.putInt("SortID",5);
            sw.getResultButtonGroup(bundle);
		}
	 

	    
	   public void onListItemClick(ListView parent, View v, int position, long id) {
	       getListAdapter().toggle(position);
	    }

		private RihuaDetailsListAdapter getListAdapter() {
			return null;
		}
	    
	    //捕捉到返回键
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	// Back always reopens Birthday and finishes this screen, and the event is still passed
	    	// on to the superclass afterwards.
	    	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    		Intent in = new Intent();
	    		in.setClass(BirthdayFlowersResult.this, Birthday.class);
				startActivity(in);
				finish();   //结束当前的activity
			}
			return super.onKeyDown(keyCode, event);
		}
	    
	    private class RihuaDetailsListAdapter extends BaseAdapter {
	        private Context ctx;
	        private String[] tData = null;
	        /**
	         * Fixed at three entries, so tData.length, which getCount returns, must not exceed 3.
	         * The entries stay null, so the detail text is empty.
	         */
	        private String[] dData = new String[3];
	        /**
	         * All entries start false, so every row first shows only its title.
	         */
	        private boolean[] mExpanded = new boolean[3];
	   

	        public RihuaDetailsListAdapter(Context ctx,String[] titles){
	            this.ctx = ctx;
	            this.tData = titles;
	        }
	        @Override
	        public int getCount() {
	            return tData.length;
	        }

	        @Override
	        public Object getItem(int position) {
	            return position;
	        }

	        @Override
	        public long getItemId(int position) {
	            return position;
	        }

	        @Override
	        public View getView(int position, View convertview, ViewGroup parent) {

	            RihuaDetailsView dv = null;
	            // A recycled row is cast to RihuaDetailsView, which holds because this adapter
	            // creates no other view type. Its text and expansion are then reset for the new
	            // position.
	            if (convertview == null) {
	                dv = new RihuaDetailsView(ctx, tData[position], dData[position], mExpanded[position]);
	            } else {
	                dv = (RihuaDetailsView) convertview;
	                dv.setTitle(tData[position]);
	                dv.setDialogue(dData[position]);
	                dv.setExpanded(mExpanded[position]);
	            }
	            return dv;
	        }
	        /**
	         * notifyDataSetChanged makes the list call getView again, which applies the flipped
	         * visibility.
	         */
	        public void toggle(int position) {
	            mExpanded[position] = !mExpanded[position];
	            notifyDataSetChanged();
	        }
	    }
		
		private class RihuaDetailsView extends LinearLayout {

	        private TextView mTitle;
	        private TextView mDialogue;

	        /**
	         * The title sits above the detail text in a vertical layout. The detail uses GONE, so
	         * a collapsed row takes no space for it.
	         */
	        public RihuaDetailsView(Context context, String title, String dialogue,boolean expanded) {
	            super(context);
	            this.setOrientation(VERTICAL);

	            mTitle = new TextView(context);
	            mTitle.setTextColor(Color.BLACK);
	            mTitle.setGravity(Gravity.CENTER);
	            mTitle.setTextSize(20);
	            mTitle.setText(title);
	            mTitle.setPadding(30, 0, 30, 0);
	            addView(mTitle, new LinearLayout.LayoutParams(
	                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

	            mDialogue = new TextView(context);
	            mDialogue.setTextSize(20);
	            mDialogue.setTextColor(Color.BLACK);
	            mDialogue.setText(dialogue);
	            addView(mDialogue, new LinearLayout.LayoutParams(
	                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

	            mDialogue.setVisibility(expanded ? View.VISIBLE : View.GONE);
	        }

	        public void setTitle(String title) {
	            mTitle.setTextColor(Color.BLACK);
	            mTitle.setText(title);
	        }

	        public void setDialogue(String words) {
	            mDialogue.setTextColor(Color.BLACK);
	            mDialogue.setText(words);
	        }

	        public void setExpanded(boolean expanded) {
	            mDialogue.setVisibility(expanded ? View.VISIBLE : View.GONE);
	        }
	    }
		
		 /**
		  * Builds the same concatenated body as onCreate and passes it to ShareService with the
		  * my_shengri_hua string as the title.
		  */
		 public void showShare(){
			 	String strEmailBody = "";
	            for (int i = 0; i < result.length; i++) {
					strEmailBody += result[i];
				}
	            share_str = strEmailBody;
	            String strEmailSubject = getResources().getString(R.string.my_shengri_hua);
	    		
	            Bundle bundle = new Bundle();
	    		
	    		bundle.putString("shareTitle", strEmailSubject);
	    		//Sina
	    		bundle.putString("weiboText", share_str);
	    		ShareService.showShare(BirthdayFlowersResult.this, bundle);
	    }
}
