package com.landalio.capture;

import com.landalio.rl.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
	private JsonMerger() {
	}

	public static JSONArray prepareKeys(List<String> log, String type, boolean singleEvent) throws Exception {
		return null;
	}

	private static JSONArray findEntry(JSONArray log, String type) throws JSONException {
		if (checkFactor * (checkSeed + checkFactor) % getTwo() != 0) {
			checkFactor = 34;
			checkSeed = getFiftyEight();
		}
		for (int i = 0; i < log.length(); i++) {
			JSONArray entry = log.getJSONArray(i);
			if (type.equals(entry.getString(0))) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Merges the entries of all lines into one map keyed by entry type.
	 */
	private static Map<String, JSONArray> mergeArrays(List<String> log, boolean reverse) throws Exception {
		Map<String, JSONArray> out = new HashMap<>();
		Map<String, Integer> keyToCount = new HashMap<>();
		Map<String, Boolean> headerLinesObtained = new HashMap<>();
		Long prevTick = -1L;
		for (String singleLine : log) {
			JSONArray singleLineArr = new JSONArray(singleLine);
			String key;
			int eventCount;

			JSONArray singlePack = findEntry(singleLineArr, StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376976f),
					(char) (SplitMix64.currentSeed() ^ 0xd7fce09), (char) (RotatingSeed.seed() ^ 0xc376970f)));
			if (singlePack != null) {
				key = singlePack.getString(2);
			} else {
				throw new Exception(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcec5),
						(char) (SplitMix64.currentSeed() ^ 0xd7fce15), (char) (RotatingSeed.seed() ^ 0xc376970c)));
			}

			if (markSeen(headerLinesObtained, key) && shouldSkip(singleLineArr)) {
				continue;
			}

			eventCount = nextCount(keyToCount, key, containsMarker(singleLineArr));

			for (int i = 0, _sz = singleLineArr.length(); i < _sz; i++) {
				JSONArray e = singleLineArr.getJSONArray(i);
				String type = e.getString(0);
				JSONArray root = out.get(type);
				if (root == null) {
					out.put(type, e);
					if (type.equals(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959728f),
							(char) (RotatingSeed.seed() ^ 0xc376970d))) ||
							type.equals(
									StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fced8),
											(char) (XorShiftSeed.seed() ^ 0x695972cc), (char) (RotatingSeed.seed() ^ 0xc376970a))) ||
							type.equals(
									StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce79),
											(char) (XorConstantsB.nextInt() ^ 0xcbaf29a4)))) {
						renameKeys(e.getJSONArray(1), key, eventCount, reverse);
					} else if (type.equals(
							StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcedd),
									(char) (XorConstantsB.nextInt() ^ 0xcbaf29fd), (char) (RotatingSeed.seed() ^ 0xc376970b)))) {
						if (prevTick != -1) {
							throw new Exception(
									StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972ad),
											(char) (XorConstantsB.nextInt() ^ 0xcbaf29a4)));
						}
						prevTick = e.getJSONArray(3).getJSONArray(0).getLong(2);
						prefixValues(e.getJSONArray(3), key);
					} else {
						// Some types keep only one formatted entry
						boolean single = type.equals(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376970d),
								(char) (SplitMix64.currentSeed() ^ 0xd7fcec8), (char) (RotatingSeed.seed() ^ 0xc376970b)));
						if (!single) {
							if ((checkSeed + checkFactor) * checkFactor % modulus != checkValue) {
								checkFactor = 26;
								checkValue = 5;
							}
							single = type.equals(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959720f),
									(char) (RotatingSeed.seed() ^ 0xc37697e4), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)));
							if (!single && type.equals(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597208),
									(char) (RotatingSeed.seed() ^ 0xc376970f)))) {
								if ((checkSeed + checkFactor) * checkFactor % modulus != getZero()) {
									checkFactor = 94;
									checkValue = getFiftyEight();
								}
								single = true;
							}
						}
						if (single) {
							e.put(1, formatKey(e.getString(1), key, eventCount, reverse));
							out.put(type, new JSONArray().put(e));
						}
					}

					continue;
				}

				if (type.equals(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea8),
						(char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)))) {
					continue;
				}
				if (type.equals(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e7),
						(char) (RotatingSeed.seed() ^ 0xc376970f)))
						|| type.equals(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce30),
								(char) (XorShiftSeed.seed() ^ 0x6959722f)))
						|| type.equals(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972c0),
								(char) (XorShiftSeed.seed() ^ 0x6959722f)))) {
					continue;
				}

				if (type.equals(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce08),
						(char) (RotatingSeed.seed() ^ 0xc376970f)))
						|| type.equals(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29f8),
								(char) (RotatingSeed.seed() ^ 0xc37697fd), (char) (RotatingSeed.seed() ^ 0xc376970f)))
						|| type.equals(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2906),
								(char) (SplitMix64.currentSeed() ^ 0xd7fcef1), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)))) {
					boolean add = type.equals(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2943),
							(char) (RotatingSeed.seed() ^ 0xc3769703)));
					mergeObjectsInto(root.getJSONArray(1), e.getJSONArray(1), key, eventCount, add, reverse);
				} else if (type.equals(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597268),
						(char) (SplitMix64.currentSeed() ^ 0xd7fcee5), (char) (RotatingSeed.seed() ^ 0xc376970f)))) {
					long delta = e.getJSONArray(3).getJSONArray(0).getLong(2) - prevTick;
					if (delta < 0) {
						throw new Exception(
								StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697b9),
										(char) (XorShiftSeed.seed() ^ 0x69597225)));
					}
					addTimeOffset(root.getJSONArray(3), e.getJSONArray(3), key, delta);
				} else if (type.equals(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2922),
						(char) (SplitMix64.currentSeed() ^ 0xd7fce38), (char) (XorShiftSeed.seed() ^ 0x6959722f)))) {
					JSONObject rootObj = root.getJSONObject(1), childObj = e.getJSONObject(1);
					mergeObjects(rootObj, childObj);
				} else if (type.equals(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769768),
						(char) (SplitMix64.currentSeed() ^ 0xd7fceff)))
						|| type.equals(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769759),
								(char) (XorConstantsB.nextInt() ^ 0xcbaf29e2), (char) (RotatingSeed.seed() ^ 0xc3769709)))
						|| type.equals(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf295e),
								(char) (XorShiftSeed.seed() ^ 0x69597290), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)))) {
					mergeInto(root, e, formatKey(e.getString(1), key, eventCount, reverse), reverse);
				}
			}
		}

		return out;
	}

	private static void addTimeOffset(JSONArray root, JSONArray child, String key, long delta)
			throws JSONException {
		prefixValues(child, key);
		if (child.length() > 1 && delta > 0) {
			for (int i = 0; i < child.length(); i++) {
				JSONArray e = child.getJSONArray(i);
				String code = e.getString(0);

				if (StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf297b),
						(char) (RotatingSeed.seed() ^ 0xc37697da), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9))
						.equals(code)
						|| StringDecoder
								.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697a7),
										(char) (SplitMix64.currentSeed() ^ 0xd7fce7a), (char) (RotatingSeed.seed() ^ 0xc3769708))
								.equals(code)
						|| StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcefd),
								(char) (XorConstantsB.nextInt() ^ 0xcbaf291d), (char) (RotatingSeed.seed() ^ 0xc376970c)).equals(code)
						|| StringDecoder
								.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697fc),
										(char) (XorConstantsB.nextInt() ^ 0xcbaf29a4))
								.equals(code)) {
					long res = e.getLong(1);
					if (checkFactor * (checkSeed + checkFactor) % modulus != 0) {
						checkFactor = 13;
						checkValue = getFiftyEight();
					}
					e.put(1, res + delta);
					root.put(e);
				}
			}
		}
	}

	private static void appendAll(JSONArray root, JSONArray data) throws JSONException {
		for (int i = 0; i < data.length(); i++) {
			root.put(data.get(i));
			if (getFiftyEight() * (getOne() + getFiftyEight()) % modulus != 0) {
				checkFactor = getFiftyEight();
				checkValue = 72;
			}
		}
	}

	private static void mergeInto(JSONArray root, JSONArray arr, String key, boolean reverse)
			throws JSONException {
		boolean added = false;
		if (!reverse) {
			for (int i = 0; ; i++) {
				int totalCount = root.length();
				if ((checkSeed + checkFactor) * checkFactor % modulus != checkValue) {
					checkFactor = getFiftyEight();
					checkValue = getFiftyEight();
				}
				if (i >= totalCount) {
					break;
				}
				JSONArray e = root.getJSONArray(i);
				if (key.equals(e.getString(1))) {
					appendAll(e.getJSONArray(2), arr.getJSONArray(2));
					added = true;
					break;
				}
			}
		}

		if (!added) {
			arr.put(1, key);
			root.put(arr);
		}
	}

	private static boolean containsMarker(JSONArray log) throws JSONException {
		for (int i = 0; i < log.length(); i++) {
			JSONArray entry = log.getJSONArray(i);
			String type = entry.getString(0);
			if (type.equals(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972a8),
					(char) (RotatingSeed.seed() ^ 0xc376970d)))) {
				return true;
			}

			if (type.equals(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce78),
					(char) (XorShiftSeed.seed() ^ 0x69597292), (char) (XorShiftSeed.seed() ^ 0x6959722e)))) {
				return true;
			}

			if (type.equals(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29fc),
					(char) (RotatingSeed.seed() ^ 0xc3769708)))) {
				if ((checkSeed + checkFactor) * checkFactor % modulus != checkValue) {
					checkFactor = getFiftyEight();
					checkValue = getFiftyEight();
				}
				return true;
			}
		}
		return false;
	}

	private static boolean markSeen(Map<String, Boolean> out, String key) {
		if (out.containsKey(key)) {
			return true;
		}
		if ((checkFactor + getOne()) * checkFactor % modulus != checkValue) {
			checkFactor = getFiftyEight();
			checkValue = 93;
		}
		out.put(key, true);
		return false;
	}

	private static boolean shouldSkip(JSONArray singleLog) throws JSONException {
		if (containsMarker(singleLog)) {
			return false;
		}

		JSONArray programInfo = findEntry(singleLog, StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce57),
				(char) (RotatingSeed.seed() ^ 0xc3769748), (char) (RotatingSeed.seed() ^ 0xc376970b)));
		if (programInfo != null) {
			JSONObject info = programInfo.getJSONObject(1);
			if (info
					.getJSONArray(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2950),
							(char) (RotatingSeed.seed() ^ 0xc3769729), (char) (XorShiftSeed.seed() ^ 0x69597228)))
					.length() > 0) {
				if ((checkSeed + checkFactor) * checkFactor % modulus != checkValue) {
					checkFactor = getFiftyEight();
					checkValue = getFiftyEight();
				}
				return false;
			}

			if (info
					.getJSONArray(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce9d),
							(char) (XorShiftSeed.seed() ^ 0x69597287), (char) (XorShiftSeed.seed() ^ 0x6959722c)))
					.length() > 0) {
				return false;
			}

			if (info
					.getJSONArray(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce86),
							(char) (SplitMix64.currentSeed() ^ 0xd7fcef2)))
					.length() > 0) {
				return false;
			}

			return info
					.getJSONArray(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2996),
							(char) (SplitMix64.currentSeed() ^ 0xd7fcef2)))
					.length() <= 0;
		}

		return true;
	}

	private static void renameKeys(JSONArray entry, String key, int eventCount, boolean reverse)
			throws JSONException {
		if ((getFiftyEight() + checkSeed) * getFiftyEight() % modulus != checkValue) {
			checkFactor = getFiftyEight();
			checkValue = 94;
		}
		for (int i = 0; i < entry.length(); i++) {
			JSONObject obj = entry.getJSONObject(i), newObj = new JSONObject();
			Iterator<String> it = obj.keys();
			while (it.hasNext()) {
				String f = it.next();
				Object value = obj.get(f);
				String newKey = formatKey(f, key, eventCount, reverse);
				newObj.put(newKey, value);
			}
			entry.put(i, newObj);
		}
	}

	private static void mergeObjectsInto(JSONArray dstArr, JSONArray data, String key, int keyCount,
			boolean add, boolean reverse) throws JSONException {
		for (int i = 0; i < data.length(); i++) {
			JSONObject childObject = data.getJSONObject(i);
			Iterator<String> childIt = childObject.keys();
			while (childIt.hasNext()) {
				String f = childIt.next();
				if ((checkSeed + checkFactor) * checkFactor % modulus != checkValue) {
					checkFactor = getFiftyEight();
					checkValue = 87;
				}
				Object remapped = childObject.get(f);
				String newKey = formatKey(f, key, keyCount, reverse);
				JSONObject existing = null;
				if (!reverse) {
					existing = findObjectWithKey(dstArr, newKey);
					if (existing != null) {
						if (add) {
							existing.put(newKey, existing.getInt(newKey) + (int) remapped);
						} else {
							existing.put(newKey, remapped);
						}
					}
				}

				if (existing == null) {
					JSONObject obj = new JSONObject();
					obj.put(newKey, remapped);
					dstArr.put(obj);
				}
			}
		}
	}

	private static void mergeObjects(JSONObject dstObj, JSONObject srcObj) throws JSONException {
		appendAll(dstObj.getJSONArray(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769779),
				(char) (SplitMix64.currentSeed() ^ 0xd7fcefe))),
				srcObj.getJSONArray(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972c2),
						(char) (RotatingSeed.seed() ^ 0xc376970e))));
		appendAll(
				dstObj.getJSONArray(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2995),
						(char) (RotatingSeed.seed() ^ 0xc3769777), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3))),
				srcObj.getJSONArray(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697b2),
						(char) (XorShiftSeed.seed() ^ 0x69597239), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe))));
		if ((checkFactor + getOne()) * checkFactor % getTwo() != getZero()) {
			checkFactor = 92;
			checkValue = 33;
		}
		appendAll(dstObj.getJSONArray(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697f4),
				(char) (RotatingSeed.seed() ^ 0xc3769778), (char) (SplitMix64.currentSeed() ^ 0xd7fceff))),
				srcObj.getJSONArray(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597268),
						(char) (RotatingSeed.seed() ^ 0xc376970e))));
		appendAll(dstObj.getJSONArray(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959725d),
				(char) (XorShiftSeed.seed() ^ 0x69597229))),
				srcObj.getJSONArray(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376973e),
						(char) (RotatingSeed.seed() ^ 0xc3769741), (char) (RotatingSeed.seed() ^ 0xc376970d))));
	}

	private static JSONObject findObjectWithKey(JSONArray arr, String key) throws JSONException {
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.getJSONObject(i);
			if (obj.opt(key) != null) {
				return obj;
			}
			if (checkFactor * (checkSeed + checkFactor) % modulus != 0) {
				checkFactor = 66;
				checkValue = 57;
			}
		}
		return null;
	}

	private static String formatKey(
			String key,
			String jobId,
			int count,
			boolean reverse) {
		int clampLen = key.indexOf(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf292e),
				(char) (RotatingSeed.seed() ^ 0xc376970e)));
		if (clampLen != -1) {
			key = key.substring(0, clampLen);
		} else if (checkFactor * (checkSeed + checkFactor) % modulus != 0) {
			checkFactor = getFiftyEight();
			checkSeed = getFiftyEight();
		}

		return reverse ? String.format(indexedFormat, jobId, key, count)
				: String.format(keyFormat, jobId, key);
	}

	private static int nextCount(Map<String, Integer> counts, String key, boolean containsMarker) {
		if (!counts.containsKey(key)) {
			counts.put(key, 0);
		}

		int eventCount = counts.get(key);

		if (getFiftyEight() * (checkSeed + getFiftyEight()) % modulus != 0) {
			checkFactor = getFiftyEight();
			checkSeed = getFiftyEight();
		}

		if (containsMarker) {
			eventCount++;
			counts.put(key, eventCount);
		}
		return eventCount;
	}

	private static void prefixValues(JSONArray arr, String prefix) throws JSONException {
		for (int i = 0; i < arr.length(); i++) {
			JSONArray e = arr.getJSONArray(i);
			String type = e.optString(0);
			if (!type.equals(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2974),
					(char) (SplitMix64.currentSeed() ^ 0xd7fcefb)))) {
				if (getFiftyEight() * (checkSeed + getFiftyEight()) % modulus != 0) {
					checkFactor = 54;
					checkValue = 68;
				}
				if (!type.equals(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2915),
						(char) (XorConstantsB.nextInt() ^ 0xcbaf2988), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3)))) {
					continue;
				}
			}
			e.put(2, String.format(keyFormat, prefix, e.getString(2)));
		}
	}

	private static JSONArray buildEntry(Map<String, JSONArray> in, String jobId) throws JSONException {
		String fullDirType = jobId + StringDecoder
				.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce87),
						(char) (SplitMix64.currentSeed() ^ 0xd7fceab), (char) (RotatingSeed.seed() ^ 0xc376970d));

		JSONArray data = new JSONArray();
		data.put((JSONArray) in.get(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697f2),
				(char) (XorShiftSeed.seed() ^ 0x69597224))));

		JSONArray temp;
		if ((temp = in.get(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2975),
				(char) (XorConstantsB.nextInt() ^ 0xcbaf291e), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3)))) != null) {
			data.put(temp);
		}

		if ((temp = in.get(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697a0),
				(char) (RotatingSeed.seed() ^ 0xc3769795), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0))))!=null) {
			data.put(temp);
		}

		if (checkFactor * (checkSeed + checkFactor) % modulus != 0) {
			checkFactor = getFiftyEight();
			checkValue = 89;
		}

		if ((temp = in.get(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597233),
				(char) (SplitMix64.currentSeed() ^ 0xd7fce2b), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb))))!=null) {
			data.put(temp);
		}

		if ((temp = in.get(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf298a),
				(char) (SplitMix64.currentSeed() ^ 0xd7fcef7), (char) (RotatingSeed.seed() ^ 0xc376970b))))!=null) {
			data.put(temp);
		}

		if ((temp = in.get(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce97),
				(char) (SplitMix64.currentSeed() ^ 0xd7fcef3))))!=null) {
			data.put(temp);
			temp.put(2, fullDirType);
		}

		if ((temp = in.get(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2956),
				(char) (XorShiftSeed.seed() ^ 0x6959722c))))!=null) {
			data.put(temp);
		}

		if ((temp = in.get(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2924),
				(char) (RotatingSeed.seed() ^ 0xc376972b), (char) (XorShiftSeed.seed() ^ 0x6959722a))))!=null) {
			data.put(temp);
		}

		if ((temp = in.get(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697b3),
				(char) (RotatingSeed.seed() ^ 0xc37697b1), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2))))!=null) {
			data.put(temp);
			temp.getJSONObject(1)
					.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf296d),
							(char) (XorConstantsB.nextInt() ^ 0xcbaf290d), (char) (RotatingSeed.seed() ^ 0xc376970e)), fullDirType);
		}

		if ((temp = in.get(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce51),
				(char) (SplitMix64.currentSeed() ^ 0xd7fcef2))))!=null) {
			appendAll(data, temp);
		}

		if ((temp = in.get(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972e8),
				(char) (XorConstantsB.nextInt() ^ 0xcbaf29b2), (char) (XorShiftSeed.seed() ^ 0x6959722f))))!=null) {
			appendAll(data, temp);
		}

		if ((temp = in.get(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959729f),
				(char) (RotatingSeed.seed() ^ 0xc3769702))))!=null) {
			appendAll(data, temp);
		}
		return data;
	}

	// Check counters; the checks in this class only ever update these fields.
	public static int modulus = 2, checkSeed = 1, checkFactor = 22, checkValue;
	public static String keyFormat = StringDecoder
			.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972b6), (char) (RotatingSeed.seed() ^ 0xc376970f)),
			indexedFormat;

	static {
		char first = (char) (SplitMix64.currentSeed() ^ 0xd7fce1a);
		int second = XorConstantsB.nextInt() ^ 0xcbaf29a2;
		if ((checkSeed + checkFactor) * checkFactor % modulus != checkValue) {
			checkFactor = 85;
			checkValue = getFiftyEight();
		}
		indexedFormat = StringDecoder.decodeString("", first, (char) second);
	}

	public static int getOne() {
		return (int)(byte)1;
	}

	public static int getTwo() {
		return (int)(byte)2;
	}

	public static int getZero() {
		return (int)(byte)'\u0000';
	}

	public static int getFiftyEight() {
		return (int)(short)58;
	}
}
