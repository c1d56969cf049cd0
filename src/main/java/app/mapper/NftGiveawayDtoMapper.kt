package app.mapper

import app.dates.distanceFrom
import com.selrerio.data.model.dto.NftGiveawayDto
import com.selrerio.model.NftGiveaway
import com.selrerio.model.NftGiveawayParticipateCondition
import com.selrerio.model.NftGiveawayParticipateConditionType
import com.selrerio.model.NftProjectStatus
import java.util.Date
import u0.DataStoreFile

open class NftGiveawayDtoMapper(mapper: NftGiveawayParticipateConditionDtoMapper) {

  val conditionMapper = mapper

  open fun toNftGiveaway(input: NftGiveawayDto): NftGiveaway? {

    // Taken once per call; the New and Live countdowns are measured from it.
    val currentDate = Date()

    return with(input) {

      // A null conditions list maps to no conditions rather than null.
      val participateConditions = conditions?.mapNotNull {
        // Conditions of an unknown type are skipped
        with(it ?: return@mapNotNull null) {
          val conditionType = when (type) {
            "link" -> NftGiveawayParticipateConditionType.Link
            "text" -> NftGiveawayParticipateConditionType.Text
            else -> return@mapNotNull null
          }
          NftGiveawayParticipateCondition(
            title.orEmpty(),
            content.orEmpty(),
            url.orEmpty(),
            conditionType,
            null)
        }
      } ?: emptyList()

      // A missing or unrecognised status makes the whole giveaway null. New also needs startDate,
      // and Live needs endDate.
      val status = status?.let {
        when(it){
          "New"-> {
            val startIn = (startDate ?: return null).distanceFrom(currentDate)
            NftProjectStatus.New(DataStoreFile.c(startIn, 1L))
          }
          "Live" -> {
            val endIn = (endDate ?: return null).distanceFrom(currentDate)
            NftProjectStatus.Live(DataStoreFile.c(endIn, 1L))
          }
          "Ended"->{ NftProjectStatus.Ended}
          else -> return null
        }
      } ?: return null


      // A missing id, startDate or endDate gives null for every status, including Ended.
      NftGiveaway(
        id ?: return null,
        name.orEmpty(),
        description .orEmpty(),
        logo .orEmpty(),
        startDate ?: return null,
        endDate ?: return null,
        link ?: "",
        status,
        participateConditions,
        participated ?: false
      )
    }
  }

}
