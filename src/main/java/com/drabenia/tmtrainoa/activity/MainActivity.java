/*
 * Shows the logged-in user's number from the "name" extra and a four-item drop-down menu behind
 * the settings button. The first three items post a "type" code through the shared HttpUtils
 * instance; on success they open the matching list screen with the answer text in the "result"
 * extra. The fourth item opens the password screen without a request. The dialog field is shared
 * by one request's callbacks: onStart sets it, then onSuccess or onFailure dismisses it.
 */
package com.drabenia.tmtrainoa.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.util.HttpUtils;
import com.drabenia.tmtrainoa.util.ServerURL;
import com.drabenia.tmtrainoa.view.CustemPopupWindow;
import com.drabenia.tmtrainoa.view.base.BaseActivity;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * The main screen: who is logged in, and the menu to the three lists and the password change.
 */
public class MainActivity extends BaseActivity implements
		CustemPopupWindow.onCustemPopupWindowItemClickListener {

	private CustemPopupWindow popupWindow;
	/**
	 * Set in a request's onStart and dismissed in that request's success or failure callback.
	 */
	private Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		((TextView) findViewById(R.id.tv_name)).setText("工号: " + getIntent().getStringExtra("name"));
		// The menu is built here with four labels, and the next line routes its picks to this
		// activity's onItemNClick methods.
		popupWindow = new CustemPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, new String[] { "排班查询", "出车趟次",
						"异常趟次", "修改密码" });
		popupWindow.setOnCustemPopupWindowItemClickListener(this);
		findViewById(R.id.btnSetting).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup opens under the tapped button.
				popupWindow.showAsDropDown(v);
			}
		});
	}

	/** Asks the server for one list and shows the answer in its screen. */
	private void query(String type, final Class<?> list) {
		AjaxParams params = new AjaxParams();
		params.put("type", type);
		// HttpUtils.post calls onStart at once on the calling thread, so dialog is set before
		// either answer callback runs; those callbacks come back on the UI thread.
		HttpUtils.getSington(this).post(ServerURL.URL, params, new AjaxCallBack<Object>() {

			@Override
			public void onStart() {
				dialog = ProgressDialog.show(MainActivity.this, "", "正在查询...");
			}

			@Override
			public void onSuccess(Object t) {
				dialog.dismiss();
				// t is the response body as a String, so toString hands the list screen the raw
				// answer under "result".
				startActivity(new Intent(context, list).putExtra("result", t.toString()));
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				dialog.dismiss();
				showShortToast("网络链接错误");
			}
		});
	}

	@Override
	public void onItem1Click() {
		// Type codes 3, 4 and 5 each select a different server list and are paired with the screen
		// that shows that answer.
		query("3", FormListActivity0.class);
	}

	@Override
	public void onItem2Click() {
		query("4", FormListActivity1.class);
	}

	@Override
	public void onItem3Click() {
		query("5", FormListActivity2.class);
	}

	@Override
	public void onItem4Click() {
		startActivity(new Intent(context, ModifyPassWordActivity.class));
	}
}
