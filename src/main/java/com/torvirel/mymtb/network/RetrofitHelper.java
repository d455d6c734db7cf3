package com.torvirel.mymtb.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app. The app client and the refresh client talk to
 * ServerUrl.BASE_URL, the DMS client to ServerUrl.DMS_URL. The system properties mymtb.base_url and
 * mymtb.dms_url, when set, replace these URLs (each must end with "/"); they are read when a client
 * is built.
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    private static RetrofitHelper dmsInstance;
    private final ApiInterface apiInterface;

    /**
     * The client TokenAuthenticator uses for the refresh call. It carries the same headers as the
     * app client but no authenticator, so a 401 on the refresh itself does not start another
     * refresh. The argument is not read; TokenAuthenticator passes 0.
     */
    public RetrofitHelper(int clientType) {
        this(System.getProperty("mymtb.base_url", ServerUrl.BASE_URL), headerClient().build());
    }

    private RetrofitHelper(String baseUrl, OkHttpClient client) {
        // A plain Gson, so fields without @Expose are read and written too. Callbacks run on the
        // main thread, as Retrofit does on a device.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callbackExecutor(mainHandler::post)
                .build();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * The app client: every request carries the stored token and "is_mobile: true", and a 401 goes
     * to TokenAuthenticator, which refreshes the token and retries once.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            OkHttpClient client = headerClient().authenticator(new TokenAuthenticator()).build();
            instance = new RetrofitHelper(System.getProperty("mymtb.base_url", ServerUrl.BASE_URL), client);
        }
        return instance;
    }

    /**
     * The client on the DMS host. It sends none of the app's headers. The argument is not read;
     * the only caller passes "login".
     */
    public static synchronized RetrofitHelper getDMSInstance(String callFor) {
        if (dmsInstance == null) {
            dmsInstance = new RetrofitHelper(System.getProperty("mymtb.dms_url", ServerUrl.DMS_URL), new OkHttpClient());
        }
        return dmsInstance;
    }

    public ApiInterface getAPI() {
        return apiInterface;
    }

    // The token is read for each request, so a login or a refresh takes effect at once.
    private static OkHttpClient.Builder headerClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request().newBuilder()
                    .header(UdaanApp.getUdaanAppInstance().getString(R.string.authrization), SharedPreferenceManager.instance.getStringFromPreference("token"))
                    .header("is_mobile", "true")
                    .build();
            return chain.proceed(request);
        });
    }
}
