package mutation

import com.calvavo.R
import com.google.gson.Gson

/** How the corners' server content maps onto the app: text sizes, fonts, and JSON of the stories' actions. */
object CornersMapper {

    val gson = Gson()

    /** A_12 .. A_30 as that size in sp; any other key is 16. */
    fun fontSizeFromKey(key: String): Int = key.removePrefix("A_").toIntOrNull() ?: DEFAULT_FONT_SIZE

    /** The font resource of a font style; any other style is the regular font. */
    fun parseFont(key: String): Int = when (key) {
        "BOLD" -> R.font.font_bold
        "SEMI_BOLD" -> R.font.font_semi_bold
        "ITALICS" -> R.font.font_regular_italic
        else -> R.font.font_regular
    }

    private const val DEFAULT_FONT_SIZE = 16
}
