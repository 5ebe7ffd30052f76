package app.network.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

/**
 * Delivers one user-agent string through the queue. The offer waits up to a second for a
 * consumer, so one that starts waiting just after the fetcher runs still gets the value; only
 * after that is it dropped, and the main thread is never held longer.
 */
public final class UserAgentFetcher implements Runnable {
    final Context context;
    Context contextBackup;
    Context contextAlt;
    SynchronousQueue queueBackup;
    final SynchronousQueue queue;

    UserAgentFetcher(Context context, SynchronousQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    /**
     * Runs a fetcher on the main thread and waits for the user agent it hands over. Call it from
     * another thread: on the main thread it would wait for itself.
     */
    public static String fetch(Context context) throws InterruptedException {
        SynchronousQueue queue = new SynchronousQueue();
        new Handler(Looper.getMainLooper()).post(new UserAgentFetcher(context, queue));
        return (String) queue.take();
    }

    @Override
    public final void run() {
        try {
            WebSettings settings = new WebView(context).getSettings();
            Invoker.obfuscate(875, null,
                    new Object[]{settings,
                    StringDecryptor.decryptString("d5f49a0e7c11950a6950648fd9f54bfb2c96f82cd36c09382750c7f2cb4dcc9b")});
            String userAgentString = settings.getUserAgentString();
            this.queue.offer(userAgentString, 1, TimeUnit.SECONDS);
        } catch (Exception ex) {
            Log.e((String) Invoker.obfuscate(876, null, null), ex.getMessage());
            try {
                this.queue.offer(StringDecryptor.decryptString("718d5dc9f8483d0e9da1be320c7c4cdf"), 1, TimeUnit.SECONDS);
            } catch (InterruptedException interrupted) {
                // interrupted while waiting: no consumer takes the value
            }
        }
    }
}
