package oms.mmc.fortunetelling.corelibrary.activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.corelibrary.model.YaoQianFile;

/**
 * The answer to the drawn-stick records' request: on success the records (a JSON list of
 * {fileid, classname, content, date}) fill the list; otherwise the reload row is shown.
 */
final class RecordLoadCallback implements RequestCallback<ParseResult> {
    private final UserQianWenRecordAvtivity activity;

    RecordLoadCallback(UserQianWenRecordAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ParseResult result) {
        if (activity.isFinishing()) {
            return;
        }
        List<YaoQianFile> list = result != null && result.isSuccess() ? parse(result.getContent()) : null;
        if (list == null) {
            activity.reloadLayout.setVisibility(android.view.View.VISIBLE);
            return;
        }
        activity.reloadLayout.setVisibility(android.view.View.GONE);
        activity.records.clear();
        activity.records.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }

    private static List<YaoQianFile> parse(String content) {
        try {
            JSONArray array = new JSONArray(content);
            List<YaoQianFile> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                YaoQianFile f = new YaoQianFile();
                f.setFileid(o.optString("fileid"));
                f.setClassname(o.optString("classname"));
                f.setYaoQiancontent(o.optString("content"));
                f.setDate(o.optString("date"));
                list.add(f);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
