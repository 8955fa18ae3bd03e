// Stand-in for OkGo's com.lzy.okgo.convert.Converter (library not served): turns an OkHttp response into a result.
package com.lzy.okgo.convert;

import okhttp3.Response;

/**
 * Converts a response body into the caller's type (implemented by the app's JsonConvert).
 */
public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
