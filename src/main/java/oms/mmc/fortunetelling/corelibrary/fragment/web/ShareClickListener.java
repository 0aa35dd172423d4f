package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.view.View;

/**
 * The web screen's share button: asks the page for its share content.
 */
final class ShareClickListener implements View.OnClickListener {
    private final WebAppFragment fragment;

    ShareClickListener(WebAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onShareClicked();
    }
}
