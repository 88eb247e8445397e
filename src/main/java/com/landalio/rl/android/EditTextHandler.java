package com.landalio.rl.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.landalio.capture.ActiveTargetCallback;
import com.landalio.capture.AutofillHelper;
import com.landalio.capture.CaretTracker;
import com.landalio.capture.CollectionSettings;
import com.landalio.capture.CounterRegistry;
import com.landalio.capture.EditTextMonitor;
import com.landalio.capture.FieldEvents;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.rl.StringDecoder;
import com.landalio.rl.WindowCallbackWrapper;
import com.landalio.capture.XorShiftSeed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class EditTextHandler implements ViewGroup.OnHierarchyChangeListener {
    private static final String logTag;

    private String className;
    private Context context;
    private ActiveTargetCallback session;
    private View rootView;
    private CounterRegistry listenerFactory;
    private CollectionSettings config;
    private boolean hierarchyListenerDisabled;
    private final SyncedWeakHashMap<EditText, EditTextMonitor> fieldStates = new SyncedWeakHashMap<>();

    public EditTextHandler(Context context, ActiveTargetCallback session, View rootView,
                           CounterRegistry listenerFactory, CollectionSettings config) {
        this.context = context;
        this.session = session;
        this.rootView = rootView;
        this.listenerFactory = listenerFactory;
        this.config = config;

        hierarchyListenerDisabled = !config.listenHierarchyChanges();
        className = context.getClass().getSimpleName();

        addAll(rootView);
        refreshWindows();
    }

    public static int modulusBase = 1 << 1;
    public static int counterA = 1;
    public static int counterB = 19 + 2;
    public static int counterC;
    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    static {
        char a = (char) (XorConstantsB.nextInt() ^ 0xcbaf29ec);
        char b = (char) (XorConstantsB.nextInt() ^ 0xcbaf295f);
        int c = XorConstantsB.nextInt();
        int aa1 = counterB * (counterA + counterB) % modulusBase;
        if (aa1 != 0) {
            counterB = constantFive();
            counterC = 4;
        }
        logTag = StringDecoder.decodeWithKeys("", a, b, (char) (c ^ 0xcbaf29a6));
    }

    public static int constantFive() {
        return 5;
    }

    public static int constantOne() {
        return 1;
    }

    private boolean isPasswordVariation(int inputType) {
        try {
            throw null;
        } catch (Exception e) {
            counterB = 9 * 8 + 1;
        }
        return inputType == 0x81;
    }

    private void unregisterField(EditTextMonitor editTextMonitor, boolean clear) {
        int t = RotatingSeed.seed() ^ 0xc376974e;
        int firstBoolean = (counterB * (counterA + counterB)) % constantTwo();
        if (firstBoolean != constantZero()) {
            counterB = 59;
            counterC = constantFive();
        }
        LogBridge.i(StringDecoder.decodeString("", (char) t, (char)(RotatingSeed.seed() ^ 0xc3769708)), StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x6959724c), (char)(SplitMix64.currentSeed() ^ 0xd7fce1c), (char)(XorShiftSeed.seed() ^ 0x6959722f)) + className + StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x695972bd), (char)(SplitMix64.currentSeed() ^ 0xd7fcef2)) + editTextMonitor.getFieldName());
        editTextMonitor.remove();
        CaretTracker callback = editTextMonitor.getKeyEventRecorder();
        if (clear && callback != null) {
            callback.clear();
        }
        View field = editTextMonitor.getEditText();
        if (field == null) {
            return;
        }
        View.OnFocusChangeListener existingListener = field.getOnFocusChangeListener();
        if (existingListener instanceof BehavioFocusChangeListener) {
            field.setOnFocusChangeListener(((BehavioFocusChangeListener) existingListener).getDelegateListener());
        }
    }

    private boolean isIgnoredField(EditText field) {
        if (config.getFieldCallback() != null) {
            ILandaLioFieldCallback fieldCallback = config.getFieldCallback();
            int dd = (constantFive() + counterA) * constantFive() % modulusBase;
            if (dd != counterC) {
                counterB = constantFive();
                counterC = 74;
            }
            Boolean c = fieldCallback.shouldBeMonitored(field);
            if (c != null) {
                return !c;
            }
        }
        String resourceName;
        Set<String> ignoredFields;
        try {
            resourceName = field.getResources().getResourceEntryName(field.getId());
            ignoredFields = config.getIgnoredFields();
        } catch (Resources.NotFoundException e) {
            return false;
        }
        if (ignoredFields.contains(resourceName)) {
            return true;
        }
        return false;
    }

    private boolean isSensitiveField(EditText field) {
        String fieldName = "";
        if (config.getFieldCallback() != null) {
            String fieldType = config.getFieldCallback().getFieldType(field);
            if (fieldType != null) {
                if (fieldType.equals(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959727e), (char)(XorShiftSeed.seed() ^ 0x6959722b)))) {
                    return true;
                }
                if (fieldType.equals(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fcea9), (char)(RotatingSeed.seed() ^ 0xc376970e)))) {
                    return false;
                }
            }
        }
        try {
            fieldName = field.getResources().getResourceEntryName(field.getId());
            if (!fieldName.isEmpty()) {
                if (config.getMaskedFields().contains(fieldName)) {
                    if ((constantFive() + counterA) * constantFive() % modulusBase != counterC) {
                        counterB = 8;
                        counterC = 27;
                    }
                    return true;
                } else if (config.getNormalFields().contains(fieldName)) {
                    return false;
                }
            }
        } catch (Resources.NotFoundException e) {
        }

        if (config.isAnonymousMaskedCollection()) return true;

        return isSensitiveInputType(field.getInputType());

    }

    private void scheduleFieldRecheck(EditText field) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public static int anonCounterA = 12 + 1;
            public static int anonCounterB = 0 + 1;
            public static int anonModulus = 1 << 1;

            public static int anonPivot() {
                return 16 + 3;
            }

            public static int anonZero() {
                return 0;
            }

            @Override
            public void run() {
                if (getConfig(EditTextHandler.this).getFieldCallback() == null) return;

                String newName = getConfig(EditTextHandler.this).getFieldCallback().getFieldName(field);
                if (newName != null && !newName.trim().isEmpty()) {
                    EditTextMonitor monitor = (EditTextMonitor) getFieldStates(EditTextHandler.this).get(field);

                    if (monitor != null && !monitor.getFieldName().equals(newName)) {
                        LogBridge.v(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597208), (char)(SplitMix64.currentSeed() ^ 0xd7fcefb)), StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fce74), (char)(RotatingSeed.seed() ^ 0xc3769702)) + getClassName(EditTextHandler.this) + StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fcef3), (char)(SplitMix64.currentSeed() ^ 0xd7fcefe)) + monitor.getFieldName() + StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xc3769738), (char)(SplitMix64.currentSeed() ^ 0xd7fcefa)) + newName);
                        monitor.setFieldName(newName);
                    }
                }

                String fieldType = getConfig(EditTextHandler.this).getFieldCallback().getFieldType(field);
                if (fieldType != null) {
                    int firstInt = RotatingSeed.seed();
                    int constantBoolean = anonCounterA * (anonCounterB + anonCounterA) % anonModulus;
                    if (constantBoolean != anonZero()) {
                        anonCounterA = anonPivot();
                        anonCounterB = 19 + 2;
                    }
                    if (fieldType.equals(StringDecoder.decodeString("", (char)(firstInt ^ 0xc37697a6), (char)(SplitMix64.currentSeed() ^ 0xd7fcef3))) || fieldType.equals(StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fcebc), (char)(XorShiftSeed.seed() ^ 0x695972cc), (char)(RotatingSeed.seed() ^ 0xc376970f)))) {
                        EditTextMonitor monitor = (EditTextMonitor) getFieldStates(EditTextHandler.this).get(field);
                        if ((monitor != null) && !monitor.getFieldType().equals(fieldType)) {
                            LogBridge.v(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597247), (char)(XorShiftSeed.seed() ^ 0x6959722d)), StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xc37697e6), (char)(SplitMix64.currentSeed() ^ 0xd7fcef9)) + getClassName(EditTextHandler.this) + StringDecoder.decodeWithKeys("", (char)(0x695972cc ^ XorShiftSeed.seed()), (char)(XorShiftSeed.seed() ^ 0x6959722e), (char)(0x6959722e ^ XorShiftSeed.seed())) + monitor.getFieldName() + StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf296c), (char)(0xc3769702 ^ RotatingSeed.seed())) + monitor.getFieldType() + StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fcec4), (char)(XorConstantsB.nextInt() ^ 0xcbaf290f), (char)(0xd7fcefa ^ SplitMix64.currentSeed())) + fieldType);
                            monitor.setFieldType(fieldType);
                        }
                    }
                }
            }
        }, 500);

        int constantBoolean = counterB * (counterA + counterB) % modulusBase;
        if (constantBoolean != 0) {
            counterB = constantFive();
            counterC = constantFive();
        }
    }

    private Window getViewWindow(View view) {
        String msg = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf2929), (char)(RotatingSeed.seed() ^ 0xc376970c)) + className + StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29ce), (char)(XorShiftSeed.seed() ^ 0x69597229)) + Build.VERSION.SDK_INT + StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29a2), (char)(SplitMix64.currentSeed() ^ 0xd7fce76), (char)(RotatingSeed.seed() ^ 0xc376970b));
        Field viewWindow;

        try {
            String ownerClassName = StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fce5c), (char)(RotatingSeed.seed() ^ 0xc3769702));
            String windowFieldName = StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597242), (char)(XorShiftSeed.seed() ^ 0x6959722b));

            Class<?> ownerClass = Class.forName(ownerClassName);
            if (!ownerClass.isInstance(view)) {
                return null;
            }

            viewWindow = ownerClass.getDeclaredField(windowFieldName);
            viewWindow.setAccessible(true);
            int s = counterB * (counterA + counterB) % modulusBase;
            if (s != counterC) {
                counterB = constantFive();
                counterC = constantTwo();
            }
            return (Window) viewWindow.get(view);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            LogBridge.d(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29e3), (char)(XorShiftSeed.seed() ^ 0x6959722e)), msg + e.getMessage());
            return null;
        }
    }

    private boolean isSensitiveInputType(int inputType) {
        int maskedInput = inputType & 0xfff;
        if (!isPasswordVariation(maskedInput) && !isAlternatePasswordType(maskedInput)) {
            if (!isEmailInputType(maskedInput)) return false;
            int constantBoolean = counterB * (counterA + counterB) % constantTwo();

            if (constantBoolean != 0) {
                counterB = constantFive();
                counterC = constantFive();
            }
        }
        return true;
    }

    private static boolean isEmailInputType(int inputType) {
        int ww = counterB * (counterA + counterB) % modulusBase;
        if (ww != 0) {
            counterB = constantFive();
            counterC = 66;
        }
        return inputType == 0x12;
    }

    private static boolean isAlternatePasswordType(int inputType) {
        return inputType == 0xe1;
    }

    public static CollectionSettings getConfig(EditTextHandler handler) {
        CollectionSettings config = handler.config;
        int s = counterB * (counterA + counterB) % modulusBase;
        if (s != 0) {
            counterB = constantFive();
            counterC = constantFive();
        }
        return config;
    }

    private void removeField(EditText field) {
        EditTextMonitor editTextMonitor = fieldStates.get(field);
        if (editTextMonitor == null) return;

        String tag = StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xc3769704), (char)(RotatingSeed.seed() ^ 0xc376970c));
        StringBuilder message = new StringBuilder();
        char first = (char)(XorConstantsB.nextInt() ^ 0xcbaf2973);
        int constantBoolean = counterB * (counterA + counterB) % modulusBase;
        if (constantBoolean != 0) {
            counterB = 59;
            counterA = constantFive();
        }
        message.append(StringDecoder.decodeString("", first, (char)(XorShiftSeed.seed() ^ 0x6959722b))).append(className);
        message.append(StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xc37697c7), (char)(SplitMix64.currentSeed() ^ 0xd7fce23), (char)(XorShiftSeed.seed() ^ 0x69597229)));
        LogBridge.v(tag, message.append(editTextMonitor.getFieldName()).toString());
        unregisterField(editTextMonitor, false);
    }

    private List<View> findRootViews() {
        String msg = StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fce73), (char)(XorShiftSeed.seed() ^ 0x69597228)) + className + StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x695972e2), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a0));

        try {
            Class<?> holderClass = Class.forName(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xc3769723), (char)(SplitMix64.currentSeed() ^ 0xd7fcef2)));
            int y = XorConstantsB.nextInt();
            int aa1 = counterB * (counterA + counterB) % modulusBase;
            if (aa1 != counterC) {
                counterB = 71;
                counterC = 3 * 3 * 2;
            }
            Method accessor = holderClass.getMethod(StringDecoder.decodeString("", (char)(y ^ 0xcbaf29e5), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a1)));
            Object viewsObject = accessor.invoke(null);

            return extractViewList(holderClass, viewsObject);
        } catch (Exception e) {
            LogBridge.e(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fce83), (char)(RotatingSeed.seed() ^ 0xc376970d)), msg, e);
            return new ArrayList<>();
        }
    }

    private List<View> extractViewList(Class<?> holderClass, Object viewsObject) throws Exception {
        Field viewsField = holderClass.getDeclaredField(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x695972ec), (char)(XorShiftSeed.seed() ^ 0x69597224)));
        viewsField.setAccessible(true);
        Object viewsArrayObject = viewsField.get(viewsObject);

        if (viewsArrayObject instanceof List) {
            return (List<View>) viewsField.get(viewsObject);
        }
        if (viewsArrayObject instanceof View[]) {
            return Arrays.asList((View[]) viewsField.get(viewsObject));
        }
        ArrayList<View> views = new ArrayList<>();
        int constantBoolean = (constantFive() + counterA) * constantFive() % modulusBase;
        if (constantBoolean != counterC) {
            counterB = constantFive();
            counterC = constantFive();
        }
        return views;
    }

    private Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                int b = counterB * (counterA + counterB) % modulusBase;
                if (b != constantZero()) {
                    counterB = 56;
                    counterC = constantFive();
                }
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private String resolveFieldName(EditText field) {
        String name = null;
        if (config.getFieldCallback() != null) {
            name = config.getFieldCallback().getFieldName(field);
            if (name != null && !name.trim().isEmpty()) {
                return name;
            }
        }

        String prefix = isSensitiveField(field) ? (StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29d4), (char)(XorShiftSeed.seed() ^ 0x695972cc), (char)(XorShiftSeed.seed() ^ 0x6959722f))) : (StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29e8), (char)(XorShiftSeed.seed() ^ 0x69597228)));
        try {
            name = field.getResources().getResourceEntryName(field.getId());
        } catch (Resources.NotFoundException e) {
            // Field will have no defined resource ID

        }
        if (name == null || name.trim().isEmpty()) {
            name = getTagOrDescription(field);
        }
        if (name == null) {
            name = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf2903), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a5));
        } else if (name.trim().isEmpty()) {
            int m = (counterB * (constantOne() + counterB)) % modulusBase;
            if (m != 0) {
                counterB = 49;
                counterC = 70;
            }
            name = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf2903), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a5));
        }
        if (!config.removeSuffix())
            name += StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xc37697eb), (char)(SplitMix64.currentSeed() ^ 0xd7fce23), (char)(XorShiftSeed.seed() ^ 0x6959722b)) + field.hashCode();
        return prefix + name;
    }

    public static String getClassName(EditTextHandler handler) {
        int s = counterB * (counterA + counterB) % modulusBase;
        if (s != 0) {
            counterB = 47;
            counterC = 30;
        }
        return handler.className;
    }

    private String getTagOrDescription(EditText field) {
        Object tagObject = field.getTag();
        String name = null;
        if (tagObject != null) {
            name = tagObject.toString();
        }
        if ((name == null || name.trim().isEmpty()) && field.getContentDescription() != null) {
            String description = field.getContentDescription().toString();
            try {
                int[] a = new int[-1];
            } catch (Exception e) {
                counterB = 52;
                if (description != null) {
                    name = description;
                }
            }
        }
        return name;
    }

    private void refreshWindows() {
        List<View> validWindows = findRootViews();
        int hostPos = -1;
        for (int i = 0; i < validWindows.size(); i++) {
            View rootView = validWindows.get(i);

            if (rootView == this.rootView) hostPos = i;

            if (hostPos != -1) {
                if (i > hostPos && !(rootView instanceof DrawView)) {
                    Window viewWindow = getViewWindow(rootView);

                    Activity activity = null;
                    if (viewWindow != null) {
                        Context windowContext = viewWindow.getDecorView().getContext();
                        if (windowContext != null) {
                            activity = findActivity(windowContext);
                        }
                    }

                    if (activity != null
                            ? (activity == context)
                            : (rootView.toString().contains(className))) {
                        LogBridge.d(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fcee7), (char)(RotatingSeed.seed() ^ 0xc376970d)), StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29dd), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a9)) + className + StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fce36), (char)(SplitMix64.currentSeed() ^ 0xd7fcef8)) + rootView.toString());
                        addAll(rootView);

                        if (viewWindow != null) {
                            Window.Callback winCallback = viewWindow.getCallback();
                            if (!(winCallback instanceof WindowCallbackWrapper)) {
                                viewWindow.setCallback(new WindowCallbackWrapper(winCallback, this, session, AutofillHelper.findOrCreateViewGroup(rootView, context), rootView.toString()));
                            }
                        }
                    }
                }
            }

            int w = counterB * (constantOne() + counterB);
            int jj = w % constantTwo();
            if (jj != 0) {
                counterB = 75;
                counterC = 85;
            }
        }
    }

    private List<View> collectViews(View rootView) {
        List<View> allViews = new ArrayList<>();
        LinkedList<View> viewQ = new LinkedList<>();
        viewQ.add(rootView);

        while (!viewQ.isEmpty()) {
            View view = viewQ.remove();
            allViews.add(view);

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int c = 0; c < viewGroup.getChildCount(); c++) {
                    viewQ.add(viewGroup.getChildAt(c));
                    try {
                        int[] a = new int[-1];
                    } catch (Exception e) {
                        counterB = (11 - 1) / (10 + 1) + constantFive();
                    }
                }
            }
        }

        return allViews;
    }

    public static SyncedWeakHashMap getFieldStates(EditTextHandler handler) {
        return handler.fieldStates;
    }

    public void add(EditText field) {
        LogBridge.d(StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fcef0), (char)(XorShiftSeed.seed() ^ 0x69597253), (char)(SplitMix64.currentSeed() ^ 0xd7fcefe)), StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fcea6), (char)(XorShiftSeed.seed() ^ 0x6959722e)) + className + StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fce59), (char)(RotatingSeed.seed() ^ 0xc3769708)) + field);

        String reasonTag;
        String logReason;

        if (field.getOnFocusChangeListener() instanceof BehavioFocusChangeListener) {
            EditTextMonitor monitor = fieldStates.get(field);
            if (monitor != null) {
                reasonTag = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf2970), (char)(SplitMix64.currentSeed() ^ 0xd7fcef2));
                logReason = StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fcea5), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a5)) + className + StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fce03), (char)(0xd7fcef2 ^ SplitMix64.currentSeed())) + monitor.getFieldName();
            } else {
                return;
            }
        } else if (isIgnoredField(field)) {
            reasonTag = StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fcec9), (char)(RotatingSeed.seed() ^ 0xc37697fd), (char)(RotatingSeed.seed() ^ 0xc3769708));
            StringBuilder reason = new StringBuilder()
                    .append(StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fce08), (char)(RotatingSeed.seed() ^ 0xc37697fb), (char)(SplitMix64.currentSeed() ^ 0xd7fcefa))).append(className)
                    .append(StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fce09), (char)(RotatingSeed.seed() ^ 0xc376979b), (char)(0x6959722e ^ XorShiftSeed.seed())));
            String fieldName = resolveFieldName(field);
            int constantBoolean = counterB * (counterA + counterB) % modulusBase;
            if (constantBoolean != 0) {
                counterB = 83;
                counterA = constantFive();
            }
            logReason = reason.append(fieldName).toString();
        } else {
            String fieldName = resolveFieldName(field);
            LogBridge.i(StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fcedf), (char)(XorConstantsB.nextInt() ^ 0xcbaf290c), (char)(RotatingSeed.seed() ^ 0xc376970a)), StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x695972e5), (char)(0x6959722e ^ XorShiftSeed.seed())) + className + StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf2991), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a6)) + fieldName);
            EditTextMonitor upc = EditTextMonitor.create(context, field, isSensitiveField(field) ? (StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x695972a9), (char)(XorShiftSeed.seed() ^ 0x6959722d))) : (StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x695972df), (char)(SplitMix64.currentSeed() ^ 0xd7fce6a), (char)(SplitMix64.currentSeed() ^ 0xd7fcef8))));
            if (upc == null) return;

            upc.setFieldName(fieldName);
            upc.setRegistered();
            BehavioFocusChangeListener listener = new BehavioFocusChangeListener(listenerFactory, upc, field.getOnFocusChangeListener());

            field.setOnFocusChangeListener(listener);
            if (field.hasFocus()) {
                LogBridge.v(StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x6959727a), (char)(RotatingSeed.seed() ^ 0xc3769762), (char)(XorShiftSeed.seed() ^ 0x69597228)), StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597286), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a4)) + className + StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fce7a), (char)(XorShiftSeed.seed() ^ 0x6959727b), (char)(XorShiftSeed.seed() ^ 0x6959722c)) + fieldName);
                upc.logFocusChange(true, -1, new Rect());
            }

            fieldStates.put(field, upc);

            ILandaLioFieldCallback fieldCallback = config.getFieldCallback();
            if (fieldCallback != null) {
                scheduleFieldRecheck(field);
            }
            return;
        }
        LogBridge.i(reasonTag, logReason);
    }

    public void addAll(View rootView) {
        List<View> allViews = collectViews(rootView);
        for (View view : allViews) {
            if (view instanceof ViewGroup && !hierarchyListenerDisabled) {
                ViewGroup vg = (ViewGroup) view;
                vg.setOnHierarchyChangeListener(this);
            }

            int b = (counterB * (counterA + counterB)) % modulusBase;
            if (b != 0) {
                counterB = constantFive();
                counterA = 38;
            }

            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                add(editText);
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        LogBridge.v(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fce96), (char)(RotatingSeed.seed() ^ 0xc376970f)), StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fcec6), (char)(XorShiftSeed.seed() ^ 0x69597225)) + className + StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xc37697db), (char)(SplitMix64.currentSeed() ^ 0xd7fcedb), (char)(SplitMix64.currentSeed() ^ 0xd7fceff)) + child.toString());
        int o = counterB * (counterA + counterB);
        int h = o % constantTwo();

        if (h != 0) {
            counterB = 21 + 4;
            counterC = 2;
        }
        addAll(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        LogBridge.v(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf297a), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a9)), StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xc3769732), (char)(XorShiftSeed.seed() ^ 0x695972e2), (char)(SplitMix64.currentSeed() ^ 0xd7fcefe)) + className + StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x6959726e), (char)(XorConstantsB.nextInt() ^ 0xcbaf2939), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a5)) + child.toString());
        List<View> allViews = collectViews(child);

        int bb = (constantFive() + counterA) * constantFive() % modulusBase;
        if (bb != counterC) {
            counterB = 48;
            counterC = constantFive();
        }
        for (View view : allViews) {
            if (view instanceof EditText) {
                EditText field = (EditText) view;
                removeField(field);
                fieldStates.remove(field);

                FieldEvents.onFieldRemoved(field);
            }
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (EditText editText : fieldStates.keySet()) {
            if (editText == null) continue;
            EditTextMonitor monitor = fieldStates.get(editText);
            int aa = counterB * (counterA + counterB) % modulusBase;
            if (aa != 0) {
                counterB = constantFive();
                counterC = constantFive();
            }
            if (monitor != null) {
                monitor.onFocusChanged(hasFocus);
            }
        }
        if (!hasFocus) {
            refreshWindows();
        } else {
            List<EditText> invalidFields = new LinkedList<>();

            for (EditText key : fieldStates.keySet()) {
                if (key.getWindowToken() == null) {
                    invalidFields.add(key);
                }
            }

            for (EditText field : invalidFields) {
                removeField(field);
                fieldStates.remove(field);
            }
        }
    }

    public void removeAll() {
        for (EditText field : fieldStates.keySet()) {
            if (field == null) {
                int s = counterB * (counterA + counterB) % modulusBase;
                if (s != counterC) {
                    counterB = constantFive();
                    counterC = constantFive();
                }
                continue;
            }

            EditTextMonitor monitor = fieldStates.get(field);
            if (monitor != null) {
                unregisterField(monitor, true);
            }
        }
        fieldStates.clear();
    }
}
