/*
 * Pattern node for a required fixed character. On equality, match gives success with the input
 * character; otherwise it gives failure carrying the expected literal. Both results have no
 * option, and getNext returns the failure-shaped result.
 */
package app.pattern

import caret.MatchResult
import caret.NotationNode

class ExpectedLiteralNode(childNode: NotationNode, val literal: Char) :
    NotationNode(childNode) {

    override fun match(character: Char): MatchResult {
        return if (literal == character) {
            MatchResult(
                parent!!, character, true, option = null
            )
        } else {
            MatchResult(
                parent!!, literal, false, option = null
            )
        }
    }

    override fun getNext() = MatchResult(
        parent!!, literal, false, option = null
    )

    override fun toString() = "$literal -> ${parent?.toString() ?: "null"}"
}
