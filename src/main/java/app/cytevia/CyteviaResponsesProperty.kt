package app.cytevia

import kotlin.reflect.KProperty1
import cytevia.CyteviaResponse

/**
 * Property reference selecting the response list from CyteviaState.
 */
val CyteviaResponsesProperty: KProperty1<CyteviaState, List<CyteviaResponse>> =
    CyteviaState::cyteviaResponses
