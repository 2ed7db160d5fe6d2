/*
 * Reflective reference to PostDetailViewState's commentsResource, built from the property name and
 * the JVM getter descriptor, which must match that getter.
 */
package inspire.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PostDetailViewState.commentsResource
object CommentsResourcePropertyRef : PropertyReference1Impl(
    PostDetailViewState::class.java,
    "commentsResource",
    "getCommentsResource()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;",
    0,
) {
    /**
     * Any receiver that is not a PostDetailViewState fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as PostDetailViewState).commentsResource
    }
}
