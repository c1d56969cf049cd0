package com.selrerio.android.databinding

/** Binding of the article_detail layout (toolbar with tabs, pager, loading states): AbstractTabBinding. */
typealias ArticleDetailBinding = app.databinding.AbstractTabBinding
