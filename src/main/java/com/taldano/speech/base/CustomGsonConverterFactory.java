/*
 * Retrofit converter that parses each reply into a JSON tree, removes the data member when
 * statusCode is not the success code, and lets Gson map the rest to the declared type.
 */
package com.taldano.speech.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 解析返回体。请求失败时服务器返回的 data 类型可能与成功时不同（如 ""），
 * 这时丢掉 data，只解析 statusCode / message。
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per converter, not once per reply.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> {
            try {
                JsonElement json = JsonParser.parseString(value.string());
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    JsonElement code = object.get("statusCode");
                    // For example, a reply whose statusCode differs from Constants.SUCCESS_CODE
                    // and whose data is "" maps with data null; a missing or non-primitive
                    // statusCode leaves data in place.
                    if (code != null && code.isJsonPrimitive() && code.getAsInt() != Constants.SUCCESS_CODE) {
                        object.remove("data");
                    }
                }
                return adapter.fromJsonTree(json);
            } finally {
                // The body is closed even when reading or parsing throws.
                value.close();
            }
        };
    }
}
