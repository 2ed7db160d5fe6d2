/*
 * Touch listener on the chat screen. When the event's action code is 1, it shows the keyboard for
 * the message input. For touches on the message view, it also stops the parent from intercepting
 * later events. It returns false, so the view still handles every touch itself.
 */
package app.raltedex;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.R;
import com.calvavo.raltedex.RalteDexFragment;

import app.binding2.ChatScreenBinding;
import app.view.FragmentExtKt;

public final class MessageViewTouchListener implements View.OnTouchListener {
  public final RalteDexFragment fragment;
  public final ChatScreenBinding binding;

  public MessageViewTouchListener(RalteDexFragment ralteDexFragment, ChatScreenBinding chatScreenBinding) {
    this.fragment = ralteDexFragment;
    this.binding = chatScreenBinding;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    RalteDexFragment ralteDexFragment = this.fragment;
    ChatScreenBinding chatScreenBinding = this.binding;
    if (motionEvent.getAction() == 1) {
      // Skipped when the fragment is detached, because showKeyboard needs a context.
      Context context = ralteDexFragment.getContext();
      if (context != null) {
        TextInputEditText textInputEditText = chatScreenBinding.messageInput;
        FragmentExtKt.showKeyboard(context, textInputEditText);
      }
    }
    try {
      // Keep the parent from intercepting touches so the message field can scroll.
      if (view.getId() == R.id.message_view) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
