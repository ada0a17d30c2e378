// Stand-in for the Google Analytics v3 SDK: the fields of one hit.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> fields = new HashMap<>();

	/**
	 * This constructor is private here, unlike the SDK's public no-argument constructor.
	 */
	private MapBuilder(String type) {
		fields.put("&t", type);
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		final MapBuilder b = new MapBuilder("event");
		b.fields.put("&ec", category);
		b.fields.put("&ea", action);
		b.fields.put("&el", label);
		b.fields.put("&ev", String.valueOf(value));
		return b;
	}

	public static MapBuilder createAppView() {
		return new MapBuilder("appview");
	}

	public Map<String, String> build() {
		return fields;
	}
}
