/*
 * Checks start-up and the request plumbing against the stub server. The first test reads what
 * App's start has already left behind: the open count and an app-widget update broadcast. It then
 * opens MainActivity and makes a plain city API call so the server records that request's headers.
 * The second test logs a ResponseObserver's callbacks into a list and checks their order. It then
 * keeps a never-ending request under a fresh tag and checks that cancelAll for that tag disposes
 * the CompositeDisposable held in RequestManager.requests.
 */
package dorvidor.app.pureweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;

import app.weather.core.support.WidgetSettingsStore;

import com.velrimex.app.network.model.BaseResponse;

import dorvidor.app.pureweather.model.Weather;
import dorvidor.app.pureweather.module.MainActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import lib.android.base.net.lifecycle.RequestManager;
import lib.android.base.net.observer.ResponseObserver;
import lib.android.base.net.rx.SchedulerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pure.weather.core.api.ApiFactory;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends TestSupport {

    // App start: the open is counted, the widgets are told to redraw, MainActivity opens, and its
    // requests carry SecurityManager's headers and the app's version.
    @Test
    public void startUpRunsAndRequestsCarryTheHeaders() {
        // App's start has run before the test body, so exactly one open has been counted.
        assertEquals(1, WidgetSettingsStore.getAppOpenCount());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.presenter != null);
        // blockingFirst waits for the response, so lastHeader reads this request's headers.
        ApiFactory.getCityApi().getDefaultCities().blockingFirst();
        assertEquals("android", server.lastHeader("Platform"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), server.lastHeader("Package"));
        assertEquals("1.0.0", server.lastHeader("AppVersion"));
    }

    // Error path: an unknown city reaches onFailure and onRequestEnd still runs; cancelAll(tag)
    // disposes a request still running.
    @Test
    public void failedRequestEndsAndCancelAllDisposes() {
        List<String> calls = new ArrayList<>();
        ApiFactory.getCityApi().getWeather("000000000", "test")
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponse<Weather>>(calls) {
                    @Override
                    public void onRequestStart() {
                        calls.add("start");
                    }

                    @Override
                    public void onSuccess(BaseResponse<Weather> response) {
                        calls.add("success");
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        calls.add("failure");
                    }

                    @Override
                    public void onRequestEnd() {
                        calls.add("end");
                    }
                });
        // The request runs off the main thread, so the looper is turned until onRequestEnd has
        // recorded "end".
        waitFor(() -> calls.contains("end"));
        // The exact list pins the order: start first, and end still after failure.
        assertEquals(List.of("start", "failure", "end"), calls);

        Object tag = new Object();
        // Observable.never() neither emits nor completes, so this observer stays registered under
        // tag until it is cancelled.
        Observable.never().subscribe(new ResponseObserver<Object>(tag) {
            @Override
            public void onSuccess(Object response) {
            }
        });
        // Taken before cancelAll, so the assertion checks the very container that held the running
        // request.
        io.reactivex.disposables.CompositeDisposable running = RequestManager.getInstance().requests.get(tag);
        RequestManager.getInstance().cancelAll(tag);
        assertTrue(running.isDisposed());
    }
}
