package cn.com.solvovex.moac.data.db;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.db.model.ChatMessage;
import cn.com.solvovex.moac.data.db.model.ChatMessageDao;
import cn.com.solvovex.moac.data.db.model.CommonFunction;
import cn.com.solvovex.moac.data.db.model.CommonFunctionDao;
import cn.com.solvovex.moac.data.db.model.DaoMaster;
import cn.com.solvovex.moac.data.db.model.DaoSession;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.FunctionDao;
import cn.com.solvovex.moac.data.db.model.LatestMessageTime;
import cn.com.solvovex.moac.data.db.model.LatestMessageTimeDao;
import cn.com.solvovex.moac.data.db.model.QuickEntry;
import cn.com.solvovex.moac.data.db.model.QuickEntryDao;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.data.db.model.SegmentDao;
import cn.com.solvovex.moac.data.db.model.Tab;
import cn.com.solvovex.moac.data.db.model.TabDao;
import cn.com.solvovex.moac.data.db.model.UnReadMessage;
import cn.com.solvovex.moac.data.db.model.UnReadMessageDao;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageHisDao;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.im.enity.MessageInfoDao;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDbHelper implements DbHelper {
    private static final String TAG = "AppDbHelper";
    private final DaoSession mDaoSession;

    @Inject
    public AppDbHelper(MyOpenHelper myOpenHelper) {
        mDaoSession = new DaoMaster(myOpenHelper.getWritableDb()).newSession();
    }

    @Override
    public void insertUser(User user) {
        mDaoSession.getUserDao().deleteAll();
        mDaoSession.getUserDao().insert(user);
    }

    @Override
    public User getUser() {
        User user = mDaoSession.getUserDao().queryBuilder().unique();
        return user;
    }

    @Override
    public void deleteUser() {
        mDaoSession.getUserDao().deleteAll();
    }

    @Override
    public Observable<Long> insertMessage(final ChatMessage chatMessage) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return mDaoSession.getChatMessageDao().insert(chatMessage);
            }
        });
    }

    @Override
    public Observable<List<ChatMessage>> getAllChatMessage(final String currentUserId) {
        return Observable.fromCallable(new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                List<ChatMessage> chatMessages = mDaoSession.getChatMessageDao().queryBuilder()
                        .where(ChatMessageDao.Properties.BelongId.eq(currentUserId))
                        .list();

                for (int i = 0; i < chatMessages.size(); i++) {
                    String id = chatMessages.get(i).getId();

                    int unReadNumber = mDaoSession.getUnReadMessageDao().queryBuilder()
                            .where(
                                    UnReadMessageDao.Properties.Id.eq(id),
                                    UnReadMessageDao.Properties.BelongId.eq(currentUserId)
                            )
                            .orderDesc(UnReadMessageDao.Properties.Timestamp)
                            .list().size();

                    chatMessages.get(i).setUnReadNumber(unReadNumber);
                }
                return chatMessages;
            }
        });
    }

    @Override
    public void saveLastMessage(ChatMessage lastChatMessage) {
        // 先删除同联系人会话
        ChatMessageDao dao = mDaoSession.getChatMessageDao();
        dao.deleteInTx(
                dao.queryBuilder()
                        .where(
                                ChatMessageDao.Properties.Id.eq(lastChatMessage.getId()),
                                ChatMessageDao.Properties.BelongId.eq(lastChatMessage.getBelongId())
                        )
                        .build()
                        .list()
        );

        // 保存会话
        dao.save(lastChatMessage);
    }

    @Override
    public void saveUnReadMessage(UnReadMessage unReadMessage) {
        mDaoSession.getUnReadMessageDao().save(unReadMessage);
    }

    @Override
    public Observable<List<UnReadMessage>> loadUnReadMessage(final String id, final String currentUserId) {
        return Observable.fromCallable(new Callable<List<UnReadMessage>>() {
            @Override
            public List<UnReadMessage> call() throws Exception {
                return mDaoSession.getUnReadMessageDao().queryBuilder()
                        .where(
                                UnReadMessageDao.Properties.Id.eq(id),
                                UnReadMessageDao.Properties.BelongId.eq(currentUserId))
                        .orderDesc(UnReadMessageDao.Properties.Timestamp)
                        .list();
            }
        });
    }

    @Override
    public void deleteAllUnReadMessage(String id, String currentUserId) {
        List<UnReadMessage> unReadMessages =
                mDaoSession.getUnReadMessageDao().queryBuilder()
                        .where(
                                UnReadMessageDao.Properties.Id.eq(id),
                                UnReadMessageDao.Properties.BelongId.eq(currentUserId))
                        .build()
                        .list();

        mDaoSession.getUnReadMessageDao().deleteInTx(unReadMessages);
    }

    @Override
    public void clearAllMessage(String currentUserId) {
        mDaoSession.getChatMessageDao().deleteAll();
        mDaoSession.getUnReadMessageDao().deleteAll();
    }

    @Override
    public long saveMessageHis(MessageHis msg) {
        MessageHisDao dao = mDaoSession.getMessageHisDao();
        return dao.insert(msg);
    }

    @Override
    public MessageHis getMessageHis(long msgId) {
        List<MessageHis> hisList = mDaoSession.getMessageHisDao().queryBuilder().where(MessageHisDao.Properties.MsgId.eq(msgId)).build().list();
        if (hisList.size() > 0) {
            return hisList.get(0);
        }
        return null;
    }

    @Override
    public MessageHis getMessageHis(String clhzkey) {
        List<MessageHis> hisList = mDaoSession.getMessageHisDao().queryBuilder().where(MessageHisDao.Properties.Clhzkey.eq(clhzkey)).build().list();
        if (hisList.size() > 0) {
            return hisList.get(0);
        }
        return null;
    }

    @Override
    public void updateSendStatus(String clhzkey, int sendStatus, long time) {
        if (time == -1) {
            mDaoSession.getMessageHisDao().getDatabase().execSQL("update messagehis set send_status = ? where clhzkey = ? ", new Object[]{sendStatus, clhzkey});
            mDaoSession.getMessageInfoDao().getDatabase().execSQL("update messageinfo set send_status = ?  where clhzkey = ? ", new Object[]{sendStatus, clhzkey});
        } else {
            mDaoSession.getMessageHisDao().getDatabase().execSQL("update messagehis set send_status = ?, time = ? where clhzkey = ? ", new Object[]{sendStatus, time, clhzkey});
            mDaoSession.getMessageInfoDao().getDatabase().execSQL("update messageinfo set send_status = ?, time = ? where clhzkey = ? ", new Object[]{sendStatus, time, clhzkey});
        }
    }

    @Override
    public void deleteHistoryMessage(String belongId, String talkerId) {
        MessageInfoDao infoDao = mDaoSession.getMessageInfoDao();
        infoDao.deleteInTx(infoDao.queryBuilder().where(MessageInfoDao.Properties.TalkerId.eq(talkerId), MessageInfoDao.Properties.BelongId.eq(belongId)).build().list());

        MessageHisDao hisDao = mDaoSession.getMessageHisDao();
        hisDao.deleteInTx(hisDao.queryBuilder().where(MessageHisDao.Properties.TalkerId.eq(talkerId), MessageHisDao.Properties.BelongId.eq(belongId)).build().list());
    }

    @Override
    public long saveMessageInfo(MessageInfo msgInfo) {
        MessageInfoDao dao = mDaoSession.getMessageInfoDao();
        // 删除之前联系人的聊天信息
        dao.getDatabase().execSQL("delete from messageinfo where talker_id = ? and belong_id = ?", new String[]{msgInfo.getTalkerId(), msgInfo.getBelongId()});
        long insert = dao.insert(msgInfo);
        msgInfo.setMsgId(insert);
        return insert;
    }

    @Override
    public void setMessageChecked(MessageHis messageHis) {
        mDaoSession.getMessageHisDao().update(messageHis);
    }

    @Override
    public Observable<String> setAllMessageChecked(final String currentUserId, final String id) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                List<MessageHis> list = mDaoSession.getMessageHisDao().queryBuilder()
                        .where(
                                MessageHisDao.Properties.BelongId.eq(currentUserId),
                                MessageHisDao.Properties.TalkerId.eq(id),
                                MessageHisDao.Properties.HasRead.eq(0))
                        .build()
                        .list();

                for (int i = 0; i < list.size(); i++) {
                    MessageHis his = list.get(i);
                    his.setHasRead(1);
                    mDaoSession.getMessageHisDao().update(his);
                }
                return "";
            }
        });
    }

    @Override
    public Observable<List<MessageInfo>> loadAllMessageInfo(final String currentUserId) {
        return Observable.fromCallable(new Callable<List<MessageInfo>>() {
            @Override
            public List<MessageInfo> call() throws Exception {
                List<MessageInfo> list = mDaoSession.getMessageInfoDao().queryBuilder()
                        .where(MessageInfoDao.Properties.BelongId.eq(currentUserId))
                        .orderDesc(MessageInfoDao.Properties.MsgId)
                        .build()
                        .list();

                for (int i = 0; i < list.size(); i++) {
                    String id = list.get(i).getId();

                    int unReadNumber = mDaoSession.getMessageHisDao().queryBuilder()
                            .where(
                                    MessageHisDao.Properties.TalkerId.eq(id),
                                    MessageHisDao.Properties.BelongId.eq(currentUserId),
                                    MessageHisDao.Properties.HasRead.eq(0)
                            )
                            .list().size();

                    list.get(i).setUnReadNumber(unReadNumber);
                }
                return list;
            }
        });
    }

    @Override
    public Observable<List<MessageHis>> loadConversation(final String currentUserId, final String id, final int page, final int num, final long earliestTime) {
        mDaoSession.clear();
        return Observable.fromCallable(new Callable<List<MessageHis>>() {
            @Override
            public List<MessageHis> call() throws Exception {
                if (earliestTime == 0) {
                    return mDaoSession.getMessageHisDao().queryBuilder()
                            .where(
                                    MessageHisDao.Properties.BelongId.eq(currentUserId),
                                    MessageHisDao.Properties.TalkerId.eq(id)
                            )
                            .orderDesc(MessageHisDao.Properties.Time)
                            .offset(0)
                            .limit(num)
                            .build()
                            .list();
                } else {
                    return mDaoSession.getMessageHisDao().queryBuilder()
                            .where(
                                    MessageHisDao.Properties.BelongId.eq(currentUserId),
                                    MessageHisDao.Properties.TalkerId.eq(id),
                                    // 消息时间小于此时间
                                    MessageHisDao.Properties.Time.lt(earliestTime)
                            )
                            .orderDesc(MessageHisDao.Properties.Time)
                            .offset(0)
                            .limit(num)
                            .build()
                            .list();
                }
            }
        });

    }

    @Override
    public Observable<List<MessageHis>> loadUnConversation(final String currentUserId, final String id) {
        return Observable.fromCallable(new Callable<List<MessageHis>>() {
            @Override
            public List<MessageHis> call() throws Exception {
                return mDaoSession.getMessageHisDao().queryBuilder()
                        .where(
                                MessageHisDao.Properties.BelongId.eq(currentUserId),
                                MessageHisDao.Properties.TalkerId.eq(id),
                                MessageHisDao.Properties.HasRead.eq(0)
                        )
                        .orderAsc(MessageHisDao.Properties.MsgId)
                        .build()
                        .list();
            }
        });
    }

    @Override
    public Observable<Long> getMaxMessageTime() {
        mDaoSession.clear();
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // 先判断是否已经记录了最大消息时间
                List<LatestMessageTime> list = mDaoSession.getLatestMessageTimeDao().queryBuilder()
                        .where(LatestMessageTimeDao.Properties.Empno.eq(MvpApp.instance.getCurrentUser().getEmpno())).build()
                        .list();
                if (list.size() > 0) {
                    return list.get(0).getLatestMessageTime();
                } else {
                    // 没有记录，则从消息表中获取最大时间
                    List<MessageHis> hisList = mDaoSession.getMessageHisDao().queryBuilder()
                            .where(MessageHisDao.Properties.BelongId.eq(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase()))
                            .orderDesc(MessageHisDao.Properties.Time)
                            .build()
                            .list();
                    if (hisList.size() > 0) {
                        return hisList.get(0).getTime();
                    }
                    return (long) 0;
                }
            }
        });
    }

    @Override
    public boolean checkHzkey(String hzkey) {
        List<MessageHis> hisList = mDaoSession.getMessageHisDao().queryBuilder().where(MessageHisDao.Properties.Hzkey.eq(hzkey)).build().list();
        if (hisList.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public Observable<String> checkMessageExist(String hzkey, String userId) {
        return Observable.just(checkMessageExistSync(hzkey, userId) ? "1" : "0");
    }

    @Override
    public boolean checkMessageExistSync(String hzkey, String userId) {
        mDaoSession.clear();
        List<MessageHis> hisList = mDaoSession.getMessageHisDao().queryBuilder().where(MessageHisDao.Properties.Hzkey.eq(hzkey), MessageHisDao.Properties.BelongId.eq(userId)).build().list();
        return hisList.size() > 0;
    }

    @Override
    public void saveTab(List<Tab> tabs) {
        mDaoSession.getTabDao().deleteAll();
        mDaoSession.getTabDao().insertInTx(tabs);
    }

    @Override
    public Observable<List<Tab>> getTab() {
        return Observable.fromCallable(new Callable<List<Tab>>() {
            @Override
            public List<Tab> call() throws Exception {
                return mDaoSession.getTabDao().queryBuilder().orderAsc(TabDao.Properties.Sxh).list();
            }
        });
    }

    @Override
    public void saveSegment(List<Segment> segments) {
        mDaoSession.getSegmentDao().deleteAll();
        mDaoSession.getSegmentDao().insertInTx(segments);
    }

    @Override
    public Observable<List<Segment>> getSegment(final String tabid) {
        return Observable.fromCallable(new Callable<List<Segment>>() {
            @Override
            public List<Segment> call() throws Exception {
                return mDaoSession.getSegmentDao().queryBuilder().where(SegmentDao.Properties.Tabid.eq(tabid)).orderAsc(SegmentDao.Properties.Sxh).list();
            }
        });
    }

    @Override
    public List<Segment> getSegments() {
        return mDaoSession.getSegmentDao().queryBuilder().orderAsc(SegmentDao.Properties.Sxh).list();
    }

    @Override
    public List<Function> getFunctions(String segid) {
        return mDaoSession.getFunctionDao().queryBuilder().where(FunctionDao.Properties.Segid.eq(segid)).orderAsc(FunctionDao.Properties.Sxh).list();
    }

    @Override
    public void saveFunction(List<Function> functions) {
        mDaoSession.getFunctionDao().deleteAll();
        mDaoSession.getFunctionDao().insertInTx(functions);
    }

    @Override
    public void saveQuickEntries(List<QuickEntry> quickEntries) {
        mDaoSession.getQuickEntryDao().deleteAll();
        mDaoSession.getQuickEntryDao().insertInTx(quickEntries);
    }

    @Override
    public List<QuickEntry> getQuickEntries() {
        return mDaoSession.getQuickEntryDao().queryBuilder().orderAsc(QuickEntryDao.Properties.Sxh).list();
    }

    @Override
    public Observable<List<Function>> getFunction(final String segid) {
        return Observable.fromCallable(new Callable<List<Function>>() {
            @Override
            public List<Function> call() throws Exception {
                return getFunctions(segid);
            }
        });
    }

    @Override
    public Observable<Integer> getTotalUnread(final String currentUserId) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return (int) mDaoSession.getMessageHisDao().queryBuilder().where(MessageHisDao.Properties.BelongId.eq(currentUserId), MessageHisDao.Properties.HasRead.eq(0)).count();
            }
        });
    }

    @Override
    public void updateMessageHis(String clhzkey, int hasRead, String messageType, int type) {
        mDaoSession.getMessageHisDao().getDatabase().execSQL("update messagehis set has_read = ?,message_type = ?,type = ? where clhzkey = ?", new Object[]{hasRead, messageType, type, clhzkey});
    }

    @Override
    public void updateMessageHis(MessageHis messageHis) {
        mDaoSession.getMessageHisDao().update(messageHis);
    }

    @Override
    public synchronized void updateLatestMessageTime(long latestMessageTime) {
        List<LatestMessageTime> times = mDaoSession.getLatestMessageTimeDao().queryBuilder().where(LatestMessageTimeDao.Properties.Empno.eq(MvpApp.instance.getCurrentUser().getEmpno())).list();
        if (times.size() == 0) {
            LatestMessageTime time = new LatestMessageTime(MvpApp.instance.getCurrentUser().getEmpno(), latestMessageTime);
            mDaoSession.getLatestMessageTimeDao().insert(time);
        } else {
            LatestMessageTime time = times.get(0);
            if (latestMessageTime > time.getLatestMessageTime()) {
                time.setLatestMessageTime(latestMessageTime);
                mDaoSession.getLatestMessageTimeDao().update(time);
            }
        }
    }

    @Override
    public void saveCommonFunctions(List<CommonFunction> commonFunctions) {
        mDaoSession.getCommonFunctionDao().deleteAll();
        mDaoSession.getCommonFunctionDao().insertInTx(commonFunctions);
    }

    @Override
    public List<CommonFunction> getCommonFunctions() {
        List<CommonFunction> commonFunctions = mDaoSession.getCommonFunctionDao().queryBuilder().orderAsc(CommonFunctionDao.Properties.Sxh).build().list();
        return commonFunctions;
    }
}
