/*
 * Feeds UserTagsFactory.create tags of types 1 to 4 and checks how it groups them by type and
 * advisor flag, and what it gives for no tags at all. The `tag` helper builds tags with only id,
 * type and advisor flag set.
 */
package tags

import app.profile.model.UserTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The grouping the profile's progress and the personal-info wizard rest on. */
class UserTagsFactoryTest {
    private fun tag(id: String, type: Int, advisor: Boolean = false) = UserTag(id = id, type = type, isAdvisorTag = advisor)

    @Test
    fun issuesSplitIntoOwnAndAdvisorAndSingleTagsTakeTheFirst() {
        val tags = UserTagsFactory.create(
            listOf(
                tag("i1", 1), tag("i2", 1, advisor = true), tag("p1", 2), tag("p2", 2),
                tag("e1", 3), tag("a1", 4), tag("a2", 4)
            )
        )
        // Type 1 splits by the advisor flag: i1 stays among the user's tags, i2 goes to the
        // advisor tags.
        assertEquals(listOf("i1"), tags.userTags!!.map { it.id })
        assertEquals(listOf("i2"), tags.advisorTags!!.map { it.id })
        assertEquals(listOf("p1", "p2"), tags.professionTags!!.map { it.id })
        // Types 3 and 4 keep a single tag; of a1 and a2, the first listed, a1, is taken.
        assertEquals("e1", tags.educationTag!!.id)
        assertEquals("a1", tags.ageRangeTag!!.id)
    }

    @Test
    fun noTagsLeaveEveryGroupEmpty() {
        val tags = UserTagsFactory.create(emptyList())
        assertNull(tags.ageRangeTag)
        assertNull(tags.educationTag)
        // The profession list is empty rather than null, while the single-tag groups are null.
        assertEquals(0, tags.professionTags!!.size)
    }
}
