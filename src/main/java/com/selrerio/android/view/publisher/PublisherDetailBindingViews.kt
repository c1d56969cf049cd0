package com.selrerio.android.view.publisher

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PublisherDetailBinding
import com.google.android.material.appbar.AppBarLayout
import com.selrerio.android.widget.ListView
import com.selrerio.android.widget.PlaceholderImageView
import databinding.ListViewBinding

// The publisher_detail views under their ids, where PublisherDetailBinding keeps them under other
// names (its constructor takes them in the ids' order).

val PublisherDetailBinding.appBar: AppBarLayout get() = appbar

val PublisherDetailBinding.toolBar: Toolbar get() = toolbar

/** appBarBgImgv, the header's background image. */
val PublisherDetailBinding.avatarImage: ImageView get() = avatarIv

val PublisherDetailBinding.avatarImgv: PlaceholderImageView get() = backdrop

val PublisherDetailBinding.headerContent: LinearLayout get() = publisherStatus

val PublisherDetailBinding.title: TextView get() = tvFollowing

val PublisherDetailBinding.list: ListView get() = rcv

/** The follow button, the tagged text without an id (the base keeps it as tvFollowers). */
val PublisherDetailBinding.nameText: TextView get() = tvFollowers

/** The feed list inside the ListView. */
val ListViewBinding.postList: RecyclerView get() = rcv
