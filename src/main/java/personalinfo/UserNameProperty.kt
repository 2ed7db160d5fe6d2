package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads userName from a PersonalInfoViewState; get throws ClassCastException for any other
 * receiver.
 */
object UserNameProperty : PropertyReference1Impl(PersonalInfoViewState::class.java, "userName", "getUserName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).userName
    }
}
