// Stand-in for the app's backend (which is not part of the project): a small HTTP server on a loopback
// port that serves the paths the app's retrofit APIs declare, computed per request from the data files in
// stubs/backend/data. For tests and for running by hand (BackendMain); never shipped with the app.
package com.selrerio.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An error answer: [status] with an ErrorDto body ({"status": "error", "message": ...}). */
class HttpError(val status: Int, message: String) : RuntimeException(message)

/** One request as the routes see it: path parameters, query, the user of the bearer token, the body. */
class Request(
    val method: String,
    val path: String,
    val params: List<String>,
    private val query: List<Pair<String, String>>,
    val user: String?,
    private val bodyText: String,
) {
    val queryNames: List<String> get() = query.map { it.first }

    /** The first value of the first of [names] that is present. */
    fun q(vararg names: String): String? =
        names.firstNotNullOfOrNull { n -> query.firstOrNull { it.first == n }?.second }

    /** Every value of [name]: repeated parameters and comma-separated lists, blanks dropped. */
    fun all(vararg names: String): List<String> = query.filter { it.first in names }
        .flatMap { it.second.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    fun int(vararg names: String, default: Int): Int {
        val v = q(*names)?.takeIf { it.isNotBlank() } ?: return default
        return v.trim().toIntOrNull() ?: throw HttpError(400, "${names.first()} must be a number: $v")
    }

    fun requireUser(): String = user ?: throw HttpError(401, "Sign in required")

    fun json(): JsonObject = try {
        Json.parseToJsonElement(bodyText).jsonObject
    } catch (e: Exception) {
        throw HttpError(400, "Body must be a JSON object")
    }

    /** Offset and limit of a page. The app sends item offsets (0, 60, 120) under "offset" or "page". */
    fun page(defaultLimit: Int): Pair<Int, Int> {
        val offset = int("offset", "page", default = 0)
        val limit = int("limit", "size", "page_size", default = defaultLimit)
        if (offset < 0 || limit < 0) throw HttpError(400, "offset and limit must not be negative")
        return offset to limit.coerceAtMost(200)
    }
}

/** A computed answer: JSON, or raw bytes (images, pages). */
class Response(val status: Int, val type: String, val bytes: ByteArray) {
    companion object {
        fun json(body: JsonElement, status: Int = 200) =
            Response(status, "application/json; charset=utf-8", body.toString().toByteArray())
    }
}

class BackendServer(dataDir: File = defaultDataDir()) {
    private val data = BackendData.load(dataDir)
    private val routes = BackendRoutes(data) { baseUrl }.list
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val failures = ConcurrentHashMap<String, MutableList<Int>>()

    /** "METHOD /path?query" of every request served, oldest first, for tests to check what the app asked. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val port: Int get() = server?.address?.port ?: throw IllegalStateException("BackendServer not started")

    /** The app's base URL for this server, e.g. http://127.0.0.1:40123/ */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Binds 127.0.0.1:[port] (0 = any free port) and starts serving. */
    @JvmOverloads
    fun start(port: Int = 0): BackendServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)), port), 0)
        val ex = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        s.executor = ex
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        executor = ex
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /**
     * The next request of [path] (e.g. "/feeds" or "feeds"; a trailing "*" matches any path starting with
     * it) fails once with [status]. Calls add up: two calls fail the next two requests.
     */
    @JvmOverloads
    fun failNext(path: String, status: Int = 500) {
        failures.computeIfAbsent(normalize(path)) { Collections.synchronizedList(mutableListOf()) }.add(status)
    }

    /** Forgets every user's bookmarks, follows and giveaway entries, and pending failures. */
    private fun normalize(path: String) = "/" + path.trim().trimStart('/')

    private fun takeFailure(path: String): Int? {
        for ((key, list) in failures) {
            val hit = if (key.endsWith("*")) path.startsWith(key.dropLast(1)) else path == key
            if (hit) synchronized(list) { if (list.isNotEmpty()) return list.removeAt(0) }
        }
        return null
    }

    private fun userOf(ex: HttpExchange): String? {
        val header = ex.requestHeaders.getFirst("Authorization") ?: return null
        val token = header.removePrefix("Bearer").trim()
        if (token.isEmpty() || token == "null") return null
        // A JWT (such as a Firebase ID token) is the user in its "sub"/"user_id" claim, so a refreshed
        // token keeps the same user; any other token is the user itself.
        val parts = token.split('.')
        if (parts.size == 3) {
            runCatching {
                val claims = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
                (claims["user_id"] ?: claims["sub"])?.jsonPrimitive?.content
            }.getOrNull()?.let { return it }
        }
        return token
    }

    private fun handle(ex: HttpExchange) {
        val response = try {
            val path = ex.requestURI.rawPath.let { URLDecoder.decode(it, "UTF-8") }
            val rawQuery = ex.requestURI.rawQuery
            requests.add("${ex.requestMethod} $path" + (rawQuery?.let { "?$it" } ?: ""))
            val query = rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
                val i = it.indexOf('=')
                val k = if (i < 0) it else it.substring(0, i)
                val v = if (i < 0) "" else it.substring(i + 1)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            takeFailure(path)?.let { throw HttpError(it, "Failure set up by the test (failNext)") }
            route(ex.requestMethod.uppercase(), path, query, userOf(ex), body)
        } catch (e: HttpError) {
            Response.json(buildJsonObject { put("status", "error"); put("message", e.message) }, e.status)
        } catch (e: Exception) {
            Response.json(buildJsonObject { put("status", "error"); put("message", e.toString()) }, 500)
        }
        ex.responseHeaders.add("Content-Type", response.type)
        ex.sendResponseHeaders(response.status, if (response.bytes.isEmpty()) -1 else response.bytes.size.toLong())
        if (response.bytes.isNotEmpty()) ex.responseBody.use { it.write(response.bytes) } else ex.close()
    }

    private fun route(
        method: String, path: String, query: List<Pair<String, String>>, user: String?, body: String,
    ): Response {
        var pathMatched = false
        for (r in routes) {
            val m = r.pattern.matchEntire(path) ?: continue
            pathMatched = true
            if (r.method != method) continue
            return r.handler(Request(method, path, m.groupValues.drop(1), query, user, body))
        }
        if (pathMatched) throw HttpError(405, "$method is not allowed on $path")
        throw HttpError(404, "No such path: $path")
    }

    companion object {
        /** stubs/backend/data, found from the working directory upwards (or the system property backend.data). */
        fun defaultDataDir(): File {
            System.getProperty("backend.data")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/backend/data")
                if (File(candidate, "articles.json").isFile) return candidate
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/backend/data not found from ${System.getProperty("user.dir")}")
        }
    }
}
