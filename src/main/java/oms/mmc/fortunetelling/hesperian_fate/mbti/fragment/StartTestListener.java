package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.view.View;

/**
 * The entry screen's start button: shows the question-set choice (the entry's SelectFragement) over
 * the entry, so Back returns to it.
 */
final class StartTestListener implements View.OnClickListener {
    private final IndexFragment fragment;

    StartTestListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // a second tap while the choice is already shown adds nothing
        if (!fragment.selectFragment.isAdded()) {
            fragment.addFragment(fragment.selectFragment, null);
        }
    }
}
