package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The name of the app's default preferences file (the one PreferenceManager opens), which keeps
 * the per-user data the core clears on sign-out.
 */
public final class PrefsNameUtil {
    private PrefsNameUtil() {
    }

    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static final class EditorCompat {
        private EditorCompat() {
        }

        /** Writes the edits in the background. */
        public static void apply(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }
}
