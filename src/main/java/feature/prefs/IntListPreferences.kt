/*
 * Loads an integer list stored as a JSON string in SharedPreferences; a missing key yields a new
 * empty list.
 */
package feature.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListPreferences(val preferences: SharedPreferences) {
    
    fun loadIntList(key: String): ArrayList<Int> {
        val json = Gson()
        val value = preferences.getString(key, null)
        return if (value != null) {
            // Malformed stored JSON makes Gson throw.
            json.fromJson<ArrayList<Int>>(
                value, IntListTypeToken().type
            )
        } else {
            arrayListOf()
        }
    }
    
    /**
     * A subclass is needed so the generic ArrayList<Int> type survives erasure.
     */
    class IntListTypeToken : TypeToken<ArrayList<Int>>()
}
