/*
 * Shows a daily fortune reading for the stored user by comparing today's stem and branch tables
 * with the user's birth tables. UserInfo reads the user's birth picks from the "suanming"
 * preferences and builds two BaZiTest charts, one for the birth moment and one for the moment it
 * was created. It then hands their id tables to BaZiYunChengInfo, whose inner classes derive the
 * score and its comment, the good or bad mark of each of the twelve hours, the lucky items and two
 * directions. onCreate fills each TextView in turn through the update methods, and the do and
 * avoid lists load on an AsyncTask. The span helpers give each piece of text its size and colour,
 * and TextClickListener turns HTML links into clickable spans that open through ACTION_VIEW.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import oms.mmc.ui.base.BaseActivity;
import oms.mmc.util.BaZiTest;
import oms.mmc.util.EnterUtil;
import oms.mmc.util.FontConversion;
import oms.mmc.util.GetData;
import oms.mmc.util.Lunar;
import oms.mmc.util.LunarCalendarConvert;
import oms.mmc.util.XiYongGuide;

public class BaZiYunCheng extends Activity
{
	private TextView baziTextView;
	private TextView luckyTextView;
	private TextView duanPingTextView;
	private TextView scoreTextView;
	/**
	 * Created and initialised in onCreate before anything else here, because getBaZiYunChengInfo
	 * reads the charts that initUserInfo builds.
	 */
	private UserInfo userInfo;
	private BaZiYunChengInfo baZiYunChengInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bazi_yuncheng);

		userInfo = new UserInfo(this);
		userInfo.initUserInfo();
		// A minute of 0 is also what initUserInfo yields when no minute was ever stored. The
		// dialog offers to open AlterData and finish this screen, while the rest of onCreate still
		// runs beneath it.
		if (userInfo.userBirthMinute == 0) {
			// The dialog is built on the parent activity, the same parent that onKeyDown forwards
			// the back key to.
			AlertDialog searchDialog = new AlertDialog.Builder(getParent()).create();
			searchDialog.setMessage(getString(R.string.baziyc_shichen_null_tishi));
			searchDialog.setButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent in = new Intent(BaZiYunCheng.this, AlterData.class);
					startActivity(in);
					finish();
				}
			});
			searchDialog.show();
		}

		baZiYunChengInfo = userInfo.getBaZiYunChengInfo();
		baziTextView = findViewById(R.id.txv_bazi);
		luckyTextView = findViewById(R.id.txv_lucky);
		duanPingTextView = findViewById(R.id.txv_duanping);
		scoreTextView = findViewById(R.id.txv_yunshi_score);
		TextView titleTextView = findViewById(R.id.txv_user_bazi);
		titleTextView.append(userInfo.useNameMeg + " ");
		titleTextView.append(getString(R.string.bazi_bazi) + ":");
		// The title reads name, label, then each birth pillar with a leading space.
		String[] bthBazi = userInfo.birthBaZi.getBaZi();
		String bthBaziText = "";
		for (int i = 0; i < bthBazi.length; i++) {
			bthBaziText += " " + bthBazi[i];
		}
		titleTextView.append(bthBaziText);

		// updateDuanPing also fills the score view through updateSore. updateYiJi only starts a
		// task, so its text arrives after onCreate returns.
		updateBaZi();
		updateLucky();
		updateYiJi();
		updateDuanPing();
		updateShenChen();

		findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				// The share text is the plain text of the comment view, with styling and link
				// spans dropped by toString.
				mBundle.putString("weiboText", duanPingTextView.getText().toString());
				EnterUtil.ShareyunshiBitmap(BaZiYunCheng.this,
						(ScrollView)findViewById(R.id.scrollbg), mBundle);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When this screen is hosted by a parent activity, the back key is handed to that parent
		// so it can decide what back does.
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void updateBaZi() {
		// The language resource is parsed as an int. A value of 1 keeps the lunar year string as
		// returned, and any other value passes it through FontConversion.simpleToCompl.
		final int language = Integer.parseInt(getString(R.string.language));
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_today)));
		SimpleDateFormat adf = new SimpleDateFormat("yyyy年MM月dd日");
		// DAY_OF_WEEK runs 1 to 7 starting at Sunday, so subtracting 1 gives a 0 to 6 index into
		// the realweek array.
		stringBuilder.append(getSecondarySpannable(adf.format(new Date(userInfo.todayCal.getTimeInMillis())) + " " + " "
				+ getResources().getStringArray(R.array.realweek)[userInfo.todayCal.get(Calendar.DAY_OF_WEEK) - 1] + "\n"));

		stringBuilder.append(getTitleSpannable(getString(R.string.bazi_yinli) + ":"));
		// Calendar months are 0-based, hence the +1 before the lunar conversion.
		Lunar lunar = LunarCalendarConvert.solarToLundar(userInfo.todayCal.get(Calendar.YEAR),
				userInfo.todayCal.get(Calendar.MONTH) + 1, userInfo.todayCal.get(Calendar.DAY_OF_MONTH),
				userInfo.todayCal.get(Calendar.HOUR_OF_DAY));
		String nongLiText = (language == 1 ? lunar.getLunarYearString()
				: FontConversion.simpleToCompl(lunar.getLunarYearString()))
				+ getString(R.string.bazi_year1);
		nongLiText += lunar.getLunarMonthString() + lunar.getLunarDayString();
		stringBuilder.append(getSecondarySpannable(nongLiText + "\n"));

		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_ganzhi)));
		String[] todBazi = userInfo.todayBaZi.getBaZi();
		// Only the first three pillars of today's chart are shown, each followed by its year,
		// month or day label.
		String todBaziText = todBazi[0] + getString(R.string.bazi_year1) + " ";
		todBaziText += todBazi[1] + getString(R.string.bazi_month1) + " ";
		todBaziText += todBazi[2] + getString(R.string.bazi_day1);
		stringBuilder.append(getSecondarySpannable(todBaziText + "\n"));

		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_zhengchong)));
		// The lunar date is converted a second time to get the animal index, and
		// getZhengChongIndex moves it half way round the cycle. The result indexes both dizhi and
		// shengxiao_list, so those two arrays must share one order.
		int zhengChongIndex = getZhengChongIndex(LunarCalendarConvert.solarToLundar(userInfo.todayCal.get(Calendar.YEAR),
				userInfo.todayCal.get(Calendar.MONTH) + 1, userInfo.todayCal.get(Calendar.DAY_OF_MONTH),
				userInfo.todayCal.get(Calendar.HOUR_OF_DAY)).getAnimalIndex());
		String zhengChong = getResources().getStringArray(R.array.dizhi)[zhengChongIndex];
		zhengChong += getResources().getStringArray(R.array.shengxiao_list)[zhengChongIndex];
		stringBuilder.append(getSecondarySpannable(zhengChong));

		baziTextView.setText(stringBuilder);
	}

	private void updateLucky() {
		// The inner classes are created through the outer instance because they read its today and
		// user tables and its userXiYong value.
		BaZiYunChengInfo.BaElreVan baElreVan = baZiYunChengInfo.new BaElreVan();
		BaZiYunChengInfo.BaZiLucky baZiLucky = baZiYunChengInfo.new BaZiLucky();
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_cai_wei)));
		// Palace numbers 7 and 8 are passed to getDirection, which maps them through today's
		// flying-star layout to an entry of baziyc_jiugong.
		stringBuilder.append(getSecondarySpannable(baElreVan.getDirection(7) + "\n"));

		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_taohua_wei)));
		stringBuilder.append(getSecondarySpannable(baElreVan.getDirection(8) + "\n"));

		// Fields are used as [2] colour, [1] number and [3] food, going by the labels beside them.
		// Field [0] only serves getMascot as the match key.
		String[] useMascot = baZiLucky.getMascot();
		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_jixiang_se)));
		stringBuilder.append(getSecondarySpannable(useMascot[2] + "\n"));

		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_lucky_shu)));
		stringBuilder.append(getRedSpannable(useMascot[1] + "\n"));

		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_lucky_food)));
		stringBuilder.append(getSecondarySpannable(useMascot[3]));
		luckyTextView.setText(stringBuilder);
	}

	private void updateYiJi() {
		// onPreExecute shows a loading line under each label on the UI thread. getYiJi then runs
		// in doInBackground, off the UI thread, and onPostExecute replaces the loading text with
		// the result.
		new AsyncTask<String, String, String[]>() {

			// This field shadows the activity's scoreTextView and holds the txv_yiji view, not the
			// score view.
			TextView scoreTextView;
			// Both label spans are built once with the task and appended to the loading text and
			// to the final text.
			SpannableString yiSpannable = getGreenSpannable(getString(R.string.text_yi) + ":");
			SpannableString jiSpannable = getGraySpannable(getString(R.string.text_ji) + ":");

			@Override
			protected void onPreExecute() {
				scoreTextView = findViewById(R.id.txv_yiji);
				SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
				stringBuilder.append(yiSpannable);
				stringBuilder.append(getSecondarySpannable(getString(R.string.text_loading) + "\n"));
				stringBuilder.append(jiSpannable);
				stringBuilder.append(getSecondarySpannable(getString(R.string.text_loading) + "\n"));
				scoreTextView.setText(stringBuilder);
				super.onPreExecute();
			}

			@Override
			protected String[] doInBackground(String... params) {
				return userInfo.getYiJi();
			}

			@Override
			protected void onPostExecute(String[] result) {
				SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
				// getYiJi returns null when no data comes back or the data lacks the expected
				// fields. In that case the labels are shown with empty text.
				if (result != null) {
					stringBuilder.append(yiSpannable);
					stringBuilder.append(getSecondarySpannable(result[0] + "\n"));
					stringBuilder.append(jiSpannable);
					stringBuilder.append(getSecondarySpannable(result[1]));
				} else {
					stringBuilder.append(yiSpannable);
					stringBuilder.append(getSecondarySpannable("\n"));
					stringBuilder.append(jiSpannable);
					stringBuilder.append(getSecondarySpannable(""));
				}
				scoreTextView.setText(stringBuilder);
				super.onPostExecute(result);
			}
		}.execute();
	}

	private void updateDuanPing() {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		// Zero-length inclusive spans on the empty builder grow over all text appended later, so
		// the HTML comment gets the default size and colour as well.
		setDefaultStyle(stringBuilder);
		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_yunshi_duanping)));
		BaZiYunChengInfo.BaZiDuanPing baZiDuanPing = baZiYunChengInfo.new BaZiDuanPing();

		TextClickListener textClickListener = new TextClickListener();
		textClickListener.setOnUrlClickListener(new TextClickListener.OnUrlClickListener() {
			@Override
			public void onUrlClick(View textView, String url) {
				startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
			}
		});
		// configuration keeps only the link spans from the HTML and replaces each with a clickable
		// span that reports to the listener above.
		stringBuilder.append(textClickListener.configuration(Html.fromHtml(baZiDuanPing.getDuanPing())));

		duanPingTextView.setText(stringBuilder);
		// ClickableSpan clicks are only delivered when the view uses LinkMovementMethod.
		duanPingTextView.setMovementMethod(LinkMovementMethod.getInstance());
		// getYunChengScroe caches its first result, so this call returns the same score that
		// getDuanPing used to choose the text.
		updateSore(baZiDuanPing.getYunChengScroe());
	}

	private void updateSore(int score) {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		stringBuilder.append(getTitleSpannable(getString(R.string.baziyc_yunshi_score) + "\n"));
		stringBuilder.append(getScoreSpannable(score + ""));
		scoreTextView.setText(stringBuilder);
	}

	private void updateShenChen() {

		// One LayoutParams with weight 1 is shared by all cells, so the six cells in each row
		// split the row width equally.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.weight = 1;
		String[] shichen = getResources().getStringArray(R.array.shichen);
		String[] shichenTime = getResources().getStringArray(R.array.shichen_time);
		String[] jiXiongs = getResources().getStringArray(R.array.baziyc_jixiong);
		BaZiYunChengInfo.ShenChenJiXiong shenChenJiXiong = baZiYunChengInfo.new ShenChenJiXiong();

		for (int j = 0; j < 2; j++) {
			LinearLayout shiChenLnl;
			if (j == 0) {
				shiChenLnl = findViewById(R.id.lnl_shichen1);
			} else {
				shiChenLnl = findViewById(R.id.lnl_shichen2);
			}
			// Row j holds hours j*6 to j*6+5, so the two rows cover indexes 0 to 11 in order. For
			// example, j=1 and i=2 gives index 8.
			for (int i = 0; i < 6; i++) {
				TextView textView = new TextView(this);
				textView.setLayoutParams(llp);
				int index = i + j * 6;
				int jiXiong = shenChenJiXiong.getJiXiong(index);
				SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
				stringBuilder.append(getSecondarySpannable(shichen[index] + "\n"));
				stringBuilder.append(getSmallSpannable(shichenTime[index] + "\n"));
				// A mark of 0 is drawn red and any other mark in the default style. The mark also
				// indexes the baziyc_jixiong labels.
				if (jiXiong == 0) {
					stringBuilder.append(getRedSpannable(jiXiongs[jiXiong]));
				} else {
					stringBuilder.append(getSecondarySpannable(jiXiongs[jiXiong]));
				}
				textView.setGravity(Gravity.CENTER);
				textView.setText(stringBuilder);
				shiChenLnl.addView(textView);
			}
		}
	}

	private SpannableString getTitleSpannable(String text) {
		SpannableString sp = new SpannableString(text);
		// Titles are 18 dp converted to pixels, black and bold, with exclusive spans so text
		// appended after them stays unstyled.
		sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(this, 18)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, sp.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	private SpannableString getSecondarySpannable(CharSequence text) {
		SpannableString sp = new SpannableString(text);
		setDefaultStyle(sp);
		return sp;
	}

	/**
	 * Unlike the other helpers, this uses inclusive spans, so text inserted at either end of the
	 * spannable takes the same style.
	 */
	private void setDefaultStyle(Spannable spannable) {
		spannable.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(this, 18)), 0, spannable.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(0xBB000000), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
	}

	private SpannableString getScoreSpannable(String text) {
		SpannableString sp = new SpannableString(text);
		// The score uses a larger 22 dp red style than the other red text.
		sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(this, 22)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(Color.RED), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	private SpannableString getSmallSpannable(String text) {
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(this, 15)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(0xBB000000), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	private SpannableString getRedSpannable(String text) {
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(this, 18)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(Color.RED), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	private SpannableString getGreenSpannable(String text) {
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(this, 18)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(0xFF01C03B), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	private SpannableString getGraySpannable(String text) {
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(this, 18)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.drawable.gray)), 0, sp.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	/**
	 * Moves six steps round the twelve-step cycle, so 0 becomes 6, 2 becomes 8 and 9 becomes 3.
	 */
	private int getZhengChongIndex(int shengXiaoIndex) {
		return (shengXiaoIndex + 6) % 12;
	}

	/**
	 * Rewrites link spans so clicks go to a listener instead of the default URL handling.
	 * setOnUrlClickListener must be called before any rewritten link is clicked, because each span
	 * calls the listener field directly.
	 */
	public static class TextClickListener {

		OnUrlClickListener onUrlClickListener;

		public void setTextView(TextView textView) {
			CharSequence text = textView.getText();
			textView.setText(configuration(text));
		}

		public CharSequence configuration(CharSequence text) {

			// Only Spannable text is rewritten. Any other CharSequence comes back as given.
			if (text instanceof Spannable) {
				int end = text.length();
				Spannable sp = (Spannable)text;
				URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
				SpannableStringBuilder style = new SpannableStringBuilder(text);
				// Every copied span is cleared, so bold, colour and other HTML styling are lost
				// and only the link ranges are rebuilt. Their start and end are read from the
				// original text.
				style.clearSpans();
				for (URLSpan url : urls) {

					MyURLSpan myURLSpan = new MyURLSpan(url.getURL()) {
						@Override
						public void onClick(View widget) {
							// getUrl returns the address of the link span this span replaced.
							onUrlClickListener.onUrlClick(widget, getUrl());
						}
					};
					style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				text = style;
				return text;
			}
			return text;
		}

		public void setOnUrlClickListener(OnUrlClickListener onUrlClickListener) {
			this.onUrlClickListener = onUrlClickListener;
		}

		/**
		 * The base onClick does nothing. configuration supplies the real behaviour through an
		 * anonymous subclass.
		 */
		class MyURLSpan extends ClickableSpan {

			private String mUrl;

			MyURLSpan(String url) {
				mUrl = url;
			}

			@Override
			public void onClick(View widget) {
			}

			public String getUrl() {
				return mUrl;
			}
		}

		public interface OnUrlClickListener {
			public void onUrlClick(View textView, String url);
		}
	}

	/**
	 * Reads the user's stored birth picks and turns them into the birth and today charts and the
	 * day's do and avoid lists.
	 */
	public static class UserInfo {
		private BaZiTest birthBaZi;
		private BaZiTest todayBaZi;
		private Calendar todayCal;
		private Context mContext;
		private int userBirthYear;
		private int userBirthMonth;
		private int userBirthDay;
		private int userBirthHour;
		private int userBirthMinute;
		private int sex;
		private String useNameMeg;

		public UserInfo(Context context) {
			this.mContext = context;
			// todayCal is fixed at construction, so every today value here uses that one moment.
			todayCal = Calendar.getInstance();
		}

		public void initUserInfo() {
			SharedPreferences data = mContext.getSharedPreferences("suanming", Context.MODE_PRIVATE);
			// Stored values are picker offsets. With no keys stored, the defaults give year
			// 1941+46=1987, month 1+5=6, day 1+14=15, hour 5 and minute 0.
			int user_year_point = data.getInt("user_year_point", 46);
			int user_month_point = data.getInt("user_month_point", 5);
			int user_day_point = data.getInt("user_day_point", 14);
			int user_hour_point = data.getInt("user_hour_point", 5);
			int user_minute_point = data.getInt("user_minute_point", 0);
			sex = data.getInt("sex_meg", 0);
			useNameMeg = data.getString("userName_meg", "");
			userBirthYear = 1941 + user_year_point;
			userBirthMonth = 1 + user_month_point;
			userBirthDay = 1 + user_day_point;
			userBirthHour = user_hour_point;
			userBirthMinute = user_minute_point;
			birthBaZi = new BaZiTest(mContext, userBirthYear, userBirthMonth, userBirthDay, userBirthHour, sex);
			// Today's chart uses the current hour and the user's sex, just like the birth chart.
			todayBaZi = new BaZiTest(mContext, todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH) + 1,
					todayCal.get(Calendar.DAY_OF_MONTH), todayCal.get(Calendar.HOUR_OF_DAY), sex);
		}

		/**
		 * Only valid after initUserInfo, since both charts are null until then.
		 */
		public BaZiYunChengInfo getBaZiYunChengInfo() {
			int[][] todayGanZhi = todayBaZi.getTianGanDiZhiIds();
			int[][] userGanZhi = birthBaZi.getTianGanDiZhiIds();
			return new BaZiYunChengInfo(mContext, todayGanZhi, userGanZhi);
		}

		public String getUseNameMeg() {
			return useNameMeg;
		}

		public String[] getYiJi() {
			GetData gd = new GetData(mContext);
			int language;
			// The flag is inverted for GetData: a language resource of "1" sends 0, and anything
			// else sends 1.
			if ("1".equals(mContext.getString(R.string.language))) {
				language = 0;
			} else {
				language = 1;
			}
			// The query is year-month-day without zero padding, then "#" and the language flag,
			// sent with the fixed arguments 3 and 0.
			String resultStr = gd.doGetData(todayCal.get(Calendar.YEAR) + "-" + (todayCal.get(Calendar.MONTH) + 1) + "-"
					+ todayCal.get(Calendar.DAY_OF_MONTH) + "#" + language, 3, 0);
			if (resultStr != null) {
				String[] yiJiPopular = mContext.getResources().getStringArray(R.array.baziyc_yiji_popular);
				for (int i = 0; i < yiJiPopular.length; i++) {
					// Each popular entry is "from#to", and replaceFirst treats the part before "#"
					// as a regular expression, replacing only its first match.
					String[] yijis = yiJiPopular[i].split("#");
					resultStr = resultStr.replaceFirst(yijis[0], yijis[1]);
				}
				// At least four "#" fields are needed. Fields 2 and 3 are split at the full-width
				// colon, and the trimmed text after it becomes the do and avoid lists.
				String[] datas = resultStr.split("#");
				if (datas.length < 4) {
					return null;
				}
				String[] yis = datas[2].split("：");
				String[] jis = datas[3].split("：");
				if (yis.length < 2 || jis.length < 2) {
					return null;
				}
				String[] results = new String[] { yis[1].trim(), jis[1].trim(), };
				return results;
			}
			return null;
		}
	}

	/**
	 * Holds today's and the user's stem and branch id tables plus the user's XiYong element. Its
	 * inner classes derive each reading from these tables.
	 */
	public static class BaZiYunChengInfo {

		private Context mContext;
		/**
		 * This Calendar is separate from UserInfo's and is captured when this object is built.
		 * BaElreVan measures its cycle from it.
		 */
		private Calendar todayCal = Calendar.getInstance();
		private int[][] todayGanZhi;
		private int[][] userGanZhi;
		private int userXiYong;

		/**
		 * An identity map from 0 to 9; entry 0 keeps its default of 0. getTianGanShiShenId swaps
		 * the pairs in a copy for odd stems.
		 */
		private final static int[] shiShenIds = new int[10];
		static {
			shiShenIds[1] = 1;
			shiShenIds[2] = 2;
			shiShenIds[3] = 3;
			shiShenIds[4] = 4;
			shiShenIds[5] = 5;
			shiShenIds[6] = 6;
			shiShenIds[7] = 7;
			shiShenIds[8] = 8;
			shiShenIds[9] = 9;
		};

		/**
		 * Thresholds run in descending order, and the first one at or below the score picks the
		 * same index in baziyc_pingyu. Every entry in shiShenScoreTable is at least 50, so a table
		 * score always matches one threshold; for example, 88 picks index 2 (85).
		 */
		private final static int[] scoreRange = new int[] { 95, 90, 85, 80, 75, 70, 55, 50 };

		/**
		 * Twelve marks of 0 or 1, indexed by the offset that getShiChenJiXiong computes.
		 */
		private final static int[] shiChenJiXiong = new int[] { 0, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1 };

		/*
		 * 命主:比肩 劫财 食神 伤官 偏财 正财 七杀 正官 偏印 正印
		 */
		private final static int[][] shiShenScoreTable = new int[][] {
				{ 85, 50, 50, 95, 50, 75, 55, 85, 95, 85 }, // 比肩
				{ 85, 50, 50, 85, 75, 75, 50, 50, 95, 55 }, // 劫财
				{ 85, 50, 55, 80, 50, 80, 95, 98, 55, 55 }, // 食神
				{ 90, 90, 85, 85, 95, 95, 90, 55, 95, 50 }, // 伤官
				{ 85, 80, 80, 95, 50, 50, 80, 95, 80, 50 }, // 偏财
				{ 95, 85, 55, 95, 55, 90, 95, 95, 95, 50 }, // 正财
				{ 85, 50, 55, 95, 85, 80, 95, 90, 95, 90 }, // 七杀
				{ 95, 85, 75, 95, 90, 95, 85, 95, 95, 75 }, // 正官
				{ 90, 70, 50, 95, 50, 90, 95, 95, 95, 80 }, // 偏印
				{ 85, 75, 75, 90, 55, 55, 95, 80, 90, 50 } // 正印
		};

		public BaZiYunChengInfo(Context context, int[][] todayGanZhi, int[][] userGanZhi) {
			this.mContext = context;
			this.userGanZhi = userGanZhi;
			this.todayGanZhi = todayGanZhi;
			// Computed once from the birth table and used by both the score and the mascot lookup.
			this.userXiYong = new XiYongGuide(userGanZhi).getXiYongWuXingId();
		}

		public class BaZiDuanPing {

			/**
			 * A value of -1 means not yet computed. Table scores are never negative, so once set,
			 * the cache is never recomputed.
			 */
			private int yunChengScroe = -1;

			public String getDuanPing() {
				int yunShiFenShu = getYunChengScroe();
				String[] pingYus = mContext.getResources().getStringArray(R.array.baziyc_pingyu);
				String pingYu = "";
				for (int i = 0; i < scoreRange.length; i++) {
					if (scoreRange[i] <= yunShiFenShu) {
						pingYu = pingYus[i];
						break;
					}
				}
				return pingYu;
			}

			public int getYunChengScroe() {
				if (yunChengScroe == -1) {
					// The stem of the XiYong element takes the same parity as today's stem. For
					// example, userXiYong 3 with today's stem 7 gives 3*2+1=7.
					int xiYongGan = userXiYong * 2 + todayGanZhi[0][2] % 2;
					int userShiShenId = getTianGanShiShenId(userGanZhi[0][2], xiYongGan);
					int todayShiShenId = getTianGanShiShenId(userGanZhi[0][2], todayGanZhi[0][2]);
					int yunShiFenShu = shiShenScoreTable[userShiShenId][todayShiShenId];
					yunChengScroe = yunShiFenShu;
				}
				return yunChengScroe;
			}

			// 天干为奇数时，十神id两两互换位置
			private int getTianGanShiShenId(int riGan, int tianGan) {
				// The swap works on a copy, so the shared static shiShenIds keeps its order and an
				// odd stem flips the pairs for this call only.
				int[] ids = shiShenIds.clone();
				if (tianGan % 2 == 1) {
					for (int i = 0; i < ids.length / 2; i++) {
						int shiShen = ids[i * 2];
						ids[i * 2] = ids[i * 2 + 1];
						ids[i * 2 + 1] = shiShen;
					}
				}
				// The offset makes the result relative to the pair that holds tianGan. For
				// example, tianGan 7 (odd, so ids become 1,0,3,2,5,4,7,6,9,8) gives offset 10-6=4,
				// and riGan 3 reads ids[7]=6. For tianGan 4, the offset is 6 and riGan 3 reads
				// ids[9]=9.
				int offset = 10 - tianGan / 2 * 2;
				return ids[(riGan + offset) % 10];
			}
		}

		/**
		 * Gives each of the twelve hours a good or bad mark, counted from a start point that
		 * depends on today's value in todayGanZhi[1][2].
		 */
		public class ShenChenJiXiong {

			public int getJiXiong(int shiZhi) {
				return shiChenJiXiong[getShiChenJiXiong(shiZhi)];
			}

			public int getShiChenJiXiong(int shiZhi) {
				return getShiChenJiXiong(todayGanZhi[1][2], shiZhi);
			}

			private int getShiChenJiXiong(int riZhi, int shiZhi) {
				// % and * share precedence and bind left to right, so this is ((riZhi+10)%12)*2,
				// an even value from 0 to 22. Adding 24 keeps the difference non-negative. For
				// example, riZhi 4 gives 4, and shiZhi 1 gives (1-4+24)%12=9.
				int kongWangDizhi = (riZhi + 10) % 12 * 2;
				int indexJiXiong = (shiZhi - kongWangDizhi + 24) % 12;
				return indexJiXiong;
			}
		}

		public class BaZiLucky {
			/**
			 * Looks at the five entries of the user's XiYong block (userXiYong*5 to +4) and keeps
			 * the first whose field 0 contains today's stem number as text. If none matches, the
			 * split of the fifth entry is returned.
			 */
			public String[] getMascot() {
				String[] mascots = mContext.getResources().getStringArray(R.array.baziyc_mascot);
				String[] useMascot = null;
				for (int i = 0; i < 5; i++) {
					useMascot = mascots[userXiYong * 5 + i].split("#");
					if (useMascot[0].contains(todayGanZhi[0][2] + "")) {
						break;
					}
				}
				return useMascot;
			}
		}

		public class BaElreVan {

			private int zhongGong;
			/**
			 * Field initialisers run before the constructor body, so indexJiaZi is ready when the
			 * constructor picks a direction of flight.
			 */
			private int indexJiaZi = getIndexJiaZi();

			public BaElreVan() {
				// Cycle indexes 0 to 2 fly forward and 3 to 5 fly backward. getDirection makes the
				// same split.
				if (indexJiaZi < 3) {
					zhongGong = getPositiveFei(todayGanZhi[0][2], todayGanZhi[1][2], indexJiaZi);
				} else {
					zhongGong = getOppositeFei(todayGanZhi[0][2], todayGanZhi[1][2], indexJiaZi);
				}
			}

			/**
			 * Finds the position from 0 to 59 of a stem and branch pair in the sixty-pair cycle,
			 * for pairs of equal parity. For example, gan 2 with zhi 0 gives 1*10+2=12, and gan 0
			 * with zhi 2 gives (6-1)*10+0=50. In each case, the index mod 10 returns gan and the
			 * index mod 12 returns zhi.
			 */
			private int getBaZiIndex(int gan, int zhi) {
				int tianDiCha = gan - zhi;
				int index;
				if (tianDiCha >= 0) {
					index = tianDiCha / 2 * 10 + gan;
				} else {
					index = (6 - -tianDiCha / 2) * 10 + gan;
				}
				return index;
			}

			private int getPositiveFei(int gan, int zhi, int jieQi) { // 顺飞
				int baZiindex = getBaZiIndex(gan, zhi);
				// jieQi must be 0 to 2. For example, jieQi 1 with pair index 12 gives (6+12)%9=0.
				int orderFei = (new int[] { 0, 6, 3 }[jieQi] + baZiindex) % 9;
				return orderFei;
			}

			private int getOppositeFei(int gan, int zhi, int jieQi) { // 逆飞
				int baZiindex = getBaZiIndex(gan, zhi);
				// jieQi must be 3 to 5. Since the pair index is at most 59, the sum stays
				// non-negative. For example, jieQi 4 with index 12 gives (6+59-12)%9=8.
				int orderFei = (new int[] { 3, 6, 0 }[jieQi - 3] + 59 - baZiindex) % 9;
				return orderFei;
			}

			private int getIndexJiaZi() { // 当前日期所在的六十日周期序号（0-5）
				Calendar jiaZi1Cal = Calendar.getInstance();
				// Calendar month 0 is January. The reference time is midnight on the first day of
				// 2001.
				jiaZi1Cal.set(2001, 0, 1, 0, 0, 0);
				long jiaZiCha = todayCal.getTimeInMillis() - jiaZi1Cal.getTimeInMillis();
				// The divisor 3600000*2*12*60 ms is sixty days, so the division counts whole
				// sixty-day periods since the reference. For example, 100 periods gives
				// jz=111/60=1 and a result of (100-1)%6=3.
				int jz = (int)((11 + jiaZiCha / (3600000L * 2 * 12 * 60)) / 60);
				jiaZiCha = jiaZiCha / (3600000L * 2 * 12 * 60);
				return (int)((jiaZiCha - jz) % 6);
			}

			// 根据当前的飞星图顺序或逆序计算出一个宫位的方位
			public String getDirection(int wei) {
				// Forward cycles count from zhongGong to the palace and backward cycles count the
				// other way, and +9 then %9 keeps the index from 0 to 8. For example, zhongGong 0
				// with wei 7 gives 7 going forward, and zhongGong 8 with wei 7 gives 1 going
				// backward.
				String[] fangXiangs = mContext.getResources().getStringArray(R.array.baziyc_jiugong);
				int direction;
				if (indexJiaZi < 3) {
					direction = wei - zhongGong;
				} else {
					direction = zhongGong - wei;
				}
				direction = (direction + 9) % 9;
				return fangXiangs[direction];
			}
		}
	}
}
