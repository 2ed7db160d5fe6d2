/*
 * Declares an empty class whose companion object holds no members.
 */
package app.base

class AppUpdateConstants {
    companion object
}
