package com.calvavo.inspire.post

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import comment.CommentRepository
import inspire.post.detail.PostDetailViewState
import kotlinx.coroutines.launch
import user.User
import profilemodel.UserRepository
import comment.getComments
import kotlinx.coroutines.flow.first
import app.ui.route.ErrorResponse
import com.calvavo.jumpingmindsdata.inspire.Comment
import inspire.post.detail.PostCommentContinuation
import inspire.post.detail.FetchCommentsContinuation
import inspire.post.detail.ReportCommentContinuation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InspirePostDetailViewModel @Inject constructor(
  private val postRepository: UserRepository,
  val commentRepository: CommentRepository,
  savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<PostDetailViewState>(PostDetailViewState()) {

  /**
   * Construction fails with IllegalStateException if "inspirePostId" is absent from the saved
   * state.
   */
  val postId: String = savedStateHandle.get<String>("inspirePostId"
  ) ?: error("Inspire Post ID is mandatory")

  var post: User? = null

  init {
    viewModelScope.launch {
      post = postRepository.getUserFlow().first()
      setState { copy(user = post) }
    }
    // Runs alongside the user fetch above; neither waits for the other.
    loadComments(postId, offset = 0)
  }

  fun loadComments(
    postId: String,
    pageSize: Int? = 10,
    offset: Int
  ) {
    viewModelScope.launch {
      // The page joins the comments already loaded (FetchCommentsContinuation), with its status.
      with(FetchCommentsContinuation) { fetchComments(postId, offset, pageSize ?: 10) }
    }
  }

  /** [commentRepository] under the name the comment delete uses. */
  val inspireDataSource: CommentRepository get() = commentRepository

  /**
   * Adds [text] as a comment of this post; the comment goes to the top of the list and to
   * [onCommentPosted], a failure to [onResult].
   */
  fun addComment(text: String, onResult: (ErrorResponse) -> Unit, onCommentPosted: (Comment) -> Unit) {
    viewModelScope.launch {
      // The state store reduces off the main thread; the screen's callbacks run back on it.
      with(PostCommentContinuation) { postComment(text, { viewModelScope.launch { onResult(it) } }, { viewModelScope.launch { onCommentPosted(it) } }) }
    }
  }

  /**
   * Reports the comment [commentId] for [reason]; a reported comment leaves the list.
   */
  fun reportComment(
    commentId: String,
    reason: String,
    onSuccess: (() -> Unit)? = null,
    onFailure: ((ErrorResponse) -> Unit)? = null
  ) {
    viewModelScope.launch {
      with(ReportCommentContinuation) {
        reportComment(commentId = commentId, reason = reason, onSuccess = onSuccess, onError = onFailure)
      }
    }
  }
}
