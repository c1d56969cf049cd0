/*
 * Implements the adapter's Listener by passing clicks to MiteVelViewModel. Image clicks launch a
 * coroutine in the view model's scope, and article and share clicks pass the category as text.
 * Expand clicks replace readIds and log an analytics event.
 */
package app.miteVel

import android.os.Bundle
import android.view.View
import com.selrerio.android.view.miteVel.page.MiteVelViewModel
import com.selrerio.app_base.model.MiteVelItemUI
import analytics.ConfigHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MiteVelClickListener(val vm: MiteVelViewModel) : MiteVelAdapter.Listener {

    override fun onImageClick(item: MiteVelItemUI.MiteVelItem) {
        vm.viewModelScope.launch {
            vm.onMiteVelImageClick(item)
        }
    }

    override fun onArticleClick(
        view: View,
        position: Int,
        item: MiteVelItemUI.MiteVelItem
    ) {
        vm.trackItemClick(item, vm.category.toString())
    }

    override fun onShareClick(item: MiteVelItemUI.MiteVelItem) {
        vm.onShareClick(item, vm.category.toString())
    }

    override fun onExpandClick(view: View, position: Int, item: MiteVelItemUI.MiteVelItem) {
        val currentList = vm.readIds.value
        val newList = mutableListOf<Long>()
        // newList holds this item's id if it was absent, otherwise nothing; for example, [7]
        // clicked on 7 gives [], and [7] clicked on 9 gives [9].
        if (currentList.isEmpty() || !currentList.contains(item.miteVel.feed.id))
            newList.add(item.miteVel.feed.id)

        vm.readIds.value = newList
        // The event is logged only when a collapsed row is opened, and it is skipped when
        // ConfigHolder.config is null.
        if (!item.expanded)
            ConfigHolder.config?.logEvent("mitevel_article_expand", Bundle().apply {
                putString("article_name", item.miteVel.feed.title)
                putString("publisher", item.miteVel.feed.publisher.name)
                putString("published_time", item.miteVel.feed.publishedDate.toString())
                putString("tag", item.miteVel.feed.tags.toString())
            })
    }
}
