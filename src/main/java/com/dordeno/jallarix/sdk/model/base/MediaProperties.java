/*
 * Abstract base for media items that keeps duration, path, rotation, crop offsets, quality values,
 * an event Handler, two user objects and a string property table that starts empty. Setters store
 * values as given; only setRotation filters its input.
 */
package com.dordeno.jallarix.sdk.model.base;

import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class MediaProperties {

	public static class PropertyMap {
		private HashMap<String, String> map;

		public PropertyMap() {
			map = new HashMap<String, String>(64);
		}

		public void set(String key, String value) {
			map.put(key, value);
		}

		public String get(String key) {
			return map.get(key);
		}

		/**
		 * Returns 0 for a missing or empty value and for text Integer.parseInt rejects: "42" gives
		 * 42, while " 42" or "4.2" give 0. A stored "0" therefore looks the same as an absent key.
		 */
		public int getInt(String key) {
			String value = get(key);
			if (TextUtils.isEmpty(value)) {
				return 0;
			}
			int ret = 0;
			try {
				ret = Integer.parseInt(value);
			} catch (Exception e) {
			}
			return ret;
		}
	}

	protected int flags;
	protected long duration = 0;
	protected String path = null;
	protected PropertyMap properties = new PropertyMap();
	protected Object userData = null;
	protected Object userTag = null;
	protected Handler mEventHandler = null;
	protected int rotation = 0;
	protected int maxQuality = 90;
	protected int quality = 90;
	protected int cropLeft, cropTop;

	public MediaProperties() {
		flags = 0;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getDuration() {
		return this.duration;
	}

	public int setPath(String path) {
		this.path = path;
		return 0;
	}

	public void setProperties(PropertyMap properties) {
		this.properties = properties;
	}

	public PropertyMap getProperties() {
		return properties;
	}

	public void setEventHandler(Handler handler) {
		this.mEventHandler = handler;
	}

	public int getRotation() {
		return rotation;
	}

	/**
	 * Takes the angle modulo 360 and keeps it only if it is 0, 90, 180 or 270: 450 stores 90, 45
	 * leaves rotation unchanged, and -90 stays -90 in Java and is ignored. The return is always 0,
	 * so callers cannot detect a rejected value.
	 */
	public int setRotation(int value) {
		value = value % 360;
		if (value == 0 || value == 90 || value == 180 || value == 270) {
			rotation = value;
		}
		return 0;
	}

	public int getCropLeft() {
		return cropLeft;
	}
	public void setCropLeft(int value) {
		cropLeft = value;
	}

	public int getCropTop() {
		return cropTop;
	}
	public void setCropTop(int value) {
		cropTop = value;
	}

	public int setMaxQuality(int quality) {
		maxQuality = quality;
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality % 360;
	}

	public int getVersion() {
		return 0;
	}

}
