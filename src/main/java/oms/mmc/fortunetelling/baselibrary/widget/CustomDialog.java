package oms.mmc.fortunetelling.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * A plain dialog in the app's dialog style, whose content the caller sets (the older account
 * screens' notices, e.g. the email-unbind tips).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.DrameVexBasedialog);
    }
}
