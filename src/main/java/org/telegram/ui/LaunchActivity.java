/*
 * Runs a one-window screen stack. The menu built in onCreate opens screens through
 * presentFragment, which pushes a fragment and shows it; closeFragment and the back key pop it.
 * Every change ends in showTop, which empties the container and fills it with the top fragment's
 * action bar and view, or with the menu when the stack is empty. A fragment gets onFragmentCreate
 * when pushed, onResume each time it comes to the top, and onFragmentDestroy when it leaves the
 * stack or the activity ends.
 */
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dev.ui.activities.PrivacyActivity;
import dev.ui.fragments.MyMediaAndFilesSettings;
import dev.ui.fragments.ToastNotificationSettings;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;

/**
 * The launcher activity. It keeps the stack of screens and shows the top one with its action bar;
 * with the stack empty it shows the first screen, a menu that opens each of the app's screens.
 */
public class LaunchActivity extends Activity {

    /**
     * The last element is the screen on show; the list is public so that callers and tests can
     * check its size and order.
     */
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private LinearLayout container;
    /**
     * Built once and put back whenever the stack runs empty, so the menu is not rebuilt between
     * visits.
     */
    private View menuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens lay themselves out under the status bar; their action bars pad below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(0x33000000);
        container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        setContentView(container);
        // The menu must exist before showTop runs, because showTop displays it while the stack is
        // empty.
        menuView = createMenu();
        showTop();
    }

    private View createMenu() {
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        ActionBar actionBar = new ActionBar(this);
        actionBar.setTitle(LocaleController.getString("Settings", R.string.Settings));
        menu.addView(actionBar);
        addMenuEntry(menu, R.string.PrivacyPolicy, PrivacyActivity::new);
        addMenuEntry(menu, R.string.MediaAndFilesSettings, MyMediaAndFilesSettings::new);
        addMenuEntry(menu, R.string.ToastNotifications, ToastNotificationSettings::new);
        return menu;
    }

    private void addMenuEntry(LinearLayout menu, int label, Supplier<BaseFragment> screen) {
        TextSettingsCell cell = new TextSettingsCell(this);
        cell.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        cell.setTextAndValue(LocaleController.getString(label), "", true);
        // The supplier makes a new fragment on each tap, because a fragment taken off the stack
        // has already had onFragmentDestroy.
        cell.setOnClickListener(v -> presentFragment(screen.get(), false));
        menu.addView(cell);
    }

    /** Runs the fragment's onFragmentCreate and shows it; removeLast drops the one below it. */
    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        fragment.setParentActivity(this);
        // A fragment that refuses creation is never pushed, and the screen on show stays as it
        // was.
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        BaseFragment last = fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
        fragmentsStack.add(fragment);
        if (removeLast && last != null) {
            // The old top is dropped only after the new one is pushed. For example, [A] with B and
            // removeLast gives [A, B], then [B], and A is destroyed.
            fragmentsStack.remove(last);
            last.onFragmentDestroy();
        }
        showTop();
        return true;
    }

    /** Takes the fragment off the stack, if it is still there, and shows the one below. */
    public void closeFragment(BaseFragment fragment) {
        // A fragment already gone from the stack is not destroyed a second time.
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        fragment.onFragmentDestroy();
        showTop();
    }

    /** Rebuilds the views of the fragments: the shown one at once, the others when shown again. */
    public void rebuildAllFragments(boolean last) {
        for (BaseFragment fragment : fragmentsStack) {
            fragment.clearViews();
        }
        showTop();
    }

    private void showTop() {
        // Clearing first takes the old screen's views out, since a view can have only one parent.
        container.removeAllViews();
        if (fragmentsStack.isEmpty()) {
            container.addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        BaseFragment fragment = fragmentsStack.get(fragmentsStack.size() - 1);
        View view = fragment.getFragmentView();
        ActionBar actionBar = fragment.getActionBar();
        if (actionBar.getAddToContainer()) {
            container.addView(actionBar);
        }
        // A height of 0 with a weight of 1 lets the screen fill whatever space the action bar
        // leaves.
        container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        fragment.onResume();
    }

    @Override
    public void onBackPressed() {
        if (fragmentsStack.isEmpty()) {
            super.onBackPressed();
            return;
        }
        BaseFragment fragment = fragmentsStack.get(fragmentsStack.size() - 1);
        // A fragment that returns false has dealt with the key itself and stays on the stack.
        if (fragment.onBackPressed()) {
            closeFragment(fragment);
        }
    }

    @Override
    protected void onDestroy() {
        for (BaseFragment fragment : fragmentsStack) {
            fragment.onFragmentDestroy();
        }
        fragmentsStack.clear();
        super.onDestroy();
    }
}
