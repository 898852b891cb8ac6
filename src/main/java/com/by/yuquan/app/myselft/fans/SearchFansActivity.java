/*
 * Searches team fans. onCreate inflates the layout, wires searchBtn to this activity's onClick and
 * adds an ExclusiveTeamFansFragment, with tab set to team, to the result area. Each tap on
 * searchBtn passes the trimmed text of search_edit to that fragment's search, even when the text
 * is empty.
 */
package com.by.yuquan.app.myselft.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 搜索粉丝：在团队粉丝里按昵称、手机号搜索。
 */
public class SearchFansActivity extends BaseActivity {

	private EditText search_edit;
	private ExclusiveTeamFansFragment fansFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchfansactivity_layout);
		setTitleName("搜索粉丝");
		search_edit = (EditText) findViewById(R.id.search_edit);
		findViewById(R.id.searchBtn).setOnClickListener(this);
		fansFragment = new ExclusiveTeamFansFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tab", "team");
		fansFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction().add(R.id.search_result_layout, fansFragment).commit();
	}

	@Override
	public void onClick(View v) {
		fansFragment.search(search_edit.getText().toString().trim());
	}
}
