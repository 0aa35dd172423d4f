package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.view.View;

/** The item button: opens the yi/ji item choice. */
final class ItemClickListener implements View.OnClickListener {
    private final JiriChaxunFragment fragment;

    ItemClickListener(JiriChaxunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.yiJiDialog.show();
    }
}
