package dbconverter

import java.time.Instant

/**
 * Room's conversion of an Instant to and from the epoch milliseconds stored in a column; null stays null.
 */
object InstantConverter {
    fun toLong(instant: Instant?): Long? = instant?.toEpochMilli()

    @JvmStatic
    fun toInstant(millis: Long?): Instant? = millis?.let { Instant.ofEpochMilli(it) }
}
