package app.onboarding

import app.remoteconfig.RemoteConfigManager2

/**
 * A JSON value of the given type (the disclaimer texts are an array of strings); null when the key
 * holds none.
 */
fun <T> RemoteConfigManager2.getValue(key: String, c: Class<T>): T? = get(key, c)
