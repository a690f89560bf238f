/*
 * The app's main screen. On start it runs two background requests. A thread calls the checkAPP
 * SOAP method, stores the reply in backValue and posts message -1. The main handler then reads the
 * local version code and the remote version and URL, caches them and may show a forced-update
 * dialog. refresh() fetches the first page of jobs for the cached city on a HandlerThread. The
 * reply fills msgs on the main thread, and message 1 then resizes and redraws the list. Touches on
 * the ScrollView start a 5 ms polling loop that pins the top bar once rzlayout scrolls up to it.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadPtJobEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.HomeSlideShowView;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UpdateManager;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.ZrcListView;

/**
 * 主界面(聚焦界面)
 *
 */
@SuppressLint({ "InlinedApi", "ViewHolder", "InflateParams", "UseValueOf","ClickableViewAccessibility", "NewApi" })
public class MainActivity extends Activity implements View.OnTouchListener
{
	// Set to this activity in onCreate; the main handler uses it for the package manager lookup.
	private Context context;
	private HomeSlideShowView showView;
	private LinearLayout main_ll1,main_ll2;
	// toplayout is a pinned bar, shown only while rzlayout is at or above it on screen; rzlayout
	// is the layout being tracked.
	private RelativeLayout toplayout,rzlayout;
	private ScrollView scrollView;
	// Each tap on the matching refresh button spins one of these once.
	private ImageView rotate, rotate2;
	
	
	/** 加载图标*/
	private ImageView loading;
	/** 底部刷新图*/
	private ProgressBar bar;
	
	// Its height is set to the summed height of all rows, so every row is laid out at once.
	private ZrcListView listView;
	
	/** listView适配器*/
	private MyAdapter myAdapter;
	/** 临时储存的信息*/
	private ArrayList<String> msgs = new ArrayList<String>();
	/** 完成身份验证次数*/
	private int qdNum = 0;
	
	// backValue is written by the version-check thread and read only after message -1 arrives.
	private String backValue, apkUrl, citys;
	// Both stay 0 when the version check fails, and are passed to UpdateManager either way.
	private double bdVersion, wlVersion;
	
	private PublicData publicData;
	private ACache aCache;
	private UserUtil userUtil;
	private SoapUtil soapUtil = new SoapUtil();
	private UpdateManager mUpdateManager;
	
	// Scroll offset from the previous polling tick; the loop stops when two ticks 5 ms apart see
	// the same value.
	private int lastY = 0;
	// Message code for scroll-polling ticks; it must differ from 1 and -1 so the handler's
	// branches don't collide.
	private int touchEventId = -9983761;
	// Page number sent with the job request; it stays -1 until MyRunnable sets it to 1.
	private int pageId = -1;
	private boolean loggedIn = false;
	// Reused on every tick for getLocationOnScreen; index 1 holds the on-screen y.
	private int[] location = new int[2];  
	private int[] location2 = new int[2];  
	private TextView nav_mroejob;
	private String userId;
	private View daohanglayout;
	// Set to "y" when a row opens the detail screen, so the next onPause keeps scroll and focus
	// and resets it to "n".
	private String detailOpened;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);/**让状态栏变透明*/
		context = MainActivity.this;
		// Assumes the application class is PublicData; otherwise this cast throws
		// ClassCastException.
		publicData = (PublicData) getApplication();  
		aCache = ACache.get(this);
		userUtil = new UserUtil();
		// The SOAP call blocks, so it runs off the UI thread. backValue is assigned before message
		// -1 is sent, so the handler sees the reply.
		new Thread()
        {
            public void run(){
                String URLs = "RoadCheckAPPBillPort";
                String methodName = "checkAPP";
                backValue = soapUtil.ascTask(MainActivity.this,URLs, methodName);
                handler.sendEmptyMessage(-1);
            }
        }.start();
		

		// initView must come first: refresh's offline branch uses loading and listView.
		initView();
		refresh();
	}

	/**
	 * 刷新聚焦界面标题项信息
	 */
	public void initView()
	{
		/** 广告栏动态图*/
		showView = (HomeSlideShowView) findViewById(R.id.slideshowView);
		/** 获取手机屏幕的宽*/
		WindowManager wm = this.getWindowManager(); 
		int width = wm.getDefaultDisplay().getWidth();
		/** 动态的修改广告栏大小*/
		LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) showView.getLayoutParams();// 取广告栏当前的布局参数
		linearParams1.width = width;// 宽设为屏幕宽
		// The banner height is a fixed ratio of screen width, e.g. 1080 px wide gives (int)347.65
		// = 347 px.
		linearParams1.height = (int) (width * 0.3219);// 高按屏幕宽的比例设置
		showView.setLayoutParams(linearParams1);
		
		/** 动态的修改聚焦栏大小*/
		main_ll1 = (LinearLayout) findViewById(R.id.main_ll1);
		main_ll2 = (LinearLayout) findViewById(R.id.main_ll2);
		LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) main_ll1.getLayoutParams();
		LinearLayout.LayoutParams linearParams3 = (LinearLayout.LayoutParams) main_ll2.getLayoutParams();
		linearParams2.width = width;// 宽设为屏幕宽
		// Each of the two rows is 0.195 of screen width, e.g. 1080 gives (int)210.6 = 210 px.
		linearParams2.height = (int) (width * 0.195);// 高按屏幕宽的比例设置
		linearParams3.width = width;// 宽设为屏幕宽
		linearParams3.height = (int) (width * 0.195);// 高按屏幕宽的比例设置
		
		main_ll1.setLayoutParams(linearParams2);
		main_ll2.setLayoutParams(linearParams3);
		
		
		/** 获取主要的布局导航*/
		toplayout = (RelativeLayout)findViewById(R.id.toplayout);
		rotate = (ImageView) findViewById(R.id.rotate);
		daohanglayout = findViewById(R.id.daohanglayout);
		rotate2 = (ImageView) findViewById(R.id.rotate2);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		rzlayout = (RelativeLayout)findViewById(R.id.rzlayout);
		nav_mroejob = (TextView)findViewById(R.id.nav_mroejob);
		
		
		// Hidden at start; only the scroll-polling branch of the handler shows it.
		toplayout.setVisibility(View.GONE);
		
		
		
		
		/** 获取底部加载层*/
		bar = (ProgressBar) findViewById(R.id.progress);
		bar.setVisibility(View.GONE);
		
		// onTouch drives both top-bar tracking and bottom-of-scroll detection.
		scrollView.setOnTouchListener(this);
		/** 获取ListView*/
		loading = (ImageView) findViewById(R.id.loading);
		listView = (ZrcListView) findViewById(R.id.zListView);
		/** 加载更多的时候*/
		final SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xff33bbee);
		listView.setFootable(footer);
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
		
		/** 让导航层获取焦点并隐藏顶部导航*/
		activityTop();
		/** listView项点击*/
		listView.setOnItemClickListener(new ZrcListView.OnItemClickListener()
		{
			@Override
			public void onItemClick(ZrcListView parent,View view, int position, long id)
			{
				Intent intent = new Intent(MainActivity.this,PtJobDetailsActivity.class);
				// Passes the row's raw JSON string, taken from msgs at the clicked position.
				intent.putExtra("ptJopItemJson", msgs.get(position));
				detailOpened="y";
				startActivity(intent);
			}
		});
		/** 得到ListView适配器*/
		myAdapter = new MyAdapter(this);
		listView.setAdapter(myAdapter);
	}
	
	/** 导航按钮点击事件*/
	public void mClick(View v)
	{
		Intent intent = null;
		// Every case checks isLogin first, so intent stays null and nothing starts when the user
		// is not logged in. "zx" and "fj" open the same screen, fj with pass="Main".
		switch (v.getId())
		{
		/** 最新兼职*/
		case R.id.home_layout_zx:
			if(isLogin())
			{
				intent = new Intent(this,MainNewPtJobActivity.class);
			}
			break;
		/** 兼职收藏*/
		case R.id.home_layout_sc:
			if(isLogin())
			{
				intent = new Intent(this,PtJobActivity.class);
				intent.putExtra("pass", "MainNav");
			}
			break;
		/** 兼职通勤*/
		case R.id.home_layout_ts:
			if(isLogin())
			{
				intent = new Intent(this,MainJobUpActivity.class);
			}
			break;
		/** 公益兼职*/
		case R.id.home_layout_fj:
			if(isLogin())
			{
				intent = new Intent(this,MainNewPtJobActivity.class);
				intent.putExtra("pass", "Main");
			}
			break;
		}
		if(intent!=null)
		{
			startActivity(intent);
		}
	}
	
	/** 刷新数据*/
	protected void refresh()
	{
		BaseData baseData = new BaseData();
		// When offline no thread starts: the loading image shows and the list is marked as failed.
		if (baseData.isNetworkConnected(this))
		{
			// Each refresh starts its own HandlerThread. MyRunnable runs on that thread, off the UI
			// thread, and ends it; its reply is handled by a MyHandler on the main thread.
			HandlerThread handlerThread = new HandlerThread("handler_thread");
			handlerThread.start();
			// The runnable is posted, not sent as a message, so this handler's handleMessage never
			// runs. It only places MyRunnable on the new thread.
			myHandler = new MyHandler(handlerThread.getLooper());
			myHandler.post(new MyRunnable());
		} else
		{
			loading.setVisibility(View.VISIBLE);
			listView.setRefreshFail("");
			listView.stopLoadMore();
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……",Toast.LENGTH_SHORT).show();
		}
	}
	
	/** 获取网络兼职数据(未选择城市时默认成都市)**/
	public String getPtJobData()
	{
		// Uses the cached city name and falls back to 成都市 when none is cached.
		citys = aCache.getAsString("citys");
		if (citys == null)
		{
			citys = "成都市";
		}
		
		String URLs = "RoadPtJobBillPort";
		String methodName = "getAuditJob";
		Map<String, String> map = new HashMap<String, String>();
		// Builds a JSON argument such as {"page":"1","pageNum":"20","citys":"成都市"}; every value is
		// a string.
		map.put("page", pageId + "");
		map.put("pageNum", "20");
		map.put("citys", citys);
		JSONObject json = new JSONObject(map);
		String[] parameterList = { json.toString() };

		// Blocking network call; its only caller here is MyRunnable on the HandlerThread.
		return soapUtil.ascTask(this, URLs, methodName, parameterList);
	}
	
	/** 项目列表适配器*/
	public class MyAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;

		public MyAdapter(Context context)
		{
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			// Row count follows msgs, so the list only changes after msgs changes and the adapter
			// is notified.
			return msgs == null ? 0 : msgs.size();
		}

		@Override
		public Object getItem(int position)
		{
			return msgs.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView,ViewGroup parent)
		{
			// A new row is inflated on every call and convertView is ignored, so the holder only
			// groups this call's lookups.
			View view = mInflater.inflate(R.layout.main_listitem, null);
			ViewHolder holder = new ViewHolder();
			holder.ptjobicon = (ImageView) view.findViewById(R.id.ptjobicon);
			holder.ptjob_shi = (ImageView) view.findViewById(R.id.ptjob_shi);
			holder.ptjobTitle = (TextView) view.findViewById(R.id.ptjobTitle);
			holder.ptjobAddress = (TextView) view.findViewById(R.id.ptjobAddress);
			holder.ptjobydl = (TextView) view.findViewById(R.id.ptjobydl);
			holder.ptjobDate = (TextView) view.findViewById(R.id.ptjobDate);
			holder.ptJob_JobType = (TextView) view.findViewById(R.id.ptJob_JobType);
			
			try
			{
				JSONObject json = new JSONObject(msgs.get(position));
				RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
				// updateSysDate is preferred. If the key is missing, json.get throws
				// JSONException, and the catch leaves the rest of the row at its layout defaults.
				String creDate = userUtil.getSubDate(json.get("updateSysDate")+"");
				if(creDate==null || "".equals(creDate))
				{
					// Falls back to createSysDate when the update date comes out null or empty.
					creDate = userUtil.getSubDate(ptJobEntity.getCreateSysDate().trim());
				}
				holder.ptjobDate.setText(creDate);
				String ptjobType = ""+ptJobEntity.getJobTypeId().toString().trim();
				int ptjobtypeImage = 0;
				// jobTypeId picks the icon: 1–5 use ptjobtype1, 6–10 ptjobtype6, 11–16
				// ptjobtype11, anything else ptjobtype16. For example, id 8 shows ptjobtype6.
				// Non-numeric ids throw NumberFormatException, caught below.
				switch (new Integer(ptjobType))
				{
				case 1: ptjobtypeImage = R.drawable.ptjobtype1;break;/** 零售业*/
				case 2: ptjobtypeImage = R.drawable.ptjobtype1;break;/** 餐饮业*/
				case 3: ptjobtypeImage = R.drawable.ptjobtype1;break;/** 娱乐服务*/
				case 4: ptjobtypeImage = R.drawable.ptjobtype1;break;/** 文化活动*/
				case 5: ptjobtypeImage = R.drawable.ptjobtype1;break;/** 物流运输*/
				
				case 6: ptjobtypeImage = R.drawable.ptjobtype6;break;/** 销售代表*/
				case 7: ptjobtypeImage = R.drawable.ptjobtype6;break;/** 网络销售*/
				case 8: ptjobtypeImage = R.drawable.ptjobtype6;break;/** 翻译*/
				case 9: ptjobtypeImage = R.drawable.ptjobtype6;break;/** 调查访问*/
				case 10: ptjobtypeImage = R.drawable.ptjobtype6;break;/** 发传单*/
				
				case 11: ptjobtypeImage = R.drawable.ptjobtype11;break;/** 摄影*/
				case 12: ptjobtypeImage = R.drawable.ptjobtype11;break;/** 网络文案*/
				case 13: ptjobtypeImage = R.drawable.ptjobtype11;break;/** VI设计*/
				case 14: ptjobtypeImage = R.drawable.ptjobtype11;break;/** 软件程序开发*/
				case 15: ptjobtypeImage = R.drawable.ptjobtype11;break;/** 导游*/
				case 16: ptjobtypeImage = R.drawable.ptjobtype11;break;/** 策划*/
				default: ptjobtypeImage = R.drawable.ptjobtype16;
				}
				// Role "E" hides the ptjob_shi marker; any other role shows it.
				if("E".equals(ptJobEntity.getUserRole().trim()))
				{
					holder.ptjob_shi.setVisibility(View.GONE);
				}else
				{
					holder.ptjob_shi.setVisibility(View.VISIBLE);
				}
				
				holder.ptjobicon.setImageResource(ptjobtypeImage);
				holder.ptjobTitle.setText(ptJobEntity.getPtJobName().trim());
				holder.ptjobAddress.setText(ptJobEntity.getCityRegion().trim());
				// Salary and unit are joined with no separator.
				holder.ptjobydl.setText(ptJobEntity.getSalary().trim() +ptJobEntity.getSalaryUnit());
				holder.ptJob_JobType.setText(ptJobEntity.getJobTypeName().trim());
			} catch (JSONException e)
			{
				// Errors are only logged; a partly filled row is still returned.
				e.printStackTrace();
			}catch (Exception e)
			{
				e.printStackTrace();
			};
			return view;
		}
	}

	/** 项目列表*/
	public class ViewHolder
	{
		public ImageView ptjobicon,ptjob_shi;
		
		
		public TextView ptjobTitle;
		public TextView ptjobAddress;
		public TextView ptjobydl;
		public TextView ptjobDate;
		
		public TextView ptJob_JobType;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each return to this screen refocuses the nav layout and hides the top bar.
		activityTop();
	}
	private void activityTop() {
		// Makes the nav layout focusable, requests focus on it, then hides the pinned bar.
		this.daohanglayout.setFocusable(true);
		this.daohanglayout.setFocusableInTouchMode(true);
		this.daohanglayout.requestFocus();
		toplayout.setVisibility(View.GONE);
		
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Returning from a detail screen keeps the scroll position; any other pause scrolls back
		// to the top and drops the nav layout's focusability.
		if("y".equals(detailOpened)){
			detailOpened = "n";
		}else{
			this.daohanglayout.setFocusable(false);
			this.daohanglayout.setFocusableInTouchMode(false);
			this.daohanglayout.requestFocus();
			scrollView.scrollTo(0, 0);
			scrollView.smoothScrollTo(0, 0);
		}
		
		
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Focusability is cleared on stop; activityTop in onResume turns it back on.
		this.daohanglayout.setFocusable(false);
		this.daohanglayout.setFocusableInTouchMode(false);
		this.daohanglayout.requestFocus();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean tag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			// Exit needs two Back presses within 2000 ms. exitTime starts at 0, so the first press
			// always shows the toast. For example, presses at t=5000 and t=6200 exit, while t=5000
			// and t=7500 only toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000)
			{
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else
			{
				MainActivity.this.finish();
				// Ends the whole process, not just this activity.
				System.exit(0);
			}
			// Back is always consumed here.
			tag = true;
		} else
		{
			tag = super.onKeyDown(keyCode, event);
		}
		return tag;
	}
	private long exitTime = 0L;
	/**
	 * 处理后台线程传过来的信息(刷新活动Listview;强制更新版本等)
	 */
	private Handler handler = new Handler()
	{
		// Created on the main thread, so it runs there. It handles 1 (job list ready), -1 (version
		// reply) and touchEventId (scroll tick).
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 1)
			{
				// With rows, the list is sized to them, the loading image hides and load-more
				// starts. With none, the loading image shows and the list is marked "暂无数据".
				if (msgs != null && !"".equals(msgs) && msgs.size() != 0)
				{
					/** 设置listView大小取决于子项*/
					setListViewHeightBasedOnChildren(listView);
					if(msgs.size() == 33)
					{
						bar.setVisibility(View.GONE);
					}
					loading.setVisibility(View.GONE);
					listView.setRefreshSuccess("加载成功");
					listView.startLoadMore();
				}else
				{
					loading.setVisibility(View.VISIBLE);
					listView.setRefreshFail("暂无数据");
					listView.stopLoadMore();
				}
				myAdapter.notifyDataSetChanged();
				activityTop();
			}else if (msg.what == -1)
			{
				// If the reply is the network-error text, it is only shown as a toast and nothing
				// is parsed.
				if("当前网络质量不佳，请链接网络……".equals(backValue))
				{
					Toast.makeText(MainActivity.this, backValue, Toast.LENGTH_SHORT).show();
				}else
				{
					try
					{
						PackageManager pm = context.getPackageManager();
						PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
						// The int versionCode is stored as a double, so the cache holds e.g.
						// "12.0".
						bdVersion = pi.versionCode;
						aCache.put("bdVersion", bdVersion+"");
						JSONObject json = new JSONObject(backValue);
						wlVersion = Double.parseDouble(json.get("version").toString());
						aCache.put("wlVersion", wlVersion+"");
						apkUrl = json.get("appurl").toString();
						aCache.put("apkUrl", apkUrl);
					} catch (JSONException e)
					{
						e.printStackTrace();
					} catch (PackageManager.NameNotFoundException e)
					{
						e.printStackTrace();
					}
				}
				// Built whether or not the check succeeded, so showUpdateDialog always runs after
				// message -1.
				mUpdateManager = new UpdateManager(MainActivity.this, MainActivity.this, bdVersion, wlVersion, apkUrl);
				showUpdateDialog();
				
			}else if(msg.what==touchEventId){
				   // Polling loop: while the offset keeps changing, the next check is scheduled 5
				   // ms later. It stops once a tick finds it unchanged.
				   if(lastY==scrollView.getScrollY()){
				    //滚动停止
				   }else{
					    handler.sendMessageDelayed(handler.obtainMessage(touchEventId,scrollView), 5);
					    //更新当前滚动了位置
					    lastY = scrollView.getScrollY();
					    
						   
					    /** 这里跟踪寻找层*/
					    rzlayout.getLocationOnScreen(location);
					    toplayout.getLocationOnScreen(location2);
					    // Shows the pinned bar once rzlayout's top reaches toplayout's. For
					    // example, rzlayout at y=120 and toplayout at y=150 make it visible.
					    if(location[1]<= location2[1]){
					    	toplayout.setVisibility(View.VISIBLE);
					    }else{
					    	toplayout.setVisibility(View.GONE);
					    }
					    
				   }
			}
			super.handleMessage(msg);
		}
	};

	/** 兼职查看更多*/
	public void moreJob(View v)
	{
		// Unlike mClick, this opens the job list without a login check.
		Intent intent = new Intent(this,MainNewPtJobActivity.class);
		intent.putExtra("pass", "MainNav");
		startActivity(intent);
	}
	/** 聚焦层刷新*/
	public void shuaXin(View v)
	{
		// Reloads, then turns rotate a full circle about its centre over 1000 ms.
		refresh();
		AnimationSet animationSet = new AnimationSet(true);
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(1000);
		animationSet.addAnimation(rotateAnimation);
		rotate.startAnimation(animationSet);
	}
	
	/** 导航层刷新*/
	public void shuaXin2(View v)
	{
		// Same as shuaXin, but spins rotate2.
		refresh();
		AnimationSet animationSet = new AnimationSet(true);
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(1000);
		animationSet.addAnimation(rotateAnimation);
		rotate2.startAnimation(animationSet);
	}
	
	/** 设置listView大小取决于子项(画出长度)接口*/
	public void setListViewHeightBasedOnChildren(ZrcListView listView)
	{
		// 获取listview的adapter
		Adapter adapter = listView.getAdapter();
		// With no adapter the height stays unchanged.
		if (adapter == null)
		{
			return;
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int totalHeight = 0;
		int len = adapter.getCount();
		for (int i = 0; i < len; i++)
		{// adapter.getCount()返回数据项的数目
			// Every row is inflated and measured, so the cost grows with the number of rows.
			View listItem = adapter.getView(i, null, listView);
			// 计算子项View 的宽高
			try{
				// measure(0, 0) measures the row without size limits. If it throws, a fixed 2100
				// px height is used instead.
				listItem.measure(0, 0);
			}catch (Exception e) {
				params.height = 2100;
				listView.setLayoutParams(params);
				return;
			}
			// 计算所有子项的高度和
			totalHeight += listItem.getMeasuredHeight();
		}
		// Row heights plus one divider per gap. For example, 3 rows of 200 px with a 2 px divider
		// give 600 + 2×2 = 604.
		params.height = totalHeight+ (listView.getDividerHeight() * (adapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
		if (i == 0) {
			i++;
		} 
	}
	
	int i;
	/** 滚动时跟踪导航层，滚动到底部时显示加载条*/
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		/** 随着上方导航层的变化而变化*/
		
		
		
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Each move schedules a polling tick, so the top bar follows the scroll.
			handler.sendMessageDelayed(handler.obtainMessage(touchEventId,v), 5);
			
			int scrollY=v.getScrollY();
			int height=v.getHeight();
			int scrollViewMeasuredHeight=scrollView.getChildAt(0).getMeasuredHeight();
            
            // At the bottom, the scroll offset plus the view height equals the content height,
            // e.g. 1200 + 1800 = 3000. The progress bar then shows for 1000 ms, and the "more
            // jobs" link stays visible.
            if(scrollY+height==scrollViewMeasuredHeight){
                    //滚动到了底部
                    bar.setVisibility(View.VISIBLE);
        			nav_mroejob.setVisibility(View.VISIBLE);
        			 //一秒后隐藏加载条
                  handler.postDelayed(new Runnable() {
             
						@Override
						public void run() {
							bar.setVisibility(View.GONE);
						}
					}, 1000);
            }
		}
		if(event.getAction()  == MotionEvent.ACTION_UP)
		{
			// A tick on release keeps polling through a fling until the scroll settles.
			handler.sendMessageDelayed(handler.obtainMessage(touchEventId,v), 5);
		}
		// Returning false lets the ScrollView handle the touch and scroll as usual.
		return false;
	}

	/** 子线程中的Handler*/
	private MyHandler myHandler = null;
	// One instance lives on the HandlerThread's looper only to run MyRunnable. Another, on the
	// main looper, receives the job reply.
	private class MyHandler extends Handler
	{
		public MyHandler()
		{
		}

		public MyHandler(Looper looper)
		{
			super(looper);
		}

		@Override
		public void handleMessage(Message msg)
		{
			// msg.obj must be a Bundle holding "job". msgs is cleared first, so an error or null
			// reply leaves the list empty.
			String jobPtJobJsons = ((Bundle) msg.obj).getString("job");
			msgs.clear();
			try
			{
				// Both network-error replies only show a toast.
				if ("当前网络质量不佳，请链接网络……".equals(jobPtJobJsons))
				{
					Toast.makeText(getApplicationContext(), jobPtJobJsons,Toast.LENGTH_SHORT).show();
				}else if("执行失败了".equals(jobPtJobJsons)){
					Toast.makeText(getApplicationContext(), "当前网络质量不佳，请检查网络……",Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(jobPtJobJsons !=null)
					{
						// The reply must hold a "list" array; each element is stored as its JSON
						// string.
						JSONArray jobPtJobJsonArray = new JSONObject(jobPtJobJsons).getJSONArray("list");
						
						for (int i = 0; i < jobPtJobJsonArray.length(); i++)
						{
							msgs.add(jobPtJobJsonArray.get(i).toString());
						}
					}
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
			// Message 1 is always sent, so the main handler redraws even after a failure.
			handler.sendEmptyMessage(1);
			super.handleMessage(msg);
		}
	}
	private class MyRunnable implements Runnable
	{
		@Override
		public void run()
		{
			try
			{
				// The reply goes to a MyHandler on the main thread, which clears and fills the list
				// there, so each refresh replaces the results without touching the list from here.
				Message msg = Message.obtain(new MyHandler(getMainLooper()));
				// Runs on the HandlerThread. It resets to page 1 before the blocking SOAP call.
				pageId = 1;
				String jobPtJobJsons = getPtJobData();
				Bundle bundle = new Bundle();
				bundle.putString("job", jobPtJobJsons);
				msg.obj = bundle;
				msg.sendToTarget();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			// Ends this HandlerThread's looper once the request is done; exceptions are caught
			// above so this is still reached.
			Looper.myLooper().quitSafely();
		}
	}
	public boolean isLogin()
	{
		//判断身份是否已验证
		try
		{
			// A null user ID throws NullPointerException here, which sets userId to "-1".
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e)
		{
			userId = "-1";
		}
		// A result of 0 means not logged in. qdNum counts calls, so the "请先登录……" toast is skipped
		// on the first call only.
		if(userUtil.isLogin(userId) == 0)
		{
			if(qdNum !=0)
			{
				Toast.makeText(getApplicationContext(), "请先登录……",Toast.LENGTH_SHORT).show();
			}
			loggedIn =false;
		}else
		{
			loggedIn=true;
		}
		qdNum++;
		return loggedIn;
	}
	
	
	/** 更新版本提示框*/
	private void showUpdateDialog()
	{
		// The dialog shows only when UpdateManager reports an update. It can't be cancelled, so
		// the user must choose Update (download dialog) or Exit (finishes the activity).
		if(mUpdateManager.update())
		{
			Dialog dialog = new AlertDialog.Builder(MainActivity.this,AlertDialog.THEME_HOLO_LIGHT).setTitle("更新提示")
			.setMessage("当前版本太低，为了更优质的服务请及时更新。")
			//设置图标
			.setIcon(R.drawable.ic_launcher)
			.setPositiveButton("更新", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					mUpdateManager.showDownloadDialog();
				}
			}).
			setNegativeButton("退出", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					MainActivity.this.finish();
				}
			})
			.create();
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	
}
