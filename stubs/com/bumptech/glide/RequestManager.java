// Stand-in for Glide's RequestManager (outside library).
package com.bumptech.glide;

public class RequestManager {

    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }

    /** load. */
    public RequestBuilder r(String url) {
        return load(url);
    }
}
