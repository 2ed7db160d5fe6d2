package app.cytevia.databinding

/** The bot screen's binding, under the package its renderers import it from. */
typealias CyteviaBinding = app.cytevia.binding.CyteviaBinding
