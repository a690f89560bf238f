/*
 * Shows a pull-to-refresh, load-more list of jobs fetched five per page from a SOAP service, each
 * row kept in list as its raw JSON text. Network calls run on plain worker threads, which hand
 * replies to the main-thread handler by message code; only the handler changes list, pageId and
 * refreshes, and the adapter reads list directly and rebuilds each row view from its JSON. Rows
 * offer a call button, an expand/collapse toggle and collect and apply actions that ask for
 * confirmation, post to other SOAP ports on a worker thread and report back through the
 * collectReply and result fields. initView ends by starting the first refresh, so it must run
 * before any other list work.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.telmetia.ontheroad.Entity.RoadStaffCollectEntity;
import com.telmetia.ontheroad.R;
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

@SuppressLint({ "InlinedApi", "ViewHolder", "InflateParams", "HandlerLeak" })
public class MessageAssemblyActivity extends Activity {
	private ZrcListView listView;
	private MyAdapter adapter = null;
	private ArrayList<String> list = new ArrayList<String>();
	// Last page whose rows are in list: -1 until a refresh delivers rows, then 1 after each such
	// refresh and raised by one for each non-empty load-more.
	private int pageId = -1;
	private int refreshes = 0;// refreshed first pages shown so far (message 0)
	private ImageView nojob_img;
	private SoapUtil soapUtil = new SoapUtil();
	// Stays true until the first message 0, which creates the adapter; adapter is null before
	// then.
	private boolean firstRefresh = true;
	private PublicData publicData;
	// Written by the collect worker thread just before it sends message 2, which reads it on the
	// main thread.
	private String collectReply;
	// Written by the apply worker thread just before it sends message 3, which reads it on the
	// main thread.
	private String result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_assembly);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// Wires the list and starts the first refresh.
		initView();
	}

	/** 初始化组件 */
	public void initView() {
		nojob_img = (ImageView) this.findViewById(R.id.nojob_img);

		listView = (ZrcListView) this.findViewById(R.id.zListView);
		// The application object supplies lat, lng, user id and staff id for every request made
		// here.
		publicData = (PublicData) this.getApplication();
		// 设置下拉刷新的样式（可选，但如果没有Header则无法下拉刷新）
		SimpleHeader sheader = new SimpleHeader(this);
		// Colors are ARGB ints with a fully opaque alpha byte.
		sheader.setTextColor(0xff0066aa);
		sheader.setCircleColor(0xff33bbee);
		listView.setHeadable(sheader);

		// 设置加载更多的样式（可选）
		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xff33bbee);
		listView.setFootable(footer);

		// 设置列表项出现动画（可选）
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

		// 下拉刷新事件回调（可选）
		listView.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				refresh();
			}
		});

		// 加载更多事件回调（可选）
		listView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				loadMore();
			}
		});

		listView.setClickable(false);

		// Fires the refresh-start listener, which calls refresh(), so the first page loads without
		// a pull.
		listView.refresh(); // 主动刷新
	}

	/** 刷新 */
	protected void refresh() {
		BaseData baseData = new BaseData();
		if (baseData.isNetworkConnected(this)) {
			// getAssemData blocks on the SOAP call, so it runs off the main thread.
			new Thread() {
				public void run() {
					// The first page is collected here and swapped into list by message 0 on the
					// main thread, so the adapter never sees it change from this thread; pageId goes
					// back to 1 there, only when the page arrives.
					ArrayList<String> rows = new ArrayList<String>();
					final String reply = getAssemData(1);

					JSONArray jobPtJobJsonArray;
					try {
						// A reply equal to this message counts as a failed call and shows as a
						// toast. Any other reply must be JSON with a "list" array. A failed call or
						// parse sends message 0 without rows, which ends the refresh and keeps the
						// list.
						if (!"当前网络质量不佳，请链接网络……".equals(reply)) {
							// Each array element is stored as its JSON text and parsed again by
							// getView and the dialogs; a reply {"list":[{...},{...}]} yields two
							// rows.
							jobPtJobJsonArray = new JSONObject(reply).getJSONArray("list");
							for (int i = 0; i < jobPtJobJsonArray.length(); i++) {
								rows.add(jobPtJobJsonArray.get(i).toString());
							}
							// The rows travel as obj; a non-null obj is what tells the handler to
							// replace list.
							handler.obtainMessage(0, rows).sendToTarget();
						} else {
							// Toast 只能在主线程显示
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(), reply, Toast.LENGTH_SHORT).show();
								}
							});
							// An empty message has a null obj, so the handler keeps the current
							// rows.
							handler.sendEmptyMessage(0);
						}
					} catch (JSONException e) {
						handler.sendEmptyMessage(0);
						e.printStackTrace();
					}

				};

			}.start();
		} else {
			// refresh() is called from the list's listener on the main thread, so the toast can be
			// shown directly here.
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT).show();
			// With no network nothing is requested; message 0 ends the refresh, and keeps the
			// empty-state image only while the list has no rows.
			nojob_img.setVisibility(View.VISIBLE);
			handler.sendEmptyMessage(0);
		}
	}

	/** 加载更多 */
	protected void loadMore() {
		BaseData baseData = new BaseData();
		if (baseData.isNetworkConnected(this)) {
			// The next page is asked for; message 1 sets pageId to it and steps it back when
			// that page comes back empty or unparsable, so the next load-more asks for the same
			// page again: 2 becomes 3, an empty reply sets it back to 2. The refresh count and
			// page travel with the reply, so a page that a later refresh replaced is dropped.
			final int since = refreshes;
			// The page is computed on the main thread before the thread starts, from the pageId
			// the handler last set.
			final int page = pageId + 1;
			new Thread() {
				public void run() {
					String reply = getAssemData(page);

					try {
						// The reply is posted about 100 ms after it arrives; an interrupt only
						// skips the wait.
						sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// arg1 carries the refresh count at start, arg2 the requested page and obj the
					// reply text, which may be the failure message; that text then fails the JSON
					// parse below and steps pageId back.
					handler.obtainMessage(1, since, page, reply).sendToTarget();
				}
			}.start();
		} else {
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT).show();
		}

	}

	// Replies from the worker threads arrive here on the main thread. 0 means a refresh finished,
	// 1 a load-more (its reply travels in the message), 2 a collect reply and 3 an apply reply,
	// whose texts are read from fields.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONArray jobPtJobJsonArray;
			if (msg.what == 0) {
				// 更新数据 (a failed refresh sends no rows and keeps the list)
				if (msg.obj != null) {
					list.clear();
					// obj here is always the ArrayList<String> built by refresh, so the unchecked
					// cast holds.
					list.addAll((ArrayList<String>) msg.obj);
					pageId = 1;
					refreshes++;
				}
				if (list == null || list.size() == 0) {
					listView.setRefreshFail("暂无数据");
					nojob_img.setVisibility(View.VISIBLE);
				} else {
					listView.setRefreshSuccess(""); // 通知加载成功
					// A page holds at most 5 rows, so a first page of 5 may have more behind it;
					// with 3 rows load-more is never started.
					if (list.size() >= 5) { // 设置是否可以加载
						listView.startLoadMore();
					}
					nojob_img.setVisibility(View.GONE);
				}
				// The adapter is created on the first message 0 only, rows or none. Later refreshes
				// just notify it, because the adapter reads list directly.
				if (firstRefresh) {
					firstRefresh = !firstRefresh;
					adapter = new MyAdapter(MessageAssemblyActivity.this);
					listView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}

			} else if (msg.what == 1 && msg.arg1 != refreshes) {
				listView.setLoadMoreSuccess();
			} else if (msg.what == 1) {
				// pageId takes the requested page before parsing and is stepped back below when
				// the page adds nothing.
				pageId = msg.arg2;
				try {
					jobPtJobJsonArray = new JSONObject((String) msg.obj).getJSONArray("list");

					if (jobPtJobJsonArray.length() > 0) {
						for (int i = 0; i < jobPtJobJsonArray.length(); i++) {
							list.add(jobPtJobJsonArray.get(i).toString());
						}
						// 通知加载成功
						adapter.notifyDataSetChanged();
						listView.setLoadMoreSuccess();
					} else {
						// An empty page means the end of the data; stopLoadMore ends further
						// loading.
						pageId = pageId - 1;
						listView.stopLoadMore();
					}
				} catch (JSONException e) {
					// A reply that is not JSON with a "list" array, including the failure message,
					// is treated like an empty page.
					pageId = pageId - 1;
					listView.stopLoadMore();
					e.printStackTrace();
				}
			} else if (msg.what == 2) {
				Toast.makeText(getApplicationContext(), collectReply, Toast.LENGTH_SHORT).show();
				// Reloads the first page from the server, so the rows are rebuilt with fresh data
				// after a collect.
				listView.refresh();
			} else if (msg.what == 3) {
				// When the reply contains 成功, the row held in the holder field, set when its apply
				// was confirmed, is shown as applied; the reply is toasted either way.
				if (result.indexOf("成功") != -1) {
					holder.aggler.setText("已报名");
					holder.aggler.setClickable(false);
					holder.aggler.setBackgroundResource(R.drawable.allconfirm_button_shapedown);
				}
				Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
			}
		}
	};

	// Blocks until the SOAP service answers and returns its reply text; callers run it on worker
	// threads. The single parameter is a JSON object, e.g. page 2 gives page 2, pageNum 5, the
	// stored lat, lng and userId.
	public String getAssemData(int pageId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("page", pageId);
		// Page size; the handler's five-row check for enabling load-more depends on it.
		map.put("pageNum", 5);
		map.put("lat", publicData.getLat());
		map.put("lng", publicData.getLng());
		map.put("userId", publicData.getUserID());
		JSONObject json = new JSONObject(map);
		String[] parameterList = { json.toString() };
		String URLs = "RoadPtJobBillPort";
		String methodName = "getAsseJob";
		return soapUtil.ascTask(this, URLs, methodName, parameterList);
	}

	public class MyAdapter extends BaseAdapter {
		/**
		 * Answers the login and resume checks made before collect and apply.
		 */
		private UserUtil userUtil = new UserUtil();

		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Rows have no id of their own, so the position serves as one.
			return position;
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh view is inflated on each call, so listeners set below never carry over from
			// another row.
			convertView = mInflater.inflate(R.layout.message_assembly_listitem, null);
			// Final so the click listeners below capture this row's own views.
			final ViewHolder holder = new ViewHolder();
			holder.job_title = (TextView) convertView.findViewById(R.id.job_title);
			holder.job_type = (TextView) convertView.findViewById(R.id.job_type);
			holder.job_num = (TextView) convertView.findViewById(R.id.job_num);
			holder.job_salarytitle = (TextView) convertView.findViewById(R.id.job_salarytitle);
			holder.job_worktime = (TextView) convertView.findViewById(R.id.job_worktime);
			holder.job_workaddress = (TextView) convertView.findViewById(R.id.job_workaddress);
			holder.job_content = (TextView) convertView.findViewById(R.id.job_content);
			holder.job_mobile = (TextView) convertView.findViewById(R.id.job_mobile);
			holder.zixun = (Button) convertView.findViewById(R.id.zixun);
			holder.aggler = (Button) convertView.findViewById(R.id.aggler);
			holder.down = (ImageView) convertView.findViewById(R.id.down);
			holder.up = (ImageView) convertView.findViewById(R.id.up);
			holder.save = (TextView) convertView.findViewById(R.id.save);

			// All binding sits in one try that catches any Exception, so a row whose JSON fails to
			// parse or convert keeps what was set before the failure and is still returned.
			try {
				JSONObject json = new JSONObject(list.get(position));
				RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
				holder.job_title.setText(ptJobEntity.getPtJobName().toString().trim());
				holder.job_type.setText(ptJobEntity.getJobTypeName().toString().trim());
				holder.job_num.setText(ptJobEntity.getPersonNum().toString().trim());
				// Salary and its unit are joined with no separator.
				holder.job_salarytitle
						.setText(ptJobEntity.getSalary().toString().trim() + ptJobEntity.getSalaryUnit().toString().trim());

				holder.job_worktime.setText(ptJobEntity.getWorkTime().toString().trim() + "小时");
				holder.job_workaddress.setText(ptJobEntity.getPtJobAddress().toString().trim());
				holder.job_content.setText(ptJobEntity.getPtJobContent().toString().trim());
				// This view shows the job's update date from getUpdateSysDate.
				holder.job_mobile.setText(ptJobEntity.getUpdateSysDate().toString().trim());

				// A row already collected ("Y") gets no click listener, so only rows not yet
				// collected can start a collect.
				if ("Y".equals(ptJobEntity.getIsCollect().toString().trim())) {
					holder.save.setTextColor(R.color.hui);
					holder.save.setClickable(false);
				} else {
					holder.save.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// isLogin returning 0 means no user is logged in, so nothing is sent.
							if (userUtil.isLogin(publicData.getUserID()) == 0) {
								Toast.makeText(getApplicationContext(), "你还没有登录,请先登录……", Toast.LENGTH_LONG).show();

							} else {
								AlertDialog.Builder b = new AlertDialog.Builder(MessageAssemblyActivity.this,
										AlertDialog.THEME_HOLO_LIGHT);
								b.setMessage("确认要收藏该集结号吗？");
								b.setPositiveButton("确认", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The row is read from list when the dialog is confirmed, on
										// the main thread, and parsed on the worker for the job id.
										final String row = list.get(position);
										// 向服务器发送收藏集结号信息
										new Thread() {
											public void run() {
												try {
													JSONObject json = new JSONObject(row);
													RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
													// The collect record carries the job id, the type
													// "RoadPtJob" and the current user id, other fields
													// blank; its toString is the sole SOAP parameter.
													RoadStaffCollectEntity roadStaffCollectEntity = new RoadStaffCollectEntity("",
															ptJobEntity.getPtJobID().toString().trim(), "RoadPtJob", publicData.getUserID(),
															"", "", "", "", "", "");
													String[] paramslist = { roadStaffCollectEntity.toString() };
													String URLs = "RoadStaffCollectBillPort";
													String methodName = "saveCollect";
													collectReply = soapUtil.ascTask(MessageAssemblyActivity.this, URLs, methodName, paramslist);
													handler.sendEmptyMessage(2);
												} catch (JSONException e) {
													e.printStackTrace();
												}

											};
										}.start();
									}
								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
									}
								});
								Dialog dialog = b.create();
								// Only the two buttons can close the dialog.
								dialog.setCanceledOnTouchOutside(false);
								dialog.show();

							}

						}
					});
				}
				// 是否报名
				if ("Y".equals(ptJobEntity.getIsApply())) {
					holder.aggler.setText("已报名");
					holder.aggler.setClickable(false);
					holder.aggler.setBackgroundResource(R.drawable.allconfirm_button_shapedown);
				}

				// Expanding lifts the line limit and swaps the arrows; the up arrow undoes it.
				holder.down.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						holder.job_content.setMaxLines(Integer.MAX_VALUE);
						holder.job_content.requestLayout();
						holder.up.setVisibility(View.VISIBLE);
						holder.down.setVisibility(View.GONE);
					}
				});
				holder.up.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Six lines is the collapsed height, the same limit isStrecthShrink tests
						// against.
						holder.job_content.setMaxLines(6);
						holder.job_content.requestLayout();
						holder.up.setVisibility(View.GONE);
						holder.down.setVisibility(View.VISIBLE);
					}
				});

				holder.zixun.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// The row is parsed again on click to get the number to dial.
							JSONObject json = new JSONObject(list.get(position));
							RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
							String telNum = "tel:" + ptJobEntity.getMobile();
							// ACTION_CALL places the call directly rather than opening the dialer.
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse(telNum));
							startActivity(intent);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});

				holder.aggler.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (userUtil.isLogin(publicData.getUserID()) == 0) {
							Toast.makeText(getApplicationContext(), "你还没有登录,请先登录……", Toast.LENGTH_LONG).show();
						} else if (userUtil.hasResume(publicData.getStaffId()) == 0) {
							Toast.makeText(getApplicationContext(), "完善简历，才能获得更多兼职机会", Toast.LENGTH_LONG).show();
						} else {
							AlertDialog.Builder b = new AlertDialog.Builder(MessageAssemblyActivity.this,
									AlertDialog.THEME_HOLO_LIGHT);
							b.setMessage("确认要报名该集结号吗？\n积极参与工作会获得企业的好评哦！");
							b.setPositiveButton("确认", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Saves this row's holder for message 3; a second confirm
									// before the first reply replaces it, so that reply marks the
									// newer row.
									MessageAssemblyActivity.this.holder = holder;
									final String row = list.get(position);// 主线程读取该行
									// 向服务器发送报名信息
									new Thread() {
										public void run() {
											try {
												JSONObject json = new JSONObject(row);
												RoadPtJobEntity ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());
												// The apply record carries the job id, the type
												// "RoadPtJob", the applicant's user id, the job's
												// own user id and two "N" values; its toString is
												// sent as the only parameter.
												RoadApplyEntity roadApplyEntity = new RoadApplyEntity("", ptJobEntity.getPtJobID().toString()
														.trim(), "RoadPtJob", publicData.getUserID(), ptJobEntity.getUserId().toString().trim(),
														"N", "N", "", "", "", "", "", "");

												String[] parameterList = { roadApplyEntity.toString() };
												String URLs = "RoadApplyBillPort";
												String methodName = "newApply";
												// The reply is stored in a field because message 3
												// carries no object.
												result = soapUtil.ascTask(MessageAssemblyActivity.this, URLs, methodName, parameterList);

												handler.sendEmptyMessage(3);
											} catch (JSONException e) {
												e.printStackTrace();
											}

										};
									}.start();

								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
							Dialog dialog = b.create();
							dialog.setCanceledOnTouchOutside(false);
							dialog.show();
						}

					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		/**
		 * True when the laid-out text has more than six lines; getLineCount counts only after
		 * layout.
		 */
		private boolean isStrecthShrink(TextView mContentText) {
			return (mContentText.getLineCount() > 6);
		}

		/**
		 * Collapses tvStrecth to six lines with a trailing ellipsis and shows the down arrow when
		 * it runs longer; otherwise hides both arrows.
		 */
		class StrecthRunnable implements Runnable {
			private TextView tvStrecth;

			public StrecthRunnable(TextView tvStrecth) {
				this.tvStrecth = tvStrecth;
			}

			public void run() {
				if (isStrecthShrink(tvStrecth)) {
					tvStrecth.setMaxLines(6);
					tvStrecth.setEllipsize(TextUtils.TruncateAt.END);
					holder.up.setVisibility(View.GONE);
					holder.down.setVisibility(View.VISIBLE);
				} else {
					holder.down.setVisibility(View.GONE);
					holder.up.setVisibility(View.GONE);
				}
			}
		}
	}

	// Each row has its own holder; this one is the row whose apply was confirmed last, which the
	// apply handler updates.
	private ViewHolder holder = new ViewHolder();

	public class ViewHolder {
		public TextView job_title;
		public TextView job_type;
		public TextView job_num;
		public TextView job_salarytitle;
		public TextView job_worktime;
		public TextView job_workaddress;
		public TextView job_content;
		public TextView job_mobile;
		public Button aggler;
		public Button zixun;
		public TextView save;
		public ImageView down;
		public ImageView up;
	}

	// Finishes the activity, returning to the screen below it in the task.
	public void back(View view) {
		this.finish();
	}

}
