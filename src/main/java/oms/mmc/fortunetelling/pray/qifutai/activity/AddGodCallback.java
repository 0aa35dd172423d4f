/*
 * Handles the server reply to an add-god request that GodAddClickListener sends, and updates the
 * GodListActivity that owns the dialogs through its static accessors. On error it closes the intro
 * and loading dialogs and shows a network toast. On a successful status it stores the returned
 * user god id, saves a new local UserGod record, sends broadcasts and closes the screen. On a
 * failed status it picks a toast based on the status code.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import com.umeng.analytics.MobclickAgent;

import app.endpoints2.UmengEventIds;
import app.dramevex.BroadcastUtils;
import data.model.BaseData;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGodCallback extends StringHttpCallback {

  private final int position;
  private final GodAddClickListener listener;

  public AddGodCallback(final GodAddClickListener listener, final int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onError(ApiResult result) {
    GodListActivity.getGodIntroDialog(listener.activity).dismiss();
    GodListActivity.getLoadingDialog(listener.activity).dismiss();
    listener.activity.toast(R.string.dramevex_netword_unusual);
  }

  @Override
  public void onSuccess(final String responseBody) {
    if (LogUtil.Debug) {
      new StringBuilder().append(" wish type= ,result").append(responseBody);
    }
    // This event is logged before the reply is parsed, so it counts every reply that reaches
    // onSuccess, including ones with a failed status.
    MobclickAgent.onEvent(listener.activity.getActivity(), UmengEventIds.GROUP_QIFUTAI_ADDWISH, UmengEventIds.GROUP_QIFUTAI_ADDWISH_ADDSUCCESS);
    BaseData baseData = HttpResponseParser.convert(responseBody);
    GodListActivity.getGodIntroDialog(listener.activity).dismiss();
    GodListActivity.getLoadingDialog(listener.activity).dismiss();
    if (baseData.isSuccess()) {
      try {
        JSONObject jeson = new JSONObject(baseData.getContent());
        // A missing "wishid" gives 0. The value is held as a long and cast back to int where it is
        // stored.
        long id = jeson.optInt("wishid", 0);
        // The user god id is written onto the activity first, because the lookup and the record
        // save below read it back from there.
        GodListActivity.setUserGodId(listener.activity, jeson.optInt("usergodid", 0));
        UserGod userGod = QifutaiDbUtil.queryUserGodById(GodListActivity.getUserGodId(listener.activity));
        if (userGod != null) {
          userGod.setWishid((int) id);
          QifutaiDbUtil.saveUserGod(userGod);
        }
        // The position the dialog reported is stored as the god id, the same value the request
        // sent.
        GodListActivity.addUserGodRecord(listener.activity, GodListActivity.getUserGodId(listener.activity), position, (int) id);
        // With this flag set, onBackPressed below finishes through finishWithUserGodId with result
        // 900. If the JSON parse throws, this line is skipped and back takes the default path, but
        // the success toast still shows.
        GodListActivity.setHasAddedGod(listener.activity, true);
        BroadcastUtils.sendGongDeXianBroadCast(listener.activity.getBaseContext());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      if (listener.god != null) {
        MobclickAgent.onEvent(listener.activity.getBaseContext(), "V950_qifu_gongqingshenming_click", listener.god.getName());
      }
      listener.activity.toast(R.string.qifu_addgod_success);
      listener.activity.onBackPressed();
      BroadcastUtils.sendFreshXianBroadCast(listener.activity.getApplicationContext(), GodListActivity.getUserGodId(listener.activity));
    } else {
      // Each listed status maps to its own tip, and any other status falls back to the network
      // toast.
      if (baseData.getStatus() == 21009) {
        listener.activity.toast(R.string.qifu_xuyuan_tip3);
      } else if (baseData.getStatus() == 21012 || baseData.getStatus() == 21013) {
        listener.activity.toast(R.string.qifu_xuyuan_tip4);
      } else {
        listener.activity.toast(R.string.dramevex_netword_unusual);
      }
    }

  }
}
