/*
 * Holds an optional title and description, with toString in data-class form.
 */
package app.chat5

data class StepErrorArguments(val title: String?,val desc: String?) {
	override fun toString(): String {
		return "StepErrorArguments(title=$title, desc=$desc)"
	}
}
