/*
 * Shows a user's profile in a bottom sheet whose behaviour skips the collapsed state and cannot be
 * hidden. The constructor values are bound into the layout binding, the picture is loaded from the
 * profile, and a headline is built from how long ago the profile was created. A sheet recreated
 * from saved state closes itself, since none of these values are kept.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding3.ProfileBaseBinding
import app.player.controls.ActionClickListener
import app.profile.model.User2
import app.user.BaseUser
import app.view.loadImage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calvavo.R

class SheetFragment(
  private val profile: BaseUser = BaseUser("", null, null),
  private val displayName: String? = null,
  private val subtitle: String? = null,
  private val progress: String? = null,
  private val badge: String? = null,
  private val level: String? = null,
) : HiltBottomSheetFragment() {
  private lateinit var binding: ProfileBaseBinding

  companion object {
    const val DEFAULT_STYLE = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DEFAULT_STYLE, R.style.RalteDexProfileStyles)
    // The profile is not saved: a sheet the system recreates (with the defaults) closes.
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = BottomSheetDialog(requireContext(), theme)
    // Attaches ExpandOnShowListener, built with this dialog, to run when the dialog is shown.
    dialog.setOnShowListener(ExpandOnShowListener(dialog))
    return dialog
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding = ProfileBaseBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The behaviour sits on the container the root was placed in, not on the root itself.
    val behavior = BottomSheetBehavior.from(binding.root.parent as View)
    behavior.skipCollapsed = true
    behavior.isHideable = false
    loadImage(binding.userProfileImg, profile.displayPic)
    // Values are bound under different layout names: username goes to tagline, displayName to bio,
    // subtitle to location, badge to role and level to teamName.
    binding.tagline = profile.username
    binding.bio = displayName
    binding.location = subtitle
    binding.role = badge
    binding.teamName = level
    // verified depends only on progress being non-blank. A null progress leaves the name
    // unset.
    binding.verified = !progress.isNullOrBlank()
    // A percent sign is appended, so "80" shows as "80%"; a blank but non-null progress such as "
    // " still yields " %" while verified is false.
    binding.name = progress?.let { it + "%" }

    binding.actionButton.setOnClickListener(ActionClickListener(this, 4))
    // Without a creation time the headline falls back to the fixed phrase "a few days"; otherwise
    // User2.formatDaysSince formats it.
    profile.createdAt.let {
      if (it != null) {
        binding.headline =
            getString(R.string.mwarrior_user_description, User2.formatDaysSince(it))
      } else {
        binding.headline =
            getString(R.string.mwarrior_user_description, "a few days")
      }
    }
  }

}
