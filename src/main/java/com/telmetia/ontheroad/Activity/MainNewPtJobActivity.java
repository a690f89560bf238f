/*
 * Shows a pull-to-refresh, paged list of part-time jobs in one of three modes picked by the "pass"
 * extra: nearby, certified, or newest jobs in a chosen city. Refresh and load-more each fetch a
 * page of 15 over SOAP on a new background thread. The result reaches a main-thread Handler as a
 * message code, and that Handler alone updates msgs, pageId and the ZrcListView. The adapter reads
 * msgs directly. Picking a city clears the rows and refreshes from page 1, and tapping a row opens
 * the details screen with that row's JSON string.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadPtJobEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

@SuppressLint({ "HandlerLeak", "InlinedApi", "ViewHolder", "InflateParams",
		"UseValueOf" })
/**
 * 
 * 兼职
 *
 */
public class MainNewPtJobActivity extends Activity {

	private ZrcListView listView;
	private MyAdapter myAdapter;
	// Raw reply of the latest refresh, or the error text that message 2 shows as a toast.
	private String jobPtJobJsons;
	private ImageView nojob_img;
	// Each row as its own JSON object string; the adapter reads this field directly, so replacing
	// or appending to it followed by a notify changes what the list shows.
	private ArrayList<String> msgs;
	private TextView ptjobCity;
	// Mode from the launching intent: "Main" is nearby, "MainNav" is certified, anything else
	// (including null) is newest jobs.
	private String getpass;
	private int pageId = -1;// the last page the shown rows reached; set on the main thread only
	private int refreshes = 0;// refreshed first pages shown so far (message 0)
	private boolean firstResult = true;
	private boolean nearby = false;
	private String lat;
	private String lng;
	private PublicData publicData;
	private ACache aCache;
	private String citys;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptjob);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明状态栏
		setStatusBarHeight();

		getpass = getIntent().getStringExtra("pass");
		initView();
	}

	void initView() {
		
		aCache = ACache.get(this);
		// lat and lng are read only here, so nearby queries use the position the application held
		// when this screen opened.
		publicData = (PublicData)getApplication();
		citys = aCache.getAsString("citys");
		lng = publicData.getLng();
		lat = publicData.getLat();
		// With no cached city the label starts at 成都市, and that label text becomes the "citys"
		// request parameter.
		if(citys == null){
			citys = "成都市";
		}

		findViewById(R.id.ptjobtab).setVisibility(View.GONE);// 隐藏tab
		TextView title = ((TextView) findViewById(R.id.ptjobtitletext));// 取标题
		ptjobCity = ((TextView) findViewById(R.id.ptjobCity));// 城市
		ptjobCity.setText(citys);// 默认
		listView = ((ZrcListView) findViewById(R.id.zListView));// 取list
		 nojob_img=((ImageView) findViewById(R.id.nojob_img));

		nojob_img.setImageResource(R.drawable.nonewjob);// 修改默认图标
		title.setText("最新兼职");
		findViewById(R.id.relativeLayout1).setVisibility(View.GONE);// 隐藏搜索
		// "Main" is the nearby mode: the city is hidden and nearby makes each row show its
		// distance.
		if ("Main".equals(getpass)) {// 附近兼职
			title.setText("附近兼职");
			ptjobCity.setVisibility(View.GONE);// 隐藏
			nearby = true;
			nojob_img.setImageResource(R.drawable.nonearbyjob);// 修改默认图标
			findViewById(R.id.imageView1).setVisibility(View.GONE);
		}
		if ("MainNav".equals(getpass)) {// 认证兼职
			title.setText("认证兼职");
			nojob_img.setImageResource(R.drawable.norzjob);// 修改默认图标
		}

		SimpleHeader sheader = new SimpleHeader(this);
		sheader.setTextColor(0xff0066aa);
		sheader.setCircleColor(0xff33bbee);
		listView.setHeadable(sheader);

		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xff33bbee);
		listView.setFootable(footer);

		listView.setItemAnimForTopIn(R.anim.topitem_in);// 动画
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

		listView.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				refresh();
			}
		});

		listView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				loadMore();
			}
		});

		listView.setOnItemClickListener(new ZrcListView.OnItemClickListener() {
			@Override
			public void onItemClick(ZrcListView parent, View view,
					int position, long id) {
				Intent intent = new Intent(MainNewPtJobActivity.this,
						PtJobDetailsActivity.class);
				// Passes the row's raw JSON string, not a parsed entity, so the details screen
				// parses it itself.
				intent.putExtra("ptJopItemJson", msgs.get(position));// 传实体
				startActivity(intent);
			}
		});

		// Starts the first load as a pull-down would; the refresh listener set above then calls
		// refresh().
		listView.refresh(); // 主动下拉刷新
	}

	protected void refresh() {
		
		BaseData baseData = new BaseData();

		if (baseData.isNetworkConnected(this)) {
			new Thread(){
				public void run() {
					// Every refresh asks for page 1; message 0 sets pageId to 1, and a failed one
					// (message 2) keeps the rows and their page.
					// A new list, not a cleared one; message 0 puts it in msgs on the main thread,
					// so the adapter's rows change only when it is notified.
					ArrayList<String> rows = new ArrayList<String>();
					jobPtJobJsons = getPtJobData(1);
					try {
						// The service reply equal to this text counts as a network failure and is
						// shown as the toast by message 2.
						if("当前网络质量不佳，请链接网络……".equals(jobPtJobJsons)){
							handler.sendEmptyMessage(2);
						}else {
							
							if (jobPtJobJsons != null) {
								JSONArray jobPtJobJsonArray = new JSONObject(
										jobPtJobJsons).getJSONArray("list");
								for (int i = 0; i < jobPtJobJsonArray.length(); i++) {
									rows.add(jobPtJobJsonArray.get(i).toString());
								}
								// The list built off the main thread is handed over whole, so msgs
								// is never filled while the adapter may be reading it.
								handler.obtainMessage(0, rows).sendToTarget();

							} else {
								jobPtJobJsons = "数据加载失败...";
								handler.sendEmptyMessage(2);

							}
						}
						
					} catch (JSONException e) {
						jobPtJobJsons = "数据加载失败...";
						handler.sendEmptyMessage(2);
						e.printStackTrace();
					}
				}
			}.start();
			
		}else {
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT).show();
			// Ends the pull-down spinner at once, because no worker thread was started to end it.
			listView.setRefreshFail("");
		}
	}

	protected void loadMore() {
		
		BaseData baseData = new BaseData();
		
		if (baseData.isNetworkConnected(this)) {
			// Snapshot of how many refreshed first pages have been shown, compared by the Handler
			// when this page comes back.
			final int since = refreshes;
			// Example: after a refresh pageId is 1, so this asks for page 2; message 1 sets
			// pageId to it, and returns it to 1 if that page is empty or unreadable.
			final int page = pageId + 1;
			new Thread() {
				public void run() {
					// Appending "" turns a null reply into "null", which fails JSON parsing in
					// message 1 and rolls pageId back.
					String jobPtJobJsons2 =  getPtJobData(page)+"";
					// The refresh count and page travel with the reply, so a page that a later
					// refresh replaced is dropped.
					handler.obtainMessage(1, since, page, jobPtJobJsons2).sendToTarget();
				}
			}.start();
		}else {
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT).show();
		}
		
	}

	// Runs on worker threads; it builds one JSON parameter holding page, pageNum 15 and the city
	// label text. Nearby mode switches to getNearJob and adds lat/lng, certified mode switches to
	// getAuditJob, and any other mode uses getAllNewPtJob. The SOAP reply string is returned
	// unchanged.
	public String getPtJobData(int pageId){// 数据加载
		
		String URLs = "RoadPtJobBillPort";
		String methodName = "getAllNewPtJob";
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", pageId + "");// 当前页
		map.put("pageNum", "15");// 分页
		map.put("citys", ptjobCity.getText().toString());

		if ("Main".equals(getpass)) {
			methodName = "getNearJob";// 附近兼职
			map.put("lat", lat);
			map.put("lng", lng);
		}
		if ("MainNav".equals(getpass)) {// 认证兼职
			methodName = "getAuditJob";
		}
		
		JSONObject jsonObject = new JSONObject(map);
		String[] parameterList = { jsonObject.toString() };
		Log.w("WT", "parameterList"+jsonObject.toString());
		
		return soapUtil.ascTask(this, URLs, methodName, parameterList);
	
	}
	
	private SoapUtil soapUtil = new SoapUtil();

	private UserUtil userUtil = new UserUtil();// 工具

	// Runs on the main thread: 0 means refresh finished, 1 means a load-more page arrived (dropped
	// when a refreshed page has been shown since it was asked for), 2 means the refresh failed: show
	// jobPtJobJsons as a toast and end the refresh, keeping the rows and their page.
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				refreshes++;
				pageId = 1;
				msgs = (ArrayList<String>) msg.obj;
				if (msgs == null || msgs.size() == 0) {
					listView.setRefreshFail("暂无数据");
					nojob_img.setVisibility(View.VISIBLE);

				} else {
					listView.setRefreshSuccess("");
					// A full page of 15, matching pageNum, may have a next page, so loading more
					// starts right away; a shorter page is taken as the last.
					if (msgs.size() >= 15) {
						listView.startLoadMore();
					}
					nojob_img.setVisibility(View.GONE);
				}
				// The adapter is created on the first result only; later results just notify,
				// since the adapter reads the replaced msgs field.
				if (firstResult) {
					firstResult = firstResult ? false : true;
					myAdapter = new MyAdapter(MainNewPtJobActivity.this);
					listView.setAdapter(myAdapter);
				} else {
					myAdapter.notifyDataSetChanged();
				}

			} else if (msg.what == 1 && msg.arg1 != refreshes) {
				listView.setLoadMoreSuccess();
			} else if (msg.what == 1) {
				pageId = msg.arg2;
				try {
					JSONArray jobPtJobJsonArray = new JSONObject(
							(String) msg.obj).getJSONArray("list");
					if (jobPtJobJsonArray.length() > 0) {
						for (int i = 0; i < jobPtJobJsonArray.length(); i++) {
							msgs.add(jobPtJobJsonArray.get(i).toString());
						}
						myAdapter.notifyDataSetChanged();
						listView.setLoadMoreSuccess();
					} else {
						// Example: page 3 comes back with no rows, so pageId goes from 3 back to 2
						// and the next load-more asks for page 3 again.
						pageId = pageId - 1;
						listView.stopLoadMore();
					}
				} catch (JSONException e) {
					pageId = pageId - 1;
					listView.stopLoadMore();
					e.printStackTrace();
				}
			}else if(msg.what == 2){
				Toast.makeText(getApplicationContext(), jobPtJobJsons, Toast.LENGTH_SHORT).show();
				listView.setRefreshFail("");
			}

		};
	};

	/**
	 * 
	 * 适配器
	 *
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Before the first refresh result msgs is still null, so the list reports no rows.
			return msgs == null ? 0 : msgs.size();
		}

		@Override
		public Object getItem(int position) {
			return msgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row view and fills it from the JSON string at this
			// position.
			convertView = mInflater.inflate(R.layout.main_listitem, null);
			ViewHolder holder = new ViewHolder();
			holder.ptjobicon = (ImageView) convertView
					.findViewById(R.id.ptjobicon);// 图标
			holder.ptjob_shi = (ImageView) convertView
					.findViewById(R.id.ptjob_shi);// 实名认证
			holder.ptjobTitle = (TextView) convertView
					.findViewById(R.id.ptjobTitle);// 标题
			holder.ptjobAddress = (TextView) convertView
					.findViewById(R.id.ptjobAddress);// 地点
			holder.ptjobydl = (TextView) convertView.findViewById(R.id.ptjobydl);// 月到手
			holder.ptjobDate = (TextView) convertView.findViewById(R.id.ptjobDate);// 日期
			holder.ptJob_JobType = (TextView) convertView.findViewById(R.id.ptJob_JobType);// 工种结算
			holder.ptjob_apart = (TextView) convertView.findViewById(R.id.ptjob_apart);// 距离
			
			try {
				// The JSON is read twice: the raw object supplies updateSysDate and range, and the
				// entity supplies the other fields.
				JSONObject jobJsonObj = new JSONObject(msgs.get(position));
				RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(
						RoadPtJobEntity.class, jobJsonObj.toString());
				String creDate = userUtil.getSubDate("" + jobJsonObj.get(
						"updateSysDate"));// 更新

				if (nearby) {
					holder.ptjob_apart.setVisibility(View.VISIBLE);
					holder.ptjob_apart.setText(jobJsonObj.get("range").toString().trim());// 距离

				} 
				// When the update date yields nothing, the creation date is shown instead.
				if(creDate == null ||"".equals(creDate)){
					creDate = userUtil.getSubDate(ptJobEntity.getCreateSysDate().trim());// 时间
				}
				
				String ptjobType = ptJobEntity.getJobTypeId().toString().trim();// 小图标
				int iconid = R.drawable.ptjobtype16;
				// Job type ids map to icons in bands: 1–5, 6–10 and 11–16, with anything else
				// getting ptjobtype16; for example "7" gives ptjobtype6. A non-numeric id throws
				// and lands in the generic catch below.
				switch (new Integer(ptjobType)) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					iconid = R.drawable.ptjobtype1;
					break;
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
					iconid = R.drawable.ptjobtype6;
					break;

				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
					iconid = R.drawable.ptjobtype11;
					break;

				default:
					iconid = R.drawable.ptjobtype16;
					break;
				}
				
				// The role "E" hides the real-name badge; every other role shows it.
				if("E".equals(ptJobEntity.getUserRole().trim())){
					holder.ptjob_shi.setVisibility(View.GONE);
				}else{
					holder.ptjob_shi.setVisibility(View.VISIBLE);
				}
				
				holder.ptjobTitle.setText(ptJobEntity.getPtJobName().trim());
				holder.ptjobicon.setImageResource(iconid);
				holder.ptjobAddress.setText(ptJobEntity.getCityRegion().trim());
				// Salary and its unit are joined with no separator, and only the salary is
				// trimmed.
				holder.ptjobydl.setText(ptJobEntity.getSalary().trim()+ptJobEntity.getSalaryUnit());
				holder.ptJob_JobType.setText(ptJobEntity.getJobTypeName().trim());
				holder.ptjobDate.setText(creDate);

			} catch  (JSONException e) {
				e.printStackTrace();
			}catch  (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

	}

	/**
	 * 
	 * 缓存
	 *
	 */
	public class ViewHolder {

		public ImageView ptjobicon;
		public ImageView ptjob_shi;

		public TextView ptjobTitle;
		public TextView ptjobAddress;

		public TextView ptjobydl;
		public TextView ptjobDate;

		public TextView ptJob_JobType;
		public TextView ptjob_apart;

	}

	/**
	 * 沉静状态栏
	 */
	void setStatusBarHeight() {

		// Only the first three characters of the release are parsed, so "4.4.2" becomes 4.4 and
		// "10" becomes 10. Below 4.4 the status bar spacer keeps its layout size.
		double osVersion = Double.parseDouble(Build.VERSION.RELEASE
				.substring(0, Math.min(3, Build.VERSION.RELEASE.length())));
		if (osVersion < 4.4) {
			return;
		}

		ImageView statusbar = (ImageView) findViewById(R.id.statusbar);

		int statusBarHeight = 0;
		// If the platform has no status_bar_height resource, the spacer gets a height of 0.
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}

		statusbar.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));

	}

	// Posts to the UI thread so callers on any thread can set the city label, which the next
	// request reads as "citys".
	public void setText(final String address) {// 加载位置

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				ptjobCity.setText(address);

			}
		});
	}
	
	public void back(View view) {
		finish();
	}

	public void selCitys(View view) {
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), PtJobCityListActivity.class);
		// Request code 3 is the one onActivityResult checks.
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3 is the request code from selCitys(); backing out of the picker keeps the city and the
		// list.
		if(requestCode == 3 && resultCode == 100){
			ptjobCity.setText(data.getStringExtra("cityName"));
		}else {
			return;
		}
		// 无网络时列表尚未创建
		if (msgs != null) {
			// Cleared in place so the adapter empties at once; message 0 then replaces the list
			// with the new city's first page.
			msgs.clear();
			myAdapter.notifyDataSetChanged();
		}
		refresh();
	}

}
