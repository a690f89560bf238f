// Stand-in for the zrc.widget pull-to-refresh list library: a ListView
// with a pull-to-refresh header, a load-more footer and row animations.
package zrc.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

public class ZrcListView extends ListView {

    public interface OnStartListener {
        void onStart();
    }

    public interface OnItemClickListener {
        /** position is the adapter row, header rows not counted. */
        void onItemClick(ZrcListView parent, View view, int position, long id);
    }

    private static final String PULL = "下拉刷新";
    private static final String RELEASE = "松开刷新";
    private static final String LOADING = "加载中...";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final float pullDistance;
    private SimpleHeader header;
    private SimpleFooter footer;
    private OnStartListener onRefresh;
    private OnStartListener onLoadMore;
    private int topInAnim;
    private int bottomInAnim;
    private boolean refreshing;
    private boolean loadMoreOn;
    private boolean loadingMore;
    private boolean pulling;
    private float downY = -1;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private int firstSeen = -1;
    private int lastSeen = -1;

    private final Runnable hideHeader = new Runnable() {
        public void run() {
            if (header != null && !refreshing && !pulling) {
                header.show(null);
            }
        }
    };

    public ZrcListView(Context context) {
        this(context, null);
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
        super.setOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
            }

            public void onScroll(AbsListView view, int first, int count, int total) {
                scrolled(first, count, total);
            }
        });
    }

    public void setHeadable(SimpleHeader h) {
        if (header != null) {
            removeHeaderView(header);
        }
        header = h;
        addHeaderView(h, null, false);
    }

    public void setFootable(SimpleFooter f) {
        if (footer != null) {
            removeFooterView(footer);
        }
        footer = f;
        addFooterView(f, null, false);
        f.show(loadMoreOn ? LOADING : null);
    }

    public void setItemAnimForTopIn(int animRes) {
        topInAnim = animRes;
    }

    public void setItemAnimForBottomIn(int animRes) {
        bottomInAnim = animRes;
    }

    public void setOnRefreshStartListener(OnStartListener l) {
        onRefresh = l;
    }

    public void setOnLoadMoreStartListener(OnStartListener l) {
        onLoadMore = l;
    }

    public void setOnItemClickListener(final OnItemClickListener l) {
        super.setOnItemClickListener(l == null ? null : new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int row = position - getHeaderViewsCount();
                int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
                if (row >= 0 && row < rows) {
                    l.onItemClick(ZrcListView.this, view, row, id);
                }
            }
        });
    }

    /** Shows the header as refreshing and calls the refresh listener. */
    public void refresh() {
        onMain(new Runnable() {
            public void run() {
                refreshing = true;
                main.removeCallbacks(hideHeader);
                if (header != null) {
                    header.show(LOADING);
                }
                if (onRefresh != null) {
                    onRefresh.onStart();
                }
            }
        });
    }

    public void setRefreshSuccess(String text) {
        endRefresh(text);
    }

    public void setRefreshFail(String text) {
        endRefresh(text);
    }

    /** Shows the footer; the next scroll to the end loads more. */
    public void startLoadMore() {
        setLoadMore(true);
    }

    /** Hides the footer and stops loading more. */
    public void stopLoadMore() {
        setLoadMore(false);
    }

    /** Ends the current load; the next scroll to the end loads again. */
    public void setLoadMoreSuccess() {
        onMain(new Runnable() {
            public void run() {
                loadingMore = false;
            }
        });
    }

    private void endRefresh(final String text) {
        onMain(new Runnable() {
            public void run() {
                refreshing = false;
                if (header != null) {
                    header.show(text);
                    main.removeCallbacks(hideHeader);
                    main.postDelayed(hideHeader, 800);
                }
            }
        });
    }

    private void setLoadMore(final boolean on) {
        onMain(new Runnable() {
            public void run() {
                loadMoreOn = on;
                loadingMore = false;
                if (footer != null) {
                    footer.show(on ? LOADING : null);
                }
            }
        });
    }

    /** The app calls some of these from worker threads. */
    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private void scrolled(int first, int count, int total) {
        int last = first + count - 1;
        if (scrollState != OnScrollListener.SCROLL_STATE_IDLE && firstSeen >= 0) {
            for (int p = Math.max(lastSeen + 1, first); p <= last; p++) {
                animateRow(p - first, bottomInAnim);
            }
            for (int p = first; p < Math.min(firstSeen, last + 1); p++) {
                animateRow(p - first, topInAnim);
            }
        }
        firstSeen = first;
        lastSeen = last;
        int rows = total - getHeaderViewsCount() - getFooterViewsCount();
        if (loadMoreOn && !loadingMore && onLoadMore != null && rows > 0 && last >= total - 1) {
            loadingMore = true;
            main.post(new Runnable() {
                public void run() {
                    if (loadingMore && onLoadMore != null) {
                        onLoadMore.onStart();
                    }
                }
            });
        }
    }

    private void animateRow(int child, int animRes) {
        View v = getChildAt(child);
        if (animRes != 0 && v != null && v != header && v != footer) {
            v.startAnimation(AnimationUtils.loadAnimation(getContext(), animRes));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (header != null && onRefresh != null && isEnabled() && !refreshing) {
            trackPull(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A downward pull at the top past pullDistance starts a refresh. */
    private void trackPull(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && downY < 0)) {
            downY = atTop() ? ev.getY() : -1;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            pulling = dy > 0;
            header.show(!pulling ? null : dy >= pullDistance ? RELEASE : PULL);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean go = pulling && action == MotionEvent.ACTION_UP && ev.getY() - downY >= pullDistance;
            if (pulling && !go) {
                header.show(null);
            }
            pulling = false;
            downY = -1;
            if (go) {
                refresh();
            }
        }
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }
}
