/*
 * Builds, for one database connection, a data-access object for each of nineteen entity tables and
 * registers each one under its entity class, so the base session can route generic calls to it.
 * The constructor runs three passes in a fixed order. First it makes a per-session DaoConfig from
 * each template in daoConfigMap and sets its identity scope. Then it builds each DAO from its
 * config and this session. Finally it registers each DAO. The configs are the state this session
 * shares with its DAOs: clear() empties their identity scopes, and the getters and public fields
 * hand out the same DAO objects built once here.
 */
package kydz.com.generator.greendao;

import com.example.kydzremotegenerator.entity.Brand;
import com.example.kydzremotegenerator.entity.KbjPic;
import com.example.kydzremotegenerator.entity.KyBoardConfigParamInfo;
import com.example.kydzremotegenerator.entity.KyBoardinfo;
import com.example.kydzremotegenerator.entity.KyGsensorIomapBoardRelationInfo;
import com.example.kydzremotegenerator.entity.KyGsensorIomapConfigInfo;
import com.example.kydzremotegenerator.entity.KyImmoStroage;
import com.example.kydzremotegenerator.entity.KyPkeBindatas;
import com.example.kydzremotegenerator.entity.KyPkeBoardBootUpdateInfo;
import com.example.kydzremotegenerator.entity.KyPkeBootUpdateInfo;
import com.example.kydzremotegenerator.entity.KyPkeBootUpdateTypeInfo;
import com.example.kydzremotegenerator.entity.KyPkeEmtg97BootInfo;
import com.example.kydzremotegenerator.entity.KyPkeEmtg97BootUpdateInfo;
import com.example.kydzremotegenerator.entity.KyPketypeConfigParamInfo;
import com.example.kydzremotegenerator.entity.KyRemoteBoardRelation;
import com.example.kydzremotegenerator.entity.KyRemotePkeImmoRelation;
import com.example.kydzremotegenerator.entity.KySerialportBootUpdateInfoTest;
import com.example.kydzremotegenerator.entity.OtgVer;
import com.example.kydzremotegenerator.entity.PkeRemote;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configs, one per entity table, each built from the matching daoConfigMap entry
     * in the constructor. Each DAO below keeps its config, and clear() works on these objects. A
     * new entity therefore needs a field here, a line in each constructor pass and a line in
     * clear().
     */
    public final DaoConfig brandDaoConfig;
    public final DaoConfig kbjPicDaoConfig;
    public final DaoConfig kyBoardConfigParamInfoDaoConfig;
    public final DaoConfig kyBoardinfoDaoConfig;
    public final DaoConfig kyGsensorIomapBoardRelationInfoDaoConfig;
    public final DaoConfig kyGsensorIomapConfigInfoDaoConfig;
    public final DaoConfig kyImmoStroageDaoConfig;
    public final DaoConfig kyPkeBindatasDaoConfig;
    public final DaoConfig kyPkeBoardBootUpdateInfoDaoConfig;
    public final DaoConfig kyPkeBootUpdateInfoDaoConfig;
    public final DaoConfig kyPkeBootUpdateTypeInfoDaoConfig;
    public final DaoConfig kyPkeEmtg97BootInfoDaoConfig;
    public final DaoConfig kyPkeEmtg97BootUpdateInfoDaoConfig;
    public final DaoConfig kyPketypeConfigParamInfoDaoConfig;
    public final DaoConfig kyRemoteBoardRelationDaoConfig;
    public final DaoConfig kyRemotePkeImmoRelationDaoConfig;
    public final DaoConfig kySerialportBootUpdateInfoTestDaoConfig;
    public final DaoConfig otgVerDaoConfig;
    public final DaoConfig pkeRemoteDaoConfig;

    /**
     * DAOs built once in the constructor and never reassigned. Each public field and its getter
     * return the same instance, which is tied to the config of the same name and to this session.
     */
    public final BrandDao brandDao;
    public final KbjPicDao kbjPicDao;
    public final KyBoardConfigParamInfoDao kyBoardConfigParamInfoDao;
    public final KyBoardinfoDao kyBoardinfoDao;
    public final KyGsensorIomapBoardRelationInfoDao kyGsensorIomapBoardRelationInfoDao;
    public final KyGsensorIomapConfigInfoDao kyGsensorIomapConfigInfoDao;
    public final KyImmoStroageDao kyImmoStroageDao;
    public final KyPkeBindatasDao kyPkeBindatasDao;
    public final KyPkeBoardBootUpdateInfoDao kyPkeBoardBootUpdateInfoDao;
    public final KyPkeBootUpdateInfoDao kyPkeBootUpdateInfoDao;
    public final KyPkeBootUpdateTypeInfoDao kyPkeBootUpdateTypeInfoDao;
    public final KyPkeEmtg97BootInfoDao kyPkeEmtg97BootInfoDao;
    public final KyPkeEmtg97BootUpdateInfoDao kyPkeEmtg97BootUpdateInfoDao;
    public final KyPketypeConfigParamInfoDao kyPketypeConfigParamInfoDao;
    public final KyRemoteBoardRelationDao kyRemoteBoardRelationDao;
    public final KyRemotePkeImmoRelationDao kyRemotePkeImmoRelationDao;
    public final KySerialportBootUpdateInfoTestDao kySerialportBootUpdateInfoTestDao;
    public final OtgVerDao otgVerDao;
    public final PkeRemoteDao pkeRemoteDao;

    /**
     * db is handed to the base session. type is applied to every config, so all nineteen tables
     * share one identity-scope policy. daoConfigMap must hold an entry for each DAO class listed
     * below, since a missing entry passes null to the DaoConfig constructor.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is a new DaoConfig made from the map's template, so initIdentityScope sets
        // the scope on this session's object and not on the map entry. Two sessions built from the
        // same map therefore get separate configs.
        brandDaoConfig = new DaoConfig(daoConfigMap.get(BrandDao.class));
        // initIdentityScope applies type to this config. With IdentityScopeType.Session, loaded
        // entities are cached by key, so repeated loads of one row give the same object; with
        // None, nothing is cached.
        brandDaoConfig.initIdentityScope(type);

        kbjPicDaoConfig = new DaoConfig(daoConfigMap.get(KbjPicDao.class));
        kbjPicDaoConfig.initIdentityScope(type);

        kyBoardConfigParamInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyBoardConfigParamInfoDao.class));
        kyBoardConfigParamInfoDaoConfig.initIdentityScope(type);

        kyBoardinfoDaoConfig = new DaoConfig(daoConfigMap.get(KyBoardinfoDao.class));
        kyBoardinfoDaoConfig.initIdentityScope(type);

        kyGsensorIomapBoardRelationInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyGsensorIomapBoardRelationInfoDao.class));
        kyGsensorIomapBoardRelationInfoDaoConfig.initIdentityScope(type);

        kyGsensorIomapConfigInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyGsensorIomapConfigInfoDao.class));
        kyGsensorIomapConfigInfoDaoConfig.initIdentityScope(type);

        kyImmoStroageDaoConfig = new DaoConfig(daoConfigMap.get(KyImmoStroageDao.class));
        kyImmoStroageDaoConfig.initIdentityScope(type);

        kyPkeBindatasDaoConfig = new DaoConfig(daoConfigMap.get(KyPkeBindatasDao.class));
        kyPkeBindatasDaoConfig.initIdentityScope(type);

        kyPkeBoardBootUpdateInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyPkeBoardBootUpdateInfoDao.class));
        kyPkeBoardBootUpdateInfoDaoConfig.initIdentityScope(type);

        kyPkeBootUpdateInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyPkeBootUpdateInfoDao.class));
        kyPkeBootUpdateInfoDaoConfig.initIdentityScope(type);

        kyPkeBootUpdateTypeInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyPkeBootUpdateTypeInfoDao.class));
        kyPkeBootUpdateTypeInfoDaoConfig.initIdentityScope(type);

        kyPkeEmtg97BootInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyPkeEmtg97BootInfoDao.class));
        kyPkeEmtg97BootInfoDaoConfig.initIdentityScope(type);

        kyPkeEmtg97BootUpdateInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyPkeEmtg97BootUpdateInfoDao.class));
        kyPkeEmtg97BootUpdateInfoDaoConfig.initIdentityScope(type);

        kyPketypeConfigParamInfoDaoConfig = new DaoConfig(daoConfigMap.get(KyPketypeConfigParamInfoDao.class));
        kyPketypeConfigParamInfoDaoConfig.initIdentityScope(type);

        kyRemoteBoardRelationDaoConfig = new DaoConfig(daoConfigMap.get(KyRemoteBoardRelationDao.class));
        kyRemoteBoardRelationDaoConfig.initIdentityScope(type);

        kyRemotePkeImmoRelationDaoConfig = new DaoConfig(daoConfigMap.get(KyRemotePkeImmoRelationDao.class));
        kyRemotePkeImmoRelationDaoConfig.initIdentityScope(type);

        kySerialportBootUpdateInfoTestDaoConfig = new DaoConfig(daoConfigMap.get(KySerialportBootUpdateInfoTestDao.class));
        kySerialportBootUpdateInfoTestDaoConfig.initIdentityScope(type);

        otgVerDaoConfig = new DaoConfig(daoConfigMap.get(OtgVerDao.class));
        otgVerDaoConfig.initIdentityScope(type);

        // This is the last of the nineteen config pairs. All of them are assigned before the DAO
        // pass below, which reads them.
        pkeRemoteDaoConfig = new DaoConfig(daoConfigMap.get(PkeRemoteDao.class));
        pkeRemoteDaoConfig.initIdentityScope(type);

        // Second pass: each DAO receives its scoped config and this session. The config fields are
        // final and are read here, so Java requires them to be assigned in the pass above.
        brandDao = new BrandDao(brandDaoConfig, this);
        kbjPicDao = new KbjPicDao(kbjPicDaoConfig, this);
        kyBoardConfigParamInfoDao = new KyBoardConfigParamInfoDao(kyBoardConfigParamInfoDaoConfig, this);
        kyBoardinfoDao = new KyBoardinfoDao(kyBoardinfoDaoConfig, this);
        kyGsensorIomapBoardRelationInfoDao = new KyGsensorIomapBoardRelationInfoDao(kyGsensorIomapBoardRelationInfoDaoConfig, this);
        kyGsensorIomapConfigInfoDao = new KyGsensorIomapConfigInfoDao(kyGsensorIomapConfigInfoDaoConfig, this);
        kyImmoStroageDao = new KyImmoStroageDao(kyImmoStroageDaoConfig, this);
        kyPkeBindatasDao = new KyPkeBindatasDao(kyPkeBindatasDaoConfig, this);
        kyPkeBoardBootUpdateInfoDao = new KyPkeBoardBootUpdateInfoDao(kyPkeBoardBootUpdateInfoDaoConfig, this);
        kyPkeBootUpdateInfoDao = new KyPkeBootUpdateInfoDao(kyPkeBootUpdateInfoDaoConfig, this);
        kyPkeBootUpdateTypeInfoDao = new KyPkeBootUpdateTypeInfoDao(kyPkeBootUpdateTypeInfoDaoConfig, this);
        kyPkeEmtg97BootInfoDao = new KyPkeEmtg97BootInfoDao(kyPkeEmtg97BootInfoDaoConfig, this);
        kyPkeEmtg97BootUpdateInfoDao = new KyPkeEmtg97BootUpdateInfoDao(kyPkeEmtg97BootUpdateInfoDaoConfig, this);
        kyPketypeConfigParamInfoDao = new KyPketypeConfigParamInfoDao(kyPketypeConfigParamInfoDaoConfig, this);
        kyRemoteBoardRelationDao = new KyRemoteBoardRelationDao(kyRemoteBoardRelationDaoConfig, this);
        kyRemotePkeImmoRelationDao = new KyRemotePkeImmoRelationDao(kyRemotePkeImmoRelationDaoConfig, this);
        kySerialportBootUpdateInfoTestDao = new KySerialportBootUpdateInfoTestDao(kySerialportBootUpdateInfoTestDaoConfig, this);
        otgVerDao = new OtgVerDao(otgVerDaoConfig, this);
        pkeRemoteDao = new PkeRemoteDao(pkeRemoteDaoConfig, this);

        // Third pass: registerDao maps each entity class to its DAO. This lets the base session's
        // generic methods, such as insert(entity) or load(Class, key), pick the DAO from the
        // entity's class. An entity class left out here is unknown to those methods, even though
        // its DAO field still works.
        registerDao(Brand.class, brandDao);
        registerDao(KbjPic.class, kbjPicDao);
        registerDao(KyBoardConfigParamInfo.class, kyBoardConfigParamInfoDao);
        registerDao(KyBoardinfo.class, kyBoardinfoDao);
        registerDao(KyGsensorIomapBoardRelationInfo.class, kyGsensorIomapBoardRelationInfoDao);
        registerDao(KyGsensorIomapConfigInfo.class, kyGsensorIomapConfigInfoDao);
        registerDao(KyImmoStroage.class, kyImmoStroageDao);
        registerDao(KyPkeBindatas.class, kyPkeBindatasDao);
        registerDao(KyPkeBoardBootUpdateInfo.class, kyPkeBoardBootUpdateInfoDao);
        registerDao(KyPkeBootUpdateInfo.class, kyPkeBootUpdateInfoDao);
        registerDao(KyPkeBootUpdateTypeInfo.class, kyPkeBootUpdateTypeInfoDao);
        registerDao(KyPkeEmtg97BootInfo.class, kyPkeEmtg97BootInfoDao);
        registerDao(KyPkeEmtg97BootUpdateInfo.class, kyPkeEmtg97BootUpdateInfoDao);
        registerDao(KyPketypeConfigParamInfo.class, kyPketypeConfigParamInfoDao);
        registerDao(KyRemoteBoardRelation.class, kyRemoteBoardRelationDao);
        registerDao(KyRemotePkeImmoRelation.class, kyRemotePkeImmoRelationDao);
        registerDao(KySerialportBootUpdateInfoTest.class, kySerialportBootUpdateInfoTestDao);
        registerDao(OtgVer.class, otgVerDao);
        registerDao(PkeRemote.class, pkeRemoteDao);
    }

    /**
     * Calls clearIdentityScope() on all nineteen configs, one per entity; a config added to this session must also
     * be added here or its state is left untouched.
     */
    public void clear() {
        // Clearing drops the entities each scope holds, so later loads build new objects from the
        // database. Entity objects already handed out are not changed by this.
        brandDaoConfig.clearIdentityScope();
        kbjPicDaoConfig.clearIdentityScope();
        kyBoardConfigParamInfoDaoConfig.clearIdentityScope();
        kyBoardinfoDaoConfig.clearIdentityScope();
        kyGsensorIomapBoardRelationInfoDaoConfig.clearIdentityScope();
        kyGsensorIomapConfigInfoDaoConfig.clearIdentityScope();
        kyImmoStroageDaoConfig.clearIdentityScope();
        kyPkeBindatasDaoConfig.clearIdentityScope();
        kyPkeBoardBootUpdateInfoDaoConfig.clearIdentityScope();
        kyPkeBootUpdateInfoDaoConfig.clearIdentityScope();
        kyPkeBootUpdateTypeInfoDaoConfig.clearIdentityScope();
        kyPkeEmtg97BootInfoDaoConfig.clearIdentityScope();
        kyPkeEmtg97BootUpdateInfoDaoConfig.clearIdentityScope();
        kyPketypeConfigParamInfoDaoConfig.clearIdentityScope();
        kyRemoteBoardRelationDaoConfig.clearIdentityScope();
        kyRemotePkeImmoRelationDaoConfig.clearIdentityScope();
        kySerialportBootUpdateInfoTestDaoConfig.clearIdentityScope();
        otgVerDaoConfig.clearIdentityScope();
        // Covers the same nineteen configs in the same order as the constructor, which makes a
        // missing entry easy to spot when a table is added.
        pkeRemoteDaoConfig.clearIdentityScope();
    }

    /**
     * Plain accessors over the public final fields. Each returns the same DAO instance on every
     * call for the session's lifetime.
     */
    public BrandDao getBrandDao() {
        return brandDao;
    }

    public KbjPicDao getKbjPicDao() {
        return kbjPicDao;
    }

    public KyBoardConfigParamInfoDao getKyBoardConfigParamInfoDao() {
        return kyBoardConfigParamInfoDao;
    }

    public KyBoardinfoDao getKyBoardinfoDao() {
        return kyBoardinfoDao;
    }

    public KyGsensorIomapBoardRelationInfoDao getKyGsensorIomapBoardRelationInfoDao() {
        return kyGsensorIomapBoardRelationInfoDao;
    }

    public KyGsensorIomapConfigInfoDao getKyGsensorIomapConfigInfoDao() {
        return kyGsensorIomapConfigInfoDao;
    }

    public KyImmoStroageDao getKyImmoStroageDao() {
        return kyImmoStroageDao;
    }

    public KyPkeBindatasDao getKyPkeBindatasDao() {
        return kyPkeBindatasDao;
    }

    public KyPkeBoardBootUpdateInfoDao getKyPkeBoardBootUpdateInfoDao() {
        return kyPkeBoardBootUpdateInfoDao;
    }

    public KyPkeBootUpdateInfoDao getKyPkeBootUpdateInfoDao() {
        return kyPkeBootUpdateInfoDao;
    }

    public KyPkeBootUpdateTypeInfoDao getKyPkeBootUpdateTypeInfoDao() {
        return kyPkeBootUpdateTypeInfoDao;
    }

    public KyPkeEmtg97BootInfoDao getKyPkeEmtg97BootInfoDao() {
        return kyPkeEmtg97BootInfoDao;
    }

    public KyPkeEmtg97BootUpdateInfoDao getKyPkeEmtg97BootUpdateInfoDao() {
        return kyPkeEmtg97BootUpdateInfoDao;
    }

    public KyPketypeConfigParamInfoDao getKyPketypeConfigParamInfoDao() {
        return kyPketypeConfigParamInfoDao;
    }

    public KyRemoteBoardRelationDao getKyRemoteBoardRelationDao() {
        return kyRemoteBoardRelationDao;
    }

    public KyRemotePkeImmoRelationDao getKyRemotePkeImmoRelationDao() {
        return kyRemotePkeImmoRelationDao;
    }

    public KySerialportBootUpdateInfoTestDao getKySerialportBootUpdateInfoTestDao() {
        return kySerialportBootUpdateInfoTestDao;
    }

    public OtgVerDao getOtgVerDao() {
        return otgVerDao;
    }

    /**
     * Last accessor. A table added to the session needs a matching getter here, alongside its
     * field, config, clear() line and registration.
     */
    public PkeRemoteDao getPkeRemoteDao() {
        return pkeRemoteDao;
    }

}
