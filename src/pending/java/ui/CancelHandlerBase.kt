/*
 * Joins the completion-handler contract with FooterClickListener for cancel handlers.
 */
package ui

internal abstract class CancelHandlerBase : CompletionHandler(), FooterClickListener {

}
