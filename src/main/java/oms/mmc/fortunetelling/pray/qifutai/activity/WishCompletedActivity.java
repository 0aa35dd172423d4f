/*
 * Shows the details of one finished wish: its text, the god, start and finish dates, and counts of
 * days and offerings. On creation it fills the views at once from the local database and a cached
 * JSON string in SpUtils, then asks HoroscopeRepository for the same two pieces. Each
 * WishRequestCallback redraws its own part on success, and the count response is cached for the
 * next opening. After onStart a delayed read of the rendered line count decides whether the text
 * is clipped to two lines behind a toggle arrow.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishCount;
import oms.mmc.dramevex.plug.R;

import lib.app.lingji.base.http.HttpCallback;
import lib.app.lingji.base.http.HoroscopeRepository;
import lib.app.lingji.base.http.ResultConverter;
import lib.app.lingji.base.http.model.ResultData;
import app.activity3.BaseActivity;
import lib.app.lingji.base.util.ImageLoadHelper;
import lib.app.lingji.base.util.SpUtils;
import lib.app.lingji.base.util.TextHelper;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import lib.app.lingji.pray.data.db.JsonHelper;

public class WishCompletedActivity extends BaseActivity implements View.OnClickListener {

    public TextView contentText;//心愿内容
    public ImageView arrowView;//展开/收起箭头
    public TextView godNameText;//神仙名称
    public TextView totalDaysText;//总天数
    public TextView continueDaysText;//连续天数
    public TextView flowerText;//送花
    public TextView fruitText;//送果
    public TextView incenseText;//上香
    public TextView tipText;//小费
    public TextView rewardText;//赠予
    public TextView feelingText;//心得
    public ImageView godImageView;//神仙图片
    public TextView dateText;//日期

    /**
     * Read from the "wishId" extra; the default 0 means no id was passed, and initView then skips
     * the local database and cache lookups.
     */
    public int wishId = 0;
    public String userId;
    /**
     * Read by toggleContentLines: while true the next tap shows all lineCount lines with the up
     * arrow, while false it clips to two lines with the down arrow; it flips after every tap.
     */
    public boolean contentExpanded = true;
    public HoroscopeRepository wishManager = HoroscopeRepository.getInstance();
    /**
     * Text captured by the delayed read in onStart and set again each time the visible line count
     * changes.
     */
    public String wishContent;

    public SimpleDateFormat dateFormat;

    /**
     * Measured after layout; stays 0 until the delayed runnable in onStart has run.
     */
    public int lineCount;//行数

    /**
     * Created on the UI thread, so it runs there; message 1 is sent only by the runnable posted in
     * onStart.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                applyContentLines(lineCount);
            }
        }
    };

    @Override
    public void setupRightButton(Button rightButton) {
        super.setupRightButton(rightButton);
    }

    @Override
    public void setupTitle(TextView titleTextView) {
       titleTextView.setText(R.string.qifu_xuyuan_text12);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        wishId = intent.getIntExtra("wishId",0);
        userId = intent.getStringExtra("userId");
        // Locale.CHINA fixes the locale the pattern is formatted in whatever the device setting;
        // the pattern itself comes from a string resource.
        dateFormat = new SimpleDateFormat(getString(R.string.qifu_date_format), Locale.CHINA);

        // initView must run first: it sets the layout and binds the views that the callbacks
        // started by initData later write to.
        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        //延迟100毫秒后读取内容的行数和文本
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lineCount = contentText.getLineCount();
                wishContent = contentText.getText().toString();
                handler.sendEmptyMessage(1);
            }
        },100);

    }

    /**
     * With 3 or more lines the text is clipped to 2 and the arrow stays; with 0 to 2 lines, 0 also
     * if layout was not ready, the arrow is hidden but keeps its space because INVISIBLE is used.
     */
    public final void applyContentLines(int lineCount) {
        String log = "content line = " + lineCount;
        if (lineCount > 2){
            contentText.setLines(2);
            contentText.setText(wishContent);
        }else {
            arrowView.setVisibility(View.INVISIBLE);
        }
    }

    public final void initView() {
        setContentView(R.layout.qifu_activity_my_wish_finished);
        contentText = (TextView) findViewById(R.id.qifu_wish_content);
        arrowView = (ImageView) findViewById(R.id.qifu_wish_arrow);
        arrowView.setOnClickListener(this);
        godNameText = (TextView) findViewById(R.id.qifu_wish_godTv);
        totalDaysText = (TextView) findViewById(R.id.qifu_wish_total_days);
        continueDaysText = (TextView) findViewById(R.id.qifu_wish_continue_days);
        flowerText = (TextView) findViewById(R.id.qifu_wish_flower);
        fruitText = (TextView) findViewById(R.id.qifu_wish_fruit);
        incenseText = (TextView) findViewById(R.id.qifu_wish_xiang);
        tipText = (TextView) findViewById(R.id.qifu_wish_tip);
        rewardText = (TextView) findViewById(R.id.qifu_wish_adward);
        feelingText = (TextView) findViewById(R.id.qifu_wish_xinde);
        godImageView = (ImageView) findViewById(R.id.qifu_wish_godIv);
        dateText = (TextView) findViewById(R.id.qifu_wish_date);
        // Local data is shown first so the screen is filled while the requests are pending; the
        // cached string is whatever the type 1 callback last saved under this key, and the empty
        // default makes showWishCount return early.
        if (wishId != 0) {
            CompleteWish wish = QifutaiDbUtil.queryCompleteWishById(wishId);
            showCompleteWish(wish);
            Object count = SpUtils.get(this,"qifu_wish_data"+wishId,"");
            showWishCount((String) count);
        }
    }

    public final void initData() {
        // The two requests are independent and sent even when wishId is 0; each callback carries
        // its type so onSuccess knows which part to redraw.
        wishManager.RequestOneWish(wishId, new WishRequestCallback(0));
        wishManager.RequestWishCount(wishId, userId, new WishRequestCallback(1));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        if (viewId == R.id.qifu_wish_arrow) {
            toggleContentLines();
        }
    }

    /**
     * Example: a 5-line wish starts clipped to 2; the first tap sets 5 lines and the up arrow, the
     * second returns to 2 lines and the down arrow.
     */
    public final void toggleContentLines() {
        if (contentExpanded) {
            contentText.setLines(lineCount);
            contentText.setText(wishContent);
            arrowView.setImageResource(R.drawable.qifu_xinyuan_arrow_up);
        } else {
            contentText.setLines(2);
            contentText.setText(wishContent);
            arrowView.setImageResource(R.drawable.qifu_xinyuan_arrow_down);
        }
        contentExpanded = !contentExpanded;
    }

    public final void showCompleteWish(CompleteWish wish) {
        if (wish == null) {
            return;
        }
        try {
            // If no god matches getGodid, god is null and the next use of it throws; the catch
            // then leaves the content text set but the name, image and dates unfilled.
            God god = QifutaiDbUtil.queryGodById(wish.getGodid());
            contentText.setText(wish.getContent());
            godNameText.setText(getString(R.string.qifu_wish_text13, god.getName(), wish.getTotal_days()));
            ImageLoadHelper.getInstance().displayImage(this, god.getUrl(), godImageView, R.drawable.qifu_qingxian);
            // Stored times are in seconds; multiplying by 1000L gives the milliseconds Date
            // expects and keeps the product in long range, e.g. 86,400 becomes 86,400,000.
            String createTime = dateFormat.format(new Date(wish.getCreate_time() * 1000L));
            String endTime = dateFormat.format(new Date(wish.getComplete_time() * 1000L));
            dateText.setText(getString(R.string.qifu_wish_text14, createTime, endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes raw JSON from either the cache or the network; empty input or a null parse leaves the
     * views as they are, and any exception while parsing or formatting is only printed.
     */
    public final void showWishCount(String data) {
        try {
            if (TextHelper.isEmpty(data)) {
                return;
            }
            WishCount wishCount = JsonHelper.getInstance().jsonToBean(WishCount.class, data);
            if (wishCount == null) {
                return;
            }
            // Both day counts share format text16, while the five offering counts share text17.
            totalDaysText.setText(getString(R.string.qifu_wish_text16, wishCount.getTotal_days()));
            continueDaysText.setText(getString(R.string.qifu_wish_text16, wishCount.getContinue_days()));
            flowerText.setText(getString(R.string.qifu_wish_text17, wishCount.getFlower()));
            fruitText.setText(getString(R.string.qifu_wish_text17, wishCount.getFruit()));
            incenseText.setText(getString(R.string.qifu_wish_text17, wishCount.getBurn()));
            tipText.setText(getString(R.string.qifu_wish_text17, wishCount.getTip()));
            rewardText.setText(getString(R.string.qifu_wish_text17, wishCount.getAdward()));
            feelingText.setText(wishCount.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both requests in initData: requestType 0 handles the finished wish and 1 the count
     * data; other values and non-success results are ignored.
     */
    public class WishRequestCallback extends HttpCallback {

        public int requestType;

        public WishRequestCallback(int requestType) {
            this.requestType = requestType;
        }

        @Override
        public void onSuccess(String result) {
            ResultData resultData = ResultConverter.convertData(result);
            if (resultData.isSuccess()) {
                if (requestType == 0) {//已完成的心愿
                    CompleteWish wish = JsonHelper.getInstance().jsonToBean(CompleteWish.class, resultData.getContent());
                    if (wish != null) {
                        showCompleteWish(wish);
                    }
                } else if (requestType == 1) {//神仙加持次数
                    // Shown first, then the raw content string is saved so initView can display it
                    // on the next opening without waiting for the network.
                    showWishCount(resultData.getContent());
                    //保存加持次数
                    SpUtils.put(getActivity(), "qifu_wish_data" + wishId, resultData.getContent());
                }
            }
        }

    }
}
