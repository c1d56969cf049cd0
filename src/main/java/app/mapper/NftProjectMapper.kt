package app.mapper

import com.selrerio.data.model.dto.TalvoViaProjectDto
import com.selrerio.model.NftProject
import com.selrerio.model.TalvoViaProjectCategory

/** Upcoming project ([TalvoViaProjectDto]) into [NftProject]. */
open class NftProjectMapper {
  /**
   * A project without id, name or sale date maps to null. A chain other than the listed ones is
   * Other.
   */
  open fun map(input: TalvoViaProjectDto): NftProject? {
    return with(input) {
      NftProject(
        id = id ?: return null,
        thumbs = images?.filterNotNull() ?: emptyList(),
        name = name ?: return null,
        description = description.orEmpty(),
        logo = projectLogo.orEmpty(),
        price = unitPrice.orEmpty(),
        numberOfToken = maxNumberOfTokens ?: 0,
        instagramUrl = instagramUrl.orEmpty(),
        openseaUrl = openseaUrl.orEmpty(),
        discordUrl = discordUrl.orEmpty(),
        twitterUrl = twitterUrl.orEmpty(),
        websiteUrl = websiteUrl.orEmpty(),
        publicSaleDate = publicSaleDate ?: return null,
        blockchainTechnology = TalvoViaProjectCategory.values()
          .firstOrNull { it.name.equals(blockchainTechnology, ignoreCase = true) }
          ?: TalvoViaProjectCategory.Other
      )
    }
  }
}
