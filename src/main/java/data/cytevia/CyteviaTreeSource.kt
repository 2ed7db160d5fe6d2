/*
 * Contract for fetching the bot tree asynchronously, wrapped in app.network's Result.
 */
package data.cytevia

import app.network.Result
import com.calvavo.snugglesbot.impl.data.CyteviaTree

interface CyteviaTreeSource {
    suspend fun getCyteviaTreeJSON(): Result<CyteviaTree>
}
