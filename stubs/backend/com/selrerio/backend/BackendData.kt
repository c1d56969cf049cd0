// Stand-in for the app's backend: the data the test server serves, read from stubs/backend/data/*.json,
// plus what each user changed (bookmarks, follows, giveaway entries), kept in memory.
package com.selrerio.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.io.File
import java.util.concurrent.ConcurrentHashMap

private fun JsonElement.obj() = jsonObject
private fun JsonObject.str(k: String) = this[k]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content
private fun JsonObject.s(k: String) = str(k) ?: ""
private fun JsonObject.i(k: String) = getValue(k).jsonPrimitive.int
private fun JsonObject.d(k: String) = getValue(k).jsonPrimitive.double
private fun JsonObject.dn(k: String) = this[k]?.takeIf { it !is JsonNull }?.jsonPrimitive?.doubleOrNull
private fun JsonObject.arr(k: String) = this[k]?.takeIf { it !is JsonNull }?.jsonArray ?: JsonArray(emptyList())
private fun JsonObject.strings(k: String) = arr(k).map { it.jsonPrimitive.content }

/** A made-up transaction hash for a sale, the same on every run. */
private fun txHash(seed: String) = "0x" + java.security.MessageDigest.getInstance("SHA-256").digest(seed.toByteArray())
    .joinToString("") { "%02x".format(it) }

fun slugOf(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

class Publisher(val id: Long, val slug: String, val name: String, val description: String, val rssUrl: String)

class Article(
    val id: Long, val title: String, val description: String, val publisher: Publisher,
    val categories: List<String>, val tags: List<String>, val publishedMs: Long, val image: String,
    val body: List<String>, val views: Int,
) {
    val slug = slugOf(title) + "-" + id
}

class LiveItem(
    val id: Long, val title: String, val summary: String, val publisher: Publisher, val category: String,
    val type: String, val tags: List<String>, val publishedMs: Long,
)

class CoinCategory(val slug: String, val name: String)

class Coin(
    val id: Long, val name: String, val symbol: String, val slug: String, val categories: List<String>,
    val circulating: Double, val maxSupply: Double?, val totalSupply: Double, val volume24h: Double,
    val change1h: Double, val ath: Double, val atl: Double, val description: String, val website: String,
    /** Daily closes in USD, oldest first; the last one is the price now. */
    val history: List<Double>,
) {
    val price get() = history.last()
    val marketCap get() = price * circulating

    /** Percent change of the price against [days] days ago (null when the history is shorter). */
    fun change(days: Int): Double? = history.getOrNull(history.size - 1 - days)?.let { (price - it) / it * 100 }
}

class NftItem(val tokenId: Int, val traits: List<Pair<String, String>>, val owner: Int, val price: Double?) {
    var rarityScore = 0.0
    var rarityRank = 0
}

class NftCollection(
    val slug: String, val name: String, val symbol: String, val description: String, val chain: String,
    val createdMs: Long, val contract: String, val twitter: String, val discord: String, val verified: Boolean,
    /** Trait type -> value -> how many items have it. */
    val traitCounts: Map<String, Map<String, Int>>,
    val items: List<NftItem>,
)

class Sale(
    val collection: NftCollection, val item: NftItem, val priceEth: Double, val buyer: Int, val seller: Int,
    val timeMs: Long, val tx: String,
)

class Project(
    val id: Long, val name: String, val chain: String, val description: String, val supply: Int,
    val price: String, val saleMs: Long, val slug: String,
)

class Condition(val name: String, val type: String, val cta: String, val url: String?)

class Giveaway(
    val id: Long, val title: String, val startMs: Long, val endMs: Long, val explanation: String,
    val winnerLink: String, val conditions: List<Condition>, val image: String,
) {
    fun status(now: Long) = when {
        now < startMs -> "New"
        now < endMs -> "Live"
        else -> "Ended"
    }
}

class BackendData(
    val publishers: List<Publisher>,
    val paragraphs: Map<String, List<String>>,
    val articles: List<Article>,
    val featured: Map<String, List<Long>>,
    val mainBanners: Map<String, List<Long>>,
    val live: List<LiveItem>,
    val coinCategories: List<CoinCategory>,
    val usdRates: Map<String, Double>,
    val coins: List<Coin>,
    val owners: List<String>,
    val ownerNames: List<String>,
    val collections: List<NftCollection>,
    val sales: List<Sale>,
    val projects: List<Project>,
    val giveaways: List<Giveaway>,
    /** When the data was loaded: the "now" the relative times of the files count from. */
    val loadedMs: Long,
) {
    val articleById = articles.associateBy { it.id }

    // Per user (the bearer token's user): bookmarked article ids (newest first), followed publisher ids,
    // giveaway entries (giveaway id -> the values sent for its conditions).
    val bookmarks = ConcurrentHashMap<String, MutableList<Long>>()
    val follows = ConcurrentHashMap<String, MutableSet<Long>>()
    val entries = ConcurrentHashMap<String, MutableMap<Long, Map<String, String>>>()

    fun bookmarksOf(user: String?): MutableList<Long> =
        if (user == null) mutableListOf() else bookmarks.computeIfAbsent(user) { mutableListOf() }

    fun followsOf(user: String?): MutableSet<Long> =
        if (user == null) mutableSetOf() else follows.computeIfAbsent(user) { mutableSetOf() }

    fun entriesOf(user: String?): MutableMap<Long, Map<String, String>> =
        if (user == null) mutableMapOf() else entries.computeIfAbsent(user) { ConcurrentHashMap() }

    fun publisher(key: String): Publisher? =
        publishers.firstOrNull { it.slug.equals(key, true) || it.id.toString() == key }

    fun coin(key: String): Coin? = coins.firstOrNull {
        it.id.toString() == key || it.slug.equals(key, true) || it.symbol.equals(key, true) || it.name.equals(key, true)
    }

    fun collection(key: String): NftCollection? =
        collections.firstOrNull { it.slug.equals(key, true) || it.contract.equals(key, true) }

    val ethUsd get() = coin("ETH")?.price ?: 2000.0

    companion object {
        private const val MIN = 60_000L
        private const val HOUR = 60 * MIN
        private const val DAY = 24 * HOUR

        fun load(dir: File): BackendData {
            fun read(name: String) = Json.parseToJsonElement(File(dir, name).readText()).obj()
            val now = System.currentTimeMillis()
            val a = read("articles.json")
            val publishers = a.arr("publishers").map { it.obj() }.map {
                Publisher(it.i("id").toLong(), it.s("slug"), it.s("name"), it.s("description"), it.s("rss_url"))
            }
            val pubBySlug = publishers.associateBy { it.slug }
            val sentences = a.getValue("sentences").obj().mapValues { (_, v) -> v.jsonArray.map { it.jsonPrimitive.content } }
            val paragraphs = a.getValue("paragraphs").obj().mapValues { (_, v) -> v.jsonArray.map { it.jsonPrimitive.content } }
            val articles = a.arr("articles").map { it.obj() }.map { o ->
                Article(
                    o.getValue("id").jsonPrimitive.long, o.s("title"),
                    o.arr("description").joinToString(" ") { sentences.getValue(o.strings("categories")[0])[it.jsonPrimitive.int] },
                    pubBySlug.getValue(o.s("publisher")),
                    o.strings("categories"), o.strings("tags"), now - o.i("age_min") * MIN, o.s("image"),
                    o.strings("body"), o.i("views"),
                )
            }
            val b = read("banners.json")
            fun ids(k: String) = b.getValue(k).obj().mapValues { (_, v) -> v.jsonArray.map { it.jsonPrimitive.long } }

            val l = read("livenews.json")
            val live = l.arr("items").map { it.obj() }.map { o ->
                LiveItem(
                    o.getValue("id").jsonPrimitive.long, o.s("title"), o.s("summary"), pubBySlug.getValue(o.s("publisher")),
                    o.s("category"), o.s("type"), o.strings("tags"), now - o.i("age_min") * MIN,
                )
            }

            val c = read("coins.json")
            val coins = c.arr("coins").map { it.obj() }.map { o ->
                Coin(
                    o.getValue("id").jsonPrimitive.long, o.s("name"), o.s("symbol"), o.s("slug"), o.strings("categories"),
                    o.d("circulating_supply"), o.dn("max_supply"), o.d("total_supply"), o.d("volume_24h"),
                    o.d("percent_change_1h"), o.d("ath"), o.d("atl"), o.s("description"), o.s("website"),
                    o.d("price").let { price -> o.arr("history").map { it.jsonPrimitive.int * price / 1000 } },
                )
            }

            val n = read("nft.json")
            val collections = n.arr("collections").map { it.obj() }.map { o ->
                val traitDefs = o.getValue("traits").obj().mapValues { (_, v) -> v.jsonArray.map { it.jsonPrimitive.content } }
                val types = traitDefs.keys.toList()
                val items = o.arr("items").map { it.jsonArray }.map { row ->
                    val values = row[1].jsonArray.mapIndexed { t, v -> types[t] to traitDefs.getValue(types[t])[v.jsonPrimitive.int] }
                    NftItem(row[0].jsonPrimitive.int, values, row[2].jsonPrimitive.int, row[3].jsonPrimitive.doubleOrNull)
                }
                // Rarity: a trait's score is items / items with that value; an item's score is the sum over
                // its traits; rank 1 is the highest score.
                val counts = types.associateWith { t ->
                    items.groupingBy { item -> item.traits.first { it.first == t }.second }.eachCount()
                }
                items.forEach { item ->
                    item.rarityScore = item.traits.sumOf { (t, v) -> items.size.toDouble() / counts.getValue(t).getValue(v) }
                }
                items.sortedByDescending { it.rarityScore }.forEachIndexed { i, item -> item.rarityRank = i + 1 }
                NftCollection(
                    o.s("slug"), o.s("name"), o.s("symbol"), o.s("description"), o.s("chain"),
                    now - o.i("created_days_ago") * DAY, o.s("contract"), o.s("twitter"), o.s("discord"),
                    o.getValue("verified").jsonPrimitive.content == "true", counts, items,
                )
            }
            val bySlug = collections.associateBy { it.slug }
            val sales = n.arr("sales").map { it.jsonArray }.map { o ->
                val col = bySlug.getValue(o[0].jsonPrimitive.content)
                Sale(
                    col, col.items.first { it.tokenId == o[1].jsonPrimitive.int }, o[2].jsonPrimitive.double,
                    o[3].jsonPrimitive.int, o[4].jsonPrimitive.int, now - (o[5].jsonPrimitive.double * HOUR).toLong(),
                    txHash(o.toString()),
                )
            }
            val projects = n.arr("projects").map { it.obj() }.map { o ->
                Project(
                    o.i("id").toLong(), o.s("name"), o.s("chain"), o.s("description"), o.i("supply"), o.s("price"),
                    now + (o.d("sale_in_days") * DAY).toLong(), o.s("slug"),
                )
            }

            val g = read("giveaways.json")
            val giveaways = g.arr("giveaways").map { it.obj() }.map { o ->
                val start = now + o.i("start_in_days") * DAY
                Giveaway(
                    o.i("id").toLong(), o.s("title"), start, start + o.i("days") * DAY, o.s("explanation"),
                    o.s("winner_link"),
                    o.arr("conditions").map { it.obj() }.map { Condition(it.s("name"), it.s("type"), it.s("cta_display"), it.str("url")) },
                    o.s("image"),
                )
            }

            return BackendData(
                publishers, paragraphs, articles, ids("featured"), ids("main"), live,
                c.arr("categories").map { it.obj() }.map { CoinCategory(it.s("slug"), it.s("name")) },
                c.getValue("usd_rates").obj().mapValues { it.value.jsonPrimitive.double }, coins,
                n.strings("owners"), n.strings("owner_names"), collections, sales, projects, giveaways, now,
            )
        }
    }
}
