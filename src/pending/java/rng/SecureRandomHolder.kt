/*
 * RandomSource that returns the Random held in its Storage instance.
 */
package rng

import java.util.Random

class SecureRandomHolder : RandomSource() {
  val implStorage = Storage()
  override fun random(): Random = implStorage.get()
}
