/*
 * Shows a searchable list of cities and returns the chosen one to the caller. A worker thread
 * builds the list from the cached "cityJsonAll" JSON, or from a SOAP call when the cache is empty.
 * It then posts message 0, whose handler binds the adapter and the click listener. Each change to
 * the search box starts a SearchListTask that filters contactList and swaps in an adapter over the
 * matches. It flips inSearchMode, so a click reads the list on screen. A click caches the city
 * name and returns it and its id with result code 100.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.citys.CityAdapter;
import com.telmetia.ontheroad.utill.citys.CityItem;
import com.telmetia.ontheroad.utill.citys.ContactItemInterface;
import com.telmetia.ontheroad.utill.citys.ContactListViewImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "InlinedApi", "HandlerLeak", "DefaultLocale" })
public class PtJobCityListActivity extends Activity implements TextWatcher {
	private ACache aCache;
	private ContactListViewImpl listview;
	// Replaced whole by the loading thread and empty until then, so a search before loading finds
	// nothing.
	private List<ContactItemInterface> contactList = new ArrayList<ContactItemInterface>();
	private List<ContactItemInterface> filterList;
	private SoapUtil soapUtil = new SoapUtil();

	private EditText searchBox;
	private Context context_ = this;
	private String searchString;
	// Guards the paired update of filterList and inSearchMode in onPostExecute.
	private Object searchLock = new Object();
	private boolean inSearchMode = false;
	private SearchListTask curSearchTask = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptjob_citylist);
		// The status bar is drawn over the content, and setStatusBarHeight sizes the placeholder
		// view that takes its place.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setStatusBarHeight();
		aCache = ACache.get(this);
		listview = (ContactListViewImpl) findViewById(R.id.listview);
        filterList = new ArrayList<ContactItemInterface>();
		// Loading may go to the network, so it runs off the main thread and hands over through
		// message 0.
		new Thread() {
			public void run() {

				contactList = getCityList();
				handler.sendEmptyMessage(0);
			}
		}.start();
		searchBox = (EditText) findViewById(R.id.input_search_query);
		searchBox.addTextChangedListener(this);
	}

	void setStatusBarHeight() {
		// Same version check as elsewhere: "4.4.2" gives 4.4 and sizes the bar, while older
		// releases keep the layout's default.
		if ((Double.parseDouble(Build.VERSION.RELEASE.substring(0, Math.min(3, Build.VERSION.RELEASE.length())))) < 4.4) {
			return;
		}
		LinearLayout.LayoutParams params;
		ImageView statusbar = (ImageView) this.findViewById(R.id.statusbar);
		int height = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android"); // 获取status_bar_height资源的ID
		if (resourceId > 0) {
			height = getResources().getDimensionPixelSize(resourceId);
		}
		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height);
		statusbar.setLayoutParams(params);
	}

	public void back(View view) {
		finish();
	}

	/**
	 * 获取城市列表
	 * 
	 * @return
	 */
	public List<ContactItemInterface> getCityList() {
		// 获取城市列表
		String cityJsons = aCache.getAsString("cityJsonAll");
		// Cache first: the network is called only when "cityJsonAll" is absent or holds the failure
		// text. The poor-network text is never cached, so the next open tries again.
		if (cityJsons == null || "执行失败了".equals(cityJsons.trim())) {
			String URLs = "RoadCityBillPort";
			String methodName = "getAllCity";

			cityJsons = soapUtil.ascTask(this, URLs, methodName);
			if ("当前网络质量不佳，请链接网络……".equals(cityJsons)) {
				toast(cityJsons);
			} else {
				aCache.put("cityJsonAll", cityJsons);
			}
		}

		// The list stays empty on the poor-network reply, on the failure text or on a parse error.
		List<ContactItemInterface> list = new ArrayList<ContactItemInterface>();

		if ("当前网络质量不佳，请链接网络……".equals(cityJsons)) {
			toast(cityJsons);
		} else if ("执行失败了".equals(cityJsons)) {
			toast("数据加载失败");
		} else {
			// 把json 字符串转换为list<>
			JSONArray jsonArray;
			try {
				// The reply is read as {"list": [...]}, each entry giving cityName, cityPy and
				// cityID; an entry missing a key stops the loop and keeps the cities read so far.
				jsonArray = new JSONObject(cityJsons).getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject cityJson = new JSONObject(jsonArray.get(i)
							.toString());
					list.add(new CityItem(cityJson.get("cityName")
							.toString().trim(), cityJson.get("cityPy")
							.toString().trim(), cityJson.get("cityID")
							.toString().trim()));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	// getCityList runs on a thread without a looper, so its toasts are shown on the main thread.
	private void toast(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private class SearchListTask extends AsyncTask<String, Void, String> {
		// Built on the worker thread and handed to filterList and inSearchMode in onPostExecute, on
		// the main thread, where the adapter and the item click read them.
		private List<ContactItemInterface> found = new ArrayList<ContactItemInterface>();
		/**
		 * True when the keyword is not empty; it becomes inSearchMode in onPostExecute.
		 */
		private boolean searching;

		@Override
		protected String doInBackground(String... params) {

			// An empty keyword leaves the result empty and switches back to the full list.
			String keyword = params[0];
			
			searching = (keyword.length() > 0);

			if (searching) {
				for (ContactItemInterface item : contactList) {
					CityItem contact = (CityItem) item;
					// The keyword arrives uppercased, so the full name is uppercased too, e.g.
					// "bj" matches any full name containing "BJ"; the nick name is compared as is.
					boolean isPinyin = contact.getFullName().toUpperCase()
							.indexOf(keyword) > -1;
					boolean isName = contact.getNickName().indexOf(keyword) > -1;

					if (isPinyin || isName)
						found.add(item);
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			synchronized (searchLock) {
				filterList = found;
				inSearchMode = searching;

				if (inSearchMode) {
					// In search mode the adapter shows only the matches; otherwise it goes back to
					// the whole contactList.
					CityAdapter adapter = new CityAdapter(context_,
							R.layout.ptjob_citylist_item, filterList);

					adapter.setInSearchMode(true);
					listview.setInSearchMode(true);
					listview.setAdapter(adapter);
				} else {
					CityAdapter adapter = new CityAdapter(context_,
							R.layout.ptjob_citylist_item, contactList);

					adapter.setInSearchMode(false);
					listview.setInSearchMode(false);
					listview.setAdapter(adapter);
				}
			}
		}
	}

	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				final CityAdapter adapter = new CityAdapter(PtJobCityListActivity.this,
						R.layout.ptjob_citylist_item, contactList);
				// The full list is bound with fast scrolling once the load thread has filled
				// contactList.
				listview.setFastScrollEnabled(true);
				listview.setAdapter(adapter);
				listview
						.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View v, int position, long id) {
								List<ContactItemInterface> shownList;
								// The list is picked the same way the adapter was, so position
								// indexes the item that was tapped.
								if (inSearchMode) {
									shownList = filterList;
								} else {
									shownList = contactList;
								}
								Intent intent = new Intent();
								intent.putExtra("cityName",
										shownList.get(position)
												.getDisplayInfo().trim());
								intent.putExtra("cityId",
										shownList.get(position).getItemId()
												.trim());
								// The chosen name is also cached under "citys".
								aCache.put("citys",
										shownList.get(position)
												.getDisplayInfo().trim());
								// The caller gets result code 100 with the "cityName" and "cityId"
								// extras.
								PtJobCityListActivity.this.setResult(100,
										intent);
								PtJobCityListActivity.this.finish();
							}
						});
				// Text typed before the cities arrived is searched again, now over them.
				if (searchBox.length() > 0) afterTextChanged(searchBox.getText());
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

	@Override
	public void afterTextChanged(Editable s) {
		// The keyword is trimmed and uppercased, e.g. " bj " becomes "BJ".
		searchString = searchBox.getText().toString().trim().toUpperCase();

		// A cancelled AsyncTask skips onPostExecute, so an older, slower search cannot replace the
		// result of the latest one.
		if (curSearchTask != null
				&& curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
			try {
				curSearchTask.cancel(true);
			} catch (Exception e) {
			}

		}

		curSearchTask = new SearchListTask();
		curSearchTask.execute(searchString);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
