/*
 * Loads the service_metadata raw resource as JSON once and keeps it in a lazily created,
 * process-wide instance. Its settings supply the base URL, the shared defaults and the method
 * list, from which a ServiceMethod is built on each lookup. An optional globalHeader object fills
 * the shared header collection. The same instance owns one body encoder, one body decoder and one
 * interaction presenter, and each static getter loads the metadata first.
 */
package com.prilevex.service;

import com.example.eldeRo.R;
import com.prilevex.AppContext;
import com.prilevex.service.encoding.BodyDecoder;
import com.prilevex.service.encoding.BodyEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Scanner;

/**
 * 服务元数据：读取res/raw/service_metadata中的设置（基础地址、默认设置、全局包头、服务方法）
 */
public class ServiceMetadata {
    private static ServiceMetadata instance;

    private final JSONObject settings;
    private final BodyEncoder encoder = new BodyEncoder();
    private final BodyDecoder decoder = new BodyDecoder();
    private final HttpHeaderCollection globalHeader = new HttpHeaderCollection();
    private final InteractionPresenter interactionPresenter = new InteractionPresenter();

    private ServiceMetadata() {
        InputStream stream = AppContext.getContext().getResources().openRawResource(R.raw.service_metadata);
        try {
            Scanner scanner = new Scanner(stream, "UTF-8");
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // resource as one string.
            settings = new JSONObject(scanner.useDelimiter("\\A").next());
            scanner.close();
            JSONObject headers = settings.optJSONObject("globalHeader");
            // The global header collection is enabled only when the metadata has a globalHeader
            // object.
            if (headers != null) {
                globalHeader.setEnabled(true);
                Iterator<String> names = headers.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    globalHeader.setHeader(name, headers.getString(name));
                }
            }
        } catch (JSONException e) {
            // Malformed metadata cannot be recovered from, so the JSON error is rethrown unchecked
            // and getInstance fails.
            throw new IllegalStateException("service_metadata is not valid JSON", e);
        }
    }

    /**
     * 获取元数据实例（第一次使用时读取设置）
     */
    public static synchronized ServiceMetadata getInstance() {
        // The method is synchronized, so concurrent first calls cannot read the resource twice or
        // create two instances.
        if (instance == null)
            instance = new ServiceMetadata();
        return instance;
    }

    private ServiceMethod createMethod(JSONObject method, String[] extraQuery) {
        // Every method gets the same base URL and defaults. A missing baseUrl becomes an empty
        // string, and a missing defaults object is passed as null.
        return new ServiceMethod(settings.optString("baseUrl"), method, settings.optJSONObject("defaults"), extraQuery);
    }

    /**
     * 查找服务方法
     * @param name 方法名
     * @param query 附加到查询字符串的名/值对，如 "userId", "3"
     * @return 服务方法
     */
    public ServiceMethod findMethod(String name, String... query) {
        JSONArray methods = settings.optJSONArray("methods");
        // The linear search returns the first method whose name matches, so a later entry with the
        // same name is never found. Each call builds a new ServiceMethod with the given query
        // pairs.
        for (int i = 0; i < methods.length(); i++) {
            JSONObject method = methods.optJSONObject(i);
            if (name.equals(method.optString("name")))
                return createMethod(method, query);
        }
        // An unknown name is treated as a configuration error and thrown, not returned as null.
        throw new IllegalArgumentException("service_metadata has no method " + name);
    }

    /**
     * 获取所有服务方法
     */
    public ArrayList<ServiceMethod> getMethods() {
        ArrayList<ServiceMethod> list = new ArrayList<ServiceMethod>();
        JSONArray methods = settings.optJSONArray("methods");
        for (int i = 0; i < methods.length(); i++)
            list.add(createMethod(methods.optJSONObject(i), new String[0]));
        return list;
    }

    public static BodyDecoder getDecoder() {
        return getInstance().decoder;
    }

    public static BodyEncoder getEncoder() {
        return getInstance().encoder;
    }

    public static HttpHeaderCollection getGlobalHeader() {
        return getInstance().globalHeader;
    }

    public static InteractionPresenter getInteractionPresenter() {
        return getInstance().interactionPresenter;
    }

    /**
     * 查询字符串中的枚举是否输出为序号
     */
    public static boolean getUrlSerializeEnumAsInteger() {
        return getInstance().settings.optBoolean("urlSerializeEnumAsInteger");
    }

    /**
     * 查询字符串中日期的格式
     */
    public static DateFormat getUrlDateParser() {
        // A new formatter is built on each call, so callers never share one SimpleDateFormat,
        // which holds mutable state. Locale.US keeps month and day names fixed whatever the device
        // locale.
        return new SimpleDateFormat(getInstance().settings.optString("urlDateFormat"), Locale.US);
    }
}
