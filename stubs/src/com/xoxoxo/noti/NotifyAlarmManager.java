/*
 * Stand-in for the reminder library (com.xoxoxo.noti.NotifyAlarmManager), which is not part of
 * this program: each push sets a weekly alarm on its day that posts a reminder notification
 * (NotifyAlarmReceiver) opening the app. Pushing a day again replaces that day's alarm.
 */
package com.xoxoxo.noti;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotifyAlarmManager {
    private static final int HOUR_OF_DAY = 19;

    public static void pushMonday(Context context) {
        push(context, Calendar.MONDAY);
    }

    public static void pushThurday(Context context) {
        push(context, Calendar.THURSDAY);
    }

    public static void pushSaturday(Context context) {
        push(context, Calendar.SATURDAY);
    }

    private static void push(Context context, int dayOfWeek) {
        PendingIntent operation = PendingIntent.getBroadcast(context, dayOfWeek,
                new Intent(context, NotifyAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTime(dayOfWeek),
                AlarmManager.INTERVAL_DAY * 7, operation);
    }

    /**
     * The next time, from now, that falls on that day at HOUR_OF_DAY.
     */
    private static long nextTime(int dayOfWeek) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        time.set(Calendar.HOUR_OF_DAY, HOUR_OF_DAY);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.WEEK_OF_YEAR, 1);
        }
        return time.getTimeInMillis();
    }
}
