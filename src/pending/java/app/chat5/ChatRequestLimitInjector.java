package app.chat5;

import com.calvavo.home.chatrequests.steps.ChatRequestLimitFragment;

/**
 * Injection hook for ChatRequestLimitFragment; the component that injects it must implement this.
 */
public interface ChatRequestLimitInjector {
    void injectLimitFragment (ChatRequestLimitFragment fragment);
}
