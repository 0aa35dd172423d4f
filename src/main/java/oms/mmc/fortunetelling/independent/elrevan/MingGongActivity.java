/*
 * Shows one person's base chart inside a sliding container, with an AnalysisMenuView as the side
 * menu. onCreate reads person_id, loads the person, then runs setupGuide and initView. initView
 * inflates the chart layout detached, wires the adapter, top bar and analysis button, and hands
 * that view and the menu to mSlideMenuView. The container calls back onSlideMenuPreDraw to size
 * both panes, while a pre-draw listener keeps placing the analysis button until its position
 * settles. Chart taps, the analysis button, the top-bar button and Back all act on the menu's open
 * state.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.Toast;

import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.adapter.BaseMingPanAdapter;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.elrevan.view.AnalysisMenuView;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.fortunetelling.independent.elrevan.view.SlideMenuHorizontalScrollView;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.MMCTopBarView;

/**
 * 命宫主界面
 *
 */
public class MingGongActivity extends BaseFragmentActivity implements View.OnClickListener,
        SlideMenuHorizontalScrollView.OnSlideMenuPreDrawListener {
   
    private static final String TAG = "MainActivity";

    private MMCTopBarView mTopView;

    /**
     * Created with the person id in initView. It also receives activity results and is destroyed
     * together with the activity.
     */
    private AnalysisMenuView mMingGongMenu;
    private SlideMenuHorizontalScrollView mSlideMenuView = null;

    private Button mAnalysisBtn;

    /**
     * Inflated without a parent; it becomes the main pane only when handed to
     * mSlideMenuView.initViews.
     */
    private View mMingGongApp;

    private Person mPerson;
    private MingPanView mMingPanView = null;
    
    private BaseMingPanAdapter mAdapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Adds full=true to this activity's own intent, so later readers of getIntent() see it.
        getIntent().putExtra("full", true);

        int id = getIntent().getIntExtra("person_id", -1);

        // A missing id is logged and the activity finishes before any layout or menu exists, which
        // is why onDestroy checks mMingGongMenu for null.
        if (id == -1) {
            L.e(TAG, "用户id不存在");
            finish();
        } else {
            mPerson = PersonProvider.getPerson(this, id);
            setContentView(R.layout.elrevan_plug_main);

            setupGuide();

            initView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMingGongMenu != null) {
            mMingGongMenu.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mMingGongMenu.onActivityResult(requestCode, resultCode, data);
    }

    private Fragment mGuideFragment;

    /**
     * The flag is written before the guide is added, so the guide shows only while the preference
     * is absent. Its key differs from the year screen's, so each screen's guide appears on its
     * own.
     */
    private void setupGuide() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String guidekey = "mingpan_list_setup2.0.6";
        boolean isShowingGuide = sp.getBoolean(guidekey, false);
        if (!isShowingGuide) {
            sp.edit().putBoolean(guidekey, true).commit();
            mGuideFragment = GuideFragment.newInstance(GuideFragment.MINGPAN_POSITION, false);
            replaceFragment(R.id.fragment_main, mGuideFragment);
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        mSlideMenuView = (SlideMenuHorizontalScrollView) findViewById(R.id.sm_scrollview);
        mMingGongMenu = new AnalysisMenuView(this, mPerson.getId());

        mMingGongApp = inflater.inflate(R.layout.elrevan_plug_mingpan_app, null);
        mMingPanView = (MingPanView) mMingGongApp.findViewById(R.id.mingpan_view);

        mAnalysisBtn = (Button) mMingGongApp.findViewById(R.id.mingpan_analysis_btn);
        mAnalysisBtn.setOnClickListener(this);

        // The chart is built from the person's lunar date and gender, and the adapter draws it
        // into mMingPanView.
        MingPan mingpan = MingGongFactory.getInstance(this).getMingPan(this, mPerson.getLunar(), mPerson.getGender());
        mAdapter = new BaseMingPanAdapter(this, mMingPanView, mingpan, mPerson);
        mAdapter.setOnTouchGongListener(mOnTouchGongListener);
        
        Resources res = getResources();
        mAdapter.setCenterDrawable(res.getDrawable(R.drawable.elrevan_plug_mingpan_center_bg));
        mAdapter.setShareLogoDrawable(res.getDrawable(R.drawable.elrevan_plug_dramevex_share_logo));
        mAdapter.setWaterMarDrawable(res.getDrawable(R.drawable.elrevan_plug_watermark_logo));
        
        mMingPanView.setMingAdapter(mAdapter);

        mTopView = (MMCTopBarView) mMingGongApp.findViewById(R.id.mingpan_topbarview);
        mTopView.setLayout(R.layout.elrevan_plug_top_view);
        mTopView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopView.getTopTextView().setText("");
        
        View view = inflater.inflate(R.layout.elrevan_plug_share_image_button, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMingPan();
            }
        });
        // Index 0 puts the share button ahead of the right layout's existing children.
        mTopView.getRightLayout().addView(view, 0);
        Button rightbtn = mTopView.getRightButton();
        rightbtn.setText(R.string.elrevan_plug_button_analysis);
        rightbtn.setVisibility(View.VISIBLE);
        // The top-bar button toggles the same menu as the analysis button.
        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mSlideMenuView.toggleMenu();
            }
        });
        // The top bar starts hidden; a chart touch at position -1 reveals it.
        mTopView.setVisibility(View.INVISIBLE);

        mSlideMenuView.initViews(mMingGongApp, mMingGongMenu);
        mSlideMenuView.setOnSlideMenuPreDrawListener(this);
        // This listener is not removed on the first pass. Each pass centres the button
        // horizontally with its bottom 8px above three quarters of the chart height. It removes
        // itself only once the layout params already match. Example: a 1000x1200 chart and a
        // 200x80 button give x 400 and y 900 - 80 - 8 = 812, and the adapter's bottom detail
        // padding becomes 88. Every pass returns false, cancelling that frame's draw.
        mMingPanView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int mp_width  = mMingPanView.getWidth();
                int mp_height = mMingPanView.getHeight();
                
                int ab_width  = mAnalysisBtn.getWidth();
                int ab_height = mAnalysisBtn.getHeight();
                
                AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mAnalysisBtn.getLayoutParams();
                int offset = 8;
                int x = mp_width / 2 - ab_width / 2;
                int y = mp_height / 4 *3 - ab_height - offset;
                
                if (x == lp.x && y == lp.y) {
                    //表示已经设置好了数值，删除监视器
                    mMingPanView.getViewTreeObserver().removeOnPreDrawListener(this);
                } else {
                  //设置分析按钮的位置
                    lp.x = x;
                    lp.y = y;
                    mAnalysisBtn.setLayoutParams(lp);
                    mAdapter.setPaddingDetailBottom(offset+ab_height);
                }
                
                return false;
            }
        });
    }

    /**
     * Same share flow as the year screen, but it captures only mMingPanView and leaves the top bar
     * as it is. Share mode is switched on inside the background thread and off after goSharePhoto
     * returns; the sound player releases itself after playback.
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
        
        Toast.makeText(this, R.string.elrevan_plug_app_share_tips, Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setShareStatus(true);
                String title = getString(R.string.elrevan_plug_app_share_title);
                String content = getString(R.string.elrevan_plug_app_mingpan_share_text, getPackageName());
                MMCUtil.goSharePhoto(
                        MingGongActivity.this, mMingPanView,
                        Bitmap.CompressFormat.JPEG, 90, 
                        Bitmap.Config.RGB_565, 
                        title, title, content
                );
                mAdapter.setShareStatus(false);
            }
        }).start();
    }

    /**
     * 当SlideMenuHorizontalScrollView设置大小的时候，此方法会被回调
     */
    @Override
    public void onSlideMenuPreDraw(ViewGroup parent, View main, View menu, int width, int height) {
        // The main pane takes the full given size, while the menu pane is narrower by the top-bar
        // right button's width. For example, width 720 with a 120px button gives a 600px menu.
        ViewGroup.LayoutParams lp = null;
        
        lp = main.getLayoutParams();
        lp.width = width;
        lp.height = height;
        main.setLayoutParams(lp);

        View rb = mTopView.getRightButton();
        int w = width - rb.getWidth();
        lp = menu.getLayoutParams();
        lp.width = w;
        lp.height = height;
        menu.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.mingpan_analysis_btn) {
            // The analysis button only toggles the side menu.
            mSlideMenuView.toggleMenu();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the guide first, then an open menu, and only then the activity.
        if (mGuideFragment != null && mGuideFragment.isVisible()) {
            FragmentManager fm = getSupportFragmentManager();
            fm.popBackStack();

        } else if (mSlideMenuView.isShowingMenu()) {
            mSlideMenuView.toggleMenu();

        } else {
            super.onBackPressed();
        }
    }

    private void toggleTopView() {
        if (mTopView.getVisibility() == View.VISIBLE) {
            mTopView.setVisibility(View.INVISIBLE);
        } else {
            mTopView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While the menu is open, every touch forces the top bar visible. Otherwise position -1
     * toggles the top bar and hides the analysis button, and any other position shows the button
     * again.
     */
    private BaseMingPanAdapter.OnTouchGongListener mOnTouchGongListener = new BaseMingPanAdapter.OnTouchGongListener() {
        
        @Override
        public void onTouchGong(int position) {
            if(mSlideMenuView.isShowingMenu()) {
                mTopView.setVisibility(View.VISIBLE);
            }else {
                if(position == -1) {
                    toggleTopView();
                    mAnalysisBtn.setVisibility(View.INVISIBLE);
                }else {
                    mAnalysisBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    };

}
