/*
 * Holds an immutable key, URL and path triple. Instances come only from the static create factory,
 * which first hands each argument to Invoker, paired with a string from StringDecryptor, and then
 * calls the private constructor.
 */
package app.adsession;

import java.net.URL;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public final class ResourceEntry {

	/**
	 * All three Invoker calls run before construction, so an exception from any of them means no
	 * instance is created.
	 */
	public static ResourceEntry create(String key, URL url, String path) {
		Invoker.obfuscate(183, null,
				new Object[]{key, StringDecryptor.decryptString("208a69ca76e5d10c45baa51453213afc8cd0ccad0e3d04721c33cd51fc0b6f84")});
		Invoker.obfuscate(184, null,
				new Object[]{url, StringDecryptor.decryptString("f5cc3c330da4826dfd2465a6afe03216d9de679a9b428d5cc777237613c82bec")});
		Invoker.obfuscate(185, null,
				new Object[]{path, StringDecryptor.decryptString("765e3c7586a8e72168e73a02b5bf529a6d11938318f7f406f03f99a4f12ae2cb4a98fa9fd210ca56e5756b848fb10681")});
		return new ResourceEntry(key, url, path);
	}

	/**
	 * These fields are final and set once in the constructor, and the getters return them exactly
	 * as stored.
	 */
	private final String key;
	private final URL url;
	private final String path;

	private ResourceEntry(String key, URL url, String path) {
		this.key = key;
		this.url = url;
		this.path = path;
	}

	public String getKey() {
		return key;
	}

	public URL getUrl() {
		return url;
	}

	public String getPath() {
		return path;
	}
}
