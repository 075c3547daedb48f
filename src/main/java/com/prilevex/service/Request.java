/*
 * Carries one service call from its parameters to its callback. send checks the exclusive flag,
 * network connectivity and network type, and may ask the user before it uses a 2G or Global
 * network. confirmSend then builds the query-string URL and either gives a trailing File to an
 * UploadTask or starts an AsyncTask that posts through requestEntity, decodes the body and reports
 * through invokeCallback. RequestTracker holds the request while it is in flight, and abort can
 * end it from outside. invokeCallback clears the callback field after each call, so later reports
 * on the same request reach no listener.
 */
package com.prilevex.service;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.prilevex.AppContext;
import com.prilevex.dialog.TuiChuDengLuView;
import com.prilevex.filetransfer.UploadTask;
import com.prilevex.lib.L;
import com.prilevex.service.encoding.BodyEncoder;
import com.prilevex.task.TaskPool;
import com.prilevex.tools.NetworkType;
import com.prilevex.tools.NetworkTypeInfo;
import com.prilevex.tools.StringHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 请求
 */
class Request {
    /**
     * 日志标记
     */
    public static final String LOG_TAG = "Dandelion Http";

    /**
     * 服务方法
     */
    private ServiceMethod serviceMethod;

    /**
     * 请求
     */
    private HttpRequest request;

    /**
     * HTTP包头集合
     */
    private HttpHeaderCollection header;

    /**
     * 请求的cookie集合
     */
    private RequestCookies requestCookies;

    /**
     * Target class for decoding. When it is null the body is read and logged but not decoded, so
     * the callback gets null data. It is read by the background task and by the upload task, so it
     * must be set before send.
     */
    private Class<?> responseType;

    /**
     * 当前请求对应的回调
     */
    private IServiceMethodCallback callback;

    /**
     * 是否已经被终止
     */
    private boolean isAborted;

    /**
     * 获取服务方法
     * @return 服务方法
     */
    public ServiceMethod getServiceMethod() {
        return serviceMethod;
    }

    /**
     * 创建服务请求
     * @param method 服务方法
     */
    public Request(ServiceMethod method) {
        // Only the method is stored here; headers, cookies and the response type are added through
        // the setters before send.
        serviceMethod = method;
    }

    /**
     * 设置响应类型
     */
    public void setResponseType(Class<?> type){
        responseType = type;
    }

    /**
     * 设置包头
     * @param name 包头名
     * @param value 包头值
     */
    public void setHeader(String name, String value) {
        // The collection is created on the first header, so requestEntity applies only the global
        // headers when none were set.
        if(header == null) {
            header = new HttpHeaderCollection();
            header.setEnabled(true);
        }
        header.setHeader(name, value);
    }

    /**
     * 设置cookie
     * @param name cookie名
     * @param value cookie值
     */
    public void setCookie(String name, String value) {
        // Created on the first cookie; while it is null, requestEntity sends no request-specific
        // cookies.
        if(requestCookies == null) {
            requestCookies = new RequestCookies();
        }
        requestCookies.addCookie(name, value);
    }

    /**
     * 检查网络
     * @return 返回true表示通过检查，false表示未通过
     * @param type 网络类型
     */
    private boolean checkNetwork(NetworkType type){
        // When the method turns checking off, every network type passes, including no network at
        // all.
        if(!serviceMethod.getCheckNework())
            return true;

        // 检查网络连通性和类型
        String message = null;
        // No network is tested before the type matcher, so it always gets its own message rather
        // than the mismatch message.
        if(type == NetworkType.NoNetwork) {
            message = serviceMethod.getNoNeworkErrorMessage();
        } else if(!serviceMethod.getNetworkChecker().match(type))
            message = serviceMethod.getNetworkTypeMismatchErrorMessage();

        // 提示错误信息
        if(message != null) {
            // A failed check is reported through the normal callback path with
            // ErrorReason.Network, and send then stops without sending.
            ServiceContext context = new ServiceContext();
            context.setErrorReason(ErrorReason.Network);
            context.setErrorMessage(message);
            invokeCallback(context, null);
            return false;
        }

        return true;
    }

    /**
     * 使用UploadTask发送文件
     */
    private void postFileWithUploadTask(final String url, final Object... parameters) {
        // confirmSend routes here only when the last parameter is a File, and that file is the
        // only parameter used here; the others are already in the URL.
        final UploadTask task = new UploadTask(responseType, url, (File)parameters[parameters.length - 1]);
        // Without a callback the upload runs with no completion hooks, so no error message is
        // shown for it either.
        if(callback != null) {
            task.setSuccessCallback(new Runnable() {
                @Override
                public void run() {
                    // A success passes a null exception, so the context is marked succeeded with
                    // ErrorReason.None.
                    invokeCallback(createServiceContextForUploadTask(task.getHttpCode(), null, null), task.getReturnedData());
                }
            });
            // A failure passes the task's exception and error text, so getErrorMessage can build
            // the message that is shown.
            task.setFailCallback(new Runnable() {
                @Override
                public void run() {
                    invokeCallback(createServiceContextForUploadTask(task.getHttpCode(), task.getException(), task.getErrorMessage()), null);
                }
            });
        }
        // Uploads run in the concurrent task pool and are never registered with RequestTracker, so
        // an upload does not make a later exclusive request wait.
        TaskPool.obtainConcurrent().addTask(task);
    }

    /**
     * 创建服务方法的上下文
     * @param httpCode HTTP状态码
     * @param exception 执行时发生的异常
     * @param returnDataText 获取到的返回数据
     * @return 服务方法的上下文
     */
    private ServiceContext createServiceContextForUploadTask(int httpCode, Exception exception, String returnDataText) {
        // 初始化上下文
        ServiceContext context = new ServiceContext();
        context.isUpload = true;
        // Success here depends only on there being no exception; the HTTP code is recorded but not
        // checked, unlike sendRequest, which requires 200.
        context.setSucceeded(exception == null);
        context.setHttpCode(httpCode);

        // 设置错误原因
        if(exception == null)
            context.setErrorReason(ErrorReason.None);
        else if(exception instanceof DecodingException)
            context.setErrorReason(ErrorReason.Decode);
        else
            context.setErrorReason(ErrorReason.Http);

        // 显示错误信息
        context.setErrorMessage(serviceMethod.getErrorMessage(context, returnDataText));
        return context;
    }

    /**
     * 发送查询到服务器
     */
    private void sendRequest(final String url, final Object... parameters) {
        // 设置操作追踪
        RequestTracker.track(this);

        // 显示等待框
        if(serviceMethod.getShowWaitBox())
            ServiceMetadata.getInteractionPresenter().showMessage(serviceMethod.getMessage());

        // 开始执行查询
        new AsyncTask<Void, Void, Object>() {

            // Runs off the UI thread. It returns null when the request was aborted or a logout
            // code was found; otherwise it returns a two-element array holding the context and the
            // decoded content for onPostExecute.
            @Override
            protected Object doInBackground(Void... values) {
                // 初始化服务方法上下文
                ServiceContext context = new ServiceContext();
                Object content = null;
                boolean occurredException = false;
                // It stays null when the request fails before a body is read, so getErrorMessage
                // then receives no body text.
                String returnDataText = null;

                // 尝试获取响应并解码
                try {
                    // 获取响应并读取数据
                    HttpResponse response = requestEntity(url, parameters);
                    // The status code and cookies are stored before the body is read. A later
                    // non-200 code becomes a plain Exception and is reported as ErrorReason.Http,
                    // with the body text kept for the error message.
                    context.setHttpCode(response.getStatusLine().getStatusCode());
                    context.setCookies(response);
                    HttpEntity entity = response.getEntity();
                    // The body is read fully as text in the decoder's charset, and consume then
                    // closes any stream that is still open.
                    String text = EntityUtils.toString(entity, ServiceMetadata.getDecoder().getEncodingName());
                    consume(entity);
                    returnDataText = text;

                    // 记录日志
                    if(serviceMethod.isLoggingEnabled())
                        Log.v(LOG_TAG, returnDataText);

                    // 如果请求被终止，就跳过后续操作
                    if( isAborted )
                        return null;

                    // 如果HTTP状态码不是200，就代表没有响应成功
                    if(context.getHttpCode() != 200)
                        throw new Exception();

                    // 如果返回类型不是null，则解码返回内容
                    if( responseType != null ) {
                        try {
                            // Any failure inside the decoder is rethrown as DecodingException, so
                            // the outer catch maps it to ErrorReason.Decode rather than Http.
                            content = ServiceMetadata.getDecoder().decode(returnDataText, responseType);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            throw new DecodingException();
                        }
                    }
                    // 标记请求已经成功
                    context.setSucceeded(true);
                } catch (EncodingException ex) {
                    // Raised by requestEntity while it builds the POST body, before anything is
                    // sent.
                    occurredException = true;
                    context.setErrorReason(ErrorReason.Encode);
                } catch (DecodingException ex) {
                    occurredException = true;
                    context.setErrorReason(ErrorReason.Decode);
                } catch (Exception ex) {
                    // Network and I/O failures and the non-200 status all land here as
                    // ErrorReason.Http; the subclass catches above must stay before this one to
                    // keep their own reasons.
                    ex.printStackTrace();
                    occurredException = true;
                    context.setErrorReason(ErrorReason.Http);
                }

                // 设置错误信息
                if(occurredException)
                    context.setErrorMessage(serviceMethod.getErrorMessage(context, returnDataText));

                // 返回对象的code字段为10005或10006时，显示退出登录视图
                try {
                    // getDeclaredField throws NoSuchFieldException rather than returning null, so
                    // a type without a field named code ends in the catch below. Only fields
                    // declared on the type itself are found. Only String values equal to "10005"
                    // or "10006" match; a null code matches neither.
                    if (content != null && content.getClass().getDeclaredField("code") != null) {
                        Field fil = content.getClass().getDeclaredField("code");
                        fil.setAccessible(true);
                        if ("10005".equals(fil.get(content)) || "10006".equals(fil.get(content))) {
                            Log.e("", "this is code val999999999 " + fil.get(content));
                            // Triggers onProgressUpdate on the UI thread, which also removes the
                            // wait box and releases the tracker. The null result is then treated by
                            // onPostExecute like an abort, so no callback runs.
                            publishProgress();
                            return null;
                        }
                    }
                } catch (NoSuchFieldException e) {
                    // A content type without its own code field is normal here: the trace is
                    // printed and the regular result is still returned.
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Index 0 is the context and index 1 the content; the casts in onPostExecute rely
                // on this order. The content is null on failure or when no response type was set.
                return new Object[] { context, content };
            }

            @Override
            protected void onProgressUpdate(Void... voids) {
                // The logout view is shown as a full-screen overlay for the current activity
                // through the dialog queue.
                TuiChuDengLuView tuiChuDengLuView = new TuiChuDengLuView(AppContext.getCurrentActivity());
                L.dialog.overlayContent(tuiChuDengLuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.CENTER, null);
                // The wait box and the tracker are released here because this path returns no
                // result array for onPostExecute to release them.
                ServiceMetadata.getInteractionPresenter().removeMessage();
                RequestTracker.release();
                // Cancelling before the result is delivered makes AsyncTask call onCancelled
                // instead of onPostExecute.
                cancel(true);
            }

            @Override
            protected void onPostExecute(Object object) {
                // 如果请求已经被终止，就直接返回
                if( isAborted || object == null) {
                    // The callback is dropped without being called. An aborted request has already
                    // reported through abort, and a logout result reports nothing.
                    callback = null;
                } else {
                    // 隐藏等待框
                    ServiceMetadata.getInteractionPresenter().removeMessage();

                    // 释放追踪的请求
                    RequestTracker.release();

                    // 执行回调
                    invokeCallback((ServiceContext)((Object[])object)[0], ((Object[])object)[1]);
                }
            }
        }.execute();
    }

    /**
     * 执行回调
     * @param context 响应的服务上下文（包含错误信息）
     * @param data 解码好的后的数据
     */
    private void invokeCallback(ServiceContext context, Object data) {
        // 显示错误信息
        if(!context.isSucceeded() && serviceMethod.getShowError()) {
            // An error is shown only when the method allows it and a message exists; the callback
            // below runs either way.
            if(context.getErrorMessage() != null)
                ServiceMetadata.getInteractionPresenter().showErrorMessage(context.getErrorMessage());
        }

        // 根据回调类型触发不同的回调事件
        if( callback instanceof DataCallback )
            ((DataCallback)callback).run(context, data);
        else if( callback instanceof ActionCallback )
            ((ActionCallback)callback).run(context);
        // Callbacks that are neither DataCallback nor ActionCallback get nothing. After clearing,
        // a later call such as an abort after completion can still show an error but reaches no
        // listener.
        callback = null;
    }

    /**
     * 检查或提问，然后发送信息到服务器，执行过程等同于send
     * @param listener 回调
     * @param parameters 参数
     */
    private void confirmSend(final IServiceMethodCallback listener, final Object... parameters) {
        // 在url上拼接上查询字符串
        String url = serviceMethod.createUrlWithQueryString(parameters, ServiceMetadata.getUrlSerializeEnumAsInteger(), ServiceMetadata.getUrlDateParser());

        // 发送请求：如果最后一个参数是文件，则为上传文件服务
        if( parameters != null && parameters.length > 0
                && parameters[parameters.length - 1] instanceof java.io.File )
            postFileWithUploadTask(url, parameters);
        else
            sendRequest(url, parameters);
    }

    /**
     * 发送请求
     * @param parameters 需要传递的参数
     * @param callback 请求执行完毕后的回调
     */
    public void send(final IServiceMethodCallback callback, final Object... parameters) {
        // 如果请求被设为独占，且当前正在执行
        if( serviceMethod.getIsExclusive() && RequestTracker.getIsPending() )
            return;

        // 获取参数
        this.callback = callback;

        // 检查网络连通性
        NetworkType type = NetworkTypeInfo.getNetworkType();
        // A failed check has already reported through the callback, so send only stops here.
        if(!checkNetwork(type))
            return;

        // 如果网络是2G或流量，则检查是否允许使用2G或流量
        if((type == NetworkType.Network2G || type == NetworkType.Global) && serviceMethod.getCheckPayedNetwork()) {
            // On 2G or Global networks the method can require the user's consent. Confirming
            // continues with confirmSend; denying reports ErrorReason.InquireDenied with no
            // message, so no error text is shown.
            ServiceMetadata.getInteractionPresenter().inquire(serviceMethod.getUsePayedNetworkMessage(), new InquireResult() {
                @Override
                public void confirm() {
                    confirmSend(callback, parameters);
                }

                @Override
                public void cancel() {
                    ServiceContext context = new ServiceContext();
                    context.setErrorReason(ErrorReason.InquireDenied);
                    invokeCallback(context, null);
                }
            });
            // From here on, sending continues only from the answer to the inquiry.
            return;
        }

        // 如果不是使用2G或流量上网，则直接调用请求地址
        confirmSend(callback, parameters);
    }

    /**
     * 关闭流
     * @param entity 实体
     * @throws java.io.IOException IO异常
     */
    private static void consume(final HttpEntity entity) throws IOException {
        // Only a streaming entity holds a stream to close; toString has already read the body by
        // the time this runs.
        if (entity == null)
            return;
        if (entity.isStreaming()) {
            InputStream instream = entity.getContent();
            if (instream != null)
                instream.close();
        }
    }

    /**
     * 请求内容并获取响应实体
     * @param url 请求地址
     * @param postParameterValues POST参数值数组
     * @return 响应
     * @throws java.io.UnsupportedEncodingException 不支持该编码异常
     * @throws IOException IO异常
     * @throws com.prilevex.service.EncodingException 数据编码异常
     */
    private HttpResponse requestEntity(String url, Object... postParameterValues) throws Exception {
        // 初始化参数
        if( postParameterValues == null )
            postParameterValues = new Object[0];

        // 创建HTTP客户端
        HttpClient client = new DefaultHttpClient();

        // 记录日志
        if(serviceMethod.isLoggingEnabled())
            Log.v(LOG_TAG, String.format("%s %s", serviceMethod.getMethod(), url));

        // 创建请求对象
        request = new HttpRequest(url);
        request.setMethod(serviceMethod.getMethod());

        // 如果当前方法为HTTP post，则拼装post数据到请求中
        if( serviceMethod.getPerformHttpPost() ) {
            // 获取指定的参数名
            String[] postParameterNames = serviceMethod.getPostParameters();
            if( postParameterNames == null )
                postParameterNames = new String[0];

            // 获取方法中参数为post值的部分
            Object[] tempValues = new Object[postParameterValues.length - serviceMethod.getQyeryStringParameterCount()];
            // Parameters after the query-string ones form the POST values. Example: 5 parameters
            // with 2 in the query string give tempValues of length 3, holding parameters 2, 3 and
            // 4.
            for(int i = 0; i <= tempValues.length - 1; i++ ) {
                tempValues[i] = postParameterValues[serviceMethod.getQyeryStringParameterCount() + i];
            }
            postParameterValues = tempValues;

            // 获取编码器
            BodyEncoder encoder = ServiceMetadata.getEncoder();

            // 设置内容类型
            if( encoder.getContentType() != null )
                request.setHeader("content-type", encoder.getContentType());

            // ~代表直接输出post的body
            String content = null;
            // A single post name of ~ means the first POST value is encoded on its own as the
            // whole body. Otherwise values are paired with names by position into a map, so names
            // [a, b] and values [x, y] encode a=x and b=y, and values beyond the named ones are
            // not sent.
            if( postParameterNames.length != 1 || !StringHelper.equals(postParameterNames[0], "~") ) {
                // 拼装参数
                HashMap<String, Object> postParameters = new HashMap<String, Object>();
                for(int i = 0; i <= postParameterNames.length - 1; i++ ) {
                    postParameters.put(postParameterNames[i], postParameterValues[i]);
                }

                // 输出数据
                try {
                    content = encoder.encode(postParameters);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any encoder failure becomes EncodingException, which doInBackground maps to
                    // ErrorReason.Encode.
                    throw new EncodingException();
                }
            } else {
                try {
                    content = encoder.encode(postParameterValues[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new EncodingException();
                }
            }

            // 记录日志
            if(serviceMethod.isLoggingEnabled()) {
                Log.v(LOG_TAG, "http body:");
                Log.v(LOG_TAG, content);
            }

            // 设置内容
            request.setEntity(new StringEntity(content, ServiceMetadata.getEncoder().getEncodingName()));
        }

        // 记录日志
        if(serviceMethod.isLoggingEnabled()) {
            // Both header sets are logged, then applied in the same order, global first, so a
            // per-request header with the same name is written after the global one.
            ServiceMetadata.getGlobalHeader().printLogging("global header");

            if(header != null)
                header.printLogging("request header");
        }

        // 设置全局包头
        ServiceMetadata.getGlobalHeader().apply(request);

        // 设置请求包头
        if(header != null)
            header.apply(request);

        // 设置请求cookie
        if(requestCookies != null) {
            // Cookie logging follows the method's logging flag and is set each time just before
            // the cookies are applied.
            requestCookies.setLoggingEnabled(serviceMethod.isLoggingEnabled());
            requestCookies.apply(request);
        }

        // 请求并返回响应
        return client.execute(request);
    }

    /**
     * 请求是否已终止
     * @return 如果已终止，返回true；否则返回false
     */
    public boolean getIsAborted() {
        return isAborted;
    }

    /**
     * 终止请求
     * @param isManual 是否用户终止
     */
    public void abort(boolean isManual) {
        // The flag is set first, so a background task that finishes later skips its result in
        // doInBackground or onPostExecute.
        isAborted = true;
        // request exists only once requestEntity has started and is never set for uploads, so an
        // earlier abort only sets the flag.
        if(request != null)
            request.abort();
        ServiceMetadata.getInteractionPresenter().removeMessage();
        ServiceContext context = new ServiceContext();
        // A manual abort reports ErrorReason.Abort, and any other abort reports Timeout.
        context.setErrorReason(isManual ? ErrorReason.Abort : ErrorReason.Timeout);
        // The context has no error message, so nothing is shown. The callback is then cleared, so
        // onPostExecute cannot report a second time.
        invokeCallback(context, null);
    }
}
