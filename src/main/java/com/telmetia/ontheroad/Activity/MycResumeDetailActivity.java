/*
 * Shows one staff resume and lets the viewer add, message, delete or report its owner, or open
 * their own resume for editing. onCreate reads the signed-in user id, then getIn picks a source
 * from the "opentype" and "pass" extras: either resume JSON passed in the intent or a SOAP getUser
 * call on a worker thread. The result reaches mHandler as message 3, which fills the views,
 * records a view and starts initData to fetch the owner's image list. Worker threads mostly report
 * back through mHandler's message codes, and the button labels set there decide what addFriend and
 * report do when tapped.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadImgMessageEntity;
import com.telmetia.ontheroad.Entity.RoadReportEntity;
import com.telmetia.ontheroad.Entity.RoadStaffEntity;
import com.telmetia.ontheroad.Entity.RoadStaffJobEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.SoapUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"ClickableViewAccessibility", "ShowToast", "HandlerLeak"})
public class MycResumeDetailActivity extends Activity implements View.OnTouchListener, GestureDetector.OnGestureListener {
	
	// Filled in handler case 3 from the resume JSON; addFriend later reads the owner's name and
	// user id from it.
	private RoadStaffEntity roadStaffEntity;
	private RoadStaffJobEntity roadStaffJobEntity;
	private RoundImageView nav_headPic;//头像
	private TextView nav_name, nav_age, nav_high, nav_address, nav_jobType, nav_jsfs, nav_myself, nav_workHis;
	private ImageView show,nav_sex;//显示头像大图
	private RelativeLayout nav_showlayout;//显示头像大图布局
	private ScrollView nav_scrollview;
	private TextView nav_addFriend, nav_report, nav_delFriend,nav_imgnum;
	
	private PublicData publicData;
	private Intent intent;
	private ACache aCache;
	private Bitmap bitmap;

	// 手势
	private GestureDetector gestureDetector;
	// FLING_MIN_DISTANCE is compared with the horizontal pixel gap between the fling's start and
	// end events. Because the velocity threshold is 0, any nonzero horizontal speed passes.
	private final static int FLING_MIN_DISTANCE = 50, FLING_MIN_VELOCITY = 0;

	// These fields are written on worker threads and read on the main thread. rfstaffId is the
	// resume owner's user id and is the first service parameter in most getData types. result
	// carries the addFriend reply into handler case 2.
	private String rfstaffId, userId, staffId, result, sex, uresname,imgJson,opentype;
	private SoapUtil soapUtil = new SoapUtil();
	// Holds up to three image URLs. The literal string "false" marks an empty slot, and getImg,
	// showHeadPic and the counter logic all compare against it.
	private String[] image = {"false","false","false"};//大图的url数组
	// Holds "-1" until handler case 3 copies in the owner's user id; getData(6) sends it as the
	// only parameter.
	private String ownerId = "-1",//当前简历所属user的id
		pass;
	@Override
	@SuppressLint("InlinedApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myc_sume);
		publicData = (PublicData) getApplication();
		aCache = ACache.get(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		initView();
		getUserData();
		getIn();
		// The content stays hidden until initData's finally block posts message 11, whether or not
		// the image request succeeded.
		nav_scrollview.setVisibility(View.INVISIBLE);
		// initData's finally block dismisses this dialog. addFriend and report replace myDialog
		// with their own dialogs later.
		myDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		myDialog.setMessage("加载……");
		myDialog.show();
		// initData runs from handler case 3, once the resume has given ownerId.
		intent = getIntent();
		if ("resume".equals(intent.getStringExtra("opentype"))) {
			nav_name.setText(uresname);
		}
	}
	
	@Override
	protected void onRestart() {
		// Each return to this activity repeats the image request, so the image counter is read
		// again. initData's finally block then dismisses whatever dialog myDialog holds at that
		// moment.
		super.onRestart();
		//读取本地用户名
		nav_name.setText(publicData.getUserName());
		initData();
		intent = getIntent();
		// The same open types as in handler case 3 show the resume's name.
		if ("resume".equals(intent.getStringExtra("opentype")) || "MycFriend".equals(pass)
				|| "other".equals(intent.getStringExtra("opentype"))) {
			nav_name.setText(uresname);
		}
	}
	
	private void getIn() {
		intent = getIntent();
		// A pass value of "MycFriend" means the resume was opened from the friend list. In that
		// case the delete button stays visible and the add button gets the send-message label,
		// which addFriend checks by its text.
		pass=intent.getStringExtra("pass");
		if(!"MycFriend".equals(pass)){
			nav_delFriend.setVisibility(View.GONE);
		}else{
			nav_addFriend.setText("发送私信");
		}
		opentype = intent.getStringExtra("opentype");
	    new Thread() {
			public void run() {
				String resumeJsonStr = null;
				// In this branch the JSON comes from the intent. Message 0 checks the friend flag,
				// and execution then continues to the shared code below, so message 3 is also
				// posted with the same string and queued after message 0.
				if ("resume".equals(opentype) || "MycFriend".equals(pass)) {
					resumeJsonStr = intent.getStringExtra("resumeJson");
					if (!"".equals(resumeJsonStr) && resumeJsonStr != null) {
						roadStaffJobEntity = JsonUtil.jsonToBean(RoadStaffJobEntity.class, resumeJsonStr);
					}
					Message me = new Message();
					Bundle bu = new Bundle();
					bu.putString("resumeJsonStr", resumeJsonStr);
					me.setData(bu);
					me.what = 0;
					mHandler.sendMessage(me);
				} else if ("user".equals(opentype)) {
					resumeJsonStr = getData(2);
				} else if ("other".equals(opentype)) {
					// For "other", the resumeJson extra carries the owner's user id rather than
					// JSON. getData(5) sends it after userId, reversing the default parameter
					// order.
					rfstaffId = intent.getStringExtra("resumeJson");
					resumeJsonStr = getData(5);
				} 
				Message me = new Message();
				Bundle bu = new Bundle();
				bu.putString("resumeJsonStr", resumeJsonStr);
				me.setData(bu);
				me.what = 3;
				mHandler.sendMessage(me);
			}
		}.start();
	}
	
	// Created during field initialisation on the main thread, so handleMessage runs there. Codes:
	// 0 friend flag, 1 image counter, 2 add-friend reply, 3 resume data, 4 delete result, 5 report
	// result, 11 reveal content, 4386 set the bitmap field into show.
	Handler mHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				getFriend(msg.getData().get("resumeJsonStr").toString());
				break;
			// imgJson comes from getData(6) in initData. The counter changes only when the list
			// length is not 1; for example, three entries give "1/3". A parse failure is ignored
			// and leaves the counter unchanged.
			case 1:
				try {
					JSONObject jsonObject = new JSONObject(imgJson);
					String jsonimglist = jsonObject.get("imgList")+ "";
					JSONArray jsonArray = new JSONArray(jsonimglist);
					if (jsonArray!=null) {
						String ss = jsonArray.length()+"";
						if (!"1".equals(ss)) {
							nav_imgnum.setText("1/"+jsonArray.length());
						}
					}
				} catch (JSONException e) {
					
				}
				break;
			case 2:
				// result was assigned by the addFriend thread before it sent message 2. On
				// success, result code 2 tells the calling activity that a friend was added, and
				// the button is disabled.
				if ("true".equals(result)) {
					Toast.makeText(getApplicationContext(), "已加为好友", Toast.LENGTH_SHORT).show();
					//好友添加成功，返回结果码2
					Intent intent = new Intent();
					setResult(2, intent);
					nav_addFriend.setText("已加为好友");
					nav_addFriend.setClickable(false);
				} else {
					Toast.makeText(getApplicationContext(), "请稍后重试……", Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:
				// The age is first taken from staffAge here. Later in this case it is overwritten
				// from getBirthDay when that value parses as an integer.
				roadStaffEntity = JsonUtil.jsonToBean(RoadStaffEntity.class, msg.getData().get("resumeJsonStr").toString());
				//获取年龄和工种
				try {
					JSONObject jsonObject = new JSONObject(msg.getData().get("resumeJsonStr").toString());
					nav_age.setText(jsonObject.get("staffAge").toString() + "岁");
					nav_jobType.setText(jsonObject.get("staffJob").toString());
				} catch (Exception e) {
				}

				try {
					rfstaffId = roadStaffEntity.getUserId();
					staffId = roadStaffEntity.getStaffId();
					updateBrowseNum();//更新浏览次数
					// When the viewer owns the resume, the two buttons get the edit-resume and
					// resume-library labels. addFriend and report choose their action by comparing
					// those texts.
					if (rfstaffId.equals(userId)) {
						nav_addFriend.setText("编辑简历");
						nav_report.setText("简历库");
					}
					ImgUtils.getHttpBitmap(roadStaffEntity.getStaffImg(), nav_headPic,R.drawable.kefu_img);
					ownerId = roadStaffEntity.getUserId();
					sex = roadStaffEntity.getStaffSex().trim();
					if ("男".equals(sex)) {
						nav_sex.setBackgroundResource(R.drawable.nav_man);
					}else{
						nav_sex.setBackgroundResource(R.drawable.nav_women);
					}
					uresname = roadStaffEntity.getStaffName().trim();
					// The name defaults to the signed-in user's name. Only the resume, friend and
					// "other" openings replace it with the resume's name; "user" keeps the
					// viewer's own name.
					nav_name.setText(publicData.getUserName());
					intent = getIntent();
					if ("resume".equals(intent.getStringExtra("opentype")) || "MycFriend".equals(pass)) {
						nav_name.setText(uresname);
					}
					if ("other".equals(intent.getStringExtra("opentype"))) {
						nav_name.setText(uresname);
					}
				} catch (Exception e) {
					;
				}
				// The images are asked for once ownerId holds the resume owner's id.
				initData();

				try {
					// getBirthDay is parsed as an age in years. For example, "-3" displays as
					// "0岁", while a non-numeric value leaves the staffAge text set above.
					int age = Integer.parseInt(roadStaffEntity.getBirthDay().trim());
					if (age < 0) {
						age = 0;
					}
					nav_age.setText(age + "岁");
				} catch (Exception e) {
					;
				}
				nav_high.setText(roadStaffEntity.getStaffHeight() + "cm");
				String quy = "";
				// Optional fields may be null. The NullPointerException from trim is caught, so
				// the view shows an empty string.
				try {
					quy = roadStaffEntity.getCityRegion().trim();
				} catch (NullPointerException e) {
				}
				nav_address.setText(roadStaffEntity.getProvince().trim() + roadStaffEntity.getCitys().trim() + quy);
				String staffSettle = "";
				try {
					staffSettle = roadStaffEntity.getStaffSettlement().trim();
				} catch (NullPointerException e) {
				}
				nav_jsfs.setText(staffSettle);
				String StaffOnSelf = "";
				try {
					StaffOnSelf = roadStaffEntity.getStaffOnSelf().trim();
				} catch (NullPointerException e) {
				}
				nav_myself.setText(StaffOnSelf);
				String WorkHis = "";
				try {
					WorkHis = roadStaffEntity.getWorkHis().trim();
				} catch (NullPointerException e) {
				}
				nav_workHis.setText(WorkHis);
				// Report state applies only to other people's resumes. isReport is read only for
				// resume or friend openings, so for "other" it stays null and the report button
				// remains active.
				if (!rfstaffId.equals(userId)) {
					String isReport = null;
					if ("resume".equals(opentype) || "MycFriend".equals(pass)) {
						isReport = roadStaffEntity.getIsReport().trim();	//是否举报过
					}
					if ("Y".equals(isReport)) {
						nav_report.setText("已举报");
						nav_report.setClickable(false);
					}
				}
				break;
			case 4:
				Toast.makeText(getApplicationContext(), msg.getData().get("result").toString(), Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(getApplicationContext(), msg.getData().get("result").toString(), Toast.LENGTH_SHORT).show();
				// Only the exact success text from the service marks the resume as reported and
				// returns result code 3 to the caller. Any other reply is just shown as a toast.
				if ("举报成功".equals(msg.getData().get("result").toString())) {
					nav_report.setText("已举报");
					nav_report.setClickable(false);
					Intent intent = new Intent();
					//举报成功，返回结果码3
					setResult(3, intent);
				}
				break;
			case 11:
				nav_scrollview.setVisibility(View.VISIBLE);
				break;
			case 4386:
				show.setImageBitmap(bitmap);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	// A "Y" isFriend value disables the add button. A missing key or bad JSON throws, is caught,
	// and leaves the button as it was.
	private void getFriend(String jsons) {
		try {
			JSONObject jsonObject = new JSONObject(jsons);
			String friend = jsonObject.getString("isFriend");
			if ("Y".equals(friend)) {
				nav_addFriend.setText("已加为好友");
				nav_addFriend.setClickable(false);
			}
		}catch(Exception e){
		}
	}
	
	//按类型调用服务接口
	private String getData(int type) {
		String URLs = null, methodName = null;
		String[] parameterList = { rfstaffId,userId };
		switch (type) {
		case 1:
			URLs = "RoadStaffJobBillPort";
			methodName = "getStaffJobOne";
			break;
		case 2:
			URLs = "RoadStaffBillPort";
			methodName = "getUser";
			break;
		case 3:
			URLs = "RoadFriendBillPort";
			methodName = "addFriend";
			break;
		case 4:
			RoadReportEntity roadReportEntity = new RoadReportEntity("", rfstaffId, "RoadStaff", userId, " ", "","", "", "", "", "");
			parameterList = new String[] { roadReportEntity.toString() };
			URLs = "RoadReportBillPort";
			methodName = "addReport";
			break;
		case 5:
			parameterList = new String[]{userId,rfstaffId};
			URLs = "RoadStaffBillPort";
			methodName = "getUser";
			break;
		case 6:
			URLs = "RoadStaffBillPort";
			methodName = "getStaffByUserId";
			parameterList = new String[]{ownerId};
			break;
		}
		return soapUtil.ascTask(this, URLs, methodName, parameterList);
	}
	
	//更新浏览次数
	void updateBrowseNum(){
		new Thread() {
			public void run() {
				String[] parameterList = { userId,staffId};
				String URLs = "RoadStaffBillPort";
				String methodName = "updateBrowseNum";
				soapUtil.ascTask(MycResumeDetailActivity.this, URLs, methodName, parameterList);
			}
		}.start();
	}

	//--------------------------------------------------------------
	public void getUserData() {
		try {
			// Falls back to "-1" when the application holds no user id.
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e) {
			userId = "-1";
		}
	}

	//----------------------------------
	private void initView(){
		gestureDetector	= new GestureDetector(this);
		nav_headPic = (RoundImageView)findViewById(R.id.nav_headPic);
		nav_name = (TextView)findViewById(R.id.nav_name);
		nav_age = (TextView)findViewById(R.id.nav_age);
		nav_high = (TextView)findViewById(R.id.nav_high);
		nav_address = (TextView)findViewById(R.id.nav_address);
		nav_jobType = (TextView)findViewById(R.id.nav_jobType);
		nav_jsfs = (TextView)findViewById(R.id.nav_jsfs);
		nav_myself = (TextView)findViewById(R.id.nav_myself);
		nav_workHis = (TextView)findViewById(R.id.nav_workHis);
		nav_addFriend = (TextView)findViewById(R.id.nav_addfriend);
		nav_report = (TextView)findViewById(R.id.nav_report);
		nav_delFriend = (TextView)findViewById(R.id.nav_delFriend);
		show = (ImageView)findViewById(R.id.nav_showHeadPic);
		nav_imgnum = (TextView)findViewById(R.id.nav_imgnum);
		nav_showlayout = (RelativeLayout)findViewById(R.id.nav_showlayout);
		nav_scrollview = (ScrollView)findViewById(R.id.nav_scrollview);
		nav_sex = (ImageView)findViewById(R.id.nav_sex);
        // onDown returns false, so onTouch returns false for ACTION_DOWN. Being long-clickable
        // lets the layout's own touch handling claim the gesture, so later MOVE and UP events
        // still reach onTouch and onFling can fire.
        nav_showlayout.setOnTouchListener(this);
        nav_showlayout.setLongClickable(true);
	}
	
	private void initData(){
		new Thread() {
			@Override
			public void run() {
				try {
					// Waits 500 ms before the request. Message 1 is sent only when getData returns
					// without throwing, while the finally block always dismisses the dialog and
					// reveals the content.
					sleep(500);
					// getData(6) sends ownerId, which handler case 3 stores before it starts this
					// thread; onRestart starts it again with the same id.
					imgJson = getData(6);
					mHandler.sendEmptyMessage(1);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					myDialog.dismiss();
					mHandler.sendEmptyMessage(11);
				}
			};
		}.start();
	}
	
	public void back(View v) {
		// An activity opened with "user" goes to HomeActivity before finishing; other openings
		// just finish.
		if ("user".equals(opentype)) {
			startActivity(new Intent(this, HomeActivity.class).putExtra("intent", "GoHomeActivity"));
		}
		finish();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This method returns true for every key, so no key reaches the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//按下返回键
			if ("user".equals(opentype)) {
				startActivity(new Intent(this, HomeActivity.class).putExtra("intent", "GoHomeActivity"));
			}
			finish();
		}
		return true;
	}
	
	public void delete(View v){
		DialogListener listener = new DialogListener();
		AlertDialog dialog = new AlertDialog.Builder(this, ProgressDialog.THEME_HOLO_LIGHT)
				.setTitle("确认删除吗？")
				.setMessage("同时会将我从对方的列表中删除，且不再接收此人消息。")
				.setPositiveButton("确认", listener)
				.setNegativeButton("取消", listener)
				.create();
		dialog.setCanceledOnTouchOutside(false);//点击外部不关闭
		dialog.show();
	}
	
	@SuppressLint("ShowToast")
	class DialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				Toast.makeText(getApplicationContext(), "取消", Toast.LENGTH_SHORT).show();
				break;
			// On a "true" reply, the thread sets result code 2 and finishes. It still posts
			// message 4, so the success toast appears while the activity closes.
			case DialogInterface.BUTTON_POSITIVE:
				new Thread(){
					public void run() {
						String URLs = "RoadFriendBillPort";
						String methodName = "delFriend";
						String[] parameterList = { rfstaffId,userId};
						String result = soapUtil.ascTask(MycResumeDetailActivity.this, URLs, methodName, parameterList);
						if ("true".equals(result)) {
							result = "好友删除成功";
							Intent intent = new Intent();
							setResult(2, intent);
							finish();
						} else {
							result = "好友删除失败";
						}
						Message me = new Message();
						Bundle bu = new Bundle();
						bu.putString("result", result);
						me.setData(bu);
						me.what = 4;
						mHandler.sendMessage(me);
					}
				}.start();
				break;
			}
		}
	}
	
	// This dialog is shared: onCreate, addFriend and report each replace it, and every worker's
	// finally block dismisses whichever dialog is current.
	ProgressDialog myDialog = null;
	public void addFriend(View v) {
		myDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		myDialog.setMessage("登录……");
		myDialog.show();
		// The action is chosen by the button label. The send-message label opens a private chat
		// with the owner's user id after caching two values. The edit-resume label opens
		// MycResumeActivity, and any other label calls the addFriend service.
		if ("发送私信".equals(nav_addFriend.getText().toString())) {
			aCache.put("kf", "N");
			aCache.put("staffUserName", roadStaffEntity.getStaffName());
			//跳转到聊天界面
			 RongIM.getInstance().startConversation(this,Conversation.ConversationType.PRIVATE,roadStaffEntity.getUserId(),"");
			myDialog.dismiss();
			//跳转到编辑简历界面
		} else if ("编辑简历".equals(nav_addFriend.getText().toString())) {
			startActivity(new Intent(this, MycResumeActivity.class));
			myDialog.dismiss();
			//添加好友
		}else {
			new Thread() {
				@Override
				public void run() {
					try {
						// Looper.prepare gives this worker thread a message queue. The looper is
						// quit in finally, so Looper.loop returns and the thread ends after the
						// request.
						Looper.prepare();
						result = getData(3);
						mHandler.sendEmptyMessage(2);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						myDialog.dismiss();
						Looper.myLooper().quitSafely();
						Looper.loop();
					}
				};
			}.start();
		}
	}
	
	//获取图片url
	public void getImg(){
		try {
			JSONObject jsonObject = new JSONObject(imgJson);
			JSONArray jsonArray = new JSONArray(jsonObject.get("imgList").toString());
			RoadImgMessageEntity imgMessageEntity = JsonUtil.jsonToBean(
					RoadImgMessageEntity.class,jsonArray.get(0).toString());
			image[0] = imgMessageEntity.getImgSrc();
			imgMessageEntity = JsonUtil.jsonToBean(RoadImgMessageEntity.class,jsonArray.get(1).toString());
			image[1] = imgMessageEntity.getImgSrc();
			imgMessageEntity = JsonUtil.jsonToBean(RoadImgMessageEntity.class,jsonArray.get(2).toString());
			image[2] = imgMessageEntity.getImgSrc();
		} catch (JSONException e) {
			e.printStackTrace();
		}finally{
			
		if (!image[0].equals("false")) {
			nav_imgnum.setText("");
		}
		if (!image[1].equals("false")) {
			nav_imgnum.setText("1/2");
		}
		if (!image[2].equals("false")) {
			nav_imgnum.setText("1/3");
		}
		}
		
		if (!image[0].equals("false")) {
			nav_imgnum.setText("");
		}
		if (!image[1].equals("false")) {
			nav_imgnum.setText("1/2");
		}
		if (!image[2].equals("false")) {
			nav_imgnum.setText("1/3");
		}
	}
	
	//显示大头像
	public void showHeadPic(View v) {
			getImg();
			if (!image[0].equals("false")) {
				showImg(0);
			}
			if (image[0].equals("false") && "编辑简历".equals(nav_addFriend.getText().toString())) {
				Intent intent = new Intent(this, MycUploadActivity.class);
				intent.putExtra("userid", userId);
				intent.putExtra("staffid", staffId);
				startActivity(intent);
			}
	}
	
	// Loads the URL into show with a grey placeholder and swaps the scroll view for the full-size
	// layer.
	public void showImg(int num){
		ImgUtils.getHttpBitmap(image[num], show,R.drawable.hui);
		nav_showlayout.setVisibility(View.VISIBLE);
		nav_scrollview.setVisibility(View.GONE);
	}
	
	
	//关闭大头像显示
	public void showOver(View v) {
		// onDown sets onclick to "n" and onFling sets it back to "y". A plain tap therefore closes
		// the layer, but the click that ends a swipe does not.
		if (onclick.equals("n")) {
			nav_showlayout.setVisibility(View.GONE);
			nav_scrollview.setVisibility(View.VISIBLE);
		}
	}
	
	//举报
	public void report(View v) {
		myDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		myDialog.setMessage("举报……");
		myDialog.show();
		// The resume-library label appears only on the viewer's own resume and opens
		// MycResumeListActivity. Otherwise the reply from addReport is passed unchanged to handler
		// case 5.
		if ("简历库".equals(nav_report.getText().toString())) {
			startActivity(new Intent(this, MycResumeListActivity.class));
			myDialog.dismiss();
		} else {
			new Thread() {
				@Override
				public void run() {
					try {
						Looper.prepare();
						String result = getData(4);
						Message me = new Message();
						Bundle bu = new Bundle();
						bu.putString("result", result);
						me.setData(bu);
						me.what = 5;
						mHandler.sendMessage(me);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						myDialog.dismiss();
						Looper.myLooper().quitSafely();
						Looper.loop();
					}
				}
			}.start();
		}
	}

	//手势触摸事件	
	String onclick = "y";
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			break;
		default:
			break;
		}
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		onclick = "n";
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
	
	// Index into image of the picture shown full size, kept between 0 and 2.
	int num = 0;
	@Override
	public boolean onFling(MotionEvent from, MotionEvent to, float velocityX, float velocityY) {
		// A leftward fling moves to the next slot. For example, from x=300 to x=200 the gap is
		// 100, which is more than 50, so num goes from 0 to 1. Values stop at 2, and rightward
		// flings step back down to a minimum of 0.
		if (from.getX() - to.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			num += 1;
			if (num >=2) {
				num = 2;
			}
			showImg(num);
			onclick = "y";
		} else if (to.getX() - from.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			num -= 1;
			if (num<=0) {
				num = 0;
			}
			showImg(num);
			onclick = "y";
		}
		return false;
	}

}
