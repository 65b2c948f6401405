/*
 * Robolectric tests of the app wall on the start page. The online test serves files from
 * stubs/wall over a loopback HTTP server and points MyUrls.wall at it. It then waits for the
 * background fetch and the icon loading before checking the card names and the first icon's pixel.
 * The offline test removes the active network and expects the wall section hidden and empty.
 */
package com.lorsavel.cangrvoce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.belvinex.mobmatrixappwall.rest.urls.MyUrls;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {

    @Test
    public void onlineTheStartPageShowsACardPerAppWithItsIcon() throws Exception {
        // Port 0 lets the system choose a free port; the actual port is read back when the wall
        // address is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        List<String> asked = new ArrayList<>();
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            // Each request path is mapped to a file under stubs/wall, so the list and every icon
            // path it names must exist there for the cards to fill.
            byte[] body = Files.readAllBytes(Paths.get("stubs/wall" + exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // MyUrls.wall is static and shared by every test, so the old value is saved here and put
        // back in finally.
        String wall = MyUrls.wall;
        MyUrls.wall = "http://localhost:" + server.getAddress().getPort() + "/";
        try {
            Voice_Changer_StartPage start = Robolectric.setupActivity(Voice_Changer_StartPage.class);
            assertEquals(View.VISIBLE, start.findViewById(R.id.withinternetcc).getVisibility());
            // The holder's first child is the layout from layout_recycle, and that layout's first
            // child is the RecyclerView whose children are the cards.
            ViewGroup cards = (ViewGroup) ((ViewGroup) ((ViewGroup) start.findViewById(R.id.recyclerView_layoutcc))
                    .getChildAt(0)).getChildAt(0);
            // Runs at most 100 rounds. Each round idles the main looper by 100 ms of simulated
            // time and sleeps 20 ms of real time, so the fetch thread can post its adapter and the
            // icon can load. It stops early once three cards exist and the first icon is at least
            // 16 pixels wide.
            for (int i = 0; i < 100 && (cards.getChildCount() < 3 || icon(cards, 0).getWidth() < 16); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // The first request shows which key the start page asks for.
            assertEquals("/MFI.json", asked.get(0));
            String[] names = {"Pocket Torch", "Sound Meter", "Quick Notes"};
            for (int i = 0; i < names.length; i++) {
                assertEquals(names[i], find(cards.getChildAt(i), TextView.class).getText().toString());
            }
            // Compares the first icon's top-left pixel as an ARGB int, so the test fails if some
            // other image, such as a placeholder, is still shown.
            assertEquals(0xFFE53935, icon(cards, 0).getPixel(0, 0));
        } finally {
            MyUrls.wall = wall;
            server.stop(0);
        }
    }

    static android.graphics.Bitmap icon(ViewGroup cards, int card) {
        return ((BitmapDrawable) find(cards.getChildAt(card), ImageView.class).getDrawable()).getBitmap();
    }

    /**
     * Depth-first: returns the view itself if it is of the type, else the first match among its
     * descendants in child order, or null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void offlineTheWallIsNeitherBuiltNorShown() {
        // With no active network, AppStatus.isOnline reports false.
        ScreensTest.goOffline();
        Voice_Changer_StartPage start = Robolectric.setupActivity(Voice_Changer_StartPage.class);
        assertEquals(View.GONE, start.findViewById(R.id.withinternetcc).getVisibility());
        // An empty holder shows that the wall was never added, not merely hidden.
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.recyclerView_layoutcc)).getChildCount());
    }
}
