// Stand-in for the zrc.widget pull-to-refresh list library: the refresh
// header, showing the pull and refresh state as text.
package zrc.widget;

import android.content.Context;

public class SimpleHeader extends StateBar {

    public SimpleHeader(Context context) {
        super(context);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }
}
