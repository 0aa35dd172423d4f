/*
 * Shows one person's chart for a selected year and lets the user step between years, jump back to
 * the default year, share a snapshot and open a detail screen. onCreate reads person_id, creates
 * the PayController, loads the person and birth year, then runs setupGuide and initView. initView
 * wires the adapter and chart view and ends with showLiuNian(mYear). Every year change goes
 * through showLiuNian, which refreshes the arrow and label visibility before handing the factory's
 * component for that year to the adapter. goLiuNianDetail is reached from the top-bar button, the
 * year button and the payment listener, and it starts the detail screen only when
 * mController.isPayLiuNian returns true.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.adapter.BaseMingPanAdapter;
import oms.mmc.fortunetelling.independent.elrevan.adapter.LiuNianMingPanAdapter;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.fortunetelling.independent.elrevan.provider.PayController;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.fortunetelling.independent.elrevan.view.VHScrollView;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.MMCTopBarView;

/**
 * 流年运程界面
 *
 */
public class LiuNianActivity extends BaseFragmentActivity implements View.OnClickListener {
	
	/** 默认流年年份 **/
	private static final int DEFAULT_YEAR = 2013;
	
	/** 流年运程按钮 */
	private Button yunChengBtn ;
	
	/** 流年年份文字 */
	private TextView yunChengText ;

	/** 上一年 */
	private View preYear;
	/** 下一年 */
	private View nextYear;
	/** 年份切换按钮布局 */
    private View buttonLayout;
    /** 容器 */
    private View mContainer;
	
	/**
	 * Selected year. It starts at DEFAULT_YEAR and is changed only in onClick, which always
	 * follows the change with showLiuNian.
	 */
	private int mYear = DEFAULT_YEAR;
	
	/**
	 * Loaded in onCreate and replaced by the payment listener, so the detail screen gets the
	 * latest record for the same id.
	 */
	private Person mPerson;

	private MMCTopBarView mTopView ;
	
	/**
	 * Created only when a valid person_id arrived; it stays null on the early-finish path, which
	 * is why onDestroy checks it.
	 */
	PayController mController;
	
	/** 当前命盘命宫 */
	private MingPan mMingPan;
	/** 流年显示View */
	private MingPanView mLiuNianPanView;
	/** 流年适配器 */
	private LiuNianMingPanAdapter mAdapter;
	
	/**
	 * Set only when the guide is shown; onBackPressed uses it to close the guide before leaving.
	 */
	private Fragment mGuideFragment;
	
	/** 出生年 */
	private int birthYear ;

    /**
     * Payment changes for other person ids are ignored. For a match, the person is reloaded and
     * the detail screen is tried again, so a completed payment can lead straight into it.
     */
    private PayController.OnPayDataChangeListener mOnPayDataChangeListener = new PayController.OnPayDataChangeListener() {
        @Override
        public void onPayChange(int personid, List<String> keys) {
            if (personid == mPerson.getId()) {
                //当命盘id一致，则刷新
                mPerson = PersonProvider.getPerson(LiuNianActivity.this, personid);
                goLiuNianDetail();
            }
        }
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				      WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
		Bundle bundle = getIntent().getExtras();
		// -1 marks a missing id: the activity finishes without inflating a layout or creating the
		// controller.
		int id = bundle.getInt("person_id", -1);
		
		if (id == -1) {
			finish();
		} else {
		    mController = new PayController(this);
		    mController.setOnPayDataChangeListener(mOnPayDataChangeListener);
			mPerson = PersonProvider.getPerson(this, id);
			// The birth year feeds checkData, where it decides whether the previous-year arrow may
			// show.
			birthYear = mPerson.getCalendar().get(Calendar.YEAR);
			
			setContentView(R.layout.elrevan_plug_liunian_layout);
			
			setupGuide();
			
			initView();
		}
	}
	
	/**
	 * The flag is written before the guide is added, so the guide appears only on a launch where
	 * the preference is still absent, even if the user leaves at once.
	 */
	private void setupGuide() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		String guidekey = "liunianpan_list_setup2.0.6";
		boolean isShowingGuide = sp.getBoolean(guidekey, false);
		if (!isShowingGuide) {
			sp.edit().putBoolean(guidekey, true).commit();
			mGuideFragment = GuideFragment.newInstance(GuideFragment.LIUNIANPAN_POSITION, false);
			replaceFragment(R.id.fragment_main, mGuideFragment);
		}
	}
	
	private void initView() {
	    mTopView = (MMCTopBarView) findViewById(R.id.liunian_topbarview);
        mTopView.setLayout(R.layout.elrevan_plug_top_view);

        buttonLayout = findViewById(R.id.liunian_button_layout);
        mContainer = findViewById(R.id.liunian_container_layout);
        mLiuNianPanView = (MingPanView) findViewById(R.id.liunian_view);
        mAdapter = new LiuNianMingPanAdapter(this, mLiuNianPanView, mMingPan, mPerson);
        mAdapter.setOnTouchGongListener(mOnTouchGongListener);
        
        Resources res = getResources();
        mAdapter.setCenterDrawable(res.getDrawable(R.drawable.elrevan_plug_mingpan_center_bg));
        mAdapter.setShareLogoDrawable(res.getDrawable(R.drawable.elrevan_plug_dramevex_share_logo));
        mAdapter.setWaterMarDrawable(res.getDrawable(R.drawable.elrevan_plug_watermark_logo));
        
        mLiuNianPanView.setMingAdapter(mAdapter);
        

        mTopView.getTopTextView().setText("");// 设置TopView的标题
        
        Button right = mTopView.getRightButton();
        right.setVisibility(View.VISIBLE);
        // The right top-bar button opens the detail screen directly, whatever year is currently
        // shown.
        right.setText(R.string.elrevan_plug_liunian_2013_title);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLiuNianDetail();
            }
        });
        
        mTopView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.elrevan_plug_share_image_button, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMingPan();
            }
        });
        // Index 0 puts the share button ahead of the right layout's existing children.
        mTopView.getRightLayout().addView(view, 0);
        
        MingGongFactory factory = MingGongFactory.getInstance(this);
        
        mMingPan = factory.getMingPan(this, mPerson.getLunar(), mPerson.getGender());
        // Runs once after layout, when sizes are known: it removes itself, centres the scroll view
        // on the chart and places the year buttons. Example: a 1000x1200 chart in a 600x800 scroll
        // view gives scrollTo(200, 200). A 60px-high button layout gets width 500 at x 250 and y
        // 1200/4*3 - 60 - 30 = 810. Division runs before the multiply, so height 1202 also gives
        // 900. Returning false skips this frame, so the next frame uses the new position.
        mLiuNianPanView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //这里需要处理大小的操作
                mLiuNianPanView.getViewTreeObserver().removeOnPreDrawListener(this);
                int width  = mLiuNianPanView.getWidth();
                int height = mLiuNianPanView.getHeight();
                VHScrollView vhscroll = (VHScrollView) findViewById(R.id.liunian_vhscrollview);
                int vh = vhscroll.getHeight();
                int vw = vhscroll.getWidth();
                vhscroll.scrollTo((width - vw) / 2, (height - vh) / 2);
                
                int bw = width / 2;
                int x = bw / 2;
                int y = height / 4 *3 - buttonLayout.getHeight() - buttonLayout.getHeight() / 2;
                AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(bw, AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
                buttonLayout.setLayoutParams(lp);
                return false;
            }
        });
		
		preYear = findViewById(R.id.pre_year_btn);
		preYear.setOnClickListener(this);
		nextYear = findViewById(R.id.next_year_btn);
		nextYear.setOnClickListener(this);
		
		yunChengBtn = (Button) findViewById(R.id.yuncheng_year_btn);
		yunChengText = (TextView) findViewById(R.id.yuncheng_year_text);
		yunChengBtn.setOnClickListener(this);
		showLiuNian(mYear);
	}
	
	/**
	 * Plays the share sound (the player releases itself on completion), switches the adapter into
	 * share mode and hides the top bar. On a background thread it then renders mContainer as a
	 * JPEG at quality 90 with RGB_565 for MMCUtil.goSharePhoto, and turns share mode off when that
	 * call returns. The top bar stays hidden until a touch at position -1 toggles it back.
	 */
	private void shareMingPan() {
        MediaPlayer player = MediaPlayer.create(this, R.raw.elrevan_plug_share);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
        mAdapter.setShareStatus(true);
        mTopView.setVisibility(View.INVISIBLE);
        Toast.makeText(this, R.string.elrevan_plug_app_share_tips, Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String title = getString(R.string.elrevan_plug_app_share_title);
                String content = getString(R.string.elrevan_plug_app_mingpan_share_text, getPackageName());
                MMCUtil.goSharePhoto(LiuNianActivity.this, mContainer, Bitmap.CompressFormat.JPEG, 90, Bitmap.Config.RGB_565, title, title, content);
                mAdapter.setShareStatus(false);
            }
        }).start();
    }
	
	/**
	 * The visibility checks read mYear, not the year argument, so callers set mYear before
	 * calling.
	 */
	private void showLiuNian(int year) {
		checkData();
		toggleYunChengButton();
		MingGongFactory factory = MingGongFactory.getInstance(this);
		MingPanLiuNianComponent liunian = factory.getMingPanLiuNianPan(mMingPan, year);
		mAdapter.setMingPan(liunian);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mController != null) {
			mController.onDestroy();
		}
	}
	
	@Override
	public void onBackPressed() {
		// A visible guide is dismissed by popping the fragment back stack instead of finishing.
		if (mGuideFragment != null && mGuideFragment.isVisible()) {
			FragmentManager fm = getSupportFragmentManager();
			fm.popBackStack();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is also passed to the PayController.
		mController.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		
		int viewId = v.getId() ;
		
        // The arrows move mYear by one each; their visibility, set in checkData, is what keeps the
        // year in range.
        if (viewId == R.id.pre_year_btn) {
            mYear--;
            showLiuNian(mYear);
            
        } else if (viewId == R.id.next_year_btn) {
            mYear++;
            showLiuNian(mYear);
            
        } else if (viewId == R.id.yuncheng_year_btn) {
            // The year button has two roles: away from DEFAULT_YEAR it jumps back to it, and at
            // DEFAULT_YEAR it opens the detail screen.
            if (mYear != DEFAULT_YEAR) {
                mYear = DEFAULT_YEAR;
                showLiuNian(mYear);
            } else {
                goLiuNianDetail();
            }
        }

	}
	
	/**
	 * The previous arrow hides only when getAge(birthYear, mYear) is at most 1 and mYear is not
	 * after DEFAULT_YEAR. The next arrow hides once mYear + 1 reaches 2049: mYear 2048 gives 2049,
	 * so stepping forward stops at 2048.
	 */
	private void checkData() {
		int y = MingGongFactory.getAge(birthYear, mYear);
		if (y <= 1 && mYear <= DEFAULT_YEAR) {
			preYear.setVisibility(View.INVISIBLE);
		} else {
			preYear.setVisibility(View.VISIBLE);
		}
		
		y = mYear + 1;
		if (y >= 2049) {
			nextYear.setVisibility(View.INVISIBLE);
		} else {
			nextYear.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 跳转到流年详情界面
	 */
	private void goLiuNianDetail() {
		// Nothing happens when the check fails. person_id is passed on under the same extra key
		// this activity reads.
		if (mController.isPayLiuNian(this, mPerson)) {
			Intent i = new Intent(this, LiuNianDetailActivity.class);
			i.putExtra("person_id", mPerson.getId());
			startActivity(i);
		}
	}
	
	/**
	 * The year button shows only for DEFAULT_YEAR. Any other year swaps it for a text label filled
	 * with that year, e.g. 2015 is formatted into elrevan_plug_liunian_years.
	 */
	private void toggleYunChengButton (){
		
		if(mYear != DEFAULT_YEAR){
			yunChengBtn.setVisibility(View.INVISIBLE);
			yunChengText.setVisibility(View.VISIBLE);
			yunChengText.setText(getString(R.string.elrevan_plug_liunian_years, mYear));

		}else{
			yunChengBtn.setVisibility(View.VISIBLE);
			yunChengText.setVisibility(View.INVISIBLE);
		}
		
	}
	
	
	private void toggleTopBarView() {
		if (mTopView.getVisibility() == View.VISIBLE) {
			mTopView.setVisibility(View.INVISIBLE);
		} else {
			mTopView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Position -1 toggles the top bar and brings back the year buttons; any other position hides
	 * the year buttons.
	 */
	private BaseMingPanAdapter.OnTouchGongListener mOnTouchGongListener = new BaseMingPanAdapter.OnTouchGongListener() {
		
		@Override
		public void onTouchGong(int position) {
            if(position == -1) {
                toggleTopBarView();
                buttonLayout.setVisibility(View.VISIBLE);
            }else {
                buttonLayout.setVisibility(View.INVISIBLE);
            }
		}
	};
	
}
