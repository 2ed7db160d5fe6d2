package app.util

/**
 * The name the image retry uses for [app.file.FileResolver].
 */
typealias FileUtils = app.file.FileResolver
