/*
 * Fills a holder's root view with one inflated row per weekly summary entry. Each row shows the
 * weekday name, the zero-padded day of month plus a day label and short verdict, and the
 * description. A "today" marker appears only on the entry whose date string matches the current
 * date.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import oms.mmc.wishtree.widget.holder.BaseHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.util.ViewUtil;

public class DestinyAnalyzeEverydayShortEvaluateHolder extends BaseHolder {
    public DestinyAnalyzeEverydayShortEvaluateHolder(Context context) {
        super(context);
    }

    public DestinyAnalyzeEverydayShortEvaluateHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.dramevex_view_destiny_analyze_everyday_short_evaluate_holder;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

    /**
     * Rows are appended to whatever children the root already holds, and earlier rows are not
     * removed. An empty list adds nothing.
     */
    public void setDataList(List<YunShi.WeekBean.WeeklyResumeBean> dataList) {

        LayoutInflater inflater = LayoutInflater.from(getRoot().getContext());
        // One pattern serves both parsing each entry's date and formatting the current date. That
        // makes the today check on the same string format.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < dataList.size(); i++) {
            YunShi.WeekBean.WeeklyResumeBean bean = dataList.get(i);

            // The row is inflated with no parent and attached only after its fields are filled.
            View childView = inflater.inflate(R.layout.dramevex_item_analyze_everyday_short_evaluate_child_item, null);

            // If the entry's date fails to parse, this stays empty. The row then shows only the
            // day label and the short verdict.
            String date = "";
            try {
                Date _date = simpledateformat.parse(bean.getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(_date);
                int day = calendar.get(Calendar.DATE);
                // Single-digit days get a leading zero, so 5 becomes "05" while 12 stays "12".
                if (day < 10) {
                    date = "0" + day;
                } else {
                    date = String.valueOf(day);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            TextView nameView = childView.findViewById(R.id.name);
            TextView dateView = childView.findViewById(R.id.date);
            TextView descView = childView.findViewById(R.id.desc);
            TextView isTodayView = childView.findViewById(R.id.isToday);

            ViewUtil.setText(bean.getDay_of_week(), nameView);
            ViewUtil.setText(
                    date + context.getResources().getString(R.string.dramevex_destiny_analyze_everyday_short_evaluate_day_text) + " " + bean.getJian_ping(),
                    dateView);
            ViewUtil.setText(bean.getDec(), descView);

            // The current date is formatted again for each entry, so every row compares against
            // the day at the moment it is built.
            String todayString = simpledateformat.format(new Date(System.currentTimeMillis()));
            if (bean.getDate().equals(todayString)) {
                isTodayView.setVisibility(View.VISIBLE);
            } else {
                isTodayView.setVisibility(View.GONE);
            }

            ((ViewGroup) getRoot()).addView(childView);
        }
    }
}
