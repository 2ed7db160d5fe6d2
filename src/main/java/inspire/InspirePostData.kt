/*
 * Post fields with defaults: empty title and content, no channels, no image.
 */
package inspire

data class InspirePostData(
    val title: String = "",
    val content: String = "",
    val channels: Array<String> = arrayOf(),
    val imageId: String? = null,
)
