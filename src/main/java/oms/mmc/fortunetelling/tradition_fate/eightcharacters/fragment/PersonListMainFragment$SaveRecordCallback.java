package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvavan.pay.model.RecordModel;

import com.talvavan.pay.PayCallback;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.dramevex.plug.R;

import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;

/**
 * Handles the add-record response. s is the new record id; an empty or null id counts as a
 * failure.
 */
public class PersonListMainFragment$SaveRecordCallback implements PayCallback<String> {
   public final PersonListMainFragment fragment;

   public final RecordModel record;

   public final LoadingDialog dialog;

   public final String name;

   public PersonListMainFragment$SaveRecordCallback(PersonListMainFragment fragment,
                                                    LoadingDialog dialog,
                                                    RecordModel record,
                                                    String name) {
      this.fragment = fragment;
      this.dialog = dialog;
      this.record = record;
      this.name = name;
   }

   @Override
   public void onCallBack(String s) {
      dialog.dismiss();
      if (!TextUtils.isEmpty(s)) {
         LJUserManage ljuserManager = LJUserManage.INSTANCE;
         RecordModel modelTemp = ljuserManager.getUserRecord(s);
         // Prefer a cached record with this id. Otherwise the local record takes on the returned
         // id, so the default record has the server id.
         if (modelTemp == null) {
            record.setId(s);
            modelTemp = record;
         }
         ljuserManager.addDefaultRecord(fragment.getActivity(), modelTemp, true);
         // The birth time is passed in seconds since the epoch.
         LoginManage.INSTANCE.showLoginDialog(fragment.getContext(), BasePowerExtKt.getStringForResExt(R.string.lj_login_peroson_tip),
                 name, PersonListMainFragment.getSex(fragment) == 1, PersonListMainFragment.getBirthday(fragment).getTimeInMillis() / 1000,
                 new PersonListMainFragment$SaveRecordCallback$LoginResultCallback(this));
      } else {
         Toast toast = Toast.makeText(BaseLingJiApplication.getContext(), R.string.pay_net_error, Toast.LENGTH_SHORT);
         toast.show();
         VdsAgent.showToast(toast);
      }
   }
}
