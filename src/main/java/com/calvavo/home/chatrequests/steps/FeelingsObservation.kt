package com.calvavo.home.chatrequests.steps

import androidx.lifecycle.LifecycleOwner
import app.chat5.FeelingsListBinder
import app.chatrequest.ChatRequestViewState
import app.chatrequest.Feeling
import com.calvavo.home.chatrequests.ChatRequestViewModel

/** The feelings list and the selected feeling, drawn as chips (feelings the state holds as null are skipped). */
fun ChatRequestViewModel.observeProperties(
    owner: LifecycleOwner,
    feelings: (ChatRequestViewState) -> List<Feeling?>,
    selected: (ChatRequestViewState) -> Feeling?,
    binder: FeelingsListBinder
) = observePair(owner, feelings, selected) { list, feeling -> binder(list.filterNotNull(), feeling) }
