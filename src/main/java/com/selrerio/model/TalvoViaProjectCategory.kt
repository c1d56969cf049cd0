/*
 * Lists upcoming-project categories, each paired with the Android string resource id that names
 * it.
 */
package com.selrerio.model

import com.selrerio.android.R

enum class TalvoViaProjectCategory(val stringResId: Int) {
    All(R.string.upcoming_project_all),
    Ethereum(R.string.upcoming_project_ethereum),
    Solana(R.string.upcoming_project_solana),
    Polygon(R.string.upcoming_project_polygon),
    Other(R.string.upcoming_project_others)
}
