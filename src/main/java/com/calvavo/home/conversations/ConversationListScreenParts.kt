package com.calvavo.home.conversations

import app.binding.ContainerRecyclerBinding
import app.binding.MainTabsBindingBase
import app.conversations.ConversationListViewState

// The chats tab reads its binding and state under these names.

/** The chat request sheet included in the tabs layout. */
val MainTabsBindingBase.bottomSheetChatRequests: ContainerRecyclerBinding get() = chatRequestBottomSheet

/** The screen's current state. */
val ConversationListViewModel.currentState: ConversationListViewState get() = currentState()

/** Whether the signed-in user is an advisor (and so sees the advisor's tab). */
val ConversationListViewState.isAdvisor: Boolean? get() = shouldShowAdvisorTab
