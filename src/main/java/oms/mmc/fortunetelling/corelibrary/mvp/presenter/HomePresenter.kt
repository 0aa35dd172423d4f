/*
 * Presenter for HomeView with no members of its own.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import view.HomeView

class HomePresenter : SuperSuperPresenter<HomeView>() {

}
