/*
 * Pairs a response id with its title, with equality and a hash over both fields, so two responses
 * match in lists and sets when both fields match.
 */
package cytevia

class CyteviaResponse(
    val id: String,
    val title: String,
) {
    override fun toString(): String {
        return "CyteviaResponse(id=$id, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyteviaResponse) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
