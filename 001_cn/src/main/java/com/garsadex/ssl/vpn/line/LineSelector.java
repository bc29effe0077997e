/*
 * Finds a working VPN access URL. A page is fetched, with an https retry after an empty http
 * reply, and each handler in a chain tries to pull candidate lines out of it. A single line is
 * reported directly, while several are probed in parallel by LineTestThread workers. The calling
 * thread blocks in selectBestLine on this object's monitor until the first line to answer wins in
 * onLineSelected, or every line has failed in countFailure, with a 30 second cap. Results reach
 * the LineListener as a host-only https URL through reportPage, or as a negative code through
 * reportError; both stay silent once stopped is set.
 */
package com.garsadex.ssl.vpn.line;

import android.os.Build;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.utils.network.HttpClient2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * 描述:  接入点选择器
 */
public class LineSelector {
    private final static String TAG = LineSelector.class.getSimpleName();

    /**
     * Shared with the next handler by setListener, so one listener hears results from whichever
     * handler in the chain finds lines.
     */
    private LineListener listener = null;           // listener to callback
    /**
     * Consulted by parseContent when this handler's parseLines finds nothing.
     */
    protected LineSelector nextHandler = null;      // next handler in the chain

    /**
     * Written by tester threads and by the timeout path; once true, reports are dropped and the
     * request and parse steps return early. Only handleUrl clears it.
     */
    protected volatile boolean stopped = false;
    /**
     * Set by the first successful tester under this object's lock, and checked after the wait to
     * tell a win from a timeout.
     */
    private volatile Boolean lineSelected = false;  // Selected availableLine
    /**
     * Failed probes of the current round; selectBestLine resets it to zero before the testers
     * start.
     */
    private int failCount = 0;                      // failed count
    /**
     * Raw HTTP request for the socket probe, formatted with the image URL's path and then its
     * host.
     */
    private String requestTemplate = "GET %s HTTP/1.1\r\n"
            + "Accept: image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*\r\n"
            + "Accept-Language: zh-cn\r\n"
            + "User-Agent: Mozilla/5.0 (Linux; U; Google; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1\r\n"
            + "Accept-Encoding: gzip, deflate\r\n" + "Host: %s\r\n"
            + "Connection: Keep-Alive\r\n" + "\r\n";

    /**
     * Propagates only one level, so the next handler must be linked before this is called.
     * createNextHandler links first, so calling this on its result covers both handlers.
     */
    public void setListener(LineListener listener) {
        this.listener = listener;
        if (nextHandler != null)
            nextHandler.listener = listener;
    }

    // factory method to create a chain
    public LineSelector createNextHandler() {
        // Builds a fresh WebAgentHandler followed by a MultiLineHandler; this selector's own
        // nextHandler is left unchanged.
        LineSelector webAgent = new WebAgentHandler();
        webAgent.setNextHandler(new MultiLineHandler());

        return webAgent;
    }

    protected void reportError(int errCode) {
        if (listener != null && !stopped) {
            listener.onError(errCode);
        }
    }

    protected void reportPage(String html) {
        if (listener != null && !stopped) {
            try {
                // A checked exception from the listener is only printed, so it does not end the
                // selection.
                listener.onContent(html);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
    }

    // handle a URL
    public void handleUrl(String url){
        // Re-arms a selector that an earlier timeout or total failure stopped.
        stopped=false;
        // For an https URL the page body is not parsed: any non-empty POST reply is enough, and
        // only the scheme and host are reported. Code -1 covers both an empty reply and an
        // exception.
        if (HttpClient2.isHttps(url)){
            HttpClient2 httpClient2 = new HttpClient2();
            try {
                String ret = httpClient2.post(url, null);
                if((ret==null) || (ret.equals(""))){
                    reportError(-1);
                    return;
                }
            } catch (Exception e) {
                reportError(-1);
                return;
            }
            reportPage(buildHttpsUrl(url));
        }else{
            requestUrl(url);
        }
    }

    protected void requestUrl(String url){
        // Code -1 marks a missing URL, as it does a failed https probe in handleUrl.
        if(url==null || url.equals("")){
            Log.warn(TAG, "input url is empty.");
            reportError(-1);
            return;
        }
        if ((!HttpClient2.isHttp(url)) && (!HttpClient2.isHttps(url))) {
            url = "http://" + url;
        }
        if (stopped) {
            return;
        }
        String content="";
        while(true) {
            try {
                HttpClient2 httpClient = new HttpClient2();
                content = httpClient.requestText(url, null, "GET");
            } catch (Exception e) {
                Log.info(TAG, "request URL Exception", e);
            }
            if ((content != null && content.length() > 0) || (HttpClient2.isHttps(url))) {
                break;
            }
            else{
                Log.debug(TAG, "http connection refused, try to connect https.");
                StringBuilder sb = new StringBuilder(url);
                sb.insert(4,'s');
                url = sb.toString();
            }
        }
        // Parsing starts at this handler, not at the chain head, so a nested call from a later
        // handler skips the ones before it.
        parseContent(content);
    }

    // parse the page content, falling back to the next handler
    protected void parseContent(String content){
        if (stopped) {
            return;
        }
        // Code -2 means an empty page; -3 below means no handler down the chain found any line.
        if((content==null) || (content.equals(""))){
            reportError(-2);
            return;
        }
        // The base parseLines returns null, so a plain LineSelector always defers to nextHandler;
        // the subclasses supply the parsing.
        ArrayList addrList = parseLines(content);
        if ((addrList != null) && (addrList.size() > 0)) {
            handleLines(addrList);
        } else if (nextHandler != null) {
            Log.debug(TAG, "select next line handler to work.");
            nextHandler.parseContent(content);
        } else {
            Log.info(TAG, "can not find line info in the content, content is " + content);
            reportError(-3);
        }
    }

    // handle line info array
    protected void handleLines(ArrayList addrList) {
        if ((addrList == null) || (stopped)) {
            return;
        }
        int listCount = addrList.size();
        for (int i = 0; i < listCount; i++) {
            Log.debug(TAG, String.format("line[%d] image:%s\n\tline:%s.", i+1,((LineInfo)addrList.get(i)).image,((LineInfo)addrList.get(i)).address));

        }

        // A single line needs no race. An https address is reported as its host URL, and any other
        // address is fetched and parsed again from this handler, which can recurse through
        // requestUrl. Two or more lines go to selectBestLine.
        if (0 == listCount) {
            Log.info(TAG, "addr list is empty.");
            reportError(-3);
            return;
        } else if (1 == listCount) {
            LineInfo info = (LineInfo) addrList.get(0);
            if (HttpClient2.isHttps(info.address)) {
                reportPage(buildHttpsUrl(info.address));
            } else {
                Log.debug(TAG, String.format("addr:\"%s\",it is not https, handle again.", info.address));
                requestUrl(info.address);
            }
            return;
        } else {
            selectBestLine(addrList);
        }
    }

    // for the line info array, select the best line.
    protected void selectBestLine(ArrayList addrList) {
        if ((addrList == null) || (stopped)) {
            Log.warn(TAG, "selectBestLine addrList empty.");
            return;
        }
        // Both are reset before any tester starts, so results from an earlier round cannot count
        // here.
        lineSelected = false;
        setFailCount(0);
        int listCount = addrList.size();
        LineInfo aLIinfo;
        for (int i = 0; (i < listCount) && (!stopped); i++) {
            aLIinfo = (LineInfo) addrList.get(i);
            // One thread per line, each given the list size so that the last failure can be
            // recognised.
            LineTestThread aLineTestThread = new LineTestThread(this,
                    aLIinfo,
                    listCount);
            aLineTestThread.start();
        }
        if (!stopped) {
            synchronized (this) {
                try {
                    // Woken early by notify in onLineSelected or countFailure. The flags, not the
                    // wakeup, decide the outcome, so a 30000 ms expiry with lineSelected still
                    // false and nothing stopped is the timeout case.
                    this.wait(30000);
                } catch (InterruptedException e) {
                    Log.info(TAG, "fail to create wait", e);
                }
            }
            if ((!lineSelected) && (!stopped)) {
                Log.warn(TAG, "waiting for select line Timeout");
                reportError(-3);
                // Setting stopped here silences testers that finish later.
                stopped = true;
            }
        }
    }

    // build the https url from the host part of the given url
    protected String buildHttpsUrl(String url) {
        if (!HttpClient2.isHttps(url)) {
            return null;
        }
        String addr = url.substring(8).trim();
        String[] tmp = addr.split("\\/");
        addr = "https://" + tmp[0];
        return addr;
    }

    protected ArrayList parseLines(String inputContent) {
        return null;
    }

    protected void setNextHandler(LineSelector handler) {
        nextHandler = handler;
    }

    private boolean isEmptyString(String param) {
        return ((param == null) || ("".equals(param)));
    }

    void testLine(LineInfo line, int totalCount) {
        // Runs on a LineTestThread. Every path ends in onLineSelected or countFailure, except an
        // empty image in the socket probe, which ends in neither.
        if ((line == null) || (isEmptyString(line.address))) {
            countFailure(totalCount, -3);
            return;
        }

        // API level 7 and older probe the line's image with a raw socket; newer levels POST to the
        // line's address.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
            testLineBySocket(line, totalCount);
        } else {
            fetchLine(line, totalCount);
        }
    }

    private void fetchLine(LineInfo line, int totalCount) {
        HttpClient2 httpClient = new HttpClient2();
        String res = null;
        try {
            res = httpClient.post(line.address, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty reply or an exception counts as a failure of this line.
        if (isEmptyString(res)) {
            Log.debug(TAG, String.format("the line invalid:%s.", line.address));
            countFailure(totalCount, -3);
        } else {
            onLineSelected(line.address);
        }
    }

    private void testLineBySocket(LineInfo line, int totalCount){
        // Returns without counting a failure, so this line can neither win nor complete the
        // failure count. If every line lacks an image, the wait in selectBestLine ends only at its
        // timeout.
        if (isEmptyString(line.image)) {
            Log.debug(TAG, String.format("line image is empty of line :%s.", line.address));
            return;
        }
        Socket socket = null;
        try {
            URL url = new URL(line.image);
            String host = url.getHost();
            int port = url.getPort();
            // getPort gives -1 when the URL has no explicit port; then 443 is used for https and
            // 80 otherwise.
            if (url.getPort() <= 0) {
                if (url.getProtocol().toUpperCase().equals("HTTPS")) {
                    port = 443;
                } else {
                    port = 80;
                }
            }
            Log.debug(TAG, String.format("try to connect %s:%d.", host, port));
            socket = new Socket();
            // 30 s to connect, then 10 s per read.
            socket.connect(new InetSocketAddress(host, port),30000);
            socket.setSoTimeout(10000);
            String request = String.format(requestTemplate, url.getFile(),host);
            Log.debug(TAG, "request:" + request);
            writeRequest(socket, request.getBytes());
            // readStream logs read errors instead of throwing, so once the request is written the
            // line is selected even if the reply times out. Only URL, connect, write or close
            // errors count as failures. The image is probed, but the address is what gets
            // selected.
            readStream(socket.getInputStream());
        } catch (Exception e) {
            Log.debug(TAG, String.format("the line invalid:%s.", line.image), e);
            countFailure(totalCount, -3);
            closeSocket(socket);
            return;
        }
        closeSocket(socket);
        onLineSelected(line.address);
    }

    private void closeSocket(Socket socket) {
        try {
            // A null socket, left when URL parsing fails first, throws inside the try and is
            // ignored.
            socket.close();
        } catch (Exception e) {
        }
    }

    private void onLineSelected(String url) {
        boolean first;
        // The first caller, decided under the lock, reports; later winners do nothing.
        synchronized (this) {
            first = !lineSelected;
            lineSelected = true;
        }
        if (first) {
            Log.debug(TAG, String.format("select the best line:%s.", url));
            if (HttpClient2.isHttps(url)) {
                reportPage(buildHttpsUrl(url));
                synchronized (this) {
                    this.notify();
                }
            } else {

                Log.debug(TAG, String.format("the url[%s] is not https, handle again.", url));
                // The nested request and parse run on this tester thread before notify, so
                // selectBestLine stays blocked until they finish or its 30 s wait ends.
                requestUrl(url);
                synchronized (this) {
                    this.notify();
                }
            }
        }
    }

    private void countFailure(int totalCount, int errCode) {
        synchronized (this) {
            // With three lines, the third failure reports the code and stops the selector, and
            // later failures are then dropped by stopped. If any line succeeds, the count never
            // reaches the total, so no error is reported.
            failCount++;
            if (failCount >= totalCount) {
                reportError(errCode);
                stopped = true;
                synchronized (this) {
                    this.notify();
                }
            }
        }
    }

    private synchronized void setFailCount(int count) {
        failCount = count;
    }

    private void writeRequest(Socket socket, byte[] datas) throws IOException {
        socket.getOutputStream().write(datas);
        socket.getOutputStream().flush();
    }

    /**
     * Reads to the end of the stream in 4096-byte chunks; the caller discards the bytes, so this
     * only drains the reply.
     */
    private static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        BufferedInputStream bufStream = null;

        byte[] buf = new byte[4096];
        int count;
        try {
            bufStream = new BufferedInputStream(in);
            while ((count = bufStream.read(buf, 0, buf.length)) >= 0) {
                result.write(buf, 0, count);
            }
        } catch (FileNotFoundException fe) {
            Log.warn(TAG, "read input stream fail:FileNotFoundException, "
                    + fe.getMessage());
        } catch (IOException e) {
            Log.warn(TAG, "read input stream fail:IOException, " + e.getMessage());
        }
        if (bufStream != null) {
            bufStream.close();
        }
        return result.toByteArray();
    }

}
