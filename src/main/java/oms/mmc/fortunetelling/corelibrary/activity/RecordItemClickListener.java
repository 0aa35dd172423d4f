package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.corelibrary.model.YaoQianFile;

/**
 * A tapped drawn-stick record: its whole text in a dialog, under its kind.
 */
final class RecordItemClickListener implements AdapterView.OnItemClickListener {
    private final UserQianWenRecordAvtivity activity;

    RecordItemClickListener(UserQianWenRecordAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YaoQianFile item = activity.records.get(position);
        new AlertDialog.Builder(activity)
                .setTitle(item.getClassname())
                .setMessage(item.getYaoQiancontent())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
