package loading

import android.view.View
import androidx.core.view.isVisible
import app.common.LoadState
import app.databinding.EmptyResultItemBinding
import app.databinding.RetryBannerBinding
import app.databinding.StateViewsBinding
import java.io.IOException

/**
 * Shows the full-screen state for a list or page: while there is nothing to show yet, the
 * spinner when loading, the no-internet panel for a network error, the retry panel for any other
 * error; once there is content (or loading has finished), none of them. [content], when given, is
 * hidden while a full-screen state shows and shown again with it gone.
 */
fun StateViewsBinding.bindLoadState(state: LoadState, content: View? = null) {
    val loadingView = loadingContainer as View
    val noInternetView = (noInternet as EmptyResultItemBinding).getRoot()
    val retryView = (somethingWentWrong as RetryBannerBinding).getRoot()
    val blocking = state.isEmpty && state !is LoadState.Finished
    loadingView.isVisible = blocking && state is LoadState.Loading
    noInternetView.isVisible = blocking && state is LoadState.Error && state.error is IOException
    retryView.isVisible = blocking && state is LoadState.Error && state.error !is IOException
    if (state !is LoadState.Finished) {
        content?.let { it.isVisible = !blocking }
    }
}
