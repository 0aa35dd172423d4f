/*
 * Binds each master list entry to one row: avatar, answer count, years of practice, price,
 * nickname, job title and up to three tags. It also sets a row click that can log an event, then
 * opens an answer page built from the entry's answer id under the adapter's channel. The
 * constructor fixes the channel and event name, and the click listener reads both when tapped.
 * toChineseNumeral turns the year string into the text shown in the experience label. Any
 * exception thrown while binding hides the whole row instead of propagating.
 */
package oms.mmc.fortunetelling.baselibrary.ui.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.bean.MasterListBean;
import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;

import app.endpoints2.ApiConfig;
import analytics2.EventTracker;

/**
 * BaseQuickAdapter inflates layoutResId for each row and calls convert with the row's holder and
 * its MasterListBean list entry.
 */
public class AskTeacherAdapter extends BaseQuickAdapter<MasterListBean.DataBean.ListBean, BaseViewHolder> {
    public Activity activity;
    /**
     * Used by openUrlChangeChannel on every click, and kept when the constructor receives an empty
     * channel.
     */
    public String channel = "dramevex_ljms-az-sy";
    /**
     * Must stay non-null, because the click handler calls isEmpty on it. An empty value turns
     * logging off.
     */
    public String eventName = "";

    public AskTeacherAdapter(Activity activity, int layoutResId, String channel, String eventName) {
        super(layoutResId);
        this.activity = activity;
        // Calling isEmpty means a null channel throws here, so callers must pass a string, even if
        // it is empty.
        if (!channel.isEmpty()) {
            this.channel = channel;
        }
        this.eventName = eventName;
    }

    @Override
    public void convert(BaseViewHolder helper, final MasterListBean.DataBean.ListBean item) {
        try {
            // Rows are recycled, so the row is made visible again in case an earlier failed bind
            // hid this same view in the catch block.
            helper.itemView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(helper.itemView, View.VISIBLE);
            ImageLoader2.getInstance().loadUrlImage(activity, item.getAvatar(), (ImageView) helper.getView(R.id.masterImg), R.drawable.ysf_image_placeholder_fail);//老师头像
            ((TextView) helper.getView(R.id.masterQueryNum)).setText("\u5df2\u56de\u7b54" + item.getAnswers() + "\u6b21");//回答次数
            SpannableStringBuilder builder = new SpannableStringBuilder("\uffe5" + item.getAsk_money());
            ((TextView) helper.getView(R.id.masterExperience)).setText("\u4ece\u4e1a" + toChineseNumeral(item.getYear()) + "\u5e74");//从业年限

            // Only the range 0 to 1, the prefix, gets the 10dp size, converted to pixels. The
            // builder always holds at least that literal character, so the range is always valid.
            builder.setSpan(new AbsoluteSizeSpan(BasePowerExtKt.dp2pxExt(10f)), 0, 1, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            ((TextView) helper.getView(R.id.masterValue)).setText(builder);//问题价格
            ((TextView) helper.getView(R.id.masterTitle)).setText(item.getNickname());//老师昵称
            ((TextView) helper.getView(R.id.masterTitleTwo)).setText("\u3010" + item.getJob_title() + "\u3011");//老师头衔
            // The listener captures this bind's item, so rebinding a recycled row replaces the
            // previous entry's listener. The channel and eventName fields are read at click time,
            // not bind time.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Logs only when an event name was supplied, with the nickname as the event
                    // value.
                    if (!eventName.isEmpty()) {
                        EventTracker.onEvent(activity, eventName, item.getNickname());
                    }
                    // For example, answer id 42 opens BASE_YQW_URL +
                    // "/answerIndex?type=3&answer_uid=42" under this adapter's channel.
                    ApiConfig.openUrlChangeChannel(activity, ApiConfig.BASE_YQW_URL +
                            "/answerIndex?type=3&answer_uid=" + item.getAnswer_id(), channel);
                }
            });


            /*
             *  tags
             */
            if (item.getTags() != null) {
                //3个
                if (item.getTags().size() > 2) {
                    ((TextView) helper.getView(R.id.masterGuide)).setVisibility(View.VISIBLE);
                    // With three or more tags, only the first three are shown and any extra tags
                    // are ignored.
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterGuide), View.VISIBLE);
                    ((TextView) helper.getView(R.id.masterDesc)).setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDesc), View.VISIBLE);
                    ((TextView) helper.getView(R.id.masterDescThree)).setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDescThree), View.VISIBLE);
                    ((TextView) helper.getView(R.id.masterGuide)).setText(item.getTags().get(0));
                    ((TextView) helper.getView(R.id.masterDesc)).setText(item.getTags().get(1));
                    ((TextView) helper.getView(R.id.masterDescThree)).setText(item.getTags().get(2));
                }
                //2个
                else if (item.getTags().size() > 1) {
                    ((TextView) helper.getView(R.id.masterGuide)).setVisibility(View.VISIBLE);
                    // Exactly two tags: the third view is set to GONE so a recycled row that
                    // showed three tags does not keep stale text.
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterGuide), View.VISIBLE);
                    ((TextView) helper.getView(R.id.masterDesc)).setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDesc), View.VISIBLE);
                    ((TextView) helper.getView(R.id.masterDescThree)).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDescThree), View.GONE);
                    ((TextView) helper.getView(R.id.masterGuide)).setText(item.getTags().get(0));
                    ((TextView) helper.getView(R.id.masterDesc)).setText(item.getTags().get(1));
                }
                //1个
                else if (item.getTags().size() > 0) {
                    ((TextView) helper.getView(R.id.masterGuide)).setVisibility(View.VISIBLE);
                    // One tag: both other views are hidden for the same recycling reason.
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterGuide), View.VISIBLE);
                    ((TextView) helper.getView(R.id.masterDesc)).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDesc), View.GONE);
                    ((TextView) helper.getView(R.id.masterDescThree)).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDescThree), View.GONE);
                    ((TextView) helper.getView(R.id.masterGuide)).setText(item.getTags().get(0));
                }
                //都没有
                else {
                    ((TextView) helper.getView(R.id.masterGuide)).setVisibility(View.GONE);
                    // An empty list hides all three views. Each is set explicitly because views
                    // keep whatever state the previously bound item left.
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterGuide), View.GONE);
                    ((TextView) helper.getView(R.id.masterDesc)).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDesc), View.GONE);
                    ((TextView) helper.getView(R.id.masterDescThree)).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDescThree), View.GONE);
                }
            } else {
                // When getTags() is null all three tag views are hidden, the same as for an empty
                // tag list.
                ((TextView) helper.getView(R.id.masterGuide)).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(helper.getView(R.id.masterGuide), View.GONE);
                ((TextView) helper.getView(R.id.masterDesc)).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDesc), View.GONE);
                ((TextView) helper.getView(R.id.masterDescThree)).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(helper.getView(R.id.masterDescThree), View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // For example, a null year reaching toChineseNumeral throws a NullPointerException on
            // length(), and the row is hidden instead of breaking the list.
            helper.itemView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(helper.itemView, View.GONE);
        }

    }

    //把最多两位的数字转成中文数字，如"25"转成"二十五"
    public final String toChineseNumeral(String sourceNumber) {
        StringBuffer stringBuffer = new StringBuffer();


        for (int i = 0; i < sourceNumber.length(); i++) {

            String numStr = sourceNumber.charAt(i) + "";

            switch (numStr) {
                case "0":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    break;
                case "1":
                    if (stringBuffer.length() == 0 && sourceNumber.length() == 2) {
                        stringBuffer.append("\u5341");
                        break;
                    }
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u4e00");
                    break;
                case "2":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u4e8c");
                    break;
                case "3":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u4e09");
                    break;
                case "4":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u56db");
                    break;
                case "5":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u4e94");
                    break;
                case "6":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u516d");
                    break;
                case "7":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u4e03");
                    break;
                case "8":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u516b");
                    break;
                case "9":
                    if (stringBuffer.length() == 1 && sourceNumber.length() == 2 && !String.valueOf(stringBuffer.charAt(0)).equals("\u5341")) {
                        stringBuffer.append("\u5341");
                    }
                    stringBuffer.append("\u4e5d");
                    break;
                // Non-digit characters, such as a sign or a decimal point, produce no output.
                default:

            }
        }


        return stringBuffer.toString();
    }


}
