package zg;

import app.map.render.DeviceRegistry;
import tg.EntityDao;

import rx.Scheduler;

public class KeyedObservable<T, K> extends DeviceRegistry {



    /**
     * The dao is not kept; a null scheduler is passed on.
     */
    public KeyedObservable(EntityDao<T, K> dao) {
        super((Scheduler)null);
    }

    public KeyedObservable(EntityDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
    }

    
}
