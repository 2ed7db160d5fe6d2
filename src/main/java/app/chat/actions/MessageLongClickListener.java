/*
 * Handles a long press on a received message item. It checks whether the item's message was sent
 * and either opens a dialog offering resend or copy, or copies the message text to the clipboard
 * at once. The dialog gets the item's listener so it can report the choice back.
 */
package app.chat.actions;

import android.content.Context;
import android.view.View;

import app.ui.base.ResendCopyDialog;
import app.message.MessageStatesKt;
import app.view.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final ReceivedChatMessageItem fragment;

    public MessageLongClickListener(ReceivedChatMessageItem fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        ReceivedChatMessageItem fragment2 = this.fragment;
        // Fails fast if the item was never supplied, before any of its getters are used.
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // Unsent messages offer resend or copy; sent ones are copied straight away.
        if (!MessageStatesKt.isSent(fragment2.getMessage())) {
            // The tag names the dialog inside the item's fragment manager.
            new ResendCopyDialog(fragment2.getMessage(), fragment2.getListener()).show(fragment2.getFragmentManager(), "resendcopytoclipboard");
        } else {
            Context context = fragment2.getContext();
                  Intrinsics.checkNotNullExpressionValue(view, "view");
                  ViewUtilsKt.copyToClipboard(context, view, fragment2.getMessage().getMessage());
        }

        // False reports the long click as not consumed.
        return false;
    }
}
