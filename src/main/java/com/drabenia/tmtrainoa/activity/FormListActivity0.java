/*
 * Decodes a JSON array of Scheduling records passed in the "result" extra and lists them through
 * FormAdapter0. Tapping a row opens FormListActivity0Detail and hands it that row's Scheduling
 * object under the same "result" key. A parse failure, a null extra or an empty array leaves
 * schedulings null or empty, so the screen shows a no-data toast and the list is never wired.
 */
package com.drabenia.tmtrainoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabenia.tmtrainoa.adapter.FormAdapter0;
import com.drabenia.tmtrainoa.entity.Scheduling;
import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.view.base.BaseActivity;

import java.util.List;

public class FormListActivity0 extends BaseActivity {

	private ListView listView;
	private FormAdapter0 adapter;
	private List<Scheduling> schedulings;
	private String result;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_list0);
		result = getIntent().getStringExtra("result");
		try {
			Gson gson = new Gson();
			// The TypeToken supplies the generic List<Scheduling> type, which Gson cannot infer
			// from a plain class literal.
			schedulings = gson.fromJson(result,
					new TypeToken<List<Scheduling>>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (schedulings != null && schedulings.size() >= 1) {
			listView = (ListView) findViewById(R.id.form_list);
			adapter = new FormAdapter0(this, schedulings);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(context,
							FormListActivity0Detail.class);
					intent.putExtra("result", schedulings
							.get(position));
					startActivity(intent);
				}
			});
		} else {
			showCustomToast("未查询到相关数据");
		}
	}

	public void doClick(View view) {
		finish();
	}
}
