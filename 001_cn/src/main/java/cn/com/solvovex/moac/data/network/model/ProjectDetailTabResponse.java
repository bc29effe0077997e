package cn.com.solvovex.moac.data.network.model;

import java.util.List;

/**
 * The detail tabs (nodes) of one project. nodetype names the kind of tab: info, xm, cl, zdxmjd, jz
 * or sdh.
 */
public class ProjectDetailTabResponse extends BaseResponse {
    private List<ProjectNode> data;

    public List<ProjectNode> getData() {
        return data;
    }

    public static class ProjectNode {
        private String nodeid;
        private String nodename;
        private String nodetype;

        public String getNodeid() {
            return nodeid;
        }

        public String getNodename() {
            return nodename;
        }

        public String getNodetype() {
            return nodetype;
        }
    }
}
