package app.chat5

import app.binding.ChatRequestActionBindingBase
import app.binding.CreateChatRequestBinding2
import app.binding.MwarriorProfileBaseBinding
import app.chatrequest.ChatRequestViewState

/**
 * The chat request layouts' views and variables under the names the step binders give them.
 */
val CreateChatRequestBinding2.chipsContainer get() = issuesContainer

/** The whole request state, bound as the issues layout's chatRequest variable. */
var CreateChatRequestBinding2.viewState: ChatRequestViewState?
    get() = chatRequest
    set(value) = setChatRequest(value)

val ChatRequestActionBindingBase.chatAcceptedContainer get() = actionInclude

val MwarriorProfileBaseBinding.mwarriorProfileImg get() = profileImageView
