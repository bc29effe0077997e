package cn.com.solvovex.moac.ui.message.msgactivity;

/**
 * The older group text chat (extras "id" the group id, "name"): each message is sent to every
 * member.
 */
public class GroupChatActivity extends ChatActivity {

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isP2P() {
        return false;
    }
}
