/*
 * Holds optional match descriptions and an optional score, both null by default.
 */
package app.chat3

data class Match(
    val desc: List<String>? = null,
    val score: Int?= null
)
