/*
 * Turns touches on registered keypad views into key presses on the active text field, and records
 * each press together with statistics of touch pressure, size, contact axes and device motion.
 * registerKey binds a view to a KeyBinding and makes this object its touch listener. onTouch or
 * onAmbiguousTouch then calls handleTouch, which feeds the touch buffers, applies the key through
 * recordKeyEvent and passes the buffers to TimingCollector.registerEvent. The sensor listener
 * writes into the same public RunningStats fields at all times. The plain set goes out on
 * ACTION_UP and is replaced by resetBuffers; the Alt set goes out on ACTION_DOWN and is replaced
 * by resetSession, so each set covers the samples since the last event of its kind.
 * collectSensorTimings builds a header from the registered fields and asks the recorder for the
 * JSON payload.
 */
package com.landalio.rl.android;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalio.capture.TimingCollector;
import com.landalio.capture.SensorSession;
import com.landalio.capture.RunningStats;
import com.landalio.capture.SessionIds;
import com.landalio.rl.StringDecoder;
import com.landalio.capture.Pair2;
import com.landalio.capture.ActiveTargetCallback;
import com.landalio.rl.TokenCodes;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.XorShiftSeed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the Risk Engine Android SDK.
 *
 * <p>Attach this class to a view using
 * {@link android.view.View#setOnTouchListener(android.view.View.OnTouchListener)}
 * and register the logical buttons via
 * {@link #registerKeyCode(android.view.View, int)}. Fields are registered with
 * {@link #registerTextField(TextView, String, String)} so that the library can
 * emit a JSON payload for the Risk Engine.
 *
 * <pre>
 *     BehavioButtonTouchListener listener = new BehavioButtonTouchListener(this);
 *     listener.registerTextField(findViewById(R.id.nameField), "name", "value");
 *     listener.registerKeyCode(findViewById(R.id.keyA), 'a');
 *     listener.registerClearButton(findViewById(R.id.clearButton));
 * </pre>
 */
public class BehavioButtonTouchListener implements View.OnTouchListener {

    private static final String TAG = StringDecoder.decodeString("",
            (char) (RotatingSeed.seed() ^ 0xc3769796), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2));
    /**
     * Passed as the limit to every addSampleWithLimit call in this class; how that limit bounds a
     * buffer is decided inside RunningStats.
     */
    private static final int SAMPLE_LIMIT = 60000;
    /**
     * Weight kept by the previous gravity estimate when the raw accelerometer is filtered;
     * ACC_FILTER_ALPHA (0.2) is the weight of the new reading, and the two sum to 1.
     */
    private static final float SMOOTHING_FACTOR = 0.8f;
    private static final float ACC_FILTER_ALPHA = 1f - SMOOTHING_FACTOR;
    /**
     * Length of both moving-average windows in computeDelta and the divisor of every term there; a
     * window keeps at most 19 stored entries, so each mean covers 20 terms once full.
     */
    private static final int INTEGRITY_CAPACITY = 20;
    /**
     * Equal weight for the new and the previous vector when smoothing accelerometer and
     * magnetometer readings, for example previous 0 and new 10 gives 5, then new 10 gives 7.5.
     */
    private static final float HALF = 0.5f;
    /**
     * SensorEvent timestamps are in nanoseconds, so multiplying a timestamp difference by this
     * gives seconds.
     */
    private static final float NANOS_TO_SECONDS = 1.0f / 1_000_000_000.0f;
    public static final int INPUT_BUTTON = 1;
    public static final int DELETE_BUTTON = 2;
    public static final int CLEAR_BUTTON = 3;
    /**
     * Character code recorded for every delete press; CLEAR_KEY is the code handleTouch passes for
     * clear presses, and recordKeyEvent records it unchanged.
     */
    public static final int DEL_KEY = 127;
    public static final int CLEAR_KEY = -5;

    /**
     * Pairs a key type (INPUT_BUTTON, DELETE_BUTTON or CLEAR_BUTTON) with its code; the label is
     * the code as a single character, so code 97 gives "a".
     */
    public class KeyBinding {
        private int keyType;
        private int keyId;

        public KeyBinding(int type, int id) {
            this.keyType = type;
            this.keyId = id;
        }

        public String getLabel() {
            return Character.toString((char) keyId);
        }

        public int getKeyId() {
            return keyId;
        }

        public int getType() {
            return keyType;
        }
    }
    /**
     * View id used by currentTargetId when no registered text field is active; -1 means there is
     * none, and then no key event is recorded.
     */
    private int fallbackTargetId = -1;
    private TimingCollector recorder;
    /**
     * Registered fields in registration order; buildHeader writes each field's current text
     * length, and an empty list makes every editing helper and currentTargetId ignore
     * activeTextView.
     */
    private LinkedList<Pair2<String, TextView>> textFields;
    /**
     * Names with fixed lengths that buildHeader writes into the header after the text fields.
     */
    private LinkedList<Pair2<String, Integer>> numericFields;
    // Name put in the header when no field name was set
    private String defaultFieldName;
    /**
     * Maps each touched view to its binding. For a view that is not a Button, the key is the
     * descendant chosen in registerKey, so touches on the registered parent itself find no
     * binding.
     */
    private HashMap<View, KeyBinding> keyTargets;
    /**
     * Lookup for setCurrentTarget; registering a second field under the same name replaces the map
     * entry, while textFields keeps both.
     */
    private HashMap<String, TextView> textFieldsByName;
    /**
     * Field that receives labels, deletions and clears; null when no field is active.
     */
    private TextView activeTextView;
    private ActiveTargetCallback activeTargetCallback = null;
    private String pendingLabel = null;
    private boolean forceFlag = false;
    private SensorManager sensorManager;
    private Context context;
    private boolean performClickEnabled = true;
    private boolean showWarning = true;
    /**
     * Set true only when the gyroscope could not be registered but the magnetometer and
     * accelerometer could; it makes the sensor listener derive rotation rates through
     * computeDelta.
     */
    private boolean gyroAvailable = false;
    /**
     * Set true only when linear acceleration could not be registered and the raw accelerometer
     * could; the listener then removes a filtered gravity estimate from each reading.
     */
    private boolean accelerometerActive = false;
    /**
     * Smoothed magnetometer and accelerometer vectors that computeDelta passes to
     * getRotationMatrix.
     */
    private float[] lastMagnetic;
    private float[] lastAccelerometer;
    /**
     * Timestamp of the previous accelerometer event; it starts at 0, so the first dt equals the
     * whole event timestamp in seconds.
     */
    private long lastTimestamp;
    /**
     * Mean from the previous computeDelta call; its difference to the current mean is the rate
     * signal.
     */
    private float[] previousMean;
    private Queue<float[]> orientationWindow;
    private Queue<float[]> deltaWindow;
    /**
     * Stays null until handleResult stores a result.
     */
    private Boolean sensorsReady = null;

    private SensorSession sensorSession = null;
    private SyncedJSONArray syncedTimings;
    private boolean wasResumed = false;
    /**
     * Name placed last in the header; buildHeader uses defaultFieldName when this is null or
     * empty.
     */
    private String fieldName;
    private boolean restartOnFocus = false;
    private String userAgent;
    private JSONObject deviceInfo;

    /**
     * Every touch and sensor sample is written to both a plain and an Alt buffer; recordKeyEvent
     * sends the plain set with ACTION_UP and the Alt set with ACTION_DOWN.
     */
    public RunningStats linearAccelX;
    public RunningStats linearAccelXAlt;
    public RunningStats gyroX;
    public RunningStats gyroXAlt;
    public RunningStats linearAccelY;
    public RunningStats linearAccelYAlt;
    public RunningStats gyroY;
    public RunningStats gyroYAlt;
    public RunningStats linearAccelZ;
    public RunningStats linearAccelZAlt;
    public RunningStats gyroZ;
    public RunningStats gyroZAlt;
    public RunningStats pressure;
    public RunningStats pressureAlt;
    public RunningStats size;
    public RunningStats sizeAlt;
    public RunningStats touchMajor;
    public RunningStats touchMinor;
    public RunningStats touchMajorAlt;
    public RunningStats touchMinorAlt;

    /**
     * Builds a listener bound to the provided context. The context is used to
     * resolve {@link SensorManager} instances and to evaluate display metrics when
     * converting raw touch measurements.
     *
     * @param context application or activity context; must not be {@code null}
     */
    public BehavioButtonTouchListener(Context context) {
        String someStr = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697fd), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2));
        String anotherStr = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2955), (char) (RotatingSeed.seed() ^ 0xc376972d), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0));
        LogBridge.d(someStr, anotherStr);
        recorder = new TimingCollector();
        textFields = new LinkedList<Pair2<String, TextView>>();
        numericFields = new LinkedList<Pair2<String, Integer>>();
        // The simple class name of the context, so an activity class named LoginActivity gives
        // "LoginActivity".
        defaultFieldName = context.getClass().getSimpleName();
        keyTargets = new HashMap<>();
        textFieldsByName = new HashMap<>();
        syncedTimings = new SyncedJSONArray();

        linearAccelX = new RunningStats();
        linearAccelXAlt = new RunningStats();
        gyroX = new RunningStats();
        gyroXAlt = new RunningStats();
        linearAccelY = new RunningStats();
        linearAccelYAlt = new RunningStats();
        gyroY = new RunningStats();
        gyroYAlt = new RunningStats();
        linearAccelZ = new RunningStats();
        linearAccelZAlt = new RunningStats();
        gyroZ = new RunningStats();
        gyroZAlt = new RunningStats();
        pressure = new RunningStats();
        pressureAlt = new RunningStats();
        size = new RunningStats();
        sizeAlt = new RunningStats();
        touchMajor = new RunningStats();
        touchMinor = new RunningStats();
        touchMajorAlt = new RunningStats();
        touchMinorAlt = new RunningStats();
        lastMagnetic = new float[3];
        lastAccelerometer = new float[3];
        previousMean = new float[]{0f, 0f, 0f};
        orientationWindow = new LinkedList<>();
        deltaWindow = new LinkedList<>();

        // Assigned before initSensorManager because getSystemService needs it. Everything above
        // must already exist, since registerSensors writes flags on recorder and incoming sensor
        // events write to the stats fields and vectors.
        this.context = context;
        initSensorManager();
    }

    /**
     * Appends history samples from a motion event to the internal buffers and
     * constrains the total recording duration via {@link #SAMPLE_LIMIT}.
     */
    private void recordHistory(MotionEvent event) {
        // A MotionEvent batches the intermediate ACTION_MOVE points. Historical points are added
        // first and the current point last, so samples stay in time order, with touch axes
        // converted through toDp.
        for(int i = 0; i < event.getHistorySize(); ++i) {
            float pressureHistory = event.getHistoricalPressure(i);
            float areaHistory = event.getHistoricalSize(i);
            float majorHistory = this.toDp(event.getHistoricalTouchMajor(i));
            float minorHistory = this.toDp(event.getHistoricalTouchMinor(i));
            pressure.addSampleWithLimit((double) pressureHistory, SAMPLE_LIMIT);
            pressureAlt.addSampleWithLimit((double) pressureHistory, SAMPLE_LIMIT);
            size.addSampleWithLimit((double) areaHistory, SAMPLE_LIMIT);
            sizeAlt.addSampleWithLimit((double) areaHistory, SAMPLE_LIMIT);
            touchMajor.addSampleWithLimit((double) majorHistory, SAMPLE_LIMIT);
            touchMajorAlt.addSampleWithLimit((double) majorHistory, SAMPLE_LIMIT);
            touchMinor.addSampleWithLimit((double) minorHistory, SAMPLE_LIMIT);
            touchMinorAlt.addSampleWithLimit((double) minorHistory, SAMPLE_LIMIT);
        }

        pressure.addSampleWithLimit((double) event.getPressure(), SAMPLE_LIMIT);
        pressureAlt.addSampleWithLimit((double) event.getPressure(), SAMPLE_LIMIT);
        size.addSampleWithLimit((double) event.getSize(), SAMPLE_LIMIT);
        sizeAlt.addSampleWithLimit((double) event.getSize(), SAMPLE_LIMIT);
        touchMajor.addSampleWithLimit((double) this.toDp(event.getTouchMajor()), SAMPLE_LIMIT);
        touchMajorAlt.addSampleWithLimit((double) this.toDp(event.getTouchMajor()), SAMPLE_LIMIT);
        touchMinor.addSampleWithLimit((double) this.toDp(event.getTouchMinor()), SAMPLE_LIMIT);
        touchMinorAlt.addSampleWithLimit((double) this.toDp(event.getTouchMinor()), SAMPLE_LIMIT);
    }

    /**
     * Depth-first search that returns the first TextView or ImageView, the root itself included; a
     * Button is a TextView, so it matches too. It returns null when no such view exists.
     */
    private View findTextChild(View root) {
        if (root instanceof TextView || root instanceof ImageView) {
            return root;
        } else if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++){
                View potential = findTextChild(viewGroup.getChildAt(i));
                if (potential != null)
                    return potential;
            }
            return null;
        } else
            return null;
    }

    /**
     * Obtains the {@link SensorManager} from the supplied context and
     * immediately registers for motion updates.
     */
    private void initSensorManager() {
        // registerSensors runs at once, so sensor listening starts with construction and lasts
        // until unregisterSensors.
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        registerSensors();
    }

    /**
     * Rotation matrix to quaternion vector conversion
     ***/
    private float[] matrixToQuaternion(float[] R) {
        // R is the row-major 3x3 matrix from getRotationMatrix, and qw = 0.5 * sqrt(1 + trace).
        // For the identity matrix the trace is 3, so qw = 1 and the other parts are 0. The other
        // three parts divide by qw, so a trace near -1 yields very large or non-finite values.
        float[] Q = new float[4];
        float qx,qy,qz,qw;
        qw = 0.5f * (float)Math.sqrt(R[0] + 1.0f + R[4] + R[8]);
        qx = 0.25f/qw * (R[7] - R[5]);
        qy = 0.25f/qw * (R[2] - R[6]);
        qz = 0.25f/qw * (R[3] - R[1]);
        Q[0] = qx;
        Q[1] = qy;
        Q[2] = qz;
        Q[3] = qw;
        return Q;
    }

    /**
     * General 3D vector low pass filter
     */
    private float[] lowPassVector(float[] input, float[] previous, float alpha, float beta) {
        // Returns a new array equal to alpha * input + beta * previous for each axis; neither
        // argument is modified.
        float[] values = new float[3];
        values[0] = alpha*input[0] + beta*previous[0];
        values[1] = alpha*input[1] + beta*previous[1];
        values[2] = alpha*input[2] + beta*previous[2];
        return values;
    }

    /**
     *  Quaternion vector to rotation angle conversion and rescaling to represent radian per second units.
     */
    private float[] quaternionToAxis(float[] q, float dt) {
        try {
            float[] vector = new float[3];
            float angle;
            float theta;
            float fNorm;
            float fSINA;

            // acos(qw) is half the rotation angle, so theta = 2 * angle / dt is the rate in
            // radians per second, and the axis is (qx, qy, qz) / sin(angle). For example, 0.1 rad
            // about z over 0.02 s gives angle 0.05, theta 5 and the result (0, 0, 5). qw = 1 makes
            // sin(angle) zero, which produces NaN; dt = 0 gives non-finite values, and recordValue
            // drops both.
            angle = (float) Math.acos(q[3]);
            theta = (angle / dt) * 2;
            fSINA = (float) Math.sin(angle);

            fNorm = q[0]/fSINA;
            vector[0] = fNorm*theta;
            fNorm = q[1]/fSINA;
            vector[1] = fNorm*theta;
            fNorm = q[2]/fSINA;
            vector[2] = fNorm*theta;
            return vector;
        } catch (Exception c){
            throw c;
        }
    }

    /**
     *  Gyroscope readings deduction from accelerometer and magnetometer in case the gyroscope is not available
     * @param dt deltaTime since last rotation matrix
     */
    private float[] computeDelta(float dt){
        try {
            // Stays all zeros when getRotationMatrix reports failure; then neither window changes
            // and zero samples are recorded.
            float[] values = new float[]{0f, 0f, 0f};
            float[] R = new float[9];
            float[] Q;
            float[] defAngle;
            float[] thisMean = new float[3];
            boolean trueMatrix = SensorManager.getRotationMatrix(R,null,lastAccelerometer,lastMagnetic);
            if(trueMatrix) {
                Q = matrixToQuaternion(R);
                defAngle = quaternionToAxis(Q, dt);
                // Each term is divided by 20 even before the window is full, so the first call
                // yields defAngle / 20 and early means are scaled down.
                thisMean[0] = defAngle[0] / INTEGRITY_CAPACITY;
                thisMean[1] = defAngle[1] / INTEGRITY_CAPACITY;
                thisMean[2] = defAngle[2] / INTEGRITY_CAPACITY;

                for (float[] eachOrientation : orientationWindow) {
                    thisMean[0] += eachOrientation[0] / INTEGRITY_CAPACITY;
                    thisMean[1] += eachOrientation[1] / INTEGRITY_CAPACITY;
                    thisMean[2] += eachOrientation[2] / INTEGRITY_CAPACITY;
                }

                // Added only after the mean is computed, so the current value is not counted
                // twice; removing when the size exceeds 19 keeps 19 stored values.
                orientationWindow.add(defAngle);
                if (orientationWindow.size() > INTEGRITY_CAPACITY - 1) {
                    orientationWindow.remove();
                }

                // Difference of consecutive means. It is stored in deltaWindow unscaled, while its
                // contribution to values is divided by 20, like the stored ones.
                float[] delta = new float[3];
                delta[0] = (thisMean[0] - previousMean[0]) ;
                delta[1] = (thisMean[1] - previousMean[1]) ;
                delta[2] = (thisMean[2] - previousMean[2]) ;
                // thisMean is a new array on each call, so keeping the reference does not let
                // later writes change it.
                previousMean = thisMean;

                values = new float[3];
                values[0] = delta[0] / INTEGRITY_CAPACITY;
                values[1] = delta[1] / INTEGRITY_CAPACITY;
                values[2] = delta[2] / INTEGRITY_CAPACITY;

                // Moving average over the recent deltas
                for (float[] eachDelta : deltaWindow) {
                    values[0] += eachDelta[0] / INTEGRITY_CAPACITY;
                    values[1] += eachDelta[1] / INTEGRITY_CAPACITY;
                    values[2] += eachDelta[2] / INTEGRITY_CAPACITY;
                }

                // As with orientationWindow, the new delta is stored after the average, and the
                // window holds at most 19 entries.
                deltaWindow.add(delta);
                if (deltaWindow.size() > INTEGRITY_CAPACITY - 1) {
                    deltaWindow.remove();
                }
            }
            return  values;
        } catch (Exception c){
            throw c;
        }
    }

    /**
     * Applies the motion updates.
     */
    private final SensorEventListener sensorListener = new SensorEventListener() {

        private final float lowPassAlpha = 0.8f;

        // Gravity estimate shared by all raw accelerometer events, starting at zero. A steady z
        // reading of 9.8 first gives gravity 1.96 and linear 7.84, then gravity 3.528 and linear
        // 6.272, moving toward zero.
        private float[] gravity = new float[] { 0, 0, 0 };

        /**
         * Stores the absolute value of a finite reading.
         */
        private void recordValue(float value, RunningStats buffer) {
            // Non-finite readings are dropped and the rest are stored as absolute values, so the
            // stats describe magnitudes regardless of direction.
            if (!Float.isNaN(value) && !Float.isInfinite(value)) {
                buffer.addSampleWithLimit(Math.abs(value), SAMPLE_LIMIT);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings from the dedicated linear acceleration and gyroscope sensors go into both
            // sets unchanged.
            if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                recordValue(event.values[0], linearAccelXAlt);
                recordValue(event.values[0], linearAccelX);
                recordValue(event.values[1], linearAccelYAlt);
                recordValue(event.values[1], linearAccelY);
                recordValue(event.values[2], linearAccelZAlt);
                recordValue(event.values[2], linearAccelZ);
            }
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                recordValue(event.values[0], gyroXAlt);
                recordValue(event.values[0], gyroX);
                recordValue(event.values[1], gyroYAlt);
                recordValue(event.values[1], gyroY);
                recordValue(event.values[2], gyroZAlt);
                recordValue(event.values[2], gyroZ);

            }
            // The raw accelerometer can serve two purposes: gravity-removed linear acceleration
            // when accelerometerActive, and orientation input when gyroAvailable.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if (accelerometerActive) {
                    gravity[0] = SMOOTHING_FACTOR * gravity[0] + ACC_FILTER_ALPHA * event.values[0];
                    recordValue(event.values[0] - gravity[0], linearAccelX);
                    recordValue(event.values[0] - gravity[0], linearAccelXAlt);
                    gravity[1] = SMOOTHING_FACTOR * gravity[1] + ACC_FILTER_ALPHA * event.values[1];
                    recordValue(event.values[1] - gravity[1], linearAccelY);
                    recordValue(event.values[1] - gravity[1], linearAccelYAlt);
                    gravity[2] = SMOOTHING_FACTOR * gravity[2] + ACC_FILTER_ALPHA * event.values[2];
                    recordValue(event.values[2] - gravity[2], linearAccelZ);
                    recordValue(event.values[2] - gravity[2], linearAccelZAlt);
                }

                // The NaN check returns from the whole callback; that is harmless because no later
                // branch handles accelerometer events.
                if (gyroAvailable) {
                    if (Float.isNaN(event.values[0]) ||
                            Float.isNaN(event.values[1]) ||
                            Float.isNaN(event.values[2])) {
                        return;
                    }
                    lastAccelerometer = lowPassVector(event.values, lastAccelerometer, HALF, HALF);
                    long timestamp = event.timestamp;
                    // dt is in seconds. It must be updated even when getRotationMatrix fails, so
                    // that the next rate spans one event interval.
                    final float dt = (timestamp - lastTimestamp) * NANOS_TO_SECONDS;
                    lastTimestamp = timestamp;
                    float[] deltaOrientation = computeDelta(dt);
                    recordValue(deltaOrientation[0], gyroX);
                    recordValue(deltaOrientation[0], gyroXAlt);
                    recordValue(deltaOrientation[1], gyroY);
                    recordValue(deltaOrientation[1], gyroYAlt);
                    recordValue(deltaOrientation[2], gyroZ);
                    recordValue(deltaOrientation[2], gyroZAlt);
                }
            }

            // Magnetometer readings matter only for derived rotation rates, so they are ignored
            // unless gyroAvailable.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD  && gyroAvailable) {
                if (Float.isNaN(event.values[0]) ||
                        Float.isNaN(event.values[1]) ||
                        Float.isNaN(event.values[2])) {
                    return;
                }
                lastMagnetic = lowPassVector(event.values, lastMagnetic, HALF, HALF);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };

    /**
     * Divides a pixel length by the number of pixels per millimetre of the display.
     */
    private float toDp(float pixels) {
        Resources mResources;
        mResources = this.context.getResources();
        DisplayMetrics metrics = mResources.getDisplayMetrics();

        // applyDimension returns the number of pixels in one millimetre, so the result is in
        // millimetres. At an xdpi of 400 that is about 15.75 pixels, so 63 pixels give 4.
        float pixelsPerMm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, metrics);
        return pixels / pixelsPerMm;
    }

    /**
     * Registers a view as a virtual key. When it is touched the corresponding
     * label is appended to the focused text field.
     */
    private void registerKey(View v, int keyType, int keyCode) {
        // A Button is bound directly. For any other view, the binding and the touch listener go on
        // the first TextView or ImageView inside it (which can be the view itself), or else on its
        // first leaf.
        if (v instanceof Button) {
            keyTargets.put(v, new KeyBinding(keyType, keyCode));
            v.setOnTouchListener(this);
        } else {
            LogBridge.w(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972e6), (char) (XorShiftSeed.seed() ^ 0x69597225)),
                    StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697a0), (char) (XorShiftSeed.seed() ^ 0x695972ec), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)));
            View customChild = findTextChild(v);
            if (customChild == null) {
                LogBridge.w(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597278), (char) (RotatingSeed.seed() ^ 0xc37697f4), (char) (RotatingSeed.seed() ^ 0xc376970b)),
                        StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce33), (char) (RotatingSeed.seed() ^ 0xc376976e), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)));
                customChild = findFirstLeaf(v);
            }
            LogBridge.d(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597262), (char) (RotatingSeed.seed() ^ 0xc3769746), (char) (XorShiftSeed.seed() ^ 0x6959722e)),
                    StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce0d), (char) (RotatingSeed.seed() ^ 0xc3769703)) + customChild);
            // findFirstLeaf returns a view for any non-null argument, so this branch is taken
            // whenever registerKey gets a non-null view.
            if (customChild != null) {
                keyTargets.put(customChild, new KeyBinding(keyType, keyCode));
                LogBridge.w(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce8c), (char) (SplitMix64.currentSeed() ^ 0xd7fce1c), (char) (RotatingSeed.seed() ^ 0xc3769709)),
                        StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959726f), (char) (XorShiftSeed.seed() ^ 0x6959722d)) + customChild.toString()
                                + StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697b0), (char) (RotatingSeed.seed() ^ 0xc376972d), (char) (RotatingSeed.seed() ^ 0xc376970e)) + (char) keyCode);
                customChild.setOnTouchListener(this);
            }
        }
    }

    /**
     * Follows child 0 down the tree; an empty ViewGroup is returned as the leaf.
     */
    private View findFirstLeaf(View v){
        if (!(v instanceof ViewGroup)){
            return v;
        } else {
            ViewGroup vg = (ViewGroup) v;
            if (vg.getChildCount() > 0) {
                return findFirstLeaf(vg.getChildAt(0));
            } else {
                return v;
            }
        }
    }

    /**
     * Stores the pressure, size and contact axes of a touch event.
     */
    private void recordTouch(MotionEvent event) {
        // Same current-point sampling as recordHistory, used for ACTION_DOWN and ACTION_UP, which
        // carry no movement history to read.
        pressure.addSampleWithLimit((double) event.getPressure(), SAMPLE_LIMIT);
        pressureAlt.addSampleWithLimit((double) event.getPressure(), SAMPLE_LIMIT);
        size.addSampleWithLimit((double) event.getSize(), SAMPLE_LIMIT);
        sizeAlt.addSampleWithLimit((double) event.getSize(), SAMPLE_LIMIT);
        touchMajor.addSampleWithLimit((double) this.toDp(event.getTouchMajor()), SAMPLE_LIMIT);
        touchMajorAlt.addSampleWithLimit((double) this.toDp(event.getTouchMajor()), SAMPLE_LIMIT);
        touchMinor.addSampleWithLimit((double) this.toDp(event.getTouchMinor()), SAMPLE_LIMIT);
        touchMinorAlt.addSampleWithLimit((double) this.toDp(event.getTouchMinor()), SAMPLE_LIMIT);
    }

    /**
     * Logs a key interaction, applies the key to the active field and
     * delegates the collected buffers to {@link TimingCollector}.
     */
    private void recordKeyEvent(
            int keyType,
            String keyLabel,
            int keyCode,
            int action,
            double x,
            double y,
            View v
    ) {
        long time = SystemClock.uptimeMillis();
        int targetId = currentTargetId();

        // Field edits happen only on release and only while performClickEnabled, so one press
        // changes the text once, and disablePerformClick also stops the edits.
        boolean performClick = performClickEnabled && action == MotionEvent.ACTION_UP;
        int characterCode = keyCode;
        switch (keyType) {
            case INPUT_BUTTON:
                if (performClick) {
                    appendToActiveField(keyLabel);
                }
                break;
            case CLEAR_BUTTON:
                if (performClick) {
                    clearActiveField();
                }
                // The integrity reset runs on both the press and the release of a clear key,
                // whether or not the field was edited.
                recorder.clearDataIntegrity(targetId);
                break;
            case DELETE_BUTTON:
                if (performClick) {
                    deleteLastChar();
                    recorder.registerCharacterDeleteEvent(targetId);
                }
                // Every delete press is recorded with code 127. Input keys keep their own code,
                // clear keys keep the code passed in (CLEAR_KEY from handleTouch), and unknown
                // types record -1.
                characterCode = DEL_KEY;
                break;
            default:
                characterCode = -1;
                break;
        }

        // Events are recorded only for a known target. A focused field whose view has no id (-1)
        // is still edited above, but no event is recorded. The release event passes -1 as the last
        // argument.
        if (action == MotionEvent.ACTION_UP && targetId != -1) {
            recorder.registerEvent(
                    action,
                    targetId,
                    characterCode,
                    time,
                    x,
                    y,
                    v.getWidth(),
                    v.getHeight(),
                    pressure,
                    size,
                    linearAccelX,
                    gyroX,
                    linearAccelY,
                    gyroY,
                    linearAccelZ,
                    gyroZ,
                    touchMajor,
                    touchMinor,
                    -1
            );
        }

        // The press event uses the Alt buffers and the active field's text length at press time,
        // before any edit that the release applies; it is -1 when no field is active.
        if (action == MotionEvent.ACTION_DOWN && targetId != -1) {
            recorder.registerEvent(
                    action,
                    targetId,
                    characterCode,
                    time,
                    x,
                    y,
                    v.getWidth(),
                    v.getHeight(),
                    pressureAlt,
                    sizeAlt,
                    linearAccelXAlt,
                    gyroXAlt,
                    linearAccelYAlt,
                    gyroYAlt,
                    linearAccelZAlt,
                    gyroZAlt,
                    touchMajorAlt,
                    touchMinorAlt,
                    activeTextView != null ? activeTextView.getText().length() : -1);
        }
    }

    /**
     * Returns the identifier of the currently focused target
     * (either a text field or the fallback target).
     */
    private int currentTargetId() {
        // Priority is the active registered field, then the fallback target, then -1; the view's
        // getId() is returned as it is.
        View active = (textFields.isEmpty() || activeTextView == null) ?  null : activeTextView;
        if (active != null) {
            return active.getId();
        }
        if (fallbackTargetId != -1) {
            return fallbackTargetId;
        }
        return -1;
    }

    /**
     * Appends a label to the active field, if there is one.
     */
    private void appendToActiveField(String label) {
        // The same guard is in all three editing helpers. Setting the selection moves the cursor
        // to the end, so the next label is appended after the existing text.
        if (textFields.isEmpty() || activeTextView == null) {
            return;
        }
        activeTextView.append(label);
        if (activeTextView instanceof EditText) {
            EditText editor = (EditText) activeTextView;
            editor.setSelection(activeTextView.getText().length());
        }
    }

    /**
     * Removes the last typed character and moves the cursor to the end of the
     * field.
     */
    private void deleteLastChar() {
        if (textFields.isEmpty() || activeTextView == null) {
            return;
        }
        // An empty field is left alone; otherwise the last char of the string is removed and the
        // cursor moves to the end.
        if (activeTextView.getText().length() > 0) {
            String currentText = activeTextView.getText().toString();
            activeTextView.setText(currentText.substring(0, currentText.length() - 1));
            if (activeTextView instanceof EditText) {
                EditText editor = (EditText) activeTextView;
                editor.setSelection(activeTextView.getText().length());
            }
        }
    }

    /**
     * Empties the active field content.
     */
    private void clearActiveField() {
        if (textFields.isEmpty() || activeTextView == null) {
            return;
        }
        if (activeTextView.getText().length() > 0) {
            // Only a non-empty field is rewritten, with the cursor set to position 0 when the
            // field is an EditText.
            activeTextView.setText("");
            if (activeTextView instanceof EditText) {
                EditText editor = (EditText) activeTextView;
                editor.setSelection(0);
            }
        }
    }

    /**
     * Replaces the buffers used for touch-up events.
     */
    private void resetBuffers() {
        // New objects replace the old ones rather than clearing them. If the recorder keeps the
        // objects passed to registerEvent, later samples do not change what it got.
        pressure = new RunningStats();
        size = new RunningStats();
        linearAccelX = new RunningStats();
        gyroX = new RunningStats();
        linearAccelY = new RunningStats();
        gyroY = new RunningStats();
        linearAccelZ = new RunningStats();
        gyroZ = new RunningStats();
        touchMajor = new RunningStats();
        touchMinor = new RunningStats();
    }

    /**
     * Refreshes the identifier of the current session while clearing
     * timing/buffers so a new journey can start from a blank state.
     */
    public void restartSession() {
        // Clears timing data, stores a new session id in syncedTimings, replaces both buffer sets
        // and then clears integrity data, so the next press starts from empty stats.
        recorder.clearTimingData();
        if (hasSession()) {
            sensorSession.onResume();
        }
        syncedTimings.set(SessionIds.Generator.createId(context));
        resetSession();
        resetBuffers();
        recorder.clearDataIntegrity();
    }

    /**
     * Stops listening to the motion sensors.
     */
    public void unregisterSensors() {
        // Removes this listener from every sensor registered through registerSensors; calling
        // registerSensors later resumes listening.
        sensorManager.unregisterListener(sensorListener);
        if (hasSession()) {
            sensorSession.onStart();
        }
    }

    /**
     * Returns the last collected timing information as a JSON array.
     *
     * @return JSON with timing information ready to be sent to the Risk Engine.
     */
    public JSONArray getTimingJson() {
        // Builds the payload through collectSensorTimings and logs it before returning it.
        JSONArray timingInfo = collectSensorTimings();
        LogBridge.d(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce3d), (char) (RotatingSeed.seed() ^ 0xc37697b6), (char) (XorShiftSeed.seed() ^ 0x6959722f)),
                StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29b4), (char) (RotatingSeed.seed() ^ 0xc3769708), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa)) + timingInfo);
        return timingInfo;
    }

    private void restartSensorSession() {
    }

    /**
     * Replaces the buffers used for touch-down events.
     */
    private void resetSession() {
        // Alt counterpart of resetBuffers, called after every press event so the next press gets
        // fresh samples.
        pressureAlt = new RunningStats();
        sizeAlt = new RunningStats();
        linearAccelXAlt = new RunningStats();
        gyroXAlt = new RunningStats();
        linearAccelYAlt = new RunningStats();
        gyroYAlt = new RunningStats();
        linearAccelZAlt = new RunningStats();
        gyroZAlt = new RunningStats();
        touchMajorAlt = new RunningStats();
        touchMinorAlt = new RunningStats();
    }

    /**
     * Registers the motion sensors, falling back to the accelerometer and the
     * magnetometer when the linear acceleration sensor or the gyroscope is missing.
     */
    public void registerSensors() {
        // registerListener returns false when getDefaultSensor finds no sensor. Linear
        // acceleration is preferred, then the filtered raw accelerometer, and if neither works
        // recorder.noAccSensor is set. The gyroscope is preferred, and otherwise the magnetometer
        // plus accelerometer serve for derived rates, with recorder.noGyroSensor set if either
        // fails. The accelReg check keeps the accelerometer from being registered twice. If linear
        // acceleration works but the gyroscope does not, the accelerometer is registered only for
        // orientation, and accelerometerActive stays false.
        try {
            boolean accelReg = false;
            boolean gyroMagReg;
            boolean gyroReg;
            boolean linearReg = sensorManager.registerListener(
                    sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                    SensorManager.SENSOR_DELAY_GAME);
            if (!linearReg) {
                accelReg = sensorManager.registerListener(
                        sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_GAME);
                if(accelReg){ accelerometerActive = true; } else { recorder.noAccSensor = true; }
            }
            gyroReg = sensorManager.registerListener(
                    sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_GAME);
            if (!gyroReg) {
                gyroMagReg = sensorManager.registerListener(
                        sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                        SensorManager.SENSOR_DELAY_GAME);
                if (!accelReg) {
                    accelReg = sensorManager.registerListener(
                            sensorListener,
                            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                            SensorManager.SENSOR_DELAY_GAME);
                }
                if(gyroMagReg && accelReg){ gyroAvailable = true; } else { recorder.noGyroSensor = true; gyroAvailable = false; }
            }
            if (hasSession()) {
                sensorSession.onPause();
            }
        }catch (Exception c){
            throw c;
        }
    }

    /**
     * Stops following focus changes of the registered fields, warning once.
     */
    public void disableWarnings() {
        // The warning is logged only on the first call. Afterwards, gaining focus no longer makes
        // a field active, though losing focus still clears it; setCurrentTarget calls this.
        if (showWarning) {
            LogBridge.w(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2992), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)),
                    StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972a5), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2)));
        }
        showWarning = false;
    }

    /**
     * Allows the application to register a custom numeric value in the header.
     * Reserved names are rejected with a warning.
     */
    public void putNumericValue(String name, double value) throws IllegalArgumentException {
        // Names are compared exactly against five reserved names, and a null name throws
        // NullPointerException here. JSONObject.put throws JSONException for NaN or infinite
        // values, and that exception is logged, not rethrown.
        if (name.equals(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2956), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc))) ||
                name.equals(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597289), (char) (RotatingSeed.seed() ^ 0xc37697f8), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa))) ||
                name.equals(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2979), (char) (XorConstantsB.nextInt() ^ 0xcbaf29e6), (char) (RotatingSeed.seed() ^ 0xc376970e))) ||
                name.equals(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2927), (char) (XorConstantsB.nextInt() ^ 0xcbaf29e2), (char) (RotatingSeed.seed() ^ 0xc376970b))) ||
                name.equals(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376971d), (char) (XorShiftSeed.seed() ^ 0x6959722b)))
        ) {
            LogBridge.w(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2968), (char) (XorConstantsB.nextInt() ^ 0xcbaf29b3), (char) (XorShiftSeed.seed() ^ 0x6959722a)),
                    StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2936), (char) (XorConstantsB.nextInt() ^ 0xcbaf29c1), (char) (XorShiftSeed.seed() ^ 0x6959722e)));
            return;
        }
        try {
            recorder.headerJson.put(name, value);
        } catch (JSONException ex) {
            LogBridge.e(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769700), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)), ex.getMessage(), ex);
        }
    }

    /**
     * Allows the application to register a custom text value in the header.
     * Reserved names are rejected with a warning.
     */
    public void putStringValue(String name, String value) throws IllegalArgumentException {
        // Same reserved-name check as putNumericValue with its own five names; in Android's
        // JSONObject, putting a null value removes any existing entry under that name.
        if (name.equals(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf299e), (char) (RotatingSeed.seed() ^ 0xc376974b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7))) ||
                name.equals(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959726e), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9))) ||
                name.equals(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959722e), (char) (RotatingSeed.seed() ^ 0xc3769709))) ||
                name.equals(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf293b), (char) (RotatingSeed.seed() ^ 0xc376970a))) ||
                name.equals(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29fd), (char) (XorShiftSeed.seed() ^ 0x6959722a)))
        ) {
            LogBridge.w(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769776), (char) (XorShiftSeed.seed() ^ 0x69597228)),
                    StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959728d), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)));
            return;
        }
        try {
            recorder.headerJson.put(name, value);
        } catch (JSONException ex) {
            LogBridge.e(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcec0), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd)), ex.getMessage(), ex);
        }
    }

    /**
     * @return {@code true} when a sensor session is attached; always {@code false} here.
     */
    private boolean hasSession() {
        return false;
    }

    /**
     * Updates the metadata of the collected timing information.
     */
    public void resetMetadata() {
        recorder.updateMetadata();
    }

    /**
     * Removes all numeric fields registered by the application.
     */
    public void clearNumericFields() {
        numericFields.clear();
    }

    /**
     * Clears the collected data and removes every text field and key currently registered.
     */
    public void clearTextFields() {
        // Registered keys are forgotten, so handleTouch ignores their touches even though the
        // views keep this listener. Numeric fields, focus listeners and activeTextView are kept,
        // but with textFields empty the active view is neither edited nor used as target.
        recorder.clearData();
        if (hasSession()) {
            sensorSession.onResume();
        }
        textFields = new LinkedList<Pair2<String, TextView>>();
        keyTargets.clear();
        textFieldsByName.clear();
    }

    /**
     * Registers a view as an input key; the key code must be between 0 and 255.
     */
    public void registerKeyCode(View key, int keyCode) {
        // Accepts codes 0 to 255 inclusive; any other code is logged and the view is not
        // registered.
        if ((keyCode >= 0) && (keyCode <= 255)) {
            registerKey(key, INPUT_BUTTON, keyCode);
        } else {
            LogBridge.w(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce1b), (char) (RotatingSeed.seed() ^ 0xc3769703)),
                    StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e7), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd)) + keyCode);
        }
    }

    /**
     * Registers a clear button.
     */
    public void registerClearButton(View clearButton) {
        // The stored code 3 is not used for recording, since handleTouch passes CLEAR_KEY for
        // every clear key.
        registerKey(clearButton, CLEAR_BUTTON, 3);
    }

    /**
     * Registers a delete/backspace button.
     */
    public void registerDeleteKey(View deleteKey) {
        registerKey(deleteKey, DELETE_BUTTON, DEL_KEY);
    }

    /**
     * Registers a text field and disables the soft keyboard of an EditText.
     */
    public void registerTextField(TextView textField, String fieldName, String fieldValue) {
        // Disables the soft keyboard by default, so typing comes only from the registered keys.
        registerTextField(textField, fieldName, fieldValue, true);
    }


    /**
     * Registers a text field and lets the caller decide whether an EditText
     * gets its soft keyboard disabled.
     *
     * @param textField TextView/EditText
     * @param fieldName Identifier used in the payload
     * @param fieldValue Field Value
     * @param isNumericField when {@code true}, an EditText gets no soft keyboard
     */
    public void registerTextField(final TextView textField, String fieldName, String fieldValue, boolean isNumericField) {
        LogBridge.d(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea9), (char) (RotatingSeed.seed() ^ 0xc37697c2), (char) (RotatingSeed.seed() ^ 0xc3769709)),
                StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972c9), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9)) + textField
                        + StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce83), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd)) + fieldName
                        + StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972f7), (char) (XorConstantsB.nextInt() ^ 0xcbaf29ca), (char) (RotatingSeed.seed() ^ 0xc376970d)) + textField.hasFocus()
        );

        // TYPE_NULL gives an EditText no soft keyboard; a plain TextView is left unchanged.
        if(isNumericField){
            if (textField instanceof EditText) {
                ((EditText) textField).setInputType(InputType.TYPE_NULL);
            }
        }

        // The recorder links the name and value to the view id. That id is what currentTargetId
        // returns and what getTargetType and getFieldName look up.
        this.recorder.registerTarget(fieldName, fieldValue, textField.getId());
        textFields.add(new Pair2<String, TextView>(fieldName, textField));
        textFieldsByName.put(fieldName, textField);
        // A field that already has focus gets no focus-change callback, so it is made active here.
        if (textField.hasFocus()) {
            setActiveTextField(textField);
        }

        //Keep any previous listener
        final View.OnFocusChangeListener originalListener = textField.getOnFocusChangeListener();

        // The previous listener runs first. Registering the same field again wraps this wrapper,
        // so both wrappers then run.
        textField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogBridge.d(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcee3), (char) (XorShiftSeed.seed() ^ 0x6959722e)),
                        StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2981), (char) (RotatingSeed.seed() ^ 0xc376970b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)) + v
                                + StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697bc), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)) + hasFocus);
                if (originalListener != null) {
                    originalListener.onFocusChange(v, hasFocus);
                }

                // Gaining focus makes the field active only while showWarning is set; losing focus
                // clears the active field only when it is this field.
                if (showWarning && hasFocus) {
                    setActiveTextField((TextView) v);
                } else if (activeTextView == v) {
                    setActiveTextField(null);
                }
            }
        });
    }

    /**
     * The length is written into the header unchanged, after all text field lengths.
     */
    public void addNumericField(String key, int length){
        this.numericFields.add(new Pair2<String, Integer>(key,length));
    }

    /**
     * Sets which field should receive the keypad values.
     */
    public void setActiveTextField(TextView textField) {
        LogBridge.d(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769738), (char) (XorConstantsB.nextInt() ^ 0xcbaf29fd), (char) (XorShiftSeed.seed() ^ 0x6959722c)),
                StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376970e), (char) (XorShiftSeed.seed() ^ 0x6959724d), (char) (RotatingSeed.seed() ^ 0xc376970b)) + textField);
        // With a callback set, clearing the active field always reports a match; otherwise the
        // field's type from the recorder is compared with a fixed string.
        this.activeTextView = textField;

        if (activeTargetCallback != null) {
            if (textField == null) {
                activeTargetCallback.onTargetMatched();
            } else if (StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972ec), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe))
                    .equals(recorder.getTargetType(activeTextView.getId()))) {
                activeTargetCallback.onTargetMatched();
            } else {
                activeTargetCallback.onTargetMismatched();
            }
        }
    }

    /**
     * Makes the registered field with the given name the active one.
     *
     * @return {@code false} when no field was registered under that name
     */
    public boolean setCurrentTarget(String name) {
        // A null name clears the active field and succeeds; an unknown name logs, clears the
        // active field and returns false.
        disableWarnings();
        if (name == null) {
            setActiveTextField(null);
            return true;
        }
        TextView textField = textFieldsByName.get(name);
        if (textField == null) {
            LogBridge.w(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce08), (char) (XorShiftSeed.seed() ^ 0x69597225)),
                    StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2945), (char) (RotatingSeed.seed() ^ 0xc3769708)) + name
                            + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea1), (char) (XorShiftSeed.seed() ^ 0x695972a2), (char) (RotatingSeed.seed() ^ 0xc376970d)));
            setActiveTextField(null);
            return false;
        }
        setActiveTextField(textField);
        return true;
    }

    /**
     * Registers a target by id and makes it the fallback target used when no
     * text field is active.
     */
    public void registerTargetKey(int viewId, String collectorId, String fieldValue) {
        // The last registered target key becomes the fallback. No callback is notified here,
        // unlike setFallbackTargetId.
        fallbackTargetId = viewId;
        this.recorder.registerTarget(collectorId, fieldValue, viewId);
        LogBridge.d(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcee2), (char) (RotatingSeed.seed() ^ 0xc3769715), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)),
                StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29dd), (char) (SplitMix64.currentSeed() ^ 0xd7fce7b), (char) (XorShiftSeed.seed() ^ 0x6959722f)) + collectorId
                        + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce21), (char) (RotatingSeed.seed() ^ 0xc37697dc), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)) + fieldValue);
    }

    /**
     * Sets the fallback target used when no text field is active.
     */
    public void setFallbackTargetId(int targetId) {
        this.fallbackTargetId = targetId;
        if (activeTargetCallback != null) {
            // Here a target type equal to the fixed string reports a mismatch and any other type a
            // match, the reverse of the check in setActiveTextField.
            if (StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697d2), (char) (XorShiftSeed.seed() ^ 0x695972af), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3))
                    .equals(recorder.getTargetType(this.fallbackTargetId))) {
                activeTargetCallback.onTargetMismatched();
            } else {
                activeTargetCallback.onTargetMatched();
            }
        }
        LogBridge.d(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972b7), (char) (RotatingSeed.seed() ^ 0xc3769708)),
                StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2986), (char) (XorShiftSeed.seed() ^ 0x6959722b)) + targetId);
    }


    /**
     * Returns the field name registered for the id of the given view.
     *
     * @param textField The application's TextView
     */
    public String getFieldName(TextView textField) {
        // The lookup uses only the view id, so two views with the same id give the same name.
        return this.recorder.getFieldName(textField.getId());
    }

    /**
     * Returns whether the view is registered as a key.
     */
    public boolean isRegisteredKey(View view) {
        return keyTargets.containsKey(view);
    }

    /**
     * Enables the {@link Button#performClick()} call after a key is released.
     * This is the default mode.
     */
    public void enablePerformClick() {
        // The flag also controls whether recordKeyEvent edits the active field on release.
        performClickEnabled = true;
    }

    /**
     * Disables the automatic {@link Button#performClick()} call.
     */
    public void disablePerformClick() {
        performClickEnabled = false;
    }

    /**
     * Returns the current timing payload.
     *
     * @return A JSONArray containing the timing data.
     */
    public JSONArray collectSensorTimings() {
        // hasSession returns false, so data stays null; the header is rebuilt on each call, so the
        // text lengths are those at call time.
        JSONArray data = null;
        restartSensorSession();
        if (hasSession()) {
            data = sensorSession.getPendingData();
        }
        return recorder.getJSONTiming(buildHeader(), data, null);
    }

    /**
     * The header is a fixed string, then an array of single-entry objects name to length, then the
     * header name. For example, field "pin" holding "12" plus numeric field "otp" with 6 gives
     * [..., [{"pin":2},{"otp":6}], "LoginActivity"]. An entry whose put throws, such as one with a
     * null name, is skipped.
     */
    private JSONArray buildHeader() {
        JSONArray header = new JSONArray();
        header.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcef1), (char) (XorConstantsB.nextInt() ^ 0xcbaf296a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)));
        JSONArray keys = new JSONArray();
        for (Pair2<String, TextView> actual : textFields) {
            try {
                JSONObject field = new JSONObject();
                field.put(actual.getFirst(), actual.getSecond().length());
                keys.put(field);
            } catch (JSONException ignored) {
            }
        }
        for (Pair2<String, Integer> actual : numericFields) {
            try {
                JSONObject field = new JSONObject();
                field.put(actual.getFirst(), actual.getSecond());
                keys.put(field);
            } catch (JSONException ignored) {
            }
        }
        header.put(keys);
        header.put((fieldName == null || fieldName.isEmpty()) ? defaultFieldName : fieldName);
        return header;
    }

    /**
     * Subtracts v's position in the window from the event coordinates, which fits events given
     * relative to the window; for example event x 300 with v at window x 250 gives 50.
     */
    public boolean onAmbiguousTouch(View v, MotionEvent event) {
        int[] loc_int = new int[2];
        v.getLocationInWindow(loc_int);
        float x = event.getX() - loc_int[0];
        float y = event.getY() - loc_int[1];
        return handleTouch(v, event, x, y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are used as delivered to onTouch, which Android gives relative to v.
        float x = event.getX();
        float y = event.getY();
        return handleTouch(v, event, x, y);
    }

    private boolean handleTouch(View v, MotionEvent event, float x, float y) {
        // The callback is notified on every touch of any view using this listener, before the key
        // lookup, whenever a field is active.
        if (activeTextView != null && activeTargetCallback != null) {
            if (StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769756), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3))
                    .equals(recorder.getTargetType(activeTextView.getId()))) {
                activeTargetCallback.onTargetMatched();
            } else {
                activeTargetCallback.onTargetMismatched();
            }
        }
        KeyBinding key = keyTargets.get(v);
        // Views without a binding return false so that the view handles the event normally.
        if (key == null) {
            return false;
        }
        String keyLabel = "";
        int actualKeyCode;
        int actionType = key.getType();
        // The labels of delete and clear keys are only logged through recordKeyEvent;
        // appendToActiveField is used only for input keys.
        switch (actionType) {
            case INPUT_BUTTON:
                actualKeyCode = key.getKeyId();
                keyLabel = key.getLabel();
                break;
            case DELETE_BUTTON:
                actualKeyCode = DEL_KEY;
                keyLabel = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2906),
                        (char) (SplitMix64.currentSeed() ^ 0xd7fce25), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7));
                break;
            case CLEAR_BUTTON:
                actualKeyCode = CLEAR_KEY;
                keyLabel = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769749),
                        (char) (XorShiftSeed.seed() ^ 0x695972e9), (char) (XorShiftSeed.seed() ^ 0x6959722a));
                break;
            default:
                actualKeyCode = -1;
                break;
        }

        // On a press, samples go into both sets, the Alt set is sent and then replaced. On a
        // release, the plain set is sent and replaced, and then performClick runs. Moves feed
        // history into both sets; ACTION_CANCEL and other actions record nothing, so a cancelled
        // press has no release event.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordTouch(event);
                recordKeyEvent(actionType, keyLabel, actualKeyCode, MotionEvent.ACTION_DOWN, x, y, v);
                resetSession();
                break;
            case MotionEvent.ACTION_UP:
                recordTouch(event);
                recordKeyEvent(actionType, keyLabel, actualKeyCode, MotionEvent.ACTION_UP, x, y, v);
                resetBuffers();
                if (performClickEnabled) {
                    v.performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                recordHistory(event);
                break;
            default:
                break;
        }

        // Non-clickable views have the event consumed; clickable views return false, so their own
        // touch handling also runs.
        return !v.isClickable();
    }

    /**
     * Clears the restart-on-focus flag; the argument is unused.
     */
    public void setRestartOnFocus(boolean enabled) {
        restartOnFocus = false;
    }

    /**
     * Sets the callback notified when the active target changes.
     *
     * @param callback the object to receive the events (can be {@code null})
     */
    public void setActiveTargetCallback(ActiveTargetCallback callback) {
        this.activeTargetCallback = callback;
    }

    public void clearWasResumed(boolean fullReset) {
        // the parameter is unused
        this.wasResumed = false;
    }

    /**
     * Excludes the given features from the collected data; invalid names are
     * rejected with a warning.
     *
     * @param fieldNames one or more feature names to ignore
     */
    public void ignoreFeatures(String... fieldNames) {
        // Each name is checked on its own with TokenCodes.isValidName, so one invalid name is
        // logged without stopping the rest; an empty call does nothing.
        for (String fieldName : fieldNames) {
            if (TokenCodes.isValidName(fieldName)) {
                recorder.ignoreFeatureSet.add(fieldName);
            } else {
                LogBridge.w(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769705), (char) (SplitMix64.currentSeed() ^ 0xd7fce9f), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)),
                        StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769765), (char) (RotatingSeed.seed() ^ 0xc3769727), (char) (XorShiftSeed.seed() ^ 0x6959722b)));
            }
        }
    }

    /**
     * Used as the last header element; null or an empty string falls back to defaultFieldName.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setCompactFormat(boolean compact) {
        recorder.useCompactSensorFormat(compact);
    }

    // Accessors of the Closure runnables and callback.
    public static Context getContext(BehavioButtonTouchListener listener) {
        // Static accessors for code outside the instance; each reads or writes one field of the
        // given listener.
        return listener.context;
    }

    public static void setUserAgent(BehavioButtonTouchListener listener, String userAgent) {
        listener.userAgent = userAgent;
    }

    public static void setDeviceInfo(BehavioButtonTouchListener listener, JSONObject deviceInfo) {
        listener.deviceInfo = deviceInfo;
    }

    public static void handleResult(BehavioButtonTouchListener listener, boolean result) {
        // The boolean is autoboxed, so sensorsReady becomes non-null after the first call.
        listener.sensorsReady = result;
    }
}
