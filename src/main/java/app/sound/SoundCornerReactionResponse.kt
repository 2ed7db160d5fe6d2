/*
 * Nullable reaction and count; the no-argument constructor gives an empty reaction and a zero
 * count.
 */
package app.sound

data class SoundCornerReactionResponse(
  val reaction: String?,
  val reactionCount: Int?
) {
  constructor() : this("", 0)
}
