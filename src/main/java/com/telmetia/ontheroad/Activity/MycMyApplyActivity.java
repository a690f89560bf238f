/*
 * Shows the signed-in user's job applications in a pull-to-refresh list, in one of three modes
 * picked by the "isAudit" intent extra: applied, working, or awaiting evaluation. Refresh and
 * load-more fetch pages of 15 JSON rows through SoapUtil on worker threads. The results go back to
 * the main thread as handler messages that replace or extend the shared list. Rows in the applied
 * mode can cancel an application or a job after a confirm dialog. A successful cancel shows the
 * server's reply and reloads the list from page 1.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

/**
 * 我的--已报名
 */
@SuppressLint(
{ "InlinedApi", "ViewHolder" })
public class MycMyApplyActivity extends Activity implements
		ZrcListView.OnItemClickListener
{

	private SoapUtil soapUtil = new SoapUtil();// 获取数据流
	private ZrcListView listView; // 下拉刷新上拉加载的ListView
	private String userId; // 存放userID
	private UserUtil userUtil = new UserUtil(); // 时间转换日期
	private MyAdapter adapter;
	// Each entry is one row's JSON object kept as a string; message 0 replaces the list, message 1
	// appends to it, and the adapter and onItemClick read it by position.
	private ArrayList<String> list = new ArrayList<String>();
	private TextView myc_title;
	// "n" is applied and "y" is working; any other value, including null, makes getAppMessageData
	// fetch evaluations.
	private String isAudit; // 传进来的工作状态，是我的要做哪层。
	private ImageView nomessage_img; // 没消息显示的图片
	// Last page number loaded; -1 until the first refresh arrives, then message 0 sets it to 1 and
	// message 1 moves it forward.
	private int pageId = -1;// 获取页面数
	private int refreshes = 0;// refreshed first pages shown so far (message 0)
	private PublicData publicData; // 存放用户id
	// getView writes this and isCancel from the row being bound and reads them later in the same
	// call.
	private String applyStatus; // 报名工作状态

	private String isCancel; // 取消工作的标记

	// Written by the cancel worker thread before it sends message 3, which then shows it in a
	// toast.
	private String cancelResult; // 取消报名的返回值

	// Written by the work-cancel thread before it sends message 5, which then shows it in a toast.
	private String quxiaoString; // 获取取消工作的返回值

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 0:
				if (msg.obj != null) { list = (ArrayList<String>) msg.obj; pageId = 1; refreshes++; adapter.notifyDataSetChanged(); }
				// A failed refresh sends no rows and keeps the list; an empty list shows the
				// empty-state image.
				if (list == null || "".equals(list) || "[]".equals(list)
						|| list.size() <= 0)// 没有数据
				{
					listView.setRefreshFail("暂无数据");
					nomessage_img.setVisibility(View.VISIBLE);
				} else
				{
					listView.setRefreshSuccess("");
					// A full first page of 15 rows may have more behind it, so loading the next
					// page starts right away.
					if (list.size() >= 15)
					{
						listView.startLoadMore();
					}
					nomessage_img.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}
				break;
			case 1:
				// A page asked for before a later refresh's rows arrived is dropped.
				if (msg.arg1 != refreshes) { listView.setLoadMoreSuccess(); break; }
				// Example: with pageId 1, loadMore asks for page 2 and pageId becomes 2 here; an
				// empty page takes it back to 1 below.
				pageId = msg.arg2;
				// This reads the page that loadMore() sent with the message.
				JSONArray page = (JSONArray) msg.obj;
				if (page != null && page.length() > 0)// 加载成功
				{
					for (int u = 0; u < page.length(); u++)
					{
						list.add(page.optString(u));
					}
					adapter.notifyDataSetChanged();
					listView.setLoadMoreSuccess();
				} else
				// 加载失败
				{
					pageId--;
					listView.stopLoadMore();
				}
				break;
			case 2:
				// A failed page request keeps the page number; the rows it fetched are not
				// counted.
				listView.stopLoadMore();
				break;
			// The application is cancelled, so the old rows are cleared before listView.refresh()
			// fetches page 1 again.
			case 3:
				Toast.makeText(getApplicationContext(), cancelResult, Toast.LENGTH_SHORT).show();
				list.clear();
				adapter.notifyDataSetChanged();
				listView.refresh();
				break;
			case 4:
				Toast.makeText(getApplicationContext(), "取消失败", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(getApplicationContext(), quxiaoString, Toast.LENGTH_SHORT).show();
				// refresh() replaces the list once the new first page arrives, so the work cancel
				// does not clear it here.
				listView.refresh();
				break;
			default:
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_myc_myapply);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 半透明状态栏

		initView();
		initData();
	}

	// Must run before initData, which uses listView and myc_title found here.
	public void initView()
	{
		isAudit = getIntent().getStringExtra("isAudit"); // 接收传过来的：是否工作中的值
		listView = (ZrcListView) findViewById(R.id.zListView);
		myc_title = (TextView) findViewById(R.id.myc_title);
		nomessage_img = (ImageView) findViewById(R.id.nomessage_img);
		// 设置下拉刷新的样式（可选，但如果没有Header则无法下拉刷新）
		SimpleHeader sheader = new SimpleHeader(this);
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
	}

	// Reads the user id, wires the refresh and load-more listeners to refresh() and loadMore(),
	// sets the title for the mode, then starts the first load.
	public void initData()
	{
		try
		{
			publicData = (PublicData) getApplication();
			// If the application has no user id, the NullPointerException is caught and "-1" is
			// sent to the service instead.
			userId = publicData.getUserID().trim();

		} catch (NullPointerException e)
		{
			userId = "-1";
		}

		// 设置下拉刷新事件监听器
		listView.setOnRefreshStartListener(new ZrcListView.OnStartListener()
		{
			@Override
			public void onStart()
			{

				// 显示下拉刷新
				refresh();
			}
		});

		// 设置加载更多事件监听器
		listView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener()
		{
			@Override
			public void onStart()
			{
				// 显示加载更多
				loadMore();
			}
		});
		adapter = new MyAdapter(this);
		// For "n" no title is set, so the layout's own title stays.
		if ("y".equals(isAudit)) // 如果是工作中
		{
			myc_title.setText("工作中");
		} else if ("appraise".equals(isAudit)) // 如果是待评价
		{
			myc_title.setText("待评价");
		}
		listView.setAdapter(adapter);
		// Starts the list's pull-to-refresh, whose listener calls refresh(), so the first page
		// loads without a user gesture.
		listView.refresh();
		listView.setOnItemClickListener(this);
	}

	/**
	 * 刷新事件 刷新数据
	 * */
	protected void refresh()
	{
		// Fetches page 1 on a new thread and hands the rows to message 0; with no network it only
		// shows a toast and posts nothing.
		BaseData baseData = new BaseData();

		if (baseData.isNetworkConnected(this))// 检查网络是否通畅
		{
			new Thread()
			{
				@Override
				public void run()
				{
					try
					{
						// Page numbers start at 1; message 0 resets pageId when the page arrives and
						// loadMore() increments from there, so its first request is page 2.
						ArrayList<String> rows = new ArrayList<String>(); // 交给主线程替换 list
						String jobPtJobJsons = getAppMessageData(1);
						// This exact warning text comes back instead of JSON when the call fails;
						// it is shown, and message 0 without rows ends the refresh with the old
						// rows kept.
						if ("当前网络质量不佳，请链接网络……".equals(jobPtJobJsons))
						{
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									Toast.makeText(getApplicationContext(),
											jobPtJobJsons, Toast.LENGTH_SHORT).show();
								}
							});
							handler.sendEmptyMessage(0);
						} else
						{
							if (jobPtJobJsons != null)
							{
								// The reply is a JSON object whose "list" array holds one object
								// per row; each is stored back as its JSON string.
								JSONArray jobPtJobJsonArray = new JSONObject(jobPtJobJsons)
										.getJSONArray("list");

								for (int u = 0; u < jobPtJobJsonArray.length(); u++)
								{
									rows.add(jobPtJobJsonArray.get(u)
											.toString());
								}
								handler.obtainMessage(0, rows).sendToTarget();
							}
						}
					} catch (Exception e)
					{
						// The rows shown stay; message 0 without rows only ends the refresh.
						handler.sendEmptyMessage(0);
						e.printStackTrace();
					}
				}
			}.start();
		} else
		{
			Toast.makeText(getApplicationContext(),
					"当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 加载更多事件 刷新数据
	 * */

	protected void loadMore()
	{

		// Fetches the page after pageId on a new thread and hands it to message 1, or sends
		// message 2 on any error, including a null or malformed reply.
		BaseData baseData = new BaseData();

		if (baseData.isNetworkConnected(this))// 检查网络是否通畅
		{
			// The next page; message 1 sets pageId to it, and undoes that if the page is empty.
			// The refresh count and the page travel with the message.
			final int since = refreshes;
			// Both values are read here on the main thread, before the worker starts, so the
			// message carries the state at the moment of the request.
			final int page = pageId + 1;// 页数++
			new Thread()
			{
				@Override
				public void run()
				{
					try
					{
						String jobPtJobJsons = getAppMessageData(page);

						JSONArray jobPtJobJsonArray = new JSONObject(jobPtJobJsons)
								.getJSONArray("list");
						// Message 1 appends the page to list on the main thread.
						handler.obtainMessage(1, since, page, jobPtJobJsonArray).sendToTarget();
					} catch (Exception e)
					{
						handler.sendEmptyMessage(2);
						e.printStackTrace();
					}
				}
			}.start();
		} else
		{
			Toast.makeText(getApplicationContext(),
					"当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT).show();
		}

	}

	/*
	 * 获取招聘信息数据的内容 & 调用WebService的方法
	 */
	public String getAppMessageData(int page)
	{
		// The service gets the user id, the page number and a page size of 15 as strings, for
		// example {"-1", "2", "15"}.
		String[] parameterList =
		{ userId, page + "", "15" };
		String URLs = "RoadApplyBillPort";
		String methodName = "";

		// The mode picks the service method; all three are on RoadApplyBillPort.
		if ("n".equals(isAudit)) // 已报名
		{
			methodName = "getAllApplyMessage";
		} else if ("y".equals(isAudit)) // 工作中
		{
			methodName = "getAllApplyWithAgree";
		} else
		// 待评价
		{
			methodName = "getUserEval";
		}
		return soapUtil.ascTask(this, URLs, methodName,
				parameterList);
	}

	public void back(View view)
	{
		this.finish();
	}

	// Holds one row's views so the click listeners in getView can reach the cancel button.
	class ViewHodler
	{
		TextView job_title, job_time, ptjobydl, ptjobAddress, quxiao;
		ImageView appraise;
	}

	// Binds list rows to myc_myapply_list views; the buttons and badges shown depend on the mode
	// in isAudit and on each row's applyStatus and isCancel.
	class MyAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;

		public MyAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			// A null list counts as zero rows instead of throwing.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position)
		{
			return list.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent)
		{
			// A new view is inflated for every call, and convertView is not reused.
			View view = mInflater.inflate(R.layout.myc_myapply_list, null);

			final ViewHodler hodler = new ViewHodler();
			hodler.job_title = (TextView) view.findViewById(R.id.myc_applymessage);
			hodler.job_time = (TextView) view.findViewById(R.id.myc_time);
			hodler.ptjobydl = (TextView) view.findViewById(R.id.ptjobydl);
			hodler.ptjobAddress = (TextView) view.findViewById(R.id.ptjobAddress);
			hodler.appraise = (ImageView) view.findViewById(R.id.myc_agreeimg);
			hodler.quxiao = (TextView) view.findViewById(R.id.quxiao);

			// 获取json数组
			try
			{
				JSONObject jsonAppJson = new JSONObject(list.get(position));

				// Example: a 20-character name shows its first 18 characters followed by "...".
				if (jsonAppJson.get("ptJobName").toString().trim().length() > 18)// 招聘信息标题保留字符个数
				{
					hodler.job_title.setText(jsonAppJson.get("ptJobName").toString().trim().subSequence(0, 18) + "...");
				} else
				{
					hodler.job_title.setText(jsonAppJson.get("ptJobName").toString().trim());
				}
				hodler.job_time.setText(userUtil.getSubDate(jsonAppJson.get("updateSysDate").toString().trim()));// 更新时间
				hodler.ptjobydl.setText(jsonAppJson.get("salary").toString().trim() + jsonAppJson.get("salaryUnit")); // 工资范围
				hodler.ptjobAddress.setText(jsonAppJson.get("cityRegion").toString().trim());
				// Only "N" makes the work-cancel button clickable below; "Y" shows it in its other
				// style with no listener set here.
				isCancel = jsonAppJson.get("isCancel").toString().trim();// 获取数据中的取消标记
																								// 为
																								// N
																								// 时可以取消工作
				applyStatus = jsonAppJson.get("applyStatus").toString().trim();// 获取数据，判断是否要显示工作中取消等按钮

			} catch (Exception e)
			{
				e.printStackTrace();
			}

			// In the applied mode the row status picks the widget: 1 cancel application, 2 cancel
			// work, 3 refused badge, 6 finished badge; other statuses change nothing here.
			if ("n".equals(isAudit)) // 已报名
			{
				if ("1".equals(applyStatus)) // 待工作（已报名-工作中）
				{
					hodler.quxiao.setVisibility(View.VISIBLE);
					hodler.quxiao
							.setBackgroundResource(R.drawable.quxiaoapply1);
					hodler.quxiao.setClickable(true);
					hodler.appraise.setVisibility(View.GONE);
					hodler.quxiao.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(
									MycMyApplyActivity.this,
									AlertDialog.THEME_HOLO_LIGHT);
							builder.setMessage("你要取消报名吗？");
							builder.setPositiveButton("确认",
									new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(
												DialogInterface dialog,
												int which)
										{
											// The button switches to its second style as soon as
											// the user confirms, before the service replies.
											hodler.quxiao
													.setBackgroundResource(R.drawable.quxiaoapply2);
											// The row is read here, on the main thread, when the
											// cancel is confirmed.
											final String row = list.get(position);
											// The service call runs off the main thread; a
											// JSONException while reading the row sends no
											// message, so no toast appears.
											new Thread()
											{
												@Override
												public void run()
												{
													// The thread gets its own Looper for the service
													// call; the finally block quits it before looping,
													// so loop() returns and the thread can end.
													Looper.prepare();
													try
													{
														JSONObject json = new JSONObject(row);
														cancelResult = quxiao(
																json.get(
																		"applyStatus")
																		.toString()
																		.trim(),
																json.get(
																		"applyId")
																		.toString());

														// Any reply except null or "false" counts as success
														// and clears and reloads the list through message 3.
														if (!"false"
																.equals(cancelResult)
																&& cancelResult != null)
														{
															handler.sendEmptyMessage(3);

														} else
														{
															handler.sendEmptyMessage(4);
														}

													} catch (JSONException e)
													{
														e.printStackTrace();
													} finally
													{
														Looper.myLooper().quitSafely();
														Looper.loop();
													}
												}
											}.start();
										}
									});
							builder.setNegativeButton("取消",
									new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(
												DialogInterface dialog,
												int which)
										{
											dialog.cancel(); // 取消按钮用来取消对话框
										}
									});
							/* 创建出提示对话框 */
							Dialog dialog = builder.create();
							// 点击对话框以外区域，对话框不消失
							dialog.setCanceledOnTouchOutside(false);
							dialog.show();
						}
					});
				} else if ("2".equals(applyStatus)) // 2为添加进工作中的 （工作中
				{
					hodler.quxiao.setVisibility(View.VISIBLE);
					// "Y" and "N" pick one of two styles for the work-cancel button.
					if ("Y".equals(isCancel))
					{
						hodler.quxiao
								.setBackgroundResource(R.drawable.quxiaowork2);
					} else if ("N".equals(isCancel))
					{
						hodler.quxiao
								.setBackgroundResource(R.drawable.quxiaowork1);
						hodler.quxiao.setClickable(true);
						hodler.quxiao
								.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										AlertDialog.Builder builder = new AlertDialog.Builder(
												MycMyApplyActivity.this,
												AlertDialog.THEME_HOLO_LIGHT);
										// The dialog warns that cancelling work lowers the user's
										// level points.
										builder.setMessage("你要取消工作吗？\n取消后将会降低用户等级积分");
										builder.setPositiveButton(
												"确认",
												new DialogInterface.OnClickListener()
												{
													@Override
													public void onClick(
															DialogInterface dialog,
															int which)
													{
														// As with the application cancel, the row is read on
														// the main thread at confirmation and parsed on the
														// worker thread.
														final String row = list.get(position);
														new Thread()
														{
															@Override
															public void run()
															{
																Looper.prepare();
																try
																{
																	JSONObject json = new JSONObject(row);
																	quxiaoString = quxiao(
																			json.get(
																					"applyStatus")
																					.toString()
																					.trim(),
																			json.get(
																					"applyId")
																					.toString());

																	// For work cancels the reply "执行失败了" also counts as
																	// failure, as do null and "false".
																	if (!"false"
																			.equals(quxiaoString)
																			&& quxiaoString != null
																			&& !"执行失败了"
																					.equals(quxiaoString))
																	{
																		handler.sendEmptyMessage(5);
																	} else
																	{
																		handler.sendEmptyMessage(4);
																	}

																} catch (JSONException e)
																{
																	e.printStackTrace();
																} finally
																{
																	Looper.myLooper().quitSafely();
																	Looper.loop();
																}
															}
														}.start();
													}
												});
										builder.setNegativeButton(
												"取消",
												new DialogInterface.OnClickListener()
												{
													@Override
													public void onClick(
															DialogInterface dialog,
															int which)
													{
														dialog.cancel(); // 取消按钮用来取消对话框
													}
												});
										/* 创建出提示对话框 */
										Dialog dialog = builder.create();
										// 点击对话框以外区域，对话框不消失
										dialog.setCanceledOnTouchOutside(false);
										dialog.show();
									}
								});
					}
					hodler.appraise.setVisibility(View.GONE);
				} else if ("3".equals(applyStatus))
				{
					// Status 3 hides the cancel button and shows the refused badge.
					hodler.quxiao.setVisibility(View.GONE);
					hodler.appraise.setVisibility(View.VISIBLE);
					hodler.appraise.setBackgroundResource(R.drawable.refuse);
				} else if ("6".equals(applyStatus))
				{
					// Status 6 hides the cancel button and shows the job-finished badge.
					hodler.quxiao.setVisibility(View.GONE);
					hodler.appraise.setVisibility(View.VISIBLE);
					hodler.appraise.setBackgroundResource(R.drawable.ptjobover);
				}
			} else if ("y".equals(isAudit)) // 工作中(已处理 -工作中)
			{
				// The working mode never offers cancelling; it only shows a finished badge for
				// status 4 and a working badge for every other status.
				hodler.quxiao.setVisibility(View.GONE);
				hodler.appraise.setVisibility(View.VISIBLE);
				if ("4".equals(applyStatus)) // 如果状态等于4，则工作结束。
				{
					hodler.appraise.setBackgroundResource(R.drawable.over);
				} else
				// 否则是工作中
				{
					hodler.appraise.setBackgroundResource(R.drawable.working);
				}
			} else if ("appraise".equals(isAudit)) // 待评价界面
			{
				hodler.quxiao.setVisibility(View.GONE);
				try
				{
					// The row is parsed again because this mode reads workEval, which the first
					// parse does not keep.
					JSONObject oJsonObject = new JSONObject(
							list.get(position));

					String workEval = (oJsonObject.get("workEval").toString()
							.trim());// 获取json中的工作结果。

					hodler.appraise.setVisibility(View.VISIBLE);
					// 判断显示的结果
					if ("好评".equals(workEval))
					{
						hodler.appraise.setImageResource(R.drawable.good);
					} else if ("差评".equals(workEval))
					{
						hodler.appraise.setImageResource(R.drawable.bad);
					} else if ("中评".equals(workEval))
					{
						hodler.appraise.setImageResource(R.drawable.medium);
					} else
					{
						hodler.appraise.setImageResource(R.drawable.unapply);
					}

				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			return view;
		}

		/**
		 * Calls the cancel service for one application: status "1" cancels the application, "2"
		 * cancels the work, and the application id is the only parameter.
		 */
		public String quxiao(String zhuangtai, String applyId)
		{

			String URLs = null;
			String methodName = null;
			// For any status other than "1" or "2", URLs and methodName stay null when they are
			// passed to ascTask.
			if ("1".equals(zhuangtai)) // 待工作（已报名）
			{
				URLs = "RoadApplyBillPort";
				methodName = "cancelApplyById";
			} else if ("2".equals(zhuangtai)) // 工作中
			{
				URLs = "RoadApplyBillPort";
				methodName = "cancelWorkById";
			}
			String[] parameterList =
			{ applyId };
			return soapUtil.ascTask(MycMyApplyActivity.this, URLs,
					methodName, parameterList);
		}
	}

	@Override
	public void onItemClick(ZrcListView parent, View view, int position,
			long id)
	{
		// The details screen gets the tapped row's full JSON string in the "appJsons" extra.
		Intent intent = new Intent(this, PtJobDetailsActivity.class);
		intent.putExtra("appJsons", list.get(position));
		startActivity(intent);
	}
}
