/*
 * Process-wide singleton holding activities in a Stack, newest on top. Callers push with
 * addActivity and remove with popCurrentActivity. The finish methods only call Activity.finish,
 * and all of them except finishToActiovity leave the entries in the stack, so each activity must
 * still remove itself. Class matching uses exact getClass equality, so subclasses of a given class
 * never match.
 */
package com.velvara.common.queue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用队列管理类
 */
public class ApplicationActivityQueue {
    private static ApplicationActivityQueue queue = new ApplicationActivityQueue();
    /**
     * Activity 栈
     */
    public Stack<Activity> activityStack;

    private ApplicationActivityQueue() {
        activityStack = new Stack<>();
    }

    public static ApplicationActivityQueue getActivityQueue() {
        return queue;
    }

    /**
     * Throws when the stack is empty, for example before any addActivity call.
     */
    public Activity currentActivity() {
        return activityStack.lastElement();
    }

    public void addActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * Removes the first entry equal to the argument. If the activity is missing, the stack is left
     * unchanged.
     */
    public void popCurrentActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishOneActivity(Activity activity) {
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Iterates from the bottom of the stack, so only the oldest instance of cls is finished; later
     * instances of that class keep running.
     */
    public void finishOneActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (!activity.getClass().equals(cls)) {
                continue;
            }
            finishOneActivity(activity);
            return;
        }
    }

    /**
     * 依次结束栈顶的Activity，直到栈顶为指定的Activity
     *
     * @param cls 指定的Activity
     */
    public void finishToActiovity(Class<?> cls) {
        // Throws if the stack is empty on entry. Example: with stack A,B,C and cls A, it pops and
        // finishes C, then B, and stops with A on top. If cls is absent, every entry is popped and
        // finished and the loop ends at size 0.
        while (!activityStack.lastElement().getClass().equals(cls)) {
            activityStack.pop().finish();
            if (activityStack.size() == 0) {
                return;
            }
        }
    }

    /**
     * 结束除指定Activity外的所有Activity
     */
    public void finishExcludeActivityAllActivity(Class<?> clsExclude) {
        // Loops over a copy so that changes to activityStack during the loop cannot break
        // iteration.
        List<Activity> temp = new ArrayList<>(activityStack);
        for (Activity activity : temp) {
            if (null == activity || activity.getClass().equals(clsExclude)) {
                continue;
            }
            finishOneActivity(activity);
        }
    }

    /**
     * 结束除指定Activity外的所有Activity
     */
    public void finishExcludeActivityAllActivity(Class<?> clsExclude1, Class<?> clsExclude2) {
        // Any exception stops the loop and is only printed, so the activities after the failing
        // one stay unfinished.
        try {
            List<Activity> temp = new ArrayList<>(activityStack);
            for (Activity activity : temp) {
                if (null == activity || activity.getClass().equals(clsExclude1) || activity.getClass().equals(clsExclude2)) {
                    continue;
                }
                finishOneActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束除指定Activity外的所有Activity
     */
    public void finishExcludeActivityAllActivity(Class<?> clsExclude1, Class<?> clsExclude2, Class<?> clsExclude3) {
        try {
            List<Activity> temp = new ArrayList<>(activityStack);
            for (Activity activity : temp) {
                if (null == activity || activity.getClass().equals(clsExclude1) || activity.getClass().equals(clsExclude2)
                        || activity.getClass().equals(clsExclude3)) {
                    continue;
                }
                finishOneActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        try {
            List<Activity> temp = new ArrayList<>(activityStack);
            for (Activity activity : temp) {
                if (null == activity) {
                    continue;
                }
                finishOneActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
