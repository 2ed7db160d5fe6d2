/*
 * Holds a reference to PostDetailViewState's user property, for reading that field from a state.
 */
package inspire.post.detail

internal val UserPropertyRef2 = PostDetailViewState::user
