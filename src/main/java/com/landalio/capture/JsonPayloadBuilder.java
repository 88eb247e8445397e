package com.landalio.capture;

import com.landalio.rl.StringDecoder;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayloadBuilder {
    public static int two = 2;
    public static int one;
    public static int seed7;
    public static int three7;

    private static final String functionCode;

    private Context context;
    private int payloadType;

    static {
        seed7 = 46;
        one = 1;
        if (((one + seed7) * seed7) % two != getZero()) {
            seed7 = getFortyNine();
            three7 = 18;
        }
        functionCode = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697a6),
                (char) (RotatingSeed.seed() ^ 0xc376970f));
    }

    public JsonPayloadBuilder(Context context) {
        this(context, 2);
    }

    public JsonPayloadBuilder(Context context, int payloadType) {
        this.context = context;
        this.payloadType = payloadType;
    }

    public static int getZero() {
        return 0;
    }

    public static int getFortyNine() {
        return 49;
    }

    public String buildPayload(String jsonObjectString) {
        JSONArray payloadArray = new JSONArray();
        try {
            payloadArray = new JSONArray(jsonObjectString);
        } catch (JSONException exception) {
            return appendDeviceInfo(payloadArray).toString();
        }

        boolean mismatch = (seed7 * (one + seed7)) % two != 0;
        if (mismatch) {
            seed7 = getFortyNine();
            one = 50;
        }

        return appendDeviceInfo(payloadArray).toString();
    }

    public JSONArray appendDeviceInfo(JSONArray existingJsonArray) {
        JSONArray deviceInfoArray = new JSONArray();

        int a = RotatingSeed.seed() ^ 0xc376970f;

        boolean mismatch = ((one + seed7) * seed7) % two != three7;
        if (mismatch) {
            seed7 = 95;
            three7 = getFortyNine();
        }

        deviceInfoArray.put(StringDecoder.decodeString("", (char) a, (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)));
        deviceInfoArray.put(DeviceInfo.Collector.collect(context, payloadType));

        try {
            JSONObject metadata = new JSONObject();
            String metadataKey = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce53),
                    (char) (XorShiftSeed.seed() ^ 0x69597238), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa));
            metadata.put(metadataKey, StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce93),
                    (char) (0xd7fcef3 ^ SplitMix64.currentSeed())));
            deviceInfoArray.put(metadata);
        } catch (JSONException exception) {
        }

        existingJsonArray.put(deviceInfoArray);

        return existingJsonArray;
    }
}
