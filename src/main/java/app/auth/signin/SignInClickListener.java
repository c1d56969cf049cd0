package app.auth.signin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.fragment.app.FragmentActivity;

import com.selrerio.android.AppKt;
import com.selrerio.android.view.login.FirebaseAuthenticateFragment;
import com.selrerio.android.view.signIn.EmailSignInActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.LoggingBehavior;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginTargetApp;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import authexceptions.StatusExceptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.SynchronizedLazyImpl;

import authstate.PendingSignIn;
import authstate.ReceiverState;
import authstate.SignInResultReceiver;
import authstate.SignInState;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.Operation;
import tasks.OperationExecutors;
import tasks.OperationImpl;
import tasks.OperationSource;
import tasks.Operations;

import fbsdk.AppEventsTracker;
import fbsdk.FacebookLogging;
import fbsdk.CallbackManagerApi;

import app.mapper.Intrinsics;
import app.functions.SingleFunction;
import app.util.CommonUtils;
import app.util2.Analytics;
import analytics.ConfigHolder;
import text.StringSearch;
import fbshield.CrashShield;
import fbevents.EventsLogger;
import fblogin.LoginResultHandler;
import firebaseapp.AppHandle;
import firebaseauth.ProviderRequest;
import googleauth.SignInClient;
import localbroadcast.LocalBroadcasts;
import signinintents.SignInIntents;

public final class SignInClickListener implements View.OnClickListener {
    public final int type;

    public SignInClickListener(FirebaseAuthenticateFragment firebaseAuthenticateFragment, int i10) {
        this.type = i10;
        this.fragment = firebaseAuthenticateFragment;
    }

    public final FirebaseAuthenticateFragment fragment;



    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FirebaseAuthenticateFragment fragment = this.fragment;
                SingleFunction[] singleFunctionArr = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context requireContext = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity()");
                requireContext.startActivity(new Intent(requireContext, EmailSignInActivity.class));

                return;

            }

            case 1 : {
                FirebaseAuthenticateFragment  firebaseAuthenticateFragment = this.fragment ;
                SingleFunction[] singleFunctionArr = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");

                SignInClient googleSignInClient = (SignInClient) ((SynchronizedLazyImpl) AppKt.googleSignInClient$delegate).getValue();
                Context context = googleSignInClient.context;

                int signInMode = googleSignInClient.getSignInMode();
                int modeIndex = signInMode - 1;
                if (signInMode == 0) {
                    throw new NullPointerException();
                }
                Intent newOptionSignInIntent;
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions options = googleSignInClient.options;
                        SignInIntents.logger.debug("getNoImplementationSignInIntent()");
                        Intent intent = SignInIntents.createIntent(context, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        newOptionSignInIntent = intent;
                    } else {
                        newOptionSignInIntent = SignInIntents.createIntent(context, googleSignInClient.options);
                    }
                } else {
                    GoogleSignInOptions signInOptions = googleSignInClient.options;
                    SignInIntents.logger.debug("getFallbackSignInIntent()");
                    Intent fallbackSignInIntent = SignInIntents.createIntent(context, signInOptions);
                    fallbackSignInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    newOptionSignInIntent = fallbackSignInIntent;
                }

                ActivityResultLauncher  activityResultLauncher = firebaseAuthenticateFragment.signInLauncher;
                activityResultLauncher.launch(newOptionSignInIntent,null);

                if (fragment.getViewModel().isLoginFlow()) {
                    ConfigHolder analytics = Analytics.config;
                    if (analytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "google");
                        analytics.logEvent("login_select", bundle);
                    }
                } else {
                    ConfigHolder analytics = Analytics.config;
                    if (analytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "google");
                        analytics.logEvent("signup_select", bundle);
                    }
                }
                return;
            }

            case 2: {
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = this.fragment;
                SingleFunction[] singleFunctionArr = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");

                firebaseAuthenticateFragment.showLoadingDialog();
                FirebaseAuth instance = FirebaseAuth.getInstance();
                com.google.android.gms.common.internal.c_2.e("twitter.com");
                Objects.requireNonNull(instance, "null reference");
                ProviderRequest providerRequest = new ProviderRequest("twitter.com", instance);
                PendingSignIn pendingSignIn = firebaseAuthenticateFragment.getAuth().k.pendingSignIn;
                Objects.requireNonNull(pendingSignIn);

                // a sign-in started less than an hour ago is still resumed
                Operation pendingOperation;
                if (System.currentTimeMillis() - pendingSignIn.startedAt < 3600000L) {
                    pendingOperation = pendingSignIn.operation;
                } else {
                    pendingOperation = null;
                }

                if (pendingOperation != null) {
                    AuthSuccessCallback successCallback = new AuthSuccessCallback(firebaseAuthenticateFragment,0);
                    SignInResultCallback signInResultCallback = new SignInResultCallback(firebaseAuthenticateFragment, 3);
                    pendingOperation.addSuccessListener(successCallback).addFailureListener(signInResultCallback);
                }

                else {
                    FirebaseAuth firebaseAuth = firebaseAuthenticateFragment.getAuth();
                    Activity activity = firebaseAuthenticateFragment.requireActivity();
                    Bundle bundle = providerRequest.parameters;
                    Objects.requireNonNull(firebaseAuth);
                    Objects.requireNonNull(activity, "null reference");
                    OperationSource operationSource = new OperationSource<>();
                    ReceiverState receiverState = firebaseAuth.k.receiverState;

                    boolean isNotRegistered = true;

                    if (!receiverState.registered) {
                        SignInResultReceiver receiver = new SignInResultReceiver(receiverState, activity, operationSource, firebaseAuth, null);
                        receiverState.receiver = receiver;
                        LocalBroadcasts.getInstance(activity).registerReceiver(receiver,
                                new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
                        receiverState.registered = true;
                    }
                    else {
                        isNotRegistered = false;
                    }
                    Operation operation;
                    if (!isNotRegistered) {
                        operation = Operations.forException(StatusExceptions.toException(new Status(17057, null)));
                    } else {
                        SignInState signInState = firebaseAuth.k;
                        Context applicationContext = activity.getApplicationContext();
                        Objects.requireNonNull(signInState);
                        Objects.requireNonNull(applicationContext, "null reference");
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        AppHandle firebaseApp = firebaseAuth.a;
                        firebaseApp.checkNotDeleted();
                        edit.putString("firebaseAppName", firebaseApp.name);
                        edit.commit();
                        Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN");
                        intent.setClass(activity, GenericIdpActivity.class);
                        intent.setPackage(activity.getPackageName());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        operation = operationSource.operation;
                    }
                    AuthSuccessCallback successCallback = new AuthSuccessCallback(firebaseAuthenticateFragment, 1);
                    OperationImpl operationImpl = (OperationImpl) operation;
                    Objects.requireNonNull(operationImpl);
                    Executor executor = OperationExecutors.main;
                    operationImpl.addSuccessListener(executor, successCallback);
                    operationImpl.addFailureListener(executor, new SignInResultCallback(firebaseAuthenticateFragment, 4));
                }
                if (fragment.getViewModel().isLoginFlow()) {
                    ConfigHolder analytics = Analytics.config;
                    if (analytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "twitter");
                        analytics.logEvent("login_select", bundle);
                    }
                } else {
                    ConfigHolder analytics = Analytics.config;
                    if (analytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "twitter");
                        analytics.logEvent("signup_select", bundle);
                    }
                }
                return;
            }

            default: {
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = this.fragment;
                SingleFunction[] singleFunctionArr = FirebaseAuthenticateFragment.$$delegatedProperties;
                Collection<String> collection;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");

                CallbackManagerImpl.RequestCodeOffset Login = CallbackManagerImpl.RequestCodeOffset.Login;
                com.facebook.login.l_2 instance = com.facebook.login.l_2.a();
                CallbackManagerApi callbackManager = (CallbackManagerApi) firebaseAuthenticateFragment.callbackManager$delegate.getValue();
                collection = CommonUtils.listOfSingle("public_profile, email");

                Objects.requireNonNull(instance);
                FragmentActivity activity = firebaseAuthenticateFragment.getActivity();
                if (activity == null) {
                    throw new FacebookException("Cannot obtain activity context on the fragment " + firebaseAuthenticateFragment.toString());
                }

                for (String permission : collection) {
                    if (com.facebook.login.l_2.b(permission)) {
                        throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                permission));
                    }
                }
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
                // the nonce must be non-empty and free of spaces
                int nonceValid;
                if ((uuid.length() == 0 ? 1 : 0) != 0) {
                    nonceValid = 0;
                } else {
                    nonceValid = StringSearch.indexOf(uuid, ' ', 0, false, 6) >= 0 ? 1 : 0;
                    nonceValid ^= 1;
                }
                if (nonceValid == 0) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                HashSet hashSet = new HashSet(collection);
                hashSet.add("openid");
                Set<String> unmodifiableSet = Collections.unmodifiableSet(hashSet);
                Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "Collections.unmodifiableSet(permissions)");
                LoginClient.Request key = new LoginClient.Request(
                        LoginBehavior.NATIVE_WITH_FALLBACK,
                        Collections.unmodifiableSet(new HashSet(unmodifiableSet)),
                        DefaultAudience.FRIENDS,
                        "rerequest",
                        FacebookLogging.getApplicationId(),
                        UUID.randomUUID().toString(),
                        LoginTargetApp.FACEBOOK,
                        uuid
                );

                key.y = AccessToken.b();

                key.C = null;
                key.D = false;
                key.F = false;
                key.G = false;



                com.facebook.login.l_2.a_2 currentActivityProvider = new com.facebook.login.l_2.a_2(activity, callbackManager);
                com.facebook.login.g_2 loginLogger = com.facebook.login.l_2.b_2.a(activity);
                if (loginLogger != null) {
                    boolean z = key.F;
                    String str = z ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    if (!CrashShield.isObjectCrashing(loginLogger)) {
                        try {
                            Bundle params = com.facebook.login.g_2.b(key.x);
                            try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                jSONObject.put("request_code", LoginClient.i());
                                jSONObject.put("permissions", TextUtils.join(",", key.b));
                                jSONObject.put("default_audience", key.c.toString());
                                jSONObject.put("isReauthorize", key.y);
                                String str2 = loginLogger.c;
                                if (str2 != null) {
                                    jSONObject.put("facebookVersion", str2);
                                }
                                LoginTargetApp loginTargetApp = key.E;
                                if (loginTargetApp != null) {
                                    jSONObject.put("target_app", loginTargetApp.a);
                                }
                                params.putString("6_extras", jSONObject.toString());
                            } catch (JSONException unused) {
                            }
                            EventsLogger eventsLogger = loginLogger.a;
                            Objects.requireNonNull(eventsLogger);
                            HashSet<LoggingBehavior> hashSet2 = FacebookLogging.loggingBehaviors;
                            if (AppEventsTracker.isEnabled()) {
                                eventsLogger.logger.logImplicitly(str, null, params);
                            }
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(th, loginLogger);
                        }
                    }
                }
                int d = Login.d();
                {
                    com.facebook.login.h_2 loginCallback = new com.facebook.login.h_2(instance);
                    Map<Integer, CallbackManagerImpl.a_2> map = CallbackManagerImpl.b;
                    synchronized (CallbackManagerImpl.class) {
                        synchronized (CallbackManagerImpl.c) {
                            Map<Integer, CallbackManagerImpl.a_2> staticCallbacks = CallbackManagerImpl.b;
                            if (!((HashMap) staticCallbacks).containsKey(Integer.valueOf(d))) {
                                ((HashMap) staticCallbacks).put(Integer.valueOf(d), loginCallback);
                            }
                        }
                    }
                }
                boolean logStartLogin = false;
                Intent intent = new Intent();
                intent.setClass(FacebookLogging.getApplicationContext(), FacebookActivity.class);
                intent.setAction(key.a.toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", key);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);

                if (FacebookLogging.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        LoginClient.i();
                        com.facebook.login.j_2 launcherHolder = new com.facebook.login.j_2(currentActivityProvider);
                        launcherHolder.a = currentActivityProvider.a.getActivityResultRegistry().register("facebook-login", new com.facebook.login.i_2(currentActivityProvider), new com.facebook.login.k_2(currentActivityProvider, launcherHolder));
                        launcherHolder.a.launch(intent, null);
                        logStartLogin = true;
                    } catch (ActivityNotFoundException unused2) {
                    }
                }
                if (logStartLogin) {
                    callbackManager = (CallbackManagerApi) firebaseAuthenticateFragment.callbackManager$delegate.getValue();
                    FacebookLoginCallback loginResultCallback = new FacebookLoginCallback(firebaseAuthenticateFragment);
                    if (!(callbackManager instanceof CallbackManagerImpl)) {
                        throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
                    }
                    CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
                    int requestCode = Login.d();
                    LoginResultHandler callback = new LoginResultHandler(instance, loginResultCallback);
                    Objects.requireNonNull(callbackManagerImpl);
                    callbackManagerImpl.a.put(Integer.valueOf(requestCode), callback);
                    if (fragment.getViewModel().isLoginFlow()) {
                        ConfigHolder analytics = Analytics.config;
                        if (analytics != null) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("method", "facebook");
                            analytics.logEvent("login_select", bundle2);
                        }
                        return;
                    }
                    ConfigHolder analytics = Analytics.config;
                    if (analytics != null) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("method", "facebook");
                        analytics.logEvent("signup_select", bundle3);
                    }
                    return;
                }
                FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                ActivityResultRegistryOwner registryOwner = currentActivityProvider.a;
                instance.c(registryOwner instanceof Activity ? (Activity) registryOwner : null, LoginClient.Result.Code.ERROR, null, facebookException, false, key);
                throw facebookException;
            }
        }
    }
}
