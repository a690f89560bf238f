package com.telmetia.ontheroad.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part-time job, shown from the row JSON its caller passes in
 * "ptJopItemJson", "appJsons" or "jsonAppJson" ("pass"="assembly" for
 * assembly jobs).
 */
public class PtJobDetailsActivity extends Activity {
	private JSONObject job;
	private UserUtil userUtil = new UserUtil();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptjob_details);
		Intent intent = getIntent();
		String json = intent.getStringExtra("ptJopItemJson");
		if (json == null) {
			json = intent.getStringExtra("appJsons");
		}
		if (json == null) {
			json = intent.getStringExtra("jsonAppJson");
		}
		try {
			job = new JSONObject(json == null ? "{}" : json);
		} catch (JSONException e) {
			e.printStackTrace();
			job = new JSONObject();
		}
		if ("assembly".equals(intent.getStringExtra("pass"))) {
			setText(R.id.ptjob_detail, "集结号详情");
		}
		showJob();
	}

	/** The value of key as trimmed text; "" when absent or null. */
	private String v(String key) {
		Object o = job.opt(key);
		if (o == null || o == JSONObject.NULL) {
			return "";
		}
		String s = o.toString().trim();
		return "null".equals(s) ? "" : s;
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	/** Fills a row and hides its container when there is nothing to show. */
	private void setRow(int containerId, int id, String text) {
		setText(id, text);
		findViewById(containerId).setVisibility("".equals(text) ? View.GONE : View.VISIBLE);
	}

	private void showJob() {
		setText(R.id.ptjob_detailTitle, v("ptJobName"));
		setText(R.id.ptjob_detaildw, v("orgName"));
		String date = "";
		if (!"".equals(v("updateSysDate"))) {
			date = userUtil.getSubDate(v("updateSysDate"));
		}
		if ((date == null || "".equals(date)) && !"".equals(v("createSysDate"))) {
			date = userUtil.getSubDate(v("createSysDate"));
		}
		setText(R.id.ptjob_detaildate, date == null ? "" : date);
		String salary = v("salary") + v("salaryUnit");
		setText(R.id.ptjob_detailydl, salary);
		setText(R.id.ptjob_salary, salary);
		setText(R.id.ptjob_jobtype, v("jobTypeName"));
		setText(R.id.ptjob_recNum, "".equals(v("personNum")) ? "" : v("personNum") + "人");
		String workTime = v("ptJobStartDate");
		if (!"".equals(v("ptJobEndDate"))) {
			workTime = workTime + " 至 " + v("ptJobEndDate");
		}
		if (!"".equals(v("workTime"))) {
			workTime = workTime + " " + v("workTime") + "小时";
		}
		setText(R.id.ptjob_worktime, workTime.trim());
		setRow(R.id.ptjob_fborgcontent, R.id.ptjob_fborg, v("orgName"));
		setRow(R.id.ptjob_rzlevelcontent, R.id.ptjob_rzlevel, v("orgAuditStarNum"));
		String src = v("messageSrc");
		if ("01".equals(src)) {
			src = "用户自发";
		} else if ("02".equals(src)) {
			src = "系统采集";
		} else if ("03".equals(src)) {
			src = "平台转发";
		}
		setRow(R.id.ptjob_source, R.id.ptjob_from, src);
		setRow(R.id.ptjob_peoplecontent, R.id.ptjob_content, v("ptJobContent"));
		setRow(R.id.ptjob_mobilecontent, R.id.ptjob_mobile, (v("contact") + " " + v("mobile")).trim());
		setText(R.id.ptjob_address, "".equals(v("ptJobAddress")) ? v("cityRegion") : v("ptJobAddress"));
		if ("Y".equals(v("isCollect"))) {
			setText(R.id.ptjob_details_save, "已收藏");
		}
		if ("Y".equals(v("isApply"))) {
			Button apply = (Button) findViewById(R.id.ptjob_apply);
			apply.setText("已报名");
			apply.setEnabled(false);
		}
		if (!"".equals(v("orgid"))) {
			findViewById(R.id.ptjob_fborg).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startActivity(new Intent(PtJobDetailsActivity.this, PtJobFirmDetailActivity.class)
							.putExtra("pass", v("orgid")));
				}
			});
		}
	}

	public void back(View v) {
		finish();
	}
}
