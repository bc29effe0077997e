/*
 * Request holding title and nr, set once in the constructor with no accessors.
 */
package cn.com.solvovex.moac.data.network.model;

public class CreateNoteRequest extends BaseRequest {
    private String title;
    private String nr;

    public CreateNoteRequest(String title, String nr) {
        this.title = title;
        this.nr = nr;
    }
}
