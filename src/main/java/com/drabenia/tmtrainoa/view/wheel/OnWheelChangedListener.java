/*
 * Callback for a change in a WheelView's value, receiving the wheel and its old and new values.
 */
package com.drabenia.tmtrainoa.view.wheel;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
