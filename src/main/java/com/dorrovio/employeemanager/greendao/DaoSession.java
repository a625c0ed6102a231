/*
 * Per-session holder of the three table DAOs. The constructor clones each DaoConfig taken from
 * DaoMaster's map and gives each clone its own identity scope of the requested type, so sessions
 * do not share entity caches. It then builds one DAO per config and registers each DAO under its
 * entity class. The getters return those same DAO instances for as long as the session lives.
 */
package com.dorrovio.employeemanager.greendao;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {

        private final org.greenrobot.greendao.internal.DaoConfig assetDataDetailDaoConfig;
        private final org.greenrobot.greendao.internal.DaoConfig assetPlanDaoConfig;
        private final org.greenrobot.greendao.internal.DaoConfig userAssetDetailDaoConfig;

        private final AssetDataDetailTableBeanDao assetDataDetailDao;
        private final AssetPlanTableBeanDao assetPlanDao;
        private final UserAssetDetailTableBeanDao userAssetDetailDao;

        public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>,
                org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
                super(db);

                // get returns null for a DAO class that DaoMaster did not register, in which case
                // clone throws.
                assetDataDetailDaoConfig = daoConfigMap.get(AssetDataDetailTableBeanDao.class).clone();
                assetDataDetailDaoConfig.initIdentityScope(type);

                assetPlanDaoConfig = daoConfigMap.get(AssetPlanTableBeanDao.class).clone();
                assetPlanDaoConfig.initIdentityScope(type);

                userAssetDetailDaoConfig = daoConfigMap.get(UserAssetDetailTableBeanDao.class).clone();
                userAssetDetailDaoConfig.initIdentityScope(type);

                assetDataDetailDao = new AssetDataDetailTableBeanDao(assetDataDetailDaoConfig, this);
                assetPlanDao = new AssetPlanTableBeanDao(assetPlanDaoConfig, this);
                userAssetDetailDao = new UserAssetDetailTableBeanDao(userAssetDetailDaoConfig, this);

                // Registering by entity class lets the session's generic calls, such as
                // insertOrReplace(entity) and queryRaw(class, ...), find the right DAO.
                // EntityRepository.save and queryRaw depend on this.
                registerDao(AssetDataDetailTableBean.class, assetDataDetailDao);
                registerDao(AssetPlanTableBean.class, assetPlanDao);
                registerDao(UserAssetDetailTableBean.class, userAssetDetailDao);
        }

        public AssetDataDetailTableBeanDao getAssetDataDetailDao() {
                return assetDataDetailDao;
        }

        public AssetPlanTableBeanDao getAssetPlanDao() {
                return assetPlanDao;
        }

        public UserAssetDetailTableBeanDao getUserAssetDetailDao() {
                return userAssetDetailDao;
        }
}
