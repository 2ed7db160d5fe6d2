package converters

import java.time.Instant

/**
 * Room's column form of an Instant: epoch milliseconds; null stays null.
 */
object InstantConverter {
    @JvmStatic
    fun toLong(instant: Instant?): Long? = instant?.toEpochMilli()

    @JvmStatic
    fun toInstant(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }
}
