package cn.com.solvovex.moac.data.network.model;

import android.text.TextUtils;

import java.util.List;

/**
 * One page of the files of a document-library folder.
 */
public class DocumentFileResponse extends BaseResponse {

    private List<FileInfo> data;

    public List<FileInfo> getData() {
        return data;
    }

    public static class FileInfo {

        private String filename;
        private String uploadtime;
        private String fsize;
        private String downloadurl;

        public String getFilename() {
            return filename;
        }

        public String getUploadtime() {
            return uploadtime;
        }

        /**
         * The size in bytes; 0 when the server sent none.
         */
        public double getFsizeValue() {
            return TextUtils.isEmpty(fsize) ? 0d : Double.valueOf(fsize);
        }

        public String getDownloadurl() {
            return downloadurl;
        }
    }
}
