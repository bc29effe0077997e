package cn.com.solvovex.moac.data.network.model;

/**
 * Where to open a new workflow form: process.url with process.param.
 */
public class GetOpenWorkflowUrlResponse extends BaseResponse {

    private Process process;

    public Process getProcess() {
        return process;
    }

    public static class Process {

        private String url;
        private String param;

        public String getUrl() {
            return url;
        }

        public String getParam() {
            return param;
        }
    }
}
