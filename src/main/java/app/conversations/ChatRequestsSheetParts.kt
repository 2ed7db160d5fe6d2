package app.conversations

import android.widget.FrameLayout
import app.binding.ContainerRecyclerBinding

/** What the chat request sheet asks of the screen that holds it. */
interface ChatRequestsLayout {
    /** Times the sheet was opened by itself so far. */
    fun chatRequestsExpandedCount(): Int
}

/** The sheet's layout, which the bottom sheet behaviour drives. */
val ContainerRecyclerBinding.parentSheetLayout: FrameLayout get() = container

/** The sheet's busy state while an answer to a request is being sent (its isActive variable). */
var ContainerRecyclerBinding.loading: Boolean?
    get() = selected
    set(value) = setIsActive(value)
