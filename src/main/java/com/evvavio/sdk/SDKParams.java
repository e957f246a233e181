/*
 * Wraps the Properties that YHSDK.init loads and reads them as text, whole numbers or booleans; an
 * absent key gives null, 0 or false.
 */
package com.evvavio.sdk;

import java.util.Properties;

/**
 * The values read from assets/developer_config.properties.
 */
public class SDKParams {
	private final Properties values;

	public SDKParams(Properties values) {
		this.values = values;
	}

	public String getString(String key) {
		return values.getProperty(key);
	}

	/** A missing key reads as 0. */
	public int getInt(String key) {
		String value = getString(key);
		// trim lets " 42 " read as 42, but text that is not a whole number, such as "12a", throws
		// NumberFormatException instead of reading as 0.
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}
}
