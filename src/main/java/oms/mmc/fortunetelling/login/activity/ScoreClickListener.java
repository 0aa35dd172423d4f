package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The score button of the email-check screen, bound once the verification mail is sent: the
 * user goes back to the screen that opened the check (the score tasks, action "score_task"),
 * which reads the verified state again.
 */
final class ScoreClickListener implements View.OnClickListener {

    ScoreClickListener(EmailCheckActivity.EmailCheckCallback callback) {
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
