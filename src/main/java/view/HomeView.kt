package view

import oms.mmc.fortunetelling.baselibrary.base.LoadingView

/**
 * The view side of HomePresenter: the old home page (HomeFragment) as its presenter sees it. It adds
 * nothing to the loading view the presenter base needs.
 */
interface HomeView : LoadingView
