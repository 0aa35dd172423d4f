package com.velviria.belnetor.base.fragment;

/**
 * Base of the almanac fragments that once carried an ad slot; no ad is shown.
 */
public abstract class AlcBaseAdFragment extends AlcBaseFragment {
}
