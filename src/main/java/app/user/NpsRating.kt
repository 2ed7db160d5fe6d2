package app.user

/**
 * A rating given in the NPS dialog, before it is matched to its event: only [npsRating] is set (as a
 * whole number); the event's id and texts are those of the event the dialog shows.
 */
fun NpsData(npsRating: Number): NpsData = NpsData("", null, "", null, null, npsRating.toInt())
