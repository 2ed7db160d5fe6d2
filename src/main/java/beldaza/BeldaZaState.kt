package beldaza

/**
 * Where the chat SDK stands for this app: not set up, set up, or set up with the user logged in.
 */
enum class BeldaZaState {
    Uninitialised,
    Initialised,
    UserLoggedIn
}
