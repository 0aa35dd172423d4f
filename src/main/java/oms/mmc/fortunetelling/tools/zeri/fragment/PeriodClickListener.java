package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.view.View;

/** The period button: opens the period choice. */
final class PeriodClickListener implements View.OnClickListener {
    private final JiriChaxunFragment fragment;

    PeriodClickListener(JiriChaxunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.periodDialog.show();
    }
}
