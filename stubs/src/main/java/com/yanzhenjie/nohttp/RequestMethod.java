// Stand-in for NoHttp's RequestMethod (the library is not served): the HTTP methods.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    /**
     * Only GET and POST here; NoHttp's enum also has PUT, DELETE, HEAD and other methods.
     */
    GET, POST;

    /** Whether a request of this method carries a body. */
    public boolean allowRequestBody() {
        return this == POST;
    }
}
