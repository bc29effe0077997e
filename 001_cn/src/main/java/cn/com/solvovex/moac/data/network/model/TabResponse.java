/*
 * Response holding an error code and text plus a list of TabData, each pairing a type with a cxfw
 * string. TabData offers a no-argument constructor for filling through setters and a two-argument
 * one for building directly.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class TabResponse {

    private String errorText;
    private String errorCode;

    private List<TabData> data;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public List<TabData> getData() {
        return data;
    }

    public void setData(List<TabData> data) {
        this.data = data;
    }

    public static class TabData {

        private String cxfw;
        private String type;

        public TabData() {}

        /**
         * Takes type first and cxfw second, the reverse of the field order. Swapped arguments
         * still compile but store each value in the other field.
         */
        public TabData(String type, String cxfw) {
            this.cxfw = cxfw;
            this.type = type;
        }

        public String getCxfw() {
            return cxfw;
        }

        public void setCxfw(String cxfw) {
            this.cxfw = cxfw;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
