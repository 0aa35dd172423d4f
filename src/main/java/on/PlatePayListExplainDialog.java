/*
 * Full-screen explanation dialog for the plate pay list. Every path that closes it, through the
 * back key, a tap on the root background or the OK button, goes through dismissAndMarkShown, which
 * records in PayListExplainPrefs that it has been shown. The OK button also logs a stat event
 * first.
 */
package on;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.wishtree.R;
import app.elvevex.cache.PayListExplainPrefs;

public class PlatePayListExplainDialog extends BaseFullScreenDialog implements View.OnClickListener {

    public PlatePayListExplainDialog(Context context) {
        super(context);
    }

    @Override
    public void onCloseAction() {

        dismissAndMarkShown();
    }

    /**
     * Runs inside the BaseFullScreenDialog constructor after the layout is inflated, so
     * getRootLayout is already set here.
     */
    @Override
    public void onViewCreated() {
        super.onViewCreated();

        RelativeLayout rootLayout = getRootLayout().findViewById(R.id.root_layout);
        LinearLayout contentLayout = getRootLayout().findViewById(R.id.content_layout);
        TextView okTv = getRootLayout().findViewById(R.id.ok_tv);

        rootLayout.setOnClickListener(this);
        // content_layout matches no branch in onClick, so taps inside the content are consumed
        // without closing the dialog, rather than falling through to root_layout.
        contentLayout.setOnClickListener(this);
        okTv.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wishingtree_wish_view_plate_pay_list_explain_dialog;
    }

    public final void dismissAndMarkShown() {

        // The preference is written before dismiss, so it is recorded even if dismissing fails.
        PayListExplainPrefs.setNotFirstShowPlatePayListExplain();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.root_layout) {
            dismissAndMarkShown();

        } else if (i == R.id.ok_tv) {
            EventTagUtils.onEvent("心愿流程_说明确认：v1024_xys_xy_ok");
            dismissAndMarkShown();
        }
    }
}
