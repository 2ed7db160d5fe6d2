package app.raltedex;

/**
 * Members-injection entry point for RalteDexGuidelinesDialog.
 */
public interface FeedbackSheetComponent {
  void injectFeedbackSheet(RalteDexGuidelinesDialog sheet);
}
