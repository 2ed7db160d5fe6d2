/*
 * Property reference returning the profession option list from a receiver cast to
 * PersonalInfoViewState.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object ProfessionReference : PropertyReference1Impl(PersonalInfoViewState::class.java, "profession", "getProfession()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).profession
}
