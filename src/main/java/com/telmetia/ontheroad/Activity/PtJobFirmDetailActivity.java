/*
 * Shows one organisation's details, fetched from a SOAP service using the id in the launching
 * intent's "pass" extra. onCreate calls initView before initData, so passValue is already set when
 * the worker thread calls getdata. The worker parses the JSON reply into the string fields and
 * then posts a message to the handler. The handler runs on the main thread and copies those fields
 * into the TextViews. It hides each row whose value is the text "null", and it hides every row
 * when fetching or parsing failed.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.SoapUtil;

import org.json.JSONObject;

@SuppressLint({ "HandlerLeak", "InlinedApi" })
@SuppressWarnings("unused")
public class PtJobFirmDetailActivity extends Activity {
	// The seven value fields below are written only by the worker thread in initData and read by
	// the handler only after message 0, so they are complete when shown.
	private String type;
	private String scale;
	private String address;
	private String phone;
	private String description;
	private String name;
	private String email;
	private LinearLayout ptjob_layoutname;
	private LinearLayout ptjob_layoutaddress;
	private LinearLayout ptjob_layoutdescribe;
	private LinearLayout ptjob_layoutscale;
	private LinearLayout ptjob_layoutphone;
	private LinearLayout ptjob_layoutEml;
	private LinearLayout ptjob_layouttype;
	private TextView ptjob_firmname;
	private TextView ptjob_firmtype;
	private TextView ptjob_firmaddress;
	private TextView ptjob_orgdescribe;
	private TextView ptjob_firmscale;
	private TextView ptjob_firmPhone;
	private TextView ptjob_firmEml;
	private SoapUtil soapUtil = new SoapUtil();
	// Organisation id taken from the "pass" extra; it may be null if the extra is absent, and it
	// is sent as the first SOAP parameter.
	private String passValue;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptjob_firmdetail);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		initView();
		initData();
	}

	public void initView() {
		ptjob_firmname = (TextView) findViewById(R.id.ptjob_firmname);
		ptjob_firmtype = (TextView) findViewById(R.id.ptjob_firmtype);
		ptjob_firmaddress = (TextView) findViewById(R.id.ptjob_firmaddress);
		ptjob_firmscale = (TextView) findViewById(R.id.ptjob_firmscale);
		ptjob_firmPhone = (TextView) findViewById(R.id.ptjob_firmPhone);
		ptjob_firmEml = (TextView) findViewById(R.id.ptjob_firmEml);
		ptjob_orgdescribe = (TextView) findViewById(R.id.ptjob_orgdescribe);
		ptjob_layoutaddress = (LinearLayout) findViewById(R.id.ptjob_layoutaddress);
		ptjob_layoutdescribe = (LinearLayout) findViewById(R.id.ptjob_layoutdescribe);
		ptjob_layoutname = (LinearLayout) findViewById(R.id.ptjob_layoutname);
		ptjob_layouttype = (LinearLayout) findViewById(R.id.ptjob_layouttype);
		ptjob_layoutscale = (LinearLayout) findViewById(R.id.ptjob_layoutscale);
		ptjob_layoutphone = (LinearLayout) findViewById(R.id.ptjob_layoutphone);
		ptjob_layoutEml = (LinearLayout) findViewById(R.id.ptjob_layoutEml);
		// Reading the extra here is why initView must run before initData.
		passValue = getIntent().getStringExtra("pass");
	}

	public void initData() {
		new Thread() {
			public void run() {
				try {
					// getdata returns the reply string synchronously, so it runs here on the
					// worker thread rather than on the main thread.
					JSONObject jsonObject = new JSONObject(getdata());
					// A missing key makes get throw, which jumps to the catch, so one absent key
					// hides all rows. A JSON null becomes the text "null", which the handler
					// checks for.
					name = jsonObject.get("orgName").toString().trim();
					type = jsonObject.get("orgType").toString().trim();
					scale = jsonObject.get("orgSIZEit").toString().trim();
					address = jsonObject.get("orgAddress").toString().trim();
					phone = jsonObject.get("orgContact").toString().trim();
					email = jsonObject.get("email").toString().trim();
					description = jsonObject.get("orgDescription").toString().trim();
					// Sent only after all seven fields are assigned.
					handler.sendEmptyMessage(0);
				} catch (Exception e) {
					e.printStackTrace();
					// A reply that is not valid JSON also ends up here.
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

	// Calls getOrg on RoadOrgBillPort with passValue in the first parameter slot and returns the
	// raw reply text.
	public String getdata() {
		String URLs = "RoadOrgBillPort";
		String methodName = "getOrg";
		String[] parameterList = new String[2];
		parameterList[0] = passValue;
		return soapUtil.ascTask(this, URLs, methodName, parameterList);
	}

	// Created while the activity is constructed on the main thread, so handleMessage runs on the
	// main looper and may touch views.
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				ptjob_firmname.setText(name);
				ptjob_firmtype.setText(type);
				ptjob_firmaddress.setText(address);
				ptjob_firmscale.setText(scale);
				ptjob_firmPhone.setText(phone);
				ptjob_firmEml.setText(email);
				ptjob_orgdescribe.setText(description);
				// For example, if the reply has "email":null, email becomes "null" and only the
				// email row is hidden, while the other rows stay visible.
				if ("null".equals(name)) {
					ptjob_layoutname.setVisibility(View.GONE);
				}
				if ("null".equals(type)) {
					ptjob_layouttype.setVisibility(View.GONE);
				}
				if ("null".equals(scale)) {
					ptjob_layoutscale.setVisibility(View.GONE);
				}
				if ("null".equals(address)) {
					ptjob_layoutaddress.setVisibility(View.GONE);
				}
				if ("null".equals(phone)) {
					ptjob_layoutphone.setVisibility(View.GONE);
				}
				if ("null".equals(email)) {
					ptjob_layoutEml.setVisibility(View.GONE);
				}
				if ("null".equals(description)) {
					ptjob_layoutdescribe.setVisibility(View.GONE);
				}
				break;
			case 1:
				ptjob_layoutname.setVisibility(View.GONE);
				ptjob_layouttype.setVisibility(View.GONE);
				ptjob_layoutscale.setVisibility(View.GONE);
				ptjob_layoutaddress.setVisibility(View.GONE);
				ptjob_layoutphone.setVisibility(View.GONE);
				ptjob_layoutEml.setVisibility(View.GONE);
				ptjob_layoutdescribe.setVisibility(View.GONE);
				break;
			}
			super.handleMessage(msg);
		}
	};

	// Takes a View so it can be bound as a click handler, and closes the screen.
	public void back(View v) {
		finish();

	}
}
