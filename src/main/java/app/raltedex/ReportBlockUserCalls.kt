package app.raltedex

import androidx.lifecycle.viewModelScope
import app.chat3.ConversationDetail
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

/** Reports the chat's peer [reportedUserId] for [reason] ([reportUserJob]); reportUser follows the request. */
fun RalteDexViewModel.launchReportUserCoroutine(conversationDetail: ConversationDetail, reportedUserId: String, reason: String) =
    viewModelScope.launch { reportUserJob(conversationDetail, reportedUserId, reason) }

/** Blocks the chat's peer [userId] for [reason]; blockUser follows the request. */
suspend fun RalteDexViewModel.blockUser(conversationDetail: ConversationDetail, userId: String, reason: String) =
    collectWithState(repository.blockUser(conversationDetail, userId, reason)) { copy(blockUser = it) }
