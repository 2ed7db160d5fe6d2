/*
 * Adds index, offset, count, length, version, name, size and an InputStream to BaseRequest, all
 * set once in the constructor. The stream is kept by reference, so reading it anywhere consumes it
 * for every holder of this request.
 */
package app.mapping;

import java.io.InputStream;
import requests.BaseRequest;

public final class StreamRequest extends BaseRequest {
    public final int index;
    public final long offset;
    public final int count;
    public final long length;
    public final int version;
    public final String name;
    public final long size;
    public final InputStream stream;

    public StreamRequest(int i, String s, int index, long offset, int count, long length, int version, String name, long size, InputStream stream)
    {
        super(i, s);
        this.index = index;
        this.offset = offset;
        this.count = count;
        this.length = length;
        this.version = version;
        this.name = name;
        this.size = size;
        this.stream = stream;
    }
}
