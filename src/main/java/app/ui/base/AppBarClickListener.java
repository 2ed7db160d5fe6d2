/*
 * Click handler that runs a stored Kotlin Function0 callback on each click. The index selects a
 * switch branch, but every branch, including any index other than 0 or 1, invokes the same
 * callback once and returns.
 */
package app.ui.base;

import android.view.View;

import com.calvavo.commonui.JMAppBar;
import com.calvavo.commonui.JMChatAppBar;

public final class AppBarClickListener implements View.OnClickListener {
    public final int index;
    public final kotlin.jvm.functions.Function0 listener;

    /**
     * The callback comes first and the index second; a null callback fails only when a click
     * arrives.
     */
    public AppBarClickListener(kotlin.jvm.functions.Function0 listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                kotlin.jvm.functions.Function0 onClickListener = this.listener;
                int appBarFlags = JMAppBar.DEFAULT_FLAGS;
                onClickListener.invoke();
                return;
            case 1:
                kotlin.jvm.functions.Function0 onClick = this.listener;
                int chatAppBarFlags = JMChatAppBar.DEFAULT_FLAGS;
                onClick.invoke();
                return;
            default:
                kotlin.jvm.functions.Function0 defaultOnClick = this.listener;
                int defaultChatAppBarFlags = JMChatAppBar.DEFAULT_FLAGS;
                defaultOnClick.invoke();
                return;
        }
    }
}
