/*
 * Maps MessageHis objects to rows of the SQLite table "messagehis" and back, as a greenDAO
 * AbstractDao keyed by the Long msgId. The Properties class gives each of the 43 columns an
 * ordinal. createTable lays the columns out in that ordinal order. Both bindValues overloads write
 * parameter ordinal+1, and the readEntity methods read cursor column offset+ordinal. Any column
 * added, removed or reordered must therefore change all five places together, or values land in
 * the wrong fields. After an insert, updateKeyAfterInsert copies the SQLite row id back into the
 * entity so that later updates and deletes can find the row.
 */
package cn.com.solvovex.moac.im.enity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.solvovex.moac.data.db.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "messagehis".
 */
public class MessageHisDao extends AbstractDao<MessageHis, Long> {

    /**
     * Table name shared by createTable, dropTable and the superclass; the SQL strings in this
     * class repeat it literally, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "messagehis";

    /**
     * Properties of entity MessageHis.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal that fixes the cursor column offset and, plus
         * one, the bind index. MsgId is the only property whose primary-key flag is true, and it
         * maps to the "_id" column.
         */
        public final static Property MsgId = new Property(0, Long.class, "msgId", true, "_id");
        /**
         * Primitive-typed properties such as this int map to NOT NULL columns. They are always
         * bound and read without a null check, so they never come back as null.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "type");
        public final static Property ChatType = new Property(2, String.class, "chatType", false, "chat_type");
        public final static Property MessageType = new Property(3, String.class, "messageType", false, "message_type");
        public final static Property SendState = new Property(4, int.class, "sendState", false, "send_state");
        public final static Property Time = new Property(5, long.class, "time", false, "time");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "avatar");
        public final static Property FromId = new Property(7, String.class, "fromId", false, "from_id");
        public final static Property Id = new Property(8, String.class, "id", false, "id");
        public final static Property TalkerId = new Property(9, String.class, "talkerId", false, "talker_id");
        public final static Property TalkerName = new Property(10, String.class, "talkerName", false, "talker_name");
        public final static Property TalkerAvatar = new Property(11, String.class, "talkerAvatar", false, "talker_avatar");
        /**
         * The boolean is stored as an INTEGER, bound as 1 or 0. On read, any nonzero stored value
         * becomes true.
         */
        public final static Property Mine = new Property(12, boolean.class, "mine", false, "mine");
        public final static Property Username = new Property(13, String.class, "username", false, "username");
        public final static Property GroupName = new Property(14, String.class, "groupName", false, "group_name");
        public final static Property GroupAvatar = new Property(15, String.class, "groupAvatar", false, "group_avatar");
        public final static Property BelongId = new Property(16, String.class, "belongId", false, "belong_id");
        public final static Property Text = new Property(17, String.class, "text", false, "text");
        public final static Property FileUrl = new Property(18, String.class, "fileUrl", false, "file_url");
        public final static Property FileName = new Property(19, String.class, "fileName", false, "file_name");
        /**
         * Declared as float but stored in a REAL column. It is bound through bindDouble and read
         * back with getFloat, so only float precision survives a round trip.
         */
        public final static Property FileSize = new Property(20, float.class, "fileSize", false, "file_size");
        public final static Property VoiceUrl = new Property(21, String.class, "voiceUrl", false, "voice_url");
        public final static Property VoiceTime = new Property(22, long.class, "voiceTime", false, "voice_time");
        /**
         * The column name here is "imageUrl" as written, unlike the underscored names of its
         * neighbours. Hand-written SQL should take the name from this Property rather than derive
         * it from the field name.
         */
        public final static Property ImageUrl = new Property(23, String.class, "imageUrl", false, "imageUrl");
        public final static Property ContactAvatar = new Property(24, String.class, "contactAvatar", false, "contact_avatar");
        public final static Property ContactName = new Property(25, String.class, "contactName", false, "contact_name");
        public final static Property ContactPhoneNumber = new Property(26, String.class, "contactPhoneNumber", false, "contact_phone_number");
        public final static Property ContactType = new Property(27, String.class, "contactType", false, "contact_type");
        public final static Property ContactNo = new Property(28, String.class, "contactNo", false, "contact_no");
        public final static Property LinkTitle = new Property(29, String.class, "linkTitle", false, "link_title");
        public final static Property LinkDigest = new Property(30, String.class, "linkDigest", false, "link_digest");
        public final static Property LinkPicUrl = new Property(31, String.class, "linkPicUrl", false, "link_pic_url");
        /**
         * The property name linkOriginUrl and the column name "originUrl" differ. QueryBuilder
         * conditions built on this Property use "originUrl" in SQL.
         */
        public final static Property LinkOriginUrl = new Property(32, String.class, "linkOriginUrl", false, "originUrl");
        public final static Property LinkMimeType = new Property(33, String.class, "linkMimeType", false, "link_mime_type");
        public final static Property LocationName = new Property(34, String.class, "locationName", false, "location_name");
        /**
         * Latitude and Longitude are primitive doubles in REAL NOT NULL columns, so a message with
         * no location still stores a number rather than NULL.
         */
        public final static Property Latitude = new Property(35, double.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(36, double.class, "longitude", false, "longitude");
        public final static Property LocationDigest = new Property(37, String.class, "locationDigest", false, "location_digest");
        /**
         * HasRead is a plain int column. The code here gives it no range; whatever int the entity
         * holds is stored and read back unchanged.
         */
        public final static Property HasRead = new Property(38, int.class, "hasRead", false, "has_read");
        public final static Property Content = new Property(39, String.class, "content", false, "content");
        /**
         * SendStatus (ordinal 40, "send_status") is a separate column from SendState (ordinal 4,
         * "send_state"). Each is bound and read at its own index, so changing one never touches
         * the other.
         */
        public final static Property SendStatus = new Property(40, int.class, "sendStatus", false, "send_status");
        public final static Property Hzkey = new Property(41, String.class, "hzkey", false, "hzkey");
        public final static Property Clhzkey = new Property(42, String.class, "clhzkey", false, "clhzkey");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public MessageHisDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its owning DaoSession, which the superclass keeps for session-level
     * features.
     */
    public MessageHisDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes "CREATE TABLE IF NOT EXISTS ..." and is
        // a no-op on an existing table. When false, creating an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Property ordinals. Primitive fields get NOT NULL, while
        // String and Long fields stay nullable. "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so a
        // row inserted with NULL there receives a fresh row id that is not reused after deletions.
        db.execSQL("CREATE TABLE " + constraint + "\"messagehis\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: msgId
                "\"type\" INTEGER NOT NULL ," + // 1: type
                "\"chat_type\" TEXT," + // 2: chatType
                "\"message_type\" TEXT," + // 3: messageType
                "\"send_state\" INTEGER NOT NULL ," + // 4: sendState
                "\"time\" INTEGER NOT NULL ," + // 5: time
                "\"avatar\" TEXT," + // 6: avatar
                "\"from_id\" TEXT," + // 7: fromId
                "\"id\" TEXT," + // 8: id
                "\"talker_id\" TEXT," + // 9: talkerId
                "\"talker_name\" TEXT," + // 10: talkerName
                "\"talker_avatar\" TEXT," + // 11: talkerAvatar
                "\"mine\" INTEGER NOT NULL ," + // 12: mine
                "\"username\" TEXT," + // 13: username
                "\"group_name\" TEXT," + // 14: groupName
                "\"group_avatar\" TEXT," + // 15: groupAvatar
                "\"belong_id\" TEXT," + // 16: belongId
                "\"text\" TEXT," + // 17: text
                "\"file_url\" TEXT," + // 18: fileUrl
                "\"file_name\" TEXT," + // 19: fileName
                "\"file_size\" REAL NOT NULL ," + // 20: fileSize
                "\"voice_url\" TEXT," + // 21: voiceUrl
                "\"voice_time\" INTEGER NOT NULL ," + // 22: voiceTime
                "\"imageUrl\" TEXT," + // 23: imageUrl
                "\"contact_avatar\" TEXT," + // 24: contactAvatar
                "\"contact_name\" TEXT," + // 25: contactName
                "\"contact_phone_number\" TEXT," + // 26: contactPhoneNumber
                "\"contact_type\" TEXT," + // 27: contactType
                "\"contact_no\" TEXT," + // 28: contactNo
                "\"link_title\" TEXT," + // 29: linkTitle
                "\"link_digest\" TEXT," + // 30: linkDigest
                "\"link_pic_url\" TEXT," + // 31: linkPicUrl
                "\"originUrl\" TEXT," + // 32: linkOriginUrl
                "\"link_mime_type\" TEXT," + // 33: linkMimeType
                "\"location_name\" TEXT," + // 34: locationName
                "\"latitude\" REAL NOT NULL ," + // 35: latitude
                "\"longitude\" REAL NOT NULL ," + // 36: longitude
                "\"location_digest\" TEXT," + // 37: locationDigest
                "\"has_read\" INTEGER NOT NULL ," + // 38: hasRead
                "\"content\" TEXT," + // 39: content
                "\"send_status\" INTEGER NOT NULL ," + // 40: sendStatus
                "\"hzkey\" TEXT," + // 41: hzkey
                "\"clhzkey\" TEXT);"); // 42: clhzkey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is silently skipped; with false, the
        // statement errors if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"messagehis\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageHis entity) {
        // Clearing first matters because greenDAO reuses prepared statements. Nullable fields are
        // only bound when non-null, so without this a null field would silently keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null msgId leaves parameter 1 unbound, which means NULL. On insert this lets SQLite
        // assign the AUTOINCREMENT key, which updateKeyAfterInsert then stores back on the entity.
        Long msgId = entity.getMsgId();
        if (msgId != null) {
            // SQLite parameters are 1-based, so each bind index is the Property ordinal plus one.
            // For example, msgId has ordinal 0 and index 1, and clhzkey has ordinal 42 and index
            // 43.
            stmt.bindLong(1, msgId);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; a default 0
        // is stored as 0, not NULL.
        stmt.bindLong(2, entity.getType());
 
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(3, chatType);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(4, messageType);
        }
        stmt.bindLong(5, entity.getSendState());
        stmt.bindLong(6, entity.getTime());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(8, fromId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(9, id);
        }
 
        String talkerId = entity.getTalkerId();
        if (talkerId != null) {
            stmt.bindString(10, talkerId);
        }
 
        String talkerName = entity.getTalkerName();
        if (talkerName != null) {
            stmt.bindString(11, talkerName);
        }
 
        String talkerAvatar = entity.getTalkerAvatar();
        if (talkerAvatar != null) {
            stmt.bindString(12, talkerAvatar);
        }
        // Converts the boolean to 1L or 0L because SQLite has no boolean type; readEntity reverses
        // this with a nonzero test.
        stmt.bindLong(13, entity.getMine() ? 1L: 0L);
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(14, username);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(15, groupName);
        }
 
        String groupAvatar = entity.getGroupAvatar();
        if (groupAvatar != null) {
            stmt.bindString(16, groupAvatar);
        }
 
        String belongId = entity.getBelongId();
        if (belongId != null) {
            stmt.bindString(17, belongId);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(18, text);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(19, fileUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(20, fileName);
        }
        // The float is widened to double for bindDouble. A value such as 1.5f is stored exactly,
        // while 0.1f is stored as its float approximation, about 0.10000000149.
        stmt.bindDouble(21, entity.getFileSize());
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(22, voiceUrl);
        }
        // voiceTime is a primitive long, so it is always bound, with 0 stored when unset.
        stmt.bindLong(23, entity.getVoiceTime());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(24, imageUrl);
        }
 
        String contactAvatar = entity.getContactAvatar();
        if (contactAvatar != null) {
            stmt.bindString(25, contactAvatar);
        }
 
        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(26, contactName);
        }
 
        String contactPhoneNumber = entity.getContactPhoneNumber();
        if (contactPhoneNumber != null) {
            stmt.bindString(27, contactPhoneNumber);
        }
 
        String contactType = entity.getContactType();
        if (contactType != null) {
            stmt.bindString(28, contactType);
        }
 
        String contactNo = entity.getContactNo();
        if (contactNo != null) {
            stmt.bindString(29, contactNo);
        }
 
        String linkTitle = entity.getLinkTitle();
        if (linkTitle != null) {
            stmt.bindString(30, linkTitle);
        }
 
        String linkDigest = entity.getLinkDigest();
        if (linkDigest != null) {
            stmt.bindString(31, linkDigest);
        }
 
        String linkPicUrl = entity.getLinkPicUrl();
        if (linkPicUrl != null) {
            stmt.bindString(32, linkPicUrl);
        }
 
        String linkOriginUrl = entity.getLinkOriginUrl();
        if (linkOriginUrl != null) {
            stmt.bindString(33, linkOriginUrl);
        }
 
        String linkMimeType = entity.getLinkMimeType();
        if (linkMimeType != null) {
            stmt.bindString(34, linkMimeType);
        }
 
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(35, locationName);
        }
        // Coordinates are bound even when zero, so a row cannot tell "no location" from a real 0.0
        // position by NULL.
        stmt.bindDouble(36, entity.getLatitude());
        stmt.bindDouble(37, entity.getLongitude());
 
        String locationDigest = entity.getLocationDigest();
        if (locationDigest != null) {
            stmt.bindString(38, locationDigest);
        }
        stmt.bindLong(39, entity.getHasRead());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(40, content);
        }
        stmt.bindLong(41, entity.getSendStatus());
 
        String hzkey = entity.getHzkey();
        if (hzkey != null) {
            stmt.bindString(42, hzkey);
        }
 
        String clhzkey = entity.getClhzkey();
        if (clhzkey != null) {
            // Index 43 is the last parameter and equals the column count. A new column would take
            // index 44 here and in the other overload.
            stmt.bindString(43, clhzkey);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageHis entity) {
        // Same binding as the DatabaseStatement overload, but for the Android SQLiteStatement path
        // that greenDAO can also take. Both bodies must stay identical in index order and null
        // handling.
        stmt.clearBindings();

        Long msgId = entity.getMsgId();
        if (msgId != null) {
            // As in the other overload, a null key stays unbound so SQLite can generate it.
            stmt.bindLong(1, msgId);
        }
        stmt.bindLong(2, entity.getType());
 
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(3, chatType);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(4, messageType);
        }
        stmt.bindLong(5, entity.getSendState());
        stmt.bindLong(6, entity.getTime());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(8, fromId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(9, id);
        }
 
        String talkerId = entity.getTalkerId();
        if (talkerId != null) {
            stmt.bindString(10, talkerId);
        }
 
        String talkerName = entity.getTalkerName();
        if (talkerName != null) {
            stmt.bindString(11, talkerName);
        }
 
        String talkerAvatar = entity.getTalkerAvatar();
        if (talkerAvatar != null) {
            stmt.bindString(12, talkerAvatar);
        }
        // Same 1/0 encoding of mine as the other overload; the two must agree, or rows written by
        // one path would read differently.
        stmt.bindLong(13, entity.getMine() ? 1L: 0L);
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(14, username);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(15, groupName);
        }
 
        String groupAvatar = entity.getGroupAvatar();
        if (groupAvatar != null) {
            stmt.bindString(16, groupAvatar);
        }
 
        String belongId = entity.getBelongId();
        if (belongId != null) {
            stmt.bindString(17, belongId);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(18, text);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(19, fileUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(20, fileName);
        }
        // Same float-to-double widening as the other overload.
        stmt.bindDouble(21, entity.getFileSize());
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(22, voiceUrl);
        }
        stmt.bindLong(23, entity.getVoiceTime());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(24, imageUrl);
        }
 
        String contactAvatar = entity.getContactAvatar();
        if (contactAvatar != null) {
            stmt.bindString(25, contactAvatar);
        }
 
        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(26, contactName);
        }
 
        String contactPhoneNumber = entity.getContactPhoneNumber();
        if (contactPhoneNumber != null) {
            stmt.bindString(27, contactPhoneNumber);
        }
 
        String contactType = entity.getContactType();
        if (contactType != null) {
            stmt.bindString(28, contactType);
        }
 
        String contactNo = entity.getContactNo();
        if (contactNo != null) {
            stmt.bindString(29, contactNo);
        }
 
        String linkTitle = entity.getLinkTitle();
        if (linkTitle != null) {
            stmt.bindString(30, linkTitle);
        }
 
        String linkDigest = entity.getLinkDigest();
        if (linkDigest != null) {
            stmt.bindString(31, linkDigest);
        }
 
        String linkPicUrl = entity.getLinkPicUrl();
        if (linkPicUrl != null) {
            stmt.bindString(32, linkPicUrl);
        }
 
        String linkOriginUrl = entity.getLinkOriginUrl();
        if (linkOriginUrl != null) {
            stmt.bindString(33, linkOriginUrl);
        }
 
        String linkMimeType = entity.getLinkMimeType();
        if (linkMimeType != null) {
            stmt.bindString(34, linkMimeType);
        }
 
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(35, locationName);
        }
        stmt.bindDouble(36, entity.getLatitude());
        stmt.bindDouble(37, entity.getLongitude());
 
        String locationDigest = entity.getLocationDigest();
        if (locationDigest != null) {
            stmt.bindString(38, locationDigest);
        }
        stmt.bindLong(39, entity.getHasRead());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(40, content);
        }
        stmt.bindLong(41, entity.getSendStatus());
 
        String hzkey = entity.getHzkey();
        if (hzkey != null) {
            stmt.bindString(42, hzkey);
        }
 
        String clhzkey = entity.getClhzkey();
        if (clhzkey != null) {
            // Final parameter of this path, mirroring index 43 in the DatabaseStatement overload.
            stmt.bindString(43, clhzkey);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. For example, if the entity's columns
        // start at cursor column 10, msgId is read from column 10, and a NULL there yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageHis readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row. Constructor arguments follow ordinal order,
        // each read from offset+ordinal. String and Long columns are null-checked because
        // getString or getLong alone would not return null for a NULL cell. Primitive columns are
        // read directly because the schema forbids NULL there. With offset 10, type comes from
        // column 11 and clhzkey from column 52.
        MessageHis entity = new MessageHis(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // msgId
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // messageType
            cursor.getInt(offset + 4), // sendState
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fromId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // talkerId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // talkerName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // talkerAvatar
            cursor.getShort(offset + 12) != 0, // mine
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // username
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // groupName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // groupAvatar
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // belongId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // text
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // fileUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // fileName
            cursor.getFloat(offset + 20), // fileSize
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // voiceUrl
            cursor.getLong(offset + 22), // voiceTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // imageUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // contactAvatar
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // contactName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // contactPhoneNumber
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // contactType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // contactNo
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // linkTitle
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // linkDigest
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // linkPicUrl
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // linkOriginUrl
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // linkMimeType
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // locationName
            cursor.getDouble(offset + 35), // latitude
            cursor.getDouble(offset + 36), // longitude
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // locationDigest
            cursor.getInt(offset + 38), // hasRead
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // content
            cursor.getInt(offset + 40), // sendStatus
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // hzkey
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // clhzkey
        );
        // Returns the freshly built entity; no instance is reused on this path.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageHis entity, int offset) {
        // Refreshes an existing entity in place from the cursor, overwriting every field including
        // the key. It must use the same offset+ordinal mapping as the constructor-based
        // readEntity.
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setChatType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessageType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSendState(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFromId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTalkerId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTalkerName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTalkerAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // getShort(...) != 0 decodes the stored 1/0, so a stored 1 gives true and 0 gives false.
        entity.setMine(cursor.getShort(offset + 12) != 0);
        entity.setUsername(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGroupName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGroupAvatar(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBelongId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFileUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFileName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Reads the REAL column back as float, narrowing the double that bindValues stored.
        entity.setFileSize(cursor.getFloat(offset + 20));
        entity.setVoiceUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoiceTime(cursor.getLong(offset + 22));
        entity.setImageUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setContactAvatar(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setContactName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setContactPhoneNumber(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setContactType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setContactNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLinkTitle(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLinkDigest(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setLinkPicUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLinkOriginUrl(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLinkMimeType(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setLocationName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Latitude and longitude are read without a null check since the columns are NOT NULL.
        entity.setLatitude(cursor.getDouble(offset + 35));
        entity.setLongitude(cursor.getDouble(offset + 36));
        entity.setLocationDigest(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setHasRead(cursor.getInt(offset + 38));
        entity.setContent(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSendStatus(cursor.getInt(offset + 40));
        entity.setHzkey(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // Last column, offset+42, matching bind index 43. Every setter runs, so no field keeps a
        // stale value after the refresh.
        entity.setClhzkey(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MessageHis entity, long rowId) {
        // Stores the SQLite row id as the entity's key after an insert. For example, if an entity
        // inserted with msgId null receives row id 57, its msgId becomes 57 and 57 is returned for
        // the identity scope.
        entity.setMsgId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageHis entity) {
        // Null-tolerant key lookup: a null entity yields null instead of throwing, and an unsaved
        // entity also yields null because its msgId is unset.
        if(entity != null) {
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MessageHis entity) {
        // Reads getMsgId directly, so entity must be non-null here. Returns false for an entity
        // never inserted, which keeps key-based updates and deletes from running on it.
        return entity.getMsgId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity type; they locate the row by msgId.
        return true;
    }
    
}
