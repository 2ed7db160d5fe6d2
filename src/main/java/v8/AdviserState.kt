package v8

import app.profile.model.User2
import app.profile.model.UserTag
import java.util.concurrent.atomic.AtomicBoolean

/** A value that is acted on once (a navigation, a back press), however often the state is observed. */
class OneShot<T>(private val value: T) {
    private val taken = AtomicBoolean(false)

    fun take(): T? = if (taken.compareAndSet(false, true)) value else null
}

/** The state the adviser screens share (AdviserViewModel, scoped to advisor_nav_graph). */
data class AdviserState(
    val adviser: User2? = null,
    val navigation: OneShot<Int>? = null,
    val backPress: OneShot<Unit>? = null,
    val guidelinesRead: Boolean = false,
    val linkedInUrl: String = "",
    val linkInvalid: Boolean = false,
    val tags: List<UserTag>? = null,
    val tagsError: String? = null,
    val selectedTags: List<UserTag> = emptyList(),
    val saving: Boolean = false,
    val saved: Boolean = false,
    val saveError: OneShot<String>? = null,
)

val GuidelinesLoaded = AdviserState::guidelinesRead
val NavigationEvent = AdviserState::navigation
val BackPressEvent = AdviserState::backPress
val LinkValidationEvent = AdviserState::linkInvalid
val TagsLoaded = AdviserState::tags
val TagsError = AdviserState::tagsError
val TagsSaved = AdviserState::saved
val TagsSaveError = AdviserState::saveError
