/*
 * Holds an image id, its type and the image, all non-null strings.
 */
package inspire

data class UploadImageInfo(
    val imageId: String,
    val type: String,
    val image: String
)
