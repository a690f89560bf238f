/*
 * Settings screen in which every row shares one click handler. The handler opens account
 * management, feedback or the about page, clears the cache directory, toggles push or checks for
 * an update. The push switch reads and writes "pushMessage" in ACache, so its state persists
 * across restarts. The update check compares version texts that are also read from ACache.
 */
package com.telmetia.ontheroad.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.UpdateManager;

import com.tencent.android.tpush.XGPushManager;

import java.io.File;

/**
 * Settings: account management, clear cache, push on/off, version update,
 * feedback and about.
 */
public class MycSetupActivity extends Activity implements View.OnClickListener {
	/**
	 * Each action has two views listed here, and both ids fall through to the same case in
	 * onClick.
	 */
	private static final int[] ROWS = { R.id.myc_newNumManage, R.id.myc_numManage,
			R.id.myc_newClierData, R.id.myc_clierData, R.id.myc_newPushMassage,
			R.id.myc_pushMassage, R.id.myc_newVerUpdates, R.id.myc_verupdates,
			R.id.myc_qiye, R.id.myc_qiyeabout, R.id.myc_newAbout, R.id.myc_about };
	private CheckBox myc_ckPushMassage;
	private ACache aCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myc_setup);
		aCache = ACache.get(this);
		for (int id : ROWS) {
			findViewById(id).setOnClickListener(this);
		}
		myc_ckPushMassage = (CheckBox) findViewById(R.id.myc_ckPushMassage);
		// "N" in ACache "pushMessage" means push is off; on by default.
		myc_ckPushMassage.setChecked(!"N".equals(aCache.getAsString("pushMessage")));
		myc_ckPushMassage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				aCache.put("pushMessage", isChecked ? "Y" : "N");
				// Turning push on registers again with XGPushManager; turning it off only stores
				// "N" here.
				if (isChecked) {
					XGPushManager.registerPush(MycSetupActivity.this);
				}
				Toast.makeText(MycSetupActivity.this, isChecked ? "已开启推送消息" : "已关闭推送消息",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myc_newNumManage:
		case R.id.myc_numManage: // 账号管理
			startActivity(new Intent(this, MycManageActivity.class));
			break;
		case R.id.myc_newClierData:
		case R.id.myc_clierData: // 清除缓存
			// Only the app's cache directory is emptied, and the directory itself remains. ACache
			// settings live in SharedPreferences, outside that directory, so they are kept.
			deleteFiles(getCacheDir());
			Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
			break;
		case R.id.myc_newPushMassage:
		case R.id.myc_pushMassage: // 推送消息
			// toggle fires the checked listener, so tapping the row saves and registers exactly as
			// touching the box does.
			myc_ckPushMassage.toggle();
			break;
		case R.id.myc_newVerUpdates:
		case R.id.myc_verupdates: // 版本更新
			checkUpdate();
			break;
		case R.id.myc_qiye:
		case R.id.myc_qiyeabout: // 意见反馈
			startActivity(new Intent(this, MycIdeaBackActivity.class));
			break;
		case R.id.myc_newAbout:
		case R.id.myc_about: // 关于
			startActivity(new Intent(this, MainWebViewActivity.class)
					.putExtra("url", "about.html").putExtra("title", "关于"));
			break;
		}
	}

	/** Deletes the files below dir, keeping dir itself. */
	private void deleteFiles(File dir) {
		// A null dir, or a listing that returns null, makes this a no-op.
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				// Subdirectories are emptied first, because File.delete removes only an empty
				// directory.
				deleteFiles(f);
			}
			f.delete();
		}
	}

	/** Uses the versions MainActivity's checkAPP stored in ACache. */
	private void checkUpdate() {
		double bdVersion = toDouble(aCache.getAsString("bdVersion"));
		double wlVersion = toDouble(aCache.getAsString("wlVersion"));
		UpdateManager updateManager = new UpdateManager(this, this, bdVersion, wlVersion,
				aCache.getAsString("apkUrl"));
		if (updateManager.update()) {
			updateManager.showDownloadDialog();
		} else {
			Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
		}
	}

	private double toDouble(String s) {
		try {
			// A null s throws on trim, and the catch turns that into 0 as well, for example when
			// the key is absent.
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public void back(View v) {
		finish();
	}
}
