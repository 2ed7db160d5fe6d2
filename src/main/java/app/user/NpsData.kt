package app.user

/**
 * npsRating is a plain Int; nothing here checks it against the optional scale labels.
 */
data class NpsData(
    val npsEventId: String,
    val npsTitle: String?,
    val npsQuestion: String,
    val npsRatingScaleLow: String?,
    val npsRatingScaleHigh: String?,
    val npsRating: Int
)
