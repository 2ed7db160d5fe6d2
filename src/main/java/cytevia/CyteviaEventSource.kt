package cytevia

import com.calvavo.snugglesbot.CyteviaEvent
import kotlinx.coroutines.flow.Flow

/**
 * Single stream of CyteviaEvent values, exposed through Flow.
 */
interface CyteviaEventSource {
    val events : Flow<CyteviaEvent>
}
