/*
 * Runs one branching quiz whose questions are string arrays at consecutive resource ids, starting
 * at the id in the "subject" extra. A question array holds the question first, the options in the
 * middle and, last, a "#"-separated list of 1-based next-question numbers. An array whose last
 * entry has no "#" is a result, with its title and content in the first two entries. showQuestion
 * picks between the two cases, the radio-group listener loads the next array from the chosen
 * option, and the back button reloads the previous one.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.view.ShowView;

public class PsychologicalPlay extends ThemeControlActivity {
	private TextView textView;
	private RadioButton answer1;
	private RadioButton answer2;
	private RadioGroup mRadioGroup1;
	private Button B1;
	private Button Start;
	/**
	 * Resource id of the first question array; every other question is read at this id plus an
	 * offset, so the arrays must sit at consecutive ids.
	 */
	private int subject;
	private String[] subjects;
	/**
	 * Number printed before the question text; it goes up per question shown and down on going
	 * back.
	 */
	private int suth = 0;
	private int prevt = 0;
	private int prevSu;
	private RadioGroup.OnCheckedChangeListener subOccl;
	ViewGroup viewGroup;
	
	static final int info_id = 2;

	/**
	 * Shows the "title" extra, which the list screen sets to the test name.
	 */
	public void setTitleViewOrText(TextView titleTextView) {
		Bundle bundle = getIntent().getExtras();
		titleTextView.setText(bundle.getString("title"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.psychological_play);
		
		new Info_PopupUtil().invoke(this, info_id, 2);
		
		Bundle bundle = getIntent().getExtras();
		subject = bundle.getInt("subject");

		// Declare and initialize question items
		textView = findViewById(R.id.questionText);
		answer1 = findViewById(R.id.q1_op1);
		answer2 = findViewById(R.id.q1_op2);

		// Option buttons get their position as id, so a checked id indexes the next-question list
		// directly.
		answer1.setId(0);
		answer2.setId(1);
		mRadioGroup1 = findViewById(R.id.myRadioGroup1);
		// Get subject string[] from resources
		subjects = getResources().getStringArray(subject);

		B1 = findViewById(R.id.myButton1);
		B1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				v.setVisibility(View.INVISIBLE);
				showPrevQuestion();
				// The shown question is now the one at prevSu, and the button stays hidden, so
				// only one step back is possible before another answer is chosen.
				prevt = prevSu;
			}
		});

		subOccl = new RadioGroup.OnCheckedChangeListener() {

			Handler handle = new Handler();

			public void onCheckedChanged(RadioGroup group, final int checkedId) {
				int arrayId = subject;
				if (checkedId != RadioGroup.NO_ID) {
					prevSu = prevt;
					// The last entry holds the "#"-separated next question numbers
					String nextSu[] = subjects[subjects.length - 1].split("#");
					// Example: last entry "3#5" with the second option (id 1) chosen gives
					// nextSu[1] = "5", so prevt becomes 4 and the next array is subject + 4.
					prevt = Integer.parseInt(nextSu[checkedId]) - 1;
					arrayId += prevt;
					// Detached until showQuestion reattaches it, so taps during the pause below
					// cannot load another array.
					mRadioGroup1.setOnCheckedChangeListener(null);
					subjects = getResources().getStringArray(arrayId);
					// The chosen option stays checked for 200 ms; then it is unchecked and the
					// array already loaded into subjects is shown.
					handle.postDelayed(new Runnable() {
						public void run() {
							RadioButton rdBtn = (RadioButton) mRadioGroup1
									.findViewById(checkedId);
							rdBtn.setChecked(false);
							showQuestion();
						}
					}, 200);

				}
			}
		};

		showQuestion();

	}

	/**
	 * Back opens the test list, then the key goes on to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(PsychologicalPlay.this, PsychologicalTest.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The back button appears from the second question on; the text reads like "2." followed by
	 * the question.
	 */
	private void showNextQuestion() {
		suth++;
		if (suth != 1) {
			B1.setVisibility(View.VISIBLE);
		} else {
			B1.setVisibility(View.INVISIBLE);
		}
		textView.setText(new StringBuilder(String.valueOf(suth)).append(".")
				.append(subjects[0]).toString());

		// Adds or removes buttons at the end until there is one per option (length minus first and
		// last entries); each new button gets its index as id.
		while (mRadioGroup1.getChildCount() != subjects.length - 2) {
			if (mRadioGroup1.getChildCount() > subjects.length - 2) {
				mRadioGroup1.removeViewAt(mRadioGroup1.getChildCount() - 1);
			} else {
				RadioButton rdb = new RadioButton(PsychologicalPlay.this);
				rdb.setTextSize(16);
				rdb.setTextColor(getResources().getColor(R.drawable.black));
				rdb.setId(mRadioGroup1.getChildCount());
				mRadioGroup1.addView(rdb);
			}
		}

		for (int i = 0; i < mRadioGroup1.getChildCount(); i++) {
			RadioButton rdb = (RadioButton) mRadioGroup1.getChildAt(i);
			rdb.setText(subjects[i + 1]);
		}
		mRadioGroup1.clearCheck();
	}

	/**
	 * Reloads the array at subject + prevSu and steps the number back, then redraws the options as
	 * showNextQuestion does.
	 */
	private void showPrevQuestion() {
		subjects = getResources().getStringArray(subject + prevSu);
		suth--;

		textView.setText(new StringBuilder(String.valueOf(suth)).append(".")
				.append(subjects[0]).toString());

		while (mRadioGroup1.getChildCount() != subjects.length - 2) {
			if (mRadioGroup1.getChildCount() > subjects.length - 2) {
				mRadioGroup1.removeViewAt(mRadioGroup1.getChildCount() - 1);
			} else {
				RadioButton rdb = new RadioButton(PsychologicalPlay.this);
				rdb.setTextSize(16);
				rdb.setTextColor(getResources().getColor(R.drawable.black));
				rdb.setId(mRadioGroup1.getChildCount());
				mRadioGroup1.addView(rdb);
			}
		}

		for (int i = 0; i < mRadioGroup1.getChildCount(); i++) {
			RadioButton rdb = (RadioButton) mRadioGroup1.getChildAt(i);
			rdb.setText(subjects[i + 1]);
		}
		mRadioGroup1.clearCheck();
	}

	/**
	 * The question branch reattaches the listener that was detached when an option was picked.
	 */
	private void showQuestion() {
		if (!subjects[subjects.length - 1].contains("#")) {
			findViewById(R.id.llquestion).setVisibility(View.GONE);
			findViewById(R.id.llResult).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.resultTitle)).setText(subjects[0]);
			((TextView) findViewById(R.id.resultContent)).setText(subjects[1]);
			
			// Share text is the text of every child of resultLayout plus a newline each; every
			// child must be a TextView for the cast.
			String jieGuo_str = "";
	        final ViewGroup ll = findViewById(R.id.resultLayout);		
			for (int i = 0; i < ll.getChildCount(); i++) {
				jieGuo_str += ((TextView) ll.getChildAt(i)).getText()
							.toString() + "\n";
			}

			ShowView sw = new ShowView(this);
			Bundle bundle = new Bundle();
			
			String strEmailSubject = getResources().getString(R.string.my) + getIntent().getExtras().getString("title");
			bundle.putString("packageName", "oms.mmc.fortunetelling.mentaltest.chengzhiceshi");
			bundle.putString("pluginName",getResources().getString(R.string.chengzhi_app_name));
			bundle.putString("weiboText",jieGuo_str);//微博分享内容  结果
			bundle.putString("shareTitle",strEmailSubject);
			bundle.putString("goinfo", "15");
			bundle.putString("gotoweb", "1");
			bundle.putInt("SortID", 3); 

			ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
	        Button bt3 = bvm.addMoreButton();
            bt3.setText(R.string.again);
            bt3.setCompoundDrawablesWithIntrinsicBounds(null,
            		getResources().getDrawable(R.drawable.again_bt), null, null);
           bt3.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                    ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
                    findViewById(R.id.llquestion).setVisibility(View.VISIBLE);
    				findViewById(R.id.llResult).setVisibility(View.GONE);
    				subjects = getResources().getStringArray(subject);
    				suth = 0;
    				prevt = 0;
    				showQuestion();
            } 
            }); 
           // Kept so the restart button can remove this banner before the next result adds its
           // own.
           viewGroup = bvm.getBannerViewGroup();
            bvm.addInfoListButton();

		} else {
			showNextQuestion();
			mRadioGroup1.setOnCheckedChangeListener(subOccl);

		}
	}
}
