package app.rpc;

import bi.f_2;

import sg.g_2;
import sg.p0_2;
import sg.q0_2;
import sg.w_2;

/**
 * Intercepts RPC calls so that each call started through it has a fixed set of extra headers
 * merged into its outgoing headers.
 */
public final class HeaderInterceptor implements g_2 {
   public final p0_2 extraHeaders;

   public HeaderInterceptor(p0_2 extraHeaders) {
      f_2.l(extraHeaders, "extraHeaders");
      this.extraHeaders = extraHeaders;
   }

   @Override
   public <ReqT, RespT> sg.f_2<ReqT, RespT> a(q0_2<ReqT, RespT> method, sg.c_2 callOptions, sg.d_2 next) {
      // Wraps the call created by the next channel, so only the start step is changed and
      // everything else is delegated.
      return new HeaderForwardingCall<>(next.h(method, callOptions));
   }

   // Merges the extra headers into the outgoing headers before starting the call.
   public final class HeaderForwardingCall<ReqT, RespT> extends w_2.a_2<ReqT, RespT> {
      public HeaderForwardingCall(sg.f_2<ReqT, RespT> delegate) {
         super(delegate);
      }

      @Override
      public void e(sg.f_2.a_2<RespT> listener, p0_2 headers) {
         // The merge comes before delegating, so the wrapped call receives the combined headers in
         // the caller's own headers object.
         headers.f(HeaderInterceptor.this.extraHeaders);
         this.f().e(listener, headers);
      }
   }
}
