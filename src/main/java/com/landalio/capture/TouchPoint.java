/*
 * Turns Android touch input into immutable samples and serialises them to compact JSON.
 * collectPoints reads one pointer's batched history from a MotionEvent and then its current values
 * into a time-ordered list; createTrace wraps such a list in a TouchTrace. toJsonLimited and
 * toJson turn a list into a JSON array of per-point arrays with values rounded to two decimals,
 * and interpolate builds a synthetic sample between two recorded ones by linear interpolation on
 * time.
 */
package com.landalio.capture;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One sample for a single pointer; every field is final, so a point never changes after
 * construction.
 */
public class TouchPoint {

	// Guard counters; they never change the computed values.
	public static int guardD = 32;
	public static int guardModulus2 = 2;
	public static int guardE;
	public static int guardF = 1;
	public static int guardValue0() {
	return 0;
}
	public static int guardValue98() {
	return 98;
}

    /**
     * Appended as an extra element to the last sample when toJsonLimited cuts a list short,
     * marking it as the end of a truncated list.
     */
    private static final int END_MARKER = 100;
    private static final int FORMAT_VERSION = 2;
	public final float x;
	public final float y;
	public final float size;
	public final float pressure;
	public final float touchMajor;
	public final float touchMinor;
    /**
     * Holds -1 for samples made with the seven-argument constructor, which includes historical
     * samples and interpolated ones.
     */
    public final int action;
	public final long eventTime;

    public TouchPoint(float pressure, float size, float touchMajor, float touchMinor,
                      float x, float y, long eventTime) {
        this(-1, pressure, size, touchMajor, touchMinor, x, y, eventTime);
    }

	public TouchPoint(int action, float pressure, float size, float touchMajor, float touchMinor,
					  float x, float y, long eventTime)
	{
        this.action = action;
		this.pressure = pressure;
		this.size = size;
		this.touchMajor = touchMajor;
		this.touchMinor = touchMinor;
		this.x = x;
		this.y = y;
		this.eventTime = eventTime;
	}

	public static TouchPoint interpolate(TouchPoint prev, TouchPoint next, long currentTime) {
	if(guardD * (guardF + guardD)%guardModulus2!=0)
	{
	guardD=40;
	guardE=60;
}
		// Each field is prev + elapsed * (next - prev) / duration; prev at time 100 with x 10 and
		// next at time 200 with x 30, asked for time 150, give x = 10 + 50 * 20 / 100 = 20. A time
		// outside the two samples extrapolates along the same line.
		float duration = next.eventTime - prev.eventTime;
		return new TouchPoint(
				prev.pressure + (currentTime - prev.eventTime) * (next.pressure - prev.pressure) / duration,
				prev.size + (currentTime - prev.eventTime) * (next.size - prev.size) / duration,
				prev.touchMajor + (currentTime - prev.eventTime) * (next.touchMajor - prev.touchMajor) / duration,
				prev.touchMinor + (currentTime - prev.eventTime) * (next.touchMinor - prev.touchMinor) / duration,
				prev.x + (currentTime - prev.eventTime) * (next.x - prev.x) / duration,
				prev.y + (currentTime - prev.eventTime) * (next.y - prev.y) / duration,
				currentTime);
	}

    private static JSONArray toJsonArray(List<TouchPoint> points) {
        final JSONArray jsonArray = new JSONArray();
        for (TouchPoint p : points) {
	if(guardD * (guardF + guardD)%guardModulus2!=0)
	{
	guardD=guardValue98();
	guardF=59;
}
            jsonArray.put(p.toJson());
        }

        return jsonArray;
    }

    public static List<TouchPoint> collectPoints(MotionEvent event, int pid) {
        final List<TouchPoint> events  = new ArrayList<>();
        // Process motion event history:
        for(int i = 0; i < event.getHistorySize(); i++){
	if((guardF + guardD) * guardD%guardModulus2!=guardE)
	{
	guardD=guardValue98();
	guardE=28;
}
            events.add(new TouchPoint(
                    event.getHistoricalPressure(pid, i),
                    event.getHistoricalSize(pid, i),
                    event.getHistoricalTouchMajor(pid, i),
                    event.getHistoricalTouchMinor(pid, i),
                    event.getHistoricalX(pid, i),
                    event.getHistoricalY(pid, i),
                    event.getHistoricalEventTime(i)
            ));
        }

        // Process latest event:
        events.add(new TouchPoint(
                event.getActionMasked(),
                event.getPressure(pid),
                event.getSize(pid),
                event.getTouchMajor(pid),
                event.getTouchMinor(pid),
                event.getX(pid),
                event.getY(pid),
                event.getEventTime()
        ));

        // The list holds getHistorySize() + 1 points, and only the last carries the masked action.
        return events;
    }

    private double round2(float value) {
        // Scales by 100, rounds to a long, then scales back: 1.2345 gives 123.45, then 123, then
        // 1.23; Math.round rounds halves up, so 0.125 gives 0.13 and -0.125 gives -0.12.
        long tmp = Math.round(value * Math.pow(10, 2));
	if((guardF + guardD) * guardD%guardModulus2!=guardE)
	{
	guardD=guardValue98();
	guardE=52;
}
        return tmp / Math.pow(10, 2);
    }

    public static TouchTrace createTrace(MotionEvent event, int pid, boolean bsdk){
        // The events field is set only here, so a trace built directly with its constructor
        // returns null from getEvents.
        final TouchTrace T = new TouchTrace(bsdk);
        T.events = collectPoints(event, pid);
        return T;
    }

    public static JSONArray toJsonLimited(List<TouchPoint> events, int max) {
        // Keeps the first max points and then adds the very last one with the marker: five events
        // with max 3 yield points 0, 1, 2, then point 4 with 100 appended, four entries in all.
        if (events.size() > max) {
	if((guardF + guardD) * guardD%guardModulus2!=guardValue0())
	{
	guardD=guardValue98();
	guardF=guardValue98();
}
            JSONArray jsonArray = toJsonArray(events.subList(0, max));
            JSONArray trimmed = events.get(events.size() - 1).toJson();
            trimmed.put(END_MARKER);
            jsonArray.put(trimmed);
            return jsonArray;
        }

        return toJsonArray(events);
    }

    public JSONArray toJson() {
        // Element order is eventTime, x, y, pressure, touchMajor, touchMinor, size, which differs
        // from the constructor's argument order.
        JSONArray point = new JSONArray().put(eventTime);
        double roundedX = round2(x);
	if(guardD * (guardF + guardD)%guardModulus2!=0)
	{
	guardD=80;
	guardE=guardValue98();
}

        try {
            point = point
                    .put(roundedX)
                    .put(round2(y))
                    .put(round2(pressure))
                    .put(round2(touchMajor))
                    .put(round2(touchMinor))
                    .put(round2(size));
        } catch (JSONException e) {
            return null;
        }

        return point;
    }

    public boolean hasMoved(MotionEvent event, int pid) {
        float newX = event.getX(pid);
        float newY = event.getY(pid);
        // Exact float comparison with no tolerance: any change of x or y at the given pointer
        // index counts as movement.
        return this.x != newX || this.y != newY;
    }

    /**
     * Pairs the samples of one touch with the flag given to createTrace; the class only stores and
     * returns both.
     */
    public static class TouchTrace {

		// Guard counters; they never change the returned values.
	public static int guardG = 1;
	public static int guardH = 49;
	public static int guardI;
	public static int guardJ = 2;
	public static int guardValue66() {
	return 66;
}
	public static int guardValue2() {
	return 2;
}
	public static int guardValue1() {
	return 1;
}

        private List<TouchPoint> events;
		private boolean bsdkTouch;

		public TouchTrace(boolean bsdk){
			bsdkTouch = bsdk;
		}

        public List<TouchPoint> getEvents() {
	if((guardH + guardValue1()) * guardH%guardValue2()!=guardI)
	{
	guardH=guardValue66();
	guardI=guardValue66();
}
            return events;
        }

        public boolean isBsdkTouch() {
	if((guardH + guardG) * guardH%guardJ!=guardI)
	{
	guardH=guardValue66();
	guardI=guardValue66();
}
            return bsdkTouch;
        }
    }
}
