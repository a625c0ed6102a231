/*
 * Maps AssetPlanTableBean objects to rows of the ASSET_PLAN_TABLE_BEAN table for the greenDAO
 * AbstractDao base class, which calls the hooks defined here. On write, bindValues fills statement
 * parameters 1 to 12. On read, readKey and readEntity build or refill entities from the cursor
 * columns at offset + 0 to offset + 11, and after an insert updateKeyAfterInsert copies the new
 * row id back into the entity. Column positions must agree in four places: Properties, the CREATE
 * TABLE text, the binding indexes (ordinal plus one) and the cursor offsets; changing one without
 * the others puts values in the wrong fields. DaoSession builds instances with a per-session
 * config, and DaoMaster calls createTable and dropTable.
 */
package com.dorrovio.employeemanager.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "ASSET_PLAN_TABLE_BEAN".
 */
public class AssetPlanTableBeanDao extends org.greenrobot.greendao.AbstractDao<AssetPlanTableBean, Long> {

    public static final String TABLENAME = "ASSET_PLAN_TABLE_BEAN";

    /**
     * Properties of entity AssetPlanTableBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary-key column _id, which holds the entity's key field.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Ordinals are column positions, and each statement parameter index is the ordinal plus
         * one. For example, PdNum at ordinal 1 binds to parameter 2 and is read from cursor offset
         * + 1.
         */
        public final static Property PdNum = new Property(1, int.class, "pdNum", false, "PD_NUM");
        public final static Property BillName = new Property(2, String.class, "billName", false, "BILL_NAME");
        public final static Property PdProceed = new Property(3, String.class, "pdProceed", false, "PD_PROCEED");
        public final static Property ResBillId = new Property(4, String.class, "resBillId", false, "RES_BILL_ID");
        /**
         * The time columns are stored as TEXT, so sorting or comparing on them compares strings,
         * not dates.
         */
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property TotalNum = new Property(6, int.class, "totalNum", false, "TOTAL_NUM");
        public final static Property CreateId = new Property(7, String.class, "createId", false, "CREATE_ID");
        public final static Property TenantId = new Property(8, String.class, "tenantId", false, "TENANT_ID");
        public final static Property StartTime = new Property(9, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(10, String.class, "endTime", false, "END_TIME");
        public final static Property PdName = new Property(11, String.class, "pdName", false, "PD_NAME");
    }


    public AssetPlanTableBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite assign _id when parameter 1 is left unbound. The two int
        // fields get NOT NULL columns, matching their primitive Java types, and RES_BILL_ID is
        // UNIQUE.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSET_PLAN_TABLE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"PD_NUM\" INTEGER NOT NULL ," + // 1: pdNum
                "\"BILL_NAME\" TEXT," + // 2: billName
                "\"PD_PROCEED\" TEXT," + // 3: pdProceed
                "\"RES_BILL_ID\" TEXT UNIQUE ," + // 4: resBillId
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"TOTAL_NUM\" INTEGER NOT NULL ," + // 6: totalNum
                "\"CREATE_ID\" TEXT," + // 7: createId
                "\"TENANT_ID\" TEXT," + // 8: tenantId
                "\"START_TIME\" TEXT," + // 9: startTime
                "\"END_TIME\" TEXT," + // 10: endTime
                "\"PD_NAME\" TEXT);"); // 11: pdName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op instead of an error; DevOpenHelper
        // passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSET_PLAN_TABLE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. The two overloads do the same work for
     * the two statement types the base class may use, so a change to one must be copied to the
     * other.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, AssetPlanTableBean entity) {
        // A compiled statement may be reused, and a null field is skipped rather than bound.
        // Without this clear, a skipped field would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();

        Long key = entity.getKey();
        // With a null key, parameter 1 stays NULL and SQLite picks the next _id on insert. A
        // non-null key writes that exact id, and under insertOrReplace it replaces the existing
        // row with that id.
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // Primitive ints are bound without a null check; an unset value is stored as 0.
        stmt.bindLong(2, entity.getPdNum());

        String billName = entity.getBillName();
        if (billName != null) {
            stmt.bindString(3, billName);
        }

        String pdProceed = entity.getPdProceed();
        if (pdProceed != null) {
            stmt.bindString(4, pdProceed);
        }

        String resBillId = entity.getResBillId();
        if (resBillId != null) {
            stmt.bindString(5, resBillId);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        stmt.bindLong(7, entity.getTotalNum());

        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(8, createId);
        }

        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(9, tenantId);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(10, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(11, endTime);
        }

        String pdName = entity.getPdName();
        if (pdName != null) {
            stmt.bindString(12, pdName);
        }
    }

    /**
     * Same binding and the same parameter indexes as the overload above, for the Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AssetPlanTableBean entity) {
        stmt.clearBindings();

        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getPdNum());

        String billName = entity.getBillName();
        if (billName != null) {
            stmt.bindString(3, billName);
        }

        String pdProceed = entity.getPdProceed();
        if (pdProceed != null) {
            stmt.bindString(4, pdProceed);
        }

        String resBillId = entity.getResBillId();
        if (resBillId != null) {
            stmt.bindString(5, resBillId);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        stmt.bindLong(7, entity.getTotalNum());

        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(8, createId);
        }

        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(9, tenantId);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(10, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(11, endTime);
        }

        String pdName = entity.getPdName();
        if (pdName != null) {
            stmt.bindString(12, pdName);
        }
    }

    /**
     * Returns the _id at offset + 0, or null when that column is NULL. The offset is where this
     * entity's columns start in the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AssetPlanTableBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor. String columns go through isNull so
        // that SQL NULL becomes Java null. The int columns use getInt directly, which their NOT
        // NULL constraint allows. Example: with offset 3, pdName is read from column 14.
        AssetPlanTableBean entity = new AssetPlanTableBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.getInt(offset + 1), // pdNum
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // billName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pdProceed
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // resBillId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
                cursor.getInt(offset + 6), // totalNum
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tenantId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // startTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // endTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // pdName
        );
        return entity;
    }

    /**
     * Called after an insert with the row id SQLite assigned. Writing it into the entity makes
     * hasKey true and lets later update or delete calls find the row. Example: inserting an entity
     * with a null key into a table that has never held a row gives rowId 1, and key becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(AssetPlanTableBean entity, long rowId) {
        entity.setKey(rowId);
        return rowId;
    }

    /**
     * A null entity gives null instead of an exception, and so does an entity that has not been
     * stored.
     */
    @Override
    public Long getKey(AssetPlanTableBean entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /**
     * Refills an existing entity in place from the same offsets as the constructing readEntity.
     * Every field is overwritten, including key.
     */
    @Override
    public void readEntity(Cursor cursor, AssetPlanTableBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPdNum(cursor.getInt(offset + 1));
        entity.setBillName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPdProceed(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResBillId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalNum(cursor.getInt(offset + 6));
        entity.setCreateId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTenantId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStartTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPdName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * Dereferences entity, so the argument must not be null. Returns true once key has been set,
     * either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(AssetPlanTableBean entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
