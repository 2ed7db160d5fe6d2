package app.corners.injection

/** What a reactions row reports: the reaction the user picked. */
interface ItemViewModel {
    fun onReactionSelected(reactionName: String)
}
