/*
 * Defines one operation: check for an app update using a given context.
 */
package app.base

import android.content.Context

interface UpdateChecker {
    fun check(context: Context)
}
