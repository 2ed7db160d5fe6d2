/*
 * Reads isInEditMode via property reference; get casts its receiver and throws on a non-state
 * receiver.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object IsInEditModeProperty5 : PropertyReference1Impl(PersonalInfoViewState::class.java, "isInEditMode", "isInEditMode()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).isInEditMode
    }
}
