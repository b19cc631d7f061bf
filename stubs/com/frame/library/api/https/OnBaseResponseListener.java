// Stand-in for the maker's frame library (not available): the start and failure callbacks every request listener has.
package com.frame.library.api.https;

public interface OnBaseResponseListener {
    void requestStart(BaseResponse response);

    void requestFailure(int code, String msg, BaseResponse response);
}
