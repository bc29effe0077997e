package cn.com.solvovex.moac.ui.notice;

/**
 * A notice column: its code and the name shown on the tab.
 */
public class NoticeTab {

    private String code;
    private String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
