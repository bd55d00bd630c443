/*
 * Lets a signed-in user set a new password. The confirm button runs three checks in order: new
 * password present, repeat present, both equal. It shakes the first field that fails and stops
 * there. Only then does it post the new password together with the "username" value that
 * LoginActivity stored after its last successful login. The server's "message" is shown as a toast
 * whether or not "state" is true, and the screen closes only on success.
 */
package com.drabenia.tmtrainoa.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.util.CollectRms;
import com.drabenia.tmtrainoa.util.HttpUtils;
import com.drabenia.tmtrainoa.util.ServerURL;
import com.drabenia.tmtrainoa.view.ClearEditText;
import com.drabenia.tmtrainoa.view.base.BaseActivity;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPassWordActivity extends BaseActivity implements
		View.OnClickListener {

	private Button btn_back;
	private TextView tv_title;
	private ClearEditText newPsw;
	private ClearEditText newPsw_again;
	private Button cancle_btn;
	private Button confirm_btn;
	private Context context;
	private Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_modify_password);
		initView();
	}

	public void initEvent() {
	}

	public void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		newPsw = (ClearEditText) findViewById(R.id.user_newpassword);
		newPsw_again = (ClearEditText) findViewById(R.id.user_confirm_password);
		cancle_btn = (Button) findViewById(R.id.cancle_btn);
		confirm_btn = (Button) findViewById(R.id.confirm_btn);
		btn_back.setOnClickListener(this);
		cancle_btn.setOnClickListener(this);
		confirm_btn.setOnClickListener(this);
		tv_title.setText("修改密码");
	}

	private void modifyPassword() {
		final String newPswStr = newPsw.getText().toString().trim();
		String newPsw_againStr = newPsw_again.getText().toString().trim();
		// Both inputs are trimmed first, so leading or trailing spaces are not part of the
		// submitted password, and a space-only entry counts as empty.
		if (newPswStr == null || "".equals(newPswStr)) {
			newPsw.setShakeAnimation();
			showCustomToast("新密码不能为空!");
		} else if (newPsw_againStr == null || "".equals(newPsw_againStr)) {
			newPsw_again.setShakeAnimation();
			showCustomToast("再次输入的新密码不能为空!");
		} else if (!newPswStr.equals(newPsw_againStr)) {
			newPsw_again.setShakeAnimation();
			showCustomToast("再次输入的新密码与之前输入的不一致!");
		} else {
			AjaxParams params = new AjaxParams();
			params.put("type", "2");
			// A fresh CollectRms reads the employee number from its store rather than from
			// anything passed in the intent.
			params.put("USERNAME",
					new CollectRms(context).loadData("username"));
			params.put("USERPWD", newPswStr);
			HttpUtils.getSington(this).post(ServerURL.URL, params,
					new AjaxCallBack<Object>() {
						@Override
						public void onStart() {
							super.onStart();
							// The dialog field is assigned here and dismissed in both outcome
							// callbacks, so those callbacks depend on onStart having run first.
							dialog = ProgressDialog.show(
									ModifyPassWordActivity.this, "",
									"正在提交数据...");
						}

						@Override
						public void onSuccess(Object t) {
							super.onSuccess(t);
							dialog.dismiss();
							try {
								JSONObject object = new JSONObject(t.toString());
								// getBoolean and getString throw when either key is absent. The
								// catch then only logs, so the user sees no message and the screen
								// stays open.
								boolean state = object.getBoolean("state");
								String msg = object.getString("message");
								if (state) {
									showCustomToast(msg);
									finish();
								} else {
									showCustomToast(msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							dialog.dismiss();
							showCustomToast("网络请求错误");
						}
					});
		}
	}

	@Override
	public void onClick(View v) {
		// Back and cancel both just close the screen; only confirm triggers validation and the
		// request.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.confirm_btn:
			modifyPassword();
			break;
		case R.id.cancle_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
