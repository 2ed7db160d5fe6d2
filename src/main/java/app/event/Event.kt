package app.event

import app.chat.state.Resource
import app.chat.state.Status

/**
 * The value a resource holds before anything was asked for: neither loading nor failed, and
 * without data, so observers show nothing for it.
 */
fun <T> Event(): Resource<T> = Resource(Status.SUCCESS, null, null)
