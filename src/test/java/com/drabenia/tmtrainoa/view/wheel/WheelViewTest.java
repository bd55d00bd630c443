/*
 * Drives one WheelView holding five time labels and records each change and scroll callback, in
 * order, in one list. The first part shows that setting the same index again reports nothing, and
 * that an index past either end lands on the last or first item. The second part drags the wheel
 * up by two rows and expects exactly one start, one change and one end.
 */
package com.drabenia.tmtrainoa.view.wheel;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	@Test
	public void setAndDraggedTellTheListeners() {
		final String[] items = { "06:00", "06:30", "07:00", "07:30", "08:00" };
		WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
		wheel.setAdapter(new WheelAdapter() {
			public int getItemsCount() {
				return items.length;
			}

			public String getItem(int index) {
				return items[index];
			}

			public int getMaximumLength() {
				return 5;
			}
		});
		final List<String> events = new ArrayList<String>();
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView w, int oldValue, int newValue) {
				events.add(oldValue + ">" + newValue);
			}
		});
		wheel.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView w) {
				events.add("start");
			}

			public void onScrollingFinished(WheelView w) {
				events.add("end");
			}
		});

		wheel.setCurrentItem(2);
		wheel.setCurrentItem(2);
		// 99 becomes the last index, 4, giving "2>4"; -1 then gives "4>0". The repeated 2 adds
		// nothing.
		wheel.setCurrentItem(99);
		wheel.setCurrentItem(-1);
		assertEquals("[0>2, 2>4, 4>0]", events.toString());

		events.clear();
		// An unspecified spec lets the wheel choose its own height. The test takes a fifth of that
		// height as one row.
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		wheel.measure(unspecified, unspecified);
		int itemHeight = wheel.getMeasuredHeight() / 5;
		long now = SystemClock.uptimeMillis();
		wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
		// A half-row move comes before the full move. The full move ends two rows above the
		// touch-down point, so item 2 should be selected.
		wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 - itemHeight / 2, 0));
		wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 - 2 * itemHeight, 0));
		wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 - 2 * itemHeight, 0));
		// The intermediate moves must not report a change of their own. Only 0>2 appears between
		// start and end.
		assertEquals("[start, 0>2, end]", events.toString());
		assertEquals(2, wheel.getCurrentItem());
	}
}
