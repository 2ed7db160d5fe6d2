package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for isProfileUpdateLoading; get casts the receiver to PersonalInfoViewState,
 * so any other receiver throws ClassCastException.
 */
object IsProfileUpdateLoadingProperty : PropertyReference1Impl(PersonalInfoViewState::class.java, "isProfileUpdateLoading", "isProfileUpdateLoading()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).isProfileUpdateLoading
    }
}
