/*
 * Shows a popup with four tappable text items titled from a caller's string array, and reports
 * which one was tapped. initViews looks up the four TextViews, sets their titles and stores them
 * in list in order. initEvents makes this popup their click handler. onClick passes the tap to the
 * registered listener, if there is one, then dismisses the popup. hideView reads the list that
 * initViews fills, so it only has an effect after initViews has run.
 */
package com.drabenia.tmtrainoa.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.view.base.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CustemPopupWindow extends BasePopupWindow implements View.OnClickListener{
	private TextView item1;
	private TextView item2;
	private TextView item3;
	private TextView item4;
	private String[] tvTitle;
	private List<TextView> list;

	public CustemPopupWindow(Context context, int w, int h,String[] tvTitle) {
		super(LayoutInflater.from(context).inflate(R.layout.include_dialog_chat, null), w, h);
		setAnimationStyle(R.style.Popup_Animation_Alpha);
		list=new ArrayList<TextView>();
		this.tvTitle=tvTitle;
	}

	@Override
	public void initViews() {
		item1=(TextView) findViewById(R.id.dialog_chat_item1);
		item2=(TextView) findViewById(R.id.dialog_chat_item2);
		item3=(TextView) findViewById(R.id.dialog_chat_item3);
		item4=(TextView) findViewById(R.id.dialog_chat_item4);
		item1.setText(tvTitle[0]);
		item2.setText(tvTitle[1]);
		item3.setText(tvTitle[2]);
		item4.setText(tvTitle[3]);
		list.add(item1);
		list.add(item2);
		list.add(item3);
		list.add(item4);
	}

	@Override
	public void initEvents() {
		item1.setOnClickListener(this);
		item2.setOnClickListener(this);
		item3.setOnClickListener(this);
		item4.setOnClickListener(this);
	}

	@Override
	public void init() {

	}

	/**
	 * i is a zero-based index into list, so hideView(2) hides the third item; any i outside 0 to 3
	 * hides nothing.
	 */
	public void hideView(int i){
		for (int j = 0; j < list.size(); j++) {
			if(j==i){
				list.get(j).setVisibility(View.GONE);
			}
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_chat_item1:
			if (mOnCustemPopupWindowItemClickListener != null) {
				mOnCustemPopupWindowItemClickListener.onItem1Click();
			}
			break;
		case R.id.dialog_chat_item2:
			if (mOnCustemPopupWindowItemClickListener != null) {
				mOnCustemPopupWindowItemClickListener.onItem2Click();
			}
			break;
		case R.id.dialog_chat_item3:
			if (mOnCustemPopupWindowItemClickListener != null) {
				mOnCustemPopupWindowItemClickListener.onItem3Click();
			}
			break;
		case R.id.dialog_chat_item4:
			if (mOnCustemPopupWindowItemClickListener != null) {
				mOnCustemPopupWindowItemClickListener.onItem4Click();
			}
			break;

		default:
			break;
		}
		// Dismissal runs after every click, whether or not a listener is set.
		this.dismiss();
	}
	
	/**
	 * Stays null until setOnCustemPopupWindowItemClickListener is called, which is why every case
	 * in onClick checks it before calling.
	 */
	private onCustemPopupWindowItemClickListener mOnCustemPopupWindowItemClickListener;
	public interface onCustemPopupWindowItemClickListener{
		void onItem1Click();
		void onItem2Click();
		void onItem3Click();
		void onItem4Click();
	}
	public void setOnCustemPopupWindowItemClickListener(onCustemPopupWindowItemClickListener listener){
		this.mOnCustemPopupWindowItemClickListener=listener;
	}
}
