// Stand-in for the maker's frame library (not available): the request's values handed back to its callbacks.
package com.frame.library.api.https;

public class BaseResponse {
    private final int requestType;
    private final boolean loadMore;

    public BaseResponse(int requestType, boolean loadMore) {
        this.requestType = requestType;
        this.loadMore = loadMore;
    }

    public int getRequestType() {
        return requestType;
    }

    public boolean isLoadMore() {
        return loadMore;
    }
}
