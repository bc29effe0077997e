package cn.com.solvovex.moac.data.db.model;

import java.util.List;

/**
 * My to-dos grouped by process: each group names its process (pdid, pdlabel) and how many
 * to-dos it holds.
 */
public class TodoList {
    private String errorCode;
    private String errorText;
    private List<Group> data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public List<Group> getData() {
        return data;
    }

    public static class Group {
        private String pdid;
        private String pdlabel;
        private String num;

        public String getPdid() {
            return pdid;
        }

        public String getPdlabel() {
            return pdlabel;
        }

        public String getNum() {
            return num;
        }
    }
}
