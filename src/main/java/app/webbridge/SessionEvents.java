package app.webbridge;

import android.content.Context;

/**
 * Holds the application context that the SDK was activated with.
 */
public class SessionEvents {
    private static SessionEvents instance = new SessionEvents();
    private Context context;

    private SessionEvents() {}

    public static SessionEvents getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
