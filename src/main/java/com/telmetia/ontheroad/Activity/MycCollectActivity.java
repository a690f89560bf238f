/*
 * Shows the user's collected items in three tabs, loading each tab page by page from a SOAP
 * service through getData, with 15 rows per page. Refresh and load-more fetch on worker threads
 * and post the parsed rows to handler, which is the only place msgs is replaced or extended and
 * where the current tab's adapter is set or notified. All three adapters read the shared msgs
 * list, whose rows are JSON object strings, and build a fresh row view for each position. The
 * dataType, flag and refreshes fields tie each reply to the tab and refresh it was asked for, so
 * late replies are dropped. The third tab's rows can also place a phone call or send an apply
 * request, whose reply comes back through messages 3 and 4.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadApplyEntity;
import com.telmetia.ontheroad.Entity.RoadPtJobEntity;
import com.telmetia.ontheroad.Entity.RoadTurTopicEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;
import zrc.widget.ZrcListView.OnItemClickListener;
import zrc.widget.ZrcListView.OnStartListener;

@SuppressLint({ "ViewHolder", "InflateParams", "UseValueOf", "InlinedApi", "HandlerLeak" })
public class MycCollectActivity extends Activity {
	
	// Cast from getApplication() in initData; it supplies the user id for loading and applying,
	// and the staff id for the resume check.
	private PublicData publicData;
	private UserUtil userUtil = new UserUtil();
	private SoapUtil soapUtil = new SoapUtil();
	// One JSON object string per row, indexed by list position. The item click passes the string
	// at the tapped position on to the detail screen.
	private ArrayList<String> msgs = new ArrayList<String>();
	private ZrcListView listView;
	private ImageView nofavorite;
	private TextView collectext1;
	private TextView collectext2;
	private TextView collectext3;
	// Read once per initData call; it is the first parameter of every getData request.
	private String userId;
	// -1 until the first refresh sets it to 1; a load-more page that adds rows moves it on. Both
	// happen on the main thread.
	private int pageId = -1;
	private int refreshes = 0;// refresh replies for the shown tab so far (message 0)
	// Reply text of the last apply request. The worker thread writes it before sending message 4,
	// and the handler shows it as a toast.
	private String result;
	// Which tab is shown: 0 from newptjob, 1 from ptjobCategory, 2 from ptjobArea. It picks the
	// service method in getData, the adapter the handler sets, and the detail screen opened on
	// click.
	private int dataType = 0;
	private PtJobAdapter ptJobAdapter;
	private TuPicAdapter tuPicAdapter;
	private AssAdapter assAdapter;
	// True means the next accepted message 0 installs a new adapter for dataType instead of
	// notifying the old one, and load-more replies are dropped. It starts true so the first
	// refresh sets an adapter, each tab switch sets it again, and message 0 clears it.
	private boolean flag = true;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myc_collect);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // initData uses listView, so initView must look it up and attach its listeners first.
        initView();
        initData();
    }
	
	public void initView() {
		listView = (ZrcListView) findViewById(R.id.zListView);
		nofavorite = (ImageView) findViewById(R.id.nofavorite_img);
		collectext1 = (TextView) findViewById(R.id.collectext1);
		collectext2 = (TextView) findViewById(R.id.collectext2);
		collectext3 = (TextView) findViewById(R.id.collectext3);
		// 设置头视图
        SimpleHeader sheader = new SimpleHeader(this);
        sheader.setTextColor(0xff0066aa);
        sheader.setCircleColor(0xff33bbee);
        listView.setHeadable(sheader);
        // 设置脚视图
        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(0xff33bbee);
        listView.setFootable(footer);
        // 设置item动画
        listView.setItemAnimForTopIn(com.telmetia.ontheroad.R.anim.topitem_in);
        listView.setItemAnimForBottomIn(com.telmetia.ontheroad.R.anim.bottomitem_in);
        // 下拉刷新事件回调接口
        listView.setOnRefreshStartListener(new OnStartListener(){
			@Override
			public void onStart() {
				refresh();
			}
        });
		listView.setOnLoadMoreStartListener(new OnStartListener(){
			@Override
			public void onStart() {
				loadMore();
			}
		});
		// The position indexes msgs directly. Tabs 0 and 2 both open PtJobDetailsActivity under
		// the same extra key; tab 2 adds pass=assembly so the detail screen can tell the rows
		// apart.
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(ZrcListView parent, View view, int position,
					long id) {
				Intent intent=null;
				switch (dataType) {
				case 0:
					intent = new Intent(MycCollectActivity.this, PtJobDetailsActivity.class);
					intent.putExtra("ptJopItemJson", msgs.get(position));
					break;
				case 1:
					intent = new Intent(MycCollectActivity.this, MainDsHtDetailActivity.class);
					intent.putExtra("jobUpItemJson", msgs.get(position));
					break;
				case 2:
					intent = new Intent(MycCollectActivity.this, PtJobDetailsActivity.class);
					intent.putExtra("ptJopItemJson", msgs.get(position));
					intent.putExtra("pass","assembly");
					break;
				}
				startActivity(intent);
			}
		});
	}
	
	/** 下拉刷新 */
	protected void refresh() {
		// Message 0 carries the tab it was asked for, so a reply for a tab left since is dropped.
		final int type = dataType;
		// When offline, a toast is shown and message 0 is sent without rows, so the spinner stops
		// and the current rows stay.
		BaseData baseData=new BaseData();
		boolean isNetworkConnected=baseData.isNetworkConnected(MycCollectActivity.this);
		if(isNetworkConnected){
			new Thread() {
				public void run() {
					try {
						ArrayList<String> rows = new ArrayList<String>(); // 交给主线程替换 msgs，页码也在主线程重置
						// A refresh always asks for page 1. pageId is reset to 1 only once the
						// rows reach the handler.
						String jobPtJobJsons = getData(1);
						// A reply equal to the offline toast text is shown as a toast instead of
						// being parsed.
						if(!"当前网络质量不佳，请链接网络……".equals(jobPtJobJsons)){
							JSONObject jobPtJobJsons2 = new JSONObject(jobPtJobJsons);
							// The reply must be an object with a "list" array. A missing key
							// throws JSONException, which ends in message 0 without rows.
							JSONArray jobPtJobJsonArray = jobPtJobJsons2.getJSONArray("list");
							for (int i = 0; i < jobPtJobJsonArray.length(); i++) {
								// Each element is stored as its JSON text, and the adapters parse
								// it again on every getView.
								rows.add(jobPtJobJsonArray.get(i).toString());
							}
							// arg1 carries the tab. An empty rows list is still sent as obj, so
							// the handler replaces msgs and shows the no-data state.
							handler.obtainMessage(0, type, 0, rows).sendToTarget();
						}else{
							final String message = jobPtJobJsons;
							// Toast 只能在主线程显示
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(), message,
											Toast.LENGTH_SHORT).show();
								}
							});
							handler.obtainMessage(0, type, 0).sendToTarget();// 结束刷新
						}
					} catch (JSONException e) {
						// Message 0 without rows keeps the list it has and ends the refresh.
						handler.obtainMessage(0, type, 0).sendToTarget();
						e.printStackTrace();
					} catch (NullPointerException e) {
						handler.obtainMessage(0, type, 0).sendToTarget();
						e.printStackTrace();
					}
				};
			}.start();
		}else{
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……",
					Toast.LENGTH_SHORT).show();
			handler.obtainMessage(0, type, 0).sendToTarget();// 结束刷新
		}
	}

	/** 加载更多 */
	protected void loadMore() {
		BaseData baseData=new BaseData();
		boolean isNetworkConnected=baseData.isNetworkConnected(MycCollectActivity.this);
		if(isNetworkConnected){
			// The refresh count and the page asked for travel with message 1.
			final int since = refreshes;
			// Example: after a refresh pageId is 1 and refreshes is 1, so this asks for page 2
			// with since 1. If another refresh reply lands first, refreshes becomes 2 and the page
			// is dropped.
			final int page = pageId + 1;
			new Thread(){
				public void run() {
					try {
						// Appending "" turns a null reply into the text "null", which the next
						// check rejects along with an empty reply.
						String jobPtJobJsons = getData(page)+"";
						if(!"null".equals(jobPtJobJsons)&&jobPtJobJsons!=null&&!"".equals(jobPtJobJsons)){
							JSONObject jobPtJobJsonSs = new JSONObject(jobPtJobJsons);
							JSONArray jobPtJobJsonArray = jobPtJobJsonSs.getJSONArray("list");
							ArrayList<String> rows = new ArrayList<String>(); // 交给主线程追加到 msgs
							for (int i = 0; i < jobPtJobJsonArray.length(); i++) {
								rows.add(jobPtJobJsonArray.get(i).toString());
							}
							// arg1 is the refresh count at start and arg2 is the page number; the
							// handler checks both before using the rows.
							handler.obtainMessage(1, since, page, rows).sendToTarget();
						}else{
							// An empty or null reply ends load-more, on the main thread, and keeps
							// pageId.
							runOnUiThread(new Runnable() {
								public void run() {
									listView.stopLoadMore();
								}
							});
						}
					} catch (JSONException e) {
						// A reply that is not an object with a "list" array only stops the footer;
						// pageId stays as it was.
						handler.sendEmptyMessage(2);
						e.printStackTrace();
					}
				};
			}.start();
		}else{
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void initData() {
		// The application object must be a PublicData, or this cast throws.
		publicData = (PublicData)getApplication();
		userId=publicData.getUserID();
		// Also called from message 3 after an apply, so the user id is read again and the list
		// reloads.
		listView.refresh();
	}
	
	// what codes: 0 is refresh done, 1 is load-more done, 2 is load-more parse failure, 3 marks
	// the applied row's button (msg.obj) as applied, and 4 shows the apply reply.
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				if (msg.arg1 != dataType) break;// 已切换到别的标签，等待新标签的刷新
				// Only replies for the shown tab count. Load-more replies compare against this
				// counter, so any page asked for before this point is ignored.
				refreshes++;
				// A failed refresh keeps the rows and page, unless a tab switch asked for
				// another list.
				if (msg.obj != null) { msgs = (ArrayList<String>) msg.obj; pageId = 1; }
				else if (flag) { msgs = new ArrayList<String>(); listView.stopLoadMore(); }
				// A list counts as data when it is non-null, non-empty, and its first row is not
				// the text "[]". Anything else shows the 暂无数据 fail state and the empty image.
				if(null != msgs && msgs.size() > 0 && !"[]".equals(msgs) && !"[]".equals(msgs.get(0))
						&& !"".equals(msgs)){
					listView.setRefreshSuccess("");
					// 15 is the page size sent by getData. A full first page of 15 rows starts
					// load-more; 14 rows means there is nothing further to fetch.
					if (msgs.size() >= 15)
						listView.startLoadMore();
					nofavorite.setVisibility(View.GONE);
				}else{
					listView.setRefreshFail("暂无数据");
					nofavorite.setVisibility(View.VISIBLE);
				}
				// After a tab switch this installs the new tab's adapter, so rows are never drawn
				// with another tab's row layout. Later refreshes only notify.
				if(flag){
					flag=!flag;
					if(dataType==0){
						ptJobAdapter=new PtJobAdapter(MycCollectActivity.this);
						listView.setAdapter(ptJobAdapter);
					}else if(dataType==1){
						tuPicAdapter=new TuPicAdapter(MycCollectActivity.this);
						listView.setAdapter(tuPicAdapter);
					}else if(dataType==2){
						assAdapter=new AssAdapter(MycCollectActivity.this);
						listView.setAdapter(assAdapter);
					}
				}else{
					if(dataType==0){
						ptJobAdapter.notifyDataSetChanged();
					}else if(dataType==1){
						tuPicAdapter.notifyDataSetChanged();
					}else if(dataType==2){
						assAdapter.notifyDataSetChanged();
					}
				}
				break;
			case 1:
				// A page asked for before a tab switch or a later refresh reply is dropped.
				if (flag || msg.arg1 != refreshes) { listView.setLoadMoreSuccess(); break; }
				// Example: pageId 1 and page 2 returned gives pageId 2. An empty page 2 then steps
				// it back to 1 below.
				pageId = msg.arg2;
				// Appended before the size check; appending an empty page leaves msgs unchanged.
				msgs.addAll((ArrayList<String>) msg.obj);
				// An empty page steps pageId back so the same page is asked for again next time.
				if (((ArrayList<String>) msg.obj).size() > 0) {
					if(dataType==0){
						ptJobAdapter.notifyDataSetChanged();
					}else if(dataType==1){
						tuPicAdapter.notifyDataSetChanged();
					}else if(dataType==2){
						assAdapter.notifyDataSetChanged();
					}
					listView.setLoadMoreSuccess();
				} else {
					pageId--;
					listView.stopLoadMore();
				}
				break;
			case 2:
				// A parse failure in loadMore keeps pageId; for example, page 3 failing leaves
				// pageId at 2.
				listView.stopLoadMore();
				break;
			case 3:
				// obj is the apply button of the tapped row. It is marked at once, before the
				// reload triggered below redraws the rows.
				Button aggler = (Button) msg.obj;
				aggler.setText("已报名");
				aggler.setClickable(false);
				aggler.setBackgroundResource(R.drawable.allconfirm_button_shapedown);
				// The list reloads once the apply is stored, so the rows show it.
				initData();
				break;
			case 4:
				// result was written by the apply thread before it sent this message.
				Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
				break;
			}
		};
	};
	
	// Parameters are the user id, the page number and the page size 15. The service name is fixed,
	// and the method depends on dataType at the moment this runs.
	public String getData(int pageId){
		String[] parameterList={userId,pageId+"","15"};
		String URLs = "RoadStaffCollectBillPort";
		String methodName = "";
		switch(dataType){
		case 0:
			methodName="getAllCollPtJob";
			break;
		case 1:
			methodName="getAllCollTopic";
			break;
		case 2:
			methodName="getAllCollAssembly";
			break;
		}
		// Runs only on the worker threads of refresh and loadMore. The returned text is what they
		// parse or compare.
		return soapUtil.ascTask(MycCollectActivity.this,URLs, methodName, parameterList);
	}
	
	public void back(View view) {
		finish();
	}
	
	public void newptjob(View view){
		// Greys this tab's label and colours the other two. flag makes the coming refresh reply
		// install this tab's adapter. Until that reply arrives, the old rows stay on screen.
		dataType=0;
		flag=true;
		collectext1.setTextColor(0xffc8c8c8);
		collectext2.setTextColor(0xff14b4e8);
		collectext3.setTextColor(0xff14b4e8);
		refresh();
	}
	
	public void ptjobCategory(View view){
		// Same steps as newptjob for tab 1.
		dataType=1;
		flag=true;
		collectext1.setTextColor(0xff14b4e8);
		collectext2.setTextColor(0xffc8c8c8);
		collectext3.setTextColor(0xff14b4e8);
		refresh();
	}
	
	public void ptjobArea(View view){
		// Same steps as newptjob for tab 2.
		dataType=2;
		flag=true;
		collectext1.setTextColor(0xff14b4e8);
		collectext2.setTextColor(0xff14b4e8);
		collectext3.setTextColor(0xffc8c8c8);
		refresh();
	}
	
	/**
	 * 设置数据
	 */
	class PtJobAdapter extends BaseAdapter {
		/**
		 * Draws tab 0 rows from the outer msgs with an icon chosen by job type. Any exception
		 * while filling a row leaves the fields that come after it as the layout set them.
		 */
		private LayoutInflater mInflater;
		
		public PtJobAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Reads the outer field on each call, so a list swapped in by the handler shows after
			// notify or setAdapter.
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
			// A new row is inflated on every call; convertView is not reused, and the holder only
			// groups the lookups.
			View view = mInflater.inflate(R.layout.main_listitem, null);
			final ViewHolder holder = new ViewHolder();
			holder.ptjobicon = (ImageView) view.findViewById(R.id.ptjobicon);
			holder.ptjobTitle = (TextView) view.findViewById(R.id.ptjobTitle);
			holder.ptjobAddress = (TextView) view.findViewById(R.id.ptjobAddress);
			holder.ptjobydl = (TextView) view.findViewById(R.id.ptjobydl);
			holder.ptjobDate = (TextView) view.findViewById(R.id.ptjobDate);
			holder.ptJob_JobType = (TextView) view.findViewById(R.id.ptJob_JobType);
			try {
				JSONObject json = new JSONObject(msgs.get(position));
				RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
				
				// Uses the formatted updateDate, falling back to createSysDate when getSubDate
				// returns null or empty. A row without updateDate throws here, and the row stays
				// unfilled.
				String updateDate = userUtil.getSubDate(json.get("updateDate")+"");
				if(updateDate==null||"".equals(updateDate)){
					updateDate = userUtil.getSubDate(ptJobEntity.getCreateSysDate().trim());
				}
				
				String ptjobType = ptJobEntity.getJobTypeId().toString().trim();
				int ptjobIconId = R.drawable.ptjobtype16;
				// The type id must be numeric, or the generic catch skips the rest of the row.
				// Types 1 to 5 map to ptjobtype1, 6 to 10 to ptjobtype6, 11 to 16 to ptjobtype11,
				// and 17 and above or any other number to ptjobtype16. Example: type 12 shows
				// ptjobtype11.
				switch (new Integer(ptjobType)) {
				case 1:
					ptjobIconId = R.drawable.ptjobtype1;
					break;
				case 2:
					ptjobIconId = R.drawable.ptjobtype1;
					break;
				case 3:
					ptjobIconId = R.drawable.ptjobtype1;
					break;
				case 4:
					ptjobIconId = R.drawable.ptjobtype1;
					break;
				case 5:
					ptjobIconId = R.drawable.ptjobtype1;
					break;
				case 6:
					ptjobIconId = R.drawable.ptjobtype6;
					break;
				case 7:
					ptjobIconId = R.drawable.ptjobtype6;
					break;
				case 8:
					ptjobIconId = R.drawable.ptjobtype6;
					break;
				case 9:
					ptjobIconId = R.drawable.ptjobtype6;
					break;
				case 10:
					ptjobIconId = R.drawable.ptjobtype6;
					break;
				case 11:
					ptjobIconId = R.drawable.ptjobtype11;
					break;
				case 12:
					ptjobIconId = R.drawable.ptjobtype11;
					break;
				case 13:
					ptjobIconId = R.drawable.ptjobtype11;
					break;
				case 14:
					ptjobIconId = R.drawable.ptjobtype11;
					break;
				case 15:
					ptjobIconId = R.drawable.ptjobtype11;
					break;
				case 16:
					ptjobIconId = R.drawable.ptjobtype11;
					break;
				case 17:
					ptjobIconId = R.drawable.ptjobtype16;
					break;
				case 18:
					ptjobIconId = R.drawable.ptjobtype16;
					break;
				case 19:
					ptjobIconId = R.drawable.ptjobtype16;
					break;
				case 20:
					ptjobIconId = R.drawable.ptjobtype16;
					break;
				case 21:
					ptjobIconId = R.drawable.ptjobtype16;
					break;
				case 22:
					ptjobIconId = R.drawable.ptjobtype16;
					break;
				case 23:
					ptjobIconId = R.drawable.ptjobtype16;
					break;
				}
				holder.ptjobicon.setImageResource(ptjobIconId);
				holder.ptjobTitle.setText(json.get("ptJobName").toString());
				holder.ptjobAddress.setText(ptJobEntity.getCityRegion().trim());
				// The salary text is followed directly by the unit from the JSON, with nothing
				// between them.
				holder.ptjobydl.setText(ptJobEntity.getSalary().trim()+json.get("salaryUnit").toString());
				holder.ptJob_JobType.setText(json.get("jobTypeName").toString().trim());
				holder.ptjobDate.setText(updateDate);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}
	}
	
	// Draws tab 1 topic rows: a label badge, title, content, comment count, date, head image and a
	// picture marker.
	private class TuPicAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		
		public TuPicAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return msgs==null?0:msgs.size();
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
			final View view = mInflater.inflate(R.layout.main_jobup_listitem, null);
			final ViewHolder holder = new ViewHolder();
			holder.nav_dsheadpic = (ImageView) view.findViewById(R.id.nav_dsheadpic);
			holder.imageView1 = (ImageView) view.findViewById(R.id.imageView1);
			holder.nav_istu = (ImageView) view.findViewById(R.id.nav_istu);
			holder.nav_dshtbq = (TextView) view.findViewById(R.id.nav_dshtbq);
			holder.nav_dshtTitle = (TextView) view.findViewById(R.id.nav_dshtTitle);
			holder.nav_dshtContent = (TextView) view.findViewById(R.id.nav_dshtContent);
			holder.nav_htpls = (TextView) view.findViewById(R.id.nav_htpls);
			holder.nav_htfbdate = (TextView) view.findViewById(R.id.nav_htfbdate);
			
			try {
				JSONObject json = new JSONObject(msgs.get(position));
				RoadTurTopicEntity roadTurTopicEntity=JsonUtil.jsonToBean(
						RoadTurTopicEntity.class, json.toString());
				String createSysDate = roadTurTopicEntity.getCreateSysDate().trim();
				String releaseDate = userUtil.getSubDate(createSysDate);
				String htLabelName=roadTurTopicEntity.getHtLabelName().trim();
				holder.nav_dshtbq.setText(htLabelName);
				// Each of the seven known labels gets its own badge background. Any other label
				// keeps the layout's background.
				if("热点".equals(htLabelName)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape1);
				}else if("推荐".equals(htLabelName)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape2);
				}else if("评述".equals(htLabelName)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape3);
				}else if("观点".equals(htLabelName)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape4);
				}else if("行业".equals(htLabelName)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape5);
				}else if("经验".equals(htLabelName)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape6);
				}else if("其他".equals(htLabelName)){
					holder.nav_dshtbq.setBackgroundResource(R.drawable.main_shape7);
				}
				holder.nav_dshtTitle.setText(roadTurTopicEntity.getTurTopicName().trim());
				holder.nav_dshtContent.setText(roadTurTopicEntity.getTurTopicContent().trim());
				// Example: a comment count of 3 shows as "(3)".
				holder.nav_htpls.setText("("+roadTurTopicEntity.getCommentNum().trim()+")");
				holder.nav_htfbdate.setText(releaseDate);
				/*网络加载图片*/
				ImgUtils.getHttpBitmap(roadTurTopicEntity.getStaffImg(),holder.nav_dsheadpic,R.drawable.kefu_img);
				String jsonList = json.get("list").toString();
				// The marker appears when the "list" value's text is longer than 5 characters. An
				// empty array "[]" is 2 characters, so it stays hidden.
				if(jsonList.length()>5){
					holder.nav_istu.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}
	}
	
	// Draws tab 2 rows with expandable content, a call button and an apply button that goes
	// through login and resume checks and a confirm dialog.
	class AssAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * This instance, not the activity's, serves the login and resume checks in the apply
		 * click.
		 */
		private UserUtil userUtil = new UserUtil();
		
		public AssAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = mInflater.inflate(R.layout.message_assembly_listitem, null);
			final ViewHolder holder = new ViewHolder();
			holder.job_title = (TextView) view.findViewById(R.id.job_title);
			holder.job_type = (TextView) view.findViewById(R.id.job_type);
			holder.job_num = (TextView) view.findViewById(R.id.job_num);
			holder.job_salarytitle = (TextView) view.findViewById(R.id.job_salarytitle);
			holder.job_worktime = (TextView) view.findViewById(R.id.job_worktime);
			holder.job_workaddress = (TextView) view.findViewById(R.id.job_workaddress);
			holder.job_content = (TextView) view.findViewById(R.id.job_content);
			holder.zixun = (Button) view.findViewById(R.id.zixun);
			holder.aggler = (Button) view.findViewById(R.id.aggler);
			holder.down = (ImageView) view.findViewById(R.id.down);
			holder.up = (ImageView) view.findViewById(R.id.up);
			holder.save = (TextView) view.findViewById(R.id.save);
			// The save label is never shown in this list.
			holder.save.setVisibility(View.GONE);
			try {
				JSONObject json = new JSONObject(msgs.get(position));
				RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
				holder.job_title.setText(ptJobEntity.getPtJobName().toString().trim());
				holder.job_type.setText(ptJobEntity.getJobTypeName().toString().trim());
				holder.job_num.setText(ptJobEntity.getPersonNum().toString().trim());
				holder.job_salarytitle.setText(ptJobEntity.getSalary().toString().trim()+ptJobEntity.getSalaryUnit().toString().trim());
				holder.job_worktime.setText(ptJobEntity.getWorkTime().toString().trim()+"小时");
				holder.job_workaddress.setText(ptJobEntity.getPtJobAddress().toString().trim());
				holder.job_content.setText(ptJobEntity.getPtJobContent().toString().trim());
				
				String isApply = ptJobEntity.getIsApply();//是否已报名
				// Only "Y" marks the row as applied. Any other value, or null, leaves the button
				// as the layout sets it and clickable.
				if("Y".equals(isApply)){
					holder.aggler.setText("已报名");
					holder.aggler.setClickable(false);
					holder.aggler.setBackgroundResource(R.drawable.allconfirm_button_shapedown);
				}
				
				holder.down.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Expands the content to any number of lines and swaps the arrows. The up
						// arrow below collapses it back to 6 lines.
						holder.job_content.setMaxLines(Integer.MAX_VALUE);
						holder.job_content.requestLayout();
						holder.up.setVisibility(View.VISIBLE);
						holder.down.setVisibility(View.GONE);
					}
				});
				holder.up.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View arg0) {
						holder.job_content.setMaxLines(6);
						holder.job_content.requestLayout();
						holder.up.setVisibility(View.GONE);
						holder.down.setVisibility(View.VISIBLE);
					}
				});
				holder.zixun.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							// The row is parsed again at click time from whatever msgs holds at
							// this position.
							JSONObject json = new JSONObject(msgs.get(position));
							RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
							String phoneNum = "tel:"+ptJobEntity.getMobile();
							// ACTION_CALL dials at once, and Android allows it only when the app
							// holds the CALL_PHONE permission.
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse(phoneNum));
							startActivity(intent);
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
				holder.aggler.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Going by the toasts, 0 from isLogin means not logged in and 0 from
						// hasResume means no resume yet; either one stops before the confirm dialog.
						int isLogin = userUtil.isLogin(publicData.getUserID());
						if(isLogin==0){
							Toast.makeText(getApplicationContext(), "你还没有登录,请先登录……", Toast.LENGTH_LONG).show();
						}else{
							int hasResume = userUtil.hasResume(publicData.getStaffId());
							if(hasResume==0){
								Toast.makeText(getApplicationContext(), "完善简历，才能获得更多兼职机会", Toast.LENGTH_LONG).show();
							}else{
								// Reached only after both checks pass. The confirm button then
								// starts the request.
								AlertDialog.Builder b = new android.app.AlertDialog.Builder(MycCollectActivity.this,AlertDialog.THEME_HOLO_LIGHT);
								b.setMessage("确认要报名该兼职吗？\n报名后不可取消，请准时参与工作。否则兼职成绩记录会出现差评哦！");
								b.setPositiveButton("确认", new DialogInterface.OnClickListener(){
									@Override
									public void onClick(DialogInterface dialog, int which) {
										final String row = msgs.get(position);// 主线程读取该行
										new Thread(){
											public void run() {
												try {
													// Builds the apply entity from the job id, the
													// "RoadPtJob" kind, the current user id and the job
													// owner's user id, with fixed "N" flags and empty
													// remaining fields.
													JSONObject json = new JSONObject(row);
													RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
													RoadApplyEntity roadApplyEntity = new RoadApplyEntity("",
														ptJobEntity.getPtJobID().toString().trim(),"RoadPtJob",
														publicData.getUserID(),ptJobEntity.getUserId().toString().trim(),
														"N","N","","","","","","");
													// The entity's toString text is the request's only
													// parameter.
													String[] parameterList={roadApplyEntity.toString()};
													String URLs = "RoadApplyBillPort";
													String methodName = "newApply";
													// Stored in the field so that message 4 can show it
													// on the main thread.
													result = soapUtil.ascTask(MycCollectActivity.this,URLs, methodName, parameterList);
													// Message 3 is sent only when the reply contains
													// "成功"; message 4 shows the reply text, when
													// there is one (a toast needs a text).
													if(result!=null&&result.indexOf("成功")!=-1){
														// Passes this row's button so the handler can mark
														// it as applied.
														handler.obtainMessage(3, holder.aggler).sendToTarget();
													}
													if(result!=null) handler.sendEmptyMessage(4);
												} catch (JSONException e) {
													e.printStackTrace();
												}
											};
										}.start();
									}
								}).setNegativeButton("取消", new DialogInterface.OnClickListener(){

									@Override
									public void onClick(DialogInterface dialog, int arg1) {
										dialog.cancel();
									}
								});
								Dialog dialog = b.create();
								// Only the buttons close the dialog; a touch outside it is
								// ignored.
								dialog.setCanceledOnTouchOutside(false);
								dialog.show();
							}
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}
	}
	
	// One holder type serves all three row layouts, and each adapter fills only the fields of its
	// own layout. A new holder is made for each getView and is not attached to the row view.
	class ViewHolder {
		public TextView save;
		public TextView job_title;
		public TextView job_type;
		public TextView job_num;
		public TextView job_salarytitle;
		public TextView job_worktime;
		public TextView job_workaddress;
		public TextView job_content;
		public Button zixun;
		public Button aggler;
		public ImageView down;
		public ImageView up;
		public TextView assembly_context;
		public TextView assembly_time;
		public ImageView imageView1;
		public ImageView nav_dsheadpic;
		public TextView nav_dshtbq;
		public TextView nav_dshtTitle;
		public TextView nav_dshtContent;
		public TextView nav_htpls;
		public TextView nav_htfbdate;
		public ImageView nav_istu;
		public TextView nav_TutorType;
		public ImageView ptjobicon;    //兼职图标
		public TextView ptjobTitle;    //兼职名称
		public TextView ptjobAddress;  //兼职地址
		public TextView ptjobydl;      //薪资
		public TextView ptJob_JobType; //兼职类型
		public TextView ptjobDate;     //兼职发布时间
	}
}
