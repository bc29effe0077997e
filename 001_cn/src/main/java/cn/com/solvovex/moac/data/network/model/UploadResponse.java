package cn.com.solvovex.moac.data.network.model;

/**
 * Reply of the upload server: data.src is the stored address, data.errmsg is empty when the upload
 * succeeded.
 */
public class UploadResponse extends BaseResponse {

    private UploadData data;

    public UploadData getData() {
        return data;
    }

    public static class UploadData {

        private String src;
        private String errmsg;

        public String getSrc() {
            return src;
        }

        public String getErrmsg() {
            return errmsg;
        }
    }
}
