/*
 * Shows a bottom sheet where the user picks a new avatar from a three-column grid built from the
 * options passed to the constructor, with the current avatar shown above it. Tapping an option
 * stores its image URL as previousSelectedAvatar in the view model state, then dispatches an
 * avatar update with tracking. The sheet observes updateProfileRequest: Success shows a toast and
 * closes the sheet, and any other value shows a generic error snackbar. A screen view is logged to
 * analytics each time the sheet resumes.
 */
package app.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AvatarBottomSheetBinding
import app.profile.model.UserAvatar
import app.result2.Success
import app.view.loadImage
import com.google.android.material.snackbar.Snackbar
import com.calvavo.R
import com.calvavo.home.profile.ProfileViewModel
import javax.inject.Inject
import profile.UserAvatarItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class UserAvatarBottomSheet(
    private val avatarUrl: String? = null,
    private val userAvatarOptions: List<UserAvatar> = emptyList(),
) : HiltSheetFragment() {

    /**
     * Scoped to this sheet by viewModels(), so its state is separate from the ProfileViewModel of
     * any other fragment.
     */
    private val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: AvatarBottomSheetBinding

    @Inject
    lateinit var homeProfileAnalyticsLogger: HomeProfileAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyles)
        // The avatars are not saved: a sheet the system recreates (with the defaults) closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to the view lifecycle, so no updates are delivered once the sheet's view is
        // destroyed.
        viewModel.observe(viewLifecycleOwner, ProfileViewState::updateProfileRequest) {
            when (it) {
                is Success -> {
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.avatar_changed_successful_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }
                else -> {
                    val message = requireContext().getString(R.string.error_generic)
                    try {
                        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                        // The empty action only gives the user a button; Snackbar dismisses itself
                        // when the action is tapped.
                        snackbar.setAction(R.string.btn_dismiss) { }
                        snackbar.show()
                    } catch (e: Exception) {
                        // requireView() throws once the view is gone
                    }
                }
            }
        }

        binding = AvatarBottomSheetBinding.inflate(inflater, container, false)

        binding.setHasHeading(false)

        // A null or blank URL leaves the image the layout already shows.
        if (!avatarUrl.isNullOrBlank()) {
            binding.currentAvatar.loadImage(avatarUrl)
        }

        binding.dismissButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the sheet from another screen counts as
        // another screen view.
        val map = hashMapOf("screen_name" to "app.home.profile.avatar.bottomsheet")
        homeProfileAnalyticsLogger.analyticsRepository.logEvent("screen_view", map)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val avatarListAdapter = GroupAdapter<GroupieViewHolder>()
        val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.avatarList.run {
            this.layoutManager = layoutManager
            adapter = avatarListAdapter
        }

        // The first argument of the click callback is ignored; only the selected avatar is used.
        val avatarsList = userAvatarOptions.map { avatar ->
            UserAvatarItem(avatar) { _, selectedAvatar ->
                selectedAvatar.imageUrl?.let { imageUrl ->
                    viewModel.setState { copy(previousSelectedAvatar = imageUrl) }
                }
                // The URL is written to state before the dispatch, so the state already holds it
                // when the update runs; an avatar without an imageUrl skips that write but is
                // still dispatched.
                viewModel.dispatchWithTracking(
                    AvatarUpdateTracker(
                        viewModel,
                        selectedAvatar
                    )
                )
            }
        }
        // Diffs against the adapter's current content off the main thread; true enables move
        // detection, and null means no completion callback.
        avatarListAdapter.updateAsync(avatarsList, true, null)
    }
}
