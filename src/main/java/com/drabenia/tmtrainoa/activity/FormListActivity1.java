/*
 * Decodes a JSON array of BusInfo records from the "result" extra and adds their TIMES values into
 * a footer row. It then sorts the records with ComparatorDate and shows them through FormAdapter1.
 * A null or empty array shows a no-data toast and leaves the list without an adapter.
 */
package com.drabenia.tmtrainoa.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabenia.tmtrainoa.adapter.FormAdapter1;
import com.drabenia.tmtrainoa.entity.BusInfo;
import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.util.ComparatorDate;
import com.drabenia.tmtrainoa.view.base.BaseActivity;

import java.util.Collections;
import java.util.List;

public class FormListActivity1 extends BaseActivity {

	private ListView listView;
	private FormAdapter1 adapter;
	private String result;
	private List<BusInfo> busInfos;
	private float count;// 出车总次数
	private View view;
	private TextView tv_bustotal;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_list1);
		result = getIntent().getStringExtra("result");
		Gson gson = new Gson();
		busInfos = gson.fromJson(result, new TypeToken<List<BusInfo>>() {
		}.getType());
		if (busInfos != null && busInfos.size() >= 1) {
			// The sum is a float, so the footer shows a decimal; for example, records with 3 and 4
			// times display "7.0".
			count=0;
			for(BusInfo busInfo:busInfos){
				count=count+busInfo.getTIMES();
			}
			view=LayoutInflater.from(this).inflate(R.layout.bottom_view, null);
			tv_bustotal=(TextView) view.findViewById(R.id.bustotal);
			tv_bustotal.setText(count+"");
			listView = (ListView) findViewById(R.id.form_list);
			// The footer is attached before setAdapter because older Android releases reject
			// addFooterView once an adapter is set.
			listView.addFooterView(view);
			ComparatorDate comparator = new ComparatorDate();
			Collections.sort(busInfos, comparator);
			adapter = new FormAdapter1(this, busInfos);
			listView.setAdapter(adapter);
		} else {
			showCustomToast("未查询到相关数据");
		}
	}

	public void doClick(View view) {
		finish();
	}
}
