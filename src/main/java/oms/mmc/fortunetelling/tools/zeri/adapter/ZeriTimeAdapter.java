package oms.mmc.fortunetelling.tools.zeri.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import oms.mmc.dramevex.plug.R;

/** The found days (times in milliseconds), one row each: "yyyy年M月d日 星期X". */
public class ZeriTimeAdapter extends BaseAdapter {

    private final Context context;
    private final List<Long> times;

    public ZeriTimeAdapter(Context context, List<Long> times) {
        this.context = context;
        this.times = times;
    }

    @Override
    public int getCount() {
        return times.size();
    }

    @Override
    public Long getItem(int position) {
        return times.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(format(context, times.get(position)));
        return row;
    }

    public static String format(Context context, long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        String[] weeks = context.getResources().getStringArray(R.array.almanac_week_cn);
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日 "
                + weeks[day.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
