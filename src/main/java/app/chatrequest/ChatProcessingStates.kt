package app.chatrequest

import app.chat3.ChatWithAdvisor
import app.chat3.Match
import com.calvavo.R

/**
 * The request card in the form the chat request state builds it: processing (shimmer, countdown
 * and its estimate title), accepted (the peer and the match) or failed. The button stays usable
 * in every form: cancel while processing, the chat or a retry afterwards.
 */
fun ChatProcessingViewState(
    title: String?,
    description: String? = null,
    buttonText: String? = null,
    backgroundImageResId: Int,
    isBorderVisible: Boolean = false,
    isShimmerVisible: Boolean = false,
    isProcessing: Boolean = false,
    timeRemaining: String = "",
    titleTextSize: Int = R.string.chat_request_processing_finding_estimated_title_5min,
    isAnimationVisible: Boolean = false,
    advisor: ChatWithAdvisor? = null,
    match: Match? = null
) = ChatProcessingViewState(
    titleRes = title,
    descRes = description,
    buttonText = buttonText,
    popupBackgroundDrawable = backgroundImageResId,
    isButtonEnabled = true,
    chatRequestInitiated = isProcessing,
    chatRequestAccepted = isAnimationVisible && advisor != null,
    chatRequestRejected = !isProcessing && !isAnimationVisible,
    loadPeopleAnimation = isShimmerVisible && isBorderVisible,
    mwarriorFound = advisor,
    match = match,
    estimatedTimeResId = titleTextSize,
    timeRemainingText = timeRemaining
)
