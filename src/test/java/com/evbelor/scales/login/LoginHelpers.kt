package com.evbelor.scales.login

import android.view.View
import android.widget.TextView
import com.evbelor.scales.Screens
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/** Domain-Name headers of ApiService, the keys of RetrofitUrlManager's domain map. */
const val LICENCE_DOMAIN = "http://license.example/"
const val APPSTORE_DOMAIN = "https://appstore.example"

/** A loopback server answering every request with [body]; returns its base URL. */
fun answering(body: String): String {
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    server.createContext("/") { ex ->
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
    server.start()
    return "http://127.0.0.1:${server.address.port}/"
}

/** The content of the popup window shown last, or null. */
fun latestPopup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView

fun View.view(id: Int) = findViewById<View>(id)!!

fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

/** Clicks [view] after moving the clock past clickWithTrigger's 600 ms guard. */
fun click(view: View) {
    Screens.runUntil(700) { false }
    view.performClick()
}
