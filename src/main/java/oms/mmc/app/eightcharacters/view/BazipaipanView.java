/*
 * Inflates the bazi paipan layout into this LinearLayout and caches its text views in public
 * fields, so callers can write chart text into them directly. Both constructors go through
 * initView, which stores the context, builds a PaipanDbHelper and performs every lookup, so each
 * view field is ready once construction returns. The views are grouped as user details, then four
 * numbered views each for shishen, qianzao, zanggan, zhishen and nayin, then single views for the
 * remaining chart items. A listener can be attached through setOnBazipaipanListener.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.helper.PaipanDbHelper;
import oms.mmc.app.eightcharacters.model.PaipanData;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.R;

public class BazipaipanView extends LinearLayout implements View.OnClickListener {
	/**
	 * Stored only through setOnBazipaipanListener; stays null until that is called.
	 */
	private BazipaiListener listener;
	
	/**
	 * paipanType, birthday, calendar and paipanData are not assigned by the constructors, so they
	 * stay at 0 or null until a caller sets them.
	 */
	public int paipanType;
	public Context context;

	public String birthday;
	
	public Calendar calendar;
	
	/**
	 * Created once per view instance in initView, before the layout is inflated.
	 */
	public PaipanDbHelper paipanDbHelper;
	public PaipanData paipanData;
	
	public TextView userNameTextView;
	public TextView userSexTextView;
	public TextView userBirthdayGregorianTextView;
	public TextView userBirthdayLunarTextView;
	
	/**
	 * The digit 1 to 4 in each field name matches the digit in the layout id it is bound to in
	 * initView.
	 */
	public TextView shishen1TextView;
	public TextView shishen2TextView;
	public TextView shishen3TextView;
	public TextView shishen4TextView;
		
	public TextView qianzao1TextView;
	public TextView qianzao2TextView;
	public TextView qianzao3TextView;
	public TextView qianzao4TextView;
	
	public TextView zanggan1TextView;
	public TextView zanggan2TextView;
	public TextView zanggan3TextView;
	public TextView zanggan4TextView;
	
	public TextView zhishen1TextView;
	public TextView zhishen2TextView;
	public TextView zhishen3TextView;
	public TextView zhishen4TextView;
	
	public TextView nayin1TextView;
	public TextView nayin2TextView;
	public TextView nayin3TextView;
	public TextView nayin4TextView;
	
	public TextView xiyongshenTextView;
	public TextView wuxingWangshuaiTextView;
	public TextView renyuanTextView;
	
	public TextView rikongTextView;
	public TextView niankongTextView;
	public TextView taixiTextView;
	public TextView taiyuanTextView;
	public TextView minggongTextView;
	
	public TextView dayunTimeTextView;

	public BazipaipanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BazipaipanView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		paipanDbHelper = new PaipanDbHelper(context);
		// Inflating with this as the root attaches the layout's children to this view. That is why
		// the findViewById calls below, which search this view's children, can find them; running
		// them before inflate would return null.
		inflate(context, R.layout.eightcharacters_bazi_paipan_fragment_layout, this);
		
		// Each cast assumes the id names a TextView in the inflated layout. Any other view type
		// would throw ClassCastException during construction.
		userNameTextView = (TextView) findViewById(R.id.userName_textView_bazi_paipan);
		userSexTextView = (TextView) findViewById(R.id.userSex_textView_bazi_paipan);
		userBirthdayGregorianTextView = (TextView) findViewById(R.id.userBirthday_gregorian_textView_bazi_paipan);
		userBirthdayLunarTextView = (TextView) findViewById(R.id.userBirthday_lunar_textView_bazi_paipan);
		
		shishen1TextView = (TextView) findViewById(R.id.shishen1_textView_bazi_paipan);
		shishen2TextView = (TextView) findViewById(R.id.shishen2_textView_bazi_paipan);
		shishen3TextView = (TextView) findViewById(R.id.shishen3_textView_bazi_paipan);
		shishen4TextView = (TextView) findViewById(R.id.shishen4_textView_bazi_paipan);
		
		qianzao1TextView = (TextView) findViewById(R.id.qianzao1_textView_bazi_paipan);
		qianzao2TextView = (TextView) findViewById(R.id.qianzao2_textView_bazi_paipan);
		qianzao3TextView = (TextView) findViewById(R.id.qianzao3_textView_bazi_paipan);
		qianzao4TextView = (TextView) findViewById(R.id.qianzao4_textView_bazi_paipan);
		
		zanggan1TextView = (TextView) findViewById(R.id.zanggan1_textView_bazi_paipan);
		zanggan2TextView = (TextView) findViewById(R.id.zanggan2_textView_bazi_paipan);
		zanggan3TextView = (TextView) findViewById(R.id.zanggan3_textView_bazi_paipan);
		zanggan4TextView = (TextView) findViewById(R.id.zanggan4_textView_bazi_paipan);
		
		zhishen1TextView = (TextView) findViewById(R.id.zhishen1_textView_bazi_paipan);
		zhishen2TextView = (TextView) findViewById(R.id.zhishen2_textView_bazi_paipan);
		zhishen3TextView = (TextView) findViewById(R.id.zhishen3_textView_bazi_paipan);
		zhishen4TextView = (TextView) findViewById(R.id.zhishen4_textView_bazi_paipan);
		
		nayin1TextView = (TextView) findViewById(R.id.nayin1_textView_bazi_paipan);
		nayin2TextView = (TextView) findViewById(R.id.nayin2_textView_bazi_paipan);
		nayin3TextView = (TextView) findViewById(R.id.nayin3_textView_bazi_paipan);
		nayin4TextView = (TextView) findViewById(R.id.nayin4_textView_bazi_paipan);
		
		xiyongshenTextView = (TextView) findViewById(R.id.xiyongshen_textView_bazi_paipan);
		wuxingWangshuaiTextView = (TextView) findViewById(R.id.wuxing_wangshuai_textView_bazi_paipan);
		renyuanTextView = (TextView) findViewById(R.id.renyuan_textView_bazi_paipan);
		
		rikongTextView = (TextView) findViewById(R.id.rikong_textView_bazi_paipan);
		niankongTextView = (TextView) findViewById(R.id.niankong_textView_bazi_paipan);
		taixiTextView = (TextView) findViewById(R.id.taixi_textView_bazi_paipan);
		taiyuanTextView = (TextView) findViewById(R.id.taiyuan_textView_bazi_paipan);
		minggongTextView = (TextView) findViewById(R.id.minggong_textView_bazi_paipan);
		
		// This is the last lookup; all other fields above remain as the constructors leave them.
		dayunTimeTextView = (TextView) findViewById(R.id.dayun_time_textView_bazi_paipan);
	}
	
	/**
	 * Replaces any previously stored listener; passing null clears it.
	 */
	public void setOnBazipaipanListener(BazipaiListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		
	}
	
}
