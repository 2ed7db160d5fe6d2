/*
 * Describes a tag with identity, labels, type, priority and a mutable advisor flag.
 */
package app.profile.model

import app.view.util.FeatureKeys

data class UserTag(
    val id: String = "",
    val name: String = "",
    val displayName: String = "",
    val type: Int = 1,
    val priority: Int = 0,
    var isAdvisorTag: Boolean = false
) {

    /**
     * Compares ids only; a null argument yields false because id is never null.
     */
    fun hasSameId(p: UserTag?): Boolean {
        return id == p?.id
    }

    override fun toString(): String {
        return "UserTag(id=$id, name=$name, displayName=$displayName, " +
                "type=${FeatureKeys.displayName(type)}, priority=$priority, " +
                "isAdvisorTag=$isAdvisorTag)"
    }
}
