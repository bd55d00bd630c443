/*
 * Keeps a clear icon in the right compound-drawable slot exactly while the field holds text. The
 * constructor sets it from the initial length, and a text watcher resets it on every change. A
 * touch released over the right padding while the icon shows empties the field, and the watcher
 * then removes the icon. Each time the right slot changes, the left, top and bottom drawables are
 * carried over unchanged.
 */
package com.drabenia.tmtrainoa.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.drabenia.tmtrainoa.shenzhen.R;

/**
 * A field with a clear icon at its right while it holds text; a tap on the icon empties it.
 */
public class ClearEditText extends EditText {

	private Drawable clearIcon;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// Passing the platform's editTextStyle keeps the default EditText look.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		clearIcon = getResources().getDrawable(R.drawable.text_delete, null);
		setClearIconVisible(length() > 0);
		addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				setClearIconVisible(s.length() > 0);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void setClearIconVisible(boolean visible) {
		// Index 0 to 3 are left, top, right and bottom.
		Drawable[] drawables = getCompoundDrawables();
		setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], visible ? clearIcon : null,
				drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getTotalPaddingRight includes the icon's width, so the hit area is the icon column.
		// Index 2 is null while the field is empty. Returning true keeps the base class from
		// handling this release.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() >= getWidth() - getTotalPaddingRight()) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** A short horizontal shake. */
	public void setShakeAnimation() {
		// CycleInterpolator(5) swings the 0-to-10-pixel shift back and forth five times over the
		// 1000 ms, reaching 10 pixels to either side.
		TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
		shake.setInterpolator(new CycleInterpolator(5));
		shake.setDuration(1000);
		startAnimation(shake);
	}
}
