/*
 * Shows a list of topics that can be pulled down to refresh and scrolled to load more, fetched
 * from a SOAP service, with an optional filter by tutor level, tutor type and a date value. Each
 * fetch runs on a worker thread and posts a Message to the main-thread handler, which replaces or
 * extends msgs, the list of raw JSON rows the adapter reads. A refresh asks for page 1; load-more
 * asks for pageId+1 and tags its reply with the refresh count, so a page that arrives late is
 * dropped. The filter controls only set fields that the next fetch reads. The tutor-type spinner
 * is filled once, from a cached or freshly fetched list, through message 0.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadTurTopicEntity;
import com.telmetia.ontheroad.Entity.RoadTutorEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.ImgUtils;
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

@SuppressLint({ "ViewHolder", "InflateParams", "InlinedApi", "HandlerLeak" })
public class MainJobUpActivity extends Activity{
	
	private TextView xuze;
	private TextView nav_125;
	private TextView nav_2575;
	private TextView nav_75up;
	private TextView nav_resuCount;
	private TextView nav_selResum;
	private LinearLayout nav_selResumdetail;
	private ImageView imageview;
	private ZrcListView listView;
	private RadioGroup radioGroup;
	private MyAdapter myAdapter;
	private ImageView notopic;
	
	private UserUtil userUtil=new UserUtil();
	private SoapUtil soapUtil=new SoapUtil();
	private ArrayAdapter<Object> adapter;
	private ACache aCache;
	private PublicData publicData;
	
	// Raw JSON text of each topic row, in display order; the adapter parses one per row and the
	// item click passes one to the detail screen.
	private ArrayList<String> msgs=new ArrayList<String>();
	// Login state from isLoginInstr: 0 blocks item clicks and publishing, 1 blocks publishing, and
	// only 2 keeps the publish button visible.
	private int type;
	private String userId;
	private String tutorId;
	// Overwritten by getView with the staff id of the row drawn last; each itemClick keeps its own
	// copy.
	private String tutorids;
	// Written by the setSpinner worker thread and read by message 0 once that thread has finished
	// writing it.
	private String dsTypeJson;
	// Starts empty so the spinner adapter still gets an array when the type list fails to parse.
	private String[] spsStrings={};
	// Parallel to spsStrings: a spinner position indexes both arrays.
	private String[] dsTypeCodes;
	private String dsTypeId="1";
	// Date filter sent as HtrqValue; "20" matches flag1 starting true, and the date toggles switch
	// it among "20", "60", "61" and "0".
	private String HtrqValue="20";
	private String DsLevelId;
	
	//判断流程
	private Boolean flag1=true;
	// At most one of flag1..flag3 is true, because turning one on clears the other two.
	private Boolean flag2=false;
	private Boolean flag3=false;
	private Spinner spinner=null;
	// 0 asks for all topics with getAllTopic; 1 asks getAllTopicSx with the filter fields. rqtj
	// and sxList set it.
	private int flag=0;
	// Last page number shown; load-more asks for pageId+1, and an empty page steps it back.
	private int pageId=-1;
	private int refreshes=0;// refreshed first pages shown so far (message 1)
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_jobup);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
		//获取到全局变量中的userId,tutorId
		publicData=(PublicData) getApplication();
		userId=publicData.getUserID();
		tutorId=publicData.getToTurId();
		
		/**
		 * 实例化缓存对象
		 */
		aCache=ACache.get(this); 
		// initView must run first, because initData starts a refresh on listView and wires
		// radioGroup and spinner.
		initView();
		initData();
	}

	/**
	 * 初始化所有组件
	 */
	private void initView() {
		nav_125=(TextView) findViewById(R.id.nav_125);
		nav_2575=(TextView) findViewById(R.id.nav_2575);
		nav_75up=(TextView) findViewById(R.id.nav_75up);
		nav_resuCount=(TextView) findViewById(R.id.nav_resuCount);
		nav_selResum=(TextView) findViewById(R.id.nav_selResum);
		nav_selResumdetail=(LinearLayout) findViewById(R.id.nav_dssxxq);
		nav_selResumdetail.setVisibility(View.GONE);//隐藏筛选面板
		spinner=(Spinner) findViewById(R.id.spinner);
		xuze=(TextView) findViewById(R.id.xuzetextView1);
		listView=(ZrcListView) findViewById(R.id.zListView);
		radioGroup=(RadioGroup) findViewById(R.id.nav_xj);
		imageview=(ImageView) findViewById(R.id.imageview);
		notopic=(ImageView) findViewById(R.id.notopic);
		
		//判断是否登录
		type=userUtil.isLoginInstr(userId, tutorId);
		// Only type 2 keeps the publish entry; htfb repeats the same check when clicked.
		if(type!=2){
			findViewById(R.id.nav_htfb).setVisibility(View.GONE);
		}
		
		//设置头部刷新样式
		SimpleHeader header=new SimpleHeader(this);
		header.setTextColor(0xff0066aa);
		header.setCircleColor(0xff33bbee);
		listView.setHeadable(header);
		
		//设置底部刷新样式
		SimpleFooter footer=new SimpleFooter(this);
		footer.setCircleColor(0xff33bbee);
		listView.setFootable(footer);
		
		//设置列表项动画
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
		
		//设置顶部刷新监听器
		listView.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				refresh();
			}
		});
		
		//设置底部刷新监听器
		listView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				loadMore();
			}
		});
		
		//给滚动listView设置适配器
		myAdapter=new MyAdapter(MainJobUpActivity.this);
		listView.setAdapter(myAdapter);
		
		listView.setOnItemClickListener(new ZrcListView.OnItemClickListener() {
			@Override
			public void onItemClick(ZrcListView parent, View view,
					int position, long id) {
				if(type==0){
					toast("你还没有登录……");
				}else{
					Intent intent=new Intent(MainJobUpActivity.this, MainDsHtDetailActivity.class);
					// The position indexes msgs directly, so the row's raw JSON string goes to the
					// detail screen unchanged.
					intent.putExtra("jobUpItemJson", msgs.get(position));
					startActivity(intent);
				}
			}
		});
	}
	
	/**
	 * 初始化组件的相关数据
	 */
	private void initData() {
		//进入activity后首次刷新数据
		listView.refresh();
		
		//设置导师等级
		setDsLevel();
		
		//设置spiner控件的数据
		setSpinner();
	}

	/*===================主要的业务逻辑==========================*/
	
	/**
	 * 导师等级设置
	 */
	private void setDsLevel(){	
		// Only records the level; nothing is fetched until sxList applies the filter.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Stores the checked button's place in the group as the level (一星 is 1); it stays
				// null until a level is checked.
				DsLevelId=(group.indexOfChild(group.findViewById(checkedId))+1)+"";
			}
		});
	}
	
	/**
	 * 获取分页下拉数据
	 */
	protected void refresh() {
		new Thread(){
			public void run() {
				try {
					// The page counter restarts at 1 when a refreshed page arrives (message 1), so
					// the next load-more asks for page 2; it starts at -1 before any refresh has run.
					ArrayList<String> rows=new ArrayList<String>();//新列表，由主线程换上
					// A refresh always restarts from page 1 under the current flag and filter
					// fields.
					String jobUpJsons=getJobUpData(1);
					// The exact network-failure text is compared here; when it matches, a toast is
					// shown and message 1, without rows, ends the refresh as failed.
					if("当前网络质量不佳，请链接网络……".equals(jobUpJsons)){
						final String message=jobUpJsons;
						//Toast只能在主线程显示
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
							}
						});
						handler.sendEmptyMessage(1);
					}else{
						JSONObject jobUpJsonSs=new JSONObject(jobUpJsons);
						JSONArray jobUpJsonArray=jobUpJsonSs.getJSONArray("list");
						for(int i=0;i<jobUpJsonArray.length();i++){
							// Each element is kept as its JSON text; MyAdapter parses it again for
							// every row it draws.
							rows.add(jobUpJsonArray.get(i).toString());
						}
						// A non-null row list, even an empty one, marks the refresh as successful
						// for message 1.
						handler.obtainMessage(1, rows).sendToTarget();
					}
				} catch (JSONException e) {
					// A parse error ends the refresh as failed through message 1 without rows, so
					// the shown list stays.
					handler.sendEmptyMessage(1);
					e.printStackTrace();
				} catch(NullPointerException e){
					handler.sendEmptyMessage(1);
					e.printStackTrace();
				}
			};
		}.start();
	}

	// Created on the main thread, so every case below runs there and may touch views and msgs.
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// After the toast, parsing still runs on the failure text and throws; the catch
				// leaves spsStrings as before, which is empty on first load.
				if("当前网络质量不佳，请链接网络……".equals(dsTypeJson)){
					Toast.makeText(getApplicationContext(), dsTypeJson, Toast.LENGTH_SHORT).show();
				}
				try {
					JSONObject jsonObject=new JSONObject(dsTypeJson);
					JSONArray typejsons=jsonObject.getJSONArray("list");
					// Both arrays are sized to the returned list so a spinner position maps to the
					// same index in each.
					spsStrings=new String[typejsons.length()];
					dsTypeCodes=new String[typejsons.length()];
					for(int i=0;i<spsStrings.length;i++){
						JSONObject jsonObject2=(JSONObject) typejsons.get(i);
						spsStrings[i]=jsonObject2.getString("tutorTypeName").trim();
						dsTypeCodes[i]=jsonObject2.getString("tutorTypeId").trim();
						if(i==0){
							// The first type becomes the default dsTypeId before the user picks
							// one.
							dsTypeId=dsTypeCodes[i];
						}
					}
				} catch (JSONException | NullPointerException e) {
					e.printStackTrace();
				}
				adapter=new ArrayAdapter<Object>(MainJobUpActivity.this, R.layout.simple_spinner_notext_item, spsStrings);
				spinner.setAdapter(adapter);
				spinner.setSelection(0);
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// The spinner's own selected text is hidden and the name is shown in xuze
						// instead.
						TextView textView=(TextView) view;
						textView.setVisibility(View.GONE);
						xuze.setText(parent.getItemAtPosition(position).toString());
						xuze.setTextColor(0xff797979);
						// The filter type code follows the picked position, read by getJobUpData
						// when flag is 1.
						dsTypeId=dsTypeCodes[position];
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				break;
			case 1:
				// Counting the refresh makes load-more replies tagged with an older count stale in
				// case 2.
				if(msg.obj!=null){ msgs=(ArrayList<String>) msg.obj; pageId=1; refreshes++; }
				// Only a failed refresh, which sends no rows and keeps the list, takes the empty
				// branch; an empty list still reports a successful refresh.
				if(msg.obj!=null&&!"".equals(msgs)&&!"[]".equals(msgs)){
					listView.setRefreshSuccess("");
					// A full page of 15, the page size in getJobUpData, suggests more rows, so
					// load-more starts at once.
					if(msgs.size()>=15){
						listView.startLoadMore();
					}
					notopic.setVisibility(View.GONE);
					myAdapter.notifyDataSetChanged();//更新显示数据
				}else{
					// The rows a failed refresh keeps stay in view.
					if(msgs==null||msgs.isEmpty()) notopic.setVisibility(View.VISIBLE);
					listView.setRefreshFail("暂无数据");
				}
				break;
			case 2:
				// A page asked for before a later refresh's rows arrived is dropped.
				if(msg.arg1!=refreshes){ listView.setLoadMoreSuccess(); break; }
				// pageId follows the page actually received, not the one expected when the reply
				// was sent.
				pageId=msg.arg2;
				// This is the load-more page that the message carries.
				JSONArray page=(JSONArray) msg.obj;
				int jsonLength=page.length();
				if(jsonLength>0){
					for(int i=0;i<jsonLength;i++){
						// optString keeps each row as JSON text, matching what refresh stores.
						msgs.add(page.optString(i));
					}
					myAdapter.notifyDataSetChanged();
					listView.setLoadMoreSuccess();
				}else{
					// Stepping back makes the next load-more ask for the same page again: with
					// pageId 2, an empty page 3 sets it to 3 then back to 2.
					pageId--;
					listView.stopLoadMore();
				}
				break;
			case 3:
				// Sent when loadMore gets a null result or text that does not parse.
				listView.stopLoadMore();
				break;
			}
			super.handleMessage(msg);
		}
		
	};
	
	
	/**
	 * 加载更多的数据
	 */
	protected void loadMore(){
		// The refresh count and the next page travel with message 2, which sets pageId to it.
		final int since=refreshes;
		// Read on the main thread when the load starts, so a refresh finishing meanwhile cannot
		// change the page asked for.
		final int page=pageId+1;
		new Thread(){
			public void run() {
				try {
					// Appending "" turns a null result into the text "null", which the next check
					// catches.
					String jobUpJsons=getJobUpData(page)+"";
					if("null".equals(jobUpJsons)){
						handler.sendEmptyMessage(3);
					}else {
						JSONObject jobUpJsonSs=new JSONObject(jobUpJsons);
						// A missing "list" key throws JSONException and ends as message 3.
						JSONArray jobUpJsonArray=jobUpJsonSs.getJSONArray("list");
						// Message 2 appends the page to msgs on the main thread.
						handler.obtainMessage(2, since, page, jobUpJsonArray).sendToTarget();
					}
				} catch (JSONException e) {
					handler.sendEmptyMessage(3);
					e.printStackTrace();
				}
			};
		}.start();
	}

	
	/**
	 * 调用接口动态刷新与加载更多话题数据
	 * @param pageId
	 * @return
	 */
	private String getJobUpData(int pageId){
		// Page number and a fixed page size of 15.
		String []parameterList={pageId+"","15"};
		String URLs="RoadTurTopicBillPort";
		String methodName="getAllTopic";
		switch (flag) {
		case 0:
			methodName="getAllTopic";
			break;
		case 1:
			methodName="getAllTopicSx";
			Map<String, String> map = new HashMap<String, String>();
			// DsLevelId is null until a level radio button is checked.
			map.put("CreLevel", DsLevelId);
			map.put("DSType", dsTypeId);
			map.put("HtrqValue", HtrqValue);
			JSONObject json = new JSONObject(map);
			String conditionString=json.toString();
			// The filtered method takes the conditions as a third JSON text parameter, e.g.
			// {"CreLevel":"2","DSType":"1","HtrqValue":"20"}.
			parameterList=new String[]{pageId+"","15",conditionString};
			break;
		}
		return soapUtil.ascTask(MainJobUpActivity.this, URLs, methodName , parameterList);
	}
	
	/**
	 * 设置动态加载的spiner
	 */
	private void setSpinner(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				String URLs="RoadTutorTypeBillPort";
				String methodName="getTutorType";
				// The tutor types are cached under the key "dsType", so later visits can skip the
				// service call.
				dsTypeJson=aCache.getAsString("dsType");
				// The cached type list is reused unless it is missing or equals a failure text;
				// whatever the service returns is cached again.
				if(dsTypeJson==null||"执行失败了".equals(dsTypeJson.trim())||"当前网络质量不佳，请链接网络……".equals(dsTypeJson)){
					// Reached when the cache is empty or holds one of the two failure texts.
					dsTypeJson=soapUtil.ascTask(MainJobUpActivity.this, URLs, methodName);
					aCache.put("dsType", dsTypeJson);
				}
				// Sent whether the list came from the cache or the service; case 0 handles a
				// failure text.
				handler.sendEmptyMessage(0);
			}
		}).start();
	}
	
	/**
	 * 返回按钮
	 * @param view
	 */
	public void back(View view) {
		finish();
	}
	
	//推荐日期1
	public void RadioValue125(View view){
		// Toggle: when off, selects "20" and highlights this label; when on, clears the date
		// filter to "0" and greys all three labels.
		if(!flag1){
			HtrqValue="20";
			nav_125.setTextColor(Color.parseColor("#14b4e8"));
			nav_2575.setTextColor(Color.parseColor("#c8c8c8"));
			nav_75up.setTextColor(Color.parseColor("#c8c8c8"));
			// In this branch flag1 is false, so the expression sets it to true.
			flag1=flag1?false:true;
			flag2=false;
			flag3=false;
		}else{
			HtrqValue="0";
			nav_125.setTextColor(Color.parseColor("#c8c8c8"));
			nav_2575.setTextColor(Color.parseColor("#c8c8c8"));
			nav_75up.setTextColor(Color.parseColor("#c8c8c8"));
			// flag1 was true here, so it becomes false and no date toggle is on.
			flag1=flag1?false:true;
		}
	}
	
	//推荐日期2
	public void RadioValue2575(View view){
		// Same toggle as RadioValue125 with the value "60".
		if(!flag2){
			HtrqValue="60";
			nav_125.setTextColor(Color.parseColor("#c8c8c8"));
			nav_2575.setTextColor(Color.parseColor("#14b4e8"));
			nav_75up.setTextColor(Color.parseColor("#c8c8c8"));
			flag1=false;
			flag2=flag2?false:true;
			flag3=false;
		}else{
			HtrqValue="0";
			nav_125.setTextColor(Color.parseColor("#c8c8c8"));
			nav_2575.setTextColor(Color.parseColor("#c8c8c8"));
			nav_75up.setTextColor(Color.parseColor("#c8c8c8"));
			flag2=flag2?false:true;
		}
	}
	
	//推荐日期3
	public void RadioValue75up(View view){
		// Same toggle with the value "61".
		if(!flag3){
			HtrqValue="61";
			nav_125.setTextColor(Color.parseColor("#c8c8c8"));
			nav_2575.setTextColor(Color.parseColor("#c8c8c8"));
			nav_75up.setTextColor(Color.parseColor("#14b4e8"));
			flag1=false;
			flag2=false;
			flag3=flag3?false:true;
		}else{
			HtrqValue="0";
			nav_125.setTextColor(Color.parseColor("#c8c8c8"));
			nav_2575.setTextColor(Color.parseColor("#c8c8c8"));
			nav_75up.setTextColor(Color.parseColor("#c8c8c8"));
			flag3=flag3?false:true;
		}
	}
	
	
	/**
	 * 跳转到发布页面
	 * @param view
	 */
	public void htfb(View view){
		// Same type codes as the check in initView: 0 not logged in, 1 not a tutor, any other
		// value opens the publish screen.
		if(type==0){
			toast("你还没有登录……");
		}else if(type==1){
			toast("对不起，你还不是导师……");
		}else{
			Intent intent=new Intent();
			intent.setClass(this, MainSubRelActivity.class);
			startActivity(intent);
		}
	}
	
	private void toast(String str){
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
	}
	
	
	
	/**
	 * 近期筛选与排序
	 * @param view
	 */
	public void rqtj(View view) {
		// Closes the filter panel and returns to the unfiltered list.
		nav_selResumdetail.setVisibility(View.GONE);
		imageview.setVisibility(View.GONE);
		listView.setEnabled(true);
		nav_resuCount.setTextColor(0xffc8c8c8);
		nav_selResum.setTextColor(0xff14b4e8);
		flag=0;
		// Rows of the former query go at once, so a failed refresh leaves none to page on from.
		msgs.clear();
		myAdapter.notifyDataSetChanged();
		// msgs is already cleared, so the list stays empty until refresh posts message 1.
		refresh();
	}


	public void sxList(View view) {
		// Applies the filter fields chosen in the panel; the next refresh and load-more calls use
		// getAllTopicSx.
		flag=1;
		msgs.clear();
		myAdapter.notifyDataSetChanged();
		refresh();
		nav_selResumdetail.setVisibility(View.GONE);
		imageview.setVisibility(View.GONE);
		listView.setEnabled(true);
	}
	
	/**
	 * 限制查看
	 * @param view
	 */
	public void checkResume(View view) {
		Toast.makeText(getApplicationContext(), "目前不能查看", Toast.LENGTH_SHORT).show();
	}
	
	//显示筛选面板
	public void dssx(View view) {
		// Opens the filter panel over the list; rqtj or sxList close it.
		nav_selResum.setTextColor(0xffc8c8c8);
		nav_resuCount.setTextColor(0xff14b4e8);
		nav_selResumdetail.setVisibility(View.VISIBLE);
		nav_selResumdetail.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in1));
		imageview.setVisibility(View.VISIBLE);
		// Alpha 150 out of 255 makes the backdrop image partly see-through behind the panel.
		imageview.getBackground().setAlpha(150);
		// The list stops responding while the panel is open; rqtj and sxList enable it again.
		listView.setEnabled(false);
	}
	
	/*=========================内部类=============================*/
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// A null list counts as empty.
			return msgs==null?0:msgs.size();
		}

		@Override
		public Object getItem(int position) {
			// Positions come from the list view, which sizes itself by getCount.
			return msgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call; convertView is not reused.
			convertView = mInflater.inflate(R.layout.main_jobup_listitem,null);
			ViewHolder holder = new ViewHolder();
			holder.nav_dsheadpic = (ImageView) convertView.findViewById(R.id.nav_dsheadpic);
			holder.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.nav_istu= (ImageView) convertView.findViewById(R.id.nav_istu);
			holder.nav_dshtbq= (TextView) convertView.findViewById(R.id.nav_dshtbq);
			holder.nav_dshtTitle= (TextView) convertView.findViewById(R.id.nav_dshtTitle);
			holder.nav_dshtContent= (TextView) convertView.findViewById(R.id.nav_dshtContent);
			holder.nav_htpls= (TextView) convertView.findViewById(R.id.nav_htpls);
			holder.nav_htfbdate= (TextView) convertView.findViewById(R.id.nav_htfbdate);
			try {
				// A row that fails any step below keeps only the fields set before the failure and
				// still shows.
				JSONObject json=new JSONObject(msgs.get(position));
				RoadTurTopicEntity roadTurTopicEntity=JsonUtil.jsonToBean(RoadTurTopicEntity.class, json.toString());
				// The tutor details come from the nested "roadTutorEntity" object of the row.
				RoadTutorEntity roadTutorEntity=JsonUtil.jsonToBean(RoadTutorEntity.class, json.getString("roadTutorEntity"));
				String creDate=userUtil.getSubDate(roadTurTopicEntity.getCreateSysDate().trim());
				String bq=roadTurTopicEntity.getHtLabelName().trim();
				holder.nav_dshtbq.setText(bq);
				// Each known label gets its own background; any other label keeps the layout's
				// default.
				if("热点".equals(bq)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape1);
				}else if("推荐".equals(bq)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape2);
				}else if("评述".equals(bq)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape3);
				}else if("观点".equals(bq)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape4);
				}else if("行业".equals(bq)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape5);
				}else if("经验".equals(bq)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape6);
				}else if("其他".equals(bq)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape7);
				}
				holder.nav_dshtTitle.setText(roadTurTopicEntity.getTurTopicName().trim());
				holder.nav_dshtContent.setText(roadTurTopicEntity.getTurTopicContent().trim());
				// The comment count is wrapped in parentheses, e.g. "3" shows as "(3)".
				holder.nav_htpls.setText("("+roadTurTopicEntity.getCommentNum().trim()+")");
				holder.nav_htfbdate.setText(creDate);
				// kefu_img is passed along with the image address and the target view.
				ImgUtils.getHttpBitmap(roadTurTopicEntity.getStaffImg(), holder.nav_dsheadpic, R.drawable.kefu_img);
				String jsonList=json.get("list").toString();
				// The "list" field's text must be longer than 5 characters: an empty array "[]" is
				// 2 and leaves nav_istu as the layout sets it.
				if(jsonList.length()>5){
					holder.nav_istu.setVisibility(View.VISIBLE);
				}
				tutorids=roadTutorEntity.getStaffID();
				// Each row's head picture gets its own listener holding that row's staff id.
				holder.nav_dsheadpic.setOnClickListener(new itemClick(tutorids));
			}  catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}
	
	// Opens the tutor detail screen with the staff id captured at construction, when a row's head
	// picture is clicked.
	class itemClick implements View.OnClickListener {
		private String tutorids;
		
		public itemClick(String tutorid) {
			this.tutorids=tutorid;
		}
		@Override
		public void onClick(View v) {
			// Only the head picture view reacts; clicks from any other id do nothing.
			switch (v.getId()) {
			case R.id.nav_dsheadpic:
				checkResume();
			break;
			}
		}
		
		/*查看导师详情*/
		public void checkResume() {
			Intent intent=new Intent(MainJobUpActivity.this,MainDsDetailActivity.class);
			intent.putExtra("tutorid", tutorids);
			startActivity(intent);
		}
	}
	
	/*视图*/
	public class ViewHolder {
		/**
		 * Holds the views of one row for the current getView call.
		 */
		public TextView nav_dshtbq;
		public TextView nav_dshtTitle;
		public TextView nav_dshtContent;
		public TextView nav_htpls;
		public TextView nav_htfbdate;
		public ImageView nav_dsheadpic;
		public ImageView imageView1;
		public ImageView nav_istu;
	}
	
	// Closes the screen, like back(View) does for the layout's button.
	protected void back() {
		finish();	
	}
}
