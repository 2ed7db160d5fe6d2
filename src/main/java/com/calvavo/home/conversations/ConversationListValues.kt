package com.calvavo.home.conversations

import app.home.HomeRemoteConfig
import app.remoteconfig.RemoteConfigManager2
import app.ui.route.Result
import app.user.BaseUser

// The chats tab's view model reads these under the names below.

/** The advisor's id of a conversation's advisor side. */
val BaseUser.advisorId: String get() = id

val HomeRemoteConfig.remoteConfig: RemoteConfigManager2 get() = remoteConfigManager

/** A list result without its missing entries; a missing list or result reads as an empty success. */
fun <T : Any> Result<List<T?>?>?.withoutNulls(): Result<List<T>> = when (this) {
    is Result.Success -> Result.Success(data.orEmpty().filterNotNull())
    is Result.Failure -> Result.Failure(errorResponse)
    is Result.Loading -> Result.Loading()
    is Result.Initialized -> Result.Initialized()
    null -> Result.Success(emptyList())
}
