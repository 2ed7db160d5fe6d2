/*
 * Declares an empty abstract base type that has no members.
 */
package app.chat3

abstract class ChatBase
