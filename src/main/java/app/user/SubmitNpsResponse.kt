package app.user

/**
 * Both fields are nullable, so a response may carry neither the event id nor the rating.
 */
data class SubmitNpsResponse(
    val npsEventId: String?,
    val npsRating: Int?
)
