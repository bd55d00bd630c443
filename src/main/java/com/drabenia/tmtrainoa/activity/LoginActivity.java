/*
 * Handles sign-in and an update prompt. At creation it pre-fills saved credentials when the
 * remember flag is set, then posts an update check whose reply may raise a dialog that opens a
 * download address. The login button validates both fields and posts them. When the reply's
 * "state" is true, it stores the remember flag, the optional credentials and the employee number,
 * registers the number as the JPush alias and replaces itself with MainActivity. Each request
 * creates its progress dialog in onStart and dismisses it in onSuccess or onFailure.
 */
package com.drabenia.tmtrainoa.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.drabenia.tmtrainoa.entity.UpdateInfo;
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

public class LoginActivity extends BaseActivity {

	private ClearEditText loginName;
	private ClearEditText loginPsw;
	private Button loginBtn;
	private CheckBox box;
	/**
	 * Key-value store for the remember flag and credentials. ModifyPassWordActivity reads the
	 * "username" key written here through its own CollectRms.
	 */
	private CollectRms crm;
	private Context context;
	private Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		crm = new CollectRms(context);
		setContentView(R.layout.activity_login);
		initView();
		updateCheck();
	}

	private void initView() {
		loginName = (ClearEditText) findViewById(R.id.user_name);
		loginPsw = (ClearEditText) findViewById(R.id.user_psw);
		loginBtn = (Button) findViewById(R.id.login_btn);
		box = (CheckBox) this.findViewById(R.id.login_remember_pass);
		// Both fields are restored only when the last successful login had the remember box
		// checked.
		if (crm.loadConfigData("remuser")) {
			loginName.setText(crm.loadData("name"));
			loginPsw.setText(crm.loadData("password"));
		}
		loginBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	/**
	 * 用户登录
	 */
	private void login() {
		final String name = loginName.getText().toString().trim();
		final String psw = loginPsw.getText().toString().trim();
		// The strings are already trimmed, so a blank or space-only entry counts as empty and
		// blocks the request.
		if (name == null || "".equals(name)) {
			loginName.setShakeAnimation();
			showCustomToast("工号不能为空!");
		} else if (psw == null || "".equals(psw)) {
			loginPsw.setShakeAnimation();
			showCustomToast("密码不能为空!");
		} else {
			AjaxParams params = new AjaxParams();
			params.put("type", "1");
			params.put("USERNAME", name);
			params.put("USERPWD", psw);
			HttpUtils.getSington(this).post(ServerURL.URL, params,
					new AjaxCallBack<Object>() {

						@Override
						public void onStart() {
							super.onStart();
							dialog = ProgressDialog
									.show(LoginActivity.this, "", "正在登陆...");
						}

						@Override
						public void onSuccess(Object t) {
							super.onSuccess(t);
							dialog.dismiss();
							System.out.println("登录结果:" + t.toString());
							try {
								JSONObject object = new JSONObject(t.toString());
								// optBoolean yields false for a missing or non-boolean "state",
								// which sends such replies to the message branch. If "message" is
								// also missing, getString throws and the catch shows a generic
								// failure toast.
								boolean state = object.optBoolean("state");
								if (state) {
									// The flag is written on every successful login, so unchecking
									// the box turns off pre-filling at the next start.
									crm.saveConfigData("remuser",
											box.isChecked());
									if (box.isChecked()) {
										// 记住用户名、密码、
										crm.saveData("name", name);
										crm.saveData("password", psw);
									}
									crm.saveData("username", name);// 修改密码时提交的工号
									JPushInterface.setAlias(context, name, null);// 以工号作为推送别名
									Intent intent = new Intent(context,
											MainActivity.class);
									intent.putExtra("name", name);
									startActivity(intent);
									finish();
									overridePendingTransition(
											R.anim.push_left_in,
											R.anim.push_left_out);
								} else {
									showShortToast(object.getString("message"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
								showShortToast("登录失败");
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							dialog.dismiss();
							showShortToast("网络链接错误");
						}
					});
		}
	}

	/**
	 * 更新检测
	 */
	private void updateCheck() {
		AjaxParams params = new AjaxParams();
		params.put("type", "6");
		HttpUtils.getSington(this).post(ServerURL.URL, params,
				new AjaxCallBack() {

					@Override
					public void onSuccess(Object t) {
						super.onSuccess(t);
						try {
							JSONObject object = new JSONObject(t.toString());
							// getBoolean throws when "state" is absent. The broad catch below also
							// absorbs bad JSON, a missing package entry and version parse errors,
							// and any of these silently skips the prompt.
							boolean state = object.getBoolean("state");
							if (state) {
								UpdateInfo updateInfo = new Gson().fromJson(
										object.getString("app"),
										UpdateInfo.class);
								PackageInfo info = context
										.getPackageManager()
										.getPackageInfo(
												context.getPackageName(), 0);
								String versionName = info.versionName;
								// The dialog appears only when the installed versionName is older
								// than the server's APP_VERSION and that version string does not
								// contain "nothing".
								if (compareVersion(versionName, updateInfo
										.getAPP_VERSION()) < 0
										&& !updateInfo.getAPP_VERSION()
												.contains("nothing")) {
									showUpdataDialog(updateInfo);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
					}
				});
	}

	/**
	 * 逐段按数字比较版本号(1.10 新于 1.9), 段内只取开头的数字
	 */
	private static int compareVersion(String a, String b) {
		// A segment missing on one side counts as 0, so "1.2" equals "1.2.0". The "0" prefix turns
		// a segment that starts with a non-digit into 0 instead of an empty parse.
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// replaceAll cuts each segment at its first non-digit, so "3b" becomes "3". A digit
			// run beyond int range makes parseInt throw, and the caller's catch handles that.
			int m = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D.*", "")) : 0;
			int n = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D.*", "")) : 0;
			if (m != n) {
				// Trace: comparing "1.9" with "1.10" matches 1 with 1, then finds 9 below 10 and
				// returns -1.
				return m < n ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * 版本升级
	 * @param updateInfo
	 */
	protected void showUpdataDialog(final UpdateInfo updateInfo) {
		showAlertDialog("版本升级", updateInfo.getAPP_DESCRIPTION(),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent();
						intent.setData(Uri.parse(updateInfo.getAPP_DOWNLOAD()));
						intent.setAction(Intent.ACTION_VIEW);
						context.startActivity(intent);
					}
				});
	}

}
