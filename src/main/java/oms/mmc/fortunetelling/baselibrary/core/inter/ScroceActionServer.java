/*
 * Service contract registered as SCROCE_ACTION_SERVER. requestScoreHandle reports through a
 * callback whose only added outcome is onAddScoreSuccess.
 */
package oms.mmc.fortunetelling.baselibrary.core.inter;

import oms.mmc.fortunetelling.baselibrary.core.base.IServer;

public interface ScroceActionServer extends IServer {
    void requestScoreHandle(String userName, String thirdName, String action, String orderBn, RequestScoreCallback requestScoreCallback);

    interface RequestScoreCallback extends IServer.BaseRequestCallback {

        void onAddScoreSuccess();
    }
}
