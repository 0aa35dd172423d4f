/*
 * Runs a two-step password setup that turns youth mode on. YoungSettingPasswordFragment is added
 * at creation. goToCheckFragment stores the first entry and stacks YoungCheckPasswordFragment
 * under a named back-stack entry. checkPassword compares a second entry with the stored one and,
 * on a match, submitPassword sends its MD5 hash to the server. Only a "200" response code saves
 * the state locally and finishes the activity; any other outcome just shows a toast.
 */
package oms.mmc.liba_young.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.hash.Md5Utils
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import app.manager.YoungPatternManager
import app.manager.YoungModeRequest
import oms.mmc.liba_young.bean.YoungNormalBean
import oms.mmc.liba_young.fragment.YoungCheckPasswordFragment
import oms.mmc.liba_young.fragment.YoungSettingPasswordFragment
import oms.mmc.util.MmkvStore
import oms.mmc.youthmodel.lib.R

class YoungSettingPasswordActivity : AppCompatActivity() {
    /**
     * Holds the first entry between goToCheckFragment and checkPassword; closeCheckFragment does
     * not clear it.
     */
    private var password: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_setting_password)
        showSettingFragment()
    }

    private fun showSettingFragment() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val findFragment = YoungSettingPasswordFragment()
        transaction.add(R.id.flMain, findFragment)
        transaction.commitAllowingStateLoss()
    }
    /**
     * Does a linear scan of the back stack by entry name; callers pass a fragment class name,
     * because that is the name used when the entry is added.
     */
    fun hasBackStackEntry(backStackName: String?): Boolean {
        val entryCount: Int = supportFragmentManager.backStackEntryCount
        for (i in 0 until entryCount) {
            val entry: FragmentManager.BackStackEntry = supportFragmentManager.getBackStackEntryAt(i)
            if (backStackName == entry.name) {
                return true
            }
        }
        return false
    }

    fun goToCheckFragment(password: String) {
        this.password = password
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // This guard stops a second check fragment from being stacked on repeat calls; the stored
        // password is still replaced, and an empty transaction is committed.
        if (!hasBackStackEntry(YoungCheckPasswordFragment::class.java.name)) {
            transaction.add(R.id.flMain, YoungCheckPasswordFragment())
                .addToBackStack(YoungCheckPasswordFragment::class.java.name)
        }
        transaction.commitAllowingStateLoss()
    }
    fun checkPassword(password: String) {
        // This is an exact string match. On a mismatch the check fragment stays open and the
        // stored first entry is kept, so the user can retry.
        if(this.password == password) {
            submitPassword(this.password)
        } else {
            Toast.makeText(this, getString(R.string.young_check_password_again_error), Toast.LENGTH_SHORT).show()
        }
    }

    fun closeCheckFragment() {
        // The inclusive pop removes the named entry and anything above it, which brings back the
        // setting fragment.
        supportFragmentManager.popBackStack(YoungCheckPasswordFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun submitPassword(password: String) {
        // The server receives only the hash, and the same hash is what gets saved locally on
        // success.
        val md5Pwd: String = Md5Utils.md5(password)
        YoungModeRequest.requestSettingYoungPassWord(this, md5Pwd, object :
            JsonCallback<YoungNormalBean>() {
            override fun onSuccess(response: ApiResponse<YoungNormalBean>?) {
                // The code is compared as a string; a null response or body falls through to the
                // error branch.
                when (response?.body()?.code) {
                    "200" -> {
                        //保存密码 然后打开青少年模式 成功后关闭页面
                        Toast.makeText(this@YoungSettingPasswordActivity, getString(R.string.young_open_pattern_success), Toast.LENGTH_SHORT).show()
                        YoungPatternManager.saveYoungStatusAndPassWord(true, md5Pwd)
                        // This flag goes to MmkvStore separately from the status and hash saved
                        // through YoungPatternManager.
                        MmkvStore.put(this@YoungSettingPasswordActivity,"youth_is_adult",true)
                        finish()
                    }
                    else -> {
                        Toast.makeText(this@YoungSettingPasswordActivity, getString(R.string.young_open_pattern_error)+":"+response?.body()?.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onError(response: ApiResponse<YoungNormalBean>?) {
                // Network or parse failures only show a toast; the check fragment stays so the
                // user can try again.
                super.onError(response)
                Toast.makeText(this@YoungSettingPasswordActivity, getString(R.string.young_open_pattern_error), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
