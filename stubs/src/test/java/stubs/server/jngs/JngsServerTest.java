package stubs.server.jngs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class JngsServerTest {

    @Before
    public void setUp() throws Exception {
        JngsServer.start(19092, 19000, 18086);
    }

    @After
    public void tearDown() throws Exception {
        JngsServer.stop();
    }

    private static String post(int port, String op, String optdata) throws Exception {
        String envelope = "{\"optstring\":\"" + op + "\",\"appid\":\"A00002\",\"optdata\":" + optdata + "}";
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/Interface/jsoninterface.ashx"))
                .POST(HttpRequest.BodyPublishers.ofString(envelope)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void loginThenSavedWorkLogIsListed() throws Exception {
        assertTrue(post(19000, "do_loginfor_workuser", "{\"account\":\"zhangsan\",\"pass\":\"x\"}").startsWith("error:"));
        JsonObject login = new JsonParser().parse(post(19000, "do_loginfor_workuser",
                "{\"account\":\"zhangsan\",\"pass\":\"123456\",\"uid\":\"\",\"currentpage\":\"1\"}")).getAsJsonObject();
        String uid = login.getAsJsonObject("result").getAsJsonArray("basedata").get(0).getAsJsonObject()
                .get("UserId").getAsString();

        String saved = post(19000, "sgypostxwlog", "{\"logcontent\":\"checked error: none\",\"uid\":\"" + uid + "\"}");
        String id = new JsonParser().parse(saved).getAsJsonObject().getAsJsonObject("result").get("id").getAsString();
        String listed = post(18086, "sgygetxwlogs", "{\"keshiid\":\"\",\"uid\":\"" + uid + "\",\"currentpage\":\"1\"}");

        assertFalse(listed.contains("error:"));
        JsonArray rows = new JsonParser().parse(listed).getAsJsonObject().getAsJsonArray("result");
        assertEquals(1, rows.size());
        assertEquals(id, rows.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("checked error: none", rows.get(0).getAsJsonObject().get("logcontent").getAsString());
        assertEquals(uid, rows.get(0).getAsJsonObject().get("uid").getAsString());
    }
}
