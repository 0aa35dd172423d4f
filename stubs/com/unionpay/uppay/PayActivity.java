// Stand-in for the UnionPay payment plugin's pay screen (not served): no card is charged; it answers "fail" (unpaid).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    private static String nextResult = "fail";

    /** For tests only: the answer ("success", "fail" or "cancel") of the next pay screen. */
    public static void setNextResultForTest(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult;
        nextResult = "fail";
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        setResult(RESULT_OK, data);
        finish();
    }
}
