/*
 * Wraps one method entry from the service metadata and answers its settings, looking each key up
 * in the method first and in the shared defaults otherwise. Flags, texts and name arrays are all
 * read through that one lookup. createUrlWithQueryString joins the base URL and the method's url,
 * then appends a query string built from the leading call parameters plus the extra name/value
 * pairs given when the method was found.
 */
package com.prilevex.service;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;

/**
 * 服务方法：service_metadata中的一个方法定义。
 * 方法自己没有写的设置取自metadata的defaults。
 */
public class ServiceMethod {
    /**
     * 基础地址
     */
    private final String baseUrl;

    /**
     * 方法的设置
     */
    private final JSONObject settings;

    /**
     * 默认设置
     */
    private final JSONObject defaults;

    /**
     * 附加到查询字符串的名/值对
     */
    private final String[] extraQuery;

    ServiceMethod(String baseUrl, JSONObject settings, JSONObject defaults, String[] extraQuery) {
        this.baseUrl = baseUrl;
        this.settings = settings;
        this.defaults = defaults;
        this.extraQuery = extraQuery;
    }

    private Object setting(String key) {
        // The method's own key wins even when its value is JSON null, and then it hides the
        // default.
        return settings.has(key) ? settings.opt(key) : defaults.opt(key);
    }

    private boolean flag(String key) {
        // Only a real Boolean true counts. A missing key or the string "true" reads as false.
        return Boolean.TRUE.equals(setting(key));
    }

    private String text(String key) {
        Object value = setting(key);
        // Non-string values are rendered with toString, so the number 5 gives "5" and a JSON null
        // gives "null".
        return value == null ? null : value.toString();
    }

    private String[] names(String key) {
        // The setting must be a JSON array or absent, and an absent key yields an empty array.
        // Elements are read with optString, so numbers become their text.
        JSONArray array = (JSONArray) setting(key);
        String[] names = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < names.length; i++)
            names[i] = array.optString(i);
        return names;
    }

    /**
     * 创建请求
     */
    public Request createRequest() {
        return new Request(this);
    }

    /**
     * HTTP方法名
     */
    public String getMethod() {
        return text("method");
    }

    /**
     * 是否以POST方式发送内容
     */
    public boolean getPerformHttpPost() {
        // PUT is sent with a body as well. The method name is compared ignoring case, so "post"
        // also counts.
        return "POST".equalsIgnoreCase(getMethod()) || "PUT".equalsIgnoreCase(getMethod());
    }

    /**
     * POST参数名（"~"表示第一个POST值就是整个内容）
     */
    public String[] getPostParameters() {
        return names("post");
    }

    /**
     * 查询字符串参数的个数，这些参数排在POST参数之前
     */
    public int getQyeryStringParameterCount() {
        // The number of query names decides how many leading parameters go into the URL. The
        // parameters after them are the POST values.
        return names("query").length;
    }

    public boolean getShowWaitBox() {
        return flag("showWaitBox");
    }

    /**
     * 等待框中的信息
     */
    public String getMessage() {
        return text("message");
    }

    public boolean getShowError() {
        return flag("showError");
    }

    public boolean getIsExclusive() {
        return flag("isExclusive");
    }

    public boolean getCheckNework() {
        return flag("checkNetwork");
    }

    public boolean getCheckPayedNetwork() {
        return flag("checkPayedNetwork");
    }

    public boolean isLoggingEnabled() {
        return flag("logging");
    }

    public String getNoNeworkErrorMessage() {
        return text("noNetworkMessage");
    }

    public String getNetworkTypeMismatchErrorMessage() {
        return text("networkTypeMismatchMessage");
    }

    public String getUsePayedNetworkMessage() {
        return text("usePayedNetworkMessage");
    }

    /**
     * 允许的网络类型
     */
    public NetworkChecker getNetworkChecker() {
        // A new checker is built on each call from the networks array. If no networks are listed,
        // it matches no type.
        return new NetworkChecker(names("networks"));
    }

    /**
     * 按错误原因取得显示给用户的错误信息
     * @param context 服务上下文
     * @param returnDataText 服务器返回的文本（未使用，信息取自设置）
     * @return 错误信息，没有设置时为null
     */
    public String getErrorMessage(ServiceContext context, String returnDataText) {
        JSONObject messages = (JSONObject) setting("errorMessages");
        // The message is looked up by the enum constant name of the context's error reason, so
        // reason None reads key "None". A missing key gives null.
        return messages == null ? null : messages.optString(context.getErrorReason().name(), null);
    }

    /**
     * 创建带查询字符串的完整地址：查询参数取自前几个参数值，再加上附加的名/值对
     * @param parameters 参数值
     * @param serializeEnumAsInteger 枚举是否输出为序号
     * @param dateParser 日期格式
     * @return 完整地址
     */
    public String createUrlWithQueryString(Object[] parameters, boolean serializeEnumAsInteger, DateFormat dateParser) {
        StringBuilder url = new StringBuilder(baseUrl).append(text("url"));
        String[] queryNames = names("query");
        // Parameters are matched to query names by position, so parameters must hold at least as
        // many values as there are query names.
        for (int i = 0; i < queryNames.length; i++) {
            Object value = parameters[i];
            String text;
            // A null value is sent as an empty value, "name=", not left out.
            if (value == null)
                text = "";
            else if (value instanceof Enum && serializeEnumAsInteger)
                text = String.valueOf(((Enum<?>) value).ordinal());
            else if (value instanceof Date)
                text = dateParser.format((Date) value);
            else
                text = value.toString();
            appendQuery(url, queryNames[i], text);
        }
        // Extra pairs are read two at a time, and an odd trailing name with no value is ignored.
        // For example, {"userId", "3"} adds userId=3.
        for (int i = 0; i + 1 < extraQuery.length; i += 2)
            appendQuery(url, extraQuery[i], extraQuery[i + 1] == null ? "" : extraQuery[i + 1]);
        return url.toString();
    }

    private static void appendQuery(StringBuilder url, String name, String value) {
        try {
            // The first pair starts with '?' and later ones with '&'. A '?' already in the method
            // url counts, because the whole buffer is searched. Names and values are form-encoded
            // as UTF-8, so a space becomes '+'.
            url.append(url.indexOf("?") < 0 ? '?' : '&')
                    .append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
