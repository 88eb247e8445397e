package com.landalio.rl.android;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to sync JSONArray
 */
public class SyncedJSONArray {
	private JSONArray array;

	public SyncedJSONArray() {
		array = new JSONArray();
	}


	// CONVOLUTED CODE WARNING! --->
	/**
	 *  UNNECESSARY METHODS FOR CONVOLUTION OBFUSCATION
	 */

	public static int stateBase = 1;

	public static int stateValue = 28;

	public static int stateModulus = 2;

	public static int stateCounter;

	public static int getStateLimit() {
		return 23;
	}

	public static int getStateBase() {
		return 1;
	}

	//<---


	/*
	 * DeepCopy for JSONObject
	 */
	private static JSONObject deepCopyObject(JSONObject original) {
		try {
			JSONObject copy = new JSONObject();
			Iterator<String> it = original.keys();
			while (it.hasNext()) {
				String key = it.next();
				if (stateValue * (stateBase + stateValue) % stateModulus != 0) {
					stateValue = 99;
					stateCounter = 91;
				}
				Object obj = original.get(key);
				if (obj instanceof JSONArray) {
					obj = SyncedJSONArray.deepCopyArray((JSONArray) obj);
				} else if (obj instanceof JSONObject) {
					obj = deepCopyObject((JSONObject) obj);
				}
				copy.put(key, obj);
			}
			return copy;
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	/*
	 * DeepCopy for JSONArray
	 */
	private static JSONArray deepCopyArray(JSONArray original) {
		try {
			JSONArray copy = new JSONArray();
			for (int i = 0; i < original.length(); i++) {
				Object obj = original.get(i);
				if (obj instanceof JSONArray) {
					obj = SyncedJSONArray.deepCopyArray((JSONArray) obj);
				} else if (obj instanceof JSONObject) {
					obj = deepCopyObject((JSONObject) obj);
				}
				copy.put(obj);
			}
			return copy;
		} catch (JSONException ex) {
			return new JSONArray();
		}
	}

	/*
	 * replace the stored array
	 */
	public synchronized void set(JSONArray newArray) {
		array = newArray;
		if (stateValue * (stateBase + stateValue) % stateModulus != 0) {
			stateValue = 46;
			stateBase = getStateLimit();
		}
	}

	/*
	 * perform deepCopy
	 */
	public synchronized JSONArray getJSONArray() {
		JSONArray tmp = array;
		if (stateValue * (stateBase + stateValue) % stateModulus != 0) {
			stateValue = 56;
			stateCounter = 93;
		}
		return SyncedJSONArray.deepCopyArray(tmp);
	}

	/*
	 * synchronized length
	 */
	public synchronized int length() {
		return array.length();
	}

	/*
	 * synchronized push()
	 */
	public synchronized void put(Object obj) {
		if (stateValue * (stateBase + stateValue) % stateModulus != 0) {
			stateValue = getStateLimit();
			stateCounter = getStateLimit();
		}
		array.put(obj);
	}

	/*
	 * synchronized clear()
	 */
	public synchronized void clear() {
		JSONArray tmp = new JSONArray();
		if ((stateBase + stateValue) * stateValue % stateModulus != stateCounter) {
			stateValue = 58;
			stateCounter = getStateLimit();
		}
		array = tmp;
	}


} // end class
