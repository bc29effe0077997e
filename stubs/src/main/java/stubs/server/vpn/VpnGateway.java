package stubs.server.vpn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Plain stand-in for the VPN gateway that the com.garsadex SDK logs in to (not a VPN: no tunnel).
 * It listens on 127.0.0.1 only, plain HTTP, and keeps its state in memory:
 * <ul>
 * <li>GET / : the line page, a window.location script that names this gateway as the one line;</li>
 * <li>POST /login/password (name, password, captcha): password step; an account whose password
 * must be changed gets a session only for the change and the password policy's address;</li>
 * <li>POST /login/certificate (certificate, Base64): certificate step, for the certificate an
 * account was set up with;</li>
 * <li>POST /login/send_sms, /login/sms (code): SMS-code step;</li>
 * <li>POST /login/challenge (answer): challenge (second password) step;</li>
 * <li>GET /captcha: captcha image, required after three wrong passwords;</li>
 * <li>POST /session: whether the session in the TWFID header is alive (the relogin check);</li>
 * <li>GET /por/perinfo.csp, POST /por/changepwd.csp (newpsw, pripsw): password policy and change;</li>
 * <li>POST /por/mobile_sso.csp (app_id, type): the SSO rules stored for the app, Base64 in
 * sso_info; POST /por/mobile_sso_record.csp: the address of the recorder, whose
 * /cgi-bin/php-cgi/html/appSsoApi.php takes JSON client_msg init (with the record code), idle and
 * ui_info (a page recorded);</li>
 * <li>GET /authorization: authorization rank "result interval rank"; this stand-in of the
 * SDK's licence check always refuses (no rank is granted);</li>
 * <li>POST /logout.</li>
 * </ul>
 * Login answers are JSON: {"result":1|0, "next":-1|2|6, "session", "message", "challenge"}. The
 * session id comes in the TWFID header (or cookie). It accepts only the accounts it was set up with.
 */
public class VpnGateway {
    /** Second factors an account may require after its password. */
    public static final int NEXT_NONE = -1, NEXT_SMS = 2, NEXT_CHALLENGE = 6;

    static final String BAD_PASSWORD = "Invalid username or password";
    static final String BAD_CODE = "The verification code is incorrect or has expired";
    static final String BAD_CERTIFICATE = "The certificate is not accepted";
    static final String CAPTCHA_NEEDED = "brute-force login detected, graphic verification code enabled";
    static final int MIN_PASSWORD_LENGTH = 6;

    static class Account {
        String password;
        int next;
        String answer;
        int failures;
        String certificate;
        boolean passwordExpired;
    }

    static class Session {
        final String user;
        boolean complete;
        boolean changingPassword;
        String smsCode;
        boolean recording;

        Session(String user) {
            this.user = user;
        }
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String captcha = null;
    private final Map<String, String> ssoRules = new HashMap<>();
    private final Map<String, Map<String, String>> recordedPages = new HashMap<>();
    private final String recordCode;

    public VpnGateway(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        recordCode = String.format("%04d", random.nextInt(10000));
    }

    public VpnGateway start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Sets up an account; next is NEXT_NONE, NEXT_SMS or NEXT_CHALLENGE (answer = second password). */
    public synchronized void addAccount(String user, String password, int next, String answer) {
        Account account = new Account();
        account.password = password;
        account.next = next;
        account.answer = answer;
        accounts.put(user, account);
    }

    /** Sets up the certificate (its X.509 encoding) with which the user may log in. */
    public synchronized void addCertificate(String user, byte[] certificate) {
        accounts.get(user).certificate = Base64.getEncoder().encodeToString(certificate);
    }

    /** Marks the user's password as expired: the next login must change it first. */
    public synchronized void expirePassword(String user) {
        accounts.get(user).passwordExpired = true;
    }

    /** Stores the SSO rules of an app on a platform (phone or pad): a JSON array of control groups. */
    public synchronized void addSsoRules(String appId, String platform, String rules) {
        ssoRules.put(appId + "/" + platform, rules);
    }

    /** The pages recorded for an app, by page id: the ui_info the recorder sent. */
    public synchronized Map<String, String> recordedPages(String appId) {
        Map<String, String> pages = recordedPages.get(appId);
        return pages == null ? new HashMap<String, String>() : new HashMap<>(pages);
    }

    /** The code the SSO recorder asks for, as the gateway's console shows it to the administrator. */
    public synchronized String recordCodeShown() {
        return recordCode;
    }

    /** The last SMS code sent to the user's phone, or null: what the user reads off the phone. */
    public synchronized String smsCodeSentTo(String user) {
        for (Session session : sessions.values()) {
            if (session.user.equals(user) && session.smsCode != null) {
                return session.smsCode;
            }
        }
        return null;
    }

    /** The code drawn on the last captcha image, or null: what the user reads off the image. */
    public synchronized String captchaShown() {
        return captcha;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
        String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (!raw.startsWith("{")) {
            form.putAll(parse(raw));
        }
        String twfid = ex.getRequestHeaders().getFirst("TWFID");
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (twfid == null && cookie != null && cookie.contains("TWFID=")) {
            twfid = cookie.substring(cookie.indexOf("TWFID=") + 6).split(";")[0];
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            Session session = twfid == null ? null : sessions.get(twfid);
            switch (path) {
                case "/":
                    int port = getPort();
                    body = text("<html><script>setTimeout(\"window.location='https://127.0.0.1:" + port
                            + "/login/password'\",0)</script></html>");
                    type = "text/html; charset=utf-8";
                    break;
                case "/login/password":
                    body = loginPassword(form);
                    break;
                case "/login/certificate":
                    body = loginCertificate(form.get("certificate"));
                    break;
                case "/login/send_sms":
                    if (session == null) {
                        body = json(0, NEXT_NONE, null, "Session timed out");
                    } else {
                        session.smsCode = String.format("%06d", random.nextInt(1000000));
                        // No SMS leaves this machine: the code that would reach the phone is printed.
                        System.out.println("VPN gateway: SMS code for " + session.user + ": " + session.smsCode);
                        body = json(1, NEXT_SMS, twfid, "sent");
                    }
                    break;
                case "/login/sms":
                    body = session == null || session.smsCode == null || !session.smsCode.equals(form.get("code"))
                            ? json(0, NEXT_SMS, null, BAD_CODE) : complete(twfid, session);
                    break;
                case "/login/challenge":
                    body = session == null || !accounts.get(session.user).answer.equals(form.get("answer"))
                            ? json(0, NEXT_CHALLENGE, null, BAD_PASSWORD) : complete(twfid, session);
                    break;
                case "/session":
                    body = session != null && session.complete ? json(1, NEXT_NONE, twfid, "session alive")
                            : json(0, NEXT_NONE, null, "Session timed out");
                    break;
                case "/captcha":
                    captcha = Integer.toString(1000 + random.nextInt(9000));
                    body = image(captcha);
                    type = "image/png";
                    break;
                case "/por/perinfo.csp":
                    body = text("var g_all_pwp = parseInt(\"1\");\nvar g_pwd_minlen = \"" + MIN_PASSWORD_LENGTH + "\";\n");
                    type = "text/html; charset=utf-8";
                    break;
                case "/por/changepwd.csp":
                    body = text(changePassword(session, form) + "\r\n");
                    type = "text/plain";
                    break;
                case "/por/mobile_sso.csp":
                    String rules = session == null || !session.complete ? null
                            : ssoRules.get(form.get("app_id") + "/" + form.get("type"));
                    body = text(rules == null ? "<sso><enable_sso>0</enable_sso></sso>"
                            : "<sso><enable_sso>1</enable_sso><sso_info>"
                            + Base64.getEncoder().encodeToString(rules.getBytes(StandardCharsets.UTF_8))
                            + "</sso_info></sso>");
                    type = "text/xml; charset=utf-8";
                    break;
                case "/por/mobile_sso_record.csp":
                    body = text("<SSORecord><RecordUrl>http://127.0.0.1:" + getPort() + "</RecordUrl></SSORecord>");
                    type = "text/xml; charset=utf-8";
                    break;
                case "/cgi-bin/php-cgi/html/appSsoApi.php":
                    body = text(record(session, raw));
                    break;
                case "/authorization":
                    body = text("-1 60 0");
                    type = "text/plain";
                    break;
                case "/logout":
                    if (twfid != null) {
                        sessions.remove(twfid);
                    }
                    body = json(1, NEXT_NONE, null, "logout");
                    break;
                default:
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] loginPassword(Map<String, String> form) {
        String user = form.get("name");
        Account account = user == null ? null : accounts.get(user);
        if (account != null && account.failures >= 3) {
            String code = form.get("captcha");
            if (captcha == null || !captcha.equals(code)) {
                return json(0, 1, null, CAPTCHA_NEEDED);
            }
            captcha = null;
        }
        if (account == null || !account.password.equals(form.get("password"))) {
            if (account != null) {
                account.failures++;
            }
            return json(0, 1, null, BAD_PASSWORD);
        }
        account.failures = 0;
        String twfid = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(user);
        sessions.put(twfid, session);
        if (account.passwordExpired) {
            session.changingPassword = true;
            return json(0, 1, twfid, "Location=https://127.0.0.1:" + getPort() + "/por/perinfo.csp?pwp_errorcode=1");
        }
        if (account.next == NEXT_NONE) {
            return complete(twfid, session);
        }
        String challenge = account.next == NEXT_CHALLENGE ? "Please enter your second password" : null;
        return json(1, account.next, twfid, "next auth", challenge);
    }

    private byte[] loginCertificate(String certificate) {
        for (Map.Entry<String, Account> account : accounts.entrySet()) {
            if (certificate != null && certificate.equals(account.getValue().certificate)) {
                String twfid = UUID.randomUUID().toString().replace("-", "");
                Session session = new Session(account.getKey());
                sessions.put(twfid, session);
                return complete(twfid, session);
            }
        }
        return json(0, 0, null, BAD_CERTIFICATE);
    }

    /** One message of the SSO recorder: init with the record code, then idle asks for the page, ui_info stores it. */
    private String record(Session session, String raw) {
        JsonObject message = JsonParser.parseString(raw).getAsJsonObject();
        String msg = message.get("client_msg").getAsString();
        if (session == null || !session.complete) {
            return "{\"server_msg\":\"" + msg + "\",\"result\":1}";
        }
        if (msg.equals("init")) {
            session.recording = message.has("randcode")
                    && recordCode.equals(message.get("randcode").getAsString());
            return "{\"server_msg\":\"init\",\"result\":" + (session.recording ? 0 : 1) + "}";
        }
        if (!session.recording) {
            return "{\"server_msg\":\"init\",\"result\":3}";
        }
        if (msg.equals("ui_info")) {
            JsonObject page = message.getAsJsonObject("ui_info");
            recordedPages.computeIfAbsent(message.get("appid").getAsString(), k -> new HashMap<>())
                    .put(page.get("id").getAsString(), page.toString());
            return "{\"server_msg\":\"ui_info\",\"result\":0}";
        }
        return "{\"server_msg\":\"ui_info\",\"result\":0,\"maxlength\":960}";
    }

    private byte[] complete(String twfid, Session session) {
        session.complete = true;
        session.smsCode = null;
        return json(1, NEXT_NONE, twfid, "login successful");
    }

    private String changePassword(Session session, Map<String, String> form) {
        if (session == null || !session.complete && !session.changingPassword) {
            return "1";
        }
        Account account = accounts.get(session.user);
        String newPassword = form.get("newpsw");
        if (!account.password.equals(form.get("pripsw"))) {
            return "4";
        }
        if (newPassword == null || newPassword.length() < MIN_PASSWORD_LENGTH) {
            return "7";
        }
        if (newPassword.equals(account.password)) {
            return "12";
        }
        account.password = newPassword;
        account.passwordExpired = false;
        return "0";
    }

    private static byte[] json(int result, int next, String sessionId, String message) {
        return json(result, next, sessionId, message, null);
    }

    private static byte[] json(int result, int next, String sessionId, String message, String challenge) {
        StringBuilder sb = new StringBuilder("{\"result\":").append(result).append(",\"next\":").append(next);
        if (sessionId != null) {
            sb.append(",\"session\":\"").append(sessionId).append('"');
        }
        if (challenge != null) {
            sb.append(",\"challenge\":\"").append(challenge).append('"');
        }
        sb.append(",\"message\":\"").append(message).append("\"}");
        return text(sb.toString());
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] image(String code) throws IOException {
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(code, 14, 22);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the gateway for a manual start: VpnGateway [port] [user password]... */
    public static void main(String[] args) throws IOException {
        VpnGateway gateway = new VpnGateway(args.length > 0 ? Integer.parseInt(args[0]) : 4430);
        for (int i = 1; i + 1 < args.length; i += 2) {
            gateway.addAccount(args[i], args[i + 1], NEXT_NONE, null);
        }
        gateway.start();
        System.out.println("VPN gateway stand-in on 127.0.0.1:" + gateway.getPort() + ", SSO record code " + gateway.recordCodeShown());
    }
}
