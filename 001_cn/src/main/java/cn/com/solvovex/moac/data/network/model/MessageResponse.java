/*
 * Holds a server reply whose "data" array Gson parses into a list of MessageBean records, each
 * holding three strings. The class adds this list to whatever BaseResponse defines, and both
 * classes give toString output for logging.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse extends BaseResponse {

    /**
     * The annotation binds the JSON key "data" to this field, so the Java name can change without
     * affecting parsing; if the key is absent the list stays null.
     */
    @SerializedName("data")
    List<MessageBean> messageBeanList;

    public List<MessageBean> getMessageBeanList() {
        return messageBeanList;
    }

    public void setMessageBeanList(List<MessageBean> messageBeanList) {
        this.messageBeanList = messageBeanList;
    }

    public static class MessageBean {

        private String rowno;
        private String msgcontent;
        private String fssj;

        /**
         * This class has no no-argument constructor, so Gson can create beans without running this
         * one; it serves code that builds beans by hand.
         */
        public MessageBean(String rowno, String msgcontent, String fssj) {
            this.rowno = rowno;
            this.msgcontent = msgcontent;
            this.fssj = fssj;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getMsgcontent() {
            return msgcontent;
        }

        public void setMsgcontent(String msgcontent) {
            this.msgcontent = msgcontent;
        }

        public String getFssj() {
            return fssj;
        }

        public void setFssj(String fssj) {
            this.fssj = fssj;
        }

        @Override
        public String toString() {
            // For rowno "1", msgcontent "hi" and fssj "x" this yields MessageBean{rowno='1',
            // msgcontent='hi', fssj='x'}.
            return "MessageBean{" +
                    "rowno='" + rowno + '\'' +
                    ", msgcontent='" + msgcontent + '\'' +
                    ", fssj='" + fssj + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The list part comes from List.toString, which calls each bean's toString; a null list
        // prints as "null".
        return "MessageResponse{" +
                "messageBeanList=" + messageBeanList +
                '}';
    }
}
