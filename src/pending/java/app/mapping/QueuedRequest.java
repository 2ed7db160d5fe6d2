/*
 * Adds an index, a count and a size to BaseRequest, all set once in the constructor. The first two
 * constructor arguments go to BaseRequest.
 */
package app.mapping;

import requests.BaseRequest;

public final class QueuedRequest extends BaseRequest {
    public final int index;
    public final int count;
    public final long size;

    public QueuedRequest(int i, String s, int index, int count, long size)
    {
        super(i, s);
        this.index = index;
        this.count = count;
        this.size = size;
    }
}
