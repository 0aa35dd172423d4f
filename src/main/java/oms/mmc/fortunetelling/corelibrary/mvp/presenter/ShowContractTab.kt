/*
 * Shows tab 0 when InstallDayUtils.isInstallNDayTime(1) holds and tab 1 otherwise, then shows the
 * interaction dialog.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.core.common.install.InstallDayUtils

/**
 * 显示契约生活
 */
fun SuperMainPresenter.showContractTab(){
    //判断是新安装
    if (InstallDayUtils.isInstallNDayTime(1)) {
        mView?.showTab(0)
    } else {
        mView?.showTab(1)
    }
    //显示交互弹窗
    showInteractionDialog()
}
