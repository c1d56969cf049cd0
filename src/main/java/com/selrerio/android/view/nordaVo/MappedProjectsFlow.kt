package com.selrerio.android.view.nordaVo

import com.selrerio.model.NftProject
import result.getValueOrNull
import app.ui.item.FeedCardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

// Maps every upstream result to the upcoming project items
class MappedProjectsFlow(
    private val upstream: Flow<Result2>,
    private val model: NordaVoViewModel
):Flow<List<FeedCardItem.NftProjectItemUI>>{
    override suspend fun collect(collector: FlowCollector<List<FeedCardItem.NftProjectItemUI>>) {
        // Cold flow: each collector collects upstream again and gets one list per result.
        upstream.collect { result ->
            val data = getValueOrNull<List<NftProject>>(result)

            // data may be null, and mapProjects still runs on it.
            collector.emit(model.transformUpcomingItems(data))
        }
    }
}
