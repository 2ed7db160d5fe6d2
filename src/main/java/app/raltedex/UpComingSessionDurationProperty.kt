/*
 * Exposes a view state's upComingSessionDuration as a read-only delegate; INSTANCE is a reference
 * to that same property.
 */
package app.raltedex

import kotlin.reflect.KProperty

class UpComingSessionDurationProperty : kotlin.properties.ReadOnlyProperty<RalteDexViewState, Float?> {
    override fun getValue(thisRef: RalteDexViewState, property: KProperty<*>): Float? {
        return thisRef.upComingSessionDuration
    }

    companion object {
        val INSTANCE = RalteDexViewState::upComingSessionDuration
    }
}
