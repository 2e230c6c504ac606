package task.queue;

import source.Source;

public class TaskBridge {

	public TaskBridge(Source source) {

		new TaskWorker();
	}
}
