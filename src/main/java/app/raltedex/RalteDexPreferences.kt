/*
 * Keeps string lists in SharedPreferences as Gson JSON under keys the caller chooses. A read
 * yields an empty list when the key is absent, and an append rewrites the whole value.
 */
package app.raltedex

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import javax.inject.Inject

class RalteDexPreferences @Inject constructor(
    private val prefs: SharedPreferences,
    private val ralteDexRemoteConfig: RalteDexConfig,
) {
    /**
     * Subclassing TypeToken keeps the ArrayList<String> element type available to Gson.
     */
    class StringListTypeToken : TypeToken<ArrayList<String>>()

    /** The stored values themselves, for callers that read a plain key. */
    val preferences: SharedPreferences get() = prefs

    /** The remote config, for the limits that go with the stored lists. */
    val remoteConfig: RalteDexConfig get() = ralteDexRemoteConfig

    /** [getStoredList] */
    fun getStringList(preferenceKey: String): ArrayList<String> = getStoredList(preferenceKey)

    /** [addToStoredList] */
    fun addToStringList(preferenceKey: String, item: String, list: ArrayList<String>) = addToStoredList(preferenceKey, item, list)

    /**
     * The passed list is changed in place and then written whole, so it should hold the key's
     * current contents; a duplicate item is not added, but the list is still rewritten.
     */
    fun addToStoredList(preferenceKey: String, item: String, list: ArrayList<String>) {
        if (!list.contains(item)) {
            list.add(item)
        }
        val newVal = Gson().toJson(list)
        // apply() writes to disk in the background, while later reads already see the new value.
        prefs.edit().putString(preferenceKey, newVal).apply()
    }

    fun getStoredList(preferenceKey: String): ArrayList<String> {
        val gson = Gson()
        val json = prefs.getString(preferenceKey, null)
        if (json != null) {
            val type = StringListTypeToken().type
            return gson.fromJson(json, type)
        }
        // Each call returns a new list, so changes to it reach storage only through
        // addToStoredList.
        return arrayListOf()
    }
}
