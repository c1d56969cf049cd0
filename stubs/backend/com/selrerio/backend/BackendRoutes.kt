// Stand-in for the app's backend: the paths the app's retrofit APIs declare, each answer computed from
// BackendData and the request (paging, sorting, search, filters, per-user state). JSON field names are
// the @SerialName names of the app's DTOs (com.selrerio.data.model.dto) and wrappers (RestDto "data",
// RestListDto "data"/"bookmarks"/"assets"/"top_*", SimpleRestDto "status", FeedListDto).
package com.selrerio.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.TimeZone

class Route(val method: String, val pattern: Regex, val handler: (Request) -> Response)

class BackendRoutes(private val d: BackendData, private val base: () -> String) {
    private val now get() = System.currentTimeMillis()

    val list: List<Route> = listOf(
        // feed (feed.FeedApi) and articles (app.article.ArticleApi)
        get("/feeds") { feeds(it) },
        get("/cached-feeds") { it.requireUser(); feeds(it) },
        get("/feeds/(\\d+)") { r -> json(articleJson(article(r.params[0]))) },
        // a live item's link segment (/mitevel/<id>) comes here as its slug too
        get("/feed-by-slug") { r -> json(r.q("slug").orEmpty().let { s -> d.live.firstOrNull { "${it.id}" == s }?.let { liveArticleJson(it) } ?: articleJson(articleBySlug(s)) }) },
        // an article's link and share url (the app opens share urls of the form /read/<slug>)
        get("/(?:news/[^/]+|read)/([^/]+)") { r -> page(articleBySlug(r.params[0])) },
        // bookmarks (app.bookmark.repository.BookmarkApi)
        get("/bookmarks") { bookmarks(it) },
        post("/bookmarks") { addBookmark(it) },
        delete("/bookmarks/(\\d+)") { deleteBookmark(it) },
        // publishers (api.PublisherApi)
        get("/publisher-by-slug") { r -> json(publisherJson(publisher(r.q("slug").orEmpty()), r.user)) },
        post("/publishers/(\\d+)/follow") { r -> follow(r, true) },
        delete("/publishers/(\\d+)/follow") { r -> follow(r, false) },
        // live news (api.ParamBuilder)
        get("/mitevel") { liveNews(it) },
        get("/mitevel/(\\d+)") { r -> livePage(r.params[0]) },
        // coins (coinapi.CoinApi)
        get("/coins") { coins(it) },
        get("/coins/categories") { json(listOf("data" to d.coinCategories.map { c -> coinCategoryJson(c) })) },
        get("/coins/([^/]+)/historical") { r -> json(obj("data" to historical(coin(r.params[0]), r))) },
        get("/coins/([^/]+)") { r -> json(obj("data" to coinDetailJson(coin(r.params[0])))) },
        // NFT rarity tool (app.nft.remote.NftCollectionApi) and assets (app.nft.remote.OpenSeaAssetApi)
        get("/nft/collections") { collections(it) },
        get("/nft/collections/([^/]+)") { r -> json(obj("data" to collectionJson(collection(r.params[0])))) },
        get("/nft/collections/([^/]+)/items") { items(it) },
        get("/assets") { assets(it) },
        // NFT overview rankings (api.RarityApi)
        get("/nft/top-buyers") { r -> traders(r, buyers = true) },
        get("/nft/top-sellers") { r -> traders(r, buyers = false) },
        get("/nft/top-sales") { topSales(it) },
        get("/nft/top-collections") { topCollections(it) },
        // upcoming projects (nft.TalvoViaProjectApi)
        get("/nft/upcoming-projects") { projects(it) },
        // giveaways (api.NftGiveawayApi)
        get("/nft/giveaways") { giveaways(it) },
        get("/nft/giveaways/(\\d+)") { r -> json(obj("data" to giveawayJson(giveaway(r.params[0]), r.user))) },
        post("/nft/giveaways/(\\d+)/participate") { participate(it) },
        // the images every url above points at
        get("/img/([A-Za-z0-9_.-]+)\\.png") { r -> Response(200, "image/png", image(r.params[0])) },
    )

    private fun get(p: String, h: (Request) -> Response) = Route("GET", Regex(p), h)
    private fun post(p: String, h: (Request) -> Response) = Route("POST", Regex(p), h)
    private fun delete(p: String, h: (Request) -> Response) = Route("DELETE", Regex(p), h)

    // ------------------------------------------------------------------ helpers

    private fun json(e: JsonElement, status: Int = 200) = Response.json(e, status)
    private fun json(pairs: List<Pair<String, Any?>>) = Response.json(obj(*pairs.toTypedArray()))
    private fun ok() = json(obj("status" to "success"))

    /** A JSON object from pairs; values may be JsonElement, String, Number, Boolean, lists of those, or null. */
    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to el(it.second) })

    private fun el(v: Any?): JsonElement = when (v) {
        null -> JsonNull
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is List<*> -> JsonArray(v.map { el(it) })
        else -> JsonPrimitive(v.toString())
    }

    private fun img(name: String) = "${base()}img/$name.png"

    private fun iso(ms: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(ms)

    private fun <T> List<T>.page(r: Request, defaultLimit: Int): List<T> {
        val (offset, limit) = r.page(defaultLimit)
        return drop(offset).take(limit)
    }

    private fun ascending(r: Request, default: Boolean): Boolean =
        when (r.q("sort_order", "order", "direction")?.lowercase()) {
            null, "" -> default
            "asc", "ascending" -> true
            "desc", "descending" -> false
            else -> throw HttpError(400, "sort_order must be asc or desc")
        }

    /** Every word of [query] occurs (ignoring case) in one of [texts]. */
    private fun matches(query: String?, vararg texts: String): Boolean {
        val words = query.orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val all = texts.joinToString(" ").lowercase()
        return words.all { it in all }
    }

    /** [v] to 6 significant digits (prices run from 0.000001 to 40000). */
    private fun sig(v: Double) = java.math.BigDecimal(v).round(java.math.MathContext(6)).toDouble()

    private fun round(v: Double, digits: Int = 2) = Math.round(v * Math.pow(10.0, digits.toDouble())) / Math.pow(10.0, digits.toDouble())

    // ------------------------------------------------------------------ feed and articles

    private val categories = listOf("latest", "bitcoin", "ethereum", "NFTs", "gaming", "altcoin", "policy", "blockchain")

    /** A feed category from the app's name for it ("NFTs", "nft", "altcoins" ...), null when [s] is none. */
    private fun category(s: String?): String? {
        val key = s?.trim()?.lowercase()?.removeSuffix("s") ?: return null
        return categories.firstOrNull { it.lowercase().removeSuffix("s") == key }
    }

    private fun article(id: String) = d.articleById[id.toLong()] ?: throw HttpError(404, "No feed with id $id")

    private fun articleBySlug(slug: String): Article {
        if (slug.isBlank()) throw HttpError(400, "slug is required")
        return d.articles.firstOrNull { it.slug == slug }
            ?: slug.substringAfterLast('-').toLongOrNull()?.let { d.articleById[it] }
            ?: throw HttpError(404, "No feed with slug $slug")
    }

    /** FeedDto's published_epoch is in milliseconds, ArticleDto's in seconds (its UnixTimeStampSerializer). */
    private fun feedFields(b: JsonObjectBuilder, a: Article, epochSeconds: Boolean) {
        b.put("id", a.id)
        b.put("image", img(a.image))
        b.put("share_url", "${base()}read/${a.slug}")
        b.put("link", "${base()}news/${a.publisher.slug}/${a.slug}")
        b.put("published_epoch", if (epochSeconds) a.publishedMs / 1000 else a.publishedMs)
        b.put("publisher", a.publisher.slug)
        b.put("publisher_name", a.publisher.name)
        b.put("publisher_logo", img("pub_" + a.publisher.slug))
        b.putJsonArray("tags") { a.tags.forEach { add(JsonPrimitive(it)) } }
        b.put("title", a.title)
        b.put("description", a.description)
    }

    private fun feedJson(a: Article, user: String?) = buildJsonObject {
        feedFields(this, a, epochSeconds = false)
        put("is_bookmarked", a.id in d.bookmarksOf(user))
    }

    private fun articleJson(a: Article) = buildJsonObject {
        feedFields(this, a, epochSeconds = true)
        putJsonArray("body") {
            val pool = d.paragraphs[a.categories.first()].orEmpty()
            a.body.forEach { part ->
                add(
                    if (part == "img") obj("view_type" to "image", "content" to img(a.image + "_wide"), "width" to 640, "height" to 360)
                    else obj("view_type" to "text", "content" to pool[part.toInt()])
                )
            }
        }
    }

    /** The articles of a coin: tagged with, or titled by, its name or symbol. */
    private fun aboutCoin(a: Article, c: Coin): Boolean {
        val terms = listOf(c.name, c.symbol, c.slug).map { it.lowercase() }
        return a.tags.any { it.lowercase() in terms } || Regex("\\b(${Regex.escape(c.name)})\\b", RegexOption.IGNORE_CASE).containsMatchIn(a.title)
    }

    private fun feeds(r: Request): Response {
        val sortParam = r.q("sort").orEmpty()
        val category = category(r.q("category")) ?: category(sortParam) ?: "latest"
        val filter = r.q("filter").orEmpty().trim()
        val tag = r.q("tag").orEmpty().trim()
        var list = d.articles.filter { category == "latest" || category in it.categories }
        if (filter.isNotEmpty()) {
            // filter is a publisher (its id or slug, as the publisher page sends it) or else a text search
            val publisher = d.publisher(filter)
            list = if (publisher != null) list.filter { it.publisher == publisher }
            else list.filter { matches(filter, it.title, it.description, it.publisher.name, it.tags.joinToString(" ")) }
        }
        if (tag.isNotEmpty()) {
            // tag is a coin (id, slug or symbol, as the coin page sends it) or else a plain tag
            val coin = d.coin(tag)
            list = if (coin != null) list.filter { aboutCoin(it, coin) }
            else list.filter { a -> a.tags.any { it.equals(tag, true) } || a.categories.any { it.equals(tag, true) } }
        }
        list = when (sortParam.lowercase()) {
            "popular", "views", "trending", "top" -> list.sortedByDescending { it.views }
            "oldest" -> list.sortedBy { it.publishedMs }
            else -> list.sortedByDescending { it.publishedMs }
        }
        // A category's own page carries its banners on the first page; its banner articles are not listed again.
        val withBanners = filter.isEmpty() && tag.isEmpty()
        val featured = if (withBanners) d.featured[category].orEmpty().mapNotNull { d.articleById[it] } else emptyList()
        val main = if (withBanners) d.mainBanners[category].orEmpty().mapNotNull { d.articleById[it] } else emptyList()
        val bannerIds = (featured + main).map { it.id }.toSet()
        list = list.filter { it.id !in bannerIds }
        val first = r.page(60).first == 0
        return json(buildJsonObject {
            put("featured_banners", JsonArray(if (first) featured.map { feedJson(it, r.user) } else emptyList()))
            put("main_banners", JsonArray(if (first) main.map { feedJson(it, r.user) } else emptyList()))
            put("regular_listing", JsonArray(list.page(r, 60).map { feedJson(it, r.user) }))
        })
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;")

    private fun html(title: String, body: String) = Response(200, "text/html; charset=utf-8",
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body>$body</body></html>".toByteArray())

    private fun livePage(id: String): Response {
        val m = d.live.firstOrNull { it.id.toString() == id } ?: throw HttpError(404, "No live news $id")
        return html(m.title, "<h1>${esc(m.title)}</h1><p><em>${esc(m.publisher.name)}</em></p><p>${esc(m.summary)}</p>")
    }

    /** A live item as an ArticleDto, its summary the body. */
    private fun liveArticleJson(m: LiveItem) = obj(
        "id" to m.id, "title" to m.title, "description" to m.summary, "image" to img("live_" + m.category.ifEmpty { "news" }.lowercase()),
        "share_url" to "${base()}mitevel/${m.id}", "link" to "${base()}mitevel/${m.id}", "published_epoch" to m.publishedMs / 1000,
        "publisher" to m.publisher.slug, "publisher_name" to m.publisher.name, "publisher_logo" to img("pub_" + m.publisher.slug),
        "tags" to m.tags, "body" to listOf(obj("view_type" to "text", "content" to m.summary)),
    )

    /** A plain page for an article's link and share url (what a browser / web view would open). */
    private fun page(a: Article): Response {
        val pool = d.paragraphs[a.categories.first()].orEmpty()
        val body = a.body.joinToString("\n") {
            if (it == "img") "<img src=\"${img(a.image + "_wide")}\" width=\"640\" height=\"360\">" else "<p>${esc(pool[it.toInt()])}</p>"
        }
        return html(a.title, "<h1>${esc(a.title)}</h1><p><em>${esc(a.publisher.name)}</em></p><p>${esc(a.description)}</p>\n$body")
    }

    // ------------------------------------------------------------------ bookmarks

    private fun bookmarks(r: Request): Response {
        val ids = d.bookmarksOf(r.requireUser())
        val list = synchronized(ids) { ids.toList() }.mapNotNull { d.articleById[it] }
        return json(obj("bookmarks" to list.page(r, 20).map { feedJson(it, r.user) }))
    }

    private fun addBookmark(r: Request): Response {
        val ids = d.bookmarksOf(r.requireUser())
        val id = r.json()["rss_feed_id"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.longOrNull
            ?: throw HttpError(400, "rss_feed_id is required")
        article(id.toString())
        synchronized(ids) { ids.remove(id); ids.add(0, id) }
        return ok()
    }

    private fun deleteBookmark(r: Request): Response {
        val ids = d.bookmarksOf(r.requireUser())
        val id = article(r.params[0]).id
        synchronized(ids) { ids.remove(id) }
        return ok()
    }

    // ------------------------------------------------------------------ publishers

    private fun publisher(key: String) = d.publisher(key) ?: throw HttpError(404, "No publisher $key")

    private fun publisherJson(p: Publisher, user: String?) = obj(
        "id" to p.id, "publisher" to p.slug, "publisher_name" to p.name, "publisher_logo" to img("pub_" + p.slug),
        "description" to p.description, "rss_url" to p.rssUrl, "is_followed" to (p.id in d.followsOf(user)),
        "articles_count" to d.articles.count { it.publisher == p },
    )

    private fun follow(r: Request, on: Boolean): Response {
        val set = d.followsOf(r.requireUser())
        val p = publisher(r.params[0])
        synchronized(set) { if (on) set.add(p.id) else set.remove(p.id) }
        return ok()
    }

    // ------------------------------------------------------------------ live news

    private fun liveNews(r: Request): Response {
        // "" (the app's "news" tab) is every category
        val category = r.q("news_category", "category").orEmpty().trim().takeUnless { it.equals("news", true) || it.equals("all", true) }.orEmpty()
        val type = r.q("feed_type", "type").orEmpty().trim()
        val search = r.q("search", "query", "q").orEmpty()
        val list = d.live
            .filter { category.isEmpty() || it.category.lowercase().removeSuffix("s") == category.lowercase().removeSuffix("s") }
            .filter { type.isEmpty() || it.type.equals(type, true) }
            .filter { matches(search, it.title, it.summary, it.tags.joinToString(" "), it.publisher.name) }
            .sortedByDescending { it.publishedMs }
        return json(obj("data" to list.page(r, 60).map { m ->
            obj(
                "id" to m.id, "title" to m.title, "summary" to m.summary, "description" to m.summary,
                "link" to "${base()}mitevel/${m.id}", "share_url" to "${base()}mitevel/${m.id}",
                "image" to img("live_" + (m.category.ifEmpty { "news" }).lowercase()),
                "published_epoch" to m.publishedMs / 1000, "publisher" to m.publisher.slug,
                "publisher_name" to m.publisher.name, "publisher_logo" to img("pub_" + m.publisher.slug),
                "source" to m.type, "tags" to m.tags,
            )
        }))
    }

    // ------------------------------------------------------------------ coins

    private fun coin(key: String) = d.coin(key) ?: throw HttpError(404, "No coin $key")

    private fun rate(r: Request): Pair<String, Double> {
        val code = r.q("convert", "currency")?.trim()?.uppercase()?.ifEmpty { null } ?: "USD"
        return code to (d.usdRates[code] ?: throw HttpError(400, "Unknown currency $code"))
    }

    private fun coinCategoryJson(c: CoinCategory) = obj("id" to d.coinCategories.indexOf(c) + 1, "display_name" to c.name, "slug" to c.slug)

    private fun ranks(): Map<Long, Int> = d.coins.sortedByDescending { it.marketCap }.mapIndexed { i, c -> c.id to i + 1 }.toMap()

    private fun coinFields(c: Coin, rate: Double, rank: Int): List<Pair<String, Any?>> {
        val total = d.coins.sumOf { it.marketCap }
        val change24 = c.change(1) ?: 0.0
        return listOf(
            "id" to c.id, "name" to c.name, "symbol" to c.symbol, "slug" to c.slug,
            "max_supply" to c.maxSupply, "circulating_supply" to c.circulating, "total_supply" to c.totalSupply,
            "category" to (if ("layer-1" in c.categories) "coin" else "token"),
            "description" to c.description, "logo" to img("coin_" + c.slug),
            "price" to sig(c.price * rate), "volume_24h" to round(c.volume24h * rate),
            "volume_change_24h" to round(change24 * 1.8 + (c.id % 7 - 3)),
            "percent_change_1h" to c.change1h, "percent_change_24h" to round(change24),
            "percent_change_7d" to c.change(7)?.let { round(it) }, "percent_change_30d" to c.change(30)?.let { round(it) },
            "percent_change_60d" to c.change(60)?.let { round(it) }, "percent_change_90d" to c.change(90)?.let { round(it) },
            "market_cap" to round(c.marketCap * rate), "market_cap_dominance" to round(c.marketCap / total * 100, 4),
            "fully_diluted_market_cap" to round(c.price * (c.maxSupply ?: c.totalSupply) * rate),
            "chart_7_days" to img("spark_" + c.slug), "cmc_rank" to rank,
            "tags" to c.categories.map { slug -> obj("group" to "CATEGORY", "slug" to slug, "name" to (d.coinCategories.firstOrNull { it.slug == slug }?.name ?: slug)) },
        )
    }

    private fun coins(r: Request): Response {
        val (_, rate) = rate(r)
        val ranks = ranks()
        // tags: coins in any of these categories; category: in this one too
        val tags = r.all("tags", "tag").filter { !it.equals("all", true) }
        val category = r.q("category")?.trim()?.takeIf { it.isNotEmpty() && !it.equals("all", true) }
        val minVolume = r.q("min_volume", "minVolume")?.takeIf { it.isNotBlank() }?.toDoubleOrNull()
        val search = r.q("search", "query", "q")
        var list = d.coins
            .filter { c -> tags.isEmpty() || tags.any { it in c.categories } }
            .filter { c -> category == null || (d.coinCategories.getOrNull((category.toIntOrNull() ?: 0) - 1)?.slug ?: category) in c.categories }
            .filter { minVolume == null || it.volume24h >= minVolume }
            .filter { matches(search, it.name, it.symbol, it.slug) }
        val key: (Coin) -> Comparable<*>? = when (r.q("sort_by", "sort")?.lowercase()?.ifEmpty { null } ?: "cmc_rank") {
            "cmc_rank", "rank", "market_cap" -> { c -> -c.marketCap }
            "percent_change_24h" -> { c -> c.change(1) }
            "percent_change_1h" -> { c -> c.change1h }
            "percent_change_7d" -> { c -> c.change(7) }
            "percent_change_30d" -> { c -> c.change(30) }
            "price" -> { c -> c.price }
            "volume_24h", "volume" -> { c -> c.volume24h }
            "name" -> { c -> c.name.lowercase() }
            "symbol" -> { c -> c.symbol }
            "circulating_supply" -> { c -> c.circulating }
            else -> throw HttpError(400, "Unknown sort_by ${r.q("sort_by")}")
        }
        list = list.sortedWith(compareBy(key))
        // market_cap sorts by -cap, so its "desc" is the list as sorted
        val byCap = (r.q("sort_by", "sort")?.lowercase() ?: "") == "market_cap"
        if (ascending(r, default = !byCap) == byCap) list = list.reversed()
        return json(obj("data" to list.page(r, 60).map { c -> obj(*coinFields(c, rate, ranks.getValue(c.id)).toTypedArray()) }))
    }

    private fun coinDetailJson(c: Coin): JsonObject {
        val day = 24 * 3600_000L
        val n = c.history.size
        val t = { i: Int -> now - (n - 1 - i) * day }
        fun period(from: Int, to: Int = n - 1, ath: Double? = null, atl: Double? = null): JsonObject {
            val range = (from.coerceAtLeast(0)..to)
            val hi = range.maxByOrNull { c.history[it] }!!
            val lo = range.minByOrNull { c.history[it] }!!
            val open = c.history[range.first]
            val close = c.history[to]
            val high = maxOf(c.history[hi], ath ?: 0.0)
            val low = minOf(c.history[lo], atl ?: Double.MAX_VALUE)
            return obj("quote" to obj("USD" to obj(
                "open" to open, "open_timestamp" to iso(t(range.first)), "close" to close, "close_timestamp" to iso(t(to)),
                "high" to high, "high_timestamp" to iso(t(if (ath != null && ath > c.history[hi]) 0 else hi)),
                "low" to low, "low_timestamp" to iso(t(if (atl != null && atl < c.history[lo]) 0 else lo)),
                "percent_change" to round((close - open) / open * 100), "price_change" to close - open,
                "percent_high" to round((close - high) / high * 100), "percent_low" to round((close - low) / low * 100),
            )))
        }
        val fields = coinFields(c, 1.0, ranks().getValue(c.id)) + listOf(
            "trading_volume_24h_divided_by_marketcap" to round(c.volume24h / c.marketCap, 4),
            "urls" to listOf(
                obj("group" to "website", "name" to "Website", "slug" to "website", "url" to c.website),
                obj("group" to "Explorers", "name" to "Explorer", "slug" to "explorer", "url" to "https://explorer.example/${c.slug}"),
                obj("group" to "source_code", "name" to "Source code", "slug" to "source_code", "url" to "https://code.example/${c.slug}"),
                obj("group" to "Community", "name" to "Reddit", "slug" to "reddit", "url" to "https://forum.example/r/${c.slug}"),
            ),
            "price_performance" to obj(
                "id" to c.id, "name" to c.name, "symbol" to c.symbol,
                "periods" to obj(
                    "24h" to period(n - 2), "yesterday" to period(n - 3, n - 2), "7d" to period(n - 8),
                    "30d" to period(n - 31), "90d" to period(n - 91), "365d" to period(0),
                    "all_time" to period(0, ath = c.ath, atl = c.atl),
                ),
            ),
        )
        return obj(*fields.toTypedArray())
    }

    /**
     * The price history of the chart's [timeline]: 1D = hourly over the last day, 7D = every 4 hours, 1M = daily
     * for 30 days, 3M/1Y/ALL = every day there is (91). Points between daily closes are interpolated, with a small
     * wiggle that is the same on every call.
     */
    private fun historical(c: Coin, r: Request): JsonObject {
        val (code, rate) = rate(r)
        val hour = 3600_000L
        val n = c.history.size
        val (hours, step) = when (r.q("timeline", "interval", "range")?.trim()?.uppercase().orEmpty()) {
            "1D", "24H", "1" -> 24 to 1
            "7D", "1W", "7" -> 168 to 4
            "1M", "30D", "30" -> 720 to 24
            "", "3M", "90D", "1Y", "365D", "ALL", "MAX", "YTD" -> (n - 1) * 24 to 24
            else -> throw HttpError(400, "Unknown timeline ${r.q("timeline")}")
        }
        val end = now
        val quotes = (hours downTo 0 step step).map { h ->
            val pos = (n - 1) - h / 24.0
            val i = pos.toInt().coerceIn(0, n - 2)
            val base = c.history[i] + (c.history[i + 1] - c.history[i]) * (pos - i)
            val wiggle = if (h % 24 == 0) 1.0 else 1 + (Random(c.id * 100_000 + h).nextDouble() - 0.5) * 0.01
            val price = base * wiggle
            val volume = c.volume24h * (0.6 + Random(c.id * 7 + h / 24).nextDouble() * 0.8)
            val ts = iso(end - h * hour)
            obj("timestamp" to ts, "quote" to obj(code to obj(
                "price" to sig(price * rate), "volume_24h" to round(volume * rate), "market_cap" to round(price * c.circulating * rate),
                "timestamp" to ts,
            )))
        }
        return obj(
            "id" to c.id, "name" to c.name, "symbol" to c.symbol, "is_active" to 1, "is_fiat" to 0,
            "RetrievedAt" to iso(end), "quotes" to quotes,
        )
    }

    // ------------------------------------------------------------------ NFT collections and items

    private fun collection(key: String) = d.collection(key) ?: throw HttpError(404, "No collection $key")

    private fun salesOf(c: NftCollection, sinceMs: Long = 0) = d.sales.filter { it.collection == c && it.timeMs >= sinceMs }

    private fun volume(eth: Double) = obj("symbol" to "ETH", "name" to "Ether", "volume" to round(eth, 4), "usd_volume" to round(eth * d.ethUsd))

    private fun collectionJson(c: NftCollection, full: Boolean = true): JsonObject {
        val hour = 3600_000L
        fun vol(h: Long, until: Long = now) = d.sales.filter { it.collection == c && it.timeMs in (until - h * hour) until until }.map { it.priceEth }
        fun change(h: Long): Double {
            val cur = vol(h).sum()
            val prev = vol(h, now - h * hour).sum()
            return if (prev == 0.0) 0.0 else round((cur - prev) / prev * 100)
        }
        val all = salesOf(c).map { it.priceEth }
        val floor = c.items.mapNotNull { it.price }.minOrNull()
        val stats = obj(
            "one_day_volume" to round(vol(24).sum(), 4), "one_day_change" to change(24), "one_day_sales" to vol(24).size,
            "one_day_average_price" to vol(24).average().takeIf { !it.isNaN() }?.let { round(it, 4) },
            "seven_day_volume" to round(vol(168).sum(), 4), "seven_day_change" to change(168),
            "seven_day_average_price" to vol(168).average().takeIf { !it.isNaN() }?.let { round(it, 4) },
            "thirty_day_volume" to round(vol(720).sum(), 4), "thirty_day_change" to change(720),
            "thirty_day_average_price" to vol(720).average().takeIf { !it.isNaN() }?.let { round(it, 4) },
            "total_sales" to all.size, "total_supply" to c.items.size, "count" to c.items.size,
            "num_owners" to c.items.map { it.owner }.distinct().size,
            "average_price" to all.average().takeIf { !it.isNaN() }?.let { round(it, 4) }, "num_reports" to 0,
            "market_cap" to floor?.let { round(it * c.items.size, 2) }, "floor_price" to floor, "total_volume" to round(all.sum(), 4),
        )
        val base = listOf(
            "name" to c.name, "slug" to c.slug, "description" to c.description, "created_date" to iso(c.createdMs),
            "image_url" to img("col_" + c.slug), "banner_image_url" to img("colbanner_" + c.slug),
            "featured_image_url" to img("col_" + c.slug), "external_url" to "https://${c.slug}.example",
        )
        if (!full) return obj(*base.toTypedArray())
        return obj(*(base + listOf(
            "discord_url" to c.discord, "telegram_url" to null, "twitter_username" to c.twitter,
            "twitter_url" to "https://twitter.example/${c.twitter}", "instagram_username" to null, "instagram_url" to null,
            "facebook_url" to null, "wiki_url" to null, "payout_address" to d.owners[c.slug.length % d.owners.size],
            "volume" to volume(all.sum()), "contract_address" to c.contract, "unit_price" to floor?.let { "$it ETH" },
            "total_supply" to c.items.size, "asset_contract_type" to "non-fungible",
            "contract_created_date" to iso(c.createdMs), "schema_name" to "ERC721", "symbol" to c.symbol,
            "chain" to c.chain, "is_verified" to c.verified,
            "collection_traits" to obj(*c.traitCounts.map { (t, m) -> t to obj(*m.map { it.key to it.value }.toTypedArray()) }.toTypedArray()),
            "stats" to stats,
        )).toTypedArray())
    }

    private fun collections(r: Request): Response {
        val query = r.q("query", "search", "slug", "q")
        val ascending = ascending(r, default = false)
        val key: (NftCollection) -> Comparable<*> = when (r.q("sort_by", "sort")?.lowercase()?.ifEmpty { null } ?: "created_at") {
            "created_at", "created_date" -> { c -> c.createdMs }
            "name" -> { c -> c.name.lowercase() }
            "total_volume", "volume" -> { c -> salesOf(c).sumOf { it.priceEth } }
            "total_supply" -> { c -> c.items.size }
            else -> throw HttpError(400, "Unknown sort_by ${r.q("sort_by")}")
        }
        var list = d.collections.filter { matches(query, it.name, it.slug, it.contract) }.sortedWith(compareBy(key))
        if (!ascending) list = list.reversed()
        return json(obj("data" to list.page(r, 50).map { c ->
            obj(
                "name" to c.name, "slug" to c.slug, "description" to c.description, "image_url" to img("col_" + c.slug),
                "contract_address" to c.contract, "total_supply" to c.items.size,
                "total_volume" to round(salesOf(c).sumOf { it.priceEth }, 4), "created_at" to iso(c.createdMs),
            )
        }))
    }

    private val itemParams = setOf("offset", "limit", "page", "size", "token_id", "sort_by", "sort_order", "sort", "order",
        "direction", "query", "search", "q")

    private fun itemJson(c: NftCollection, item: NftItem): JsonObject {
        val n = c.items.size.toDouble()
        return obj(
            "token_id" to item.tokenId.toString(), "id" to "${c.slug}-${item.tokenId}", "name" to "${c.name} #${item.tokenId}",
            "description" to "Token #${item.tokenId} of ${c.name}.", "collection_slug" to c.slug,
            "asset_traits" to item.traits.map { (t, v) ->
                val count = c.traitCounts.getValue(t).getValue(v)
                obj("trait_type" to t, "value" to v, "display_type" to null, "max_value" to null, "trait_count" to count,
                    "rarity_score" to round(n / count, 4), "rarity_percentage" to round(count / n * 100))
            },
            "image_url" to img("nft_${c.slug}_${item.tokenId}"),
            "opensea_url" to "https://opensea.example/assets/${c.contract}/${item.tokenId}",
            "owner_opensea_user" to d.ownerNames[item.owner % d.ownerNames.size].ifEmpty { null },
            "owner_address" to d.owners[item.owner], "price" to item.price,
            "rarity_score" to round(item.rarityScore, 4), "rarity_rank" to item.rarityRank,
            "collection_name" to c.name, "collection_image_url" to img("col_" + c.slug),
        )
    }

    private fun items(r: Request): Response {
        val c = collection(r.params[0])
        // Every other query parameter is a trait filter: "traits[<type>]" (or just the type) = value(s), several
        // values joined with "|" (or ",") = any of them; several types = all of them.
        val traitFilters = r.queryNames.filter { it !in itemParams }.distinct().associate { name ->
            val type = name.removePrefix("traits[").removeSuffix("]").removePrefix("trait_").removePrefix("traits.")
            type to r.all(name).flatMap { it.split('|') }.map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        }.filterValues { it.isNotEmpty() }
        // token_id: the search box's text; digits find token ids starting with them, other text a name
        val tokenId = r.q("token_id").orEmpty().trim().removePrefix("#")
        val search = r.q("query", "search", "q")
        var list = c.items
            .filter { item ->
                traitFilters.all { (type, values) -> item.traits.any { it.first.equals(type, true) && it.second.lowercase() in values } }
            }
            .filter {
                tokenId.isEmpty() || it.tokenId.toString().startsWith(tokenId) ||
                    (tokenId.any { ch -> !ch.isDigit() } && matches(tokenId, "${c.name} #${it.tokenId}"))
            }
            .filter { matches(search, "${c.name} #${it.tokenId}", it.traits.joinToString(" ") { p -> p.second }) }
        val sortBy = r.q("sort_by", "sort")?.lowercase().orEmpty()
        list = when {
            "price" in sortBy -> {
                val asc = ascending(r, default = "low" in sortBy.substringAfter("price"))
                val priced = list.filter { it.price != null }.sortedBy { it.price }
                (if (asc) priced else priced.reversed()) + list.filter { it.price == null }
            }
            "token" in sortBy || sortBy == "id" -> list.sortedBy { it.tokenId }.let { if (ascending(r, true)) it else it.reversed() }
            sortBy == "" || "rank" in sortBy || "rarity" in sortBy ->
                // by rank: rarest first unless asked otherwise (rarity_score desc = rank asc)
                list.sortedBy { it.rarityRank }.let {
                    val rarestFirst = if ("score" in sortBy) !ascending(r, false) else ascending(r, !sortBy.contains("lowtohigh"))
                    if (rarestFirst) it else it.reversed()
                }
            else -> throw HttpError(400, "Unknown sort_by $sortBy")
        }
        return json(obj("data" to list.page(r, 20).map { itemJson(c, it) }))
    }

    private fun assets(r: Request): Response {
        val key = r.q("collection", "collection_slug").orEmpty()
        val ids = r.all("token_ids", "token_id")
        val cols = if (key.isEmpty()) d.collections else listOfNotNull(d.collection(key))
        val eth = obj("id" to "0x0000000000000000000000000000000000000000", "address" to "0x0000000000000000000000000000000000000000",
            "symbol" to "ETH", "decimals" to 18, "eth_price" to "1.000000000000000", "usd_price" to d.ethUsd.toString())
        val list = cols.flatMap { c -> c.items.filter { it.tokenId.toString() in ids }.map { c to it } }.map { (c, item) ->
            val last = d.sales.filter { it.collection == c && it.item == item }.maxByOrNull { it.timeMs }
            obj(
                "token_id" to item.tokenId.toString(),
                "last_sale" to last?.let { obj("total_price" to wei(it.priceEth), "payment_token" to eth) },
                "sell_orders" to item.price?.let { listOf(obj("current_price" to wei(it), "payment_token_contract" to eth)) },
                "owner" to obj(
                    "user" to obj("username" to d.ownerNames[item.owner % d.ownerNames.size].ifEmpty { null }),
                    "profile_img_url" to img("owner_${item.owner}"), "address" to d.owners[item.owner],
                ),
            )
        }
        return json(obj("assets" to list))
    }

    private fun wei(eth: Double) = java.math.BigDecimal(eth.toString()).movePointRight(18).toBigInteger().toString()

    // ------------------------------------------------------------------ NFT rankings

    /** The time window of a ranking: "1h", "6h", "24h", "7d", "30d", "all" (or ONE_HOUR ... ALL). */
    private fun sinceMs(r: Request): Long {
        val raw = r.q("duration", "time", "period", "range", "dur", "interval").orEmpty().trim().lowercase()
        val hours = when (raw) {
            "", "all", "all_time" -> return 0
            "one_hour" -> 1L
            "six_hour" -> 6L
            "twenty_four_hour", "one_day" -> 24L
            "seven_day" -> 168L
            "thirty_day" -> 720L
            else -> {
                val m = Regex("(\\d+)\\s*([hdwm]?)").matchEntire(raw) ?: throw HttpError(400, "Unknown duration $raw")
                val v = m.groupValues[1].toLong()
                when (m.groupValues[2]) { "d" -> v * 24; "w" -> v * 168; "m" -> v * 720; else -> v }
            }
        }
        return now - hours * 3600_000L
    }

    private fun traders(r: Request, buyers: Boolean): Response {
        val since = sinceMs(r)
        val limit = r.int("limit", "size", default = 10)
        val ranked = d.sales.filter { it.timeMs >= since }.groupBy { if (buyers) it.buyer else it.seller }
            .map { (owner, s) -> Triple(owner, s.size, s.sumOf { it.priceEth }) }
            .sortedWith(compareByDescending<Triple<Int, Int, Double>> { it.third }.thenBy { it.first })
            .take(limit)
        val role = if (buyers) "buyer" else "seller"
        return json(obj((if (buyers) "top_buyers" else "top_sellers") to ranked.mapIndexed { i, (owner, count, eth) ->
            obj(
                "${role}_address" to d.owners[owner], "${role}_image_url" to img("owner_$owner"),
                (if (buyers) "buy" else "sell") to count, "volume" to volume(eth), "rank" to i + 1,
                "etherscan_url" to "https://etherscan.example/address/${d.owners[owner]}",
                "opensea_url" to "https://opensea.example/${d.owners[owner]}",
                "name" to d.ownerNames[owner % d.ownerNames.size].ifEmpty { null },
            )
        }))
    }

    private fun topSales(r: Request): Response {
        val since = sinceMs(r)
        val list = d.sales.filter { it.timeMs >= since }.sortedByDescending { it.priceEth }.take(r.int("limit", default = 20))
        return json(obj("top_sales" to list.mapIndexed { i, s ->
            obj(
                "id" to "${s.collection.slug}-${s.item.tokenId}", "token_id" to s.item.tokenId.toString(),
                "image_url" to img("nft_${s.collection.slug}_${s.item.tokenId}"), "name" to "${s.collection.name} #${s.item.tokenId}",
                "description" to "Sold ${iso(s.timeMs)}", "eth_total_price" to s.priceEth, "usd_total_price" to round(s.priceEth * d.ethUsd),
                "collection" to collectionJson(s.collection, full = false), "rank" to i + 1, "rarity_rank" to s.item.rarityRank,
                "seller_address" to d.owners[s.seller], "buyer_address" to d.owners[s.buyer], "transaction_hash" to s.tx,
                "opensea_url" to "https://opensea.example/assets/${s.collection.contract}/${s.item.tokenId}",
                "aliens_available" to true, "sale_date" to iso(s.timeMs),
            )
        }))
    }

    private fun topCollections(r: Request): Response {
        val since = sinceMs(r)
        val ranked = d.collections.map { c -> c to d.sales.filter { it.collection == c && it.timeMs >= since }.sumOf { it.priceEth } }
            .filter { it.second > 0 }.sortedByDescending { it.second }.take(r.int("limit", default = 20))
        return json(obj("top_collections" to ranked.mapIndexed { i, (c, eth) ->
            obj(
                "contract" to obj("address" to c.contract), "volume" to volume(eth), "collection" to collectionJson(c),
                "opensea_url" to "https://opensea.example/collection/${c.slug}", "rank" to i + 1,
                "aliens_available" to true, "is_verified" to c.verified,
            )
        }))
    }

    // ------------------------------------------------------------------ upcoming projects

    private fun projects(r: Request): Response {
        val chain = r.q("blockchain_technology", "chain").orEmpty().trim()
        val named = listOf("ethereum", "solana", "polygon")
        val list = d.projects.filter { it.saleMs > now }
            .filter {
                when (chain.lowercase()) {
                    "", "all" -> true
                    "other", "others" -> it.chain.lowercase() !in named
                    else -> it.chain.equals(chain, true)
                }
            }
            .sortedBy { it.saleMs }
        return json(obj("data" to list.page(r, 20).map { p ->
            obj(
                "id" to p.id, "name" to p.name, "description" to p.description, "blockchain_technology" to p.chain,
                "images" to (0..2).map { img("project_${p.slug}_$it") }, "project_logo_uri" to img("project_${p.slug}"),
                "max_number_of_tokens" to p.supply, "unit_price" to p.price, "public_sale_date" to iso(p.saleMs),
                "website_url" to "https://${p.slug}.example", "twitter_url" to "https://twitter.example/${p.slug}",
                "discord_url" to "https://discord.example/${p.slug}", "instagram_url" to null,
                "opensea_url" to "https://opensea.example/collection/${p.slug}",
            )
        }))
    }

    // ------------------------------------------------------------------ giveaways

    private fun giveaway(id: String) = d.giveaways.firstOrNull { it.id.toString() == id } ?: throw HttpError(404, "No giveaway $id")

    private fun giveawayJson(g: Giveaway, user: String?): JsonObject {
        val status = g.status(now)
        val sent = d.entriesOf(user)[g.id]
        return obj(
            "campaign_id" to g.id, "title" to g.title, "image" to img(g.image), "start_time" to iso(g.startMs),
            "end_time" to iso(g.endMs), "status" to status, "winner_link" to g.winnerLink.takeIf { status == "Ended" },
            "joined" to (sent != null), "participate_explanation" to g.explanation,
            "participate_conditions" to g.conditions.map {
                obj("name" to it.name, "type" to it.type, "cta_display" to it.cta, "url" to it.url, "value" to sent?.get(it.name))
            },
        )
    }

    private fun giveaways(r: Request): Response {
        val t = now
        // Live ones first (ending soonest), then upcoming (starting soonest), then ended (latest first)
        val order = compareBy<Giveaway>({ listOf("Live", "New", "Ended").indexOf(it.status(t)) }, {
            when (it.status(t)) { "Live" -> it.endMs; "New" -> it.startMs; else -> -it.endMs }
        })
        val status = r.q("status").orEmpty()
        val list = d.giveaways.filter { status.isEmpty() || it.status(t).equals(status, true) }.sortedWith(order)
        return json(obj("data" to list.page(r, 20).map { giveawayJson(it, r.user) }))
    }

    private fun participate(r: Request): Response {
        val user = r.requireUser()
        val g = giveaway(r.params[0])
        val inputs = r.json()["input_conditions"]?.takeIf { it is JsonArray }?.jsonArray?.map { it.jsonObject }
            ?: throw HttpError(400, "input_conditions is required")
        when (g.status(now)) {
            "New" -> throw HttpError(400, "The giveaway has not started")
            "Ended" -> throw HttpError(400, "The giveaway has ended")
        }
        // Text conditions need a value: matched by name (or title), else by position among the text entries.
        val textInputs = inputs.filter { (it["type"]?.jsonPrimitive?.content ?: "text") == "text" }
        val values = g.conditions.filter { it.type == "text" }.mapIndexed { i, cond ->
            val input = inputs.firstOrNull { o -> listOf("name", "title").any { o[it]?.takeIf { v -> v !is JsonNull }?.jsonPrimitive?.content == cond.name } }
                ?: textInputs.getOrNull(i)
            val value = input?.get("value")?.takeIf { it !is JsonNull }?.jsonPrimitive?.content?.trim().orEmpty()
            if (value.isEmpty()) throw HttpError(400, "${cond.name} is required")
            cond.name to value
        }.toMap()
        d.entriesOf(user).putIfAbsent(g.id, values)
        return ok()
    }

    // ------------------------------------------------------------------ images

    private fun image(name: String): ByteArray {
        if (name.startsWith("spark_")) {
            val c = coin(name.removePrefix("spark_"))
            return Png.sparkline(c.history.takeLast(8), 64, 24)
        }
        val wide = name.endsWith("_wide") || name.startsWith("colbanner_")
        return Png.tile(name, if (wide) 32 else 16, 16)
    }
}
