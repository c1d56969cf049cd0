package com.selrerio.android.view.talvoVia

import com.selrerio.android.widget.ReadMoreTextView
import com.selrerio.model.NftProject
import com.selrerio.model.TalvoViaProjectCategory

/** The chain a project is minted on. */
val NftProject.blockchain: TalvoViaProjectCategory
    get() = blockchainTechnology

/** Caps the description at [lines] lines (Int.MAX_VALUE shows all of it). */
fun ReadMoreTextView.setReadMoreMaxLine(lines: Int) {
    readMoreMaxLine = lines
}
