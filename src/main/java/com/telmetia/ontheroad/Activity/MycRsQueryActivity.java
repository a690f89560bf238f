/*
 * Lists the user's past job applications together with each firm's evaluation. onCreate fills the
 * header from PublicData and then calls loadJobs. loadJobs pages through the RoadApplyBillPort
 * getUserEval call on a worker thread and sends all gathered rows to the main-thread handler. The
 * handler stores them in jobs and rebuilds the list through showJobs. An offline reply is also
 * reported as message 1, which only shows a toast.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.SoapUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职查询: the user's name and level, and their past jobs with the firm's
 * rating (RoadApplyBillPort.getUserEval, as in MycMyApplyActivity).
 */
@SuppressLint("HandlerLeak")
public class MycRsQueryActivity extends Activity {
	private static final String OFFLINE = "当前网络质量不佳，请链接网络……";
	private LinearLayout jobList;
	private TextView textViewRs;
	private PublicData publicData;
	private SoapUtil soapUtil = new SoapUtil();
	private String userId;
	private List<JSONObject> jobs = new ArrayList<JSONObject>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myc_rsquery);
		publicData = (PublicData) getApplication();
		jobList = (LinearLayout) findViewById(R.id.linearLayout2);
		textViewRs = (TextView) findViewById(R.id.textViewRs);
		((TextView) findViewById(R.id.nav_name)).setText(String.valueOf(publicData.getUserName()).trim());
		ImgUtils.getHttpBitmap(publicData.getLevelSrc(), (ImageView) findViewById(R.id.nav_userLeve),
				R.drawable.myc_level1);
		try {
			// A missing user ID becomes "-1", so the query still runs, using that value.
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e) {
			userId = "-1";
		}
		loadJobs();
	}

	/** Reads every page (15 a page) of getUserEval on a worker thread. */
	private void loadJobs() {
		new Thread() {
			@Override
			public void run() {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				int page = 1;
				while (true) {
					// Asks for 15 rows per page; the same 15 is the page-full test further down.
					String[] parameterList = { userId, page + "", "15" };
					String result = soapUtil.ascTask(MycRsQueryActivity.this, "RoadApplyBillPort",
							"getUserEval", parameterList);
					// A reply equal to OFFLINE ends paging and sends the text as message 1, which
					// the handler toasts.
					if (OFFLINE.equals(result)) {
						handler.obtainMessage(1, result).sendToTarget();
						break;
					}
					try {
						JSONArray array = new JSONObject(result).getJSONArray("list");
						for (int i = 0; i < array.length(); i++) {
							rows.add(array.getJSONObject(i));
						}
						// A short page ends the loop. With 32 rows the pages hold 15, 15 and 2,
						// and the third page stops it; with exactly 30 rows a fourth, empty page
						// is needed.
						if (array.length() < 15) {
							break;
						}
						page++;
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
				}
				// Always sent after the loop, even after an offline reply or a parse error, so the
				// list shows whatever pages arrived, or the no-records caption when none did.
				handler.obtainMessage(0, rows).sendToTarget();
			}
		}.start();
	}

	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(MycRsQueryActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				return;
			}
			jobs = (List<JSONObject>) msg.obj;
			showJobs();
		}
	};

	private void showJobs() {
		// Old rows are cleared first so a rebuild never shows them twice.
		jobList.removeAllViews();
		if (jobs.isEmpty()) {
			textViewRs.setText("暂无求职记录");
			return;
		}
		textViewRs.setText("求职记录");
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < jobs.size(); i++) {
			JSONObject job = jobs.get(i);
			View row = inflater.inflate(R.layout.myc_rsquery_item, jobList, false);
			setText(row, R.id.nav_jobsn, (i + 1) + "");
			setText(row, R.id.nav_jobtype, textOf(job, "ptJobName"));
			setText(row, R.id.nav_jobOrg, textOf(job, "orgName"));
			setText(row, R.id.nav_jobAdress, textOf(job, "cityRegion"));
			setText(row, R.id.nav_qiyepingjia, textOf(job, "workEval"));
			String date = textOf(job, "updateSysDate");
			// Keeps only the first 10 characters of the update time; shorter values are shown
			// whole.
			setText(row, R.id.nav_jobDate, date.length() > 10 ? date.substring(0, 10) : date);
			jobList.addView(row);
		}
	}

	private void setText(View row, int id, String text) {
		((TextView) row.findViewById(id)).setText(text);
	}

	/** The value of key as trimmed text; "" when absent or null. */
	private String textOf(JSONObject json, String key) {
		Object o = json.opt(key);
		if (o == null || o == JSONObject.NULL) {
			return "";
		}
		String s = o.toString().trim();
		// Also maps the literal text "null" to "", the same as a missing key.
		return "null".equals(s) ? "" : s;
	}

	public void back(View v) {
		finish();
	}
}
