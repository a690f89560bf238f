/*
 * Shows the account screen from the shared PublicData application object: a default avatar and a
 * login prompt when userUtil.isLogin reports 0, otherwise the user's avatar, name and a logout
 * button. initData reruns on every onRestart, so coming back from the login screen refreshes it,
 * and logout clears the session fields, disconnects RongIM and reruns initData through onRestart.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.UserUtil;

import io.rong.imkit.RongIM;

@SuppressLint("InlinedApi")
public class MycManageActivity extends Activity {
	private RoundImageView head_picture;
	private TextView myc_username;
	private Button myc_logout;
	private TextView myc_next;
	private PublicData publicData;
	private UserUtil userUtil = new UserUtil();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myc_manageaccount);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// The application object serves as the session store that this screen reads and clears.
		publicData = ((PublicData) getApplication());
		initView();
		initData();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		initData();
	}
	public void initData() {
		int type = userUtil.isLogin(publicData.getUserID());
		if (type == 0) { 
			head_picture.setImageResource(R.drawable.kefu_img);
			myc_username.setText("点击登录");
			myc_logout.setVisibility(View.GONE);
			myc_next.setVisibility(View.VISIBLE);
			return;
		}
		myc_next.setVisibility(View.GONE);
		// 头像加载
		String headUrl = userUtil.getHeadImgUrl(String.valueOf(publicData.getHeadUrl()).trim(), String.valueOf(publicData.getTutorImg()).trim());
		// A result of false means there is no image to load, so the default kefu_img is shown; the
		// same default is passed to getHttpBitmap as its fallback.
		if (!"false".equals(headUrl)) {
			ImgUtils.getHttpBitmap(headUrl, head_picture, R.drawable.kefu_img);
		} else {
		    head_picture.setImageResource(R.drawable.kefu_img);
		}
		    myc_username.setText(String.valueOf(publicData.getUserName()).trim());
			myc_logout.setVisibility(View.VISIBLE);
	}
	public void initView() {
		head_picture = (RoundImageView)findViewById(R.id.head_picture);
		myc_username = (TextView) findViewById(R.id.myc_username);
		myc_logout = (Button) findViewById(R.id.myc_logout);
		myc_next = (TextView) findViewById(R.id.myc_next);
}

	public void back(View view) {
		finish();
	}

	public void logout(View view) {
		// HeadUrl and TutorImg are reset to false, the same marker initData treats as no image,
		// rather than to an empty value.
		publicData.setHeadUrl("false");
		publicData.setRongToken("");
		publicData.setStaffId("");
		publicData.setToTurId("");
		publicData.setTutorImg("false");
		publicData.setUserID("");
		publicData.setLevelSrc("");
		publicData.setUserName("");
		RongIM.getInstance().disconnect();
		// Calling onRestart directly reruns initData against the cleared fields, so the screen
		// redraws without opening another activity.
		onRestart();
	}
	public void login(View view){
		Intent intent = new Intent(MycManageActivity.this, MycLoginActivity.class);
		// Tags the request with pass=MycManage for the login screen.
		intent.putExtra("pass", "MycManage");
		startActivity(intent);
	}
	public void qqlogin(View view){
		Toast.makeText(getApplicationContext(), "等待上线", Toast.LENGTH_SHORT).show();
	}
	public void sinalogin(View view){
		Toast.makeText(getApplicationContext(), "等待上线", Toast.LENGTH_SHORT).show();
	}
}
