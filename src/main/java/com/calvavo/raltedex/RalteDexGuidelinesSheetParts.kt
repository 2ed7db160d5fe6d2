package com.calvavo.raltedex

import app.guidelines.SessionDuration
import app.raltedex.RalteDexViewState
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnAsyncUpdateListener

/** The guidelines bottom sheet's name for GuidelineItem.prepare. */
fun SessionDuration.setUp() = app.peerchatitems.GuidelineItem.prepare(this)

/** The sheets' name for Groupie's updateAsync. */
fun <VH : GroupieViewHolder> GroupAdapter<VH>.submitItems(
    groups: List<Group>,
    detectMoves: Boolean,
    listener: OnAsyncUpdateListener?
) = updateAsync(groups, detectMoves, listener)

/** Actions that reduce the state (ChatVisibilityAction, SubscriptionSelectedAction) go through setState. */
fun RalteDexViewModel.dispatch(reducer: (RalteDexViewState) -> RalteDexViewState) = setState(reducer)
