/*
 * Opens MessageAct for signed-in user 1001 against a fresh back end. It checks that only that
 * user's messages are listed and that opening changes their stored status. Load-more is checked by
 * adding extra rows to the server's messages table before opening and then scrolling to the end.
 * Filtering by kind is checked by hosting MessageFragment inside MessageAct and tapping a kind.
 */
package com.xi6666.message.view;

import static com.xi6666.testsupport.AppDriver.clickRow;
import static com.xi6666.testsupport.AppDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The user's messages: listed, marked read, filtered by kind (J123). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageActTest {

    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    /**
     * Uses an explicit intent for MessageAct built on the application context.
     */
    private static MessageAct open() {
        return AppDriver.start(MessageAct.class, new Intent(RuntimeEnvironment.getApplication(), MessageAct.class));
    }

    @Test
    public void messagesOfTheUserAreListedAndAllMarkedRead() {
        MessageAct messages = open();
        View list = messages.findViewById(R.id.fl_message);
        assertNotNull(find(list, "欢迎使用车服务，新用户送洗车券一张"));
        assertNotNull(find(list, "您的订单已发货，请注意查收"));
        // This message belongs to another user and must not appear.
        assertNull(find(list, "您的洗车订单已完成"));
        for (JsonElement row : server.table("messages")) {
            JsonObject message = row.getAsJsonObject();
            // After opening, every row for user 1001 holds status "0" and every other user's row
            // holds "1".
            assertEquals(message.get("recive_uid").getAsString().equals("1001") ? "0" : "1", message.get("status").getAsString());
        }
    }

    @Test
    public void loadMoreAppendsTheNextPageOfFifteen() {
        // Fourteen copies of the first seeded row are added with ids 10 to 23 and rising
        // create_time. With the seeded rows the total passes fifteen, and the test expects the two
        // oldest copies to arrive only with the second page.
        for (int i = 0; i < 14; i++) {
            JsonObject message = server.table("messages").get(0).getAsJsonObject().deepCopy();
            message.addProperty("msg_id", String.valueOf(10 + i));
            message.addProperty("msg_text", "旧消息" + i);
            message.addProperty("create_time", String.valueOf(1600000000 + i));
            server.table("messages").add(message);
        }
        MessageAct messages = open();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rl_message);
        // Scrolling to the last item lays it out. The idle scroll state reported next is what
        // makes the list ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        assertNull(find(list, "旧消息0"));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppDriver.settle();
        // The list is scrolled again to its new end, so the appended rows get views before find
        // looks for them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        assertNotNull(find(list, "旧消息0"));
        assertNotNull(find(list, "旧消息1"));
    }

    @Test
    public void aKindTappedInTheKindsListShowsOnlyItsMessages() {
        MessageAct messages = open();
        // MessageFragment, the kinds list, is hosted by no screen of the app: a test hosts it.
        messages.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        AppDriver.settle();
        // Tapping a kind's row must replace the list in fl_message with that kind's messages only.
        clickRow(messages.getWindow().getDecorView(), "订单消息");

        View list = messages.findViewById(R.id.fl_message);
        assertNotNull(find(list, "您的订单已发货，请注意查收"));
        assertNull(find(list, "欢迎使用车服务，新用户送洗车券一张"));
    }
}
