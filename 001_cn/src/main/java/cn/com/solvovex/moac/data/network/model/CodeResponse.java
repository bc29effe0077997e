package cn.com.solvovex.moac.data.network.model;

import java.util.List;

/**
 * Entries of one code table (dmbh), e.g. the schedule types.
 */
public class CodeResponse extends BaseResponse {

    private List<Code> codeList;

    public List<Code> getCodeList() {
        return codeList;
    }

    public static class Code {

    }
}
