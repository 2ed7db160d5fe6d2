package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import app.binding.TextBindingAdapters;

public class PackItemBindingImpl extends PackItemBinding {

    /**
     * ivDiamond and tvPackName sit at indexes 3 and 4 and carry no bound values.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDiamond, 3);
        sViewsWithIds.put(R.id.tvPackName, 4);
    }

    /**
     * Bits: 0x1 name, 0x2 detail, 0x4 full rebind. The initial -1 makes the first pass write both
     * views.
     */
    public long mDirtyFlags = -1L;

    public PackItemBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        // The layout's views are mapped before the super constructor runs.
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PackItemBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        detailView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public void g() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a concurrent setter's bit for the next
            // pass.
            mDirtyFlags = 0;
        }

        java.lang.String name = this.name;
        java.lang.String detail = this.detail;

        long nameChanged = dirtyFlags & 0x5L;

        // 0x6 is detail | rebind, and 0x5 is name | rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapters.setText(detailView, detail);
        }
        if (nameChanged != 0) {
            TextBindingAdapters.setText(nameView, name);
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            // Only 0x4 is assigned, and it matches both masks in g().
            mDirtyFlags = 0x4L;
        }
        t();
    }
    @Override
    public void setDetail(java.lang.String detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(31);
        t();
    }

    @Override
    public void setName(java.lang.String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(147);
        t();
    }

}
