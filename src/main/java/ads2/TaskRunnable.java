/*
 * Runs one of many unrelated deferred actions from a single Runnable so that callers can post work
 * to an executor or handler without a class per action. Each constructor stores a fixed type code
 * plus two objects, and run switches on the code, casts the objects back to the types that
 * constructor took and performs the action. The actions range over player message delivery, ad
 * load errors and adapter initialization, socket piping, measurement service calls and task
 * completion. A TaskRunnable holds no state beyond its three final fields, so each run depends
 * only on what its constructor was given.
 */
package ads2;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzaeg;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.ads.zzfaw;
import com.google.android.gms.internal.ads.zzfoe;
import com.google.android.gms.internal.ads.zzfoj;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adsruntime.AdsRuntime;
import adsutil.InitCompletionCallback;
import adsutil.Logger2;
import callbacks.ResultSource;
import callbacks.SuccessListener;
import callbacks.SuccessListenerHolder;
import dispatch.IntentDispatch;
import dynamite.ServiceCallback;
import marker.Marker;
import measurement.MeasurementEngine;
import measurement.MeasurementService;
import measurement.MeasurementServiceClient;
import measurement.MeasurementServiceConnection;
import measurement.MeasurementServiceImpl;
import measurement.ScreenInfo;
import tasks.CompletionListener;
import tasks.CompletionListenerHolder;
import tasks.TaskCompletion;
import ads2.TaskResult;

/**
 * Runnable whose action is chosen by {@link #type}; each constructor fixes the type
 * and the two objects the action works on.
 */
public final class TaskRunnable implements Runnable {
	/**
	 * Which object lands in first or second differs per constructor, so each case in run must cast
	 * the same slot its matching constructor filled; swapping them breaks the cast.
	 */
	public final Object first;
	public final Object second;
	public final int type;

	public TaskRunnable(WebView view, String url) {
		this.type = 14;
		this.first = view;
		this.second = url;
	}

	/**
	 * The listener is read and called while holding the holder's lock; if it is null, the result
	 * is not fetched from the source and nothing is delivered.
	 */
	private final void notifyResult() {
		synchronized (((SuccessListenerHolder) this.second).lock) {
			if ((SuccessListener) ((SuccessListenerHolder) this.second).listener != null) {
				((SuccessListener) ((SuccessListenerHolder) this.second).listener).onSuccess(((ResultSource) this.first).getResult());
			}
		}
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0: {
				PlayerMessage message = (PlayerMessage) this.second;
				try {
					// A delivery failure is logged and rethrown unchecked, so it surfaces on
					// whichever thread runs this task.
					PlayerInternal.deliverMessage(message);
					return;
				} catch (zzaeg e) {
					com.google.android.gms.internal.ads.e_2.h("ExoPlayerImplInternal",
							"Unexpected error delivering message on external thread.", e);
					throw new RuntimeException(e);
				}
			}
			case 1: {
				com.google.android.gms.internal.ads.f_2 source = (com.google.android.gms.internal.ads.f_2) this.first;
				StateListener listener = (StateListener) this.second;
				int state;
				// The state is read under the source's lock, but the listener is called after the
				// lock is released, so the callback runs without holding it.
				synchronized (source.c) {
					state = source.w;
				}
				listener.onStateChanged(state);
				return;
			}
			case 2:
				// Entering and leaving the monitor with an empty body only makes this task wait
				// until any current holder of the lock lets it go.
				synchronized ((SyncLock) this.first) {
				}
				return;
			case 3: {
				LoadListener listener = ((LoadTask) this.second).listener;
				IOException error = (IOException) this.first;
				MediaLoader loader = (MediaLoader) listener;
				LoadEventSink sink = loader.eventSink;
				if (sink != null) {
					// With no event sink the IOException is dropped; otherwise the loader's option
					// picks which of the two reporting calls receives it.
					if (loader.options.useExceptionEvent) {
						sink.reportException("onLoadException", error);
					} else {
						sink.reportError("onLoadError", error);
					}
				}
				return;
			}
			case 4:
				break;
			case 5: {
				WebViewHolder holder = (WebViewHolder) this.first;
				String html = (String) this.second;
				holder.webView.loadData(html, "text/html", "UTF-8");
				break;
			}
			case 6: {
				OutputStream output = (OutputStream) this.first;
				byte[] data = (byte[]) this.second;
				DataOutputStream stream = null;
				try {
					stream = new DataOutputStream(output);
					// The payload is framed as a 4-byte big-endian length followed by the bytes,
					// so a 10-byte array writes 14 bytes and a reader can size its buffer first.
					stream.writeInt(data.length);
					stream.write(data);
				} catch (IOException e) {
					Logger2.logWarning("Error transporting the ad response", e);
					ReportingContext reporting = AdsRuntime.instance.reporting;
					ExceptionReporter.forContext(reporting.context, reporting.versionInfo).report(e, "LargeParcelTeleporter.pipeData.1");
				} finally {
					// Close errors are ignored.
					try {
						// Closing the DataOutputStream also closes the wrapped output; the raw
						// output is closed directly only when the wrapper was never created.
						if (stream == null) {
							if (output != null) {
								output.close();
							}
						} else {
							stream.close();
						}
					} catch (IOException ignored) {
					}
				}
				return;
			}
			case 7: {
				GmsgTask task = (GmsgTask) this.first;
				String url = (String) this.second;
				GmsgHost host = task.host;
				Uri uri = Uri.parse(url);
				WebViewInternal client = ((AdWebViewImpl) host.view).client;
				// Without an AdWebViewClient the parsed message is logged and dropped rather than
				// queued.
				if (client == null) {
					Logger2.logMessage("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
				} else {
					client.handleGmsg(uri);
				}
				return;
			}
			case 8: {
				AdViewPlacer placer = (AdViewPlacer) this.first;
				boolean hasContainer;
				// The container is not used beyond this; only whether one was given is recorded.
				if ((ViewGroup) this.second != null) {
					hasContainer = true;
				} else {
					hasContainer = false;
				}
				if (placer.adView.getContainer() != null) {
					// Placement types 1 and 2 record once under their own number as a string, type
					// 6 records under both "2" and "1", and any other type records nothing;
					// nothing is recorded when the ad view has no container.
					if (placer.adView.getPlacementType() != 2 && placer.adView.getPlacementType() != 1) {
						if (placer.adView.getPlacementType() == 6) {
							placer.adSettings.recordPlacement(placer.sessionInfo.requestId, "2", hasContainer);
							placer.adSettings.recordPlacement(placer.sessionInfo.requestId, "1", hasContainer);
						}
					} else {
						placer.adSettings.recordPlacement(placer.sessionInfo.requestId, String.valueOf(placer.adView.getPlacementType()), hasContainer);
					}
				}
				return;
			}
			case 9: {
				MessageForwarder holder = (MessageForwarder) this.first;
				String str = (String) this.second;
				((MessageReceiver) holder.receiver).receive(str);
				return;
			}
			case 10: {
				InitTask task = (InitTask) this.first;
				String response = (String) this.second;
				AdapterInitManager manager = (AdapterInitManager) task.manager;
				ArrayList futures;
				Iterator<String> adapterNames;
				JSONObject config;
				try {
					futures = new ArrayList<>();
					// The adapters come from the keys of initializer_settings.config; if any step
					// of that path is missing or the response is not JSON, no adapter is started
					// and no completion callback is set up.
					config = new JSONObject(response).getJSONObject("initializer_settings").getJSONObject("config");
					adapterNames = config.keys();
				} catch (JSONException e) {
					Logger2.logError("Malformed CLD response", e);
					return;
				}
				// Each key of the config object names an adapter to initialize.
				while (adapterNames.hasNext()) {
					String adapterName = adapterNames.next();
					Object lock = new Object();
					ResultFuture result = new ResultFuture<>();
					Flag<Long> timeoutFlag = FlagRegistry.adapterInitTimeout;
					// The flag value is passed with TimeUnit.SECONDS, so a flag value of 30 gives
					// each adapter a 30-second window.
					TimedFuture timed = com.google.android.gms.internal.ads.a0_2.n(result,
							FlagStore.instance.reader.read(timeoutFlag).longValue(), TimeUnit.SECONDS, manager.timeoutScheduler);
					// The start is marked and an event with status 0 is dispatched before the
					// adapter is created, so listeners see the start even if creation fails.
					manager.startTracker.markStarted(adapterName);
					manager.eventListener.dispatch(new AdapterEvent(adapterName, 0));
					long startTime = AdsRuntime.instance.clock.currentTimeMillis();
					// The timeout listener and the init callback share the same lock object, the
					// same result future and the same start time for this adapter.
					InitTimeoutListener timeoutListener = new InitTimeoutListener(manager, lock, result, adapterName, startTime);
					timed.addCallback(timeoutListener, manager.callbackExecutor);
					futures.add(timed);
					AdapterInitCallback callback = new AdapterInitCallback(manager, lock, adapterName, startTime, result);
					JSONObject adapterConfig = config.optJSONObject(adapterName);
					ArrayList<zzbrv> formats = new ArrayList<>();
					if (adapterConfig != null) {
						// Parsing stops at the first malformed entry; the entries read so far are kept.
						try {
							JSONArray data = adapterConfig.getJSONArray("data");
							for (int i = 0; i < data.length(); i++) {
								JSONObject entry = data.getJSONObject(i);
								// For an entry such as {"format":"banner","data":{"k":1}} this
								// yields a format "banner" with a Bundle mapping k to "1"; a
								// missing format becomes "" and a missing data object gives an
								// empty Bundle.
								String format = entry.optString("format", "");
								JSONObject extras = entry.optJSONObject("data");
								Bundle bundle = new Bundle();
								if (extras != null) {
									Iterator<String> extraKeys = extras.keys();
									while (extraKeys.hasNext()) {
										String key = extraKeys.next();
										bundle.putString(key, extras.optString(key, ""));
									}
								}
								formats.add(new zzbrv(format, bundle));
							}
						} catch (JSONException ignored) {
						}
					}
					// Each adapter's status is recorded as not ready before its initialization is
					// queued.
					manager.updateStatus(adapterName, false, "", 0);
					try {
						// Creation failures go through the same callback as a failed
						// initialization, so the shared result future is completed either way.
						AdapterWrapper adapter = manager.adapterFactory.create(adapterName, new JSONObject());
						manager.initExecutor.execute(new AdapterInitRunnable(manager, adapter, callback, formats, adapterName));
					} catch (zzfaw e) {
						try {
							callback.onInitializationFailed("Failed to create Adapter.");
						} catch (RemoteException re) {
							Logger2.logWarning("", re);
						}
					}
				}
				BaseList<Object> emptyList = zzfoj.b;
				zzfoj futureList = zzfoj.x(futures);
				InitCompletionCallback completion = new InitCompletionCallback(manager);
				Executor executor = manager.callbackExecutor;
				// The timed futures of all adapters, empty when config has no keys, are handed to
				// FutureAggregator, which receives the completion callback and the callback
				// executor.
				new FutureAggregator(futureList, false, executor, completion);
				return;
			}
			case 11: {
				ResponseHandler handler = (ResponseHandler) this.first;
				zzbcz error = (zzbcz) this.second;
				((AdLoadListener) ((AdEventBridge) ((ErrorRelay) handler.delegate).bridge).handler).onLoadFailed(error);
				return;
			}
			case 12: {
				ResponseHandler handler = (ResponseHandler) this.first;
				zzbcz error = (zzbcz) this.second;
				((LoadErrorForwarder) handler.delegate).listener.onFailure(error);
				return;
			}
			case 13: {
				AdEventBridge bridge = (AdEventBridge) this.first;
				zzbcz error = (zzbcz) this.second;
				((FailureNotifier) bridge.handler).callback.onError(error);
				return;
			}
			case 14:
				((WebView) this.first).loadUrl((String) this.second);
				return;
			case 15:
				FutureCompleter.runCallback((FutureCompleter) this.second, (zzfoe) this.first);
				return;
			case 16: {
				EventPoster poster = (EventPoster) this.first;
				QueuedEvent event = (QueuedEvent) this.second;
				// A null poster fails here with a NullPointerException before the event's monitor
				// is touched or anything is queued.
				Objects.requireNonNull(poster);
				// The empty block waits for any thread that holds the event's monitor before the
				// event is enqueued.
				synchronized (event) {
				}
				EventQueue queue = (EventQueue) poster.queue;
				int version = PlatformInfo.version;
				queue.enqueue(event);
				return;
			}
			case 17: {
				((MeasurementServiceImpl) this.second).engine.ensureInitialized();
				MeasurementEngine engine = ((MeasurementServiceImpl) this.second).engine;
				zzp metadata = (zzp) this.first;
				// The engine must be initialized and this must run on its worker thread before the
				// metadata is handled.
				engine.getScheduler().checkOnWorkerThread();
				engine.checkInitialized();
				com.google.android.gms.common.internal.c_2.e(metadata.a);
				engine.handleAppMetadata(metadata);
				return;
			}
			case 18: {
				MeasurementServiceClient client = (MeasurementServiceClient) this.second;
				MeasurementService service = client.service;
				if (service == null) {
					client.host.getLog().error.log("Failed to send current screen to service");
				} else {
					try {
						ScreenInfo screen = (ScreenInfo) this.first;
						// With no screen, 0 and nulls are sent in place of the screen id and
						// names; the package name is always sent.
						if (screen == null) {
							service.setCurrentScreen(0L, null, null, client.host.context.getPackageName());
						} else {
							service.setCurrentScreen(screen.id, screen.name, screen.className, client.host.context.getPackageName());
						}
						// The client is marked active only after a successful send; a
						// RemoteException is logged instead.
						client.markActive();
					} catch (RemoteException e) {
						client.host.getLog().error.logWithArg("Failed to send current screen to the service", e);
					}
				}
				return;
			}
			case 19:
				MeasurementServiceClient.onDisconnected(((MeasurementServiceConnection) this.second).client, (ComponentName) this.first);
				return;
			case 20:
				((AppMeasurementDynamiteService) this.second).a.q().t((ServiceCallback) this.first);
				return;
			case 21:
				synchronized (((CompletionListenerHolder) this.second).lock) {
					if ((CompletionListener) ((CompletionListenerHolder) this.second).listener != null) {
						((CompletionListener) ((CompletionListenerHolder) this.second).listener).onComplete((TaskResult) this.first);
					}
				}
				return;
			case 22:
				// Checked exceptions are stored as they are and any other Throwable is wrapped in
				// a RuntimeException, so run never throws and the completion always gets a result
				// or an exception.
				try {
					((TaskCompletion) this.first).setResult(((Callable) this.second).call());
				} catch (Exception e) {
					((TaskCompletion) this.first).setException(e);
				} catch (Throwable e) {
					((TaskCompletion) this.first).setException(new RuntimeException(e));
				}
				return;
			case 23: {
				IntentDispatch dispatch = (IntentDispatch) this.first;
				Intent intent = (Intent) this.second;
				dispatch.handler.handle(dispatch.target, intent);
				return;
			}
			default:
				// Type 24, set only by the SuccessListenerHolder constructor, reaches this branch.
				notifyResult();
				return;
		}
	}

	public TaskRunnable(androidx.appcompat.widget.w_2 widget, String text) {
		this.type = 4;
		this.second = widget;
		this.first = text;
	}

	public TaskRunnable(SuccessListenerHolder holder, ResultSource source) {
		this.type = 24;
		this.second = holder;
		this.first = source;
	}

	public TaskRunnable(com.google.android.gms.internal.ads.f_2 source, StateListener listener) {
		this.type = 1;
		this.first = source;
		this.second = listener;
	}

	public TaskRunnable(AppMeasurementDynamiteService service, ServiceCallback callback) {
		this.type = 20;
		this.second = service;
		this.first = callback;
	}

	public TaskRunnable(OutputStream output, byte[] data) {
		this.type = 6;
		this.first = output;
		this.second = data;
	}

	public TaskRunnable(MeasurementServiceImpl serviceImpl, zzp metadata) {
		this.type = 17;
		this.second = serviceImpl;
		this.first = metadata;
	}

	public TaskRunnable(MeasurementServiceConnection connection, ComponentName name) {
		this.type = 19;
		this.second = connection;
		this.first = name;
	}

	public TaskRunnable(MeasurementServiceClient client, ScreenInfo screen) {
		this.type = 18;
		this.second = client;
		this.first = screen;
	}

	public TaskRunnable(CompletionListenerHolder holder, TaskResult result) {
		this.type = 21;
		this.second = holder;
		this.first = result;
	}

	public TaskRunnable(TaskCompletion completion, Callable callable) {
		this.type = 22;
		this.first = completion;
		this.second = callable;
	}

	public TaskRunnable(IntentDispatch dispatch, Intent intent) {
		this.type = 23;
		this.first = dispatch;
		this.second = intent;
	}

	public TaskRunnable(PlayerInternal player, PlayerMessage message) {
		this.type = 0;
		this.first = player;
		this.second = message;
	}

	public TaskRunnable(LoadTask task, IOException error) {
		this.type = 3;
		this.second = task;
		this.first = error;
	}

	public TaskRunnable(WebViewHolder holder, String html) {
		this.type = 5;
		this.first = holder;
		this.second = html;
	}

	public TaskRunnable(AdEventBridge bridge, zzbcz error) {
		this.type = 13;
		this.first = bridge;
		this.second = error;
	}

	public TaskRunnable(EventPoster poster, QueuedEvent event) {
		this.type = 16;
		this.first = poster;
		this.second = event;
	}

	public TaskRunnable(GmsgTask task, String url) {
		this.type = 7;
		this.first = task;
		this.second = url;
	}

	public TaskRunnable(LockOwner owner, SyncLock lock) {
		this.type = 2;
		this.second = owner;
		this.first = lock;
	}

	public TaskRunnable(AdViewPlacer placer, ViewGroup container) {
		this.type = 8;
		this.first = placer;
		this.second = container;
	}

	public TaskRunnable(MessageForwarder holder, String str) {
		this.type = 9;
		this.first = holder;
		this.second = str;
	}

	public TaskRunnable(InitTask task, String response) {
		this.type = 10;
		this.first = task;
		this.second = response;
	}

	public TaskRunnable(ResponseHandler handler, zzbcz error) {
		this.type = 11;
		this.first = handler;
		this.second = error;
	}

	/**
	 * The marker is not stored; it only selects this overload so the handler and error get type 12
	 * instead of type 11.
	 */
	public TaskRunnable(ResponseHandler handler, zzbcz error, Marker marker) {
		this.type = 12;
		this.first = handler;
		this.second = error;
	}

	public TaskRunnable(FutureCompleter completer, zzfoe future) {
		this.type = 15;
		this.second = completer;
		this.first = future;
	}
}
