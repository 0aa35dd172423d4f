package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.loverspair.namepair.NamePairScore;

/**
 * Works out the result page's lot off the main thread and fills it in: Zhuge's divine numbers
 * (诸葛神数) take the stroke counts of the three characters, the last digit of each giving the
 * hundreds, tens and units of the lot number, counted round the 384 lots (0 is lot 384). The
 * verse and its explanation are that lot's entries of cezi_shiju / cezi_jiexi (empty when the
 * book lacks them). results = { the characters, the verse, the explanation }.
 */
final class ResultLoadTask extends AsyncTask<Void, Void, String[]> {
    static final int LOT_COUNT = 384;

    private final ResultFragment fragment;
    private final Resources resources;

    ResultLoadTask(ResultFragment fragment) {
        this.fragment = fragment;
        this.resources = fragment.getResources();
    }

    @Override
    protected String[] doInBackground(Void... params) {
        String keyword = fragment.keyword == null ? "" : fragment.keyword;
        int lot = lotNumber(keyword);
        return new String[]{keyword, entry(R.array.cezi_shiju, lot), entry(R.array.cezi_jiexi, lot)};
    }

    @Override
    protected void onPostExecute(String[] results) {
        fragment.results = results;
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        fragment.contentTextView.setText(results[0]);
        fragment.shijuTextView.setText(results[1]);
        fragment.jieXiTextView.setText(results[2]);
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.resultLayout.setVisibility(View.VISIBLE);
    }

    private String entry(int arrayId, int lot) {
        String[] book = resources.getStringArray(arrayId);
        return lot >= 1 && lot <= book.length ? book[lot - 1] : "";
    }

    /** The lot (1..384) of up to three characters, from their stroke counts' last digits. */
    static int lotNumber(String keyword) {
        int number = 0;
        int taken = 0;
        for (int i = 0; i < keyword.length() && taken < InputButtonListener.CHARACTER_COUNT; taken++) {
            int codePoint = keyword.codePointAt(i);
            number = number * 10 + NamePairScore.calculate(new String(Character.toChars(codePoint))) % 10;
            i += Character.charCount(codePoint);
        }
        number %= LOT_COUNT;
        return number == 0 ? LOT_COUNT : number;
    }
}
