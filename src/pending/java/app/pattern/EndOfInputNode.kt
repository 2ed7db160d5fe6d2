/*
 * Terminal pattern node with no parent that matches no character and returns null.
 */
package app.pattern

import caret.MatchResult
import caret.NotationNode

class EndOfInputNode : NotationNode(null) {
    override fun match(character: Char): MatchResult? = null

    override fun toString(): String {
        return "EOL"
    }
}
