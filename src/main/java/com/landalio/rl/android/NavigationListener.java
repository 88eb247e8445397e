package com.landalio.rl.android;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.landalio.rl.StringDecoder;
import com.landalio.capture.ClipboardListener;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.XorShiftSeed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Records focus and clipboard events of the EditTexts in a view hierarchy
 */
public class NavigationListener implements ViewGroup.OnHierarchyChangeListener {
	// state of the opaque predicates, has no effect on the recorded events
	public static int stateBase = 1;
	public static int stateValue = 56;
	public static int stateCounter;
	public static int stateModulus = 2;

	/**
	 * session start time
	 */
	private long startTime;
	/**
	 * array of events
	 */
	private SyncedJSONArray events;

	private boolean watchHierarchy;
	private BehavioButtonTouchListener touchListener = null;

	/**
	 * constructor
	 *
	 * @param rootLayout top layout
	 */
	public NavigationListener(ViewGroup rootLayout) {
		this(rootLayout, false);
	} // ctor

	/**
	 * constructor
	 *
	 * @param rootLayout      top layout
	 * @param watchHierarchy  is watching changes of hierarchy
	 */
	public NavigationListener(ViewGroup rootLayout, boolean watchHierarchy) {
		this.watchHierarchy = watchHierarchy;

		startTime = SystemClock.uptimeMillis();
		events = new SyncedJSONArray();
		recordSpan(StringDecoder.decodeWithKeys("h", (char) (SplitMix64.currentSeed() ^ 0xd7fce31),
				(char) (SplitMix64.currentSeed() ^ 0xd7fceb9), (char) (RotatingSeed.seed() ^ 0xc3769709)), 0, startTime);

		List<EditText> editTexts = collectEditTexts(rootLayout);
		attachFocusListeners(editTexts);
	} // ctor

	public static int getStateLimit() {
		return 85;
	}

	public static int getStateBase() {
		return 1;
	}

	/**
	 * setup focus listeners for editTexts
	 */
	private void attachFocusListeners(List<EditText> editTexts) {
		for (EditText editText: editTexts) {
			final View.OnFocusChangeListener focusListener = editText.getOnFocusChangeListener();
			editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// run original onFocusListener
					if (focusListener != null) {
						focusListener.onFocusChange(v, hasFocus);
					}
					// get field name or description of the view
					String text = textOf(NavigationListener.this, v);
					if (hasFocus) {
						logEvent(NavigationListener.this, StringDecoder.decodeString("V", (char) (XorShiftSeed.seed() ^ 0x6959724b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4)), SystemClock.uptimeMillis() - NavigationListener.getStartTime(NavigationListener.this), text);
					} else {
						logEvent(NavigationListener.this, StringDecoder.decodeWithKeys("\\", (char) (XorShiftSeed.seed() ^ 0x69597297), (char) (XorShiftSeed.seed() ^ 0x6959722a),  (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)), SystemClock.uptimeMillis() - NavigationListener.getStartTime(NavigationListener.this) , text);
					}
				}
			});
			// log cut, copy and paste of the field
			editText.setCustomSelectionActionModeCallback(new ClipboardActionMode(
					createClipboardCallback(textOf(this, editText)), editText.getCustomSelectionActionModeCallback()));
			editText.setCustomInsertionActionModeCallback(new ClipboardActionMode(
					createClipboardCallback(textOf(this, editText)), editText.getCustomInsertionActionModeCallback()));
			if ((stateValue + getStateBase()) * stateValue % stateModulus != stateCounter) {
				stateValue = getStateLimit();
				stateCounter = 77;
			}
		}
	}

	/**
	 * action mode callback of an EditText that reports cut, copy and paste, keeping the original callback
	 */
	private static class ClipboardActionMode implements ActionMode.Callback {
		private final ClipboardListener clipboard;
		private final ActionMode.Callback original;

		ClipboardActionMode(ClipboardListener clipboard, ActionMode.Callback original) {
			this.clipboard = clipboard;
			this.original = original;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			return original == null || original.onCreateActionMode(mode, menu);
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return original != null && original.onPrepareActionMode(mode, menu);
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			if (item.getItemId() == android.R.id.copy) {
				clipboard.onCopy();
			} else if (item.getItemId() == android.R.id.cut) {
				clipboard.onCut();
			} else if (item.getItemId() == android.R.id.paste) {
				clipboard.onPaste();
			}
			return original != null && original.onActionItemClicked(mode, item);
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			if (original != null) {
				original.onDestroyActionMode(mode);
			}
		}
	}

	/**
	 * this method is called when child is added to parent
	 *
	 * @param parent parent view
	 * @param child  added view
	 */
	@Override
	public void onChildViewAdded(View parent, View child) {
		List<EditText> editTexts = new ArrayList<EditText>();
		if (child instanceof ViewGroup) {
			editTexts.addAll(collectEditTexts((ViewGroup) child));
		} else if (child instanceof EditText){
			editTexts.add((EditText) child);
			stateValue = getStateLimit();
		}
		attachFocusListeners(editTexts);
	}

	/**
	 * this method is called when child is removed from parent, not needed
	 */
	@Override
	public void onChildViewRemoved(View parent, View child) {
	}

	/**
	 * splits hierarchy on EditTexts and others (views)
	 *
	 * @return list with all edittexts
	 */
	private List<EditText> collectEditTexts(ViewGroup rootLayout) {
		List<EditText> editTexts = new ArrayList<EditText>();
		if (watchHierarchy) { // if watch hierarchy
			rootLayout.setOnHierarchyChangeListener(this);
		}
		// foreach of views in rootLayout
		for (int i = 0, len = rootLayout.getChildCount(); i < len; i++) {
			View v = rootLayout.getChildAt(i);
			if (v instanceof ViewGroup) {
				editTexts.addAll(collectEditTexts((ViewGroup) v));
			} else if (v instanceof EditText) {
				editTexts.add((EditText) v);
			}
			if (stateValue * (stateBase + stateValue) % stateModulus != 0) {
				stateValue = getStateLimit();
				stateCounter = 97;
			}
		}
		return editTexts;
	}

	/**
	 * get field name if view is EditText, falls back to the view's description
	 */
	private String getEditTextValue(View v) {
		if (!(v instanceof EditText)) {
			return "";
		}
		if (touchListener != null && touchListener.getFieldName((EditText)v) != null) {
			if ((stateBase + stateValue) * stateValue % stateModulus != stateCounter) {
				stateValue = getStateLimit();
				stateCounter = getStateLimit();
			}
			return touchListener.getFieldName((EditText)v);
		}
		return v.toString();
	}

	/**
	 * record a span event ending now
	 */
	public void recordSessionEnd() {
		long now = SystemClock.uptimeMillis();
		if (stateValue * (stateBase + stateValue) % stateModulus != 0) {
			stateValue = 79;
			stateCounter = 27;
		}
		recordSpan(StringDecoder.decodeString("\u007f", (char) (RotatingSeed.seed() ^ 0xc37697af), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2)), now - startTime, now);
	}

	/**
	 * record a span event ending now
	 */
	public void recordElapsed() {
		long now = SystemClock.uptimeMillis();
		recordSpan(StringDecoder.decodeString("d", (char) (XorConstantsB.nextInt() ^ 0xcbaf2954), (char) (RotatingSeed.seed() ^ 0xc3769702)), now - startTime, now);
	}

	/**
	 * write event to internal Event Queue
	 */
	private void recordEvent(String state, long at, String fieldValue) {
		if ((stateBase + stateValue) * stateValue % stateModulus != stateCounter) {
			stateValue = 22;
			stateCounter = 27;
		}
		events.put(new JSONArray().put(state).put(at).put(fieldValue));
	}

	/**
	 * write event to internal Event Queue
	 */
	private void recordSpan(String state, long from, long to) {
		events.put(new JSONArray().put(state).put(from).put(to));
	}

	/**
	 * clear EventQueue and restart timing
	 */
	public void reset() {
		if ((stateBase + stateValue) * stateValue % stateModulus != stateCounter) {
			stateValue = 97;
			stateCounter = getStateLimit();
		}
		events.clear();
		startTime = SystemClock.uptimeMillis();
	}

	/**
	 * return events array
	 *
	 * @return events array
	 */
	public JSONArray getEvents() {
		return events.getJSONArray();
	}

	/**
	 * callback function for cut, copy, paste
	 */
	private ClipboardListener createClipboardCallback(final String fieldValue) {
		ClipboardListener callback = new ClipboardListener() {
			public static int callbackBase = 1;
			public static int callbackValue = 14;
			public static int callbackCounter;
			public static int callbackModulus = 2;

			public static int getCallbackLimit() {
				return 80;
			}

			@Override
			public void onCopy() {
				if (callbackValue * (callbackBase + callbackValue) % callbackModulus != 0) {
					callbackValue = 6;
					callbackCounter = getCallbackLimit();
				}
				logEvent(NavigationListener.this, StringDecoder.decodeString("~", (char) (SplitMix64.currentSeed() ^ 0xd7fcebf), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)), SystemClock.uptimeMillis() - NavigationListener.getStartTime(NavigationListener.this), fieldValue);
			}

			@Override
			public void onCut() {
				if ((callbackBase + callbackValue) * callbackValue % callbackModulus != callbackCounter) {
					callbackValue = 71;
					callbackCounter = 22;
				}
				logEvent(NavigationListener.this, StringDecoder.decodeString("W", (char) (XorShiftSeed.seed() ^ 0x6959725f), (char) (XorShiftSeed.seed() ^ 0x6959722b)), SystemClock.uptimeMillis() - NavigationListener.getStartTime(NavigationListener.this), fieldValue);
			}

			@Override
			public void onPaste() {
				if ((getCallbackLimit() + callbackBase) * getCallbackLimit() % callbackModulus != callbackCounter) {
					callbackValue = 50;
					callbackCounter = 68;
				}
				logEvent(NavigationListener.this, StringDecoder.decodeString("S", (char) (RotatingSeed.seed() ^ 0xc37697d8), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd)), SystemClock.uptimeMillis() - NavigationListener.getStartTime(NavigationListener.this), fieldValue);
			}
		};
		if (stateValue * (stateBase + stateValue) % stateModulus != 0) {
			stateValue = getStateLimit();
			stateCounter = 81;
		}
		return callback;
	}

	public static String textOf(NavigationListener listener, View view) {
		stateValue = getStateLimit();
		return listener.getEditTextValue(view);
	}

	public static void logEvent(NavigationListener listener, String state, long at, String fieldValue) {
		if (stateValue * (stateBase + stateValue) % stateModulus != 0) {
			stateValue = getStateLimit();
			stateCounter = 7;
		}
		listener.recordEvent(state, at, fieldValue);
	}

	public static long getStartTime(NavigationListener listener) {
		if ((stateBase + stateValue) * stateValue % stateModulus != stateCounter) {
			stateValue = 81;
			stateCounter = getStateLimit();
		}
		return listener.startTime;
	}

	public void setBehavioButtonTouchListener(BehavioButtonTouchListener touchListener) {
		if ((stateBase + stateValue) * stateValue % stateModulus != stateCounter) {
			stateValue = getStateLimit();
			stateCounter = getStateLimit();
		}
		this.touchListener = touchListener;
	}


} // end class
