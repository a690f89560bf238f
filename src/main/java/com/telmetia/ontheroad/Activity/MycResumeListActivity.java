/*
 * Shows a paged list of staff resumes fetched over SOAP, plus a slide-in filter panel for level,
 * job type, sex and province, city and district. onCreate wires the list and adapter, then
 * initData starts the first page and three lookup loads in parallel. Message codes 0 to 4 cache
 * good lookup replies in ACache and fill the filter spinners, while codes 5 and 6 replace or
 * extend msgs, the raw JSON rows that MyAdapter draws. getData builds each page request from flag,
 * levelId, jobTypeID, staffsex and the three place labels, so those must be set before refresh or
 * loadMore runs.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadStaffEntity;
import com.telmetia.ontheroad.Entity.SpinnerEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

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
import zrc.widget.ZrcListView.OnItemClickListener;
import zrc.widget.ZrcListView.OnStartListener;

/**
 * Resume list screen with pull-to-refresh, paging and a filter panel. Background threads store
 * their result in a field, or for the resume pages in the message itself, and post a message to
 * mHandler, which reads it on the main thread.
 */
@SuppressLint({ "ViewHolder", "InflateParams", "InlinedApi", "HandlerLeak" })
public class MycResumeListActivity extends Activity {
	// protext, cityText and cpText show the chosen province, city and district, and getData reads
	// their text back as filter values, so their placeholder texts also mean "no filter".
	private TextView nav_resuCount, nav_selResum, protext, cityText, cpText;
	private ImageView imageview, noresume_img;
	private SoapUtil soapUtil = new SoapUtil();
	private ZrcListView zListView;
	private UserUtil userUtil = new UserUtil();
	private int loginChecks = 0;
	// One raw JSON string per row, in display order; the adapter, the row click and
	// onActivityResult all index it by list position.
	private ArrayList<String> msgs = new ArrayList<String>();
	private PublicData publicData;
	// Parallel arrays: Province[i] is the name and ProvinceCode[i] the code at spinner position i,
	// and likewise for cities and districts; handler codes 1 to 3 rebuild them.
	private String[] Province, ProvinceCode, City, CityCode, District,
			DistrictCode;
	private String resumeJosons, userId, staffsex, jobTypeJson, userLevelJsonsStr,
			provinceJson, cityJson, districtJson, provinceCode, cityCode, cityRegion,
			province, city;
	private MyAdapter myAdapter;
	private LinearLayout nav_selResumdetail;
	private RadioButton myc_wuman, myc_man;
	// pageId is the last page added to msgs and stays -1 until the first page parses; flag 0 asks
	// for all resumes, 1 for the filtered query.
	private int pageId = -1, flag = 0, openedRow;
	private Spinner spinner1 = null, spinner2 = null, spinner3 = null,
			spinner4 = null, spinner5 = null;
	private Spinner spinner = null;
	private ArrayAdapter<SpinnerEntity> adapter = null;
	// These values go into a filtered request until a spinner callback overwrites them; "-1"
	// stands for no filter on that field.
	private String levelId = "1", jobTypeID = "2";
	// proFlag stays true until the first province spinner callback, which resets the place labels
	// instead of loading cities.
	private boolean proFlag = true, loggedIn = false;
	private ACache aCache;
	int provinceSelections = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_resums);
		// 透明状态栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// The cache must exist before initData, because the province, level and job type loaders
		// read it first.
		aCache = ACache.get(this);
		publicData = (PublicData) getApplication();
		// initView runs first because initData uses zListView and the adapter it creates.
		initView();
		initData();
	}

	private void initView() {
		try {
			// getUserID may return null; the NullPointerException from trim is caught and "-1" is
			// used, so requests still go out.
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e) {
			userId = "-1";
		}
		nav_resuCount = (TextView) findViewById(R.id.nav_resuCount);
		nav_selResum = (TextView) findViewById(R.id.nav_selResum);
		protext = (TextView) findViewById(R.id.nav_protext);
		cityText = (TextView) findViewById(R.id.nav_cityText);
		cpText = (TextView) findViewById(R.id.nav_cpText);
		noresume_img = (ImageView) findViewById(R.id.noresume_img);

		nav_selResumdetail = (LinearLayout) findViewById(R.id.nav_selResumdetail);

		// The filter panel stays hidden until visSel opens it.
		nav_selResumdetail.setVisibility(View.GONE);

		zListView = (ZrcListView) findViewById(R.id.zListView);
		imageview = (ImageView) findViewById(R.id.imageview);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		spinner5 = (Spinner) findViewById(R.id.spinner5);

		myc_wuman = (RadioButton) findViewById(R.id.myc_wuman);
		myc_man = (RadioButton) findViewById(R.id.myc_man);



		// 创建了全功能的Header
		SimpleHeader sheader = new SimpleHeader(this);
		sheader.setTextColor(0xff0066aa);
		sheader.setCircleColor(0xff33bbee);
		zListView.setHeadable(sheader);

		// 设置加载更多的样式（可选）
		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xff33bbee);
		zListView.setFootable(footer);

		// 设置列表项出现动画（可选）
		zListView.setItemAnimForTopIn(R.anim.topitem_in);
		zListView.setItemAnimForBottomIn(R.anim.bottomitem_in);

		// 下拉刷新事件回调（必配）
		zListView.setOnRefreshStartListener(new OnStartListener() {
			@Override
			public void onStart() {
				// refresh() fetches page 1 and replaces msgs when the reply parses.
				refresh();
			}
		});

		// 加载更多事件回调（可选）
		zListView.setOnLoadMoreStartListener(new OnStartListener() {
			@Override
			public void onStart() {
				loadMore();
			}
		});

		// The adapter reads msgs directly, so every change to msgs must be followed by
		// notifyDataSetChanged on the main thread.
		myAdapter = new MyAdapter(this);

		zListView.setAdapter(myAdapter);

		zListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(ZrcListView parent, View view, int position,
									long id) {
				// openedRow is kept so onActivityResult can find the row again.
				openedRow = position;
				// A row opens only for a logged-in user; a failed check after the first one also
				// shows a login toast.
				if (isLogin()) {
					String resumeJson = msgs.get(position);
					Intent intent = new Intent(MycResumeListActivity.this,
							MycResumeDetailActivity.class);
					intent.putExtra("resumeJson", resumeJson);
					intent.putExtra("opentype", "resume");
					// The row position doubles as the request code, which onActivityResult
					// compares against openedRow.
					startActivityForResult(intent, openedRow);
				}
			}
		});

	}

	private void initData() {
		// The three loaders below run on separate threads, so their replies reach mHandler in any
		// order, each under its own message code.
		zListView.refresh();
		loadLevels();
		loadJobTypes();
		loadProvices();
	}

	/**
	 * 加载省份数据（优先读取缓存）
	 */
	private void loadProvices() {
		// The key "proviceJson" must match the one that handler code 1 writes.
		String hcProviceJson = aCache.getAsString("proviceJson");
		if (hcProviceJson != null && !"执行失败了".equals(hcProviceJson.trim())) {
			provinceJson = hcProviceJson;
			// A cache hit still goes through the handler, so cached and fetched text are parsed by
			// the same code on the main thread.
			mHandler.sendEmptyMessage(1);
		} else {
			new Thread() {
				@Override
				public void run() {
					String URLs = "RoadProvinceBillPort";
					String methodName = "getProvince";
					// The reply may be the offline text rather than JSON; handler code 1 checks
					// for it.
					provinceJson = soapUtil.ascTask(MycResumeListActivity.this, URLs, methodName);
					mHandler.sendEmptyMessage(1);
				}
			}.start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 from the detail screen marks the opened row as a friend.
		if (resultCode == 2 && requestCode == openedRow) {
			try {
				// The row is rebuilt through RoadStaffEntity and stored as its toString(); getView
				// parses each entry with JSONObject, so this relies on that string being JSON.
				JSONObject json = new JSONObject(msgs.get(openedRow));
				RoadStaffEntity roadStaffEntity = JsonUtil.jsonToBean(RoadStaffEntity.class,
						json.toString());
				roadStaffEntity.setIsFriend("Y");
				// Removing and adding at the same index keeps the list size and row order.
				msgs.remove(openedRow);
				msgs.add(openedRow, roadStaffEntity.toString());
				myAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取市
	 * @param province 省份编码
	 */
	private void loadCities(String province) {
		// The code is kept in a field because the worker thread and handler code 2 both read it; a
		// null code loads nothing.
		provinceCode = province;
		if (provinceCode != null) {
			// Cities are cached per province, for example under "cityJson" followed by the
			// province code.
			String hcCityJson = aCache.getAsString("cityJson" + provinceCode);
			if (hcCityJson != null && !"执行失败了".equals(hcCityJson.trim())) {
				cityJson = hcCityJson;
				mHandler.sendEmptyMessage(2);
			} else {
				new Thread() {
					@Override
					public void run() {
						String URLs = "RoadCityBillPort";
						String methodName = "getCity";
						String[] parameterList = { provinceCode };
						cityJson = soapUtil.ascTask(MycResumeListActivity.this, URLs, methodName,
								parameterList);
						mHandler.sendEmptyMessage(2);
					}
				}.start();
			}
		}

	}

	/**
	 * 获取城区
	 * @param city 城市编码
	 */
	private void loadDistricts(String city) {

		// Kept in a field for the worker thread and for handler code 3, which caches under the
		// same city code.
		cityCode = city;
		if (cityCode != null) {
			String hcCityPrJson = aCache.getAsString("cityPrJson" + cityCode);
			if (hcCityPrJson != null && !"执行失败了".equals(hcCityPrJson.trim())) {
				districtJson = hcCityPrJson;
				mHandler.sendEmptyMessage(3);
			} else {
				new Thread() {
					@Override
					public void run() {
						String URLs = "RoadDistrictBillPort";
						String methodName = "getDistrict";
						String[] parameterList = { cityCode };
						districtJson = soapUtil.ascTask(MycResumeListActivity.this, URLs, methodName,
								parameterList);
						mHandler.sendEmptyMessage(3);
					}
				}.start();
			}
		}

	}

	public boolean isLogin() {
		// The user id is read again on each call, so a login made after this screen opened is
		// picked up.
		PublicData publicData = (PublicData) getApplication();
		try {
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e) {
			userId = "-1";
		}
		// The first call (loginChecks 0) stays silent. Every later failed check shows the login
		// toast. loginChecks counts every call, not only failures.
		if (userUtil.isLogin(userId) == 0) {
			if (loginChecks != 0) {
				Toast.makeText(getApplicationContext(), "请先登录……", Toast.LENGTH_SHORT).show();
			}
			loggedIn = false;
		}else{
			loggedIn = true;
		}
		loginChecks++;
		return loggedIn;
	}

	// Built while the activity is constructed on the main thread, so each message below runs on
	// that thread and may touch views.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				//所属岗位
				case 0:
					// The offline text is shown and left out of the cache; setSpinner checks for
					// it again itself and leaves the level spinner unchanged.
					if ("当前网络质量不佳，请链接网络……".equals(userLevelJsonsStr)) {
						Toast.makeText(getApplicationContext(), userLevelJsonsStr,
								Toast.LENGTH_SHORT).show();
					} else {
						aCache.put("UserLevel",userLevelJsonsStr);
					}
					setSpinner(1, userLevelJsonsStr);
					break;
				// 加载省份数据
				case 1:
					// The offline text is not cached and loadProvices fetches again over a cached
					// failure text, so a failed fetch is retried next time. Parsing still runs and any
					// error is caught.
					if ("当前网络质量不佳，请链接网络……".equals(provinceJson)) {
						Toast.makeText(getApplicationContext(), provinceJson, Toast.LENGTH_SHORT).show();
					}else{
						aCache.put("proviceJson", provinceJson);
					}
					try {
						// Expects an object whose "list" array holds provinceName and provinceID
						// for each entry.
						JSONObject list = new JSONObject(provinceJson);
						JSONArray array = list.getJSONArray("list");
						Province = new String[array.length()];
						ProvinceCode = new String[array.length()];
						for (int i = 0; i < array.length(); i++) {
							JSONObject jitem = (JSONObject) array.get(i);
							Province[i] = jitem.getString("provinceName").trim();
							ProvinceCode[i] = jitem.getString("provinceID").trim();

						}
						ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
								MycResumeListActivity.this, R.layout.simple_spinner_notext_item,
								Province);

						spinner3.setAdapter(dataAdapter);
						// A fresh SpinnerSelectedListener is attached, so its proFlag handling
						// sees the selection that follows this adapter.
						spinner3.setOnItemSelectedListener(new SpinnerSelectedListener());
						spinner3.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 2:
					if ("当前网络质量不佳，请链接网络……".equals(cityJson)) {
						Toast.makeText(getApplicationContext(), cityJson, Toast.LENGTH_SHORT)
								.show();
					}else{
						// provinceCode is the value that loadCities used to build the request, so
						// this matches the key that loadCities reads.
						aCache.put("cityJson"+provinceCode, cityJson);
					}
					try {
						// Same shape as the province reply, with cityName and cityID per entry.
						JSONObject list2 = new JSONObject(cityJson);
						JSONArray array2 = list2.getJSONArray("list");
						City = new String[array2.length()];
						CityCode = new String[array2.length()];
						for (int i = 0; i < array2.length(); i++) {

							JSONObject jitem2 = (JSONObject) array2.get(i);
							City[i] = jitem2.getString("cityName").trim();
							CityCode[i] = jitem2.getString("cityID").trim();
						}

						ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(
								MycResumeListActivity.this, R.layout.simple_spinner_notext_item,
								City);
						spinner4.setAdapter(dataAdapter2);
						// Each city selection sets the city label and loads that city's districts.
						spinner4.setOnItemSelectedListener(new CitySpinnerSelectedListener());
						spinner4.setVisibility(View.VISIBLE);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 3:
					if ("当前网络质量不佳，请链接网络……".equals(districtJson)) {
						Toast.makeText(getApplicationContext(), districtJson, Toast.LENGTH_SHORT)
								.show();
					}else{
						// Cached per city code, the same key that loadDistricts checks.
						aCache.put("cityPrJson"+cityCode, districtJson);
					}
					try {
						// Same shape again, with districtName and districtID per entry.
						JSONObject list3 = new JSONObject(districtJson);
						JSONArray array3 = list3.getJSONArray("list");
						District = new String[array3.length()];
						DistrictCode = new String[array3.length()];
						for (int i = 0; i < array3.length(); i++) {
							JSONObject jitem3 = (JSONObject) array3.get(i);
							District[i] = jitem3.getString("districtName").trim();
							DistrictCode[i] = jitem3.getString("districtID").trim();

						}

						ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(
								MycResumeListActivity.this, R.layout.simple_spinner_notext_item,
								District);
						spinner5.setAdapter(dataAdapter3);
						spinner5.setOnItemSelectedListener(new DistrictSpinnerSelectedListener());
						spinner5.setVisibility(View.VISIBLE);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				//职位分类
				case 4:
					if ("当前网络质量不佳，请链接网络……".equals(jobTypeJson)) {
						Toast.makeText(getApplicationContext(), jobTypeJson, Toast.LENGTH_SHORT).show();
					} else {
						aCache.put("jobTypeJson",jobTypeJson);
					}
					// Type 2 fills spinner2 and routes its selection into jobTypeID.
					setSpinner(2, jobTypeJson);
					break;
				//获取数据
				case 5:
					// The object is the page 1 reply sent by refresh().
					resumeJosons = (String) msg.obj;
					try {
						if ("当前网络质量不佳，请链接网络……".equals(resumeJosons)) {
							Toast.makeText(getApplicationContext(), resumeJosons,
									Toast.LENGTH_SHORT).show();
							zListView.setRefreshFail("暂无数据");
						} else {
							JSONObject ResumesJosns = new JSONObject(resumeJosons);
							// Expects "count" plus a "list" value that itself holds a "list"
							// array; that value is turned to text and parsed again, so both a
							// nested object and a JSON string work.
							nav_resuCount.setText("有" + ResumesJosns.get("count").toString() + "份");
							String s = ResumesJosns.get("list").toString();
							JSONObject resumesJsons = new JSONObject(s);
							JSONArray resumesJsonArray = resumesJsons.getJSONArray("list");
							// The list is cleared only once the new page has parsed, so the old rows
							// stay visible while the request runs.
							msgs.clear();
							// Page 1 is now the last page loaded, so the next loadMore asks for
							// page 2.
							pageId = 1;
							for (int i = 0; i < resumesJsonArray.length(); i++) {
								msgs.add(resumesJsonArray.get(i).toString());
							}
							myAdapter.notifyDataSetChanged();
							if (!"".equals(resumesJsonArray)) {
								zListView.setRefreshSuccess("");
								// 15 matches the page size sent by getData: a full first page of
								// 15 rows starts loading page 2, while 9 rows do not.
								if (msgs.size() >= 15) {
									zListView.startLoadMore();
								}
							} else {
								zListView.setRefreshFail("暂无数据");
							}

						}
					} catch (JSONException e) {
						// A parse error or any null on the way ends the refresh with the same fail
						// text, and msgs keeps its earlier rows.
						zListView.setRefreshFail("暂无数据");
						e.printStackTrace();
					} catch (NullPointerException e) {
						zListView.setRefreshFail("暂无数据");
						e.printStackTrace();
					}
					break;
				//读取更多数据
				case 6:
					// A page asked for before a later refresh belongs to the old list and is dropped.
					if (msg.arg1 != pageId) {
						zListView.setLoadMoreSuccess();
						break;
					}
					resumeJosons = (String) msg.obj;
					try {
							JSONObject ResumesJosns = new JSONObject(resumeJosons);
							String s = ResumesJosns.get("list").toString();
							JSONObject resumesJsons = new JSONObject(s);
							JSONArray resumesJsonArray = resumesJsons.getJSONArray("list");
							// Example: page 3 is asked for and comes back empty, so pageId drops
							// back to 2 and the next load more asks for page 3 again.
							if (resumesJsonArray.length() > 0) {
								for (int i = 0; i < resumesJsonArray.length(); i++) {
									msgs.add(resumesJsonArray.get(i).toString());
								}
								myAdapter.notifyDataSetChanged();
								zListView.setLoadMoreSuccess();
							} else {
								pageId--;
								zListView.stopLoadMore();
							}

					} catch (JSONException e) {
						pageId--;
						zListView.stopLoadMore();
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 获取简历数据，flag 为 1 时按筛选条件查询
	 * @param pageId 页码
	 * @return 接口返回的数据
	 */
	private String getData(int pageId) {

		// With flag 0 the call is queryAll with three positional values: user id, page and a page
		// size of 15.
		String URLs = "RoadStaffBillPort";
		String methodName = "queryAll";

		String[] parameterList = { userId, pageId + "", "15" };
		switch (flag) {
			case 1:
				// Placeholder texts, either the reset text or the default label, become "-1", so
				// an unset place is sent as no filter.
				province = protext.getText().toString().trim();
				if ("请选择省份".equals(province)||"省份".equals(province)) {
					province = "-1";
				}
				city = cityText.getText().toString().trim();
				if ("请选择城市".equals(city)||"城市".equals(city)) {
					city = "-1";
				}
				cityRegion = cpText.getText().toString().trim();
				if ("请选择区域".equals(cityRegion)||"城区".equals(cityRegion)) {
					cityRegion = "-1";
				}
				// The filtered call sends one argument, a JSON object of all filters; the user id
				// is not part of it.
				methodName = "queryAllSx";
				parameterList = new String[1];
				Map<String, String> map = new HashMap<String, String>();
				map.put("page", pageId + "");
				map.put("pageNum", 15 + "");
				map.put("levelId", levelId);
				// staffsex is set by navoksel from the checked radio button's label.
				map.put("staffsex", staffsex);
				map.put("province", province);
				map.put("citys", city);
				map.put("citysRegion", cityRegion);
				map.put("jobTypeID", jobTypeID);
				JSONObject jsonStr = new JSONObject(map);
				parameterList[0] = jsonStr.toString();
				break;
			default:
				break;
		}
		return soapUtil.ascTask(MycResumeListActivity.this, URLs, methodName, parameterList);
	}

	/**
	 * 下拉刷新
	 */
	protected void refresh() {

		// Without a network the user only gets a toast, and no request is made.
		BaseData baseData = new BaseData();
		if (baseData.isNetworkConnected(this)) {
			// Every refresh starts again from page 1; message 5 sets pageId back to 1 once that page
			// has parsed. The page is counted on the main thread, and each reply travels in its own
			// message, so a load-more reply cannot take its place.
			new Thread() {
				public void run() {
					// getData blocks on the network, so it runs here on the worker thread and its
					// reply rides in the message.
					mHandler.obtainMessage(5, getData(1)).sendToTarget();
				}
			}.start();
		} else {
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 加载更多
	 */
	protected void loadMore() {
		BaseData baseData = new BaseData();
		if (baseData.isNetworkConnected(this)) {
			// The page is raised before the fetch. Message 6 carries it and lowers it again when the
			// page is empty or fails.
			final int page = ++pageId;
			new Thread() {
				public void run() {
					// arg1 carries the page number that handler code 6 compares with pageId.
					mHandler.obtainMessage(6, page, 0, getData(page)).sendToTarget();
				}
			}.start();
		} else {
			Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 获取职位分类数据（优先读取缓存）
	 * @return 职位分类数据
	 */
	private String getJobType() {
		// A cache hit returns without any network call; the reply is cached only later, by handler
		// code 4, and only when it is not the offline text.
		String hcJobTypeJson = aCache.getAsString("jobTypeJson");
		if (hcJobTypeJson == null || "执行失败了".equals(hcJobTypeJson.trim())) {
			String URLs = "RoadJobTypeBillPort";
			String methodName = "getJobType";
			hcJobTypeJson = soapUtil.ascTask(MycResumeListActivity.this, URLs, methodName);
		}
		// Logs the whole reply under tag "WT".
		Log.w("WT", "JobTypeJson" + hcJobTypeJson);
		return hcJobTypeJson;
	}

	/**
	 * 开启线程获取职位分类
	 */
	private void loadJobTypes() {
		new Thread() {
			public void run() {
				jobTypeJson = getJobType();
				mHandler.sendEmptyMessage(4);
			}
		}.start();
	}

	/**
	 * 获取岗位等级（优先读取缓存）
	 * @return 岗位等级数据
	 */
	private String getLevelData() {
		// Same cache-first rule as getJobType, under the key "UserLevel" that handler code 0
		// writes.
		String userLevelJson = aCache.getAsString("UserLevel");
		if (userLevelJson == null || "执行失败了".equals(userLevelJson.trim())) {
			String URLs = "RoadLevelBillPort";
			String methodName = "getLevel";
			userLevelJson = soapUtil.ascTask(MycResumeListActivity.this, URLs, methodName);
		}
		Log.w("WT", "userLevelJson" + userLevelJson);
		return userLevelJson;
	}

	/**
	 * 开启线程获取岗位等级
	 */
	private void loadLevels() {
		new Thread() {
			public void run() {
				// Runs off the main thread because getLevelData may call the service.
				userLevelJsonsStr = getLevelData();
				mHandler.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * 填充列表
	 * @param type 列表类型
	 * @param json 列表数据
	 */
	private void setSpinner(final int type, String json) {
		try {

			// The offline text gives a toast only; the spinner keeps whatever adapter it had.
			if ("当前网络质量不佳，请链接网络……".equals(json)) {
				Toast.makeText(getApplicationContext(), json, Toast.LENGTH_SHORT).show();
			} else {
				JSONObject jsons = new JSONObject(json);
				// The "list" value is turned to text and parsed again as an array, the same way
				// the resume pages are read.
				JSONArray jsonss = new JSONArray(jsons.get("list").toString());
				final List<SpinnerEntity> list = new ArrayList<SpinnerEntity>();
				switch (type) {
					//所属岗位
					case 1:
						spinner = spinner1;
						for (int i = 0; i < jsonss.length(); i++) {
							JSONObject userLevel = new JSONObject(jsonss.get(i).toString());
							SpinnerEntity spinnerEntity = new SpinnerEntity(userLevel
									.get("levelId").toString().trim(), userLevel.get("levelName")
									.toString().trim());
							list.add(spinnerEntity);
						}
						// A "-1" entry at the end acts as a cancel choice; selecting it clears the
						// level filter.
						SpinnerEntity spinnerEntity = new SpinnerEntity("-1", "取消");
						list.add(spinnerEntity);
						break;
					//职位分类
					case 2:
						spinner = spinner2;
						for (int i = 0; i < jsonss.length(); i++) {
							JSONObject jobType = new JSONObject(jsonss.get(i).toString());
							SpinnerEntity spinnerEntity1 = new SpinnerEntity(jobType
									.get("jobTypeId").toString().trim(), jobType.get("jobTypeName")
									.toString().trim());
							list.add(spinnerEntity1);
						}
						SpinnerEntity spinnerEntity2 = new SpinnerEntity("-1", "取消");
						list.add(spinnerEntity2);
						break;
					// Types 3 to 5 only pick a spinner and add no entries, so that spinner would
					// get an empty adapter.
					case 3:
						spinner =spinner3;
						break;
					case 4:
						spinner =spinner4;
						break;
					case 5:
						spinner =spinner5;
						break;
					default:
						break;
				}
				//初始化
				adapter = new ArrayAdapter<SpinnerEntity>(this,
						R.layout.simple_spinner_notext_item, list);
				// The shared spinner field is only used for this setup; the listener reads
				// spinner1 or spinner2 directly.
				spinner.setAdapter(adapter);
				// Selects the first entry; once the listener fires, that entry becomes the current
				// filter value.
				spinner.setSelection(0, true);// 默认选中第一个
				spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						switch (type) {
							//所属岗位
							case 1:
								// An id of null or the text "null" is treated as no filter.
								levelId = ((SpinnerEntity) spinner1.getSelectedItem()).getId();
								if (levelId == null || "null".equals(levelId)) {
									levelId = "-1";
								}
								// The cancel entry blanks the shown text and sets "-1"; other
								// entries show their name. The cast relies on the item layout's
								// root being a TextView.
								if ("-1".equals(((SpinnerEntity) spinner1.getSelectedItem()).getId())) {
									((TextView) arg1).setText("");
									levelId = "-1";
								} else {
									((TextView) arg1).setText(list.get(arg2).getValue());
									levelId = ((SpinnerEntity) spinner1.getSelectedItem()).getId();
								}
								break;
							//职位分类
							case 2:
								// Same handling as the level spinner, writing jobTypeID instead.
								jobTypeID = ((SpinnerEntity) spinner2.getSelectedItem()).getId();
								if (jobTypeID == null || "null".equals(jobTypeID)) {
									jobTypeID = "-1";
								}
								if ("-1".equals(((SpinnerEntity) spinner2.getSelectedItem()).getId())) {
									((TextView) arg1).setText("");
									jobTypeID = "-1";
								} else {
									((TextView) arg1).setText(list.get(arg2).getValue());
									jobTypeID = ((SpinnerEntity) spinner2.getSelectedItem()).getId();
								}
								break;
							default:
								break;
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class CitySpinnerSelectedListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			((TextView) arg1).setVisibility(View.INVISIBLE);
			// 查找城区
			cityText.setText(City[arg2]);
			// arg2 indexes the City and CityCode arrays built by handler code 2 for this adapter.
			loadDistricts(CityCode[arg2]);
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	class DistrictSpinnerSelectedListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			((TextView) arg1).setVisibility(View.INVISIBLE);
			// 选中县
			cpText.setText(District[arg2]);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	// 获取下面省份
	class SpinnerSelectedListener implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			((TextView) arg1).setVisibility(View.GONE);
			// The first callback follows setting the adapter in handler code 1 and only resets the
			// three labels to their placeholders.
			if (proFlag) {
				proFlag = false;
				protext.setText("请选择省份");
				cityText.setText("请选择城市");
				cpText.setText("请选择区域");
			} else {
				// provinceSelections is already 1 after the first callback, so every later selection
				// loads cities.
				if (provinceSelections != 0) {
					protext.setText(Province[arg2]);
					// 查找市
					loadCities(ProvinceCode[arg2]);
				}
			}
			provinceSelections++;
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// A null msgs counts as an empty list.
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

		/**
		 * item显示的内容
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on each call and convertView is not reused, so the holder
			// lives only for this call.
			convertView = mInflater.inflate(R.layout.myc_resume_listitem, null);
			ViewHolder holder = new ViewHolder();

			holder.nav_frheadpic = (RoundImageView) convertView.findViewById(R.id.nav_frheadpic);
			holder.nav_gender = (ImageView) convertView.findViewById(R.id.nav_gender);
			holder.newmyc_levelpic = (ImageView) convertView.findViewById(R.id.newmyc_levelpic);
			holder.nav_frname = (TextView) convertView.findViewById(R.id.nav_frname);
			holder.nav_breNum = (TextView) convertView.findViewById(R.id.nav_breNum);
			holder.nav_resume = (TextView) convertView.findViewById(R.id.nav_resume);
			holder.nav_resumeDistrict = (TextView) convertView
					.findViewById(R.id.nav_resumeDistrict);
			try {
				// Each entry is parsed twice: as a JSONObject for browseNum and staffJob, and as a
				// RoadStaffEntity for the other fields.
				JSONObject json = new JSONObject(msgs.get(position));
				RoadStaffEntity roadStaffEntity = JsonUtil.jsonToBean(RoadStaffEntity.class,
						json.toString());
				// Images load through ImgUtils, with the given drawables as fallbacks.
				ImgUtils.getHttpBitmap(roadStaffEntity.getStaffImg(), holder.nav_frheadpic,
						R.drawable.kefu_img);
				ImgUtils.getHttpBitmap(roadStaffEntity.getLevelSrc(), holder.newmyc_levelpic,
						R.drawable.myc_level1);
				String sex = roadStaffEntity.getStaffSex().trim();
				int sexs;
				// Any sex value other than "男", empty included, shows the nav_women icon.
				if ("男".equals(sex)) {
					sexs = R.drawable.nav_man;
				} else {
					sexs = R.drawable.nav_women;
				}
				holder.nav_gender.setBackgroundResource(sexs);
				holder.nav_frname.setText(roadStaffEntity.getStaffName().trim());
				// The view count defaults to "0" but only a NullPointerException is caught; a
				// missing key throws JSONException, which the outer catch takes, so the remaining
				// fields stay unset.
				String ydl = "0";
				try {
					ydl = json.get("browseNum").toString();
				} catch (NullPointerException e) {
				}
				holder.nav_breNum.setText(ydl);
				String CityRegion = "";
				try {
					CityRegion = roadStaffEntity.getCityRegion().trim();
					// A region that still holds the "请选择" placeholder is shown as blank.
					if (CityRegion.indexOf("请选择") != -1) {
						CityRegion = "";
					}
				} catch (NullPointerException e) {
				}
				holder.nav_resumeDistrict.setText(CityRegion);
				String jobtype = json.get("staffJob").toString().trim();
				holder.nav_resume.setText(jobtype);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}


	// 返回
	public void back(View view) {
		finish();
	}

	public void visSel(View view) {
		// 透明度
		imageview.setVisibility(View.VISIBLE);
		// setAlpha uses the 0 to 255 scale, so 150 leaves the dimming backdrop partly see-through.
		imageview.getBackground().setAlpha(150);
		// The list is disabled while the filter panel is open; allResums and navoksel enable it
		// again.
		zListView.setEnabled(false);
		nav_selResum.setTextColor(0xFFC8C8C8);
		nav_resuCount.setTextColor(0xFF14B4E8);
		nav_selResumdetail.setVisibility(View.VISIBLE);
		nav_selResumdetail.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in1));
		noresume_img.setVisibility(View.GONE);
	}

	// 所有简历数据显示
	public void allResums(View view) {
		// flag 0 makes getData send the unfiltered queryAll.
		flag = 0;
		imageview.setVisibility(View.GONE);
		nav_selResumdetail.setVisibility(View.GONE);
		zListView.setEnabled(true);
		nav_selResum.setTextColor(0xFF14B4E8);
		nav_resuCount.setTextColor(0xFFC8C8C8);
		// Rows of the former query go at once, so a failed refresh leaves none to page on from.
		msgs.clear();
		myAdapter.notifyDataSetChanged();
		refresh();
	}

	// 筛选后简历数据显示
	public void navoksel(View view) {
		// flag 1 makes getData read the spinners and labels into a queryAllSx request.
		flag = 1;
		imageview.setVisibility(View.GONE);
		nav_selResumdetail.setVisibility(View.GONE);
		zListView.setEnabled(true);
		nav_selResum.setTextColor(0xFFC8C8C8);
		// The label text of the checked radio button is what goes out as staffsex; with neither
		// checked, myc_man's label is used.
		if (myc_wuman.isChecked()) {
			staffsex = myc_wuman.getText().toString();
		} else {
			staffsex = myc_man.getText().toString();
		}
		// As in allResums, old rows are cleared before the new query starts.
		msgs.clear();
		myAdapter.notifyDataSetChanged();
		refresh();
	}

	// Holds the views of one row for a single getView call.
	public class ViewHolder {
		public RoundImageView nav_frheadpic;
		public ImageView nav_gender;
		public ImageView newmyc_levelpic;
		public TextView nav_frname, nav_breNum, nav_resume, nav_resumeDistrict;
	}

}
