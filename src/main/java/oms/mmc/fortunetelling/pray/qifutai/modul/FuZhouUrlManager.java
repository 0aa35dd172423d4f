/*
 * Supplies the handler for links of type "F". The span from getUrlSpan keeps the id and display
 * name. A click parses the id as an int and starts CbgChoiceActivity with that number in the extra
 * "ext_data_8". Drawing uses the same underline and color as the other link handlers.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velviria.callerel.activity.CbgChoiceActivity;

import oms.mmc.dramevex.plug.R;

import oms.mmc.tools.BaseUrlManager;

public class FuZhouUrlManager extends BaseUrlManager {
    /**
     * BigGiftUrlManager matches this against the character after "$".
     */
    public static final String FUZHOU_SCHEME = "F";
    private Context mContext;
    private PackageManager mPackageManager;


    public FuZhouUrlManager(Context context) {
        this.mContext = context;
    }

    @Override
    public String getShemeFlag() {
        return FUZHOU_SCHEME;
    }

    @Override
    public Object getUrlSpan(String fuzhouId, String name) {
        return new FuTextClickSpan(fuzhouId, name, mContext);
    }

    public static class FuTextClickSpan extends ClickableSpan {

        public String fuzhouName;
        public String fuzhouId;
        public Context context;

        public FuTextClickSpan(String fuzhouId, String fuzhouName, Context context) {
            this.fuzhouId = fuzhouId;
            this.fuzhouName = fuzhouName;
            this.context = context;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The Activity is started from the clicked view's Context, and the click does nothing
            // if the view has none. The Context stored in the span is only used for the color in
            // updateDrawState.
            Context context = v.getContext();
            String s = "F====" + fuzhouId + " fuzhouName: " + fuzhouName;
            if (context == null) {
                return;
            }
            // A non-numeric id throws NumberFormatException inside this try, so the click only
            // prints a stack trace and opens nothing.
            try {
                int fuzhouId =  Integer.parseInt(this.fuzhouId);
                Intent intent = new Intent(context, CbgChoiceActivity.class);
                intent.putExtra("ext_data_8", fuzhouId);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.dramevex_newyear_biggift_turnon));
            ds.setUnderlineText(true);
        }
    }

}
