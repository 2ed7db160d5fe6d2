/*
 * Sorts UserTag values by priority, lowest first, with ties left equal.
 */
package app.advisor.progress

import app.profile.model.UserTag

class ItemOrderComparatorB : Comparator<UserTag> {

    override fun compare(first: UserTag, second: UserTag): Int {
        return compareValues(first.priority, second.priority)
    }
}
