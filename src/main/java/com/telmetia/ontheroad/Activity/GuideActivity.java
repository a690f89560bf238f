/*
 * Shows a three-page swipeable introduction, then leaves it by recording a flag in shared
 * preferences and starting another screen. onCreate inflates the three page layouts, hands them to
 * GuidePageAdapter and registers the activity as the pager's page listener. onPageSelected moves
 * the highlighted dot and shows the close layout on the third page. onPageScrollStateChanged and
 * closeGuide both call setGuided before finishing.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telmetia.ontheroad.R;

import java.util.ArrayList;
import java.util.List;

/** 
 * Teach the function of the software 
 */ 
@SuppressLint("InflateParams")
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

	// used to save default guideactivity state to SharedPreferences
	private final static String SHAREDPREFERENCES_NAME = "my_pref";
	/**
	 * Preference key written by setGuided; the stored value is the string "false", not a boolean.
	 */
	private final static String KEY_GUIDE_ACTIVITY = "guide_activity";

	private ViewPager viewPager;
	/**
	 * One indicator dot per page; onPageSelected indexes this array by page position, so its
	 * length must match the pages added in onCreate.
	 */
	private ImageView[] point = new ImageView[3];
	LinearLayout closeGuideLayout;
	/**
	 * Cleared when a drag starts and set once the pager settles or goes idle; still false at idle
	 * means the drag ended without moving to another page.
	 */
	boolean misScrolled;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this and the fullscreen
		// flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		setContentView(R.layout.activity_guide);
		LayoutInflater mInflater = LayoutInflater.from(this);
		ArrayList<View> pageViews = new ArrayList<View>();
		pageViews.add(mInflater.inflate(R.layout.splash1, null));
		pageViews.add(mInflater.inflate(R.layout.splash2, null));
		pageViews.add(mInflater.inflate(R.layout.splash3, null));
		viewPager = (ViewPager) findViewById(R.id.guidePage);
		point[0] = (ImageView) findViewById(R.id.point1);
		point[1] = (ImageView) findViewById(R.id.point2);
		point[2] = (ImageView) findViewById(R.id.point3);
		closeGuideLayout = (LinearLayout) findViewById(R.id.close_guide);
		// Pages are built once here; the adapter adds and removes these same view instances
		// instead of inflating new ones.
		viewPager.setAdapter(new GuidePageAdapter(pageViews));
		viewPager.setOnPageChangeListener(this);
	}

	// Add custom adapter,auto realize PagerAdapter methods 
	class GuidePageAdapter extends PagerAdapter {

		List<View> list;

		public GuidePageAdapter(List<View> list) {
			this.list = list;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(list.get(position));
		}

		@Override
		public int getCount() {
			return list.size();
		}


		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity check is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View temp = list.get(position);
			container.addView(temp);
			return temp;
		}
	}

	// Save the default guideactivity state to SharedPreferences 
	private void setGuided() {
		// commit() writes synchronously, so the value is stored before
		// this activity finishes.
		SharedPreferences settings = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_GUIDE_ACTIVITY, "false");
		editor.commit();
	}

	// click on button，Jump to other activity
	public void closeGuide(View view) {
		setGuided();
		Intent mIntent = new Intent();
		mIntent.putExtra("pass", "Guide");
		// Only the login view sets a target class; the intent carries extra pass=Guide in every
		// case.
		switch (view.getId()) {
		case R.id.login://jump to login page
			mIntent.setClass(GuideActivity.this, MycLoginActivity.class);
			break;
		}
		startActivity(mIntent);
		finish();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {  
		case ViewPager.SCROLL_STATE_SETTLING:  
			misScrolled = true;  

		case ViewPager.SCROLL_STATE_IDLE: 
			// Taken when the user drags on the last page and the pager goes idle without settling,
			// i.e. swipes past the end, which ends the guide and opens HomeActivity.
			if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount()-1 && !misScrolled) {  

				setGuided();
				Intent intent = new Intent(GuideActivity.this,HomeActivity.class);
				startActivity(intent);
				finish();
			}  
			misScrolled = true;  
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:  
			misScrolled = false;  
			break;  
		}
	}


	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < point.length; i++) {
			if (i == position) {
				point[i].setBackgroundResource(R.drawable.home_indicator_focused);
			} else {
				point[i].setBackgroundResource(R.drawable.home_indicator);
				
			}
			// Index 2 is the last of the three pages, so the close layout appears only there.
			if(position==2)
				closeGuideLayout.setVisibility(View.VISIBLE);
			else
				closeGuideLayout.setVisibility(View.GONE);	
		}
	}
}
