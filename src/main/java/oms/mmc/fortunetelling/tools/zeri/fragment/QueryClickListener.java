package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.util.AlmanacDataUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.tools.zeri.dialog.LoadingDialog;

/**
 * The search button: needs a start date and an item; then walks the days from the start date
 * through the chosen period (R.array.zeri_chaxun_zhouqi: one, three, six or twelve months) and lists
 * each day whose almanac yi (or ji) text holds the item, as the almanac's date picking does.
 */
final class QueryClickListener implements View.OnClickListener {
    /** Months searched for each item of R.array.zeri_chaxun_zhouqi. */
    static final int[] PERIOD_MONTHS = {1, 3, 6, 12};

    private final JiriChaxunFragment fragment;

    QueryClickListener(JiriChaxunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getActivity();
        if (fragment.calendar == null) {
            Toast.makeText(context, R.string.zeri_choose_start_date, Toast.LENGTH_SHORT).show();
            return;
        }
        if (fragment.day == null) {
            Toast.makeText(context, R.string.zeri_choose_item, Toast.LENGTH_SHORT).show();
            return;
        }
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(context);
        }
        fragment.loadingDialog.show();
        new SearchTask(fragment, context.getApplicationContext(), (Calendar) fragment.calendar.clone(),
                PERIOD_MONTHS[Math.max(0, Math.min(fragment.periodIndex, PERIOD_MONTHS.length - 1))],
                fragment.isYi, fragment.day).execute();
    }

    /** The days from start (inclusive) to start + months (exclusive) whose yi (or ji) text holds item. */
    static List<Long> search(Context context, Calendar start, int months, boolean isYi, String item) {
        List<Long> found = new ArrayList<>();
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, months);
        Calendar day = (Calendar) start.clone();
        while (day.before(end)) {
            AlmanacData data = AlmanacDataUtil.getFullData(context, day, false);
            String yiJi = data == null ? "" : String.valueOf(isYi ? data.yidata : data.jidata);
            if (yiJi.contains(item)) {
                found.add(day.getTimeInMillis());
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return found;
    }

    static final class SearchTask extends AsyncTask<Void, Void, List<Long>> {
        private final JiriChaxunFragment fragment;
        private final Context context;
        private final Calendar start;
        private final int months;
        private final boolean isYi;
        private final String item;

        SearchTask(JiriChaxunFragment fragment, Context context, Calendar start, int months, boolean isYi, String item) {
            this.fragment = fragment;
            this.context = context;
            this.start = start;
            this.months = months;
            this.isYi = isYi;
            this.item = item;
        }

        @Override
        protected List<Long> doInBackground(Void... params) {
            return search(context, start, months, isYi, item);
        }

        @Override
        protected void onPostExecute(List<Long> found) {
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.dismiss();
            }
            if (!fragment.isAdded()) {
                return;
            }
            fragment.timeList.clear();
            fragment.timeList.addAll(found);
            fragment.resultAdapter.notifyDataSetChanged();
            if (found.isEmpty()) {
                Toast.makeText(fragment.getActivity(), R.string.zeri_no_result, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
