package com.calvavo.raltedex

import app.chat3.ChatRepository
import app.raltedex.AnalyticsTracker
import app.raltedex.FeedbackViewState
import app.profile.model.DeviceIdSource
import com.calvavo.core.commondata.FeedbackComment
import com.calvavo.core.state.BaseStateViewModel
import feedback.FeedbackRepository
import feedback.FeedbackType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChatFeedbackViewModel @Inject constructor(
  val repository: ChatRepository,
  val feedbackLogger: DeviceIdSource,
  val feedbackApi: FeedbackRepository,
  val analyticsLogger: AnalyticsTracker
) : BaseStateViewModel<FeedbackViewState>(FeedbackViewState()) {

  /**
   * Starts null, so no feedback type is set until one is assigned.
   */
  var feedbackState: FeedbackType? = null
  /**
   * Keyed by string; putting a comment under an existing key replaces the earlier one.
   */
  val feedbackComments = mutableMapOf<String, FeedbackComment>()

  // The names the feedback sheet's helpers reach these members by.
  val feedbackRepository: FeedbackRepository get() = feedbackApi
  val chatRepository: ChatRepository get() = repository
  val analytics: AnalyticsTracker get() = analyticsLogger
  /** The user repository, under the name the feedback banner's save reads it by. */
  val userRepository: DeviceIdSource get() = feedbackLogger
  var feedbackType: FeedbackType? by this::feedbackState

}
