/*
 * POST request whose body building is wholly inherited from BaseBodyRequest.
 */
package com.tencent.RxRetrofitHttp.request;

/** POST request. */
public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }
}
