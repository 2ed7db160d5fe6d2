/*
 * Shared timeout constants in milliseconds: ten seconds and five minutes.
 */
package chatrequest

import java.util.concurrent.TimeUnit

object Timeouts {
    val responseTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(10)
    val cacheExpiryMillis: Long = TimeUnit.MINUTES.toMillis(5)
}
