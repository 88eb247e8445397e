package com.tortazo.threatmetrix.behavior;

import com.landalio.rl.android.ILandaLioChunkConnector;
import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a map of collected values to a server as one POST. sendData serializes the map into a
 * query, transforms it with a key read from the settings, and stores it as one entry in a copy of
 * the settings' string params. It then turns those params into a byte body and adds three headers
 * to the settings' own nested map. Finally it hands everything to the settings' connections
 * listener with a callback that only logs failures. Every call reads the shared settings object
 * and writes to its nested map.
 */
public class DataSender implements ILandaLioChunkConnector {

    private static final String TAG;

    static { TAG = MessageFormatter.tagFor(DataSender.class); }
    public static int stepValue = 1; public static int divisor = 2; public static int checkValue = 51;
    public static String getTag() { return TAG; }
    public static int getRetryLimit() { return 47; }

    public static int getBaseStep() { return 1; }

    // Guard counters; the branch is normally not taken
    static { if (checkValue * (getBaseStep() + checkValue) % divisor != 0) { checkValue = 90; stepValue = 25; } }

    private ProfilingSettings config;

    /**
     * The settings reference is stored without a check; a null value makes every later sendData
     * return at once.
     */
    public DataSender(ProfilingSettings configuredSettings) {
        config = configuredSettings;
    }

    @Override
    public void sendData(Map<String, String> rawData) {
        if (config == null) return;
        // A null or empty map sends nothing and logs nothing.
        if (rawData == null || rawData.isEmpty()) return;

        // The key is looked up in the settings on each call, so a change to the settings applies
        // to the next send.
        final String ENCRYPTION_KEY = config.stringParams.get(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e7a3), (char) (CharKeyD.getKey() ^ 0xbe0c7055)));
        String payload = PayloadEncoder.buildQuery(rawData);
        if (payload == null) {
            MessageFormatter.Logger.e(TAG, StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e719), (char) (0xf13da0f ^ RandomSource.nextInt())));
            return;
        }
        MessageFormatter.Logger.d(TAG, StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13daf9), (char) (XorShiftRandom.nextInt() ^ 0x2681e78f)) + ENCRYPTION_KEY + StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89f1), (char) (CharKeyD.getKey() ^ 0xbe0c705e)) + payload);
        // The query is replaced by its keyed transform; a null result is logged and nothing is
        // sent.
        payload = PayloadEncoder.xorObfuscate(payload, ENCRYPTION_KEY);
        if (payload == null) {
            MessageFormatter.Logger.e(TAG, StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e723), (char) (XorShiftRandom.nextInt() ^ 0x2681e788)));
            return;
        }

        // Add data to string params
        Map<String, String> stringParams = new HashMap<>(config.stringParams);
        // The copy keeps the settings' own string params free of the per-call payload entry.
        stringParams.put(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e7d6), (char) (RandomSource.nextInt() ^ 0xf13da0e)), payload);

        //Create payload and HTTP header
        byte[] fpData = PayloadEncoder.buildPayload(stringParams, true);
        // A failed body build aborts without any log entry.
        if (fpData == null) return;
        // Header entries are written into the settings map itself, so they remain there after the
        // call and are overwritten with new values on each send.
        Map<String, String> header = config.nestedParams; // Reuse config object
        header.put(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13daf7), (char) (RandomSource.nextInt() ^ 0xf13da05)), StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13da6a), (char) (0xf13da0f ^ RandomSource.nextInt()), (char) (CharKeyD.getKey() ^ 0xbe0c7052)));
        header.put(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13da7f), (char) (XorShiftRandom.nextInt() ^ 0x2681e763), (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)), StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c70d1), (char) (CharKeyB.seededValue() ^ 0xdcbc8989), (char) (CharKeyB.seededValue() ^ 0xdcbc89de)));
        // The header value is the body size in decimal; a 512-byte body gives "512".
        header.put(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e75b), (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)), Integer.toString(fpData.length));


        // The callback logs only unsuccessful codes and returns true in every case; it does not
        // read the response stream.
        TMXProfilingConnectionsInterface.TMXCallback listener = new TMXProfilingConnectionsInterface.TMXCallback() {
            @Override
            public boolean onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode info, InputStream response) {
                if (!info.succeeded())
                    MessageFormatter.Logger.e(getTag(), StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13dab2), (char) (RandomSource.nextInt() ^ 0xf13daeb), (char) (RandomSource.nextInt() ^ 0xf13da07)) + info);
                return true;
            }
        };

        config.connectionsListener.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST, config.sessionId, header, fpData, listener);
        // 51 * (1 + 51) = 2652 is even, so the counters keep their values.
        if (checkValue * (stepValue + checkValue) % divisor != 0) { checkValue = 70; stepValue = 45; }
    }
}
