/*
 * Gson model of the update-check response: an error code and text, plus a DataBean. UpdateConfig
 * treats errorCode "0" as success and reads only the Android fields of the DataBean.
 */
package cn.com.solvovex.moac.service.updateapp;

public class UpdateBean {

    private String errorText;
    private DataBean data;
    private String errorCode;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Per-platform update details: download URL, description and version for Android and iOS, plus
     * a module name and a force flag.
     */
    public static class DataBean {

        private String module;
        private String androidDes;
        private String androidUrl;
        /**
         * androidVersion is an int while iosVersion stays a String. UpdateConfig uses this int for
         * both the version code and the version name.
         */
        private int androidVersion;
        /**
         * Kept as the raw string; getForce turns it into a boolean on each call.
         */
        private String force;
        private String iosDes;
        private String iosUrl;
        private String iosVersion;

        public int getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(int androidVersion) {
            this.androidVersion = androidVersion;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getAndroidDes() {
            return androidDes;
        }

        public void setAndroidDes(String androidDes) {
            this.androidDes = androidDes;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        /**
         * Integer.valueOf parses the string: "0" gives false, and "1" or any other integer gives
         * true. A null or non-numeric value throws NumberFormatException.
         */
        public boolean getForce() {
            return Integer.valueOf(force) != 0;
        }

        public void setForce(String force) {
            this.force = force;
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public void setIosUrl(String iosUrl) {
            this.iosUrl = iosUrl;
        }

        public String getIosDes() {
            return iosDes;
        }

        public void setIosDes(String iosDes) {
            this.iosDes = iosDes;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }
    }
}
