/*
 * Maps AssetDataDetailTableBean to its table for greenDAO: Properties gives each column's ordinal
 * and name, createTable and dropTable manage the schema, bindValues copies an entity into an
 * insert or update statement, and readEntity builds or refills an entity from a cursor row. All of
 * these rely on one column order, 0 for _id through 12 for WBOUT_DATE, so a new column has to be
 * added at the same position in each. Keys come from SQLite's row id and are copied back into the
 * entity after insert.
 */
package com.dorrovio.employeemanager.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "ASSET_DATA_DETAIL_TABLE_BEAN".
 */
public class AssetDataDetailTableBeanDao extends org.greenrobot.greendao.AbstractDao<AssetDataDetailTableBean, Long> {

    /**
     * The same name is hard-coded in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ASSET_DATA_DETAIL_TABLE_BEAN";

    /**
     * Properties of entity AssetDataDetailTableBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the cursor index that readEntity reads.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * These constants are used in QueryBuilder conditions, for example to look a row up by its
         * uuid.
         */
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Actionstatus = new Property(2, String.class, "actionstatus", false, "ACTIONSTATUS");
        public final static Property Brand = new Property(3, String.class, "brand", false, "BRAND");
        public final static Property BuyPrice = new Property(4, String.class, "buyPrice", false, "BUY_PRICE");
        public final static Property Category = new Property(5, String.class, "category", false, "CATEGORY");
        public final static Property Loc = new Property(6, String.class, "loc", false, "LOC");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property PartName = new Property(8, String.class, "partName", false, "PART_NAME");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property SupplierName = new Property(10, String.class, "supplierName", false, "SUPPLIER_NAME");
        public final static Property UsedName = new Property(11, String.class, "usedName", false, "USED_NAME");
        public final static Property WboutDate = new Property(12, String.class, "wboutDate", false, "WBOUT_DATE");
    }


    /**
     * daoSession is passed to the base class, which uses it for session-level operations.
     */
    public AssetDataDetailTableBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement leaves an existing table alone, so it can run on
        // every database open without error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UUID is UNIQUE, so insertOrReplace of an asset downloaded again replaces its row.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSET_DATA_DETAIL_TABLE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"UUID\" TEXT UNIQUE ," + // 1: uuid
                "\"ACTIONSTATUS\" TEXT," + // 2: actionstatus
                "\"BRAND\" TEXT," + // 3: brand
                "\"BUY_PRICE\" TEXT," + // 4: buyPrice
                "\"CATEGORY\" TEXT," + // 5: category
                "\"LOC\" TEXT," + // 6: loc
                "\"NAME\" TEXT," + // 7: name
                "\"PART_NAME\" TEXT," + // 8: partName
                "\"STATUS\" TEXT," + // 9: status
                "\"SUPPLIER_NAME\" TEXT," + // 10: supplierName
                "\"USED_NAME\" TEXT," + // 11: usedName
                "\"WBOUT_DATE\" TEXT);"); // 12: wboutDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, a missing table causes no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSET_DATA_DETAIL_TABLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, AssetDataDetailTableBean entity) {
        // Bindings are cleared first because the statement is reused and null fields are left
        // unbound, which SQLite reads as NULL.
        stmt.clearBindings();

        Long key = entity.getKey();
        // A null key leaves _id unbound, so SQLite assigns the next AUTOINCREMENT value.
        if (key != null) {
            // Bind indexes are 1-based, one above the Property ordinal: key goes to 1, uuid to 2.
            stmt.bindLong(1, key);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            // A null uuid stores NULL, and SQLite's UNIQUE constraint allows several rows with a
            // NULL UUID.
            stmt.bindString(2, uuid);
        }

        String actionstatus = entity.getActionstatus();
        if (actionstatus != null) {
            stmt.bindString(3, actionstatus);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(4, brand);
        }

        String buyPrice = entity.getBuyPrice();
        if (buyPrice != null) {
            stmt.bindString(5, buyPrice);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }

        String loc = entity.getLoc();
        if (loc != null) {
            stmt.bindString(7, loc);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String partName = entity.getPartName();
        if (partName != null) {
            stmt.bindString(9, partName);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }

        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(11, supplierName);
        }

        String usedName = entity.getUsedName();
        if (usedName != null) {
            stmt.bindString(12, usedName);
        }

        String wboutDate = entity.getWboutDate();
        if (wboutDate != null) {
            // Index 13 is the last column, WBOUT_DATE.
            stmt.bindString(13, wboutDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AssetDataDetailTableBean entity) {
        // Same binding for the platform SQLiteStatement type; the two overloads must stay
        // identical, or rows written through one path will differ from the other.
        stmt.clearBindings();

        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String actionstatus = entity.getActionstatus();
        if (actionstatus != null) {
            stmt.bindString(3, actionstatus);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(4, brand);
        }

        String buyPrice = entity.getBuyPrice();
        if (buyPrice != null) {
            stmt.bindString(5, buyPrice);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }

        String loc = entity.getLoc();
        if (loc != null) {
            stmt.bindString(7, loc);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String partName = entity.getPartName();
        if (partName != null) {
            stmt.bindString(9, partName);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }

        String supplierName = entity.getSupplierName();
        if (supplierName != null) {
            stmt.bindString(11, supplierName);
        }

        String usedName = entity.getUsedName();
        if (usedName != null) {
            stmt.bindString(12, usedName);
        }

        String wboutDate = entity.getWboutDate();
        if (wboutDate != null) {
            stmt.bindString(13, wboutDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so rows from joined queries
        // can be read after columns from other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AssetDataDetailTableBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column ordinals,
        // so each cursor index lands in the right field.
        AssetDataDetailTableBean entity = new AssetDataDetailTableBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actionstatus
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brand
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // buyPrice
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // category
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // loc
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // partName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // supplierName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // usedName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // wboutDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AssetDataDetailTableBean entity, int offset) {
        // Refills an object that already exists instead of creating one, for example when greenDAO
        // refreshes a cached entity.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionstatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuyPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPartName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSupplierName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUsedName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWboutDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(AssetDataDetailTableBean entity, long rowId) {
        // rowId is the SQLite row id, which equals _id because _id is declared INTEGER PRIMARY
        // KEY.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AssetDataDetailTableBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AssetDataDetailTableBean entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows greenDAO to copy values into existing entities through the two-argument
        // readEntity.
        return true;
    }

}
