/*
 * Two paths share one OkHttpClient. request() returns a cold Observable: each subscription builds
 * a fresh Request through buildRequest, which adds headers from SPUtils and then puts the params
 * in the query string or in a body from buildBody. It runs that request on the subscribing thread,
 * converts the body, and emits one value and completes, or emits one error. download() instead
 * enqueues an asynchronous call and streams the body to a file, reporting progress to the update
 * library's callback. Stored login values are read again for each request, so a changed token
 * applies to the next one.
 */
package com.telnenix.master.httpManage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.App;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's requests with OkHttp: GET with the params in the query string, POST as form
 * fields, or multipart when the params hold files. The signed-in user goes along in the "user_id"
 * and "token" headers, the app's versionCode in the "version" header (the version check offers an
 * update only to an older one). The answer body is converted by JsonConvert into the asked class.
 * It is also the client the update library downloads the new APK with.
 */
public class HttpManagerService implements HttpManager {

    /**
     * One shared client lets every call reuse the same connection pool and dispatcher. Its 15 s
     * connect and 30 s read/write timeouts apply to both API calls and the APK download.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * 发送请求。请求在订阅时于订阅所在线程同步发出（调用方以 subscribeOn 指定线程），
     * 取消订阅即取消请求；网络错误、非 2xx 应答与转换失败都交给 onError。
     */
    public static <T> Observable<T> request(final Context context, final HttpMethod method, final String url,
                                            final Class<T> clazz, final HttpParams params) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                Response response = null;
                try {
                    final Call call = CLIENT.newCall(buildRequest(context, method, url, params));
                    // The cancel hook is registered before execute, so disposing during the
                    // blocking call cancels it. execute then throws, and the error goes to
                    // tryOnError.
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() throws Exception {
                            call.cancel();
                        }
                    });
                    response = call.execute();
                    if (!response.isSuccessful()) {
                        // Non-2xx codes become errors before conversion, so an error page such as
                        // a 404 or 500 is never parsed as a bean.
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    T result = new JsonConvert<T>(clazz).convertResponse(response);
                    // A null result becomes an error because RxJava does not allow onNext(null).
                    if (result == null) {
                        throw new IOException("empty body " + url);
                    }
                    emitter.onNext(result);
                    emitter.onComplete();
                } catch (Throwable e) {
                    // A cancelled request fails too; tryOnError drops that error instead of
                    // passing it to the global handler.
                    emitter.tryOnError(e);
                } finally {
                    // Closing releases the connection whether conversion succeeded or threw. When
                    // building or executing failed, response is still null and nothing is closed.
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
    }

    private static Request buildRequest(Context context, HttpMethod method, String url, HttpParams params) {
        Request.Builder builder = new Request.Builder();
        // Falls back to the application instance when no context is passed, so the stored user
        // values can still be read.
        Context ctx = context != null ? context : App.instance;
        // Concatenating with "" turns whatever SPUtils returns into a String. Empty values skip
        // the headers below, so a signed-out user sends neither user_id nor token.
        String userId = "" + SPUtils.get(ctx, ConfigUtils.user_id, "");
        String token = "" + SPUtils.get(ctx, ConfigUtils.token, "");
        if (!TextUtils.isEmpty(userId)) {
            builder.header("user_id", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        // This header is sent on every request, with an empty value when versionCode cannot read
        // the package.
        builder.header("version", versionCode(ctx));
        // Only GET puts params in the query. Every other HttpMethod value, for example PUT or
        // DELETE, is sent as a POST with a body.
        if (method == HttpMethod.GET) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                // HttpUrl.parse returns null for a malformed or non-http(s) url. This exception is
                // thrown inside subscribe and so reaches onError.
                throw new IllegalArgumentException("bad url " + url);
            }
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                    for (String value : entry.getValue()) {
                        // Each value of a repeated key becomes its own query parameter, so
                        // ids=[1,2] gives ?ids=1&ids=2. A null value is sent as an empty string.
                        urlBuilder.addQueryParameter(entry.getKey(), value == null ? "" : value);
                    }
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        return builder.url(url).post(buildBody(params)).build();
    }

    // The installed versionCode, "" when the package can't be read.
    private static String versionCode(Context context) {
        try {
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Form fields, or multipart when there are files.
    private static RequestBody buildBody(HttpParams params) {
        if (params == null) {
            // With no params, it still sends a POST with an empty form body, since OkHttp requires
            // a body for POST.
            return new FormBody.Builder().build();
        }
        // The presence of files decides the encoding. With none, the text params go as
        // application/x-www-form-urlencoded; with any, the text params and files share one
        // multipart/form-data body.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value == null ? "" : value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value == null ? "" : value);
            }
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper wrapper : entry.getValue()) {
                // Each file part uses the wrapper's fileName as the sent filename, with a content
                // type guessed from the local file's name.
                multipart.addFormDataPart(entry.getKey(), wrapper.fileName,
                        RequestBody.create(guessMediaType(wrapper.file), wrapper.file));
            }
        }
        return multipart.build();
    }

    private static MediaType guessMediaType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // Any extension that guessContentTypeFromName does not recognise, or a name without one,
        // is sent as application/octet-stream.
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    //=========================================================================版本更新用

    /**
     * 下载 url 到 path 目录下的 fileName，随下载报告进度（0~1，每变化 1% 报告一次）
     */
    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        // onBefore runs on the calling thread, but every later callback runs on OkHttp's
        // background thread. A callback that touches views must switch threads itself.
        callback.onBefore();
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(path, fileName);
                ResponseBody body = response.body();
                // A non-2xx answer or a missing body ends in onError without creating or writing
                // the file.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    callback.onError("HTTP " + response.code());
                    return;
                }
                // contentLength is -1 when the server sends no length. Progress then stays at 0
                // until the final report after the loop.
                long total = body.contentLength();
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Creates the target directory if needed. If that fails, opening the output
                    // stream throws, and the error reaches onError.
                    new File(path).mkdirs();
                    in = body.byteStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Without a length the progress stays 0 until the end.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Progress is reported only when the whole percentage changes, so there
                        // are at most 101 reports however small the reads. The reported float is
                        // that percent divided by 100, so 37 becomes 0.37.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            callback.onProgress(percent / 100f, total);
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    // On a read or write error, onError runs before the finally block closes the
                    // streams, and onResponse is never called.
                    callback.onError(e.getMessage() == null ? e.toString() : e.getMessage());
                    return;
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    response.close();
                }
                // When the length was unknown, one last report of 1 with the written size marks
                // completion before the file is handed over.
                if (total <= 0) {
                    callback.onProgress(1f, file.length());
                }
                // Runs only after the streams and the response are closed, so the file is complete
                // when the callback reads it.
                callback.onResponse(file);
            }
        });
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        // Close errors are ignored, so a stream that fails to close still lets the other stream
        // and the response be closed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
