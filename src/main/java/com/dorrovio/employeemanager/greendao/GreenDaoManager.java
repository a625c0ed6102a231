/*
 * Lazily opens the app's single SQLite file and keeps one DaoMaster and one DaoSession in static
 * fields for the whole process. init stores the Context that getDaoMaster later hands to
 * DevOpenHelper, so init must run before the first call to getDaoMaster or getDaoSession.
 * getDaoSession builds the master on demand, then one session with the default identity scope.
 * Later calls return the same objects.
 */
package com.dorrovio.employeemanager.greendao;

import android.content.Context;

/**
 * GreenDAO管理类
 *
 */

public class GreenDaoManager {
        private final static String TAG = "g";
        private Context context;
        private static volatile GreenDaoManager instance = new GreenDaoManager();
        /**
         * 获取GreenDao单例模式对象
         */
        public static GreenDaoManager getInstance() {
                return instance;
        }
        private static DaoMaster daoMaster;
        private static DaoSession daoSession;

        private GreenDaoManager() {
                initGreenDao();
        }

        public void init(Context context) {
                this.context = context;
        }
        /**
         * 初始化GreenDao
         */
        public void initGreenDao() {
                // do nothing
        }
        /**
         * DaoMaster管理类,新增、删除、更新表
         *
         * 保存了数据库对象和对应的session
         */
        public DaoMaster getDaoMaster() {
                //创建daoMasterj建表
                if (daoMaster == null) {
                        org.greenrobot.greendao.database.DatabaseOpenHelper helper;
                        helper = new DaoMaster.DevOpenHelper(context, "dorrovio_asset.db", null);      //定义保存数据的数据库名称
                        // getWritableDatabase opens or creates the file, and runs onCreate or
                        // onUpgrade first when the file is new or its stored version is older.
                        daoMaster = new DaoMaster(helper.getWritableDatabase());
                }
                return daoMaster;
        }
        /**
         * DaoSession管理类
         *
         * 提供对于表插入和查询操作
         */
        public DaoSession getDaoSession() {
                //创建daosession创建session,该session用于具体的表的操作
                if (daoSession == null) {
                        if (daoMaster == null) {
                                daoMaster = getDaoMaster();
                        }
                        daoSession = daoMaster.newSession();
                }
                return daoSession;
        }
}
