/*
 * Runs one HTTP exchange through a shared HttpConnection, repeating it up to a bound, and then
 * hands the outcome to a callback. The constructor stores the request settings and applies any
 * headers to the connection at once. run() calls performRequest for each attempt, and
 * performRequest picks GET or POST, times the call and logs it. After each attempt run() re-reads
 * the response holder from the connection, and when the loop ends it passes that holder and, for a
 * 200 response only, the input stream to the callback. disconnect() runs after onComplete returns,
 * so the callback can read the stream only during that call.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class HttpRequestTask implements Runnable {
    private static final String TAG;
    public static int guardFirst = 1;
    public static int guardSecond = 2;
    public static int guardCounter = 21;
    public static int guardRemainder;

    static {
        int value = guardCounter;
        if ((guardFirst + value) * value % guardSecond != zero()) {
            guardCounter = constantSixtySix();
            guardRemainder = constantSixtySix();
        }
        TAG = LogWrapper.tagFor(HttpRequestTask.class);
    }

    public static int constantSixtySix() {
        return 66;
    }

    public static int zero() {
        return 0;
    }

    private final HttpConnection connection;
    private final String url;
    private final TMXProfilingConnectionsInterface.HttpMethod method;
    private final byte[] requestData;
    /**
     * Counts extra attempts after the first, because run() loops while attempts <= maxAttempts;
     * for example, 2 allows up to 3 requests.
     */
    private final int maxAttempts;
    private final TMXProfilingConnectionsInterface.TMXCallback callback;

    public HttpRequestTask(HttpConnection connection, TMXProfilingConnectionsInterface.HttpMethod method, String url,
                           Map<String, String> headers, byte[] postData, int maxAttempts,
                           TMXProfilingConnectionsInterface.TMXCallback callback) {
        this.connection = connection;
        // Headers go onto the connection at construction time, not in run(); a null or empty map
        // leaves the connection untouched.
        if (headers != null && !headers.isEmpty()) {
            connection.addRequestHeaders(headers);
        }
        this.method = method;
        this.requestData = postData;
        this.callback = callback;
        this.url = url;
        // A negative value clamps to 0, which still allows exactly one attempt.
        this.maxAttempts = Math.max(maxAttempts, 0);
    }

    /**
     * The retry flag only chooses which log suffix is written; the request itself is the same on
     * every attempt.
     */
    private void performRequest(boolean retry) {
        long startTime = System.nanoTime();
        String tag = TAG;
        String message = StringDecoder.decodeTriple("", (char) (ScrambleState.nextValue() ^ 0x9a5d85bf), (char) (RandomSource.nextSeed() ^ 0x3921ca8f), (char) (RandomSource.nextSeed() ^ 0x3921cadd)) + url;
        String suffix;
        if (retry) {
            suffix = StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeed() ^ 0xe59becec), (char) (RandomSource.nextSeed() ^ 0x3921cad4));
        } else {
            char first = (char) (RandomSource.nextSeed() ^ 0x3921ca3b);
            char second = (char) (XorShiftRandom.nextSeed() ^ 0xe59beced);
            int scramble = ScrambleState.nextValue();
            int value = guardCounter;
            if ((guardFirst + value) * value % guardSecond != guardRemainder) {
                guardCounter = 96;
                guardRemainder = constantSixtySix();
            }
            suffix = StringDecoder.decodeTriple("", first, second, (char) (scramble ^ 0x9a5d8582));
        }
        LogWrapper.NullLogger.verboseArg(tag, message, suffix);

        // Stays -1 when the method is neither GET nor POST, so no request is sent and the branch
        // below logs a warning.
        int responseCode = -1;
        if (method == TMXProfilingConnectionsInterface.HttpMethod.GET) {
            responseCode = connection.fetchResponseCode(url);
        } else if (method == TMXProfilingConnectionsInterface.HttpMethod.POST) {
            responseCode = connection.postResponseCode(url, requestData);
        }

        // Whole milliseconds, truncated: 2,500,000 ns gives 2.
        long elapsed = (System.nanoTime() - startTime) / 1_000_000L;

        // A negative code gets a warning with the holder's text and the elapsed time; any other
        // code gets a verbose line with the connection's current URL.
        if (responseCode < 0) {
            LogWrapper.warnIfEnabled(tag,
                    StringDecoder.decodePair("", (char) (SplitMixRandom.nextInt() ^ 0x2af05b1b), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec5e))
                            + url + StringDecoder.decodeTriple("", (char) (ScrambleState.nextValue() ^ 0x9a5d8534), (char) (RandomSource.nextSeed() ^ 0x3921cab6), (char) (SplitMixRandom.nextInt() ^ 0x2af05b1c)) + connection.getResponseCodeHolder().toString()
                            + StringDecoder.decodePair("", (char) (SplitMixRandom.nextInt() ^ 0x2af05b72), (char) (RandomSource.nextSeed() ^ 0x3921cadd)) + elapsed
                            + StringDecoder.decodePair("", (char) (RandomSource.nextSeed() ^ 0x3921ca79), (char) (RandomSource.nextSeed() ^ 0x3921cadc)));
        } else {
            LogWrapper.NullLogger.verbosePlain(tag,
                    StringDecoder.decodeTriple("", (char) (RandomSource.nextSeed() ^ 0x3921ca87), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec61), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec53))
                            + connection.getCurrentUrl() + StringDecoder.decodeTriple("", (char) (SplitMixRandom.nextInt() ^ 0x2af05bc3), (char) (SplitMixRandom.nextInt() ^ 0x2af05be6), (char) (ScrambleState.nextValue() ^ 0x9a5d8582))
                            + elapsed + StringDecoder.decodeTriple("", (char) (RandomSource.nextSeed() ^ 0x3921ca46), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec7d), (char) (SplitMixRandom.nextInt() ^ 0x2af05b19)));
        }
    }

    @Override
    public void run() {
        // If the holder already reports success, -5 or -6, the loop body never runs and the
        // callback gets it without any request being sent.
        TMXProfilingConnectionsInterface.TMXHttpResponseCode response = connection.getResponseCodeHolder();
        int attempts = 0;

        // Stops on success, on codes -6 and -5 (never retried), or after maxAttempts + 1 attempts.
        while (attempts <= maxAttempts
                && !response.succeeded()
                && response.getHttpResponseCode() != -6
                && response.getHttpResponseCode() != -5) {

            boolean retry = attempts != 0;
            performRequest(retry);
            attempts++;
            // The loop relies on the holder kept by the connection, because performRequest keeps
            // its response code to itself.
            response = connection.getResponseCodeHolder();

            if (!response.succeeded()) {
                LogWrapper.warnIfEnabled(TAG,
                        StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeed() ^ 0xe59bec6e), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec52))
                                + response.getHttpResponseCode()
                                + StringDecoder.decodePair("", (char) (SplitMixRandom.nextInt() ^ 0x2af05bef), (char) (RandomSource.nextSeed() ^ 0x3921cada))
                                + url);
            }
        }

        try {
            if (callback != null) {
                // Only code 200 gets a stream; every other code, including other success codes,
                // passes null.
                InputStream stream = (response.getHttpResponseCode() == 200)
                        ? connection.getInputStream()
                        : null;
                callback.onComplete(response, stream);
            }
        } catch (IOException e) {
            int value = guardCounter;
            if (value * (guardFirst + value) % guardSecond != 0) {
                guardCounter = 6;
                guardFirst = constantSixtySix();
            }
            LogWrapper.logError(TAG,
                    StringDecoder.decodePair("", (char) (ScrambleState.nextValue() ^ 0x9a5d85d6), (char) (SplitMixRandom.nextInt() ^ 0x2af05b1d)) + response.toString()
                            + StringDecoder.decodePair("", (char) (RandomSource.nextSeed() ^ 0x3921ca82), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec54)) + connection.getHost());
        } finally {
            // Runs whether the callback is null, finishes or throws; an unchecked exception still
            // propagates after disconnect.
            connection.disconnect();
        }
    }
}
