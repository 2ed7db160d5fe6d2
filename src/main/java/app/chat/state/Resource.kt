package app.chat.state

/**
 * data and message can be null in any status, so only status tells the outcome.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    /**
     * The numbered form some callers use: 2 success, 3 error, 4 loading.
     */
    constructor(status: Int, data: T?, message: String?) : this(Status.values()[status - 2], data, message)


    fun isSuccess(): Boolean = status == Status.SUCCESS

    fun isError(): Boolean = status == Status.ERROR

    fun isLoading(): Boolean = status == Status.LOADING
}
