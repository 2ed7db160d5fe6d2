package app.chat5;

import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment;

/**
 * BaseChatRequestIntroFragment casts its component to this type, so the component must implement
 * it.
 */
public interface ChatRequestIntroInjector {
    void injectIntroFragment (ChatRequestIntroFragment fragment);
}
