package app.reflect

/** The view-state property references are Kotlin's own reference classes. */
typealias PropertyReference = kotlin.jvm.internal.PropertyReference1Impl

typealias MutablePropertyReference = kotlin.jvm.internal.MutablePropertyReference1Impl
