/*
 * Exposes a view state's peerAvailabilityResource as a read-only delegate. INSTANCE is a property
 * reference to that same field, not an instance of this class.
 */
package app.raltedex

import app.ui.route.Result as ResourceV2
import kotlin.reflect.KProperty

class PeerAvailabilityResourceProperty : kotlin.properties.ReadOnlyProperty<RalteDexViewState, ResourceV2<*>?> {
    override fun getValue(thisRef: RalteDexViewState, property: KProperty<*>): ResourceV2<*>? {
        return thisRef.peerAvailabilityResource
    }

    companion object {
        val INSTANCE = RalteDexViewState::peerAvailabilityResource
    }
}
