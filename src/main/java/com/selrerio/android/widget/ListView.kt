/*
 * Wraps a RecyclerView inside a SwipeRefreshLayout, together with loading and error state views
 * and an empty-result placeholder inflated from a ViewStub only when first needed. XML attributes
 * choose the empty layout, whether swipe refresh is enabled and whether a vertical layout is
 * bound. setLoadState switches between the list and the empty view and forwards the state to the
 * loading views. Retry taps go to callback, and setRefreshState drives the refresh spinner.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.selrerio.android.R
import com.selrerio.android.binding.bindPaddingBottom
import com.selrerio.android.binding.bindVerticalLayout
import app.common.LoadState
import databinding.ListViewBinding
import app.databinding.EmptyResultItemBinding
import app.databinding.RetryBannerBinding
import app.databinding.StateViewsBinding
import loading.bindLoadState
import logging.LogHelper
import app.resources.ColorResolver

class ListView (context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {

    companion object {
        const val ZERO = 0
    }

    interface OnRefreshListener {
        fun onRefresh()
    }

    val binding: ListViewBinding by lazy {
        val root = this
        val emptyStub = ViewBindings.findChildViewById(root, R.id.emptyStub) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.emptyStub)}")
        val loadingView = ViewBindings.findChildViewById<View>(root, R.id.loading)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.loading)}")
        val loading = StateViewsBinding.bind(loadingView)
        val rcv = ViewBindings.findChildViewById(root, R.id.rcv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rcv)}")
        val swipeRefresh = ViewBindings.findChildViewById(root, R.id.swipeRefresh) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.swipeRefresh)}")
        ListViewBinding(root, emptyStub, loading, rcv, swipeRefresh)
    }

    private var emptyView: View? = null

    /**
     * Must be assigned before the user can tap retry or the no-internet message, otherwise the
     * click throws UninitializedPropertyAccessException.
     */
    lateinit var callback: OnRefreshListener

    init {
        // Inflated before the attributes are read, since the binding lookups below search this
        // view's children.
        ColorResolver.layoutInflater(context).inflate(R.layout.list, this, true)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.ListView)
        // Styleable indices: 0 is the empty-state layout (default no_data), 1 enables swipe
        // refresh (default false), 2 binds a vertical layout to the list (default true).
        val isEnableSwipe = ta.getBoolean(1, false)
        LogHelper.logd("isEnable $isEnabled")
        binding.swipeRefresh.isEnabled = isEnableSwipe
        if (ta.getBoolean(2, true)) binding.rcv.bindVerticalLayout(null)
        val emptyResId =
            ta.getResourceId(0, R.layout.no_data)
        binding.emptyStub.layoutResource = emptyResId
        ta.recycle()

        binding.rcv.bindPaddingBottom(null)
        binding.swipeRefresh.setColorSchemeColors(ColorResolver.resolveColor(context, R.attr.colorAccent))

        with(binding.loading) {
            ((somethingWentWrong as RetryBannerBinding).retryButton as View).setOnClickListener {
                callback.onRefresh()
            }
            ((noInternet as EmptyResultItemBinding).content as View).setOnClickListener {
                callback.onRefresh()
            }
        }
    }

    private fun getEmptyView(): View {
        // A ViewStub loses its parent once inflated, so only the first call inflates; later calls
        // return the cached view.
        if (binding.emptyStub.parent != null) {
            emptyView = binding.emptyStub.inflate()
        }
        return emptyView!!
    }

    fun setLoadState(loadState: LoadState) {
        LogHelper.logd("load statexxx $loadState")

        val isComplete = loadState is LoadState.Finished.Complete
        // The empty view shows only for a complete, empty result, and the list is then gone. Any
        // other state hides the empty view and un-hides the list. The first call inflates the
        // empty layout even when it is not shown.
        val showingEmptyData = isComplete && loadState.isEmpty

        getEmptyView().isVisible = showingEmptyData
        binding.rcv.isGone = showingEmptyData
        binding.loading.bindLoadState(loadState, binding.rcv)
    }
    fun setRefreshState(state: Boolean) {
        LogHelper.logd("setRefreshStatexx $state")
        binding.swipeRefresh.isRefreshing = state
    }
}
