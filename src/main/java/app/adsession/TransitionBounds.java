/*
 * Describes a transition between two Mode values plus a repeat flag. It is built through create,
 * queried by isStart and isEnd, and written out by toJson. The constructor replaces a null target
 * mode with Mode.DEFAULT, so to is never null once an instance exists.
 */
package app.adsession;

import org.json.JSONObject;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public class TransitionBounds {

	/**
	 * Only from is handed to Invoker here; to may be null because the constructor supplies a
	 * default for it.
	 */
	public static TransitionBounds create(Mode from, Mode to, boolean repeat) {
		Invoker.obfuscate(173, null,
				new Object[]{from, StringDecryptor.decryptString("130c99166dfc4e2b136579369daf40c7e9ac97d01220e1e3f046324ad7e22659")});
		Invoker.obfuscate(174, null, new Object[]{from});
		return new TransitionBounds(from, to, repeat);
	}

    private final Mode from;
    private final Mode to;
    private final boolean repeat;

    private TransitionBounds(Mode from, Mode to, boolean repeat) {
        this.from = from;
        // For example, create(Mode.NONE, null, false) gives isStart true, while isEnd then
        // compares Mode.DEFAULT rather than null against Mode.NONE.
        this.to = to != null ? to : Mode.DEFAULT;
        this.repeat = repeat;
    }

	/**
	 * The constant sits on the left of an identity comparison, so a null from gives false instead
	 * of an exception.
	 */
	public boolean isStart() {
        return Mode.NONE == from;
	}

	public boolean isEnd() {
		return Mode.NONE == to;
	}

	/**
	 * Builds a fresh JSONObject on every call and passes it to Invoker three times, once each with
	 * from, to and repeat under its own key string, before returning it.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		Invoker.obfuscate(175, null,
				new Object[]{json, StringDecryptor.decryptString("b26d7c4244b7bc429ed5ec5c75d05d49"), from});
		Invoker.obfuscate(176, null,
				new Object[]{json, StringDecryptor.decryptString("41e304df66c94ee69be05b3d118133595c1d7ecb3619bf0e2e37b254834c0700"), to});
		Invoker.obfuscate(177, null,
				new Object[]{json, StringDecryptor.decryptString("d8a9b2a7b4d61a90c2c45df75e3e3e7164f3396da1da9f0ca5cb35165af0fe54"), repeat});
		return json;
	}
}
