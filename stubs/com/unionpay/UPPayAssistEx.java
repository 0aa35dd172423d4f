// Stand-in for the UnionPay payment plugin (not served): starts the stand-in pay screen, which answers unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    /** The request code the UnionPay plugin answers with. */
    public static final int REQUEST_CODE = 10;

    /**
     * Opens payActivityClass for result with the trade number (tn) and mode ("00" live, "01"
     * test). Its answer comes back in onActivityResult with the extra "pay_result".
     */
    public static int startPayByJAR(Activity activity, Class<?> payActivityClass, String spId,
                                    String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivityClass);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
