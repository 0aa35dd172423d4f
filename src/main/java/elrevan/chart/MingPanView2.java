/*
 * Renders a chart on a 4×4 grid, where the twelve outer cells hold positions 0–11 and the central
 * 2×2 block holds a text summary, and turns taps into a selected position. draw sizes the cells
 * from the view size minus padding. It then draws the cell outlines, the focus highlight and the
 * centre image, then each outer cell's stars and details, and last the centre text and the lines
 * from the focused cell to three related cells. getDiZhiLocation and getGongPoint map between grid
 * cells and positions, with -1 standing for the centre, and the touch, focus and line code all
 * goes through them. setMingPan must run before a full draw, because it builds the pillars, age
 * and parallel dayun arrays that the centre text reads.
 */
package elrevan.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.Calendar;

import bazi.DaYunCalculator;
import bazi.GanZhiPillars;
import bazi.ShiShenTable;
import app.almanac3.ContactLunarUtils;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

/**
 * Registers itself as the draw callback in the four-argument constructor, so drawSuccess can pick
 * an initial focus cell; the two-argument constructor skips that registration, the person, the
 * chart and initPadding.
 */
public class MingPanView2 extends GongDrawer implements GongDrawer.DrawSuccessListener {

    public Drawable shareLogoDrawable;
    public Drawable shareLogoDrawableSmall;
    public Drawable mingOtherLogoDrawable;
    public Drawable waterMarkDrawable;


    /**
     * Means "no outer position": getDiZhiLocation returns it for any centre cell, and getGongPoint
     * maps it to cell (1,1), the top-left of the centre block.
     */
    private static final int INVALID_POSITION = -1;

    /**
     * When false, drawGong skips drawXiaoXianText for every cell.
     */
    public boolean drawXiaoxian = true;

    /**
     * When true, drawDetailText leaves out the name, age and birth-date lines, so the remaining
     * centre text starts on the first line.
     */
    public boolean shareStatus = false;


    public ContactWrapper person;
    /**
     * Rewritten on every draw from the view size minus padding, divided by four; both stay 0 until
     * the first draw, which onTouchUp checks before dividing by them.
     */
    public int gongWidth;
    public int gongHeight;

    /**
     * Holds the selected position 0–11, or -1 for none; drawFocusAndCenter and drawMingPanCenter
     * read it on each draw.
     */
    public int focusPosition = INVALID_POSITION;
    /**
     * Holds the last touched cell after clamping to 0–3, so it always names a real grid cell even
     * for touches outside the grid.
     */
    public int touchColumn;
    public int touchRow;
    /**
     * Subtracted from the view size before the four-way split; all of these default to 0 and are
     * not set in this class.
     */
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingDetailBottom = 0;
    public int detailPaddingBottom = 0;
    /**
     * The default of 30 lasts only until initPadding replaces it with a dimension resource.
     */
    public int detailPaddingTop = 30;
    public int detailPaddingLeft = 0;
    public int detailPaddingRight = 0;
    public OnTouchGongListener onTouchGongListener;
    /**
     * Reused for every focus highlight instead of allocating a new rect on each draw; setGongRect
     * fills it.
     */
    public final RectF focusRect = new RectF();
    /**
     * Fills the focus highlight; initPadding and setBgFocusColor keep its color equal to the focus
     * background color.
     */
    public Paint gridPaint = new Paint();

    /**
     * Receives 0–11 for an outer cell, or -1 when the tap lands in the centre block.
     */
    public interface OnTouchGongListener {
        void onTouchGong(int position);
    }

    /**
     * 自定义控件
     */
    public MingPanView2(Context context, View view) {
        super(context, view);
    }

    /**
     * The order matters: the person and chart must be set before any draw, and initPadding reads
     * resources that the superclass constructor has already provided.
     */
    public MingPanView2(Context context, View view, MingPan pan, ContactWrapper person) {
        super(context, view);
        setAfterDrawMinggong(this);
        setPerson(person);
        setMingPan(pan);
        initPadding();
    }

    /**
     * 固定获取12宫位置
     */
    public static int getGongPosition(int position) {
        // Wraps any int into 0–11, including negatives, because adding 12×|position| makes the sum
        // non-negative first; for example -4 gives (-4+48)%12 = 8, and 14 gives (14+168)%12 = 2.
        return (position + Math.abs(position) * 12) % 12;
    }

    /**
     * The centre block is columns 1–2 and rows 1–2; the other twelve cells are the outer ring.
     */
    public static boolean isCenterPlace(int column, int row) {
        return column <= 2 && column >= 1 && row >= 1 && row <= 2;
    }

    @Override
    public void draw(Canvas canvas) {

        // Cell sizes must be computed first, because every later step, and the touch handling
        // after this draw, positions things from gongWidth and gongHeight.
        int width = getWidth();
        int height = getHeight();

        this.gongHeight = (height - paddingTop - paddingBottom) / 4;
        this.gongWidth = (width - paddingLeft - paddingRight) / 4;

        // Outlines and the focus highlight are drawn before the cell contents, so the text sits on
        // top of them.
        onDrawLine(canvas, width, height);

        drawFocusAndCenter(canvas, width, height);

        // Without a person and a chart, only the empty grid, focus and centre image appear.
        if (person != null && mingPan != null) {
            // 画12个宫
            for (int i = 0; i < 12; i++) {
                drawGong(canvas, i);
            }
            // 画中间的运势内容
            drawMingPanCenter(canvas, width, height);
        }
    }

    @Override
    public int getWidth(int position) {
        // Returns -1 for every position; this view does not size cells individually.
        return -1;
    }

    @Override
    public int getHeight(int position) {
        return -1;
    }

    @Override
    public void drawSuccess(int height, int k, int x, int y) {

        // Skips the call when either divisor is zero, which avoids an ArithmeticException in the
        // integer divisions below.
        if (height == 0 || k == 0) {
            return;
        }
        // Turns the reported x and y into a column and row by dividing by the two sizes passed in;
        // getTouchPoint then clamps the result into the grid.
        x = x / height;
        y = y / k;

        Point point = getTouchPoint(x, y);
        this.touchColumn = point.x;
        this.touchRow = point.y;
        int position = getDiZhiLocation(point.x, point.y);
        focusPosition = position;
        setGongRect(point.x, point.y, focusRect);
        onTouchGong(position);
        invalidate();

        // Unregisters itself so this selection happens only once, and later draws do not override
        // the user's taps.
        setAfterDrawMinggong(null);
    }

    /**
     * Maps an outer cell to its position, numbered clockwise from the bottom row: (2,3)=0,
     * (1,3)=1, (0,3)=2, then up the left column to 4, across the top from 5 to 8, and down the
     * right column to 11 at (3,3); centre cells return -1.
     */
    public int getDiZhiLocation(int x, int y) {
        if (x == 0 && y == 0) {
            return 5;
        } else if (x == 1 && y == 0) {
            return 6;
        } else if (x == 2 && y == 0) {
            return 7;
        } else if (x == 3 && y == 0) {
            return 8;
        } else if (x == 0 && y == 1) {
            return 4;
        } else if (x == 3 && y == 1) {
            return 9;
        } else if (x == 0 && y == 2) {
            return 3;
        } else if (x == 3 && y == 2) {
            return 10;
        } else if (x == 0 && y == 3) {
            return 2;
        } else if (x == 1 && y == 3) {
            return 1;
        } else if (x == 2 && y == 3) {
            return 0;
        } else if (x == 3 && y == 3) {
            return 11;
        }
        return -1;
    }

    public int getFocusPosition() {
        return this.focusPosition;
    }

    /**
     * Inverse of getDiZhiLocation: gives the column and row for 0–11, gives (1,1) for -1, and
     * returns null for any other value, so callers that dereference the result need an in-range
     * position.
     */
    public Point getGongPoint(int position) {
        Point point = new Point();
        switch (position) {
            case 5:
                point.x = 0;
                point.y = 0;
                break;
            case 6:
                point.x = 1;
                point.y = 0;
                break;
            case 7:
                point.x = 2;
                point.y = 0;
                break;
            case 8:
                point.x = 3;
                point.y = 0;
                break;
            case 4:
                point.x = 0;
                point.y = 1;
                break;
            case 9:
                point.x = 3;
                point.y = 1;
                break;
            case 3:
                point.x = 0;
                point.y = 2;
                break;
            case 10:
                point.x = 3;
                point.y = 2;
                break;
            case 2:
                point.x = 0;
                point.y = 3;
                break;
            case 1:
                point.x = 1;
                point.y = 3;
                break;
            case 0:
                point.x = 2;
                point.y = 3;
                break;
            case 11:
                point.x = 3;
                point.y = 3;
                break;
            case INVALID_POSITION:
                point.x = 1;
                point.y = 1;
                break;
            default:
                return null;
        }
        return point;
    }

    public boolean getShareStatus() {
        return shareStatus;
    }

    /**
     * Clamps both coordinates into 0–3; for example a column of 5 from a touch past the right edge
     * becomes 3.
     */
    public Point getTouchPoint(int x, int y) {
        Point point = new Point();
        point.x = Math.min(Math.max(x, 0), 3);
        point.y = Math.min(Math.max(y, 0), 3);
        return point;
    }

    public boolean isDrawXiaoxian() {
        return drawXiaoxian;
    }

    /**
     * Rebuilds the focus rect from focusPosition on every draw, so the highlight follows any
     * change in cell size.
     */
    public void drawFocusAndCenter(Canvas canvas, int width, int height) {
        // 画选中框
        if (focusPosition != INVALID_POSITION) {
            Point point = getGongPoint(focusPosition);
            setGongRect(point.x, point.y, focusRect);
            canvas.drawRoundRect(focusRect, 5, 5, gridPaint);
        }

        // 画中央的图片
        if (centerDrawable != null) {
            Point point = getGongPoint(INVALID_POSITION);
            int x = point.x * gongWidth;
            int y = point.y * gongHeight;
            // Spans the whole 2×2 centre block, inset by one pixel on each side so the image does
            // not cover the block outline.
            Rect rect = new Rect(x + 1, y + 1, x + gongWidth * 2 - 1,
                    y + gongHeight * 2 - 1);
            centerDrawable.setBounds(rect);
            centerDrawable.draw(canvas);
        }
    }

    /**
     * Joins the focused cell to each of its three related cells, then joins the two cells at ±4 to
     * each other, which forms a triangle plus a line to the cell six positions away.
     */
    public void drawGongLines(Canvas canvas, int currentPosition) {

        Point[] points = getGongLinePoints(currentPosition);

        Paint linePaint = new Paint();
        linePaint.setColor(sanfangsizhengLineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(3);
        // Called after setColor so this low alpha replaces the color's own alpha and keeps the
        // lines faint behind the text.
        linePaint.setAlpha(0x30);
        Point m = points[0];
        Point s = points[1];
        Point f = points[2];
        Point d = points[3];
        canvas.drawLine(m.x, m.y, s.x, s.y, linePaint);
        canvas.drawLine(m.x, m.y, f.x, f.y, linePaint);
        canvas.drawLine(m.x, m.y, d.x, d.y, linePaint);
        canvas.drawLine(s.x, s.y, f.x, f.y, linePaint);
    }

    /**
     * Draws one rounded box around the whole centre block, then one box for each outer cell.
     */
    public void onDrawLine(Canvas canvas, int width, int height) {

        drawRoundRectBox(canvas, gongWidth, gongHeight, gongWidth * 2, gongHeight * 2);
        for (int i = 0; i < 16; i++) {
            // Indices 5, 6, 9 and 10 are the four centre cells in row-major order; they are
            // skipped because the single 2×2 box above already covers them.
            if (i == 5 || i == 6 || i == 9 || i == 10) {
                continue;
            }
            // Turns the row-major index into a column and row: i=7 gives column 3 and row 1.
            drawRoundRectBox(canvas, i % 4 * gongWidth, i / 4 * gongHeight, gongWidth, gongHeight);
        }
    }

    @Override
    public void onTouchDown(MotionEvent e) {
        super.onTouchDown(e);
    }

    public void onTouchGong(int position) {
        if (onTouchGongListener != null) {
            onTouchGongListener.onTouchGong(position);
        }
    }

    /**
     * Turns a tap into a focused cell, fires the listener and redraws; unlike drawSuccess, it
     * stays active for every tap.
     */
    @Override
    public void onTouchUp(MotionEvent e) {
        int width = gongWidth;
        int height = gongHeight;

        // Sizes are 0 before the first draw, and dividing by them then would make the cell lookup
        // meaningless.
        if (width != 0 && height != 0) {
            float x = e.getX();
            float y = e.getY();
            // With cells 100×80, a tap at (250, 270) gives column 2 and row 3, which
            // getDiZhiLocation maps to position 0.
            Point point = getTouchPoint((int) (x / width), (int) (y / height));
            this.touchColumn = point.x;
            this.touchRow = point.y;
            // A tap in the centre sets -1, which clears the highlight and the connecting lines on
            // the next draw, and the listener receives -1.
            focusPosition = getDiZhiLocation(point.x, point.y);
            setGongRect(point.x, point.y, focusRect);
            onTouchGong(focusPosition);
            invalidate();
        }
    }

    /**
     * 画中间部分的运势内容
     */
    public void drawMingPanCenter(Canvas canvas, int width, int height) {
        // Recomputed with the same formula as draw, so the centre text is laid out correctly even
        // when this method is called on its own.
        gongHeight = (height - paddingTop - paddingBottom) / 4;
        gongWidth = (width - paddingLeft - paddingRight) / 4;
        /*
         * 绘制详细文字
         */
        drawDetailText(canvas, detailPaddingLeft * 2, detailPaddingTop, detailPaddingRight, detailPaddingBottom);

        // The connecting lines are drawn after the centre text, so they appear over it.
        if (focusPosition != INVALID_POSITION) {
            drawGongLines(canvas, focusPosition);
        }
    }

    /**
     * Draws one outer cell at its pixel origin: stars near the top, then the optional xiaoxian
     * text, then the details inset from the bottom.
     */
    public void drawGong(Canvas canvas, int type) {

        Point point = getGongPoint(type);
        int baseX;
        int baseY;
        // A null point happens only for a type outside 0–11 and -1; the fallback draws at the
        // top-left corner of the centre block.
        if (point == null) {
            baseX = gongWidth;
            baseY = gongHeight;
        } else {
            baseX = point.x * gongWidth;
            baseY = point.y * gongHeight;
        }


        // Reads the four inner insets from dimension resources on every call, so changing the
        // resources changes every cell without touching this code.
        int gongDetailPaddingBottom = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_gong_padding_bottom);
        int gongDetailPaddingTop = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_gong_padding_top);
        int gongDetailPaddingLeft = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_gong_padding_left);
        int gongDetailPaddingRight = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_gong_padding_right);

        GongData gongData = mingPan.getGongData(type);
        // A bottom inset of 0 leaves the stars free to use the full lower part of the cell, while
        // drawGongDetails below keeps its own bottom inset.
        drawStars(canvas, baseX, baseY, gongWidth, gongHeight, gongDetailPaddingLeft, gongDetailPaddingTop, gongDetailPaddingRight, 0, gongData.getStars());

        //绘制小限
        if (isDrawXiaoxian()) {
            drawXiaoXianText(canvas, baseX, baseY, gongWidth, gongHeight, 0, 0, 0, 0, type, gongData);
        }

        drawGongDetails(canvas, baseX, baseY, gongDetailPaddingLeft, 0, gongDetailPaddingRight, gongDetailPaddingBottom, gongWidth, gongHeight, type, gongData);
    }

    /**
     * Outlines one rounded rect in lineColor, using a new Paint on each call.
     */
    public void drawRoundRectBox(Canvas canvas, int x, int y, int width, int height) {
        RectF rect = new RectF();
        rect.set(x, y, x + width, y + height);
        Paint paint = new Paint();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rect, 5, 5, paint);
    }

    /**
     * Centres the logo at its intrinsic size within width × height; with width 400 and an
     * intrinsic width of 100, the left edge is (400-100)/2 = 150.
     */
    public void drawMingOtherLogo(Canvas canvas, int width, int height) {
        if (mingOtherLogoDrawable != null) {
            int intrinsicWidth = mingOtherLogoDrawable.getIntrinsicWidth();
            int intrinsicHeight = mingOtherLogoDrawable.getIntrinsicHeight();
            int x = (width - intrinsicWidth) / 2;
            int y = (height - intrinsicHeight) / 2;
            mingOtherLogoDrawable.setBounds(x, y, intrinsicWidth + x, intrinsicHeight + y);
            mingOtherLogoDrawable.draw(canvas);
        }
    }

    @Override
    public void setBgFocusColor(int focusColor) {
        super.setBgFocusColor(focusColor);
        this.gridPaint.setColor(focusColor);
        invalidate();
    }

    public void setDrawXiaoxian(boolean drawXiaoxian) {
        this.drawXiaoxian = drawXiaoxian;
    }

    public void setMingOtherLogoDrawable(Drawable mingOtherLogoDrawable) {
        this.mingOtherLogoDrawable = mingOtherLogoDrawable;
    }

    /**
     * Derives everything the centre text needs from the chart: the pillars, the age, the dayun
     * calculator, and two arrays with one entry per dayun step.
     */
    @Override
    public void setMingPan(MingPanComponent component) {
        // A null component is passed on to the superclass but leaves the derived fields as they
        // were.
        super.setMingPan(component);
        if (component == null) {
            return;
        }
        Calendar.getInstance();
        Lunar lunar = component.getLunar();
        this.baZiChart = new GanZhiPillars(lunar);
        // The age comes from the chart's lunar year and the component's own lunar year.
        this.age = MingGongFactory.getAge(lunar.getLunarYear(), component.getLunarYear());
        this.daYunCalculator = new DaYunCalculator(component.getLunar(), component.getGender());
        // The day's cyclical index modulo 10 gives the day stem; for example a cyclical day of 23
        // gives stem 3.
        int cyclicalDay = component.getLunar().getCyclicalDay();
        /*
         * 日干序号
         */
        int tianGan = cyclicalDay % 10;
        // Both arrays get exactly this length, so index j in shiShenNames and daYunGanZhi always
        // refers to the same dayun step.
        int[] cyclicalYears = this.daYunCalculator.getDaYunCyclicaYears();
        this.shiShenNames = new String[cyclicalYears.length];
        this.daYunGanZhi = new String[cyclicalYears.length];
        for (int i = 0; i < this.shiShenNames.length; i++) {
            int dayunTianGan = cyclicalYears[i];
            // Each name is looked up from the day stem and the step's stem, which is also its
            // cyclical index modulo 10.
            this.shiShenNames[i] = ShiShenTable.getShiShen(resources, tianGan, dayunTianGan % 10);
            this.daYunGanZhi[i] = Lunar.getCyclicalString(context, cyclicalYears[i]);
        }
    }

    public void setOnTouchGongListener(OnTouchGongListener onTouchGongListener) {
        this.onTouchGongListener = onTouchGongListener;
    }

    public void setPaddingDetailBottom(int paddingDetailBottom) {
        // Writes detailPaddingBottom, the bottom inset that drawMingPanCenter passes to
        // drawDetailText, and not the separate paddingDetailBottom field.
        this.detailPaddingBottom = paddingDetailBottom;
    }

    public void setPaddingDetailLeft(int paddingDetailLeft) {
        this.detailPaddingLeft = paddingDetailLeft;
    }

    public void setPaddingDetailRight(int paddingDetailRight) {
        this.detailPaddingRight = paddingDetailRight;
    }

    public void setPaddingDetailTop(int paddingDetailTop) {
        this.detailPaddingTop = paddingDetailTop;
    }

    public void setPerson(ContactWrapper person) {
        this.person = person;
    }

    public void setShareLogoDrawable(Drawable shareLogoDrawable) {
        this.shareLogoDrawable = shareLogoDrawable;
    }

    public void setShareLogoDrawableSmall(Drawable shareLogoDrawableSmall) {
        this.shareLogoDrawableSmall = shareLogoDrawableSmall;
    }

    public void setShareStatus(boolean shareStatus) {
        this.shareStatus = shareStatus;
    }

    /**
     * 设置水印
     */
    public void setWaterMarDrawable(Drawable waterMarkDrawable) {
        this.waterMarkDrawable = waterMarkDrawable;
    }

    /**
     * Needs a position that getGongPoint accepts (0–11 or -1); any other value makes it return
     * null.
     */
    public void showFocusPosition(int position) {
        Point point = getGongPoint(position);
        setGongRect(point.x, point.y, focusRect);
        focusPosition = position;
        invalidate();
    }

    /**
     * Centres the share logo at its intrinsic size within the given area, using the same
     * arithmetic as drawMingOtherLogo.
     */
    public void drawShareLogo(Canvas canvas, int width, int height) {
        if (shareLogoDrawable != null) {
            int intrinsicWidth = shareLogoDrawable.getIntrinsicWidth();
            int intrinsicHeight = shareLogoDrawable.getIntrinsicHeight();
            int x = (width - intrinsicWidth) / 2;
            int y = (height - intrinsicHeight) / 2;
            shareLogoDrawable.setBounds(x, y, intrinsicWidth + x, intrinsicHeight + y);
            shareLogoDrawable.draw(canvas);
        }
    }


    /**
     * Stays at -1 until the first call of drawDetailText, which records the y reached after the
     * personal block; later calls do not change it.
     */
    public int detailStartY = -1;//detail第几行开始


    /**
     * Lays out the centre text from top to bottom by moving curY down one line at a time. It draws
     * the personal block, the shaded two-column pillar table, the tags in two columns, and last
     * the dayun rows. It returns early whenever the next line would pass the bottom limit.
     */
    public void drawDetailText(Canvas canvas, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {

        Resources resources = context.getResources();
        final int PALACE_TITLE_COLOR = zhuXingTopColor;
        final int STAR_NAME_COLOR = zhuXingMiddleColor;
        final int STAR_BELONGER_COLOR = tianGanColor;

        // The text area is the 2×2 centre block inset by the given paddings; drawMingPanCenter
        // doubles the left inset.
        Point point = getGongPoint(INVALID_POSITION);
        int startX = gongWidth * point.x + paddingLeft;
        int startY = gongHeight * point.y + paddingTop;
        int endX = gongWidth * point.x + 2 * gongWidth - paddingRight;
        int endY = gongHeight * point.y + 2 * gongHeight - paddingBottom;

        /**
         * 行间距
         */
        int lineMargin = (int) this.resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_font_margin);
        int lineFontSize = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_detail_fontsize);
        Drawable shareLogoDrawableSmall = this.shareLogoDrawableSmall;

        // The first line sits one detail font size plus borderFontSize below the top of the text
        // area.
        int detailStartY_offset = startY + lineFontSize + this.borderFontSize;

        /*
        绘制小图标
         */
        if (shareLogoDrawableSmall != null) {
            int intrinsicWidth = shareLogoDrawableSmall.getIntrinsicWidth();
            int intrinsicHeight = shareLogoDrawableSmall.getIntrinsicHeight();
            // This simplifies to endX minus the icon width, so the icon sits right-aligned at the
            // top of the text area.
            int x = (endX - startX - intrinsicWidth + startX);
            shareLogoDrawableSmall.setBounds(x, startY, x + intrinsicWidth, startY + intrinsicHeight);
            shareLogoDrawableSmall.draw(canvas);
        }


        /**
         * StartX, StartY画起始位置
         */
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(lineFontSize);


        // The left column of the pillar table comes from baZiChart, built from the chart's lunar
        // date; the right column comes from the person's own lunar date.
        Lunar lunarChart = ContactLunarUtils.getLunar(person);
        String YearBZ = Lunar.getCyclicalString(context, baZiChart.getCyclicalYear());
        String MonthBZ = Lunar.getCyclicalString(context, baZiChart.getCyclicalMonth());
        String DayBZ = Lunar.getCyclicalString(context, baZiChart.getCyclicalDay());
        String TimeBZ = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunarChart, ContactLunarUtils.getLunarTime(person)));
        String YearBZBirth = Lunar.getCyclicalString(context, lunarChart.getCyclicalYear());
        String MonthBZBirth = Lunar.getCyclicalString(context, lunarChart.getCyclicalMonth());
        String DayBZBirth = Lunar.getCyclicalString(context, lunarChart.getCyclicalDay());
        String TimeBZBirth = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunarChart, ContactLunarUtils.getLunarTime(person)));

        String gender = resources.getString(person.getGender() == 1 ? R.string.elrevan_plug_gender_male : R.string.elrevan_plug_gender_female);
        String gushenThemettle = mingPan.getYingyan() + gender;

        //姓名＋出生日期公历＋出生日期农历
        String name_title = resources.getString(R.string.elrevan_plug_mingpan_detail_name);
        String name = person.getName();

        String age_title = resources.getString(R.string.elrevan_plug_mingpan_detail_age);
        resources.getString(R.string.elrevan_plug_mingpan_detail_animal, Lunar.getAnimal(context, lunarChart.getAnimal()));

        String chushengGong_0 = ContactLunarUtils.getBirthdaySolarString(context, person);
        String chushengGong_1 = ContactLunarUtils.getBirthdayLunarString(context, person);

        //出生节气
        String chushengGong_2 = resources.getString(R.string.elrevan_plug_mingpan_detail_bulunjieqi);
        String chushengGong_3 = resources.getString(R.string.elrevan_plug_mingpan_detail_jieqisizhu);


        String bazi0 = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi0);
        // Each pillar string is split into its first character for the stem row and its second for
        // the branch row, so each string must have at least two characters.
        String bazi1_tian = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(YearBZ.charAt(0)), String.valueOf(MonthBZ.charAt(0)), String.valueOf(DayBZ.charAt(0)), String.valueOf(TimeBZ.charAt(0)));
        String bazi1_di = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(YearBZ.charAt(1)), String.valueOf(MonthBZ.charAt(1)), String.valueOf(DayBZ.charAt(1)), String.valueOf(TimeBZ.charAt(1)));
        String bazi1_Birth_tian = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(YearBZBirth.charAt(0)), String.valueOf(MonthBZBirth.charAt(0)), String.valueOf(DayBZBirth.charAt(0)), String.valueOf(TimeBZBirth.charAt(0)));
        String bazi1_Birth_di = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(YearBZBirth.charAt(1)), String.valueOf(MonthBZBirth.charAt(1)), String.valueOf(DayBZBirth.charAt(1)), String.valueOf(TimeBZBirth.charAt(1)));


        String panlei_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_panlei_tag);
        String panlei = resources.getString(R.string.elrevan_plug_mingpan_detail_panlei);

        String mingju_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_mingju_tag);
        String mingju = mingPan.getWuxing();

        // 命盘上的地支
        final String[] dizhi = resources.getStringArray(R.array.oms_mmc_di_zhi);
        resources.getString(R.string.elrevan_plug_mingpan_detail_minggong_in, dizhi[mingPan.getIndexMingGong()]);
        resources.getString(R.string.elrevan_plug_mingpan_detail_shenggong_in, dizhi[mingPan.getIndexShengGong()]);

        String mingzhu_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_mingzhu_tag);
        String mingzhu = mingPan.getMingZhu();
        String shengzhu_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_shengzhu_tag);
        String shengzhu = mingPan.getShengZhu();
        String ziniandoujun_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_ziniandoujun);
        String ziniandoujun = dizhi[mingPan.getZiNianDouJun()];

        int lineHeight = lineFontSize + lineMargin;
        // Removing paddingTop again leaves curY at the top of the centre block plus the two font
        // sizes.
        int curY = detailStartY_offset - paddingTop;

        /**
         * 绘制 姓名和生日等
         */
        if (!shareStatus) {
            // 姓名
            drawTextWithColor(canvas, name_title, Color.WHITE, mPaint, startX, curY);
            // Values are placed just after their measured label, so labels of any length keep the
            // layout in line.
            drawTextWithColor(canvas, name, STAR_NAME_COLOR, mPaint, (int) (startX + mPaint.measureText(name_title)), curY);

            //第二行，年龄
            curY += lineHeight;
            drawTextWithColor(canvas, age_title, Color.WHITE, mPaint, startX, curY);
            int ageX = (int) (startX + mPaint.measureText(age_title));
            drawTextWithColor(canvas, String.valueOf(age), Color.RED, mPaint, ageX, curY);
            // The value appended to the gender goes after the age text, with an extra lineMargin
            // gap.
            drawTextWithColor(canvas, gushenThemettle, 0xFF784FC4, mPaint, ageX + ((int) mPaint.measureText(String.valueOf(age)) + lineMargin), curY);

            //生日，农历绘制
            curY += lineHeight;
            float birth = mPaint.measureText(chushengGong_0);
            float name_width = mPaint.measureText(age_title);
            // If the date is too wide, it moves about one character for each font size of overflow
            // to a second line; with startX 20, text width 300, endX 280 and font 30, it moves
            // (40+30)/30 = 2 characters.
            if (startX + birth > endX) {
                int tmp_step = (int) ((startX + birth - endX + lineFontSize) / lineFontSize);
                String str_a = chushengGong_0.substring(0, chushengGong_0.length() - tmp_step);
                String str_b = chushengGong_0.substring(chushengGong_0.length() - tmp_step, chushengGong_0.length());

                drawTextWithColor(canvas, str_a, Color.WHITE, mPaint, startX, curY);
                curY += lineFontSize;
                // The wrapped tail is indented by the width of age_title and placed only one font
                // size lower, without the line margin.
                drawTextWithColor(canvas, str_b, Color.WHITE, mPaint, (int) (startX + name_width), curY);
            } else {
                drawTextWithColor(canvas, chushengGong_0, Color.WHITE, mPaint, startX, curY);
            }
            curY += lineHeight;
            // Uses the same wrapping rule for the lunar birth date.
            if (startX + mPaint.measureText(chushengGong_1) > endX) {
                int temp_step = (int) ((startX + mPaint.measureText(chushengGong_1) - endX + lineFontSize) / lineFontSize);
                String str_a = chushengGong_1.substring(0, chushengGong_1.length() - temp_step);
                String str_b = chushengGong_1.substring(chushengGong_1.length() - temp_step, chushengGong_1.length());

                drawTextWithColor(canvas, str_a, Color.WHITE, mPaint, startX, curY);
                curY += lineFontSize;
                drawTextWithColor(canvas, str_b, Color.WHITE, mPaint, (int) (startX + name_width), curY);
            } else {
                drawTextWithColor(canvas, chushengGong_1, Color.WHITE, mPaint, startX, curY);
            }
        }


        // Records the y reached after the personal block on the first call only.
        if (detailStartY == -1) {
            detailStartY = curY;
        }

        //出生节气

        //S添加背景色块
        curY += dividerDp8 + lineHeight;
        // The pillar table has two columns, each half the width of the text area.
        int contentWidth = endX - startX;
        int width = contentWidth / 2;

        int bazi0_width = (int) mPaint.measureText(bazi0);
        int chushengGong_2_width = (int) mPaint.measureText(chushengGong_2);
        Paint dst_paint = new Paint(mPaint);
        dst_paint.setColor(0x22D2B4E6);
        dst_paint.setStyle(Paint.Style.FILL);
        Paint dst_stroke_paint = new Paint(mPaint);
        dst_stroke_paint.setColor(0x22D2B4E6);
        dst_stroke_paint.setStyle(Paint.Style.STROKE);

        // The shaded block is centred in the left column around the bazi0 header and padded by 5
        // px; its height comes from the measured width of chushengGong_2.
        int rect_x = (width - bazi0_width) / 2 + startX;
        Rect rect1 = new Rect(rect_x - 5, curY - 5, rect_x + bazi0_width + 5, curY + chushengGong_2_width + 5);
        canvas.drawRect(rect1, dst_paint);
        canvas.drawRect(rect1, dst_stroke_paint);

        // Moves the same rect one column to the right to shade the right column, keeping the same
        // width.
        rect1.left += width;
        rect1.right = rect1.left + bazi0_width + 10;
        canvas.drawRect(rect1, dst_paint);
        canvas.drawRect(rect1, dst_stroke_paint);

        //E添加背景色块
        {
            // Four rows, each one font size apart: the labels, the header, the stems and the
            // branches, with the left and right columns filled from the two sources above.
            int jieqiX = (width - (int) mPaint.measureText(chushengGong_2)) / 2 + startX;
            drawTextWithColor(canvas, chushengGong_2, PALACE_TITLE_COLOR, mPaint, jieqiX, curY);
            drawTextWithColor(canvas, chushengGong_3, STAR_NAME_COLOR, mPaint, jieqiX + width, curY);


            curY += lineFontSize;
            drawTextWithColor(canvas, bazi0, Color.WHITE, mPaint, (width - (int) mPaint.measureText(bazi0)) / 2 + startX, curY);
            drawTextWithColor(canvas, bazi0, Color.WHITE, mPaint, (width - (int) mPaint.measureText(bazi0)) / 2 + width + startX, curY);

            curY += lineFontSize;
            // Uses the width of bazi0, not of the row itself, as the centring width, so the stem
            // and branch rows line up under the header.
            drawTextWithColor(canvas, bazi1_tian, STAR_BELONGER_COLOR, mPaint, (width - (int) mPaint.measureText(bazi0)) / 2 + startX, curY);
            drawTextWithColor(canvas, bazi1_Birth_tian, STAR_BELONGER_COLOR, mPaint, (width - (int) mPaint.measureText(bazi0)) / 2 + width + startX, curY);

            curY += lineFontSize;
            drawTextWithColor(canvas, bazi1_di, STAR_BELONGER_COLOR, mPaint, (width - (int) mPaint.measureText(bazi0)) / 2 + startX, curY);
            drawTextWithColor(canvas, bazi1_Birth_di, STAR_BELONGER_COLOR, mPaint, (width - (int) mPaint.measureText(bazi0)) / 2 + width + startX, curY);
        }

        // The first line below the table.
        curY += dividerDp8 + lineHeight;
        //盘类
        drawTextWithColor(canvas, panlei_tag, Color.WHITE, mPaint, startX, curY);
        drawTextWithColor(canvas, panlei, 0xFF7E58C4, mPaint, (int) (startX + mPaint.measureText(panlei_tag)), curY);
        // Stops before any line that would fall below endY, so long content is cut short instead
        // of spilling out of the centre block.
        if (curY + lineFontSize + lineMargin > endY) {
            return;
        }

        //命局
        curY += lineHeight;
        drawTextWithColor(canvas, mingju_tag, Color.WHITE, mPaint, startX, curY);
        drawTextWithColor(canvas, mingju, PALACE_TITLE_COLOR, mPaint, (int) (startX + mPaint.measureText(mingju_tag)), curY);
        int nextY = curY + lineFontSize + lineMargin;
        if (nextY > endY) {
            return;
        }

        // Equals 2 × (endX / 3), computed from the absolute endX; with endX 300 it is 200.
        int twoThirdsX = endX / 3 << 1;

        //命主
        int mingzhu_right_i = twoThirdsX + (lineFontSize / 2) * 3;
        // The right-hand column starts 1.5 font sizes after twoThirdsX (integer halving first);
        // with font 30 and endX 300 that is 200 + 45 = 245.
        drawTextWithColor(canvas, mingzhu_tag, Color.WHITE, mPaint, mingzhu_right_i, curY);
        drawTextWithColor(canvas, mingzhu, STAR_NAME_COLOR, mPaint, (int) (mingzhu_right_i + mPaint.measureText(mingzhu_tag)), curY);
        if (nextY > endY) {
            return;
        }

        //子年斗君
        curY += lineHeight;
        // Places ziniandoujun on the left and shengzhu in the right column on the same line.
        drawTextWithColor(canvas, ziniandoujun_tag, Color.WHITE, mPaint, startX, curY);
        drawTextWithColor(canvas, ziniandoujun, STAR_NAME_COLOR, mPaint, (int) (startX + mPaint.measureText(ziniandoujun_tag)), curY);

        //身主
        drawTextWithColor(canvas, shengzhu_tag, Color.WHITE, mPaint, mingzhu_right_i, curY);
        drawTextWithColor(canvas, shengzhu, STAR_NAME_COLOR, mPaint, (int) (mingzhu_right_i + mPaint.measureText(shengzhu_tag)), curY);
        // Stops before the dayun rows if even one more line would pass endY.
        if (curY + lineFontSize + lineMargin > endY) {
            return;
        }

        /*
         * 大运
         */
        {
            // Needs setMingPan to have filled the dayun arrays; index 0 is read below, so they
            // must not be empty.
            int dayunFontSize = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_dayun_fontsize);
            int shishenFontSize = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_shishen_fontsize);
            resources.getDimension(R.dimen.elrevan_plug_mingpan_lookat_fenxi_fontsize);
            int dynamicsengHeight = (int) resources.getDimension(R.dimen.elrevan_plug_divider);

            // Ages or years for each step, taken from the same calculator that filled the two
            // arrays.
            final int[] cyclicaYears = daYunCalculator.getDaYunYears();

            Paint paint = new Paint(mPaint);
            paint.setColor(defaultTextColor);
            paint.setTextSize(shishenFontSize);

            paint.measureText(shiShenNames[0]);
            paint.measureText(String.valueOf(cyclicaYears[0]));
            paint.measureText(daYunGanZhi[0]);

            // Leaves 1.5 line font sizes plus a divider as space above the dayun heading.
            curY += (lineFontSize / 2) * 3 + dividerDp8;
            {
                String dayunTips = resources.getString(R.string.elrevan_plug_mingpan_detail_dayun);
                drawTextWithColor(canvas, dayunTips, STAR_NAME_COLOR, mPaint, startX, curY);
            }

            //大运天干地支
            int daYunZhiStartX = startX + shishenFontSize / 2;
            // The gan-zhi row starts one font size plus the divider height below the heading.
            curY += lineFontSize + dynamicsengHeight;//大运标签 下面一行
            {
                // This works out to about one eighth of the content width per step; with width 400
                // and font 20, it is (400-160)/8+20 = 50.
                int daYunSpace = (contentWidth - dayunFontSize * 8) / 8 + dayunFontSize;
                paint.setTextSize(dayunFontSize);

                // Each step's string is drawn with drawCharByChar at its own slot, and the x
                // advances by the fixed spacing.
                for (int j = 0; j < daYunGanZhi.length; j++) {
                    drawCharByChar(canvas, daYunGanZhi[j], daYunZhiStartX, curY, paint);
                    daYunZhiStartX = daYunZhiStartX + daYunSpace;
                }
            }

            /**
             * 十神
             */
            {
                // Leaves two dayun font sizes plus the divider below the gan-zhi row.
                curY += dayunFontSize * 2 + dynamicsengHeight;
                int daYunTianGanStartX = startX;
                // This is also about one eighth of the content width; with width 400 and font 12,
                // it is (400-192)/8+24 = 50, so the names line up with the steps above.
                int shiShenSpace = (contentWidth - shishenFontSize * 16) / 8 + shishenFontSize * 2;

                paint.setTextSize(shishenFontSize);

                //大运所处十神
                for (int j = 0; j < shiShenNames.length; j++) {
                    // Starts at startX, while the row above starts half a font size further right.
                    drawText(canvas, paint, daYunTianGanStartX, curY, shiShenNames[j]);
                    daYunTianGanStartX += shiShenSpace;
                }
            }
        }
    }

    /**
     * 计算三方四正连线的端点：本宫、两个三合宫、对宫
     */
    public final Point[] getGongLinePoints(int currentPosition) {

        // Finds the cell opposite and the two cells four positions either side, all wrapped into
        // 0–11; for position 0 these are 6, 8 and 4.
        int duishou = getGongPosition(currentPosition - 6);
        int sanhe1 = getGongPosition(currentPosition - 4);
        int sanhe2 = getGongPosition(currentPosition + 4);
        int[] positions = new int[]{
                currentPosition,
                sanhe1,
                sanhe2,
                duishou
        };

        Point[] points = new Point[positions.length];
        for (int i = 0; i < positions.length; i++) {
            points[i] = getGongPoint(positions[i]);
            // Turns each grid cell into the pixel point on its side that faces the centre block,
            // so the lines run only through the centre.
            adjustPointForGong(positions[i], points[i]);
        }
        return points;
    }

    /**
     * Sets rect to the focus area, inset 3 px: the whole centre block for centre cells, or a
     * single cell otherwise.
     */
    public final void setGongRect(int column, int row, RectF rect) {
        if (isCenterPlace(column, row)) {
            int width = gongWidth;
            int height = gongHeight;
            // The centre block runs from one cell size to three cell sizes on both axes.
            rect.set(width + 3, height + 3, width * 3 - 3, height * 3 - 3);
        } else {
            int x = column;
            int y = row;
            int width = gongWidth;
            int height = gongHeight;
            // With cells 100×80, column 2 and row 3 give (203, 243, 297, 317).
            rect.set(x * width + 3, y * height + 3, x * width + width - 3, y
                    * height + height - 3);
        }
    }

    /**
     * 初始化Padding等
     */
    public final void initPadding() {
        // Replaces the field defaults with dimension resources; only the four-argument constructor
        // calls this.
        detailPaddingLeft = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_left);
        detailPaddingTop = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_top);
        detailPaddingRight = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_right);
        detailPaddingBottom = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_bottom);

        // Gives the focus fill smooth corners and the current focus color.
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(bgFocusColor);
    }

    /**
     * Converts a grid point, in place, into pixels at the midpoint of the edge that faces the
     * centre block, or at the inner corner for corner cells; positions outside 0–11 keep their
     * grid values.
     */
    public final void adjustPointForGong(int position, Point point) {
        switch (position) {
            case 0:
            case 1:
                // In the bottom row this is the middle of the top edge.
                point.x = point.x * gongWidth + gongWidth / 2;
                point.y = point.y * gongHeight;
                break;
            case 2:
                // In the bottom-left corner cell this is its top-right corner.
                point.x = gongWidth;
                point.y = point.y * gongHeight;
                break;
            case 3:
            case 4:
                // In the left column this is the middle of the right edge.
                point.x = (point.x + 1) * gongWidth;
                point.y = point.y * gongHeight + gongHeight / 2;
                break;
            case 5:
                // In the top-left corner cell this is its bottom-right corner.
                point.x = gongWidth;
                point.y = gongHeight;
                break;
            case 6:
            case 7:
                // In the top row this is the middle of the bottom edge.
                point.x = point.x * gongWidth + gongWidth / 2;
                point.y = (point.y + 1) * gongHeight;
                break;
            case 8:
                // In the top-right corner cell this is its bottom-left corner.
                point.x = point.x * gongWidth;
                point.y = gongHeight;
                break;
            case 9:
            case 10:
                // In the right column this is the middle of the left edge.
                point.x = point.x * gongWidth;
                point.y = point.y * gongHeight + gongHeight / 2;
                break;
            case 11:
                // In the bottom-right corner cell this is its top-left corner.
                point.x = point.x * gongWidth;
                point.y = point.y * gongHeight;
                break;
            default:
                break;
        }
    }

    /*
     * 排大运相关变量
     */
    public String[] shiShenNames;

    /**
     * Built by setMingPan from the chart's lunar date and gender.
     */
    public DaYunCalculator daYunCalculator;

    /**
     * Parallel to shiShenNames, with one gan-zhi string per dayun step.
     */
    public String[] daYunGanZhi;

    /**
     * Supplies the year, month and day pillars for the left column of the pillar table.
     */
    public GanZhiPillars baZiChart;

    /**
     * Shown in red on the age line of the centre text.
     */
    public int age;


}
