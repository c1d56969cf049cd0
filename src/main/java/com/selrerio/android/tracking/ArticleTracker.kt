/*
 * Reports article and category interactions to up to three optional sinks.
 * TrackingHolder.analyticsTracker gets a JSON payload made by serializing an Article or Category
 * value, TrackerHolder.tracker gets a bare event name, and ConfigHolder.config gets a Bundle of
 * article fields. Each sink is reached through a null-safe call, so an unset sink is skipped while
 * the others still fire. Payloads pass through encodeToString and then JSONObject, so the
 * serialized model's shape decides the property keys.
 */
package com.selrerio.android.tracking

import android.os.Bundle
import analytics.ConfigHolder
import analytics.TrackerHolder
import analytics.TrackingHolder
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.data.di.json
import kotlinx.serialization.encodeToString
import org.json.JSONObject

object ArticleTracker {

    fun trackArticleShared(listItem: FeedItemUI.ListItem, channel: String?) {
        TrackingHolder.analyticsTracker?.apply {
            // A null channel becomes an empty string in the JSON payload, while the Bundle below
            // stores the raw nullable channel.
            val article = Article.create(listItem, sharingChannel = channel.orEmpty())
            val s = json.encodeToString(article)
            trackEvent("article:shared", JSONObject(s))
        }

        // Among the article events, only sharing and saving also reach TrackerHolder.tracker.
        TrackerHolder.tracker?.trackEvent("ArticleShared")

        ConfigHolder.config?.apply {
            val bundle = Bundle().apply {
                putString("article_name", listItem.feed.title)
                putString("publisher", listItem.feed.publisher.name)
                putString("published_time", listItem.feed.publishedDate.toString())
                // The tag collection is stored as its single toString text, not as separate
                // entries.
                putString("tag", listItem.feed.tags.toString())
                putString("share_channel", channel)
            }
            logEvent("article_share_complete", bundle)
        }
    }

    fun trackArticleRead(listItem: FeedItemUI.ListItem, isReaderView: Boolean) {
        TrackingHolder.analyticsTracker?.apply {
            val article = Article.create(listItem, isReaderView)
            val s = json.encodeToString(article)
            trackEvent("article:read", JSONObject(s))
        }

        ConfigHolder.config?.apply {
            val bundle = Bundle().apply {
                putString("article_name", listItem.feed.title)
                putString("publisher", listItem.feed.publisher.name)
                putString("published_time", listItem.feed.publishedDate.toString())
                putString("tag", listItem.feed.tags.toString())
                // isReaderView true maps to the label Web View and false to Warp View.
                putString("view_type",if(isReaderView) "Web View" else "Warp View")
            }
            logEvent("article_read", bundle)
        }
    }

    fun trackArticleSaved(listItem: FeedItemUI.ListItem, isSaved: Boolean) {
        // Only saving reaches TrackerHolder.tracker and the analytics tracker. Unsaving is
        // reported solely to ConfigHolder.config with save_status Unsaved.
        if (isSaved) {
            TrackerHolder.tracker?.trackEvent("ItemAddedToReadingList")

            TrackingHolder.analyticsTracker?.apply {
                // Article.create gets only the item here, so its other parameters keep their
                // defaults.
                val article = Article.create(listItem)
                val s = json.encodeToString(article)
                trackEvent("article:saved", JSONObject(s))
            }
        }

        ConfigHolder.config?.apply {
            val state = if (isSaved) "Saved" else "Unsaved"
            val bundle = Bundle().apply {
                putString("article_name", listItem.feed.title)
                putString("publisher", listItem.feed.publisher.name)
                putString("published_time", listItem.feed.publishedDate.toString())
                putString("tag", listItem.feed.tags.toString())
                putString("save_status", state)
            }
            logEvent("article_save_select", bundle)
        }
    }

    fun trackArticleViewed(listItem: FeedItemUI.ListItem?, isReaderView: Boolean) {
        // A null item skips every sink, so nothing is reported for it.
        listItem?.let {
            TrackingHolder.analyticsTracker?.apply {
                val article = Article.create(it, isReaderView)
                val s = json.encodeToString(article)
                trackEvent("article:viewed", JSONObject(s))
            }

            ConfigHolder.config?.apply {
                val bundle = Bundle().apply {
                    putString("article_name", listItem.feed.title)
                    putString("publisher", listItem.feed.publisher.name)
                    putString("published_time", listItem.feed.publishedDate.toString())
                    putString("tag", listItem.feed.tags.toString())
                    putString("view_type", if(isReaderView) "Web View" else "Warp View")
                }
                logEvent("view_activate", bundle)
            }
        }
    }

    fun trackCategorySelected(category: String, groups: String?) {
        TrackingHolder.analyticsTracker?.apply {
            val c = Category(category)
            val s = json.encodeToString(c)
            trackEvent("home:category_selected", JSONObject(s))
        }
        // The event name is groups followed by Displayed. Under Kotlin string templates, a null
        // groups gives the literal text nullDisplayed.
        TrackerHolder.tracker?.trackEvent("${groups}Displayed")
    }

    /**
     * Same flow as trackCategorySelected, but with a MiteVelCategory payload under the miteVel
     * event name.
     */
    fun trackMiteVelCategorySelected(category: String, groups: String?) {
        TrackingHolder.analyticsTracker?.apply {
            val c = MiteVelCategory(category)
            val s = json.encodeToString(c)
            trackEvent("miteVel:category_selected", JSONObject(s))
        }
        TrackerHolder.tracker?.trackEvent("${groups}Displayed")
    }
}
