package app.sound

import app.user.BaseUser
import java.time.Instant

/**
 * author and createdAt may be null; all other fields are non-null.
 */
data class SoundItemData(
  val id: String,
  val thumbnailUrl: String,
  val playbackUrl: String,
  val author: BaseUser?,
  val title: String,
  val subtitle: String,
  val createdAt: Instant?,
  val credits: String
)
