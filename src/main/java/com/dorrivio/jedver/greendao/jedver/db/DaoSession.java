/*
 * Holds one ready DAO per entity for a single unit of work over a shared database. The constructor
 * takes the master's config map and clones each DaoConfig so this session gets its own identity
 * scope of the requested type. It then builds each DAO from its copy and registers it against its
 * entity class, so the base session's generic entity methods can find it. The getters return those
 * DAOs, and clear empties every identity scope at once; since the configs and DAOs are final and
 * set only in the constructor, a session's scope type cannot change later.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each carries this session's identity scope,
     * while the master's originals stay untouched for later sessions.
     */
    private final DaoConfig bodySensorDaoConfig;
    private final DaoConfig boxSceneDataDaoConfig;
    private final DaoConfig controllerBoxDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig gateWayDaoConfig;
    private final DaoConfig offDataDaoConfig;
    private final DaoConfig roomDaoConfig;
    private final DaoConfig scanDeviceDaoConfig;
    private final DaoConfig sceneDaoConfig;
    private final DaoConfig sensorDaoConfig;
    private final DaoConfig sensorKeyDataDaoConfig;
    private final DaoConfig sensorKeyNameDaoConfig;
    private final DaoConfig sensorKeyTimeDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * Each DAO is bound to its own config above and to this session, so entities it loads are
     * cached in that config's scope.
     */
    private final BodySensorDao bodySensorDao;
    private final BoxSceneDataDao boxSceneDataDao;
    private final ControllerBoxDao controllerBoxDao;
    private final DeviceDao deviceDao;
    private final GateWayDao gateWayDao;
    private final OffDataDao offDataDao;
    private final RoomDao roomDao;
    private final ScanDeviceDao scanDeviceDao;
    private final SceneDao sceneDao;
    private final SensorDao sensorDao;
    private final SensorKeyDataDao sensorKeyDataDao;
    private final SensorKeyNameDao sensorKeyNameDao;
    private final SensorKeyTimeDao sensorKeyTimeDao;
    private final UserDao userDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below. A missing key makes get
     * return null and the clone call throw, which is why DaoMaster registers the same set.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope matters, because initialising the shared config would
        // make all sessions share one cache. With IdentityScopeType.None no cache is made, so each
        // load builds a new entity.
        bodySensorDaoConfig = daoConfigMap.get(BodySensorDao.class).clone();
        bodySensorDaoConfig.initIdentityScope(type);

        boxSceneDataDaoConfig = daoConfigMap.get(BoxSceneDataDao.class).clone();
        boxSceneDataDaoConfig.initIdentityScope(type);

        controllerBoxDaoConfig = daoConfigMap.get(ControllerBoxDao.class).clone();
        controllerBoxDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        gateWayDaoConfig = daoConfigMap.get(GateWayDao.class).clone();
        gateWayDaoConfig.initIdentityScope(type);

        offDataDaoConfig = daoConfigMap.get(OffDataDao.class).clone();
        offDataDaoConfig.initIdentityScope(type);

        roomDaoConfig = daoConfigMap.get(RoomDao.class).clone();
        roomDaoConfig.initIdentityScope(type);

        scanDeviceDaoConfig = daoConfigMap.get(ScanDeviceDao.class).clone();
        scanDeviceDaoConfig.initIdentityScope(type);

        sceneDaoConfig = daoConfigMap.get(SceneDao.class).clone();
        sceneDaoConfig.initIdentityScope(type);

        sensorDaoConfig = daoConfigMap.get(SensorDao.class).clone();
        sensorDaoConfig.initIdentityScope(type);

        sensorKeyDataDaoConfig = daoConfigMap.get(SensorKeyDataDao.class).clone();
        sensorKeyDataDaoConfig.initIdentityScope(type);

        sensorKeyNameDaoConfig = daoConfigMap.get(SensorKeyNameDao.class).clone();
        sensorKeyNameDaoConfig.initIdentityScope(type);

        sensorKeyTimeDaoConfig = daoConfigMap.get(SensorKeyTimeDao.class).clone();
        sensorKeyTimeDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Configs are fully set up before any DAO is built, since a DAO takes its identity scope
        // from the config it is given.
        bodySensorDao = new BodySensorDao(bodySensorDaoConfig, this);
        boxSceneDataDao = new BoxSceneDataDao(boxSceneDataDaoConfig, this);
        controllerBoxDao = new ControllerBoxDao(controllerBoxDaoConfig, this);
        deviceDao = new DeviceDao(deviceDaoConfig, this);
        gateWayDao = new GateWayDao(gateWayDaoConfig, this);
        offDataDao = new OffDataDao(offDataDaoConfig, this);
        roomDao = new RoomDao(roomDaoConfig, this);
        scanDeviceDao = new ScanDeviceDao(scanDeviceDaoConfig, this);
        sceneDao = new SceneDao(sceneDaoConfig, this);
        sensorDao = new SensorDao(sensorDaoConfig, this);
        sensorKeyDataDao = new SensorKeyDataDao(sensorKeyDataDaoConfig, this);
        sensorKeyNameDao = new SensorKeyNameDao(sensorKeyNameDaoConfig, this);
        sensorKeyTimeDao = new SensorKeyTimeDao(sensorKeyTimeDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session. A call such as
        // insert(device) on the session is then routed to deviceDao by the object's class.
        registerDao(BodySensor.class, bodySensorDao);
        registerDao(BoxSceneData.class, boxSceneDataDao);
        registerDao(ControllerBox.class, controllerBoxDao);
        registerDao(Device.class, deviceDao);
        registerDao(GateWay.class, gateWayDao);
        registerDao(OffData.class, offDataDao);
        registerDao(Room.class, roomDao);
        registerDao(ScanDevice.class, scanDeviceDao);
        registerDao(Scene.class, sceneDao);
        registerDao(Sensor.class, sensorDao);
        registerDao(SensorKeyData.class, sensorKeyDataDao);
        registerDao(SensorKeyName.class, sensorKeyNameDao);
        registerDao(SensorKeyTime.class, sensorKeyTimeDao);
        registerDao(User.class, userDao);
    }

    /**
     * Dropping cached entities means the next load of a key reads the row again and returns a new
     * object. Objects already handed out are not changed, so callers still holding them may see
     * stale data.
     */
    public void clear() {
        bodySensorDaoConfig.clearIdentityScope();
        boxSceneDataDaoConfig.clearIdentityScope();
        controllerBoxDaoConfig.clearIdentityScope();
        deviceDaoConfig.clearIdentityScope();
        gateWayDaoConfig.clearIdentityScope();
        offDataDaoConfig.clearIdentityScope();
        roomDaoConfig.clearIdentityScope();
        scanDeviceDaoConfig.clearIdentityScope();
        sceneDaoConfig.clearIdentityScope();
        sensorDaoConfig.clearIdentityScope();
        sensorKeyDataDaoConfig.clearIdentityScope();
        sensorKeyNameDaoConfig.clearIdentityScope();
        sensorKeyTimeDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call for the life of the session.
     */
    public BodySensorDao getBodySensorDao() {
        return bodySensorDao;
    }

    public BoxSceneDataDao getBoxSceneDataDao() {
        return boxSceneDataDao;
    }

    public ControllerBoxDao getControllerBoxDao() {
        return controllerBoxDao;
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    public GateWayDao getGateWayDao() {
        return gateWayDao;
    }

    public OffDataDao getOffDataDao() {
        return offDataDao;
    }

    public RoomDao getRoomDao() {
        return roomDao;
    }

    public ScanDeviceDao getScanDeviceDao() {
        return scanDeviceDao;
    }

    public SceneDao getSceneDao() {
        return sceneDao;
    }

    public SensorDao getSensorDao() {
        return sensorDao;
    }

    public SensorKeyDataDao getSensorKeyDataDao() {
        return sensorKeyDataDao;
    }

    public SensorKeyNameDao getSensorKeyNameDao() {
        return sensorKeyNameDao;
    }

    public SensorKeyTimeDao getSensorKeyTimeDao() {
        return sensorKeyTimeDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
