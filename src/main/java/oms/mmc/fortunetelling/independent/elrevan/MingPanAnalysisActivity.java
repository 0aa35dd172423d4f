/*
 * Builds a screen that analyses one palace of a person's chart and links keywords in the text to
 * detail pages. onCreate loads the stored person and the menu position from the intent, builds the
 * chart with MingGongFactory and turns the menu position into a chart index. It then fills a
 * keyword map and calls initView, which draws four small chart views and builds one long styled
 * text. Data adapters are chosen by the palace's offset from the ming palace, and some offsets add
 * extra cards. Every keyword found in that text becomes a clickable span that opens
 * XueTangDetailActivity, so mKeyMap, mMingPan, mPosition and the colors must all be set before
 * setupData runs.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.adapter.BaseMingGongAdapter;
import oms.mmc.fortunetelling.independent.elrevan.adapter.BaseMingPanAdapter;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.elrevan.util.PopupWindowsUtil;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.fortunetelling.independent.elrevan.xml.AiQingDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.FudeGongDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.GongZhiDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.HuaKeDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.HuaLuDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.HuaQuanDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.ShengGongDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.ShiYeDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.XingGeFenXiDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.ZhuXingInGongDataAdapter;
import oms.mmc.util.L;
import oms.mmc.util.Util;
import oms.mmc.widget.MMCTopBarView;

/**
 * Activity that expects an int person id under KEY_PERSONER_ID and a palace offset under
 * KEY_POSITION, plus an optional title under KEY_TITLE and a boolean "full" flag; it closes itself
 * if either required value is missing.
 */
public class MingPanAnalysisActivity extends BaseMMCFragmentActivity {
	public final static String KEY_PERSONER_ID = "person_id";
    public final static String KEY_TITLE = "menu_title";
    public final static String KEY_POSITION = "menu_position";
	private MingPan mMingPan;//命盘
	private Person person;//发送过来人
	private int colorRed;//关键字颜色:红色
	private int colorBlue;//问答题颜色:蓝色
	/**
	 * Chart index of the analysed palace, derived in onCreate from the ming palace index minus the
	 * menu position, wrapped into 0..11.
	 */
	private int mPosition;

	private LinearLayout mTextLayout;
	private TextView infoDataText;
	
	/**
	 * Set only when the one-time guide is shown; onBackPressed checks it to decide whether Back
	 * closes the guide or the activity.
	 */
	private Fragment mGuideFragment;


    /**
     * Maps each keyword title to its group and child position for the detail screen; textDeal
     * reads it, so it must be filled before any text is built, and onDestroy empties it.
     */
    HashMap<String, XueTangData> mKeyMap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both extras default to -1 so that a missing value can be detected below.
		int personId = getIntent().getIntExtra(KEY_PERSONER_ID, -1);
		int position = getIntent().getIntExtra(KEY_POSITION, -1);
		person = PersonProvider.getPerson(this, personId);
		if (person == null) {
			L.e("person == null");
			// finish() does not stop this method; the else-if chain is what keeps the rest of the
			// setup from running for a missing person or position.
			finish();
		} else if (position == -1) {
			L.e("position == -1");
			finish();
		} else {
			boolean full = getIntent().getBooleanExtra("full",false);
			// 全屏显示
			if (full) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			// The layout is set before the guide is set up and before any view lookups in
			// initView.
			setContentView(R.layout.elrevan_plug_activity_mingpan_analysis);
            setupGuide();
            
            mMingPan = MingGongFactory.getInstance(this).getMingPan(this, person.getLunar(), person.getGender());
			int minggong = mMingPan.getIndexMingGong();
			// Example: ming palace at index 3 and menu position 5 give 3 - 5 = -2, which wraps to
			// 10; the offset is counted backwards from the ming palace.
			mPosition = minggong - position;
			if (mPosition < 0)mPosition = mPosition + 12;
			Resources res = getResources();
	        colorRed = res.getColor(R.color.oms_mmc_red);
	        colorBlue = res.getColor(R.color.oms_mmc_blue);
			
            // The keyword map is built before initView because textDeal reads it while the
            // analysis text is assembled.
            setupKeyValue();
			initView();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the keyword map and the chart so that they are not kept alive after the activity
		// ends.
		if (mKeyMap != null) {
		    mKeyMap.clear();
		}
		mKeyMap = null;
		mMingPan = null;
		person=null;
	}
	
    @Override
    public void onBackPressed() {
        // While the guide fragment is showing, Back only pops it off the back stack and leaves the
        // analysis screen open.
        if (mGuideFragment != null && mGuideFragment.isVisible()) {
            getSupportFragmentManager().popBackStack();
        }else{
            super.onBackPressed();
        }
    }
	
	/**
	 * Shows the guide fragment only the first time, tracked by a boolean in the default shared
	 * preferences under a fixed key.
	 */
	private void setupGuide() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String guidekey = "mingpan_analysis_setup2.0.6";
        boolean isShowingGuide = sp.getBoolean(guidekey, false);

        if (!isShowingGuide) {
            // The flag is committed before the guide is shown, so leaving the screen while the
            // guide is open still counts as having seen it.
            sp.edit().putBoolean(guidekey, true).commit();
            mGuideFragment = GuideFragment.newInstance(GuideFragment.MINGPAN_ANALYSIS_POSITION, false);
            replaceFragment(mGuideFragment);
		}
	}
	
	/**
	 * Looks up the text views and the extra-card container, then builds all content; it must run
	 * after mMingPan and mPosition are set.
	 */
	private void initView() {
		infoDataText = (TextView) findViewById(R.id.analysis_info_data_txt);
		// LinkMovementMethod is needed for the KeyTextClickSpan keywords in this view to receive
		// clicks.
		infoDataText.setMovementMethod(LinkMovementMethod.getInstance());
		
		TextView infoDataTitle = (TextView) findViewById(R.id.analysis_info_title_txt);
		infoDataTitle.setText(getString(R.string.elrevan_plug_analysis_info_title));

		mTextLayout = (LinearLayout) findViewById(R.id.analysis_text_layout);
        
		setupData();
	}
	
	@Override
    protected void setupTopTitle(TextView textview) {
	    // The bar title comes straight from the KEY_TITLE extra that the caller passed.
	    textview.setText(getIntent().getStringExtra(KEY_TITLE));
    }
	
    @Override
    protected void setupTopBarView(MMCTopBarView topbarview) {
    	topbarview.setLayout(R.layout.elrevan_plug_top_view);
		// The top bar uses its own layout and gets the shared popup menu from PopupWindowsUtil.
		PopupWindowsUtil.setupTopBarPopupWindows(this, topbarview);
    }
	
    /**
     * 创建分析界面数据
     */
    private void setupData() {
        // The top chart views and the bottom text are built independently, but both read the same
        // mMingPan and mPosition.
        setupDataTop();
        setupDataBottom();
    }
    
    /**
     * Inflates four chart views into contain_view: the analysed palace, the palace six steps away,
     * and the palaces four steps before and after it.
     */
    private void setupDataTop() {
    	LayoutInflater inflater = LayoutInflater.from(this);
    	LinearLayout container = (LinearLayout) findViewById(R.id.contain_view);
    	
    	// Only the first entry is used as is, since mPosition is already 0..11; the shifted
    	// indices go through BaseMingPanAdapter.getGongPosition.
    	int[] positions = new int[]{mPosition,BaseMingPanAdapter.getGongPosition(mPosition+6),
    			BaseMingPanAdapter.getGongPosition((mPosition-4)),
    			BaseMingPanAdapter.getGongPosition((mPosition+4))};
    	
    	List<AnalysisData> datas = new ArrayList<AnalysisData>();
    	// The analysed palace gets -1 instead of a drawable id, while the opposite palace gets the
    	// zhao drawable and the two side palaces get the hui drawable.
    	datas.add(new AnalysisData(positions[0],-1));
    	datas.add(new AnalysisData(positions[1],R.drawable.elrevan_plug_zhao));
    	datas.add(new AnalysisData(positions[2],R.drawable.elrevan_plug_hui));
    	datas.add(new AnalysisData(positions[3],R.drawable.elrevan_plug_hui));
    	
    	Resources res = getResources();
    	for (int i = 0;i<4;i++){
    		View view =inflater.inflate(R.layout.elrevan_plug_mingpan_layout, null);
    		MingPanView v = (MingPanView)view.findViewById(R.id.minggong_view);
    		
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);
            AnalysisData data = datas.get(i);
            // Each small chart gets its own BaseMingGongAdapter bound to the shared chart, one
            // palace index and that palace's marker resource.
            BaseMingGongAdapter adapter = new BaseMingGongAdapter(this, mMingPan, v,data.position,data.resource);
            
        	adapter.setCenterDrawable(res.getDrawable(R.drawable.elrevan_plug_mingpan_center_bg));
            v.setMingAdapter(adapter);
            container.addView(view);
    	}
    }
    
    /**
     * Assembles the main analysis text in order: an optional opposite-palace notice, the
     * personality or fortune sections for offsets 0 and 10, the palace text, per-star texts with
     * transformation add-ons, the shen palace text for offset 0, and finally either the warning or
     * the extra cards.
     */
    private void setupDataBottom() {
    	Resources res = getResources();
    	SpannableStringBuilder ssb = new SpannableStringBuilder();
        GongData gongdata;
        GongData gong;
        // gongdata always stays the selected palace, while gong may be switched to the opposite
        // palace below; the later sections rely on this split.
        gong = gongdata = mMingPan.getGongData(mPosition);
        // Because mPosition = ming - position, this gives back the menu offset: for example, ming
        // 3 and mPosition 10 give 3 - 10 = -7, which wraps to 5.
        int gong_position = getCurrentGongPostion(mMingPan.getIndexMingGong(), mPosition);//获取上下文排序的宫位位置
        List<Star> stars = getTHStarList(gongdata);//获取宫位中的三合主星
        
        //如果宫为没有三合主星,计算对面宫,如果有就不用解释计算对面宫了
        if (stars.isEmpty()) {
        	int pos = BaseMingPanAdapter.getGongPosition(mPosition+6);
        	gong = mMingPan.getGongData(pos);
        	stars = getTHStarList(gong);
        	//提示本宫没有三合主星,改为参考对面宫的内容
        	String tip = getString(R.string.elrevan_plug_analysis_info_tip,gongdata.getMinggong(),gong.getMinggong());
        	ssb.append(getSpannableTextColor(tip,colorRed));
        	ssb.append("\n\n");
        }
        
        Star star;
        // The ids are taken from the possibly replaced star list and are used as lookup keys by
        // the personality and fortune adapters.
        Integer[] mainStarIds = getMainZhuXingIDs(stars);
        if (gong_position == 0){//命宫--性格分析
        	XingGeFenXiDataAdapter adapter =new XingGeFenXiDataAdapter(this);
        	XingGeFenXiDataAdapter.XingGeData xd = adapter.getXingGeData(mainStarIds);
        	ssb.append(getSpannableTextColor(res.getString(R.string.elrevan_plug_analysis_info_data_title,xd.getTitle()),colorRed))
        			.append("\n");
        	ssb.append(getSpannableBoleText(res.getString(R.string.elrevan_plug_analysis_info_title_advantage)));
        	ssb.append(xd.getAdvantage()).append("\n");
        	
        	ssb.append(getSpannableBoleText(res.getString(R.string.elrevan_plug_analysis_info_title_disadvantage)));
        	ssb.append(xd.getDisadvantage()).append("\n\n");
        }
        if (gong_position == 10){//福德宫--富贵分析
        	setupFuDeData(ssb,stars,mainStarIds,gong);
        }
        
        //宫位分析
        String[] dizhi = getResources().getStringArray(R.array.oms_mmc_di_zhi);
        int dz = gongdata.getDizhi();
        GongZhiDataAdapter gongadapter = new GongZhiDataAdapter(this);
        // The palace text is looked up by the offset from the ming palace and the earthly branch
        // index of the selected palace, and the same index picks the branch name from
        // oms_mmc_di_zhi.
        String gongzhi = gongadapter.getGongZhiData(gong_position, dz);
        String gongzhititle = getString(R.string.elrevan_plug_analysis_info_title_gongwei,gongdata.getMinggong(),dizhi[dz]);
        ssb.append(getSpannableTextColor(gongzhititle, colorRed));
        ssb.append(gongzhi).append("\n\n");
        
        Iterator<Star> iterator = stars.iterator();
        ZhuXingInGongDataAdapter adapter = new ZhuXingInGongDataAdapter(this);
        while(iterator.hasNext()){
        	star = iterator.next();
        	// Star texts are keyed by offset, gender and the star id as a string; stars with no
        	// text are skipped completely, including their transformation add-ons.
        	String data = adapter.getStarInGongData(gong_position, person.getGender(), String.valueOf(star.getId()));
        	if (!Util.isEmpty(data)){
        		String h1 = getString(R.string.elrevan_plug_analysis_info_star_title,star.getName());
        		ssb.append(getSpannableTextColor(h1, colorRed));
        		textDeal(ssb, data);
        		Star huaxing = star.getHuaxing();
        		if (huaxing != null){
        			int huaxingid = huaxing.getId();
        			// Only transformation ids 28, 29 and 30 add extra text; each uses its own
        			// adapter keyed by offset and star id, and the 30 case also passes the
        			// selected palace's heavenly stem.
        			if (huaxingid == 28){//化禄
        				HuaLuDataAdapter hualuadapter = new HuaLuDataAdapter(this);
        				String d = hualuadapter.getHuaLuData(gong_position, String.valueOf(star.getId()));
        				if (!Util.isEmpty(d)){
        					String hualudata = getString(R.string.elrevan_plug_analysis_info_data_title,huaxing.getName());
        					ssb.append(getSpannableTextColor(hualudata, colorRed));
        					textDeal(ssb, d);
        				}
        			}
        			if (huaxingid == 29){//化权
        				HuaQuanDataAdapter huaquanadapter = new HuaQuanDataAdapter(this);
        				String d = huaquanadapter.getHuaQuanData(gong_position, String.valueOf(star.getId()));
        				if (!Util.isEmpty(d)){
        					String huaquandata = getString(R.string.elrevan_plug_analysis_info_data_title,huaxing.getName());
        					ssb.append(getSpannableTextColor(huaquandata, colorRed));
        					textDeal(ssb, d);
        				}
        			}
        			if (huaxingid == 30){//化科
        				HuaKeDataAdapter huakeadapter = new HuaKeDataAdapter(this);
        				String d = huakeadapter.getHuaKeData(gong_position, String.valueOf(star.getId()),gongdata.getTiangan());
        				if (!Util.isEmpty(d)){
        					String huakedata = getString(R.string.elrevan_plug_analysis_info_data_title,huaxing.getName());
        					ssb.append(getSpannableTextColor(huakedata, colorRed));
        					textDeal(ssb, d);
        				}
        			}
        		}
        		
        	}
        }
        // Only this star adapter is closed here, after the loop that uses it.
        adapter.close();
        //身宫解释
        if (gong_position == 0){//命宫--身宫分析
        	// Offset from the ming palace to the shen palace, wrapped the same way: ming 2 and
        	// shen 7 give -5, which becomes 7.
        	int sheng_position = mMingPan.getIndexMingGong()-mMingPan.getIndexShengGong();
        	if (sheng_position < 0)sheng_position+=12;
        	ShengGongDataAdapter sadapter = new ShengGongDataAdapter(this);
        	String d = sadapter.getShengGongData(sheng_position);
        	if(!Util.isEmpty(d)){
        		// The heading names the shen palace itself, looked up by its chart index.
        		GongData sg = mMingPan.getGongData(mMingPan.getIndexShengGong());
        		ssb.append(getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_data_dot, sg.getMinggong()),colorRed));
        		ssb.append(d).append("\n\n");
        	}
        }
        
        //夫妻宫、官禄宫另有分项内容
        if (gong_position == 2 || gong_position == 8){
            infoDataText.setText(ssb);
            if (gong_position == 2){
                setupFuQiData();
            }
            if (gong_position == 8){
                setupShiYe(stars);
            }
            
        }else{
           	//提示
        	SpannableString tip_ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_warning), colorRed);
        	ssb.append(tip_ss);
            ssb.append("\n\n");
            infoDataText.setText(ssb);
        }
		
    }
    
    /**
     * Appends the fortune section for the palace whose stars were used: a title, a gender-specific
     * text, an optional four-transformation text and, with exactly one main star, texts chosen by
     * its wangdu value and the palace's earthly branch.
     */
    private void setupFuDeData(SpannableStringBuilder ssb,List<Star> stars,Integer[] mainStarIds,GongData gong ) {
    	FudeGongDataAdapter adapter = new FudeGongDataAdapter(this);
    	FudeGongDataAdapter.FuDeData fude = adapter.getFuDeData(mainStarIds);
    	ssb.append(getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_title_fude, fude.getTitle(),gong.getMinggong()),colorRed));
    	ssb.append("\n");
    	
    	// Gender 0 selects the female text, and any other value selects the male text.
    	if (person.getGender() == 0){
    		ssb.append("   ");
        	ssb.append(fude.getJieShiFemale()).append("\n\n");
    	}else{
    		ssb.append("   ");
        	ssb.append(fude.getJieShiMale()).append("\n\n");
    	}
    	
    	if (!Util.isEmpty(fude.getSiHua())){
    		ssb.append("   ");
    		ssb.append(fude.getSiHua()).append("\n\n");
    	}
    	
    	// stars.get(0) is safe here because mainStarIds was built from the same list, so a length
    	// of 1 means that list has exactly one star.
    	if (mainStarIds.length == 1){
    		Star mainStar = stars.get(0);
    		int wd = mainStar.getWangdu();
    		String wdStr;
    		// Wangdu 0 or 1 picks getMiaoWang, 4 or 7 picks getPingXian, and every other value
    		// picks getShiXian.
    		switch(wd){
    			case 0:
    			case 1:
    				wdStr = fude.getMiaoWang();
    				break;
    			case 4:
    			case 7:
    				wdStr = fude.getPingXian();
    				break;
    			default:
    				wdStr = fude.getShiXian();
    		}
    		if (!Util.isEmpty(wdStr)){
    			ssb.append("   ");
        		ssb.append(wdStr).append("\n\n");
    		}
    		String zhiStr = null;
    		int zhi = gong.getDizhi();
    		// Branches 0/6, 1/7, 5/11, 3/9 and 4/10 each pick one text; for 2, 8 or any other
    		// value, zhiStr stays null.
    		switch (zhi){
    			case 0:
    			case 6:
    				zhiStr = fude.getZiWu();
    				break;
    			case 1:
    			case 7:
    				zhiStr = fude.getChouWei();
    				break;
    			case 5:
    			case 11:
    				zhiStr = fude.getSiHai();
    				break;
    			case 3:
    			case 9:
    				zhiStr = fude.getMaoYou();
    				break;
    			case 4:
    			case 10:
    				zhiStr = fude.getChenXu();
    				break;
    		}
    		if (!Util.isEmpty(zhiStr)){
    			ssb.append("   ");
        		ssb.append(zhiStr).append("\n\n");
    		}
    	}
    	
	}
    /**
     * Builds the partner-palace cards. These are based on the ming palace's stars of level 0, 1 or
     * 3, not on the analysed palace, with a fallback to the palace opposite the ming palace when
     * it has none.
     */
    private void setupFuQiData() {
        String info_tip = getString(R.string.elrevan_plug_analysis_info_tips)+"\n";
        SpannableString tip = getSpannableTextColor(info_tip, colorRed);
        TextView tipText = new TextView(this);
        LinearLayout.LayoutParams tip_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT);
        tipText.setLayoutParams(tip_params);
        tipText.setTextSize(16);
        // The centred tip line is added to mTextLayout before any cards, so it always appears
        // first.
        tipText.setText(tip);
        tipText.setGravity(Gravity.CENTER);
        mTextLayout.addView(tipText);
        
        LayoutInflater inflater = LayoutInflater.from(this);
        List<Star> mainStars = getTHMStarList(mMingPan.getGongData(mMingPan.getIndexMingGong()));
        if (mainStars.isEmpty()) {
            int pos = BaseMingPanAdapter.getGongPosition(mMingPan.getIndexMingGong()+6);
            mainStars = getTHMStarList(mMingPan.getGongData(pos));
        }
        List<String> ids = new ArrayList<String>();
        Iterator<Star> starIterator = mainStars.iterator();
        while(starIterator.hasNext()){
            ids.add(String.valueOf(starIterator.next().getId()));
        }
        //警告/意见
        SpannableString tip_ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_warning), colorRed);
        
        AiQingDataAdapter adapter = new AiQingDataAdapter(this);
        // Each entry returned for the star ids becomes one inflated card with a title and a text
        // body.
        Iterator<AiQingDataAdapter.AiQingData> dataIterator = adapter.getAiQingDatas(ids).iterator();
        while(dataIterator.hasNext()){
            AiQingDataAdapter.AiQingData data = dataIterator.next();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            View view =inflater.inflate(R.layout.elrevan_plug_analysis_bar_layout, null);
            mTextLayout.addView(view);
            
            TextView title_textview = (TextView) view.findViewById(R.id.title_txt);
            TextView data_textview = (TextView) view.findViewById(R.id.data_txt);
            title_textview.setText(data.getTitle());
            
            SpannableString ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_title_aiqingguan), colorBlue);
            builder.append(ss);
            textDeal(builder, data.getAiQingGuan());

            // The card's star wangdu is read from the chart by the entry's star id; 0 or 1 selects
            // the miaowang text, and anything else selects the ruoxian text.
            int wangdu = mMingPan.getStarMapValue(data.getStarId()).getWangdu();
            if (wangdu == 0 || wangdu == 1){
                textDeal(builder, data.getMiaoWang());
            }else{
                textDeal(builder, data.getRuoXian());
            }
            ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_title_jianyi), colorBlue);
            builder.append(ss);
            textDeal(builder, data.getJianYi());
            ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_title_duixiang), colorBlue);
            builder.append(ss);
            textDeal(builder, data.getDuiXiang());
            
            // The warning is appended only to the card built for the last entry.
            if (!dataIterator.hasNext()){
                builder.append(tip_ss);
                builder.append("\n\n");
            }
            
            data_textview.setText(builder);
        }
    }
    /**
     * Builds the career cards from the ids of the stars already chosen in setupDataBottom, which
     * may belong to the opposite palace.
     */
    private void setupShiYe(List<Star> stars) {
        LayoutInflater inflater = LayoutInflater.from(this);
        
        List<String> ids = getGongStarsId(stars);
        ShiYeDataAdapter adapter = new ShiYeDataAdapter(this);
        List<ShiYeDataAdapter.ShiYe> shiyeData = adapter.getShiYeData(ids);
        Iterator<ShiYeDataAdapter.ShiYe> shiyeIt = shiyeData.iterator();
        SpannableString tip_ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_warning), colorRed);
        while(shiyeIt.hasNext()){
            ShiYeDataAdapter.ShiYe data = shiyeIt.next();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            View view =inflater.inflate(R.layout.elrevan_plug_analysis_bar_layout, null);
            mTextLayout.addView(view);
            
            TextView title_textview = (TextView) view.findViewById(R.id.title_txt);
            TextView data_textview = (TextView) view.findViewById(R.id.data_txt);
            title_textview.setText(data.getTitle());
            
            SpannableString ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_title_juese), colorBlue);
            builder.append(ss);
            textDeal(builder, data.getJueSe());
            ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_title_zhiye), colorBlue);
            builder.append(ss);
            textDeal(builder, data.getZhiYe());
            ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_title_zongping), colorBlue);
            builder.append(ss);
            textDeal(builder, data.getZongPing());
            ss = getSpannableTextColor(getString(R.string.elrevan_plug_analysis_info_title_jianyi), colorBlue);
            builder.append(ss);
            textDeal(builder, data.getJianYi());
            // As with the partner cards, only the last card gets the warning.
            if (!shiyeIt.hasNext()){
                builder.append(tip_ss);
                builder.append("\n\n");
            }
            
            data_textview.setText(builder);
        }
    }

	
	/**
	 * Wraps the whole string in one foreground color span; it is used for red headings and blue
	 * card sub-headings.
	 */
	private SpannableString getSpannableTextColor(String text,int color) {
		SpannableString ss = new SpannableString(text);
		ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	/**
	 * Despite the name, the span applies bold italic, not bold only.
	 */
	private SpannableString getSpannableBoleText(String text) {
        SpannableString spanString = new SpannableString(text);
        StyleSpan span = new StyleSpan(Typeface.BOLD_ITALIC);    
        spanString.setSpan(span, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
	/**
	 * Turns each literal backslash-n pair in the text into a real line break, then marks every
	 * occurrence of every keyword as a clickable span. The result is appended with a blank line
	 * after it.
	 */
	private void textDeal(SpannableStringBuilder ssb,String text) {
	    // The regex matches a backslash followed by n, and in the replacement the escaped newline
	    // becomes a real newline.
	    String s = text.replaceAll("\\\\n", "\\\n");
        
	    SpannableString ss = new SpannableString(s);
		Set<String> key = mKeyMap.keySet();
		Iterator<String> iterator = key.iterator();
		while(iterator.hasNext()){
		        String str = iterator.next();
		        int from = 0;
			XueTangData data = mKeyMap.get(str);
        		// The search runs on s, and the spans go on ss, which holds the same characters,
        		// so the indices line up. A keyword that sits inside a longer keyword gets spans
        		// from both. The map's iteration order is not fixed.
        		while((from = s.indexOf(str, from)) != -1){
        			// from is moved past the match before the span is set, so the span covers from
        			// - length up to from, and the next search starts after this occurrence.
        			from = from + str.length();
        			KeyTextClickSpan keyclick = new KeyTextClickSpan(data);
        			ss.setSpan(keyclick, from - str.length(), from, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        		}
		}
		ssb.append(ss);
		ssb.append("\n\n");
	}
	
	private List<String> getGongStarsId(GongData gongdata){
	    return getGongStarsId(gongdata.getStars());
	}
	/**
	 * Converts star ids to strings, keeping the list order, for the adapters that take string ids.
	 */
	private List<String> getGongStarsId(List<Star> stars) {
	    List<String> list = new ArrayList<String>();
        Iterator<Star> iterator = stars.iterator();
        while(iterator.hasNext()){
            Star star = iterator.next();
            list.add(String.valueOf(star.getId()));
        }
        
        return list;
    }
	/**
	 * 获取宫位的三合主星
	 * @param gongdata
	 * @return
	 */
	public static List<Star> getTHStarList(GongData gongdata){
		List<Star> stars = gongdata.getStars();
		List<Star> mainstar = new ArrayList<Star>();
		Iterator<Star> iterator = stars.iterator();
		while(iterator.hasNext()){//获取宫位中的三合主星
			Star star = iterator.next();
			if (star.getLevel() == 0 || star.getLevel() == 1)mainstar.add(star);
		}
		return mainstar;
	}
    /**
     * Same filter as getTHStarList, but level 3 stars are also kept; it is used for the
     * partner-palace cards.
     */
    public static List<Star> getTHMStarList(GongData gongdata){
        List<Star> stars = gongdata.getStars();
        List<Star> mainstar = new ArrayList<Star>();
        Iterator<Star> iterator = stars.iterator();
        while(iterator.hasNext()){//获取宫位中的三合主星
            Star star = iterator.next();
            if (star.getLevel() == 0 || star.getLevel() == 1 || star.getLevel() == 3)mainstar.add(star);
        }
        return mainstar;
    }
	/**
	 * Copies the star ids in list order; an empty list gives an empty array.
	 */
	public static Integer[] getMainZhuXingIDs(List<Star> stars){
	    Integer[] ids = new Integer[stars.size()];
		for(int i =0;i<stars.size();i++){
			ids[i] = stars.get(i).getId();
		}
		return ids;

	}
	
	/**
	 * Counts from the ming palace backwards to the current palace, wrapped into 0..11: ming 1 and
	 * current 9 give -8, which becomes 4.
	 */
	public static int getCurrentGongPostion( int index_minggong,int current_gong){
		int position = index_minggong-current_gong;//获取上下文排序的宫位位置
		if (position < 0)position = position+12;
        return position;
    }
	
	/**
	 * Pairs a palace index with the marker drawable id handed to BaseMingGongAdapter; -1 is used
	 * for the analysed palace itself.
	 */
	class AnalysisData{
	    int position;//宫
	    int resource;

        public AnalysisData(int pos,int res){
            this.position = pos;
            this.resource = res;
        }
    }
	
	/**
	 * Span for one keyword occurrence; clicking it opens the detail screen for that keyword's
	 * group and child position.
	 */
	private class KeyTextClickSpan extends ClickableSpan{
		XueTangData mData;
		public KeyTextClickSpan(XueTangData data){
			this.mData = data;
		}
		@Override
		public void onClick(View widget) {
		    gotoXueTang(mData.title, mData.groupPosition, mData.childPosition);
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
		    // Draws the keyword in the paint's link color with an underline, instead of inheriting
		    // the heading colors.
		    ds.setColor(ds.linkColor);
		    ds.setUnderlineText(true);
		}
	}
    
    /**
     * Fills mKeyMap from four string arrays, using the group numbers 0 to 3 in this order, with
     * the child position being the index inside each array.
     */
    private void setupKeyValue() {
        mKeyMap = new HashMap<String, MingPanAnalysisActivity.XueTangData>();
        
        Resources res = getResources();
        String[] base = res.getStringArray(R.array.elrevan_plug_xuetang_child_base);
        String[] zhuxing = res.getStringArray(R.array.elrevan_plug_xuetang_child_zhuxing);
        String[] fuxing = res.getStringArray(R.array.elrevan_plug_xuetang_child_fuxing);
        String[] yixing = res.getStringArray(R.array.elrevan_plug_xuetang_child_yixing);
        
        putKeyToMap(base, 0);
        putKeyToMap(zhuxing, 1);
        putKeyToMap(fuxing, 2);
        putKeyToMap(yixing, 3);
    }

    private void putKeyToMap(String[] data, int group) {
        int i;
        for (i = 0; i < data.length; i++) {
            // put overwrites existing keys, so a title found in more than one array keeps the
            // group and index of the last array that holds it.
            mKeyMap.put(data[i], new XueTangData(data[i], group, i));
        }
    }
    
    /**
     * Holds what the detail screen needs to open one keyword: its title, its group and its
     * position inside that group.
     */
    private class XueTangData{
        String title;
        int groupPosition;
        int childPosition;

        public XueTangData(String title, int group, int child) {
            this.title = title;
            this.groupPosition = group;
            this.childPosition = child;
        }
        
    }
    
    private void gotoXueTang(String title,int group,int child){
        Intent i = new Intent(this,XueTangDetailActivity.class);
        i.putExtra("group_position", group);
        i.putExtra("child_position", child);
        i.putExtra("detail_title", title);
        // Passes on this screen's "full" flag, so the detail screen uses the same fullscreen
        // choice.
        i.putExtra("full",getIntent().getBooleanExtra("full",false));
        startActivity(i);
    }
}
