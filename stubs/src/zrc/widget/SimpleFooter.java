// Stand-in for the zrc.widget pull-to-refresh list library: the load-more
// footer, shown while loading more is enabled.
package zrc.widget;

import android.content.Context;

public class SimpleFooter extends StateBar {

    public SimpleFooter(Context context) {
        super(context);
    }
}
