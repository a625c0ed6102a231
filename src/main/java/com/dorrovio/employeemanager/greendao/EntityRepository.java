/*
 * Thin generic wrapper over one greenDAO DAO plus the shared session, which turns writes into
 * boolean results. insertOrReplace checks the returned row id, while save and update catch any
 * exception and report false. queryRaw runs a WHERE fragment against the entity's table, and
 * delete passes straight through to the DAO.
 */
package com.dorrovio.employeemanager.greendao;

import android.util.Log;

import java.util.List;

public class EntityRepository<T> {
    private static final String TAG = "c";

    private Class<T> entityClass;
    private org.greenrobot.greendao.AbstractDao<T,Long> dao;
    private DaoSession session;

    public EntityRepository(Class<T> elasspType, org.greenrobot.greendao.AbstractDao<T, Long> dao){
        // The session is fetched here rather than passed in. It is the same shared session whose
        // DAOs EntityCacheManager hands to this constructor.
        session = GreenDaoManager.getInstance().getDaoSession();
        this.entityClass = elasspType;
        this.dao = dao;
    }

    public boolean insertOrReplace(T entity) {
        // A result of -1 is reported as failure; any other value counts as success.
        final boolean flag = dao.insertOrReplace(entity) == -1 ? false : true;
        Log.i(TAG,"insertOrReplace :" + flag + "-->" + entity.toString());
        return flag;
    }

    /**
     * Writes the entity through the session; returns false if that fails.
     */
    public boolean save(T entity) {
        try {
            session.insertOrReplace(entity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * strWhere is appended after the table's SELECT, and its ? placeholders are filled from params
     * in order. Example: "WHERE RES_BILL_ID = ?" with a single param.
     */
    public List<T> queryRaw(String strWhere,String[] params) {
        return session.queryRaw(entityClass,strWhere,params);
    }

    public boolean update(T entity) {
        try {
            dao.update(entity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delete(T entity) {
        dao.delete(entity);
    }



}
