/*
 * Builds the Ktor HTTP client on the Android engine with a user agent, a default header, timeouts,
 * a send cap and a custom TLS socket factory. Utils.init runs first inside the config block,
 * before Utils.userAgent and Utils.clientOrigin are read.
 */
package com.fenmelio.appconsent.core.api

import android.content.Context
import com.fenmelio.appconsent.core.util.Utils
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header

object AppConsentServiceFactory {
    private const val MAX_RETRY = 3
    private const val HEADER_CLIENT_ORIGIN_KEY = "Client-Origin"
    private const val TIMEOUT = 8000L
    fun createClient(context: Context) : HttpClient{
        return HttpClient(Android) {
            Utils.init(context)
            install(Logging){
                logger = Logger.DEFAULT
                level = LogLevel.NONE
            }
            install(UserAgent){
                agent = Utils.userAgent
            }

            defaultRequest {
                header(HEADER_CLIENT_ORIGIN_KEY, Utils.clientOrigin)
            }

            install(HttpTimeout){
                // The same 8000 ms limit covers the whole request, connection setup and socket
                // inactivity.
                requestTimeoutMillis = TIMEOUT
                connectTimeoutMillis = TIMEOUT
                socketTimeoutMillis = TIMEOUT
            }

            install(HttpSend){
                // Caps the sends one call may make at 3, counting follow-up sends such as
                // redirects.
                maxSendCount = MAX_RETRY
            }
            // Non-2xx responses come back as normal results, so callers must check the status
            // themselves.
            expectSuccess = false

            engine {
                // Every HTTPS connection opened by the engine gets a TLSSocketFactory.
                sslManager = { httpsURLConnection ->
                    httpsURLConnection.sslSocketFactory = TLSSocketFactory()
                }
            }
        }
    }
}
