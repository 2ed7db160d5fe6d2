/*
 * Immutable sound entry; @JvmField exposes the URLs, author, title and subtitle to Java as plain
 * fields instead of getters.
 */
package app.sound

import app.user.BaseUser
import java.time.Instant

data class SoundItemData(
  val id: String,
  @JvmField val thumbnailUrl: String,
  @JvmField val playbackUrl: String,
  @JvmField val author: BaseUser?,
  @JvmField val title: String,
  @JvmField val subtitle: String,
  val createdAt: Instant?,
  val credits: String
)
