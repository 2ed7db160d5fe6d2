/*
 * Enum of corner types with string keys. fromKey falls back to PEACE_CORNER for any unknown key,
 * and toDisplayName capitalizes the key, turning "MORNING" into "Morning".
 */
package app.sound

import java.util.Locale

enum class CornerType(val key: String) {
  PEACE_CORNER("PEACE"),
  MORNING_CORNER("MORNING"),
  COMIC_CORNER("COMIC");

  companion object CornerTypeLookup {
    fun fromKey(key: String): CornerType =
      CornerType.values().firstOrNull { it.key == key } ?: PEACE_CORNER

    fun toDisplayName(type: CornerType): String =
      type.key.let {
        if (it.isEmpty() || it.length == 1) it
        else it.substring(0, 1).uppercase(Locale.getDefault()) +
          it.substring(1).lowercase(Locale.getDefault())
      }
  }
}
