/*
 * Receives a reward request's outcome: success, failure, or the onHaved path.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

public interface QifuRewardCallback {
    void onGetSuccess();
    void onFailure();
    void onHaved();
}
