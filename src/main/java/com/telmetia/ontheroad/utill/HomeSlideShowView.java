/*
 * Banner view that builds one ImageView per IMAGES entry, loads each with ImgUtils, and shows them
 * in a ViewPager. The pager's adapter just adds and removes those same views. While the view is
 * attached, a main-looper Handler runs next every INTERVAL milliseconds, advancing one page and
 * wrapping back to the first. Every page change repaints the dots so that the current dot is
 * opaque.
 */
package com.telmetia.ontheroad.utill;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telmetia.ontheroad.R;

/**
 * 首页广告栏：两张服务器图片（download/banner1.png、banner2.png），
 * 每隔几秒自动切换，圆点显示当前页。
 */
public class HomeSlideShowView extends FrameLayout {

    private static final String[] IMAGES = { "download/banner1.png", "download/banner2.png" };
    /**
     * Delay between automatic page changes, in milliseconds.
     */
    private static final long INTERVAL = 4000;
    private static final int DOT_ON = 0xffffffff;
    private static final int DOT_OFF = 0x80ffffff;

    private final ViewPager viewPager;
    /**
     * Fixed at two dot views to match the two IMAGES entries; a third image would have no dot to
     * light.
     */
    private final View[] dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        public void run() {
            // With two images the index runs 0, 1, 0, 1, since (1 + 1) % 2 = 0 returns to the
            // first page.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % IMAGES.length);
            // Reposts itself, so the single post in onAttachedToWindow keeps the cycle running
            // until it is removed.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public HomeSlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dots = new View[] { findViewById(R.id.v_dot1), findViewById(R.id.v_dot2) };
        final ImageView[] pages = new ImageView[IMAGES.length];
        for (int i = 0; i < IMAGES.length; i++) {
            pages[i] = new ImageView(context);
            pages[i].setScaleType(ImageView.ScaleType.FIT_XY);
            ImgUtils.getHttpBitmap(IMAGES[i], pages[i], android.R.color.darker_gray);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The pages are the ImageViews themselves, so the key returned by instantiateItem
                // is compared by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        // Marks the first dot before any page change is reported.
        showDot(0);
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setBackgroundColor(i == position ? DOT_ON : DOT_OFF);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first stops a second attach from starting a second cycle, which would double
        // the speed.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle so no page changes are posted while the view is off screen.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
