/*
 * Shows one tutor topic passed in as JSON through the "jobUpItemJson" intent extra, together with
 * its comments and a list of recommended topics. The header texts and up to four images are filled
 * on the main thread. Worker threads then call SOAP services through SoapUtil and post numbered
 * messages to mHandler, which updates the views on the main thread. Comments and recommendations
 * arrive in one reply: message 5 parses it into plLists and recTopicLists, and message 2 binds
 * them and stretches both ListViews to fit every row. Likes, collecting, commenting, sharing,
 * reversing the comment order and an enlarged-image overlay are driven from views that call the
 * public methods.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadImgMessageEntity;
import com.telmetia.ontheroad.Entity.RoadStaffCollectEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//大师话题详情页类
@SuppressLint({ "UseValueOf", "ShowToast", "InlinedApi", "HandlerLeak" })
public class MainDsHtDetailActivity extends ListActivity implements AdapterView.OnItemClickListener , View.OnTouchListener {
	private LinearLayout nav_bottom;// 下方布局
	private ScrollView scrollView;// 滚动控件
	private RelativeLayout nav_showlayout;// 放大显示图片布局
	private ImageView nav_paixuIv;// 排序短视图
	private RelativeLayout nav_pllayout;// 点击评论布局
	private TextView nav_sctxt;// 取消或收藏
	private TextView nav_htContent;// 话题内容
	private TextView nav_htTitle;// 话题标题
	private TextView nav_dzs;// 话题点赞数
	private TextView nav_pls;// 话题评论数
	private TextView nav_scanNumber;// 浏览数
	private TextView nav_dsType;// 大师类型
	private TextView nav_pxtxt;
	private LinearLayout nav_imglayout;// 图片布局
	private ImageView nav_htimg0;// 话题图片0
	private ImageView nav_htimg1;// 话题图片1
	private ImageView nav_htimg2;// 话题图片2
	private ImageView nav_htimg3;// 话题图片3
	private ImageView nav_showHeadPic;// 图片显示
	private TextView show_PL;// 显示评论文字
	private ListView plList;// 评论集合
	private ListView recTopicList;// 推荐话题集合
	private LinearLayout nav_commentcontent;// 评论区域
	private plAdapter adapter1;// 评论列表Adapter

	private TextView nav_time;// 时间
	private TextView tv_one;// 动画
	private Animation animation;// 动画
	private SimpleAdapter adapter2;// 推荐话题列表Adapter
	private List<Map<String, Object>> plLists;// 评论集合
	private List<Map<String, Object>> recTopicLists;// 推荐话题集合
	// Built in the instance initializer at the end of the class, so it already exists before
	// onCreate starts any worker thread that posts to it.
	private Handler mHandler;
	private PublicData publicData;

	private String userId;// 用户ID
	private String jobUpItemJson;// 上级页面获取到的数据
	private String staffID;// 大师ID;
	private String rfComId;// 话题ID
	private String isCollect;// 是否已收藏
	// The literal "false" marks an empty image slot; setViewData replaces it with a URL, and
	// showStaffImg and showBigImg skip any slot still holding it.
	private String staffImg0 = "false";// 个人风采0
	private String staffImg1 = "false";// 个人风采1
	private String staffImg2 = "false";// 个人风采2
	private String staffImg3 = "false";// 个人风采3
	private String dzJson;// 返回的点赞操作结果标记
	private String plJson;// 评论json
	private UserUtil userUtil = new UserUtil();
	private SoapUtil soapUtil = new SoapUtil();

	// Flipped on each navpx call, which also reverses plLists; it starts true for the order the
	// server returned.
	private Boolean forwardOrder = true;
	private String scanNumber;// 浏览数
	// Receives the text of every comment row that plAdapter.getView fills; cleared whenever the
	// comment list height is recomputed.
	private ArrayList<String> alist = new ArrayList<String>();
	// Extra text lines counted by plAdapter.getView; read by setListViewHeightBasedOnChildren,
	// which resets it first.
	private int items;// item数目

	// Android release as a number such as 4.4 or 10.0, compared against 4.4 in setStatusBarHeight.
	private double version;// 版本

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_dshtdetail);
		// The window now draws under the status bar, so setStatusBarHeight sizes a spacer view to
		// the bar's height.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		publicData = (PublicData) getApplication();
		animation = AnimationUtils.loadAnimation(this, R.anim.nn);
		// initView must come first: it sets version, which setStatusBarHeight reads, and it looks
		// up the views that initData fills.
		initView();
		setStatusBarHeight();
		activityTop();
		initData();
	}

	// 界面分布初始化
	public void initView() {
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		tv_one = (TextView) findViewById(R.id.tv_one);
		nav_htContent = (TextView) findViewById(R.id.nav_htContent);
		nav_htTitle = (TextView) findViewById(R.id.nav_htTitle);
		nav_dzs = (TextView) findViewById(R.id.nav_dzs);
		nav_pls = (TextView) findViewById(R.id.nav_pls);
		nav_dsType = (TextView) findViewById(R.id.nav_dsType);
		nav_time = (TextView) findViewById(R.id.nav_time);
		nav_sctxt = (TextView) findViewById(R.id.nav_sctxt);
		nav_scanNumber = (TextView) findViewById(R.id.nav_scanNumber);
		plList = (ListView) findViewById(android.R.id.list);
		recTopicList = (ListView) findViewById(R.id.recTopicList);
		nav_commentcontent = (LinearLayout) findViewById(R.id.nav_commentcontent);
		nav_bottom = (LinearLayout) findViewById(R.id.nav_bottom);
		nav_pxtxt = (TextView) findViewById(R.id.nav_pxtxt);
		nav_paixuIv = (ImageView) findViewById(R.id.nav_paixuIv);
		nav_imglayout = (LinearLayout) findViewById(R.id.nav_imglayout);
		// Field numbers run one below the view ids: nav_htimg0 is bound to R.id.nav_htimg1, up to
		// nav_htimg3 on R.id.nav_htimg4. showImg maps the ids to staffImg0..3 with the same
		// offset.
		nav_htimg0 = (ImageView) findViewById(R.id.nav_htimg1);
		nav_htimg1 = (ImageView) findViewById(R.id.nav_htimg2);
		nav_htimg2 = (ImageView) findViewById(R.id.nav_htimg3);
		nav_htimg3 = (ImageView) findViewById(R.id.nav_htimg4);
		nav_showHeadPic = (ImageView) findViewById(R.id.nav_showHeadPic);
		nav_showlayout = (RelativeLayout) findViewById(R.id.nav_showlayout);
		// 获取系统版本号，用于自适应
		version = Double.parseDouble(Build.VERSION.RELEASE.length() > 3 ? Build.VERSION.RELEASE.substring(0, 3)
				: Build.VERSION.RELEASE);
		// onTouch posts message 3 for moves and lifts and returns false, so the ScrollView still
		// scrolls.
		scrollView.setOnTouchListener(this);

	}

	// 获取上级页面传过来的数据
	public void initData() {
		userId = publicData.getUserID();
		Intent intent = getIntent();
		// Both lists must exist before setViewData, because getMainListData's thread ends in
		// message 5, which clears and fills them.
		plLists = new ArrayList<Map<String, Object>>();
		recTopicLists = new ArrayList<Map<String, Object>>();
		jobUpItemJson = intent.getStringExtra("jobUpItemJson");
		// setViewData runs before the thread starts because it sets rfComId, which addScoreByBrowse and
		// getCollect send.
		setViewData();
		// The two calls run one after the other on this thread. Message 0 shows the view count,
		// then message 1 shows the collect state.
		new Thread() {
			public void run() {
				scanNumber = addScoreByBrowse();
				mHandler.sendEmptyMessage(0);
				getCollect();
				mHandler.sendEmptyMessage(1);
			};
		}.start();
		plList.setOnItemClickListener(this);
		// Same logic as back: when the enlarged image covers the page, a tap restores the page;
		// otherwise it closes the activity.
		nav_showlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (scrollView.getVisibility() == View.GONE) {
					nav_showlayout.setVisibility(View.GONE);
					scrollView.setVisibility(View.VISIBLE);
					nav_bottom.setVisibility(View.VISIBLE);
				} else {
					finish();
				}
			}
		});
	}

	private String addScoreByBrowse() {
		String URLs = "RoadStaffBillPort";
		String methodName = "addScoreByBrowse";
		// The order is user id and then topic id. The returned text becomes scanNumber, which
		// message 0 shows as the view count.
		String[] parameterList = { userId ,rfComId };
		return soapUtil.ascTask(this, URLs, methodName, parameterList);
	}
	
	
	// 设置数据
	private void setViewData() {
		try {
			JSONObject json = new JSONObject(jobUpItemJson);
			// roadTutorEntity must be a nested JSON object; the tutor's staffID and type name both
			// come from it.
			JSONObject jsonS = new JSONObject(json.get("roadTutorEntity").toString());
			staffID = jsonS.get("staffID").toString().trim();
			rfComId = json.get("turTopicId").toString().trim();
			nav_htTitle.setText(json.get("turTopicName").toString().trim());
			nav_dzs.setText(json.get("theGreatNum").toString().trim());
			nav_pls.setText(json.get("commentNum").toString().trim());
			nav_time.setText(json.get("createDate").toString().trim());
			nav_htContent.setText(json.get("turTopicContent").toString().trim());
			JSONObject jsonTutor = new JSONObject(json.get("roadTutorEntity").toString());
			nav_dsType.setText(jsonTutor.get("tutorTypeName").toString().trim());

			Class<RoadImgMessageEntity> c = RoadImgMessageEntity.class;

			// Exactly four entries are read. With fewer, get throws JSONException at the first
			// missing index: earlier slots keep their URLs, later ones stay "false", and the texts
			// above are already set.
			JSONArray jsonArray = new JSONArray(json.get("list").toString());
			RoadImgMessageEntity imgMessageEntity = JsonUtil.jsonToBean(c, jsonArray.get(0).toString());
			staffImg0 = imgMessageEntity.getImgSrc();

			RoadImgMessageEntity imgMessageEntity1 = JsonUtil.jsonToBean(c, jsonArray.get(1).toString());
			staffImg1 = imgMessageEntity1.getImgSrc();

			RoadImgMessageEntity imgMessageEntity2 = JsonUtil.jsonToBean(c, jsonArray.get(2).toString());
			staffImg2 = imgMessageEntity2.getImgSrc();

			RoadImgMessageEntity imgMessageEntity3 = JsonUtil.jsonToBean(c, jsonArray.get(3).toString());
			staffImg3 = imgMessageEntity3.getImgSrc();

		} catch (JSONException e) {
			// After the catch, showStaffImg and getMainListData still run. If the exception came
			// before turTopicId was read, rfComId stays null for every later request.
			e.printStackTrace();
		}
		showStaffImg();
		getMainListData();
		// "recTopicArray" holds the recommended topic's JSONObject. Its text becomes the new
		// page's jobUpItemJson, so it must carry the same fields setViewData reads.
		recTopicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainDsHtDetailActivity.this, MainDsHtDetailActivity.class);
				intent.putExtra("jobUpItemJson", recTopicLists.get(position).get("recTopicArray").toString());
				startActivity(intent);
			}
		});
	}

	// 展示话题图片
	void showStaffImg() {
		// Only slot 0 decides whether the image row shows. If it is "false" the whole row is
		// hidden, though slots 1 to 3 are still loaded into the hidden views.
		if ("false".equals(staffImg0)) {
			nav_imglayout.setVisibility(View.GONE);
		}
		if (!"false".equals(staffImg0)) {
			nav_htimg0.setVisibility(View.VISIBLE);
			ImgUtils.getHttpBitmap(staffImg0, nav_htimg0, R.drawable.tu);
		}
		if (!"false".equals(staffImg1)) {
			ImgUtils.getHttpBitmap(staffImg1, nav_htimg1, R.drawable.tu);
			nav_htimg1.setVisibility(View.VISIBLE);
		}
		if (!"false".equals(staffImg2)) {
			ImgUtils.getHttpBitmap(staffImg2, nav_htimg2, R.drawable.tu);
			nav_htimg2.setVisibility(View.VISIBLE);
		}
		if (!"false".equals(staffImg3)) {
			ImgUtils.getHttpBitmap(staffImg3, nav_htimg3, R.drawable.tu);
			nav_htimg3.setVisibility(View.VISIBLE);
		}
	}

	// 获取评论动态列表集合RoadCommentBillPort
	private void getMainListData() {
		new Thread() {
			public void run() {
				// The reply lands in the plJson field, which message 5 reads on the main thread.
				String[] paramslist = { rfComId, "RoadTurTopic" ,userId};
				String URLs = "RoadCommentBillPort";
				String methodName = "getTutorComment";
				plJson = soapUtil.ascTask(MainDsHtDetailActivity.this, URLs, methodName, paramslist);
				// Both messages go to the same handler from this one thread, so they are handled
				// in this order: 5 fills the lists and 2 then binds them.
				mHandler.sendEmptyMessage(5);
				mHandler.sendEmptyMessage(2);

			};
		}.start();
	}

	// 获取收藏状态
	void getCollect() {
		int type = userUtil.isLogin(userId);
		// isLogin returning 0 means not logged in, as navSc shows. In that case isCollect keeps
		// its old value, null on first load, and message 1 leaves the label alone.
		if (type != 0) {
			String[] paramslist = { rfComId, "RoadTurTopic", userId };
			String URLs = "RoadStaffCollectBillPort";
			String methodName = "whetherCollTopic";
			isCollect = soapUtil.ascTask(this, URLs, methodName, paramslist);
		}
	}

	public void navSc(View view) {
		int type = userUtil.isLogin(userId);
		if (type == 0) {
			Toast.makeText(getApplicationContext(), "你还没有登录，请登录后收藏", Toast.LENGTH_SHORT).show();
		} else {
			new Thread() {
				public void run() {
					try {
						// Looper.prepare lets a Toast be created on this worker thread, and
						// Looper.loop in finally runs that looper until the toast has been shown,
						// then the thread ends.
						Looper.prepare();
						// The entity carries the topic id, the table name "RoadTurTopic" and the
						// user id. Its toString is sent as the only parameter.
						RoadStaffCollectEntity roadStaffCollectEntity = new RoadStaffCollectEntity("", rfComId,
								"RoadTurTopic", userId, "", "", "", "", "", "");
						String[] paramslist = { roadStaffCollectEntity.toString() };
						String URLs = "RoadStaffCollectBillPort";
						String methodName = "saveCollect";
						String plJson = soapUtil.ascTask(MainDsHtDetailActivity.this, URLs, methodName, paramslist);
						// The toast shows the server's raw reply, whatever it is.
						Toast.makeText(getApplicationContext(), plJson, Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// The loop ends once the toast has had its time on screen; before Android 11 a
						// toast is shown and hidden through this looper.
						new Handler().postDelayed(new Runnable() { public void run() { Looper.myLooper().quit(); } }, 4000);
						Looper.loop();
					}
				};
			}.start();
			// The label and clickability change as soon as the thread starts, without waiting for
			// the reply.
			nav_sctxt.setText("已收藏");
			nav_sctxt.setClickable(false);
		}
	}

	// 展示放大图
	public void showImg(View v) {
		// The page and bottom bar are hidden first, so back and the overlay click can tell that
		// the enlarged view is open from scrollView being GONE.
		nav_showlayout.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		nav_bottom.setVisibility(View.GONE);

		// View ids 1 to 4 map to image slots 0 to 3, matching the offset used in initView.
		switch (v.getId()) {
		case R.id.nav_htimg1:
			showBigImg(staffImg0);
			break;
		case R.id.nav_htimg2:
			showBigImg(staffImg1);
			break;
		case R.id.nav_htimg3:
			showBigImg(staffImg2);
			break;
		case R.id.nav_htimg4:
			showBigImg(staffImg3);
			break;

		default:
			break;
		}
	}

	// 展示大图
	void showBigImg(String url) {
		if (!url.equals("false")) {
			ImgUtils.getHttpBitmap(url, nav_showHeadPic, R.drawable.hui);
		}
	}

	// 点赞
	public void navDz(View view) {
		// The animation starts at once. Message 4 hides tv_one only when the like did not fail
		// with the network message.
		tv_one.setVisibility(View.VISIBLE);
		tv_one.startAnimation(animation);
		new Thread() {
			public void run() {
				String[] paramslist = { rfComId, userId };
				String URLs = "RoadTurTopicBillPort";
				String methodName = "addGreat";
				dzJson = soapUtil.ascTask(MainDsHtDetailActivity.this, URLs, methodName, paramslist);
				mHandler.sendEmptyMessage(4);
			};
		}.start();
	}

	// 点击评论逻辑=0
	public void navpl(View view) {
		allPl(0, rfComId, "");
	}

	// i picks the target: 0 comments on the topic, 1 comments on a comment, and 2 replies within a
	// comment with reComId1 as the reply target. Other values leave the fields null. rfcomId1 is
	// the id being commented on.
	public void allPl(int i, String rfcomId1, String reComId1) {
		int type = userUtil.isLogin(userId);
		String rfComIds, ishfs, plFlag, rfTable, reComId;
		rfComIds = null;
		ishfs = "N";
		plFlag = null;
		rfTable = null;
		reComId = null;
		if (type == 0) {
			Toast.makeText(getApplicationContext(), "你还没有登录，请登录后评论", Toast.LENGTH_SHORT).show();
		} else {
			Map<String, String> map = new HashMap<String, String>();
			switch (i) {
			case 0:
				rfComIds = rfcomId1;
				plFlag = "htpl";
				rfTable = "RoadTurTopic";
				break;
			case 1:
				rfComIds = rfcomId1;
				plFlag = "htplpl";
				rfTable = "RoadComment";
				break;
			case 2:
				rfComIds = rfcomId1;
				plFlag = "htplpl";
				rfTable = "RoadComment";
				ishfs = "Y";
				reComId = reComId1;
				break;
			default:
				break;
			}

			map.put("rfComId", rfComIds);
			// "staffID" here is the current user's id, not the tutor's staffID field.
			map.put("staffID", userId);
			map.put("rfTable", rfTable);
			map.put("ishf", ishfs);
			map.put("reComId", reComId);

			JSONObject json = new JSONObject(map);
			Intent intent = new Intent(this, MycIdeaBackActivity.class);
			intent.putExtra("plFlag", plFlag);
			intent.putExtra("CrJson", json.toString());
			// onActivityResult does not check the request code 20150.
			startActivityForResult(intent, 20150);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 更新评论
		getMainListData();
	}

	// 分享
	public void share(View view) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain"); // 分享发送的是文本
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		// The shared text is the topic content followed by a fixed invitation with a download
		// address.
		intent.putExtra(Intent.EXTRA_TEXT, nav_htContent.getText().toString()
				+ ("(分享来自人在路上APP,点击下载人在路上)http://203.0.113.10:8080/OnTheRoadService/download/ontheroad.html"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, getTitle()));
		// The share score request starts as soon as the chooser opens, whether or not a target is
		// picked, and its reply is ignored.
		new Thread(){
			public void run() {
				String[] paramslist = { userId, rfComId };
				String URLs = "RoadStaffBillPort";
				String methodName = "addScoreByShare";
				soapUtil.ascTask(MainDsHtDetailActivity.this, URLs, methodName, paramslist);
			};
		}.start();
		
	}

	// 排序
	public void navpx(View view) {
		if (forwardOrder) {
			nav_pxtxt.setText("倒序排序");
			nav_paixuIv.setBackgroundResource(R.drawable.nav_down);
			forwardOrder = false;
		} else {
			nav_pxtxt.setText("正序排序");
			nav_paixuIv.setBackgroundResource(R.drawable.nav_up);
			forwardOrder = true;
		}
		// The reversal is done in place. adapter1 holds this same list object, so
		// notifyDataSetChanged redraws it reversed. For example 1楼,2楼,3楼 becomes 3楼,2楼,1楼, and
		// each floor label stays with its comment.
		Collections.reverse(plLists);
		adapter1.notifyDataSetChanged();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	// 返回按钮
	public void back(View view) {
		if (scrollView.getVisibility() == View.GONE) {
			nav_showlayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			nav_bottom.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	// keyString and valueViewId are parallel: the map value under keyString[k] goes into the view
	// with id valueViewId[k]. getView uses indexes 0 to 10 and 12 to 14, and skips 11.
	class plAdapter extends BaseAdapter {

		private int[] valueViewId;// View Id数组
		private String[] keyString;// Map key
		private int resource;// 布局文件
		/**
		 * One holder field is overwritten on each getView call and is only valid within that call.
		 */
		private plViewHolder holder;
		private LayoutInflater mInflater;
		/**
		 * The list is stored by reference, so it is the activity's plLists, and reversing or
		 * clearing plLists changes what this adapter shows. Inside the adapter this name hides the
		 * activity's plList ListView.
		 */
		private List<Map<String, Object>> plList;
		String pl;

		public plAdapter() {
		}

		public plAdapter(Context context, List<Map<String, Object>> plList, int resource, String[] keyString,
				int[] valueViewId) {
			this.plList = plList;
			this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.keyString = keyString;
			this.valueViewId = valueViewId;
			this.resource = resource;
		}

		@Override
		public int getCount() {
			return plList.size();
		}

		@Override
		public Object getItem(int position) {
			return plList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void removeItem(int position) {
			// Because the list is shared, this removal also removes the entry from the activity's
			// plLists.
			plList.remove(position);
			this.notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row already carries its holder as its tag, so the view lookups run once
			// per inflated row.
			if (convertView != null) {
				holder = (plViewHolder) convertView.getTag();
			} else {
				convertView = mInflater.inflate(resource, null);
				holder = new plViewHolder();
				holder.nav_plrheadpic = (RoundImageView) convertView.findViewById(valueViewId[0]);
				holder.nav_name = (TextView) convertView.findViewById(valueViewId[1]);
				holder.nav_location = (TextView) convertView.findViewById(valueViewId[2]);
				holder.nav_time = (TextView) convertView.findViewById(valueViewId[3]);
				holder.nav_messageContent = (TextView) convertView.findViewById(valueViewId[4]);
				holder.nav_address = (TextView) convertView.findViewById(valueViewId[5]);
				holder.nav_zanPl = (TextView) convertView.findViewById(valueViewId[6]);
				holder.nav_message = (TextView) convertView.findViewById(valueViewId[7]);
				holder.nav_message1 = (TextView) convertView.findViewById(valueViewId[8]);
				holder.nav_message2 = (TextView) convertView.findViewById(valueViewId[9]);
				holder.nav_moreReply = (TextView) convertView.findViewById(valueViewId[10]);
				holder.nav_messageid = (TextView) convertView.findViewById(valueViewId[12]);
				holder.nav_messageid1 = (TextView) convertView.findViewById(valueViewId[13]);
				holder.nav_messageid2 = (TextView) convertView.findViewById(valueViewId[14]);
				// The reply box is found by a fixed id rather than through valueViewId.
				holder.nav_dialogue = (RelativeLayout) convertView.findViewById(R.id.nav_dialogue);
				convertView.setTag(holder);
			}
			Map<String, Object> plInfo = plList.get(position);
			if (plInfo != null) {
				// Every key read below must be present and non-null in the map, or toString
				// throws; message 5 puts each of them.
				ImgUtils.getHttpBitmap(plInfo.get(keyString[0]).toString(), holder.nav_plrheadpic,
						R.drawable.kefu_img);
				holder.nav_name.setText(plInfo.get(keyString[1]).toString());
				holder.nav_location.setText(plInfo.get(keyString[2]).toString());
				holder.nav_time.setText(plInfo.get(keyString[3]).toString());
				pl = plInfo.get(keyString[4]).toString();
				alist.add(pl);
				// 按评论长度累加额外行数，用于计算列表高度
				if (pl.length() > 60) {
					// Over 60 characters adds 3 lines, 41 to 60 adds 2, 21 to 40 adds 1, and 20 or
					// fewer adds none. items is reset only when the list height is computed.
					items = items + 3;
				} else if (pl.length() > 40) {
					items = items + 2;
				} else if (pl.length() > 20) {
					items = items + 1;
				}
				holder.nav_messageContent.setText(pl);
				holder.nav_address.setText(plInfo.get(keyString[5]).toString());
				holder.nav_zanPl.setText(plInfo.get(keyString[6]).toString());
				holder.nav_message.setText(plInfo.get(keyString[7]).toString());
				String message1 = plInfo.get(keyString[8]).toString().trim();
				// message5 builds this value as staffName1 plus message1, so the reply box hides
				// only when both are empty.
				if (message1.length() == 0) {
					holder.nav_dialogue.setVisibility(View.GONE);
				} else {
					holder.nav_dialogue.setVisibility(View.VISIBLE);
					holder.nav_message1.setText(plInfo.get(keyString[8]).toString());
					holder.nav_messageid1.setText(plInfo.get(keyString[13]).toString());
				}
				String message2 = plInfo.get(keyString[9]).toString().trim();
				// The second reply line hides on its own, inside a reply box that may still show.
				if (message2.length() > 0) {
					holder.nav_message2.setVisibility(View.VISIBLE);
					holder.nav_message2.setText(message2);
					holder.nav_messageid2.setText(plInfo.get(keyString[14]).toString());
				} else {
					holder.nav_message2.setVisibility(View.GONE);
				}
				String moreReplys = plInfo.get(keyString[10]).toString();
				// The text is empty when a comment has two replies or fewer, so the "more replies"
				// line hides.
				if (moreReplys.length() > 0) {
					holder.nav_moreReply.setVisibility(View.VISIBLE);
					holder.nav_moreReply.setText(moreReplys);
				} else {
					holder.nav_moreReply.setVisibility(View.GONE);
				}
				holder.nav_messageid.setText(plInfo.get(keyString[12]).toString());
			}

			return convertView;
		}

		private class plViewHolder {
			RoundImageView nav_plrheadpic;
			TextView nav_name;
			TextView nav_location;
			TextView nav_time;
			TextView nav_address;
			TextView nav_zanPl;
			TextView nav_messageContent;
			TextView nav_message;
			TextView nav_message1;
			TextView nav_message2;
			TextView nav_moreReply;
			TextView nav_messageid;
			TextView nav_messageid1;
			TextView nav_messageid2;
			RelativeLayout nav_dialogue;
		}
	}

	// From 4.4 up, the statusbar view is stretched to the system status bar height to fill the
	// space left by FLAG_TRANSLUCENT_STATUS; below 4.4 it is left as laid out.
	void setStatusBarHeight() {

		// 1:获取设备的版本号>4.4
		if (version < 4.4) {// 版本小于4.4的话执行
			// 不做处理
		} else {// 版本大于等于4.4的话执行

			ImageView statusbar = (ImageView) findViewById(R.id.statusbar);

			int height = 0;
			//  2:确定获取状态栏高度的路径
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

			// 3:如果路径正确的话那就获取状态栏的高度,注意dimen下有详细的尺寸
			if (resourceId > 0) {
				height = getResources().getDimensionPixelSize(resourceId);
			}
			// 4:设置setlayout...参数
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

			// 5:将4中的参数设置给状态栏
			statusbar.setLayoutParams(params);
		}
	}

	private void activityTop() {
		// Focus goes to the title view, so no other view takes initial focus when the page opens.
		nav_htTitle.setFocusable(true);
		nav_htTitle.setFocusableInTouchMode(true);
		nav_htTitle.requestFocus();
	}

	// flag true adds 10 pixels for each extra comment line counted in items; false adds nothing,
	// and the SimpleAdapter for recommendations does not touch items anyway.
	public void setListViewHeightBasedOnChildren(ListView listView,boolean flag) {
		int j = 0;
		if (flag) {
			j = 10;
		}
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// For the comment list each getView call here goes through plAdapter.getView. That call
		// adds to items and alist before the height formula reads items, so both start empty here.
		items = 0;
		alist.clear();
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// Passing null makes the adapter build a fresh row each time, with no reuse during
			// this pass.
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View 的宽高
			if (listItem instanceof ViewGroup) {
				listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its height without a
			// width limit and text is not wrapped to the screen.
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// For example, three rows of 120px, a 2px divider and comment lengths 70, 30 and 10 give
		// items 3+1+0=4 and j=10, so 360 + 4 + 40 + 100 = 504. With an empty adapter the divider
		// term is negative.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1) + items * j + 100);
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_MOVE and ACTION_UP both post message 3, which has no case in the handler and
		// falls to default.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: // 手指按下
			break;
		case MotionEvent.ACTION_MOVE:

			// 发送一个自定义的消息告诉界面手指正在移动
			mHandler.sendEmptyMessage(3);
			break;
		case MotionEvent.ACTION_UP:
			// 发送一个自定义的消息告诉界面手指已抬起
			mHandler.sendEmptyMessage(3);
			break;
		default:
			break;
		}
		return false;
	}

	public void plShowOver(View v) {
	}

	{
		// The no-argument Handler binds to the looper of the thread constructing the activity, so
		// these cases run on the main thread. The codes are 0 view count, 1 collect state, 2 bind
		// lists, 4 like result and 5 parse comments.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// A null reply or the failure text shows "(0)"; any other reply such as "12"
					// shows "(12)".
					if (scanNumber != null && (!"执行失败了".equals(scanNumber))) {
					nav_scanNumber.setText("(" + scanNumber + ")");
					} else {
						nav_scanNumber.setText("(0)");
					}
					break;
				case 1:
					if ("Y".equals(isCollect)) {
						nav_sctxt.setText("已收藏");
						nav_sctxt.setClickable(false);
					}
					break;
					
				case 2:// 更新评论，动态列表
					// With at least one comment, a new plAdapter is bound and the comment list is
					// stretched. With none, the whole comment area hides.
					if (plLists.size() > 0) {
						nav_commentcontent.setVisibility(View.VISIBLE);
						adapter1 = new plAdapter(MainDsHtDetailActivity.this, plLists, R.layout.main_dshtdetail_listitem1, new String[] { "nav_plrheadpic", "nav_name",
								"nav_location", "nav_time", "nav_messageContent", "nav_address", "nav_zan", "nav_message", "nav_message1", "nav_message2", "nav_moreReply",
								"nav_gender", "nav_messageid", "nav_messageid1", "nav_messageid2" }, new int[] { R.id.nav_plrheadpic, R.id.nav_name, R.id.nav_location, R.id.nav_time,
								R.id.nav_messageContent, R.id.nav_address, R.id.nav_zanPl, R.id.nav_message, R.id.nav_message1, R.id.nav_message2, R.id.nav_moreReply,
								R.id.nav_gender, R.id.nav_messageid, R.id.nav_messageid1, R.id.nav_messageid2 });
						plList.setAdapter(adapter1);
						setListViewHeightBasedOnChildren(plList,true);
					} else {
						nav_commentcontent.setVisibility(View.GONE);
					}

					// The recommended list is rebound on every message 2, even when it is empty.
					adapter2 = new SimpleAdapter(MainDsHtDetailActivity.this, recTopicLists, R.layout.main_dshtdetail_listitem2, new String[] { "nav_hotHuati", "nav_dsname" }, new int[] {
							R.id.nav_hotHuati, R.id.nav_dsname });
					recTopicList.setAdapter(adapter2);
					setListViewHeightBasedOnChildren(recTopicList,false);
					break;
				case 4:// 点赞

					if ("当前网络质量不佳，请链接网络……".equals(dzJson)) {
						Toast.makeText(getApplicationContext(), dzJson, Toast.LENGTH_SHORT).show();
					} else {
						// The like count is read back from nav_dzs, so that text must be a plain
						// integer or empty (no likes yet). After one successful like the button is
						// no longer clickable.
						String dzText = nav_dzs.getText().toString().trim();
						int dzs = dzText.length() == 0 ? 0 : new Integer(dzText);
						tv_one.setVisibility(View.GONE);
						nav_dzs.setText(new Integer((dzs + 1)).toString());
						findViewById(R.id.nav_navDzlayout).setClickable(false);
					}
					break;
				case 5:// 加载完数据
					// On the network failure text, a toast shows and both lists keep their old
					// contents, which the following message 2 binds again.
					if ("当前网络质量不佳，请链接网络……".equals(plJson)) {
						Toast.makeText(getApplicationContext(), plJson, Toast.LENGTH_SHORT).show();
					} else {
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(plJson);
							JSONArray plArray = new JSONArray(jsonObject.get("list").toString().trim());
							JSONArray recTopicArray = new JSONArray(jsonObject.get("recTupic").toString().trim());
							// One loop covers both arrays, running to the longer length and
							// guarding each array by its own length.
							int len = plArray.length();
							if (len < recTopicArray.length()) {
								len = recTopicArray.length();
							}
							// Both lists are cleared only after the reply has parsed as JSON, so a
							// malformed reply leaves the previous lists in place.
							plLists.clear();
							recTopicLists.clear();
							for (int i = 0; i < len; i++) {
								if (i < plArray.length()) {
									JSONObject jsonPl = new JSONObject(plArray.get(i).toString());
									Map<String, Object> map = new HashMap<String, Object>();
									map.put("nav_plrheadpic", jsonPl.get("updateDate").toString().trim());
									map.put("staffID",jsonPl.get("staffID").toString().trim());
									map.put("nav_name", jsonPl.get("staffName").toString().trim());
									// The floor number is the 1-based position in the reply, so
									// the first comment shows as 1楼.
									map.put("nav_location", (i + 1) + "楼");
									map.put("nav_time", jsonPl.get("createDate").toString().trim());
									map.put("nav_messageContent", jsonPl.get("comContent").toString().trim());
									map.put("nav_address", "成都");
									String zanNums = jsonPl.get("greatNum").toString().trim();
									if (zanNums.length() == 0) {
										zanNums = "0";
									}
									map.put("nav_zan", zanNums);

									String hfNums = jsonPl.get("updateOnTime").toString().trim();
									if (hfNums.length() == 0) {
										hfNums = "0";
									}
									// An empty count counts as 0. For 5 replies the text becomes
									// "更多3条回复", and for 2 or fewer it is empty.
									Integer hfNum = new Integer(hfNums);
									if (hfNum > 2) {
										hfNums = "更多" + (hfNum - 2) + "条回复";
									} else {
										hfNums = "";
									}

									// This stores the Integer itself; plAdapter shows it through
									// toString.
									map.put("nav_message", hfNum);
									map.put("nav_message1", jsonPl.get("staffName1").toString().trim() + jsonPl.get("message1").toString().trim());
									map.put("nav_message2", jsonPl.get("staffName2").toString().trim() + jsonPl.get("message2").toString().trim());
									map.put("nav_moreReply", hfNums);
									map.put("nav_messageid", jsonPl.get("commentId").toString().trim());
									map.put("nav_messageid1", jsonPl.get("commentId1").toString().trim());
									map.put("nav_messageid2", jsonPl.get("commentId2").toString().trim());
									plLists.add(map);
								}
								if (i < recTopicArray.length()) {
									JSONObject jsonRecTop = new JSONObject(recTopicArray.get(i).toString());
									HashMap<String, Object> map = new HashMap<String, Object>();
									// The JSONObject itself is stored so a click can pass its text
									// on as the next page's jobUpItemJson.
									map.put("recTopicArray", jsonRecTop);
									map.put("nav_hotHuati", jsonRecTop.get("turTopicName").toString().trim());
									map.put("nav_fromwhere", jsonRecTop.get("htLabelName").toString().trim());
									map.put("htContent", jsonRecTop.toString());
									JSONObject jsonObject2 = new JSONObject(jsonRecTop.get("roadTutorEntity").toString().trim());
									map.put("nav_dsname", jsonObject2.get("tutorName"));
									map.put("tutorId", jsonObject2.get("tutorId"));
									recTopicLists.add(map);
								}
							}
						} catch (JSONException e) {
							// A failure partway through leaves the lists holding the entries added
							// before it, and message 2 binds those.
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	};


}
