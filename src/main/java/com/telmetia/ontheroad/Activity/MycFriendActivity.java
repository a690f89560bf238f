/*
 * Shows the signed-in user's friends as a pull-to-refresh, paged list, where each row is one
 * friend's JSON record fetched through a SOAP call. Worker threads fetch pages with getData and
 * post the rows to handler, which on the main thread swaps or extends msgs, sets pageId and
 * refreshes, and tells the list view how the load ended. A refresh replaces the rows with page 1,
 * while load-more appends the page after pageId and is dropped if a refresh has landed meanwhile.
 * Tapping a row opens its detail screen, whose result code may remove that row or reload, and
 * tapping the row's inner layout starts a private chat with that friend.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.Friend;
import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadStaffEntity;
import com.telmetia.ontheroad.Entity.RongIMAllListenter;
import com.telmetia.ontheroad.Entity.RongIMCon;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.SoapUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

@SuppressLint({"HandlerLeak", "InlinedApi"})
public class MycFriendActivity extends Activity {
	private LinearLayout nav_resume_ll, nav_selResumdetail; // 简历详情
	private TextView title, resums;
	private String userId, staffName;
	// Position of the row whose detail screen was last opened; it is also the request code, so
	// onActivityResult can match the reply to that row.
	private int pt;
	private ImageView nofriend_img;
	// Entries of the last page fetched by loadMore, written on its worker thread and read by
	// message 1 to tell an empty page from a filled one.
	private JSONArray resumesJsonArray;
	private ACache aCache;
	private SoapUtil soapUtil = new SoapUtil();

	// One JSON string per visible row, in list order; null until the first refresh delivers rows,
	// then replaced whole by each refresh and extended by each loaded page.
	private ArrayList<String> msgs; // 消息
	// Last page shown; -1 until a refresh sets it to 1, and loadMore asks for pageId + 1.
	private int pageId = -1;// 页码
	private int refreshes = 0;// refreshed first pages shown so far (message 0)
	// Friend objects gathered from every fetched entry, the signed-in user included, handed to
	// allListenter after each refresh message.
	private List<Friend> list = new ArrayList<Friend>(); // 聊天对象

	private MyAdapter myAdapter;
	private ZrcListView zListView;
	private PublicData publicData;

	private RongIMAllListenter allListenter = new RongIMAllListenter();
	// True until the first message 0 attaches the adapter; later messages only notify it.
	private boolean flag = true;
	private RongIMCon rongIMCon = new RongIMCon();

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_resums);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		publicData = (PublicData) getApplication();
		// The chat connection is opened here, before the list loads, using the session held by the
		// application object.
		rongIMCon.connect(this, publicData); // 连上融云
		aCache = ACache.get(this);
		initView();
		initData();
	}

	@SuppressLint("NewApi")
	private void initView() {
		nofriend_img = (ImageView) findViewById(R.id.noresume_img);
		nofriend_img.setBackgroundResource(R.drawable.nofriend);
		// 简历返回层
		nav_resume_ll = (LinearLayout) findViewById(R.id.nav_resume_ll);
		nav_resume_ll.setVisibility(View.GONE);
		// 简历列表层
		zListView = (ZrcListView) findViewById(R.id.zListView);

		// 简历详情层
		nav_selResumdetail = (LinearLayout) findViewById(R.id.nav_selResumdetail);
		nav_selResumdetail.setVisibility(View.GONE);

		// 标题设置
		title = (TextView) findViewById(R.id.myc_setup);
		resums = (TextView) findViewById(R.id.resums);
		title.setText("好友列表");
		resums.setVisibility(View.VISIBLE);
		resums.setText("简历库");

		// 下拉刷新样式设置
		SimpleHeader sheader = new SimpleHeader(this);
		sheader.setTextColor(0xff0066aa);
		sheader.setCircleColor(0xff33bbee);
		zListView.setHeadable(sheader);

		// 加载更多样式设计
		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xff33bbee);
		zListView.setFootable(footer);

		// item动画
		zListView.setItemAnimForTopIn(R.anim.topitem_in);
		zListView.setItemAnimForBottomIn(R.anim.bottomitem_in);
	}

	private void initData() {
		// 下拉刷新
		zListView.setOnRefreshStartListener(new ZrcListView.OnStartListener() {

			@Override
			public void onStart() {
				refresh();
			}
		});

		// 加载更多
		zListView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {

			@Override
			public void onStart() {
				loadMore();
			}
		});

		// 自动刷新
		zListView.refresh();

		// 点击事件
		zListView.setOnItemClickListener(new ZrcListView.OnItemClickListener() {
			@Override
			public void onItemClick(ZrcListView parent, View view, int position,
									long id) {
				// The position doubles as the request code, so a result can be traced back to the
				// row it came from.
				pt = position;
				String resumeJson = msgs.get(position);
				Intent intent = new Intent(MycFriendActivity.this,
						MycResumeDetailActivity.class);
				intent.putExtra("resumeJson", resumeJson);
				intent.putExtra("pass", "MycFriend");
				startActivityForResult(intent, pt);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 drops the opened row locally without a reload, and 3 reloads page 1; both
		// act only when requestCode matches pt, the last row opened.
		if (resultCode == 2) {
			if (requestCode == pt) {
				msgs.remove(pt);
				myAdapter.notifyDataSetChanged();
			}
		} else if (resultCode == 3) {// 结果码3：重新刷新
			if (requestCode == pt) {
				refresh();
			}
		}
	}

	// 获取好友
	private String getData(int pageId) {
		try {
			// A missing user id throws on trim and is sent as "-1".
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e1) {
			userId = "-1";
		}
		String URLs = "RoadFriendBillPort";
		String methodName = "getFriend";
		// Arguments are the user id, the page number as text and a page size of 15, which is why
		// message 0 treats 15 rows as a full first page.
		String[] parameterList = { userId, pageId + "", "15" };

		return soapUtil.ascTask(this, URLs, methodName,
				parameterList);
	}

	// ////////////////////////////////////////////下拉刷新///////////////////////////////////////
	protected void refresh() {
		final BaseData baseData = new BaseData();
		if(!baseData.isNetworkConnected(MycFriendActivity.this)){
			Toast.makeText(getApplicationContext(),"当前网络质量不佳，请链接网络……",	Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread() {
			@Override
			public void run() {
				try {
					// A refresh always restarts at page 1 with a new list of rows, which message 0
					// puts in place of msgs (and resets pageId), so rows from earlier loads are
					// dropped from the view.
					ArrayList<String> rows = new ArrayList<String>(); // 交给主线程替换 msgs
					String resumesJson = getData(1);
					// A reply equal to the connection toast text is shown as a toast instead of
					// being parsed as JSON.
					if(!"当前网络质量不佳，请链接网络……".equals(resumesJson)) {
						JSONObject jsonObject = new JSONObject(resumesJson);
						// In this reply the "list" key holds the array directly.
						JSONArray resumesJsonArray = jsonObject.getJSONArray("list");
						for (int i = 0; i < resumesJsonArray.length(); i++) {
							RoadStaffEntity roadStaffEntity = JsonUtil.jsonToBean(RoadStaffEntity.class, new JSONObject(resumesJsonArray.get(i).toString()).toString());
							Friend fri = new Friend(roadStaffEntity.getUserId(), roadStaffEntity.getStaffName(), Uri.parse(ImgUtils.getImgUrl(roadStaffEntity.getStaffImg())));
							list.add(fri);
							// Every entry goes into list, but the signed-in user's own entry is
							// left out of the rows shown.
							if (!roadStaffEntity.getUserId().equals(publicData.getUserID())) {
								rows.add(resumesJsonArray.get(i).toString());
							}
						}
						handler.obtainMessage(0, rows).sendToTarget(); // 实现主界面数据更新
					}else {
						final String message = resumesJson;
						// Toast 只能在主线程显示
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
							}
						});
					}
				} catch (Exception e) {
					// Message 0 without rows keeps the list it has and ends the refresh.
					handler.sendEmptyMessage(0);
					e.printStackTrace();
				}
			}
		}.start();
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:// 下拉刷新
				// Only a message carrying rows replaces msgs and counts as a new refresh; an empty
				// message 0 from a failed fetch keeps the old rows.
				if (msg.obj != null) { msgs = (ArrayList<String>) msg.obj; pageId = 1; refreshes++; }
				if (msgs != null && msgs.size() > 0) {
					zListView.setRefreshSuccess("");
					// With 15 or more rows shown, loading the next page starts at once; fewer rows
					// leave load-more to the user.
					if (msgs.size() >= 15) {
						zListView.startLoadMore();
					}
					nofriend_img.setVisibility(View.GONE);
				} else {
					zListView.setRefreshFail("暂无数据");
					nofriend_img.setVisibility(View.VISIBLE);
				}
				// The adapter is created once, on the first message 0, because it reads msgs
				// directly; after that a notify is enough.
				if (flag) {
					flag = !flag;
					myAdapter = new MyAdapter(MycFriendActivity.this);
					zListView.setAdapter(myAdapter);
				} else {
					myAdapter.notifyDataSetChanged();
				}
				allListenter.setAllListenter(list);
				break;

			case 1:// 加载更多
				// A page asked for before a later refresh's rows arrived is dropped.
				if (msg.arg1 != refreshes) { zListView.setLoadMoreSuccess(); break; }
				// pageId only advances when a page arrives, so a pending load does not move it.
				pageId = msg.arg2;
				msgs.addAll((ArrayList<String>) msg.obj);
				// An empty page steps pageId back, so the next attempt asks for the same page
				// again.
				if (resumesJsonArray.length() > 0) {
					myAdapter.notifyDataSetChanged();
					zListView.setLoadMoreSuccess();// 允许继续加载下一页
				} else {
					pageId = pageId - 1;
					zListView.stopLoadMore();
				}
				break;

			case 2:// 加载失败
				// A failed load keeps pageId at the last page that loaded.
				zListView.stopLoadMore();
				break;
			default:
				break;
			}
		};
	};

	// /////////////////////////////////////////////加载更多////////////////////////////////////////////////
	protected void loadMore() {
		final BaseData baseData = new BaseData();
		if(!baseData.isNetworkConnected(MycFriendActivity.this)){
			Toast.makeText(getApplicationContext(),"当前网络质量不佳，请链接网络……",	Toast.LENGTH_SHORT).show();
			return;
		}
		// The refresh count and the page asked for travel with message 1.
		final int since = refreshes;
		// Before the first refresh lands pageId is -1, so the page asked for would be 0; right
		// after a refresh it is 2.
		final int page = pageId + 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ArrayList<String> rows = new ArrayList<String>(); // 交给主线程追加到 msgs

					String resumesJson = getData(page);
					JSONObject replyJson = new JSONObject(resumesJson);
					// In this reply the "list" value is itself an object whose own "list" key
					// holds the array.
					JSONObject resumesJsons = new JSONObject(replyJson.get("list").toString());
					// Kept in the field, not a local, because message 1 reads its length on the
					// main thread.
					resumesJsonArray = resumesJsons.getJSONArray("list");

					for (int i = 0; i < resumesJsonArray.length(); i++) {
						RoadStaffEntity roadStaffEntity = JsonUtil.jsonToBean(RoadStaffEntity.class, new JSONObject(resumesJsonArray.get(i).toString()).toString());
						Friend fri = new Friend(roadStaffEntity.getUserId(), roadStaffEntity.getStaffName(),Uri.parse(ImgUtils.getImgUrl(roadStaffEntity.getStaffImg())));
						list.add(fri);
						if (!roadStaffEntity.getUserId().equals(publicData.getUserID())) {
							rows.add(resumesJsonArray.get(i).toString());
						}
					}
					// arg1 carries the refresh count seen at start and arg2 the page number, both
					// checked in message 1.
					handler.obtainMessage(1, since, page, rows).sendToTarget();
				} catch (Exception e) {
					// Any failure, including a reply that is not the expected JSON, ends load-more
					// through message 2 without changing pageId.
					handler.sendEmptyMessage(2);
					e.printStackTrace();
				}
			}
		}).start();
	}

	// 返回
	public void back(View view) {
		finish();
	}

	// 简历库
	public void resums(View view) {
		Intent intent = new Intent();
		intent.setClass(this, MycResumeListActivity.class);
		// This screen stays on the back stack under the resume list.
		startActivity(intent);
	}

	@SuppressLint("InflateParams")
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private RoadStaffEntity roadStaffEntity;
		/**
		 * One holder shared by all rows and overwritten on each getView call, so it is only
		 * meaningful inside that call.
		 */
		ViewHolder holder;

		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// msgs is null until a refresh brings rows, so this returns 0 instead of throwing.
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

		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new item view is inflated on every call, ignoring convertView, so no reused view
			// carries an old row's listener or images.
			convertView = mInflater.inflate(R.layout.myc_resume_listitem, null);
			holder = new ViewHolder();
			holder.nav_frheadpic = (RoundImageView) convertView
					.findViewById(R.id.nav_frheadpic); // 头像
			holder.nav_gender = (ImageView) convertView
					.findViewById(R.id.nav_gender); // 性别
			holder.newmyc_levelpic = (ImageView) convertView
					.findViewById(R.id.newmyc_levelpic); // 级别
			holder.nav_frname = (TextView) convertView
					.findViewById(R.id.nav_frname); // 名称
			holder.nav_breNum = (TextView) convertView
					.findViewById(R.id.nav_breNum); // 阅读量
			holder.nav_resume = (TextView) convertView
					.findViewById(R.id.nav_resume);
			holder.nav_resumeDistrict = (TextView) convertView
					.findViewById(R.id.nav_resumeDistrict); // 标签
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.nav_layout); // 布局
			holder.nav_resumeDistrict.setBackgroundResource(R.drawable.myc_myfriend_message);
			
			holder.layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						// The row is looked up by position when tapped, from msgs as it is at that
						// moment.
						JSONObject json = new JSONObject(msgs.get(position));
						roadStaffEntity = JsonUtil.jsonToBean(RoadStaffEntity.class, json.toString());
						// A chat starts only when the session has a staff id; the cache entries
						// are written just before it opens.
						if(publicData.getStaffId()!=null){
							aCache.put("kf", "N");
							aCache.put("staffUserName", roadStaffEntity.getStaffName());
							RongIM.getInstance().startConversation(MycFriendActivity.this, Conversation.ConversationType.PRIVATE, roadStaffEntity.getUserId(), staffName);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});

			try {
				JSONObject json = new JSONObject(msgs.get(position));
				roadStaffEntity = JsonUtil.jsonToBean(RoadStaffEntity.class, json.toString());
				ImgUtils.getHttpBitmap(roadStaffEntity.getStaffImg(), holder.nav_frheadpic, R.drawable.kefu_img);
				ImgUtils.getHttpBitmap(roadStaffEntity.getLevelSrc(), holder.newmyc_levelpic, R.drawable.myc_level1);
				// Any value other than "男", including an empty one, gets the women icon.
				String sex = roadStaffEntity.getStaffSex().trim();
				int sexIcon;
				if ("男".equals(sex)) {
					sexIcon = R.drawable.nav_man;
				} else {
					sexIcon = R.drawable.nav_women;
				}
				holder.nav_gender.setBackgroundResource(sexIcon);
				holder.nav_frname
						.setText(roadStaffEntity.getStaffName().trim());

				String ydl;
				try {
					// A row without browseNum shows 0 instead of losing the rest of the row.
					ydl = json.get("browseNum").toString();
				} catch (Exception e) {
					ydl = "0";
					e.printStackTrace();
				}
				holder.nav_breNum.setText(ydl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}

	// Holds an item's child views, filled in by getView.
	public class ViewHolder {
		public RoundImageView nav_frheadpic;
		public TextView nav_frname, nav_breNum, nav_resume, nav_resumeDistrict;
		public ImageView nav_gender, newmyc_levelpic;
		private RelativeLayout layout;
	}

}
