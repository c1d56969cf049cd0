package app.mapper

import com.selrerio.data.model.dto.NftCollectionSearchResultDto
import com.selrerio.model.NftCollectionSearchResult

/** Search hit ([NftCollectionSearchResultDto]) into [NftCollectionSearchResult]. */
open class NftCollectionSearchResultMapper {
  // A hit without slug or name maps to null.
  open fun map(input: NftCollectionSearchResultDto): NftCollectionSearchResult? = with(input) {
    NftCollectionSearchResult(
      name = name ?: return null,
      slug = slug ?: return null,
      description = description.orEmpty(),
      imageUrl = imageUrl.orEmpty(),
      address = contractAddress.orEmpty(),
      itemCount = totalSupply ?: 0,
      ratio = totalVolume ?: 0.0,
      createdDate = createdAt
    )
  }
}
