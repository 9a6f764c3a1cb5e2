/*
 * Wraps the device backend's REST endpoints for registration, merchant verification, POS
 * management, passwords, countries and e-mailed receipts. Each public method names an endpoint
 * path, an HTTP method and a Gson TypeToken for the expected reply, then hands them to the private
 * call. call builds the URL from BASE_URL_FORMAT, serializes the body with Gson (dates go through
 * GmtDateTypeAdapter), adds Accept-Language and Basic credentials, and enqueues the request on
 * OkHttp. Replies arrive on a background thread and are posted to the UI thread through
 * Dispatcher, into ApiCallCompletion.
 */
package cz.obroria.smartpos.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import cz.obroria.smartpos.api.model.CountryResponse;
import cz.obroria.smartpos.api.model.EmailReceiptRequest;
import cz.obroria.smartpos.api.model.MerchantChgPasswordRequest;
import cz.obroria.smartpos.api.model.MerchantVerificationRequest;
import cz.obroria.smartpos.api.model.MerchantVerificationResendRequest;
import cz.obroria.smartpos.api.model.MerchantVerificationResponse;
import cz.obroria.smartpos.api.model.OtpRequest;
import cz.obroria.smartpos.api.model.PosAddRequest;
import cz.obroria.smartpos.api.model.PosLoginRequest;
import cz.obroria.smartpos.api.model.PosNameRequest;
import cz.obroria.smartpos.api.model.PosReplaceRequest;
import cz.obroria.smartpos.api.model.PosResponse;
import cz.obroria.smartpos.api.model.PwdNewRequest;
import cz.obroria.smartpos.api.model.RegistrationRequest;
import cz.obroria.smartpos.api.model.RegistrationResponse;
import cz.obroria.smartpos.api.model.RegistrationUpdateRequest;
import cz.obroria.smartpos.api.model.StatusResponse;
import cz.obroria.smartpos.settings.Settings;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import mvvm.Dispatcher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Api {

    /**
     * The endpoint path is substituted into %s, e.g. "merchant/pos/list" gives
     * ".../api/device/v1/merchant/pos/list". The system property smartpos.backend, a format of the
     * same form, points the app at another backend.
     */
    static final String BASE_URL_FORMAT = System.getProperty("smartpos.backend", "https://pos-backend.example/api/device/v1/%s");
    static final String TAG = "API";

    enum HttpMethod {
        GET,
        POST
    }

    /**
     * Its pattern has no zone field and no zone is set on the formatter, so dates are written and
     * read in the device's default time zone. SimpleDateFormat keeps mutable state, which is why
     * both methods are synchronized on the adapter.
     */
    class GmtDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        public GmtDateTypeAdapter() {}

        @Override
        public synchronized JsonElement serialize(Date date,Type type, JsonSerializationContext jsonSerializationContext) {
            return new JsonPrimitive(simpleDateFormat.format(date));
        }

        @Override
        public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            try {
                // A string that does not match the pattern yields a null Date instead of an
                // exception, so the whole reply still parses and the caller sees a missing date.
                return simpleDateFormat.parse(jsonElement.getAsString());
            } catch (ParseException e) {
                return null;
            }
        }
    }

    /**
     * Builds a fresh Gson and OkHttpClient on every request, each timeout set to 120 seconds. With
     * no body data, as for GET, gson.toJson(null) would give the text "null", but only the POST
     * branch serializes. dataType decides what success receives, for example a List of PosResponse
     * for merchant/pos/list.
     */
    private <T> void call(final String endpoint, HttpMethod method, Object bodyData, final ApiCallCompletion<T> completion, final Type dataType, String authHeader) {
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GmtDateTypeAdapter()).create();
        String url = String.format(BASE_URL_FORMAT, endpoint);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();

        Request request = null;
        switch (method) {
            case POST: {
                Log.d(TAG, "POST:" + url);
                String body = gson.toJson(bodyData);
                request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MediaType.parse("application/json"), body))
                        .build();
                break;
            }
            case GET: {
                Log.d(TAG, "GET:" + url);
                request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                break;
            }
        }

        // Sends only the language code of the default locale, for example "cs" for a Czech locale,
        // so the backend can localise its messages.
        request = request.newBuilder().header("Accept-Language", Locale.getDefault().getLanguage()).build();

        // Credentials of a logged-in user take precedence over the passed header
        if(Settings.getSharedInstance().isLogged()) {
            authHeader = Credentials.basic(Settings.getSharedInstance().getUsername(), Settings.getSharedInstance().getPassword());
        }

        // When nobody is logged in and the caller passed null, no Authorization header is sent at
        // all.
        if(authHeader != null) {
            request = request.newBuilder().header("Authorization", authHeader).build();
        }

        // enqueue returns at once. The OkHttp callbacks run on a worker thread, so every
        // completion method is posted through Dispatcher and the caller's code runs on the UI
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Dispatcher.runOnUIthread(new Runnable() {
                    @Override
                    public void run() {
                        // Reached when OkHttp gets no HTTP response at all, such as an unreachable
                        // host or one of the 120-second timeouts expiring.
                        completion.connectionError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Only status 200 counts as success. Every other status, including other 2xx
                // codes, goes to the error branch.
                if (response.code() == 200) {
                    String resultStr = response.body().string();
                    // For Void endpoints the parsed data is null, so success receives null.
                    // A body that is not the expected JSON is reported through failure.
                    try {
                        final T data = gson.fromJson(resultStr, dataType);
                        Dispatcher.runOnUIthread(new Runnable() {
                            @Override
                            public void run() {
                                completion.success(data);
                            }
                        });
                    } catch (final Exception e) {
                        Dispatcher.runOnUIthread(new Runnable() {
                            @Override
                            public void run() {
                                completion.failure(e);
                            }
                        });
                    }
                } else {
                    // The error body is parsed as a StatusResponse. An empty body makes Gson
                    // return null, so error can receive null, and a body that is not JSON goes to
                    // failure instead.
                    try {
                        String resultStr = response.body().string();
                        Log.d(TAG, "ERROR RESPONSE:" + resultStr);
                        StatusResponse error = gson.fromJson(resultStr, StatusResponse.class);
                        Dispatcher.runOnUIthread(new Runnable() {
                            @Override
                            public void run() {
                                completion.error(error);
                            }
                        });
                    } catch (final Exception e) {
                        Dispatcher.runOnUIthread(new Runnable() {
                            @Override
                            public void run() {
                                completion.failure(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sent without an Authorization header unless a user is logged in, in which case call adds the
     * stored credentials.
     */
    public void registration(RegistrationRequest data, final ApiCallCompletion<RegistrationResponse> completion) {
        call("registration", HttpMethod.POST, data, completion, new TypeToken<RegistrationResponse>() {
        }.getType(), null);
    }

    /**
     * With a Void type token, a successful reply carries no data and success receives null.
     */
    public void registrationUpdate(RegistrationUpdateRequest data, final ApiCallCompletion<Void> completion) {
        call("registration/update", HttpMethod.POST, data, completion, new TypeToken<Void>() {
        }.getType(), null);
    }

    public void merchantVerification(MerchantVerificationRequest data, final ApiCallCompletion<MerchantVerificationResponse> completion) {
        call("merchant/verification", HttpMethod.POST, data, completion, new TypeToken<MerchantVerificationResponse>() {
        }.getType(), null);
    }

    public void merchantVerificationResend(MerchantVerificationResendRequest data, final ApiCallCompletion<Void> completion) {
        call("merchant/verification/resend", HttpMethod.POST, data, completion, new TypeToken<Void>() {
        }.getType(), null);
    }

    public void merchantPosAdd(PosAddRequest data, final ApiCallCompletion<Void> completion) {
        call("merchant/pos/add", HttpMethod.POST, data, completion, new TypeToken<Void>() {
        }.getType(), null);
    }

    public void merchantPosReplace(PosReplaceRequest data, final ApiCallCompletion<Void> completion) {
        call("merchant/pos/replace", HttpMethod.POST, data, completion, new TypeToken<Void>() {
        }.getType(), null);
    }

    /**
     * authHeader lets the caller supply credentials, for example Credentials.basic output, before
     * any are stored. Once Settings reports a logged-in user, call replaces it with the stored
     * username and password.
     */
    public void merchantPosList(final ApiCallCompletion<List<PosResponse>> completion, String authHeader) {
        call("merchant/pos/list", HttpMethod.GET, null, completion, new TypeToken<List<PosResponse>>() {
        }.getType(), authHeader);
    }

    /**
     * Passes no header, so the request is authenticated only if Settings holds a logged-in user.
     */
    public void merchantPosList(final ApiCallCompletion<List<PosResponse>> completion) {
        this.merchantPosList(completion, null);
    }

    public void merchantPosLogin(PosLoginRequest data, final ApiCallCompletion<PosResponse> completion) {
        call("merchant/pos/login", HttpMethod.POST, data, completion, new TypeToken<PosResponse>() {
        }.getType(), null);
    }

    public void merchantPosName(PosNameRequest data, final ApiCallCompletion<Void> completion) {
        call("merchant/pos/name", HttpMethod.POST, data, completion, new TypeToken<Void>() {
        }.getType(), null);
    }

    public void merchantChangePwd(MerchantChgPasswordRequest data, final ApiCallCompletion<Void> completion) {
        call("merchant/changePwd", HttpMethod.POST, data, completion, new TypeToken<Void>() {
        }.getType(), null);
    }

    /**
     * The StatusResponse type is used both for the success body here and for the error body of any
     * non-200 reply.
     */
    public void merchantPwdOtp(OtpRequest data, final ApiCallCompletion<StatusResponse> completion) {
        call("merchant/pwd/otp", HttpMethod.POST, data, completion, new TypeToken<StatusResponse>() {
        }.getType(), null);
    }

    public void merchantPwdNew(PwdNewRequest data, final ApiCallCompletion<StatusResponse> completion) {
        call("merchant/pwd/new", HttpMethod.POST, data, completion, new TypeToken<StatusResponse>() {
        }.getType(), null);
    }

    public void merchantCountryList(final ApiCallCompletion<List<CountryResponse>> completion) {
        call("merchant/country/list", HttpMethod.GET, null, completion, new TypeToken<List<CountryResponse>>() {
        }.getType(), null);
    }

    /**
     * Posts to the merchant/receipt path. The body is an EmailReceiptRequest whose dates are
     * formatted by GmtDateTypeAdapter.
     */
    public void sendEmail(EmailReceiptRequest data, final ApiCallCompletion<StatusResponse> completion) {
        call("merchant/receipt", HttpMethod.POST, data, completion, new TypeToken<StatusResponse>() {
        }.getType(), null);
    }

    /**
     * For each request call reports through one of these: connectionError when no response
     * arrives, success with parsed data for status 200, error with the parsed body for other
     * statuses, and failure when a body cannot be parsed.
     */
    public interface ApiCallCompletion<T> {
        void connectionError(IOException exception);
        void failure(Exception exception);
        void success(T body);
        void error(StatusResponse errorResponse);
    }
}
