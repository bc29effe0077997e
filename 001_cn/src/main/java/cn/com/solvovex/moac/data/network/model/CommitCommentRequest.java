package cn.com.solvovex.moac.data.network.model;

/**
 * A comment on a moment, optionally as a reply to another comment.
 */
public class CommitCommentRequest extends BaseRequest {

    private String momentId;
    private String content;
    private String replyId;

    public CommitCommentRequest(String momentId, String content, String replyId) {
        this.momentId = momentId;
        this.content = content;
        this.replyId = replyId;
    }

    public String getMomentId() {
        return momentId;
    }

    public String getContent() {
        return content;
    }

    public String getReplyId() {
        return replyId;
    }
}
