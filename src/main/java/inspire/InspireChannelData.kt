/*
 * Plain channel data; every field except type may be null.
 */
package inspire

data class InspireChannelData(
    val id: String?,
    val name: String?,
    val displayName: String?,
    val channelIcon: String?,
    val type: InspireChannelType
)
