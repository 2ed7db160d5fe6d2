/*
 * Property reference returning the selectedProfessions list from a receiver cast to
 * PersonalInfoViewState; it is empty by default.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object SelectedProfessionsReference : PropertyReference1Impl(PersonalInfoViewState::class.java, "selectedProfessions", "getSelectedProfessions()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).selectedProfessions
}
