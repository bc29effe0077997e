package cn.com.solvovex.moac.im.enity;

/**
 * Target of a comment or reply being written: which moment and which comment in the list it points
 * at.
 */
public class CommentConfig {

    /**
     * If a single comment, the location of the corresponding moment list
     */
    public int momentPosition;

    /**
     * If the comments on a single comment, a single comment corresponding to the list of matching
     */
    public int commentPosition;

    /**
     * PUBLIC comments on the moment itself; REPLY answers the comment held in the comment field.
     */
    public Type commentType;
    public String empno;
    public Moment moment;
    public Moment.Comment comment;

    public enum Type {
        // The case of type
        PUBLIC("public"),

        REPLY("reply");

        //type Description
        String value;

        Type(String value) {
            this.value = value;
        }
    }

    @Override
    public String toString() {
        // Leaves out moment and comment, so the output stays short even for large moments.
        return "CommentConfig{" +
                "momentPosition=" + momentPosition +
                ", commentPosition=" + commentPosition +
                ", commentType=" + commentType +
                ", empno='" + empno + '\'' +
                '}';
    }
}
