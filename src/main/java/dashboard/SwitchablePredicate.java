/*
 * Packs two unrelated tests into one Predicate: type 0 checks dashboard widgets against a captured
 * DashboardViewState, and every other type matches comments against a captured comment id. The
 * and, negate and or overrides pick the same interface default on each branch, so combining works
 * as for any Predicate.
 */
package dashboard;

import com.calvavo.jumpingmindsdata.home.DashboardWidget;
import com.calvavo.jumpingmindsdata.inspire.Comment;

import java.util.function.Predicate;
import app.profile.model.User;
import app.profile.model.UserContact;

import java.util.Objects;

// Shared predicate; the type selects which check is applied to the captured target.
public final class SwitchablePredicate implements Predicate {
  public final int type;

  public final Object target;

  public SwitchablePredicate(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final boolean test(Object arg0) {
    switch (this.type) {
      case 0:
        {
          DashboardViewState state = (DashboardViewState) this.target;
          DashboardWidget widget = (DashboardWidget) arg0;
          // True only for the phone-number banner when the user exists, has a non-empty phone
          // number and has verified equal to Boolean.TRUE. For example, a number that is present
          // with verified null gives false, and any other widget id gives false.
          boolean isPhoneBanner = Objects.equals(widget.getId(), "banner_card_attach_phone_number");
          boolean matches = false;
          if (isPhoneBanner) {
            User user = state.getUser();
            boolean verified;
            if (user != null) {
              UserContact contact = user.getUserContact();
              String phoneNumber;
              boolean hasPhoneNumber = contact != null && (phoneNumber = contact.getPhoneNumber()) != null && phoneNumber.length() > 0;
              verified = hasPhoneNumber && Objects.equals(user.getUserContact().getVerified(), Boolean.TRUE);
            } else {
              verified = false;
            }
            if (verified) {
              matches = true;
            }
          }
          return matches;
        }
      default:
        {
          // The target here is the comment id string; a null target matches only comments whose id
          // is also null.
          String commentId = (String) this.target;
          Comment comment = (Comment) arg0;
          return Objects.equals(comment.getCommentId(), commentId);
        }
    }
  }

  @Override
  public Predicate and(Predicate arg0) {
    switch (this.type) {
      case 0:
        return Predicate.super.and(arg0);
      default:
        return Predicate.super.and(arg0);
    }
  }

  @Override
  public Predicate negate() {
    switch (this.type) {
      case 0:
        return Predicate.super.negate();
      default:
        return Predicate.super.negate();
    }
  }

  @Override
  public Predicate or(Predicate arg0) {
    switch (this.type) {
      case 0:
        return Predicate.super.or(arg0);
      default:
        return Predicate.super.or(arg0);
    }
  }
}
