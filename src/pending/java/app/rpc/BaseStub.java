/*
 * Holds the channel and call options of an RPC stub, checking each with f_2.l before storing it.
 */
package app.rpc;

import bi.f_2;

public abstract class BaseStub<S extends BaseStub<S>> {
   public final sg.c_2 callOptions;
   public final sg.d_2 channel;

   public BaseStub(sg.d_2 channel, sg.c_2 callOptions) {
      f_2.l(channel, "channel");
      this.channel = channel;
      f_2.l(callOptions, "callOptions");
      this.callOptions = callOptions;
   }
}
