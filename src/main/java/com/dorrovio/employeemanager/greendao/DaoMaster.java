/*
 * Central schema object for the three tables. It records schema version 1, registers the three
 * table DAOs with the greenDAO base class, creates or drops all three tables together, and hands
 * out DaoSession objects built from the registered configs. The nested open helpers follow the
 * Android database lifecycle: BaseOpenHelper creates every table when the database file is new.
 * DevOpenHelper handles a version rise by dropping all tables and recreating them, so stored rows
 * are lost. A DaoMaster must be built on an opened database before newSession is called.
 */
package com.dorrovio.employeemanager.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
        /**
         * This value is passed both to the base class and to the open helper. Raising it makes
         * DevOpenHelper.onUpgrade run the next time an existing database is opened, which discards
         * every row in these tables.
         */
        public static final int SCHEMA_VERSION = 1;     //数据库版本号

        /**
         * Creates underlying database table using DAOs.
         */
        public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
                AssetDataDetailTableBeanDao.createTable(db, ifNotExists);        //建表动作
                AssetPlanTableBeanDao.createTable(db, ifNotExists);
                UserAssetDetailTableBeanDao.createTable(db, ifNotExists);
        }

        /**
         * Drops underlying database table using DAOs.
         */
        public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                // With ifExists true, as DevOpenHelper passes it, this runs even when some tables
                // are missing.
                AssetDataDetailTableBeanDao.dropTable(db, ifExists);
                AssetPlanTableBeanDao.dropTable(db, ifExists);
                UserAssetDetailTableBeanDao.dropTable(db, ifExists);
        }

        /**
         * Wraps a raw Android database in greenDAO's Database interface, then delegates to the
         * other constructor.
         */
        public DaoMaster(SQLiteDatabase db) {
                this(new org.greenrobot.greendao.database.StandardDatabase(db));
        }

        public DaoMaster(org.greenrobot.greendao.database.Database db) {
                // Each registered DAO class gets a DaoConfig in daoConfigMap. DaoSession looks up
                // its three configs there, so leaving a DAO unregistered makes the session
                // constructor fail.
                super(db, SCHEMA_VERSION);
                // 注册数据库表DAO
                registerDaoClass(AssetDataDetailTableBeanDao.class);
                registerDaoClass(AssetPlanTableBeanDao.class);
                registerDaoClass(UserAssetDetailTableBeanDao.class);
        }

        public DaoSession newSession() {
                // The Session identity scope caches entities by key within one session, so loading
                // the same row twice returns the same object.
                return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        }

        public DaoSession newSession(IdentityScopeType type) {
                return new DaoSession(db, type, daoConfigMap);
        }

        /**
         * Creates all tables when the database is first created.
         */
        public static abstract class BaseOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
                public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
                        super(context, name, factory, SCHEMA_VERSION);
                }

                @Override
                public void onCreate(org.greenrobot.greendao.database.Database db) {
                        Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
                        // False is passed here because onCreate only runs for a new database file,
                        // so none of the tables exist yet.
                        createAllTables(db, false);
                }
        }

        /**
         * WARNING: Drops all tables on upgrade!
         */
        public static class DevOpenHelper extends BaseOpenHelper {
                public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
                        super(context, name, factory);
                }

                @Override
                public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
                        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
                        dropAllTables(db, true);    //删除所有表
                        onCreate(db);   //重新创建所有表
                }
        }
}
