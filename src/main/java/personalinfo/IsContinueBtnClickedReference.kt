/*
 * Property reference returning the isContinueBtnClicked flag from a receiver cast to
 * PersonalInfoViewState.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object IsContinueBtnClickedReference : PropertyReference1Impl(PersonalInfoViewState::class.java, "isContinueBtnClicked", "isContinueBtnClicked()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).isContinueBtnClicked
}
