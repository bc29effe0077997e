/*
 * Converts a chat message into an unread-message record by copying fields one to one.
 */
package cn.com.solvovex.moac.service;

import cn.com.solvovex.moac.data.db.model.ChatMessage;
import cn.com.solvovex.moac.data.db.model.UnReadMessage;

public class MessageManager {

    /**
     * Throws NullPointerException on a null chatMessage at the first getter. The id and belongId
     * are copied unchanged, so the unread record points at the same message.
     */
    public static UnReadMessage toUnReadMessage(ChatMessage chatMessage) {
        UnReadMessage unRead = new UnReadMessage();
        unRead.setAvatar(chatMessage.getAvatar());
        unRead.setContent(chatMessage.getContent());
        unRead.setFromid(chatMessage.getFromid());
        unRead.setId(chatMessage.getId());
        unRead.setMine(chatMessage.getMine());
        unRead.setTimestamp(chatMessage.getTimestamp());
        unRead.setType(chatMessage.getType());
        unRead.setUsername(chatMessage.getUsername());
        unRead.setBelongId(chatMessage.getBelongId());
        return unRead;

    }
}
