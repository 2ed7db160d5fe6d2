/*
 * Subscriber variant that redeclares onSubscribe to take a Subscription.
 */
package reactive;

import streams.Subscriber;
import streams.Subscription;

public interface FlowableSubscriber<T> extends Subscriber<T> {

    @Override
    void onSubscribe(Subscription s);
}
