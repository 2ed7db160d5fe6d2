package app.binding2

/**
 * The binding of raltedex_guidelines (the mapper builds RalteDexExtensionBinding on this base) under
 * the name the guidelines bottom sheet gives it.
 */
typealias RaltedexGuidelinesBinding = ChatScreenBinding2
