/*
 * Lists the two kinds of participation condition, which parcels store by constant name.
 */
package com.selrerio.model

enum class NftGiveawayParticipateConditionType {
    Text, Link
}
