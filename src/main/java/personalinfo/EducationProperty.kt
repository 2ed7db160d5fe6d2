/*
 * Property reference that reads education from a PersonalInfoViewState; get throws
 * ClassCastException for any other receiver.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object EducationProperty : PropertyReference1Impl(PersonalInfoViewState::class.java, "education", "getEducation()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).education
    }
}
