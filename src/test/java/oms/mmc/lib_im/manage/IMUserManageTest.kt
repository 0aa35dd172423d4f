package oms.mmc.lib_im.manage

import app.dramevex.ModuleRouter
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ImUserInfo
import oms.mmc.lib_im.bean.ImUserInfoAnchor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The IM user the home screens read: a teacher account kept across restarts, and wiped on logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IMUserManageTest.App::class)
class IMUserManageTest {

    class App : BaseLingJiApplication() {
        override fun getPluginService(): ModuleRouter? = null
        override fun isDebug(): Boolean = false
    }

    @Test
    fun loggedOutRefreshDropsTheStoredTeacher() {
        IMUserManage.setIMUserInfo(ImUserInfo(user_id = "t1", anchor = ImUserInfoAnchor(id = "a1")))
        assertTrue(IMUserManage.isTeacherAccount())
        assertTrue(MmkvStore.getStringData("IMUSERMANAGE_IM_USER_INFO_KEY").contains("a1"))
        assertFalse(LoginManage.isLogin())

        var answered: ImUserInfo? = ImUserInfo()
        var message: String? = null
        IMUserManage.refreshIMUserData(forceRefresh = true) { info, msg -> answered = info; message = msg }

        assertNull(answered)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dramevex_please_login), message)
        assertFalse(IMUserManage.isTeacherAccount())
        assertEquals("", MmkvStore.getStringData("IMUSERMANAGE_IM_USER_INFO_KEY"))

        var toTeacher: Boolean? = null
        IMUserManage.checkGoUserOrTeacher(RuntimeEnvironment.getApplication()) { toTeacher = it }
        assertEquals(false, toTeacher)
    }
}
