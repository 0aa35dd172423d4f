/*
 * Non-cancelable centered dialog that shows a lamp's image and name, the wisher, the birth date
 * and the wish text. It is built either from a LampModel with its MyLampModel or from a
 * LampDetailData whose wish holds the same fields. Clicks close it, open WishActivity to edit the
 * wish, or pass a ConsecrateData describing the lamp to the configured click handler for offering.
 */
package app.lamp3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import app.login.MsgHandler;
import bazi.LunarCalendarConverter;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.liba_md.R;
import oms.mmc.liba_md.activity.WishActivity;
import oms.mmc.liba_md.model.ConsecrateData;
import oms.mmc.liba_md.model.LampDetailData;
import com.talvavan.mingdeng.model.LampModel;
import com.talvavan.mingdeng.model.MyLampModel;
import oms.mmc.liba_md.util.EventTracker;
import oms.mmc.numerology.Lunar;

public class LampEventDialog extends CenterDialog implements View.OnClickListener {

    /**
     * Each constructor fills one source: lampModel with myLampModel, or lampDetail. The methods
     * branch on which of them is non-null.
     */
    public Activity activity;
    public LampModel lampModel;
    public MyLampModel myLampModel;
    public LampDetailData lampDetail;
    /**
     * When model is non-null, myLampModel must be non-null too, since bindLampData reads its wish
     * fields without a check.
     */
    public LampEventDialog(Activity context, LampModel model, MyLampModel myLampModel) {
        super(context);

        activity = context;

        lampModel = model;
        this.myLampModel = myLampModel;

        // The layout must be set before bindLampData, which looks up views inside it. init then
        // narrows the window set up by CenterDialog's style.
        setContentView(R.layout.qfmd_event_dialog);
        init();
        lockDialog();
        bindLampData();
    }

    public LampEventDialog(Activity context, LampDetailData lampDetail) {
        super(context);
        activity = context;
        this.lampDetail = lampDetail;

        setContentView(R.layout.qfmd_event_dialog);
        init();
        lockDialog();
        bindLampData();
    }

    /**
     * Back presses and outside taps cannot close the dialog, so it closes only through its own
     * close or update buttons.
     */
    public final void lockDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * If lampDetail is null or has no wish, nothing is bound, including the click listeners that
     * fillViews attaches.
     */
    public final void bindLampData() {
        if(null != lampModel){
            fillViews(lampModel.getImage(), lampModel.getName(), myLampModel.getWish_bless()
                    , myLampModel.getWish_content(), myLampModel.getWish_birthday());
        }else{
            if(null != lampDetail && null != lampDetail.getWish()){
                fillViews(lampDetail.getImage(), lampDetail.getName(), lampDetail.getWish().getWish_bless()
                        , lampDetail.getWish().getWish_content(), lampDetail.getWish().getWish_birthday());
            }
        }
    }

    /**
     * Finds every view in the layout, makes this dialog the click listener for close and update,
     * then fills the texts. lampYuan is shown after a fixed label.
     */
    public final void fillViews(String lampImage, String lampName, String lampYuan, String wishContent, String userbd){
        View closeDialogView = findViewById(R.id.qfmdEventDialogCloseView);

        View updateWishBtn = findViewById(R.id.qfmdUpdateWishBtn);

        ImageView lampIV = findViewById(R.id.qfmdEventDialogLamp);
        TextView lampNameTV = findViewById(R.id.qfmdEventDialogLampName);
        TextView yuanTV = findViewById(R.id.qfmdEventDialogYuanZhu);
        TextView userBDTV = findViewById(R.id.qfmdEventDialogBirthday);
        View qifuBtn = (TextView) findViewById(R.id.qfmdGongfengBtn);
        TextView wishContentTV = findViewById(R.id.qfmdEventDialogWishContent);

        closeDialogView.setOnClickListener(this);
        updateWishBtn.setOnClickListener(this);


        // Loads the lamp image from its URL into lampIV, passing qifu_lamp_default as the default
        // drawable.
        ImageLoader2.getInstance().loadUrlImage(activity, lampImage, lampIV, R.drawable.qifu_lamp_default);
        lampNameTV.setText(lampName);
        yuanTV.setText("缘主：" + lampYuan);

        // TextUtils.isEmpty also covers null, so a missing birthday shows only the label.
        if(TextUtils.isEmpty(userbd)){
            userBDTV.setText("生辰：" );
        }else {
            // For example, a 10-digit value such as 1000000000 is read as seconds and becomes
            // 1000000000000 ms, while a 13-digit value is used as is. A non-numeric string makes
            // Long.parseLong throw.
            Calendar c = Calendar.getInstance();
            // 超过11位视为毫秒，否则视为秒
            if(String.valueOf(userbd).length() > 11){
                c.setTimeInMillis(Long.parseLong(userbd));
            }else{
                c.setTimeInMillis(Long.parseLong(userbd) * 1000);
            }
            // The lunar date is converted from the calendar's date part. The hour of day from the
            // full calendar then picks the time-of-day text appended after it.
            Calendar datePart = LunarCalendarConverter.getDatePart(c);
            Lunar solarToLundar = LunarCalendarConverter.solarToLundar(datePart);

            userBDTV.setText("生辰：" + Lunar.getLunarDateString(activity, solarToLundar)
                    .concat(Lunar.getLunarTimeStringZaowan(activity, c.get(Calendar.HOUR_OF_DAY), true)));
        }

        // An empty or null wish shows a fixed prompt text instead.
        if (TextUtils.isEmpty(wishContent)) {
            wishContentTV.setText("您还没有填写愿望");
        } else {
            wishContentTV.setText(wishContent);
        }
        // The offering button shows, with its click listener, only when the config enables it
        // and the user is logged in.
        if(LampConfig.getInstance().isShowQiFuTai() && MsgHandler.getMsgHandler().isLogin()){
            qifuBtn.setVisibility(View.VISIBLE);
            qifuBtn.setOnClickListener(this);
        }else{
            qifuBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces CenterDialog's full-screen size. The height wraps the content.
     */
    @Override
    public void init() {
        Context context = getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window is 180 pixels, not dp, narrower than the screen: 900 on a 1080-pixel display.
        // The side margin therefore looks smaller on denser screens.
        lp.width = width - 180;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    /**
     * Dispatches by view id. The offering branch is reachable only when fillViews made that button
     * visible and attached this listener.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.qfmdEventDialogCloseView){
            dismiss();
        }else if(v.getId() == R.id.qfmdUpdateWishBtn){
            // The dialog is dismissed before WishActivity starts. The result returns to activity's
            // onActivityResult with request code 100, not to this dialog.
            dismiss();

            Intent intent = new Intent(activity, WishActivity.class);
            // The LampModel path passes only listId; the LampDetailData path also passes the
            // current bless name and wish content. If neither source is available, WishActivity
            // starts with no extras.
            if(null != myLampModel){
                intent.putExtra("listId", myLampModel.getList_id());
            }else if(null != lampDetail && null != lampDetail.getWish()){
                intent.putExtra("listId", lampDetail.getWish().getList_id());
                intent.putExtra("wishName" , lampDetail.getWish().getWish_bless());
                intent.putExtra("wishContent" , lampDetail.getWish().getWish_content());
            }
            activity.startActivityForResult(intent, 100);
        }else if(v.getId() == R.id.qfmdGongfengBtn){
            // On this path the list id, end time and limit data come from myLampModel, and the id,
            // name and image come from lampModel. No fude count is set here, unlike the lampDetail
            // path.
            if(null != lampModel && null != myLampModel){
                EventTracker.onEvent("明灯_灯_点灯_供奉到祈福台：V1014_mingdeng_gongfeng_click");
                ConsecrateData consecrateData = new ConsecrateData();
                consecrateData.setListId(myLampModel.getList_id());
                consecrateData.setEnd_time(myLampModel.getEnd_time());
                consecrateData.setLampId(lampModel.getLamp_id());
                consecrateData.setLampName(lampModel.getName());
                consecrateData.setLampImage(lampModel.getImage());
                consecrateData.set_limit_offering(myLampModel.getIs_limit_offering());
                consecrateData.setLimit_offering_data(myLampModel.getLimit_offering_data());
                // Without a configured click handler, only the tracking event is logged.
                if (LampConfig.getInstance().getMdClickHandler() != null) {
                    LampConfig.getInstance().getMdClickHandler().clickNewGongFeng(activity, consecrateData);
                }
            }else {
                // Every value here comes from lampDetail or its wish, including the fude count
                // from getOffering_fude.
                if(null != lampDetail && null != lampDetail.getWish()){
                    EventTracker.onEvent("明灯_灯_点灯_供奉到祈福台：V1014_mingdeng_gongfeng_click");
                    ConsecrateData consecrateData = new ConsecrateData();
                    consecrateData.setListId(lampDetail.getWish().getList_id());
                    consecrateData.setEnd_time(lampDetail.getWish().getEnd_time());
                    consecrateData.setLampId(lampDetail.getLamp_id());
                    consecrateData.setLampName(lampDetail.getName());
                    consecrateData.setFudeNum(lampDetail.getOffering_fude());
                    consecrateData.setLampImage(lampDetail.getImage());
                    consecrateData.set_limit_offering(lampDetail.is_limit_offering());
                    consecrateData.setLimit_offering_data(lampDetail.getLimit_offering_data());
                    if (LampConfig.getInstance().getMdClickHandler() != null) {
                        LampConfig.getInstance().getMdClickHandler().clickNewGongFeng(activity, consecrateData);
                    }
                }
            }
        }
    }
}
