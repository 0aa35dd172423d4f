package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import almanac2.BelneTor2;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.AlmanacManager;

/**
 * The rows of one FestivalHelperActivity tab (FestivalHelperFragment): one almanac day a row, with
 * its solar date and what the tab lists for it. The tab's type (set by the activity) picks what:
 * 0 the lunar 1st or 15th, 3 the zhai day, 4 the solar term, and for the festival tabs the day's
 * festivals of that kind (1 home-land, 9 traditional, 5 Buddhist, 7 Taoist, 8 international).
 */
public class FestivalAdapter extends RecyclerView.Adapter<FestivalAdapter.Holder> {

    private final Activity activity;
    private final List<BelneTor2> list = new ArrayList<>();
    private int type;

    public FestivalAdapter(Activity activity, List<BelneTor2> list) {
        this.activity = activity;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Replaces the days shown. */
    public void upData(List<BelneTor2> days) {
        list.clear();
        if (days != null) {
            list.addAll(days);
        }
        notifyDataSetChanged();
    }

    /** The festival kind (BelneTor2.Festival.festivalType) that a festival tab lists, else -1. */
    static int festivalTypeOf(int tabType) {
        switch (tabType) {
            case 1: return 1;
            case 9: return 2;
            case 5: return 4;
            case 7: return 3;
            case 8: return 0;
            default: return -1;
        }
    }

    /** What the row says for the day under this tab. */
    public String titleOf(BelneTor2 day) {
        switch (type) {
            case 0:
                return day.lunarDay == 15 ? "十五" : "初一";
            case 3:
                return "斋日";
            case 4:
                return AlmanacManager.Companion.getInstance().getJieQiString(day.indexJieQi);
            default:
                StringBuilder names = new StringBuilder();
                int festivalType = festivalTypeOf(type);
                if (day.festivalList != null) {
                    for (BelneTor2.Festival festival : day.festivalList) {
                        if (festival.festivalType == festivalType) {
                            if (names.length() > 0) names.append(' ');
                            names.append(festival.name);
                        }
                    }
                }
                return names.toString();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity != null ? activity : parent.getContext());
        return new Holder(inflater.inflate(R.layout.adapter_festival_helper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BelneTor2 day = list.get(position);
        holder.date.setText(String.format(Locale.CHINA, "%d-%02d-%02d", day.solarYear, day.solarMonth + 1, day.solarDay));
        holder.name.setText(titleOf(day));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.festival_date);
            name = itemView.findViewById(R.id.festival_name);
        }
    }
}
