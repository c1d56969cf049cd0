package com.selrerio.model

import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.ui.diff.Identifiable

@Serializable
sealed class FeedType : Identifiable {

    @Serializable
    data class Item(val feed: Feed): FeedType() {
        /**
         * Stable across reads because it comes from the wrapped feed, so two Items holding the
         * same feed share one uuid.
         */
        override val uuid: String
            get() = feed.uuid
    }

    @Serializable
    data class LargeBanner(val list: List<Feed>): FeedType() {
        // Banners have no stable id, so one is generated once per instance
        @Transient
        override val uuid: String = UUID.randomUUID().toString()
    }

    @Serializable
    data class SmallBanner(val list: List<Feed>): FeedType() {
        // Banners have no stable id, so a fresh one is generated on every access
        override val uuid: String
            get() = UUID.randomUUID().toString()
    }
}
