/*
 * Renders a seven-day fortune-index chart into an off-screen bitmap as soon as the object is
 * built. The constructor reads four comma-separated series and a series selector from the
 * "suanming" preferences, derives the grid geometry from the screen width, and calls onDraw once.
 * onDraw paints the grid, scale labels and weekday row, then plots only the series picked by
 * yunshi_bk as a filled broken line with point markers, recording each marker's y position in the
 * matching height array. Callers read the finished picture through getBitmap and the marker
 * positions through the height getters.
 */
package oms.mmc.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import oms.mmc.fortunetelling.R;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;

public class BrokenlineView{
	private String[] date = new String[7];// 一周七天的标签
	private String dataTime = "";
	private int[] ztheight = new int[7];// 综合指数点高度
	private int[] aqheight = new int[7];// 爱情指数点高度
	private int[] gzheight = new int[7];// 工作指数点高度
	private int[] cyheight = new int[7];// 财运指数点高度
	private Bitmap pointmap;
	private SharedPreferences data;
	private String postUrl;
	private String putData;
	private String xingzuo_num;
	private String show_comment1;// 各项指数，以`分隔各类，以,分隔每天
	private String zhishu_comment;
	private boolean isCmwap, isBackup;
	private boolean progressStatus = true;
	private Activity mContext;
	private URLManage_2 urlManage_2;
	private URLManage urlManage;
	
	private Handler handler = new Handler();
	Bitmap bitmap;
	

	/**
	 * Parsed index values, one per day; each is a grid level that onDraw multiplies by per_y, so 0
	 * sits on the baseline and 6 on the top of the axis.
	 */
	private int[] data_zonghe = new int[7];
	private int[] data_aiqing = new int[7];
	private int[] data_gongzuo = new int[7];
	private int[] data_licai = new int[7];
	// 屏幕宽度、高度、结束的X值、结束的Y值、横向间隔、纵向间隔
	private int screen_x, screen_y, end_x, end_y, per_x, per_y, bmheight;
	/**
	 * Picks the series onDraw plots: 1 data_zonghe, 2 data_aiqing, 3 data_gongzuo, 4 data_licai;
	 * any other value draws only the grid and labels.
	 */
	private int yunshi_bk;

	@SuppressLint("WrongCall")
	public BrokenlineView(Context context, AttributeSet attrs) {
		// The context must be an Activity, or this cast throws.
		mContext = (Activity) context;
		urlManage_2 = new URLManage_2(context);
		urlManage = new URLManage(context);
		progressStatus = true;
		data = context.getSharedPreferences("suanming", Context.MODE_PRIVATE);
		// With the default "0" there are no backtick groups, so parsing below throws at result[1]
		// before any assignment and every series stays zero.
		show_comment1 = data.getString("bv_zhishu", "0");
		yunshi_bk = data.getInt("yunshi_bk", 1);
		
		// Expects four backtick-separated groups of at least seven comma-separated integers; a
		// missing group or entry, or a non-integer, is caught, days parsed before the failure keep
		// their values and the rest stay zero.
		try {
			String[] result = show_comment1.split("`");
			String[] result_zonghe = result[0].split(",");
			String[] result_aiqing = result[1].split(",");
			String[] result_gongzuo = result[2].split(",");
			String[] result_licai = result[3].split(",");
			for(int i=0;i<7;i++){
				data_zonghe[i] = Integer.valueOf(result_zonghe[i]);
				data_aiqing[i] = Integer.valueOf(result_aiqing[i]);
				data_gongzuo[i] = Integer.valueOf(result_gongzuo[i]);
				data_licai[i] = Integer.valueOf(result_licai[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Replaces the placeholder array; the week resource needs at least seven entries because
		// onDraw reads date[0] to date[6].
		date = context.getResources().getStringArray(R.array.week);
		new DisplayMetrics();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screen_x = dm.widthPixels;
		screen_y = dm.heightPixels;
		// Geometry depends only on the width: for 720 px, end_x = 690, end_y = 320, per_x = 90 and
		// per_y = 53 (integer division), so level 6 lands at y = 2.
		end_x = screen_x - 30;
		end_y = (screen_x /2 ) - 40;
		per_x = screen_x / 8;
		per_y = end_y / 6; 
		
		// The extra 22 px below the baseline hold the weekday row drawn at end_y + 17.
		bitmap = Bitmap.createBitmap(screen_x, end_y + 22, Bitmap.Config.ARGB_8888);
		pointmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.point);
		
		bmheight = end_y + 22;
		
		// Drawing happens once here, so getBitmap returns a finished chart and later preference
		// changes are not seen by this instance.
		onDraw(bitmap);
	}

	/**
	 * Paints the whole chart through a new Canvas on the given bitmap; order matters because later
	 * strokes cover earlier ones.
	 */
	protected void onDraw(Bitmap bitmap) {
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		
		Paint spaint = new Paint();
		spaint.setStyle(Style.STROKE);
		spaint.setAntiAlias(true);
		spaint.setColor(Color.WHITE);
		spaint.setStrokeWidth(0.5f);
		
		Paint point_paint = new Paint();
		point_paint.setStyle(Style.STROKE);
		point_paint.setAntiAlias(true);
		point_paint.setColor(Color.WHITE);
		point_paint.setStrokeWidth(3f);

		Paint paint_zonghe = new Paint();
		paint_zonghe.setStyle(Style.STROKE);
		paint_zonghe.setAntiAlias(true);
		paint_zonghe.setColor(Color.rgb(216, 0, 255));
		paint_zonghe.setStrokeWidth(3f);

		Paint paint_aiqing = new Paint();
		paint_aiqing.setStyle(Style.STROKE);
		paint_aiqing.setAntiAlias(true);
		paint_aiqing.setColor(Color.rgb(255, 51, 102));
		paint_aiqing.setStrokeWidth(3f);

		Paint paint_gongzuo = new Paint();
		paint_gongzuo.setStyle(Style.STROKE);
		paint_gongzuo.setAntiAlias(true);
		paint_gongzuo.setColor(Color.rgb(253, 167, 2));
		paint_gongzuo.setStrokeWidth(3f);

		Paint paint_licai = new Paint();
		paint_licai.setStyle(Style.STROKE);
		paint_licai.setAntiAlias(true);
		paint_licai.setColor(Color.YELLOW);
		paint_licai.setStrokeWidth(3f);
		
		Paint paint2 = new Paint();
		paint2.setStyle(Style.STROKE);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.rgb(0, 100, 202));
		paint2.setStrokeWidth(1f);

		// 画运势数据左线与底线
		canvas.drawLine(per_x, end_y - per_y * 6, per_x, end_y, paint);
		// White gridlines at levels 5 down to 1 stop 10 px short of end_x, while the black
		// baseline runs 5 px past it.
		canvas.drawLine(per_x, end_y - per_y * 5, end_x - 10, end_y - per_y * 5, spaint);
		canvas.drawLine(per_x, end_y - per_y * 4, end_x - 10, end_y - per_y * 4, spaint);
		canvas.drawLine(per_x, end_y - per_y * 3, end_x - 10, end_y - per_y * 3, spaint);
		canvas.drawLine(per_x, end_y - per_y * 2, end_x - 10, end_y - per_y * 2, spaint);
		canvas.drawLine(per_x, end_y - per_y, end_x - 10, end_y - per_y, spaint);
		canvas.drawLine(per_x, end_y, end_x + 5, end_y, paint);

		// 画日期间隔
		canvas.drawLine(per_x * 2, end_y, per_x * 2, end_y - per_y * 5, spaint);
		canvas.drawLine(per_x * 3, end_y, per_x * 3, end_y - per_y * 5, spaint);
		canvas.drawLine(per_x * 4, end_y, per_x * 4, end_y - per_y * 5, spaint);
		canvas.drawLine(per_x * 5, end_y, per_x * 5, end_y - per_y * 5, spaint);
		canvas.drawLine(per_x * 6, end_y, per_x * 6, end_y - per_y * 5, spaint);
		canvas.drawLine(per_x * 7, end_y, per_x * 7, end_y - per_y * 5, spaint);

		// 画上刻度、中刻度
		paint.setTextSize(15);
		// Scale labels sit at levels 1, 3 and 5, left of the axis at per_x / 5.
		canvas.drawText(mContext.getResources().getString(R.string.str_text1), per_x / 5, end_y
				- per_y - 0, paint);
		canvas.drawText(mContext.getResources().getString(R.string.str_text2), per_x / 5, end_y
				- per_y * 3 - 0, paint);
		canvas.drawText(mContext.getResources().getString(R.string.str_text3),
				per_x / 5, end_y - per_y * 5 - 0, paint);
		// 画下方日期行
		canvas.drawText(" (" + mContext.getResources().getString(R.string.str_text7) + ")", per_x / 5, end_y + 17, paint2);
		// Day labels start at the axis and then step by per_x, shifted 5 px left, so each sits
		// under its plotted point at per_x * (i + 1).
		canvas.drawText(date[0], per_x, end_y + 17, paint);
		canvas.drawText(date[1], per_x * 2 - 5, end_y + 17, paint);
		canvas.drawText(date[2], per_x * 3 - 5, end_y + 17, paint);
		canvas.drawText(date[3], per_x * 4 - 5, end_y + 17, paint);
		canvas.drawText(date[4], per_x * 5 - 5, end_y + 17, paint);
		canvas.drawText(date[5], per_x * 6 - 5, end_y + 17, paint);
		canvas.drawText(date[6], per_x * 7 - 5, end_y + 17, paint);

		//画综合指数线
		int zn = 1, zm = 0, zx = 0;
		int an = 1, am = 0, ax = 0;
		int nn = 1, mm = 0, xx = 0;
		int ln = 1, lm = 0, lx = 0;
		
		// Scratch point heights: y[0] = end_y stands in as the previous point for day 0 and slots
		// 1 to 7 hold the days, so y[x1] is the previous point and y[zn] (zn = x1 + 1) the current
		// one.
		int[] y = new int[100];
		y[0] = end_y;
		
		if(yunshi_bk == 1){
			for (int x1 = 0; x1 < data_zonghe.length; x1++) {
				// With end_y 320 and per_y 53, a value of 3 gives y = 161; x2 = (x1 + 1) * per_x
				// is the point's x.
				y[zn] = end_y - data_zonghe[zm] * per_y;
				int x2 = zx + per_x;

				// Day 0 has no previous point, so no segment is drawn for it and the line starts
				// at x = per_x, not at the origin.
				if (x1 > 0) {
					// Trapezoid from the baseline up to the previous and current points, filled at
					// alpha 85 so the grid stays visible.
					Path path3 = new Path();
					paint_zonghe.setStyle(Paint.Style.FILL);
					paint_zonghe.setAlpha(85);
					path3.moveTo(zx, end_y);
					path3.lineTo(per_x+zx, end_y);
					path3.lineTo(per_x+zx, y[zn]);
					path3.lineTo(zx, y[x1]);
					path3.close();
					canvas.drawPath(path3, paint_zonghe);
				}

				// Each segment is stroked twice, a 5 px translucent band and then a 1 px opaque
				// line on top; style, width and alpha are reset each pass because the fill and the
				// thin line changed them.
				paint_zonghe.setStyle(Paint.Style.STROKE);
				paint_zonghe.setStrokeWidth(5);
				paint_zonghe.setAlpha(85);
				if (x1 != 0) {
					canvas.drawLine(zx, y[x1], x2, y[zn], paint_zonghe);
					paint_zonghe.setStrokeWidth(1);
					paint_zonghe.setAlpha(255);
					canvas.drawLine(zx, y[x1], x2, y[zn], paint_zonghe);
				}
				zn++;
				zm++;
				zx = zx + per_x;
			}
			
			zn = 1;zm = 0;zx = 0;
			// Markers go in a second pass so they sit above every fill and line; each bitmap is
			// offset 10 px up and left of its point.
			for (int x1 = 0; x1 < data_zonghe.length; x1++) {
				y[zn] = end_y - data_zonghe[zm] * per_y;
				int x2 = zx + per_x;
				canvas.drawBitmap(pointmap, x2 - 10, y[zn] - 10, null);
				
				// Stored 5 px above the point; only the array of the chosen series is written, the
				// others stay zero.
				ztheight[x1] = y[zn] - 5;
				//画点
				
				zn++;zm++;zx = zx + per_x;
			}
		}
		
		// Same two passes as above, for data_aiqing, filling aqheight.
		if(yunshi_bk == 2){
			for (int x1 = 0; x1 < data_aiqing.length; x1++) {
				y[an] = end_y - data_aiqing[am] * per_y;
				int x2 = ax + per_x;

				if (x1 > 0) {
					Path path3 = new Path();
					paint_aiqing.setStyle(Paint.Style.FILL);
					paint_aiqing.setAlpha(85);
					path3.moveTo(ax, end_y);
					path3.lineTo(per_x+ax, end_y);
					path3.lineTo(per_x+ax, y[an]);
					path3.lineTo(ax, y[x1]);
					path3.close();
					canvas.drawPath(path3, paint_aiqing);
				}

				paint_aiqing.setStyle(Paint.Style.STROKE);
				paint_aiqing.setStrokeWidth(5);
				paint_aiqing.setAlpha(85);
				if (x1 != 0) {
					canvas.drawLine(ax, y[x1], x2, y[an], paint_aiqing);
					paint_aiqing.setStrokeWidth(1);
					paint_aiqing.setAlpha(255);
					canvas.drawLine(ax, y[x1], x2, y[an], paint_aiqing);
				}
				an++;
				am++;
				ax = ax + per_x;
			}
			
			an = 1;am = 0;ax = 0;
			for (int x1 = 0; x1 < data_aiqing.length; x1++) {
				y[an] = end_y - data_aiqing[am] * per_y;
				int x2 = ax + per_x;
				canvas.drawBitmap(pointmap, x2 - 10, y[an] - 10, null);
				
				aqheight[x1] = y[an] - 5;
				//画点
				
				an++;am++;ax = ax + per_x;
			}
		}
		
		// Same two passes, for data_gongzuo, filling gzheight.
		if(yunshi_bk == 3){
			for (int x1 = 0; x1 < data_gongzuo.length; x1++) {
				y[nn] = end_y - data_gongzuo[mm] * per_y;
				int x2 = xx + per_x;

				if (x1 > 0) {
					Path path3 = new Path();
					paint_gongzuo.setStyle(Paint.Style.FILL);
					paint_gongzuo.setAlpha(85);
					path3.moveTo(xx, end_y);
					path3.lineTo(per_x+xx, end_y);
					path3.lineTo(per_x+xx, y[nn]);
					path3.lineTo(xx, y[x1]);
					path3.close();
					canvas.drawPath(path3, paint_gongzuo);
				}

				paint_gongzuo.setStyle(Paint.Style.STROKE);
				paint_gongzuo.setStrokeWidth(5);
				paint_gongzuo.setAlpha(85);
				if (x1 != 0) {
					canvas.drawLine(xx, y[x1], x2, y[nn], paint_gongzuo);
					paint_gongzuo.setStrokeWidth(1);
					paint_gongzuo.setAlpha(255);
					canvas.drawLine(xx, y[x1], x2, y[nn], paint_gongzuo);
				}
				nn++;
				mm++;
				xx = xx + per_x;
			}
			
			nn = 1;mm = 0;xx = 0;
			for (int x1 = 0; x1 < data_gongzuo.length; x1++) {
				y[nn] = end_y - data_gongzuo[mm] * per_y;
				int x2 = xx + per_x;
				canvas.drawBitmap(pointmap, x2 - 10, y[nn] - 10, null);
				gzheight[x1] = y[nn] - 5;
				//画点
				
				nn++;mm++;xx = xx + per_x;
			}
		}
		
		// Same two passes, for data_licai, filling cyheight.
		if(yunshi_bk == 4){
			for (int x1 = 0; x1 < data_licai.length; x1++) {
				y[ln] = end_y - data_licai[lm] * per_y;
				int x2 = lx + per_x;
				
				if (x1 > 0) {
					Path path3 = new Path();
					paint_licai.setStyle(Paint.Style.FILL);
					paint_licai.setAlpha(85);
					path3.moveTo(lx, end_y);
					path3.lineTo(per_x+lx, end_y);
					path3.lineTo(per_x+lx, y[ln]);
					path3.lineTo(lx, y[x1]);
					path3.close();
					canvas.drawPath(path3, paint_licai);
				}

				paint_licai.setStyle(Paint.Style.STROKE);
				paint_licai.setStrokeWidth(5);
				paint_licai.setAlpha(85);
				if (x1 != 0) {
					canvas.drawLine(lx, y[x1], x2, y[ln], paint_licai);
					paint_licai.setStrokeWidth(1);
					paint_licai.setAlpha(255);
					canvas.drawLine(lx, y[x1], x2, y[ln], paint_licai);
				}
				ln++;
				lm++;
				lx = lx + per_x;
			}
			
			ln = 1;lm = 0;lx = 0;
			for (int x1 = 0; x1 < data_licai.length; x1++) {
				y[ln] = end_y - data_licai[lm] * per_y;
				int x2 = lx + per_x;
				canvas.drawBitmap(pointmap, x2 - 10, y[ln] - 10, null);
				cyheight[x1] = y[ln] - 5;
				//画点
				
				ln++;lm++;lx = lx + per_x;
			}
		}
		canvas.save(canvas.ALL_SAVE_FLAG);
		canvas.restore();
	}

	/**
	 * Holds whatever the constructor's single onDraw call painted.
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Marker y positions in bitmap pixels for days 0 to 6; all zero unless yunshi_bk was 1.
	 */
	public int[] getZtheight() {
		return ztheight;
	}

	/**
	 * All zero unless yunshi_bk was 2.
	 */
	public int[] getAqheight() {
		return aqheight;
	}

	/**
	 * All zero unless yunshi_bk was 3.
	 */
	public int[] getGzheight() {
		return gzheight;
	}

	/**
	 * All zero unless yunshi_bk was 4.
	 */
	public int[] getCyheight() {
		return cyheight;
	}

}
