/*
 * Shows a chat screen whose title comes from the cached "kf" value: "N" shows the cached staff
 * user name and hides button1, while "M" shows the fixed title and shows button1. onCreate first
 * puts the current user into the RongContext user-info cache. On Android 4.4 and later it then
 * sizes a status-bar filler and keeps a layout's bottom margin equal to the part of the window
 * hidden below the visible frame, such as by a soft keyboard.
 */
package com.telmetia.ontheroad.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.ImgUtils;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class MessageKeFuActivity extends FragmentActivity {
	private TextView chat_contact_name,button1;
	/**
	 * Holds up to the first three characters of the release string as a number, e.g. "4.4.2" gives
	 * 4.4 and "10" gives 10.0.
	 */
	private double version;
	private PublicData publicData;
	private ACache aCache;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_kefu);
		
		publicData = (PublicData) getApplication();
		refreshUserInfo(new UserInfo(publicData.getUserID(), publicData
				.getUserName(), Uri.parse(ImgUtils.getImgUrl(publicData.headUrl))));

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明通知栏
		version=Double.parseDouble(Build.VERSION.RELEASE.substring(0, Math.min(3, Build.VERSION.RELEASE.length())));
		setStatusBarHeight();
		setScrollViewHeight();

		aCache = ACache.get(this);
		chat_contact_name=(TextView) findViewById(R.id.chat_contact_name);
		button1=(TextView) findViewById(R.id.button1);
		// With any other "kf" value, or none, the title and button1 keep their layout defaults.
		if("N".equals(aCache.getAsString("kf"))){
			chat_contact_name.setText(aCache.getAsString("staffUserName").toString().trim());
			button1.setVisibility(View.GONE);
		}else if("M".equals(aCache.getAsString("kf"))){
			chat_contact_name.setText("客服");
			button1.setVisibility(View.VISIBLE);
		}
		
	}
	private void refreshUserInfo(UserInfo userInfo) {
		if (userInfo == null || Conversation.ConversationType.PRIVATE == null) {
			throw new IllegalArgumentException();
		}

		// Without a RongContext instance the user is not cached and no error is raised, but a null
		// userInfo throws.
		if (RongContext.getInstance() != null)
			RongContext.getInstance().getUserInfoCache()
					.put(userInfo.getUserId(), userInfo);
	}
	/**
	 * 沉浸式状态栏填充
	 */
	void setStatusBarHeight() {
		// Below 4.4 both layout helpers do nothing.
		if (!(version < 4.4)) {
			ImageView statusbar = (ImageView) findViewById(R.id.statusbar);
			int h = 0;
			Resources resources = getResources();
			int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
			// If the platform has no status_bar_height dimen, h stays 0 and the filler collapses.
			if (resourceId > 0) {
				h = getResources().getDimensionPixelSize(resourceId);
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
			statusbar.setLayoutParams(params);
		}
	}

	/**
	 * 让id为layout的布局跟随窗口可视高度自动调整下边距
	 */
	protected void setScrollViewHeight() {
		if (!(version < 4.4)) {
			final LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
			final View decorView = getWindow().getDecorView();
			// 绑定layout里事件
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							Rect rect = new Rect();
							// 获取当前界面可视部分
							decorView.getWindowVisibleDisplayFrame(rect);
							// 获取屏幕的高度
							int screenHeight = decorView.getRootView()
									.getHeight();
							// 获取软键盘的高度
							int heightDifference = screenHeight - rect.bottom;
							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout
									.getLayoutParams();
							// 设置下边距（只在变化时重新布局，否则每次布局都会再请求一次）
							if (params.bottomMargin != heightDifference) {
							params.setMargins(0, 0, 0, heightDifference);
							layout.requestLayout();
							}
						}
					});
		}
	}
	public void faq(View view){
		Intent it = new Intent(getApplicationContext(), MainWebViewActivity.class);
		it.putExtra("url", "CJWT.html");
		it.putExtra("title", "常见问题");
		startActivity(it);
	}
	
	public void back(View view) {
		finish();
	}
}
