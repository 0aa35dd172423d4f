/*
 * Sends a reward claim through a shared DrameVexApi client and turns the reply into a toast, a
 * saved flag, a local offer count and a callback. A lazily created singleton holds the client.
 * getCaiYunLiBao handles both the success body and the error, and routes each outcome to one
 * QifuRewardCallback method.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import android.text.TextUtils;
import android.widget.Toast;

import net.sydalor.ApiResult;

import data.model.BaseData;

import zalroren.util.ZalrorenViewUtils;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.dramevex.plug.R;

public class QifuRewardManager {
    public final DrameVexApi httpClient;
    public static QifuRewardManager instance;

    public QifuRewardManager(DrameVexApi httpClient) {
        this.httpClient = ZalrorenViewUtils.checkNotNull(httpClient);
    }

    public static QifuRewardManager getInstance(DrameVexApi httpClient) {
        synchronized (QifuRewardManager.class) {
            // Creation is guarded by the class lock. Once the instance exists, the client passed
            // on later calls is ignored.
            if (instance == null) {
                instance = new QifuRewardManager(httpClient);
            }

            return instance;
        }
    }

    public void getCaiYunLiBao(String key, final QifuRewardCallback callback) {
        // The callback may be null; every branch checks before calling it.
        httpClient.RequestEverReward(key, "2", new StringHttpCallback() {
            @Override public void onSuccess(String s) {
                BaseData data = HttpResponseParser.convertCodeData(s);
                // Only the success branch increments the local offer count. Status 400 also sets
                // the ScorePrefs flag, but reports onHaved instead.
                if (data.isSuccess()) {
                    Toast.makeText(BaseLingJiApplication.getContext(), R.string.qifu_get_reward_success, Toast.LENGTH_SHORT).show();
                    recordOffer(159);
                    ScorePrefs.setCaiYunLiBao(BaseLingJiApplication.getContext());
                    if (callback != null) callback.onGetSuccess();
                } else if (400 == data.getStatus()) {
                    Toast.makeText(BaseLingJiApplication.getContext(), R.string.qifu_get_reward_one, Toast.LENGTH_SHORT).show();
                    ScorePrefs.setCaiYunLiBao(BaseLingJiApplication.getContext());
                    if (callback != null) callback.onHaved();
                } else {
                    // The server message is shown only if it is not empty, and this failure path
                    // never sets the flag.
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        Toast.makeText(BaseLingJiApplication.getContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    if (callback != null) callback.onFailure();
                }
            }

            @Override public void onError(ApiResult error) {
                super.onError(error);
                // super.onError runs first. Error code 20008 is handled like status 400, and any
                // other error shows a generic failure toast.
                if (error.code == 20008) {
                    Toast.makeText(BaseLingJiApplication.getContext(), R.string.qifu_get_reward_one, Toast.LENGTH_SHORT).show();
                    ScorePrefs.setCaiYunLiBao(BaseLingJiApplication.getContext());
                    if (callback != null) callback.onHaved();
                } else {
                    Toast.makeText(BaseLingJiApplication.getContext(), R.string.qifu_gethongyun_fail, Toast.LENGTH_SHORT).show();
                    if (callback != null) callback.onFailure();
                }
            }

            public final void recordOffer(int id) {
                // Reads the stored count for this offer id, starting from 0 if there is none, and
                // saves a new record with the count plus one. A first claim saves 1, and a record
                // holding 3 leads to 4.
                UserGongPing redPacket = QifutaiDbUtil.queryUserGongPingById(id);
                int num = 0;
                if (redPacket != null) {
                    num = redPacket.getNums();
                }
                UserGongPing item = new UserGongPing();
                item.setOfferid(id);
                item.setNums(++num);
                QifutaiDbUtil.saveUserGongPing(item);
            }
        });
    }
}
