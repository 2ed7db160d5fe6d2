/*
 * Holds shared d_2 header constants, each built from a key and a value: two scheme values, two
 * method values, a content-type value and te set to trailers.
 */
package app.net.grpc;

import tg.r0_2;

import wg.d_2;

public class GrpcHeaders {

    public static final d_2 schemeHttps = new d_2(d_2.g, "https");

    public static final d_2 schemeHttp = new d_2(d_2.g, "http");

    public static final d_2 methodPost = new d_2(d_2.e, "POST");

    public static final d_2 methodGet = new d_2(d_2.e, "GET");

    public static final d_2 contentTypeGrpc = new d_2(r0_2.g.a, "application/grpc");

    public static final d_2 teTrailers = new d_2("te", "trailers");

}
