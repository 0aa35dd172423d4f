/*
 * Shows a star rating dialog and submits the chosen rating once per package. The bundle passed in
 * is shared state. Its "mark" entry is defaulted to 3 by the constructor and updated by each star
 * click, and its "packageName" entry names the package being rated. showGradeDialog hands a setup
 * task to TrendsActivitiy; pressing the mark button then calls giveAMark on a background thread
 * and shows its resultText as a toast through the handler.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import jason.application.component.TrendsActivitiy;
import jason.application.component.TrendsService;

import oms.mmc.fortunetelling.R;

public class GradeManager {
	private Context mContext;
	private Handler mainHandler;
	private Bundle markBundle;
	private String resultText = "";
	
	public GradeManager(Context context,Bundle mkBundle){
		this.mContext = context;
		this.markBundle = mkBundle;
		// Bound to the constructing thread; the result toast is posted here, so construction must
		// happen on a thread with a Looper.
		mainHandler = new Handler();
		// getInt gives 0 when "mark" is missing, so a fresh bundle starts at three stars; the
		// caller's bundle is changed in place.
		if (markBundle.getInt("mark")==0) {
			markBundle.putInt("mark", 3);
		}
	}
	
    public void showGradeDialog(){
		TrendsService.TaskOperate<Activity> tto = new TrendsService.TaskOperate<Activity>() {
			
			ViewGroup llstar;
			TextView gradeText;
			
			String[] gradetexts = {
					mContext.getString(R.string.marke_grade1),
					mContext.getString(R.string.marke_grade2),
					mContext.getString(R.string.marke_grade3),
					mContext.getString(R.string.marke_grade4),
					mContext.getString(R.string.marke_grade5)
			};
			
			public <F> F frOperate(final Activity ob) {
				// requestWindowFeature has to come before setContentView, or Android throws.
				ob.requestWindowFeature(Window.FEATURE_NO_TITLE);
				ob.setContentView(R.layout.activity_dialog_grade);
				
				llstar = ob.findViewById(R.id.ll_star);
				gradeText = ob.findViewById(R.id.marke_grade);
				
				for (int i = 0; i < llstar.getChildCount(); i++) {
					CheckBox checkBox = (CheckBox)((ViewGroup)llstar.getChildAt(i)).getChildAt(0);
					// Each star's checkbox is renumbered 1..n in layout order; checkBoxonclick
					// finds them by these ids, and the clicked id doubles as the mark.
					checkBox.setId(i+1);
					checkBox.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							markBundle.putInt("mark", v.getId());
							int id = v.getId();
							checkBoxonclick(id);
						}
					});
				}
				
				Button cancleButton = ob.findViewById(R.id.grade_cancel);
				cancleButton.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						ob.finish();
					}
				});
				
				Button markButton = ob.findViewById(R.id.to_mark);
				markButton.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						// Submission runs off the UI thread and the dialog closes without waiting;
						// the toast is posted back through mainHandler only after giveAMark has
						// set resultText.
						new Thread(){
							public void run() {
								giveAMark();
								mainHandler.post(new Runnable() {
									public void run() {
										Toast.makeText(mContext, resultText, Toast.LENGTH_LONG).show();
									}
								});
							};
						}.start(); 
						ob.finish();
					}
				});
				// Shows the stored mark when the dialog opens, three stars by default.
				checkBoxonclick(markBundle.getInt("mark"));
				
				return null;
			}
			
			private void checkBoxonclick(int check) {
				int gradeIndex;
				int mark = check;
				// Checks stars 1..mark and clears the rest; the label index is mark-1, so mark
				// must lie in 1..5 to fit gradetexts. For example, mark 4 checks four stars and
				// shows the marke_grade4 text.
				for (int i = 1; i < llstar.getChildCount()+1; i++) {
					if (i<=mark) {
						((CheckBox)llstar.findViewById(i)).setChecked(true);
					}else {
						((CheckBox)llstar.findViewById(i)).setChecked(false);
					}
				}
				gradeIndex=mark-1;
				gradeText.setText(gradetexts[gradeIndex]);
			}
		};
		
		((Intent)tto.getData("intent")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		TrendsActivitiy.post(mContext, tto);
    }
    
	/**
	 * A stored isMarked_ flag for the package in "UserInfo" blocks a second submission. Otherwise
	 * the mark and package are sent as "mark#package", for example "4#p" for four stars. A null
	 * reply maps to the network failure text, "success" to the success text plus setting the flag,
	 * and anything else to the failure text. Returns the raw reply, or null when the package was
	 * already marked.
	 */
	private String giveAMark() {
		int mark = markBundle.getInt("mark");
		String packageName = markBundle.getString("packageName");
		SharedPreferences isMarkpref = mContext.getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		boolean isMarked = isMarkpref.getBoolean("isMarked_" + packageName, false);
		String result = null;
		if (isMarked) {
			resultText = mContext.getString(R.string.to_marked);
		} else {
			GetData getdata = new GetData(mContext);
			result = getdata.doGetData(mark + "#" + packageName,62,1);
			if (result == null) {
				resultText = mContext.getString(R.string.to_mark_fail_netword);
			} else if(result.equals("success")) {
				resultText = mContext.getString(R.string.to_mark_success);
				SharedPreferences markpref = mContext.getSharedPreferences("UserInfo",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor prefEdit = markpref.edit();
				prefEdit.putBoolean("isMarked_" + packageName, true);
				prefEdit.commit();
			}else {
				resultText = mContext.getString(R.string.to_mark_fail);
			}
		}
		return result;
	}
}
