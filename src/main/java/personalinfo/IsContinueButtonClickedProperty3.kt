/*
 * Property reference returning isContinueBtnClicked; a receiver that is not a
 * PersonalInfoViewState makes get throw ClassCastException.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object IsContinueButtonClickedProperty3 : PropertyReference1Impl(PersonalInfoViewState::class.java, "isContinueBtnClicked", "isContinueBtnClicked()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).isContinueBtnClicked
    }
}
