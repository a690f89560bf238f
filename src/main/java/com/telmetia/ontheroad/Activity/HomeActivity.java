/*
 * Hosts four embedded activities as tabs in a TabHost and drives them from a bottom radio group,
 * restyling each button's icon and text color when the selection changes. initView builds the
 * tabs, starts on the MainActivity tab, positions the new-message dot and parses the platform
 * version that setStatusBarHeight relies on, so onCreate must call initView first. A Handler fills
 * badges on MycActivity's static views (message 1) or toggles the newmessage dot (message 2). The
 * selected button gets its suffix-2 icon and blue text, the others their suffix-1 icon and grey
 * text.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

@SuppressLint({ "InlinedApi", "HandlerLeak" })
public class HomeActivity extends TabActivity {
	private RadioButton radioButton;
	private RadioGroup radioGroup;
	private PublicData publicData;
	private String userId;
	private SoapUtil soapUtil = new SoapUtil();
	private UserUtil userUtil = new UserUtil();
	private TabHost tabHost;
	// Drawable id for the unselected myc button icon; set to myc1 in initView and showMycTab and
	// reused by every other tab case.
	private int mycid;
	private String isMess;
	// Platform release as a number, e.g. "4.4.2" becomes 4.4; stays 0 until initView runs.
	private double version;
	// Static, so it is reachable without an instance; it refers to the view found in the latest
	// initView call.
	public static ImageView newmessage;

	// three view show new message show point
	@SuppressLint("UseValueOf")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// show Myc New Message
			case 1:
				showMycMessage();
				break;
				// show message New Message
			case 2:	
				// Compared as a string, so only the exact value "true" shows the dot; null or any
				// other value hides it.
				if("true".equals(isMess))
				{
					newmessage.setVisibility(View.VISIBLE);
				}else
				{
					newmessage.setVisibility(View.GONE);
				}
				break;
			}
		}
	};


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.activity_home);
		// A translucent status bar lets the layout draw under it; setStatusBarHeight then sizes a
		// placeholder view to keep content below it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// Assumes the application object is a PublicData; any other Application class makes this
		// cast throw.
		publicData = (PublicData) getApplication();
		initView();
		// Must follow initView, which sets version; before that version is 0 and the method
		// returns without resizing.
		setStatusBarHeight();
		initClick();
		// Callers that pass extra intent=GoHomeActivity land on the myc tab instead of the default
		// MainActivity tab.
		if("GoHomeActivity".equals(getIntent().getStringExtra("intent")))
		{
			showMycTab();	
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Set true only when the part-time tab is chosen; the main and myc paths reset it, the message
	// path leaves it unchanged.
	boolean ptJobTabShown = false;

	void setStatusBarHeight() {
		// FLAG_TRANSLUCENT_STATUS exists from Android 4.4, so below that the placeholder keeps its
		// layout height.
		if (version < 4.4) {
			return;
		}
		ImageView statusbar = (ImageView) findViewById(R.id.statusbar);
		int result = 0;
		int resourceId = getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		// If the system dimen is missing, the placeholder gets height 0.
		if (resourceId > 0) {//get status bar height
			result = getResources().getDimensionPixelSize(resourceId);
		}
		statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, result));
	}

	public void getUserData() {
		try {
			// A null user id from PublicData throws here and is mapped to "-1".
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e) {
			userId = "-1";
		}
	}

	public boolean isLogin() {
		getUserData();
		// Any nonzero result from UserUtil.isLogin counts as logged in.
		return userUtil.isLogin(userId) == 0 ? false : true;
	}

	private void initClick() {
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.action_main:
					tabHost.setCurrentTabByTag("首页");
					// This local is declared inside the switch block, so the later cases assign it
					// instead of the radioButton field.
					RadioButton radioButton = (RadioButton) findViewById(R.id.action_main);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.main2), null,
									null);
					radioButton
					.setTextColor(Color.rgb(23, 180, 235));
					radioButton = (RadioButton) findViewById(R.id.action_ptjob);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.ptjob1), null,
									null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					radioButton = (RadioButton) findViewById(R.id.action_message);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.message1),
									null, null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					radioButton = (RadioButton) findViewById(R.id.action_myc);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									mycid), null, null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					ptJobTabShown = false;
					break;
				case R.id.action_ptjob:
					tabHost.setCurrentTabByTag("兼职");
					radioButton = (RadioButton) findViewById(R.id.action_main);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.main1), null,
									null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					radioButton = (RadioButton) findViewById(R.id.action_ptjob);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.ptjob2), null,
									null);
					radioButton.setTextColor(Color
							.rgb(23, 180, 235));
					radioButton = (RadioButton) findViewById(R.id.action_message);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.message1),
									null, null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					radioButton = (RadioButton) findViewById(R.id.action_myc);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									mycid), null, null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					ptJobTabShown = true;
					break;
				case R.id.action_myc:
					showMycTab();
					// The badges are filled 1200 ms after the tab switch, because showMycMessage
					// touches MycActivity's static views.
					handler.sendEmptyMessageDelayed(1, 1200);
					break;
				case R.id.action_message:
					tabHost.setCurrentTabByTag("消息");
					radioButton = (RadioButton) findViewById(R.id.action_main);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.main1), null,
									null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					radioButton = (RadioButton) findViewById(R.id.action_ptjob);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.ptjob1), null,
									null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					radioButton = (RadioButton) findViewById(R.id.action_message);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									R.drawable.message2),
									null, null);
					radioButton.setTextColor(Color
							.rgb(23, 180, 235));
					radioButton = (RadioButton) findViewById(R.id.action_myc);
					radioButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									mycid), null, null);
					radioButton.setTextColor(Color.rgb(140,
							139, 138));
					break;
				}
			}

		});
	}

	public void initView() { 

		newmessage = (ImageView) findViewById(R.id.newmessage);
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) newmessage.getLayoutParams(); 
		// The dot sits 30% of the screen width from the right edge, e.g. a 1080 px wide screen
		// gives a 324 px margin.
		params.rightMargin=(int) (width*0.30);
		newmessage.setLayoutParams(params); 

		radioButton = (RadioButton) findViewById(R.id.action_myc);

		mycid = R.drawable.myc1;
		tabHost = getTabHost();// 获取TabActivity中的TabHost
		Intent intent = new Intent().setClass(this, MycActivity.class);// 新构造一个Intent对象，显式制定了要加载的TabActivity,并将其包装在一个TabSpec对象中,
		// Tags must match the strings passed to setCurrentTabByTag in initClick and showMycTab
		// exactly, or no tab is selected.
		TabHost.TabSpec spec = tabHost.newTabSpec("个人中心")
				.setIndicator("个人中心").setContent(intent);
		tabHost.addTab(spec);// 将Tab按钮添加进Tabhost中;
		intent = new Intent().setClass(this, PtJobActivity.class);
		intent.putExtra("statusbar", "GONE");
		spec = tabHost.newTabSpec("兼职").setIndicator("兼职").setContent(intent);
		tabHost.addTab(spec);
		intent = new Intent().setClass(this, MessageActivity.class);
		spec = tabHost.newTabSpec("消息").setIndicator("消息").setContent(intent);
		tabHost.addTab(spec);
		intent = new Intent().setClass(this, MainActivity.class);
		spec = tabHost.newTabSpec("首页").setIndicator("首页").setContent(intent);
		tabHost.addTab(spec);
		// Index 3 is the fourth tab added, the MainActivity one, so the screen opens on it.
		tabHost.setCurrentTab(3);
		radioGroup = (RadioGroup) findViewById(R.id.action_group);
		// release strings may be shorter than three characters, e.g. "10"
		String release = Build.VERSION.RELEASE;
		// Keeps at most the first three characters: "4.4.2" gives 4.4, "10" gives 10.0, "8.1.0"
		// gives 8.1.
		version = Double.parseDouble(release.substring(0, Math.min(3, release.length())));
	}


	void showMycTab()
	{
		// Resets the unselected myc icon that the other tab cases draw.
		mycid=R.drawable.myc1;
		tabHost.setCurrentTabByTag("个人中心");
		radioButton = (RadioButton) findViewById(R.id.action_main);
		radioButton.setCompoundDrawablesWithIntrinsicBounds(
				null,
				getResources()
				.getDrawable(R.drawable.main1),
				null, null);
		radioButton.setTextColor(Color.rgb(140, 139, 138));
		radioButton = (RadioButton) findViewById(R.id.action_ptjob);
		radioButton.setCompoundDrawablesWithIntrinsicBounds(
				null,
				getResources()
				.getDrawable(
						R.drawable.ptjob1),
						null, null);
		radioButton.setTextColor(Color.rgb(140, 139, 138));
		radioButton = (RadioButton) findViewById(R.id.action_message);
		radioButton.setCompoundDrawablesWithIntrinsicBounds(
				null,
				getResources().getDrawable(
						R.drawable.message1), null,
						null);
		radioButton.setTextColor(Color.rgb(140, 139, 138));
		radioButton = (RadioButton) findViewById(R.id.action_myc);
		radioButton.setCompoundDrawablesWithIntrinsicBounds(
				null,
				getResources()
				.getDrawable(R.drawable.myc2),
				null, null);
		// Entering the myc tab also hides the new-message dot.
		newmessage.setVisibility(View.GONE);
		radioButton.setTextColor(Color.rgb(23, 180, 235));
		ptJobTabShown = false;
	}

	void showMycMessage()
	{
		// Each badge pair is shown when its count is anything but "0"; a null count also passes,
		// since "0".equals(null) is false. This method never hides a badge; hideMycMessage does
		// that.
		if (!"0".equals(MycActivity.appling)) {
			MycActivity.appling_text.setVisibility(View.VISIBLE);
			MycActivity.appling_img.setVisibility(View.VISIBLE);
		}
		if (!"0".equals(MycActivity.appled)) {
			MycActivity.appled_text.setVisibility(View.VISIBLE);
			MycActivity.appled_img.setVisibility(View.VISIBLE);
		}
		if (!"0".equals(MycActivity.appraise)) {
			MycActivity.appraise_text.setVisibility(View.VISIBLE);
			MycActivity.appraise_img.setVisibility(View.VISIBLE);
		}
	}

	void  hideMycMessage()
	{
		// Uses INVISIBLE, not GONE, so the badges keep their layout space.
		MycActivity.appling_text.setVisibility(View.INVISIBLE);
		MycActivity.appling_img.setVisibility(View.INVISIBLE);
		MycActivity.appled_text.setVisibility(View.INVISIBLE);
		MycActivity.appled_img.setVisibility(View.INVISIBLE);
		MycActivity.appraise_text.setVisibility(View.INVISIBLE);
		MycActivity.appraise_img.setVisibility(View.INVISIBLE);
	}
}
