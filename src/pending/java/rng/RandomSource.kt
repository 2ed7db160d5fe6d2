/*
 * Rng whose nextInt2 draws from the Random that subclasses supply.
 */
package rng

import java.util.Random

abstract class RandomSource : Rng() {
    abstract fun random(): Random
    override fun nextInt2(): Int {
        return random().nextInt()
    }
}
