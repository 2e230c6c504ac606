/*
 * DeviceRegistry subclass whose constructors ignore the DAO session: one passes 15 to the parent,
 * the other passes the given scheduler.
 */
package zg;

import app.map.render.DeviceRegistry;

import rx.Scheduler;

import org.greenrobot.greendao.AbstractDaoSession;

public class BufferedObservable extends DeviceRegistry {


    public BufferedObservable(AbstractDaoSession source) {
        super(15);
    }

    public BufferedObservable(AbstractDaoSession source, Scheduler scheduler) {
        super(scheduler);
    }

}
