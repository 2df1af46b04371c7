/*
 * Helpers shared by the Robolectric UI tests. Views are found by a depth-first search from a
 * window's decor view, and taps go through performClick. Every tap or row lookup then drains the
 * main looper with idle, so posted work runs before the caller asserts. Dialogs come from
 * ShadowDialog's latest dialog, so dialog() still returns a dismissed dialog's window, while
 * topWindow falls back to the activity once that dialog closes. Text lookups and texts consider
 * shown views only.
 */
package org.telegram.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ActionBar.BaseFragment;

/** Test helpers that drive the app as a user would: launch, tap by text, read rows and dialogs. */
public final class Screens {

    private Screens() {
    }

    public static LaunchActivity launch() {
        // setup drives the activity through create, start, resume and visible, so the first screen
        // is laid out when this returns.
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Launches the app and opens the first screen's entry with this label. */
    public static LaunchActivity open(int label) {
        LaunchActivity activity = launch();
        // Fails with an AssertionError from tap if no shown view carries the label.
        tap(root(activity), activity.getString(label));
        return activity;
    }

    public static BaseFragment top(LaunchActivity activity) {
        // The last fragment pushed; an empty stack throws IndexOutOfBoundsException.
        return activity.fragmentsStack.get(activity.fragmentsStack.size() - 1);
    }

    public static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The showing dialog's window, or else the activity's. */
    public static View topWindow(android.app.Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : root(activity);
    }

    public static void idle() {
        // idle runs only tasks already due; idleFor also moves the clock so delayed posts fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the nearest clickable view holding this text, then lets the main thread run. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("No view shows \"" + text + "\"");
        }
        // Walks up to the first clickable ancestor, so tapping a label inside a row clicks the
        // row; with no clickable ancestor the walk reaches the window root, which is not a View,
        // and the cast fails.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the shown view described as "Back". */
    public static void tapBackArrow(android.app.Activity activity) {
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        // Content-description matching is a case-insensitive substring match; only the first shown
        // match is clicked, so back buttons of hidden screens are passed over.
        root(activity).findViewsWithText(views, activity.getString(org.telegram.messenger.R.string.Back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : views) {
            if (view.isShown()) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("No back arrow is shown");
    }

    public static TextView findText(View root, String text) {
        // Needs an exact match of the full text on a shown view; returns null if none.
        return (TextView) find(root, view -> view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()));
    }

    public static <T extends View> T find(View root, Class<T> type) {
        // Casting null gives null, so a missing view comes back as null rather than failing here.
        return type.cast(find(root, type::isInstance));
    }

    /** The first view under the root, depth first, that matches. */
    private static View find(View root, java.util.function.Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under the root, in layout order, joined by "|". */
    public static String texts(View root) {
        StringBuilder builder = new StringBuilder();
        collectTexts(root, builder);
        return builder.toString();
    }

    private static void collectTexts(View view, StringBuilder builder) {
        // A hidden view prunes its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are skipped so they add no separator; for example, a row with "Toast
        // margin" and "30" gives "Toast margin|30|".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }

    /** The row at this adapter position of the screen's list, laid out. */
    public static View row(View root, int position) {
        RecyclerView list = find(root, RecyclerView.class);
        // Idling first lets pending adapter updates and layout run;
        // findViewHolderForAdapterPosition only sees rows currently laid out, so a row out of view
        // fails.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("Row " + position + " is not shown");
        }
        return holder.itemView;
    }

    public static void tapRow(View root, int position) {
        // Clicks the row's item view itself, not a label inside it.
        row(root, position).performClick();
        idle();
    }
}
