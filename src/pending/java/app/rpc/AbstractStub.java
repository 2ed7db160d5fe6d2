/*
 * Adds no behaviour; it passes the channel and call options to BaseStub.
 */
package app.rpc;

public abstract class AbstractStub<S extends AbstractStub<S>> extends BaseStub<S> {
   public AbstractStub(sg.d_2 channel, sg.c_2 callOptions) {
      super(channel, callOptions);
   }
}
