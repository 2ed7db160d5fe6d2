package ui

/** The job that runs the chat request countdown. */
typealias PackStore = kotlinx.coroutines.Job
