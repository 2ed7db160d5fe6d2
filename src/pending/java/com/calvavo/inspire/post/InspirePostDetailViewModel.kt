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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InspirePostDetailViewModel @Inject constructor(
  private val postRepository: UserRepository,
  private val commentRepository: CommentRepository,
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
      val comments = commentRepository.getComments(postId, pageSize, offset)
      // The stored list is replaced by this call's result.
      setState { copy(comments = comments) }
    }
  }
}
