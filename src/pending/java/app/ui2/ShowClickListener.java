/*
 * Forwards each click on the attached view to the ShowTarget given at construction by calling its
 * handleClick.
 */
package app.ui2;

import android.view.View;

import widget.ShowTarget;

public final class ShowClickListener implements View.OnClickListener {
    public final ShowTarget $this_show;

    public ShowClickListener(ShowTarget showTarget, int i10) {
        this.$this_show = showTarget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShowTarget showTarget = this.$this_show;
        showTarget.handleClick();
    }
}
