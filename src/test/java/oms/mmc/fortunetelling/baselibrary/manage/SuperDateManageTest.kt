package oms.mmc.fortunetelling.baselibrary.manage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuperDateManageTest {

    @Test
    fun lunarMonthAreaEndsTheDayBeforeNextMonth() {
        // Lunar 2024-1-1 is 2024-02-10 and lunar 2024-2-1 is 2024-03-10.
        assertEquals("2.10~3.9", SuperDateManage.getLunarMonthArea(2024, 1))
        assertEquals("", SuperDateManage.getLunarMonthArea(null, 1))
    }

    @Test
    fun birthdayTextWithAndWithoutHour() {
        assertEquals("1990年5月6日未知时辰", SuperDateManage.strDateToUnKnowBirthday("19900506083000", true))
        assertEquals("1990年5月6日8时", SuperDateManage.strDateToUnKnowBirthday("19900506083000", false))
        assertEquals("", SuperDateManage.strDateToUnKnowBirthday("not a date", false))
    }

    @Test
    fun badDateStringGivesNull() {
        assertNull(SuperDateManage.strDateToLong("2024/13/99"))
        assertNull(SuperDateManage.strDateToLong(""))
    }

    @Test
    fun remainingHoursInWholeDays() {
        assertEquals("今天", SuperDateManage.hourToOffsetDayStr(5))
        assertEquals("1天", SuperDateManage.hourToOffsetDayStr(47))
        assertEquals("", SuperDateManage.hourToOffsetDayStr(0))
    }

    @Test
    fun leapMonthMapsToItsMonth() {
        assertEquals(4, SuperDateManage.changeLunarMonthNow(16))
        assertEquals(0, SuperDateManage.changeLunarMonthNow(null))
    }
}
