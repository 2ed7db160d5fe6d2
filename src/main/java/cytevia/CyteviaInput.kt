/*
 * Holds one input field's id, numeric input type, hint and text, with value equality over all four
 * fields and a toString that shows the type through UiConstants.inputType.
 */
package cytevia

import enums.Enums
import app.view.util.UiConstants

class CyteviaInput(
    @JvmField var id: String = "",
    // 0 when no input type is set
    var inputType: Int = 0,
    var hint: String? = null,
    var text: String? = null,
) {

    override fun toString(): String {
        return "Input(id=$id, inputType=${UiConstants.inputType(inputType)}, hint=$hint, text=$text)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyteviaInput) return false

        if (id != other.id) return false
        if (inputType != other.inputType) return false
        if (hint != other.hint) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A zero type adds 0 here; because an Int's hashCode is the value itself, this gives the
        // same result as inputType.hashCode() for every value.
        result = 31 * result + (if (inputType == 0) 0 else inputType.hashCode())
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }
}
