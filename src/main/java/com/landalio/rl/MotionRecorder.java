/*
 * Turns a list of touch points into a JSON object of gesture features, and also listens to sensors
 * and gathers linear-acceleration, gyroscope, accelerometer-derived rotation, magnetometer and
 * light readings. The sensor callbacks feed shared SampleStatistics histograms, SampleStats
 * accumulators and bounded event queues. extractFeatures reads those shared fields and writes them
 * beside the touch histograms, so each result holds whatever sensor data arrived since
 * construction or the last resetStats. The static recording flag decides whether raw touch points
 * and per-event sensor rows are also gathered into JSON arrays and copied into the output. The
 * rotation path waits on the static sensorsReady flag and needs both accelerometer and
 * magnetometer vectors, while lowPassEnabled adds a separate high-pass accelerometer feed.
 */
package com.landalio.rl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.capture.ActiveTargetCallback;
import com.landalio.capture.BoundedQueue;
import com.landalio.capture.QuaternionMath;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.Statistics;
import com.landalio.capture.TouchPoint;
import com.landalio.capture.Triple;
import com.landalio.capture.ValueRounder;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.XorShiftSeed;
import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a SensorEventListener and called by the host for feature extraction, so one
 * instance holds the running sensor state that every extractFeatures call reports.
 */
public class MotionRecorder implements SensorEventListener {
    /**
     * Passed twice to QuaternionMath.interpolateVector when the filtered accelerometer and
     * magnetometer vectors are updated.
     */
    private static final float HALF = 0.5f;
    /**
     * Divides SensorEvent.timestamp, which is in nanoseconds, to give the millisecond timestamps
     * stored in the event queues, e.g. 2_500_000_000 ns becomes 2500 ms.
     */
    private static final long NANOS_PER_MILLI = 1_000_000L;
    /**
     * Converts the nanosecond gap between accelerometer events into seconds for
     * computeSmoothedMotion, e.g. a 20_000_000 ns gap gives 0.02 s.
     */
    private static final float NANOS_TO_SECONDS = 1e-9f;

    // Guard counters; they never change the computed features
    public static int guardValue = 76;
    public static int guardIncrement = 1;
    public static int guardModulus = 2;
    public static int guardExpected;

    private static final String logTag = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376979c), (char) (XorShiftSeed.seed() ^ 0x6959722e));
    /**
     * Static, so it is shared by every instance; while true, extractFeatures adds a per-point
     * array and the two sensor logs, and the sensor callbacks append a row per event.
     */
    public static boolean recording = false;

    static {
        if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = guardSeed();
            guardExpected = guardSeed();
        }
    }

    // Enables the orientation and magnetometer processing
    public static AtomicBoolean sensorsReady = new AtomicBoolean(false);

    // Low-pass filter toggle
    public static AtomicBoolean lowPassEnabled = new AtomicBoolean(false); // Default: off

    /**
     * Stays 0 until the first accelerometer event that passes the sensorsReady and NaN checks, so
     * that first event's deltaTime is its whole timestamp converted to seconds.
     */
    private long lastTimestamp; // Track last timestamp for delta time calculation
    /**
     * Rows of [x, y, z, milliseconds] from linear-acceleration events, or replayed from
     * linearEvents by flushRecords; rows are added only while recording is true.
     */
    public JSONArray linearLog;
    /**
     * Rows of [x, y, z, milliseconds] from gyroscope events, smoothed accelerometer rotation, the
     * high-pass accelerometer feed and flushRecords replays, all mixed in arrival order.
     */
    public JSONArray motionLog;
    /**
     * Histograms of linear-acceleration axes; constructor and resetStats give them 20 and the
     * range -2 to 2.
     */
    public SampleStatistics linearHistX, linearHistY, linearHistZ;
    /**
     * Despite the name, these also receive the smoothed rotation from the accelerometer path and
     * the high-pass accelerometer values, not only gyroscope readings.
     */
    public SampleStatistics gyroHistX, gyroHistY, gyroHistZ;
    /**
     * Running statistics of linear-acceleration axes; only onSensorChanged adds to them,
     * flushRecords does not.
     */
    public SampleStats linearStatsX, linearStatsY, linearStatsZ;
    /**
     * Fed by gyroscope readings and by the smoothed accelerometer rotation, both through addStat.
     */
    public SampleStats accelStatsX, accelStatsY, accelStatsZ;
    /**
     * Holds -1 until the first light event, so a -1 in the output means no light reading was
     * received.
     */
    public float lightLevel; // Current ambient light level

    // Recent event tracking for recording
    public Queue<Pair<Triple<Double, Double, Double>, Long>> linearEvents;
    /**
     * Each entry pairs the three axis values with a millisecond timestamp; flushRecords walks this
     * queue, and besides gyroscope readings it also receives the smoothed accelerometer rotation.
     */
    public Queue<Pair<Triple<Double, Double, Double>, Long>> gyroEvents;

    // Sensor data - component-wise filtered for stable vectors
    private float[] magnetFiltered; // Filtered magnetometer vector [x, y, z]
    /**
     * Both filtered vectors start as zeros and are only updated once sensorsReady is true;
     * computeSmoothedMotion hands them to SensorManager.getRotationMatrix.
     */
    private float[] accelFiltered; // Filtered accelerometer vector [x, y, z]
    /**
     * The previous moving-average rotation vector; computeSmoothedMotion subtracts it to get the
     * change per event, so the first change equals the first average.
     */
    private float[] prevSmoothed = {0f, 0f, 0f};

    // Moving average window for stability calculation
    private Queue<float[]> recentRotations;
    /**
     * Holds up to 19 earlier raw differences; with the current one they form a 20-sample window in
     * computeSmoothedMotion.
     */
    private Queue<float[]> recentSmoothed;

    /**
     * State of the exponential low-pass estimate used by filterAccelerometer; starts at zero, so
     * the first outputs carry most of the raw reading.
     */
    private float[] lowPassState = {0f, 0f, 0f}; // Filtered accel [x, y, z]
    /**
     * Used only to read the current screen orientation for the feature object.
     */
    private Context context;
    /**
     * mainView is the fallback root for hit-testing the touch start and end when touchView is
     * null; with both null that lookup is skipped.
     */
    public ViewGroup mainView;
    public ViewGroup touchView;

    /**
     * Both roots may be null; the constructor builds the same empty histograms and stats that
     * resetStats rebuilds, so the two must be kept in step.
     */
    public MotionRecorder(Context context, ViewGroup root, ViewGroup touchRoot) {
        linearLog = new JSONArray();
        motionLog = new JSONArray();

        // Initialize histograms for range [-2, 2] for linear acceleration
        linearHistX = new SampleStatistics(20, -2, 2);
        linearHistY = new SampleStatistics(20, -2, 2);
        linearHistZ = new SampleStatistics(20, -2, 2);

        // Initialize histograms for range [-10, 10] for gyroscope
        gyroHistX = new SampleStatistics(20, -10, 10);
        gyroHistY = new SampleStatistics(20, -10, 10);
        gyroHistZ = new SampleStatistics(20, -10, 10);

        linearStatsX = new SampleStats();
        linearStatsY = new SampleStats();
        linearStatsZ = new SampleStats();

        accelStatsX = new SampleStats();
        accelStatsY = new SampleStats();
        accelStatsZ = new SampleStats();

        // -1 marks "no light reading yet" because real lux values are not negative.
        lightLevel = -1;

        // Initialize recent event tracking
        linearEvents = new BoundedQueue<Pair<Triple<Double, Double, Double>, Long>>(50);
        gyroEvents = new BoundedQueue<Pair<Triple<Double, Double, Double>, Long>>(50);

        // Initialize filtered sensor vectors
        magnetFiltered = new float[3];
        accelFiltered = new float[3];

        // Initialize moving average queues
        recentRotations = new LinkedList<>();
        recentSmoothed = new LinkedList<>();

        this.context = context;
        mainView = root;
        touchView = touchRoot;
    }

    public static int guardIncrementValue() {
        return 1;
    }

    public static int guardSeed() {
        return 49;
    }

    public static int guardZero() {
        return 0;
    }

    // Orders touch points by event time
    private static class EventTimeComparator implements Comparator {
        public static int guardModulus = 2;
        public static int guardIncrement = 1;
        public static int guardValue = 9;

        public static int guardZero() {
            return 0;
        }

        public static int guardSeed() {
            return 38;
        }

        /**
         * Orders by eventTime ascending and returns 0 for equal times; because Collections.sort is
         * stable, points with equal times keep their input order.
         */
        public int compare(TouchPoint first, TouchPoint second) {
            long firstTime = first.eventTime;
            long secondTime = second.eventTime;
            if (firstTime < secondTime) {
                if ((guardIncrement + guardValue) * guardValue % guardModulus != guardZero()) {
                    guardValue = guardSeed();
                    guardIncrement = guardSeed();
                }
                return -1;
            }
            if (firstTime > secondTime) {
                return 1;
            }
            return 0;
        }

        /**
         * Raw Comparator entry point used by Collections.sort; it casts both arguments, so a list
         * holding anything other than TouchPoint throws ClassCastException.
         */
        @Override
        public int compare(Object o1, Object o2) {
            if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
                guardValue = guardSeed();
                guardIncrement = guardSeed();
            }
            return compare((TouchPoint) o1, (TouchPoint) o2);
        }
    }

    /**
     * Sorts the caller's list in place, then derives geometry, speed, sampling and target-view
     * features plus the accumulated sensor histograms; returns an empty object for fewer than two
     * points or when a JSON write fails.
     */
    public JSONObject extractFeatures(List<TouchPoint> touches) {
        StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697a7), (char) (XorShiftSeed.seed() ^ 0x695972c7), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe));
        // Receives the change in absolute angle between consecutive sampled segments; the first
        // sample only seeds lastAngle and adds nothing.
        SampleStatistics angleChangeHist = new SampleStatistics(100, 0, 1);
        // Later steps assume time order: intervals between events, early/late split by index, and
        // duration from first to last.
        Collections.sort(touches, new EventTimeComparator());
        // Collects one JSON object per touch point, but only while recording; it is attached to
        // the output only in that case.
        JSONArray array = new JSONArray();
        SampleStatistics touchMajorHist = new SampleStatistics(30, 0, 300);
        SampleStatistics touchMinorHist = new SampleStatistics(30, 0, 300);
        SampleStatistics touchPressureHist = new SampleStatistics(30, 0, 1);
        SampleStatistics touchSizeHist = new SampleStatistics(30, 0, 1);
        SampleStatistics touchAngleHist = new SampleStatistics(30, 0, Math.PI / 2);
        SampleStatistics touchDistanceHist = new SampleStatistics(30, 0, 1000);
        SampleStatistics touchSpeedHist = new SampleStatistics(30, 0, 50);
        // speedX and speedY come from absolute distances, so both are non-negative, matching the 0
        // lower bound.
        SampleStatistics touchDirectionSpeedHistX = new SampleStatistics(30, 0, 50);
        SampleStatistics touchDirectionSpeedHistY = new SampleStatistics(30, 0, 50);
        SampleStatistics touchAccelHist = new SampleStatistics(30, 0, 30);
        SampleStatistics lateSpeedHist = new SampleStatistics(30, 0, 30);
        SampleStatistics lateSpeedXHist = new SampleStatistics(30, 0, 30);
        SampleStatistics lateSpeedYHist = new SampleStatistics(30, 0, 30);
        SampleStatistics lateAccelHist = new SampleStatistics(30, 0, 20);
        SampleStatistics earlySpeedHist = new SampleStatistics(30, 0, 30);
        SampleStatistics earlySpeedXHist = new SampleStatistics(30, 0, 30);
        SampleStatistics earlySpeedYHist = new SampleStatistics(30, 0, 30);
        SampleStatistics earlyAccelHist = new SampleStatistics(30, 0, 20);
        // Gets the eventTime gap between each point and the one before it in sorted order, so
        // values are never negative.
        SampleStatistics touchEventIntervalHist = new SampleStatistics(30, 0, 100);
        // Receives each point's perpendicular distance from the straight start-to-end line.
        SampleStatistics touchAngleDistHist = new SampleStatistics(30, 0, 100);
        // Coordinates of every point, later used for a covariance matrix whose eigenvalues give a
        // straightness coefficient.
        List<Double> xCoords = new ArrayList<Double>();
        List<Double> yCoords = new ArrayList<Double>();

        if ((guardValue + guardIncrement) * guardValue % guardModulus != guardZero()) {
            guardValue = 17;
            guardExpected = 4;
        }

        // Points at or after 80% count as late, points up to 20% as early
        long lateStart = touches.size() * 80 / 100;
        // Integer division: for 10 points lateStart is 8 and earlyEnd is 2; for 25 points they are
        // 20 and 5.
        long earlyEnd = touches.size() * 20 / 100;

        // Zero or one point cannot give a direction or speed, so an empty object is returned after
        // sorting.
        if (touches.size() <= 1) {
            return new JSONObject();
        }

        int lastIndex = touches.size() - 1;
        float sx = touches.get(0).x;
        float ex = touches.get(lastIndex).x;
        float sy = touches.get(0).y;
        float ey = touches.get(lastIndex).y;

        // Ideal vector
        float dx = ex - sx;
        float dy = ey - sy;
        // When the first and last points coincide this is 0, and the unit components below become
        // NaN.
        double idealLength = Math.sqrt(dx * dx + dy * dy);

        // Unit vector along the start-to-end line, used to split each point into a part along the
        // line and a part across it.
        double unitX = dx / idealLength;
        double unitY = dy / idealLength;

        // Initialize tracking variables
        float lastX = -1;
        float lastY = -1;
        float prevX = -1;
        float prevY = -1;
        long lastEventTime = 0;
        long sampleTime = 0;
        // Counts points since the last sample; a new sample is taken only when it exceeds 3, which
        // makes samples fall on indices 4, 8, 12 and so on.
        int pointsSinceSample = 0;
        // true only for the first point, which sets the reference position and sample time but
        // adds no movement values.
        boolean first = true;
        boolean firstAngle = true;
        double totalDistX = 0;
        double totalDistY = 0;
        double totalDistance = 0;
        double lastAngle = 0;

        // Loop over each touch point
        for (int i = 0; i < touches.size(); i++) {
            TouchPoint tp = touches.get(i);
            // Position relative to the start point, so the line passes through the origin.
            double[] relPos = new double[]{tp.x - sx, tp.y - sy};
            // Scalar projection onto the line; subtracting its vector leaves the perpendicular
            // part. Example: start (0,0), end (10,0), point (5,3) gives proj 5 and perpendicular
            // (0,3), distance 3.
            double proj = relPos[0] * unitX + relPos[1] * unitY;
            double projX = proj * unitX;
            double projY = proj * unitY;
            double perpX = relPos[0] - projX;
            double perpY = relPos[1] - projY;

            if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
                guardValue = 24;
                guardExpected = 30;
            }

            // Distance from the straight start-to-end line
            touchAngleDistHist.addValue(Math.sqrt(perpX * perpX + perpY * perpY));

            // Each raw point is copied into array field by field; a JSON error is logged and that
            // point is skipped while the loop goes on.
            if (recording) {
                JSONObject pointJson = new JSONObject();
                try {
                    pointJson.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea7), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)), tp.x);
                    pointJson.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959723d), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)), (double) tp.y);
                    pointJson.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea7), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)), tp.pressure);
                    pointJson.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697b2), (char) (SplitMix64.currentSeed() ^ 0xd7fceff)), tp.touchMajor);
                    pointJson.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea8), (char) (XorShiftSeed.seed() ^ 0x69597229)), tp.touchMinor);
                    pointJson.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769737), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)), tp.size);
                    pointJson.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972f9), (char) (XorShiftSeed.seed() ^ 0x69597207), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)), tp.eventTime);
                    array.put(pointJson);
                } catch (JSONException e) {
                    LogBridge.e(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769764), (char) (XorConstantsB.nextInt() ^ 0xcbaf296d), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)),
                            StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597231), (char) (SplitMix64.currentSeed() ^ 0xd7fce55), (char) (RotatingSeed.seed() ^ 0xc376970c)), e);
                }
            }

            // Starts the sampling chain: lastX/lastY and prevX/prevY both hold the previous sample
            // position, and sampleTime holds its eventTime.
            if (first) {
                lastX = touches.get(i).x;
                lastY = touches.get(i).y;
                prevX = touches.get(i).x;
                prevY = touches.get(i).y;
                sampleTime = tp.eventTime;
                first = false;
            } else if (pointsSinceSample > 3) {
                // Sample the movement every few points
                double angle = QuaternionMath.angleBetween(lastX, lastY, tp.x, tp.y);
                // The first sample has no earlier angle, so its angle is only stored as lastAngle.
                if (firstAngle) {
                    firstAngle = false;
                } else {
                    // Uses absolute values of both angles, so a turn between, say, 0.3 and -0.3
                    // counts as 0 change.
                    angleChangeHist.addValue(Math.abs(Math.abs(angle) - Math.abs(lastAngle)));
                }
                // lastX is updated before distX is computed, so distX measures from the previous
                // sample to this point just like distY.
                lastX = tp.x;
                lastY = tp.y;
                double distX = Math.abs(lastX - prevX);
                double distY = Math.abs(tp.y - prevY);
                lastAngle = angle;
                // Gap since the previous sample in TouchPoint eventTime units; points between
                // samples do not affect speed.
                double deltaTime = (double) tp.eventTime - sampleTime;
                double distance = Math.sqrt(Math.pow(distX, 2.0) + Math.pow(distY, 2.0));
                // Both arguments are non-negative, so the direction lies between 0 and π/2, the
                // range of touchAngleHist.
                double direction = Math.atan2(distY, distX);
                // These sums of per-axis distances feed the curvature ratio after the loop;
                // movement after the last sample is not included.
                totalDistX += distX;
                totalDistY += distY;
                prevX = tp.x;
                prevY = tp.y;
                sampleTime = tp.eventTime;

                // Two samples with the same eventTime give no speed or acceleration, but their
                // direction and distance are still recorded below.
                if (deltaTime != 0.0) {
                    double speedX = distX / deltaTime;
                    double speedY = distY / deltaTime;
                    // Example: distX 3, distY 4 over deltaTime 10 gives speed 0.5, speedX 0.3,
                    // speedY 0.4.
                    double speed = Math.sqrt(Math.pow(distX, 2.0) + Math.pow(distY, 2.0)) / deltaTime;
                    if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
                        guardValue = 36;
                        guardExpected = 56;
                    }
                    // Distance over the squared time gap, not a change in speed; the example above
                    // gives 5 / 100 = 0.05.
                    double accel = Math.sqrt(Math.pow(distX, 2.0) + Math.pow(distY, 2.0)) / Math.pow(deltaTime, 2.0);
                    touchSpeedHist.addValue(speed);
                    touchDirectionSpeedHistX.addValue(speedX);
                    if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
                        guardValue = guardSeed();
                        guardExpected = 96;
                    }
                    touchDirectionSpeedHistY.addValue(speedY);
                    touchAccelHist.addValue(accel);

                    long index = i;
                    // Late and early use the point index, not time. A point can be both when the
                    // list is small: with 5 points lateStart is 4 and earlyEnd is 1, so index 4 is
                    // late only.
                    if (index >= lateStart) {
                        if ((guardValue + guardIncrement) * guardValue % guardModulus != guardExpected) {
                            guardValue = guardSeed();
                            guardExpected = 9;
                        }
                        lateSpeedHist.addValue(speed);
                        lateSpeedXHist.addValue(speedX);
                        lateSpeedYHist.addValue(speedY);
                        lateAccelHist.addValue(accel);
                    }
                    // Samples start at index 4, so the early histograms get values only when
                    // earlyEnd is at least 4, that is when there are 20 or more points.
                    if (index <= earlyEnd) {
                        earlySpeedHist.addValue(speed);
                        earlySpeedXHist.addValue(speedX);
                        earlySpeedYHist.addValue(speedY);
                        earlyAccelHist.addValue(accel);
                    }
                }

                touchAngleHist.addValue(direction);
                touchDistanceHist.addValue(distance);
                // Euclidean sum of sampled segment lengths, written out as a separate feature from
                // the per-axis sums used for curvature.
                totalDistance += distance;
                // Reset to 0 and then raised to 1 on the next line, so the next sample needs four
                // more points.
                pointsSinceSample = 0;
            }

            pointsSinceSample++;
            // Pressure, size and contact-ellipse values come from every point, not only sampled
            // ones.
            touchPressureHist.addValue(tp.pressure);
            touchSizeHist.addValue(tp.size);
            touchMajorHist.addValue(tp.touchMajor);
            touchMinorHist.addValue(tp.touchMinor);
            xCoords.add(new Double(tp.x));
            yCoords.add(new Double(tp.y));
            // The first point has no previous eventTime; lastEventTime is 0 only before it.
            if (i > 0) {
                touchEventIntervalHist.addLong(new Long(tp.eventTime - lastEventTime));
            }
            lastEventTime = tp.eventTime;
        }

        // -1 marks a coefficient that could not be computed; any exception from the covariance or
        // eigenvalue step leaves it unchanged.
        double coeff = -1;
        try {
            double[] eigen = Statistics.eigenValues2X2(Statistics.covariance(xCoords, yCoords));
            double largest = eigen[0];
            // Relative gap between the two eigenvalues, e.g. eigenvalues 9 and 1 give (9 - 1) / 9
            // ≈ 0.89.
            coeff = (largest - eigen[1]) / largest;
        } catch (Exception e) {
            // keeps -1 when the eigenvalues cannot be computed
        }

        // Sorted order makes this duration non-negative.
        long touchDuration = touches.get(touches.size() - 1).eventTime - touches.get(0).eventTime;
        double directionX = touches.get(touches.size() - 1).x - touches.get(0).x;
        // Signed angle of the whole gesture from atan2, in the range -π to π, unlike the
        // per-sample directions which are folded into 0 to π/2.
        double globalAngle = Math.atan2(touches.get(touches.size() - 1).y - touches.get(0).y, directionX);
        double straightDistance = QuaternionMath.hypot(touches.get(0).x - touches.get(touches.size() - 1).x, touches.get(0).y - touches.get(touches.size() - 1).y);
        // Example: totalDistX 60 and totalDistY 20 over a straight distance of 50 give 1.6; a zero
        // straight distance gives infinity, or NaN when the sums are also 0.
        double curvature = (totalDistX + totalDistY) / straightDistance;

        // Every put below throws JSONException on failure; that is caught once at the end, so one
        // failure drops the whole object.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29c8), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc), (char) (RotatingSeed.seed() ^ 0xc376970c)), context.getResources().getConfiguration().orientation); // 1 = portrait, 2 = landscape
            json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769760), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)), touches.size());
            json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697fd), (char) (RotatingSeed.seed() ^ 0xc3769703)), touchDuration);
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29d2), (char) (RotatingSeed.seed() ^ 0xc3769703)), QuaternionMath.sanitizeValue(coeff, -1.0));
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2967), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)), globalAngle);
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce85), (char) (XorShiftSeed.seed() ^ 0x6959722e)), straightDistance);
            json.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce7b), (char) (XorShiftSeed.seed() ^ 0x695972c6), (char) (XorShiftSeed.seed() ^ 0x6959722e)), totalDistance);
            json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697e0), (char) (XorShiftSeed.seed() ^ 0x6959722b)), angleChangeHist.toJson(4));
            // A NaN curvature, which happens when there is no movement and no net displacement, is
            // written as 1.0.
            if (!Double.isNaN(curvature)) {
                json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2957), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)), curvature);
            } else {
                json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29b6), (char) (RotatingSeed.seed() ^ 0xc376976c), (char) (RotatingSeed.seed() ^ 0xc3769708)), 1.0);
            }
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2971), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7)), touches.get(0).x);
            json.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcec6), (char) (XorShiftSeed.seed() ^ 0x695972ce), (char) (XorShiftSeed.seed() ^ 0x69597228)), touches.get(0).y);
            json.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972ef), (char) (RotatingSeed.seed() ^ 0xc376970a)), touches.get(0).eventTime);
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf297b), (char) (RotatingSeed.seed() ^ 0xc3769702)), touches.get(touches.size() - 1).x);
            json.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959720b), (char) (XorShiftSeed.seed() ^ 0x695972fa), (char) (XorShiftSeed.seed() ^ 0x6959722e)), (double) touches.get(touches.size() - 1).y);
            json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769714), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)), touches.get(touches.size() - 1).eventTime);
            json.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce24), (char) (XorShiftSeed.seed() ^ 0x6959726e), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)), ValueRounder.round(QuaternionMath.angleBetween(touches.get(0).x, touches.get(0).y, touches.get(touches.size() - 1).x, touches.get(touches.size() - 1).y)));

            // Hit-tests the start and end points under touchView, or mainView when touchView is
            // null; coordinates are truncated to int.
            if (touchView != null || mainView != null) {
                // A null result means no view at that point, and the start-target keys are then
                // left out.
                View targetView = ActiveTargetCallback.findViewAt(touchView == null ? mainView : touchView, (int) touches.get(0).x, (int) touches.get(0).y);
                if (targetView != null) {
                    json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2974), (char) (XorShiftSeed.seed() ^ 0x695972a1), (char) (XorShiftSeed.seed() ^ 0x6959722a)), targetView.toString());
                    int[] loc = new int[2];
                    // getLocationOnScreen fills loc with the view's screen x and y, which are
                    // written next to the view's toString and size.
                    targetView.getLocationOnScreen(loc);
                    json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf299b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)), loc[0]);
                    json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29f1), (char) (XorConstantsB.nextInt() ^ 0xcbaf2924), (char) (XorShiftSeed.seed() ^ 0x6959722a)), loc[1]);
                    json.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea1), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3), (char) (XorShiftSeed.seed() ^ 0x6959722f)), targetView.getWidth()); // width in pixels
                    json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d7), (char) (RotatingSeed.seed() ^ 0xc3769702)), targetView.getHeight()); // height in pixels
                }
                ViewGroup endRoot = touchView;
                if (endRoot == null) {
                    endRoot = mainView;
                }
                // Same lookup for the last point, so a gesture that ends on another view reports a
                // second target.
                View endTargetView = ActiveTargetCallback.findViewAt(endRoot, (int) touches.get(touches.size() - 1).x, (int) touches.get(touches.size() - 1).y);
                if (endTargetView != null) {
                    json.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959729d), (char) (RotatingSeed.seed() ^ 0xc376970f)), endTargetView.toString());
                    int[] loc = new int[2];
                    endTargetView.getLocationOnScreen(loc);
                    json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d3), (char) (RotatingSeed.seed() ^ 0xc376970a)), loc[0]);
                    json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697c6), (char) (XorShiftSeed.seed() ^ 0x69597229)), loc[1]);
                    json.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972d2), (char) (XorShiftSeed.seed() ^ 0x6959722c)), endTargetView.getWidth()); // width in pixels
                    json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376972f), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)), endTargetView.getHeight()); // height in pixels
                }
            }

            // From here the touch histograms are written, each with its own integer passed to
            // toJson.
            json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf299d), (char) (RotatingSeed.seed() ^ 0xc3769785), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)), touchAngleDistHist.toJson(5));
            char intervalKeyStart = (char) (SplitMix64.currentSeed() ^ 0xd7fce6d);
            if ((guardValue + guardIncrementValue()) * guardValue % guardModulus != guardZero()) {
                guardValue = guardSeed();
                guardExpected = 56;
            }
            json.put(StringDecoder.decodeString("", intervalKeyStart, (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)), touchEventIntervalHist.toJson(1));
            json.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597289), (char) (RotatingSeed.seed() ^ 0xc376970d)), touchAngleHist.toJson(5));
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fced2), (char) (RotatingSeed.seed() ^ 0xc376970a)), touchDistanceHist.toJson(5));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e8), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe), (char) (RotatingSeed.seed() ^ 0xc376970f)), touchAccelHist.toJson(5));
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf293f), (char) (RotatingSeed.seed() ^ 0xc376970b)), lateAccelHist.toJson(5));
            json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376975a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3)), earlyAccelHist.toJson(5));
            json.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce12), (char) (RotatingSeed.seed() ^ 0xc37697ed), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)), touchSpeedHist.toJson(2));
            json.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972f4), (char) (RotatingSeed.seed() ^ 0xc376970a)), touchDirectionSpeedHistX.toJson(2));
            json.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697a0), (char) (RotatingSeed.seed() ^ 0xc376970d), (char) (RotatingSeed.seed() ^ 0xc3769709)), touchDirectionSpeedHistY.toJson(2));
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e5), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)), lateSpeedHist.toJson(2));
            char lateXKeyFirst = (char) (RotatingSeed.seed() ^ 0xc37697c6);
            int lateXKeySecond = SplitMix64.currentSeed() ^ 0xd7fced6;
            if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
                guardValue = 60;
                guardExpected = guardSeed();
            }
            json.put(StringDecoder.decodeWithKeys("", lateXKeyFirst, (char) lateXKeySecond, (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)), lateSpeedXHist.toJson(2));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ba), (char) (RotatingSeed.seed() ^ 0xc376972d), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)), lateSpeedYHist.toJson(2));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2930), (char) (RotatingSeed.seed() ^ 0xc3769754), (char) (XorShiftSeed.seed() ^ 0x69597229)), earlySpeedHist.toJson(2));
            json.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769742), (char) (XorShiftSeed.seed() ^ 0x69597244), (char) (XorShiftSeed.seed() ^ 0x69597229)), earlySpeedXHist.toJson(2));
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e7), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)), earlySpeedYHist.toJson(2));

            // These sensor histograms and stats are read as they stand and not reset here, so each
            // call reports all sensor data since construction or the last resetStats.
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcee4), (char) (RotatingSeed.seed() ^ 0xc3769703)), linearHistX.toJson(5));
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce60), (char) (XorShiftSeed.seed() ^ 0x69597224)), linearHistY.toJson(5));
            json.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597232), (char) (RotatingSeed.seed() ^ 0xc3769708)), linearHistZ.toJson(5));
            json.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376976c), (char) (SplitMix64.currentSeed() ^ 0xd7fce10), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)), gyroHistX.toJson(5));
            json.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376975e), (char) (XorConstantsB.nextInt() ^ 0xcbaf299a), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9)), gyroHistY.toJson(5));
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcef3), (char) (XorShiftSeed.seed() ^ 0x6959722d)), gyroHistZ.toJson(5));

            json.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcec3), (char) (XorConstantsB.nextInt() ^ 0xcbaf29b0), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)), linearStatsX.buildJson(5));
            json.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce4b), (char) (SplitMix64.currentSeed() ^ 0xd7fce7d), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)), linearStatsY.buildJson(5));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972ec), (char) (RotatingSeed.seed() ^ 0xc3769745), (char) (0x6959722e ^ XorShiftSeed.seed())), linearStatsZ.buildJson(5));
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf299a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)), accelStatsX.buildJson(5));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959721f), (char) (XorShiftSeed.seed() ^ 0x695972a1), (char) (XorShiftSeed.seed() ^ 0x6959722a)), accelStatsY.buildJson(5));
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcef0), (char) (XorShiftSeed.seed() ^ 0x69597224)), accelStatsZ.buildJson(5));

            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29cf), (char) (XorShiftSeed.seed() ^ 0x6959722a)), touchPressureHist.toJson(3));
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ac), (char) (0xc3769708 ^ RotatingSeed.seed())), touchSizeHist.toJson(3));
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce7b), (char) (RotatingSeed.seed() ^ 0xc376970a)), touchMajorHist.toJson(2));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf299b), (char) (XorShiftSeed.seed() ^ 0x6959723d), (char) (0xc376970f ^ RotatingSeed.seed())), touchMinorHist.toJson(2));
            // Written as -1 when no light event has been received.
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29fd), (char) (XorShiftSeed.seed() ^ 0x6959722b)), lightLevel);

            // Without recording, the raw point array and the two sensor logs are left out.
            if (!recording) {
                return json;
            }
            // The live linearLog and motionLog arrays are stored in the result, not copies taken
            // here.
            json.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769762), (char) (SplitMix64.currentSeed() ^ 0xd7fcedb), (char) (XorShiftSeed.seed() ^ 0x6959722a)), array);
            json.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcece), (char) (RotatingSeed.seed() ^ 0xc37697b7), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd)), linearLog);
            json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769783), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9)), motionLog);
            return json;
        } catch (JSONException e) {
            // On any JSON failure the error is logged and the empty object below is returned.
            LogBridge.e(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0), (char) (RotatingSeed.seed() ^ 0xc376970a)),
                    StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce3b), (char) (XorShiftSeed.seed() ^ 0x69597224)), e);
        }
        return new JSONObject();
    }

    /**
     * Sorts each event by sensor type; the accelerometer and magnetometer branches return early
     * until sensorsReady is set or when a value is NaN.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Linear acceleration feeds linearEvents, the linear histograms, the linear stats and,
        // while recording, linearLog.
        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            // Add to sample window (automatically removes oldest if at max size)
            linearEvents.add(new Pair<>(new Triple<>((double) event.values[0], (double) event.values[1], (double) event.values[2]), event.timestamp / NANOS_PER_MILLI));

            double x = event.values[0];

            if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
                guardValue = guardSeed();
                guardExpected = 86;
            }

            // addHistogramValue and addStat drop NaN and infinite values, so a bad axis is skipped
            // without losing the other axes.
            addHistogramValue(x, linearHistX);
            addHistogramValue(event.values[1], linearHistY);
            addHistogramValue(event.values[2], linearHistZ);

            addStat(event.values[0], linearStatsX);
            addStat(event.values[1], linearStatsY);
            addStat(event.values[2], linearStatsZ);

            if (recording) {
                JSONArray evt = new JSONArray();
                evt.put(new Double(event.values[0]));
                evt.put(new Double(event.values[1]));
                evt.put(new Double(event.values[2]));
                // Same millisecond conversion as NANOS_PER_MILLI.
                evt.put(new Long(event.timestamp / 1000000)); // Convert to milliseconds
                linearLog.put(evt);
            }

        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // Add to sample window (automatically removes oldest if at max size)
            gyroEvents.add(new Pair<>(new Triple<>((double) event.values[0], (double) event.values[1], (double) event.values[2]), event.timestamp / NANOS_PER_MILLI));

            // Gyroscope readings go to the gyro histograms and to the accelStats fields.
            addHistogramValue(event.values[0], gyroHistX);
            addHistogramValue(event.values[1], gyroHistY);
            addHistogramValue(event.values[2], gyroHistZ);

            addStat(event.values[0], accelStatsX);
            addStat(event.values[1], accelStatsY);
            addStat(event.values[2], accelStatsZ);

            if (recording) {
                JSONArray evt = new JSONArray();
                evt.put(new Double(event.values[0]));
                evt.put(new Double(event.values[1]));
                evt.put(new Double(event.values[2]));
                evt.put(new Long(event.timestamp / 1000000)); // Convert to milliseconds
                motionLog.put(evt);
            }

        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The high-pass feed runs before the sensorsReady check, so it works even when the
            // rotation path is off.
            if (lowPassEnabled.get()) {
                filterAccelerometer(event);
            }

            // Until sensorsReady is true, no filtering, timing or rotation work happens and
            // lastTimestamp does not advance.
            if (!sensorsReady.get()) return;

            // A NaN axis drops the whole event so it cannot enter accelFiltered, which later calls
            // keep reusing.
            if (
                    Float.isNaN(event.values[0]) ||
                            Float.isNaN(event.values[1]) ||
                            Float.isNaN(event.values[2])
            ) {
                return;
            }

            // Keeps a filtered accelerometer vector built from the new reading and the previous
            // one; getRotationMatrix reads it together with magnetFiltered.
            accelFiltered = QuaternionMath.interpolateVector(event.values, accelFiltered, HALF, HALF);

            // Calculate delta time from timestamps
            long currentTimestamp = event.timestamp;
            // Nanosecond gap turned into seconds and passed to computeSmoothedMotion.
            float deltaTime = (currentTimestamp - lastTimestamp) * NANOS_TO_SECONDS; // Convert nanoseconds to seconds
            lastTimestamp = currentTimestamp;

            // Compute smoothed motion using moving average of frame quaternions
            float[] smoothed = computeSmoothedMotion(deltaTime);

            // Add to sample window
            gyroEvents.add(new Pair<>(new Triple<>((double) smoothed[0], (double) smoothed[1], (double) smoothed[2]), event.timestamp / NANOS_PER_MILLI));
            // The smoothed rotation goes to the same queue, histograms, stats and log as gyroscope
            // readings, so both sources mix in the output.
            addHistogramValue(smoothed[0], gyroHistX);
            addHistogramValue(smoothed[1], gyroHistY);
            addHistogramValue(smoothed[2], gyroHistZ);

            if ((guardIncrement + guardValue) * guardValue % guardModulus != guardZero()) {
                guardValue = 57;
                guardExpected = guardSeed();
            }

            // Zero vectors returned when no rotation matrix can be formed are still added here.
            addStat(smoothed[0], accelStatsX);
            addStat(smoothed[1], accelStatsY);
            addStat(smoothed[2], accelStatsZ);

            if (recording) {
                JSONArray evt = new JSONArray();
                evt.put(new Double(smoothed[0]));
                evt.put(new Double(smoothed[1]));
                evt.put(new Double(smoothed[2]));
                evt.put(new Long(event.timestamp / 1000000)); // Convert to milliseconds
                motionLog.put(evt);
            }

        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Only updates magnetFiltered; nothing is written to histograms or logs for the
            // magnetometer.
            if (!sensorsReady.get()) return;

            if (
                    Float.isNaN(event.values[0]) ||
                            Float.isNaN(event.values[1]) ||
                            Float.isNaN(event.values[2])
            ) {
                return;
            }

            // Filtered the same way as the accelerometer so both vectors given to
            // getRotationMatrix are steady.
            magnetFiltered = QuaternionMath.interpolateVector(event.values, magnetFiltered, HALF, HALF);

        } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // Track ambient light level
            lightLevel = event.values[0]; // Lux value
        }
    }

    /**
     * Accuracy changes are ignored; readings are used whatever their accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not needed
    }

    /**
     * Swaps in new, empty histograms and stats with the constructor's settings; event queues,
     * logs, filter states, moving-average windows and lightLevel keep their contents.
     */
    public void resetStats() {
        linearHistX = new SampleStatistics(20, -2, 2);
        linearHistY = new SampleStatistics(20, -2, 2);
        linearHistZ = new SampleStatistics(20, -2, 2);
        gyroHistX = new SampleStatistics(20, -10, 10);
        gyroHistY = new SampleStatistics(20, -10, 10);
        gyroHistZ = new SampleStatistics(20, -10, 10);

        linearStatsX = new SampleStats();
        linearStatsY = new SampleStats();
        linearStatsZ = new SampleStats();

        accelStatsX = new SampleStats();
        accelStatsY = new SampleStats();

        if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = 2;
            guardExpected = 62;
        }

        accelStatsZ = new SampleStats();
    }

    // High-pass accelerometer values by removing a low-pass estimate
    private void filterAccelerometer(SensorEvent event) {
        // Exponential low-pass estimate of gravity: example: state 0 and reading 10 give state 2
        // and output 8; a second reading of 10 gives state 3.6 and output 6.4.
        lowPassState[0] = (0.8F * lowPassState[0]) + ((1 - 0.8F) * event.values[0]);
        float filteredX = event.values[0] - lowPassState[0];
        // The high-pass values go to the gyro histograms, not to any SampleStats, and to motionLog
        // while recording.
        addHistogramValue(filteredX, gyroHistX);

        lowPassState[1] = (0.8F * lowPassState[1]) + ((1 - 0.8F) * event.values[1]);
        float filteredY = event.values[1] - lowPassState[1];
        addHistogramValue(filteredY, gyroHistY);

        lowPassState[2] = (0.8F * lowPassState[2]) + ((1 - 0.8F) * event.values[2]);
        float filteredZ = event.values[2] - lowPassState[2];
        addHistogramValue(filteredZ, gyroHistZ);

        if (recording) {
            JSONArray evt = new JSONArray();
            evt.put(new Double(filteredX));
            evt.put(new Double(filteredY));
            if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
                guardValue = 67;
                guardExpected = 57;
            }
            evt.put(new Double(filteredZ));
            evt.put(new Long(event.timestamp / NANOS_PER_MILLI)); // Convert to milliseconds
            motionLog.put(evt);
        }
    }

    /**
     * Replays the bounded queues (at most 50 entries each) into the histograms and, while
     * recording, into freshly created logs, dropping the rows the logs held before.
     */
    public void flushRecords() {
        // Replacing the arrays while recording means extractFeatures results that already hold the
        // old arrays are not changed by the rows added next.
        if (recording) {
            linearLog = new JSONArray();
            motionLog = new JSONArray();
        }

        // These events were already added to the histograms when they arrived, so they are counted
        // again unless resetStats ran first.
        for (Pair<Triple<Double, Double, Double>, Long> pair : linearEvents) {
            Triple<Double, Double, Double> value = pair.first;
            Long timestamp = pair.second;

            if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
                guardValue = 28;
                guardExpected = guardSeed();
            }

            addHistogramValue(value.first, linearHistX);
            addHistogramValue(value.second, linearHistY);
            addHistogramValue(value.third, linearHistZ);

            if (recording) {
                JSONArray evt = new JSONArray();
                evt.put(value.first);
                evt.put(value.second);
                evt.put(value.third);
                evt.put(timestamp);
                linearLog.put(evt);
            }
        }

        // gyroEvents holds both gyroscope readings and smoothed accelerometer rotation, and both
        // are replayed into the gyro histograms and motionLog.
        for (Pair<Triple<Double, Double, Double>, Long> pair : gyroEvents) {
            Triple<Double, Double, Double> value = pair.first;
            Long timestamp = pair.second;

            addHistogramValue(value.first, gyroHistX);
            addHistogramValue(value.second, gyroHistY);
            addHistogramValue(value.third, gyroHistZ);

            if (recording) {
                JSONArray evt = new JSONArray();
                evt.put(value.first);
                evt.put(value.second);
                evt.put(value.third);
                evt.put(timestamp);
                motionLog.put(evt);
            }
        }
    }

    /**
     * Keeps NaN and infinite values out of every histogram; float arguments are widened to double
     * first, and a float NaN stays NaN.
     */
    private void addHistogramValue(double value, SampleStatistics histogram) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return;
        }

        if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = 60;
            guardExpected = 54;
        }

        histogram.addValue(value);
    }

    /**
     * Same filter as addHistogramValue, for SampleStats accumulators.
     */
    private void addStat(double value, SampleStats statistics) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return;
        }

        if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
            guardValue = guardSeed();
            guardExpected = 73;
        }

        statistics.addSample(value);
    }

    // Compute smoothed motion from frame quaternions using moving average
    private float[] computeSmoothedMotion(float deltaTime) {
        // Returned as all zeros when no rotation matrix can be formed, and then the averaging
        // windows and prevSmoothed are left unchanged.
        float[] rotationVector = {0f, 0f, 0f};

        float[] rotationMatrix = new float[9];
        // Needs accelFiltered and magnetFiltered to be usable; it fails, for example, in free
        // fall. The inclination matrix is not needed and null is passed.
        boolean success = SensorManager.getRotationMatrix(rotationMatrix, null, accelFiltered, magnetFiltered);
        if (!success) return rotationVector;

        // Rotation matrix to quaternion, then to a rotation vector scaled with the elapsed
        // seconds.
        float[] currentRotation = QuaternionMath.matrixToQuaternion(rotationMatrix);

        float[] currentRotationVector = QuaternionMath.quaternionToRotationVector(currentRotation, deltaTime);

        // Moving average over 20 samples: the current vector and up to 19 earlier ones, each
        // divided by 20. Before the window fills, the result is smaller: the first call returns
        // current / 20.
        rotationVector[0] = currentRotationVector[0] / 20.0F;
        rotationVector[1] = currentRotationVector[1] / 20.0F;
        rotationVector[2] = currentRotationVector[2] / 20.0F;

        for (float[] previousRotationVector : recentRotations) {
            rotationVector[0] += previousRotationVector[0] / 20.0F;
            rotationVector[1] += previousRotationVector[1] / 20.0F;
            int seed = guardSeed();
            if (seed * (guardIncrement + seed) % guardModulus != 0) {
                guardValue = guardSeed();
                guardExpected = guardSeed();
            }
            rotationVector[2] += previousRotationVector[2] / 20.0F;
        }

        // The raw vector, not the average, is stored, and the queue is trimmed to 19 so that with
        // the next current vector there are 20 values.
        recentRotations.add(currentRotationVector);
        if (recentRotations.size() > 19) {
            recentRotations.remove();
        }

        // From here on the average is handled as the current rotation.
        currentRotationVector = rotationVector;

        // change from previous smoothed value, moving average
        float[] smoothedRotationVector = new float[] {
                currentRotationVector[0] - prevSmoothed[0],
                currentRotationVector[1] - prevSmoothed[1],
                currentRotationVector[2] - prevSmoothed[2]
        };

        // Keeps this average so the next call can take its change; the first call subtracts the
        // zero start value.
        prevSmoothed = currentRotationVector;

        currentRotationVector = smoothedRotationVector;

        // A second 20-sample moving average, over the changes between consecutive averages; a
        // steady orientation drives it toward zero.
        smoothedRotationVector = new float[] {
                smoothedRotationVector[0] / 20.0F,
                smoothedRotationVector[1] / 20.0F,
                smoothedRotationVector[2] / 20.0F
        };

        for (float[] smoothed : recentSmoothed) {
            smoothedRotationVector[0] += smoothed[0] / 20.0F;
            smoothedRotationVector[1] += smoothed[1] / 20.0F;
            smoothedRotationVector[2] += smoothed[2] / 20.0F;
        }

        // The raw change is stored, trimmed to 19 like recentRotations.
        recentSmoothed.add(currentRotationVector);
        if (recentSmoothed.size() > 19) {
            recentSmoothed.remove();
        }

        // The averaged change is what onSensorChanged records as the motion value for this
        // accelerometer event.
        return smoothedRotationVector;
    }
}
