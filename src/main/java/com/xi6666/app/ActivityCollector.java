/*
 * Keeps one shared stack of live activities, so that all activities of a class, a single activity
 * or every activity can be finished from anywhere. Activities are added with addActivity and
 * removed by the finish methods.
 */
package com.xi6666.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 运用一个stack，来进行app中activity的管理
 */
public class ActivityCollector {

    private static ActivityCollector instance;
    private static Stack<Activity> activityStack;

    public static ActivityCollector getInstance(){
        if(instance==null){
            instance=new ActivityCollector();
        }
        return instance;
    }

    /**
     * Creates the shared stack on first use. Only addActivity calls this, so the finish methods
     * assume an activity has already been added.
     */
    private void initStack(){
        if(activityStack==null){
            activityStack=new Stack<Activity>();
        }
    }
    public void addActivity(Activity activity){
        initStack();
        activityStack.add(activity);
    }

    /**
     * Matches are collected first and removed afterwards, because removing entries while iterating
     * over the stack would throw ConcurrentModificationException. Matching is by exact class, so
     * subclasses are left running.
     */
    public void finishActivitiesOf(Class<?> theClass) {
        List<Activity> deleteList = new ArrayList<>();
        for (Activity act : activityStack) {
            if (act.getClass().equals(theClass)) deleteList.add(act);
        }
        activityStack.removeAll(deleteList);
        for (Activity delete : deleteList) {
            finishActivity(delete);
        }
    }
    /**
     * Runs finishAllActivities and swallows any exception it throws.
     */
    public void finishAllSilently() {
        try {
            finishAllActivities();
        } catch (Exception e) {
        }
    }

    /**
     * 结束指定的activity
     * @param activity
     */
    public void finishActivity(Activity activity){
        if(activity!=null){
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Loops up to the size taken before the loop, skips null entries and activities already
     * finishing, and clears the stack once at the end.
     */
    public void finishAllActivities(){
        int size=activityStack.size();
        for(int i=0;i<size;i++){
            if(activityStack.get(i)!=null){
                Activity act=activityStack.get(i);
                if(!act.isFinishing()){
                    act.finish();
                }
            }
        }
        activityStack.clear();
    }
}
