/*
 * Posts a file's raw bytes to a URL on the thread that calls run(), reads the response body as
 * text in the decoder's encoding, and decodes it into responseType when one is given. The result
 * is stored in fields (code, data, exception, error text), and only then is one of the two
 * callbacks posted to the main looper. The getters are therefore filled in before either callback
 * runs. Callbacks must be set before run() starts.
 */
package com.prilevex.filetransfer;

import android.os.Handler;
import android.os.Looper;

import com.prilevex.service.DecodingException;
import com.prilevex.service.ServiceMetadata;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;

/**
 * 上传文件：在后台线程把文件作为POST内容发送，像普通请求一样解码返回内容，
 * 然后在主线程执行成功或失败回调
 */
public class UploadTask implements Runnable {
    private final Class<?> responseType;
    private final String url;
    private final File file;
    private Runnable successCallback;
    private Runnable failCallback;
    private int httpCode;
    private Object returnedData;
    private Exception exception;
    private String errorMessage;

    /**
     * @param responseType 返回数据的类型，null表示不解码
     * @param url 上传地址
     * @param file 上传的文件
     */
    public UploadTask(Class<?> responseType, String url, File file) {
        this.responseType = responseType;
        this.url = url;
        this.file = file;
    }

    public void setSuccessCallback(Runnable callback) {
        successCallback = callback;
    }

    public void setFailCallback(Runnable callback) {
        failCallback = callback;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public Object getReturnedData() {
        return returnedData;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * 失败时服务器返回的文本，没有返回时为异常信息
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void run() {
        String text = null;
        try {
            HttpPost post = new HttpPost(url);
            post.setEntity(new FileEntity(file, "application/octet-stream"));
            HttpResponse response = new DefaultHttpClient().execute(post);
            httpCode = response.getStatusLine().getStatusCode();
            // The body is read before the status check, so a non-200 response still gives the
            // server's text as errorMessage.
            text = EntityUtils.toString(response.getEntity(), ServiceMetadata.getDecoder().getEncodingName());
            if (httpCode != 200)
                throw new Exception("HTTP " + httpCode);
            if (responseType != null) {
                try {
                    returnedData = ServiceMetadata.getDecoder().decode(text, responseType);
                } catch (Exception ex) {
                    // Any decoding failure becomes a DecodingException, and the original cause is
                    // dropped.
                    throw new DecodingException();
                }
            }
        } catch (Exception ex) {
            exception = ex;
            // Example: a 500 with body "boom" stores exception "HTTP 500" and errorMessage "boom".
            // A network failure before any body leaves text null and uses the exception's message.
            errorMessage = text != null ? text : ex.getMessage();
        }
        final Runnable callback = exception == null ? successCallback : failCallback;
        if (callback != null)
            new Handler(Looper.getMainLooper()).post(callback);
    }
}
