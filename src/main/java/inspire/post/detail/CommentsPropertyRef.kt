/*
 * Singleton reflective reference to PostDetailViewState's comments getter, so callers can read
 * that list from an untyped receiver.
 */
package inspire.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PostDetailViewState.comments
object CommentsPropertyRef : PropertyReference1Impl(
    PostDetailViewState::class.java,
    "comments",
    "getComments()Ljava/util/List;",
    0,
) {
    /**
     * The cast throws ClassCastException for any receiver that is not a PostDetailViewState.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as PostDetailViewState).comments
    }
}
