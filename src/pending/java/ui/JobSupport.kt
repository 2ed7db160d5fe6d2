/*
 * Provides an abstract base extending JobNode that adds no members of its own.
 */
package ui

internal abstract class JobSupport : JobNode()
