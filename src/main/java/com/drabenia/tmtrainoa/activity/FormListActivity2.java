/*
 * Decodes a JSON array of IrregularBusInfo records from the "result" extra and lists them through
 * FormAdapter2, with no sorting or totals. A null or empty array shows the no-data toast instead,
 * and the ListView gets no adapter.
 */
package com.drabenia.tmtrainoa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabenia.tmtrainoa.adapter.FormAdapter2;
import com.drabenia.tmtrainoa.entity.IrregularBusInfo;
import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.view.base.BaseActivity;

import java.util.List;

public class FormListActivity2 extends BaseActivity {

	private ListView listView;
	private FormAdapter2 adapter;
	private String result;
	private List<IrregularBusInfo> busInfos;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_list2);
		result = getIntent().getStringExtra("result");
		Gson gson = new Gson();
		// Gson returns null for a null extra, and the size check below treats that the same as an
		// empty list.
		busInfos = gson.fromJson(result,
				new TypeToken<List<IrregularBusInfo>>() {
				}.getType());
		if (busInfos != null && busInfos.size() >= 1) {
			adapter = new FormAdapter2(this, busInfos);
			listView = (ListView) findViewById(R.id.form_list);
			listView.setAdapter(adapter);
		} else {
			showCustomToast("未查询到相关数据");
		}
	}

	public void doClick(View view) {
		finish();
	}
}
