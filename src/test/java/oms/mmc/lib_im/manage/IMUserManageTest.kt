package oms.mmc.lib_im.manage

import com.tencent.imsdk.v2.V2TIMManager
import oms.mmc.fortunetelling.app.AppStart
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.ImStart
import oms.mmc.lib_im.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The IM user the home screens read, from the live profile the sign-in fetches: a user the back
 * end holds as a teacher is a teacher account, whom the home shell hands to the workbench, and the
 * login's success logs the IM in as the user; signing out wipes the stored teacher. A plain user is
 * no teacher account.
 */
@RunWith(RobolectricTestRunner::class)
class IMUserManageTest {

    @After
    fun closeScreens() {
        AppStart.close()
    }

    @After
    fun tearDown() = ImStart.signOut()

    @Test
    fun aTeacherSignsInToTheWorkbenchAndSigningOutDropsTheTeacher() {
        val teacher = ImStart.teacher("13911120001", "周老师", 0)
        val home = AppStart.home()
        ImStart.signIn(ImStart.userOf(teacher))
        assertTrue(AppStart.await { IMUserManage.isTeacherAccount() })
        assertEquals(teacher.anchorId, IMUserManage.getImUserInfo()?.anchor?.id)
        assertTrue(MmkvStore.getStringData("IMUSERMANAGE_IM_USER_INFO_KEY").contains(teacher.anchorId))
        ImStart.workbench(home).pause().stop().destroy()

        ImStart.signOut()
        assertFalse(IMUserManage.isTeacherAccount())
        assertEquals("", MmkvStore.getStringData("IMUSERMANAGE_IM_USER_INFO_KEY"))
        assertNull(V2TIMManager.getInstance().loginUser)
        var message: String? = null
        IMUserManage.refreshIMUserData(forceRefresh = true) { _, msg -> message = msg }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dramevex_please_login), message)
    }

    @Test
    fun aPlainUserIsNoTeacher() {
        val home = AppStart.home()
        ImStart.signIn(ImStart.user("13911120002", "小王"))
        var toTeacher: Boolean? = null
        IMUserManage.checkGoUserOrTeacher(home) { toTeacher = it }
        assertTrue(AppStart.await { toTeacher != null })
        assertEquals(false, toTeacher)
        assertFalse(IMUserManage.isTeacherAccount())
    }
}
