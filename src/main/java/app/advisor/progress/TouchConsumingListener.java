/*
 * Touch listener that reports every event as handled, so Android skips the touched view's own
 * touch handling; the shared PROGRESS and PROFILE instances differ only in kind.
 */
package app.advisor.progress;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumingListener implements View.OnTouchListener {
    public static final TouchConsumingListener PROGRESS = new TouchConsumingListener(0);
    public static final TouchConsumingListener PROFILE = new TouchConsumingListener(1);
    public final int kind;

    public TouchConsumingListener(int i) {
        this.kind = i;
    }

    // Both variants consume every touch.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
