// Stand-in for NoHttp's CacheMode (the library is not served). This stand-in keeps no cache:
// every mode asks the network.
package com.yanzhenjie.nohttp.rest;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE,
    ONLY_REQUEST_NETWORK
}
