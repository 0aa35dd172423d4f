/*
 * A screen for choosing one of up to four price options for an AnimalData passed in the intent,
 * before moving on to InformationFillingActivity. initData reads the data and sets up the HTTP
 * requester. initView then fills the texts, the picture and the radio buttons, and preselects the
 * last available option, which also shows the recommendation marker. Later radio changes update
 * selectedRadio through setSelectedRadio. The buy button reads the option index stored as a view
 * tag, logs an analytics event and forwards that index. onDestroy cancels any requests tied to
 * this activity.
 */
package oms.mmc.releasepool.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import com.velviria.base.http.HttpClient;
import app.core.net.http.HttpRequester;
import app.login.MsgHandler;

import java.util.HashMap;
import java.util.Map;

import app.activity3.BaseActivity;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.releasepool.R;
import oms.mmc.releasepool.bean.AnimalData;
import oms.mmc.releasepool.bean.PaysData;

/**
 * 购买动物的价格选择界面
 */
@NBSInstrumented
public class AnimalsPriceChoiceActivity extends BaseActivity implements View.OnClickListener {

    public static final int PAY_SUCCESS = 101;
    public static final String ORDERID = "OrderId";
    public static final int BACK_PRESSED = 100;

    public NBSTraceUnit _nbs_trace;
    public ImageView pictureView;
    public TextView nameAndPrayView;
    public TextView describeView;
    public Button buyButton;
    public RadioGroup buyRadioGroup;
    public RadioButton selectedRadio;
    public Button returnButton;
    public AnimalData animalData;
    // 在activity 结束时，取消未完成的工作
    public HttpRequester requestHandler;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(AnimalsPriceChoiceActivity.class.getName());
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS is only available from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.releasepool_activity_buy_animals);
        requestTopView(false);
        // initData must run before initView, because initView reads animalData without a null
        // check. Callers must therefore supply the "Animal_Data" extra.
        initData();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void initData() {
        // 获得intent 传递过来的animalData;
        animalData = getIntent().getParcelableExtra("Animal_Data");
        final BaseLingJiApplication application = (BaseLingJiApplication) getApplication();
        MsgHandler.getMsgHandler().getUserInFo();

        // Kept in a field so onDestroy can cancel any pending requests.
        requestHandler = HttpClient.getInstance(getApplicationContext());
    }

    /**
     * 实例化界面
     */
    public final void initView() {
        TextView titleTextView = (TextView) findViewById(R.id.buy_animals_title);
        titleTextView.getPaint().setFakeBoldText(true);
        buyButton = (Button) findViewById(R.id.btn_buy_animals);
        returnButton = (Button) findViewById(R.id.btn_reture);

        describeView = (TextView) findViewById(R.id.animal_describe);
        titleView = (TextView) findViewById(R.id.title_choice);
        nameAndPrayView = (TextView) findViewById(R.id.animal_name_and_pray);
        pictureView = (ImageView) findViewById(R.id.animal_picture);
        TextView tvTitle = (TextView) findViewById(R.id.tv_animal_describe_title);
        tvTitle.getPaint().setFakeBoldText(true);
        // The format arguments wrap the name in bold teletype tags and put the summary after a
        // line break. Html.fromHtml turns those tags into styled text.
        String nameAndPray = String.format(getString(R.string.releasepool_animal_text_1),
                "<b><tt>", animalData.getmName(), "</tt></b>", "<br>",
                animalData.getmSummary(), "</br>");
        nameAndPrayView.setText(Html.fromHtml(nameAndPray));

        describeView.setText(animalData.getmDescription());
        pictureView.setImageBitmap(animalData.getmIcon());

        SpannableString titleString = new SpannableString(String.format(getString(R.string.releasepool_animal_text_2),
                animalData.getmName()));
        // Colours the first 6 and the last 3 characters black, so the formatted title must be at
        // least 6 characters long. For a 20-character title, the spans cover 0–6 and 17–20, and
        // the middle keeps the view's own colour.
        titleString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleString.setSpan(new ForegroundColorSpan(Color.BLACK), titleString.length() - 3, titleString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(titleString);
        buyButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        // 设置各价格选项的文字，多余的选项隐藏
        buyRadioGroup = (RadioGroup) findViewById(R.id.animals_buy_radioGroup);
        PaysData[] paysDatas = animalData.getmPaysDatas();
        // At most four options are shown, because the loop only handles children 0 to 3 of the
        // group. With 2 prices the value is 2, so buttons 2 and 3 are made unclickable and
        // invisible.
        int paysDatasLenth = Math.min(paysDatas.length, 4);
        for (int i = 0; i < 4; i++) {
            if (i < paysDatasLenth) {
                PaysData data = paysDatas[i];
                RadioButton radioButton = (RadioButton) buyRadioGroup.getChildAt(i);
                String radioText = String.format(getString(R.string.releasepool_buy_radiobutton_text),
                        data.getmNumber(), animalData.getUnit(), data.getmPrice());
                SpannableString radioSpanString = new SpannableString(radioText);
                // Black covers the text from the start up to and including the first "(", and also
                // the last two characters. The part in between stays red from setTextColor. If
                // there is no "(", indexOf gives -1 and the first span is empty.
                radioSpanString.setSpan(new ForegroundColorSpan(Color.BLACK),
                        0, radioText.indexOf("(") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                radioSpanString.setSpan(new ForegroundColorSpan(Color.BLACK),
                        radioSpanString.length() - 2, radioSpanString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                radioButton.setTextColor(0xffff0000);
                radioButton.setText(radioSpanString);
                // The option index is stored as a tag and read back in onClick and
                // openInformationFilling. Hidden buttons receive no tag.
                radioButton.setTag(R.id.releasepool_tag_Purchase_Choice_Index, i);
            } else {
                RadioButton rbButton = (RadioButton) buyRadioGroup.getChildAt(i);
                rbButton.setClickable(false);
                rbButton.setVisibility(View.INVISIBLE);
            }
        }
        // Preselects the last available option at index paysDatasLenth-1, which requires at least
        // one price entry.
        selectedRadio = (RadioButton) buyRadioGroup.getChildAt(paysDatasLenth - 1);
        // 最后一个选项显示推荐标记
        ViewGroup tuijan = findViewById(R.id.tui_jian);
        // The children of the marker group line up with the radio indices, so only the marker
        // beside the preselected option becomes visible.
        tuijan.getChildAt(paysDatasLenth - 1).setVisibility(View.VISIBLE);
        // The field was already set directly above, so this initial check needs no listener. The
        // listener is attached afterwards.
        selectedRadio.setChecked(true);
        buyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // 选中购买的radio
                RadioButton selectedRadio = (RadioButton) group.findViewById(checkedId);
                setSelectedRadio(AnimalsPriceChoiceActivity.this, selectedRadio);
            }
        });
    }

    /**
     * 选中购买的radioButton
     *
     * @param activity      所在的界面
     * @param selectedRadio 将被选中的radioButton
     * @return 被选中的radioButton
     */
    public static RadioButton setSelectedRadio(AnimalsPriceChoiceActivity activity, RadioButton selectedRadio) {
        // Writes the field on the given activity. The listener ignores the returned button.
        activity.selectedRadio = selectedRadio;
        return selectedRadio;
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Back simply finishes this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btn_buy_animals) {
            // 选中到的购买的动物，进行购买动物操作
            if (selectedRadio != null) {
                // 获得选中的价格序号
                int selectIndex = (int) selectedRadio.getTag(R.id.releasepool_tag_Purchase_Choice_Index);
                // The event key carries the animal id, and the option value carries the index. For
                // example, the third option gives "price_2".
                String key = "fsc_click_buy_animal_id_" + animalData.getmId();
                Map<String, String> values = new HashMap<>();
                values.put("option", "price_" + selectIndex);
                MobclickAgent.onEvent(AnimalsPriceChoiceActivity.this, key, values);
                openInformationFilling();
            } else {
                // Only reached when selectedRadio is null.
                Toast.makeText(this, "请选择一个选项", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_reture) {
            onBackPressed();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 打开信息填写界面
     */
    public final void openInformationFilling() {
        Intent intent = new Intent(AnimalsPriceChoiceActivity.this, InformationFillingActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("Animal_Data", animalData);
        intent.putExtras(mBundle);
        // Passes the same 0-based option index as "ANIMAL_PAY_INDEX". COMEFROM is 0 here, while
        // FangShengAnimActivity sends 2 to ReleasePoolActivity.
        intent.putExtra("ANIMAL_PAY_INDEX", (int)
                selectedRadio.getTag(R.id.releasepool_tag_Purchase_Choice_Index));
        intent.putExtra("COMEFROM", 0);
        startActivity(intent);
        // Finishing means Back on the next screen does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under this activity once super has run.
        requestHandler.cancelRequest(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AnimalsPriceChoiceActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // As in the other overrides, the begin and end instrumentation calls bracket super, so the
        // agent measures only the framework step.
        NBSAppInstrumentation.activityRestartBeginIns(AnimalsPriceChoiceActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AnimalsPriceChoiceActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AnimalsPriceChoiceActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AnimalsPriceChoiceActivity.class.getName());
        super.onStop();
    }

}
