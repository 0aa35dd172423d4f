package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.view.View;

/**
 * The entry page's "enter" button: it leads into the input step (InputFragment), on the host's
 * back stack so that back returns to the entry page.
 */
final class IndexButtonListener implements View.OnClickListener {
    private final IndexFragment fragment;

    IndexButtonListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isAdded()) {
            fragment.addFragment(new InputFragment(), null);
        }
    }
}
