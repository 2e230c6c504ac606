package zg;

import app.map.render.DeviceRegistry;

import rx.Scheduler;

import tg.Source;

public class BufferedObservable extends DeviceRegistry {


    /**
     * The source is not kept; 15 is passed to the parent.
     */
    public BufferedObservable(Source source) {
        super(15);
    }

    public BufferedObservable(Source source, Scheduler scheduler) {
        super(scheduler);
    }

}
