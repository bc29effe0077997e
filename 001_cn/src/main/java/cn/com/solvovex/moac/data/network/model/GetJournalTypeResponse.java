package cn.com.solvovex.moac.data.network.model;

import java.util.List;

/**
 * The journal types the user may write.
 */
public class GetJournalTypeResponse extends BaseResponse {

    private List<JournalType> journalTypeList;

    public List<JournalType> getJournalTypeList() {
        return journalTypeList;
    }

    public static class JournalType {

        private String content;
        private String value;
        private String pdid;

        public String getContent() {
            return content;
        }

        public String getValue() {
            return value;
        }

        public String getPdid() {
            return pdid;
        }
    }
}
