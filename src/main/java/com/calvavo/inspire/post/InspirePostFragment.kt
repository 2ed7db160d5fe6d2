/*
 * Runs the create-post screen: it prefills a PostDetailBinding from navigation arguments and sends
 * user edits, image picks and button taps to the shared InspireViewModel as reducers. Changes in
 * the view model come back through observe calls, each of which pairs one or more property refs
 * with a binder or handler that updates the binding. All listeners, observers and the image picker
 * launcher are set up in onViewBound, which also assigns the lateinit binding that onStart reads.
 * Because the view model is scoped to the activity, its state outlives this fragment, so the back
 * handler clears pending state before it pops.
 */
package com.calvavo.inspire.post

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calvavo.inspire.InspireViewModel
import app.callback.ImagePickResultCallback
import app.channel.posts.ClearPendingStateReducer
import app.channel.posts.SetImageUriReducer
import app.channel.posts.SetPostItemReducer
import app.channel.posts.UploadImageStateReducer
import app.channel.posts.InspireViewState
import app.databinding.PostDetailBinding
import app.file.FileResolver
import app.navigation.Screen
import app.advisor.progress.TaggedClickListener
import app.util.dpToPx
import app.view.closeFragment
import app.view.popBackStackSafely
import app.view.showKeyboard
import analytics.inspire.InspireAnalytics
import analytics.inspire.RemoteConfigHolder
import inspire.post.detail.BaseInspireFragment
import inspire.post.detail.AuthorBinder
import inspire.post.detail.ButtonEnabler
import inspire.post.detail.ChannelListLoader
import inspire.post.detail.ChannelPostsPropertyRef
import inspire.post.detail.CreatePostSelectedChannelRef as CreateNewPostSelectedChannelPropertyRef
import inspire.post.detail.CreateNewPostResponsePropertyRef
import inspire.post.detail.CreatePostTextRef as CreateNewPostTextPropertyRef
import inspire.post.detail.CreatePostResultHandler
import inspire.post.detail.InspirePostBindingClickListener
import inspire.post.detail.InspirePostClickListener
import inspire.post.detail.InspirePostContentWatcher
import inspire.post.detail.InspirePostTitleWatcher
import inspire.post.detail.InspirePreFilledPostData
import inspire.post.detail.PostBindingUpdater
import inspire.post.detail.PostFragmentArgs
import inspire.post.detail.PostHeaderBinder
import inspire.post.detail.CreatePostPrefilledDataRef as PrefilledDataPropertyRef
import inspire.post.detail.PrefilledDataPropertyRef2
import inspire.post.detail.CreatePostSelectedChannelRef as SelectedChannelProperty
import inspire.post.detail.CreatePostUserRef as UserPropertyRef
import inspire.post.detail.DataItemAdapter
import com.calvavo.R
import javax.inject.Inject

class InspirePostFragment :
    BaseInspireFragment<PostDetailBinding>(R.layout.fragment_inspire_post) {

    /**
     * Assigned in onViewBound. The picked result goes to ImagePickResultCallback, which receives
     * both the binding and this fragment.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Keeps the binding so that code outside the onViewBound receiver scope, such as onStart, can
     * reach it.
     */
    lateinit var binding: PostDetailBinding

    override val analyticsScreen = Screen.InspireCreate

    /**
     * Variables
     */
    val viewModel: InspireViewModel by activityViewModels()
    val navArgs: PostFragmentArgs by navArgs()

    @JvmField var userInputText: String = ""
    /**
     * When this is true at onStart, the binding is marked as having a selected image.
     */
    var keyboardPending: Boolean = false
    var isSubmitting: Boolean = false
    @Inject
    lateinit var remoteConfig: RemoteConfigHolder
    @Inject
    lateinit var inspireAnalyticsLogger: InspireAnalytics

    /**
     * Callbacks
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Registered with this fragment as lifecycle owner. It raises loading, clears pending
        // state, closes the fragment and then pops, in that order.
        override fun handleOnBackPressed() {
            // An arguments bundle with any entry in it raises the shared loading flag before the
            // state is cleared.
            if (!navArgs.toBundle().isEmpty) {
                viewModel.setLoading(true)
            }
            // Runs before closing because the activity-scoped view model keeps its state after
            // this fragment is gone.
            viewModel.setState(ClearPendingStateReducer)
            closeFragment()
            popBackStackSafely()
        }
    }

    /**
     * Lifecycle
     */
    override fun PostDetailBinding.onViewBound(savedInstanceState: Bundle?) {
        binding = this
        // on back pressed handing
        requireActivity().onBackPressedDispatcher.addCallback(this@InspirePostFragment, backPressedCallback)

        // registerForActivityResult has to be called before the fragment reaches STARTED, which is
        // why it runs here during view setup.
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickResultCallback(this, this@InspirePostFragment, 12)
        )

        // Two separate watchers observe the same input field. Both receive every text change.
        userInputET.addTextChangedListener(InspirePostTitleWatcher(this@InspirePostFragment))
        userInputET.addTextChangedListener(InspirePostContentWatcher(this@InspirePostFragment))
        userInputET.setTextInputLayoutFocusedRectEnabled(true)
        context?.showKeyboard(userInputET)

        // Each observe call is tied to viewLifecycleOwner, so its handler stops when the view is
        // destroyed. The handler is always the last argument.
        with(viewModel) {
            observe(
                lifecycleOwner = viewLifecycleOwner, ChannelPostsPropertyRef,
                SelectedChannelProperty,
                ChannelListLoader(this@InspirePostFragment, this@onViewBound)
            )
            observe(viewLifecycleOwner, UserPropertyRef, AuthorBinder(this@onViewBound, this@InspirePostFragment))

            observe(
                lifecycleOwner = viewLifecycleOwner,
                PrefilledDataPropertyRef,
                PostHeaderBinder(this@onViewBound, this@InspirePostFragment)
            )

            // ButtonEnabler runs again whenever the text, the selected channel or the prefilled
            // data changes.
            observe(
                lifecycleOwner = viewLifecycleOwner,
                CreateNewPostTextPropertyRef,
                CreateNewPostSelectedChannelPropertyRef,
                PrefilledDataPropertyRef2,
                ButtonEnabler(this@onViewBound)
            )

            observe(viewLifecycleOwner, CreateNewPostResponsePropertyRef, CreatePostResultHandler(this@InspirePostFragment, this@onViewBound))

            observe(viewLifecycleOwner, DataItemAdapter, PostBindingUpdater(this@onViewBound))

        }



        // Back and clear share InspirePostClickListener, while add-image and remove-image share
        // InspirePostBindingClickListener. In each pair the trailing integer tells the two apart.
        backButton.setOnClickListener(InspirePostClickListener(this@InspirePostFragment, 0))
        addImageButton.setOnClickListener(InspirePostBindingClickListener(this, this@InspirePostFragment, 0))
        postButton.setOnClickListener(
            TaggedClickListener(
                this@InspirePostFragment,
                this,
                9
            )
        )
        clearImageButton.setOnClickListener(InspirePostClickListener(this@InspirePostFragment, 1))
        removeImageButton.setOnClickListener(InspirePostBindingClickListener(this, this@InspirePostFragment, 1))

        // prefill the post from the navigation arguments
        viewModel.setState(SetPostItemReducer(InspirePreFilledPostData(navArgs.imgUri, navArgs.channelId, navArgs.content)))

        // This runs after the prefill reducer, so any text held in state goes into the field. A
        // null text leaves the field unchanged.
        viewModel.currentState().createNewPostText?.let {
            userInputET.setText(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewBound adds this same callback again for each new view, so removing it here keeps
        // stale registrations from piling up.
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        inspireAnalyticsLogger.flush()
    }

    override fun onStart() {
        super.onStart()
        if (keyboardPending) {
            binding.setImageSelected(true)
        }
    }

    /**
     * Nothing changes if the fragment is detached or FileResolver cannot resolve the uri.
     * Otherwise it shows a preview with center-crop and 20dp rounded corners, stores the uri, and
     * then starts the upload with the resolved file.
     */
    fun showSelectedImage(binding: PostDetailBinding, uri: Uri) {
        val context = context ?: return
        val file = FileResolver.getFile(context, uri) ?: return
        binding.setImageSelected(true)
        binding.setImagePreviewVisible(true)
        val imageView: ImageView = binding.selectedImage
        Glide.with(imageView.context).load(uri)
            .transform(CenterCrop(), RoundedCorners(20.dpToPx()))
            .into(imageView)
        viewModel.setState(SetImageUriReducer(uri))
        viewModel.setState(UploadImageStateReducer(viewModel, "GA", file))
    }
}
