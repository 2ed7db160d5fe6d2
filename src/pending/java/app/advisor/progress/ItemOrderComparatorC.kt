package app.advisor.progress

import app.profile.model.UserTag2

/**
 * Orders tags by ascending priority; equal priorities compare as 0.
 */
class ItemOrderComparatorC : Comparator<UserTag2> {

    override fun compare(first: UserTag2, second: UserTag2): Int {
        return compareValues(first.priority, second.priority)
    }
}
