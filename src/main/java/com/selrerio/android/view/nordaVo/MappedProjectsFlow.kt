package com.selrerio.android.view.nordaVo

import com.selrerio.model.NftProject
import result.getValueOrNull
import app.ui.item.FeedCardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

// Maps every upstream result to the upcoming project items
class MappedProjectsFlow(
    private val upstream: Flow<Result2<List<NftProject>>>,
    private val model: NordaVoViewModel
):Flow<List<FeedCardItem.NftProjectItem>>{
    override suspend fun collect(collector: FlowCollector<List<FeedCardItem.NftProjectItem>>) {
        // Cold flow: each collector collects upstream again and gets one list per result.
        upstream.collect { result ->
            val data = result.getValueOrNull()

            // data may be null, and transformUpcomingItems still runs on it.
            collector.emit(model.transformUpcomingItems(data))
        }
    }
}
