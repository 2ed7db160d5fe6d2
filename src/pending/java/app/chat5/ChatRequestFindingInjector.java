package app.chat5;

import com.calvavo.home.chatrequests.steps.ChatRequestFindingMwarriorFragment;

/**
 * BaseChatRequestFindingFragment casts its component to this type, so the component must implement
 * it.
 */
public interface ChatRequestFindingInjector {
    void injectFindingFragment (ChatRequestFindingMwarriorFragment fragment);
}
