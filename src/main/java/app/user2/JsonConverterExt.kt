package app.user2

import app.json.JsonConverter
import com.google.gson.Gson

/** Reads a stored JSON preference (mantra, theme) back into its model. */
fun <T> JsonConverter.fromJson(json: String, type: Class<T>): T = Gson().fromJson(json, type)
