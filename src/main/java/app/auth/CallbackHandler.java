/*
 * Reacts to a finished request in one of three ways, chosen by the kind fixed at construction. For
 * kinds 0 and 1, onSuccess turns the response into a zzwq with the token type "Bearer" and passes
 * it, with the response's account details, the stored listener and this handler, to t_2.w. Any
 * other kind takes the token string from a zzwq and sends a TokenRequest through owner.b, with a
 * ChainedCallback that points back to this handler. onFailure behaves the same for every kind: it
 * turns the message into a Status and hands it to the listener.
 */
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.firebase_auth_api.zzxu;

import callbacks.ChainedCallback;
import common.ViewBindings;
import request.TokenRequest;

public final class CallbackHandler implements ResultCallback
{

    public final ResultListener callback;
    public final androidx.lifecycle.t_2 owner;
    public final int kind;

    public CallbackHandler(androidx.lifecycle.t_2 owner, ResultListener callback, int kind)
    {
        this.kind = kind;
        // Every branch stores the same two fields, so kind only changes what onSuccess does.
        switch (kind)
        {
            case 0:
                this.owner = owner;
                this.callback = callback;
                break;
            case 1:
                this.owner = owner;
                this.callback = callback;
                break;
            case 2:
                this.owner = owner;
                this.callback = callback;
                break;
            default:
                this.owner = owner;
                this.callback = callback;
        }

    }


    @Override
    public final void onSuccess(Object value)
    {
        switch (kind) {
            case 0:
                TokenResult tokenResult = (TokenResult) value;
                // The expiry is boxed as a Long, and the token type is always the literal
                // "Bearer".
                zzwq userCredential = new zzwq(tokenResult.accessToken, tokenResult.refreshToken, Long.valueOf(tokenResult.expiresIn), "Bearer");
                androidx.lifecycle.t_2.w(owner, userCredential, null, tokenResult.accountDetails, this.callback, this);
                break;
            case 1:
                zzxu response = (zzxu) value;
                // Fields b, a and c take the same places as the access token, refresh token and
                // expiry in case 0.
                zzwq userCredential1 = new zzwq(response.b, response.a, Long.valueOf(response.c), "Bearer");
                androidx.lifecycle.t_2.w(owner, userCredential1, null, response.w, callback, this);
                break;
            default:
                // For any kind other than 0 or 1, the value must be a zzwq, or this cast throws
                // ClassCastException.
                String token = ((zzwq) value).b;
                TokenRequest request = new TokenRequest(token, 2);
                ((ClientApi) owner.b).execute(request, new ChainedCallback(this, this));
                break;
        }


    }
    @Override
    public final void onFailure(String str) {
        // All three branches are the same, so a new kind needs no extra failure handling.
        switch (kind) {
            case 0:
                Status status = ViewBindings.statusFromMessage(str);
                callback.onFailure(status);
                break;
            case 1:
                Status secondStatus = ViewBindings.statusFromMessage(str);
                callback.onFailure(secondStatus);
                break;
            default:
                Status thirdStatus = ViewBindings.statusFromMessage(str);
                callback.onFailure(thirdStatus);
                break;
        }
    }

}
