package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.List;

/**
 * Entries of one code table (dmbh), e.g. the schedule types.
 */
public class CodeResponse extends BaseResponse {

    private List<Code> codeList;

    public List<Code> getCodeList() {
        return codeList;
    }

    /**
     * One entry: its code dm and display name dmmc.
     */
    public static class Code implements SimpleChooser.KeyValue {
        private String dm;
        private String dmmc;

        @Override
        public String getKey() {
            return dmmc;
        }

        @Override
        public String getValue() {
            return dm;
        }

        @Override
        public String toString() {
            return dmmc;
        }
    }
}
