package cn.com.solvovex.moac.data.network.model;

/**
 * One page of the user's journals.
 */
public class GetJournalListRequest extends BaseRequest {

    private String flag;
    private int curpage;
    private int extpage;

    public GetJournalListRequest(String flag, int curpage, int extpage) {
        this.flag = flag;
        this.curpage = curpage;
        this.extpage = extpage;
    }

    public String getFlag() {
        return flag;
    }

    public int getCurpage() {
        return curpage;
    }

    public int getExtpage() {
        return extpage;
    }
}
