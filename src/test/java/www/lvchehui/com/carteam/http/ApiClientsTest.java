/*
 * Tests both API clients against scripted Backend answers: XbcClient reporting to an
 * EntityObserver, and ServerApi reporting to a ResponseCallback. recorder() turns each observer
 * callback into one line in the shared seen list, so the tests wait on its size and compare its
 * text. The error test sends three envelopes in order: a refusal, a resData of the wrong shape,
 * and the -100 code that only reaches EventBus. The ServerApi test checks that a resData the bean
 * cannot hold still keeps errCode and resMsg.
 */
package www.lvchehui.com.carteam.http;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.bean.ValueResultBean;
import www.lvchehui.com.carteam.entity.LeaderQualityEntity;
import www.lvchehui.com.carteam.event.TokenInvalidEvent;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The two API clients against the backend stand-in: Retrofit/RxJava (XbcClient) and xUtils (ServerApi). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest {

    /**
     * JUnit builds a new instance for each test, so this list starts empty every time. Entries
     * appear in the order the callbacks ran.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /**
     * onGot records "got errCode vehicle_status motor_status", for example "got 0 1 20" for the
     * first answer. onFailed calls the base method before recording "failed " plus the message.
     */
    private EntityObserver<LeaderQualityEntity> recorder() {
        return new EntityObserver<LeaderQualityEntity>() {
            @Override
            protected void onGot(LeaderQualityEntity data, String resMsg, int errCode) {
                seen.add("got " + errCode + " " + data.vehicle_status + " " + data.motor_status);
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                seen.add("failed " + error);
            }
        };
    }

    @Test
    public void xbcClientDeliversTheEnvelopesEntityToTheObserver() throws Exception {
        Backend.answer("identity/allStatus", Backend.ok("{\"vehicle_status\":1,\"motor_status\":20}"));
        XbcClient.leaderQuality(recorder());
        Backend.idleUntil(() -> !seen.isEmpty());
        assertEquals("got 0 1 20", seen.get(0));
        // A posted line is the path, a tab, then the form body. users_gid is empty because setUp
        // signs no one in.
        assertTrue(Backend.posted("/api.php/main/identity/allStatus\tusers_gid="));
    }

    @Test
    public void xbcClientErrorPaths() throws Exception {
        // errCode -1 is a failure with the server's message
        Backend.answer("identity/allStatus", "{\"errCode\":-1,\"resMsg\":\"denied\",\"resData\":null}");
        XbcClient.leaderQuality(recorder());
        // Each step waits for seen to grow by exactly one, so an entry from a later answer cannot
        // be mistaken for this one.
        Backend.idleUntil(() -> seen.size() == 1);
        assertEquals("failed denied", seen.get(0));

        // JSON of the wrong shape is a parse error
        Backend.answer("identity/allStatus", Backend.ok("[1,2]"));
        XbcClient.leaderQuality(recorder());
        Backend.idleUntil(() -> seen.size() == 2);
        // The failure message for the parse error, as the client reports it.
        assertEquals("failed 解析出错", seen.get(1));

        // an expired token (-100) only posts TokenInvalidEvent: no callback runs
        TokenSubscriber subscriber = new TokenSubscriber();
        // The subscriber is registered before the request so the event is not missed. The finally
        // block unregisters it so the default bus does not keep it into later tests.
        EventBus.getDefault().register(subscriber);
        try {
            Backend.answer("identity/allStatus", "{\"errCode\":-100,\"resMsg\":\"expired\",\"resData\":null}");
            XbcClient.leaderQuality(recorder());
            Backend.idleUntil(() -> !subscriber.events.isEmpty());
            // seen still holding 2 entries proves that neither onGot nor onFailed ran for the -100
            // answer.
            assertEquals(2, seen.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class TokenSubscriber {
        final List<TokenInvalidEvent> events = new ArrayList<>();

        @Subscribe
        public void on(TokenInvalidEvent e) {
            events.add(e);
        }
    }

    @Test
    public void serverApiParsesTheEnvelopeAndKeepsTheCodeWhenResDataDoesNotFit() throws Exception {
        List<ValueResultBean> results = new ArrayList<>();
        ResponseCallback<ValueResultBean> callback = new ResponseCallback<ValueResultBean>() {
            @Override
            public void onSuccess(ValueResultBean result) {
                // The base onSuccess runs first, then the result is kept for the assertions.
                super.onSuccess(result);
                results.add(result);
            }
        };
        Backend.answer("config/getValuesByKey", Backend.ok("{\"value\":\"400-800\"}"));
        ServerApi.getInstance().getConfigValue("service_phone", callback);
        Backend.idleUntil(() -> results.size() == 1);
        assertEquals("400-800", results.get(0).resData.value);
        assertTrue(Backend.posted("config/getValuesByKey\tkey=service_phone"));

        // XbcResultParser: a resData the bean can't hold leaves errCode and resMsg, resData null
        Backend.answer("config/getValuesByKey", "{\"errCode\":3,\"resMsg\":\"no key\",\"resData\":[1,2]}");
        ServerApi.getInstance().getConfigValue("service_phone", callback);
        Backend.idleUntil(() -> results.size() == 2);
        assertEquals(3, results.get(1).errCode);
        assertEquals("no key", results.get(1).resMsg);
        // resData comes back null while the code and message from the same envelope are kept.
        assertNull(results.get(1).resData);
    }
}
