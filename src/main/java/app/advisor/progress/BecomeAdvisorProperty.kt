/*
 * Exposes the becomeAdvisor outcome as a property reference on BecomeMwarriorViewState.
 */
package app.advisor.progress

val BecomeAdvisorProperty = BecomeMwarriorViewState::becomeAdvisor
