/*
 * Turns calls on a ViewTransition into named events published through the AdSessionDriver that
 * Invoker returns for the wrapped AdSession. The create method casts the transition to AdSession
 * and passes it through several Invoker calls. It then registers the new controller on that driver
 * before returning it. Each public method hands the target to Invoker and then publishes one
 * event. setAlpha and setScale first validate their inputs and attach a JSONObject that also
 * carries a current float read from an AnimatedProperty.
 */
package app.view.transition.animator;

import org.json.JSONObject;

import app.adsession.AdSession;
import app.adsession.ViewTransition;
import app.webbridge.event.AdSessionDriver;
import app.webbridge.gate.AnimatedProperty;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public final class TransitionController {

	public static TransitionController create(ViewTransition transition) {
		// The cast throws ClassCastException for any ViewTransition that is not an AdSession,
		// before any Invoker call runs.
		AdSession ad = (AdSession)transition;
		Invoker.obfuscate(135, null,
				new Object[]{transition, StringDecryptor.decryptString("46e57dfcb409092395b25777a5e9292894ec65d63b136ae6403a115698fab877")});
		Invoker.obfuscate(136, null, new Object[]{ad});
		Invoker.obfuscate(137, null, new Object[]{ad});
		Invoker.obfuscate(138, null, new Object[]{ad});
		Invoker.obfuscate(139, null, new Object[]{ad});
		TransitionController controller = new TransitionController(ad);
		((AdSessionDriver) Invoker.obfuscate(140, ad, null)).setTransitionController(controller);
		return controller;
	}

	/**
	 * Fixed at creation and used as the source of the driver for every published event.
	 */
	private final AdSession target;

	private TransitionController(AdSession target) {
		this.target = target;
	}

	/**
	 * Accepts the closed range from 0 to 1: 0.0f and 1.0f pass, while -0.1f or 1.01f throws.
	 */
	private void checkFraction(float alpha) {
		if (alpha < 0.0f || alpha > 1.0f) {
			throw new IllegalArgumentException(StringDecryptor.decryptString("cbaf7fab0c921e7cae94eaa58eb59ebaa89653ba988e478ee69495eea0aee41c"));
		}
	}

	/**
	 * Zero and negative values throw, and any positive value passes, however small.
	 */
	private void checkPositive(float scale) {
		if (scale <= 0.0f) {
			throw new IllegalArgumentException(StringDecryptor.decryptString("ea56eb6215d088c19725152c11ac85fb2ef5b2b975545927e0482e63996f3ad2"));
		}
	}

	public void reset() {
		Invoker.obfuscate(141, null, new Object[]{target});
		((AdSessionDriver) Invoker.obfuscate(142, target, null)).publish(StringDecryptor.decryptString("d9279e36234ab2c1084dddcbe87c90fc"));
	}

	/**
	 * Validation runs before anything reaches Invoker, so an out-of-range alpha throws without
	 * publishing anything.
	 */
	public void setAlpha(float alpha) {
		checkFraction(alpha);
		Invoker.obfuscate(143, null, new Object[]{target});
		JSONObject data = new JSONObject();
		Invoker.obfuscate(144, null,
				new Object[]{data, StringDecryptor.decryptString("4459cacd0b56aaa3e0a3930aea3835612a32700d7f5cb07e2e89c8b83c44397d"), alpha});
		// The result is unboxed from a Float, so a null here would throw NullPointerException.
		float current = (Float) Invoker.obfuscate(146, (AnimatedProperty) Invoker.obfuscate(145, null, null), null);
		Invoker.obfuscate(147, null,
				new Object[]{data, StringDecryptor.decryptString("1e4dd21d2dfc9dd3a74689dd234bfa50"), current});
		((AdSessionDriver) Invoker.obfuscate(148, target, null)).publishWithData(StringDecryptor.decryptString("00d81f8e6804c857fd18ba0008c2adf9"), data);
	}

	/**
	 * x only has to be positive, while y is held to the 0 to 1 range, so setScale(2.0f, 0.5f)
	 * passes and setScale(2.0f, 1.5f) throws.
	 */
	public void setScale(float x, float y) {
		checkPositive(x);
		checkFraction(y);
		Invoker.obfuscate(149, null, new Object[]{target});
		JSONObject data = new JSONObject();
		Invoker.obfuscate(150, null,
				new Object[]{data, StringDecryptor.decryptString("a1b40982b142f20bafd3d95a9a8c7ffa"), x});
		Invoker.obfuscate(151, null,
				new Object[]{data, StringDecryptor.decryptString("4459cacd0b56aaa3e0a3930aea3835612a32700d7f5cb07e2e89c8b83c44397d"), y});
		float current = (Float) Invoker.obfuscate(153, (AnimatedProperty) Invoker.obfuscate(152, null, null), null);
		Invoker.obfuscate(154, null,
				new Object[]{data, StringDecryptor.decryptString("1e4dd21d2dfc9dd3a74689dd234bfa50"), current});
		((AdSessionDriver) Invoker.obfuscate(155, target, null)).publishWithData(StringDecryptor.decryptString("43c765a288f68ded0cc62d816499e54b"), data);
	}

	/**
	 * show, hide, expand, collapse, pause, resume, dismiss and reset all follow the same two steps
	 * and differ only in the Invoker id and the event name they publish.
	 */
	public void show() {
		Invoker.obfuscate(156, null, new Object[]{target});
		((AdSessionDriver) Invoker.obfuscate(157, target, null)).publish(StringDecryptor.decryptString("a946876ac43122e4b01c4e5029ea34b0"));
	}

	public void hide() {
		Invoker.obfuscate(158, null, new Object[]{target});
		((AdSessionDriver) Invoker.obfuscate(159, target, null)).publish(StringDecryptor.decryptString("e7fb3d2e153577fcbb55a5a5c0be2214"));
	}

	public void expand() {
		Invoker.obfuscate(160, null, new Object[]{target});
		((AdSessionDriver) Invoker.obfuscate(161, target, null)).publish(StringDecryptor.decryptString("c3ff8bc8b34bd8b0d0a0529921d57edf"));
	}

	public void collapse() {
		Invoker.obfuscate(162, null, new Object[]{target});
		((AdSessionDriver) Invoker.obfuscate(163, target, null)).publish(StringDecryptor.decryptString("f417886a4709c164ffa74daa2e37a9c2"));
	}

	public void pause() {
		Invoker.obfuscate(164, null, new Object[]{target});
		((AdSessionDriver) Invoker.obfuscate(165, target, null)).publish(StringDecryptor.decryptString("ebfc74d9789dcade12dcc261d78c7cc8"));
	}

	public void resume() {
		Invoker.obfuscate(166, null, new Object[]{target});
		((AdSessionDriver) Invoker.obfuscate(167, target, null)).publish(StringDecryptor.decryptString("61461640fcbafc876750eabcfe45e0a3"));
	}

	public void dismiss() {
		Invoker.obfuscate(168, null, new Object[]{target});
		((AdSessionDriver) Invoker.obfuscate(169, target, null)).publish(StringDecryptor.decryptString("fcc67fed3648cf21d8b48e34ed19fc7b"));
	}
}
