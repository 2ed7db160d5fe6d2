// Stand-in for the SegmentedProgressBar library's listener (pt.tornelas.segmentedprogressbar); the library is not served by any registry here.
package pt.tornelas.segmentedprogressbar;

public interface SegmentedProgressBarListener {

    /** The bar moved from one segment to another, by time running out or by next()/previous(). */
    void onPage(int oldPageIndex, int newPageIndex);

    /** The last segment ran out, or next() was called on it. */
    void onFinished();
}
