package com.briberel.piano.kid.http

import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL

object HttpUtils {

    /**
     * A blocking GET whose JSON body becomes clazz; null when the request or the parse fails.
     */
    fun <T> queryAdStatus(url: String, clazz: Class<T>): T? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.inputStream.bufferedReader().use { Gson().fromJson(it, clazz) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }
}
