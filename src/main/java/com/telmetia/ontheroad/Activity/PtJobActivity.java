/*
 * Shows a pull-to-refresh, paged list of part-time jobs fetched from a SOAP service, with dialogs
 * that filter by job type, district and source, and a city picker that restarts the list. Worker
 * threads make each service call and post the reply to the handler, which alone changes msgs (the
 * rows as JSON text read by the adapter), the job type arrays and the district array on the main
 * thread. The "pass" extra picks the title layout, the service method and the back-key behaviour,
 * while flag decides whether type and district go into the request and pageId tracks the page.
 * onCreate must find the views before initData, since initData wires and starts the list.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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

@SuppressLint({ "HandlerLeak", "InlinedApi", "CutPasteId" }) public class PtJobActivity extends Activity {
  private TextView ptjobtabletext1, ptjobtabletext2, ptjobtabletext3, ptjobtabletext4, ptjobCity, ptjob_back,
      ptjobtitletext, ptjob_markete;
  private ImageView img1, img2, img3;
  private ZrcListView listView;
  private MyAdapter myAdapter;
  private RelativeLayout ptjobtable1;
  // jobSrcId is sent as jobSrcType; it stays "E" unless a market mode or the source dialog changes
  // it, and the string "null" stands for no source. citys is the cached city name shown in
  // ptjobCity.
  private String jobSrcId = "E", citys, pass, toastMsg;
  // jobTypesName and jobTypesID are parallel arrays filled by message 2, so one dialog index picks
  // both a label and its id; cityRegions is filled by message 3. jobTypeID and cityRegion hold the
  // string "null" when nothing is chosen.
  private String jobTypesName[], cityRegions[], jobTypeJson, jobTypeID, cityRegionJson, cityRegion, jobTypesID[];
  private String loadMoreReply;
  private JSONArray jobPtJobJsonArray;
  private UserUtil userUtil = new UserUtil();
  private SoapUtil soapUtil = new SoapUtil();
  // Each entry is one job row as JSON text; the adapter renders it and an item click forwards it
  // unchanged.
  private ArrayList<String> msgs = new ArrayList<String>();
  // pageNum is the page size sent with every request; noAdapterYet stays 1 until the first message
  // 1 installs the adapter; flag becomes 1 when a dialog's OK is pressed and 0 after the reset
  // button, or after Cancel leaves neither type nor district chosen.
  private int pageId = -1, pageNum = 15, noAdapterYet = 1, flag;
  private TextView ptJobTypeText, ptJobCityRegionText;
  private ACache aCache;
  private ImageView nojob_img;
  private String cityIds;

  @SuppressWarnings("static-access")
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ptjob);
    // 透明状态栏
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    aCache = ACache.get(this);
    Intent intent = getIntent(); // 得到值
    // pass first holds the "statusbar" extra and is overwritten below with the "pass" extra, so
    // only a "statusbar" value of "GONE" skips the placeholder sizing.
    pass = intent.getStringExtra("statusbar");
    if (!"GONE".equals(pass)) {
      setStatusBarHeight();
    }
    pass = intent.getStringExtra("pass");
    initView();
    initTitle();
    // initData starts the list refresh before jobTypeData and CityRegionData begin loading the
    // filter lists, so the first page does not wait for them.
    initData();
    jobTypeData();
    CityRegionData();
    if (toastMsg != null) {
      Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 设置状态栏占位视图的高度
   */
  @SuppressLint("InlinedApi") void setStatusBarHeight() {
    // Parses at most the first three characters of the release string, so "4.4.2" gives 4.4 and
    // "10" gives 10.0; below 4.4 the placeholder keeps its layout height.
    if ((Double.parseDouble(Build.VERSION.RELEASE.substring(0, Math.min(3, Build.VERSION.RELEASE.length())))) < 4.4) {
    } else {
      ImageView statusbar = (ImageView) findViewById(R.id.statusbar);
      int statusbarHeight = 0;
      // The platform status_bar_height dimension is looked up by name; if it is missing, resId is
      // 0 and the placeholder gets height 0.
      int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (resId > 0) {
        statusbarHeight = getResources().getDimensionPixelSize(resId);
      }
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          statusbarHeight);
      statusbar.setLayoutParams(params);
    }
  }

  public void initView() {
    // The city name cached under "citys" is shown, with a fixed default when nothing is cached.
    citys = aCache.getAsString("citys");
    if (citys == null) {
      citys = "成都市";
    }
    nojob_img = (ImageView) findViewById(R.id.nojob_img);
    img1 = (ImageView) findViewById(R.id.img1);
    img2 = (ImageView) findViewById(R.id.img2);
    img3 = (ImageView) findViewById(R.id.img3);
    ptjobtabletext4 = (TextView) findViewById(R.id.ptjobtabletext4);
    ptjobtabletext3 = (TextView) findViewById(R.id.ptjobtabletext3);
    ptjobtabletext2 = (TextView) findViewById(R.id.ptjobtabletext2);
    ptjobtabletext1 = (TextView) findViewById(R.id.ptjobtabletext1);
    ptjob_back = (TextView) findViewById(R.id.ptjob_back);
    ptjobtitletext = (TextView) findViewById(R.id.ptjobtitletext);
    ptjobtable1 = (RelativeLayout) findViewById(R.id.ptjobtable1);
    listView = (ZrcListView) findViewById(R.id.zListView);
    ptjobCity = (TextView) findViewById(R.id.ptjobCity);
    ptjobCity.setText(citys);
    // These two reuse the ptjobtabletext2 and ptjobtabletext1 views; the filter dialogs and resets
    // write the chosen labels through them.
    ptJobTypeText = (TextView) findViewById(R.id.ptjobtabletext2);
    ptJobCityRegionText = (TextView) findViewById(R.id.ptjobtabletext1);
    ptjob_markete = (TextView) findViewById(R.id.ptjob_markete);

    // 第一步：修改 Header View。注意，这里以 SimpleHeader 为例。
    Context context = PtJobActivity.this;
    SimpleHeader header = new SimpleHeader(context);
    header.setTextColor(0xff0066aa);
    header.setCircleColor(0xff33bbee);
    listView.setHeadable(header);

    // 第二步：修改 Footer View。注意，这里以 SimpleFooter 为例。
    SimpleFooter footer = new SimpleFooter(context);
    footer.setCircleColor(0xff33bbee);
    listView.setFootable(footer);

    // 第三步：设置 item 的入场动画
    listView.setItemAnimForTopIn(R.anim.topitem_in);
    listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
  }

  private void initTitle() {
    // Both market modes show the market title and the filter bar; with no "pass" extra the market
    // link shows and the back control hides; any other value keeps the layout defaults.
    if ("MainNav".equals(pass) || "MainPtJob".equals(pass)) {
      ptjobtitletext.setText("兼职市场");
      ptjobtable1.setVisibility(View.VISIBLE);
    } else if (pass == null) {
      ptjob_markete.setVisibility(View.VISIBLE);
      ptjob_back.setVisibility(View.GONE);
    }
  }

  private void initData() {
    if ("MainNav".equals(pass) || "MainPtJob".equals(pass)) {
      // In market modes no source filter is sent at first.
      jobSrcId = "null";
    }
    // CityRegionData runs after this, so the district fetch uses this id rather than one derived
    // from the city name.
    cityIds = "235";
    listView.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
      @Override public void onStart() {
        refresh();
      }
    });

    // 实现加载更多的监听接口
    listView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
      @Override public void onStart() {
        loadMore();
      }
    });

    // 设置点击监听
    listView.setOnItemClickListener(new zrc.widget.ZrcListView.OnItemClickListener() {
      @Override public void onItemClick(ZrcListView parent, View view, int position, long id) {
        Intent intent = new Intent(PtJobActivity.this, PtJobDetailsActivity.class);
        // position indexes msgs directly, and the detail screen receives that row's JSON text.
        intent.putExtra("ptJopItemJson", msgs.get(position));
        startActivity(intent);
      }
    });

    // 进入页面时自动刷新
    listView.refresh();
  }

  protected void refresh() {
    BaseData baseData = new BaseData();
    if (baseData.isNetworkConnected(this)) {
      // Each refresh restarts at page 1 with an empty list, which message 1 puts in msgs on the
      // main thread; pageId, counted on the main thread only, starts at -1 until the first refresh.
      pageId = 1;
      new Thread() {
        @SuppressWarnings("static-access") public void run() {
          // rows is built on the worker and handed over in the message, so msgs itself is only
          // changed on the main thread.
          ArrayList<String> rows = new ArrayList<String>();
          String jobPtJobJsons;
          jobPtJobJsons = getPtJobData();
          try {
            // A null reply, an empty one or either failure text leaves rows empty; a reply that is
            // not JSON with a "list" array, such as the "null" getPtJobData can return, throws
            // before anything is added and also leaves it empty.
            if (!"当前网络质量不佳，请链接网络……".equals(jobPtJobJsons) && jobPtJobJsons != null
                && !"执行失败了".equals(jobPtJobJsons) && !"".equals(jobPtJobJsons)) {
              JSONObject jobPtJobJsonSs = new JSONObject(jobPtJobJsons);
              JSONArray jobPtJobJsonArray = jobPtJobJsonSs.getJSONArray("list");
              for (int i = 0; i < jobPtJobJsonArray.length(); i++) {
                rows.add(jobPtJobJsonArray.get(i).toString());
              }
            } else {
              toastMsg = "当前网络质量不佳，请检查网络……";
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          // Message 1 is sent even when nothing was fetched, so the refresh indicator is always
          // finished and an empty result shows the no-job image.
          handler.obtainMessage(1, rows).sendToTarget();
        }
      }.start();
    } else {
      // Offline, no request is made and msgs is left as it was.
      nojob_img.setVisibility(View.VISIBLE);
      listView.setRefreshSuccess("");
      toastMsg = "当前网络质量不佳，请链接网络……";
    }
  }

  public void back(View view) {
    finish();
  }

  protected void loadMore() {
    BaseData baseData = new BaseData();
    if (baseData.isNetworkConnected(this)) {
      // The page number is raised before the fetch; messages 4 (empty page) and 5 (parse failure)
      // lower it again, so after an empty page 3 pageId is back to 2 and the next load asks for
      // page 3 again. Both carry the page number, so a page a later refresh made stale is dropped.
      final int page = ++pageId;
      new Thread() {
        @SuppressWarnings("static-access") public void run() {
          // loadMoreReply is a field because the toast runnable reads it; the failure text is not
          // JSON, so after the toast the parse below throws and message 5 undoes the page step.
          loadMoreReply = getPtJobData();
          try {
            if ("当前网络质量不佳，请链接网络……".equals(loadMoreReply)) runOnUiThread(new Runnable() {
              @Override public void run() {
                Toast.makeText(getApplicationContext(), loadMoreReply, Toast.LENGTH_SHORT).show();
              }
            });
            // A reply without a "list" array also throws and ends in message 5.
            JSONObject jobPtJobJsonSs = new JSONObject(loadMoreReply);
            // Message 4 appends the page to msgs on the main thread.
            handler.obtainMessage(4, page, 0, jobPtJobJsonSs.getJSONArray("list")).sendToTarget();
          } catch (JSONException e) {
            handler.obtainMessage(5, page, 0).sendToTarget();
            e.printStackTrace();
          }
        }
      }.start();
    } else {
      Toast.makeText(getApplicationContext(), "当前网络质量不佳，请链接网络……", Toast.LENGTH_SHORT).show();
    }
  }

  // MyAdapter reads msgs live, so each change the handler makes to msgs is followed by
  // notifyDataSetChanged or setAdapter.
  public class MyAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    public MyAdapter(Context context) {
      this.mInflater = LayoutInflater.from(context);
    }

    @Override public int getCount() {
      return msgs == null ? 0 : msgs.size();
    }

    @Override public Object getItem(int position) {
      return msgs.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @SuppressLint({ "ViewHolder", "InflateParams", "UseValueOf" }) @Override public View getView(int position,
        View convertView, ViewGroup parent) {
      // Each call inflates a new row and ignores convertView; the holder is only a local bundle of
      // that row's views.
      View view = mInflater.inflate(R.layout.main_listitem, null);
      ViewHolder holder = new ViewHolder();
      holder.ptjobicon = (ImageView) view.findViewById(R.id.ptjobicon);
      holder.ptjob_shi = (ImageView) view.findViewById(R.id.ptjob_shi);
      holder.ptjobTitle = (TextView) view.findViewById(R.id.ptjobTitle);
      holder.ptjobAddress = (TextView) view.findViewById(R.id.ptjobAddress);
      holder.ptjobydl = (TextView) view.findViewById(R.id.ptjobydl);
      holder.ptjobDate = (TextView) view.findViewById(R.id.ptjobDate);
      holder.ptJob_JobType = (TextView) view.findViewById(R.id.ptJob_JobType);
      // The row text is parsed twice: into a JSONObject for updateSysDate and into RoadPtJobEntity
      // for the other fields.
      try {
        JSONObject json = new JSONObject(msgs.get(position));
        RoadPtJobEntity ptJobEntity;
        ptJobEntity = JsonUtil.jsonToBean(RoadPtJobEntity.class, json.toString());

        // json.get throws when updateSysDate is missing, and the catch below then leaves the whole
        // row with its layout defaults; a null or empty sub-date falls back to createSysDate.
        String creDate = userUtil.getSubDate(json.get("updateSysDate") + "");
        if (creDate == null || "".equals(creDate)) {
          creDate = userUtil.getSubDate(ptJobEntity.getCreateSysDate().trim());
        }

        // The job type id picks one of four icons by range: 1–5, 6–10, 11–16, anything else; for
        // example id 7 gives ptjobtype6 and 0 gives ptjobtype16. A non-numeric id throws, so the
        // row keeps its defaults.
        int ptjob_ico;
        String ptjobType = ptJobEntity.getJobTypeId().toString().trim();
        switch (new Integer(ptjobType)) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
            ptjob_ico = R.drawable.ptjobtype1;
            break;
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
            ptjob_ico = R.drawable.ptjobtype6;
            break;
          case 11:
          case 12:
          case 13:
          case 14:
          case 15:
          case 16:
            ptjob_ico = R.drawable.ptjobtype11;
            break;
          default:
            ptjob_ico = R.drawable.ptjobtype16;
        }
        // The marker image shows only in the two market modes.
        if ("MainNav".equals(pass) || "MainPtJob".equals(pass)) {
          holder.ptjob_shi.setVisibility(View.VISIBLE);
        } else {
          holder.ptjob_shi.setVisibility(View.GONE);
        }
        holder.ptjobTitle.setText(ptJobEntity.getPtJobName().trim());
        holder.ptjobicon.setImageResource(ptjob_ico);
        holder.ptjobAddress.setText(ptJobEntity.getCityRegion().trim());
        // Salary and unit are joined with no separator into one label.
        holder.ptjobydl.setText(ptJobEntity.getSalary().trim() + ptJobEntity.getSalaryUnit());
        holder.ptJob_JobType.setText(ptJobEntity.getJobTypeName().trim());
        holder.ptjobDate.setText(creDate);

      } catch (JSONException e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
      return view;
    }
  }

  public class ViewHolder {
    public ImageView ptjobicon;
    public TextView ptjobTitle;
    public ImageView ptjob_shi;
    public TextView ptjobAddress;
    public TextView ptjobydl;
    public TextView ptjobDate;
    public TextView ptJob_JobType;
  }

  /**
   * 连接服务器获取数据
   *
   * @return 服务器返回的数据
   */
  public String getPtJobData() {
    // Runs on worker threads and builds one JSON object of parameters: source, page, page size and
    // the city name shown, plus job type and district when flag is 1.
    String URLs = "RoadPtJobBillPort";// 连接点
    String methodName = "getJobOnlyOrg";// 连接方法
    Map<String, String> map = new HashMap<String, String>();
    map.put("jobSrcType", jobSrcId);// 兼职来源
    map.put("page", pageId + "");
    map.put("pageNum", pageNum + "");
    map.put("citys", ptjobCity.getText().toString());
    // Non-market screens call getJobOnlyOrg, or getAllPtJobSx with flag 1; the market modes below
    // override this with getJobIgnoreOrg, or getJobByCondition with flag 1, adding the same two
    // filters.
    switch (flag) {
      case 0:
        break;
      case 1:
        methodName = "getAllPtJobSx";
        map.put("jobTypeID", jobTypeID);
        map.put("cityRegion", cityRegion);
        break;
    }
    if ("MainNav".equals(pass) || "MainPtJob".equals(pass)) {
      methodName = "getJobIgnoreOrg";// 连接方法
      if (flag == 1) {
        methodName = "getJobByCondition";
        map.put("jobTypeID", jobTypeID);
        map.put("cityRegion", cityRegion);
      }
    }
    JSONObject json = new JSONObject(map);// 参数Json化
    String parameterList[] = { json.toString() };// 封装参数
    // Adding "" turns a null result into the string "null", so callers never see null but must
    // treat "null" as a failed reply.
    return soapUtil.ascTask(this, URLs, methodName, parameterList) + "";
  }

  // 用于异步处理
  private Handler handler = new Handler() {
    @SuppressLint("HandlerLeak") public void handleMessage(Message msg) {
      if (msg.what == 1) {
        // Message 1 replaces the whole list with a refresh's rows.
        msgs.clear();
        msgs.addAll((ArrayList<String>) msg.obj);
        // An empty page stops load-more; a non-empty one turns it back on.
        if (msgs == null || msgs.size() == 0 || "".equals(msgs)) {
          nojob_img.setVisibility(View.VISIBLE);
          listView.setRefreshFail("暂无数据");
          listView.stopLoadMore();
        } else {
          listView.setRefreshSuccess("");
          listView.startLoadMore();
          nojob_img.setVisibility(View.GONE);
        }
        // The adapter is created on the first message 1 only; later refreshes just notify it.
        if (noAdapterYet == 1) {
          noAdapterYet = 0;
          myAdapter = new MyAdapter(PtJobActivity.this);
          listView.setAdapter(myAdapter);
        } else {
          myAdapter.notifyDataSetChanged();
        }
      } else if (msg.what == 2) {
        // Message 2 caches any reply except the poor-network text, so jobTypeData can skip the
        // service next time.
        if ("当前网络质量不佳，请链接网络……".equals(jobTypeJson)) {
          toastMsg = "当前网络质量不佳，请链接网络……";
        } else {
          aCache.put("jobTypeJson", jobTypeJson);
        }
        JSONObject json;
        try {
          // If parsing fails before the arrays are allocated they keep their earlier values, null
          // at first, and the category dialog then shows its fetch-failed toast.
          json = new JSONObject(jobTypeJson);
          JSONArray array = json.getJSONArray("list");
          jobTypesName = new String[array.length()];
          jobTypesID = new String[array.length()];
          for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = (JSONObject) array.get(i);
            jobTypesName[i] = jsonObject.getString("jobTypeName").trim();
            jobTypesID[i] = jsonObject.getString("jobTypeId").trim();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else if (msg.what == 3) {
        // Message 3 does the same for districts, caching under "cityPrJson" plus cityIds.
        if ("当前网络质量不佳，请链接网络……".equals(cityRegionJson)) {
          Toast.makeText(getApplicationContext(), cityRegionJson, Toast.LENGTH_SHORT).show();
        } else {
          aCache.put("cityPrJson" + cityIds, cityRegionJson);
        }
        JSONObject json;
        try {
          json = new JSONObject(cityRegionJson);
          JSONArray array = json.getJSONArray("list");
          cityRegions = new String[array.length()];
          for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = (JSONObject) array.get(i);
            cityRegions[i] = jsonObject.getString("districtName").trim();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else if (msg.arg1 != pageId) {
        // A load-more page (4 or 5) asked for before a later refresh belongs to the old list.
      } else if (msg.what == 4) {
        // jobPtJobJsonArray is the page the load-more thread parsed and sent with message 4; an
        // empty page undoes the page increment.
        jobPtJobJsonArray = (JSONArray) msg.obj;
        if (jobPtJobJsonArray.length() > 0) {
          for (int i = 0; i < jobPtJobJsonArray.length(); i++) {
            msgs.add(jobPtJobJsonArray.optString(i));
          }
          myAdapter.notifyDataSetChanged();
          listView.setLoadMoreSuccess();
        } else {
          pageId--;
          listView.stopLoadMore();
        }
      } else if (msg.what == 5) {
        pageId--;
        listView.stopLoadMore();
      }
    }
  };

  /**
   * 来源选择
   */
  public void ptjobsource(View view) {
    // Opens the source dialog over the fixed lists below; the choice lands in jobSrcId through
    // ButtonOnClick type 3.
    ptjobtabletext4.setTextColor(0xffc8c8c8);
    ptjobtabletext3.setTextColor(0xff14b4e8);
    img1.setBackgroundResource(R.drawable.sanjiao2);
    radioDialog(jobSrcName, 3);
  }

  // jobSrcName and jobSrcID line up by index, so choosing index 1 sends "T".
  private String[] jobSrcName = { "个人发布", "团队发布", "第三方平台发布" };// 兼职来源
  private String[] jobSrcID = { "I", "T", "P" };// 兼职来源ID
  /**
   * 最新
   */
  public void newptjob(View view) {
    // Clears every filter to "null", restores the default labels and arrows, then reloads page 1
    // with flag 0, which leaves type and district out of the request while the source "null" is
    // still sent.
    flag = 0;
    ptjobtabletext3.setTextColor(0xffc8c8c8);
    ptjobtabletext1.setTextColor(0xff14b4e8);
    ptjobtabletext2.setTextColor(0xff14b4e8);
    ptjobtabletext4.setTextColor(0xff14b4e8);
    img1.setVisibility(View.VISIBLE);
    img2.setVisibility(View.VISIBLE);
    img3.setVisibility(View.VISIBLE);
    img1.setBackgroundResource(R.drawable.sanjiao1);
    img2.setBackgroundResource(R.drawable.sanjiao1);
    img3.setBackgroundResource(R.drawable.sanjiao1);
    cityRegion = "null";
    jobSrcId = "null";// 兼职来源
    jobTypeID = "null";
    ptJobTypeText.setText("选择分类");
    ptJobCityRegionText.setText("选择区域");
    ptjobtabletext4.setText("兼职来源");
    refresh();
  }

  /**
   * 兼职分类数据
   */
  public void jobTypeData() {
    // Runs only while no job types are loaded; a cached reply is used unless it is missing or the
    // failure text, otherwise the service is asked on a worker, and both paths parse through
    // message 2.
    if (jobTypesName == null || jobTypesName.length == 0) {
      String hcJobTypeJson = aCache.getAsString("jobTypeJson");
      if (hcJobTypeJson != null && !"执行失败了".equals(hcJobTypeJson.trim())) {
        jobTypeJson = hcJobTypeJson;
        handler.sendEmptyMessage(2);
      } else {
        new Thread() {
          @SuppressWarnings("static-access") public void run() {
            String URLs = "RoadJobTypeBillPort";// 连接点
            String methodName = "getJobType";// 连接方法
            jobTypeJson = soapUtil.ascTask(PtJobActivity.this, URLs, methodName);
            handler.sendEmptyMessage(2);
          }
        }.start();
      }
    }

  }

  /**
   * 分类按钮事件
   */
  public void ptjobCategory(View view) {
    ptjobtabletext2.setTextColor(0xffc8c8c8);
    ptjobtabletext3.setTextColor(0xff14b4e8);
    img2.setBackgroundResource(R.drawable.sanjiao2);
    // With no types loaded, radioDialog only shows a toast.
    radioDialog(jobTypesName, 1);
  }

  /**
   * 跳转兼职市场
   */
  public void partTimeMarkete(View view) {
    // Opens a new instance of this screen in market mode on top of this one.
    Intent intent = new Intent(PtJobActivity.this, PtJobActivity.class);
    intent.putExtra("pass", "MainPtJob");
    startActivity(intent);
  }

  /**
   * 区域按钮事件
   */
  public void ptjobArea(View view) {
    ptjobtabletext1.setTextColor(0xffc8c8c8);
    ptjobtabletext3.setTextColor(0xff14b4e8);
    img3.setBackgroundResource(R.drawable.sanjiao2);
    // Preset before the dialog opens to the region the label shows ("null" for none), which closing
    // the dialog with back keeps; OK overwrites it and Cancel resets it to "null".
    cityRegion = "选择区域".equals(ptJobCityRegionText.getText().toString()) ? "null"
        : ptJobCityRegionText.getText().toString();
    radioDialog(cityRegions, 2);
  }

  /**
   * 区域数据提取
   */
  private void CityRegionData() {
    // cityIds is normally set already, so this fallback to the city name applies only when it is
    // null.
    if (cityIds == null) {
      cityIds = ptjobCity.getText().toString().trim();
    }
    // The cache is looked up by the city name shown, while the fetch below sends cityIds as its
    // only parameter.
    String hcCityPrJson = aCache.getAsString("cityPrJson" + ptjobCity.getText());
    if (hcCityPrJson != null && !"执行失败了".equals(hcCityPrJson.trim())) {
      cityRegionJson = hcCityPrJson;
      handler.sendEmptyMessage(3);
    } else {
      new Thread() {
        @SuppressWarnings("static-access") public void run() {
          String[] parameterList = { cityIds };// 封装参数
          String URLs = "RoadDistrictBillPort";// 连接点
          String methodName = "getDistrict";// 连接方法
          cityRegionJson = soapUtil.ascTask(PtJobActivity.this, URLs, methodName, parameterList);
          handler.sendEmptyMessage(3);
        }
      }.start();
    }

  }

  /**
   * 添加单选题Dialog
   *
   * @param strName
   *          选项信息数组, type 选项类型 1为工作性质，2为区域选择，3为兼职来源
   */
  public void radioDialog(String[] strName, int type) {
    // A null or empty list shows a toast instead of a dialog.
    if (strName == null || strName.length == 0) {
      Toast.makeText(getApplicationContext(), "获取数据失败，请稍后重试……", Toast.LENGTH_SHORT).show();
    } else {
      // Item 0 is preselected and the listener starts at index 0, so pressing OK without tapping
      // picks the first entry.
      ButtonOnClick buttonOnClick = new ButtonOnClick(0, type);
      AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
      builder.setSingleChoiceItems(strName, 0, buttonOnClick);
      builder.setPositiveButton("确定", buttonOnClick);
      builder.setNegativeButton("取消", buttonOnClick);
      builder.create().show();
    }
  }

  // dialog事件监听
  private class ButtonOnClick implements DialogInterface.OnClickListener {
    /**
     * index is the last tapped item; type is 1 for job type, 2 for district, 3 for source.
     */
    private int index;
    private int type;

    public ButtonOnClick(int index, int type) {
      this.index = index;
      this.type = type;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
      // List taps report their position, zero or more, and only record it; the buttons report the
      // negative BUTTON_POSITIVE and BUTTON_NEGATIVE constants.
      if (which >= 0) {
        index = which;
      } else if (which == DialogInterface.BUTTON_POSITIVE) {
        switch (type) {
          case 1:
            // 划分类型
            jobTypeID = jobTypesID[index];
            ptJobTypeText.setText(jobTypesName[index]);
            img2.setVisibility(View.GONE);
            break;
          case 2:
            // 划分地区
            cityRegion = cityRegions[index];
            ptJobCityRegionText.setText(cityRegions[index]);
            img3.setVisibility(View.GONE);
            break;
          case 3:
            // 划分来源
            jobSrcId = jobSrcID[index];
            if (jobSrcName[index].equals("第三方平台发布")) {
              ptjobtabletext4.setText("第三方平台");
            } else {
              ptjobtabletext4.setText(jobSrcName[index]);
            }
            img1.setVisibility(View.GONE);
            break;
        }
        // OK sets flag 1 for every type, so a source choice also sends the current type and
        // district values.
        flag = 1;
        refresh();
      } else if (which == DialogInterface.BUTTON_NEGATIVE) {
        switch (type) {
          case 1:
            // 划分类型
            jobTypeID = "null";
            ptJobTypeText.setText("选择分类");
            img2.setVisibility(View.VISIBLE);
            img2.setBackgroundResource(R.drawable.sanjiao1);
            ptjobtabletext2.setTextColor(0xff14b4e8);
            ptjobtabletext3.setTextColor(0xffc8c8c8);
            break;
          case 2:
            // 划分地区
            cityRegion = "null";
            ptJobCityRegionText.setText("选择区域");
            ptjobtabletext1.setTextColor(0xff14b4e8);
            img3.setVisibility(View.VISIBLE);
            img3.setBackgroundResource(R.drawable.sanjiao1);
            ptjobtabletext3.setTextColor(0xffc8c8c8);
            break;
          case 3:
            // 划分来源
            jobSrcId = "null";// 兼职来源
            ptjobtabletext4.setText("兼职来源");
            ptjobtabletext4.setTextColor(0xff14b4e8);
            img1.setVisibility(View.VISIBLE);
            img1.setBackgroundResource(R.drawable.sanjiao1);
            ptjobtabletext3.setTextColor(0xffc8c8c8);
            break;
        }
        // flag 0 makes getPtJobData drop both type and region from the request, so it is set only
        // when neither of them is still chosen.
        if ((jobTypeID == null || "null".equals(jobTypeID)) && (cityRegion == null || "null".equals(cityRegion))) {
          flag = 0;
        }
        // Cancel also reloads page 1 with whatever filters remain.
        refresh();
      }

    }
  }

  /**
   * 所有城市
   */
  public void selCitys(View view) {
    Intent intent = new Intent();
    intent.setClass(getApplicationContext(), PtJobCityListActivity.class);
    // Request code 3 is the one onActivityResult checks.
    startActivityForResult(intent, 3);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 100 carries a chosen city; any other return, including backing out, resets
    // to the default city and id. Either way the regions are reloaded and the region filter cleared.
    if (requestCode == 3 && resultCode == 100) {
      ptjobCity.setText(data.getStringExtra("cityName"));
      cityIds = data.getStringExtra("cityId");
      CityRegionData();
    } else {
      ptjobCity.setText("成都市");
      cityIds = 235+"";
      CityRegionData();
    }
    // A district picked for the previous city would not belong to the newly loaded district list.
    cityRegion = "null";
    ptJobCityRegionText.setText("选择区域");
    msgs.clear();
    refresh();
  }

  // 点击两次退出程序
  private long exitTime = 0;

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
      // Only the screen opened with no "pass" extra exits on a double press; other modes fall
      // through to the default back handling.
      if (pass == null) {
        // exitTime starts at 0, so the first press always shows the hint; a second press within
        // 2000 ms, say 1500 ms later, finishes and ends the process, while one 2500 ms later shows
        // the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
          Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
          exitTime = System.currentTimeMillis();
        } else {
          finish();
          System.exit(0);
        }
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
