/*
 * Builds an NftGiveaway from its DTO. It returns null when the campaign id, start time, end time
 * or a known status is missing.
 */
package app.mapper

import app.dates.distanceFrom
import com.selrerio.data.model.dto.NftGiveawayDto
import com.selrerio.model.NftGiveaway
import com.selrerio.model.NftGiveawayParticipateCondition
import com.selrerio.model.NftGiveawayParticipateConditionType
import com.selrerio.model.NftProjectStatus
import java.util.Date

open class NftGiveawayDtoMapper(mapper: NftGiveawayParticipateConditionDtoMapper) {

  val conditionMapper = mapper

  open fun toNftGiveaway(input: NftGiveawayDto): NftGiveaway? {

    // The date is read once, so both countdowns below measure from the same moment.
    val currentDate = Date()

    return with(input) {

      // A null list becomes empty. Only the link and text types are kept, and their missing text
      // fields become empty.
      val participateConditions = participateConditions?.mapNotNull {
        // Conditions of an unknown type are skipped
        with(it ?: return@mapNotNull null) {
          val conditionType = when (type) {
            "link" -> NftGiveawayParticipateConditionType.Link
            "text" -> NftGiveawayParticipateConditionType.Text
            else -> return@mapNotNull null
          }
          NftGiveawayParticipateCondition(
            ctaDisplay.orEmpty(),
            name.orEmpty(),
            url.orEmpty(),
            conditionType,
            null)
        }
      } ?: emptyList()

      // New needs startTime and Live needs endTime; any distance below 1 is raised to 1. Ended
      // needs neither time, and an unknown or null status gives null.
      val status = status?.let {
        when(it){
          "New"-> {
            val startIn = (startTime ?: return null).distanceFrom(currentDate)
            NftProjectStatus.New(startIn.coerceAtLeast(1L))
          }
          "Live" -> {
            val endIn = (endTime ?: return null).distanceFrom(currentDate)
            NftProjectStatus.Live(endIn.coerceAtLeast(1L))
          }
          "Ended"->{ NftProjectStatus.Ended}
          else -> return null
        }
      } ?: return null


      // winnerLink defaults to empty and joinedCampaign defaults to false.
      NftGiveaway(
        campaignId ?: return null,
        image.orEmpty(),
        title.orEmpty(),
        participateExplanation.orEmpty(),
        startTime ?: return null,
        endTime ?: return null,
        winnerLink ?: "",
        status,
        participateConditions,
        joinedCampaign ?: false
      )
    }
  }

}
