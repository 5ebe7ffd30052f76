/*
 * Weak handle to a View; holding it does not keep the view alive.
 */
package app.sdk.measurement.library.core.reference;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
