package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.view.View;

/** The start-date button: opens the date choice. */
final class StartDateClickListener implements View.OnClickListener {
    private final JiriChaxunFragment fragment;

    StartDateClickListener(JiriChaxunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dateDialog.show();
    }
}
