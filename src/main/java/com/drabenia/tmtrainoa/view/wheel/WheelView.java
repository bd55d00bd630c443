/*
 * Draws up to five items. The current one is in bold black, centred in a filled band, and up to
 * two neighbours sit on each side in gray; each row is twice the text size tall. A drag turns the
 * vertical distance from the touch-down point into a whole number of rows and passes the result to
 * setCurrentItem. That method clamps to the adapter's range and tells the changing listeners.
 * Scrolling listeners hear once on a drag's first move and once when it ends. There is no fling or
 * animation.
 */
package com.drabenia.tmtrainoa.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel that shows a WheelAdapter's items around its current one, which is marked. A vertical
 * drag moves the current item by whole items.
 */
public class WheelView extends View {

	/**
	 * Odd, so the current row sits in the middle with VISIBLE_ITEMS / 2 = 2 rows on each side.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint();
	private final int itemHeight;

	private boolean scrolling;
	private float dragStartY;
	private int dragStartItem;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Sized in scaled pixels, so the text follows the user's font-size setting.
		float textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(Color.GRAY);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		// Copies size, alignment and antialiasing, so both paints measure alike; only colour and
		// boldness differ.
		currentPaint.set(itemPaint);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setFakeBoldText(true);
		markPaint.setColor(0x3333B5E5);
		// Example: 18 sp at scaledDensity 2 gives 36 px text and 72 px rows.
		itemHeight = (int) (textSize * 2);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index, kept within the adapter's items, and tells the changing listeners. */
	public void setCurrentItem(int index) {
		// With no adapter or no items, nothing changes and currentItem keeps its value (0 at
		// first).
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Example: with 10 items, -3 becomes 0 and 12 becomes 9.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		// Listeners hear only of a real change, so move events within the same row fire nothing.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int length = adapter == null ? 0 : adapter.getMaximumLength();
		// Leaves room for getMaximumLength digit-wide characters plus one row height as margin.
		int width = (int) (length * itemPaint.measureText("0")) + itemHeight + getPaddingLeft() + getPaddingRight();
		int height = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The band is centred vertically; with a height of 360 and rows of 72, it spans 144 to
		// 216.
		int centerTop = (getHeight() - itemHeight) / 2;
		canvas.drawRect(0, centerTop, getWidth(), centerTop + itemHeight, markPaint);
		if (adapter == null) {
			return;
		}
		// Centres the text in the band. ascent is negative, so subtracting it adds the text's
		// height above the baseline.
		float baseline = centerTop + (itemHeight - itemPaint.ascent() - itemPaint.descent()) / 2;
		for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
			int index = currentItem + offset;
			// Rows before the first item or past the last are left blank.
			if (index >= 0 && index < adapter.getItemsCount()) {
				canvas.drawText(adapter.getItem(index), getWidth() / 2f, baseline + offset * itemHeight,
						offset == 0 ? currentPaint : itemPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		// Returning true claims the gesture, so the following move and up events come here.
		case MotionEvent.ACTION_DOWN:
			dragStartY = event.getY();
			// Each drag is measured from the item that was current at touch-down, not added up
			// move by move.
			dragStartItem = currentItem;
			return true;
		// Example with 72 px rows: a finger 150 px above its start gives (int)(150 / 72) = 2, two
		// items after the start; 60 px gives 0, so the item stays.
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			// dragging up brings the next items into the middle
			setCurrentItem(dragStartItem + (int) ((dragStartY - event.getY()) / itemHeight));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			// A tap without movement never started a scroll, so it notifies no one.
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
