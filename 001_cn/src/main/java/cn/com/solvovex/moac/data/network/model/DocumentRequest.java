package cn.com.solvovex.moac.data.network.model;

/**
 * One page of the files of a document-library folder.
 */
public class DocumentRequest extends BaseRequest {

    private String dir_id;
    private int page;
    private int num;

    public DocumentRequest(String dir_id, int page, int num) {
        this.dir_id = dir_id;
        this.page = page;
        this.num = num;
    }

    public String getDir_id() {
        return dir_id;
    }

    public int getPage() {
        return page;
    }

    public int getNum() {
        return num;
    }
}
