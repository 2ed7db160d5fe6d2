package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference reading isProfileUpdateLoading, which is true only while updateProfileState
 * is Idle.
 */
object IsProfileUpdateLoadingAccessor : PropertyReference1Impl(PersonalInfoViewState::class.java, "isProfileUpdateLoading", "isProfileUpdateLoading()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).isProfileUpdateLoading
}
