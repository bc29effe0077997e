/*
 * Holds a send status code together with a clhzkey string, set through the constructor or setters.
 */
package cn.com.solvovex.moac.service.model;

public class MessageSend {
    int status;

    public MessageSend(int state, String clhzkey) {
        this.status = state;
        this.clhzkey = clhzkey;
    }

    /**
     * SUCCESS, FAILED and SENDING are 1, 2 and 3. The constructor and setStatus accept any int.
     */
    public static final int SUCCESS = 1, FAILED = 2, SENDING = 3;
    String clhzkey;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getClhzkey() {
        return clhzkey;
    }

    public void setClhzkey(String clhzkey) {
        this.clhzkey = clhzkey;
    }
}
