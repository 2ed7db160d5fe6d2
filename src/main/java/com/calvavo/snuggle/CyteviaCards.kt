package com.calvavo.snuggle

import androidx.fragment.app.Fragment
import androidx.navigation.AnimBuilder
import androidx.recyclerview.widget.RecyclerView
import app.corners.injection.CornerItemBinder
import app.navigation.destinations.DestinationChangedListener
import app.sound.CornerItemData
import app.view.navigateWithAction
import app.view.setAnimationsEnabled

/** A corner card of the bot's grid: the corner and what tapping it does. */
internal fun CornerItemBinder(cornerItemData: CornerItemData, action: () -> Unit): CornerItemBinder =
    CornerItemBinder(item = cornerItemData, badgeHandler = action)

/** A corner of the grid by its icon and title. */
internal fun CornerItemData(icon: Int, title: String): CornerItemData = CornerItemData(imageId = icon, cornerTitle = title)

/** [navigateWithAction] with the fragment passed first. */
internal fun navigateWithAction(fragment: Fragment, directions: DestinationChangedListener, animations: (AnimBuilder.() -> Unit)?) =
    fragment.navigateWithAction(directions, animations)

/** [setAnimationsEnabled] with the list passed first. */
internal fun setAnimationsEnabled(recyclerView: RecyclerView, enable: Boolean) = recyclerView.setAnimationsEnabled(enable)
