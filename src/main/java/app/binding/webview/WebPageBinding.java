/*
 * Binds a web page screen with an app bar and a WebView to a single title string. setTitle stores
 * the title, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings turns on the app bar scrolling helper only on bit 2, and copies the title into
 * the app bar on either bit.
 */
package app.binding.webview;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import com.calvavo.commonui.JMAppBar;

import app.view.util.ViewUtils;

public class WebPageBinding extends WebPageBindingBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slot 2 is the WebView, found by id; slot 1, the app bar, is found by binding tag, which
        // is why its tag is cleared.
        VIEW_ID_MAP.put(R.id.webview, 2);
    }

    public WebPageBinding(DataBindingComponent component, View parent) {
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 3, null, VIEW_ID_MAP));
    }

    private WebPageBinding(DataBindingComponent component, View parent, Object[] objects) {
        super(component, parent, 0, (JMAppBar) objects[1], (WebView) objects[2]);
        ((ConstraintLayout) objects[0]).setTag(null);
        appBar.setTag(null);
        parent.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copy and clear under the lock, so a setTitle call during this pass sets its bit for
            // the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String str = this.title;
        // For example, after setTitle the flags are 1: 1 & 3 is nonzero, so the text is set, while
        // 1 & 2 is zero, so the helper is skipped.
        long cond = flags & 3;
        if ((flags & 2) != 0) {
            ViewUtils.enableScrollingHelper(this.appBar, true);
        }
        if (cond != 0) {
            this.appBar.setText(str);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same id that setVariable routes to setTitle.
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a String makes the cast throw
        // ClassCastException.
        if (187 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
