/*
 * Property reference for selectedEducation; get casts the receiver to PersonalInfoViewState and
 * returns its selected education, which may be null.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object SelectedEducationProperty : PropertyReference1Impl(PersonalInfoViewState::class.java, "selectedEducation", "getSelectedEducation()Lcom/calvavo/jumpingmindsdata/user/UserTag;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).selectedEducation
    }
}
