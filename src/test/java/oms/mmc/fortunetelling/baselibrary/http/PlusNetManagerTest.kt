package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PlusNetManagerTest {

    private fun bean(json: String): BaseDataBean<String> =
        Gson().fromJson(json, object : TypeToken<BaseDataBean<String>>() {}.type)

    @Test
    fun successCodePassesDataOn() {
        var data: String? = "unset"
        var error: String? = null
        PlusNetManager.checkResultForData(Response(bean("""{"code":"200","data":"ok"}"""), null), { data = it }, { error = it })
        assertEquals("ok", data)
        assertNull(error)
    }

    @Test
    fun serverErrorGivesTipsBeforeMsg() {
        var error: String? = null
        PlusNetManager.checkResultForData(Response(bean("""{"code":"500","msg":"m","tips":"t"}"""), null), { }, { error = it })
        assertEquals("t", error)
        PlusNetManager.checkResultForCode(Response(bean("""{"code":"401","msg":"m"}"""), null), { }, { error = it })
        assertEquals("m", error)
    }

    @Test
    fun failedCallGivesTheGenericError() {
        var error: String? = null
        PlusNetManager.checkResultForData(Response<BaseDataBean<String>>(null, IOException("down")), { }, { error = it })
        assertEquals(BaseLingJiApplication.getApp().getString(R.string.dramevex_data_error), error)
    }
}
