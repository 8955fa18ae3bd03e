// Stand-in for OkGo's com.lzy.okgo.model.HttpMethod (library not served): the request methods the app sends.
package com.lzy.okgo.model;

/**
 * HTTP method of a request made through HttpManagerService.
 */
public enum HttpMethod {
    GET,
    POST
}
