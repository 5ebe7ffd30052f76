/*
 * Abstract handle for a session that is bound to and unbound from an Android View, and started and
 * stopped. The create method hands bounds and configuration to Invoker and returns a new AdSession
 * built from them.
 */
package app.adsession;

import android.view.View;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public abstract class ViewTransition {

	public static ViewTransition create(TransitionBounds bounds, AdSessionConfiguration configuration) {
		Invoker.obfuscate(170, null, null);
		Invoker.obfuscate(171, null,
				new Object[]{bounds, StringDecryptor.decryptString("5ce2a38512126655f1ba8fa14b326415391e2c1cf288fb6d38f23754a76916e2")});
		Invoker.obfuscate(172, null,
				new Object[]{configuration, StringDecryptor.decryptString("2533a2e40ea23030a87009939a3f215ee9ac97d01220e1e3f046324ad7e22659")});
		return new AdSession(bounds, configuration);
	}

	public abstract void bind(View v);
	public abstract void unbind(View v);
	public abstract void start();
	public abstract void stop();
}
