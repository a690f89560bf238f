/*
 * Lets a user create or edit a staff résumé. onCreate builds the views, then a background thread
 * fills the availability grid, loads provinces and job types, and loads the stored résumé when the
 * user already has a staff record. Each result goes to mHandler by message code, and the handler
 * updates the views on the main thread. Province, city and district spinners cascade: picking one
 * starts a thread that fetches the next level, and each SOAP reply is cached in ACache under a key
 * built from its parent code. submit checks the form in getBaseData, serialises a RoadStaffEntity
 * with its job and date lists, and sends it as addStaff or modifyStaff depending on userType. Form
 * text is cached by save and put back by setData when the activity restarts.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadStaffEntity;
import com.telmetia.ontheroad.Entity.RoadStaffJobEntity;
import com.telmetia.ontheroad.Entity.RoadUserDateEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.DatePickerDialog;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;
import com.tencent.android.tpush.XGPushConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "SimpleDateFormat", "ResourceAsColor", "InlinedApi", "ShowToast" })
public 	class  MycResumeActivity extends  Activity  {
	public static String intentflags = "false";
	private SoapUtil        soapUtil = new  SoapUtil();
	// Both ids start at "-1", which getUserData reads as "no user" or "no staff record" when
	// PublicData supplies nothing.
	private String       userid = "-1";
	private String 		 staffid = "-1";
	private EditText 	 myc_name,myc_height,myc_telPhone;
	private EditText     myc_email;
	private RadioButton  myc_man,myc_wuman;
	private EditText   	 birthday;
	private TextView 	 jsfstv;
	private TextView   	 cityText,cpText,protext,jobtypetext;
	private EditText 	 myc_selfinter;
	private EditText 	 myc_workHis;
	private LinearLayout myc_tablelayout;
	private GridView 	 gridview;
	private String 	 	 mFilePath = null;
	static  int 		 proinvinceposition = 0;
	// "false" means no avatar. checkData and getBaseData refuse to go on while it holds this, and
	// handler case 4 then shows the upload placeholder.
	private String  	 staffImg="false";
	// Only the first province callback for a user without a staff record (userType 1) sees this as
	// true. That callback writes the three prompt labels instead of a choice.
	private boolean     proFlag=true;
	private RoundImageView roundImageView;
	private Spinner      provinceSpinner =null ;
	private Spinner      cityspinner =null ;
	private Spinner      cityproSpinner =null ;
	private Spinner      jsfsSpinner =null ;
	// Parallel arrays filled by handler cases 1–3: Province[i] goes with ProvinceCode[i], and
	// likewise for the other pairs. Index i is also the spinner position the listeners receive.
	private String[]     Province,City,District,ProvinceCode,CityCode,DistrictCode,jsfs;
	// Comma-separated job type ids. selJobType overwrites it without a trailing comma, while
	// handler case 4 appends "id," for each matched job, so it may end in a comma.
	private String 		 SavejobTypesID="";
	private String[]   	 jobTypesName,jobTypesID;
	// Parallel to jobTypesName and jobTypesID. The multi-choice dialog uses it as its checked
	// state, and handler case 4 marks saved jobs in it.
	private boolean[]  	 jobTypeFlags;
	// Parsed from at most the first three characters of the release string, so "4.4.2" gives 4.4
	// and "10" gives 10.0. Used to skip the status-bar and keyboard layout work below 4.4.
	private double       version;
	private ProgressDialog myDialog=null;
	private PublicData   publicData;
	// 0 means no user id, 1 means a user without a staff record, and 2 means an existing staff
	// member; getUserData sets it. It picks the submit method and decides whether a résumé is
	// loaded.
	private int 	 	 userType;
	private String       jobTypeJson;
	@SuppressLint("HandlerLeak") 
	private Handler mHandler = new Handler() {
		@Override
		@SuppressLint({ "HandlerLeak", "UseValueOf" }) 
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Only jobTypeData sends code 0, and only after it has stored the offline text in
				// jobTypeJson.
				Toast.makeText(getApplicationContext(),jobTypeJson, Toast.LENGTH_SHORT).show();
				break;
			case 1://加载省
				// After the offline toast, parsing that text throws, the exception is printed, and
				// the province spinner keeps its previous state.
				if("当前网络质量不佳，请链接网络……".equals(provinceJson)){
						Toast.makeText(getApplicationContext(),provinceJson, Toast.LENGTH_SHORT).show(); 
				}
				try {
					// Expected shape is {"list":[{"provinceName":…,"provinceID":…}, …]}. Names and
					// ids are trimmed before they go into the parallel arrays.
					JSONObject post =new JSONObject(provinceJson);
					JSONArray arry=post.getJSONArray("list");
					Province=new String[arry.length()];
					ProvinceCode=new String[arry.length()];
					JSONObject p = null;
					for (int i = 0; i < arry.length(); i++) {
						p=(JSONObject) arry.get(i);
						Province[i]=p.getString("provinceName").trim();
						ProvinceCode[i]=p.getString("provinceID").trim();
					}
					// 获取省的下拉框
					provinceSpinner = (Spinner) findViewById(R.id.myc_selprovince);
					// 定义省 简单数组适配器
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(MycResumeActivity.this, R.layout.simple_spinner_notext_item, Province);
					// 设置Spinner控件的适配器
					provinceSpinner.setAdapter(adapter);
					// 获取监听事件
					provinceSpinner.setOnItemSelectedListener(new SpinnerSelectedListener());
					provinceSpinner.setVisibility(View.VISIBLE);
				} catch (Exception  e) {
					e.printStackTrace();
				}
				break;
			case 2://加载市
				// The city and district cases follow the province pattern, each with its own field
				// names and spinner. A new adapter replaces the previous list.
				if("当前网络质量不佳，请链接网络……".equals(cityJson)){
					Toast.makeText(getApplicationContext(),cityJson, Toast.LENGTH_SHORT).show();
				}
				try {
					JSONObject post =new JSONObject(cityJson);
					JSONArray arry=post.getJSONArray("list");
					City=new String[arry.length()];
					CityCode=new String[arry.length()];
					JSONObject p = null;
					for (int i = 0; i < arry.length(); i++) {
						p=(JSONObject) arry.get(i);
						City[i]=p.getString("cityName").trim();
						CityCode[i]=p.getString("cityID").trim();
					}
					cityspinner = (Spinner) findViewById(R.id.myc_selcity);
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(MycResumeActivity.this, R.layout.simple_spinner_notext_item, City);
					cityspinner.setAdapter(adapter);
					cityspinner.setOnItemSelectedListener(new CitySpinnerSelectedListener());
					cityspinner.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case 3://加载县
				if("当前网络质量不佳，请链接网络……".equals(districtJson)){
					Toast.makeText(getApplicationContext(),districtJson, Toast.LENGTH_SHORT).show();
				}
				try {
					JSONObject post =new JSONObject(districtJson);
					JSONArray arry=post.getJSONArray("list");
					District=new String[arry.length()];
					DistrictCode=new String[arry.length()];
					JSONObject p = null;
					for (int i = 0; i < arry.length(); i++) {
						p=(JSONObject) arry.get(i);
						District[i]=p.getString("districtName").trim();
						DistrictCode[i]=p.getString("districtID").trim();
					}
					
					cityproSpinner = (Spinner) findViewById(R.id.myc_selcityproper);
					// 定义县 简单数组适配器
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(MycResumeActivity.this, R.layout.simple_spinner_notext_item, District);
					// 设置Spinner控件的适配器
					cityproSpinner.setAdapter(adapter);
					// 获取监听事件
					cityproSpinner.setOnItemSelectedListener(new DistrictSpinnerSelectedListener());
					cityproSpinner.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case 4://获取数据
				// For the offline text the case breaks at once, leaving the form as it was.
				if("当前网络质量不佳，请链接网络……".equals(hcResumeJson)){
					Toast.makeText(getApplicationContext(),hcResumeJson, Toast.LENGTH_SHORT).show();
					break;
				}
				
				RoadStaffEntity roadStaffEntity;
				try {
					// The bean supplies the scalar fields. The two nested arrays are read again by
					// hand from the raw JSON.
					roadStaffEntity = JsonUtil.jsonToBean(RoadStaffEntity.class,hcResumeJson);
					String jobTypeString="";
					JSONObject post =new JSONObject(hcResumeJson);
					JSONArray jsonstaffArray=new JSONArray(post.get("roadStaffJobEntities").toString());
					JSONArray jsonDateArray=new JSONArray(post.get("roadUserDateEntities").toString());
					JSONObject jsonStaffID=null;
					JSONObject jsonDateID=null;
					
					// len is the longer of the two arrays so one loop can walk both. For example,
					// 3 jobs and 5 dates give 5 passes, and jobs are only read while i < 3.
					int len=0;
					if (jsonstaffArray.length() > jsonDateArray.length()) {
						len=jsonstaffArray.length();
					}else{
						len=jsonDateArray.length();
					}
					if ("false".equals(staffImg)) {
						roundImageView.setImageResource(R.drawable.upload);
					}
					
					for(int i=0;i<len;i++){
						if(i<jsonstaffArray.length()){
						jsonStaffID=new JSONObject(jsonstaffArray.get(i).toString());
						// Relies on jobTypeData having filled jobTypesName earlier in onCreate's
						// loading thread. Matching is by trimmed name, and each match sets the
						// dialog flag at that index.
						for (int j = 0; j < jobTypesName.length; j++) {
							if (jsonStaffID.get("jobTypeName").toString().trim().equals(jobTypesName[j].trim())) {
								jobTypeFlags[j]=true;
								// Builds "A、B、" and "3,7,". The label's trailing separator is cut
								// at the setText below. The id list keeps its trailing comma,
								// which String.split in getBaseData drops.
								jobTypeString=jobTypeString+jsonStaffID.get("jobTypeName").toString().trim()+"、";
								SavejobTypesID=SavejobTypesID +jsonStaffID.get("jobTypeId").toString().trim()+",";
							}
						}
						}
						if(i < jsonDateArray.length()){
							jsonDateID=new JSONObject(jsonDateArray.get(i).toString());
							// A blank dateId is skipped. Any other value must parse as an int and
							// is passed to the grid adapter as a cell index.
							String datei = jsonDateID.get("dateId").toString();
							if(!"".equals(datei.trim())){
								Integer date = new Integer(datei);
								adapter.chiceState(date);
							}
						}
					}
					// A null sex or "女" checks the woman button; any other value checks the man
					// button.
					if(roadStaffEntity.getStaffSex() == null || "女".equals(roadStaffEntity.getStaffSex().trim())){
						myc_wuman.setChecked(true);
					}else{
						myc_man.setChecked(true);
					}
					// Cached per user under "mycName"+userid; submit writes the same key.
					aCache.put("mycName"+userid, roadStaffEntity.getStaffName().trim());
				
					myc_telPhone.setText(roadStaffEntity.getStaffMobile());
					myc_name.setText(roadStaffEntity.getStaffName());
					myc_height.setText(roadStaffEntity.getStaffHeight()+"");
					myc_email.setText(roadStaffEntity.getEmail());
					jsfstv.setText(roadStaffEntity.getStaffSettlement());
					myc_selfinter.setText(roadStaffEntity.getStaffOnSelf());
					myc_workHis.setText(roadStaffEntity.getWorkHis());
					if(jobTypeString.length() != 0){
						jobtypetext.setText(jobTypeString.substring(0,jobTypeString.length()-1));
					}
					protext.setText(roadStaffEntity.getProvince());
					cityText.setText(roadStaffEntity.getCitys());
					cpText.setText (roadStaffEntity.getCityRegion());
					birthday.setText(roadStaffEntity.getBirthDay());
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myc_resume);
		publicData=(PublicData) getApplication();
		// With a translucent status bar the layout starts under it, so setStatusBarHeight sizes a
		// placeholder view to the bar's height.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		initView();
		setStatusBarHeight();
		setScrollViewHeight();
		// Must be assigned before the loading thread starts, because every loader reads and writes
		// this cache.
		aCache = ACache.get(this);
		getUserData();
		myDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
		myDialog.setMessage("加载……");
		myDialog.show();
		// The steps run in a fixed order with 500 ms pauses between them. initDataView comes last
		// because handler case 4 uses the grid adapter and the job type arrays built by the
		// earlier steps.
		new Thread() {
			public void run() {
				try {
					initTimeTable();
					sleep(500);
					loadProvices();
					sleep(500);
					jobTypeData();
					sleep(500);
					initDataView();
				} catch (Exception e) {
					e.printStackTrace();
				} finally{
					// Runs once initDataView has started its own thread, so the dialog can close
					// before the résumé arrives.
					myDialog.dismiss();
				}
			};
		}.start();
		initSettlementSpinner();
	}
	
	private void initSettlementSpinner() {
		// The chosen settlement text is copied into jsfstv by JsfsSpinnerSelectedListener.
		jsfs=new String[]{"日结","周结","月结"};
		jsfsSpinner = (Spinner) findViewById(R.id.myc_jsfs);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(MycResumeActivity.this, R.layout.simple_spinner_notext_item, jsfs);
		jsfsSpinner.setAdapter(adapter);
		jsfsSpinner.setOnItemSelectedListener( new JsfsSpinnerSelectedListener());
		jsfsSpinner.setVisibility(View.VISIBLE);
	}

	private void initView() {
		// Example: RELEASE "5.1.1" gives substring "5.1" and version 5.1.
		version = Double.parseDouble(Build.VERSION.RELEASE.substring(0, Math.min(3, Build.VERSION.RELEASE.length())));
		myc_man=(RadioButton) findViewById(R.id.myc_man);
		myc_wuman=(RadioButton) findViewById(R.id.myc_wuman);
		roundImageView =(RoundImageView) findViewById(R.id.myc_headpic);
		myc_name=(EditText) findViewById(R.id.myc_name);
		myc_height=(EditText) findViewById(R.id.myc_height);
		myc_telPhone=(EditText) findViewById(R.id.myc_telPhone);
		myc_email=(EditText) findViewById(R.id.myc_email);
		jsfstv=(TextView) findViewById(R.id.myc_jsfsee);
		myc_selfinter=(EditText) findViewById(R.id.myc_selfinter);
		myc_workHis=(EditText) findViewById(R.id.myc_workHis);
		jobtypetext=(TextView) findViewById(R.id.myc_jobtypetext);
		myc_tablelayout=(LinearLayout)  findViewById(R.id.myc_tablelayout);
		protext=(TextView)  findViewById(R.id.myc_provincetext);
		cityText=(TextView)  findViewById(R.id.myc_citytext);
		cpText=(TextView)  findViewById(R.id.myc_cptext);
		gridview=(GridView)  findViewById(R.id.gridview);
		birthday=(EditText)  findViewById(R.id.myc_birthday);
		// Focusing the birthday field opens the date picker at once.
		birthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					seldata(v);
				}
			}
		});
}


	
	// Its isChice array is read by getBaseData, which sends one date entry for each true index.
	private GridViewAdapter adapter;
	//日历控件
	public void initTimeTable() {	
		adapter = new GridViewAdapter(this);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped position is the same index that is later sent as dateId.
				adapter.chiceState(position);
			}
		});
	}
	/**
	 * 加载省
	 */
	private  String   provinceJson=null;
	private  ACache  aCache;
	private void loadProvices(){
		// Province lists are cached under one fixed key.
		String hcProviceJson=aCache.getAsString("proviceJson");
		// A cached failure text counts as missing and forces a new fetch.
		if (hcProviceJson != null && !"执行失败了".equals(hcProviceJson.trim())) {
			provinceJson=hcProviceJson;
		}else {
			String URLs="RoadProvinceBillPort";
			String methodName="getProvince";
			// The offline text is never cached, so a later visit tries the fetch again. Other
			// replies, including the client's failure text, are cached, but the lookup above
			// ignores a cached failure text.
			provinceJson = soapUtil.ascTask(MycResumeActivity.this,URLs ,methodName);
			if(!"当前网络质量不佳，请链接网络……".equals(provinceJson)){
				aCache.put("proviceJson", provinceJson);
			}
		}
		// Code 1 is sent for a cached reply and for a fetched one alike.
		mHandler.sendEmptyMessage(1);
	}
	/**
	 * 加载市
	 */
	private  String   cityJson=null;
	private void loadCities(String provinceCode){
		// With a null code the province label's text is used as the parameter.
		if (provinceCode==null) {
			provinceCode=protext.getText().toString().trim();
		}
		// Cached per province, for example "cityJson" followed by the province code.
		String hcCityJson=aCache.getAsString("cityJson"+provinceCode);
		if (hcCityJson != null && !"执行失败了".equals(hcCityJson.trim())) {
			cityJson=hcCityJson;
		}else {
			String[] parameterList= {provinceCode};
			String URLs="RoadCityBillPort";
			String methodName="getCity";
			cityJson = soapUtil.ascTask(MycResumeActivity.this,URLs ,methodName,parameterList);
			if(!"当前网络质量不佳，请链接网络……".equals(cityJson)){
				aCache.put("cityJson"+provinceCode, cityJson);
			}
		}
		mHandler.sendEmptyMessage(2);
	}
	
	/**
	 * 加载县
	 */
	private  String   districtJson=null;
	private void loadDistricts(String cityCode){
		if (cityCode==null) {
			cityCode=cityText.getText().toString().trim();
		}
		// District lists are cached under "cityPrJson" plus the city code.
		String hcCityPrJson=aCache.getAsString("cityPrJson"+cityCode);
		if (hcCityPrJson != null && !"执行失败了".equals(hcCityPrJson.trim())) {
			districtJson=hcCityPrJson;
		}else {
			String[] parameterList= {cityCode};
			String URLs="RoadDistrictBillPort";
			String methodName="getDistrict";
			districtJson = soapUtil.ascTask(MycResumeActivity.this,URLs ,methodName,parameterList);
			if(!"当前网络质量不佳，请链接网络……".equals(districtJson)){
				aCache.put("cityPrJson"+cityCode, districtJson);
			}
		}
		mHandler.sendEmptyMessage(3);
	}

	// Confirming calls deleteStaff for userid on a background thread, clears the head url, then
	// finishes. The other button only closes the dialog. The dialog cannot be cancelled, so the
	// user must pick one of the two.
	void creatDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
		builder.setMessage("*号内容为必填内容，确认返回吗？\n返回将不会保存已编辑的简历。");
		builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new Thread(){
					public void run() {
						String URLs="RoadStaffBillPort";
						String  methodName="deleteStaff";
						String[] paramslist={userid};
						soapUtil.ascTask(MycResumeActivity.this, URLs,methodName, paramslist);
						publicData.setHeadUrl(null);
						finish();
					};
				}.start();
			}
		}).setNegativeButton("继续填写简历",null);
		Dialog dialog = builder.create();
		dialog.setCancelable(false);
		dialog.show();
	}

	
	// Returns "false" when the name, birthday, phone or job label is empty, or when no avatar is
	// set; otherwise returns an empty string.
	String checkData(){
		String result = "";
		if("".equals(myc_name.getText().toString())||"".equals(birthday.getText().toString())||"".equals(myc_telPhone.getText().toString())
				||"".equals(jobtypetext.getText().toString())|| "false".equals(staffImg)){
			result="false";
		}
		return result;
	}
	// Does nothing once jobTypesName is filled, so the list loads only once per activity. On the
	// offline text it sends code 0 and leaves the arrays unset.
	public void jobTypeData(){
		if (jobTypesName == null || jobTypesName.length == 0) {
			String hcJobTypeJson=aCache.getAsString("jobTypeJson");
			if (hcJobTypeJson != null && !"执行失败了".equals(hcJobTypeJson.trim())) {
				jobTypeJson=hcJobTypeJson;
			}else {
				String URLs="RoadJobTypeBillPort";
				String methodName="getJobType";
				jobTypeJson = soapUtil.ascTask(MycResumeActivity.this,URLs ,methodName);
			}
			if("当前网络质量不佳，请链接网络……".equals(jobTypeJson)){
				mHandler.sendEmptyMessage(0);
				return ;
			}else {
				aCache.put("jobTypeJson", jobTypeJson);
				try {
					// Expects {"list":[{"jobTypeName":…,"jobTypeId":…}, …]}. The flags array is
					// created all false and is sized to match.
					JSONArray array = new JSONObject(jobTypeJson).getJSONArray("list");
					jobTypesName  = new String[array.length()];
					jobTypeFlags = new boolean[array.length()];
					jobTypesID = new String[array.length()];
					JSONObject p =null;
					for (int i = 0; i < array.length(); i++) {
						p=(JSONObject) array.get(i);
						jobTypesName[i]=p.getString("jobTypeName").trim();
						jobTypesID[i]=p.getString("jobTypeId").trim();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * 选择兼职类型
	 * @param view
	 */
	public void selJobType(View view){
		jobTypeData();
		final  AlertDialog.Builder builder =new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
		// On each click the listener rebuilds the label and the ids from every flag. For example,
		// flags [true,false,true] give "A、C" and "1,3". If every box is unchecked, the label and
		// SavejobTypesID keep their previous values.
		builder.setMultiChoiceItems(jobTypesName, jobTypeFlags, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which,
							final boolean isChecked) {
				jobTypeFlags[which]=isChecked;
				String result="";
				String resultid="";
				for (int i= 0; i<jobTypeFlags.length;i++){
					if(jobTypeFlags[i]){
						jobTypeFlags[i]=true;
						result +=jobTypesName[i]+"、";
						resultid +=jobTypesID[i].trim()+",";
					} else {
						jobTypeFlags[i]=false;
					}
				}
				if (result.length()!=0) {
					jobtypetext.setText(result.substring(0,result.length()-1));
					SavejobTypesID=resultid.substring(0,resultid.length()-1);
				}
			}
		});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Field field;
				try {
					// keep the dialog open until at least one job type is selected
					field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
					field.setAccessible(true);
					if (SavejobTypesID != null && SavejobTypesID != "" && SavejobTypesID.length()!=0) {
						field.set(dialog, true);
					}else {
						Toast.makeText(getApplicationContext(), "请选择兼职类型", Toast.LENGTH_SHORT).show();
						field.set(dialog, false);
					}
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * 跳转头像修改页
	 */
	public void clickmdfiy(View view) {
		// Caches the form first, so setData can restore it when this activity restarts after the
		// avatar screen.
		save();
		Intent intent =new Intent(MycResumeActivity.this, MycUploadActivity.class);
		intent.putExtra("userid", userid);
		intent.putExtra("staffid", staffid);
		// Request code 2. onActivityResult reloads the avatar from PublicData when that screen
		// returns result code 2.
		startActivityForResult(intent, 2);
	}
	
	// The keys here must match those read by setData. Sex is stored as the checked button's label
	// text.
	public void save() {
		aCache.put("name", myc_name.getText().toString());
		aCache.put("birthday", birthday.getText().toString());
		aCache.put("myc_height", myc_height.getText().toString());
		aCache.put("myc_telPhone", myc_telPhone.getText().toString());
		aCache.put("myc_email", myc_email.getText().toString());
		aCache.put("myc_selfinter", myc_selfinter.getText().toString());
		aCache.put("myc_workHis", myc_workHis.getText().toString());
		aCache.put("protext", protext.getText().toString());
		aCache.put("cityText", cityText.getText().toString());
		aCache.put("jobtypetext", jobtypetext.getText().toString());
		aCache.put("jsfstv", jsfstv.getText().toString());
		if (myc_wuman.isChecked()) {
			aCache.put("sex", myc_wuman.getText().toString());
		} else {
			aCache.put("sex", myc_man.getText().toString());
		}
	}
	
	// Only an existing staff member (userType 2) has a résumé to load. The fetch runs on its own
	// thread and ends with message 4.
	public void initDataView(){
		if (userType==2) {
			new Thread(){
				public void run() {
					getResume(userid);
					mHandler.sendEmptyMessage(4);
				};
			}.start();
		}

	}
	

	/**
	 * 获取系统时间，选择更改出生年月
	 * @param view
	 */
	public void clickDate(View view) {
		if(birthday.getText().toString() != "")
		seldata(view);
	}

	@SuppressLint("DefaultLocale") 
	public void seldata(View view) {
		// 获取Calendar对象
		Calendar calendar = Calendar.getInstance();
		// 创建一个DatePickerDialog对象，并且创建一个OnDateSetListener监听对象
		DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
				new DatePickerDialog.onDateSetListener() {
					// 对日期进行修改后，按set键，得到调用
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
							int dayOfMonth) {
						String dayOfMonths=dayOfMonth+"";
						String monthOfYears=(monthOfYear+1)+"";
						if(dayOfMonth<10){
							dayOfMonths ="0"+dayOfMonth;
					     }
						if(monthOfYear<9){
							monthOfYears ="0"+(monthOfYear+1);
					     }
						String textString = year + "-" + monthOfYears + "-" + dayOfMonths ;
						birthday.setText(textString);
					}
				}, calendar.get(Calendar.YEAR), // 传入年份
				calendar.get(Calendar.MONTH), // 传入月份
				calendar.get(Calendar.DAY_OF_MONTH), // 传入天数
			    false);
		dialog.show();
	}
	// Written by getResume on a worker thread and read by handler case 4.
	private  String hcResumeJson;
	public String getResumeData(String userId) {
		String[] parameterList = { userId };
		String URLs = "RoadStaffBillPort";
		String methodName = "query";
		return soapUtil.ascTask(MycResumeActivity.this, URLs,methodName, parameterList);
	}
	
	// A null userId returns at once and leaves hcResumeJson unchanged. A cached "false" is fetched
	// again only while resumeFetches is 0. Only the no-cache path increments resumeFetches.
	// Nothing here writes the cache; submit removes the entry after a save.
	public void getResume(String userId) {
		if(null ==userId ){
			return;
		}
		hcResumeJson = aCache.getAsString("ResumeJson" + userId);
		if (hcResumeJson == null) {
			hcResumeJson = getResumeData(userId);
			resumeFetches++;
		}else if(hcResumeJson.equals("false")&& resumeFetches == 0){
			hcResumeJson = getResumeData(userId);
		}
	}
	
	// Any NullPointerException while reading PublicData is printed, and the finally block still
	// classifies the user from whatever ids were set.
	public void getUserData() {
		try {
			staffid = (publicData.getStaffId()+"").trim();
			userid = publicData.getUserID().trim();
			staffImg = publicData.getHeadUrl();
			ImgUtils.getHttpBitmap(staffImg, roundImageView, R.drawable.upload);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}finally{
			if("-1".equals(userid.trim())| userid.trim() == null ){
				userType=0;
			}else if("-1".equals(staffid.trim())| staffid.trim() == null
					|(staffid.trim().length()==0)|"null".equals(staffid.trim())| "".equals(staffid)){
				userType=1;
			}else {
				userType=2;
			}
		}
	}
	
	public void submit(View view) {
		 // getBaseData runs here on the UI thread because it may show a toast; the worker thread
		 // only sends the result.
		 myDialog = new ProgressDialog(this,AlertDialog.THEME_HOLO_LIGHT);
		 myDialog.setMessage("提交……");
		 myDialog.show();
		 final String saveResumes=getBaseData();
		new Thread() {
			public void run() {
				// Gives the worker thread a looper so the toasts below can be shown from it.
				Looper.prepare();
				String result = null;
				try {
					// On a validation failure the finally block still dismisses the dialog, and
					// with a null result nothing else happens. The return then skips the looper
					// lines.
					if("false".equals(saveResumes)){
						return;
					}
					JSONObject json = new JSONObject(saveResumes);
					String saveResume=json.toString();
					String[] parameterList = { saveResume };
					String URLs = "RoadStaffBillPort";
					String  methodName ="";
					// The method follows userType: modifyStaff for 2, addStaff for 1. userType 0
					// leaves the method name empty.
					if (userType==2) {
						methodName="modifyStaff";
					}
					if (userType==1) {
						methodName="addStaff";
					}
					result = soapUtil.ascTask(
							MycResumeActivity.this, URLs, methodName,parameterList);
					
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					myDialog.dismiss();
					// Besides the service's replies ending in 失败, the client's failure and offline
					// texts are failures too; any other reply is the staff id.
					boolean failed = result != null && (result.trim().endsWith("失败")
							|| "执行失败了".equals(result) || "当前网络质量不佳，请链接网络……".equals(result));
					if (failed) {
						Toast.makeText(getApplicationContext(),result,Toast.LENGTH_SHORT).show();
					}
					
					// The name is cached whether or not the save succeeded.
					aCache.put("mycName"+userid, myc_name.getText().toString());
					if (result != null && !failed) {
						// On success the reply becomes the staff id and the cached résumé is
						// dropped, so the next load fetches the saved version. onLogin then
						// refreshes PublicData on this worker thread before HomeActivity opens.
						publicData.setStaffId(result);
						aCache.remove("ResumeJson" + userid);
						isdestroy="y";
						Intent intent = new Intent();
						MycResumeActivity.this.setResult(2, intent);
						onLogin();
						startActivity(new Intent(MycResumeActivity.this,HomeActivity.class).putExtra("intent","GoHomeActivity"));
						MycResumeActivity.this.finish();
						Toast.makeText(getApplicationContext(),"简历保存成功",Toast.LENGTH_SHORT).show();
					}
				}
				// The loop ends once the toast has had its time on screen; before Android 11 a
				// toast is shown and hidden through this looper.
				new Handler().postDelayed(new Runnable() { public void run() { Looper.myLooper().quit(); } }, 4000);
				Looper.loop();
			}
		}.start();
	}
	/**
	 * 获取基本信息
	 */
	@SuppressLint("ShowToast")
	public String getBaseData(){
		// Each failing check overwrites tempstring, so only the last failure is shown. A missing
		// avatar together with a missing name, for example, shows only the name prompt.
		String  saveResumes= "",tempstring = "";
		if ((staffImg==null || "".equals(staffImg))|| "false".equals(staffImg)) {
			saveResumes ="false";
			tempstring = "请选择设置头像";
		}
		if ("".equals(myc_telPhone.getText().toString())) {
			saveResumes ="false";
			tempstring = "请填写电话";
		}
		
		if ("".equals(birthday.getText().toString())) {
			saveResumes ="false";
			tempstring = "请选择出生年月";
		}
		if ("".equals(myc_name.getText().toString())) {
			saveResumes ="false";
			tempstring = "请填写名字";
		}
		// The job check matches only the placeholder label text, not an empty label.
		if ("请选择".equals(jobtypetext.getText().toString())) {
			saveResumes ="false";
			tempstring ="请选择兼职类型";
		}
		
		 if (!"".equals(tempstring)) {
			 Toast.makeText(getApplicationContext(), tempstring, Toast.LENGTH_SHORT).show();
		 }else {
			 if (!UserUtil.isEmpty(mFilePath)) {
				 staffImg=ImgUtils.imgToBase64(mFilePath);
			}
			 RoadStaffEntity roadStaffEntity=new RoadStaffEntity("", myc_name.getText().toString(), 0,
					 myc_telPhone.getText().toString() , "", myc_height.getText().toString(), "", staffImg, myc_selfinter.getText().toString(), 
						"", "", jsfstv.getText().toString(), "0.0", "", 0.0, userid, "", "", "", "", "", "", 
						"0", birthday.getText().toString(), protext.getText().toString(), cityText.getText().toString(),
						cpText.getText().toString(), myc_workHis.getText().toString(), 
						myc_email.getText().toString(), null, null, "", "","","");
			 // Sex is stored as the checked button's label text.
			 if (myc_wuman.isChecked()) {
				 roadStaffEntity.setStaffSex(myc_wuman.getText().toString());
			 }else {
				 roadStaffEntity.setStaffSex(myc_man.getText().toString());
			 }
			 
			 List<RoadStaffJobEntity>  roadStaffJobEntities=new ArrayList<RoadStaffJobEntity>();
			 List<RoadUserDateEntity> roadUserDateEntities=new ArrayList<RoadUserDateEntity>();
			 RoadStaffJobEntity roadStaffJobEntity;
			 RoadUserDateEntity roadUserDateEntity;
				try {
					// split drops trailing empty strings, so "3,7," gives ["3","7"]. saveJobName
					// comes from the label with the same order, so id i pairs with name i.
					String[] saveJobID =	SavejobTypesID.trim().split(",");
					String[] saveJobName =	jobtypetext.getText().toString().trim().split("、");
					int sum=0;
					// sum is the larger of the grid size and the id count, so one loop can fill
					// both lists. For example, 7 cells and 2 ids give 7 passes: a date entry for
					// each true cell and a job entry for i < 2.
					if (adapter.isChice.length > saveJobID.length) {
						sum=adapter.isChice.length;
					}else{
						sum=saveJobID.length;
					}
					// With nothing to send, each list still gets one entry carrying only the user
					// id.
					if (sum == 0) {
						RoadUserDateEntity roadUserDateEntity2=new RoadUserDateEntity();
						roadUserDateEntity2.setUserId(userid);
						roadUserDateEntities.add(roadUserDateEntity2);
						
						RoadStaffJobEntity roadStaffJobEntity2=new RoadStaffJobEntity();
						roadStaffJobEntity2.setStaffID(userid);
						roadStaffJobEntities.add(roadStaffJobEntity2);
					}else {
						for (int i = 0; i < sum; i++) {
							if (adapter.isChice.length == 0) {
								roadUserDateEntity=new RoadUserDateEntity();
								roadUserDateEntity.setUserId(userid);
								roadUserDateEntities.add(roadUserDateEntity);
							}else {
								if (i < adapter.isChice.length && adapter.isChice[i]) {
									roadUserDateEntity=new RoadUserDateEntity();
									roadUserDateEntity.setUserId(userid);
									roadUserDateEntity.setDateId(i+"");
									roadUserDateEntities.add(roadUserDateEntity);
								}
							}
							if (saveJobID.length == 0) {
								roadStaffJobEntity=new RoadStaffJobEntity();
								roadStaffJobEntity.setStaffID(userid);
								roadStaffJobEntities.add(roadStaffJobEntity);
							}else {
								if (i < saveJobID.length) {
									roadStaffJobEntity=new RoadStaffJobEntity();
									roadStaffJobEntity.setStaffID(userid);
									roadStaffJobEntity.setJobTypeId(saveJobID[i]);
									roadStaffJobEntity.setJobTypeName(saveJobName[i]);
									roadStaffJobEntities.add(roadStaffJobEntity);
								}
							}
						}
					}
				} catch (NullPointerException e) {
					// A NullPointerException, for example before the grid adapter exists, adds one
					// such placeholder to each list after any entries already added.
					roadUserDateEntity=new RoadUserDateEntity();
					roadUserDateEntity.setUserId(userid);
					roadUserDateEntities.add(roadUserDateEntity);
					
					roadStaffJobEntity=new RoadStaffJobEntity();
					roadStaffJobEntity.setStaffID(userid);
					roadStaffJobEntities.add(roadStaffJobEntity);
					e.printStackTrace();
				}
			roadStaffEntity.setRoadUserDateEntities(roadUserDateEntities);
			roadStaffEntity.setRoadStaffJobEntities(roadStaffJobEntities);
			// submit parses this string with JSONObject, so toString must yield valid JSON.
			saveResumes = roadStaffEntity.toString();
		}
		return saveResumes;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A non-zero request code, or RESULT_OK with data, takes the first branch, which reloads
		// the avatar only for result code 2. Request code 0 without OK data always reloads it.
		if ((resultCode == Activity.RESULT_OK && data != null)|| requestCode != 0) {
			if(resultCode == 2){
				staffImg = publicData.getHeadUrl();
				ImgUtils.getHttpBitmap(staffImg, roundImageView, R.drawable.upload);
			}
		}else {
			staffImg = publicData.getHeadUrl();
			ImgUtils.getHttpBitmap(staffImg, roundImageView, R.drawable.upload);
		}
	}

	public void timeTable(View view) {
		TextView  myc_tableOK=(TextView) findViewById(R.id.myc_tableOK);
		TextView  myc_tablehit=(TextView) findViewById(R.id.myc_tablehit);
		TextView  myc_jobtime=(TextView) findViewById(R.id.myc_jobtime);
		// Shows or hides the availability grid and its confirm view, and switches the heading's
		// text, padding and colour to match.
		if (myc_tablelayout.getVisibility() == View.GONE) {
			myc_jobtime.setText(R.string.myc_overhouse);
			myc_jobtime.setPadding(0, 12, 0, 0);
			myc_jobtime.setTextColor(0xFF990033);
			myc_tablelayout.setVisibility(View.VISIBLE);
			myc_tableOK.setVisibility(View.VISIBLE);
			gridview.setVisibility(View.VISIBLE);
			myc_tablehit.setVisibility(View.GONE);
		}else if (myc_tablelayout.getVisibility() == View.VISIBLE) {
			myc_jobtime.setText("工作时间：");
			myc_jobtime.setPadding(30, 25, 0, 15);
			myc_jobtime.setTextColor(0xFF434343);
			gridview.setVisibility(View.GONE);
			myc_tablelayout.setVisibility(View.GONE);
			myc_tableOK.setVisibility(View.GONE);
			myc_tablehit.setVisibility(View.VISIBLE);
		}
	}
	protected void setScrollViewHeight() {
		if (version < 4.4) {
		}else {
			final ScrollView  scrollView = (ScrollView) findViewById(R.id.scrollView1);
				final View decorView = getWindow().getDecorView();
				// keep the scroll view above the soft keyboard
				decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						// The visible frame ends above the keyboard. For example, a 1920 px root
						// with rect.bottom 1200 gives a 720 px bottom margin, and 0 once the
						// keyboard closes.
						decorView.getWindowVisibleDisplayFrame(rect);
						int screenHeight=decorView.getRootView().getHeight();
						int heightDifference = screenHeight  - rect.bottom; 
						LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams(); 
						// 只在边距变化时重新布局，否则每次布局都会再请求一次
						if (linearParams.bottomMargin != heightDifference) {
						linearParams.setMargins(0, 0, 0, heightDifference);
						scrollView.requestLayout();
						}
					}
				});
		}
	}


	void setStatusBarHeight() {
		if (version < 4.4) {
		}else {
			ImageView statusbar = (ImageView) findViewById(R.id.statusbar);
			int height = 0;
			// The system dimen supplies the bar height; if the resource is missing, height stays 0
			// and the placeholder collapses.
			int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
			if (resourceId > 0 ) {
				height = getResources().getDimensionPixelSize(resourceId);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
			statusbar.setLayoutParams(params);
		}
	}
	
	@Override
	protected void onRestart() {
		// Restores the text cached by save, for example after returning from the avatar screen.
		super.onRestart();
		setData();
	}

	// Only the fields save stored are restored. The district label is not among them and keeps its
	// current text.
	public void setData() {
		myc_name.setText(aCache.getAsString("name"));
		birthday.setText(aCache.getAsString("birthday"));
		myc_height.setText(aCache.getAsString("myc_height"));
		myc_telPhone.setText(aCache.getAsString("myc_telPhone"));
		myc_email.setText(aCache.getAsString("myc_email"));
		myc_selfinter.setText(aCache.getAsString("myc_selfinter"));
		myc_workHis.setText(aCache.getAsString("myc_workHis"));
		protext.setText(aCache.getAsString("protext"));
		cityText.setText(aCache.getAsString("cityText"));
		jobtypetext.setText(aCache.getAsString("jobtypetext"));
		jsfstv.setText(aCache.getAsString("jsfstv"));
		if ("女".equals(aCache.getAsString("sex"))) {
			myc_wuman.isChecked();
		}
	}
	public void back(View view){
		// If the required fields are filled, goes home after logging in again; otherwise asks for
		// confirmation through creatDialog.
		if (checkData() != "false") {
			startActivity(new Intent(this,HomeActivity.class).putExtra("intent","GoHomeActivity"));
			onLogin();
			finish();
			onDestroy();
		}else{
			creatDialog();
		}
	}
	// Returns true for every key, so no key reaches the default handling. A back press is handled
	// like the back button.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (checkData() != "false") {
				startActivity(new Intent(this,HomeActivity.class).putExtra("intent","GoHomeActivity"));
				onLogin();
				finish();
				onDestroy();
			}else{
				creatDialog();
			}
		}
		return true;
	}
	

	// Logs in again with the cached credentials and the push token from XGPushConfig. The call
	// runs on the caller's thread, the UI thread from back and the worker thread from submit. The
	// offline text leaves PublicData unchanged.
	private void onLogin() {
		String URLs = "RoadUserBillPort";
		String methodName = "login";
		String[] parameterList = {aCache.getAsString("userNames"),aCache.getAsString("passWords"),XGPushConfig.getToken(getApplicationContext()),"true"};
		String message = soapUtil.ascTask(this, URLs, methodName,parameterList);
		if(!"当前网络质量不佳，请链接网络……".equals(message)){
			setPublicData(message);
		}
	}
	
	
	// userID is required: if it is missing, the outer catch skips everything else. Each other
	// field is optional, and a missing one keeps its previous value. Result code 2 is set only
	// when parsing gets through userID.
	public void setPublicData(String message) {
		PublicData publicData =(PublicData) getApplication();
		
		try {
			JSONObject post = new JSONObject(message);
			publicData.setUserID(post.get("userID").toString());
			try {
				publicData.setStaffId(post.get("staffID").toString());
			} catch (JSONException e) {
			}
			try {
				publicData.setToTurId(post.get("tutorId").toString());
			} catch (JSONException e) {
			}
			try {
				publicData.setUserName(post.get("userNickName").toString());
			} catch (JSONException e) {
			}
			try {
				publicData.setHeadUrl(post.get("staffImg").toString());
			} catch (JSONException e) {
			}
			try {
				publicData.setRongToken(post.get("rongToken").toString());
			} catch (JSONException e) {
			}
			try {
				publicData.setTutorImg(post.get("tutorImg").toString());
			} catch (JSONException e) {
			}
			try {
				publicData.setLevelSrc(post.get("levelSrc").toString());
			} catch (JSONException e) {
			}
			Intent intent = new Intent();
			MycResumeActivity.this.setResult(2, intent);
		} catch (JSONException e) {
		}
		
	}
	// resumeFetches counts fetches made by getResume when the cache is empty. provinceSelections
	// counts province spinner callbacks, so the first one loads no cities.
	int resumeFetches=0;
	int provinceSelections=0;
	/**
	 * 加载省监听
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, final int arg2,
							long arg3) {
			((TextView) arg1).setVisibility(View.GONE);
			if (proFlag && userType==1) {
				proFlag = false;
				protext.setText("请选择省份");
				cityText.setText("请选择城市");
				cpText.setText("请选择区域");
			} else {
				// The first callback, made when the adapter is set, is skipped. Later choices set
				// the label and fetch that province's cities off the UI thread.
				if (provinceSelections != 0) {
					protext.setText(Province[arg2]);
					new Thread(){
						public void run() {
							loadCities(ProvinceCode[arg2]);
						};
					}.start();
				}
			}
			++provinceSelections;
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
	/**
	 * 加载市监听
	 */
	class CitySpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, final int arg2,
				long arg3) {
			((TextView) arg1).setVisibility(View.INVISIBLE);
			// Sets the label, then loads the districts for that city code on a new thread.
			cityText.setText(City[arg2]);
			new Thread(){
				public void run() {
					loadDistricts(CityCode[arg2]);
				};
			}.start();
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
	/**
	 * 加载县监听
	 */
	class DistrictSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			((TextView) arg1).setVisibility(View.INVISIBLE);
			// The last level, so a choice only updates the label.
			cpText.setText(District[arg2]);
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
	class JsfsSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			((TextView) view).setVisibility(View.INVISIBLE);
			// position indexes jsfs, which has the same order as the adapter built in
			// initSettlementSpinner.
			jsfstv.setText(jsfs[position]);
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
	// Set to "y" by submit after a successful save.
	String isdestroy="n";

}
