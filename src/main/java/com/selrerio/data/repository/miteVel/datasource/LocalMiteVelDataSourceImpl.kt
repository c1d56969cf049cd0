/*
 * Keeps MiteVel lists in MiteVelFlowRegistry flows keyed by a tag string. Inserts either merge new
 * items into a category's current list or replace it. getMiteVelListFlow hands out a tag's flow so
 * observers receive each update. Token access is forwarded unchanged to the delegate.
 */
package com.selrerio.data.repository.miteVel.datasource

import domain.TokenDelegate
import com.selrerio.data.db.AlienDB
import com.selrerio.model.MiteVel
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mitevel.MiteVelFlowRegistry
import mitevel.LocalMiteVelDataSource
import logging.LogHelper

class LocalMiteVelDataSourceImpl(
    db: AlienDB,
    scope: CoroutineScope,
    private val delegateDataSource: TokenDelegate,
) : LocalMiteVelDataSource, TokenDelegate{

    init {
        // Collects the registered flows one after another, logging every emitted list
        scope.launch {
            MiteVelFlowRegistry.flows.entries.forEach {
                it.value.collectLatest { list ->
                    LogHelper.log("collect miteVel ${list.size} flow ${it.value}")
                }
            }
        }
    }

    override suspend fun insertMiteVel(
        newItems: List<MiteVel>,
        refreshPage: Boolean,
        category: MiteVelCategory,
    ) {
        // The key is category.toString(), so getMiteVelListFlow must be given that same string to
        // see these items.
        val tag = category.toString()
        val miteVelListFlow = MiteVelFlowRegistry.flowFor(tag)
        // A refresh starts from an empty set. Otherwise the flow's current list seeds the set, and
        // null counts as empty. The set drops duplicates by MiteVel equality and keeps insertion
        // order, so existing [A, B] plus new [B, C] gives [A, B, C], while a refresh gives [B, C].
        val set: MutableSet<MiteVel> = if (refreshPage) {
            mutableSetOf()
        } else
            miteVelListFlow.first()?.toMutableSet() ?: mutableSetOf()
        set.addAll(newItems)

        LogHelper.log("insert MiteVel list $refreshPage category $category ${set.size} miteVelListFlow $miteVelListFlow")
        // Assigning value replaces the tag's list, which collectors of this flow then receive.
        miteVelListFlow.value = set.toList()
    }

    override fun getMiteVelListFlow(tag: String): Flow<List<MiteVel>> {
        val flow = MiteVelFlowRegistry.flowFor(tag)
        LogHelper.log("getMiteVelListFlow $tag")
        return flow
    }

    override fun tokenFlow(): Flow<String?> {
        return delegateDataSource.tokenFlow()
    }
}
