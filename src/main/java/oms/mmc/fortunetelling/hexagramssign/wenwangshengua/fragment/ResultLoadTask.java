package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.os.AsyncTask;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

/**
 * Reads the result page's reading off the main thread: the result code comes from the subject and
 * the drawn number (ResultFragment.calculateResultCode), the reading from the Wen Wang lot book.
 */
final class ResultLoadTask extends AsyncTask<Void, Void, String> {
    private final ResultFragment fragment;

    ResultLoadTask(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(Void... params) {
        return fragment.garraTixHelper.getWenWangResult(ResultFragment.calculateResultCode(fragment));
    }

    @Override
    protected void onPostExecute(String reading) {
        if (!fragment.isAdded()) {
            return;
        }
        TextView resultText = fragment.findViewById(R.id.wwsq_result_content);
        if (resultText != null) {
            resultText.setText(reading);
        }
    }
}
