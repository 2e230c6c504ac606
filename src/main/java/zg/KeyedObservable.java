/*
 * DeviceRegistry subclass whose constructors ignore the DAO; without a scheduler argument, the
 * parent receives a null Scheduler.
 */
package zg;

import app.map.render.DeviceRegistry;
import org.greenrobot.greendao.AbstractDao;

import rx.Scheduler;

public class KeyedObservable<T, K> extends DeviceRegistry {



    public KeyedObservable(AbstractDao<T, K> dao) {
        super((Scheduler)null);
    }

    public KeyedObservable(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
    }

    
}
