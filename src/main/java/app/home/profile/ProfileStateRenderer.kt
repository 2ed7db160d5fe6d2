/*
 * Renders a ProfileViewState into the profile form binding on each call, setting texts, flags, the
 * avatar and click listeners. The listeners are recreated every time, so they capture the current
 * level flags and user. The trailing text gets a two-color gradient only while isLevelOne is true.
 * Otherwise its shader is cleared, so a reused view does not keep it.
 */
package app.home.profile

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import app.advisor.progress.ScreenClickListener
import app.binding.ProfileFormBinding
import app.fragments.ViewClickListener
import app.view.loadImage
import app.view.loadResource
import com.calvavo.R
import com.calvavo.home.profile.ProfileFragment

class ProfileStateRenderer(
    val viewModel: ProfileFormBinding,
    val fragment: ProfileFragment,
) : (ProfileViewState) -> Unit {
    override fun invoke(state: ProfileViewState) {
        viewModel.setPhone(state.userTitle)
        viewModel.setChecked(
            state.isLevelThree
        )
        viewModel.setPublic(
            state.isLevelOne
        )
        // Saving is true when the user's organizationId is non-blank. A null user, profile or ID
        // gives false.
        viewModel.setSaving(
            !(state.user?.profile?.organizationId.isNullOrBlank()))

        // Calling toString on a null value gives the text "null", so a missing user or profile
        // shows "null" in both counters.
        viewModel.endLabel.text = state.user?.profile?.smilesSpread.toString()
        viewModel.startLabel.text = state.user?.profile?.totalChats.toString()

        // The name is set only when badge text exists; otherwise the previous name stays.
        state.userBadgeText?.let {
            viewModel.setName(
                fragment.getString(
                    R.string.screen_profile_user_description,
                    it
                )
            )
        }

        when (state.userAvatarId) {
            // A null avatar ID falls back to the bundled profile drawable.
            null -> viewModel.ivProfilePic.loadResource(R.drawable.ic_profile)
            else -> viewModel.ivProfilePic.loadImage(state.userAvatarId)
        }

        viewModel.setEditable(state.userVerified)

        viewModel.setMaxLength(
            state.progressPercent
        )

        viewModel.helperText.text = state.stepsRemainingText
        // Shows the remaining count over three; for example, remainingSteps 2 gives "2/3".
        viewModel.errorText.text = TextUtils.concat(state.remainingSteps.toString(), "/3")

        val user = state.user
        val isLevelThree = state.isLevelThree
        val isLevelTwo = state.isLevelTwo
        val isLevelOne = state.isLevelOne

        viewModel.buttonRow.setOnClickListener(
            ProfileWarriorStepClickListener(
                isLevelOne,
                fragment,
                isLevelTwo,
                isLevelThree
            )
        )

        viewModel.badgeIcon.setOnClickListener(
            ProfileWarriorClickListener(
                isLevelOne, fragment, isLevelTwo
            )
        )

        viewModel.headerText.setOnClickListener(
            ScreenClickListener(
                fragment,
                user,
                10
            )
        )

        viewModel.trailingText.setOnClickListener(
            ViewClickListener(
                fragment,
                user,
                10
            )
        )

        // The gradient runs vertically from the top of the text down one text-size height. CLAMP
        // extends the end colors beyond that range.
        val shader = LinearGradient(
            0f, 0f, 0f, viewModel.trailingText.textSize,
            intArrayOf(
                Color.parseColor("#63D8FF"),
                Color.parseColor("#6397FF")
            ),
            null, Shader.TileMode.CLAMP
        )

        if (state.isLevelOne) {
            viewModel.trailingText.paint.shader = shader
        } else {
            viewModel.trailingText.paint.shader = null

        }

        viewModel.setSelected(
            state.walletsLoading

        )
    }
}
