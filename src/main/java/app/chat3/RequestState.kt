package app.chat3

/**
 * NONE maps to a null value; the other states carry lowercase strings.
 */
enum class RequestState(val value: String?) {
    NONE(null),
    PENDING("pending"),
    ACCEPTED("accepted"),
    DECLINED("declined");

    /** The server key of this value. */
    val key: String? get() = value
}
