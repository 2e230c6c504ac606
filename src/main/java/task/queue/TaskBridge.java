package task.queue;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * Its constructor takes a greenDAO session and creates a TaskWorker.
 */
public class TaskBridge {

	public TaskBridge(AbstractDaoSession source) {

		new TaskWorker();
	}
}
