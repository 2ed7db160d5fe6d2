/*
 * An exception built from a ChatMessage that it does not keep, so only its type tells callers what
 * went wrong.
 */
package app.chat3

class InvalidInputException(msg: ChatMessage): Exception()
