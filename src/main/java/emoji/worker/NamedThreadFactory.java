package emoji.worker;

import java.util.concurrent.ThreadFactory;

import config.Defaults;

/**
 * Creates threads that all take namePrefix as their exact name, with no counter added. Kind 0
 * raises each thread to priority 10, the highest Java priority, while any other kind leaves the
 * default priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
	public final String namePrefix;
	public final int kind;

	public NamedThreadFactory(String namePrefix, int optionalFlag) {
		this.kind = optionalFlag;
		this.namePrefix = namePrefix;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		Thread thread;
		switch(this.kind) {
		case 0:
			thread = new Thread(runnable, this.namePrefix);
			// 10 equals Thread.MAX_PRIORITY.
			thread.setPriority(10);
			return thread;
		default:
			int defaultValue = Defaults.value;
			Thread plainThread = new Thread(runnable, this.namePrefix);
			return plainThread;
		}
	}
}
