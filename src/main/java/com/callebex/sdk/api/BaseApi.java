/*
 * Client for the key server: Retrofit builds KeyServer on an OkHttp client whose interceptor
 * stamps every request with the corrected time and, once a session is open, its token. Each
 * instance owns one Session, and subclasses reach the endpoints through api(). timeOffset and GSON
 * are static, so all instances and ServerCallback share the same clock correction and JSON rules.
 */
package com.callebex.sdk.api;

import android.content.Context;

import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.api.model.Vehicle;
import com.callebex.sdk.api.request.ActionListRequest;
import com.callebex.sdk.api.request.KeyRequestPayload;
import com.callebex.sdk.api.request.SessionRequest;
import com.callebex.sdk.api.request.SynthesisRequest;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.BlankResponse;
import com.callebex.sdk.api.response.EmptyResponse;
import com.callebex.sdk.api.response.KeyInfoResponse;
import com.callebex.sdk.api.response.KeyListResponse;
import com.callebex.sdk.api.response.KeyLookupResponse;
import com.callebex.sdk.api.response.KeyRefResponse;
import com.callebex.sdk.api.response.KeyStateResponse;
import com.callebex.sdk.api.response.KeyValueResponse;
import com.callebex.sdk.api.response.SingleKeyResponse;
import com.callebex.sdk.api.response.TimeResponse;
import com.callebex.sdk.api.response.TokenResponse;
import com.callebex.sdk.api.response.VehicleListResponse;
import com.callebex.sdk.api.serializer.DateTimeSerializer;
import com.callebex.sdk.api.serializer.ItemListDeserializer;
import com.callebex.sdk.api.serializer.VehicleListDeserializer;
import com.callebex.sdk.service.api.enumerator.Url;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Key server client: the Retrofit interface, the session it opened, and the clock offset every
 * request's time stamp is corrected by.
 */
public abstract class BaseApi {

    /** Session token of an opened session, sent on every request. */
    public static final String HEADER_TOKEN = "X-Session-Token";
    /** The phone's time corrected by the server offset, in ms; the server refuses a stamp too far off. */
    public static final String HEADER_TIMESTAMP = "X-Timestamp";

    /** Server time minus local time in ms; 0 means not measured yet. */
    protected static long timeOffset;

    static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
            .registerTypeAdapter(new TypeToken<List<DigitalKey>>() { }.getType(), new ItemListDeserializer())
            .registerTypeAdapter(new TypeToken<List<Vehicle>>() { }.getType(), new VehicleListDeserializer())
            .create();

    protected Context context;
    /**
     * Created by its initializer before the constructor body runs, so the interceptor lambda never
     * sees it null.
     */
    private final Session session = new Session();
    private final KeyServer api;

    /**
     * Package-private, so only classes in this package can construct an API; both timeouts are in
     * seconds.
     */
    BaseApi(Context context, Url url, long connectTimeoutSeconds, long readTimeoutSeconds) {
        this.context = context;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header() replaces any value of the same name, so the stamp is always the
                    // local clock plus timeOffset; e.g. local 1,000,000 ms with offset -2,500
                    // sends 997500.
                    Request.Builder request = chain.request().newBuilder()
                            .header(HEADER_TIMESTAMP, String.valueOf(System.currentTimeMillis() + timeOffset));
                    // The token is read on every request, so setting it later takes effect on the
                    // next call without rebuilding the client.
                    String token = session.token;
                    if (token != null) {
                        request.header(HEADER_TOKEN, token);
                    }
                    Response response = chain.proceed(request.build());
                    // The server no longer knows the session: it has to be opened again.
                    if (response.code() == 401) {
                        // The failed response is still returned, so the caller's callback sees the
                        // 401; later requests go without a token until one is set again.
                        session.setAuthenticated(false);
                        session.setToken(null);
                    }
                    return response;
                })
                .build();
        // Retrofit requires the base URL to end in a slash; the relative paths of KeyServer
        // resolve against it.
        api = new Retrofit.Builder()
                .baseUrl(url.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build()
                .create(KeyServer.class);
    }

    protected KeyServer api() {
        return api;
    }

    public Session session() {
        return session;
    }

    public static class Session {
        /**
         * volatile so that a write from one thread, such as the interceptor's on a 401, is seen by
         * the others.
         */
        private volatile String token;
        private volatile boolean authenticated;

        public void setToken(String token) {
            this.token = token;
        }

        public void setAuthenticated(boolean authenticated) {
            this.authenticated = authenticated;
        }

        public boolean isAuthenticated() {
            return authenticated;
        }
    }

    public interface KeyServer {
        @GET("time")
        Call<ApiResponse<BlankResponse>> getTime();

        @GET("key/{id}/rtc")
        Call<ApiResponse<TimeResponse>> getRtcTime(@Path("id") Long id, @Query("clientId") String clientId);

        @POST("session/{type}")
        Call<ApiResponse<TokenResponse>> authenticate(@Body SessionRequest request, @Path("type") String type);

        @GET("keys")
        Call<ApiResponse<KeyListResponse>> getKeys();

        @GET("key")
        Call<ApiResponse<KeyStateResponse>> getKey(@Query("id") Long otaId, @Query("extId") String extId);

        @POST("key")
        Call<ApiResponse<SingleKeyResponse>> createKey(@Body KeyRequestPayload request);

        @POST("key/enable")
        Call<ApiResponse<KeyLookupResponse>> enableKey(@Body KeyRequestPayload request);

        @POST("key/update")
        Call<ApiResponse<KeyValueResponse>> updateKey(@Body KeyRequestPayload request);

        @POST("key/end")
        Call<ApiResponse<KeyInfoResponse>> endKey(@Body KeyRequestPayload request);

        @POST("key/tokens")
        Call<ApiResponse<KeyRefResponse>> generateToken(@Body KeyRequestPayload request);

        /**
         * page and size are primitive ints, so both are always sent.
         */
        @GET("vehicles")
        Call<ApiResponse<VehicleListResponse>> getVehicles(@Query("page") int page, @Query("size") int size);

        @POST("syntheses")
        Call<ApiResponse<BlankResponse>> sendSynthesis(@Body SynthesisRequest request);

        @POST("logs")
        Call<ApiResponse<EmptyResponse>> log(@Body ActionListRequest request);
    }
}
