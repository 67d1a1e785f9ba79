package com.taldano.speech.base;

import com.taldano.speech.utils.ELog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * <pre>
 *  描述 : 请求封装
 * </pre>
 */

public class NetWorkApi {


    private static final int DEFAULT_TIMEOUT = 15;
    private static OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static Converter.Factory scalarsConverterFactory = ScalarsConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    private static MainService mainService;
    private static OtherService otherService;


    /**
     * 暴露的 retrofit接口 网络请求
     */
    public static MainService getMainService() {
        if (mainService == null) {
            mainService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(MainService.class);
        }
        return mainService;
    }

    public static OtherService getOtherService() {
        if (otherService == null) {
            otherService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)//解析返回体根据返回体是简单的字符串还是复杂的类确定使用哪个
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)//RxJavaCallAdapterFactory是RxJava的CallAdapter工厂类，用来平台之间适配的 ，
                    .build()
                    .create(OtherService.class);
        }
        return otherService;
    }


    /**
     * 网络监听 Interceptor  这里做网络错误监听
     */
    public static class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            try {
                Request request = chain.request();
                Response response = chain.proceed(request);
                MediaType mediaType = response.body().contentType();
                String content = bufferBody(response);
                return response.newBuilder()
                        .addHeader("Content-Encoding", "identity")
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
                ELog.e("请求错误：请求超时;" + e.getMessage());
                e.addSuppressed(new Exception("LogInterceptor"));
                throw e;
            }
        }
    }

    private static String bufferBody(Response response) throws IOException {
        Headers headers = response.headers();
        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
            GzipSource gzippedResponseBody = null;
            try {
                gzippedResponseBody = new GzipSource(buffer.clone());
                buffer = new Buffer();
                buffer.writeAll(gzippedResponseBody);
            } finally {
                if (gzippedResponseBody != null) {
                    gzippedResponseBody.close();
                }
            }
        }

        return buffer.clone().readString(Charset.forName("UTF-8"));
    }

    static {
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.addNetworkInterceptor(new LogInterceptor());
    }
}
