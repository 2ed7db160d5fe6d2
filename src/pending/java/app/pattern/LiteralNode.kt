/*
 * Pattern node for one literal character that also puts a character in the result's option, unlike
 * the expected variant. The option is the input on a match, and the literal on a miss and from
 * getNext.
 */
package app.pattern

import caret.MatchResult
import caret.NotationNode

class LiteralNode(parent: NotationNode?, literal: Char) : NotationNode(parent) {

    val literal: Char = literal

    override fun match(character: Char): MatchResult {
        return if (literal == character) {
            MatchResult(
                parent!!, character, true, character
            )
        } else {
            MatchResult(
                parent!!,
                literal, false, literal
            )
        }
    }

    override fun getNext() = MatchResult(
        parent!!, literal, false, literal
    )

    override fun toString() = "{$literal} -> ${parent?.toString() ?: "null"}"
}
