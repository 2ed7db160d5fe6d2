package app.chat.state

/**
 * data and message can be null in any status, so only status tells the outcome.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {


    fun isSuccess(): Boolean = status == Status.SUCCESS

    fun isError(): Boolean = status == Status.ERROR

    fun isLoading(): Boolean = status == Status.LOADING
}
