/*
 * Lets the user manage three photos for the logged-in user and for a staff id passed in the
 * intent. On create it reads the ids and fetches the current images over SOAP on a worker thread.
 * The handler then loads them into the three views. Tapping add picks a photo from the camera or
 * gallery into the next slot as base64. A long press on a filled slot offers to make it the head
 * image, which submits, or to delete it. Submit posts every slot as one JSON string and closes
 * with the new head URL. The image fields, imgid, imageId and the request-code counter are shared
 * by all these steps.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadImgMessageEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.tencent.android.tpush.XGPushConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handler is an anonymous inner Handler on the main looper; the suppressions silence the lint
 * warnings for it and for the toasts.
 */
@SuppressLint({"ShowToast","HandlerLeak"})
public class MycUploadActivity extends Activity implements View.OnLongClickListener {

	private ACache aCache;
	AlertDialog dialog;
	// Set to "y" after a pick was read and to "n" when a pick was cancelled or the camera was just
	// launched; setImg's listener uses it to decide whether the next pick moves on to the next
	// slot.
	String flag;
	// The three slot views in layout order, filled by initView; index 0..2 matches image1..image3
	// and imgid.
	private ImageView[] photo;
	private PublicData publicData;
	private Bundle savedInstanceState;
	private String[] strings = { "拍照", "从本地相册获取" };
	private String userid = "false", staffid = "false";// 用户id,司机id
	private String mFilePath = null;// 拍照返回必须
	private String imageId = "false";// 图片id
	private SoapUtil soapUtil = new SoapUtil();
	private ProgressDialog myDialog = null;
	// Request-code base for the next pick: setImg keeps it even, between 2 and 6; the gallery uses
	// it as is and the camera uses it plus one.
	private int result = 0;
	// Each image field holds a server URL after getImg, "false" after showImg, or the base64 of a
	// newly picked photo; userImage is the value submit sends as the head image.
	private String image1 = "false", image2 = "false", image3 = "false",userImage = "";
	String temp;
	// Server id per slot, "false" while unknown; a slot whose id stays "false" ignores long
	// presses.
	private String imgid[] = { "false", "false", "false" };

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 0 follows a delete and reruns onCreate, which rebuilds the layout and
			// fetches the list again; message 1 follows getImg once the image fields and ids are
			// filled.
			switch (msg.what) {
			case 0:
				onCreate(savedInstanceState);
				break;

			case 1:
				showImg();
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedInstanceState = savedInstanceState;
		setContentView(R.layout.activity_myc_uploadphoto);
		setStatusBarHeight();

		aCache = ACache.get(this);
		initView();
		// publicData must be set before getStaffID reads the user id from it, and getImg sends
		// that user id, so these three lines keep this order.
		publicData = (PublicData) getApplication();
		getStaffID();
		getImg();
	}

	/**
	 * 添加
	 * 
	 * @param v
	 */
	public void addPhoto(View v) {
		setImg();

	}

	/**
	 * 长按获取图片id，弹出提示框
	 */
	@Override
	public boolean onLongClick(View v) {
		// Returning false for a slot without an id leaves the long press unconsumed, and only the
		// first slot shows a toast; imageId keeps the pressed slot's id for the later delete or
		// submit.
		switch (v.getId()) {
		case R.id.photo1: {
			imageId = imgid[0];
			if (imageId.equals("false")) {
				Toast.makeText(getApplicationContext(), "请先确认提交照片", Toast.LENGTH_SHORT).show();
				return false;
			}
			createDialog(1);
			break;
		}
		case R.id.photo2: {
			imageId = imgid[1];
			if (imageId.equals("false")) {
				return false;
			} else {
				createDialog(2);
			}
		}
			break;
		case R.id.photo3: {
			imageId = imgid[2];
			if (imageId.equals("false")) {
				return false;
			} else {
				createDialog(3);
			}
		}
			break;
		}
		return true;
	}

	/**
	 * 设置头像
	 */
	public void setPoto() {
		if (imgid[0].equals("false")) {
		} else {
			switch (1) {
			case R.id.photo1:
				createDialog(1);
				imageId = imgid[0];
				break;
			case R.id.photo2: {
				imageId = imgid[1];
				if (imageId.equals("false")) {
				} else {
					createDialog(2);
				}
			}
				break;
			case R.id.photo3: {
				imageId = imgid[2];
				if (imageId.equals("false")) {
				} else {
					createDialog(3);
				}
			}
				break;
			}
		}
	}

	/**
	 * 删除图片
	 */
	private void deleteImg() {

		new Thread() {
			public void run() {
				// imageId is read when the thread runs, so it is the id of the slot that was
				// long-pressed.
				String[] parameterList = { MycUploadActivity.this.imageId };
				String URLs = "RoadStaffBillPort";
				String methodName = "deleteUserImage";

				soapUtil.ascTask(MycUploadActivity.this, URLs, methodName,
						parameterList);
				// The reply is not examined; message 0 reloads the screen either way.
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * 拍照或从相册获取图片
	 */

	public void setImg() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT)
				.setTitle("选择")
				.setIcon(android.R.drawable.ic_dialog_info);
		dialog.setItems(strings, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				// With flag "n" the counter falls back first, so a cancelled pick reuses its slot.
				// From 0, a first pick gives 2 (slot 1); a success then gives 4 (slot 2). A cancel
				// then gives 4 - 2 + 2 = 4 again, and past 6 every pick stays on slot 3.
				if ("n".equals(flag)) {
					result -= 2;
				}
				result += 2;
				if (result >= 6) {
					result = 6;
				}
				if (arg1 == 1) {
					chooseFile();
				} else if (arg1 == 0) {
					getImageFromCamera();
					flag = "n";
				}
			}

			private void chooseFile() {
				Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				Intent i = new Intent(Intent.ACTION_PICK, uri);
				// An even code tells onActivityResult that the image comes back as a gallery Uri
				// in data.
				startActivityForResult(i, result);
			}

			protected void getImageFromCamera() {

				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Uri fileUri = Uri.fromFile(ImgUtils
						.getOutputMediaFile(1));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				// The camera writes to this file, so its path is kept for onActivityResult, which
				// may get no data back.
				mFilePath = fileUri.getPath();
				// The odd code result + 1 marks a camera shot for the same slot, e.g. 3 for slot
				// 1.
				startActivityForResult(intent, (result + 1));
			}
		});
		dialog.show();
	}

	/**
	 * 创建操作对话框：设置头像、删除图片、取消
	 */
	void createDialog(final int photoNum) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				MycUploadActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT)
				.setTitle("选择操作")
				.setIcon(android.R.drawable.ic_dialog_info);
		final String[] strings = { "设置头像", "删除图片", "取消" };
		builder.setItems(strings, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				// The indexes follow the strings array: 0 head image, 1 delete, 2 cancel.
				if (arg1 == 0) {
					setIcon();
				}
				if (arg1 == 1) {
					del();
				}
				if (arg1 == 2) {
					cancel();
				}
			}

			/**
			 * 设置头像
			 */
			private void setIcon() {
				// The chosen slot's current string, either a URL, "false" or new base64, becomes
				// userImage before submit sends it.
				if (photoNum == 1) {
					userImage = image1;
				}
				if (photoNum == 2) {
					userImage = image2;
				}
				if (photoNum == 3) {
					userImage = image3;
				}
				submit();
				showToast("已设置为头像");
			}

			/**
			 * 删除
			 */
			protected void del() {

				deleteImg();
				showToast("已删除");
			}
			/**
			 * 取消
			 */
			protected void cancel() {

				showToast("取消");
			}

		});
		builder.show();
	}

	/**
	 * 读取图片
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The flag is "n" unless the result below is processed, so setImg reuses the same slot
		// after a cancel.
		flag = "n";
		// Odd codes come from the camera and are read from mFilePath even when
		// data is null.
		if ((resultCode == RESULT_OK && data != null) || requestCode % 2 != 0) {
			// Each pair of codes belongs to one slot: 2/3 to the first, 4/5 to the second and 6/7
			// to the third; any other code only leaves the flag at "y".
			switch (requestCode) {
			case 3:
			case 2:
				mFilePath = ImgUtils.imgResult(requestCode, photo[0],
						MycUploadActivity.this, mFilePath, data,
						R.drawable.hui);
				// imgResult shows the image in the slot and returns its file path, whose base64
				// replaces the slot's image string for the next submit.
				image1 = ImgUtils.imgToBase64(mFilePath);
				break;
			case 5:
			case 4:
				mFilePath = ImgUtils.imgResult(requestCode, photo[1],
						MycUploadActivity.this, mFilePath, data,
						R.drawable.hui);
				image2 = ImgUtils.imgToBase64(mFilePath);
				break;
			case 7:
			case 6:
				mFilePath = ImgUtils.imgResult(requestCode, photo[2],
						MycUploadActivity.this, mFilePath, data,
						R.drawable.hui);
				image3 = ImgUtils.imgToBase64(mFilePath);
				break;
			}
			flag = "y";
		}
	}

	/**
	 * 上传
	 * 
	 * @param v
	 */
	public void submit(View v) {
		temp = "n";
		submit();
	}

	void submit() {
		myDialog = new ProgressDialog(MycUploadActivity.this,
				AlertDialog.THEME_HOLO_LIGHT);
		myDialog.setMessage("提交……");
		myDialog.show();
		// With no head image chosen, the first slot's image is sent as the head image.
		if (userImage.equals("")) {
			userImage = image1;
		}
		new Thread() {
			public void run() {
				// The worker thread gets its own looper before the SOAP call and enters
				// Looper.loop after handling the reply.
				Looper.prepare();
				String result = null;
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("staffId", staffid);
					jsonObject.put("userId", userid);
					jsonObject.put("userImage", userImage);
					jsonObject.put("Image1", image1);
					jsonObject.put("Image2", image2);
					jsonObject.put("Image3", image3);
					jsonObject.put("imageId", imageId);

					String URLs = "RoadStaffBillPort";
					String methodName = "modifyUserImage";
					String[] parameterList = { jsonObject.toString() };
					result = soapUtil.ascTask(MycUploadActivity.this, URLs,
							methodName, parameterList);
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					myDialog.dismiss();
					// "提交失败" is the failure reply. Any other reply is stored as the new head URL,
					// and the screen closes with result code 2 for the caller.
					if(!result.equals("提交失败")){
						publicData.setHeadUrl(result);
						Intent intent = new Intent();
						MycUploadActivity.this.setResult(2, intent);
						MycUploadActivity.this.finish();
					}
				}
				Looper.loop();
			}
		}.start();
	}

	/**
	 * 获取图片列表
	 */
	void getImg() {
		new Thread() {
			public void run() {
				String[] parameterList = { userid };
				String URLs = "RoadStaffBillPort";
				String methodName = "getStaffByUserId";

				String imgjson = soapUtil.ascTask(MycUploadActivity.this, URLs,
						methodName, parameterList);

				try {
					JSONObject json = new JSONObject(imgjson);
					JSONArray jsonArray;
					// The reply must carry an "imgList" array of at least three entries.
					// JSONArray.get throws for a missing index, so slots after the last entry keep
					// their old values. Message 1 is sent either way.
					jsonArray = new JSONArray(json.get("imgList").toString());
					RoadImgMessageEntity imgMessageEntity = JsonUtil.jsonToBean(RoadImgMessageEntity.class, jsonArray.get(0).toString());
					image1 = imgMessageEntity.getImgSrc();
					imgid[0] = imgMessageEntity.getImgId();
					imgMessageEntity = JsonUtil.jsonToBean(RoadImgMessageEntity.class, jsonArray.get(1).toString());
					image2 = imgMessageEntity.getImgSrc();
					imgid[1] = imgMessageEntity.getImgId();
					imgMessageEntity = JsonUtil.jsonToBean(RoadImgMessageEntity.class, jsonArray.get(2).toString());
					image3 = imgMessageEntity.getImgSrc();
					imgid[2] = imgMessageEntity.getImgId();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				handler.sendEmptyMessage(1);

			}
		}.start();

	}

	private void getStaffID() {
		Intent intent = getIntent();
		// The user id comes from the application object and the staff id from the "staffid" intent
		// extra.
		userid = publicData.getUserID();
		staffid = intent.getStringExtra("staffid");
	}

	/**
	 * 设置三图片初始数据
	 */
	private void initView() {
		photo = new ImageView[3];
		int[] photoId = { R.id.photo1, R.id.photo2, R.id.photo3 };
		for (int i = 0; i < photoId.length; i++) {
			photo[i] = (ImageView) findViewById(photoId[i]);
			// The activity itself handles the long press of every slot.
			photo[i].setOnLongClickListener(this);
		}

	}

	/**
	 * 显示网络图片
	 */
	private void showImg() {
		// Slots still at "false" keep the default drawable.
		if (!("false".equals(image1))) {
			ImgUtils.getHttpBitmap(image1, photo[0], R.drawable.hui);
		}
		if (!("false".equals(image2))) {
			ImgUtils.getHttpBitmap(image2, photo[1], R.drawable.hui);
		}
		if (!("false".equals(image3))) {
			ImgUtils.getHttpBitmap(image3, photo[2], R.drawable.hui);
		}
		// After display the URLs are dropped, so submit sends "false" for any slot that has not
		// been replaced since.
		image1 = "false";
		image2 = "false";
		image3 = "false";

	}
	/**
	 * 提示
	 * @param text
	 */
	void showToast(String text){
		Toast.makeText(MycUploadActivity.this, text, Toast.LENGTH_SHORT).show();
	}
	/**
	 * 登陆
	 */
	void onLogin(){
		String URLs = "RoadUserBillPort";
		String methodName = "login";
		// The call sends the cached "userNames" and "passWords" values, the push token and "true"
		// on the calling thread. If the reply is not JSON, the head URL stays unchanged.
		String[] parameterList = { aCache.getAsString("userNames"), aCache.getAsString("passWords"),
				XGPushConfig.getToken(getApplicationContext()),"true" };
		String message = soapUtil.ascTask(this, URLs, methodName,
				parameterList);
		try {
			JSONObject json = new JSONObject(message);
			publicData.setHeadUrl(json.get("staffImg").toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 状态栏高度
	 */
	void setStatusBarHeight() {
		// The first three characters of the release string are parsed, e.g. "4.4.2" gives 4.4 and
		// continues, while "4.1.2" gives 4.1 and returns.
		if ((Double.parseDouble(Build.VERSION.RELEASE.substring(0, Math.min(3, Build.VERSION.RELEASE.length())))) < 4.4) {
			return;
		}
		LinearLayout.LayoutParams params;
		ImageView statusbar = (ImageView) this.findViewById(R.id.statusbar);
		int height = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android"); // 获取status_bar_height资源的ID
		// Without the system dimen the height stays 0 and the placeholder collapses.
		if (resourceId > 0) {
			height = getResources().getDimensionPixelSize(resourceId);
		}
		 params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height);
		
		statusbar.setLayoutParams(params);

	}

}
