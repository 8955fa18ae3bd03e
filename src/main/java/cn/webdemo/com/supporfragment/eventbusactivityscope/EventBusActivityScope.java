package cn.webdemo.com.supporfragment.eventbusactivityscope;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

/**
 * The event bus an activity and its fragments post on. One bus serves the whole app, so an event
 * posted from one activity reaches subscribers in every other activity too.
 */
public final class EventBusActivityScope {

    private EventBusActivityScope() {
    }

    /**
     * The bus for the activity: always EventBus.getDefault().
     */
    public static EventBus getDefault(Activity activity) {
        return EventBus.getDefault();
    }
}
