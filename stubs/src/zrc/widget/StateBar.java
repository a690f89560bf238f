// Stand-in for the zrc.widget pull-to-refresh list library: the common
// part of its header and footer (a coloured dot and a state text).
package zrc.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row holding a state text; it takes no height while hidden. */
class StateBar extends LinearLayout {
    final TextView text;
    private final ShapeDrawable circle = new ShapeDrawable(new OvalShape());

    StateBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        float dp = context.getResources().getDisplayMetrics().density;
        circle.setIntrinsicWidth((int) (10 * dp));
        circle.setIntrinsicHeight((int) (10 * dp));
        text = new TextView(context);
        text.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        text.setCompoundDrawablePadding((int) (8 * dp));
        text.setCompoundDrawablesWithIntrinsicBounds(circle, null, null, null);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCircleColor(int color) {
        circle.getPaint().setColor(color);
        text.invalidate();
    }

    /** Shows the text, or hides the bar when it is null or empty. */
    void show(String state) {
        boolean on = state != null && state.length() > 0;
        text.setText(on ? state : "");
        text.setVisibility(on ? VISIBLE : GONE);
    }
}
