package oms.mmc.fortunetelling.loverspair.namepair;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The result's recommendation line (namepair_text_commends, its last six characters drawn as a
 * link): a tap opens the BaZi marriage match (ACTION_BAZIHEHUN) through the app's router.
 */
final class CommendClickListener implements View.OnClickListener {

    private final NamePairRelutFragment fragment;

    CommendClickListener(NamePairRelutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SuperIntentManage.INSTANCE.openModule(fragment.getActivity(), ActionConstants.ACTION_BAZIHEHUN, "");
    }
}
