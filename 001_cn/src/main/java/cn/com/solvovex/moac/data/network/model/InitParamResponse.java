/*
 * Carries a Params object of four URL strings, under the errorCode and errorText that it inherits
 * from BaseResponse. Params only stores and returns the strings; nothing here checks or combines
 * them. Both toString methods exist to produce readable text for this response and its parameters.
 */
package cn.com.solvovex.moac.data.network.model;

public class InitParamResponse extends BaseResponse {


    /**
     * Null until set, in which case toString prints "data=null".
     */
    private Params data;

    public Params getData() {
        return data;
    }

    public void setData(Params data) {
        this.data = data;
    }

    public static class Params {

        private String get_cookie_url;
        private String upload_url;
        private String openfire_url;
        private String ws_url;

        public String getWs_url() {
            return ws_url;
        }

        public void setWs_url(String ws_url) {
            this.ws_url = ws_url;
        }

        public String getGet_cookie_url() {
            return get_cookie_url;
        }

        public void setGet_cookie_url(String get_cookie_url) {
            this.get_cookie_url = get_cookie_url;
        }

        public String getUpload_url() {
            return upload_url;
        }

        public void setUpload_url(String upload_url) {
            this.upload_url = upload_url;
        }

        public String getOpenfire_url() {
            return openfire_url;
        }

        public void setOpenfire_url(String openfire_url) {
            this.openfire_url = openfire_url;
        }

        /**
         * Lists get_cookie_url, upload_url and openfire_url; ws_url does not appear in this text.
         */
        @Override
        public String toString() {
            return "Params{" +
                    "get_cookie_url='" + get_cookie_url + '\'' +
                    ", upload_url='" + upload_url + '\'' +
                    ", openfire_url='" + openfire_url + '\'' +
                    '}';
        }
    }

    /**
     * Reads errorCode and errorText straight from BaseResponse, so those fields must stay visible
     * to subclasses for this to compile. The nested data is rendered through Params.toString.
     */
    @Override
    public String toString() {
        return "InitParamResponse{" +
                "errorCode='" + errorCode + '\'' +
                ", errorText='" + errorText + '\'' +
                ", data=" + data +
                '}';
    }
}
