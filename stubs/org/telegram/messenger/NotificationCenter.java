// Stand-in for the messenger framework's NotificationCenter: one instance per account, which
// delivers each posted notification id to the observers of that id.
package org.telegram.messenger;

import android.util.SparseArray;

import java.util.ArrayList;

public class NotificationCenter {

    public static final int toastNotificationChange = 1;

    private static final SparseArray<NotificationCenter> instances = new SparseArray<>();

    private final int currentAccount;
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    public static NotificationCenter getInstance(int num) {
        synchronized (instances) {
            NotificationCenter center = instances.get(num);
            if (center == null) {
                center = new NotificationCenter(num);
                instances.put(num, center);
            }
            return center;
        }
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(id, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    public void postNotificationName(int id, Object... args) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            return;
        }
        // A copy, so an observer may remove itself while being told.
        for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
            // Observers are told at once here; the framework may hold a notification back while an
            // animation runs.
            observer.didReceivedNotification(id, currentAccount, args);
        }
    }
}
