/*
 * Carries the three values for changing a note, set once in the constructor; there are no getters,
 * so they leave the object only through reflective serialization.
 */
package cn.com.solvovex.moac.data.network.model;

public class ModifyNoteRequest extends BaseRequest{
    private String rjid;
    private String title;
    private String nr;
    /**
     * The content argument lands in nr, so a field-name serializer writes it under that key rather
     * than "content".
     */
    public ModifyNoteRequest(String rjId, String title, String content) {
       this.rjid =rjId;
       this.title =title;
       this.nr=content;
    }
}
