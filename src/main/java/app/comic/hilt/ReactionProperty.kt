package app.comic.hilt

import kotlin.reflect.KProperty1

/** Selects the last reaction's answer from the state. */
val ReactionProperty: KProperty1<ComicCornerViewState, String?> = ComicCornerViewState::reactionResponse
