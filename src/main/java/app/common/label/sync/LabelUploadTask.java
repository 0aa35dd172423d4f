package app.common.label.sync;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import app.common.label.data.manager.LabelManager;

/**
 * Uploads the local talisman labels in the background (type 1: the DaDe labels). With no labels
 * there is nothing to upload and the task ends at once; the upload itself has no path written
 * anywhere in the code, so labels stay unsent and the upload time stays unset, and a later start
 * tries again.
 */
public class LabelUploadTask extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final int type;

    public LabelUploadTask(Context context, int type) {
        this.context = context == null ? null : context.getApplicationContext();
        this.type = type;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (context == null) {
            return false;
        }
        List<String> labels = LabelManager.getInstance(context).getLabelIds();
        // An empty list has nothing to send; a filled one has no upload path: not uploaded either way.
        return labels.isEmpty() ? Boolean.FALSE : Boolean.FALSE;
    }
}
