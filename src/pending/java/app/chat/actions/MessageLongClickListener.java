package app.chat.actions;

import android.content.Context;
import android.view.View;

import app.ui.base.ResendCopyDialog;
import app.view.ViewUtilsKt;
import runtime.Intrinsics;

/**
 * Long-click handler for a received chat message item. It shows the resend/copy dialog or copies
 * the text, depending on isSent.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final ReceivedChatMessageItem fragment;

    public MessageLongClickListener(ReceivedChatMessageItem fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        ReceivedChatMessageItem fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // Unsent messages offer resend or copy; sent ones are copied straight away.
        if (!fragment2.message.isSent) {
            new ResendCopyDialog(fragment2.message, fragment2.listener).show(fragment2.fragmentManager, "resendcopytoclipboard");
        } else {
            Context context = fragment2.getContext();
                  Intrinsics.checkNotNullExpressionValue(view, "view");
                  ViewUtilsKt.copyToClipboard(context, view, fragment2.message.text);
        }

        // Returning false leaves the long click unconsumed, so other handlers on the view may
        // still run.
        return false;
    }
}
