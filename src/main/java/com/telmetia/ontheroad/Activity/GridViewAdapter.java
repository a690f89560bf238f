/*
 * Keeps a 21-slot weekly free-time table, where each position stands for one day and one period
 * and isChice records whether that slot is chosen. Callers flip a slot through chiceState, which
 * redraws the grid, and getView paints chosen cells with the highlight background and white text.
 */
package com.telmetia.ontheroad.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmetia.ontheroad.R;

/**
 * The free-time table of the resume: 7 days x 3 periods, one row of 7 days
 * per period. Cell i is the dateId i; isChice[i] marks it as chosen.
 */
public class GridViewAdapter extends BaseAdapter {
	private static final String[] DAYS = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
	private static final String[] PERIODS = { "上午", "下午", "晚上" };
	/**
	 * Public so callers can read or preset the choices directly. Its length of 21 drives getCount
	 * and bounds every position.
	 */
	public boolean[] isChice = new boolean[DAYS.length * PERIODS.length];
	private LayoutInflater inflater;

	public GridViewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/** Toggles cell position and redraws the table. */
	public void chiceState(int position) {
		// A position outside 0..20 is ignored instead of throwing.
		if (position < 0 || position >= isChice.length) {
			return;
		}
		isChice[position] = !isChice[position];
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return isChice.length;
	}

	@Override
	public Object getItem(int position) {
		return isChice[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) (convertView != null ? convertView
				: inflater.inflate(R.layout.gridview_item, parent, false));
		// Positions run day-first within each period: position 9 gives DAYS[9 % 7] = 周三 and
		// PERIODS[9 / 7] = 下午.
		cell.setText(DAYS[position % DAYS.length] + "\n" + PERIODS[position / DAYS.length]);
		cell.setBackgroundColor(isChice[position] ? 0xff14b4e8 : 0xffffffff);
		cell.setTextColor(isChice[position] ? 0xffffffff : 0xff434343);
		return cell;
	}
}
