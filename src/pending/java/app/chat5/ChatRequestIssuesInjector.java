package app.chat5;

import com.calvavo.home.chatrequests.steps.ChatRequestIssuesFragment;

/**
 * BaseChatRequestIssuesFragment casts its component to this type, so the component must implement
 * it.
 */
public interface ChatRequestIssuesInjector {
    void injectIssuesFragment (ChatRequestIssuesFragment fragment);
}
