// Stand-in for the messenger framework's ActionBar: a coloured bar with an optional back button
// and a title, drawn below the status bar.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.LayoutHelper;

public class ActionBar extends FrameLayout {

    public interface ActionBarMenuOnItemClick {
        void onItemClick(int id);
    }

    private final ImageView backButton;
    private final TextView titleView;
    private ActionBarMenuOnItemClick menuOnItemClick;
    private boolean addToContainer = true;

    public ActionBar(Context context) {
        super(context);
        setBackgroundColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setColorFilter(0xffffffff);
        backButton.setVisibility(GONE);
        // The back button reports id -1.
        backButton.setOnClickListener(v -> {
            if (menuOnItemClick != null) {
                menuOnItemClick.onItemClick(-1);
            }
        });
        // Always 56dp tall here; the framework's bar is lower in landscape and taller on tablets.
        addView(backButton, LayoutHelper.createFrame(54, 56, Gravity.LEFT | Gravity.TOP));
        titleView = new TextView(context);
        titleView.setTextColor(0xffffffff);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 56, Gravity.LEFT | Gravity.TOP, 20, 0, 16, 0));
        setOccupyStatusBar(true);
    }

    public void setAddToContainer(boolean value) {
        addToContainer = value;
    }

    public boolean getAddToContainer() {
        return addToContainer;
    }

    public void setBackButtonImage(int resource) {
        backButton.setImageResource(resource);
        backButton.setVisibility(VISIBLE);
        backButton.setContentDescription(getContext().getString(org.telegram.messenger.R.string.Back));
        ((LayoutParams) titleView.getLayoutParams()).leftMargin = AndroidUtilities.dp(72);
        titleView.requestLayout();
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        menuOnItemClick = listener;
    }

    /** This bar has no search field or menu that a title could be laid over, so nothing changes. */
    public void setAllowOverlayTitle(boolean value) {
    }

    public void setTitle(CharSequence value) {
        titleView.setText(value);
    }

    /** When occupying, the bar reaches up under the status bar and pads its content below it. */
    public void setOccupyStatusBar(boolean value) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setPadding(0, value && id != 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
    }
}
