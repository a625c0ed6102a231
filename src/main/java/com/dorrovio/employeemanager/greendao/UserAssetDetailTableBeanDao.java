/*
 * Maps UserAssetDetailTableBean objects to the USER_ASSET_DETAIL_TABLE_BEAN table for greenDAO's
 * AbstractDao, using the same hooks as the plan-table DAO. bindValues fills parameters 1 to 5,
 * readKey and readEntity read offsets 0 to 4, and updateKeyAfterInsert stores the new row id in
 * Key. Only _id carries a constraint, so the four text columns accept NULL and duplicate values.
 * Column positions must stay in step across Properties, the CREATE text, the binding indexes and
 * the cursor offsets.
 */
package com.dorrovio.employeemanager.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_ASSET_DETAIL_TABLE_BEAN".
 */
public class UserAssetDetailTableBeanDao extends org.greenrobot.greendao.AbstractDao<UserAssetDetailTableBean, Long> {

    public static final String TABLENAME = "USER_ASSET_DETAIL_TABLE_BEAN";

    /**
     * Properties of entity UserAssetDetailTableBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is _id, which holds the entity's Key field. Each binding index is the ordinal
         * plus one, so Resbillid at ordinal 4 binds to parameter 5.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Empid = new Property(2, String.class, "empid", false, "EMPID");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property Resbillid = new Property(4, String.class, "resbillid", false, "RESBILLID");
    }


    public UserAssetDetailTableBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With false, creating the table when it already exists makes execSQL fail; with true, IF
        // NOT EXISTS makes that case a no-op.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RESBILLID has no UNIQUE or NOT NULL constraint, so, unlike RES_BILL_ID in the plan
        // table, several rows may share one value.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ASSET_DETAIL_TABLE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Key
                "\"UUID\" TEXT," + // 1: uuid
                "\"EMPID\" TEXT," + // 2: empid
                "\"STATUS\" TEXT," + // 3: status
                "\"RESBILLID\" TEXT);"); // 4: resbillid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ASSET_DETAIL_TABLE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Both overloads bind the same way for the two statement types, so a field change must be made
     * in each.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, UserAssetDetailTableBean entity) {
        // Clearing first leaves a skipped null field as NULL instead of keeping the value bound
        // for the previous entity.
        stmt.clearBindings();

        Long Key = entity.getKey();
        // With a null Key, parameter 1 stays NULL and SQLite assigns the next _id on insert.
        if (Key != null) {
            stmt.bindLong(1, Key);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(3, empid);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }

        String resbillid = entity.getResbillid();
        if (resbillid != null) {
            stmt.bindString(5, resbillid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAssetDetailTableBean entity) {
        stmt.clearBindings();

        Long Key = entity.getKey();
        if (Key != null) {
            stmt.bindLong(1, Key);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(3, empid);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }

        String resbillid = entity.getResbillid();
        if (resbillid != null) {
            stmt.bindString(5, resbillid);
        }
    }

    /**
     * Reads _id at the first column of this entity's slice. The offset shifts every column when
     * the cursor row holds more than this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserAssetDetailTableBean readEntity(Cursor cursor, int offset) {
        // Every column goes through isNull, since none is declared NOT NULL. Example: with offset
        // 0, status is read from column 3.
        UserAssetDetailTableBean entity = new UserAssetDetailTableBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // empid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // resbillid
        );
        return entity;
    }

    /**
     * Example: inserting an entity with a null Key into a table that has never held a row gives
     * rowId 1. Key becomes 1, and hasKey turns true.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserAssetDetailTableBean entity, long rowId) {
        entity.setKey(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity as well as for one that has not been stored.
     */
    @Override
    public Long getKey(UserAssetDetailTableBean entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /**
     * Overwrites all five fields of an existing entity, including Key, from the same offsets as
     * the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, UserAssetDetailTableBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmpid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResbillid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * The argument must not be null. Returns true once Key is set.
     */
    @Override
    public boolean hasKey(UserAssetDetailTableBean entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
