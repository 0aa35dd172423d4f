/*
 * Abstract almanac page that inflates a layout chosen by the subclass, binds its views and fills
 * them from one AlmanacData per day. The constructor runs initView, which stores the context,
 * inflates getInflateLayoutId() into this view, finds each child and registers this object as
 * click listener on the buttons and detail panels. setBelneTor then writes a day's data, asking
 * the subclass for digit and zodiac drawables through getNumberDrawableResource and
 * getAnimalDrawableResource. onClick maps each tapped id to an on*Click method that forwards to
 * the optional OnAlmanacListener, then logs an analytics event for taps that carry a label.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.huangli.R;

import common.lib.almanac.data.AlmanacData;
import common.lib.almanac.data.ContentUtils;
import common.lib.almanac.data.FestivalUtils;
import common.lib.app.analytics.events.AnalyticsGroups;

public abstract class BaseAlmanacView extends LinearLayout implements View.OnClickListener {
	/**
	 * Values a subclass returns from getMode to name its colour scheme; GreenAlmanacView returns
	 * MODE_GREEN.
	 */
	public static final int MODE_GREEN = 0;
	public static final int MODE_RED = 1;
	/**
	 * May stay null; every on*Click forwarder checks it and then does nothing, though onClick
	 * still logs the analytics event.
	 */
	public OnAlmanacListener listener;
	// 年，月，日，星期
	public TextView calendarText, englishMonthText, lunarText, lunarDayText, weekText, weekEnText;
	// 节日
	public TextView jieQiFestivalText, internationalFestivalText, traditionalFestivalText;
	// 宜，忌，吉神，凶神，时辰，胎神，正冲
	public TextView yiText, jiText, jiShenText, xiongShenText, shiChenText, shiChenJiXiongText, taiShenText, zhengChongText;
	// 第一位，第二位
	public ImageView dayOneImage, dayTwoImage;
	// 生肖
	public ImageView zhengAnimalImage, chongAnimalImage;

	// 天干五行，地支五行，纳音五行
	public TextView tianGanWuXingText, diZhiWuXingText, naYinWuXingText;

	// 喜神，贵神，财神，生门方位
	public TextView xiShenText, guiShenText, caiShenText, shengMenText;

	// 八字
	public TextView baZiText;
	// 八字下面的四个字
	public TextView tianGanText, diZhiText, naYinText, xingXiuText;
	// 建除十二神
	public TextView jianChuText;
	// 值日星神
	public TextView zhiRiXingShenText;

	// 九宫飞星
	public JiuGongFeiXingView jiuGongView;

	// 彩图
	public CaiTuView caiTuView;

	// 假期
	public ImageView holidayImage;

	/**
	 * Set first thing in initView, before inflation, because the subclass drawable lookups and
	 * setBelneTor read resources and the package name through it.
	 */
	public Context context;

	/**
	 * Subclass hooks are called from here through initView before the subclass's own field
	 * initializers run, so their implementations must not depend on subclass fields.
	 */
	public BaseAlmanacView(Context context) {
		super(context);
		initView(context);
	}

	// 设置冲生肖（水平镜像）
	private void setChongAnimal(int zhengCongAnimal) {
		int drawable = getAnimalDrawableResource(zhengCongAnimal);
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);

		Matrix matrix = new Matrix();
		float[] mirrorY = { -1, 0, 0, 0, 1, 0, 0, 0, 1 };
		matrix.setValues(mirrorY);
		Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		bitmap.recycle();

		chongAnimalImage.setImageBitmap(bitmap1);
	}

	// 设置当前的日期
	private void setDay(int day) {
		// Two-digit days are split into tens and units, so 25 shows the digit images for 2 and 5;
		// days 1 to 9 use only the first image and set the second to GONE so it takes no space.
		if (day >= 10) {
			dayOneImage.setImageResource(getNumberDrawableResource(day / 10));
			dayTwoImage.setImageResource(getNumberDrawableResource(day % 10));

			dayTwoImage.setVisibility(VISIBLE);
		} else {
			dayOneImage.setImageResource(getNumberDrawableResource(day));

			dayTwoImage.setVisibility(GONE);
		}
	}

	// 设置正生肖
	private void setZhengAnimal(int animal) {
		int drawable = getAnimalDrawableResource(animal);
		zhengAnimalImage.setImageResource(drawable);
	}

	public void setOnAlmanacListener(OnAlmanacListener listener) {
		this.listener = listener;
	}

	/**
	 * Order matters: the context must be stored before inflation, and inflation must come before
	 * the lookups, or findViewById would return null.
	 */
	public final void initView(Context context) {
		this.context = context;

		inflate(context, getInflateLayoutId(), this);

		getMode();

		calendarText = (TextView) findViewById(R.id.almanac_caldenar_text);// 年，月，日，
		englishMonthText = (TextView) findViewById(R.id.almanac_english_month_text);// 英文月
		lunarText = (TextView) findViewById(R.id.almanac_lunar_text);
		jieQiFestivalText = (TextView) findViewById(R.id.almanac_jieqi_festival_text);
		traditionalFestivalText = (TextView) findViewById(R.id.almanac_traditional_festival_text);
		internationalFestivalText = (TextView) findViewById(R.id.almanac_international_festival_text);

		lunarDayText = (TextView) findViewById(R.id.almanac_lunar_day);// 当前农历
		weekText = (TextView) findViewById(R.id.almanac_week);// 中文星期
		weekEnText = (TextView) findViewById(R.id.almanac_week_en);// 英文星期

		// Measures "Wednesday", the longest English weekday name, with the English week view's
		// paint and gives both week views that minimum width, so their width does not change from
		// day to day.
		int maxLegth = (int) weekEnText.getPaint().measureText("Wednesday");
		weekText.setMinWidth(maxLegth);
		weekEnText.setMinWidth(maxLegth);

		jiText = (TextView) findViewById(R.id.almanac_ji_text);// 忌
		yiText = (TextView) findViewById(R.id.almanac_yi_text);// 宜
		jiShenText = (TextView) findViewById(R.id.almanac_belnetor_jishen);// 吉神
		
		xiongShenText = (TextView) findViewById(R.id.almanac_belnetor_xiongshen_text);// 凶神
		shiChenText = (TextView) findViewById(R.id.almanac_shichen_text);//时辰
		shiChenJiXiongText = (TextView) findViewById(R.id.almanac_shichen_jixiong_text); // 时辰 吉凶
		taiShenText = (TextView) findViewById(R.id.almanac_taishen_textview); // 胎神
		zhengChongText = (TextView) findViewById(R.id.almanac_zhengchong_textview); // 生肖正冲

		dayOneImage = (ImageView) findViewById(R.id.almanac_day1_image);
		dayTwoImage = (ImageView) findViewById(R.id.almanac_day2_image);

		zhengAnimalImage = (ImageView) findViewById(R.id.almanac_zheng_animal_imageview);
		chongAnimalImage = (ImageView) findViewById(R.id.almanac_chong_animal_imageview);

		baZiText = (TextView) findViewById(R.id.almanac_bazi_textview); // 八字
		TextView fangWeiText = (TextView) findViewById(R.id.almanac_fanwei_textview);// 方位，未使用
		zhiRiXingShenText = (TextView) findViewById(R.id.almanac_zhirixingshen_textview); // 值日星神
		tianGanText = (TextView) findViewById(R.id.almanac_tiangan_textview); // 天干
		diZhiText = (TextView) findViewById(R.id.almanac_dizhi_textview); // 地支
		naYinText = (TextView) findViewById(R.id.almanac_nayin_textview); // 纳音
		xingXiuText = (TextView) findViewById(R.id.almanac_xingxiu_textview); // 星宿
		jianChuText = (TextView) findViewById(R.id.almanac_jianchu_textview); // 建除

		tianGanWuXingText = (TextView) findViewById(R.id.almanac_tiangan_wuxing_textview); // 天干五行
		diZhiWuXingText = (TextView) findViewById(R.id.almanac_dizhi_wuxing_textview); // 地支五行
		naYinWuXingText = (TextView) findViewById(R.id.almanac_nayin_wuxing_textview); // 纳音五行

		xiShenText = (TextView) findViewById(R.id.almanac_xishen_textview);// 喜神
		guiShenText = (TextView) findViewById(R.id.almanac_guishen_textview);// 贵神
		caiShenText = (TextView) findViewById(R.id.almanac_caishen_textview); // 财神
		shengMenText = (TextView) findViewById(R.id.almanac_shengmen_textview); // 生门

		jiuGongView = (JiuGongFeiXingView) findViewById(R.id.almanac_jiugongfeixingview); // 九宫飞星
		caiTuView = (CaiTuView) findViewById(R.id.almanac_caituview); // 彩图

		holidayImage = (ImageView) findViewById(R.id.almanac_holiday_imageview); // 假期

		// Each id registered here needs a matching branch in onClick; a tap on an id with no
		// branch does nothing and logs nothing.
		findViewById(R.id.almanac_select_date_btn).setOnClickListener(this);
		findViewById(R.id.almanac_today_btn).setOnClickListener(this);
        findViewById(R.id.almanac_share_btn).setOnClickListener(this);

        findViewById(R.id.almanac_yi_layout).setOnClickListener(this);
        findViewById(R.id.almanac_ji_layout).setOnClickListener(this);
        findViewById(R.id.almanac_shichen_layout).setOnClickListener(this);
        findViewById(R.id.almanac_jishen_layout).setOnClickListener(this);
        findViewById(R.id.almanac_taishen_layout).setOnClickListener(this);
        findViewById(R.id.almanac_xiongshen_layout).setOnClickListener(this);
        
        findViewById(R.id.almanac_zhirixingshen_layout).setOnClickListener(this);
        findViewById(R.id.almanac_wuxingjianchu_layout).setOnClickListener(this);
        findViewById(R.id.almanac_jiugongfeixing_layout).setOnClickListener(this);
        findViewById(R.id.almanac_jishenfangwei_layout).setOnClickListener(this);

        findViewById(R.id.almanac_bazi_layout).setOnClickListener(this);
        findViewById(R.id.almanac_zhengchong_layout).setOnClickListener(this);

        findViewById(R.id.almanac_yuncheng_dingzhi).setOnClickListener(this);//运程定制
        ((Button)findViewById(R.id.almanac_yuncheng_huanli)).setOnClickListener(this);//查今日专业黄历
        ((FrameLayout)findViewById(R.id.almanac_bottom_container)).setOnClickListener(this);
	}

	/**
	 * Called once from initView; implementations return MODE_GREEN or MODE_RED.
	 */
	public abstract int getMode();

	public abstract int getInflateLayoutId();
	
	/**
	 * setDay passes only single digits, so an implementation must map 0 to 9 to a digit drawable
	 * id.
	 */
	public abstract int getNumberDrawableResource(int number);

	/**
	 * Receives the animal index from AlmanacData for both the upright and the mirrored zodiac
	 * image.
	 */
	public abstract int getAnimalDrawableResource(int animal);


    public final void onSelectDateClick() {
        if (listener != null) listener.onClickSelectDate();
    }

    /**
     * 分享
     */
    public final void onShareClick(){
        if (listener != null) {
            listener.onClickShare();
        }
    }
	
	/**
	 * Each detail panel forwards to onClickYiJi with its own TYPE_ constant, so the listener tells
	 * the panels apart by that index alone.
	 */
	public final void onYiClick() {
        if (listener != null)
			listener.onClickYiJi(OnAlmanacListener.TYPE_YI);
	}

    public final void onClickJi(){
        if(listener!=null)listener.onClickYiJi(OnAlmanacListener.TYPE_JI);
    }
	
	public final void onShiChenClick() {
	    if (listener != null)
	        listener.onClickYiJi(OnAlmanacListener.TYPE_SHICHEN);
	}
	
	public final void onTaiShenClick() {
	    if (listener != null)
	        listener.onClickYiJi(OnAlmanacListener.TYPE_TAISHEN);
	}

    public final void onClickJiShen(){
        if(listener!=null)listener.onClickYiJi(OnAlmanacListener.TYPE_JISHEN);
    }
    public final void onClickJiShenFangWei(){
        if(listener!=null)listener.onClickYiJi(OnAlmanacListener.TYPE_JISHENFANGWEI);
    }
	
	public final void onXiongShenClick() {
        if (listener != null)
			listener.onClickYiJi(OnAlmanacListener.TYPE_XIONGSHEN);
	}

	public final void onTodayClick() {
		if (listener != null)
			listener.onClickToday();
	}

    public final void onClickBaZi(){
        if(listener!=null)listener.onClickYiJi(OnAlmanacListener.TYPE_BAZI);
    }


    public final void onZhiRiXingShenClick() {
        if (listener != null)
			listener.onClickYiJi(OnAlmanacListener.TYPE_ZHIRIXINGSHEN);
	}

	public final void onWuXingJianChuClick() {
        if (listener != null)
			listener.onClickYiJi(OnAlmanacListener.TYPE_WUXINGJIANCHU);
	}

	public final void onClickJiuGongFeiXing() {
		if (listener != null) {
			listener.onClickYiJi(OnAlmanacListener.TYPE_JIUGONGFEIXING);
		}
	}

	public final void onZhengChongClick() {
		if (listener != null) {
			listener.onClickYiJi(OnAlmanacListener.TYPE_ZHENGCHONG);
		}
	}

    @Override
    public void onClick(View view){
        // Stays null for taps that set no label, which skips the analytics call at the end.
        String eventLabel = null;
        int id = view.getId();
        if (id == R.id.almanac_select_date_btn){//选择日期
            onSelectDateClick();
            eventLabel = "选择日期";
        } else if (id == R.id.almanac_share_btn){//分享
            onShareClick();
            eventLabel = "分享";
        }
        else if (id == R.id.almanac_yi_layout){//宜
            onYiClick();
            eventLabel = "宜";
        } else if (id == R.id.almanac_ji_layout){//忌
            onClickJi();
            eventLabel = "忌";
        } else if (id == R.id.almanac_shichen_layout){//时辰
            onShiChenClick();
            eventLabel = "时辰";
        } else if (id == R.id.almanac_jishen_layout){//吉神
            onClickJiShen();
            eventLabel = "吉神";
        } else if (id == R.id.almanac_taishen_layout){//胎神
            onTaiShenClick();
            eventLabel = "胎神";
        } else if (id == R.id.almanac_xiongshen_layout){//凶神
            onXiongShenClick();
            eventLabel = "凶神";
        } else if (id == R.id.almanac_today_btn){//今天
            // Today taps are forwarded, but no label is set, so they are not logged.
            onTodayClick();
        } else if (id == R.id.almanac_zhirixingshen_layout){//值日星神
            onZhiRiXingShenClick();
            eventLabel = "值日星神";
        } else if (id == R.id.almanac_wuxingjianchu_layout){//天干五行
            onWuXingJianChuClick();
            eventLabel = "天干五行";
        } else if (id == R.id.almanac_jiugongfeixing_layout){//九宫飞星
            onClickJiuGongFeiXing();
            eventLabel = "九宫飞星";
        } else if (id == R.id.almanac_jishenfangwei_layout){//吉神方位
            onClickJiShenFangWei();
            eventLabel = "吉神方位";
        } else if (id == R.id.almanac_bazi_layout){//今日八字
            onClickBaZi();
            eventLabel = "今日八字";
        } else if (id == R.id.almanac_zhengchong_layout){//生肖正冲
            onZhengChongClick();
            eventLabel = "生肖正冲";
        } else if (id == R.id.almanac_yuncheng_dingzhi){
            onClickDingZhi();
            eventLabel = "运程定制";
        } else if (id == R.id.almanac_yuncheng_huanli){
            onBelneTorClick();
            eventLabel = "专业黄历";
        }

        if (eventLabel != null){
            // Logs under the almanac analysis group with the Chinese panel name as the event
            // label.
            MobclickAgent.onEvent(context, AnalyticsGroups.GROUP_ALMANAC_ANALYSE, eventLabel);
        }

    }

    /**
     * Not final, unlike the other forwarders, so a subclass may override this tap.
     */
    public void onClickDingZhi(){
        if(listener!=null)listener.onClickYuncheng();
    }
    public final void onBelneTorClick(){
        if(listener!=null)listener.onClickHuanli();
    }


    /**
     * Refreshes every field for one day; getJieQiStr is the only getter whose null result is
     * handled, since the other strings are used directly with toUpperCase, replace, contains or
     * charAt.
     */
    public void setBelneTor(AlmanacData almanacData) {
		// 年，月，日，星期
		calendarText.setText(almanacData.getCalendarStr());
		englishMonthText.setText(almanacData.getEnMonthStr().toUpperCase());
		lunarText.setText(almanacData.getLunarStr());
		lunarDayText.setText(almanacData.getLunarDayStr()); // 当前农历
		weekText.setText(almanacData.getWeekCNStr()); // 中文星期
		weekEnText.setText(almanacData.getWeekENStr().toUpperCase()); // 英文星期
		zhengChongText.setText(almanacData.getZhengChongStr());
		
		setZhengAnimal(almanacData.getAnimal());
		setChongAnimal(almanacData.getZhengCongAnimal());
		
		taiShenText.setText(ContentUtils.optContentStr(context, almanacData.getTaiShen()));
		
		jiShenText.setText(ContentUtils.optContentStr(context, almanacData.getJiShen()));
		
		String yiStrig = almanacData.getYiStr();
		yiText.setText(ContentUtils.optContentStr(context, yiStrig));
		
		xiongShenText.setText(ContentUtils.optContentStr(context, almanacData.getXiongShen()));
		String jiStrig = almanacData.getJiStr();
		jiText.setText(ContentUtils.optContentStr(context, jiStrig));
		
		shiChenText.setText(almanacData.getShichenStr());
		shiChenJiXiongText.setText(almanacData.getShichenjixiongStr());
		
		String year = almanacData.getCyclicalYearStr(), month = almanacData.getCyclicalMonthStr(), day = almanacData.getCyclicalDayStr(), sshi = almanacData.getCyclicalTimeStr();
		
		// Inside each cyclical pair, '#' separates the two parts; removing it joins them, so "X#Y"
		// shows as "XY", and the four pillars are stacked one per line in the bazi view.
		year = year.replace("#", "");
		month = month.replace("#", "");
		day = day.replace("#", "");
		sshi = sshi.replace("#", "");
		
		String baZiValue = year + "\n" + month + "\n" + day + "\n" + sshi;
		baZiText.setText(baZiValue);

		String allWuXingStr = almanacData.getWuXingStr();
		String naYinWuXing = "";
		// With a '#', the nayin value is everything after the first one, so "abc#de" gives "de";
		// without one it is the third character, so "abcd" gives "c" and the string needs at least
		// three characters.
		if (allWuXingStr.contains("#")) {
			int pandStrIndex = allWuXingStr.indexOf("#");
			naYinWuXing = allWuXingStr.substring(pandStrIndex + 1, allWuXingStr.length());
		} else {
			naYinWuXing = allWuXingStr.charAt(2) + "";
		}

		// 天干 地支 纳音
		String dayAllStr = almanacData.getCyclicalDayStr();

		// The day pillar must contain '#': the tian gan text is the part before it and the di zhi
		// text the part after, so "X#Y" gives "X" and "Y"; with no '#', indexOf returns -1 and
		// substring(0, -1) throws.
		tianGanText.setText(dayAllStr.substring(0, dayAllStr.indexOf("#")));
		diZhiText.setText(dayAllStr.substring(dayAllStr.indexOf("#") + 1, dayAllStr.length()));
		naYinText.setText(naYinWuXing);
		xingXiuText.setText(almanacData.getXingXiuStr());
		jianChuText.setText(almanacData.getJianChuStr());

		String tianGanwuXingStr = almanacData.getTianGanWuXingStr();
		String diZhiWuXingStr = almanacData.getDiZhiWuXingStr();
		
		// Keeps only the second character of each string, which therefore needs at least two
		// characters, then wraps it and the nayin value in the almanac_wuxingstr format string.
		tianGanwuXingStr = tianGanwuXingStr.charAt(1) + "";
		diZhiWuXingStr = diZhiWuXingStr.charAt(1) + "";

		tianGanwuXingStr = context.getString(R.string.almanac_wuxingstr, tianGanwuXingStr);
		diZhiWuXingStr = context.getString(R.string.almanac_wuxingstr, diZhiWuXingStr);
		naYinWuXing = context.getString(R.string.almanac_wuxingstr, naYinWuXing);

		tianGanWuXingText.setText(tianGanwuXingStr);
		diZhiWuXingText.setText(diZhiWuXingStr);
		naYinWuXingText.setText(naYinWuXing);
		
		zhiRiXingShenText.setText(almanacData.getZhiRiXingShen());

		xiShenText.setText(almanacData.getXiShenFanWeiStr());
		guiShenText.setText(almanacData.getGuiShenFanWeiStr());
		caiShenText.setText(almanacData.getCaiShenFanWeiStr());
		shengMenText.setText(almanacData.getShengMenFanWeiStr());

		jiuGongView.setAlmanacData(almanacData);

		// 节日
		jieQiFestivalText.setText("");
		// Festival views are emptied first so that a day with no festivals, or the colour-image
		// path that returns early, never shows the previous day's names.
		internationalFestivalText.setText("");
		traditionalFestivalText.setText("");

		List<FestivalUtils.FestivalItem> festivalList = new ArrayList<FestivalUtils.FestivalItem>();
		festivalList.addAll(almanacData.getFestivalList());
		

		String jieQiStr = almanacData.getJieQiStr();
		// A missing solar term shows as empty text, and the empty string then selects the plain
		// style below.
		if (jieQiStr == null) {
			jieQiStr = "";
		}
		jieQiFestivalText.setText(jieQiStr);
		
		int caiTuId = almanacData.getCaiTuId();
		
		// -1 means no colour image. With an image, the digit images are cleared because CaiTuView
		// draws the day itself, and the method returns early, so festival text stays blank;
		// holiday visibility is updated before returning.
		if (caiTuId != -1) {
			// 有彩图
			caiTuView.setAlmanacData(almanacData);
			dayOneImage.setImageDrawable(null);
			dayTwoImage.setImageDrawable(null);
			// A non-empty solar term gets the highlight background and white text; otherwise the
			// background is removed and brown text restored, because the view keeps whatever style
			// the previous day set.
			if (!"".equals(jieQiStr)) {
				jieQiFestivalText.setBackgroundResource(R.drawable.almanac_jieqi_text_bg);
				jieQiFestivalText.setTextColor(Color.WHITE);
			} else {
				jieQiFestivalText.setBackgroundDrawable(null);
				jieQiFestivalText.setTextColor(getResources().getColor(R.color.almanac_brown_color));
			}
			holidayImage.setVisibility(!almanacData.isPublicHoliday() && !almanacData.isDiaoXiu() ? View.INVISIBLE : View.VISIBLE);
			return;
		} else {
			// 无彩图
			caiTuView.setAlmanacData(null);
			jieQiFestivalText.setBackgroundDrawable(null);
			jieQiFestivalText.setTextColor(getResources().getColor(R.color.almanac_brown_color));

			// 设置日期数字
			int solarDay = almanacData.getSolarDay();
			setDay(solarDay);

			int size = festivalList.size();
			String tFestival = "";
			String iFestival = "";
			// Types 0 and 1 go to the international view and every other type to the traditional
			// one, names joined by newlines; items (0,"A"), (2,"B"), (1,"C") give "A\nC" and "B".
			for (int i = 0; i < size; i++) {
				FestivalUtils.FestivalItem item = festivalList.get(i);
				int type = item.festivalType;

				if (type == 0 || type == 1) {
					iFestival += iFestival.equals("") ? "" : "\n";
					iFestival += item.name;
				} else {
					tFestival += tFestival.equals("") ? "" : "\n";
					tFestival += item.name;
				}
			}
			traditionalFestivalText.setText(tFestival);
			internationalFestivalText.setText(iFestival);
		}

		// 假期显示
        if(!almanacData.isPublicHoliday()&&!almanacData.isDiaoXiu()){
        	// Same rule as on the colour-image path: INVISIBLE keeps the slot in the layout, and
        	// the image shows when isPublicHoliday or isDiaoXiu is true.
        	holidayImage.setVisibility(View.INVISIBLE);
        }else{
        	holidayImage.setVisibility(View.VISIBLE);
        }
	}

	//专业黄历接口
	public static interface OnAlmanacListener {

	    /** 宜 */
	    public static final int TYPE_YI = 0;
	    /** 忌 */
	    public static final int TYPE_JI = 1;
	    /** 吉神 */
	    public static final int TYPE_JISHEN = 3;
	    /** 凶神 */
	    public static final int TYPE_XIONGSHEN = 6;
	    /** 胎神 */
	    public static final int TYPE_TAISHEN = 4;
	    /** 值日星神 */
	    public static final int TYPE_ZHIRIXINGSHEN = 7;
	    /** 五行建除 */
	    public static final int TYPE_WUXINGJIANCHU = 8;
	    /** 九宫飞星 */
	    public static final int TYPE_JIUGONGFEIXING = 9;
	    /** 吉神方位 */
	    public static final int TYPE_JISHENFANGWEI = 10;
	    /** 时辰 */
	    public static final int TYPE_SHICHEN = 2;
	    /** 生肖正冲 */
	    public static final int TYPE_ZHENGCHONG = 5;
	    /** 八字 */
	    public static final int TYPE_BAZI = 11;


	    /**
	     * Implemented by the host; the TYPE_ constants above, 0 to 11 with each used once, are the
	     * only values this view passes to onClickYiJi.
	     */
	    void onClickToday();

	    /**
	     * 点击分享
	     */
	    void onClickShare();
	    void onClickShare(String msg);


	    void onClickSelectDate();

	    /**
	     * 点击运程定制
	     */
	    void onClickYuncheng();

	    void onClickZeRi();
	    /**
	     * 点击宜忌时辰吉神等
	     *
	     *@param index TYPE_*
	     */
	    void onClickYiJi(int index);
	    /**
	     * 点击专业黄历
	     */
	    void onClickHuanli();

	    void onClickGrade();

	}


}
