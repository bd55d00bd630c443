/*
 * Shows one Scheduling record, received as a serializable "result" extra from FormListActivity0,
 * as a multi-line text block in a single TextView.
 */
package com.drabenia.tmtrainoa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drabenia.tmtrainoa.entity.Scheduling;
import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.view.base.BaseActivity;

public class FormListActivity0Detail extends BaseActivity {
	private TextView textView;
	private Scheduling scheduling;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_list0detail);
		textView = (TextView) findViewById(R.id.textView1);
		scheduling = (Scheduling) getIntent().getSerializableExtra("result");
		// If the extra is missing, the first getter throws a NullPointerException. The catch below
		// absorbs it and leaves the TextView with its layout text.
		try {
			String OP_NO_AM;
			// Each of the four shift-driver fields falls back to "暂无" when it is null or empty.
			// Date, line, plate and position values are concatenated as they are, so a null among
			// them prints as the text null.
			if (TextUtils.isEmpty(scheduling.getOP_NO_AM())) {
				OP_NO_AM = "暂无";
			} else {
				OP_NO_AM = scheduling.getOP_NO_AM();
			}
			String OP_NAME_AM;
			if (TextUtils.isEmpty(scheduling.getOP_NAME_AM())) {
				OP_NAME_AM = "暂无";
			} else {
				OP_NAME_AM = scheduling.getOP_NAME_AM();
			}
			String OP_NO_PM;
			if (TextUtils.isEmpty(scheduling.getOP_NO_PM())) {
				OP_NO_PM = "暂无";
			} else {
				OP_NO_PM = scheduling.getOP_NO_PM();
			}
			String OP_NAME_PM;
			if (TextUtils.isEmpty(scheduling.getOP_NAME_PM())) {
				OP_NAME_PM = "暂无";
			} else {
				OP_NAME_PM = scheduling.getOP_NAME_PM();
			}
			textView.setText("日期: " + scheduling.getPLANEXE_DATE() + "\n线路号: "
					+ scheduling.getLINE_NO() + "\n车牌号: "
					+ scheduling.getLICENSE_TAG() + "\n部位号: "
					+ scheduling.getMOTORCARD_NO() + "\n早班司机工号: " + OP_NO_AM
					+ "\n早班司机姓名: " + OP_NAME_AM + "\n晚班司机工号: " + OP_NO_PM
					+ "\n晚班司机姓名: " + OP_NAME_PM);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void doClick(View view) {
		finish();
	}
}
