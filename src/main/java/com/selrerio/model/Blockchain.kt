package com.selrerio.model

/** The chains an upcoming project's badge shows, by their project category. */
object Blockchain {
    val ETH = TalvoViaProjectCategory.Ethereum
    val SOLANA = TalvoViaProjectCategory.Solana
    val POLYGON = TalvoViaProjectCategory.Polygon
}
