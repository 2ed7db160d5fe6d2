/*
 * Sorts tags by ascending priority; compareValues ranks a null priority lowest.
 */
package personalinfo

import app.profile.model.UserTag
import java.util.Comparator

class ItemOrderComparator2 : Comparator<UserTag> {
    override fun compare(a: UserTag, b: UserTag) = compareValues(a.priority, b.priority)
}
