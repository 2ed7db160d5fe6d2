package app.graphql

/** Carries no data: every instance equals every other, and hashing is not supported. */
class ProfessionTag {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionTag) return false
        return true
    }

    /**
     * Always throws, so instances cannot serve as keys in hash-based sets or maps.
     */
    override fun hashCode(): Int = throw NullPointerException()

    /**
     * Fixed text: every field prints as null because the class holds none.
     */
    override fun toString(): String =
        "ProfessionTag(id=null, name=null, displayName=null, platform=null, tagType=null)"
}
