/*
 * Shows one part-time job from a JSON row passed in by the caller. A logged-in user can collect,
 * apply for, consult about or complain about the job, and can read its saved consultations. Every
 * field is read through value, which turns missing keys and nulls into "", so showJob can test
 * each field against "". Collect, apply and the consultation load each run their SOAP call on a
 * worker thread and post the reply text to the shared handler with code 1, 2 or 3. The handler
 * then updates the buttons or the consultation list on the main thread. onCreate must parse job
 * before showJob, initActions and loadComments run, since all of them read it.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadApplyEntity;
import com.telmetia.ontheroad.Entity.RoadStaffCollectEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part-time job, shown from the row JSON its caller passes in
 * "ptJopItemJson", "appJsons" or "jsonAppJson" ("pass"="assembly" for
 * assembly jobs). Collect, apply, consult (MycIdeaBackActivity "jzpl", whose
 * saved consultations are listed in pl_list) and complain ("jzts").
 */
public class PtJobDetailsActivity extends Activity {
	/**
	 * Request code that links the MycIdeaBackActivity result back to the consultation reload.
	 */
	private static final int CONSULT = 4;
	/**
	 * Parsed once in onCreate and only read afterwards, including from the worker threads.
	 */
	private JSONObject job;
	private UserUtil userUtil = new UserUtil();
	private SoapUtil soapUtil = new SoapUtil();
	private PublicData publicData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptjob_details);
		Intent intent = getIntent();
		// The first of the three extras that is present wins. If none is present the job is empty
		// and every field shows blank.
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
			// Malformed JSON also falls back to an empty object instead of ending the screen.
			e.printStackTrace();
			job = new JSONObject();
		}
		// For assembly jobs only the title changes; the rest of the screen is the same.
		if ("assembly".equals(intent.getStringExtra("pass"))) {
			setText(R.id.ptjob_detail, "集结号详情");
		}
		publicData = (PublicData) getApplication();
		showJob();
		initActions();
		loadComments();
	}

	/** The job's value of key as trimmed text; "" when absent or null. */
	private String value(String key) {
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
		// A row is hidden exactly when its text is "", which value returns for missing and null
		// fields.
		findViewById(containerId).setVisibility("".equals(text) ? View.GONE : View.VISIBLE);
	}

	private void showJob() {
		setText(R.id.ptjob_detailTitle, value("ptJobName"));
		setText(R.id.ptjob_detaildw, value("orgName"));
		String date = "";
		// The update date is preferred. The create date is used when the update date is missing or
		// getSubDate returns null or "".
		if (!"".equals(value("updateSysDate"))) {
			date = userUtil.getSubDate(value("updateSysDate"));
		}
		if ((date == null || "".equals(date)) && !"".equals(value("createSysDate"))) {
			date = userUtil.getSubDate(value("createSysDate"));
		}
		setText(R.id.ptjob_detaildate, date == null ? "" : date);
		// Salary and unit are joined with no space, so "80" and "元/天" give "80元/天".
		String salary = value("salary") + value("salaryUnit");
		setText(R.id.ptjob_detailydl, salary);
		setText(R.id.ptjob_salary, salary);
		setText(R.id.ptjob_jobtype, value("jobTypeName"));
		setText(R.id.ptjob_recNum, "".equals(value("personNum")) ? "" : value("personNum") + "人");
		// Built from the start date, then " 至 " and the end date when present, then the hours when
		// present. Start A, end B and workTime 4 give "A 至 B 4小时". trim removes the leading space
		// when only the hours exist.
		String workTime = value("ptJobStartDate");
		if (!"".equals(value("ptJobEndDate"))) {
			workTime = workTime + " 至 " + value("ptJobEndDate");
		}
		if (!"".equals(value("workTime"))) {
			workTime = workTime + " " + value("workTime") + "小时";
		}
		setText(R.id.ptjob_worktime, workTime.trim());
		setRow(R.id.ptjob_fborgcontent, R.id.ptjob_fborg, value("orgName"));
		setRow(R.id.ptjob_rzlevelcontent, R.id.ptjob_rzlevel, value("orgAuditStarNum"));
		String src = value("messageSrc");
		// Source codes 01, 02 and 03 are shown as words. Any other value is shown as it came, and
		// an empty value hides the row.
		if ("01".equals(src)) {
			src = "用户自发";
		} else if ("02".equals(src)) {
			src = "系统采集";
		} else if ("03".equals(src)) {
			src = "平台转发";
		}
		setRow(R.id.ptjob_source, R.id.ptjob_from, src);
		setRow(R.id.ptjob_peoplecontent, R.id.ptjob_content, value("ptJobContent"));
		// Joined with a space and trimmed, so the row is hidden only when both contact and mobile
		// are empty.
		setRow(R.id.ptjob_mobilecontent, R.id.ptjob_mobile, (value("contact") + " " + value("mobile")).trim());
		setText(R.id.ptjob_address, "".equals(value("ptJobAddress")) ? value("cityRegion") : value("ptJobAddress"));
		// Flags in the row set the initial state: "Y" marks the job as already collected or
		// already applied, and an applied job's button is disabled.
		if ("Y".equals(value("isCollect"))) {
			setText(R.id.ptjob_details_save, "已收藏");
		}
		if ("Y".equals(value("isApply"))) {
			Button apply = (Button) findViewById(R.id.ptjob_apply);
			apply.setText("已报名");
			apply.setEnabled(false);
		}
		// The organisation link is set only when the row carries orgid; otherwise the name gets no
		// click listener.
		if (!"".equals(value("orgid"))) {
			findViewById(R.id.ptjob_fborg).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startActivity(new Intent(PtJobDetailsActivity.this, PtJobFirmDetailActivity.class)
							.putExtra("pass", value("orgid")));
				}
			});
		}
	}

	private void initActions() {
		findViewById(R.id.ptjob_details_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				collect();
			}
		});
		findViewById(R.id.ptjob_apply).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				apply();
			}
		});
		findViewById(R.id.ptjob_comment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				idea("jzpl");
			}
		});
		findViewById(R.id.ptjob_tishi).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				idea("jzts");
			}
		});
	}

	/** 0 when nobody is logged in (then the screen's message is shown). */
	private int isLogin() {
		// Runs on the main thread before each action, so the toast appears before any work starts.
		int login = userUtil.isLogin(publicData.getUserID());
		if (login == 0) {
			Toast.makeText(getApplicationContext(), "你还没有登录,请先登录……", Toast.LENGTH_LONG).show();
		}
		return login;
	}

	/** Collects the job as MessageAssemblyActivity does. */
	private void collect() {
		if (isLogin() == 0) {
			return;
		}
		new Thread() {
			public void run() {
				// Built on the worker thread from the job's ptJobID and the current user ID; its
				// toString text is the only SOAP argument.
				RoadStaffCollectEntity roadStaffCollectEntity = new RoadStaffCollectEntity("", value("ptJobID"), "RoadPtJob",
						publicData.getUserID(), "", "", "", "", "", "");
				String[] paramslist = { roadStaffCollectEntity.toString() };
				String reply = soapUtil.ascTask(PtJobDetailsActivity.this, "RoadStaffCollectBillPort", "saveCollect",
						paramslist);
				// String.valueOf turns a null reply into "null", so the handler's indexOf calls
				// always have a string.
				handler.obtainMessage(1, String.valueOf(reply)).sendToTarget();
			}
		}.start();
	}

	/** Applies for the job as MycCollectActivity does: login, resume, confirm, newApply. */
	private void apply() {
		if (isLogin() == 0) {
			return;
		}
		// A user without a resume is stopped before the confirmation dialog appears.
		if (userUtil.hasResume(publicData.getStaffId()) == 0) {
			Toast.makeText(getApplicationContext(), "完善简历，才能获得更多兼职机会", Toast.LENGTH_LONG).show();
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		builder.setMessage("确认要报名该兼职吗？\n报名后不可取消，请准时参与工作。否则兼职成绩记录会出现差评哦！");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new Thread() {
					public void run() {
						// value("userId") is the job row's own userId, passed after the logged-in
						// user's ID.
						RoadApplyEntity roadApplyEntity = new RoadApplyEntity("", value("ptJobID"), "RoadPtJob",
								publicData.getUserID(), value("userId"), "N", "N", "", "", "", "", "", "");
						String[] parameterList = { roadApplyEntity.toString() };
						String reply = soapUtil.ascTask(PtJobDetailsActivity.this, "RoadApplyBillPort", "newApply",
								parameterList);
						handler.obtainMessage(2, String.valueOf(reply)).sendToTarget();
					}
				}.start();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		Dialog dialog = builder.create();
		// Touching outside does not dismiss the dialog; only 确认 or 取消 close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/** Opens MycIdeaBackActivity to consult ("jzpl") or complain ("jzts") about this job. */
	private void idea(String plFlag) {
		if (isLogin() == 0) {
			return;
		}
		// The map becomes the "CrJson" extra. rfTable "RoadPtJob" and ishf "N" go with every
		// consultation or complaint.
		Map<String, String> map = new HashMap<String, String>();
		map.put("rfComId", value("ptJobID"));
		map.put("staffID", publicData.getUserID());
		map.put("rfTable", "RoadPtJob");
		map.put("ishf", "N");
		Intent intent = new Intent(this, MycIdeaBackActivity.class);
		intent.putExtra("plFlag", plFlag);
		intent.putExtra("CrJson", new JSONObject(map).toString());
		// Started for a result so that a saved consultation can trigger loadComments.
		startActivityForResult(intent, CONSULT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// MycIdeaBackActivity answers 2 once a consultation is saved.
		if (requestCode == CONSULT && resultCode == 2) {
			loadComments();
		}
	}

	/** The consultations saved for this job. */
	private void loadComments() {
		// A job without ptJobID has nothing to look up, so no request is sent.
		if ("".equals(value("ptJobID"))) {
			return;
		}
		new Thread() {
			public void run() {
				String[] parameterList = { value("ptJobID"), "RoadPtJob" };
				String reply = soapUtil.ascTask(PtJobDetailsActivity.this, "RoadComCommentBillPort", "getComComment",
						parameterList);
				handler.obtainMessage(3, String.valueOf(reply)).sendToTarget();
			}
		}.start();
	}

	private void showComments(String reply) {
		LinearLayout list = (LinearLayout) findViewById(R.id.pl_list);
		try {
			// Old rows are removed only after "list" parses, so a bad reply leaves the previous
			// consultations on screen.
			JSONArray array = new JSONObject(reply).getJSONArray("list");
			list.removeAllViews();
			for (int i = 0; i < array.length(); i++) {
				JSONObject comment = array.getJSONObject(i);
				View row = getLayoutInflater().inflate(R.layout.ptjob_ptjobdetail_listitem, list, false);
				String name = comment.optString("staffName", "").trim();
				((TextView) row.findViewById(R.id.ptjob_staff)).setText(
						"".equals(name) || "null".equals(name) ? "匿名" : name);
				((TextView) row.findViewById(R.id.ptjob_commentmess)).setText(comment.optString("comContent").trim());
				list.addView(row);
			}
			// Hides the list when there are no consultations and shows it again when a later
			// reload finds some.
			list.setVisibility(array.length() == 0 ? View.GONE : View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 1 collect reply, 2 apply reply, 3 consultations; obj is the reply text.
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String reply = (String) msg.obj;
			if (msg.what == 1) {
				// A reply containing 成功 or 收藏过 marks the job as collected; the reply text is
				// toasted either way.
				if (reply.indexOf("成功") != -1 || reply.indexOf("收藏过") != -1) {
					setText(R.id.ptjob_details_save, "已收藏");
				}
				Toast.makeText(getApplicationContext(), reply, Toast.LENGTH_SHORT).show();
			} else if (msg.what == 2) {
				// Only 成功 disables the apply button; any other reply is just toasted and the
				// button stays usable.
				if (reply.indexOf("成功") != -1) {
					Button apply = (Button) findViewById(R.id.ptjob_apply);
					apply.setText("已报名");
					apply.setEnabled(false);
					apply.setBackgroundResource(R.drawable.allconfirm_button_shapedown);
				}
				Toast.makeText(getApplicationContext(), reply, Toast.LENGTH_LONG).show();
			} else if (msg.what == 3) {
				showComments(reply);
			}
		}
	};

	public void back(View v) {
		finish();
	}
}
