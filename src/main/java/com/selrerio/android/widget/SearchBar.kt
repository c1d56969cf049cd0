/*
 * A search field row. It inflates its layout, binds a cancel button and an EditText, and passes
 * cancel taps, focus changes and text edits on toward a SearchBarCallback. The focus and text
 * listeners are built with this SearchBar. searchBarCallback may be null, and then cancel taps do
 * nothing.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.selrerio.android.R
import androidx.viewbinding.ViewBindings
import app.databinding.LabelInputBinding
import app.resources.ColorResolver
import views.SearchBarFocusListener
import views.SearchBarTextWatcher

class SearchBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Lazy, so the lookups run on first use in init, after inflation. id tracks the lookup that
     * failed, so the exception names the missing view.
     */
    val binding: LabelInputBinding by lazy {
        var id = R.id.cancel_button
        val cancelButton = ViewBindings.findChildViewById<TextView>(this, id)
        if (cancelButton != null) {
            id = R.id.search_text
            val searchText = ViewBindings.findChildViewById<EditText>(this, id)
            if (searchText != null) {
                return@lazy LabelInputBinding(this, cancelButton, searchText)
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    internal var searchBarCallback: SearchBarCallback? = null

    interface SearchBarCallback {
        fun onFocusChanged()
        fun onCancelClicked()
        fun onQueryChanged(query: String)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // Must run before binding is first accessed.
        ColorResolver.layoutInflater(context).inflate(R.layout.search_bar, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SearchBar)
        val hint = a.getString(R.styleable.SearchBar_searchHint)
        // If the hint is missing, it is null.
        binding.searchText.setHint(hint)
        a.recycle()
        binding.cancelButton.setOnClickListener {
            searchBarCallback?.onCancelClicked()
        }
        binding.searchText.onFocusChangeListener = SearchBarFocusListener(this)
        binding.searchText.addTextChangedListener(SearchBarTextWatcher(this))
    }

    fun setSearchBarCallback(callback: SearchBarCallback) {
        searchBarCallback = callback
    }
}
