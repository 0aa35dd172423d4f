package com.velviria.belnetor.base.fragment;

import oms.mmc.app.fragment.BaseMMCFragment;

/**
 * Base of the almanac module's fragments: each supplies its view through getFragmentView.
 */
public abstract class AlcBaseFragment extends BaseMMCFragment {
}
