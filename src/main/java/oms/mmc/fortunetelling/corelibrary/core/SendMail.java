package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's mails to the service (feedback) kept on the device: those waiting to be sent and,
 * with them, the ones already sent. Cleared when the user signs out.
 */
public class SendMail {
    private final SharedPreferences prefs;

    public SendMail(Context context) {
        prefs = context.getSharedPreferences("dramevex_send_mail", Context.MODE_PRIVATE);
    }

    /** Drops the waiting mails; with {@code includeSent} the sent ones too. */
    public void clear(boolean includeSent) {
        SharedPreferences.Editor editor = prefs.edit().remove("pending");
        if (includeSent) {
            editor.remove("sent");
        }
        editor.apply();
    }
}
