/*
 * Process-wide holder of one EntityRepository per entity type, each bound to the matching DAO of
 * the shared DaoSession from GreenDaoManager. The single instance is created eagerly when the
 * class is first initialized. Its constructor asks GreenDaoManager for the session, which opens
 * the database at that moment. GreenDaoManager.init must therefore have received a Context before
 * anything touches this class.
 */
package com.dorrovio.employeemanager.greendao;

public class EntityCacheManager {

    private static volatile EntityCacheManager instance = new EntityCacheManager();

    private EntityRepository<AssetDataDetailTableBean> assetDataDetailRepository;
    private EntityRepository<UserAssetDetailTableBean> userAssetDetailRepository;
    private EntityRepository<AssetPlanTableBean> assetPlanRepository;

    /**
     * 获取EntityCacheManager单例模式对象
     */
    public static EntityCacheManager getInstance() {
        return instance;
    }



    /**
     * 初始化资产登记数据数据库
     */
    private EntityCacheManager() {
        GreenDaoManager greenDaoManager = GreenDaoManager.getInstance();

        Class resPlanClass = AssetPlanTableBean.class;
        // Each repository takes its DAO from the same shared session, so all three repositories
        // share one identity scope and one database.
        AssetPlanTableBeanDao resPurchaseBillTabeBeanForDbDao = greenDaoManager.getDaoSession().getAssetPlanDao();  //dao对应于建表的时候生成的
        assetPlanRepository = new EntityRepository(resPlanClass, resPurchaseBillTabeBeanForDbDao);

        Class assetDataDetailRepositoryClass = AssetDataDetailTableBean.class;
        AssetDataDetailTableBeanDao resImportCarTabeBeanForDbDao = greenDaoManager.getDaoSession().getAssetDataDetailDao();  //dao对应于建表的时候生成的
        assetDataDetailRepository = new EntityRepository(assetDataDetailRepositoryClass, resImportCarTabeBeanForDbDao);

        Class userAssetDetailRepositoryClass = UserAssetDetailTableBean.class;
        UserAssetDetailTableBeanDao resImportCarTabeBeanForDbDao2 = greenDaoManager.getDaoSession().getUserAssetDetailDao();  //dao对应于建表的时候生成的
        userAssetDetailRepository = new EntityRepository(userAssetDetailRepositoryClass, resImportCarTabeBeanForDbDao2);

    }

    /* ************************** 资产数据 ****************************/

    public EntityRepository<AssetDataDetailTableBean> getAssetDataDetailRepository() {
        return assetDataDetailRepository;
    }

    public EntityRepository<UserAssetDetailTableBean> getUserAssetDetailRepository() {
        return userAssetDetailRepository;
    }

    /* ************************** 盘点计划 ****************************/

    public EntityRepository<AssetPlanTableBean> getAssetPlanRepository() {
        return assetPlanRepository;
    }



}
