/*
 * Top-level reference to MantraViewState's continueBtnClicked property.
 */
package mantra

val continueBtnClickedProperty = MantraViewState::continueBtnClicked
