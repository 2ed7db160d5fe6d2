/*
 * Sealed navigation targets; HomeRoute takes its screen name from the PATH_HOME constant.
 */
package app.chat.state

sealed class Route(val screenName: String = "") {
    object NoneRoute : Route()

    object HomeRoute : Route(PATH_HOME)

    companion object {
        const val PATH_HOME = "app.home"
    }
}
