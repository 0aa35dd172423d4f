package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oms.mmc.centerservice.manage.LoginManage;

/**
 * After the login dialog, the screen is closed whether or not the user logged in.
 */
public class PersonListMainFragment$SaveRecordCallback$LoginResultCallback implements Function2<Boolean, Boolean, Unit> {
   public final PersonListMainFragment.SaveRecordCallback callback;

   public PersonListMainFragment$SaveRecordCallback$LoginResultCallback(PersonListMainFragment.SaveRecordCallback callback) {
      this.callback = callback;
   }

   @Override
   public Unit invoke(Boolean isLogin, Boolean content) {
      if (isLogin) {
         PersonListMainFragment.finishWithRecord(callback.fragment, callback.record);
         // Checking whether to go to the profile runs after finish() is requested. It uses the
         // fragment context, which is still attached until the activity is torn down.
         LoginManage.INSTANCE.checkIsGoToProfile(callback.fragment.getContext(), content);
      } else {
         PersonListMainFragment.finishWithRecord(callback.fragment, callback.record);
      }
      return null;
   }
}
