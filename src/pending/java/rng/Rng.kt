package rng

import java.io.Serializable

abstract class Rng {
    abstract fun nextInt2(): Int

    /**
     * Shared [Rng] that delegates to the platform's default instance.
     */
    companion object DefaultRng : Rng(), Serializable {
        @JvmField
        val platformInstance: Rng = hi.b_2.a.b()

        // Serialized as a stand-in that resolves back to this shared instance.
        private fun writeReplace(): Any = SerializedForm

        /**
         * Every call forwards to platformInstance.
         */
        override fun nextInt2(): Int {
            return platformInstance.nextInt2()
        }

        object SerializedForm : Serializable {
            /**
             * Returns the companion itself, so deserializing never creates a second DefaultRng.
             */
            private fun readResolve(): Any = DefaultRng
        }
    }
}
