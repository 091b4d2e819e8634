/*
 * Hosts the message detail list in the fl_message container and swaps it whenever a
 * MessageTypeEvent arrives on the default EventBus. The activity registers with the bus in
 * onCreate and unregisters in onDestroy, so events reach it only between those two calls. The
 * first fragment is created with an empty type. After a successful login, the screen is left by
 * injecting a back key press.
 */
package com.xi6666.message.view;

import android.app.Instrumentation;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.xi6666.R;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.eventbus.MessageTypeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageAct extends ToolbarActivity {


    @Override
    public void onLoginSuccess() {
        // simulate a back key press off the main thread to leave this screen
        new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    // Any exception from the key injection is caught and ignored.
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                }
            }
        }.start();
    }

    @Override
    public String getTitleText() {
        return "我的消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus does not keep holding this activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_message);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_message, MessageDetialFrgm.newInstance(""));
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the messages of the kind chosen in MessageFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeChange(MessageTypeEvent event){
        // Each event builds a new detail fragment carrying the event's type, so that fragment's
        // onResume starts the list over from page 1.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_message, MessageDetialFrgm.newInstance(event.getType()))
                .commit();
    }

}
