package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

//决定是什么样的消息

@SuppressLint("InlinedApi")
public class MessageHelperActivity extends Activity {
	private ZrcListView listView;
	private SoapUtil soapUtil = new SoapUtil();
	private UserUtil userUtil = new UserUtil();
	/**
	 * The list both adapters read from; it is changed only on the main thread, and a failed
	 * refresh keeps its rows.
	 */
	private List<Map<String, Object>> msgs = new ArrayList<Map<String, Object>>();
	private String userID;
	/**
	 * Stays -1 until the first refresh sets it to 1; the handler raises it to each page that
	 * arrives and steps it back when that page is empty. Both happen on the main thread.
	 */
	private int pageId = -1;
	private int refreshes = 0;// refreshed first pages shown so far (message 0)
	private PublicData publicData;
	private TextView myc_title;
	private ImageView nomessage_img;
	/**
	 * The "pass" extra: "MainSubRel" selects topic mode (service, parsing, row layout, title); any
	 * other value, including null, selects application messages.
	 */
	private String pass;
	private HtAdapter htAdapter;
	private MessageAdapter messageAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_helper);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明通知栏

		publicData = (PublicData) getApplication();
		initView();
		initData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// pass is read only in initData from onCreate, so a new intent does not change the mode of
		// a running screen.
		setIntent(intent);
	}

	public void initView() {
		listView = (ZrcListView) findViewById(R.id.zListView);
		myc_title = (TextView) findViewById(R.id.myc_title);
		nomessage_img = (ImageView) findViewById(R.id.nomessage_img);
		userID = publicData.getUserID();

		SimpleHeader sheader = new SimpleHeader(this);
		sheader.setTextColor(0xff0066aa);
		sheader.setCircleColor(0xff33bbee);
		listView.setHeadable(sheader);

		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xff33bbee);
		listView.setFootable(footer);

		// 下拉刷新item方框出现动画
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		// 上拉加载更多item方框出现动画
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
	}

	/**
	 * 刷新
	 */
	protected void refresh() {
		BaseData baseData = new BaseData();
		if (baseData.isNetworkConnected(MessageHelperActivity.this)) {
			new Thread() {
				@Override
				public void run() {
					try {
						// Page 1; message 0 resets pageId to it when the page arrives, so the next
						// loadMore asks for page 2.
						final String reply = getMessageData(1);
						// A reply equal to the no-network text is shown on the main thread and not
						// parsed; message 0 without a page ends the refresh and keeps the rows.
						if ("当前网络质量不佳，请链接网络……".equals(reply)) {
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(getApplicationContext(),
											reply, Toast.LENGTH_SHORT).show();
								}
							});
							handler.sendEmptyMessage(0);
						} else {
							JSONObject replyJson = new JSONObject(
									reply);
							JSONArray rows;
							//话题管理
							if ("MainSubRel".equals(pass)) {
								rows = replyJson
										.getJSONArray("list");
							} else {
								rows = new JSONObject(
										replyJson.get("jobHandle")
												.toString()).getJSONArray("list");
							}

							// Message 0 puts the page in msgs on the main thread.
							handler.obtainMessage(0, rows).sendToTarget();
						}
					}catch (JSONException e) {
						// Message 0 without a page ends the refresh and keeps the rows; with none it
						// shows "暂无数据" and the empty image.
						handler.sendEmptyMessage(0);
						e.printStackTrace();
					}catch (NullPointerException e) {
						handler.sendEmptyMessage(0);
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……",
					Toast.LENGTH_SHORT).show();
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * 加载更多
	 */
	protected void loadMore() {
		BaseData baseData = new BaseData();
		if (baseData.isNetworkConnected(MessageHelperActivity.this)) {
			// The refresh count and the page asked for travel with message 1.
			final int since = refreshes;
			final int page = pageId + 1;
			new Thread() {
				@Override
				public void run() {
					try {
						String reply = getMessageData(page);
						JSONObject replyJson = new JSONObject(
								reply);
						// Later pages are read as refresh reads the first: application messages
						// from the "list" under "jobHandle".
						if (!"MainSubRel".equals(pass)) {
							replyJson = new JSONObject(replyJson.get("jobHandle").toString());
						}
						JSONArray rows = replyJson.getJSONArray("list");
						// Message 1 appends the page to msgs on the main thread.
						handler.obtainMessage(1, since, page, rows).sendToTarget();
					} catch (JSONException e) {
						handler.sendEmptyMessage(2);
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……",
					Toast.LENGTH_SHORT).show();
		}
	}

	//获取json数据
	//现在是要获取招聘的消息和话题的消息
	public String getMessageData(int pageId) {
		// Parameters are id, page number and page size 15; the handler's ">= 15" check relies on
		// this size.
		String[] parameterList = { userID,
				String.valueOf(pageId), "15" };
		String URLs="RoadApplyBillPort";
		String methodName="getApplyMessage";
		if("MainSubRel".equals(pass)){//话题的消息
			// Topic mode sends getToTurId in place of the user id.
			parameterList[0]=publicData.getToTurId();
			URLs="RoadTurTopicBillPort";
			methodName="getTuAllTopic";
		}
		return soapUtil.ascTask(MessageHelperActivity.this, URLs,
				methodName, parameterList);
	}

	/**
	 * Appends one map per element, with keys chosen by mode; a missing key ends the loop, and rows
	 * added before it stay in msgs.
	 */
	public void setList(JSONArray appJsons) {
		Map<String, Object> map;
		JSONObject jsonAppJson;
		try {
			for (int i = 0; i < appJsons.length(); i++) {
				map = new HashMap<String, Object>();
				jsonAppJson = new JSONObject(appJsons.get(i).toString());
				//来源于话题
				if("MainSubRel".equals(pass)){
					map.put("main_htmanage_title", jsonAppJson.get("turTopicName").toString().trim());
					map.put("main_htmanage_httime", userUtil.getSubDate(jsonAppJson.get("createSysDate").toString().trim()));
					map.put("turTopicId", jsonAppJson.get("turTopicId").toString().trim());
				}else {
					//此时的消息是来源于招聘的申请状态信息
					map.put("orgName", jsonAppJson.get("orgName").toString().trim());
					map.put("ptJobName", jsonAppJson.get("ptJobName").toString().trim());
					map.put("isAgree", jsonAppJson.get("isAgree").toString().trim());
					map.put("myc_messagetime", jsonAppJson.get("updateSysDate").toString());
					// The raw item JSON is kept for the detail screen, which gets it as the
					// "jsonAppJson" extra.
					map.put("jsonAppJson", appJsons.get(i).toString());
				}
				msgs.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void back(View view) {
		finish();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 0 = refresh finished, 1 = next page parsed, 2 = next page failed (pageId stays);
			// handled on the main thread where the activity built this Handler.
			switch (msg.what) {
			case 0:
				// A refreshed first page replaces the rows; a failed refresh sends none.
				if (msg.obj != null) {
					msgs.clear();
					setList((JSONArray) msg.obj);
					pageId = 1;
					refreshes++;
				}
				if (msgs == null || msgs.size() == 0) {
					listView.setRefreshFail("暂无数据");
					nomessage_img.setVisibility(View.VISIBLE);
				} else {
					listView.setRefreshSuccess("");
					// 第一次加载后设置
					if (msgs.size() >= 15) {
						listView.startLoadMore();
					}
					nomessage_img.setVisibility(View.GONE);
				}
				if("MainSubRel".equals(pass)){
					myc_title.setText("话题管理");
					// The adapter is rebuilt on every refresh.
					htAdapter = new HtAdapter(MessageHelperActivity.this);
					nomessage_img.setBackgroundResource(R.drawable.notopic);
					listView.setAdapter(htAdapter);
				}else {
					messageAdapter = new MessageAdapter(
							MessageHelperActivity.this);
					listView.setAdapter(messageAdapter);
				}
				break;
			case 1:
				// A page asked for before a later refresh's rows arrived is dropped.
				if (msg.arg1 != refreshes) { listView.setLoadMoreSuccess(); break; }
				pageId = msg.arg2;
				if (((JSONArray) msg.obj).length() > 0) {
					setList((JSONArray) msg.obj);
					if("MainSubRel".equals(pass)){
						htAdapter.notifyDataSetChanged();
					}else {
						messageAdapter.notifyDataSetChanged();
					}
					listView.setLoadMoreSuccess();
				} else {
					// An empty page marks the end of data; stepping back means a later load asks
					// for the same page again.
					pageId--;
					listView.stopLoadMore();
				}
				break;
			case 2:
				listView.stopLoadMore();
				break;
			}
		}
	};

	public void initData() {
		pass = getIntent().getStringExtra("pass");
		// pass is assigned before the refresh starts, since every request and parse step reads it.
		listView.refresh();// 主动下拉刷新
	}

	public class HtAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		// 构造函数
		public HtAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		// 获取消息的条数
		@Override
		public int getCount() {
			return msgs == null ? 0 : msgs.size();
		}

		// 获取指定位置的消息
		@Override
		public Object getItem(int position) {
			return msgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused; the holder only
			// groups the found views.
			convertView = mInflater.inflate(R.layout.main_htmanage_listitem,
					null);
			ViewHolder holder = new ViewHolder();

			holder.main_htmanage_delete = (ImageButton) convertView
					.findViewById(R.id.main_htmanage_delete);
			holder.main_htmanage_title = (TextView) convertView
					.findViewById(R.id.main_htmanage_title);
			holder.main_htmanage_httime = (TextView) convertView
					.findViewById(R.id.main_htmanage_httime);
			
			try {
				Map<String, Object> map = msgs.get(position);
				holder.main_htmanage_title.setText(map.get("main_htmanage_title").toString().trim());
				holder.main_htmanage_httime.setText(map.get("main_htmanage_httime").toString().trim());
				
				holder.main_htmanage_delete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// position is the row index at bind time; the delete dialog uses
								// it to index msgs.
								showInfo(position);
							};
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}

	/**
	 * Shared by both row layouts; each adapter fills only its own fields.
	 */
	public class ViewHolder {
		public TextView main_htmanage_title, main_htmanage_httime;
		public ImageButton main_htmanage_delete;
		public TextView message_orgname, message_jobname, message_statename,
				message_time, message_lookdetails;
	}

	public class MessageAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		// 构造函数
		public MessageAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		// 获取消息的条数
		@Override
		public int getCount() {
			return msgs == null ? 0 : msgs.size();
		}

		// 获取指定位置的消息
		@Override
		public Object getItem(int position) {
			return msgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = mInflater.inflate(R.layout.message_helper_listitem,
					null);
			ViewHolder holder = new ViewHolder();
			final String isAgree;
			holder.message_orgname = (TextView) convertView
					.findViewById(R.id.message_orgname);
			holder.message_jobname = (TextView) convertView
					.findViewById(R.id.message_jobname);
			holder.message_statename = (TextView) convertView
					.findViewById(R.id.message_statename);
			holder.message_time = (TextView) convertView
					.findViewById(R.id.message_time);
			holder.message_lookdetails = (TextView) convertView
					.findViewById(R.id.message_lookdetails);

			try {
				final Map<String, Object> map = msgs.get(position);
				// Names longer than 10 characters are cut to the first 10 plus "...", so a
				// 12-character name shows 10 characters and "...".
				if (map.get("orgName").toString().trim().length() <= 10) {
					holder.message_orgname.setText(map.get("orgName").toString()
							.trim());
				} else {
					holder.message_orgname.setText(map.get("orgName").toString().trim()
							.substring(0, 10) + "...");
				}
				// 设置职位名称
				if (map.get("ptJobName").toString().trim().length() <= 10) {
					holder.message_jobname.setText(map.get("ptJobName")
							.toString().trim());
				} else {
					holder.message_jobname.setText(map.get("ptJobName").toString().trim()
							.substring(0, 10) + "...");
				}

				// Keeps the first 10 characters; a shorter value throws, the catch below absorbs
				// it, and the row stays partly filled.
				holder.message_time.setText(map.get("myc_messagetime")
						.toString().trim().substring(0, 10));
				isAgree = map.get("isAgree").toString().trim();
				// Only "同意" and "拒绝" set labels and a link target; other values keep the layout
				// text, and tapping does nothing.
				if ("同意".equals(isAgree)) {
					holder.message_statename.setText("已同意");
					holder.message_lookdetails.setText("查看详情>>");
				} else if ("拒绝".equals(isAgree)) {
					holder.message_statename.setText("已拒绝");
					holder.message_lookdetails.setText("申请其他>>");
				}
				// 职位名称点击事件
				holder.message_jobname.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MessageHelperActivity.this,
								PtJobDetailsActivity.class);
						intent.putExtra("jsonAppJson", map.get("jsonAppJson")
								.toString().trim());
						startActivity(intent);
					}
				});
				// 查看详情点击事件
				holder.message_lookdetails
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if ("同意".equals(isAgree)) {
									startActivity(new Intent(
											MessageHelperActivity.this,
											MycMyApplyActivity.class).putExtra("isAudit", "y"));
								} else if ("拒绝".equals(isAgree)) {
									startActivity(new Intent(
											MessageHelperActivity.this,
											MainNewPtJobActivity.class));
								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}

	/**
	 * 对话框
	 * @param position 索引值
	 */
	public void showInfo(final int position) {
		AlertDialog.Builder sure = new AlertDialog.Builder(
				MessageHelperActivity.this, AlertDialog.THEME_HOLO_LIGHT);
		sure.setTitle("提示")
				.setMessage(
						"确定要删除吗？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if ("MainSubRel".equals(pass)) {// 话题管理的删除
									// The topic is read here, on the main thread, when the delete
									// is confirmed.
									final String topicId = msgs.get(position).get("turTopicId").toString().trim();
									new Thread() {
										public void run() {
											try {
												// Toast needs a Looper on this worker thread;
												// the looper is quit from finally once the toast
												// has been shown, so the thread ends.
												Looper.prepare();
												String[] parameterList=new String[]{ topicId };
												String URLs="RoadTurTopicBillPort";
												String methodName="delTopPic";
												String backStr = soapUtil.ascTask(MessageHelperActivity.this,URLs, methodName,parameterList);
												// Only a reply of "false" counts as failure; any
												// other reply removes the row.
												if ("false".equals(backStr.trim())) {
													backStr = "删除失败，请稍后重试……";
												} else {
													runOnUiThread(new Runnable() { public void run() { msgs.remove(position); htAdapter.notifyDataSetChanged(); } });// 重上
													backStr = "删除成功";
												}
												Toast.makeText(getApplicationContext(), backStr, Toast.LENGTH_SHORT).show();
											} catch (Exception e) {
												e.printStackTrace();
											} finally {
												// The loop ends once the toast has had its time on screen; before Android 11 a
												// toast is shown and hidden through this looper.
												new Handler().postDelayed(new Runnable() { public void run() { Looper.myLooper().quit(); } }, 4000);
												Looper.loop();
											}
										}
									}.start();
								}
							}
						})

				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}
	@Override
	protected void onResume() {
		super.onResume();
		XGPushManager.onActivityStarted(this);
		// Without a user id, MycActivity is opened on top of this screen.
		if(UserUtil.isEmpty(publicData.getUserID())){
			startActivity(new Intent(this,MycActivity.class));
		}
	}
	@Override
    protected void onPause() {
        super.onPause();
        // Paired with onActivityStarted in onResume.
        XGPushManager.onActivityStoped(this);
    }
}
