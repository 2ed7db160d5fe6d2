package app.cytevia

import kotlin.reflect.KProperty1

/**
 * Property reference selecting the toolbar-expanded flag from CyteviaState.
 */
val ToolbarExpandedProperty: KProperty1<CyteviaState, Boolean> =
    CyteviaState::isToolbarExpanded
