/*
 * Maps MessageInfo objects to rows of the SQLite table "messageinfo" and back, by extending the
 * greenDAO AbstractDao with the table's column layout. Properties holds one descriptor per column,
 * and each descriptor's ordinal is the position used in four places: the column order in
 * createTable, the statement parameter index in both bindValues overloads (ordinal plus one), and
 * the cursor column in readKey and both readEntity overloads (offset plus ordinal). Writes go
 * entity to bindValues to statement; reads go cursor to readEntity to entity. After an insert,
 * updateKeyAfterInsert copies the new row id into msgId. Adding, removing or reordering a column
 * means changing all of these places together.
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
 * The key type Long is the msgId field, stored in the "_id" column; it is an object type so an
 * entity can exist without a key until it is first inserted.
 */
public class MessageInfoDao extends AbstractDao<MessageInfo, Long> {

    /**
     * Holds the same name that createTable and dropTable write out literally, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "messageinfo";

    /**
     * Properties of entity MessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag make this the row key; readKey and readEntity
         * both read it from the first column of the entity's block in a cursor.
         */
        public final static Property MsgId = new Property(0, Long.class, "msgId", true, "_id");

        /**
         * A primitive int property, so the column is declared NOT NULL and bindValues always binds
         * it, with no null check.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "type");

        public final static Property ChatType = new Property(2, String.class, "chatType", false, "chat_type");

        public final static Property MessageType = new Property(3, String.class, "messageType", false, "message_type");

        public final static Property SendState = new Property(4, int.class, "sendState", false, "send_state");

        /**
         * Primitive long: always bound, so an entity whose time was never set is stored as 0
         * rather than NULL.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "time");

        public final static Property Avatar = new Property(6, String.class, "avatar", false, "avatar");

        public final static Property FromId = new Property(7, String.class, "fromId", false, "from_id");

        public final static Property Id = new Property(8, String.class, "id", false, "id");

        public final static Property TalkerId = new Property(9, String.class, "talkerId", false, "talker_id");

        public final static Property TalkerName = new Property(10, String.class, "talkerName", false, "talker_name");

        public final static Property TalkerAvatar = new Property(11, String.class, "talkerAvatar", false, "talker_avatar");

        /**
         * A Java boolean kept in an INTEGER column as 1 or 0 and turned back into a boolean by
         * testing for non-zero when read.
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
         * The Java field is a float, but the column is REAL; bindValues widens it to double and
         * readEntity narrows it back with getFloat, so a value written directly to the table with
         * more precision than a float loses digits on load.
         */
        public final static Property FileSize = new Property(20, float.class, "fileSize", false, "file_size");

        public final static Property FilePath = new Property(21, String.class, "filePath", false, "file_path");

        public final static Property VoiceUrl = new Property(22, String.class, "voiceUrl", false, "voice_url");

        public final static Property VoiceTime = new Property(23, long.class, "voiceTime", false, "voice_time");

        /**
         * Unlike its neighbours, this column name is "imageUrl" rather than snake case, so
         * hand-written SQL must use this exact name; Properties.ImageUrl.columnName gives it
         * without retyping.
         */
        public final static Property ImageUrl = new Property(24, String.class, "imageUrl", false, "imageUrl");

        public final static Property ContactAvatar = new Property(25, String.class, "contactAvatar", false, "contact_avatar");

        public final static Property ContactName = new Property(26, String.class, "contactName", false, "contact_name");

        public final static Property ContactPhoneNumber = new Property(27, String.class, "contactPhoneNumber", false, "contact_phone_number");

        public final static Property ContactType = new Property(28, String.class, "contactType", false, "contact_type");

        public final static Property ContactNo = new Property(29, String.class, "contactNo", false, "contact_no");

        public final static Property LinkTitle = new Property(30, String.class, "linkTitle", false, "link_title");

        public final static Property LinkDigest = new Property(31, String.class, "linkDigest", false, "link_digest");

        public final static Property LinkPicUrl = new Property(32, String.class, "linkPicUrl", false, "link_pic_url");

        /**
         * The column name mixes snake and camel case ("link_originUrl"); raw queries must spell it
         * exactly this way.
         */
        public final static Property LinkOriginUrl = new Property(33, String.class, "linkOriginUrl", false, "link_originUrl");

        public final static Property LinkMimeType = new Property(34, String.class, "linkMimeType", false, "link_mime_type");

        public final static Property LocationName = new Property(35, String.class, "locationName", false, "location_name");

        /**
         * Latitude and longitude are primitive doubles in NOT NULL REAL columns, so a message with
         * no location still stores 0.0 in both.
         */
        public final static Property Latitude = new Property(36, double.class, "latitude", false, "latitude");

        public final static Property Longitude = new Property(37, double.class, "longitude", false, "longitude");

        public final static Property LocationDigest = new Property(38, String.class, "locationDigest", false, "location_digest");

        public final static Property Content = new Property(39, String.class, "content", false, "content");

        /**
         * A separate int column from SendState at ordinal 4; both are written and read
         * independently, and neither is derived from the other in this class.
         */
        public final static Property SendStatus = new Property(40, int.class, "sendStatus", false, "send_status");

        /**
         * Hzkey and Clhzkey are the last two ordinals, 41 and 42, so their statement parameters
         * are 42 and 43 and their cursor columns are offset plus 41 and offset plus 42.
         */
        public final static Property Hzkey = new Property(41, String.class, "hzkey", false, "hzkey");

        public final static Property Clhzkey = new Property(42, String.class, "clhzkey", false, "clhzkey");
    }


    /**
     * Builds the DAO from table configuration alone, with no session attached.
     */
    public MessageInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO tied to a DaoSession, which AbstractDao keeps for session-level work such as
     * sharing configuration across DAOs.
     */
    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order, and every primitive-typed property gets NOT NULL
        // while object-typed ones allow NULL. Because _id is INTEGER PRIMARY KEY it is the SQLite
        // rowid, and AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"messageinfo\" (" +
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
                "\"file_path\" TEXT," + // 21: filePath
                "\"voice_url\" TEXT," + // 22: voiceUrl
                "\"voice_time\" INTEGER NOT NULL ," + // 23: voiceTime
                "\"imageUrl\" TEXT," + // 24: imageUrl
                "\"contact_avatar\" TEXT," + // 25: contactAvatar
                "\"contact_name\" TEXT," + // 26: contactName
                "\"contact_phone_number\" TEXT," + // 27: contactPhoneNumber
                "\"contact_type\" TEXT," + // 28: contactType
                "\"contact_no\" TEXT," + // 29: contactNo
                "\"link_title\" TEXT," + // 30: linkTitle
                "\"link_digest\" TEXT," + // 31: linkDigest
                "\"link_pic_url\" TEXT," + // 32: linkPicUrl
                "\"link_originUrl\" TEXT," + // 33: linkOriginUrl
                "\"link_mime_type\" TEXT," + // 34: linkMimeType
                "\"location_name\" TEXT," + // 35: locationName
                "\"latitude\" REAL NOT NULL ," + // 36: latitude
                "\"longitude\" REAL NOT NULL ," + // 37: longitude
                "\"location_digest\" TEXT," + // 38: locationDigest
                "\"content\" TEXT," + // 39: content
                "\"send_status\" INTEGER NOT NULL ," + // 40: sendStatus
                "\"hzkey\" TEXT," + // 41: hzkey
                "\"clhzkey\" TEXT);"); // 42: clhzkey
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent succeeds silently; with false,
        // SQLite raises an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"messageinfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageInfo entity) {
        // Clears values left over from the previous entity bound to a reused statement; without
        // this, a null field here would keep the prior entity's value instead of being written as
        // NULL.
        stmt.clearBindings();

        // When msgId is null, parameter 1 stays NULL and SQLite assigns the next rowid as _id on
        // insert; when it is set, that exact id is written.
        Long msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindLong(1, msgId);
        }
        // Statement parameters start at 1 while ordinals start at 0, so each index is the ordinal
        // plus one: Type has ordinal 1 and binds at 2, SendState has ordinal 4 and binds at 5.
        stmt.bindLong(2, entity.getType());

        // Each object-typed field follows the same pattern: bind only if non-null, otherwise leave
        // the parameter cleared so the column receives NULL.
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
        // Booleans have no SQLite type, so true binds as 1L and false as 0L, matching the non-zero
        // test used when reading.
        stmt.bindLong(13, entity.getMine() ? 1L : 0L);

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
        // The float fileSize is widened to double for the REAL column; a size of 1.5f binds as 1.5
        // exactly, but a value like 0.1f binds as the nearest float, not as 0.1.
        stmt.bindDouble(21, entity.getFileSize());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(22, filePath);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(23, voiceUrl);
        }
        // Primitive long voiceTime is always bound; an unset value is stored as 0.
        stmt.bindLong(24, entity.getVoiceTime());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(25, imageUrl);
        }

        String contactAvatar = entity.getContactAvatar();
        if (contactAvatar != null) {
            stmt.bindString(26, contactAvatar);
        }

        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(27, contactName);
        }

        String contactPhoneNumber = entity.getContactPhoneNumber();
        if (contactPhoneNumber != null) {
            stmt.bindString(28, contactPhoneNumber);
        }

        String contactType = entity.getContactType();
        if (contactType != null) {
            stmt.bindString(29, contactType);
        }

        String contactNo = entity.getContactNo();
        if (contactNo != null) {
            stmt.bindString(30, contactNo);
        }

        String linkTitle = entity.getLinkTitle();
        if (linkTitle != null) {
            stmt.bindString(31, linkTitle);
        }

        String linkDigest = entity.getLinkDigest();
        if (linkDigest != null) {
            stmt.bindString(32, linkDigest);
        }

        String linkPicUrl = entity.getLinkPicUrl();
        if (linkPicUrl != null) {
            stmt.bindString(33, linkPicUrl);
        }

        String linkOriginUrl = entity.getLinkOriginUrl();
        if (linkOriginUrl != null) {
            stmt.bindString(34, linkOriginUrl);
        }

        String linkMimeType = entity.getLinkMimeType();
        if (linkMimeType != null) {
            stmt.bindString(35, linkMimeType);
        }

        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(36, locationName);
        }
        // Both coordinates are bound even when no location was set, so they land as 0.0 rather
        // than NULL; a query cannot use IS NULL to find messages without a location.
        stmt.bindDouble(37, entity.getLatitude());
        stmt.bindDouble(38, entity.getLongitude());

        String locationDigest = entity.getLocationDigest();
        if (locationDigest != null) {
            stmt.bindString(39, locationDigest);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(40, content);
        }
        // sendStatus has ordinal 40, so it binds at 41; it is unconditional because the field is a
        // primitive int.
        stmt.bindLong(41, entity.getSendStatus());

        String hzkey = entity.getHzkey();
        if (hzkey != null) {
            stmt.bindString(42, hzkey);
        }

        // The last parameter, 43, pairs with ordinal 42; if a column is appended after it, both
        // bindValues overloads, the readers and createTable must grow together.
        String clhzkey = entity.getClhzkey();
        if (clhzkey != null) {
            stmt.bindString(43, clhzkey);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, for the Android SQLiteStatement type;
     * the two bodies must stay identical in parameter order or entities would be written
     * differently depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageInfo entity) {
        // Clears any values from an earlier use of this statement so that null fields become NULL
        // rather than stale data.
        stmt.clearBindings();

        // A null msgId leaves parameter 1 unbound, letting SQLite pick the rowid on insert.
        Long msgId = entity.getMsgId();
        if (msgId != null) {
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
        // Encodes the boolean as 1 or 0, matching the non-zero check in readEntity.
        stmt.bindLong(13, entity.getMine() ? 1L : 0L);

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
        // Widens the float file size to double for the REAL column.
        stmt.bindDouble(21, entity.getFileSize());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(22, filePath);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(23, voiceUrl);
        }
        stmt.bindLong(24, entity.getVoiceTime());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(25, imageUrl);
        }

        String contactAvatar = entity.getContactAvatar();
        if (contactAvatar != null) {
            stmt.bindString(26, contactAvatar);
        }

        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(27, contactName);
        }

        String contactPhoneNumber = entity.getContactPhoneNumber();
        if (contactPhoneNumber != null) {
            stmt.bindString(28, contactPhoneNumber);
        }

        String contactType = entity.getContactType();
        if (contactType != null) {
            stmt.bindString(29, contactType);
        }

        String contactNo = entity.getContactNo();
        if (contactNo != null) {
            stmt.bindString(30, contactNo);
        }

        String linkTitle = entity.getLinkTitle();
        if (linkTitle != null) {
            stmt.bindString(31, linkTitle);
        }

        String linkDigest = entity.getLinkDigest();
        if (linkDigest != null) {
            stmt.bindString(32, linkDigest);
        }

        String linkPicUrl = entity.getLinkPicUrl();
        if (linkPicUrl != null) {
            stmt.bindString(33, linkPicUrl);
        }

        String linkOriginUrl = entity.getLinkOriginUrl();
        if (linkOriginUrl != null) {
            stmt.bindString(34, linkOriginUrl);
        }

        String linkMimeType = entity.getLinkMimeType();
        if (linkMimeType != null) {
            stmt.bindString(35, linkMimeType);
        }

        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(36, locationName);
        }
        // Coordinates are always written; unset ones are stored as 0.0.
        stmt.bindDouble(37, entity.getLatitude());
        stmt.bindDouble(38, entity.getLongitude());

        String locationDigest = entity.getLocationDigest();
        if (locationDigest != null) {
            stmt.bindString(39, locationDigest);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(40, content);
        }
        stmt.bindLong(41, entity.getSendStatus());

        String hzkey = entity.getHzkey();
        if (hzkey != null) {
            stmt.bindString(42, hzkey);
        }

        // Final parameter 43 for ordinal 42; kept in step with the DatabaseStatement overload.
        String clhzkey = entity.getClhzkey();
        if (clhzkey != null) {
            stmt.bindString(43, clhzkey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, which starts at offset rather
        // than 0 so that the same reader works when the entity's columns follow other columns in a
        // joined row; a NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order and must match the MessageInfo constructor's
        // parameter order exactly, since a swap between two same-typed strings would compile but
        // fill the wrong fields. Object-typed columns are checked with isNull so NULL becomes
        // null; primitive columns are read directly because they are NOT NULL. The mine column is
        // read as a short and any non-zero value becomes true, so a stored 1 gives true and 0
        // gives false.
        MessageInfo entity = new MessageInfo(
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
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // filePath
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voiceUrl
                cursor.getLong(offset + 23), // voiceTime
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // imageUrl
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // contactAvatar
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // contactName
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // contactPhoneNumber
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // contactType
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // contactNo
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // linkTitle
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // linkDigest
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // linkPicUrl
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // linkOriginUrl
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // linkMimeType
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // locationName
                cursor.getDouble(offset + 36), // latitude
                cursor.getDouble(offset + 37), // longitude
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // locationDigest
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // content
                cursor.getInt(offset + 40), // sendStatus
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // hzkey
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // clhzkey
        );
        // Returns a new object built entirely from the cursor's current row; the cursor position
        // is not moved here.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageInfo entity, int offset) {
        // Overwrites every field of an existing entity from the current row, using the same
        // offset-plus-ordinal positions as the constructor form, so an object already held
        // elsewhere can be refreshed in place rather than replaced.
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
        // Any non-zero value in the mine column sets true, mirroring the 1 or 0 written by
        // bindValues.
        entity.setMine(cursor.getShort(offset + 12) != 0);
        entity.setUsername(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGroupName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGroupAvatar(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBelongId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFileUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFileName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Reads the REAL column back as a float, narrowing the double that was stored.
        entity.setFileSize(cursor.getFloat(offset + 20));
        entity.setFilePath(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoiceUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVoiceTime(cursor.getLong(offset + 23));
        entity.setImageUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setContactAvatar(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setContactName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setContactPhoneNumber(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setContactType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setContactNo(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLinkTitle(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setLinkDigest(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLinkPicUrl(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLinkOriginUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setLinkMimeType(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setLocationName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // NOT NULL REAL columns are read without a null check; a message saved without a location
        // comes back with 0.0 for both coordinates.
        entity.setLatitude(cursor.getDouble(offset + 36));
        entity.setLongitude(cursor.getDouble(offset + 37));
        entity.setLocationDigest(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setContent(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSendStatus(cursor.getInt(offset + 40));
        entity.setHzkey(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // The last column, at offset plus 42; any column appended to the table must add a setter
        // call after this one.
        entity.setClhzkey(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageInfo entity, long rowId) {
        // Copies the row id returned by the insert into msgId; because _id is INTEGER PRIMARY KEY,
        // the rowid and _id are the same value, so after an insert with a null msgId the entity
        // holds its new key and hasKey turns true.
        entity.setMsgId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageInfo entity) {
        // A null entity yields a null key instead of an exception; a non-null entity that was
        // never inserted also yields null.
        if (entity != null) {
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageInfo entity) {
        // Dereferences entity directly, so the caller must pass a non-null entity; returns false
        // only while msgId is still null, as before its first insert.
        return entity.getMsgId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO perform update operations on existing rows, matched by the
        // msgId key.
        return true;
    }

}
