/*
 * Holds one selectable trait with its count and display text, compared and hashed by all four
 * fields.
 */
package app.ui.item

class TraitItemUi(
    val title: String,
    val count: Int,
    val displayCount: String,
    val checked: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TraitItemUi) return false

        if (title != other.title) return false
        if (count != other.count) return false
        if (displayCount != other.displayCount) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + count
        result = result * 31 + displayCount.hashCode()
        // count enters the hash as it is and checked as 1 or 0. Example: count 3 and checked true
        // give ((h*31 + 3)*31 + d)*31 + 1, where h and d are the hashes of the title and the
        // display text.
        result = result * 31 + (if (checked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TraitItemUI(title=$title, count=$count, displayCount=$displayCount, checked=$checked)"
    }
}
