package inspire

/**
 * The channel types a post can be created in; the name is the type the backend sends.
 */
enum class InspireChannelType {
    MEDITATE,
    ACTIVITY
}
