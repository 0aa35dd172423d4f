package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import okhttp3.WebSocket;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.presenter.ChatRoomPresenter;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;

/**
 * The paid chat room with a master, opened as the router opens it (ACTION_MASTER_CHAT) or as the
 * order list opens it (with the order's status): the history that comes over the room's socket is
 * shown without the master's messages that carry contact details; the send button shows only for
 * typed text; a refunding, refunded or finished order closes the input and offers to buy again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {

    @After
    public void closeScreens() {
        ImStart.signOut();
        AppStart.close();
    }

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(150); } catch (InterruptedException ignored) { }
        }
    }

    private static ChatRoomActivity open(Intent intent) {
        ChatRoomActivity room = AppStart.open(Robolectric.buildActivity(ChatRoomActivity.class, intent));
        idle();
        return room;
    }

    private static Intent fromOrderList(Activity host, String status) {
        Intent intent = new Intent(host, ChatRoomActivity.class);
        Bundle values = new Bundle();
        values.putString("uid", "m-7");
        values.putString("status", status);
        intent.putExtra("intentValueKey", values);
        return intent;
    }

    @Test
    public void routerOpensTheRoomWhichHidesTheMastersContactMessages() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_MASTER_CHAT, "m-7");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m-7", opened.getBundleExtra("intentValueKey").getString("uid"));
        ChatRoomActivity room = open(opened);

        WebSocket socket = (WebSocket) Proxy.newProxyInstance(WebSocket.class.getClassLoader(),
                new Class<?>[]{WebSocket.class}, (proxy, method, args) -> null);
        room.onMessage(socket, "{\"type\":\"msgList\",\"data\":{\"prev_id\":0,\"list\":["
                + "{\"id\":3,\"msg_type\":1,\"is_me\":0,\"text\":{\"content\":\"\u52a0\u6211\u5fae\u4fe1\"}},"
                + "{\"id\":2,\"msg_type\":1,\"is_me\":1,\"text\":{\"content\":\"hi\"}},"
                + "{\"id\":1,\"msg_type\":1,\"is_me\":0,\"text\":{\"content\":\"hello\"}}]}}");
        idle();
        RecyclerView list = room.findViewById(R.id.vRvChatContent);
        assertEquals(2, list.getAdapter().getItemCount());

        EditText input = room.findViewById(R.id.vEdtInput);
        View send = room.findViewById(R.id.vStvSendText);
        input.setText("hi master");
        assertEquals(View.VISIBLE, send.getVisibility());
        input.setText("");
        assertEquals(View.GONE, send.getVisibility());
    }

    @Test
    public void signedInUserGetsTheRoomWithTheMasterWhereAPhotoIsUploadedAndServed() throws Exception {
        ImStore.Teacher master = ImStart.teacher("13911286511", "房老师", 0);
        BackendStore.User user = ImStart.user("13911286512", "房客");
        Activity home = AppStart.home();
        ImStart.signIn(user);
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_MASTER_CHAT, master.userId);
        ChatRoomActivity room = open(shadowOf(home).getNextStartedActivity());
        assertTrue(AppStart.await(() -> room.getRoomData() != null));
        assertEquals(user.id, room.getRoomData().getFrom_uid());
        assertEquals(master.userId, ImStart.im().rooms.get(room.getRoomData().getRoom_id()).teacherId);

        java.io.File photo = java.io.File.createTempFile("room", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3, (byte) 200});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        String[] url = {null};
        ChatRoomPresenter presenter = new ChatRoomPresenter();
        presenter.onBindActivity(room, room);
        presenter.uploadPhoto(java.util.Collections.singletonList(media), (ok, address, error) -> {
            url[0] = ok ? address : "failed: " + error;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(AppStart.await(() -> url[0] != null));
        try (java.io.InputStream in = new java.net.URL(url[0]).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, (byte) 200}, in.readAllBytes());
        }
    }

    @Test
    public void orderStatusDecidesWhetherTheRoomTakesInput() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ChatRoomActivity refunding = open(fromOrderList(host, "4"));
        assertEquals(refunding.getString(R.string.chatOrderReturning),
                ((TextView) refunding.findViewById(R.id.vStvOrderAlert)).getText().toString());
        assertEquals(View.GONE, refunding.findViewById(R.id.vLlInputBox).getVisibility());
        assertEquals(View.VISIBLE, refunding.findViewById(R.id.vTvContinueBuy).getVisibility());

        ChatRoomActivity refunded = open(fromOrderList(host, "5"));
        assertEquals(refunded.getString(R.string.chatReturningDone),
                ((TextView) refunded.findViewById(R.id.vStvOrderAlert)).getText().toString());

        ChatRoomActivity active = open(fromOrderList(host, "1"));
        assertEquals(View.GONE, active.findViewById(R.id.vStvOrderAlert).getVisibility());
        assertEquals(View.GONE, active.findViewById(R.id.vTvContinueBuy).getVisibility());
        assertEquals(View.VISIBLE, active.findViewById(R.id.vLlInputBox).getVisibility());
    }
}
