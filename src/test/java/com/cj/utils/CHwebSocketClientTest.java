/*
 * Runs the websocket push flow end to end. serve starts a TLS websocket server at the app's
 * configured address, and that server sends the given pushes as soon as the app connects. The home
 * screen is built with an on-duty index reply, so it goes on duty and connects with the stored
 * token and driver type in its path. A new-order push rings, vibrates, brings the home screen
 * forward and later offers the trip in a dialog; a payment push reloads the matching open order
 * screen; the last push is kept in AppContext.AppWebMessage. stopSocket disconnects the app's
 * client before shutting the server down after each test.
 */
package com.cj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.blankj.utilcode.util.SPUtils;
import com.cj.AppTest;
import com.cj.activity.HomePageActivity;
import com.cj.activity.OrderUnderwayActivity;
import com.cj.activity.OrderUnderwayMessageDetails;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;
import com.cj.cjcx_app.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.InetAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CHwebSocketClientTest extends AppTest {
    /**
     * An index reply whose driver has driving_status 1 and no trips.
     */
    private static final String ON_DUTY = ok("{\"driver\":{\"driving_status\":1,\"line\":{},\"tags\":[]},\"today\":{},\"trip\":[]}");
    /**
     * Set by serve and shut down after each test.
     */
    private MockWebServer socket;

    /** A wss server at the app's websocket address (cj.server.ws) that sends these pushes once the app connects. */
    private void serve(String... pushes) throws Exception {
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        SSLContext.setDefault(new HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate()).build().sslContext());
        socket = new MockWebServer();
        // The false flag serves requests directly rather than as a CONNECT proxy tunnel.
        socket.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false);
        // The only queued response upgrades the first request to a websocket.
        socket.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                for (String push : pushes) {
                    webSocket.send(push);
                }
            }

            // Answers the client's close with the same code, so the socket closes when the app
            // disconnects.
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
            }
        }));
        URI address = URI.create("wss://" + System.getProperty("cj.server.ws"));
        // Binds to the host and port in cj.server.ws, the address the app connects to.
        socket.start(InetAddress.getByName(address.getHost()), address.getPort());
    }

    @After
    public void stopSocket() throws Exception {
        AppContext.manager.disConnect();
        socket.shutdown();
    }

    /**
     * Total milliseconds the shadow vibrator was asked to vibrate.
     */
    private static long vibrated() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static void awaitStarted(Activity activity, Class<?> screen) {
        await(() -> {
            // peek leaves the intent queued, so started can still read it afterwards.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(screen.getName());
        });
    }

    @Test
    public void newOrderPushRingsVibratesAndOpensTheTrip() throws Exception {
        SPUtils.getInstance().put(AppConstant.VOICEOPNE, true);
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Gives every data source default media info so the shadow player accepts the sound, while
        // the create listener records each player made.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        serve("{\"notify_type\":\"new\",\"notify_msg\":\"新订单\",\"trip_sn\":\"S5\",\"order_num\":3}");
        reply("driver/index", ON_DUTY);
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();

        // takeRequest yields the upgrade request the app sent.
        assertEquals("/socket?token=" + TOKEN + "&type=driver", socket.takeRequest().getPath());
        // Going on duty posts status 1.
        assertEquals("1", sent("driver/setStatus").get("status"));
        awaitStarted(home.get(), HomePageActivity.class);
        Intent forward = started(home.get());
        assertTrue((forward.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // singleTask brings the one home screen forward instead of adding one more listener.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                forward.resolveActivityInfo(home.get().getPackageManager(), 0).launchMode);
        assertTrue(players.get(0).isPlaying());
        // The new-order push vibrates for 2000 ms.
        assertEquals(2000, vibrated());

        // After a pause and resume, the home screen shows the new-order dialog, whose second text
        // counts order_num 3 from the push.
        home.pause().resume();
        assertEquals("您有3个新订单", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_iamok).performClick();
        // Confirming opens the trip screen with the push's trip_sn as its sn extra.
        Intent trip = started(home.get());
        assertEquals(OrderUnderwayActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("S5", trip.getStringExtra("sn"));
    }

    @Test
    public void paySuccessGoesToTheOpenOrderAndOtherPushesAreStoredQuietly() throws Exception {
        SPUtils.getInstance().put(AppConstant.VOICEOPNE, true);
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        String remove = "{\"notify_type\":\"remove\",\"notify_msg\":\"乘客已取消\"}";
        // Pushes arrive in this order, so remove comes last.
        serve("{\"notify_type\":\"pay_success\",\"trip_no\":\"N7\"}", remove);
        reply("driver/index", ON_DUTY);
        // The order screen is in the background when the payment comes.
        Robolectric.buildActivity(OrderUnderwayMessageDetails.class,
                new Intent().putExtra("trip_no", "N7")).setup().pause().stop();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();

        awaitStarted(home, HomePageActivity.class);
        // The kept message is the later push, remove.
        assertEquals(remove, AppContext.AppWebMessage);
        // Order screens of earlier tests stay subscribed too, so only this trip's loads count.
        await(() -> SENT.stream().filter(r -> r.getPath().equals("/driver/order")
                && r.getBody().clone().readUtf8().contains("trip_no=N7")).count() >= 2);
        // Neither push rang or vibrated, even with sound on.
        assertTrue(players.isEmpty());
        assertEquals(0, vibrated());
    }
}
