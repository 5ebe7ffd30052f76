/*
 * Tests the network helpers under Robolectric against the application context. Network state,
 * system services, permission checks and the locale are each read from that context. Null
 * arguments are refused with IllegalArgumentException, while a service that cannot be found
 * surfaces as NullCastException. The user agent is fetched by posting work to the main looper and
 * waiting for its result. The bitmap upload runs against a local HTTP server that counts requests.
 */
package app.network.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import errors.cast.NullCastException;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {
    // The network-state permission the code asks for, as it stands hidden.
    private static final String STATE_PERMISSION = "aa19a7d35d9c7ff960fa3c6237cf867881f6b62ab4f7cefdbdcc77016274094a168ecf3a246010666caf39e49d282325";

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void networkStateWithoutThePermissionIsEmptyAndWithItFindsNoService() {
        // Without the permission the factory returns a state whose detail is the empty string,
        // rather than throwing.
        assertEquals("", NetworkStateFactory.createNetworkState(context).getNetworkDetail());
        shadowOf(context).grantPermissions(STATE_PERMISSION);
        // The connectivity service's name is hidden, so no manager is found.
        assertThrows(NullCastException.class, () -> NetworkStateFactory.createNetworkState(context));
        // A null context is refused before any service lookup.
        assertThrows(IllegalArgumentException.class, () -> NetworkStateFactory.createNetworkState(null));
    }

    @Test
    public void servicesPermissionsAndLocaleComeFromTheContext() {
        // A service that cannot be found gives NullCastException, unlike a null context, which
        // gives IllegalArgumentException.
        assertThrows(NullCastException.class, () -> ServiceHelper.getTelephonyManager(context));
        assertThrows(NullCastException.class, () -> ServiceHelper.getWindowManager(context));
        assertThrows(IllegalArgumentException.class, () -> ServiceHelper.getWindowManager(null));

        String permission = "android.permission.CAMERA";
        // The answer follows Robolectric's granted permissions, so granting one flips it to true.
        assertFalse(PermissionChecker.hasPermission(context, permission));
        shadowOf(context).grantPermissions(permission);
        assertTrue(PermissionChecker.hasPermission(context, permission));
        assertThrows(IllegalArgumentException.class, () -> PermissionChecker.hasPermission(context, null));

        Configuration configuration = new Configuration();
        configuration.setLocale(Locale.CANADA_FRENCH);
        assertEquals(Locale.CANADA_FRENCH, LocaleHelper.getLocale(configuration));
    }

    @Test
    public void userAgentIsReadOnTheMainThread() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The one-element array lets the lambda publish its worker thread so the test can poll
        // that thread's state.
        Thread[] caller = new Thread[1];
        // The cast picks the Callable overload of submit, so the body may throw checked
        // exceptions.
        Future<String> agent = executor.submit((Callable<String>) () -> {
            caller[0] = Thread.currentThread();
            return UserAgentFetcher.fetch(context);
        });
        // The fetcher is posted to the main looper by the caller, which then waits for it.
        long deadline = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the worker to block, so the fetcher is already posted before the
        // looper is idled; idling earlier would run nothing and leave the future hanging.
        while ((caller[0] == null || caller[0].getState() != Thread.State.WAITING) && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        // Runs the posted fetcher on the main looper, which releases the waiting worker.
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh WebView gives the value the fetcher is expected to read.
        String expected = new WebView(context).getSettings().getUserAgentString();
        assertNotNull(expected);
        assertEquals(expected, agent.get(10, TimeUnit.SECONDS));

        // A caller that is not yet waiting when the fetcher runs still gets the value.
        SynchronousQueue queue = new SynchronousQueue();
        Future<Object> late = executor.submit(() -> {
            // The 100 ms sleep makes take start after run has begun.
            Thread.sleep(100);
            return queue.take();
        });
        new UserAgentFetcher(context, queue).run();
        assertEquals(expected, late.get(10, TimeUnit.SECONDS));
        executor.shutdown();
    }

    @Test
    public void bitmapUploadFailsWithTheHiddenMethodAndSendsNothing() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back for the url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
            assertFalse(BitmapUploader.uploadBitmap(bitmap, url));
            // Zero requests shows the upload failed before connecting, not on the server's reply.
            assertEquals(0, requests.get());
            assertThrows(IllegalArgumentException.class, () -> BitmapUploader.uploadBitmap(bitmap, null));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
