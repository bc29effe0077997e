/*
 * Holds a folder-node list with its own error code and text instead of extending BaseResponse, and
 * each FolderInfo carries a node name, a node number and a child flag kept as text. toString on
 * both levels concatenates every field, and the outer one includes each FolderInfo's own toString
 * through the list.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentFolderResponse {

    private String errorText;
    private String errorCode;
    /**
     * The JSON key data maps to this list; it stays null when absent, and getData returns it with
     * no empty fallback.
     */
    @Expose
    @SerializedName("data")
    private List<FolderInfo> data;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<FolderInfo> getData() {
        return data;
    }

    public void setData(List<FolderInfo> data) {
        this.data = data;
    }

    /**
     * Null fields print as the word null, quoted ones included, so a missing error text shows as
     * errorText='null'.
     */
    @Override
    public String toString() {
        return "DocumentFolderResponse{" +
                "errorText='" + errorText + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", data=" + data +
                '}';
    }

    public static class FolderInfo {
        private String nodename;
        /**
         * Kept as the raw string, so callers compare text rather than test a boolean.
         */
        private String have_child_org;
        private String nodeno;

        public String getNodename() {
            return nodename;
        }

        public void setNodename(String nodename) {
            this.nodename = nodename;
        }

        public String getHave_child_org() {
            return have_child_org;
        }

        public void setHave_child_org(String have_child_org) {
            this.have_child_org = have_child_org;
        }

        public String getNodeno() {
            return nodeno;
        }

        public void setNodeno(String nodeno) {
            this.nodeno = nodeno;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "nodename='" + nodename + '\'' +
                    ", have_child_org='" + have_child_org + '\'' +
                    ", nodeno='" + nodeno + '\'' +
                    '}';
        }
    }
}
