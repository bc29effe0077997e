/*
 * Declares the app's local storage contract. It covers the signed-in user, chat messages and their
 * unread records, message history looked up by numeric id or by string key, and home-screen layout
 * data (tabs, segments, functions, quick entries and common functions). Query methods, and some
 * writes, return RxJava Observables, so callers subscribe to get results. The other methods are
 * plain calls that return values directly. Most message methods take the current user's id or
 * employee number from the caller, and m_id narrows a call to one conversation.
 */
package cn.com.solvovex.moac.data.db;

import cn.com.solvovex.moac.data.db.model.ChatMessage;
import cn.com.solvovex.moac.data.db.model.CommonFunction;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.QuickEntry;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.data.db.model.Tab;
import cn.com.solvovex.moac.data.db.model.UnReadMessage;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;

import io.reactivex.Observable;

import java.util.List;

public interface DbHelper {

    void insertUser(User user);

    User getUser();

    void deleteUser();

    /**
     * Unlike the void save methods, this returns an Observable emitting a Long, so the caller must
     * subscribe to receive it.
     */
    Observable<Long> insertMessage(ChatMessage chatMessage);

    Observable<List<ChatMessage>> getAllChatMessage(String currentUserId);

    void saveLastMessage(ChatMessage chatMessage);

    void saveUnReadMessage(UnReadMessage unReadMessage);

    Observable<List<UnReadMessage>> loadUnReadMessage(String m_id, String currentUserId);

    void deleteAllUnReadMessage(String m_id, String currentUserId);

    void clearAllMessage(String currentUserId);

    long saveMessageHis(MessageHis msg);

    MessageHis getMessageHis(long msgId);

    /**
     * Overload of the lookup above, taking the string key instead of the numeric id.
     */
    MessageHis getMessageHis(String clhzkey);

    void updateSendStatus(String clhzkey, int sendStatus, long time);

    void deleteHistoryMessage(String m_id, String currentEmpno);

    long saveMessageInfo(MessageInfo msgInfo);

    void setMessageChecked(MessageHis messageHis);

    Observable<String> setAllMessageChecked(String currentEmpno, String m_id);

    Observable<List<MessageInfo>> loadAllMessageInfo(String currentEmpno);

    /**
     * Returns one page of history for a conversation, with page and num passed through alongside
     * earliestTime.
     */
    Observable<List<MessageHis>> loadConversation(String currentEmpno, String m_id, int page, int num, long earliestTime);

    Observable<List<MessageHis>> loadUnConversation(String currentEmpno, String m_id);

    Observable<Long> getMaxMessageTime();

    boolean checkHzkey(String hzkey);

    Observable<String> checkMessageExist(String hzkey, String currentEmpno);

    /**
     * Same question as checkMessageExist, but answered directly as a boolean instead of through an
     * Observable.
     */
    boolean checkMessageExistSync(String hzkey, String currentEmpno);

    void saveTab(List<Tab> tabs);

    Observable<List<Tab>> getTab();

    void saveSegment(List<Segment> segments);

    Observable<List<Segment>> getSegment(String tabid);

    List<Segment> getSegments();

    /**
     * Blocking counterpart of getFunction below, returning the list directly.
     */
    List<Function> getFunctions(String segid);

    void saveFunction(List<Function> functions);

    void saveQuickEntries(List<QuickEntry> quickEntries);

    List<QuickEntry> getQuickEntries();

    Observable<List<Function>> getFunction(String segid);

    Observable<Integer> getTotalUnread(String currentEmpno);

    void updateMessageHis(String clhzkey, int hasRead, String m_type, int lmsg_type);

    /**
     * Overload that takes a whole MessageHis instead of a key plus individual field values.
     */
    void updateMessageHis(MessageHis messageHis);

    void updateLatestMessageTime(long latestMessageTime);

    void saveCommonFunctions(List<CommonFunction> commonFunctions);

    List<CommonFunction> getCommonFunctions();

}
