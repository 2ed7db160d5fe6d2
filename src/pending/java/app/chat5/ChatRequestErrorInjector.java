package app.chat5;

import com.calvavo.home.chatrequests.steps.ChatRequestErrorFragment;

/**
 * BaseChatRequestErrorFragment casts its component to this type, so the component must implement
 * it.
 */
public interface ChatRequestErrorInjector {
    void injectErrorFragment (ChatRequestErrorFragment fragment);
}
