/*
 * Handles a click on one option of the settings popup: when the option's index differs from
 * option.f, the entry at that index in option.e is passed to StyledPlayerControlView.b, and the
 * window is dismissed either way.
 */
package app.player.controls;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class TrackOptionClickListener implements View.OnClickListener {

  public final StyledPlayerControlView.PlaybackSpeedAdapter option;
  public final int index;

  public TrackOptionClickListener(StyledPlayerControlView.PlaybackSpeedAdapter option, int index) {
    this.option = option;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    if (index != option.f) {
      StyledPlayerControlView.b(
          option.this$0$, option.e[index]);
    }
    option.this$0$.settingsWindow.dismiss();
  }
}
