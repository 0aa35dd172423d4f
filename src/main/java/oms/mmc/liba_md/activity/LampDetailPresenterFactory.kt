/*
 * Builds a new SuperLampDetailPresenter every time it is invoked, with no shared instance kept.
 */
package oms.mmc.liba_md.activity

import oms.mmc.liba_md.mvp.presenter.SuperLampDetailPresenter

internal object LampDetailPresenterFactory : () -> SuperLampDetailPresenter {
    override fun invoke(): SuperLampDetailPresenter {
        return SuperLampDetailPresenter()
    }
}
