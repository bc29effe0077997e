package stubs.server.moas;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

public class MoasServerTest {

    private static final int PORT = 18081;

    @Before
    public void setUp() throws Exception {
        MoasServer.start(PORT);
    }

    @After
    public void tearDown() throws Exception {
        MoasServer.stop();
    }

    private static JsonObject post(String path, String token, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + PORT + "/moas/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (token != null) {
            request.header("cookie", "TOKEN=" + token);
        }
        String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    @Test
    public void loginThenSavedDiaryIsListed() throws Exception {
        assertEquals("1", post("common/login", null, "username=zhangsan&password=wrong").get("errorCode").getAsString());
        String token = post("common/login", null, "username=zhangsan&password=123456")
                .getAsJsonObject("user").get("shortToken").getAsString();
        assertEquals("8888", post("secure/workPlan/queryDiaryList", "stale", "page=1&count=20").get("errorCode").getAsString());

        String title = URLEncoder.encode("周报", StandardCharsets.UTF_8.name());
        String rjid = post("secure/workPlan/saveAddDiary", token, "title=" + title + "&nr=done").get("data").getAsString();
        JsonObject list = post("secure/workPlan/queryDiaryList", token, "page=1&count=20");

        assertEquals("0", list.get("errorCode").getAsString());
        JsonObject note = list.getAsJsonObject("data").getAsJsonArray("ds").get(0).getAsJsonObject();
        assertEquals(rjid, note.get("rjid").getAsString());
        assertEquals("周报", note.get("title").getAsString());
        assertEquals("E001", note.get("cjr").getAsString());
    }
}
