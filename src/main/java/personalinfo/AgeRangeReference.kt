/*
 * Property reference reading ageRange from a receiver cast to PersonalInfoViewState; any other
 * receiver fails the cast.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object AgeRangeReference : PropertyReference1Impl(PersonalInfoViewState::class.java, "ageRange", "getAgeRange()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).ageRange
}
