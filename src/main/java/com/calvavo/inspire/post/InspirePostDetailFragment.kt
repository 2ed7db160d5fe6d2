/*
 * Shows the detail screen for one Inspire post: a header item, a paged list of comments, a comment
 * box, an overlay for an expanded image and, on the user's own post, a menu that deletes it. The
 * activity-scoped InspireViewModel supplies the selected widget data and the delete, block and
 * report results. The fragment-scoped InspirePostDetailViewModel supplies the user, the comments
 * with their load status, and comment posting. onBindingReady builds the adapter and wires every
 * listener and observer, so the binding and groupAdapter exist only after it runs. A successful
 * delete, block or report closes the screen through the back dispatcher.
 */
package com.calvavo.inspire.post

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import analytics.inspire.InspireAnalytics
import com.calvavo.R
import com.calvavo.inspire.InspireViewModel
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.GroupieViewHolder
import app.databinding.CommentsBaseBinding
import detail.BaseBindingFragment
import inspire.post.detail.BlockUserPropertyRef
import inspire.post.detail.PostDetailCommentsRef as CommentsPropertyRef
import inspire.post.detail.CommentItem
import inspire.post.detail.CommentClickAction
import inspire.post.detail.ErrorAction
import inspire.post.detail.PostDetailCommentsResourceRef as CommentsResourcePropertyRef
import inspire.post.detail.DeletePostPropertyRef
import inspire.post.detail.IsYourPostProperty
import inspire.post.detail.PostDetailHeaderInteraction
import inspire.post.detail.PostHeaderItem
import inspire.post.detail.ReactionHandler2
import inspire.post.detail.PostCommentResultHandler
import inspire.post.detail.CommentPostedHandler
import inspire.post.detail.ReportPostPropertyRef
import inspire.post.detail.SelectedWidgetDataProperty
import detail.UserAdapter
import inspire.post.detail.UserPropertyRef2
import app.fragments.TextInputDialog
import app.view.loadImage
import javax.inject.Inject
import app.result2.Success
import app.navigation.Screen
import paging.EndlessScrollListener
import app.databinding3.LoaderLayoutBinding
import android.text.Editable

class InspirePostDetailFragment : BaseBindingFragment(R.layout.fragment_inspire_post_detail) {
  override val screenInfo: Screen = Screen.InspireDetail
  @JvmField var expandedState: Boolean? = null

  val inspireViewModel: InspireViewModel by activityViewModels()
  val postDetailViewModel: InspirePostDetailViewModel by viewModels({ this })
  private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder<ViewBinding>>
  private lateinit var binding: CommentsBaseBinding
  @Inject lateinit var inspireAnalyticsLogger: InspireAnalytics
  @JvmField var widgetData: InspirePostWidgetData? = null
  /**
   * Held by the fragment rather than the view, so the comments already loaded stay in it and are
   * added again to each new adapter in onBindingReady.
   */
  private val commentSection = Section()

  // Loads the next page of comments as the list is scrolled
  private val scrollListener = object : EndlessScrollListener() {
    override fun onLoadMore(page: Int, offset: Int, view: RecyclerView) {
      // The offset is the number of comment rows already shown, so with the first page of 10
      // loaded the next request starts at 10; the page argument is not used.
      postDetailViewModel.loadComments(postDetailViewModel.postId, offset = commentSection.itemCount)
    }
  }

  override fun onBindingReady(dataBinding: ViewDataBinding, bundle: Bundle?) {
    binding = dataBinding as CommentsBaseBinding
    // The header item below is built from this value; later updates only reassign the field.
    widgetData = inspireViewModel.currentState().selectedWidgetData
    binding.avatarImage.setOnClickListener {
      showConfirmDialog(
        getString(R.string.post_menu_dialog_title),
        null,
        R.drawable.ic_post_menu,
        true,
        R.string.post_menu_dialog_title,
        R.string.delete_post,
        R.string.report_post,
        textCallback = object : TextInputDialog.TextInputCallback {
          // The confirm button is labelled delete_post and the cancel button report_post, which
          // only closes the dialog (the menu opens on the user's own post); the text is ignored.
          override fun onTextEntered(text: Editable) {
            inspireViewModel.deletePost()
          }

          override fun onConfirm() {
          }
        }
      )
    }

    // The loader stays visible until the comments observer reports a status.
    binding.loader.apply {
      root.visibility = View.VISIBLE
    }

    val commentList = binding.rvComments
    groupAdapter = GroupAdapter<GroupieViewHolder<ViewBinding>>()
    commentList.layoutManager = LinearLayoutManager(context)
    commentList.adapter = groupAdapter
    // Inserted at position 0 before the comment section is appended, so the post header always
    // sits above the comments.
    groupAdapter.add(0, PostHeaderItem(
      requireContext(),
      widgetData,
      PostDetailHeaderInteraction(
        { showKeyboard() },
        ReactionHandler2(this),
        { postId, imageUrl -> showExpandedImage(postId, imageUrl) }
      )
    ))
    groupAdapter.add(commentSection)

    // The listener is a fragment field that survives view recreation, so its paging count is reset
    // before it is attached to the new list.
    scrollListener.reset()
    scrollListener.setLayoutManager(commentList.layoutManager as LinearLayoutManager)
    commentList.addOnScrollListener(scrollListener)

    binding.commentBox.messageView.addTextChangedListener(
      UserAdapter(
        binding,
        this
      )
    )
    with(binding.expandedImageView) {
      loaderContainer.setOnClickListener {
        // Tapping the dark area around the image closes the overlay that showExpandedImage opened
        // with setPostEnabled(true).
        binding.setPostEnabled(false)
      }
      closeButton.setOnClickListener {
        expandedState = false
        binding.setPostEnabled(false)
      }
    }
    binding.sendIcon.setOnClickListener {
      // The raw box text is sent as it is; the error and the posted comment come back through the
      // two handlers.
      postDetailViewModel.addComment(
        binding.commentBox.messageView.text.toString(),
        PostCommentResultHandler(binding, this), CommentPostedHandler(binding, this)
      )
    }

    inspireViewModel.observe(
      viewLifecycleOwner,
      SelectedWidgetDataProperty,
      IsYourPostProperty,
    ) { selectedWidgetData, isYourPost ->
      widgetData = selectedWidgetData
      // A null result counts as not the user's own post. Android makes a view clickable when a
      // click listener is set, so this line decides whether the menu can open.
      binding.avatarImage.isClickable = isYourPost == true
    }

    postDetailViewModel.observe(
      viewLifecycleOwner,
      UserPropertyRef2,
    ) { user ->
      if (user?.profile?.displayPic?.isNotEmpty() == true)
        binding.avatarImage.loadImage(user.profile.displayPic)
    }

    // The loader is hidden on both success and failure; the list is updated from the latest
    // comments whatever the status.
    postDetailViewModel.observe(
      viewLifecycleOwner,
      CommentsResourcePropertyRef,
      CommentsPropertyRef,
    ) { status, comments ->
      status.handleResult(
        onLoading = {
          setLoadingVisibility(binding.loader, true)
        },
        onSuccess = {
          setLoadingVisibility(binding.loader, false)
        },
        onFailure = {
          setLoadingVisibility(binding.loader, false)
        })
      // A comment is flagged only when its author id is non-null and equal to post?.userId; author
      // "u1" with userId "u1" gives true, and a null author gives false. Section.update diffs
      // against the rows already shown.
      commentSection.update(comments.orEmpty().map { CommentItem(it, CommentClickAction(this), ErrorAction(this), it.author?.userId.let { id -> id != null && id == postDetailViewModel.post?.userId }) })
    }

    // Only a Success result leaves the screen; loading or failure results leave it open.
    inspireViewModel.observe(
      viewLifecycleOwner,
      DeletePostPropertyRef
    ) { deleted ->
      if (deleted is Success) requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    inspireViewModel.observe(
      viewLifecycleOwner,
      BlockUserPropertyRef
    ) { blocked ->
      if (blocked is Success) requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    inspireViewModel.observe(
      viewLifecycleOwner,
      ReportPostPropertyRef
    ) { reported ->
      if (reported is Success) requireActivity().onBackPressedDispatcher.onBackPressed()
    }
  }

  override fun onDestroyView() {
    // The comment section outlives the view, so it is detached from this view's adapter.
    groupAdapter.remove(commentSection)
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, including a return from the background, and not only on first
    // display.
    inspireAnalyticsLogger.logScreenView()
  }

  /**
   * The image loads into the overlay before the overlay is shown, and analytics records the post
   * id and the url.
   */
  fun showExpandedImage(postId: String, url: String) {
    with(binding.expandedImageView.imageExpanded) {
      loadImage(url)
    }
    binding.setPostEnabled(true)
    inspireAnalyticsLogger.trackImageExpanded(postId, url)
  }

  fun showKeyboard() {
    binding.commentBox.messageView.apply {
      // Focus comes first because the input method shows the keyboard only for the view that has
      // focus; SHOW_IMPLICIT marks the request as not made explicitly by the user.
      requestFocus()
      val imm =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
  }

  fun showConfirmDialog(
    title: String,
    message: String?,
    @DrawableRes iconRes: Int,
    cancelable: Boolean,
    @StringRes hint: Int,
    @StringRes confirm: Int,
    @StringRes cancel: Int,
    @StringRes neutral: Int? = null,
    textCallback: TextInputDialog.TextInputCallback?) {
    // The string resources are resolved with getText, so styled text is kept; the builder receives
    // the callback unchanged.
    TextInputDialog.TextInputDialogBuilder(requireContext()).apply {
      this.iconRes = iconRes
      this.title = title
      this.message = message
      this.hint = getText(hint)
      this.cancelable = cancelable
      positiveText = getText(confirm)
      negativeText = getText(cancel)
      this.callback = textCallback
    }.build().show()
  }

  /**
   * GONE is used instead of INVISIBLE, so the hidden loader takes no layout space.
   */
  fun setLoadingVisibility(loaderBinding: LoaderLayoutBinding, enabled: Boolean) {
    if (enabled) {
      loaderBinding.root
        .visibility = View.VISIBLE
    } else {
      loaderBinding.root.visibility = View.GONE
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0

    /** Read by the shared Java listeners with this screen as their target. */
    const val DEFAULT_VALUE = 0

    /** Read by the reload listener (ActionClickListener 18). */
    const val DEFAULT_FLAGS7 = 0
  }
}
