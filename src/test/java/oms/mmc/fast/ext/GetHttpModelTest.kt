package oms.mmc.fast.ext

import app.http.convert.ResponseConverter
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The base library's GET helper against a local server: a 2xx answer comes back as the converted
 * body with code 200 and "成功"; a 5xx answer comes back with the exception and the server's own
 * code and message read from its error body.
 */
@RunWith(RobolectricTestRunner::class)
class GetHttpModelTest {

    private lateinit var server: HttpServer
    private lateinit var base: String

    private val asText = object : ResponseConverter<Any> {
        override fun convertResponse(response: Response): Any? = response.body()?.string()
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ok") { ex ->
            val bytes = "{\"name\":\"${ex.requestURI.query}\"}".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.createContext("/down") { ex ->
            val bytes = "{\"code\":5001,\"msg\":\"维护中\"}".toByteArray(Charsets.UTF_8)
            ex.sendResponseHeaders(503, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        base = "http://127.0.0.1:" + server.address.port
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun successCarriesTheConvertedBodyAndCode200() = runBlocking {
        val response = getHttpModel("$base/ok?a", null, null, false, null, null, asText)
        assertNull(response.exception)
        assertEquals("{\"name\":\"a\"}", response.body)
        assertEquals(200, response.core)
        assertEquals("成功", response.msg)
    }

    @Test
    fun serverErrorCarriesTheExceptionAndTheServersCodeAndMessage() = runBlocking {
        val response = getHttpModel("$base/down", null, null, false, null, null, asText)
        assertNotNull(response.exception)
        assertNull(response.body)
        assertEquals(5001, response.core)
        assertEquals("维护中", response.msg)
    }
}
