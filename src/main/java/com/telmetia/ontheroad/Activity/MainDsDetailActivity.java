/*
 * Shows one tutor's profile. onCreate binds the views and hides the optional ones, then initData
 * fetches the tutor's JSON on a worker thread through getDsJson, using the tutorid extra. The
 * worker stores the text in dsJsonStr and posts message 0 to mHandler. The handler parses it on
 * the main thread, fills the text and image views, and reveals up to three work images and three
 * topic rows. Each topic's JSON is kept in picJsonArray so htClick can pass it on to
 * MainDsHtDetailActivity.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "InlinedApi", "HandlerLeak" })
public class MainDsDetailActivity extends Activity {

	private ImageView nav_tuBook1, nav_tuBook2, nav_tuBook3 ,nav_tutorBg;
	private RoundImageView nav_tutorImg;
	private LinearLayout nav_tutorBooks,nav_newTuPic;
	private TextView nav_tutorName, nav_tutorType, nav_tutorPicNum, nav_unit,
			nav_tuSchool, nav_mainCj, nav_hotHuati, nav_hotHuatier, nav_hotHuatisan;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_daoshixiangqing);
		// Lets the layout draw under the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		initView();
		// Must run after initView, because the handler writes to the views bound there.
		initData();
	}
	//定义一个SoapUtil类的对象//
	private SoapUtil soapUtil = new SoapUtil();
	public void initView() {
		//导师背景//
		nav_tutorBg=(ImageView) findViewById(R.id.nav_tutorBg);
		//导师作品//
		nav_tuBook1 = (ImageView) findViewById(R.id.nav_tuBook1);
		nav_tuBook2 = (ImageView) findViewById(R.id.nav_tuBook2);
		// The second and third work images stay hidden until the "list" array has that many
		// entries.
		nav_tuBook2.setVisibility(View.GONE);
		nav_tuBook3 = (ImageView) findViewById(R.id.nav_tuBook3);
		nav_tuBook3.setVisibility(View.GONE);
		//导师头像//
		nav_tutorImg = (RoundImageView) findViewById(R.id.nav_tutorImg);
		//导师铭称//
		nav_tutorName = (TextView) findViewById(R.id.nav_tutorName);
		//导师职位//
		nav_tutorType = (TextView) findViewById(R.id.nav_tutorType);
		//索引的图片数量//
		nav_tutorPicNum = (TextView) findViewById(R.id.nav_tutorPicNum);
		//导师单位//
		nav_unit = (TextView) findViewById(R.id.nav_unit);
		//毕业院校//
		nav_tuSchool = (TextView) findViewById(R.id.nav_tuSchool);
		//主要成绩//
		nav_mainCj = (TextView) findViewById(R.id.nav_mainCj);
		//热门话题//
		nav_hotHuati = (TextView) findViewById(R.id.nav_hotHuati);
		nav_hotHuatier = (TextView) findViewById(R.id.nav_hotHuatier);
		nav_hotHuatier.setVisibility(View.GONE);
		nav_hotHuatisan = (TextView) findViewById(R.id.nav_hotHuatisan);
		nav_hotHuatisan.setVisibility(View.GONE);
		
		//导师作品父布局//
		nav_tutorBooks=(LinearLayout) findViewById(R.id.nav_tutorBooks);
		nav_tutorBooks.setVisibility(View.GONE);
		//是否需要创建布局//
		nav_newTuPic=(LinearLayout) findViewById(R.id.nav_newTuPic);
		// Shown again as soon as the response has at least one work image or one topic.
		nav_newTuPic.setVisibility(View.GONE);
		
		xian1 = findViewById(R.id.nav_hotHuati_xian1);
		xian2 = findViewById(R.id.nav_hotHuati_xian2);
		xian3 = findViewById(R.id.nav_hotHuati_xian3);
		// xian2 and xian3 are made visible together with topic rows two and three.
		xian1.setVisibility(View.GONE);
		xian2.setVisibility(View.GONE);
		xian3.setVisibility(View.GONE);
	}

	// 创建一个handler对网络数据信息接收
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// If UserUtil judges the fetched text empty, the screen keeps its initial hidden
				// state and super.handleMessage is skipped.
				if(UserUtil.isEmpty(dsJsonStr)){
					return;
				}
				try {
					JSONObject dspicJson = new JSONObject(dsJsonStr);
					// Re-parsing the string form works whether "tutor" is a nested object or a
					// JSON-encoded string. A missing key makes get throw JSONException, which
					// stops all later updates while views already set keep their values.
					JSONObject dsJson = new JSONObject(dspicJson.get("tutor").toString().trim());
					//图片背景//
					ImgUtils.getHttpBitmap(dsJson.get("tutorBgImg").toString().trim(), nav_tutorBg,R.drawable.nobj);
					//导师头像//
					ImgUtils.getHttpBitmap(dsJson.get("tutorImg").toString().trim(), nav_tutorImg,R.drawable.kefu_img);
					//导师铭称//
					nav_tutorName.setText(dsJson.get("tutorName").toString().trim());
					//导师职位//
					nav_tutorType.setText(dsJson.get("tutorTypeName").toString().trim());
					//索引的图片数量//
					nav_tutorPicNum.setText(dspicJson.get("sum").toString());
					//导师单位//
					nav_unit.setText(dsJson.get("workHis").toString().trim());
					//毕业院校//
					nav_tuSchool.setText(dsJson.get("graduatSchool").toString().trim());
					//主要成绩//
					nav_mainCj.setText(dsJson.get("mainAc").toString().trim());
					//作品合集//
					String bookImgS = dsJson.get("list").toString().trim();
					JSONArray bookImgArrays = new JSONArray(bookImgS);
					int bookImgNum = bookImgArrays.length();
					// With two entries, i=0 loads nav_tuBook1 and i=1 reveals and loads
					// nav_tuBook2, while nav_tuBook3 stays gone. Entries from index 3 on match no
					// case and are ignored.
					for (int i = 0; i < bookImgNum; i++) {
						nav_newTuPic.setVisibility(View.VISIBLE);
						JSONObject bookImg = new JSONObject(bookImgArrays.get(i).toString());
						switch (i) {
						case 0:
							ImgUtils.getHttpBitmap(bookImg.get("imgSrc").toString().trim(), nav_tuBook1,R.drawable.shizitu);
							break;
						case 1:
							nav_tuBook2.setVisibility(View.VISIBLE);
							ImgUtils.getHttpBitmap(bookImg.get("imgSrc").toString().trim(), nav_tuBook2,R.drawable.shizitu);
							break;
						case 2:
							nav_tuBook3.setVisibility(View.VISIBLE);
							ImgUtils.getHttpBitmap(bookImg.get("imgSrc").toString().trim(), nav_tuBook3,R.drawable.shizitu);
							break;
						}

					}
					//热门话题//
					
					String picJsons=dspicJson.get("tutorPic").toString();
					JSONArray picJsonArrays = new JSONArray(picJsons);
					// Only the first three topics have a row, and a slot in picJsonArray.
					for(int i = 0 ;i < picJsonArrays.length() && i < picJsonArray.length; i++){
						nav_newTuPic.setVisibility(View.VISIBLE);
						// Kept as a string so htClick can send it as an intent extra.
						picJsonArray[i]=picJsonArrays.get(i).toString();
						JSONObject topic = new JSONObject(picJsonArray[i]);
						switch(i){
						case 0:
							nav_hotHuati.setText("话题一： "+topic.get("turTopicName").toString().trim());
							break;
						case 1:
							xian2.setVisibility(View.VISIBLE);
							nav_hotHuatier.setVisibility(View.VISIBLE);
							nav_hotHuatier.setText("话题二： "+topic.get("turTopicName").toString().trim());
							break;
						case 2:
							xian3.setVisibility(View.VISIBLE);
							nav_hotHuatisan.setVisibility(View.VISIBLE);
							nav_hotHuatisan.setText("话题三： "+topic.get("turTopicName").toString().trim());
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
				
			}
			super.handleMessage(msg);
		}
	};
	public void initData() {
		// getDsJson runs off the UI thread, and its result reaches the views only through
		// mHandler.
		new Thread() {
			@Override
			public void run() {
				// Assigned before the message is sent, so the handler reads the finished result.
				dsJsonStr = getDsJson();
				mHandler.sendEmptyMessage(0);
			}
		}.start();
		}
		
	//声明话题详情装在内容//
	private View xian1,xian2,xian3;
	// Filled by handleMessage and read by htClick. Slots stay null until the data arrives or when
	// fewer than three topics come back.
	private String[] picJsonArray = new String[3];
	/*
	 * 进入导师话题详情
	 */
	public void htClick(View v) {
		Intent intent = new Intent(MainDsDetailActivity.this,
				MainDsHtDetailActivity.class);
		// Stays false unless slot 0 of picJsonArray is still null. In that case no activity starts
		// and this screen stays open.
		boolean htIsEmpty = false;
		switch (v.getId()) {
		case R.id.nav_hotHuati:
			if(picJsonArray[0] != null){
				// 传参//
				intent.putExtra("jobUpItemJson", picJsonArray[0]);
			}else{
				htIsEmpty = true;
			}
			break;
		case R.id.nav_hotHuatier:
			if(picJsonArray[0] != null){
				// 传参//
				intent.putExtra("jobUpItemJson", picJsonArray[1]);
			}else{
				htIsEmpty = true;
			}
			break;
		case R.id.nav_hotHuatisan:
			if(picJsonArray[0] != null){
				// 传参//
				intent.putExtra("jobUpItemJson", picJsonArray[2]);
			}else{
				htIsEmpty = true;
			}
			break;
		}
		if(!htIsEmpty){
			startActivity(intent);
			// Closes the profile, so it is removed from the back stack once the topic screen
			// opens.
			finish();
		}
	}

	/**
	 * 异步载入导师数据
	 */
	public String getDsJson() {
		// Comes from the Intent that started this activity. If the extra is absent, null is passed
		// as the only parameter.
		String tutorid = getIntent().getStringExtra("tutorid");
		String[] parameterList = new String[] { tutorid };
		String URLs = "RoadTutorBillPort";
	  String methodName = "getTutorOrPic";
	return soapUtil.ascTask(this, URLs, methodName, parameterList);
	}
	
	public void back(View view) {
		
		finish();
	}

	// Written by the worker thread in initData and read by mHandler. It is null until the fetch
	// returns.
	private String dsJsonStr;
}
