/*
 * Property reference reading the nullable selectedAgeRange from a receiver cast to
 * PersonalInfoViewState; it is null until a range is chosen.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object SelectedAgeRangeReference : PropertyReference1Impl(PersonalInfoViewState::class.java, "selectedAgeRange", "getSelectedAgeRange()Lcom/calvavo/jumpingmindsdata/user/UserTag;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).selectedAgeRange
}
