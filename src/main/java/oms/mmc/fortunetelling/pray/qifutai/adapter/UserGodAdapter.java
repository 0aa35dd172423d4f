/*
 * Binds one list row per UserGod record and wires the row's buttons. convert looks up the God by
 * the record's god id through QifutaiDbUtil and fills the image, name, creation date, day counts
 * and hearts. It turns the last update time into a date string and a day gap, which decide the
 * "done today" marker and, through pickLotusImage, the lotus picture on the row and in the lotus
 * dialog. The wish button either opens MyWishActivity or calls back into the owning
 * WishUnfinishedFragment. The constructor casts its Context to QifuProgressActivity, so the
 * adapter can only be built from that activity.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.PropertyStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.activity.MyWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuProgressActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.fragment.WishUnfinishedFragment;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiConstants;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

/**
 * Describe:己接的神仙适配器
 */
public class UserGodAdapter extends BaseListAdapter<UserGod> {
    /**
     * Owning fragment; the wish button's make-wish branch calls gotoMakeWish on it, so it must not
     * be null when that button is tapped.
     */
    public WishUnfinishedFragment fragment;
    /**
     * The same object as the constructor's Context, cast once so the image loader and string
     * lookups can use it as an activity.
     */
    public QifuProgressActivity activity;
    /**
     * This initializer runs after super(context, layout) returns and before the constructor body
     * assigns context. It therefore reads whatever context already holds at that point, and the
     * pattern comes from a string resource formatted with Locale.CHINA.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.qifu_date_format), Locale.CHINA);

    /**
     * The Context must be a QifuProgressActivity. Any other Context makes the cast below throw
     * ClassCastException before fragment is stored.
     */
    public UserGodAdapter(Context context, int layout, WishUnfinishedFragment fragment) {
        super(context, layout);
        this.context = context;
        this.activity = (QifuProgressActivity) context;
        this.fragment = fragment;
    }

    /**
     * Called for each visible row with that row's holder. The values it computes at bind time are
     * captured by the click listeners, so a tap later still uses the numbers from the last bind.
     */
    @Override
    public void convert(PropertyStore vh, final UserGod item) {
        // Any failure while binding this row, such as a god id that queryGodById cannot find, is
        // only printed, and the row's god image, texts and click handlers are cleared.
        try {
            //当前是第几天
            final int continueDays = item.getContinue_days();
            //总共几天
            final int totalDays = item.getTotal_days();
            //创建时间
            Date createDate = new Date(item.getCreate_time() * 1000);
            //距离参拜完成还有几天
            String continueDayStr = context.getString(R.string.qifu_need_day_pray_finish, continueDays);
            //总共几天
            String totalDayStr = context.getString(R.string.qifu_wish_text5, totalDays);
            //根据id取得神仙
            God god2 = QifutaiDbUtil.queryGodById(item.getGodid());
            //判断初始许愿
            boolean isInitId;
            // An is_init of 0 counts as the initial wish and any other value does not. The flag
            // picks both the wish button's text and which screen the button opens.
            if (item.getIs_init() == 0) {
                isInitId = true;
            } else {
                isInitId = false;
            }

            //加载神像图片
            ImageLoader2.getInstance().displayGodImage(activity, god2.getUrl(), ((ImageView) vh.getView(R.id.qifu_item_image)), QifutaiConstants.getGodRid(context, god2.getId()), null);

            // god2 was already dereferenced for the image above. A god id with no match therefore
            // fails before this line and lands in the catch.
            vh.setText(R.id.vTvGodName, god2.getName());
            vh.setText(R.id.qifu_item_text1, dateFormat.format(createDate));//创建日期
            vh.setText(R.id.qifu_item_text4, totalDayStr);//几天完成
            vh.setText(R.id.qifu_item_text3, continueDayStr);//距离几天完愿
            // The progress receives the raw total-day count, not a computed percentage.
            vh.setProgress(R.id.qifu_progress, totalDays);//完愿的进度 xx%
            //根据是否初始许愿显示按钮文字
            vh.setText(R.id.qifu_wish_layout, activity.getString(isInitId ? R.string.qifu_go_backwish_text : R.string.qifu_go_makewish_text));
            // Concatenating with an empty string turns the hearts count into text for setText.
            vh.setText(R.id.qifu_item_hreats, "" + item.getHearts());
            //进香莲花
            long updateTime = item.getUpdate_time();
            // update_time is multiplied by 1000 to get milliseconds, and the formatted string is
            // reused by isToday here and by pickLotusImage.
            final String lastDate = DateUtil.dateToStr(new Date(updateTime * 1000)); //获取最后更新日期

            // DateUtil.getTwoDay returns the gap between today and the last update as a string.
            // Integer.valueOf throws NumberFormatException on non-numeric text, which drops the
            // row into the catch. For example, a returned "5" gives adversaryDate 5.
            final int adversaryDate = Integer.valueOf(DateUtil.getTwoDay(DateUtil.getYYYYMMDate(), lastDate));

            //当前日期是否已参拜,如果已经参拜
            if (DateUtil.isToday(lastDate)) {
                // The done marker depends only on whether the last update falls on today, not on
                // totalDays.
                vh.setVisible(R.id.qifu_lotus_done, true);//已完成图片显示
            } else {
                //当前日期是否已参拜,如果未参拜隐藏已完成的视图
                vh.setVisible(R.id.qifu_lotus_done, false);//已完成图片隐藏
            }
            // isInitId is assigned in two branches, so it is not effectively final. This final
            // copy lets the anonymous listeners capture it.
            final boolean isInitId2 = isInitId;

            // Tapping the lotus opens a dialog showing the total days and the same lotus picture
            // as the row.
            vh.setOnClickListener(R.id.qifu_lotus_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进香dialog

                    final BaseDialog dialog = new BaseDialog(context, R.style.qifu_xian_dialog);
                    // The findViewById lookups below search this layout, so it has to be set
                    // before them.
                    dialog.setContentView(R.layout.dramevex_qifu_lotus_dialog);
                    String dayNum = "" + totalDays;
                    TextView lotus_tv = dialog.findViewById(R.id.dramevex_qifutai_lotus_tv1);
                    Button lotus_btn = dialog.findViewById(R.id.dramevex_qifutai_lotus_btn);
                    ImageView lotus_iv = dialog.findViewById(R.id.dramevex_qifutai_lotus_iv);
                    lotus_tv.setText(dayNum);
                    // Uses totalDays, adversaryDate and lastDate as captured at bind time, so the
                    // dialog matches the row image even if the date has changed since.
                    lotus_iv.setImageResource(pickLotusImage(totalDays, adversaryDate, lastDate));

                    lotus_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's button only closes it.
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
            // Opens the god module with a payload of "1###" followed by the god id.
            vh.setOnClickListener(R.id.qifu_item_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入当前神像界面
                    SuperIntentManage.INSTANCE.openModule(context, ActionConstants.ACTION_QIFUTAI, 1 + "###" + item.getGodid().toString());
                }
            });
            // Another final copy of the same flag for the wish-button listener.
            final boolean finalIsInitId = isInitId2;
            vh.setOnClickListener(R.id.qifu_wish_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // true (is_init 0) shows the existing wish; false sends the user to make one.
                    if (finalIsInitId) {
                        //查看心愿
                        EventTagUtils.onEvent("\u6211\u7684\u7948\u798f_\u67e5\u770b\u613f\u671b\uff1av1024_myqifu_chakanyuanwang");
                        Intent intent = new Intent(context, MyWishActivity.class);
                        // MyWishActivity receives the UserGod's own id under "userGodId", not the
                        // god id.
                        intent.putExtra("userGodId", item.getId());
                        context.startActivity(intent);
                    } else {
                        //前往许愿
                        fragment.gotoMakeWish(item.getGodid(), item.getId());
                        EventTagUtils.onEvent("\u6211\u7684\u7948\u798f_\u524d\u5f80\u5fc3\u613f\uff1av1024_myqifu_xuyuan_enter");
                    }
                }
            });
            // Set last, so any exception earlier in the try leaves the lotus image as the reused
            // view had it.
            vh.setImageResource(R.id.qifu_lotus_image, pickLotusImage(totalDays, adversaryDate, lastDate));

        } catch (Exception e) {
            // Clears the data-bearing views so a reused row does not show the previous item. The
            // done marker, progress, wish-button text and lotus image are left as they were.
            e.printStackTrace();
            ((ImageView) vh.getView(R.id.qifu_item_image)).setImageDrawable(null);
            vh.setText(R.id.vTvGodName, "");
            vh.setText(R.id.qifu_item_text1, "");
            vh.setText(R.id.qifu_item_text4, "");
            vh.setText(R.id.qifu_item_text3, "");
            vh.setText(R.id.qifu_item_hreats, "");
            // The cast ties the null argument to the listener type of setOnClickListener.
            vh.setOnClickListener(R.id.qifu_lotus_image, (View.OnClickListener) null);
            vh.setOnClickListener(R.id.qifu_item_image, (View.OnClickListener) null);
            vh.setOnClickListener(R.id.qifu_wish_layout, (View.OnClickListener) null);
        }
    }

    /**
     * Maps total days to a lotus drawable. At 49 days or more it instead grades by the visit gap.
     * For example, 12 days gives lotus_3; 49 days with a gap of 5 and no visit today gives
     * lotus_10, a gap of 8 gives lotus_11, and a gap of 2 gives lotus_9.
     */
    public final int pickLotusImage(int totalDays, int adversaryDate, String lastDate) {
        // The starting 0 never survives, because every branch below assigns rid.
        int rid = 0;
        // Checked first, so the range branches below only see values under 49.
        if (totalDays >= 49) {

            //参拜完成,判定每天之间的参拜间隔,修改不同状态
            if (DateUtil.isToday(lastDate)) {  //今天已参拜
                rid = R.drawable.dramevex_qifutai_lotus_9;
            } else { //今天未参拜
                // Gaps 4, 5 and 6 get the middle image. Any gap of 3 or less, including zero or
                // negative, falls to the else.
                if (adversaryDate > 3 && adversaryDate <= 6) {
                    rid = R.drawable.dramevex_qifutai_lotus_10;
                } else if (adversaryDate > 6) {
                    rid = R.drawable.dramevex_qifutai_lotus_11;
                } else { //距离上次参拜时间在3天以内的,当做今天参拜过了
                    rid = R.drawable.dramevex_qifutai_lotus_9;
                }
            }
        } else if (totalDays >= 1 && totalDays < 7) { //1-6
            rid = R.drawable.dramevex_qifutai_lotus_1;
        } else if (totalDays >= 7 && totalDays < 10) { //7-9
            rid = R.drawable.dramevex_qifutai_lotus_2;
        } else if (totalDays >= 10 && totalDays < 14) { //10-13
            rid = R.drawable.dramevex_qifutai_lotus_3;
        } else if (totalDays >= 14 && totalDays < 21) { //14-20
            rid = R.drawable.dramevex_qifutai_lotus_4;
        } else if (totalDays >= 21 && totalDays < 28) { //21-27
            rid = R.drawable.dramevex_qifutai_lotus_5;
        } else if (totalDays >= 28 && totalDays < 35) { //28-34
            rid = R.drawable.dramevex_qifutai_lotus_6;
        } else if (totalDays >= 35 && totalDays < 42) { //35-41
            rid = R.drawable.dramevex_qifutai_lotus_7;
        } else if (totalDays >= 42 && totalDays < 49) { //42-48
            rid = R.drawable.dramevex_qifutai_lotus_8;
        } else { //默认是0
            // Reached only when totalDays is 0 or negative.
            rid = R.drawable.dramevex_qifutai_lotus_0;
        }
        return rid;
    }
}
