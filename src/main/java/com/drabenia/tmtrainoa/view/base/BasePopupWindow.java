package com.drabenia.tmtrainoa.view.base;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A pop-up made from a content view. Its hooks run once, just before it first shows, so that a
 * subclass's constructor has set its own fields by then; a touch outside closes it.
 */
public abstract class BasePopupWindow extends PopupWindow {

	private boolean initialized;

	public BasePopupWindow(View contentView, int width, int height) {
		super(contentView, width, height, true);
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
	}

	public abstract void initViews();

	public abstract void initEvents();

	public abstract void init();

	public View findViewById(int id) {
		return getContentView().findViewById(id);
	}

	private void initOnce() {
		if (!initialized) {
			initialized = true;
			initViews();
			initEvents();
			init();
		}
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		initOnce();
		super.showAsDropDown(anchor, xoff, yoff, gravity);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		initOnce();
		super.showAtLocation(parent, gravity, x, y);
	}
}
