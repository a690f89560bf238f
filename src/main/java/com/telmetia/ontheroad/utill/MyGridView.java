/*
 * GridView that lays out every row at full height, for use inside a scrolling parent.
 */
package com.telmetia.ontheroad.utill;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部行的 GridView，放在 ScrollView 中使用。
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large limit lets the grid measure all rows; the shift by 2
        // keeps the size inside MeasureSpec's size bits.
        int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
