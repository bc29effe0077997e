/*
 * Holds one instance of each of the eleven DAOs for a single unit of work. The constructor takes
 * the config map that DaoMaster built and clones each config, so this session gets its own
 * identity scope of the requested type. It builds each DAO on its clone with a back-reference to
 * the session, then registers each DAO under its entity class so the generic AbstractDaoSession
 * methods can find it. clear empties every identity scope, so objects loaded earlier are no longer
 * served from the cache.
 */
package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageHisDao;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.im.enity.MessageInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master configs; each one owns this session's identity scope for
     * one table, and clear() empties those scopes.
     */
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig commonFunctionDaoConfig;
    private final DaoConfig functionDaoConfig;
    private final DaoConfig latestMessageTimeDaoConfig;
    private final DaoConfig segmentDaoConfig;
    private final DaoConfig tabDaoConfig;
    private final DaoConfig unReadMessageDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig messageHisDaoConfig;
    private final DaoConfig messageInfoDaoConfig;
    private final DaoConfig quickEntryDaoConfig;

    /**
     * One DAO per table, created once in the constructor; each getter below returns the same
     * instance for the whole life of the session.
     */
    private final ChatMessageDao chatMessageDao;
    private final CommonFunctionDao commonFunctionDao;
    private final FunctionDao functionDao;
    private final LatestMessageTimeDao latestMessageTimeDao;
    private final SegmentDao segmentDao;
    private final TabDao tabDao;
    private final UnReadMessageDao unReadMessageDao;
    private final UserDao userDao;
    private final MessageHisDao messageHisDao;
    private final MessageInfoDao messageInfoDao;
    private final QuickEntryDao quickEntryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone is needed because the map is shared by every session of one DaoMaster, and
        // starting the scope on the shared config would make sessions share cached entities. If a
        // DAO class is missing from the map, get returns null and this line throws a
        // NullPointerException.
        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        commonFunctionDaoConfig = daoConfigMap.get(CommonFunctionDao.class).clone();
        commonFunctionDaoConfig.initIdentityScope(type);

        functionDaoConfig = daoConfigMap.get(FunctionDao.class).clone();
        functionDaoConfig.initIdentityScope(type);

        latestMessageTimeDaoConfig = daoConfigMap.get(LatestMessageTimeDao.class).clone();
        latestMessageTimeDaoConfig.initIdentityScope(type);

        segmentDaoConfig = daoConfigMap.get(SegmentDao.class).clone();
        segmentDaoConfig.initIdentityScope(type);

        tabDaoConfig = daoConfigMap.get(TabDao.class).clone();
        tabDaoConfig.initIdentityScope(type);

        unReadMessageDaoConfig = daoConfigMap.get(UnReadMessageDao.class).clone();
        unReadMessageDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        messageHisDaoConfig = daoConfigMap.get(MessageHisDao.class).clone();
        messageHisDaoConfig.initIdentityScope(type);

        messageInfoDaoConfig = daoConfigMap.get(MessageInfoDao.class).clone();
        messageInfoDaoConfig.initIdentityScope(type);

        quickEntryDaoConfig = daoConfigMap.get(QuickEntryDao.class).clone();
        quickEntryDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each receives this session
        // so it can reach the session.
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        commonFunctionDao = new CommonFunctionDao(commonFunctionDaoConfig, this);
        functionDao = new FunctionDao(functionDaoConfig, this);
        latestMessageTimeDao = new LatestMessageTimeDao(latestMessageTimeDaoConfig, this);
        segmentDao = new SegmentDao(segmentDaoConfig, this);
        tabDao = new TabDao(tabDaoConfig, this);
        unReadMessageDao = new UnReadMessageDao(unReadMessageDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        messageHisDao = new MessageHisDao(messageHisDaoConfig, this);
        messageInfoDao = new MessageInfoDao(messageInfoDaoConfig, this);
        quickEntryDao = new QuickEntryDao(quickEntryDaoConfig, this);

        // registerDao maps each entity class to its DAO, so session-level calls such as
        // insert(entity) choose the DAO from the object's class.
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(CommonFunction.class, commonFunctionDao);
        registerDao(Function.class, functionDao);
        registerDao(LatestMessageTime.class, latestMessageTimeDao);
        registerDao(Segment.class, segmentDao);
        registerDao(Tab.class, tabDao);
        registerDao(UnReadMessage.class, unReadMessageDao);
        registerDao(User.class, userDao);
        registerDao(MessageHis.class, messageHisDao);
        registerDao(MessageInfo.class, messageInfoDao);
        registerDao(QuickEntry.class, quickEntryDao);
    }
    
    /**
     * Drops cached entities in all eleven scopes without touching the database; a later load reads
     * the rows again and builds new objects.
     */
    public void clear() {
        chatMessageDaoConfig.clearIdentityScope();
        commonFunctionDaoConfig.clearIdentityScope();
        functionDaoConfig.clearIdentityScope();
        latestMessageTimeDaoConfig.clearIdentityScope();
        segmentDaoConfig.clearIdentityScope();
        tabDaoConfig.clearIdentityScope();
        unReadMessageDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        messageHisDaoConfig.clearIdentityScope();
        messageInfoDaoConfig.clearIdentityScope();
        quickEntryDaoConfig.clearIdentityScope();
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public CommonFunctionDao getCommonFunctionDao() {
        return commonFunctionDao;
    }

    public FunctionDao getFunctionDao() {
        return functionDao;
    }

    public LatestMessageTimeDao getLatestMessageTimeDao() {
        return latestMessageTimeDao;
    }

    public SegmentDao getSegmentDao() {
        return segmentDao;
    }

    public TabDao getTabDao() {
        return tabDao;
    }

    public UnReadMessageDao getUnReadMessageDao() {
        return unReadMessageDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public MessageHisDao getMessageHisDao() {
        return messageHisDao;
    }

    public MessageInfoDao getMessageInfoDao() {
        return messageInfoDao;
    }

    public QuickEntryDao getQuickEntryDao() {
        return quickEntryDao;
    }

}
