/*
 * Reads the isExpanded flag from a SettingViewState as a function.
 */
package app.analytics2

internal object IsExpandedRef {
    @JvmSynthetic
    fun get(state: SettingViewState) = state.isExpanded
}
