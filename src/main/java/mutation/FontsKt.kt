/*
 * Maps string keys to fonts and point sizes: an unknown font key gives REGULAR, and an unknown
 * size key gives 14, so "A_18" gives 18 while "A_13" gives 14.
 */
package mutation

import com.calvavo.jumpingmindsdata.corners.Font
import com.google.gson.Gson

val gson = Gson()

fun parseFont(rawValue: String): Font {
    return when (rawValue) {
        "ITALICS" -> Font.ITALICS
        "SEMI_BOLD" -> Font.SEMI_BOLD
        "REGULAR" -> Font.REGULAR
        "BOLD" -> Font.BOLD
        else -> Font.REGULAR
    }
}

fun fontSizeFromKey(key: String): Int {
    return when (key) {
        "A_12" -> 12
        "A_14" -> 14
        "A_16" -> 16
        "A_18" -> 18
        "A_20" -> 20
        "A_22" -> 22
        "A_24" -> 24
        "A_26" -> 26
        else -> 14
    }
}
