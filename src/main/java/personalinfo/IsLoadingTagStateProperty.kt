package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads isLoadingTagState from a PersonalInfoViewState; get fails with ClassCastException on any
 * other receiver.
 */
object IsLoadingTagStateProperty : PropertyReference1Impl(PersonalInfoViewState::class.java, "isLoadingTagState", "isLoadingTagState()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).isLoadingTagState
    }
}
