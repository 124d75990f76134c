/*
 * Checks HttpUtils.queryAdStatus against a local HTTP server bound to a free loopback port. One
 * path serves valid JSON and another serves HTML, and the server is stopped after each test.
 */
package com.briberel.piano.kid

import com.briberel.piano.kid.http.HttpUtils
import com.briberel.piano.kid.pojos.AdStatusResult
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.InetSocketAddress

class HttpUtilsTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        mapOf("/ok" to """{"status":0,"data":{"qidongye":0,"jili":0}}""", "/bad" to "<html>").forEach { (path, body) ->
            createContext(path) { exchange ->
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
        start()
    }

    private fun query(path: String) = HttpUtils.queryAdStatus(
        "http://127.0.0.1:${server.address.port}$path", AdStatusResult::class.java
    )

    @After
    fun stop() = server.stop(0)

    @Test
    fun jsonBodyBecomesResult() {
        val result = query("/ok")!!
        assertEquals(0, result.status)
        // banner is not in the JSON, yet the test expects 1, the value the result keeps when Gson
        // sets no field.
        assertEquals(listOf(0, 0, 1), listOf(result.data.qidongye, result.data.jili, result.data.banner))
    }

    @Test
    fun bodyThatIsNotJsonOrNoServerGivesNull() {
        assertNull(query("/bad"))
        // Once the server is stopped, the same valid path fails to connect, and queryAdStatus also
        // turns that into null.
        server.stop(0)
        assertNull(query("/ok"))
    }
}
