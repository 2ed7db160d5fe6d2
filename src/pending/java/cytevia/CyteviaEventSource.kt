package cytevia

import com.calvavo.snugglesbot.CyteviaEvent
import xi.f_2

/**
 * Single stream of CyteviaEvent values, exposed through f_2.
 */
interface CyteviaEventSource {
    val events : f_2<CyteviaEvent>
}
