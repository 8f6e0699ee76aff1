package adserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Stand-in for the ad SDK's servers, which can't be had: ad fetch, content-read reports and
 * tracking pixels, as a plain HTTP server on this machine. The SDK reaches it when the setting
 * "trek.server" (a system property) holds [url].
 *
 * A fetch answers with an ad built for the request's place id: a banner for ids that start with
 * "banner", a native ad otherwise, each with a small HTML creative and pixels on this server.
 */
class AdServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val served = AtomicInteger()

    /** The content-read reports received, as sent. */
    val reports = CopyOnWriteArrayList<JsonObject>()

    /** The paths of the tracking pixels called, such as "/pixel/click/<unit instance id>". */
    val pixels = CopyOnWriteArrayList<String>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/v2/fetch") { exchange -> fetch(exchange) }
        server.createContext("/v2/report/read") { exchange ->
            reports += body(exchange)
            answer(exchange, 200, buildJsonObject { put("success", "recorded") })
        }
        server.createContext("/pixel/") { exchange ->
            pixels += exchange.requestURI.path
            answer(exchange, 200, null)
        }
        server.start()
    }

    private fun fetch(exchange: HttpExchange) {
        val request = body(exchange)
        val placeUid = request["placeUid"]?.jsonPrimitive?.content.orEmpty()
        when {
            exchange.requestHeaders.getFirst("x-dalvovel-clientid").isNullOrEmpty() ->
                answer(exchange, 401, error(401, "clientId", "The client id is missing."))
            placeUid.isEmpty() -> answer(exchange, 400, error(400, "placeUid", "The place id is missing."))
            else -> answer(exchange, 200, buildJsonObject { put("success", ad(placeUid, request)) })
        }
    }

    private fun ad(placeUid: String, request: JsonObject): JsonObject {
        val unitInstanceId = "$placeUid-${served.incrementAndGet()}"
        val banner = placeUid.startsWith("banner")
        val title = "Ad $unitInstanceId"
        val category = request["payload"]?.jsonObject?.get("category")?.jsonPrimitive?.content.orEmpty()
        return buildJsonObject {
            put("adType", if (banner) "BANNER" else "NATIVE")
            put("advertiserName", "Advertiser of $placeUid")
            put("callToAction", "Open")
            put("category", category)
            put("sponsor", "Advertiser of $placeUid")
            putJsonArray("imgs") {}
            put("text", "An ad for place $placeUid")
            put("title", title)
            put("unitInstanceId", unitInstanceId)
            put("url_clc", "$url/pixel/click/$unitInstanceId")
            put("url_imp", "$url/pixel/imp/$unitInstanceId")
            put("url_original", "$url/landing/$placeUid")
            putJsonArray("third_party_clc") { add("$url/pixel/third-party-click/$unitInstanceId") }
            putJsonArray("third_party_imp") { add("$url/pixel/third-party-imp/$unitInstanceId") }
            putJsonObject("suprAdSrc") {
                put("bg_placeholder", "")
                put("width", if (banner) 320 else 1200)
                put("height", if (banner) 50 else 628)
                put("widget_html", "<html><body><h1>$title</h1></body></html>")
                put("srcShowField", "widget_html")
            }
            putJsonObject("impSetting") {
                put("impDetectPercent", 0.5)
                put("impRefreshMillis", 1000)
            }
            put("uuid", UUID.randomUUID().toString())
            put("setId", placeUid)
            put("validUntil", System.currentTimeMillis() + 3_600_000)
        }
    }

    private fun error(code: Int, key: String, message: String) = buildJsonObject {
        putJsonArray("errors") {
            add(buildJsonObject {
                put("code", code)
                put("key", key)
                put("message", message)
            })
        }
    }

    private fun body(exchange: HttpExchange): JsonObject =
        Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject

    private fun answer(exchange: HttpExchange, code: Int, json: JsonObject?) {
        val bytes = json?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
