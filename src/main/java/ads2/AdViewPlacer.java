/*
 * Places a rendered ad view into a host ViewGroup and, when enabled, adds a policy-validator
 * indicator window over the ad. It holds the session, click, overlay and layout collaborators
 * passed to its constructor, plus two executors and a listener. attachAdView chooses between the
 * custom view and the native view. addPositionRules maps a corner index to RelativeLayout
 * alignment rules.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.internal.ads.zzcmw;

import java.util.concurrent.Executor;

import adutil.AdSettings;
import adutil.AndroidUtil;
import adutil.Logger2;

public final class AdViewPlacer {
    public final zzblv nativeOptions;
    public final ClickHandler clickHandler;
    public final AdView adView;
    public final OverlayHandler overlayHandler;
    public final LayoutPolicy layoutPolicy;
    public final AdSettings adSettings;
    public final AdSessionInfo sessionInfo;
    public final Executor executor;
    public final Executor executor2;
    public final AdListener listener;

    /**
     * Rules 9, 10, 11 and 12 are RelativeLayout.ALIGN_PARENT_LEFT, TOP, RIGHT and BOTTOM. For
     * example, position 2 yields BOTTOM plus RIGHT. Any value outside 0 to 3, such as 7 or -1,
     * falls through to the top-right case.
     */
    public static void addPositionRules(RelativeLayout.LayoutParams layoutParams, int position) {
        switch (position) {
            case 0: // top left
                layoutParams.addRule(10);
                layoutParams.addRule(9);
                break;
            default:
            case 1: // top right
                layoutParams.addRule(10);
                layoutParams.addRule(11);
                break;
            case 2: // bottom right
                layoutParams.addRule(12);
                layoutParams.addRule(11);
                break;
            case 3: // bottom left
                layoutParams.addRule(12);
                layoutParams.addRule(9);
                break;
        }
    }

    /**
     * Returns quietly in three cases: the holder is null, the validator is off, or the layout
     * policy or ad frame is missing. A non-Activity context only logs a message. A zzcmw thrown
     * while the indicator is built is logged rather than rethrown.
     */
    public final void addPolicyOverlay(AdWebViewHolder adWebView) {
        if (adWebView == null) {
            return;
        }

        View view = adWebView.getView();
        Context context = view.getContext();
        if (!AndroidUtil.isPolicyValidatorEnabled(context, this.clickHandler.config)) {
            return;
        } else if (context instanceof Activity) {
            if (this.layoutPolicy != null && adWebView.getAdFrame() != null) {
                try {
                    // The indicator is added as its own window through the WindowManager, not into
                    // the ad's view hierarchy.
                    WindowManager windowManager = (WindowManager) context
                            .getSystemService(Context.WINDOW_SERVICE);
                    FrameLayout adFrame = adWebView.getAdFrame();
                    windowManager.addView(this.layoutPolicy.createIndicator(adFrame, windowManager),
                            AndroidUtil.getOverlayLayoutParams());
                } catch (zzcmw zzcmw) {
                    Logger2.logException("web view can not be obtained", zzcmw);
                }
            }
        } else {
            Logger2.logMessage("Activity context is needed for policy validator.");
        }
    }

    /**
     * Returns false and leaves parent untouched when no view is available. Otherwise it clears
     * parent and attaches the view, returning true.
     */
    public final boolean attachAdView(ViewGroup parent, boolean removed) {
        View view;
        if (removed) {
            view = this.adView.getCustomView();
        } else {
            // nativeView is read under the adView lock, since other threads may publish it there.
            synchronized (this.adView) {
                view = this.adView.nativeView;
            }
        }
        if (view == null) {
            return false;
        }
        parent.removeAllViews();
        // A View can have only one parent, so it is detached from any previous ViewGroup first;
        // otherwise addView would throw IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the flag picks between them, and the view
        // is centered either way.
        parent.addView(view, ClientRuntime.instance.flagStore.get(Flags.fillParentAdView)
                ? new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
                : new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return true;
    }

    public AdViewPlacer(AdSettings adSettings, AdSessionInfo sessionInfo,
                        ClickHandler clickHandler, AdView adView, OverlayHandler overlayHandler,
                        LayoutPolicy layoutPolicy, Executor executor, Executor executor2,
                        AdListener listener) {
        this.adSettings = adSettings;
        this.sessionInfo = sessionInfo;
        // nativeOptions is read once from sessionInfo here, so later changes to that field on
        // sessionInfo are not seen.
        this.nativeOptions = sessionInfo.nativeOptions;
        this.clickHandler = clickHandler;
        this.adView = adView;
        this.overlayHandler = overlayHandler;
        this.layoutPolicy = layoutPolicy;
        this.executor = executor;
        this.executor2 = executor2;
        this.listener = listener;
    }
}
