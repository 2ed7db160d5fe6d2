// Stand-in for SegmentedProgressBar (pt.tornelas.segmentedprogressbar); the library is not served by any registry here.
package pt.tornelas.segmentedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of equal segments, one per page (story). While started, the current segment fills over a
 * fixed time; when it is full the bar moves to the next one and tells the listener, and after the
 * last one it reports that it has finished. The bar is its own tick: pause() removes it from the
 * handler.
 */
public class SegmentedProgressBar extends View implements Runnable {

    private static final long TIME_PER_SEGMENT_MS = 5000;
    private static final long FRAME_MS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF segmentRect = new RectF();
    private final float segmentGap;

    private int segmentCount = 1;
    private int selectedSegment;
    // Time already spent on the selected segment, and when the running stretch of it began.
    private long elapsedMs;
    private long resumedAt = -1;
    @Nullable
    private SegmentedProgressBarListener listener;

    public SegmentedProgressBar(Context context) {
        this(context, null);
    }

    public SegmentedProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        segmentGap = 4 * density;
        backgroundPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        progressPaint.setColor(Color.WHITE);
    }

    public void setListener(@Nullable SegmentedProgressBarListener listener) {
        this.listener = listener;
    }

    /** Sets the number of segments and goes back to the first one, stopped. */
    public void setSegmentCount(int segmentCount) {
        pause();
        this.segmentCount = Math.max(segmentCount, 0);
        selectedSegment = 0;
        elapsedMs = 0;
        invalidate();
    }

    /** Starts or resumes filling the current segment. */
    public void start() {
        if (resumedAt >= 0 || segmentCount == 0) {
            return;
        }
        resumedAt = SystemClock.uptimeMillis();
        handler.postDelayed(this, FRAME_MS);
    }

    /** Stops filling the current segment; start() goes on from where it stopped. */
    public void pause() {
        handler.removeCallbacks(this);
        if (resumedAt >= 0) {
            elapsedMs += SystemClock.uptimeMillis() - resumedAt;
            resumedAt = -1;
        }
    }

    public void next() {
        loadSegment(1);
    }

    public void previous() {
        loadSegment(-1);
    }

    private void loadSegment(int offset) {
        pause();
        int oldSegment = selectedSegment;
        int newSegment = oldSegment + offset;
        if (newSegment >= segmentCount) {
            elapsedMs = TIME_PER_SEGMENT_MS;
            invalidate();
            if (listener != null) {
                listener.onFinished();
            }
            return;
        }
        // Going back from the first segment starts it over.
        selectedSegment = Math.max(newSegment, 0);
        elapsedMs = 0;
        invalidate();
        if (selectedSegment != oldSegment && listener != null) {
            listener.onPage(oldSegment, selectedSegment);
        }
        start();
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        if (elapsedMs + now - resumedAt >= TIME_PER_SEGMENT_MS) {
            loadSegment(1);
            return;
        }
        invalidate();
        handler.postDelayed(this, FRAME_MS);
    }

    private float currentProgress() {
        long spent = elapsedMs + (resumedAt >= 0 ? SystemClock.uptimeMillis() - resumedAt : 0);
        return Math.min(1f, spent / (float) TIME_PER_SEGMENT_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segmentCount == 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - segmentGap * (segmentCount - 1);
        float segmentWidth = available / segmentCount;
        float radius = (bottom - top) / 2;
        float progress = currentProgress();
        for (int i = 0; i < segmentCount; i++) {
            segmentRect.set(left, top, left + segmentWidth, bottom);
            canvas.drawRoundRect(segmentRect, radius, radius, backgroundPaint);
            float filled = i < selectedSegment ? 1f : i == selectedSegment ? progress : 0f;
            if (filled > 0f) {
                segmentRect.right = left + segmentWidth * filled;
                canvas.drawRoundRect(segmentRect, radius, radius, progressPaint);
            }
            left += segmentWidth + segmentGap;
        }
    }
}
