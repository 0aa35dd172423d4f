/*
 * Keeps onLoginChange holding the current user-center id. The id is read once at construction and
 * read again each time the login broadcast arrives after registerLoginRB. The receiver is
 * registered at most once per instance, and the context is held weakly so onCleared can unregister
 * it.
 */
package oms.mmc.centerservice.vm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.login.MsgHandler
import java.lang.ref.WeakReference
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class LoginStatusVm : BaseSuperXViewModel() {
   private var contextRef: WeakReference<Context>? = null
   private var loginReceiver: BroadcastReceiver? = null
   /**
    * Initial value comes from the user info at construction time and is null when there is none.
    */
   val onLoginChange = MutableLiveData<String>(MsgHandler.getMsgHandler().userInFo?.userCenterId)

   override fun onCleared() {
      super.onCleared()
      contextRef?.run {
         contextRef?.get()?.run {
            SuperIntentManage.unRegisterBroadcastReceiver(this, loginReceiver)
            loginReceiver = null
         }
      }
   }

   fun registerLoginRB(context: Context) {
      //防止重复注册
      if (loginReceiver != null) {
         return
      }
      contextRef?.clear()
      contextRef = WeakReference(context)
      val filter = IntentFilter()
      filter.addAction("mmc.talvavan.login.action")
      loginReceiver = SuperIntentManage.registerBroadcastReceiver(context, filter) { context, intent ->
         if (intent?.action == "mmc.talvavan.login.action") {
            // postValue, unlike setValue, may be called off the main thread. The id is read when
            // the broadcast arrives, not when the receiver was registered.
            onLoginChange.postValue(MsgHandler.getMsgHandler().userInFo?.userCenterId)
         }
      }
   }

}
