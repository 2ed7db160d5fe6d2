/*
 * Interceptor2 implementation that only stores the RequestDelegate it is given.
 */
package app.wallet.delegate;

import interceptor.Interceptor2;

public class DelegatingHandler implements Interceptor2
{
    public final RequestDelegate delegate;

    public DelegatingHandler(RequestDelegate delegate) {
        this.delegate = delegate;
    }
}
