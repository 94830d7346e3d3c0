/*
 * Builds Retrofit instances whose API methods return AndroidObservable. getRetrofitBuilder adds a
 * call adapter that tells Gson to parse each body as a BaseResponse wrapping the method's data
 * type. The adapter waits to make the HTTP call until someone subscribes. A bad status or an empty
 * body becomes an HttpException, which DefaultObserver turns into a message.
 */
package com.zaltabex.lib_net.common;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.zaltabex.lib_net.observer.AndroidObservable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit set up for the app's servers: Gson bodies, and AndroidObservable as the return type of
 * each call, read from the server's envelope.
 */
public class RetrofitUtils {

    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        // Each builder gets a new OkHttpClient. Connecting and reading each give up after 15
        // seconds, which shows up as an IOException and the network-failure message.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AndroidObservableFactory());
    }

    private static class AndroidObservableFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapter factories for any method that
            // does not return AndroidObservable.
            if (getRawType(returnType) != AndroidObservable.class) {
                return null;
            }
            // The declared return type must name its data type. For AndroidObservable<JsonObject>,
            // dataType is JsonObject and envelope is BaseResponse<JsonObject>, so Gson fills data
            // as a JsonObject.
            Type dataType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type envelope = TypeToken.getParameterized(BaseResponse.class, dataType).getType();
            return new CallAdapter<BaseResponse<Object>, AndroidObservable<Object>>() {
                @NonNull
                @Override
                public Type responseType() {
                    return envelope;
                }

                @NonNull
                @Override
                public AndroidObservable<Object> adapt(@NonNull Call<BaseResponse<Object>> call) {
                    return new AndroidObservable<>(Observable.fromCallable(() -> {
                        // fromCallable runs this only on subscription, on the io thread that
                        // AndroidObservable picks. The clone gives each subscription its own
                        // request, since a Retrofit Call can be executed only once.
                        Response<BaseResponse<Object>> response = call.clone().execute();
                        // A status outside 200–299 or a missing body throws, so a 503 reaches
                        // DefaultObserver as "服务器异常：503".
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    }));
                }
            };
        }
    }
}
