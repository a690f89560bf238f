/*
 * Lets a user compose a topic with a title, content, one label from a list the server supplies,
 * and up to four photos, then submits it through a SOAP call. onCreate binds the views, then
 * initData loads the label list on a worker thread and posts to handler, which builds the
 * single-choice grid on the main thread. Photo picks go through setImg, whose request code encodes
 * the target image view. onActivityResult turns each picked image into a Base64 entry in list.
 * submitHt checks the input through getHtJson and sends the serialized entity on a second worker
 * thread.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadImgMessageEntity;
import com.telmetia.ontheroad.Entity.RoadTurTopicEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.MyGridView;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "InlinedApi", "HandlerLeak" })
public class MainSubRelActivity extends Activity {
	private SoapUtil soapUtil = new SoapUtil();
	private ProgressDialog myDialog = null;
	private MyGridView mGrid = null;
	private SimpleAdapter labelAdapter;
	// Index of the currently selected label cell; -1 means nothing has been selected yet.
	private int mLastItem = -1;
	private EditText nav_httitle;//话题标题
	private EditText nav_htcontent;//话题内容
	private TextView tv;//话题内容
	private String[] labelNames;//标签
	private String[] labelCode;//标签
	private PublicData publicData;	
	private String userid;
	private String tutorid;
	private ACache aCache;
	private ImageView statusbar;
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView imageView4;
	// Base request code for the photo picker: the gallery uses it as is and the camera uses it
	// plus one, so the pairs 2/3, 4/5, 6/7 and 8/9 map to imageView1 through imageView4.
	private int result = 0;//选择图片的请求码
	private String[] strings = { "拍照", "从本地相册获取"};
	// Set to "n" whenever a result arrives and to "y" once it was handled; setImg reads it to
	// decide whether to reuse the previous slot.
	String flag;
	// Holds the camera output path from before the launch; after a result it holds the path
	// returned by ImgUtils.imgResult.
	private String mFilePath = null;
	// Images that go out with the topic, in the order they were picked.
	private List<RoadImgMessageEntity> list = new ArrayList<RoadImgMessageEntity>();
	private RoadImgMessageEntity image4;// the fourth view's image in list
	// Stays null until a label cell is tapped; getHtJson refuses to submit while it is empty.
	private String htLabelLevelId;
	private String htLabelName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_dshtfb);
		/****************沉浸式  开始*****************/
		//透明状态栏  
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
		/****************沉浸式  结束*****************/
		//设置沉浸式状态栏的高度
		setStatusBarHeight();
		aCache = ACache.get(this);
		publicData = (PublicData) getApplication();
		userid = publicData.getUserID();
		tutorid = publicData.getToTurId();
		//通过id获取
		init();	
		activityTop();
		initData();
		// Translucent status bars only exist from KitKat on, so on older releases the spacer view
		// is hidden instead of sized.
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.KITKAT) {
			statusbar.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置沉浸式状态栏的高度
	 */
	void setStatusBarHeight(){
		// Looked up locally because the statusbar field is only bound later, by init.
		ImageView statusbar = (ImageView)findViewById(R.id.statusbar);
		int height = 0;
		// If the platform dimen is not found the id is 0, so the spacer keeps a height of 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			height = getResources().getDimensionPixelSize(resourceId);
		}

		statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
	}


	//通过id获取
	private void init() {	
		mGrid = (MyGridView) findViewById(R.id.gridview);
		nav_httitle = (EditText) findViewById(R.id.nav_httitle);
		nav_htcontent = (EditText) findViewById(R.id.nav_htcontent);
		tv = (TextView) findViewById(R.id.nav_htcontent);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView3 = (ImageView) findViewById(R.id.imageView3);
		imageView4 = (ImageView) findViewById(R.id.imageView4);
		statusbar = (ImageView) findViewById(R.id.statusbar);
	}	

	/**
	 * 获取数据
	 */
	private void initData() {
		new Thread(){
			public void run() {
				String URLs = "RoadLevelBillPort";// 方法所在类名
				String methodName = "getHtLable";// 方法名
				String hcHtLabelJson = aCache.getAsString("HtLabelJson");
				// Only a successful reply is cached, so a network failure makes the next launch
				// ask the service again.
				if (hcHtLabelJson == null) {
					hcHtLabelJson = soapUtil.ascTask(MainSubRelActivity.this, URLs, methodName);
					if ("当前网络质量不佳，请链接网络……".equals(hcHtLabelJson)) {
						// Shown by the handler, on the main thread.
						handler.obtainMessage(1, hcHtLabelJson).sendToTarget();
					} else {
						aCache.put("HtLabelJson", hcHtLabelJson);
					}
				}
				if ("当前网络质量不佳，请链接网络……".equals(hcHtLabelJson)) {
					handler.obtainMessage(1, hcHtLabelJson).sendToTarget();
				} else {
					JSONArray jsonArray;
					try {
						// Expects an object whose "list" array holds entries with "levelName" and
						// "levelId". The two arrays stay index-aligned, so position i in the grid
						// maps to labelCode[i].
						jsonArray = new JSONObject(hcHtLabelJson).getJSONArray("list");
						labelNames = new String[jsonArray.length()];
						labelCode = new String[jsonArray.length()];
						for (int i = 0; i < labelNames.length; i++) {
							JSONObject obj = (JSONObject) jsonArray.get(i);
							labelNames[i] = obj.getString("levelName").trim();
							labelCode[i] = obj.getString("levelId").trim();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					handler.sendEmptyMessage(0); 
				}
			};
		}.start();
	}

	// Created on the main thread, so grid building and toasts requested from the worker threads
	// run there: what 0 builds the label grid and what 1 shows msg.obj as a toast.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				popGridRadioGroup();

			} else if (msg.what == 1) {
				toast((String) msg.obj);
			}

			super.handleMessage(msg);
		}
	};

	private void activityTop() {
		// tv is bound to the same view as nav_htcontent, so the content field takes focus when the
		// screen opens.
		tv.setFocusable(true);
		tv.setFocusableInTouchMode(true);
		tv.requestFocus();
	}

	//返回按钮
	public void back(View view) {
		finish();
	}

	//话题管理按钮
	public void manage(View view){
		Intent intent = new Intent(MainSubRelActivity.this, MessageHelperActivity.class);
		intent.putExtra("pass", "MainSubRel");

		startActivity(intent);
	}
	//提交按钮
	public void submitHt(View view) {
		final String saveJson =getHtJson();//封装JSON
		// getHtJson returns "false" after it has already shown its own toast, so nothing more is
		// done here.
		if (!"false".equals(saveJson.trim())) {
			//启动进度条
			myDialog = new ProgressDialog(MainSubRelActivity.this,
					AlertDialog.THEME_HOLO_LIGHT);
			myDialog.setMessage("提交……");
			myDialog.show();

			new Thread() {
				public void run() {
					try {
						// The worker thread needs its own looper before it can create the toasts
						// below.
						Looper.prepare();
						// 访问网络
						String URLs = "RoadTurTopicBillPort";// 方法所在类名
						String methodName = "saveTopPic";// 方法名
						String[] paramslist = { saveJson };// 参数集,Json串
						String backValue = soapUtil.ascTask(MainSubRelActivity.this,
								URLs, methodName, paramslist);// soapUtil.ascTask方法与服务器交互
						// Three outcomes: the network-failure text is shown as is, "false" means
						// the server rejected the topic, and any other reply is shown before the
						// screen closes.
						if ("当前网络质量不佳，请链接网络……".equals(backValue)) {
							Toast.makeText(getApplicationContext(),
									backValue,
									Toast.LENGTH_SHORT).show();
						} else if ("false".equals(backValue.trim())) {
							toast("话题发表失败");
						} else {
							toast(backValue);
							finish();
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						myDialog.dismiss();
						//提示结束
						// The loop ends once the toast has had its time on screen; before Android 11 a
						// toast is shown and hidden through this looper.
						new Handler().postDelayed(new Runnable() { public void run() { Looper.myLooper().quit(); } }, 4000);
						Looper.loop();
					}
				};
			}.start();
		}
	}
	
	//选择照片
		public void setImg4(View view) {
			setImg();
		}
		//选择照片
		public void setImg() {
			AlertDialog.Builder builder = new AlertDialog.Builder(MainSubRelActivity.this,AlertDialog.THEME_HOLO_LIGHT)
					.setTitle("选择").setIcon(android.R.drawable.ic_dialog_info);
			builder.setItems(strings, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Worked example: the first pick sets result to 2. If that result was handled,
					// flag is "y" and the next pick gives 4. If a gallery pick was cancelled, flag
					// stays "n", so 2 is subtracted and then added back, and the same slot is
					// reused. From the fourth slot on, result stays at 8.
					if ("n".equals(flag)) {
						result = result - 2;
					}
					result = result + 2;
					if (result >= 8) {
						result = 8;
					}
					if (which == 1) {//相册选择
						chooseFile();
					} else if (which == 0) {//手机拍照
						getImageFromCamera();
					}

				}

				/**
				 * 从相册选择照片
				 */
				private void chooseFile() {
					Uri albumName = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					Intent i = new Intent(Intent.ACTION_PICK, albumName);
					startActivityForResult(i, result);
				}

				protected void getImageFromCamera() {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					Uri fileUri = Uri.fromFile(ImgUtils.getOutputMediaFile(1));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
					// The path is kept so that onActivityResult can hand it to ImgUtils.imgResult,
					// since the camera writes straight to this file.
					mFilePath = fileUri.getPath();
					startActivityForResult(intent, result + 1);
				}
			});
			builder.show();
		}

		/**
		 * 将发表话题信息封装成JSON
		 * @return
		 */
		private String getHtJson() {	
			String turTopicName = nav_httitle.getText().toString().trim();//话题标题
			String turTopicContent = nav_htcontent.getText().toString().trim();//话题内容
			// Checked in this order, and only the first missing field is reported.
			if (isNull(turTopicName)) {
				toast("请填写话题标题!!");
				return "false";
			}else if (isNull(turTopicContent)) {
				toast("请填写话题内容!!");
				return "false";
			} else if (isNull(htLabelLevelId)) {
				toast("请选择话题标签!!");
				return "false";
			}else{

				RoadTurTopicEntity roadTurTopicEntity = new RoadTurTopicEntity();

				roadTurTopicEntity.setTurTopicName(turTopicName);
				roadTurTopicEntity.setTurTopicContent(turTopicContent);
				roadTurTopicEntity.setTutorId(tutorid);
				roadTurTopicEntity.setUserID(userid);
				roadTurTopicEntity.setHtLabelLevelId(htLabelLevelId);
				roadTurTopicEntity.setHtLabelName(htLabelName);
				roadTurTopicEntity.setList(list);
				// The entity's toString output is what submitHt sends as the single SOAP
				// parameter.
				return roadTurTopicEntity.toString();
			}
		}

		/**
		 * Toast方法
		 * @param string
		 */
		private void toast(String string) {
			Toast.makeText(
					getApplicationContext(),
					string,
					Toast.LENGTH_SHORT).show();
		}

		/** 判断是否为空（包括null）* @param str
		 * @return true为空/false* */
		private boolean isNull(String str) {
			// Both checks trim, so null, "" and "   " all count as empty; the null case comes from
			// the caught NullPointerException.
			boolean flag = false;
			try {
				boolean str1 = "".equals(str.trim());
				boolean str2 = str.trim().length() == 0;
				flag = str1 | str2;
			} catch (NullPointerException e) {
				flag = true;
			}
			return flag;
		}

		//标签
		private void popGridRadioGroup() {

			// ============单选GridView实现========================================
			labelAdapter = getRadioButtonAdapter(
					R.drawable.biankang, labelNames);  
			// 设置GridView的适配器
			mGrid.setAdapter(labelAdapter);
			// 让GridView自动获取焦点
			mGrid.requestFocus();
			// 设置GridView的点击监听
			mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// 先将上一个单机的选择框图片换成未选中状态的（如果第一次单机itme，则无需改变）
					if (mLastItem != position) {
						if (mLastItem >= 0) {
							changeRadioImg(labelAdapter, mLastItem, false);
						}
						mLastItem = position;
						changeRadioImg(labelAdapter, position, true);
					}
				}
			});	
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			flag = "n";
			// Gallery results (even codes) need RESULT_OK and data. Camera results (odd codes)
			// always enter the switch, and ImgUtils.imgResult gets the saved mFilePath.
			if ((resultCode == Activity.RESULT_OK && data != null) || requestCode % 2 != 0) {
				switch (requestCode) {

				case 2:
				case 3:
					mFilePath = ImgUtils.imgResult(requestCode, imageView1, this, mFilePath, data, R.drawable.shizitu);
					if (!UserUtil.isEmpty(mFilePath)) {
						RoadImgMessageEntity roadImgMessageEntity = new RoadImgMessageEntity();
						roadImgMessageEntity.setImgSrc(ImgUtils.imgToBase64(mFilePath));
						roadImgMessageEntity.setImgType("RoadTutorTopic");
						roadImgMessageEntity.setRfImgId(userid);
						list.add(roadImgMessageEntity);
					}
					break;

				case 4:
				case 5:
					mFilePath = ImgUtils.imgResult(requestCode, imageView2, this, mFilePath, data, R.drawable.shizitu);
					if (!UserUtil.isEmpty(mFilePath)) {
						RoadImgMessageEntity roadImgMessageEntity = new RoadImgMessageEntity();
						roadImgMessageEntity.setImgSrc(ImgUtils.imgToBase64(mFilePath));
						roadImgMessageEntity.setImgType("RoadTutorTopic");
						roadImgMessageEntity.setRfImgId(userid);
						list.add(roadImgMessageEntity);
					}
					break;

				case 6:
				case 7:
					mFilePath = ImgUtils.imgResult(requestCode, imageView3, this, mFilePath, data, R.drawable.shizitu);
					if (!UserUtil.isEmpty(mFilePath)) {
						RoadImgMessageEntity roadImgMessageEntity = new RoadImgMessageEntity();
						roadImgMessageEntity.setImgSrc(ImgUtils.imgToBase64(mFilePath));
						roadImgMessageEntity.setImgType("RoadTutorTopic");
						roadImgMessageEntity.setRfImgId(userid);
						list.add(roadImgMessageEntity);
					}
					break;

				case 8:
				case 9:
					mFilePath = ImgUtils.imgResult(requestCode, imageView4, this, mFilePath, data, R.drawable.shizitu);
					if (!UserUtil.isEmpty(mFilePath)) {
						RoadImgMessageEntity roadImgMessageEntity = new RoadImgMessageEntity();
						roadImgMessageEntity.setImgSrc(ImgUtils.imgToBase64(mFilePath));
						roadImgMessageEntity.setImgType("RoadTutorTopic");
						roadImgMessageEntity.setRfImgId(userid);
						// The fourth view can be picked again; its new image replaces the old one.
						list.remove(image4);
						image4 = roadImgMessageEntity;
						list.add(roadImgMessageEntity);
					}
					// Applied on every result for this view, whether or not an image was added.
					imageView4.setScaleType(ImageView.ScaleType.FIT_XY);
					break;

				default:
					break;
				}
				// Marks the slot as used so that the next setImg call moves on to the next view.
				flag = "y";
			}
		}

		// ===================单选，公共方法 getRadioButtonAdapter、
		// changeRadioImg=========================

		private SimpleAdapter getRadioButtonAdapter(int radioImage,
				String[] radioNameArray) {
			// One map per label, with both cells starting on the unselected image; the keys match
			// the from/to arrays of the adapter below.
			ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
			if (radioNameArray != null) {
				for (int i = 0; i < radioNameArray.length; i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("itemRadioImg", radioImage);
					map.put("itemRadioText", radioNameArray[i]);
					data.add(map);
				}
			}
			return new SimpleAdapter(this, data,
					R.layout.item_radiobutton, new String[] { "itemRadioImg",
							"itemRadioText" }, new int[] { R.id.item_radioimg,
									R.id.item_radiotext }); 	
		}

		//修改标签选择框图片的选中状态，并记录所选标签
		@SuppressLint("ResourceAsColor") 
		private void changeRadioImg(SimpleAdapter adapter, int selectedItem,
				boolean on) {
			HashMap<String, Object> map = (HashMap<String, Object>) adapter
					.getItem(selectedItem);
			// Written on both the off and the on call, so the selection fields depend on
			// changeRadioImg being called for the new position last.
			htLabelLevelId = labelCode[selectedItem];
			htLabelName = labelNames[selectedItem];
			if (on) {
				// The selected cell gets a color resource in place of the border drawable, then
				// the adapter redraws the grid.
				map.put("itemRadioImg", R.color.hui);
			} else {
				map.put("itemRadioImg", R.drawable.biankang);
			}
			adapter.notifyDataSetChanged();
		}
}
