/*
 * Click listener shared by four reaction buttons. The id given at construction picks a reaction
 * string resource, and that string goes to the item view model bound in the host. The host must be
 * a ReactionsBinding, or the cast in onClick throws ClassCastException.
 */
package app.reaction;

import android.view.View;

import app.corners.injection.ItemViewModel;
import app.ui.binding2.BaseReactionsBinding;
import app.ui.binding2.ReactionsBinding;

import com.calvavo.R;

import java.util.Objects;

public final class ReactionClickListener implements View.OnClickListener {
    public final ReactionHost owner;
    public final int reactionId;
    
    public ReactionClickListener(ReactionHost owner, int reactionId) {
       this.owner = owner;
       this.reactionId = reactionId;
    }

    @Override
    public void onClick(View view) {
        ReactionHost host = this.owner;
        int pos = this.reactionId;
        BaseReactionsBinding binding = (ReactionsBinding) host;
        // Casting null succeeds in Java, so a null owner is caught here with NullPointerException
        // instead.
        Objects.requireNonNull(binding);
        // Ids 1 to 4 select liked, celebrated, inspire and hug in that order; any other id does
        // nothing.
        switch(pos) {
           case 1:
              ItemViewModel viewModel = binding.viewModel;
              // If no view model is bound yet, the click is ignored.
              if (viewModel != null) {
                 // The button here only supplies Resources to look up the string; every case reads
                 // the same binding's view model.
                 String emoji = binding.hugButton.getResources().getString(R.string.reaction_liked);
                 viewModel.onReactionSelected(emoji);
              }
              break;
           case 2:
              ItemViewModel viewModel2 = binding.viewModel;
              if (viewModel2 != null) {
                 String emoji = binding.likeButton.getResources().getString(R.string.reaction_celebrated);
                 viewModel2.onReactionSelected(emoji);
              }
              break;
           case 3:
              ItemViewModel viewModel3 = binding.viewModel;
              if (viewModel3 != null) {
                 String emoji = binding.inspireButton.getResources().getString(R.string.reaction_inspire);
                 viewModel3.onReactionSelected(emoji);
              }
              break;
           case 4:
              ItemViewModel viewModel4 = binding.viewModel;
              if (viewModel4 != null) {
                 String emoji = binding.clapButton.getResources().getString(R.string.reaction_hug);
                 viewModel4.onReactionSelected(emoji);
              }
        }
    
    }

    public interface ReactionHost {}
}
