/*
 * Post lifecycle states, each with a lowercase wire string and a private display label.
 */
package app.chat.state

enum class PostStatus(val value: String, private val label: String) {
    Draft("draft", "Draft"),
    Submitted("submitted", "Submitted"),
    Published("published", "Published"),
    UnPublished("unpublished", "Unpublished"),
    Rejected("rejected", "Rejected");

}
