package cn.com.solvovex.moac.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "user".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "user";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property UserName = new Property(2, String.class, "userName", false, "user_name");
        public final static Property Empno = new Property(3, String.class, "empno", false, "empno");
        public final static Property Password = new Property(4, String.class, "password", false, "password");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "avatar");
        public final static Property ShortToken = new Property(6, String.class, "shortToken", false, "short_token");
        public final static Property LongToken = new Property(7, String.class, "longToken", false, "long_token");
        public final static Property OrgnRoot = new Property(8, String.class, "orgnRoot", false, "orgn_root");
        public final static Property Dwbh = new Property(9, String.class, "dwbh", false, "dwbh");
        public final static Property Dwmc = new Property(10, String.class, "dwmc", false, "dwmc");
        public final static Property DepartName = new Property(11, String.class, "departName", false, "depart_name");
        public final static Property Post = new Property(12, String.class, "post", false, "post");
        public final static Property Needxgxx = new Property(13, String.class, "needxgxx", false, "needxgxx");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"user\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" TEXT," + // 1: userId
                "\"user_name\" TEXT," + // 2: userName
                "\"empno\" TEXT," + // 3: empno
                "\"password\" TEXT," + // 4: password
                "\"avatar\" TEXT," + // 5: avatar
                "\"short_token\" TEXT," + // 6: shortToken
                "\"long_token\" TEXT," + // 7: longToken
                "\"orgn_root\" TEXT," + // 8: orgnRoot
                "\"dwbh\" TEXT," + // 9: dwbh
                "\"dwmc\" TEXT," + // 10: dwmc
                "\"depart_name\" TEXT," + // 11: departName
                "\"post\" TEXT," + // 12: post
                "\"needxgxx\" TEXT);"); // 13: needxgxx
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String empno = entity.getEmpno();
        if (empno != null) {
            stmt.bindString(4, empno);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String shortToken = entity.getShortToken();
        if (shortToken != null) {
            stmt.bindString(7, shortToken);
        }
 
        String longToken = entity.getLongToken();
        if (longToken != null) {
            stmt.bindString(8, longToken);
        }
 
        String orgnRoot = entity.getOrgnRoot();
        if (orgnRoot != null) {
            stmt.bindString(9, orgnRoot);
        }
 
        String dwbh = entity.getDwbh();
        if (dwbh != null) {
            stmt.bindString(10, dwbh);
        }
 
        String dwmc = entity.getDwmc();
        if (dwmc != null) {
            stmt.bindString(11, dwmc);
        }
 
        String departName = entity.getDepartName();
        if (departName != null) {
            stmt.bindString(12, departName);
        }
 
        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(13, post);
        }
 
        String needxgxx = entity.getNeedxgxx();
        if (needxgxx != null) {
            stmt.bindString(14, needxgxx);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String empno = entity.getEmpno();
        if (empno != null) {
            stmt.bindString(4, empno);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String shortToken = entity.getShortToken();
        if (shortToken != null) {
            stmt.bindString(7, shortToken);
        }
 
        String longToken = entity.getLongToken();
        if (longToken != null) {
            stmt.bindString(8, longToken);
        }
 
        String orgnRoot = entity.getOrgnRoot();
        if (orgnRoot != null) {
            stmt.bindString(9, orgnRoot);
        }
 
        String dwbh = entity.getDwbh();
        if (dwbh != null) {
            stmt.bindString(10, dwbh);
        }
 
        String dwmc = entity.getDwmc();
        if (dwmc != null) {
            stmt.bindString(11, dwmc);
        }
 
        String departName = entity.getDepartName();
        if (departName != null) {
            stmt.bindString(12, departName);
        }
 
        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(13, post);
        }
 
        String needxgxx = entity.getNeedxgxx();
        if (needxgxx != null) {
            stmt.bindString(14, needxgxx);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // empno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // password
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shortToken
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // longToken
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orgnRoot
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dwbh
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dwmc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // departName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // post
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // needxgxx
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmpno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShortToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLongToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrgnRoot(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDwbh(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDwmc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDepartName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPost(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNeedxgxx(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
