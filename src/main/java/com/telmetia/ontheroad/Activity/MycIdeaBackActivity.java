/*
 * Shows a bottom-anchored input sheet and sends the typed text to one of four SOAP endpoints on a
 * worker thread. The "plFlag" extra sets the sheet's title, hint and visible fields. readExtras
 * must run after initView because it writes to the views found there. tijiao maps plFlag to a
 * number, builds the matching entity from the text plus ids parsed from the "CrJson" extra, and
 * stores the reply in backValue. The handler reads backValue on the main thread to show a toast,
 * and the worker finishes the screen when the reply matches that endpoint's success text.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadComCommentEntity;
import com.telmetia.ontheroad.Entity.RoadCommentEntity;
import com.telmetia.ontheroad.Entity.RoadComplaintEntity;
import com.telmetia.ontheroad.Entity.RoadFeedBackEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.SoapUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
@SuppressLint("ShowToast")
public class MycIdeaBackActivity extends Activity {
	private EditText myc_idea;
	private TextView myc_yjfk;
	private PublicData publicData;
	private EditText myc_qq;// QQ号码
	private String userId;
	private LinearLayout fkMessage;
	private TextView textView2;

	private SoapUtil soapUtil = new SoapUtil();
	/**
	 * Default until readExtras overwrites it; a missing or unknown extra is reset to "yjfk" there,
	 * so tijiao never sees null.
	 */
	private String plFlag = "yjfk";// 判断类型
	/**
	 * Caller-supplied JSON with rfComId, staffID and rfTable (plus ishf for "jzpl"); only the
	 * comment and complaint cases parse it, feedback does not.
	 */
	private String CrJson;
	/**
	 * Written by the worker thread and read by handler; starting empty means handler shows no
	 * toast until a reply has been stored.
	 */
	private String backValue = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myc_ideafeedback);
		setWindManager();
		// Must precede showSoftInput and readExtras, which both use the views looked up here.
		initView();
		showSoftInput();
		readExtras();
	}

	/**
	 * Stretches the window to full width and pins it to the bottom edge so the screen sits like a
	 * sheet over the caller.
	 */
	void setWindManager() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(params);
	}

	void showSoftInput() {
		myc_idea.setFocusable(true);
		myc_idea.setFocusableInTouchMode(true);
		myc_idea.requestFocus();
		InputMethodManager manager = (InputMethodManager) myc_idea.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(myc_idea, 0);
	}

	private void initView() {
		publicData = (PublicData) getApplication();
		myc_idea = (EditText) findViewById(R.id.myc_idea);
		myc_yjfk = (TextView) findViewById(R.id.myc_yjfk);
		fkMessage= (LinearLayout) findViewById(R.id.fkMessage);
		textView2= (TextView) findViewById(R.id.textView2);
		myc_qq = (EditText) findViewById(R.id.myc_qq);
		try {
			// Any NullPointerException while reading the id leaves userId as "-1".
			userId = publicData.getUserID();
		} catch (NullPointerException e) {
			userId = "-1";
		}
	}

	private void readExtras() {

		Intent i = getIntent();
		plFlag = i.getStringExtra("plFlag");
		CrJson = i.getStringExtra("CrJson");
		// Every mode except feedback hides fkMessage; "htpl" and "htplpl" share one layout.
		if ("htpl".equals(plFlag) || "htplpl".equals(plFlag)) {
			myc_yjfk.setText("话题评论");
			fkMessage.setVisibility(View.GONE);
			myc_idea.setHint("说点什么吧... ");
		} else if ("jzpl".equals(plFlag)) {
			myc_yjfk.setText("兼职咨询");
			fkMessage.setVisibility(View.GONE);
			myc_idea.setHint("留下点脚印吧...");
		} else if ("jzts".equals(plFlag)) {
			myc_yjfk.setText("兼职投诉");
			fkMessage.setVisibility(View.GONE);
		} else if ("fssx".equals(plFlag)) {
			myc_yjfk.setText("发送私信");
			myc_idea.setHint("想对TA说点什么吗？");
			fkMessage.setVisibility(View.GONE);
			textView2.setText("发送");
		} else {
			// Normalising here makes tijiao map any unrecognised flag to feedback (2); only this
			// mode shows the QQ field.
			plFlag = "yjfk";
			myc_idea.setHint("欢迎提意见，我们会不断的完善。我们的成长离不开你的反馈！");
			myc_qq.setVisibility(View.VISIBLE);
		}
	}

	public void back(View view) {
		finish();
	}

	/**
	 * ASCII codes 1–126 count as half a character, all others as one, then the total is rounded:
	 * "ab中" gives 0.5+0.5+1 = 2, and "abc" gives 1.5, which rounds to 2.
	 */
	private long calculateLength(CharSequence c) {
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}

	/**
	 * 返回编辑框中已输入的字数
	 */
	private long getInputCount() {
		return calculateLength(myc_idea.getText().toString());
	}

	public void tijiao(View v) {

		// Only an exactly empty string is rejected; whitespace-only text passes and is trimmed to
		// empty before sending.
		if (myc_idea.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "您还没有发表意见哦！", Toast.LENGTH_SHORT).show();
		} else {
			
			// The SOAP call runs off the main thread; results reach the UI only through handler
			// messages.
			new Thread() {
				public void run() {
					Looper.prepare();
					String URLs;
					String methodName;
					// A flag outside the known values stays 0 and hits default, so nothing is
					// sent.
					int plFlagNum = 0;
					try {
						if ("jzpl".equals(plFlag.trim())) {
							plFlagNum = 4;
						} else if ("yjfk".equals(plFlag.trim())) {
							plFlagNum = 2;
						} else if ("jzts".equals(plFlag.trim())) {
							plFlagNum = 3;
						} else if ("htpl".equals(plFlag.trim()) || "htplpl".equals(plFlag.trim())) {//话题评论，评论的评论
							plFlagNum = 1;
						}
						switch (plFlagNum) {
						case 1:
							JSONObject json = new JSONObject(CrJson);
							RoadCommentEntity roadCommentEntity = new RoadCommentEntity(null, json.get("rfComId").toString().trim(), json.get("staffID").toString().trim(),
									json.get("rfTable").toString().trim(), myc_idea.getText().toString().trim(), null, null, null, null, null, null, "0", "0", "", null);
							URLs = "RoadStaffBillPort";
							methodName = "addScoreByComment";
							// Case 1 treats the literal reply "true" as success; the handler
							// message is queued before finish so its toast can still appear.
							backValue = soapUtil.ascTask(MycIdeaBackActivity.this, URLs, methodName, new String[] { roadCommentEntity.toString() });
							// 跳转回详情评论
							handler.sendEmptyMessage(0);
							if ("true".equals(backValue)) {
								finish();
							}
							break;
						case 2:
							// 新建个反馈 实例
							URLs = "RoadFeedBackBillPort";
							methodName = "addFeedBack";
							// Feedback carries only userId and the text, with the string "null" in
							// the other fields; success means the reply ends in "成功".
							RoadFeedBackEntity roadFeedBackEntity = new RoadFeedBackEntity("null", userId, myc_idea.getText().toString().trim(), "null", "null", "null", "null", "null", "null");
							backValue = soapUtil.ascTask(MycIdeaBackActivity.this, URLs, methodName, new String[] { roadFeedBackEntity.toString() });
							// 跳转回详情评论
							if ("成功".equals(backValue.substring(backValue.length() - 2, backValue.length()))) {
								
								MycIdeaBackActivity.this.finish();
							} else {
									handler.sendEmptyMessage(0);
							}
							break;
						case 3:
							// 兼职投诉
							URLs = "RoadComplaintBillPort";
							methodName = "addComp";
							JSONObject json1 = new JSONObject(CrJson);
							// The complaint entity takes rfTable before staffID, the reverse of
							// the order used in cases 1 and 4.
							RoadComplaintEntity roadComplaintEntity = new RoadComplaintEntity("", json1.get("rfComId").toString().trim(), json1.get("rfTable").toString().trim(), json1
									.get("staffID").toString().trim(), myc_idea.getText().toString().trim(), "", "", "", "", "", "");
							backValue = soapUtil.ascTask(MycIdeaBackActivity.this, URLs, methodName, new String[] { roadComplaintEntity.toString() });
							handler.sendEmptyMessage(0);
							// 跳转回详情评论
							if ("投诉成功".equals(backValue.trim())) {
								finish();
							}
							break;
						case 4:
							// 兼职评论
							URLs = "RoadComCommentBillPort";
							methodName = "saveComComment";
							JSONObject json2 = new JSONObject(CrJson);
							// Besides the ids, this case also needs "ishf" from CrJson.
							RoadComCommentEntity roadComCommentEntity = new RoadComCommentEntity(null, json2.get("rfComId").toString().trim(), json2.get("staffID").toString().trim(), json2
									.get("rfTable").toString().trim(), myc_idea.getText().toString().trim(), null, null, null, null, null, null, json2.get("ishf").toString().trim(), null, "0",
									"0", null);
							backValue = soapUtil.ascTask(MycIdeaBackActivity.this, URLs, methodName, new String[] { roadComCommentEntity.toString() });
							// 跳转回详情评论
							handler.sendEmptyMessage(0);
							if ("成功".equals(backValue.substring(backValue.length() - 2, backValue.length()))) {
								Intent intent = new Intent();
								// Result code 2 tells the launching screen a comment was saved; no
								// other case sets a result.
								setResult(2, intent);
								finish();
							}
							break;
						default:
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				};
			}.start();
		}

	}

	/**
	 * Runs on the main thread; only "true" and the network-failure text produce a toast, so other
	 * replies show nothing.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if ("true".equals(backValue)) {
					Toast.makeText(getApplication(), "话题评论成功", Toast.LENGTH_SHORT).show();
				} else if ("当前网络质量不佳，请链接网络……".equals(backValue)) {
					Toast.makeText(getApplication(), backValue, Toast.LENGTH_SHORT).show();
				}
			}
		};
	};

}
