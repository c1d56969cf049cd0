package app.mapper

import com.selrerio.data.model.dto.NftCollectionDto
import com.selrerio.model.NftCollection

/** Collection ([NftCollectionDto]) into [NftCollection]; a missing collection maps to an empty one. */
open class NftCollectionMapper {
  open fun map(input: NftCollectionDto?): NftCollection = with(input ?: NftCollectionDto()) {
    NftCollection(
      slug = slug.orEmpty(),
      name = name.orEmpty(),
      imageUrl = imageUrl.orEmpty(),
      description = description.orEmpty(),
      address = contractAddress.orEmpty(),
      traits = collectionTraits.orEmpty()
    )
  }
}
