package app.chat5;

import com.calvavo.home.chatrequests.steps.ChatRequestFeelingsFragment;

/**
 * BaseChatRequestFeelingsFragment casts its component to this type, so the component must
 * implement it.
 */
public interface ChatRequestFeelingsInjector {
    void injectFeelingsFragment (ChatRequestFeelingsFragment fragment);
}
