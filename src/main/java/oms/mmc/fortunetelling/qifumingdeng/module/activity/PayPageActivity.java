/*
 * Pays for one lamp, either a new lamp or an extension of an existing one. onCreate loads the lamp
 * from LampDao by order id or lamp id, fills in the header, and labels four duration buttons whose
 * day counts and prices come from resources unless the lamp's pays JSON has exactly four entries.
 * Buying goes through buyClickListener and PayHelper, which reports back through the PayCallback
 * methods. On success the lamp's create, begin and end times are set in seconds together with its
 * order id. They are then copied into a PayModel in milliseconds and saved, the result is set to
 * OK with the order id, and the page closes.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.image.ImageLoaderHelper;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.fortunetelling.qifumingdeng.pay.PayHelper;
import oms.mmc.fortunetelling.qifumingdeng.utils.LampNameUtils;
import oms.mmc.fortunetelling.qifumingdeng.utils.LampTimeUtils;
import oms.mmc.fortunetelling.qifumingdeng.utils.LampPayNotifier;
import oms.mmc.fortunetelling.qifumingdeng.database.LampDao;
import oms.mmc.fortunetelling.qifumingdeng.database.PayDao;
import oms.mmc.dramevex.plug.R;
import oms.mmc.pay.PayCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPageActivity extends BaseActivity implements PayCallback {
    Lamp lamp;
    PayHelper payHelper;
    /**
     * Set from the intent_is_goto_wish extra; on success it picks between new-lamp timing and
     * extension timing, and decides whether a paid notification is sent.
     */
    boolean isWish;
    RadioGroup dayGroup;
    private TextView introView;
    private ImageView backView;
    private TextView titleView;
    /**
     * Index 0 to 3 into dayOptions; at success it chooses the number of days added and is saved as
     * PayModel.dayIndex.
     */
    int selectedIndex = 0;
    /**
     * Day counts in the same order as the 30, 90, 180 and 365-day buttons; onCreate overwrites
     * them from the pays JSON when it has four entries.
     */
    private int[] dayOptions = {30, 90, 180, 365};

    private View.OnClickListener buyClickListener = new PayBuyClickListener(this);

    @Override
    protected final void setupTopBarTitle(TextView view) {
        view.setText(this.getString(R.string.qingdeng_top_button_text));
        view.setTextColor(this.getResources().getColor(R.color.main_qifu_text_color));
    }

    @Override
    public final void onPayFailed() {
    }

    /**
     * Worked example: "x(12元)" has '(' at index 1, so start is 2 and end is 5, and "12元" is
     * coloured. If there is no '(', indexOf gives -1, so start is 0 and everything except the last
     * character is coloured. Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE.
     */
    private SpannableString highlightPrice(String text) {
        SpannableString spannableString = new SpannableString(text);
        // highlight the part after '(' up to the last character
        int start = text.indexOf(40) + 1;
        int end = text.length() - 1;
        spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.pay_price_color)), start, end, 34);
        return spannableString;
    }

    @Override
    public final void onPaySuccess(String response) {
        // 0 is Toast.LENGTH_SHORT.
        android.widget.Toast.makeText(this, this.getString(R.string.qingdeng_buy_success), 0).show();
        JSONObject result = null;
        try {
            result = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        org.json.JSONObject content;
        // A status of "0" means the times are computed here; any other status takes the times and
        // ids from the server's content object.
        if(result.optString("status").equals("0")) {
            if(this.isWish) {
                // New lamp: creation and start are both now, in seconds. The end is now plus the
                // chosen days, converted to milliseconds for addDays and back to seconds.
                this.lamp.setCrateLampTime(System.currentTimeMillis() / 1000L);
                this.lamp.setBeginLampTime(this.lamp.getCrateLampTime());
                this.lamp.setEndLampTime(LampTimeUtils.addDays(Long.valueOf(this.lamp.getCrateLampTime() * 1000L), this.dayOptions[this.selectedIndex]) / 1000L);
                this.lamp.setOrderId(result.optString("list_id"));
            } else {
                // Extension: the stored create and begin times are treated as milliseconds and
                // divided down to seconds. The stored end is passed to addDays as it is, so the
                // chosen days are added from the current end.
                this.lamp.setCrateLampTime(this.lamp.getCrateLampTime() / 1000L);
                this.lamp.setBeginLampTime(this.lamp.getBeginLampTime() / 1000L);
                this.lamp.setEndLampTime(LampTimeUtils.addDays(Long.valueOf(this.lamp.getEndLampTime()), this.dayOptions[this.selectedIndex]) / 1000L);
            }

            this.setResultOrderId(result.optString("list_id"));
        } else {
            // Copies the server's times and ids into the lamp as they are, including user_id and
            // device_id, which the local branch does not set.
            content = result.optJSONObject("content");
            this.lamp.setCrateLampTime(content.optLong("create_time"));
            this.lamp.setBeginLampTime(content.optLong("begin_time"));
            this.lamp.setEndLampTime(content.optLong("end_time"));
            this.lamp.setOrderId(content.optString("list_id"));
            this.lamp.setUserId(content.optString("user_id"));
            this.lamp.setDeviceId(content.optString("device_id"));
            this.setResultOrderId(content.optString("list_id"));
        }

        // An existing record with this order id is reused, so repeated success for one order
        // updates that record rather than adding a second one.
        PayModel payModel = PayDao.findByOrderId(this.lamp.getOrderId());
        Lamp lamp = this.lamp;
        int day = this.selectedIndex;

        if(payModel == null) {
            payModel = new PayModel();
        }

        payModel.orderId = lamp.getOrderId();
        // PayModel holds milliseconds, so each lamp time in seconds is multiplied by 1000.
        payModel.createTime = lamp.getCrateLampTime() * 1000L;
        payModel.beginTime = lamp.getBeginLampTime() * 1000L;
        payModel.endTime = lamp.getEndLampTime() * 1000L;
        payModel.lampId = lamp.getLampId();
        payModel.dayIndex = day;
        StringBuilder sbu = new StringBuilder();
        sbu.append("成功更新到一个数据：").append(payModel.toString());
        payModel.save();

        if(this.isWish) {
            // Only the new-lamp flow sends the paid notification.
            LampPayNotifier.notifyPaid(this, this.lamp.getOrderId());
        }

        this.finish();
    }

    private void setResultOrderId(String orderId) {
        Intent intent = new Intent();
        intent.putExtra("list_id", orderId);
        // -1 is RESULT_OK; the caller reads the order id from the "list_id" extra.
        this.setResult(-1, intent);
    }

    @Override
    public final void onPayCancel() {
        android.widget.Toast.makeText(this, this.getString(R.string.qingdeng_buy_cancel), 0).show();
    }

    @Override
    protected final void setupTopBarButton(Button button) {
        // 8 is View.GONE.
        button.setVisibility(8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qifumingdeng_layout_buy);
        this.setupTopBar();
        Bundle bundle = this.getIntent().getExtras();
        String lampid = bundle.getString("intent_mingdeng_orderid_or_lamp_id", null);
        boolean islampId = bundle.getBoolean("intent_pay_is_lamp_id", false);
        // An id that is present and not flagged as a lamp id is looked up as an order id; every
        // other case, a null id included, is looked up as a lamp id.
        if(lampid != null && !islampId) {
            this.lamp = LampDao.findByOrderId(lampid);
        } else {
            this.lamp = LampDao.findByLampId(lampid);
        }

        this.isWish = bundle.getBoolean("intent_is_goto_wish", false);
        if(this.payHelper == null) {
            this.payHelper = new PayHelper(this, this);
        }

        // Falls back to the intent_pay_lamp_id extra when the first lookup finds nothing.
        if(this.lamp == null) {
            this.lamp = LampDao.findByLampId(bundle.getString("intent_pay_lamp_id", (String)null));
        }

        ImageView iconView = (ImageView)this.findViewById(R.id.qifu_pay_top_lamp_icon);
        // The icon chosen from the lamp name is passed as the image loader's third argument.
        ImageLoaderHelper.getInstance().displayImage(this.lamp.getLampThumbUrl(), iconView, LampNameUtils.getLampIcon(this.lamp.getLampName()));
        ((TextView)this.findViewById(R.id.qifu_pay_lamp_name)).setText(this.lamp.getLampName());
        ((TextView)this.findViewById(R.id.qifu_pay_lamp_desc)).setText(this.lamp.getLampDesc());
        ((TextView)this.findViewById(R.id.qifu_pay_lamp_detail)).setText(this.lamp.getLampDetail() + "\n" + this.lamp.getLampEffect());
        this.backView = (ImageView)this.findViewById(R.id.qifu_mingdeng_topbar_back);
        this.titleView = (TextView)this.findViewById(R.id.qifu_mingdeng_topbar_text);
        this.introView = (TextView)this.findViewById(R.id.qifu_mingdeng_topbar_intro);
        this.backView.setOnClickListener(new PayBackClickListener(this));
        titleView.setText(this.getString(R.string.qingdeng_top_button_text));
        introView.setVisibility(View.GONE);
        this.findViewById(R.id.qingdeng_buy_go).setOnClickListener(this.buyClickListener);
        TextView selTitleView = (TextView)this.findViewById(R.id.qingdeng_buy_sel_title);
        SpannableString selTitle = new SpannableString(String.format(this.getString(R.string.qingdeng_buy_title_tips), new Object[]{this.lamp.getLampName()}));
        // Colours the characters from index 6 up to 6 plus the lamp name's length, which puts the
        // name at offset 6 of the formatted tips string.
        selTitle.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.pay_price_color)), 6, 0 + 6 + this.lamp.getLampName().length(), 34);
        selTitleView.setText(selTitle);
        this.dayGroup = (RadioGroup)this.findViewById(R.id.qingdeng_buy_radioGroup_day);
        // The 365-day option starts out checked.
        this.dayGroup.check(R.id.qingdeng_buy_365_day);
        RadioButton mButton1 = (RadioButton)this.findViewById(R.id.qingdeng_buy_30_day);
        RadioButton mButton2 = (RadioButton)this.findViewById(R.id.qingdeng_buy_90_day);
        RadioButton mButton3 = (RadioButton)this.findViewById(R.id.qingdeng_buy_180_day);
        RadioButton mButton4 = (RadioButton)this.findViewById(R.id.qingdeng_buy_365_day);
        String[] days = this.getResources().getStringArray(R.array.qingdeng_buy_days);
        String[] prices = this.getResources().getStringArray(R.array.qingdeng_buy_prices);

        try {
            JSONArray pays = new JSONArray(this.lamp.getPays());
            // The defaults are replaced only when there are exactly four entries. For example, an
            // entry {"explain":"90","price":"..."} at index 1 gives the label "90" plus the day
            // suffix, and sets dayOptions[1] to 90. A parse failure throws before any entry is
            // read, so all the defaults stay.
            if(pays.length() > 0 && pays.length() == 4) {
                for(int i = 0; i < pays.length(); ++i) {
                    JSONObject item = pays.optJSONObject(i);
                    days[i] = item.optString("explain") + this.getResources().getString(R.string.qingdeng_buy_day);
                    prices[i] = item.optString("price") + this.getResources().getString(R.string.qingdeng_buy_price);
                    dayOptions[i] = item.optInt("explain");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each label is built from its day text and price; highlightPrice then colours the part
        // after '('.
        String text30 = String.format(this.getResources().getString(R.string.qingdeng_buy_30_day), days[0], prices[0]);
        String text90 = String.format(this.getResources().getString(R.string.qingdeng_buy_90_day), days[1], prices[1]);
        String text180 = String.format(this.getResources().getString(R.string.qingdeng_buy_180_day), days[2], prices[2]);
        String text365 = String.format(this.getResources().getString(R.string.qingdeng_buy_365_day), days[3], prices[3]);
        mButton1.setText(this.highlightPrice(text30));
        mButton2.setText(this.highlightPrice(text90));
        mButton3.setText(this.highlightPrice(text180));
        mButton4.setText(this.highlightPrice(text365));
    }
}
