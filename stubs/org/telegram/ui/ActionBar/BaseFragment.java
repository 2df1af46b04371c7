// Stand-in for the messenger framework's BaseFragment: a screen in LaunchActivity's stack, with
// its own action bar and view, built when the screen is first shown.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.telegram.ui.LaunchActivity;

public abstract class BaseFragment {

    protected ActionBar actionBar;
    protected View fragmentView;
    /**
     * Always account 0 here; the framework starts a screen on the account selected at the time.
     */
    protected int currentAccount = 0;
    private LaunchActivity parentActivity;
    private Dialog visibleDialog;

    public View createView(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        if (visibleDialog != null) {
            visibleDialog.dismiss();
            visibleDialog = null;
        }
    }

    public void onResume() {
    }

    /** True lets the activity close this screen. */
    public boolean onBackPressed() {
        return true;
    }

    public void finishFragment() {
        if (parentActivity != null) {
            parentActivity.closeFragment(this);
        }
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        return parentActivity != null && parentActivity.presentFragment(fragment, removeLast);
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    /** Shows the dialog in place of the one this screen showed before. */
    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || parentActivity == null || parentActivity.isFinishing()) {
            return null;
        }
        if (visibleDialog != null && visibleDialog != dialog) {
            visibleDialog.dismiss();
        }
        visibleDialog = dialog;
        dialog.setOnDismissListener(d -> {
            if (visibleDialog == d) {
                visibleDialog = null;
            }
        });
        dialog.show();
        return dialog;
    }

    public void setParentActivity(LaunchActivity activity) {
        parentActivity = activity;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    /** The screen's view, built with a new action bar when there is none. */
    public View getFragmentView() {
        if (fragmentView == null && parentActivity != null) {
            actionBar = new ActionBar(parentActivity);
            fragmentView = createView(parentActivity);
        }
        return fragmentView;
    }

    /** Drops the view, so the next getFragmentView builds it anew. */
    public void clearViews() {
        // The views are only forgotten here; the framework also takes them out of their parent.
        fragmentView = null;
        actionBar = null;
    }
}
